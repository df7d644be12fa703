/*
 * Gson binding for an "info" string and a "vehList" string list. The annotations let the fields
 * keep m-prefixed names while the accessors follow the JSON keys.
 */
package com.developer.digital_parking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassListModel {

    @SerializedName("info")
    private String mInfo;
    @SerializedName("vehList")
    private List<String> mList;

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }

    public List<String> getVehList() {
        return mList;
    }

    public void setVehList(List<String> list) {
        mList = list;
    }

}
