/*
 * Models the reply that lists the vendor's pre-bookings. The outer response holds an error code, a
 * message and a result list with one ResultBean per booking. Field names match the JSON keys, so a
 * name-based mapper fills them directly. Every booking value stays the server's text until a
 * caller parses it.
 */
package com.developer.digital_parking.model;

import java.util.List;

/**
 * The vendor's pre-bookings, under the "response" key.
 */
public class MyBookingsModel {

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
         * Primitive int, so a missing error_code reads as 0, the same as an explicit 0.
         */
        private int error_code;
        private String message;
        /**
         * Null when the result key is missing and empty when it has no bookings, so callers check
         * both before iterating.
         */
        private List<ResultBean> result;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One pre-booking. Every value, including id and amount, is text.
         */
        public static class ResultBean {
            /**
             * Callers parse it before any numeric use; nothing here checks that it holds digits.
             */
            private String id;
            private String customer_id;
            private String vehicle_number;
            private String vehicle_type;
            private String mobile_number;
            private String first_name;
            private String last_name;
            /**
             * Free text; this bean does not check which status values are allowed.
             */
            private String status;
            /**
             * Stored unparsed; nothing here fixes its date or time format, so parsing is the
             * caller's job.
             */
            private String arriving_time;
            /**
             * A non-numeric or empty value fails only when a caller parses it, not when the reply
             * is read.
             */
            private String amount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getVehicle_number() {
                return vehicle_number;
            }

            public void setVehicle_number(String vehicle_number) {
                this.vehicle_number = vehicle_number;
            }

            public String getVehicle_type() {
                return vehicle_type;
            }

            public void setVehicle_type(String vehicle_type) {
                this.vehicle_type = vehicle_type;
            }

            public String getMobile_number() {
                return mobile_number;
            }

            public void setMobile_number(String mobile_number) {
                this.mobile_number = mobile_number;
            }

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getArriving_time() {
                return arriving_time;
            }

            public void setArriving_time(String arriving_time) {
                this.arriving_time = arriving_time;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
