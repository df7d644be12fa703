/*
 * Handles the exit of one parked vehicle: it looks up the stored entry and exit records for the
 * vehicle number, works out a fare from the stored fare table and the time parked, and shows that
 * fare with the advance and the amount to collect. Two buttons finish the exit. With a network
 * connection, both post the exit to the server through VehicleOutDoneService, and the reply
 * arrives in the listener callbacks. Without one, both save a local exit record, unless one
 * already blocks it, and call prinLogic. Print & Submit also prints receipts on the POS printer
 * and over Bluetooth, while Submit sets isClickOnButtonSubmit and only records the exit. The
 * stored entry record is deleted once the exit is recorded, so every step that reads it must run
 * before that.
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
import com.developer.digital_parking.model.FareListResponse;
import com.developer.digital_parking.model.VehicleFareData;
import com.developer.digital_parking.model.VehicleInRequestModel;
import com.developer.digital_parking.model.VehicleOutDoneModel;
import com.developer.digital_parking.model.VehicleOutModel;
import com.developer.digital_parking.model.VehicleOutRequestFinalModel;
import com.developer.digital_parking.model.VehicleOutRequestModel;
import com.developer.digital_parking.transaction.apis.VehicleOutDoneService;
import com.developer.digital_parking.ui.printer.PosPrinter;
import com.developer.digital_parking.util.NetworkConnection;
import com.developer.digital_parking.util.SystemKeyboard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hoin.btsdk.BluetoothService;
import com.orm.query.Condition;
import com.orm.query.Select;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONArray;

/**
 * The on-screen fare and the offline receipt are computed from locally stored data, while an
 * online exit takes its amounts and times from vehicleOutModel. The dialog registers itself as the
 * listener of the VehicleOutDoneService it creates in initComponents, so the server reply arrives
 * in the callbacks near the end of the class.
 */
public class VehicleOutDialogWithoutInternet extends Dialog implements VehicleOutDoneService.OnVehicleOutDoneServiceListener
{
    /**
     * Used for toasts, preference lookups, network checks and printer setup; the same context is
     * handed to the Dialog superclass.
     */
    private Context mContext;
    /**
     * Location given at creation; it is sent as lat and lng with an online exit and stored as text
     * on a local exit record.
     */
    private double mLat, mLong;

    /**
     * Amount to collect. onCreate prefills it with the fare minus the advance, and it is forced to
     * 0 and disabled while the staff box is ticked. It is sent, saved and printed exactly as
     * typed.
     */
    private EditText mEditTextViewColledtAmt;
    private RelativeLayout mRelativeLayout;
    /**
     * Server-side view of this exit. The online paths read the vehicle number, times, advance and
     * fare parts from it, and the success callback prints its receipts from it.
     */
    VehicleOutModel vehicleOutModel;
    /**
     * Fare worked out in onCreate from the stored fare table. It stays at its initial 0 for
     * vehicle types other than 2W, 3W and 4W, because only those branches assign it.
     */
    long totalAmountLocalTobeset = 0;
    private String vehicleNumber;
    /**
     * Views bound in initComponents; they are null until onCreate has run.
     */
    LinearLayout mButtonSubmit;
    LinearLayout mButtonPrintAndSubmit;

    LinearLayout mButtonCancel;

    TextView mTextViewVehNum;
    TextView mTextViewInTime;
    TextView mTextViewOutTime;
    TextView mTextViewTotalFare;
    TextView mTextViewAdvAmt;
    private CheckBox mCheckBoxStaff;
    /**
     * Queries for the stored entry and exit records of this vehicle number, built in onCreate.
     * Code throughout reads element 0 of each, so at least one matching row of each kind must
     * exist while the dialog is in use.
     */
    Select<VehicleInRequestModel> select;
    Select<VehicleOutRequestModel> selectOut;
    /**
     * Set to true by Submit. While it is false, prinLogic and the success callback print receipts.
     */
    boolean isClickOnButtonSubmit = false;
    /**
     * Mirrors the staff check box. It is sent as the text true or false, saved on local exits, and
     * makes receipts print NA in place of amounts.
     */
    boolean staffStatus = false;
    VehicleOutDoneService vehicleOutDoneService;
    /**
     * Called from the dismiss listener set in onCreate, whichever way the dialog closes, when it
     * is not null.
     */
    private OnDialogDismissListener onDialogDismissListener;
    /**
     * Receives the plain-text receipt in prinLogic and in the success callback, but only when
     * isBTopen reports the link open.
     */
    private BluetoothService mBluetoothService;
    /**
     * Replaced with a new array before each POS receipt, so lines from an earlier print never
     * carry over.
     */
    private JSONArray jsonPostToPrint;

    /**
     * Only wraps the constructor and does no setup of its own; onCreate runs when the dialog is
     * first shown.
     */
    public static VehicleOutDialogWithoutInternet newInstance(double lattitude, double longtitude, Context context,
                                               BluetoothService bluetoothService, String vehicleNumber)
    {
        VehicleOutDialogWithoutInternet dialogVehicleFare = new VehicleOutDialogWithoutInternet(lattitude, longtitude,
                context, bluetoothService, vehicleNumber);
        return dialogVehicleFare;
    }
    /**
     * Only stores the arguments. Views, queries and the fare are all set up in onCreate, so
     * nothing here touches the database.
     */
    public VehicleOutDialogWithoutInternet(double mLat, double mLong, Context mContext,
                            BluetoothService mBluetoothService, String vehicleNumber)
    {
        super(mContext);

        this.mLat = mLat;
        this.mLong = mLong;
        this.mContext = mContext;
        this.mBluetoothService = mBluetoothService;
        this.vehicleNumber = vehicleNumber;

    }

    /**
     * Fare summary for this vehicle type, built with += in onCreate. It starts empty for each new
     * dialog, and prinLogic reads its dash count to pick the 3W slab case.
     */
    private String tempOncreate = "";

