/*
 * Robolectric tests of monthly passes, reached from the home card after a fresh seed and a login
 * with default vehicle types 2W and 4W. Each test fills the pass form and submits it, then judges
 * the result from three sources. These are the dialog or toast the form shows, the pass list
 * opened again from the screen the success dialog leads to, and the QR decoded back from the
 * image. The helpers below wrap the tricky steps: laying out RecyclerViews so their rows exist,
 * and waiting on the main looper for network answers. They also walk visible views for texts, and
 * skip progress dialogs when waiting for a result dialog.
 */
package com.developer.digital_parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.ui.activity.MonthlyPassActivity;
import com.developer.digital_parking.ui.activity.QRCodeActivity;
import com.developer.digital_parking.util.MonthlyPassValidation;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.SpHelper;
import com.hoin.btsdk.BluetoothService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Monthly passes from home, added, listed, renewed and shown as QR, against the stand-in. */
@RunWith(AppTestRunner.class)
public class MonthlyPassTest {
    private Activity home;

    @Before
    public void logIn() throws Exception {
        Backend.fresh();
        home = AppDriver.logIn();
        // The staff member's default vehicle types, as chosen in the profile.
        PrefManager.saveDefaultVehicles(new ArrayList<>(Arrays.asList("2W", "4W")));
    }

    @Test
    public void passAddedForAVehicleIsParkedPrintedListedActiveAndItsQrOpens() throws Exception {
        // A successful pass prints a slip, so a paired and connected printer must be in place
        // before the form opens.
        AppDriver.connectPrinter();
        Activity passes = openPasses(home);
        MonthlyPassActivity form = openForm(passes, "+  Add monthly pass");

        // The company is kept on the device with its period, then chosen on the form.
        AppDriver.tap(form, R.id.btn_add_company);
        // The company screen is started through the queue so the same intent can be handed back
        // with a result below.
        Intent addCompany = AppDriver.nextStarted(form, 5000);
        Activity company = AppDriver.start(addCompany);
        AppDriver.type(company, R.id.et_company_name, "Orbit Labs");
        AppDriver.type(company, R.id.et_mobile, "9811111111");
        AppDriver.tap(company, R.id.btn_thirty_day);
        AppDriver.tap(company, R.id.btn_submit);
        company.finish();
        // receiveResult delivers this result to the form for the intent it started, as when that
        // screen closes on a device.
        shadowOf(form).receiveResult(addCompany, Activity.RESULT_CANCELED, null);
        // Edited and saved again without picking another pass, it keeps its period.
        String period = SpHelper.getCompany(form).get(0).getToTime();
        AppDriver.tap(form, R.id.btn_add_company);
        Intent editCompany = AppDriver.nextStarted(form, 5000);
        Activity edit = AppDriver.start(editCompany);
        RecyclerView saved = edit.findViewById(R.id.rv_list);
        saved.measure(0, 0);
        // Robolectric creates no RecyclerView rows until it is measured and laid out. The
        // 1000×1000 size gives room for the rows.
        saved.layout(0, 0, 1000, 1000);
        // Clicking the first saved row loads that company into the screen for editing.
        saved.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppDriver.tap(edit, R.id.btn_submit);
        edit.finish();
        shadowOf(form).receiveResult(editCompany, Activity.RESULT_CANCELED, null);
        assertEquals(period, SpHelper.getCompany(form).get(0).getToTime());

        AppDriver.type(form, R.id.mEditTextVehNum, "KA05MP4321");
        pickVehicle(form, "2W");
        ((Spinner) form.findViewById(R.id.spr_company)).setSelection(1);
        // The company spinner was set to position 1 just above. The wait lets the form fill the
        // name, mobile and amount from the saved company.
        AppDriver.waitFor(() -> "Orbit Labs".equals(text(form, R.id.et_company_name)), 5000, "the saved company");
        assertEquals("9811111111", text(form, R.id.mEditTextMobile));
        assertEquals("500", text(form, R.id.mEditTextAmt));

        AppDriver.tap(form, R.id.btn_submit_in);
        // The success dialog's OK leads to the next screen, which is where the pass list is opened
        // from.
        Activity back = confirmSuccess(form, "Monthly pass created for KA05MP4321");
        // The vehicle is parked, and the slip reaches the printer as a raster image (GS v 0).
        assertTrue(ShadowToast.showedToast("Vehicle Booked Successfully.."));
        // The slip is sent on a background thread, so its content is checked only after it ends
        // with a line feed.
        AppDriver.waitForSlip("the pass slip");
        assertTrue("a picture (GS v 0)", BluetoothService.printed().contains("\u001dv0"));

        Activity list = openPasses(back);
        // Searching for part of the number narrows the list to the new pass.
        search(list, "MP4321");
        AppDriver.waitFor(() -> AppDriver.shownTexts(list).contains("KA05MP4321    2W"), 10000, "the new pass");
        assertTrue(AppDriver.shownTexts(list).contains("Active (1) · Page 1"));
        tapText(list, "View pass");
        QRCodeActivity qr = AppDriver.start(AppDriver.nextStarted(list, 5000));
        // The QR image is read back with ZXing, so the check covers what a scanner would get.
        assertEquals("101,KA05MP4321", decode(((ImageView) qr.findViewById(R.id.imageViewQR))));
    }

