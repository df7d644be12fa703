package com.developer.digital_parking.model;

/**
 * Reply of the vehicle fare info call; the envelope sits under the "response" key.
 */
public class FareInfoModel {

    private RequestBean response;

    public RequestBean getResponse() {
        return response;
    }

    public void setResponse(RequestBean response) {
        this.response = response;
    }

    public static class RequestBean {
        /**
         * Null when the reply has no "fares_info" object.
         */
        private fares_info fares_info;

        public fares_info getFares_info() {
            return fares_info;
        }

        public void setFares_info(fares_info fares_info) {
            this.fares_info = fares_info;
        }

        /**
         * The fares of one vehicle type. Callers only hand it on to the slip printers and read
         * none of its fields.
         */
        public static class fares_info {
        }
    }
}
