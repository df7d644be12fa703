/*
 * Retrofit interface with two calls: a POST to api/v1/paymentsessions that takes a raw RequestBody
 * the caller must build and encode, and a GET to api/v1/payments filtered by account_id and
 * reference_id.
 */
package com.developer.digital_parking.model;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ZohoPaymentService {
    // Create Payment Session
    @POST("api/v1/paymentsessions")
    Call<ZohoSessionResponse> createPaymentSession(
        @Query("account_id") String accountId,
        @Body RequestBody body
    );

    @GET("api/v1/payments")
    Call<ZohoPaymentStatusResponse> getPaymentStatusByReference(

            @Query("account_id") String accountId,
            @Query("reference_id") String referenceId
    );
}
