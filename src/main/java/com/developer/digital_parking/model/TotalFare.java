/*
 * Holds a fare summary that Gson fills from JSON, with each field bound to its key by
 * @SerializedName. Every value is kept as a String, including amounts, taxes, durations and ids,
 * so callers must parse numbers themselves. The getters and setters only read and write their own
 * fields, with no shared state and no required call order.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

public class TotalFare {
    @SerializedName("cgst")
    private String cgst;
    @SerializedName("charges")
    private String charges;
    /**
     * The m-prefixed fields are matched by the annotation string, not by the field name. Renaming
     * a field leaves parsing intact, but changing the quoted key changes which JSON value fills
     * it.
     */
    @SerializedName("totalAmount")
    private String mTotalAmount;
    @SerializedName("totalDay")
    private String mTotalDay;
    @SerializedName("totalHr")
    private String mTotalHr;
    @SerializedName("totalMin")
    private String mTotalMin;
    @SerializedName("userid")
    private String mUserid;
    @SerializedName("vehtype")
    private String mVehtype;

    @SerializedName("sgst")
    private String sgst;

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public String getSgst() {
        return sgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    /**
     * Returns the stored string unchanged. Nothing here adds charges, cgst and sgst together, so
     * the total is whatever value was parsed or set.
     */
    public String getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(String mTotalAmount) {
        this.mTotalAmount = mTotalAmount;
    }

    public String getTotalDay() {
        return mTotalDay;
    }

    public void setTotalDay(String mTotalDay) {
        this.mTotalDay = mTotalDay;
    }

    public String getTotalHr() {
        return mTotalHr;
    }

    public void setTotalHr(String mTotalHr) {
        this.mTotalHr = mTotalHr;
    }

    public String getTotalMin() {
        return mTotalMin;
    }

    public void setTotalMin(String mTotalMin) {
        this.mTotalMin = mTotalMin;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String mUserid) {
        this.mUserid = mUserid;
    }

    public String getVehtype() {
        return mVehtype;
    }

    public void setVehtype(String mVehtype) {
        this.mVehtype = mVehtype;
    }

}
