/*
 * Lets an operator find a parked vehicle by vehicle number or serial number and pass it on to the
 * check-out screen. Typed text has spaces removed and, after a 500 ms pause, goes to a suggestion
 * endpoint that fills the dropdown. A submit tap, the keyboard search action, a history row tap or
 * setSerialNumber all lead to searchVehicle, which posts a JSON request to
 * NewVehicleOutSearchService. On success the found vehicle is copied into a VehicleHistoryBean and
 * VehicleOutActivityNew is started for a result; an OK result clears the search box. A separate
 * dialog path prices a stay with OutChargesCalculate and posts the check-out through
 * NewVehicleOutInfoService, printing a slip when the print button started it.
 */
package com.developer.digital_parking.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.digital_parking.R;
import com.developer.digital_parking.ScannerActivity;
import com.developer.digital_parking.aemprinter.PrinterPrintUtil;
import com.developer.digital_parking.model.BaseResponse;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.model.VehicleOutSearchModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.RestAdapter;
import com.developer.digital_parking.transaction.apis.NewVehicleOutInfoService;
import com.developer.digital_parking.transaction.apis.NewVehicleOutSearchService;
import com.developer.digital_parking.transaction.apis.VehicleHistryService;
import com.developer.digital_parking.ui.adapter.OutDropVehicleHistoryAdapter;
import com.developer.digital_parking.util.AdManager;
import com.developer.digital_parking.util.ConnectivityChangeReceiver;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.NumberKeyboard;
import com.developer.digital_parking.util.OutChargesCalculate;
import com.developer.digital_parking.util.PrefManager;
import com.developer.digital_parking.util.ShowMessage;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The two listener interfaces have callbacks with the same names; they are told apart by parameter
 * type, VehicleOutSearchModel for the lookup and BaseResponse for the check-out post.
 */
public class FragmentVehicleOut extends Fragment implements NewVehicleOutSearchService.OnVehicleOutInfoServiceListener, NewVehicleOutInfoService.OnVehicleOutInfoServiceListener{

    View view;
    public VehicleInOutActivity activity;
    AutoCompleteTextView etSearch;
    /**
     * Static and read directly by VehicleHistorySearchCallback. initParam reassigns it on every
     * onCreateView, so it always refers to the list view of the most recently created instance.
     */
    public static RecyclerView rvHist;



    private RadioGroup rgSearchBy;
    LinearLayout mRelativeLayout;
    Button mButtonVehicleOut,buttonVehicleOutScanQr;

    private Dialog dialogOutDetails;
    private VehicleHistryService mVehicleHistryService;
    private NewVehicleOutInfoService vehicleOutInfoService;
    /**
     * Snapshot taken when the print button is pressed and handed to the slip printer once the
     * check-out post succeeds.
     */
    private String outTime="",total="",priceRatio="";
    /**
     * Decides whether onVehicleOutInfoServiceSuccess prints a slip. The print button sets it to
     * true and the plain submit button sets it to false.
     */
    private boolean isPrint=false;

    NewVehicleOutSearchService mSearchApiController;
    OutDropVehicleHistoryAdapter mVehicleHistoryAdapter;
    /**
     * Record shown in the charge dialog; the success callback reads it again to build the printed
     * slip.
     */
    private VehicleHistryModel.ResponseBean.VehicleHistoryBean selectedData;
    /**
     * Backs mVehicleHistoryAdapter. VehicleHistorySearchCallback also clears and refills it, so
     * callers must call notifyDataSetChanged after changing it.
     */
    List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> list = new ArrayList<>();
    String ctAmt = "0";
    /**
     * Cleared and refilled in place, then wrapped in a new ArrayAdapter each time the dropdown is
     * rebuilt.
     */
    List<String> suggestions = new ArrayList<>();
    Handler searchHandler = new Handler();
    /**
     * Reads the box text when it runs, not when it was posted, so only the text present after the
     * last keystroke is queried.
     */
    Runnable searchRunnable = () -> getSuggestions(etSearch.getText().toString());
    /**
     * Most recent suggestion request, kept so that a newer query or the teardown of the view can
     * cancel it.
     */
    Call<SearchSuggestionModel> call;
    ArrayAdapter<String> searchAdapter;
    private Button submit;