    /**
     * Order matters here. The layout must be set before initComponents looks up views, and the
     * queries must exist before any record is read. The fare is fixed once, and the handlers that
     * reuse it are installed last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vehicle_out);
        // Matches the VEHICLENO column against the number given at creation. Several rows may
        // match, but only the first is ever used.
        select = Select.from(VehicleInRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehicleNumber));
        selectOut = Select.from(VehicleOutRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehicleNumber));
        initComponents();
        mTextViewVehNum.setText(vehicleNumber);

        // The stored entry time is shown without '.0', so a value ending 10:15:00.0 is shown
        // ending 10:15:00. String.replace removes every '.0' in the text, not only a trailing one.
        String s_inTime = select.list().get(0).getVehicleIn();
        String s_finalInTime;
        if(s_inTime.contains(".0")) {
            s_finalInTime = s_inTime.replace(".0", "");
        }else {
            s_finalInTime = s_inTime;
        }
        mTextViewInTime.setText(s_finalInTime);
        // The exit time is shown exactly as stored.
        mTextViewOutTime.setText(selectOut.list().get(0).getmOutTime());

        // Both times must be in yyyy-MM-dd HH:mm:ss form. DateFormat.parse reads from the start
        // and ignores trailing text, so the raw entry time with a '.0' suffix still parses. The
        // catch only logs, so if parsing fails a date stays null when the subtraction below runs.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date inDate = null;
        Date outDate = null;
        try
        {
            inDate = myFormat.parse(select.list().get(0).getVehicleIn());
            outDate = myFormat.parse(selectOut.list().get(0).getmOutTime());

        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // All three counts are totals of the same span, truncated toward zero. For example, 50
        // hours 30 minutes gives diffMinutes 3030, diffHours 50 and diffDays 2. A part hour is
        // dropped, so 24 hours 59 minutes still counts as 24 hours.
        long diff = outDate.getTime() - inDate.getTime();
        long diffMinutes = diff / (60 * 1000) ;
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diffHours / 24;

        // The fare table is read back from preferences as JSON. Gson returns null for a null
        // string, so a fare table must have been stored before this dialog opens.
        Type listType = new TypeToken<FareListResponse>() {}.getType();
        FareListResponse fareListResponse = new Gson().fromJson(Config.getBaseFareArray(mContext), listType);
        List<VehicleFareData> list = fareListResponse.getData();

        // build the fare summary ("from-toH-RS.amount,") for this vehicle type
        for(int i =0;i<list.size();i++)
        {
            // Renamed so that a fare entry labelled TRACT matches an entry record whose type is
            // TRACTOR; the comparison ignores case.
            String s = list.get(i).getVehicleType();
            if (s.equalsIgnoreCase("TRACT"))
            {
                s = "TRACTOR";

            }
            if (s.equalsIgnoreCase(select.list().get(0).getVehicle_type()))
            {
                // Each fare entry must split on '-' into at least four parts, with the tag last.
                // Entries with any tag other than bs_fare, per_hr or max add nothing. For example,
                // 0-24-30-bs_fare adds 0-24H-RS.30, and 24-1-10-max adds a new line AFTER&ANY PART
                // 1H-RS.10.
                String temp = list.get(i).getFare();
                String[] t = temp.split("-");
                if (t[3].equals("bs_fare"))
                {
                    tempOncreate += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + "," ;

                } else if (t[3].equals("per_hr"))
                {
                    tempOncreate += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + ",";

                } else if (t[3].equals("max"))
                {
                    tempOncreate += "\nAFTER&ANY PART " + t[1] + "H" + "-RS." + t[2];

                }
            }
        }

        // Only 2W, 4W and 3W get a computed fare. Any other type keeps the field's 0, so the
        // screen shows 0 and the amount to collect comes out as minus the advance. The number of
        // pieces after splitting the summary on '-' selects the formula.
        if (select.list().get(0).getVehicle_type().equalsIgnoreCase("2W")
        || select.list().get(0).getVehicle_type().equalsIgnoreCase("4W"))
        {
            // Worked example with entries 0-24-30-bs_fare and 24-1-10-max. The summary
            // 0-24H-RS.30, then a line break and AFTER&ANY PART 1H-RS.10, splits into 0, 24H, the
            // RS.30 piece and RS.10. That makes four pieces, so this first branch runs.
            String temp[] = tempOncreate.split("-");
            if (temp.length > 3)
            {
                // Each amount is the text after "RS." in the chosen piece, up to any further '.' or ','.
                // It must parse as an int, or onCreate throws NumberFormatException.
                String totalHrFirst = tempOncreate.split("-")[2];
                String totalHrAfter = tempOncreate.split("-")[temp.length - 1];

                String totalHrFirst1[] = totalHrFirst.split("[.,]");
                String totalHrAfter1[] = totalHrAfter.split("[.,]");

                // In the example, piece 2 splits on '.' and ',' into RS, 30 and the text after the
                // comma, so the first amount is 30. The last piece, RS.10, gives 10.
                String totalFaresecond = totalHrFirst1[1];


                // Up to 24 whole hours costs one first amount, 25 to 48 hours costs two, and past
                // 48 hours the last amount is added for each hour beyond 48. So 50 hours gives
                // 30*2 + (50-48)*10 = 80. A stay of zero or negative minutes is charged one first
                // amount.
                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2 + ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;
                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                }
                // Logging also parses the base fare from preferences as an int, so a non-numeric
                // base fare makes onCreate throw here even though that value plays no part in the
                // fare.
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalFaresecond + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalFaresecond  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }
            else if(temp.length == 3)
            {

                // Three pieces means one slab entry. For example, 0-24-30-bs_fare gives
                // 0-24H-RS.30, and piece 2, RS.30, splits into RS and 30 because split drops the
                // trailing empty string.
                String totalHrAfter = tempOncreate.split("-")[2];

                String totalHrAfter1[] = totalHrAfter.split("[.,]");

                // Here a stay past 48 hours is charged pro rata by whole hours, with int
                // arithmetic done left to right. With 30 and 50 hours this gives 30*50/24 =
                // 1500/24 = 62, and the remainder is dropped.
                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * (int)diffHours / 24 ;

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                }
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalHrAfter1[1] + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                        + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalHrAfter1[1]  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }
            else
            {
                String totalHrAfter = tempOncreate.split("-")[4];

                String totalHrAfter1[] = totalHrAfter.split("\\.");

                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * (int)diffHours / 24 ;

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                }
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalHrAfter1[1] + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                        + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalHrAfter1[1]  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }

        } else if (select.list().get(0).getVehicle_type().equalsIgnoreCase("3W"))
        {
            // The 3W branches repeat the 2W and 4W rules for four or more pieces and for exactly
            // three pieces, with the same example results of 80 and 62.
            String temp[] = tempOncreate.split("-");
            if (temp.length > 3)
            {
                String totalHrFirst = tempOncreate.split("-")[2];
                String totalHrAfter = tempOncreate.split("-")[temp.length - 1];

                String totalHrFirst1[] = totalHrFirst.split("[.,]");
                String totalHrAfter1[] = totalHrAfter.split("[.,]");

                String totalFaresecond = totalHrFirst1[1];


                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2 +
                                ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                }
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalFaresecond + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                        + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalFaresecond  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }
            else if(temp.length == 3)
            {

                String totalHrAfter = tempOncreate.split("-")[2];

                String totalHrAfter1[] = totalHrAfter.split("[.,]");

                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * (int)diffHours / 24 ;

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                }
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalHrAfter1[1] + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                        + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalHrAfter1[1]  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }
            else
            {
                String totalHrFirst = tempOncreate.split("-")[2];
                String totalHrAfter = tempOncreate.split("-")[4];

                String totalHrFirst1[] = totalHrFirst.split("\\.");
                String totalHrAfter1[] = totalHrAfter.split("\\.");

                String totalFaresecond = totalHrFirst1[1];

                if (diffMinutes > 0)
                {
                    if(diffHours > 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2 +
                                ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                    } else if (diffHours == 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                    } else if (diffHours <= 24)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                    } else if (diffHours > 24 && diffHours < 48)
                    {
                        totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;
                    }
                } else
                {
                    totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                }
                Log.d("System out", "tempOncreate" + tempOncreate  + ", "
                        + totalFaresecond + " ," + diffHours+ ", " + Integer.parseInt(Config.getBaseFare(mContext))
                        + ", " + totalAmountLocalTobeset);
                Log.d("System out", "tempOncreate1" + totalFaresecond  + ", "
                        + Integer.parseInt(totalHrAfter1[1]));
            }
        }

        // Shown as a whole number. A local exit saves this displayed text as its total fare.
        mTextViewTotalFare.setText(""+(totalAmountLocalTobeset));

        // The advance comes from the entry record and must parse as a double. A total of 80 with
        // an advance of 50 leaves 30.0 to collect, shown with its decimal part.
        mTextViewAdvAmt.setText(select.list().get(0).adv_amt);
        double toPay = Double.parseDouble(String.valueOf(totalAmountLocalTobeset))
                - Double.parseDouble(select.list().get(0).adv_amt);

        mEditTextViewColledtAmt.setText(""+(toPay));

        // Ticking the box fixes the amount at 0 and locks the field. Unticking restores the
        // computed amount and discards anything typed before the box was ticked.
        mCheckBoxStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if (mCheckBoxStaff.isChecked())
                {
                    mEditTextViewColledtAmt.setText("0");
                    mEditTextViewColledtAmt.setEnabled(false);
                    staffStatus = true;
                } else
                {
                    mEditTextViewColledtAmt.setEnabled(true);
                    mEditTextViewColledtAmt.setText(""+(toPay));
                    staffStatus = false;
                }
            }
        });

        // Closing here records nothing, but dismiss still fires the dismiss listener set below.
        mButtonCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // Online, the exit is posted, and the receipt is printed later from the success callback.
        // Offline, a local exit record is saved and prinLogic prints and then removes the entry
        // record; if a record flagged as a local exit already exists for this number, only a toast
        // is shown. Offline the dialog closes at once; online it stays open until a callback
        // closes it.
        mButtonPrintAndSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (NetworkConnection.isNetworkConnected(mContext))
                {
                    // LinkedHashMap keeps the parameters in the order they are put. Every value is
                    // text, so the staff flag and the location are turned into strings.
                    Map<String, String> mapParam = new LinkedHashMap<>();
                    mapParam.put("vendor_id", Config.getVendorID(mContext));
                    mapParam.put("vehicle_number", vehicleOutModel.getVehicleNo());
                    mapParam.put("inTime", vehicleOutModel.getInTime());
                    mapParam.put("outTime", vehicleOutModel.getOutTime());
                    mapParam.put("adv_amt", vehicleOutModel.getAdvAmt());
                    mapParam.put("total_Fare", vehicleOutModel.getTotalFare().getTotalAmount());
                    mapParam.put("collectAmount", mEditTextViewColledtAmt.getText().toString());
                    mapParam.put("staffstatus", "" + staffStatus);
                    mapParam.put("cgst", "" + vehicleOutModel.getTotalFare().getCgst());
                    mapParam.put("sgst", "" + vehicleOutModel.getTotalFare().getSgst());
                    mapParam.put("charges", "" + vehicleOutModel.getTotalFare().getCharges());
                    mapParam.put("lat", "" + mLat);
                    mapParam.put("lng", "" + mLong);

                    // The loading dialog is shown after the request starts; the failure and
                    // exception callbacks close it.
                    vehicleOutDoneService.vehicleOutDone(mapParam);
                    vehicleOutDoneService.showLoadingDialog(mContext, false);
                } else {
                    // Both conditions must hold, so only a saved exit for this number that carries
                    // the local-exit flag blocks a second one.
                    Select<VehicleOutRequestFinalModel> selectedOut = Select.from(VehicleOutRequestFinalModel.class)
                            .where(Condition.prop("IS_LOCALLY_VEHICLE_OUT").eq(true),
                                    Condition.prop("VEHICLENO").eq(vehicleNumber));

                    if (selectedOut.count() > 0) {
                        Toast.makeText(mContext, "Vehicle already has been out.", Toast.LENGTH_LONG).show();
                    } else {
                        // The new record takes its advance, number and in-time from the stored
                        // entry record, its tax parts from preferences, its total from the
                        // on-screen text and its amount as typed. It is saved before prinLogic
                        // runs because prinLogic deletes the entry record these reads depend on.
                        VehicleOutRequestFinalModel car = new VehicleOutRequestFinalModel();
                        car.setAdv_amt(select.list().get(0).adv_amt);
                        car.setVehicle_no(select.list().get(0).vehicle_no);
                        car.setCgst(Config.getCgst(mContext));
                        car.setSgst(Config.getSgst(mContext));
                        car.setCharges(Config.getCharges(mContext));
                        car.setInTime(select.list().get(0).getVehicleIn());
                        car.setTotal_Fare(mTextViewTotalFare.getText().toString());
                        car.setmOutTime(selectOut.list().get(0).getmOutTime());
                        car.setStaffstatus(staffStatus);
                        car.setLat(String.valueOf(mLat));
                        car.setLng(String.valueOf(mLong));
                        car.setCollectAmount(mEditTextViewColledtAmt.getText().toString());
                        car.setLocallyVehicleOut(true);
                        car.save();

                        prinLogic();
                    }
                    // Runs whether or not a record was saved.
                    dismiss();
                }
            }
        });

        // Submit differs from Print & Submit in two ways. It sets the flag that stops receipts,
        // and offline it refuses a new exit when any saved exit exists for this number, showing a
        // toast only if the first such record carries the local-exit flag.
        mButtonSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Set first and never reset. It stops the printed receipt in prinLogic and in the
                // server success callback.
                isClickOnButtonSubmit = true;
                // Runs before the network check, so the keyboard is closed on every path.
                SystemKeyboard.closeKeyboard(mRelativeLayout,mContext);

                if (NetworkConnection.isNetworkConnected(mContext))
                {
                    // Same parameters as Print & Submit; only the flag set above tells the two
                    // apart in the success callback.
                    Map<String, String> mapParam = new LinkedHashMap<>();
                    mapParam.put("vendor_id", Config.getVendorID(mContext));
                    mapParam.put("vehicle_number", vehicleOutModel.getVehicleNo());
                    mapParam.put("inTime", vehicleOutModel.getInTime());
                    mapParam.put("outTime", vehicleOutModel.getOutTime());
                    mapParam.put("adv_amt", vehicleOutModel.getAdvAmt());
                    mapParam.put("total_Fare", vehicleOutModel.getTotalFare().getTotalAmount());
                    mapParam.put("collectAmount", mEditTextViewColledtAmt.getText().toString());
                    mapParam.put("staffstatus", staffStatus + "");
                    mapParam.put("cgst", "" + vehicleOutModel.getTotalFare().getCgst());
                    mapParam.put("sgst", "" + vehicleOutModel.getTotalFare().getSgst());
                    mapParam.put("charges", "" + vehicleOutModel.getTotalFare().getCharges());
                    mapParam.put("lat", "" + mLat);
                    mapParam.put("lng", "" + mLong);

                    vehicleOutDoneService.vehicleOutDone(mapParam);
                    vehicleOutDoneService.showLoadingDialog(mContext, false);
                } else {
                    Select<VehicleOutRequestFinalModel> all = Select.from(VehicleOutRequestFinalModel.class)
                            .where(Condition.prop("VEHICLENO").eq(vehicleNumber));

                    // A saved exit without the flag still blocks a new one; in that case no toast
                    // is shown and the dialog just closes.
                    if (all.count() > 0) {
                        if (all.list().get(0).isLocallyVehicleOut) {
                            Toast.makeText(mContext, "Vehicle already has been out.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Same record as in Print & Submit. prinLogic is still called, because it
                        // deletes the entry record even though the flag set above stops it from
                        // printing.
                        VehicleOutRequestFinalModel car = new VehicleOutRequestFinalModel();
                        car.setAdv_amt(select.list().get(0).adv_amt);
                        car.setVehicle_no(select.list().get(0).vehicle_no);
                        car.setCgst(Config.getCgst(mContext));
                        car.setSgst(Config.getSgst(mContext));
                        car.setCharges(Config.getCharges(mContext));
                        car.setInTime(select.list().get(0).getVehicleIn());
                        car.setmOutTime(selectOut.list().get(0).getmOutTime());
                        car.setStaffstatus(staffStatus);
                        car.setLat(String.valueOf(mLat));
                        car.setTotal_Fare(mTextViewTotalFare.getText().toString());
                        car.setLng(String.valueOf(mLong));
                        car.setCollectAmount(mEditTextViewColledtAmt.getText().toString());
                        car.setLocallyVehicleOut(true);
                        car.save();

                        prinLogic(); // method at the end which is responsable for printing out the data
                    }
                    dismiss();
                }
            }
        });

        // Runs on every dismissal, whether from Cancel, an offline submit or a server callback.
        setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (onDialogDismissListener != null)
                {
                    onDialogDismissListener.onDialogDismiss();
                }
            }
        });
    }

    /**
     * Prints the offline receipts and then deletes the stored entry record. It rebuilds the fare
     * summary and recomputes the fare itself, then sends a formatted receipt to the POS printer
     * and a plain-text one over Bluetooth. The two printer attempts sit in separate try blocks, so
     * a failure in the first still lets the second run.
     */
    private void prinLogic() {
        Type listType = new TypeToken<FareListResponse>() {}.getType();
        FareListResponse fareListResponse = new Gson().fromJson(Config.getBaseFareArray(mContext), listType);
        List<VehicleFareData> list = fareListResponse.getData();

        // Built by the same loop as tempOncreate in onCreate, but from scratch, so the printed
        // fare summary does not depend on that field's earlier appends.
        String outData = "";
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i).getVehicleType();
            if (s.equalsIgnoreCase("TRACT")) {
                s = "TRACTOR";
            }

