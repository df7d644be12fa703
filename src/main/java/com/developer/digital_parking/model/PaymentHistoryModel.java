/*
 * Models a payment summary reply: an error code and two lists of totals, result for the main
 * totals and staff for staff vehicles. Each row gives a vehicle type, a vehicle count and an
 * amount, all held as text. Both lists share the same three fields, so callers parse and sum them
 * the same way.
 */
package com.developer.digital_parking.model;

import java.util.List;

/**
 * Payment totals per vehicle type for a date range, under the "response" key.
 */
public class PaymentHistoryModel {

    /**
     * Null when the reply has no response object.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {
        /**
         * Primitive int, so a missing error_code reads as 0; this reply carries no message field.
         */
        private int error_code;
        /**
         * Null when the key is missing and empty when it has no rows, so callers check both before
         * summing.
         */
        private List<ResultBean> result;
        /**
         * Same null and empty cases as result, checked on their own.
         */
        private List<StaffBean> staff;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<StaffBean> getStaff() {
            return staff;
        }

        public void setStaff(List<StaffBean> staff) {
            this.staff = staff;
        }

        /**
         * One total row per vehicle type. Counts and amounts are text, so callers parse them.
         */
        public static class ResultBean {
            private String vehicle_type;
            /**
             * Sums need parsing first; for example the rows "3" and "5" give 8 vehicles only after
             * Integer.parseInt, while joining the strings would give "35".
             */
            private String total_vehicles;
            /**
             * A blank or non-numeric amount fails only when a caller parses it.
             */
            private String total_booking_amount;

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public String getTotal_vehicles() {
                return total_vehicles;
            }

            public void setTotal_vehicles(String total_vehicles) {
                this.total_vehicles = total_vehicles;
            }

            public String getTotal_booking_amount() {
                return total_booking_amount;
            }

            public void setTotal_booking_amount(String total_booking_amount) {
                this.total_booking_amount = total_booking_amount;
            }
        }

        /**
         * Same layout as ResultBean, for the staff (free) vehicles.
         */
        public static class StaffBean {
            /**
             * Kept as its own type, so staff rows and result rows cannot share one typed list
             * without being copied.
             */
            private String vehicle_type;
            private String total_vehicles;
            private String total_booking_amount;

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public String getTotal_vehicles() {
                return total_vehicles;
            }

            public void setTotal_vehicles(String total_vehicles) {
                this.total_vehicles = total_vehicles;
            }

            public String getTotal_booking_amount() {
                return total_booking_amount;
            }

            public void setTotal_booking_amount(String total_booking_amount) {
                this.total_booking_amount = total_booking_amount;
            }
        }
    }
}