    @Test
    public void theOlderPassListOpensFromTheFormWithTheActivePassesAndTheirQr() throws Exception {
        MonthlyPassActivity form = openForm(openPasses(home), "+  Add monthly pass");
        AppDriver.tap(form, R.id.btnGenerateQR);
        Activity old = AppDriver.start(AppDriver.nextStarted(form, 5000));
        ListView list = old.findViewById(R.id.mobile_list);
        // The list's adapter is set only once the vendor's passes arrive, so a null adapter means
        // the list is still loading.
        AppDriver.waitFor(() -> list.getAdapter() != null, 10000, "the vendor's pass list");
        // Only one pass is listed here, the seed's KA01AB1234.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("KA01AB1234", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        QRCodeActivity qr = AppDriver.start(AppDriver.nextStarted(old, 5000));
        assertEquals("101,KA01AB1234", decode(((ImageView) qr.findViewById(R.id.imageViewQR))));
    }

    @Test
    public void emptyNumberIsRefusedAndAFreePassGoesOutAtZero() throws Exception {
        MonthlyPassActivity form = openForm(openPasses(home), "+  Add monthly pass");
        AppDriver.type(form, R.id.et_company_name, "City Fair");
        pickVehicle(form, "4W");
        AppDriver.tap(form, R.id.btn_seven_day);
        // Clicked directly instead of through AppDriver.tap. The two assertions show that the free
        // choice zeroes the amount and hides the payment choice.
        form.findViewById(R.id.pass_free).performClick();
        assertEquals("0", text(form, R.id.mEditTextAmt));
        assertEquals(View.GONE, form.findViewById(R.id.payment_type_layout).getVisibility());

        AppDriver.tap(form, R.id.mButtonMonthlyPass);
        // With no vehicle number the form refuses the submit and shows this text.
        AppDriver.waitFor(() -> AppDriver.shownTexts(form).contains("Invalid Vehicle Number"), 5000, "the refusal");

        AppDriver.type(form, R.id.mEditTextVehNum, "KA09FR0001");
        // Back to paid, the free pass's cash is no choice: payment is asked for.
        form.findViewById(R.id.pass_paid).performClick();
        ((Spinner) form.findViewById(R.id.pass_rate)).setSelection(1);
        // A rate was picked just above, and its amount is filled once the rates answer. The wait
        // covers that.
        AppDriver.waitFor(() -> !text(form, R.id.mEditTextAmt).isEmpty(), 5000, "the rate's amount");
        AppDriver.tap(form, R.id.mButtonMonthlyPass);
        // With paid chosen and no payment mode picked, submit is refused by a toast. Switching
        // back to free then lets the same form go through.
        assertEquals("Please select payment first", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.pass_free).performClick();
        AppDriver.tap(form, R.id.mButtonMonthlyPass);
        Activity list = openPasses(confirmSuccess(form, "Monthly pass created for KA09FR0001"));
        AppDriver.waitFor(() -> AppDriver.shownTexts(list).contains("KA09FR0001    4W"), 10000, "the free pass");
        assertTrue(AppDriver.shownTexts(list).stream().anyMatch(t -> t.startsWith("Free monthly pass")));
    }

    @Test
    public void aPeriodTheVehicleAlreadyHoldsIsRefusedWithTheReason() throws Exception {
        MonthlyPassActivity form = openForm(openPasses(home), "+  Add monthly pass");
        AppDriver.type(form, R.id.mEditTextVehNum, "KA01AB1234");
        AppDriver.type(form, R.id.et_company_name, "Menon Traders");
        pickVehicle(form, "4W");
        ((Spinner) form.findViewById(R.id.pass_rate)).setSelection(1);
        AppDriver.tap(form, R.id.btn_seven_day);
        AppDriver.tap(form, R.id.ll_cash);
        AppDriver.tap(form, R.id.mButtonMonthlyPass);
        // KA01AB1234 holds the seeded pass, so the refusal dialog must give that reason.
        Dialog refusal = waitForDialog();
        assertTrue(texts(refusal).stream().anyMatch(t -> t.startsWith("KA01AB1234 already has a pass")));
        ((androidx.appcompat.app.AlertDialog) refusal).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After OK on the refusal the form stays open with the entered number still in place.
        assertFalse(form.isFinishing());
        assertEquals("KA01AB1234", text(form, R.id.mEditTextVehNum));
    }

