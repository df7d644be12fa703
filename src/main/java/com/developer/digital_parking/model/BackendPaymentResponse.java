package com.developer.digital_parking.model;

/**
 * Reply of RestService.createPayment. No caller reads any of its fields.
 */
public class BackendPaymentResponse {
}
