/*
 * Maps a response that Gson reads into three levels: an outer holder, a response object and a list
 * of per-row vehicle summaries. The response object carries the parking name, address, staff name,
 * date range, error code and message. Each row pairs a vehicle type with an advance amount, a fare
 * amount and a vehicle count, all as strings. Every field is marked @Expose, which only has an
 * effect when Gson is built with excludeFieldsWithoutExposeAnnotation; otherwise all fields are
 * read anyway.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalVehicleInModel {

    /**
     * Stays null until Gson finds a "response" key or the setter is called, so callers must
     * null-check before reading nested values.
     */
    @SerializedName("response")
    @Expose
    private TotalVehicleInResponse response;

    public TotalVehicleInResponse getResponse() {
        return response;
    }

    public void setResponse(TotalVehicleInResponse response) {
        this.response = response;
    }

    /**
     * A static nested class, so Gson can build it without an outer TotalVehicleInModel instance.
     */
    public static class TotalVehicleInResponse {
        @SerializedName("parking_name")
        @Expose
        private String parkingName;


        @SerializedName("parking_address")
        @Expose
        private String parkingAddress;

        @SerializedName("staff_name")
        @Expose
        private String staffName;
        @SerializedName("date_range")
        @Expose
        private String dateRange;


        /**
         * Boxed Integer rather than int, so a missing "error_code" key leaves it null. Unboxing it
         * into an int comparison in calling code would then throw NullPointerException.
         */
        @SerializedName("error_code")
        @Expose
        private Integer errorCode;
        @SerializedName("message")
        @Expose
        private String message;

        /**
         * The explicit null initialiser means a response without "vehicle_history" yields null
         * rather than an empty list. Iterate only after a null check.
         */
        @SerializedName("vehicle_history")
        @Expose
        private List<VehicleHistoryLatest> vehicleHistory = null;

        public Integer getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        public List<VehicleHistoryLatest> getVehicleHistory() {
            return vehicleHistory;
        }

        public void setVehicleHistory(List<VehicleHistoryLatest> vehicleHistory) {
            this.vehicleHistory = vehicleHistory;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getParkingAddress() {
            return parkingAddress;
        }

        public void setParkingAddress(String parkingAddress) {
            this.parkingAddress = parkingAddress;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getDateRange() {
            return dateRange;
        }

        public void setDateRange(String dateRange) {
            this.dateRange = dateRange;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Each element of the history list. The counts and amounts arrive as strings, so summing
         * them needs parsing, and a non-numeric value would fail at that point rather than during
         * JSON mapping.
         */
        public static class VehicleHistoryLatest {
            /**
             * Unlike its camelCase siblings, this field keeps the JSON key's underscore form, and
             * its getter and setter follow it as getAdvance_amount and setAdvance_amount.
             */
            @SerializedName("advance_amount")
            @Expose
            private String advance_amount;
            @SerializedName("veh_type")
            @Expose
            private String vehType;
            @SerializedName("bs_fare_amount")
            @Expose
            private String bsFareAmount;
            @SerializedName("total_vehicles")
            @Expose
            private String totalVehicles;

            public String getAdvance_amount() {
                return advance_amount;
            }

            public void setAdvance_amount(String advance_amount) {
                this.advance_amount = advance_amount;
            }

            public String getVehType() {
                return vehType;
            }

            public void setVehType(String vehType) {
                this.vehType = vehType;
            }

            public String getBsFareAmount() {
                return bsFareAmount;
            }

            public void setBsFareAmount(String bsFareAmount) {
                this.bsFareAmount = bsFareAmount;
            }

            public String getTotalVehicles() {
                return totalVehicles;
            }

            public void setTotalVehicles(String totalVehicles) {
                this.totalVehicles = totalVehicles;
            }
        }
    }
}
