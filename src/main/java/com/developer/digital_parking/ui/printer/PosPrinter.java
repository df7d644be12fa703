/*
 * Builds JSON text entries and sends them, together with bitmaps, to the device printer obtained
 * from ServiceManager. The caller builds entries with the getPrintObject overloads and collects
 * them in a JSONArray. print then wraps that array under the "spos" key and sets the font, bottom
 * feed and line spacing. Only after those settings does it submit the job. The overloads differ
 * only in their defaults, and every field value is stored as a string.
 */
package com.developer.digital_parking.ui.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.services.ServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosPrinter {
    /**
     * The font, feed and spacing setters run on the same printer object before print, so they
     * apply to this job. The result is reported only through the listener, which just logs it, so
     * the caller learns nothing about success or failure.
     */
    public void print(JSONArray sposArr, Bitmap[] bitmaps) throws Exception {
        JSONObject end = new JSONObject();
        end.put("spos", sposArr);
        ServiceManager.getInstence().getPrinter().setPrintFont("DroidNaskhUI-Regular.ttf");
        ServiceManager.getInstence().getPrinter().printBottomFeedLine(1);
        // Integer.valueOf("2") parses to the int 2, the line spacing passed to the printer.
        ServiceManager.getInstence().getPrinter().setLineSpace(Integer.valueOf("2"));
        // end.toString() serialises the wrapper, for example {"spos":[{...},{...}]}, with the
        // entries in array order.
        ServiceManager.getInstence().getPrinter().print(end.toString(), bitmaps, new OnPrinterListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("Print Status ", "error ");
            }

            @Override
            public void onFinish() {
                Log.e("Print Status ", "finish ");
            }

            @Override
            public void onStart() {
                Log.e("Print Status ", "Start ");
            }
        });
    }

    /**
     * Fills a text entry with the given size and position, offset "-1", height "1", and bold and
     * italic off.
     */
    public static  JSONObject getPrintObject(String content,String size,String position) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("content-type", "txt");
            obj.put("content", content);
            obj.put("size", size);
            obj.put("position", position);
            obj.put("offset", "-1");
            obj.put("bold", "0");
            obj.put("italic", "0");
            obj.put("height", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
    /**
     * Unlike the other two overloads, this one uses offset "0" and height "-1", with position
     * fixed to "left".
     */
    public  static  JSONObject getPrintObject(String content,String size) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("content-type", "txt");
            obj.put("content", content);
            obj.put("size", size);
            obj.put("position", "left");
            obj.put("offset", "0");
            obj.put("bold", "0");
            obj.put("italic", "0");
            obj.put("height", "-1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Uses size "3" and left position, with the same offset and height as the three-argument
     * overload.
     */
    public static JSONObject getPrintObject(String content){
        JSONObject obj = new JSONObject();
        try {
            obj.put("content-type", "txt");
            obj.put("content", content);
            obj.put("size", "3");
            obj.put("position", "left");
            obj.put("offset", "-1");
            obj.put("bold", "0");
            obj.put("italic", "0");
            obj.put("height", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