    /**
     * Together with a STAFF vehicle type, this gives the printed slip staff treatment; it is reset
     * to false after each successful check-out.
     */
    boolean isStaff = false;

    /**
     * Switches to serial-number search and simulates a submit tap. Checking the radio button first
     * fires the listener that clears the box, so the code must be set afterwards. submit is
     * assigned in onViewCreated, so this needs that method to have run.
     */
    public void setSerialNumber(String code) {
        rgSearchBy.check(R.id.rb_serial_number);
        etSearch.setText(code);
        submit.performClick();
    }

    public FragmentVehicleOut() {

    }

    /**
     * Request code matched in onActivityResult to recognise a return from VehicleOutActivityNew.
     */
    private int REQUEST_VEHICLE_OUT=200;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires VehicleInOutActivity as host; any other host throws ClassCastException
        // here.
        activity = (VehicleInOutActivity) getActivity();
        view = inflater.inflate(R.layout.fragment_fragment_vehicle_out, container, false);

        // Must follow the inflate, because initParam looks up every widget in view.
        initParam();
        vehicleOutInfoService= new NewVehicleOutInfoService(this);

        mVehicleHistoryAdapter = new OutDropVehicleHistoryAdapter(list, activity, new OutDropVehicleHistoryAdapter.GetButtonClickListener() {
            @Override
            public void onReceiptClickListener(View view, int position, List<VehicleHistryModel.ResponseBean.VehicleHistoryBean> mlist) {
                // The row's vehicle number is searched under whichever search mode is checked at
                // that moment, because searchVehicle reads the radio group.
                searchVehicle(mlist.get(position).getVehicle_number());
            }
        });
        // The number keyboard is part of the host activity's layout, not this fragment's view, so
        // it is looked up through getActivity.
        NumberKeyboard number_keyboard = (NumberKeyboard) getActivity().findViewById(R.id.number_keyboard);
        rvHist.setAdapter(mVehicleHistoryAdapter);

