/*
 * Retrofit call that POSTs refresh token, client id, client secret and grant type as form fields
 * to oauth/v2/token and returns a ZohoTokenResponse.
 */
package com.developer.digital_parking.model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ZohoAuthService {
    @FormUrlEncoded
    @POST("oauth/v2/token")
    Call<ZohoTokenResponse> refreshToken(
            @Field("refresh_token") String refreshToken,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("grant_type") String grantType
    );
}
