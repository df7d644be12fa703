/*
 * Runs the checkout step for a parked vehicle. It fills a dialog from the given VehicleOutModel,
 * works out the amount still due as the total fare minus the advance, and lets the operator mark
 * the exit as staff, cancel, submit, or print and submit. Both submit buttons send the same form
 * map through VehicleOutDoneService, and this dialog is that service's listener, so the reply
 * arrives in one of the callbacks below. On success the matching local entry is removed, and
 * unless plain Submit was pressed, a receipt goes to the POS printer and then to the Bluetooth
 * printer. The success, failure and exception callbacks each call dismiss() as their last step,
 * and dismissing notifies the caller's OnDialogDismissListener.
 */
package com.developer.digital_parking.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormerix.services.ServiceManager;
import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.model.VehicleOutModel;
import com.developer.digital_parking.transaction.apis.VehicleOutDoneService;
import com.developer.digital_parking.ui.printer.PosPrinter;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.SystemKeyboard;
import com.google.gson.Gson;
import com.hoin.btsdk.BluetoothService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONArray;

/**
 * The dialog is also the listener handed to VehicleOutDoneService in initComponents. Values set by
 * the button handlers (staffStatus, isClickOnButtonSubmit and the model's toPay) are read later,
 * when the reply arrives.
 */
public class VehicleOutDialog extends Dialog implements VehicleOutDoneService.OnVehicleOutDoneServiceListener {
  
    /**
     * Used for Config lookups, the network check, toasts and printer initialisation.
     */
    private Context mContext;
    /**
     * Coordinates passed in by the caller and sent unchanged as the lat and lng form values.
     */
    private double mLat, mLong;
    /**
     * Set by Submit once its request goes out, and read in the success callback to decide whether
     * receipts are printed.
     */
    boolean isClickOnButtonSubmit = false;
    LinearLayout mButtonCancel,mButtonPrintAndSubmit,mButtonSubmit;
    TextView mTextViewVehNum, mTextViewInTime, mTextViewOutTime, mTextViewTotalFare, mTextViewAdvAmt;
    private EditText mEditTextViewColledtAmt;
    /**
     * Carries every value shown, sent and printed. Its toPay is overwritten in onCreate, and again
     * by Print & Submit before the receipt reads it.
     */
    VehicleOutModel vehicleOutModel;
    VehicleOutDoneService vehicleOutDoneService;
    /**
     * Rebuilt from scratch for each POS receipt.
     */
    private JSONArray jsonPostToPrint;
    private RelativeLayout mRelativeLayout;
    /**
     * May be null; the dismiss listener checks for that before calling it.
     */
    private OnDialogDismissListener onDialogDismissListener;
    private CheckBox mCheckBoxStaff;
    /**
     * Mirrors the staff checkbox. It is sent as the text "true" or "false", and it switches the
     * printed amounts to NA.
     */
    boolean staffStatus = false;
    /**
     * Used only in the success callback, and only after isBTopen() reports true.
     */
    private BluetoothService mBluetoothService;

    /**
     * Stores references only. Views are not looked up until onCreate, so nothing here touches the
     * layout.
     */
    public VehicleOutDialog(double lat, double lng, Context context, VehicleOutModel vehicleOutModel, BluetoothService mBluetoothService, OnDialogDismissListener onDialogDismissListener) {
        super(context);
        mLat = lat;
        mLong = lng;
        mContext = context;
        this.vehicleOutModel = vehicleOutModel;
        this.mBluetoothService = mBluetoothService;
        this.onDialogDismissListener = onDialogDismissListener;
    }

