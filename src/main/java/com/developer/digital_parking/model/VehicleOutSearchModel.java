/*
 * Mirrors a nested JSON search result, response and then vehicle_detail inside it, using public
 * fields whose names match the keys directly because no annotations are used.
 */
package com.developer.digital_parking.model;

public class VehicleOutSearchModel {
    public ResponseData response;
    public class ResponseData {
        public int error_code;
        public VehicleDetails vehicle_detail;
        public String message;

        public class VehicleDetails {
            /**
             * error_code appears at both levels, and this one is read separately from
             * ResponseData.error_code.
             */
            public int error_code;
            public String booking_id;
            public String vehicle_image;
            public String vehicle_number;
            public String vehicle_type;
            public String mobile_number;
            public String vehicle_in_date_time;
            public int previous_paid;


            public String parking_type;
            public String vehicle_out_date_time;
            public String vehicle_in_diff;
            /**
             * Minutes, hours and days are three independent ints, and nothing here combines them.
             */
            public int time_in_minutes;
            public int time_in_hours;
            public int time_in_days;


            public String vehicle_status;
            public int due_parking_price;
            public int total_parking_price;

        }
    }
}
