/*
 * Wraps the views of the monthly pass layout, R.layout.activity_monthly_pass, in one object with a
 * typed field per widget, so screen code reads and updates the form without its own id lookups.
 * Both inflate overloads build the tree and pass the root to bind, and bind can also be used on a
 * tree inflated elsewhere. bind looks up each required child by id in a fixed order, wraps the
 * included toolbar view in a ToolbarNewBinding, takes the root itself as mRelativeLayoutTop, and
 * only then calls the private constructor. If any lookup returns null, no binding is made and a
 * NullPointerException names the first missing id.
 */
package com.developer.digital_parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.developer.digital_parking.R;
import com.developer.digital_parking.util.MyEditText;
import com.google.android.gms.ads.AdView;

/**
 * The class is final and all its fields are final and set once in the constructor, so the views
 * held never change after bind returns.
 */
public final class ActivityMonthlyPassBinding implements ViewBinding {
    /**
     * Root of the inflated tree as a LinearLayout; getRoot returns it and mRelativeLayoutTop holds
     * the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.adView like the other children; the binding only holds the reference and does
     * nothing else with the view.
     */
    @NonNull
    public final AdView adView;

    @NonNull
    public final Button btnAddCompany;

    @NonNull
    public final Button btnCustom;

    @NonNull
    public final Button btnGenerateQR;

    @NonNull
    public final Button btnOneDay;

    @NonNull
    public final Button btnSevenDay;

    @NonNull
    public final Button btnSubmitIn;

    @NonNull
    public final Button btnThirtyDay;

    @NonNull
    public final ImageView cashSelected;

    @NonNull
    public final MyEditText etCompanyName;

    /**
     * llCash and llUpi are typed as Button, so the views under ll_cash and ll_upi must be Buttons;
     * a different view type under those ids fails with a ClassCastException when bind assigns it.
     */
    @NonNull
    public final Button llCash;

    @NonNull
    public final Button llUpi;

    @NonNull
    public final Button mButtonMonthlyPass;

    @NonNull
    public final MyEditText mEditTextAmt;

    @NonNull
    public final MyEditText mEditTextMobile;

    @NonNull
    public final MyEditText mEditTextName;

    @NonNull
    public final MyEditText mEditTextVehNum;

    @NonNull
    public final AppCompatImageView mImgFromDt;

    @NonNull
    public final AppCompatImageView mImgToDt;

    /**
     * Not found by id: bind stores the root here, cast to LinearLayout, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout mRelativeLayoutTop;

    /**
     * Holds the binding made by ToolbarNewBinding.bind from the view under R.id.my_toolbar, not
     * that view itself.
     */
    @NonNull
    public final ToolbarNewBinding myToolbar;

    @NonNull
    public final TextView passAmountLabel;

    @NonNull
    public final RadioButton passFree;

    /**
     * passKind, passFree and passPaid are three separate fields, each looked up from the root;
     * bind does not check that the two radio buttons are children of this group.
     */
    @NonNull
    public final RadioGroup passKind;

    @NonNull
    public final RadioButton passPaid;

    /**
     * passRate, spinner and sprCompany are all Spinners located by their own ids; bind gives none
     * of them any items.
     */
    @NonNull
    public final Spinner passRate;

    @NonNull
    public final TextView passRateHint;

    @NonNull
    public final LinearLayout paymentTypeLayout;

    @NonNull
    public final RecyclerView rvVehicleType;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner sprCompany;

    @NonNull
    public final TextView textViewWelcome;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final ImageView upiSelected;