    /**
     * Plain factory that forwards every argument to the constructor unchanged.
     */
    public static VehicleOutDialog newInstance(double lat, double lang, Context context, VehicleOutModel vehicleOutModel, BluetoothService mBluetoothService, final OnDialogDismissListener onDialogDismissListener){
        return new VehicleOutDialog(lat, lang, context, vehicleOutModel, mBluetoothService, onDialogDismissListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_out);
        // Must run after setContentView, because findViewById searches the content view set on the
        // line above. Called earlier, every view field would be null and the setText calls below
        // would throw.
        initComponents();
        mTextViewVehNum.setText(vehicleOutModel.getVehicleNo());
        String inTime =  vehicleOutModel.getInTime();
        // replace removes every ".0" in the string, not only a trailing one. Only the displayed
        // text changes; the model keeps the raw value, which is later sent and printed.
        if(inTime.contains(".0")){
            inTime = inTime.replace(".0", "");
        }
        mTextViewInTime.setText(inTime);
        mTextViewOutTime.setText(vehicleOutModel.getOutTime());
        mTextViewTotalFare.setText(""+vehicleOutModel.getTotalFare().getTotalAmount());
        mTextViewAdvAmt.setText(vehicleOutModel.getAdvAmt());

        // Both values are parsed as doubles, so a missing or non-numeric total or advance throws
        // out of onCreate. Example: total "150" and advance "50" give 100.0, which is shown and
        // stored as "100.0". An advance above the total gives a negative amount.
        final double toPay = (Double.parseDouble(vehicleOutModel.getTotalFare().getTotalAmount())-Double.parseDouble(vehicleOutModel.getAdvAmt()));
        vehicleOutModel.setToPay(""+toPay);
        // The field starts with the computed amount, and the operator may overwrite it before
        // pressing either submit button.
        mEditTextViewColledtAmt.setText(toPay + "");

        // Checking the box forces the collected amount to "0" and locks the field. Unchecking
        // unlocks it and restores the toPay computed above, so any amount typed before checking is
        // lost.
        mCheckBoxStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCheckBoxStaff.isChecked()){
                    mEditTextViewColledtAmt.setText("0");
                    mEditTextViewColledtAmt.setEnabled(false);
                    staffStatus = true;
                }else {
                    mEditTextViewColledtAmt.setEnabled(true);
                    mEditTextViewColledtAmt.setText(toPay+"");
                    staffStatus = false;
                }
            }
        });

        // Cancel sends nothing, but dismissing still fires the dismiss listener registered at the
        // end of onCreate.
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mButtonPrintAndSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection the press does nothing: no request, no message, and
                // the dialog stays open.
                if (NetworkConnection.isNetworkConnected(mContext)) {
                    // LinkedHashMap keeps the keys in the order they are put, so the form fields
                    // reach the service in this order.
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("vendor_id", Config.getVendorID(mContext));
                    map.put("vehicle_number", vehicleOutModel.getVehicleNo());
                    map.put("inTime", vehicleOutModel.getInTime());
                    map.put("outTime", vehicleOutModel.getOutTime());
                    map.put("adv_amt", vehicleOutModel.getAdvAmt());
                    map.put("total_Fare", vehicleOutModel.getTotalFare().getTotalAmount());
                    // The field's text, exactly as typed, becomes both the collectAmount value and
                    // the model's toPay. The receipts print toPay as COLLECT AMT, and it is not
                    // checked to be numeric.
                    map.put("collectAmount", mEditTextViewColledtAmt.getText().toString());
                    vehicleOutModel.setToPay(map.get("collectAmount"));
                    // Concatenation turns the boolean into the text "true" or "false".
                    map.put("staffstatus", ""+staffStatus);
                    map.put("cgst", vehicleOutModel.getTotalFare().getCgst()+"");
                    map.put("sgst", vehicleOutModel.getTotalFare().getSgst()+"");
                    map.put("charges", vehicleOutModel.getTotalFare().getCharges()+"");
                    // Doubles become text through concatenation, for example 12.5 becomes "12.5".
                    map.put("lat", mLat + "");
                    map.put("lng", mLong + "");
                    vehicleOutDoneService.vehicleOutDone(map);
                    // The loading dialog is shown after the request is started. The service
                    // dismisses it after every reply.
                    vehicleOutDoneService.showLoadingDialog(mContext, false);
                }
            }
        });
        // The flag is set only when the request is sent, so a press without network does not
        // disable printing. The keyboard is closed first so it does
        // not stay over the result.
        mButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemKeyboard.closeKeyboard(mRelativeLayout, mContext);
                if (NetworkConnection.isNetworkConnected(mContext)) {
                    isClickOnButtonSubmit = true;
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("vendor_id", Config.getVendorID(mContext));
                    map.put("vehicle_number", vehicleOutModel.getVehicleNo());
                    map.put("inTime", vehicleOutModel.getInTime());
                    map.put("outTime", vehicleOutModel.getOutTime());
                    map.put("adv_amt", vehicleOutModel.getAdvAmt());
                    map.put("total_Fare", vehicleOutModel.getTotalFare().getTotalAmount());
                    // Same map as Print & Submit, except that the model's toPay is not updated
                    // here. That value is only read for printing, which Submit skips.
                    map.put("collectAmount", mEditTextViewColledtAmt.getText().toString());
                    map.put("staffstatus", ""+staffStatus);
                    map.put("cgst", vehicleOutModel.getTotalFare().getCgst()+"");
                    map.put("sgst", vehicleOutModel.getTotalFare().getSgst()+"");
                    map.put("charges", vehicleOutModel.getTotalFare().getCharges()+"");
                    map.put("lat", mLat + "");
                    map.put("lng", mLong + "");
                    vehicleOutDoneService.vehicleOutDone(map);
                    vehicleOutDoneService.showLoadingDialog(mContext, false);
                }
            }
        });

        // Runs on every dismissal: Cancel, and each service callback that ends in dismiss().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onDialogDismissListener != null){
                    onDialogDismissListener.onDialogDismiss();
                }
            }
        });
    }

    /**
     * Creates the service with this dialog as its listener and binds the view fields by ID. It is
     * called once from onCreate, after setContentView. The casts assume the layout declares these
     * IDs with these widget types.
     */
    public void initComponents()
    {
        vehicleOutDoneService = new VehicleOutDoneService(this);
        mButtonSubmit = (LinearLayout)findViewById(R.id.mButtonSubmit);
        mButtonPrintAndSubmit = (LinearLayout)findViewById(R.id.mButtonPrintAndSubmit);
        mButtonCancel = (LinearLayout) findViewById(R.id.mButtonCancel);
        mTextViewVehNum = (TextView) findViewById(R.id.mTextViewVehicleNo);
        mTextViewInTime = (TextView) findViewById(R.id.mTextViewInTime);
        mTextViewOutTime = (TextView) findViewById(R.id.mTextViewOutTime);
        mTextViewTotalFare = (TextView) findViewById(R.id.mTextViewTotalFare);
        mTextViewAdvAmt = (TextView) findViewById(R.id.mTextViewAdvAmt);
        mEditTextViewColledtAmt = (EditText) findViewById(R.id.mEditTextViewColledtAmt);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.topMainRelative);
        mCheckBoxStaff = (CheckBox)findViewById(R.id.mCheckBoxStaff);
    }

    @Override
    public void onVehicleOutDoneServiceSuccess(VehicleOutDoneModel vehicleOutDoneModel) {
        // Logs the reply and the model as JSON through Gson; nothing else reads these strings.
        Log.d("System out", "onVehicleOutDoneServiceSuccess"+new Gson().toJson(vehicleOutDoneModel));
        Log.d("System out", "onVehicleOutDoneServiceSuccess1"+new Gson().toJson(vehicleOutModel));
        // Looks up the locally stored entry by vehicle number. Only the first match is deleted. If
        // the list is empty, nothing is deleted.
        List<VehicleInRequestModel> vehicleInRequestList =  VehicleInRequestModel.find(VehicleInRequestModel.class, "VEHICLENO = ?", vehicleOutModel.getVehicleNo());
        if (!vehicleInRequestList.isEmpty()) {
            VehicleInRequestModel vehicleInRequest = vehicleInRequestList.get(0);
            vehicleInRequest.delete();
        }
        Toast.makeText(mContext, "Vehicle Out Successfully", Toast.LENGTH_SHORT).show();
        // Builds the fare summary, which is printed only when the fare print setting is "yes".
        // Each entry is split on "-" and needs at least four parts. A shorter entry makes the
        // lookup of str[3] throw before any receipt is built or dismiss() runs.
        String fare = "";
        if(vehicleOutModel.getFareInfo() != null) {
            if (vehicleOutModel.getFareInfo() != null && vehicleOutModel.getFareInfo().size() > 0) {
                for (String fareInfo : vehicleOutModel.getFareInfo()) {
                    String[] str = fareInfo.split("-");
                    // bs_fare and per_hr entries produce the same text. Example: "0-2-20-bs_fare"
                    // adds "0-2H-RS.20,", and "2-24-50-max" starts a new line reading "AFTER&ANY
                    // PART 24H-RS.50". An entry whose fourth part is none of the three types adds
                    // nothing.
                    if (str[3].equals("bs_fare")) {
                        fare = fare + str[0] + "-" + str[1] + "H-RS." + str[2] + ",";
                    } else if (str[3].equals("per_hr")) {
                        fare = fare + str[0] + "-" + str[1] + "H-RS." + str[2] + ",";
                    } else if (str[3].equals("max")) {
                        fare = fare + "\nAFTER&ANY PART " + str[1] + "H-RS." + str[2];
                    }
                }

            }
        }
        // Only Print & Submit reaches this block, because Submit sets isClickOnButtonSubmit to
        // true. Once Submit has sent a request the flag is never reset, so this dialog prints
        // nothing from then on.
        if (!isClickOnButtonSubmit){
            // Receipt on the POS printer
            try {
                // The in and out times must start in yyyy-MM-dd HH:mm:ss form. parse reads only
                // that prefix, so a trailing ".0" still parses. They are reformatted as
                // day-month-year for the date lines. A parse failure lands in the outer catch and
                // skips the whole POS receipt.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                Date date2 = null;
                date = sdf.parse(vehicleOutModel.getInTime());
                date2 = sdf.parse(vehicleOutModel.getOutTime());
                String inDate = sdf2.format(date);
                String outDate = sdf2.format(date2);

                // Builds one of three near-identical receipts. "yes" adds the fare summary after
                // the first divider; any other value, and null, print without it. A change to the
                // receipt layout has to be made in all three branches.
                if (Config.getFarePrintStatus(mContext) != null){
                    if(Config.getFarePrintStatus(mContext).equals("yes")) {
                        try {
                            // The service manager is initialised before each POS print. Any
                            // failure while building or printing is caught and logged below, so
                            // the Bluetooth receipt still runs.
                            ServiceManager.getInstence().init(mContext);
                            PosPrinter printer = new PosPrinter();
                            jsonPostToPrint = new JSONArray();
                            jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("" + fare, "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + vehicleOutModel.getTotalFare().getVehtype(), "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  " + vehicleOutModel.getVehicleNo(), "3"));
                            // split(" ")[1] takes the text after the first space, the time of day.
                            // The raw model value is used, so a ".0" that was stripped for display
                            // is printed here. A value without a space throws and is caught below.
                            jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + vehicleOutModel.getInTime().split(" ")[1] + "\nIN DT" + inDate, "3"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM    " + vehicleOutModel.getOutTime().split(" ")[1] + "\nOUT DT" + outDate, "3"));
                            // The comparison is called directly on the stored GST setting, so a
                            // null value throws and drops this receipt. When the setting is "1",
                            // charges, CGST and SGST lines are added.
                            if (Config.getGSTInfo(mContext).equals("1")) {
                                jsonPostToPrint.put(PosPrinter.getPrintObject("Charges RS." + vehicleOutModel.getTotalFare().getCharges(),"2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleOutModel.getTotalFare().getCgst(),"2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst(),"2"));
                            }
                            // Total time comes pre-split from the fare object, for example 1, 3
                            // and 20 print as "1D 3H 20M".
                            jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M", "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT","2"));
                            // Staff exits print "NA" in place of amounts. Otherwise COLLECT AMT
                            // shows getToPay(), set from the collected-amount field when Print &
                            // Submit sends the request.
                            if(!staffStatus) {
                                // Prints the advance, then the total, for example "50RS/150RS/".
                                jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/", "2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + vehicleOutModel.getToPay(), "2"));
                            }else{
                                jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));
                            }
                            jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                            printer.print(jsonPostToPrint, null);
                        }catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }else {
                        try {
                            ServiceManager.getInstence().init(mContext);
                            PosPrinter printer = new PosPrinter();
                            jsonPostToPrint = new JSONArray();
                            jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + vehicleOutModel.getTotalFare().getVehtype(), "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  "+vehicleOutModel.getVehicleNo(), "3"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + vehicleOutModel.getInTime().split(" ")[1]+"\nIN DT" + inDate, "3"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM   " + vehicleOutModel.getOutTime().split(" ")[1]+"\nOUT DT" + outDate, "3"));
                            if(Config.getGSTInfo(mContext).equals("1")) {
                                jsonPostToPrint.put(PosPrinter.getPrintObject("Charges  RS." + vehicleOutModel.getTotalFare().getCharges(),"2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleOutModel.getTotalFare().getCgst(),"2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst(),"2"));
                            }
                            jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   "+vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M", "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT","2"));
                            if(!staffStatus) {
                                jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/", "2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + vehicleOutModel.getToPay(), "2"));
                            }else{
                                jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                                jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));
                            }
                            jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                            printer.print(jsonPostToPrint, null);
                        }catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }else{
                    try {
                        ServiceManager.getInstence().init(mContext);
                        PosPrinter printer = new PosPrinter();
                        jsonPostToPrint = new JSONArray();
                        jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext), "3", "center"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + vehicleOutModel.getTotalFare().getVehtype(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  "+vehicleOutModel.getVehicleNo(), "3"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + vehicleOutModel.getInTime().split(" ")[1]+"\nIN DT" + inDate, "3"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM   " + vehicleOutModel.getOutTime().split(" ")[1]+"\nOUT DT" + outDate, "3"));
                        if(Config.getGSTInfo(mContext).equals("1")) {
                            jsonPostToPrint.put(PosPrinter.getPrintObject("Charges  RS." + vehicleOutModel.getTotalFare().getCharges(),"2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleOutModel.getTotalFare().getCgst(),"2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst(),"2"));
                        }
                        jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   "+vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT","2"));
                        if(!staffStatus) {
                            jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/", "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + vehicleOutModel.getToPay(), "2"));
                        }else{
                            jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                            jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));
                        }
                        jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                        printer.print(jsonPostToPrint, null);
                    }catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

            }catch (Throwable e){
                // Catches date parse failures from the top of this block; printing failures are
                // already caught inside each branch.
                e.printStackTrace();
            }

            // Receipt on the Bluetooth printer
            try {
                // The dates are parsed again independently, so a failure here skips only the
                // Bluetooth receipt.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                Date date2 = null;
                date = sdf.parse(vehicleOutModel.getInTime());
                String inDate = sdf2.format(date);

                date2 = sdf.parse(vehicleOutModel.getOutTime());
                String outDate = sdf2.format(date2);

                // The Bluetooth receipt is one string of text lines, built in three branches that
                // follow the same setting as the POS receipt.
                String printData = "";
                if (Config.getFarePrintStatus(mContext) != null){
                    if(Config.getFarePrintStatus(mContext).equals("yes")) {
                        printData = "\n" + Config.getParkingName(mContext) +"\n" +
                                "----------------------------\n" + fare;
                        // In this branch the GST lines come right after the fare summary, ahead of
                        // VEH Type. In the other two branches they follow VEH Type, so edits to
                        // one branch may need matching in the others.
                        if(Config.getGSTInfo(mContext).equals("1")) {
                            printData = printData +
                                    "\nCharges  RS." + vehicleOutModel.getTotalFare().getCharges() + "\n" +
                                    "CGST @9% " + " RS." + vehicleOutModel.getTotalFare().getCgst() + "\n" +
                                    "SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst();
                        }
                        printData = printData +
                                "\nVEH Type: " + vehicleOutModel.getTotalFare().getVehtype() + "\n" +
                                "VEH No:  " + " " + vehicleOutModel.getVehicleNo() + "\n" +
                                "IN TM    " + " " + vehicleOutModel.getInTime().split(" ")[1] + "\n" +
                                "DT" + " " + inDate + "\n" +
                                "OUT TM   " + " " + vehicleOutModel.getOutTime().split(" ")[1] + "\n" +
                                "DT" + " " + outDate + "\n" +
                                "TOT TM " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M"
                                + "\nVEH Status " + " OUT";
                        if(!staffStatus) {
                            printData = printData +
                                    "\nADA/TA     " + " " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/"
                                    + "\nCOLLECT AMT:" + "RS" + " " + vehicleOutModel.getToPay();
                        }else{
                            printData = printData +
                                    "\nADA/TA     " + " RS.NA"
                                    + "\nCOLLECT AMT:" + "RS.NA";
                        }
                        // Ends the receipt text with the closing divider, the GST message and
                        // three newlines.
                        printData = printData +
                                "\n----------------------------\n" +
                                Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                    }else {
                        printData = "\n" + Config.getParkingName(mContext) +"\n" +
                                "-------------------------------\n" +
                                "VEH Type: " + vehicleOutModel.getTotalFare().getVehtype();
                        if(Config.getGSTInfo(mContext).equals("1")) {
                            printData = printData +
                                    "\nCharges  RS." + vehicleOutModel.getTotalFare().getCharges() + "\n" +
                                    "CGST @9% " + " RS." + vehicleOutModel.getTotalFare().getCgst() + "\n" +
                                    "SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst();
                        }
                        printData = printData +
                                "\nVEH No:  " + " " + vehicleOutModel.getVehicleNo() + "\n" +
                                "IN TM    " + " " + vehicleOutModel.getInTime().split(" ")[1] + "\n" +
                                "DT" + " " + inDate + "\n" +
                                "OUT TM   " + " " + vehicleOutModel.getOutTime().split(" ")[1] + "\n" +
                                "DT" + " " + outDate + "\n" +
                                "TOT TM " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M"
                                + "\nVEH Status " + " OUT";
                        if(!staffStatus) {
                            printData = printData +
                                    "\nADA/TA     " + " " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/"
                                    + "\nCOLLECT AMT:" + "RS" + " " + vehicleOutModel.getToPay();
                        }else{
                            printData = printData +
                                    "\nADA/TA     " + " RS.NA"
                                    + "\nCOLLECT AMT:" + "RS.NA";
                        }
                        printData = printData +
                                "\n-------------------------------\n" +
                                Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                    }
                }else{
                    printData = "\n" + Config.getParkingName(mContext) +"\n" +
                            "-------------------------------\n" +
                            "VEH Type: " + vehicleOutModel.getTotalFare().getVehtype();
                    if(Config.getGSTInfo(mContext).equals("1")) {
                        printData = printData +
                                "\nCharges  RS." + vehicleOutModel.getTotalFare().getCharges() + "\n" +
                                "CGST @9% " + " RS." + vehicleOutModel.getTotalFare().getCgst() + "\n" +
                                "SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst();
                    }
                    printData = printData +
                            "\nVEH No:  " + " " + vehicleOutModel.getVehicleNo() + "\n" +
                            "IN TM    " + " " + vehicleOutModel.getInTime().split(" ")[1] + "\n" +
                            "DT" + " " + inDate + "\n" +
                            "OUT TM   " + " " + vehicleOutModel.getOutTime().split(" ")[1] + "\n" +
                            "DT" + " " + outDate + "\n" +
                            "TOT TM " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M"
                            + "\nVEH Status " + " OUT";
                    if(!staffStatus) {
                        printData = printData +
                                "\nADA/TA     " + " " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/"
                                + "\nCOLLECT AMT:" + "RS" + " " + vehicleOutModel.getToPay();
                    }else{
                        printData = printData +
                                "\nADA/TA     " + " RS.NA"
                                + "\nCOLLECT AMT:" + "RS.NA";
                    }
                    printData = printData +
                            "\n-------------------------------\n" +
                            Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                }
                // Logs the full receipt text at error level.
                Log.e("out xxx ", printData+"");
                // Nothing is sent when Bluetooth is not open, and no message is shown in that
                // case.
                if (mBluetoothService.isBTopen()) {
                    // Two command writes precede the text. The first has bit 0x10 of the third
                    // byte set, and the second clears that bit again: 0x00 becomes 0x10 and then
                    // returns to 0x00.
                    byte[] bypes = {0x1b, 0x21, 0x00};
                    bypes[2] |= 0x10;// 0001 0000 (bold)
                    mBluetoothService.write(bypes);
                    bypes[2] &= 0xEF;// 1110 1111
                    mBluetoothService.write(bypes);
                    mBluetoothService.getState();
                    // The receipt text is encoded with the GBK character set before sending.
                    mBluetoothService.sendMessage(printData, "GBK");
                }
            }catch (Exception e){
                // An exception while building or sending the Bluetooth receipt is logged, so
                // dismiss() below still runs.
                e.printStackTrace();
            }
        }
        // Reached after both Submit and Print & Submit; dismissing fires onDialogDismiss for the
        // caller.
        dismiss();
    }

    @Override
    public void onVehicleOutDoneServiceFailure(VehicleOutDoneModel vehicleOutDoneModel) {
        vehicleOutDoneService.dismissLoadingDialog();
        Toast.makeText(mContext, "Vehicle Already "+ vehicleOutDoneModel.getStatus(), Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onVehicleOutDoneServiceException(String message) {
        // The server message is not shown. A fixed text is used instead, and the dialog then
        // closes the same way as on failure.
        vehicleOutDoneService.dismissLoadingDialog();
        Toast.makeText(mContext, "Something went wrong from server.", Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override
    public void onVehicleOutDoneServiceSuccessForService(VehicleOutDoneModel vehicleOutDoneModel, HttpUrl request) {

    }

    /**
     * Implemented by the caller to learn that the dialog has closed, whether by Cancel or after a
     * success, failure or exception reply.
     */
    public interface OnDialogDismissListener{
        void onDialogDismiss();
    }
}
