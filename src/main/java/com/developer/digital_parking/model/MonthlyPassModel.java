package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the monthly pass add call: a top-level "msg" beside the "response" envelope.
 */
public class MonthlyPassModel {

    /**
     * Null when the reply has no "msg".
     */
    @SerializedName("msg")
    private String mMsg;
    @SerializedName("response")
    private ResponseBean mResponse;

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public ResponseBean getResponse() {
        return mResponse;
    }

    public void setResponse(ResponseBean response) {
        mResponse = response;
    }

    public static class ResponseBean {
        /**
         * Primitive int: a missing code reads as 0.
         */
        @SerializedName("error_code")
        private int mErrorCode;
        @SerializedName("message")
        private String mMessage;

        public int getErrorCode() {
            return mErrorCode;
        }

        public void setErrorCode(int errorCode) {
            mErrorCode = errorCode;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            mMessage = message;
        }
    }
}
