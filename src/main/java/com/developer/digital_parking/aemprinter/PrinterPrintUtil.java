/*
 * Builds parking slips from entry, exit and monthly-pass data and sends them to the shared
 * Bluetooth printer service. Every static path checks MyApplication.mBluetoothService, then writes
 * its arguments into a new PrintDataBean. The bean gets a "label :- value" details text plus
 * amount, vehicle, status and booking type, and goes to a new instance's startPrinting.
 * startPrinting applies the per-slip print preference and reconnects with a polling wait when the
 * application reports a lost link. print then renders the bean with ThermalReceipt and writes it
 * through PrintUtil.
 */
package com.developer.digital_parking.aemprinter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aem.api.AEMPrinter;
import com.developer.digital_parking.R;
import com.developer.digital_parking.model.FareInfoModel;
import com.developer.digital_parking.model.MonthlyPassPrintData;
import com.developer.digital_parking.model.VehicleHistryModel;
import com.developer.digital_parking.transaction.ApiUrls;
import com.developer.digital_parking.transaction.ServerClock;
import com.developer.digital_parking.ui.activity.ReceiptPreviewActivity;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.PrefManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

/**
 * One instance handles one slip's print attempt, and the reconnect counter lives on that instance,
 * so each slip counts its own retries.
 */
public class PrinterPrintUtil {
    PrintDataBean printDataBean;
    private int retryCount = 0;

    public PrinterPrintUtil(PrintDataBean printDataBean) {
        // A bean carrying pass data is always treated as a pass slip. Any booking type set earlier
        // is replaced with "Vehicle Pass" before the bean is kept, including the "Direct" set by
        // inPrintVehicleInMonthlyPass.
        if (printDataBean.getPassData() != null) {
            printDataBean.setSelectedBookingType("Vehicle Pass");
        }

        this.printDataBean = printDataBean;
    }

