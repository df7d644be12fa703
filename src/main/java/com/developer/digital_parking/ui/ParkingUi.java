package com.developer.digital_parking.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.developer.digital_parking.Disclaimer;
import com.developer.digital_parking.HelpSupport;
import com.developer.digital_parking.Online_Vendor_term;
import com.developer.digital_parking.PRIVACY_POLICY;
import com.developer.digital_parking.R;
import com.developer.digital_parking.Refund_Cancle;
import com.developer.digital_parking.Term_and_Condition;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.ui.activity.PaymentHistryActivity;
import com.developer.digital_parking.ui.activity.PreBookingsActivity;
import com.developer.digital_parking.ui.activity.TodayInVehicleActivity;
import com.developer.digital_parking.ui.activity.VehicleHistryActivity;
import com.developer.digital_parking.ui.activity.VehicleInOutActivity;
import com.developer.digital_parking.ui.activity.VehicleServiceActivity;
import com.developer.digital_parking.ui.activity.WelcomeActivity;
import com.developer.digital_parking.util.PrefManager;

/**
 * The parking screens that are built in code (payments, passes, wallet, receipt) and the bottom bar
 * of every screen that has one. Colours are those of res/values/colors.xml (vp_*).
 */
public final class ParkingUi {
    public static final int PRIMARY = 0xFF1E5BB8;
    private static final int INK = 0xFF1B2330;
    private static final int MUTED = 0xFF6B7687;
    private static final int LINE = 0xFFD5DBE5;
    private static final int TINT = 0xFFE6EEFB;
    private static final int PAGE = 0xFFF4F6FA;

    private ParkingUi() {
    }

    public static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Makes a scrolling page with a title and, when not empty, a subtitle, and the bottom bar under
     * it; sets it as the activity's content and returns the column that the screen fills.
     */
    public static LinearLayout page(Activity activity, String title, String subtitle) {
        LinearLayout frame = new LinearLayout(activity);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(PAGE);
        ScrollView scroll = new ScrollView(activity);
        LinearLayout root = column(activity);
        int pad = dp(activity, 16);
        root.setPadding(pad, pad, pad, pad);
        root.addView(text(activity, title, 22, true));
        if (subtitle != null && !subtitle.isEmpty()) root.addView(text(activity, subtitle, 14, false));
        scroll.addView(root);
        frame.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        activity.getLayoutInflater().inflate(R.layout.parking_bottom_nav, frame, true);
        activity.setContentView(frame);
        return root;
    }

    /**
     * A white (or, when tinted, light blue) rounded box added to parent; its rows go inside it.
     */
    public static LinearLayout card(Context context, ViewGroup parent, boolean tinted) {
        LinearLayout card = column(context);
        int pad = dp(context, 14);
        card.setPadding(pad, pad, pad, pad);
        card.setBackground(background(context, tinted ? TINT : Color.WHITE, true));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 8);
        parent.addView(card, params);
        return card;
    }

    /**
     * Bold text is dark ink, plain text is muted grey.
     */
    public static TextView text(Context context, String value, int sp, boolean bold) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(bold ? INK : MUTED);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }

    /**
     * A full-width button added to parent: filled blue, or outlined when secondary.
     */
    public static Button button(Context context, ViewGroup parent, String label, boolean secondary, Runnable action) {
        Button button = new Button(context);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(14);
        button.setTextColor(secondary ? PRIMARY : Color.WHITE);
        button.setBackgroundResource(secondary ? R.drawable.vp_secondary : R.drawable.vp_primary);
        button.setMinHeight(dp(context, 48));
        button.setOnClickListener(v -> action.run());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 8);
        parent.addView(button, params);
        return button;
    }

    public static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    /**
     * A rounded fill, with the grey line around it when bordered.
     */
    public static Drawable background(Context context, int color, boolean bordered) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, 10));
        if (bordered) drawable.setStroke(dp(context, 1), LINE);
        return drawable;
    }

    /**
     * The signed-in parking's name, "" when nobody is signed in.
     */
    public static String parking() {
        LoginModel.ResponseBean.ResultBean user = PrefManager.getUser();
        if (user == null || user.getVendor_details() == null || user.getVendor_details().getParking_name() == null)
            return "";
        return user.getVendor_details().getParking_name();
    }

    /**
     * Wires the bottom bar (parking_bottom_nav or parking_dashboard_nav) of a screen that has one;
     * MyApplication calls it on every resume, so it only sets labels and listeners.
     */
    public static void navigation(Activity activity) {
        TextView home = activity.findViewById(R.id.bottom_home);
        if (home == null) return;
        TextView parking = activity.findViewById(R.id.bottom_parking);
        TextView history = activity.findViewById(R.id.bottom_history);
        TextView more = activity.findViewById(R.id.bottom_more);
        home.setText("Home");
        parking.setText("Parking");
        history.setText("History");
        more.setText("More");
        home.setOnClickListener(v -> {
            if (activity instanceof WelcomeActivity) return;
            activity.startActivity(new Intent(activity, WelcomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        parking.setOnClickListener(v -> activity.startActivity(new Intent(activity, VehicleInOutActivity.class)));
        history.setOnClickListener(v -> activity.startActivity(new Intent(activity, VehicleHistryActivity.class)));
        more.setOnClickListener(v -> more(activity));
    }

    /**
     * The screens that no card or drawer entry opens, as a plain list.
     */
    private static void more(Activity activity) {
        String[] names = {"Pre-bookings", "Payment report", "Vehicles in today", "Vehicle service",
                "Help & support", "Privacy policy", "Disclaimer", "Online vendor terms",
                "Refund & cancellation", "Terms & conditions"};
        Class<?>[] screens = {PreBookingsActivity.class, PaymentHistryActivity.class,
                TodayInVehicleActivity.class, VehicleServiceActivity.class, HelpSupport.class,
                PRIVACY_POLICY.class, Disclaimer.class, Online_Vendor_term.class, Refund_Cancle.class,
                Term_and_Condition.class};
        new AlertDialog.Builder(activity)
                .setTitle("More")
                .setItems(names, (dialog, which) -> activity.startActivity(new Intent(activity, screens[which])))
                .show();
    }
}
