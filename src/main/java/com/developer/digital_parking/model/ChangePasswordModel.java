package com.developer.digital_parking.model;

/**
 * Reply of RestService.changePassword. No caller reads any of its fields.
 */
public class ChangePasswordModel {
}
