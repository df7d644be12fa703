/*
 * Holds a server reply as plain beans: the outer object has one response field, and the nested
 * ResponseBean carries the error code, message, booking fields and vehicle out time, each with a
 * getter and setter. Field names use the JSON's snake_case keys, so a name-based mapper such as
 * Gson fills them without annotations. ChangePasswordModel extends this class and adds its own
 * info field beside the envelope.
 */
package com.developer.digital_parking.model;

/**
 * Common reply envelope: everything sits under the "response" key.
 */
public class BaseResponse {

    /**
     * Null when the reply has no response object, so callers check it before reading any code or
     * message.
     */
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Absent string keys stay null, while error_code and vehicle_out_epoch fall back to 0, so an
     * explicit 0 cannot be told apart from a missing key.
     */
    public static class ResponseBean {
        /**
         * Primitive int: a missing code reads as 0.
         */
        private int error_code;
        private String message;
        private String booking_id;
        private String serial_number;
        private String note;
        private String parking_type;
        /**
         * Server time of the vehicle out, in epoch seconds; 0 when the reply has none.
         */
        private long vehicle_out_epoch;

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

        public String getBooking_id() {
            return booking_id;
        }

        public void setBooking_id(String booking_id) {
            this.booking_id = booking_id;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getParking_type() {
            return parking_type;
        }

        public void setParking_type(String parking_type) {
            this.parking_type = parking_type;
        }

        public long getVehicle_out_epoch() {
            return vehicle_out_epoch;
        }

        public void setVehicle_out_epoch(long vehicle_out_epoch) {
            this.vehicle_out_epoch = vehicle_out_epoch;
        }
    }
}
