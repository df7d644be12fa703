/*
 * Token reply fields are bound by their exact key names, and expires_in is an int.
 */
package com.developer.digital_parking.model;

public class ZohoTokenResponse {
    public String access_token;
    public String scope;
    public String api_domain;
    public String token_type;
    public int expires_in;
}
