package com.developer.digital_parking.transaction;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * UPI payment orders on the staff backend, which talks to the payment provider. Create calls are
 * idempotent per request_id: sending the same request_id again returns the same order. Requests go
 * through RestAdapter's client, so they carry the staff token; a 401 means the session must be
 * restored.
 */
public interface VehiclePePaymentService {

    static VehiclePePaymentService createService() {
        return RestAdapter.retrofit().create(VehiclePePaymentService.class);
    }

    @POST("api/payments/create")
    Call<Receipt> create(@Body CreateRequest request);

    /**
     * Wallet top-ups have their own order endpoints.
     */
    @POST("api/payments/wallet/create")
    Call<Receipt> walletCreate(@Body CreateRequest request);

    @GET("api/payments/status")
    Call<Receipt> status(@Query("request_id") String requestId);

    @GET("api/payments/wallet/status")
    Call<Receipt> walletStatus(@Query("request_id") String requestId);

    /**
     * Sent as JSON; null fields are left out.
     */
    class CreateRequest {
        /**
         * Client-made order reference, reused for retries of the same payment.
         */
        public String request_id;
        /**
         * Whole rupees.
         */
        public int amount;
        /**
         * vehicle_in, vehicle_out, monthly_pass or wallet.
         */
        public String purpose;
        public String parking_type;
        public String vehicle_number;
        public String booking_id;
        public String start_date;
        public String end_date;
    }

    /**
     * State of one order.
     */
    class Receipt {
        /**
         * The request_id the order was created with.
         */
        public String order_id;
        /**
         * pending, succeeded, failed, expired or creation_failed.
         */
        public String status;
        /**
         * Whole rupees.
         */
        public int amount;
        public String currency;
        public String payment_id;
        public String reference_id;
        /**
         * The provider's hosted checkout page while the order is pending.
         */
        public String checkout_url;
    }
}
