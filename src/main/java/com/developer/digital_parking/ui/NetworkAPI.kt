/*
 * Declares the staff vehicle-IN and monthly-pass endpoints as suspend calls and builds a Retrofit
 * proxy for them. getAdapter starts from the client that OkhttpClientSsl.initOkHttp returns. It
 * adds a logging interceptor and BackendAuthorization, and parses replies with a lenient Gson.
 */
package com.developer.digital_parking.ui

import com.developer.digital_parking.model.VehicleInResponse
import com.developer.digital_parking.transaction.BackendAuthorization
import com.developer.digital_parking.util.MyApplication
import com.developer.digital_parking.util.OkhttpClientSsl
import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface NetworkAPI {
    /**
     * The query map carries the fields and the RequestBody goes out as the raw body. vehicleIn
     * posts to the same path with no body.
     */
    @POST("api/vehicle_in.php")
    suspend fun vehicleInWithImage(
        @QueryMap m: Map<String, String>, @Body file: RequestBody
    ): VehicleInResponse

    @POST("api/vehicle_in.php")
    suspend fun vehicleIn(
        @QueryMap m: Map<String, String>
    ): VehicleInResponse

    /**
     * Returns the raw body, which the caller parses and closes.
     */
    @POST("api/check_monthly_pass.php")
    suspend fun validateMonthlyPass(
        @QueryMap m: Map<String, String>
    ): ResponseBody

    companion object {
        /**
         * Each call builds a new client and proxy. The application instance must already exist, or
         * the !! throws a NullPointerException.
         */
        fun getAdapter(): NetworkAPI {
            val okhttpClientSsl = OkhttpClientSsl()
            var okClientBuilder: OkHttpClient.Builder
            val client =
                okhttpClientSsl.initOkHttp(MyApplication.getInstance()!!.applicationContext)
            okClientBuilder = client.newBuilder()

            val myHttpLoggingInterceptor =
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            okClientBuilder.addInterceptor(myHttpLoggingInterceptor)
            okClientBuilder.addInterceptor(BackendAuthorization())

            val myClient: OkHttpClient = okClientBuilder.build()
            // Lenient parsing accepts slightly malformed JSON that strict Gson would reject.
            val gson = GsonBuilder().setLenient().create()
            return Retrofit.Builder()
                .baseUrl("https://backend.example/digital-parking/staff/")
                .client(myClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create<NetworkAPI>(NetworkAPI::class.java)
        }
    }
}
