/*
 * Keeps device-level settings in a private preferences file named "app_sp", separate from
 * PrefManager's files: the printer name, a subscription plan, company events and entry types.
 * Lists are written as Gson JSON arrays and read back into new mutable lists, with an empty list
 * on any parse failure, so the list readers never return null.
 */
package com.developer.digital_parking.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.developer.digital_parking.model.Subscription;
import com.developer.digital_parking.ui.dialog.CompanyEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpHelper {

    private static String PRINTER_NAME = "printer_name";
    private static String MY_SUBSCRIPTION = "my_subscription";

    private static final String KEY_COMPANY = "company_events";
    private static final String KEY_ENTRY_TYPE = "entry_type";


    public static void savePrinter(Context context, String printerName) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(PRINTER_NAME, printerName);
        editor.apply();

    }

    public static String getPrinterName(Context context) {
        return getPrefs(context)
                .getString(PRINTER_NAME, "");
    }

    /**
     * Any Context works, since the file is shared across the app process.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_sp", Context.MODE_PRIVATE);
    }

    /**
     * An absent entry reads as "", which Gson parses to null, so callers get null for both missing
     * and malformed data.
     */
    public static Subscription getPlanDetails(Context context) {

        try {
            return new Gson()
                    .fromJson(getPrefs(context).getString(MY_SUBSCRIPTION, ""), Subscription.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveCompany(Context context, List<CompanyEvent> companyList) {

        SharedPreferences.Editor editor = getPrefs(context).edit();

        String json = new Gson().toJson(companyList);
        editor.putString(KEY_COMPANY, json);
        editor.apply();
    }

    public static void saveEntryType(Context context, List<String> entryTypes) {

        SharedPreferences.Editor editor = getPrefs(context).edit();

        String json = new Gson().toJson(entryTypes);
        editor.putString(KEY_ENTRY_TYPE, json);
        editor.apply();
    }

    /**
     * With nothing saved, Gson yields a null array and Arrays.asList throws, which the catch turns
     * into an empty list; a stored "[]" also gives an empty list.
     */
    public static ArrayList<CompanyEvent> getCompany(Context context) {

        try {

            String json = getPrefs(context).getString(KEY_COMPANY, "");

            CompanyEvent[] items = new Gson().fromJson(json, CompanyEvent[].class);

            return new ArrayList<>(Arrays.asList(items));

        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Uses the same empty-list fallback as getCompany for a missing or malformed entry.
     */
    public static ArrayList<String> getEntryTypes(Context context) {

        try {

            String json = getPrefs(context).getString(KEY_ENTRY_TYPE, "");

            String[] items = new Gson().fromJson(json, String[].class);

            return new ArrayList<>(Arrays.asList(items));

        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
