/*
 * Runs the home screen of a signed-in staff member. onCreate builds the page from bindings: a
 * summary block driven by ParkingDashboardController, inserted above the shortcut cards; a bottom
 * bar; click handlers that start the other screens; and a navigation drawer whose header views are
 * kept in public fields. The dashboard reloads on each onResume and is cancelled in onDestroy.
 * Logout calls the server, then wipes the saved user, credentials and stored vehicle records
 * whatever the reply. Invoice payment goes through Razorpay Checkout, and the activity receives
 * the outcome as its PaymentResultListener.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.developer.digital_parking.BuildConfig;
import com.developer.digital_parking.HelpSupport;
import com.developer.digital_parking.R;
import com.developer.digital_parking.ScannerActivity;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.databinding.ActivityWelcomeBinding;
import com.developer.digital_parking.databinding.AppBarWelcomeBinding;
import com.developer.digital_parking.databinding.ContentWelcomeBinding;
import com.developer.digital_parking.databinding.DrawerMenuItemBinding;
import com.developer.digital_parking.databinding.ItemDrawerMenu1Binding;
import com.developer.digital_parking.databinding.ItemDrawerMenu2Binding;
import com.developer.digital_parking.databinding.NavHeaderWelcomeBinding;
import com.developer.digital_parking.databinding.ParkingDashboardNavBinding;
import com.developer.digital_parking.databinding.ParkingSummaryBinding;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.InvoiceData;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutRequestFinalModel;
import com.developer.digital_parking.model.VehicleOutRequestModel;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.ui.DrawerHelper;
import com.developer.digital_parking.ui.ParkingDashboardController;
import com.developer.digital_parking.ui.ParkingUi;
import com.developer.digital_parking.ui.fragment.SubscriptionFragment;
import com.developer.digital_parking.ui.printer.PrinterSettingsActivity;
import com.developer.digital_parking.util.DefaultVehicleHelper;
import com.developer.digital_parking.util.PrefManager;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: today's figures for the signed-in staff member, the cards and the drawer that open every
 * screen, the plan and invoice in the drawer (filled by DrawerHelper), and logout.
 */
public class WelcomeActivity extends BaseActivity implements PaymentResultListener {
    /** The vendor's open invoice, null until DrawerHelper has loaded it. */
    public InvoiceData invoiceData;
    /**
     * Assigned in setupDrawer and null before it. They are left public for DrawerHelper, which
     * fills the drawer's plan, wallet and invoice parts.
     */
    public TextView tv_plan_price, tv_plan_name, tvAmount, tvInvoiceAmount;
    public View viewInvoice, upgradePlan, payInvoice;
    public DrawerLayout drawer;

    /**
     * Created in onCreate around the inserted summary view. onResume and onDestroy both use it
     * without a null check, so it must be set before either runs.
     */
    private ParkingDashboardController dashboard;
    /**
     * Holds the amount of the latest startPayment call, because onPaymentSuccess receives only a
     * payment id. It is "0" until a payment starts.
     */
    private String paymentAmount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        drawer = binding.drawerLayout;

        // AppBarWelcomeBinding.bind needs the app bar's root view, which is the parent of the
        // toolbar found by id.
        AppBarWelcomeBinding appBar = AppBarWelcomeBinding.bind((View) findViewById(R.id.toolbar).getParent());
        ContentWelcomeBinding content = ContentWelcomeBinding.bind(findViewById(R.id.dashboard_scroll));
        // The toggle ties the drawer to the toolbar's navigation button. syncState, called after
        // registering it as a drawer listener, makes the icon match the drawer's current open or
        // closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, appBar.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        appBar.dashboardProfile.setOnClickListener(v -> open(UserProfileActivity.class));

