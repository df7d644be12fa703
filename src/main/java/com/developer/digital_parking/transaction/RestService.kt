/*
 * Declares the Retrofit endpoints for the parking backend and builds a client for them. Callers
 * read adapter to get a proxy. They then either await a suspend method, which returns the parsed
 * body, or execute or enqueue a returned Call themselves. Every request uses 60-second connect,
 * read and write timeouts and passes through a BackendAuthorization interceptor, and Gson turns
 * JSON replies into the model types.
 */
package com.developer.digital_parking.transaction

import com.developer.digital_parking.model.AddBalanceResponse
import com.developer.digital_parking.model.BaseResponse
import com.developer.digital_parking.model.GetCurrentPlanDetails
import com.developer.digital_parking.model.GetInvoiceDetails
import com.developer.digital_parking.model.GetPassBookData
import com.developer.digital_parking.model.GetSubscriptionIdResponse
import com.developer.digital_parking.model.GetSubscriptionPlans
import com.developer.digital_parking.model.GetVendorDetails
import com.developer.digital_parking.model.LoginModel
import com.developer.digital_parking.model.PaymentHistoryModel
import com.developer.digital_parking.model.VehicleHistryModel
import com.developer.digital_parking.model.VehicleInModel

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RestServiceKt {
    /**
     * A path that starts with a slash keeps only the host of the base URL and replaces its path. A
     * path without one, such as api/booking_types.php, is appended to the base URL's own path.
     */
    @GET("/digital-parking/vendor/apis/subscription.php")
    suspend fun getPlans(): GetSubscriptionPlans
    /**
     * No string converter is registered for JSONObject, so Retrofit sends its toString() form, the
     * whole JSON text, as the URL-encoded request query value.
     */
    @GET("/digital-parking/vendor/apis/active_subscription_plain.php")
    suspend fun getCurrentPlan(@Query("request") data: JSONObject): GetCurrentPlanDetails
    @GET("/digital-parking/vendor/apis/invoice.php")
    suspend fun getInvoiceData(@Query("request") data: JSONObject): GetInvoiceDetails
    @GET("/digital-parking/vendor/apis/wallethistory.php")
    suspend fun getPassbookData(@Query("request") data: JSONObject): GetPassBookData
    @GET("/digital-parking/vendor/apis/vendor_detail.php")
    suspend fun getVendorData(@Query("request") data: JSONObject): GetVendorDetails
    /**
     * A full URL overrides the base URL entirely, so this call and subscriptionPay go to a
     * different host than the relative paths.
     */
    @GET("https://payhost.example/vendor/apis/add_wallet.php")
    suspend fun addToWallet(@Query("request") data: JSONObject): AddBalanceResponse
    @GET("https://payhost.example/vendor/apis/subscription_pay.php")
    suspend fun subscriptionPay(@Query("request") data: JSONObject): AddBalanceResponse
    @GET("api/booking_types.php")
    suspend fun getBookingTypes(): ResponseBody

    /**
     * This absolute URL also bypasses the base URL.
     */
    @GET("https://www.backend.example/digital-parking/vendor/apis/razorpay_subscription.php")
    suspend fun getSubscriptionId(@Query("request") data: JSONObject): GetSubscriptionIdResponse

    /**
     * Returns a Call that does nothing until the caller executes or enqueues it. The multipart
     * body is sent as is, and the request string travels in the query.
     */
    @POST("api/update_profile.php")
    fun updateProfile(
        @Query("request") request: String,
        @Body profile: MultipartBody
    ): Call<LoginModel>

    @POST("api/filter_vehicle_history.php")
    fun getPaymentHistry(
        @QueryMap m: Map<String, String>
    ): Call<PaymentHistoryModel>

    @POST("api/vehicle_history.php")
    fun vehicleHistory(
        @QueryMap m: Map<String, String>
    ): Call<VehicleHistryModel>

    @POST("api/vehicle_in.php")
    fun vehicleIn(
        @QueryMap m: Map<String, String>
    ): Call<VehicleInModel>

    /**
     * Same endpoint as vehicleIn, but the reply stays an unparsed ResponseBody, which the caller
     * reads and must close itself.
     */
    @POST("api/vehicle_in.php")
    fun vehicleInNew1(
        @QueryMap m: Map<String, String>
    ): Call<ResponseBody>

    /**
     * A RequestBody argument is sent as the raw POST body without going through Gson, while the
     * map entries become query parameters.
     */
    @POST("api/vehicle_in.php")
    fun vehicleInNewPhoto(
        @QueryMap m: Map<String, String>, @Body file: RequestBody
    ): Call<ResponseBody>

    @POST("api/vehicle_out.php")
    suspend fun vehicleOut(
        @Query("request") data: JSONObject
    ): BaseResponse

    @POST("api/vehicle_out.php")
    suspend fun vehicleOutWithPhoto(
        @Query("request") data: JSONObject, @Body photo: RequestBody
    ): BaseResponse

    companion object {
        const val apiPath: String = "/digital-parking/staff/api/"

        /**
         * Has no backing field, so every read builds a new OkHttpClient and Retrofit proxy.
         * Keeping the returned instance avoids repeating that work.
         */
        val adapter: RestServiceKt
            get() {
                val okClientBuilder: OkHttpClient.Builder =
                    OkHttpClient().newBuilder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                okClientBuilder.addInterceptor(BackendAuthorization())
                val myClient: OkHttpClient = okClientBuilder.build()

                // Retrofit rejects a base URL whose path does not end in a slash, so
                // RestAdapter.API_BASE_URL must end with one.
                return Retrofit.Builder().client(myClient)
                    .baseUrl(RestAdapter.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RestServiceKt::class.java)
            }
    }
}
