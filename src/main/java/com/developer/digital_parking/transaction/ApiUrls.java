/*
 * Collects endpoint paths used by RestService together with static helpers for the staff screens:
 * lenient JSON-to-model conversion, a near full-screen dialog, image picking, loading and
 * compression, snackbars, a block-list check against stored vehicle numbers, and timestamps taken
 * from ServerClock rather than the device clock. The helpers keep no state of their own; isBlocked
 * reads PrefManager and the time methods read ServerClock's last server sample.
 */
package com.developer.digital_parking.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.developer.digital_parking.R;
import com.developer.digital_parking.util.PrefManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

public class ApiUrls {
    /**
     * Paths without a leading slash are resolved by Retrofit relative to the base URL's path, so
     * "api/login.php" lands under whatever directory the base URL ends in.
     */
    public static final String VendorRegisteration = "api/signup.php";
    public static final String VendorLogin = "api/login.php";
    public static final String VendorProfile = "api/profile.php";
    public static final String update_profile = "api/update_profile.php";
    public static final String QRGetVendor = "api/scan_vehicle_qr.php";
    public static final String PreBooking = "api/pre_booking_vehicles.php";
    public static final String PaymentHitory ="api/filter_vehicle_history.php";
    public static final String LogOut = "api/logout.php";
    public static final String MonthlyPass = "api/monthly_pass_add.php";
    public static final String MonthlyPassValidate = "api/check_monthly_pass.php";
    public static final String VehicleOut = "api/vehicle_out.php";
    public static final String VehicleIn = "api/vehicle_in.php";

    public static final String PreBookingVehicleIn = "api/pre_booking_vehicle_in.php";
    public static final String Fare_Info = "api/vehicle_fare_info.php";
    public static final String TotalVehicleIn = "api/staff_vehicle_info.php";
    public static final String VehicleOutDone = "VehicleOutDone";
    public static final String VehicleOutSearch = "api/vehicle_detail.php";
    public static final String VehicleInSearchSuggestion = "api/vehicle_auto_search.php";
    public static final String VehicleHistry="api/vehicle_history.php";
    public static final String VehicleHistorySearch= "api/vehicle_history_search.php";
    public static final String PassList = "VendorPassList";
    public static final String GET_BOOKING_TYPES = "api/booking_types.php";
    public static final String ServiceVehicleIn = "api/vehicle_service_in.php";

    /**
     * These three begin with a slash, so Retrofit resolves them against the host root and drops
     * the base URL's own path.
     */
    public static final String vendorDetails = "/digital-parking/vendor/apis/vendor_detail.php";
    public static final String currentPlan = "/digital-parking/vendor/apis/active_subscription_plain.php";
    public static final String invoiceData = "/digital-parking/vendor/apis/invoice.php";
    public static final String AutoComplete = "GetVehicleList";
    public static String UserInfo = "userInfo";
    public static String BlockVehicles = "blockVehicles";
    /**
     * ServerClock.capture compares the error_code inside a vehicle in/out response with this value
     * to decide success.
     */
    public static int Sucess = 200;
    public static final String ChangePassword = "UpdateStaffPassword";
    public static final String VerifyMobileNo = "VerifyStaffMobile";
    public static final String FareListService="fareinfo";
    /**
     * A new lenient Gson is built on every call, so tolerable malformed JSON, such as unquoted
     * names or single-quoted strings, still parses into the given class.
     */
    public static <T> T getConvertIntoModel(String response,Class<T>destination){
        return new GsonBuilder().setLenient().create().fromJson(response, destination);


    }

    /**
     * Returns a dialog that is already showing and cannot be cancelled by the back key or an
     * outside touch, so the caller must dismiss it.
     */
    public static Dialog fullScreenDialog(int layout,Activity activity) {
        Dialog d = new Dialog(activity);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content is added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(layout);
        d.setCancelable(false);
        d.getWindow().setGravity(Gravity.CENTER);

        Display display =activity. getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Sized to 94% of the display on each axis with truncation, e.g. a 1080x2340 display gives
        // a 1015x2199 dialog.
        int width = (int) (size.x * 0.94);
        int height = (int) (size.y * 0.94);
        d.getWindow().setLayout(width, height);
        d.show();
        return d;
    }

    /**
     * Opens a single-image picker with a camera option; the chosen image comes back to the
     * activity's result callback under request code 100.
     */
    public static void pickImage(Activity activity) {
        ImagePicker.with(activity)
                .setToolbarColor("#212121")         //   Toolbar color
                .setStatusBarColor("#000000")       //   StatusBar color
                .setToolbarTextColor("#FFFFFF")     //   Toolbar text color (Title and Done button)
                .setToolbarIconColor("#FFFFFF")     //   Toolbar icon color (Back and Camera button)
                .setProgressBarColor("#4CAF50")     //   ProgressBar color
                .setBackgroundColor("#212121")      //   Background color
                .setCameraOnly(false)               //   Camera mode
                .setMultipleMode(false)             //   Select multiple images or single image
                .setFolderMode(false)               //   Folder mode
                .setShowCamera(true)                //   Show camera button
                .setFolderTitle("Albums")           //   Folder title (works with FolderMode = true)
                .setImageTitle("Galleries")         //   Image title (works with FolderMode = false)
                .setDoneTitle("Done")               //   Done button title
                .setLimitMessage("")    //   Selection limit message
                .setMaxSize(1)                     //   Max images can be selected
                .setAlwaysShowDoneButton(true)      //   Set always show done button in multiple mode
                .setRequestCode(100)                //   Set request code
                .start();
    }

    public static void setImage(Context context, String url, ImageView imageView) {
        // The placeholder shows until Glide finishes loading, and the request follows the
        // lifecycle of the given context.
        Glide.with(context).load(url).placeholder(R.drawable.loading_place).into(imageView);
    }

    /**
     * On any compression exception the stack trace is printed and a File for the original path is
     * returned, so callers get the uncompressed image instead of an error.
     */
    public static File compressImage(String filePath, Activity activity) {
        File actualImage = new File(filePath);
        File compressedImage = null;
        try {
            compressedImage = new Compressor(activity).compressToFile(actualImage);
        } catch (Exception e) {
            e.printStackTrace();
            compressedImage = new File(filePath);
        }
        return compressedImage;
    }

    public static void showSnackBar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Matches case-insensitively, so "ka01ab1234" counts as blocked when the stored list holds
     * "KA01AB1234"; a null or empty list yields false.
     */
    public static boolean isBlocked(String vehicleNumber){
        boolean flag = false;
        List<String> blockList=PrefManager.getBlockVehicles();
        if (blockList!=null && blockList.size()>0) {
            for (String item:blockList) {
                if(item.equalsIgnoreCase(vehicleNumber)){
                    flag=true;
                }
            }

        }

        return flag;
    }

    /**
     * Formats ServerClock's estimate; when no server time from the last five minutes is held,
     * now() gives 0 and the placeholder text is returned instead of a device time.
     */
    public static String getCurrentTime() {
        return ServerClock.format(ServerClock.now());
    }

    /**
     * Returns whole epoch seconds as text, and "0" when no recent server sample exists.
     */
    public static String getCurrentTimeMils() {
        return Long.toString(ServerClock.now());
    }
}
