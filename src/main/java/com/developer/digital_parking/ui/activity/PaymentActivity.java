/*
 * Runs a UPI payment for one parking purpose. It creates or resumes a server-side order keyed by a
 * stored request ID, loads the provider's hosted checkout page into a WebView from which
 * UpiQrRenderer shows a QR, and polls the status endpoint every five seconds until the order
 * succeeds or ends. Callers build the launch Intent with paymentIntent, check the returned Intent
 * with hasSuccessfulResult, and can drop a stored request ID with clearPendingPayment. Only one
 * payment call and one login call run at a time, and each callback ignores responses from calls
 * that are no longer current. A 401 response leads to a single re-login with saved credentials,
 * after which the interrupted create or status call runs again.
 */
package com.developer.digital_parking.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.LoginModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.VehiclePePaymentService;
import com.developer.digital_parking.ui.UpiQrRenderer;
import com.developer.digital_parking.util.PaymentApiError;
import com.developer.digital_parking.util.PaymentValidation;
import com.developer.digital_parking.util.PrefManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity {
    /**
     * Result Intent extra keys. KEY_AMOUNT also names the launch amount, which onCreate reads with
     * getIntExtra.
     */
    public static final String KEY_T_ID = "t_id";
    public static final String KEY_PAYMENT_ID = "payment_id";
    public static final String KEY_ORDER_ID = "zoho_order_id";
    public static final String KEY_AMOUNT = "amount";
    public static final String PAYMENT_TYPE_UPI = "upi";
    public static final String PAYMENT_TYPE_CASH = "cash";
    /**
     * onCreate accepts only these four purposes. WALLET also routes create and status calls to the
     * wallet endpoints.
     */
    public static final String VEHICLE_IN = "vehicle_in";
    public static final String VEHICLE_OUT = "vehicle_out";
    public static final String MONTHLY_PASS = "monthly_pass";
    public static final String WALLET = "wallet";
    /**
     * The amount goes through PaymentValidation.positiveWholeRupees. onCreate reads it back as an
     * int and finishes at once if it is zero or less.
     */
    public static Intent paymentIntent(Context context, String amount, String purpose,
                                       String vehicleNumber) {
        return new Intent(context, PaymentActivity.class)
                .putExtra(KEY_AMOUNT, PaymentValidation.positiveWholeRupees(amount))
                .putExtra("purpose", purpose)
                .putExtra("vehicle_number", vehicleNumber);
    }

    /**
     * A missing amount extra reads as 0. hasMatchingReceipt then has to accept the order ID,
     * reference ID, payment ID, amount and currency against the amount the caller expected.
     */
    public static boolean hasSuccessfulResult(int resultCode, Intent data, String expectedAmount) {
        return resultCode == RESULT_OK && data != null && PaymentValidation.hasMatchingReceipt(
                data.getStringExtra(KEY_ORDER_ID), data.getStringExtra(KEY_T_ID),
                data.getStringExtra(KEY_PAYMENT_ID), data.getIntExtra(KEY_AMOUNT, 0),
                PaymentValidation.positiveWholeRupees(expectedAmount),
                data.getStringExtra("currency"));
    }

    /**
     * The argument is matched against stored values, which are request IDs, not against preference
     * keys. Every entry holding that ID is removed, and an empty or null argument returns without
     * writing. apply() writes asynchronously.
     */
    public static void clearPendingPayment(Context context, String key) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences preferences = context.getSharedPreferences(PREFS, MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (key.equals(entry.getValue())) edit.remove(entry.getKey());
        }
        edit.apply();
    }

    /**
     * Maps each payment's pendingKey to its request ID, so reopening the same payment reuses one
     * order.
     */
    private static final String PREFS = "pending_zoho_payments";
    /**
     * Runs poll on the main thread, so status checks and UI updates share one thread with the
     * Retrofit callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks(poll) cancels every queued check.
     */
    private final Runnable poll = this::checkStatus;
    private VehiclePePaymentService service;
    private VehiclePePaymentService.CreateRequest request;
    private TextView status;
    private Button retry;
    private WebView checkout;
    private Button qrRefresh;
    private Button openCheckout;
    private Button checkoutBack;
    private View qrPanel;
    private UpiQrRenderer qrRenderer;
    private String pendingKey;
    private String shareCheckoutUrl;

    /**
     * Set once the checkout URL is loaded. Later pending responses then do not reload the page,
     * and showProviderCheckout is allowed to act.
     */
    private boolean checkoutLoaded;
    /**
     * True while the checkout page is shown because it asked for contact input. onReady uses it to
     * switch back to the QR panel.
     */
    private boolean providerForInput;

    /**
     * Set only after a verified success result. Every callback, poll and listener path checks it
     * and stops.
     */
    private boolean finished;
    /**
     * Tracks onStart/onStop. checkStatus and schedulePoll do nothing while the activity is
     * stopped.
     */
    private boolean started;
    /**
     * The single in-flight create or status call. Callbacks compare against it to drop stale
     * responses.
     */
    private Call<VehiclePePaymentService.Receipt> activeCall;
    private Call<LoginModel> loginCall;
    /**
     * Keeps the 409 message from a create call. It is shown only if the follow-up status check
     * returns 404, and any successful response clears it.
     */
    private String creationConflictMessage;
    /**
     * Identity captured at open. A re-login must return the same staff and vendor to be accepted.
     */
    private String expectedStaff;
    private String expectedVendor;
    /**
     * Limits the automatic re-login to one attempt per activity instance.
     */
    private boolean sessionRefreshAttempted;
    private int amount;
    /**
     * Result of qrRenderer.install(). When false, the checkout page itself is shown instead of an
     * extracted QR.
     */
    private boolean qrBridgeAvailable;
    /**
     * Set by Refresh QR. The next pending status response calls qrRenderer.refresh() and then
     * clears it.
     */
    private boolean qrRefreshRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoho_payment);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.upi_payment_title);
        findViewById(R.id.ib_scanner).setVisibility(android.view.View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        status = findViewById(R.id.payment_status);
        retry = findViewById(R.id.payment_retry);
        checkout = findViewById(R.id.payment_checkout);
        qrRefresh = findViewById(R.id.payment_qr_refresh);
        openCheckout = findViewById(R.id.payment_open_checkout);
        checkoutBack = findViewById(R.id.payment_checkout_back);
        qrPanel = findViewById(R.id.payment_qr_panel);
        findViewById(R.id.payment_check).setOnClickListener(v -> checkStatus());
        // The share text holds the vehicle, amount and checkout URL. shareCheckoutUrl is set only
        // by the first pending response that carries a valid checkout URL.
        findViewById(R.id.payment_share).setOnClickListener(v -> {
            if (TextUtils.isEmpty(shareCheckoutUrl)) {
                Toast.makeText(this, "Payment link is still being prepared.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "VehiclePe parking payment · "
                            + request.vehicle_number + " · ₹" + amount + "\n"
                            + shareCheckoutUrl), "Share payment link"));
        });
        openCheckout.setOnClickListener(v -> showProviderCheckout(false));
        checkoutBack.setOnClickListener(v -> showPaymentStatus());
        // These checks run before any network use. On failure the activity finishes without
        // setResult, so the caller receives RESULT_CANCELED.
        amount = getIntent().getIntExtra(KEY_AMOUNT, 0);
        if (amount <= 0 || PrefManager.getUser() == null
                || PrefManager.getUser().getVendor_details() == null) {
            Toast.makeText(this, "Enter a valid amount and sign in to continue.",
                    Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        expectedStaff = PrefManager.getUser().getStaff_id();
        expectedVendor = PrefManager.getUser().getVendor_details().getId();
        String parkingName = PrefManager.getUser().getVendor_details().getParking_name();
        // Falls back to the parking name stored in Config. The row is hidden when the name is
        // empty or "NA" in any letter case.
        if (TextUtils.isEmpty(parkingName)) parkingName = Config.getParkingName(this);
        TextView parking = findViewById(R.id.payment_parking_name);
        if (!TextUtils.isEmpty(parkingName) && !"NA".equalsIgnoreCase(parkingName.trim())) {
            parking.setText(parkingName.trim());
        } else {
            parking.setVisibility(View.GONE);
        }
        request = new VehiclePePaymentService.CreateRequest();
        request.amount = amount;
        request.purpose = getIntent().getStringExtra("purpose");
        request.parking_type = getIntent().getStringExtra("parking_type");
        request.vehicle_number = getIntent().getStringExtra("vehicle_number");
        request.booking_id = getIntent().getStringExtra("booking_id");
        ((TextView) findViewById(R.id.payment_booking)).setText(
                TextUtils.isEmpty(request.booking_id) ? "Parking payment"
                        : "Booking #" + request.booking_id);
        request.start_date = getIntent().getStringExtra("start_date");
        request.end_date = getIntent().getStringExtra("end_date");
        // A vehicle number is required and the purpose must match one of the four constants. For
        // example, purpose "vehicle_in" with a vehicle number passes, while a null purpose
        // finishes the activity.
        if (TextUtils.isEmpty(request.vehicle_number)
                || (!VEHICLE_IN.equals(request.purpose) && !VEHICLE_OUT.equals(request.purpose)
                && !MONTHLY_PASS.equals(request.purpose) && !WALLET.equals(request.purpose))) {
            Toast.makeText(this, "Payment details are missing.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Reuse the stored request ID for the same payment so retries keep one reference.
        pendingKey = "https://thedigitalparking.com/digital-parking/staff/:"
                + PrefManager.getUser().getVendor_details().getId() + ":"
                + PrefManager.getUser().getStaff_id() + ":" + request.purpose + ":"
                + request.vehicle_number + ":" + request.booking_id + ":"
                + request.start_date + ":" + request.end_date;
        // Null extras enter pendingKey as the text "null", so a launch without booking_id or dates
        // still produces the same key each time.
        SharedPreferences pending = getSharedPreferences(PREFS, MODE_PRIVATE);
        request.request_id = pending.getString(pendingKey, null);
        // commit() writes synchronously, so the new ID is stored before the create call goes out.
        // A reopened activity then resumes that order instead of creating a second one.
        if (request.request_id == null) {
            request.request_id = UUID.randomUUID().toString();
            pending.edit().putString(pendingKey, request.request_id).commit();
        }
        ((TextView) findViewById(R.id.payment_amount)).setText("₹" + amount);
        ((TextView) findViewById(R.id.payment_vehicle)).setText(request.vehicle_number);
        // The hosted page runs with JavaScript and DOM storage. File access, content access and
        // mixed-content loads are refused.
        WebSettings settings = checkout.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Present a desktop browser user agent to the checkout page.
        settings.setUserAgentString(settings.getUserAgentString()
                .replaceAll("\\(Linux; Android[^)]*\\)", "(X11; Linux x86_64)")
                .replace("; wv", "")
                .replace("Version/4.0 ", "")
                .replace(" Mobile", ""));
        // The renderer takes the checkout WebView plus the QR image, timer, refresh button and
        // loading views. Each listener callback changes text only while the payment is unfinished
        // and no Retry is showing, so an error message is never overwritten.
        qrRenderer = new UpiQrRenderer(checkout, (ImageView) findViewById(R.id.payment_qr),
                (TextView) findViewById(R.id.payment_qr_timer), qrRefresh, findViewById(R.id.payment_loading),
                new UpiQrRenderer.Listener() {
                    @Override public void onReady() {
                        // Once a QR becomes available after the contact-input stage, switch back
                        // from the checkout page to the QR panel.
                        if (providerForInput) showPaymentStatus();
                        if (!finished && retry.getVisibility() != View.VISIBLE)
                            status.setText("Scan the QR with any UPI app. Waiting for payment…");
                    }

                    // With no QR to show, fall back to the provider page itself.
                    // showProviderCheckout does nothing until the page has been loaded.
                    @Override public void onUnavailable() {
                        if (!finished && retry.getVisibility() != View.VISIBLE) {
                            status.setText("Payment is still pending. Refresh the QR or go back to retry later.");
                            showProviderCheckout(false);
                        }
                    }

                    // The page needs contact details. It is shown with providerForInput true so
                    // that a later onReady can return to the QR.
                    @Override public void onInputRequired() {
                        if (!finished && retry.getVisibility() != View.VISIBLE) {
                            status.setText(R.string.upi_contact_required);
                            showProviderCheckout(true);
                        }
                    }
                });
        // If the bridge cannot be installed, the renderer is stopped and pending responses show
        // the checkout page directly.
        qrBridgeAvailable = qrRenderer.install();
        if (!qrBridgeAvailable) qrRenderer.stop();
        // Refresh first checks status. Only a still-pending response refreshes the QR, so an order
        // that was just paid is not replaced by a new code.
        qrRefresh.setOnClickListener(v -> {
            qrRefreshRequested = true;
            qrRefresh.setEnabled(false);
            status.setText("Checking payment before refreshing QR…");
            checkStatus();
        });
        checkout.setWebViewClient(new WebViewClient() {
            // Only https pages on the provider host stay inside the WebView. Any other navigation
            // is blocked and triggers an immediate status check instead of waiting for the
            // five-second poll.
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest r) {
                Uri url = r.getUrl();
                if ("https".equals(url.getScheme()) && "payments.zoho.in".equals(url.getHost()))
                    return false;
                handler.removeCallbacks(poll);
                handler.post(poll);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest r, WebResourceError e) {
                // Only main-frame load errors mark the QR unavailable. Subresource errors are
                // ignored.
                if (r.isForMainFrame() && qrRenderer != null) qrRenderer.unavailable();
            }
        });
        service = VehiclePePaymentService.createService();
        createOrResume();
    }

    /**
     * Returns if the payment is finished or a payment or login call is already running. With no
     * auth token it logs in first, and restoreSession(true) then calls back into this method.
     */
    private void createOrResume() {
        if (finished || activeCall != null || loginCall != null) return;
        if (TextUtils.isEmpty(PrefManager.getAuthToken())) {
            restoreSession(true);
            return;
        }
        retry.setVisibility(View.GONE);
        status.setText("Preparing your UPI QR…");
        activeCall = WALLET.equals(request.purpose)
                ? service.walletCreate(request) : service.create(request);
        activeCall.enqueue(callback(true));
    }

    /**
     * creation marks a create response as opposed to a status response. It changes how 409 and
     * failed or expired results are handled, and which call Retry repeats.
     */
    private Callback<VehiclePePaymentService.Receipt> callback(boolean creation) {
        return new Callback<VehiclePePaymentService.Receipt>() {
            @Override
            public void onResponse(Call<VehiclePePaymentService.Receipt> call,
                                   Response<VehiclePePaymentService.Receipt> response) {
                // Drops responses from superseded or cancelled calls and any response after
                // destroy or finish. activeCall is cleared before handling so that the checkStatus
                // or createOrResume calls made below can start.
                if (call != activeCall || isDestroyed() || finished) return;
                activeCall = null;
                qrRefresh.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    creationConflictMessage = null;
                    VehiclePePaymentService.Receipt payment = response.body();
                    boolean terminal = "failed".equals(payment.status)
                            || "expired".equals(payment.status)
                            || "creation_failed".equals(payment.status);
                    // The order must carry our own request ID as order_id and use INR. A mismatch
                    // offers only a status retry, never a new creation.
                    if (!request.request_id.equals(payment.order_id) || !"INR".equals(payment.currency)) {
                        showRetry("Payment details do not match. Please contact support.", false);
                        return;
                    }
                    // The server holds an unfinished order under this request ID for a different
                    // amount. For example, an order stored for ₹50 with the activity opened for
                    // ₹60 shows a message naming ₹50. Terminal orders skip this check so a new
                    // payment can be started.
                    if (payment.amount != amount && !terminal) {
                        showRetry("An earlier payment for ₹" + payment.amount
                                + " needs to finish first. Restore that amount or contact support; do not pay again.", false);
                        return;
                    }
                    // Success counts only if hasMatchingReceipt accepts the full receipt. Setting
                    // finished then blocks every later callback and poll.
                    if ("succeeded".equals(payment.status)) {
                        if (!PaymentValidation.hasMatchingReceipt(payment.order_id,
                                payment.reference_id, payment.payment_id, payment.amount,
                                amount, payment.currency)) {
                            showRetry("Payment confirmation is incomplete. Retry verification.", false);
                            return;
                        }
                        finished = true;
                        handler.removeCallbacks(poll);
                        // These extras are exactly the ones hasSuccessfulResult reads back.
                        Intent intent = new Intent()
                                .putExtra(KEY_T_ID, payment.reference_id)
                                .putExtra(KEY_PAYMENT_ID, payment.payment_id)
                                .putExtra(KEY_ORDER_ID, payment.order_id)
                                .putExtra(KEY_AMOUNT, payment.amount)
                                .putExtra("currency", payment.currency);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if ("pending".equals(payment.status)) {
                        // The checkout page is loaded once, from the first pending response that
                        // has a URL. The URL must be https on the provider host with a path
                        // starting with /hostedcheckout/, or it is rejected.
                        if (!checkoutLoaded && !TextUtils.isEmpty(payment.checkout_url)) {
                            Uri checkoutUri = Uri.parse(payment.checkout_url);
                            if (!"https".equals(checkoutUri.getScheme())
                                    || !"payments.zoho.in".equals(checkoutUri.getHost())
                                    || checkoutUri.getPath() == null
                                    || !checkoutUri.getPath().startsWith("/hostedcheckout/")) {
                                showRetry("Invalid checkout address. Please contact support.", false);
                                return;
                            }
                            if (qrBridgeAvailable) qrRenderer.loading();
                            shareCheckoutUrl = payment.checkout_url;
                            checkout.loadUrl(payment.checkout_url);
                            checkoutLoaded = true;
                            if (!qrBridgeAvailable) showProviderCheckout(false);
                        } else if (qrRefreshRequested && qrBridgeAvailable) {
                            qrRenderer.refresh();
                        }
                        openCheckout.setVisibility(checkoutLoaded ? View.VISIBLE : View.GONE);
                        qrRefreshRequested = false;
                        retry.setVisibility(View.GONE);
                        // The message follows renderer state. For example, with the bridge
                        // available and the QR ready it reads "Scan the QR…"; without the bridge
                        // it points the user to the checkout page.
                        status.setText(!qrBridgeAvailable
                                ? "Open secure Zoho checkout to scan the QR. Waiting for payment…"
                                : qrRenderer.isReady()
                                ? "Scan the QR with any UPI app. Waiting for payment…"
                                : qrRenderer.isUnavailable()
                                ? "Payment is still pending. Tap Refresh QR to check again."
                                : "Preparing your UPI QR…");
                        schedulePoll();
                    } else if (creation && ("failed".equals(payment.status)
                            || "expired".equals(payment.status))) {
                        checkStatus();
                    } else if ("failed".equals(payment.status)
                            || "expired".equals(payment.status)
                            || "creation_failed".equals(payment.status)) {
                        showPaymentStatus();
                        openCheckout.setVisibility(View.GONE);
                        status.setText("Payment was not completed. You can start a new payment.");
                        checkout.loadUrl("about:blank");
                        qrRenderer.stop();
                        checkoutLoaded = false;
                        shareCheckoutUrl = null;
                        retry.setText("Start new payment");
                        retry.setVisibility(View.VISIBLE);
                        // Cancels any call and creates a new request ID. The ID is stored under
                        // the same pendingKey with commit(), so later reopenings reuse the new
                        // order.
                        retry.setOnClickListener(v -> {
                            handler.removeCallbacks(poll);
                            if (activeCall != null) activeCall.cancel();
                            activeCall = null;
                            request.request_id = UUID.randomUUID().toString();
                            getSharedPreferences(PREFS, MODE_PRIVATE).edit()
                                    .putString(pendingKey, request.request_id).commit();
                            createOrResume();
                        });
                    } else {
                        // Any other status counts as not ready. Retry repeats creation with the
                        // same request ID.
                        showRetry("Payment is still being prepared. Retry without paying again.", true);
                    }
                } else if (response.code() == 401) {
                    restoreSession(creation);
                } else {
                    String errorBody = null;
                    String errorMessage = null;
                    // An unreadable error body leaves both values null, and the generic messages
                    // below are used instead.
                    try {
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                            errorMessage = PaymentApiError.message(response.code(), errorBody);
                        }
                    } catch (IOException ignored) {
                    }
                    // A 409 on create records the message and checks status. An existing order is
                    // then handled normally, while a 404 shows this message through the next
                    // branch.
                    if (creation && response.code() == 409) {
                        creationConflictMessage = errorMessage == null
                                ? "The parking details changed. Go back and refresh them before paying."
                                : errorMessage;
                        checkStatus();
                        return;
                    }
                    if (!creation && response.code() == 404 && creationConflictMessage != null) {
                        showRetry(creationConflictMessage, true);
                        return;
                    }
                    // PaymentApiError decides whether a status-check failure means the order was
                    // never created. If so, Retry goes back to creation with the same reference.
                    if (!creation && PaymentApiError.canResumeMissingOrder(response.code(), errorBody)) {
                        showRetry("The QR was not created. Tap Retry to prepare it using the same payment reference.", true);
                    } else {
                        // Uses the server's message if present, otherwise a message for the status
                        // code. Retry repeats the same kind of call.
                        showRetry(errorMessage != null ? errorMessage
                                : (response.code() == 401 ? "Please sign in again."
                                : response.code() == 404
                                ? "Payment endpoint was not found (404). Contact support with this app version."
                                : response.code() == 503
                                ? "UPI connection is temporarily unavailable (503). Retry using the same payment reference."
                                : "Payment could not be checked. Retry to check the same payment."), creation);
                    }
                }
            }

            @Override
            public void onFailure(Call<VehiclePePaymentService.Receipt> call, Throwable t) {
                // Network failure takes the same stale-call guard. Retry repeats the call that
                // failed.
                if (call != activeCall || isDestroyed() || finished) return;
                activeCall = null;
                showRetry("Connection interrupted. Retry to check the same payment.", creation);
            }
        };
    }

    /**
     * Skipped while stopped or finished, before onCreate has set up the request, or while any call
     * is in flight. A poll tick that lands during a call is therefore dropped, and that call's
     * pending response schedules the next one.
     */
    private void checkStatus() {
        if (!started || finished || request == null || service == null
                || activeCall != null || loginCall != null) return;
        activeCall = WALLET.equals(request.purpose)
                ? service.walletStatus(request.request_id)
                : service.status(request.request_id);
        activeCall.enqueue(callback(false));
    }

    /**
     * Makes at most one attempt, using the saved username and password sent as JSON in the
     * "request" parameter. Polling stops while the login runs.
     */
    private void restoreSession(boolean resumeCreation) {
        if (loginCall != null || finished) return;
        String username = Config.getUserName(this);
        String password = Config.getUserPassword(this);
        if (sessionRefreshAttempted || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            showRetry("Your staff session could not be restored. Please log out and sign in again.",
                    resumeCreation);
            return;
        }
        sessionRefreshAttempted = true;
        handler.removeCallbacks(poll);
        status.setText("Restoring your staff session…");
        retry.setVisibility(View.GONE);
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("user_login", username);
        credentials.put("password", password);
        Map<String, String> params = new HashMap<String, String>();
        params.put("request", new Gson().toJson(credentials));
        loginCall = RestAdapter.getAdapter().getLoginDetails(params);
        loginCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (call != loginCall || isDestroyed() || finished) return;
                loginCall = null;
                LoginModel body = response.body();
                LoginModel.ResponseBean responseBean = body == null ? null : body.getResponse();
                LoginModel.ResponseBean.ResultBean result = responseBean == null ? null : responseBean.getResult();
                // The login is accepted only with the success error code, vendor details, a
                // user_status other than "0", and a token that isSameStaffSession ties to the
                // staff and vendor captured in onCreate.
                if (!response.isSuccessful() || responseBean == null
                        || responseBean.getError_code() != ApiUrls.Sucess || result == null
                        || result.getVendor_details() == null
                        || "0".equals(result.getVendor_details().getUser_status())
                        || !PaymentValidation.isSameStaffSession(responseBean.getToken(),
                        expectedStaff, expectedVendor, result.getStaff_id(),
                        result.getVendor_details().getId())) {
                    showRetry("Your staff session could not be restored. Please log out and sign in again.",
                            resumeCreation);
                    return;
                }
                // The new token is saved before resuming, so the repeated call uses it.
                PrefManager.saveAuthToken(responseBean.getToken());
                if (resumeCreation) createOrResume();
                else checkStatus();
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Cancelled login calls arrive here too, and the guard drops them once loginCall
                // has been cleared or the activity is destroyed.
                if (call != loginCall || isDestroyed() || finished) return;
                loginCall = null;
                showRetry("Could not reconnect your staff session. Check your connection, then reopen UPI.",
                        resumeCreation);
            }
        });
    }

    /**
     * Removing first keeps at most one queued poll. Nothing is posted while the activity is
     * stopped or finished.
     */
    private void schedulePoll() {
        handler.removeCallbacks(poll);
        if (started && !finished) handler.postDelayed(poll, 5000L);
    }

    /**
     * Stops polling, returns to the QR panel and re-enables Refresh. The creation flag decides
     * whether Retry creates again or only checks status.
     */
    private void showRetry(String message, boolean creation) {
        showPaymentStatus();
        openCheckout.setVisibility(View.GONE);
        qrRefreshRequested = false;
        qrRefresh.setEnabled(true);
        handler.removeCallbacks(poll);
        status.setText(message);
        retry.setText("Retry");
        retry.setVisibility(View.VISIBLE);
        retry.setOnClickListener(v -> {
            retry.setVisibility(View.GONE);
            if (creation) createOrResume();
            else checkStatus();
        });
    }

    /**
     * Does nothing until the page has loaded. The WebView is faded in with alpha and made
     * focusable rather than changed in visibility, and showPaymentStatus reverses each of these
     * settings.
     */
    private void showProviderCheckout(boolean manualContactStage) {
        if (finished || !checkoutLoaded) return;
        providerForInput = manualContactStage;
        qrPanel.setVisibility(View.GONE);
        checkout.setAlpha(1f);
        checkout.setFocusable(true);
        checkout.setFocusableInTouchMode(true);
        checkout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        checkoutBack.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the WebView from view, focus and accessibility while the QR panel is shown.
     */
    private void showPaymentStatus() {
        providerForInput = false;
        qrPanel.setVisibility(View.VISIBLE);
        checkout.setAlpha(0f);
        checkout.setFocusable(false);
        checkout.setFocusableInTouchMode(false);
        checkout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        checkoutBack.setVisibility(View.GONE);
    }

    /**
     * checkStatus on the first start returns at once, because the create call from onCreate is
     * still active. On later starts it resumes polling immediately. request is null only when
     * onCreate finished early.
     */
    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        if (checkout != null) checkout.onResume();
        if (qrRenderer != null) qrRenderer.resume();
        if (request != null) checkStatus();
    }

    @Override
    protected void onStop() {
        started = false;
        handler.removeCallbacks(poll);
        if (qrRenderer != null) qrRenderer.pause();
        if (checkout != null) checkout.onPause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(poll);
        if (activeCall != null) activeCall.cancel();
        activeCall = null;
        if (loginCall != null) loginCall.cancel();
        loginCall = null;
        if (qrRenderer != null) qrRenderer.destroy();
        if (checkout != null) checkout.destroy();
        super.onDestroy();
    }
}
