package com.developer.digital_parking;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIVE_URL = "https://app-backend.example/app/staff/";
  public static final String VENDOR_URL = "https://app-backend.example/app/staff/";
  public static final String BASE_URL = "https://app-backend.example/";
  public static final boolean ZOHO_PAYMENTS_ENABLED = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.developer.vehiclepe.parking";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.26";
  public static final int VERSION_CODE = 27;
}