        // Today's figures sit above the shortcuts; the bottom bar under the page is wired by
        // ParkingUi.navigation on resume.
        LinearLayout column = (LinearLayout) content.dashboardShortcuts.getParent();
        // The summary is inflated with attach false and then added at an index. Inflating with
        // attach true could only append it at the end of the column.
        ParkingSummaryBinding summary = ParkingSummaryBinding.inflate(getLayoutInflater(), column, false);
        column.addView(summary.getRoot(), column.indexOfChild(content.dashboardShortcuts));
        dashboard = new ParkingDashboardController(summary.getRoot());
        // The bar is attached to the view that holds the scroll view, not to the scroll view
        // itself. It therefore stays outside the scrolling page.
        ParkingDashboardNavBinding.inflate(getLayoutInflater(), (ViewGroup) content.getRoot().getParent(), true);

        LoginModel.ResponseBean.ResultBean user = PrefManager.getUser();
        // The subtitle is the parking's name from ParkingUi. " · " and the staff name are appended
        // only when a saved user with a staff name exists; otherwise the name alone shows.
        content.dashboardSubtitle.setText(ParkingUi.parking()
                + (user != null && user.getStaff_name() != null ? " · " + user.getStaff_name() : ""));
        // The vehicle screens list only the default vehicle types, so a first login picks them.
        DefaultVehicleHelper.checkForVehicleSelected(this);
        // The vehicle-in card and the parking shortcut open the same screen.
        content.cardViewVehicleIn.setOnClickListener(v -> open(VehicleInOutActivity.class));
        content.dashboardParking.setOnClickListener(v -> open(VehicleInOutActivity.class));
        // Vehicle-out goes to the same VehicleInOutActivity, but through vehicleOut, which adds
        // the open_out flag.
        content.cardViewVehicleOut.setOnClickListener(v -> vehicleOut());
        content.dashboardVehicleOut.setOnClickListener(v -> vehicleOut());
        content.cardViewScanner.setOnClickListener(v -> open(ScannerActivity.class));
        content.cardViewVehicleHistroy.setOnClickListener(v -> open(VehicleHistryActivity.class));
        content.cardViewMonthlyPass.setOnClickListener(v -> open(ParkingPassesActivity.class));
        content.cardViewPrinter.setOnClickListener(v -> open(PrinterSettingsActivity.class));
        // The payments screen opens pre-filtered by the extra value, "Cash" or "UPI".
        content.dashboardCash.setOnClickListener(v -> payments("Cash"));
        content.dashboardUpi.setOnClickListener(v -> payments("UPI"));
        // The vehicle-in screen shows the parking's fare for each vehicle type.
        content.cardViewFareInfo.setOnClickListener(v -> open(VehicleInOutActivity.class));
        content.cardViewContact.setOnClickListener(v -> open(HelpSupport.class));

