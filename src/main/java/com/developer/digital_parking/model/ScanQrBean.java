/*
 * Models the QR lookup reply. The response carries an error code, a message and an optional result
 * that describes the scanned vehicle or pass, its customer and, while it is parked, its open
 * booking. BookingDetailsBean and its nested types copy the layout of the vehicle history record,
 * so they can be turned into one by writing JSON and reading it back.
 */
package com.developer.digital_parking.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the QR scan lookup, under the "response" key. The result is passed between screens as
 * a Serializable extra, so every type it holds is Serializable too.
 */
public class ScanQrBean {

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

    /**
     * Not Serializable itself; only the result and its nested beans implement Serializable.
     */
    public static class ResponseBean {
        /**
         * Primitive int: a missing code reads as 0.
         */
        private int error_code;
        /**
         * May be the only useful content when result is null.
         */
        private String message;
        /**
         * Null when the reply has no "result" object, as for a QR that is not registered.
         */
        private ResultBean result;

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

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        /**
         * The scanned vehicle or pass. booking_details is set only while the vehicle is parked.
         */
        public static class ResultBean implements Serializable {
            private String vehicle_number;
            private String vehicle_type;
            private String qr_type;
            /**
             * Read apart from booking_details; this bean does not tie the two together.
             */
            private String status;
            private String vehicle_image;
            private String pass_id;
            /**
             * A separate object from booking_details.customer_details, so the two can hold
             * different copies of the same customer.
             */
            private CustomerDetailsBean customer_details;
            private BookingDetailsBean booking_details;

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

            public String getQr_type() {
                return qr_type;
            }

            public void setQr_type(String qr_type) {
                this.qr_type = qr_type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getVehicle_image() {
                return vehicle_image;
            }

            public void setVehicle_image(String vehicle_image) {
                this.vehicle_image = vehicle_image;
            }

            public String getPass_id() {
                return pass_id;
            }

            public void setPass_id(String pass_id) {
                this.pass_id = pass_id;
            }

            public CustomerDetailsBean getCustomer_details() {
                return customer_details;
            }

            public void setCustomer_details(CustomerDetailsBean customer_details) {
                this.customer_details = customer_details;
            }

            public BookingDetailsBean getBooking_details() {
                return booking_details;
            }

            public void setBooking_details(BookingDetailsBean booking_details) {
                this.booking_details = booking_details;
            }

            /**
             * Field names match VehicleHistryModel's CustomerDetailsBean, so the Gson round trip
             * of booking_details carries every field over.
             */
            public static class CustomerDetailsBean implements Serializable {
                /**
                 * Has no getter; it is filled by Gson and carried only through serialisation and
                 * the JSON copy.
                 */
                private String customer_id;
                private String first_name;
                private String last_name;
                private String mobile_number;
                /**
                 * Like customer_id, address, state and city have no getters and exist only for the
                 * copy.
                 */
                private String address;
                private String state;
                private String city;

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

                public String getMobile_number() {
                    return mobile_number;
                }

                public void setMobile_number(String mobile_number) {
                    this.mobile_number = mobile_number;
                }
            }

            /**
             * The open booking. ScannerActivity turns it into a
             * VehicleHistryModel.ResponseBean.VehicleHistoryBean with a Gson round trip, so the
             * fields carry VehicleHistoryBean's names and types; fields without a getter here
             * exist only for that copy.
             */
            public static class BookingDetailsBean implements Serializable {
                /**
                 * Has no getter, but it still goes into the history record built by the JSON copy.
                 */
                private String id;
                private String vehicle_number;
                private String vehicle_type;
                private String vehicle_image;
                private String qr_type;
                private String pass_id;
                /**
                 * Primitive, so a missing value copies over as 0, not null.
                 */
                private int base_fare_amount;
                /**
                 * Copied as text; this bean does not check its format.
                 */
                private String vehicle_in_date_time;
                private String vehicle_out_date_time;
                private String vehicle_in_diff;
                /**
                 * Like time_in_hours and time_in_minutes, defaults to 0, so a reply without any of
                 * the three reads as a zero-length stay.
                 */
                private int time_in_days;
                private int time_in_hours;
                private int time_in_minutes;
                private CustomerDetailsBean customer_details;
                /**
                 * Null when absent; by default Gson leaves null fields out when writing, so the
                 * copied record also gets null.
                 */
                private List<PaymentHistoryBean> payment_history;
                private String parking_name;
                private String vehicle_status;
                private String staff_name;
                private String parking_address;
                /**
                 * A list of FaresInfo, which is Serializable, so the whole bean stays
                 * Serializable.
                 */
                private List<FaresInfo> fares_info;
                /**
                 * With due_parking_price and advance_amount, defaults to 0 when the reply omits
                 * it, so a due of 0 cannot be told apart from a missing one.
                 */
                private int total_parking_price;
                private int due_parking_price;
                private int advance_amount;
                private String parking_type;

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

                public String getQr_type() {
                    return qr_type;
                }

                public void setQr_type(String qr_type) {
                    this.qr_type = qr_type;
                }

                /**
                 * Same fields as VehicleHistoryBean.PaymentHistoryBean.
                 */
                public static class PaymentHistoryBean implements Serializable {
                    /**
                     * Every field is private with no accessor; they are only read and written by
                     * Gson reflection and by Java serialisation.
                     */
                    private String id;
                    private String amount;
                    private String payment_type;
                    private String transaction_id;
                    private String payment_date_time;
                }

                /**
                 * Same fields as VehicleHistoryBean.FaresInfo.
                 */
                public static class FaresInfo implements Serializable {
                    /**
                     * Hour bounds and amount are text here, matching the field types the copy
                     * writes into.
                     */
                    private String id;
                    private String user_id;
                    private String initial_hr;
                    private String ending_hr;
                    private String amount;
                    private String hr_status;
                    private String veh_type;
                }
            }
        }
    }
}