        rgSearchBy.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing mode always clears the box. Serial mode also hides the custom keyboard,
            // switches to numeric input and empties the dropdown.
            etSearch.setText("");
            if (rgSearchBy.getCheckedRadioButtonId() == R.id.rb_serial_number) {
                number_keyboard.setVisibility(View.GONE);
                etSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                suggestions.clear();
                etSearch.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
            } else {
                etSearch.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//upper case input
            }
        });

        return view;
    }

    private void searchVehicleNew(String vn) {
        searchVehicle(vn);
    }

    /**
     * Runs on the main thread from the debounce handler. Any earlier request is cancelled first,
     * so a late reply for old text cannot overwrite newer suggestions. Empty text stops there.
     * Serial-number mode only clears the dropdown, because the lookup below searches by vehicle
     * number.
     */
    private void getSuggestions(String query) {
        if (call != null) call.cancel();
        if (query.isEmpty()) return;
        if (rgSearchBy.getCheckedRadioButtonId() == R.id.rb_serial_number) {
            suggestions.clear();
            etSearch.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
            return;
        }
        Map<String, String> map = new LinkedHashMap<>();
        JSONObject json = new JSONObject();
        try {
            // The logged-in user's vendor and staff ids scope the lookup. A JSON error is only
            // printed, and the request still goes out with whatever fields were set.
            json.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            json.put("staff_id", PrefManager.getUser().getStaff_id());
            json.put("vehicle_number", query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole JSON object travels as one string under the form field named request.
        map.put("request", json.toString());
        call = RestAdapter.getAdapter().vehicleInSearchSuggestion(map);
        call.enqueue(new Callback<SearchSuggestionModel>() {
            @Override
            public void onResponse(Call<SearchSuggestionModel> call, retrofit2.Response<SearchSuggestionModel> response) {
                Log.e("TAG", "response : " + response.body());
                suggestions.clear();
                // A null body, response or list leaves suggestions empty, so an empty dropdown is
                // shown.
                if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getVehicle_history() != null) {
                    for (SearchSuggestionModel.Response.VehicleHistory history : response.body().getResponse().getVehicle_history()) {
                        // Blank numbers and repeats are skipped, so each plate is listed once in
                        // server order. For example, AB12, AB12, AB13 gives two entries.
                        if (!TextUtils.isEmpty(history.getVehicle_number()) && !suggestions.contains(history.getVehicle_number())) {
                            suggestions.add(history.vehicle_number);
                        }
                    }
                }
                Log.e("SUGGESTIONS", suggestions.toString());
                // requireContext throws if this reply arrives after the fragment has been detached
                // from its context.
                etSearch.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
                etSearch.showDropDown();
            }

            @Override
            public void onFailure(Call<SearchSuggestionModel> call, Throwable t) {
                Log.e("TAG", "response failed : " + t.getMessage());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard search action empties the shown list before searching. Returning true
        // consumes the action so the keyboard does not handle it further.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                list.clear();
                mVehicleHistoryAdapter.notifyDataSetChanged();
                String vn = etSearch.getText().toString();
                if (TextUtils.isEmpty(vn)) {
                    rvHist.setVisibility(View.GONE);
                } else {
                    searchVehicleNew(vn);
                }

                return true;
            }
            return false;
        });
        submit = view.findViewById(R.id.btn_submit);
        // Same empty check as the search action, but the current list is not cleared before a
        // search.
        submit.setOnClickListener(view1 -> {
            String vn = etSearch.getText().toString();
            if (TextUtils.isEmpty(vn)) {
                rvHist.setVisibility(View.GONE);
            } else {
                searchVehicleNew(vn);
            }
        });
        searchAdapter = new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, suggestions);
        etSearch.setAdapter(searchAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // debounce the suggestion lookup
                searchHandler.removeCallbacks(searchRunnable);
                // Posts the lookup 500 ms after the latest change. For example, three characters
                // typed 200 ms apart give a single lookup, 500 ms after the third.
                searchHandler.postDelayed(searchRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button buttonScanQR = view.findViewById(R.id.btnVehcleInQR);
        // Starts the scanner from the host activity with a plain startActivity, not for a result.
        buttonScanQR.setOnClickListener(view1 -> {
            Intent intent = new Intent(activity, ScannerActivity.class);
            activity.startActivity(intent);
        });
        AdView mAdView = view.findViewById(R.id.adView);
        AdManager.loadAdd(mAdView);
        if (getActivity()!=null) {
            NumberKeyboard number_keyboard = (NumberKeyboard) getActivity().findViewById(R.id.number_keyboard);
            // Binds the host's custom keyboard to the search box so its key presses type into it.
            number_keyboard.setEdittext(etSearch);
        }
    }

    /**
     * Needs view to be inflated. It also creates the search service with this fragment as the
     * listener for its replies.
     */
    public void initParam(){
        mSearchApiController = new NewVehicleOutSearchService(this);
        rvHist = (RecyclerView) view.findViewById(R.id.rvHist);
        rgSearchBy=(RadioGroup)view.findViewById(R.id.rg_search_by);
        mButtonVehicleOut=(Button)view.findViewById(R.id.buttonVehicleOut);
        buttonVehicleOutScanQr=(Button)view.findViewById(R.id.buttonVehicleOutScanQr);

        etSearch=(AutoCompleteTextView)view.findViewById(R.id.etSearch);
        mRelativeLayout=(LinearLayout)view.findViewById(R.id.topMainRelative);
        // setFilters replaces any filters set in XML, such as a maximum length, with just the
        // space filter.
        etSearch.setFilters(new InputFilter[] { spaceFilter });

        rvHist.setLayoutManager(new LinearLayoutManager(activity));

        buttonVehicleOutScanQr.setOnClickListener(view1 -> activity.startActivity(new Intent(activity, ScannerActivity.class)));


    }


    @Override
    public void onDestroyView() {
        // Stops a pending debounced lookup and any in-flight request so that neither touches the
        // destroyed view.
        searchHandler.removeCallbacks(searchRunnable);
        if (call != null) call.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getProfile with the host activity every time the fragment resumes, including after
        // returning from the check-out or scanner screens.
        MyApplication.getInstance().getProfile(activity);
    }

    // rejects typed spaces
    InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Spaces in the inserted text are dropped; returning null keeps the source
            // unchanged.
            String text = source.subSequence(start, end).toString();
            // For example, pasting AB 12 inserts AB12, and typing a single space inserts nothing.
            if(text.contains(" ")){
                return text.replace(" ", "");
            }
            return null;
        }
    };


    private void searchVehicle(String vn) {
        // An empty value only shows a toast, and no request is sent.
        if(TextUtils.isEmpty(vn)){
            Toast.makeText(activity, "Please enter vehicle number", Toast.LENGTH_SHORT).show();
        } else{

            JSONObject json = new JSONObject();
            try {
                json.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                json.put("staff_id", PrefManager.getUser().getStaff_id());
                // The checked radio button picks the JSON key: vehicle_number in vehicle-number
                // mode and serial_number in any other state.
                if (rgSearchBy.getCheckedRadioButtonId() == R.id.rb_vehicle_number) {
                    json.put("vehicle_number", vn);
                } else {
                    json.put("serial_number", vn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("request", json.toString());
            // The reply arrives through onVehicleOutInfoServiceSuccess(VehicleOutSearchModel) or
            // onVehicleOutInfoServiceFailure(VehicleOutSearchModel).
            mSearchApiController.getVehicleInfo(map);
            mSearchApiController.showLoadingDialog(activity, false);
        }
    }


    /**
     * Fetches the vendor's vehicle history into list and refreshes the adapter on success. Every
     * outcome dismisses the loading dialog. The list view is hidden right after the request is
     * sent, whatever the result.
     */
    public void loadVehicleHistory() {
        JSONObject json = new JSONObject();
        try {
            json.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
            json.put("staff_id", PrefManager.getUser().getStaff_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("request", json.toString());
        // The field is assigned before the request is sent, so the callbacks can reach the service
        // to dismiss its dialog.
        mVehicleHistryService = new VehicleHistryService(new VehicleHistryService.OnVehicleHistryServiceListener() {
            @Override
            public void onVehicleHistryServiceSuccess(VehicleHistryModel result) {
                mVehicleHistryService.dismissLoadingDialog();
                list.clear();
                list.addAll(result.getResponse().getVehicle_history());
                mVehicleHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onVehicleHistryServiceFailure(VehicleHistryModel result) {
                mVehicleHistryService.dismissLoadingDialog();
            }

            @Override
            public void onVehicleHistryServiceException(String error) {
                mVehicleHistryService.dismissLoadingDialog();
            }

        });
        mVehicleHistryService.vehicleHistory(map);
        mVehicleHistryService.showLoadingDialog(activity, false);
        rvHist.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void onVehicleOutInfoServiceSuccess(VehicleOutSearchModel responseBean) {
        // Copies the lookup result field by field into the bean that VehicleOutActivityNew
        // receives as the data extra. mobile_number becomes the customer details, and
        // previous_paid becomes the advance amount.
        VehicleOutSearchModel.ResponseData.VehicleDetails response = responseBean.response.vehicle_detail;

        VehicleHistryModel.ResponseBean.VehicleHistoryBean vhd = new VehicleHistryModel.ResponseBean.VehicleHistoryBean();
        vhd.setParking_type(response.parking_type);
        vhd.setId(response.booking_id);
        vhd.setVehicle_status(response.vehicle_status);
        VehicleHistryModel.ResponseBean.VehicleHistoryBean.CustomerDetailsBean vhdcd = new VehicleHistryModel.ResponseBean.VehicleHistoryBean.CustomerDetailsBean(response.mobile_number);
        vhd.setCustomer_details(vhdcd);
        vhd.setVehicle_number(response.vehicle_number);
        vhd.setVehicle_type(response.vehicle_type);
        vhd.setVehicle_image(response.vehicle_image);
        vhd.setVehicle_in_date_time(response.vehicle_in_date_time);
        vhd.setVehicle_out_date_time(response.vehicle_out_date_time);
        vhd.setVehicle_in_diff(response.vehicle_in_diff);
        vhd.setTime_in_days(response.time_in_days);
        vhd.setTime_in_hours(response.time_in_hours);
        vhd.setTime_in_minutes(response.time_in_minutes);
        vhd.setAdvance_amount(response.previous_paid);
        vhd.setDue_parking_price(response.due_parking_price);
        vhd.setTotal_parking_price(response.total_parking_price);


        Intent intent = new Intent(requireActivity(), VehicleOutActivityNew.class);
        intent.putExtra("data", vhd);
        // Started through the fragment rather than the activity, so the result is delivered to
        // this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_VEHICLE_OUT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from that screen clears the box; any other result keeps the typed text
        // for another try.
        if (resultCode==Activity.RESULT_OK && requestCode==REQUEST_VEHICLE_OUT){
           etSearch.setText("");
        }
    }

    @Override
    public void onVehicleOutInfoServiceFailure(VehicleOutSearchModel responseBean) {
        // The server's message is shown as a red snackbar on the top layout.
        ShowMessage.showSnackMessage(Color.RED,mRelativeLayout,responseBean.response.message);
    }


    /**
     * Builds a full-screen charge dialog for one record. Total time and amounts come from
     * OutChargesCalculate. Both buttons post the same check-out request and differ only in whether
     * a slip is printed after success.
     */
    private void openOutDialog(VehicleHistryModel.ResponseBean.VehicleHistoryBean data) {
        selectedData = data;
        dialogOutDetails= ApiUrls.fullScreenDialog(R.layout.parkout_calc,activity);

        TextView tvTitle=(TextView)(dialogOutDetails.findViewById(R.id.tvTitle));
        TextView tvParkingType=(TextView)(dialogOutDetails.findViewById(R.id.tvParkingType));
        TextView tvInTime=(TextView)(dialogOutDetails.findViewById(R.id.tvInTime));
        TextView tvTotalTime=(TextView)(dialogOutDetails.findViewById(R.id.tvTotalTime));
        TextView tvAdvanceAmt=(TextView)(dialogOutDetails.findViewById(R.id.tvAdvanceAmt));
        TextView tvDueAmount=(TextView)(dialogOutDetails.findViewById(R.id.tvDueAmount));
        TextView tvTotalAmt=(TextView)(dialogOutDetails.findViewById(R.id.tvTotalAmt));
        Button buttonSubmit=(Button) (dialogOutDetails.findViewById(R.id.buttonSubmit));
        Button btPrintNOut=(Button) (dialogOutDetails.findViewById(R.id.btPrintNOut));
        ImageView ivClose=(ImageView) (dialogOutDetails.findViewById(R.id.ivClose));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogOutDetails.dismiss();
            }
        });

        final  OutChargesCalculate outChargesCalculate=new OutChargesCalculate(data);
        tvTitle.setText(data.getVehicle_number());
        tvParkingType.setText(data.getQr_type());
        tvInTime.setText("In Time:\t\t"+data.getVehicle_in_date_time());
        tvTotalTime.setText("Total Time:\t\t"+outChargesCalculate.totalTime());
        // A STAFF vehicle type shows zero for all three amounts, and both buttons then send an
        // amount of 0.
        if ("STAFF".equals(data.getVehicle_type())) {
            tvAdvanceAmt.setText("Advance Amt:\t\t"+getResources().getString(R.string.currency)+" 0");
            tvDueAmount.setText("Due Amt:\t\t"+getResources().getString(R.string.currency)+" 0");
            tvTotalAmt.setText("Total Amt:\t\t"+getResources().getString(R.string.currency)+" 0");
        }else {
            tvAdvanceAmt.setText("Advance Amt:\t\t"+getResources().getString(R.string.currency)+outChargesCalculate.calculateChargeBean.getAdAmt());
            tvDueAmount.setText("Due Amt:\t\t"+getResources().getString(R.string.currency)+outChargesCalculate.calculateChargeBean.getDueAmt());
            tvTotalAmt.setText("Total Amt:\t\t"+getResources().getString(R.string.currency)+outChargesCalculate.calculateChargeBean.getTotalAmt());
        }

        btPrintNOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked first, then the printer service must exist before
                // anything is posted.
                if (!ConnectivityChangeReceiver.isConnected(getContext())) {
                    Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyApplication.mBluetoothService==null) {
                    Toast.makeText(activity, "Please select printer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyApplication.mBluetoothService==null) {
                    Toast.makeText(activity, "Please setup printer first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Slip values are captured now, before the request, so the printed out time is the
                // moment of the press.
                isPrint=true;
                outTime=""+ApiUrls.getCurrentTime();
                total=""+outChargesCalculate.calculateChargeBean.getTotalAmt();
                priceRatio=""+outChargesCalculate.calculateChargeBean.getPriceRatio();

                Map<String, String> map = new LinkedHashMap<>();
                JSONObject json = new JSONObject();
                try {
                    json.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                    json.put("staff_id", PrefManager.getUser().getStaff_id());
                    json.put("vehicle_number", data.getVehicle_number());
                    if(data.getCustomer_details()!=null) {
                        json.put("mobile_number", data.getCustomer_details().getMobile_number());
                    }
                    json.put("vehicle_type", data.getVehicle_type());
                    // Constant values are sent: vehicle_type_code 1, an empty remark and
                    // parking_type 0.
                    json.put("vehicle_type_code","1");
                    json.put("remark", "");
                    json.put("parking_type", "0");
                    // Sent from getCurrentTimeMils, while the slip uses the getCurrentTime value
                    // captured above.
                    json.put("vehicle_out_time", ""+ApiUrls.getCurrentTimeMils());
                    if ("STAFF".equals(data.getVehicle_type())){
                        json.put("amount", "0");
                    }else {
                        // Non-staff vehicles send the due amount, whereas the slip receives the
                        // total amount.
                        json.put("amount", ""+outChargesCalculate.calculateChargeBean.getDueAmt());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("request", json.toString());
                vehicleOutInfoService.getVehicleInfo(map);
                vehicleOutInfoService.showLoadingDialog(activity, false);
            }
        });

        buttonSubmit.setOnClickListener(v -> {
            if (!ConnectivityChangeReceiver.isConnected(getContext())) {
                Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                return;
            }
            // Clears an earlier print flag, so a plain submit never prints.
            isPrint=false;
            Map<String, String> map = new LinkedHashMap<>();
            JSONObject json = new JSONObject();
            try {
                json.put("vendor_id", PrefManager.getUser().getVendor_details().getId());
                json.put("staff_id", PrefManager.getUser().getStaff_id());
                json.put("vehicle_number", data.getVehicle_number());
                if(data.getCustomer_details()!=null){
                    json.put("mobile_number", data.getCustomer_details().getMobile_number());
                }
                json.put("vehicle_type", data.getVehicle_type());
                json.put("vehicle_type_code","1");
                json.put("remark", "");
                json.put("parking_type", "0");
                json.put("vehicle_out_time", ""+ApiUrls.getCurrentTimeMils());
                if ("STAFF".equals(data.getVehicle_type())){
                    json.put("amount", "0");
                }else {
                    json.put("amount", ""+outChargesCalculate.calculateChargeBean.getDueAmt());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("request", json.toString());
            vehicleOutInfoService.getVehicleInfo(map);
            vehicleOutInfoService.showLoadingDialog(activity, false);
        });

    }

    @Override
    public void onVehicleOutInfoServiceSuccess(BaseResponse result) {
        // Prints only when the print button started this request, using the values captured then.
        // The slip gets staff treatment if isStaff is set or the record's type is STAFF.
        if (isPrint) {
            PrinterPrintUtil.printVehicleOutSlip(activity, null, null, selectedData, outTime, total, priceRatio, "Out", isStaff || "STAFF".equals(selectedData.getVehicle_type()));
        }
        Toast.makeText(activity, ""+result.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        // Clearing the box also triggers the debounced lookup through the text watcher; for empty
        // text it just cancels any request and returns.
        etSearch.setText("");
        // Closes the charge dialog and resets the staff flag for the next vehicle.
        if (dialogOutDetails != null) dialogOutDetails.dismiss();
        isStaff = false;
    }

    @Override
    public void onVehicleOutInfoServiceFailure(BaseResponse result){
        Toast.makeText(activity, ""+result.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVehicleOutInfoServiceException(String result) {
        Toast.makeText(activity, ""+result, Toast.LENGTH_SHORT).show();
    }


    /**
     * Minimal shape of the suggestion reply, response.vehicle_history[].vehicle_number. The
     * response converter fills the fields by name, so the field names must match the server's
     * keys.
     */
    public static class SearchSuggestionModel {
        Response response;

        public Response getResponse() {
            return response;
        }

        static class Response {
            ArrayList<VehicleHistory> vehicle_history;

            public ArrayList<VehicleHistory> getVehicle_history() {
                return vehicle_history;
            }

            static class VehicleHistory {
                String vehicle_number;

                public String getVehicle_number() {
                    return vehicle_number;
                }
            }
        }
    }
}