    /**
     * Private, so instances come only from bind once every lookup has succeeded. The argument
     * order must match the call in bind, since many neighbouring parameters share a type and a
     * swap would still compile.
     */
    private ActivityMonthlyPassBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
                                       @NonNull Button btnAddCompany, @NonNull Button btnCustom, @NonNull Button btnGenerateQR,
                                       @NonNull Button btnOneDay, @NonNull Button btnSevenDay, @NonNull Button btnSubmitIn,
                                       @NonNull Button btnThirtyDay, @NonNull ImageView cashSelected,
                                       @NonNull MyEditText etCompanyName, @NonNull Button llCash, @NonNull Button llUpi,
                                       @NonNull Button mButtonMonthlyPass, @NonNull MyEditText mEditTextAmt,
                                       @NonNull MyEditText mEditTextMobile, @NonNull MyEditText mEditTextName,
                                       @NonNull MyEditText mEditTextVehNum, @NonNull AppCompatImageView mImgFromDt,
                                       @NonNull AppCompatImageView mImgToDt, @NonNull LinearLayout mRelativeLayoutTop,
                                       @NonNull ToolbarNewBinding myToolbar, @NonNull TextView passAmountLabel,
                                       @NonNull RadioButton passFree, @NonNull RadioGroup passKind,
                                       @NonNull RadioButton passPaid, @NonNull Spinner passRate, @NonNull TextView passRateHint,
                                       @NonNull LinearLayout paymentTypeLayout, @NonNull RecyclerView rvVehicleType,
                                       @NonNull Spinner spinner, @NonNull Spinner sprCompany, @NonNull TextView textViewWelcome,
                                       @NonNull TextView tvCash, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
                                       @NonNull ImageView upiSelected) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnAddCompany = btnAddCompany;
        this.btnCustom = btnCustom;
        this.btnGenerateQR = btnGenerateQR;
        this.btnOneDay = btnOneDay;
        this.btnSevenDay = btnSevenDay;
        this.btnSubmitIn = btnSubmitIn;
        this.btnThirtyDay = btnThirtyDay;
        this.cashSelected = cashSelected;
        this.etCompanyName = etCompanyName;
        this.llCash = llCash;
        this.llUpi = llUpi;
        this.mButtonMonthlyPass = mButtonMonthlyPass;
        this.mEditTextAmt = mEditTextAmt;
        this.mEditTextMobile = mEditTextMobile;
        this.mEditTextName = mEditTextName;
        this.mEditTextVehNum = mEditTextVehNum;
        this.mImgFromDt = mImgFromDt;
        this.mImgToDt = mImgToDt;
        this.mRelativeLayoutTop = mRelativeLayoutTop;
        this.myToolbar = myToolbar;
        this.passAmountLabel = passAmountLabel;
        this.passFree = passFree;
        this.passKind = passKind;
        this.passPaid = passPaid;
        this.passRate = passRate;
        this.passRateHint = passRateHint;
        this.paymentTypeLayout = paymentTypeLayout;
        this.rvVehicleType = rvVehicleType;
        this.spinner = spinner;
        this.sprCompany = sprCompany;
        this.textViewWelcome = textViewWelcome;
        this.tvCash = tvCash;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.upiSelected = upiSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, the view a caller adds to the screen or to a parent when
        // inflate was not told to attach it.
        return rootView;
    }

    @NonNull
    public static ActivityMonthlyPassBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached and without layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthlyPassBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params and always with attachToRoot false, so
        // the one attach happens on the next line when asked. If attachToParent is true, the
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_monthly_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so a layout missing any required id fails here
        // as well.
        return bind(root);
    }

    @NonNull
    public static ActivityMonthlyPassBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked top to bottom and only the first missing one is kept in id; with
            // both adView and spinner absent, the error names adView alone.
            id = R.id.adView;
            // findChildViewById searches the root's children and their descendants, so the match
            // comes from inside the tree, not from the root itself.
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.btn_add_company;
            Button btnAddCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCompany == null) {
                break missingId;
            }

            id = R.id.btn_custom;
            Button btnCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnCustom == null) {
                break missingId;
            }

            id = R.id.btnGenerateQR;
            Button btnGenerateQR = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateQR == null) {
                break missingId;
            }

            id = R.id.btn_one_day;
            Button btnOneDay = ViewBindings.findChildViewById(rootView, id);
            if (btnOneDay == null) {
                break missingId;
            }

            id = R.id.btn_seven_day;
            Button btnSevenDay = ViewBindings.findChildViewById(rootView, id);
            if (btnSevenDay == null) {
                break missingId;
            }

            id = R.id.btn_submit_in;
            Button btnSubmitIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitIn == null) {
                break missingId;
            }

            id = R.id.btn_thirty_day;
            Button btnThirtyDay = ViewBindings.findChildViewById(rootView, id);
            if (btnThirtyDay == null) {
                break missingId;
            }

            id = R.id.cash_selected;
            ImageView cashSelected = ViewBindings.findChildViewById(rootView, id);
            if (cashSelected == null) {
                break missingId;
            }

            id = R.id.et_company_name;
            MyEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.ll_cash;
            Button llCash = ViewBindings.findChildViewById(rootView, id);
            if (llCash == null) {
                break missingId;
            }

            id = R.id.ll_upi;
            Button llUpi = ViewBindings.findChildViewById(rootView, id);
            if (llUpi == null) {
                break missingId;
            }

            id = R.id.mButtonMonthlyPass;
            Button mButtonMonthlyPass = ViewBindings.findChildViewById(rootView, id);
            if (mButtonMonthlyPass == null) {
                break missingId;
            }

            id = R.id.mEditTextAmt;
            MyEditText mEditTextAmt = ViewBindings.findChildViewById(rootView, id);
            if (mEditTextAmt == null) {
                break missingId;
            }

            id = R.id.mEditTextMobile;
            MyEditText mEditTextMobile = ViewBindings.findChildViewById(rootView, id);
            if (mEditTextMobile == null) {
                break missingId;
            }

            id = R.id.mEditTextName;
            MyEditText mEditTextName = ViewBindings.findChildViewById(rootView, id);
            if (mEditTextName == null) {
                break missingId;
            }

            id = R.id.mEditTextVehNum;
            MyEditText mEditTextVehNum = ViewBindings.findChildViewById(rootView, id);
            if (mEditTextVehNum == null) {
                break missingId;
            }

            id = R.id.mImgFromDt;
            AppCompatImageView mImgFromDt = ViewBindings.findChildViewById(rootView, id);
            if (mImgFromDt == null) {
                break missingId;
            }

            id = R.id.mImgToDt;
            AppCompatImageView mImgToDt = ViewBindings.findChildViewById(rootView, id);
            if (mImgToDt == null) {
                break missingId;
            }

            // Sits among the lookups but needs none: the root is cast to LinearLayout, and a root
            // of another type fails with a ClassCastException rather than the missing-view error.
            LinearLayout mRelativeLayoutTop = (LinearLayout) rootView;

            id = R.id.my_toolbar;
            // Fetched as a plain View because it is handed to ToolbarNewBinding.bind rather than
            // stored directly.
            View myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }
            // Runs only after the null check above, so ToolbarNewBinding.bind never receives a
            // null view; anything it throws propagates out of this bind too.
            ToolbarNewBinding binding_myToolbar = ToolbarNewBinding.bind(myToolbar);

            id = R.id.pass_amount_label;
            TextView passAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (passAmountLabel == null) {
                break missingId;
            }

            id = R.id.pass_free;
            RadioButton passFree = ViewBindings.findChildViewById(rootView, id);
            if (passFree == null) {
                break missingId;
            }

            id = R.id.pass_kind;
            RadioGroup passKind = ViewBindings.findChildViewById(rootView, id);
            if (passKind == null) {
                break missingId;
            }

            id = R.id.pass_paid;
            RadioButton passPaid = ViewBindings.findChildViewById(rootView, id);
            if (passPaid == null) {
                break missingId;
            }

            id = R.id.pass_rate;
            Spinner passRate = ViewBindings.findChildViewById(rootView, id);
            if (passRate == null) {
                break missingId;
            }

            id = R.id.pass_rate_hint;
            TextView passRateHint = ViewBindings.findChildViewById(rootView, id);
            if (passRateHint == null) {
                break missingId;
            }

            id = R.id.payment_type_layout;
            // A LinearLayout found by id among the descendants, so it is a different object from
            // the root LinearLayout held in mRelativeLayoutTop.
            LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeLayout == null) {
                break missingId;
            }

            id = R.id.rv_vehicle_type;
            // The RecyclerView is only located here; its adapter and layout manager are not set in
            // this class.
            RecyclerView rvVehicleType = ViewBindings.findChildViewById(rootView, id);
            if (rvVehicleType == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spr_company;
            Spinner sprCompany = ViewBindings.findChildViewById(rootView, id);
            if (sprCompany == null) {
                break missingId;
            }

            id = R.id.textViewWelcome;
            TextView textViewWelcome = ViewBindings.findChildViewById(rootView, id);
            if (textViewWelcome == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.upi_selected;
            ImageView upiSelected = ViewBindings.findChildViewById(rootView, id);
            if (upiSelected == null) {
                break missingId;
            }

            // Every local has passed its null check by this point, so each @NonNull field is
            // filled; the root is cast again for the rootView argument.
            return new ActivityMonthlyPassBinding((LinearLayout) rootView, adView, btnAddCompany,
                    btnCustom, btnGenerateQR, btnOneDay, btnSevenDay, btnSubmitIn, btnThirtyDay,
                    cashSelected, etCompanyName, llCash, llUpi, mButtonMonthlyPass, mEditTextAmt,
                    mEditTextMobile, mEditTextName, mEditTextVehNum, mImgFromDt, mImgToDt,
                    mRelativeLayoutTop, binding_myToolbar, passAmountLabel, passFree, passKind,
                    passPaid, passRate, passRateHint, paymentTypeLayout, rvVehicleType, spinner,
                    sprCompany, textViewWelcome, tvCash, tvEndDate, tvStartDate, upiSelected);
        }
        // Reached only through a break, with id holding the first missing view; getResourceName
        // turns it into a name such as com.developer.digital_parking:id/adView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
