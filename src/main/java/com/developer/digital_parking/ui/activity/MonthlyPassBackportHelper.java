/*
 * Declares an empty package-private final class with no members.
 */
package com.developer.digital_parking.ui.activity;

final class MonthlyPassBackportHelper {}
