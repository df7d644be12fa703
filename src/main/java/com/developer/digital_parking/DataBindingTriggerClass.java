/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.developer.digital_parking;

public class DataBindingTriggerClass {
}
