package com.developer.digital_parking.model;

/**
 * Reply of the vehicle history search: unlike VehicleHistryModel, "vehicle_history" holds one
 * record, not a list.
 */
public class VehicleHistorySearchModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public static class ResponseBean {
        /**
         * Primitive int: a missing code reads as 0.
         */
        private int error_code;
        private String message;
        /**
         * Null when the reply has no "vehicle_history" object.
         */
        private VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicle_history;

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

        public VehicleHistryModel.ResponseBean.VehicleHistoryBean getVehicle_history() {
            return vehicle_history;
        }

        public void setVehicle_history(VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicle_history) {
            this.vehicle_history = vehicle_history;
        }
    }
}
