/*
 * Declares the Retrofit calls to the parking backend; each method returns a Call that the caller
 * executes or enqueues, and Retrofit builds the request from the annotations, with paths from
 * ApiUrls or literals resolved against the base URL. Most POSTs send their map as URL query
 * parameters with an empty body; login alone sends a form-encoded body, and two calls carry a JSON
 * or multipart body. Typed return values are parsed by the configured converter, while
 * ResponseBody and JsonElement returns leave parsing to the caller.
 */
package com.developer.digital_parking.transaction;

import com.developer.digital_parking.model.BackendPaymentResponse;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.ChangePasswordModel;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.model.FareListResponse;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.model.MonthlyPassModel;
import com.developer.digital_parking.model.MyBookingsModel;
import com.developer.digital_parking.model.PassListModel;
import com.developer.digital_parking.model.PaymentHistoryModel;
import com.developer.digital_parking.model.StatusResponse;
import com.developer.digital_parking.model.TotalVehicleInModel;
import com.developer.digital_parking.model.VehicleHistorySearchModel;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.model.VehicleOutAutoCompleteModel;
import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.model.VehicleOutModel;
import com.developer.digital_parking.model.VehicleOutSearchModel;
import com.developer.digital_parking.model.VerifyMobileNoModel;
import com.developer.digital_parking.ui.activity.FragmentVehicleOut;
import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface RestService {
    /**
     * Only login sends its fields in a form-encoded body; Retrofit rejects a null map.
     */
    @FormUrlEncoded
    @POST(ApiUrls.VendorLogin)
    Call<LoginModel> getLoginDetails(@FieldMap(encoded = false) Map<String, String> query);
    /**
     * encoded = false makes Retrofit percent-encode each key and value, so raw text such as spaces
     * in a vehicle number can be passed as is.
     */
    @POST(ApiUrls.VendorProfile)
    Call<LoginModel> getProfie(@QueryMap(encoded = false) Map<String, String> query);
    @POST(ApiUrls.VendorRegisteration)
    Call<LoginModel> getUserRegisteration(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.QRGetVendor)
    Call<JsonElement> getQRDetails(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.PreBooking)
    Call<MyBookingsModel> preBookings(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.PaymentHitory)
    Call<PaymentHistoryModel> getPaymentHistry(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.LogOut)
    Call<BaseResponse> logout(@QueryMap(encoded = false) Map<String, String> params);
    /**
     * The JSONObject is turned into its toString() JSON text and sent as a single URL-encoded
     * "request" query parameter.
     */
    @POST(ApiUrls.MonthlyPass)
    Call<MonthlyPassModel> monthlyPass(@Query("request") JSONObject request);
    @POST(ApiUrls.VehicleOut)
    Call<VehicleOutModel> getvehicleOutInfo(@QueryMap(encoded = false) Map<String, String> params);
    /**
     * Same endpoint as getvehicleOutInfo, read into the generic BaseResponse instead of the
     * detailed model.
     */
    @POST(ApiUrls.VehicleOut)
    Call<BaseResponse> NewgetvehicleOutInfo(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.Fare_Info)
    Call<FareInfoModel> fareInfo(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.PreBookingVehicleIn)
    Call<BaseResponse> PreBookingvehicleIn(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.TotalVehicleIn)
    Call<TotalVehicleInModel> totalVehicleIn(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.VehicleOutSearch)
    Call<VehicleOutSearchModel> getvehicleOutSearch(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.AutoComplete)
    Call<VehicleOutAutoCompleteModel> getVehicleNumberAutoComplete(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.VehicleInSearchSuggestion)
    Call<FragmentVehicleOut.SearchSuggestionModel> vehicleInSearchSuggestion(@QueryMap(encoded = false) Map<String, String> params);

    /**
     * The caller must read or close a raw ResponseBody to release the connection. When the client
     * uses BackendAuthorization, ServerClock.capture also inspects api/vehicle_in.php and
     * api/vehicle_out.php responses for booking timestamps.
     */
    @POST(ApiUrls.VehicleIn)
    Call<ResponseBody> vehicleInNew1(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.VehicleHistry)
    Call<VehicleHistryModel> vehicleHistory(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.VehicleHistorySearch)
    Call<VehicleHistorySearchModel> vehicleHistorySearch(@QueryMap(encoded = false) Map<String, String> params);
    /**
     * "VehicleOutDone", like several other names here, has no api/ prefix, so it resolves directly
     * under the base URL's path.
     */
    @POST(ApiUrls.VehicleOutDone)
    Call<VehicleOutDoneModel> vehicleOutDone(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.PassList)
    Call<PassListModel> getPassList(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.ChangePassword)
    Call<ChangePasswordModel> changePassword(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.VerifyMobileNo)
    Call<VerifyMobileNoModel> verifyMobile(@QueryMap(encoded = false) Map<String, String> params);
    /**
     * The only GET built from ApiUrls; the map becomes the query string of a body-less request.
     */
    @GET(ApiUrls.GET_BOOKING_TYPES)
    Call<ResponseBody> getBookingTypes(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.FareListService)
    Call<FareListResponse> getFareListResponse(@QueryMap(encoded = false) Map<String, String> params);
    @POST(ApiUrls.ServiceVehicleIn)
    Call<ResponseBody> serviceVehicleIn(@Query("request") JSONObject request);
    /**
     * The caller builds the multipart body, which fixes the content type; the request JSON still
     * travels in the query.
     */
    @POST(ApiUrls.ServiceVehicleIn)
    Call<ResponseBody> serviceVehicleInWithPicture(
            @Query("request") JSONObject request,
            @Body MultipartBody vehiclePicture
    );

    @POST("api/parking_dashboard.php")
    Call<ResponseBody> parkingDashboard(@QueryMap(encoded = false) Map<String, String> params);
    @POST("api/parking_records.php")
    Call<ResponseBody> parkingRecords(@QueryMap(encoded = false) Map<String, String> params);
    /**
     * The Content-Type header is fixed to JSON, and the Retrofit converter serialises the
     * JSONObject body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/create-payment")
    Call<BackendPaymentResponse> createPayment(@Body JSONObject body);

    /**
     * A relative path without api/, taking the payment link id as its only query parameter.
     */
    @GET("payment-status")
    Call<StatusResponse> checkPaymentStatus(@Query("paymentLinkId") String paymentLinkId);




}