    public void startPrinting() {
        // A slip counts as a pass when it has pass data or its booking type is "Vehicle Pass" in
        // any case. Direction is "in" only for an "in" status in any case, and "out" for
        // everything else, including null.
        boolean pass = printDataBean.getPassData() != null || "Vehicle Pass".equalsIgnoreCase(printDataBean.getSelectedBookingType());
        String direction = "in".equalsIgnoreCase(printDataBean.getStatus()) ? "in" : "out";
        // The preference key joins both values, e.g. a pass slip with status "in" reads
        // "print_pass_in" and a direct slip with status "out" reads "print_visitor_out". Only the
        // exact value "off" suppresses printing, and the receipt preview screen prints regardless
        // of it.
        if (!(printDataBean.getContext() instanceof ReceiptPreviewActivity)
                && "off".equals(PrefManager.getString("print_" + (pass ? "pass" : "visitor") + "_" + direction))) return;
        // Without a Bluetooth service there is nothing to reconnect, so the user is told and no
        // wait dialog is shown.
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(printDataBean.getContext(), "Printer not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        // The application object owns the disconnected flag that connect keeps polling.
        MyApplication application = (MyApplication) printDataBean.getContext().getApplicationContext();
        if (application.disconnected) {
            ProgressDialog progressDialog = new ProgressDialog(printDataBean.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait");
            // show() is wrapped so that a failure to display the dialog does not stop the
            // reconnect and print.
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset here so a second startPrinting on the same instance gets the full number of
            // attempts.
            retryCount = 0;
            connect(application, progressDialog);
        } else {
            print();
        }
    }

    /**
     * Calls connectPrinter, then checks the link again after 1000 ms. At most 4 attempts (about 4
     * seconds) are made, and print() runs afterwards whether or not the link came back. The wait
     * dialog is dismissed then, in its own try.
     */
    private void connect(MyApplication application, ProgressDialog progressDialog) {
        application.connectPrinter();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {

            // Trace from a reset counter: checks reaching 1, 2 and 3 re-enter connect while still
            // disconnected, and the check reaching 4 falls through to print.
            retryCount++;
            if (application.disconnected && retryCount < 4) {
                connect(application, progressDialog);
            } else {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                print();
            }
        }, 1000);
    }

    String dividerLine = "--------------------------------";
    String dividerLineStar = "********************************";

    /**
     * Renders the bean with ThermalReceipt and writes the result through a PrintUtil bound to the
     * shared Bluetooth service. An exception from either step ends in a long toast saying the
     * parking stays saved and Print can retry; nothing is retried here.
     */
    public void print() {
        try {
            PrintUtil.PrintData[] receipt = ThermalReceipt.render(printDataBean);
            new PrintUtil(MyApplication.mBluetoothService).print(receipt);
        } catch (Exception e) {
            Toast.makeText(printDataBean.getContext(), "Slip could not be prepared. Parking remains saved; use Print to retry.", Toast.LENGTH_LONG).show();
            return;
        }
        return;

    }


    /**
     * Loads the vehicle photo from its path and converts it to printer image bytes. It returns
     * null for an empty path, an undecodable file, null bytes from Utils.decodeBitmap or any
     * exception. The photo is stretched to exactly 280 by 200 pixels without filtering, so its
     * aspect ratio is not kept.
     */
    private PrintUtil.ImageData getImageData(PrintDataBean printDataBean) {
        if (!TextUtils.isEmpty(printDataBean.getVehicleImagePath())) {
            Bitmap vehicleBitmap = null;
            try {
                vehicleBitmap = BitmapFactory.decodeFile(printDataBean.getVehicleImagePath());

                if (vehicleBitmap != null) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(vehicleBitmap, 280, 200, false);
                    byte[] bmpData = Utils.decodeBitmap(bitmap);
                    if (bmpData != null) {
                        return new PrintUtil.ImageData(bmpData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Encodes the text as a 250 by 250 QR code and converts it to printer image bytes. It returns
     * null for null text, an encoding exception or null bytes.
     */
    private PrintUtil.ImageData getQrcodeData(String QRdata) {
        if (QRdata == null) return null;
        try {
            BarcodeFormat barcodeFormat = BarcodeFormat.DATA_MATRIX;
            MultiFormatWriter matrixWriter = new MultiFormatWriter();
            BitMatrix matrix = matrixWriter.encode(QRdata, BarcodeFormat.QR_CODE, 250, 250, null);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are stored row by row at index y * width + x, each set or unset module mapped
            // to the app's black or white QR colour resource.
            int[] m = new int[width * height];
            for (int y = 0; y < height; y++) {
                int l = y * width;
                for (int x = 0; x < width; x++) {
                    m[l + x] = matrix.get(x, y) ?
                            printDataBean.getContext().getResources().getColor(R.color.QRCodeBlackColor)
                            : printDataBean.getContext().getResources().getColor(R.color.QRCodeWhiteColor);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(m, 0, 250, 0, 0, width, height);
            byte[] bmpData = Utils.decodeBitmap(bitmap);
            if (bmpData != null) {
                return new PrintUtil.ImageData(bmpData);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the exit slip for a vehicle history record. It works out the return amount, the
     * advance and the amount due from the advance, the total parking price and the stored ctAmt
     * preference. These are added to the details text and printed with the given status. When
     * isFree is set, return, advance, park amount and total all print as 0.
     */
    public static void printVehicleOutSlip(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                           VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicleInfo, String timeToBeUsed,
                                           String punchBy, String extraInfo, String theStatus, boolean isFree) {
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);


        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {


            if (MyApplication.mBluetoothService == null) {
                Toast.makeText(context, "Please setup printer first", Toast.LENGTH_SHORT).show();
                return;
            }
            int retunrAmt = 0, totalamt = 0, totalPrice = 0, advAmt = 0, ctAmt = 0;


            HashMap<Integer, Integer> _intMapOTA = new HashMap<>();
            PrintDataBean printDataBean = new PrintDataBean();

            // Booking type, QR type and pass id come from the record, so startPrinting can tell a
            // pass exit from a direct one.
            printDataBean.setSelectedBookingType(vehicleInfo.getParking_type());
            printDataBean.setQrType(vehicleInfo.getQr_type());
            printDataBean.setPassId(vehicleInfo.getPass_id());
            try {
                ctAmt = Integer.parseInt(PrefManager.getCt("ctAmt"));
            } catch (Exception e) {
                // missing or non-numeric value counts as 0
            }

            // Labels follow the "label :- value" form that ReceiptText.rows splits on, where "Out
            // By" becomes "Staff" and "Booking ID" becomes "Booking".
            String detailsLog = "Out By    :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Booking ID:- " + vehicleInfo.getId() + "\n" +
                    "In Time   :- " + vehicleInfo.getVehicle_in_date_time() + "\n" +
                    "Out Time  :- " + timeToBeUsed + "\n";

            // With payment history, entry 0 adds the return and advance lines and entry 1 adds the
            // park amount; later entries add no lines. A non-empty amount that is not an integer
            // makes Integer.valueOf throw NumberFormatException out of this method.
            if (vehicleInfo.getPayment_history() != null) {
                for (int i = 0; i < vehicleInfo.getPayment_history().size(); i++) {


                    if (vehicleInfo.getPayment_history().get(i).getAmount() != null && !vehicleInfo.getPayment_history().get(i).getAmount().equalsIgnoreCase("")) {

                        totalamt = Integer.valueOf(vehicleInfo.getPayment_history().get(i).getAmount());

                    }

                    if (i == 0) {
                        // With a non-zero ctAmt the whole advance is returned; otherwise only the
                        // excess over the total parking price is. Example: ctAmt 0, advance 100
                        // and price 60 give 40; advance 50 and price 80 give 0; ctAmt 5 and
                        // advance 100 give 100.
                        advAmt = vehicleInfo.getAdvance_amount();
                        if (ctAmt != 0) {
                            if (advAmt != 0)
                                retunrAmt = advAmt;
                            else
                                retunrAmt = 0;
                        } else {
                            if (advAmt != 0)
                                if (advAmt > vehicleInfo.getTotal_parking_price()) {
                                    retunrAmt = Integer.valueOf(advAmt) - vehicleInfo.getTotal_parking_price();
                                } else {
                                    retunrAmt = 0;
                                }
                            else
                                retunrAmt = 0;
                        }
                        if (isFree) {
                            retunrAmt = 0;
                            advAmt = 0;
                        }

                        detailsLog = detailsLog + "Return Amt. :- Rs. -" + retunrAmt + "\n"
                                + "Adv. Amt. :- Rs. " + advAmt + "\n";


                    } else if (i == 1) {
                        detailsLog = detailsLog + "Park Amt. :- Rs. " + (isFree ? "0" : vehicleInfo.getPayment_history().get(i).getAmount()) + "\n";


                    }


                }
            } else {
                // Without payment history the same return rule is applied, so changes to that rule
                // must be made in both branches.
                advAmt = vehicleInfo.getAdvance_amount();
                if (ctAmt != 0) {
                    if (advAmt != 0)
                        retunrAmt = advAmt;
                    else
                        retunrAmt = 0;
                } else {
                    if (advAmt != 0)
                        if (advAmt > vehicleInfo.getTotal_parking_price()) {
                            retunrAmt = Integer.valueOf(advAmt) - vehicleInfo.getTotal_parking_price();
                        } else {
                            retunrAmt = 0;
                        }
                    else
                        retunrAmt = 0;
                }
                if (isFree) {
                    retunrAmt = 0;
                    advAmt = 0;
                }
                detailsLog = detailsLog + "Return Amt. :- Rs. " + retunrAmt + "\n"
                        + "Adv. Amt. :- Rs. " + advAmt + "\n";
            }

            detailsLog = detailsLog + "Status    :- " + theStatus + "\n";
            detailsLog = detailsLog + "Total Time:- " + vehicleInfo.getVehicle_in_diff() + "\n";


            // The amount due is the advance when ctAmt is non-zero. Otherwise it is the price when
            // no advance was taken, else price minus advance. Example: ctAmt 0, advance 50 and
            // price 80 give 30; no advance and price 80 give 80.
            if (ctAmt != 0) {
                totalPrice = vehicleInfo.getAdvance_amount() == 0 ? 0 : vehicleInfo.getAdvance_amount();
            } else {
                totalPrice = vehicleInfo.getAdvance_amount() == 0 ? vehicleInfo.getTotal_parking_price() : vehicleInfo.getTotal_parking_price() - vehicleInfo.getAdvance_amount();
            }

            if (isFree) {
                totalPrice = 0;
            }
            Log.e("ener: ", printDataBean.getTotalAmount() + " " + printDataBean.getDetailsLogdata());


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + totalPrice);
            printDataBean.setDetailsLogdata(detailsLog);
            // theStatus also picks startPrinting's direction, where only "in" in any case reads
            // the in preference.
            printDataBean.setStatus(theStatus);
            printDataBean.setVehicleNo(vehicleInfo.getVehicle_number() + " (" + vehicleInfo.getVehicle_type() + ")");


            // A fresh instance per slip keeps retry counts separate.
            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }


    /**
     * Builds an entry slip from raw form values, with the in time from ApiUrls.getCurrentTime().
     * An empty mobile number prints as "NA" and an empty advance as "0", and a null for either
     * throws NullPointerException at isEmpty(). The advance also serves as the slip's total.
     */
    public static void inPrintVehicleOutSlip(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                             String advanceAmount, String mobileNumber, String vehicleNumber, String vehicleType) {
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {


            if (MyApplication.mBluetoothService == null) {
                Toast.makeText(context, "Please setup printer first", Toast.LENGTH_SHORT).show();
                return;
            }

            PrintDataBean printDataBean = new PrintDataBean();


            if (mobileNumber.isEmpty()) {
                mobileNumber = "NA";
            }

            if (advanceAmount.isEmpty()) advanceAmount = "0";
            String status = "IN";

            String detailsLog = "In By :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Mob. No.  :- " + mobileNumber + "\n" +
                    "In Time   :- " + ApiUrls.getCurrentTime() + "\n" +
                    "Adv. Amt. :- Rs. " + advanceAmount + "\n" +
                    "Status    :- " + status + "\n";


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + advanceAmount);
            printDataBean.setDetailsLogdata(detailsLog);
            printDataBean.setStatus("in");
            printDataBean.setSelectedBookingType("Direct");
            printDataBean.setVehicleNo(vehicleNumber + " (" + vehicleType + ")");


            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }


    /**
     * Builds an entry slip from a stored history record, using its recorded in time and advance
     * instead of the current clock. The mobile number comes from the customer details when they
     * exist, and is "NA" otherwise.
     */
    public static void inPrintVehicleOutSlip1(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                              VehicleHistryModel.ResponseBean.VehicleHistoryBean vehicleInfo, String vehicleNumber, String vehicleType) {
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {

            PrintDataBean printDataBean = new PrintDataBean();


            int advAmt = vehicleInfo.getAdvance_amount();
            String mobileNumber = "NA";
            if (vehicleInfo.getCustomer_details() != null)
                mobileNumber = vehicleInfo.getCustomer_details().getMobile_number();
            String status = "IN";

            String detailsLog = "In By :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Mob. No.  :- " + mobileNumber + "\n" +
                    "In Time   :- " + vehicleInfo.getVehicle_in_date_time() + "\n" +
                    "Adv. Amt. :- Rs. " + advAmt + "\n" +
                    "Status    :- " + status + "\n";

            Log.e("ener: ", printDataBean.getTotalAmount() + " " + printDataBean.getDetailsLogdata());


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + advAmt);
            printDataBean.setDetailsLogdata(detailsLog);
            printDataBean.setStatus("in");
            printDataBean.setSelectedBookingType("Direct");
            printDataBean.setVehicleNo(vehicleNumber + " (" + vehicleType + ")");


            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }


    /**
     * Forwards with the advance repeated as the total. The chain then adds an empty image path and
     * defaults to a "Direct" booking with no QR type or pass id.
     */
    public static void inPrintVehicleOutSlip11(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice, String advanceAmount,
                                               String mobileNumber, String vehicleNumber, String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                               String bookingID, String serialNo, String note) {
        inPrintVehicleOutSlipAdv(context, aemPrinter, aemScrybeDevice, advanceAmount, advanceAmount, mobileNumber, vehicleNumber, vehicleType, mRatesInfo, bookingID, serialNo, note);
    }

    /**
     * Passes an empty image path; the note, booking type, QR type and pass id are forwarded.
     */
    public static void inPrintVehicleOutSlip11(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice, String advanceAmount,
                                               String mobileNumber, String vehicleNumber, String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                               String bookingID, String serialNo, String note, String selectedBookingType, String qrType, String passId) {
        inPrintVehicleOutSlipAdv(context, aemPrinter, aemScrybeDevice, advanceAmount, advanceAmount, mobileNumber, vehicleNumber, vehicleType, mRatesInfo, bookingID, serialNo, note, "", selectedBookingType, qrType, passId);
    }

    /**
     * Adds an empty vehicle image path and forwards.
     */
    public static void inPrintVehicleOutSlipAdv(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                                String advanceAmount, String totalAmount, String mobileNumber, String vehicleNumber,
                                                String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                String bookingID, String serialNo,
                                                String note) {
        inPrintVehicleOutSlipAdv(context, aemPrinter, aemScrybeDevice, advanceAmount, totalAmount, mobileNumber, vehicleNumber, vehicleType, mRatesInfo, bookingID, serialNo, note,"");
    }

    /**
     * Defaults the booking type to "Direct" with no QR type or pass id.
     */
    public static void inPrintVehicleOutSlipAdv(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                                String advanceAmount, String totalAmount, String mobileNumber, String vehicleNumber,
                                                String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                String bookingID, String serialNo,
                                                String note, String vehicleImagePath){
        inPrintVehicleOutSlipAdv(context,aemPrinter, aemScrybeDevice,advanceAmount, totalAmount,mobileNumber,vehicleNumber,
                vehicleType,mRatesInfo,bookingID,serialNo,note,vehicleImagePath,"Direct",null,null);
    }

    /**
     * Builds a direct or pass entry slip. The serial line appears only for a non-null serialNo and
     * the note only when non-empty. An empty total becomes "0" while the advance prints as given.
     * The in time comes from ServerClock.receipt for the booking id, called with false here and
     * with true on the scanner-out path.
     */
    public static void inPrintVehicleOutSlipAdv(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                                String advanceAmount, String totalAmount, String mobileNumber, String vehicleNumber,
                                                String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                String bookingID, String serialNo,
                                                String note, String vehicleImagePath, String selectedBookingType, String qrType, String passId) {



        Log.e("TAG", "Sno. " + serialNo);
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);


        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {


            PrintDataBean printDataBean = new PrintDataBean();

            if (!TextUtils.isEmpty(note)) {
                printDataBean.setNote(note);
            }

            if (mobileNumber.isEmpty()) {
                mobileNumber = "NA";
            }

            if (totalAmount.isEmpty()) totalAmount = "0";


            String status = "IN";
            String serialString = "";

            if (serialNo != null) {
                serialString = "Serial No. :- " + serialNo + "\n";
            }

            printDataBean.setSerialNumber(serialNo);

            String detailsLog = serialString + "In By :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Mob. No.  :- " + mobileNumber + "\n" +
                    "In Time   :- " + ServerClock.receipt(bookingID, false) + "\n" +
                    "Booking Id  :- " + bookingID + "\n" +
                    "Adv. Amt. :- Rs. " + advanceAmount + "\n" +
                    "Status    :- " + status + "\n";


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + totalAmount);
            printDataBean.setDetailsLogdata(detailsLog);
            printDataBean.setStatus("in");
            printDataBean.setSelectedBookingType("Direct");
            printDataBean.setVehicleNo(vehicleNumber + " (" + vehicleType + ")");
            // getImageData reads this path back and treats an empty path as no photo.
            printDataBean.setVehicleImagePath(vehicleImagePath);
            printDataBean.setSelectedBookingType(selectedBookingType);
            printDataBean.setQrType(qrType);
            printDataBean.setPassId(passId);


            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }

    /**
     * Builds an entry slip for a monthly pass. The bean is given "Direct", but the pass data set
     * on it makes the constructor switch it to "Vehicle Pass", so startPrinting checks the pass
     * preference.
     */
    public static void inPrintVehicleInMonthlyPass(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice,
                                                   String advanceAmount, String totalAmount, String mobileNumber, String vehicleNumber,
                                                   String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                   String bookingID, String serialNo,
                                                   String note, MonthlyPassPrintData monthlyPassPrintData) {



        Log.e("TAG", "Sno. " + serialNo);
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);


        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {


            PrintDataBean printDataBean = new PrintDataBean();
            printDataBean.setPassData(monthlyPassPrintData);

            if (!TextUtils.isEmpty(note))
                printDataBean.setNote(note);

            if (mobileNumber.isEmpty()) {
                mobileNumber = "NA";
            }

            if (totalAmount.isEmpty())
                totalAmount = "0";


            String status = "IN";
            String serialString = "";

            if (serialNo != null) {
                serialString = "Serial No. :- " + serialNo + "\n";
            }

            printDataBean.setSerialNumber(serialNo);

            String detailsLog = serialString + "In By :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Mob. No.  :- " + mobileNumber + "\n" +
                    "In Time   :- " + ServerClock.receipt(bookingID, false) + "\n" +
                    "Booking Id  :- " + bookingID + "\n" +
                    "Adv. Amt. :- Rs. " + advanceAmount + "\n" +
                    "Status    :- " + status + "\n";


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + totalAmount);
            printDataBean.setDetailsLogdata(detailsLog);
            printDataBean.setStatus("in");
            printDataBean.setSelectedBookingType("Direct");
            printDataBean.setVehicleNo(vehicleNumber + " (" + vehicleType + ")");


            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }

    private static AEMPrinter getPrinter(AEMScrybeDevice aemScrybeDevice, Context context) {
        return null;
    }

    /**
     * Scanner-out default: a "Direct" booking with no QR type or pass id.
     */
    public static void inPrintVehicleOutSlipScannerOut(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice, String advanceAmount,
                                                       String mobileNumber, String vehicleNumber, String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                       String bookingID) {
        inPrintVehicleOutSlipScannerOut(context, aemPrinter, aemScrybeDevice, advanceAmount, mobileNumber, vehicleNumber, vehicleType, mRatesInfo, bookingID, "Direct", null, null);
    }

    /**
     * Builds the exit slip for a scanned booking with status "out" and the out time from
     * ServerClock.receipt(bookingID, true). The staff line keeps the "In By" label, which
     * ReceiptText.rows maps to "Staff" the same way as "Out By". An empty mobile number and
     * advance become "NA" and "0", and the advance is used as the total.
     */
    public static void inPrintVehicleOutSlipScannerOut(Context context, AEMPrinter aemPrinter, AEMScrybeDevice aemScrybeDevice, String advanceAmount,
                                                       String mobileNumber, String vehicleNumber, String vehicleType, FareInfoModel.RequestBean.fares_info mRatesInfo,
                                                       String bookingID,String selectedBookingType, String qrType, String passId) {
        AEMPrinter m_AemPrinter = getPrinter(aemScrybeDevice, context);
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        } else {


            if (MyApplication.mBluetoothService == null) {
                Toast.makeText(context, "Please setup printer first", Toast.LENGTH_SHORT).show();
                return;
            }

            PrintDataBean printDataBean = new PrintDataBean();


            if (mobileNumber.isEmpty()) {
                mobileNumber = "NA";
            }

            if (advanceAmount.isEmpty()) advanceAmount = "0";


            String status = "OUT";


            String detailsLog = "In By :- " + PrefManager.getUser().getStaff_name() + "\n" +
                    "Mob. No.  :- " + mobileNumber + "\n" +
                    "Out Time  :- " + ServerClock.receipt(bookingID, true) + "\n" +
                    "Booking Id  :- " + bookingID + "\n" +
                    "Adv. Amt. :- Rs. " + advanceAmount + "\n" +
                    "Status    :- " + status + "\n";


            printDataBean.setContext(context);
            printDataBean.setM_AemPrinter(m_AemPrinter);
            printDataBean.setTotalAmount("" + advanceAmount);
            printDataBean.setDetailsLogdata(detailsLog);
            printDataBean.setVehicleNo(vehicleNumber + " (" + vehicleType + ")");
            printDataBean.setStatus("out");
            printDataBean.setSelectedBookingType(selectedBookingType);
            printDataBean.setQrType(qrType);
            printDataBean.setPassId(passId);


            new PrinterPrintUtil(printDataBean).startPrinting();


        }
    }


}