    @Test
    public void renewingAnExpiredPassMakesTheVehicleValidAgain() throws Exception {
        // The seeded pass for KA03JK1111 is expired, so validation answers false before the
        // renewal.
        assertFalse(passValid("KA03JK1111"));
        Activity passes = openPasses(home);
        // The Expired tab lists the old pass, and Renew on its row opens the form with the number
        // already filled.
        tapText(passes, "Expired");
        AppDriver.waitFor(() -> AppDriver.shownTexts(passes).contains("KA03JK1111    2W"), 10000, "the expired pass");
        MonthlyPassActivity form = openForm(passes, "Renew");
        assertEquals("KA03JK1111", text(form, R.id.mEditTextVehNum));
        AppDriver.type(form, R.id.et_company_name, "Self");
        pickVehicle(form, "2W");
        AppDriver.tap(form, R.id.btn_thirty_day);
        AppDriver.tap(form, R.id.ll_cash);
        AppDriver.tap(form, R.id.mButtonMonthlyPass);

        Activity list = openPasses(confirmSuccess(form, "Monthly pass created for KA03JK1111"));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DATE, 30);
        // The renewed pass is expected to run 30 days from today, matching the thirty-day button,
        // in the yyyy-MM-dd form the list shows.
        String till = "Valid till " + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(end.getTime());
        AppDriver.waitFor(() -> AppDriver.shownTexts(list).contains("KA03JK1111    2W"), 10000, "the renewed pass");
        assertTrue(AppDriver.shownTexts(list).stream().anyMatch(t -> t.contains(till)));
        assertTrue(passValid("KA03JK1111"));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity openPasses(Activity home) throws Exception {
        AppDriver.tap(home, R.id.cardViewMonthlyPass);
        Activity passes = AppDriver.start(AppDriver.nextStarted(home, 5000));
        // The list header shows "· Page 1" once passes have loaded, which marks the screen as
        // ready.
        AppDriver.waitFor(() -> AppDriver.shownTexts(passes).stream().anyMatch(t -> t.contains("· Page 1")),
                10000, "the pass list");
        return passes;
    }

    private static MonthlyPassActivity openForm(Activity passes, String button) throws Exception {
        tapText(passes, button);
        // The started screen is cast to MonthlyPassActivity, so a different target fails here.
        return AppDriver.start(AppDriver.nextStarted(passes, 5000));
    }

    private static void pickVehicle(Activity form, String type) throws Exception {
        RecyclerView grid = form.findViewById(R.id.rv_vehicle_type);
        // The grid has no child rows until it is measured and laid out. Without this the loop
        // finds nothing and ends in the AssertionError below.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (type.equals(((TextView) row.findViewById(R.id.type_label)).getText().toString())) {
                row.performClick();
                Spinner rates = form.findViewById(R.id.pass_rate);
                // Choosing a type loads its pass rates. More than one entry means position 1,
                // which callers select, exists.
                AppDriver.waitFor(() -> rates.getAdapter().getCount() > 1, 10000, "the pass rates");
                return;
            }
        }
        throw new AssertionError("no vehicle type " + type);
    }

    private static void search(Activity list, String text) {
        EditText box = (EditText) find(list.getWindow().getDecorView(), v -> v instanceof EditText);
        box.setText(text);
        // Sending the search action runs the screen's editor-action listener, as the keyboard's
        // search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Presses OK on the success dialog and returns the home screen it opens. */
    private static Activity confirmSuccess(Activity form, String message) throws Exception {
        Dialog dialog = waitForDialog();
        assertTrue(texts(dialog).contains(message));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return AppDriver.start(AppDriver.nextStarted(form, 5000));
    }

    private static Dialog waitForDialog() throws InterruptedException {
        // While the request runs, the latest dialog can be a progress dialog, so those are passed
        // over until the result dialog shows.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog), 10000, "a dialog");
        return ShadowDialog.getLatestDialog();
    }

    private static boolean passValid(String number) throws InterruptedException {
        // The answer may arrive from another thread, so an AtomicReference carries it. Null means
        // not answered yet, and the wait ensures a value exists before it is unboxed on return.
        AtomicReference<Boolean> valid = new AtomicReference<>();
        new MonthlyPassValidation().validate(number, valid::set);
        AppDriver.waitFor(() -> valid.get() != null, 10000, "the pass check");
        return valid.get();
    }

    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The pixels are copied as packed ARGB ints, the form RGBLuminanceSource reads.
        // HybridBinarizer turns them into black and white, and decode throws if no QR code is
        // found.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (view == null) throw new AssertionError("nothing shows " + text);
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static java.util.List<String> texts(Dialog dialog) {
        java.util.List<String> all = new ArrayList<>();
        // The predicate always returns false, so find visits every visible view and collects texts
        // as it goes.
        find(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof TextView) all.add(((TextView) v).getText().toString());
            return false;
        });
        return all;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // The search is depth-first and pre-order. It skips invisible views with their whole
        // subtree and returns the first match or null.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
