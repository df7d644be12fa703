/*
 * Plain holder for one parking stay, split into days, hours and minutes, with the advance, due and
 * total amounts as whole numbers and a text breakdown of the price. It only stores what is set on
 * it and does no arithmetic.
 */
package com.developer.digital_parking.model;

/**
 * Parking duration and charges worked out by OutChargesCalculate for the vehicle-out screens.
 */
public class CalculateChargeBean {
    /**
     * Parts of one stay, each set on its own; nothing here checks their ranges.
     */
    private int day;
    private int hour;
    private int min;
    /**
     * Text such as "(Hr.)*(Amt.)3*10" describing how the charge was made up.
     */
    private String priceRatio;
    /**
     * Nothing here ties totalAmt to adAmt and dueAmt, so the code that fills them keeps the three
     * consistent.
     */
    private int adAmt;
    private int dueAmt;
    private int totalAmt;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getPriceRatio() {
        return priceRatio;
    }

    public void setPriceRatio(String priceRatio) {
        this.priceRatio = priceRatio;
    }

    public int getAdAmt() {
        return adAmt;
    }

    public void setAdAmt(int adAmt) {
        this.adAmt = adAmt;
    }

    public int getDueAmt() {
        return dueAmt;
    }

    public void setDueAmt(int dueAmt) {
        this.dueAmt = dueAmt;
    }

    public int getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }
}