        // setupDrawer assigns the public drawer fields, which are null before it runs.
        // getDrawerData receives this activity only afterwards.
        setupDrawer(binding, user);
        DrawerHelper.Companion.getDrawerData(this);
    }

    private void setupDrawer(ActivityWelcomeBinding binding, LoginModel.ResponseBean.ResultBean user) {
        // Header 0 is the layout's own header. Each inflateHeaderView below appends another header
        // after it, so the order here is the order on screen: plan, wallet, invoice, menu.
        NavHeaderWelcomeBinding header = NavHeaderWelcomeBinding.bind(binding.navView.getHeaderView(0));
        tv_plan_name = header.tvPlanName;
        tv_plan_price = header.tvPlanPrice;
        upgradePlan = header.btnUpgrade;
        header.tvLabel.setText("Current plan");
        if (user != null) {
            header.mTextViewProfileName.setText(user.getStaff_name());
            header.mTextViewEmailHeader.setText(user.getStaff_email());
            LoginModel.ResponseBean.ResultBean.VendorActivePlanBean plan = user.getVendor_active_plan();
            if (plan != null) {
                // Amount and end date appear as the saved login gives them; for example, an amount
                // of 499 shows as ₹499. Without a saved user or active plan these views keep their
                // layout text.
                tv_plan_price.setText("₹" + plan.getSubscription_amount());
                header.tvPlanRenew.setText("Valid till " + plan.getSubscription_end_date());
            }
        }

        // The wallet block is a second header view. Its amount view is stored in tvAmount for
        // later filling, and both its button and the menu's add-money row open AddMoneyActivity.
        ItemDrawerMenu1Binding wallet = ItemDrawerMenu1Binding.bind(binding.navView.inflateHeaderView(R.layout.item_drawer_menu1));
        wallet.tvLabel.setText("Wallet balance");
        wallet.btn2.setText("Add money");
        wallet.btn2.setOnClickListener(v -> drawerOpen(AddMoneyActivity.class));
        tvAmount = wallet.tvAmt;

        // Only the invoice labels are set here. The view and pay buttons are stored in viewInvoice
        // and payInvoice with no listener attached in this class.
        ItemDrawerMenu2Binding invoice = ItemDrawerMenu2Binding.bind(binding.navView.inflateHeaderView(R.layout.item_drawer_menu2));
        invoice.tvLabel.setText("Invoice");
        invoice.tvLblAmt.setText("Amount due");
        invoice.btn2.setText("Pay");
        tvInvoiceAmount = invoice.tvAmt;
        viewInvoice = invoice.btn1;
        payInvoice = invoice.btn2;

        // The full menu is itself a header view. Its first five rows route through onDrawerItem,
        // so they act exactly like the matching NavigationView menu items.
        DrawerMenuItemBinding menu = DrawerMenuItemBinding.bind(binding.navView.inflateHeaderView(R.layout.drawer_menu_item));
        menu.navCamera.setOnClickListener(v -> onDrawerItem(R.id.nav_camera));
        menu.navGallery.setOnClickListener(v -> onDrawerItem(R.id.nav_gallery));
        menu.navManage.setOnClickListener(v -> onDrawerItem(R.id.nav_manage));
        menu.navMonthlyPass.setOnClickListener(v -> onDrawerItem(R.id.nav_monthly_pass));
        menu.navPaymentHist.setOnClickListener(v -> onDrawerItem(R.id.nav_payment_hist));
        menu.navPassbook.setOnClickListener(v -> drawerOpen(PassbookActivity.class));
        menu.navAddMoney.setOnClickListener(v -> drawerOpen(AddMoneyActivity.class));
        menu.navPrinterSetting.setOnClickListener(v -> drawerOpen(PrinterSettingsActivity.class));
        menu.navPlan.setOnClickListener(v -> drawerOpen(SubscriptionFragment.class));
        menu.navVersion.setOnClickListener(v -> drawerOpen(PlayUpdateActivity.class));
        // The version row shows this build's version name from BuildConfig.
        menu.navVersion1.setText(BuildConfig.VERSION_NAME);
        menu.navShare.setOnClickListener(v -> share());
        menu.navLogout.setOnClickListener(v -> logout());
        // Returning true marks the tapped item as handled, which lets the NavigationView show it
        // as selected.
        binding.navView.setNavigationItemSelectedListener(item -> {
            onDrawerItem(item.getItemId());
            return true;
        });
    }

    /** The entries that both the drawer's menu and drawer_menu_item carry. */
    private void onDrawerItem(int id) {
        // Ids not listed here do nothing and leave the drawer open.
        if (id == R.id.nav_camera) drawerOpen(VehicleInOutActivity.class);
        else if (id == R.id.nav_gallery) {
            // The drawer is closed by hand here because vehicleOut, unlike drawerOpen, does not
            // close it.
            drawer.closeDrawer(Gravity.START);
            vehicleOut();
        } else if (id == R.id.nav_manage) drawerOpen(VehicleHistryActivity.class);
        else if (id == R.id.nav_monthly_pass) drawerOpen(ParkingPassesActivity.class);
        else if (id == R.id.nav_payment_hist) drawerOpen(ParkingPaymentsActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate, so coming back from
        // another screen refreshes today's figures.
        dashboard.load("", "");
    }

    @Override
    protected void onDestroy() {
        // The controller's pending work is stopped before the activity is torn down.
        dashboard.cancel();
        super.onDestroy();
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void drawerOpen(Class<?> screen) {
        // The drawer is closed before the new screen starts, so it is already shut when the user
        // comes back.
        drawer.closeDrawer(Gravity.START);
        open(screen);
    }

    private void vehicleOut() {
        // The open_out flag tells VehicleInOutActivity to start on its vehicle-out side instead of
        // vehicle-in.
        startActivity(new Intent(this, VehicleInOutActivity.class).putExtra("open_out", true));
    }

    private void payments(String filter) {
        startActivity(new Intent(this, ParkingPaymentsActivity.class).putExtra("payment_filter", filter));
    }

    private void share() {
        drawer.closeDrawer(Gravity.START);
        // This sends plain text for any sharing app. The store address is built from
        // APPLICATION_ID, so it follows the package of each build.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
        // The chooser makes the system show the app picker every time instead of reusing a default
        // sharing app.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Tells the server (api/logout.php, request {staff_id}), then clears this device as
     * MyApplication's forced logout does, whatever the answer.
     */
    private void logout() {
        drawer.closeDrawer(Gravity.START);
        Map<String, String> map = new HashMap<>();
        try {
            // The staff id travels as a JSON string under the single form field "request". If
            // building it throws, for example because no user is saved, the map stays empty and
            // the call is still sent.
            map.put("request", new JSONObject().put("staff_id", PrefManager.getUser().getStaff_id()).toString());
        } catch (Exception ignored) {
        }
        // Both outcomes end in signOut, so the device is cleared even when the server is
        // unreachable or rejects the call. runOnUiThread keeps signOut on the main thread,
        // whichever thread delivers the callback.
        RestAdapter.getAdapter().logout(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                runOnUiThread(WelcomeActivity.this::signOut);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                runOnUiThread(WelcomeActivity.this::signOut);
            }
        });
    }

    private void signOut() {
        // Clears the saved user, the stored username and password, and all saved vehicle-in and
        // vehicle-out records, so the next login starts without this staff member's data.
        PrefManager.clear();
        Config.removeOrClearPerferance(this, "username");
        Config.removeOrClearPerferance(this, "password");
        VehicleOutRequestFinalModel.deleteAll(VehicleOutRequestFinalModel.class);
        VehicleInRequestModel.deleteAll(VehicleInRequestModel.class);
        VehicleOutRequestModel.deleteAll(VehicleOutRequestModel.class);
        // finishAffinity closes this activity and the ones below it in the task, so pressing back
        // from login cannot return to a signed-in screen.
        startActivity(new Intent(this, LoginActivity.class));
        finishAffinity();
    }

    /** Pays the open invoice (DrawerHelper's payInvoice); the amount is in whole rupees. */
    public void startPayment(String amount) {
        // The amount is stored before Checkout opens, because only onPaymentSuccess needs it
        // later.
        paymentAmount = amount;
        Checkout checkout = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Digital Parking");
            options.put("description", "Invoice Payment");
            options.put("currency", "INR");
            // Checkout takes the amount in paise, so "499" becomes "49900". Text that is not a
            // plain integer makes parseInt throw, and the catch below turns that into an error
            // toast.
            options.put("amount", String.valueOf(Integer.parseInt(amount) * 100));
            JSONObject prefill = new JSONObject();
            // The vendor's email is prefilled when it is known, and an empty string otherwise. The
            // contact is always left empty.
            String email = PrefManager.getUser().getVendor_details().getUser_email();
            prefill.put("email", email != null ? email : "");
            prefill.put("contact", "");
            options.put("prefill", prefill);
            // open shows Razorpay's payment screen. The result comes back to onPaymentSuccess or
            // onPaymentError of this activity.
            checkout.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // The payment id is passed in both of the first two id positions, together with the amount
        // saved by startPayment.
        DrawerHelper.updatePlan(this, paymentId, paymentId, paymentAmount);
    }

    @Override
    public void onPaymentError(int code, String message) {
        Toast.makeText(this, "Payment failed " + code + "\n " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to DrawerHelper together with this activity, after
        // the superclass has handled it.
        DrawerHelper.Companion.onActivityResult(this, requestCode, resultCode, data);
    }
}
