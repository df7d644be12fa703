/*
 * Holds the key names for parameter maps sent to the backend, so requests use shared constants
 * instead of literal strings. Many constants repeat another's value, so choosing between them
 * changes nothing on the wire.
 */
package com.developer.digital_parking.transaction;

public class ParamName {
    public static final String INVALID_STRING = "";
    public static final String Email = "email";
    public static final String Password = "password";
    public static final String Confirm_password = "confirm_password";
    public static final String FirstName = "firstname";
    public static final String LastName = "lastname";
    public static final String Contact_Number = "contact_number";
    public static final String Device_Type = "device_type";
    public static final String Device_ID = "device_id";
    public static final String Device_Token = "device_token";
    public static final String FacebookID = "fb_id";
    public static final String Records="records";
    public static final String PageNo="page_no";
    public static final String Longitude="lon";
    public static final String Latitude="lat";
    /**
     * The login and logout keys reuse the same "email" and "password" values as Email and
     * Password.
     */
    public static final String LoginUserName = "email";
    public static final String LoginPassword = "password";
    public static final String LogoutUserName = "email";
    public static final String LogoutPassword = "password";
    public static final String Category_ID = "category_id";
    public static final String LoginFrom = "loginfrom";
    /**
     * Lat matches Latitude's "lat", but Lng sends "long" while Longitude sends "lon", so the pair
     * chosen decides which longitude key the server receives.
     */
    public static final String Lat = "lat";
    public static final String Lng = "long";
    public static final String Miles = "miles";
    /**
     * Same values as Device_Type and Device_Token.
     */
    public static final String FLD_DEVICE_TYPE = "device_type";
    public static final String FLD_TOKEN = "device_token";
    public static final String PLANID = "plan_id";
    public static final String PRICE = "price";
    public static final String PAYMENTSTATUS = "payment_status";
    public static final String TXN_ID = "txn_id";
    public static final String PLANDAYS = "plan_days";
    public static final String KEYWORD = "keyword";
    public static final String PRICEFROM = "price_from";
    public static final String PRICETO = "price_to";
    public static final String ADDRESS = "address";
    public static final String CITY_NAME = "city_name";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_NAME = "country_name";
    public static final String CURRENCY = "currency";



    /**
     * This lowercase group repeats values already defined above, such as address, price,
     * country_code, category_id and currency, under a second spelling.
     */
    public static final String ad_title = "ad_title";
    public static final String category_id = "category_id";
    public static final String description = "description";
    public static final String address = "address";
    public static final String price = "price";
    public static final String country_code = "country_code";

    public static final String city_code = "city_code";
    public static final String country_name = "country_name";
    public static final String city_name = "city_name";
    public static final String business_image = "business_image";
    public static final String car_brand = "car_brand";
    public static final String electronics_brand = "electronics_brand";
    public static final String mobile_brand = "mobile_brand";
    public static final String language_id = "language_id";
    public static final String condition = "condition";
    public static final String currency = "currency";
    /**
     * POSTAL_CODE sends the key "city_code", identical to city_code, not a separate key.
     */
    public static final String POSTAL_CODE = "city_code";
    /**
     * image1 to image5 give five distinct keys, one per image field.
     */
    public static final String image1 = "image1";
    public static final String image2 = "image2";
    public static final String image3 = "image3";
    public static final String image4 = "image4";
    public static final String image5 = "image5";

    public static final String ADDID = "ad_id";


}
