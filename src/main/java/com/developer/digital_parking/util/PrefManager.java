/*
 * Static key-value store over two private SharedPreferences files: the Config file holds typed
 * values, the serialized login response, the staff and cash flags and the auth token, while a
 * second file keeps only the default-vehicle list. The login response is written as Gson JSON
 * under ApiUrls.UserInfo, and every user, fare or block-vehicle read parses that string again, so
 * saveUserInfo or saveUserData must run first or those reads give null or "0". Writes go through
 * apply(), so later reads in the same process see them at once while the disk write finishes in
 * the background. clear() empties both files.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrefManager {
    private static final String PrefDB = Config.CONFIG_FILE;
    /**
     * Name of the second file; it stays the same across launches because String.hashCode is
     * defined by the language, so values saved here are found again after a restart.
     */
    private static final String PrefDB1 = "DIGITAL_PARKING2_"
            + Integer.toHexString("https://parking.example/digital-parking/staff/".hashCode());
    /**
     * Keys in the Config file for the flags behind isStaffEnabled and isCashDefault, which fall
     * back to true and false when never written.
     */
    private static String KEY_STAFF_ENABLED = "key_staff_enabled";
    private static String KEY_CASH_DEFAULT = "key_cash_default";

    /**
     * Stores a string in the Config file; SharedPreferences treats a null value as removing the
     * key.
     */
    public static void putString(String key,
                                 String value) {
        SharedPreferences preferencesObj =  MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorObj = preferencesObj.edit();
        editorObj.putString(key, value);
        editorObj.apply();
    }
    private static final String KEY_DEFAULT_VEHICLES = "default_vehicles";

    public static void saveDefaultVehicles(ArrayList<String> vehicleList) {
        SharedPreferences pref = MyApplication.getInstance()
                .getSharedPreferences(PrefDB1, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        String json = new Gson().toJson(vehicleList);

        editor.putString(KEY_DEFAULT_VEHICLES, json);
        editor.apply();

        Log.e("TAG", "saving "+json);
    }
    /**
     * Reads back the JSON written by saveDefaultVehicles into a new mutable list; a missing key,
     * an empty string, JSON null or malformed text all yield an empty list, e.g. ["Car","Bike"]
     * gives [Car, Bike] while unparsable text ends in the catch and gives [].
     */
    public static ArrayList<String> getDefaultVehicles() {
        SharedPreferences pref = MyApplication.getInstance()
                .getSharedPreferences(PrefDB1, Context.MODE_PRIVATE);

        String json = pref.getString(KEY_DEFAULT_VEHICLES, null);
        Log.e("TAG", "getting = "+json);

        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }

        try {
            String[] vehicles = new Gson().fromJson(json, String[].class);
            // Gson returns null for a JSON null literal, which Arrays.asList would not accept.
            if(vehicles==null)
                return new ArrayList<>();
            else
            return new ArrayList<>(Arrays.asList(vehicles));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    /**
     * A missing key reads as "", so callers cannot tell an absent value from a saved empty one.
     */
    public static String getString(String key) {
        SharedPreferences preferencesObj = MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        return preferencesObj.getString(key, "");
    }
    public static void putInt(String key,
                              int value) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorObj = preferencesObj.edit();
        editorObj.putInt(key, value);
        editorObj.apply();
    }
    /**
     * A missing key reads as 0.
     */
    public static int getInt(String key) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        return preferencesObj.getInt(key, 0);
    }

    public static void putCt(String key,
                             String value) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorObj = preferencesObj.edit();
        editorObj.putString(key, value);
        editorObj.apply();
    }

    /**
     * Same file as getString, but a missing key reads as "not" instead of "".
     */
    public static String getCt(String key) {
        SharedPreferences preferencesObj = MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        return preferencesObj.getString(key, "not");
    }

    public static void putBoolean(String key,
                                  Boolean value) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorObj = preferencesObj.edit();
        editorObj.putBoolean(key, value);
        editorObj.apply();
    }

    /**
     * A missing key reads as false; the overload below takes another default.
     */
    public static Boolean getBoolean(String key) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        return preferencesObj.getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences preferencesObj =   MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        return preferencesObj.getBoolean(key, defaultValue);
    }

    /**
     * Empties both files, removing the login response, token, flags and default vehicles;
     * afterwards getUser returns null and getPrice returns "0".
     */
    public static void clear() {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences(PrefDB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        SharedPreferences preferences1 = MyApplication.getInstance().getSharedPreferences(PrefDB1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences1.edit();
        editor1.clear();
        editor1.apply();
    }

    /**
     * Saves the full login response as JSON under ApiUrls.UserInfo and, when its result carries a
     * block-vehicle list, saves the whole response again under ApiUrls.BlockVehicles; the model
     * must have a non-null response and result because the check reads both.
     */
    public static void saveUserInfo(LoginModel userinfo) {
        PrefManager.putString(ApiUrls.UserInfo, new Gson().toJson(userinfo));
        if (userinfo.getResponse().getResult().getBlock_vehicles() != null)
            saveBlockVehicle(userinfo);
    }

    /**
     * Performs the same two writes as saveUserInfo.
     */
    public static void saveUserData(LoginModel userinfo) {
        PrefManager.putString(ApiUrls.UserInfo, new Gson().toJson(userinfo));
        if (userinfo.getResponse().getResult().getBlock_vehicles() != null)
            saveBlockVehicle(userinfo);
    }

    /**
     * Stores the entire login response, not just its block-vehicle list, under
     * ApiUrls.BlockVehicles.
     */
    public static void saveBlockVehicle(LoginModel userinfo) {
        PrefManager.putString(ApiUrls.BlockVehicles, new Gson().toJson(userinfo));
    }

    /**
     * Parses the response saved under ApiUrls.UserInfo and returns its block-vehicle list, or null
     * when nothing is saved or the list is absent.
     */
    public static java.util.List<String> getBlockVehicles() {
        LoginModel userinfo = (new Gson()).fromJson(PrefManager.getString(ApiUrls.UserInfo), LoginModel.class);
        if (userinfo != null && userinfo.getResponse().getResult().getBlock_vehicles() != null)
            return userinfo.getResponse().getResult().getBlock_vehicles();
        else
            return null;
    }

    /**
     * Parses the saved response on each call; with nothing saved the stored value is "", which
     * Gson parses to null, so this returns null.
     */
    public static LoginModel.ResponseBean.ResultBean getUser() {
        LoginModel userinfo = (new Gson()).fromJson(PrefManager.getString(ApiUrls.UserInfo), LoginModel.class);
        if (userinfo != null)
            return userinfo.getResponse().getResult();
        else
            return null;
    }

    /**
     * Returns the fare block of the saved result, or null when no response is saved.
     */
    public static LoginModel.ResponseBean.ResultBean.FareInfoPriceBean getUserData() {
        LoginModel userinfo = (new Gson()).fromJson(PrefManager.getString(ApiUrls.UserInfo), LoginModel.class);
        if (userinfo != null)
            return userinfo.getResponse().getResult().getFare_info_price();
        else
            return null;

    }


    /**
     * Returns the first fare entry's amount for an exact, case-sensitive vehicle code, so "2w" or
     * any unknown code gives "0"; each branch calls getUser again and so parses the JSON again.
     */
    public static String getPrice(String type) {
        if (getUser() == null)
            return "0";

        // Any failure along the chain becomes "0": with an empty BUS list, get(0) throws and
        // getPrice("BUS") returns "0".
        try {
            switch (type) {
                case "2W":
                    return getUser().getFare_info_price().get_$2W().get(0).getAmount();

                case "3W":
                    return getUser().getFare_info_price().get_$3W().get(0).getAmount();

                case "4W":
                    return getUser().getFare_info_price().get_$4W().get(0).getAmount();

                case "BUS":
                    return getUser().getFare_info_price().get_$BUS().get(0).getAmount();

                case "TRUCK":
                    return getUser().getFare_info_price().get_$TRUCK().get(0).getAmount();

                default:
                    return "0";
            }
        }catch (Exception e){
            return "0";
        }


    }

    /**
     * Staff access counts as enabled until it is explicitly turned off.
     */
    public static boolean isStaffEnabled() {
        return getBoolean(KEY_STAFF_ENABLED, true);
    }

    public static void setStaffEnabled(boolean enabled) {
        putBoolean(KEY_STAFF_ENABLED, enabled);
    }

    public static boolean isCashDefault() {
        return getBoolean(KEY_CASH_DEFAULT, false);
    }

    public static void setCashDefault(boolean enabled) {
        putBoolean(KEY_CASH_DEFAULT, enabled);
    }

    /**
     * The token is kept in the Config file under a plain key, so clear() removes it too.
     */
    public static void saveAuthToken(String token) {
        putString("TOKEN", token);
    }

    public static String getAuthToken() {
        return getString("TOKEN");
    }

}