            if (s.equalsIgnoreCase(select.list().get(0).getVehicle_type()))
            {
                String temp = list.get(i).getFare();
                String[] t = temp.split("-");
                if (t[3].equals("bs_fare")) {
                    outData += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + ",";
                } else if (t[3].equals("per_hr")) {
                    outData += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + ",";
                } else if (t[3].equals("max")) {
                    outData += "\nAFTER&ANY PART " + t[1] + "H" + "-RS." + t[2];
                }
            }
        }

        // Only the Print & Submit path reaches this with the flag still false. After Submit
        // no receipt is printed, but the stored in-record is still deleted at the end.
        if (!isClickOnButtonSubmit)
        {
            // This shadows the field. The POS fare-summary receipt's ADA/TA line shows the
            // on-screen total; every other total below uses this recomputed value. COLLECT AMT
            // lines print the collected-amount field as typed.
            long totalAmountLocalTobeset = 0;

            // Catching Throwable means a failed fare parse or printer error is only logged; the
            // Bluetooth receipt below and the deletion at the end still run.
            try {
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Receipt dates are printed day first, as dd-MM-yyyy, while times are taken from
                // the text after the space in the stored values.
                SimpleDateFormat myFormatReverse = new SimpleDateFormat("dd-MM-yyyy");
                Date inDate = myFormat.parse(select.list().get(0).getVehicleIn());
                String reverseInTime = myFormatReverse.format(inDate);
                Date outDate = myFormat.parse(selectOut.list().get(0).getmOutTime());
                String reverseOutTime = myFormatReverse.format(outDate);

                long diff = outDate.getTime() - inDate.getTime();
                long diffMinutes = diff / (60 * 1000);
                long diffHours = diff / (60 * 60 * 1000);
                long diffDays = diffHours / 24;

                if (select.list().get(0).getVehicle_type().equalsIgnoreCase("2W")
                        || select.list().get(0).getVehicle_type().equalsIgnoreCase("4W")) {
                    String temp[] = outData.split("-");
                    // Same four-or-more-piece rule as onCreate: with 30 as the first amount, 10 as
                    // the last and 50 hours, this gives 80.
                    if (temp.length > 3) {
                        String totalHrFirst = outData.split("-")[2];
                        String totalHrAfter = outData.split("-")[temp.length - 1];

                        String totalHrFirst1[] = totalHrFirst.split("[.,]");
                        String totalHrAfter1[] = totalHrAfter.split("[.,]");

                        String totalFaresecond = totalHrFirst1[1];


                        if (diffMinutes > 0) {
                            if (diffHours > 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2 + ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours == 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                            } else if (diffHours <= 24) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                            } else if (diffHours > 24 && diffHours < 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;
                            }
                        } else {
                            totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                        }
                    } else if (temp.length == 3) {
                        // Same pro-rata rule as onCreate for a single slab: 30 and 50 hours give
                        // 62.
                        String totalHrAfter = outData.split("-")[2];

                        String totalHrAfter1[] = totalHrAfter.split("[.,]");

                        if (diffMinutes > 0) {
                            if (diffHours > 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * (int) diffHours / 24;

                            } else if (diffHours == 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                            } else if (diffHours <= 24) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours > 24 && diffHours < 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                            }
                        } else {
                            totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                        }
                    } else {
                        String totalHrAfter = outData.split("-")[4];

                        String totalHrAfter1[] = totalHrAfter.split("\\.");

                        if (diffMinutes > 0) {
                            if (diffHours > 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2 + ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours == 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                            } else if (diffHours <= 24) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours > 24 && diffHours < 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                            }
                        } else {
                            totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                        }
                    }

                } else if (select.list().get(0).getVehicle_type().equalsIgnoreCase("3W")) {
                    // the number of fare slabs is taken from the summary built in onCreate
                    if (tempOncreate.split("-").length > 3) {
                        // Pieces are taken from outData while the case is chosen from
                        // tempOncreate; both are built by the same loop from the stored fare
                        // table.
                        String totalHrFirst = outData.split("-")[2];
                        String totalHrAfter = outData.split("-")[outData.split("-").length - 1];

                        String totalHrFirst1[] = totalHrFirst.split("[.,]");
                        String totalHrAfter1[] = totalHrAfter.split("[.,]");

                        String totalFaresecond = totalHrFirst1[1];

                        if (diffMinutes > 0) {
                            if (diffHours > 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2 +
                                        ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours == 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                            } else if (diffHours <= 24) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                            } else if (diffHours > 24 && diffHours < 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalFaresecond) * 2;

                            }
                        } else {
                            totalAmountLocalTobeset = Integer.parseInt(totalFaresecond);

                        }
                    } else {
                        String totalHrAfter = outData.split("-")[2];

                        // With three pieces, each hour past 48 is charged at the single amount, so
                        // 30 and 50 hours give 30*2 + 2*30 = 120 here, while the three-piece rule
                        // in onCreate gives 62 for the same input.
                        String totalHrAfter1[] = totalHrAfter.split("[.,]");

                        if (diffMinutes > 0) {
                            if (diffHours > 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2 +
                                        ((int) diffHours - 48) * Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours == 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;

                            } else if (diffHours <= 24) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                            } else if (diffHours > 24 && diffHours < 48) {
                                totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]) * 2;
                            }
                        } else {
                            totalAmountLocalTobeset = Integer.parseInt(totalHrAfter1[1]);

                        }
                    }
                }

                jsonPostToPrint = new JSONArray();
                // With fare printing set to yes, the receipt puts the fare summary under the
                // heading; otherwise the summary is left out and the remaining lines follow in the
                // same order.
                if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes"))
                {
                    // The service manager is initialised with the context before each POS print,
                    // in both layouts.
                    ServiceManager.getInstence().init(mContext);
                    PosPrinter posPrinter = new PosPrinter();

                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext),"3","center"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(outData, "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + select.list().get(0).getVehicle_type(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  " + selectOut.list().get(0).getVehicle_no(), "3"));
                    // Splitting on a space takes the time after the date. The raw stored value is
                    // used, so a '.0' suffix hidden on screen can appear here.
                    jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + select.list().get(0).getVehicleIn().split(" ")[1] + "\n" + "IN DT" + reverseInTime, "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM    " + selectOut.list().get(0).getmOutTime().split(" ")[1] + "\n" + "OUT DT" + reverseOutTime, "3"));

                    // GST lines appear only when the GST setting is exactly 1, and their amounts
                    // come from preferences, not from the server.
                    if(Config.getGSTInfo(mContext).equals("1")) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + Config.getCharges(mContext), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + Config.getCgst(mContext), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + Config.getSgst(mContext), "2"));
                    }

                    // TOT TM prints the three totals side by side rather than splitting out
                    // remainders, so 50 hours 30 minutes prints 2D 50H 3030M.
                    jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   " + diffDays + "D " + diffHours + "H " + diffMinutes + "M", "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT", "2"));
                    if (!staffStatus) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + mTextViewAdvAmt.getText().toString() + "RS/" + mTextViewTotalFare.getText().toString() + "RS/", "2"));
                        // COLLECT AMT is the collected-amount field as typed, the amount saved
                        // with the exit. Staff exits print NA instead of amounts.
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + mEditTextViewColledtAmt.getText().toString(), "2"));
                    } else {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));
                    }
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                    // print is given null as its second argument; any failure here is caught with
                    // the rest of the block.
                    posPrinter.print(jsonPostToPrint, null);

                } else
                {
                    ServiceManager.getInstence().init(mContext);
                    PosPrinter posPrinter = new PosPrinter();

                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext),"3","center"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + select.list().get(0).getVehicle_type(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  " + selectOut.list().get(0).getVehicle_no(), "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + select.list().get(0).getVehicleIn().split(" ")[1] + "\n" + "IN DT" + reverseInTime, "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM    " + selectOut.list().get(0).getmOutTime().split(" ")[1] + "\n" + "OUT DT" + reverseOutTime, "3"));
                    if (Config.getGSTInfo(mContext).equals("1")) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("Charges:RS." + Config.getCharges(mContext), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + Config.getCgst(mContext), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + Config.getSgst(mContext), "2"));
                    }

                    jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   " + diffDays + "D " + diffHours + "H " + diffMinutes + "M", "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT", "2"));
                    if (!staffStatus) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + mTextViewAdvAmt.getText().toString() + "RS/" + totalAmountLocalTobeset + "RS/", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + mEditTextViewColledtAmt.getText().toString(), "2"));
                    }
                    else {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));
                    }
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                    posPrinter.print(jsonPostToPrint, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // The Bluetooth receipt queries the entry and exit records again and recomputes the
            // times. It uses the recomputed total from the block above, which stays 0 if that
            // block failed before assigning it.
            try {
                String str = "";
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat myFormatReverse = new SimpleDateFormat("dd-MM-yyyy");
                Select<VehicleInRequestModel> inTM = Select.from(VehicleInRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehicleNumber));
                Select<VehicleOutRequestModel> outTM = Select.from(VehicleOutRequestModel.class).where(Condition.prop("VEHICLENO").eq(vehicleNumber));
                Date inDate = myFormat.parse(inTM.list().get(0).getVehicleIn());
                String reverseInTime = myFormatReverse.format(inDate);

                Date outDate = myFormat.parse(outTM.list().get(0).getmOutTime());
                String reverseOutTime = myFormatReverse.format(outDate);

                long diff = outDate.getTime() - inDate.getTime();
                long diffMinutes = diff / (60 * 1000);
                long diffHours = diff / (60 * 60 * 1000);
                long diffDays = diffHours / 24;

                // The fare-summary layout puts outData under the heading; the other layout starts
                // with the vehicle type instead.
                if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes"))
                {
                    str = "\n" + Config.getParkingName(mContext) + "\n----------------------------" + "\n" +
                            outData;

                    if(Config.getGSTInfo(mContext).equals("1"))
                        str +="\nCharges:RS." + Config.getCharges(mContext) +
                               "\nCGST @9%  RS." + Config.getCgst(mContext) +
                               "\nSGST @9% RS." + Config.getSgst(mContext);

                    // Lines follow in the same order as on the POS receipt, but joined into one
                    // text with line breaks.
                    str +="\nVEH Type: " + inTM.list().get(0).getVehicle_type()
                            + "\nVEH No:   " + inTM.list().get(0).getVehicle_no()
                            + "\nIN TM     " + (inTM.list().get(0).getVehicleIn().split(" ")[1])
                            + "\nDT " + reverseInTime
                            + "\nOUT TM    " + (outTM.list().get(0).getmOutTime().split(" ")[1])
                            + "\nDT " + reverseOutTime
                            + "\nTOT TM " + diffDays + "D " + diffHours + "H " + diffMinutes + "M"
                            + "\nVEH Status  OUT";
                    if (!staffStatus) {
                        // Staff exits print NA; otherwise the line shows the on-screen advance,
                        // the recomputed total and the amount as typed.
                        str += "\nADA/TA      " + mTextViewAdvAmt.getText().toString() + "RS/" + totalAmountLocalTobeset + "RS/"
                                                + "\nCOLLECT AMT:RS " + mEditTextViewColledtAmt.getText().toString();
                    } else {
                        str += "\nADA/TA      RS.NA" + "\nCOLLECT AMT:RS.NA";
                    }
                    str += "\n----------------------------" + "\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";

                } else {
                    str = "\n" + Config.getParkingName(mContext) + "\n-------------------------------" + "\nVEH Type: " + inTM.list().get(0).vehicle_type;

                        if(Config.getGSTInfo(mContext).equals("1")) {
                            str += "\nCharges:RS." + Config.getCharges(mContext) +
                                    "\nCGST @9%  RS." + Config.getCgst(mContext) +
                                    "\nSGST @9% RS." + Config.getSgst(mContext);
                        }
                                str += "\nVEH Type: " + inTM.list().get(0).getVehicle_type()
                            + "\nVEH No:   " + inTM.list().get(0).getVehicle_no()
                            + "\nIN TM     " + (inTM.list().get(0).getVehicleIn().split(" ")[1])
                            + "\nDT " + reverseInTime
                            + "\nOUT TM    " + (outTM.list().get(0).getmOutTime().split(" ")[1])
                            + "\nDT " + reverseOutTime
                            + "\nTOT TM " + diffDays + "D " + diffHours + "H " + diffMinutes + "M"
                            + "\nVEH Status  OUT";
                    if (!staffStatus) {
                        str += "\nADA/TA      " + mTextViewAdvAmt.getText().toString() + "RS/" + totalAmountLocalTobeset + "RS/"
                                + "\nCOLLECT AMT:RS " + mEditTextViewColledtAmt.getText().toString();
                    } else {
                        str += "\nADA/TA      RS.NA" + "\nCOLLECT AMT:RS.NA";
                    }
                    str += "\n-------------------------------" + "\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                }
                Log.e("out xxx ", str);
                // Nothing is sent when the Bluetooth link is not open. The text itself is sent
                // encoded as GBK.
                if (mBluetoothService.isBTopen()) {
                    // ESC ! : switch double-height on, then back to normal, before sending the text
                    byte[] cmd = new byte[3];
                    cmd[0] = 0x1b;
                    cmd[1] = 0x21;
                    cmd[2] |= 0x10;
                    mBluetoothService.write(cmd);

                    cmd[2] &= 0xEF;
                    mBluetoothService.write(cmd);
                    mBluetoothService.getState();
                    mBluetoothService.sendMessage(str, "GBK");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs whether or not a receipt was printed, and after both print blocks, because they
        // read the entry record. It sits outside any try, so if no entry record matches, get(0)
        // throws from here.
        VehicleInRequestModel vehicleInRequestModel = VehicleInRequestModel.find(
                VehicleInRequestModel.class,
                "VEHICLENO = ?",
                select.list().get(0).vehicle_no
        ).get(0);
        vehicleInRequestModel.delete();
    }

    /**
     * Must be called after setContentView, since every lookup reads the dialog's current layout.
     * It also creates the service with this dialog as its listener, so the callbacks below are the
     * ones that run.
     */
    public void initComponents()
    {
        vehicleOutDoneService = new VehicleOutDoneService(this);
        mButtonSubmit = (LinearLayout) findViewById(R.id.mButtonSubmit);
        mButtonPrintAndSubmit = (LinearLayout) findViewById(R.id.mButtonPrintAndSubmit);
        mButtonCancel = (LinearLayout) findViewById(R.id.mButtonCancel);
        mTextViewVehNum = (TextView) findViewById(R.id.mTextViewVehicleNo);
        mTextViewInTime = (TextView) findViewById(R.id.mTextViewInTime);
        mTextViewOutTime = (TextView) findViewById(R.id.mTextViewOutTime);
        mTextViewTotalFare = (TextView) findViewById(R.id.mTextViewTotalFare);
        mTextViewAdvAmt = (TextView) findViewById(R.id.mTextViewAdvAmt);
        mEditTextViewColledtAmt = (EditText) findViewById(R.id.mEditTextViewColledtAmt);
        mRelativeLayout =(RelativeLayout)findViewById(R.id.topMainRelative);
        mCheckBoxStaff = (CheckBox) findViewById(R.id.mCheckBoxStaff);
    }

    /**
     * Deletes the entry record first, then shows a toast, builds the fare summary from the
     * server's fare info and, unless Submit was used, prints receipts. It always closes the dialog
     * at the end.
     */
    @Override
    public void onVehicleOutDoneServiceSuccess(VehicleOutDoneModel vehicleOutDoneModel)
    {
        // remove the locally stored vehicle-in record
        VehicleInRequestModel vehicleInRequestModel = VehicleInRequestModel.find(VehicleInRequestModel.class,
                "VEHICLENO = ?", select.list().get(0).vehicle_no).get(0);
        vehicleInRequestModel.delete();

        Toast.makeText(mContext, "Vehicle Out Successfully", Toast.LENGTH_SHORT).show();

        // Same summary format as the offline path, but built from the server's fare strings, each
        // of which must split into at least four parts.
        String outData = "";
        if (vehicleOutModel.getFareInfo() != null)
        {
            if (vehicleOutModel.getFareInfo().size() > 0)
            {
                for (String s : vehicleOutModel.getFareInfo())
                {
                    String[] t = s.split("-");
                    if (t[3].equals("bs_fare"))
                    {
                        outData += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + ",";
                    } else if (t[3].equals("per_hr"))
                    {
                        outData += t[0] + "-" + t[1] + "H" + "-RS." + t[2] + ",";
                    } else if (t[3].equals("max"))
                    {
                        outData += "\nAFTER&ANY PART " + t[1] + "H" + "-RS." + t[2];
                    }
                }
            }
        }
        Log.d("System out", "temp" + outData);

        // Submit sets the flag before posting, so its success ends with only the deletion, the
        // toast and the dismiss.
        if (!isClickOnButtonSubmit)
        {
            try {
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat myFormatReverse = new SimpleDateFormat("dd-MM-yyyy");
                // Server times must be in yyyy-MM-dd HH:mm:ss form. A parse failure skips the
                // whole POS receipt, but the Bluetooth block below parses again on its own.
                Date inDate = myFormat.parse(vehicleOutModel.getInTime());
                String reverseInTime = myFormatReverse.format(inDate);

                Date outDate = myFormat.parse(vehicleOutModel.getOutTime());
                String reverseOutTime = myFormatReverse.format(outDate);

                jsonPostToPrint = new JSONArray();
                // The test is the inverse of prinLogic's: here the first layout has no fare
                // summary and the else layout adds outData. Every amount and time comes from
                // vehicleOutModel rather than from the screen.
                if (Config.getFarePrintStatus(mContext) == null || !Config.getFarePrintStatus(mContext).equals("yes")) {
                    ServiceManager.getInstence().init(mContext);
                    PosPrinter posPrinter = new PosPrinter();

                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext),"3","center"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + vehicleOutModel.getTotalFare().getVehtype(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  " + vehicleOutModel.getVehicleNo(), "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + vehicleOutModel.getInTime().split(" ")[1] + "\n" + "IN DT" + reverseInTime, "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM   " + vehicleOutModel.getOutTime().split(" ")[1] + "\n" + "OUT DT" + reverseOutTime, "3"));

                    if(Config.getGSTInfo(mContext).equals("1")) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("Charges  RS." + vehicleOutModel.getTotalFare().getCharges(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleOutModel.getTotalFare().getCgst(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst(), "2"));
                    }

                    // Day, hour and minute counts come from the server's fare object, not from
                    // local time arithmetic.
                    jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M", "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT", "2"));
                    if (!staffStatus) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/", "2"));
                        // The collect amount is the server's to-pay value, not the text typed in
                        // the amount field.
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + vehicleOutModel.getToPay(), "2"));
                    } else {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));

                    }
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                    posPrinter.print(jsonPostToPrint, null);
                } else {
                    ServiceManager.getInstence().init(mContext);
                    PosPrinter posPrinter = new PosPrinter();

                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getParkingName(mContext),"3","center"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("-------------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(outData, "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH TYPE: " + vehicleOutModel.getTotalFare().getVehtype(), "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEH NO:  " + vehicleOutModel.getVehicleNo(), "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("IN TM    " + vehicleOutModel.getInTime().split(" ")[1] + "\n" + "IN DT" + reverseInTime, "3"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("OUT TM    " + vehicleOutModel.getOutTime().split(" ")[1] + "\n" + "OUT DT" + reverseOutTime, "3"));

                    if(Config.getGSTInfo(mContext).equals("1")) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("Charges RS." + vehicleOutModel.getTotalFare().getCharges(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("CGST @9% RS." + vehicleOutModel.getTotalFare().getCgst(), "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("SGST @9% RS." + vehicleOutModel.getTotalFare().getSgst(), "2"));
                    }

                    jsonPostToPrint.put(PosPrinter.getPrintObject("TOT TM   " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M", "2"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject("VEHICLE STATUS       OUT", "2"));
                    if (!staffStatus) {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS." + vehicleOutModel.getToPay(), "2"));
                    } else {
                        jsonPostToPrint.put(PosPrinter.getPrintObject("ADA/TA       RS.NA", "2"));
                        jsonPostToPrint.put(PosPrinter.getPrintObject("COLLECT AMT: RS.NA", "2"));

                    }
                    jsonPostToPrint.put(PosPrinter.getPrintObject("----------------------------------"));
                    jsonPostToPrint.put(PosPrinter.getPrintObject(Config.getPrinterNameGSTMessage(mContext), "2"));
                    posPrinter.print(jsonPostToPrint, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Uses the same fields as the POS receipt, and a failure in the POS block does not
            // stop it.
            try {
                String str = "";
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat myFormatReverse = new SimpleDateFormat("dd-MM-yyyy");
                Date inDate = myFormat.parse(vehicleOutModel.getInTime());
                String reverseInTime = myFormatReverse.format(inDate);

                Date outDate = myFormat.parse(vehicleOutModel.getOutTime());
                String reverseOutTime = myFormatReverse.format(outDate);

                // This test matches prinLogic's: yes adds outData under the heading.
                if (Config.getFarePrintStatus(mContext) != null && Config.getFarePrintStatus(mContext).equals("yes"))
                {
                    str = "\n" + Config.getParkingName(mContext) + "\n----------------------------" + "\n" +
                            outData;

                    if(Config.getGSTInfo(mContext).equals("1"))
                        str += "\nCharges  RS." + vehicleOutModel.getTotalFare().getCharges() + "\nCGST @9%  RS." + vehicleOutModel.getTotalFare().getCgst() + "\nSGST @9% RS." + vehicleOutModel.getTotalFare().getSgst();


                    str += "\nVEH Type: " + vehicleOutModel.getTotalFare().getVehtype()
                            + "\nVEH No:   " + vehicleOutModel.getVehicleNo()
                            + "\nIN TM     " + (vehicleOutModel.getInTime().split(" ")[1])
                            + "\nDT " + reverseInTime
                            + "\nOUT TM    " + (vehicleOutModel.getOutTime().split(" ")[1])
                            + "\nDT " + reverseOutTime
                            + "\nTOT TM " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M"
                            + "\nVEH Status  OUT";
                    if (!staffStatus) {
                        str += "\nADA/TA      " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/"
                                + "\nCOLLECT AMT:RS " + vehicleOutModel.getToPay();
                    } else {
                        str += "\nADA/TA      RS.NA" + "\nCOLLECT AMT:RS.NA";
                    }
                    str += "\n----------------------------" + "\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                } else {
                    // This layout starts with the vehicle type and leaves out the fare summary.
                    str = "\n" + Config.getParkingName(mContext) + "\n-------------------------------" + "\nVEH Type: " + vehicleOutModel.getTotalFare().getVehtype();

                    if(Config.getGSTInfo(mContext).equals("1"))
                        str += "\nCharges  RS." + vehicleOutModel.getTotalFare().getCharges() + "\nCGST @9%  RS." + vehicleOutModel.getTotalFare().getCgst() + "\nSGST @9% RS." + vehicleOutModel.getTotalFare().getSgst();

                    str += "\nVEH No:   " + vehicleOutModel.getVehicleNo()
                            + "\nIN TM     " + (vehicleOutModel.getInTime().split(" ")[1])
                            + "\nDT " + reverseInTime
                            + "\nOUT TM    " + (vehicleOutModel.getOutTime().split(" ")[1])
                            + "\nDT " + reverseOutTime
                            + "\nTOT TM " + vehicleOutModel.getTotalFare().getTotalDay() + "D " + vehicleOutModel.getTotalFare().getTotalHr() + "H " + vehicleOutModel.getTotalFare().getTotalMin() + "M"
                            + "\nVEH Status  OUT";
                    if (!staffStatus) {
                        str += "\nADA/TA      " + vehicleOutModel.getAdvAmt() + "RS/" + vehicleOutModel.getTotalFare().getTotalAmount() + "RS/"
                                + "\nCOLLECT AMT:RS " + vehicleOutModel.getToPay();
                    } else {
                        str += "\nADA/TA      RS.NA" + "\nCOLLECT AMT:RS.NA";
                    }
                    str += "\n-------------------------------" + "\n" + Config.getPrinterNameGSTMessage(mContext) + "\n\n\n";
                }
                Log.e("out xxx ", str);
                // Same link check, format command and GBK text as in prinLogic.
                if (mBluetoothService.isBTopen()) {
                    // ESC ! : switch double-height on, then back to normal, before sending the text
                    byte[] cmd = new byte[3];
                    cmd[0] = 0x1b;
                    cmd[1] = 0x21;
                    cmd[2] |= 0x10;
                    mBluetoothService.write(cmd);

                    cmd[2] &= 0xEF;
                    mBluetoothService.write(cmd);
                    mBluetoothService.getState();
                    mBluetoothService.sendMessage(str, "GBK");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the prints, so the dismiss listener fires only once the exit has been fully
        // handled.
        dismiss();
    }

    /**
     * The dialog takes no action on this callback.
     */
    @Override
    public void onVehicleOutDoneServiceSuccessForService(VehicleOutDoneModel vehicleOutDoneModel, HttpUrl url)
    {
    }

    /**
     * The server refused the exit. The loading dialog is closed, the returned status is shown
     * after Vehicle Already, and nothing local is changed or printed.
     */
    @Override
    public void onVehicleOutDoneServiceFailure(VehicleOutDoneModel vehicleOutDoneModel)
    {
        vehicleOutDoneService.dismissLoadingDialog();
        Toast.makeText(mContext, "Vehicle Already "+vehicleOutDoneModel.getStatus(), Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Request errors close the loading dialog and show a fixed message from resources. The error
     * text itself is not shown, and no local record is saved even though the network check passed.
     */
    @Override
    public void onVehicleOutDoneServiceException(String errorMsg)
    {
        vehicleOutDoneService.dismissLoadingDialog();
        Toast.makeText(mContext, mContext.getString(R.string.vehicle_out_fail_Ex), Toast.LENGTH_LONG).show();
        dismiss();
    }

    /**
     * Implemented by whoever opens the dialog, and called from the dismiss listener set in
     * onCreate.
     */
    public interface OnDialogDismissListener
    {
        void onDialogDismiss();
    }
}
