/*
 * Prints a vehicle slip through the shared Bluetooth service held by MyApplication: a header with
 * the vendor's parking name and address from PrefManager, then the caller's log text and a
 * terms-and-conditions banner, then a thank-you footer. printVehicleOutSlip packs its inputs into
 * a PrintDataBean and calls startPrinting. If the application flag reports the printer
 * disconnected, startPrinting asks for a reconnect, waits three seconds behind a blocking dialog
 * and prints only if the flag has cleared. Each section writes two control-byte sequences before
 * its text and sends the text in GBK encoding.
 */
package com.developer.digital_parking.aemprinter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.aem.api.AEMPrinter;
import com.developer.digital_parking.util.MyApplication;
import com.developer.digital_parking.util.PrefManager;

public class AllVehiclePrinterPrintUtil {

    /**
     * Supplies the context for dialogs and toasts, the log text and the AEMPrinter used by
     * getPrintTotal.
     */
    PrintDataBean printDataBean;

    /**
     * Both divider strings are printed with no newline around them, so they run straight into the
     * neighbouring text.
     */
    String dividerLine = "________________________________";
    String dividerLineStar = "********************************";


    public AllVehiclePrinterPrintUtil(PrintDataBean printDataBean) {
        this.printDataBean = printDataBean;
    }

    public void startPrinting() {
        MyApplication mApplication = (MyApplication) printDataBean.getContext().getApplicationContext();
        // Reads the same application object as mApplication, so the flag checked here is the one
        // connectPrinter is expected to clear.
        if (((MyApplication) printDataBean.getContext().getApplicationContext()).disconnected) {
            // Not cancelable, so the user cannot dismiss it and start another print while the
            // reconnect wait is running.
            ProgressDialog pProgressDialog = new ProgressDialog(printDataBean.getContext());
            pProgressDialog.setCancelable(false);
            pProgressDialog.setMessage("Please Wait");
            pProgressDialog.show();
            mApplication.connectPrinter();
            // Give the printer time to reconnect before checking again
            new Handler().postDelayed(() -> {
                pProgressDialog.dismiss();
                // Checked only once after 3000 ms, so a reconnect that finishes later is still
                // reported as a failure.
                if (mApplication.disconnected) {
                    Toast.makeText(printDataBean.getContext(), "Unable to reconnect printer please try again", Toast.LENGTH_SHORT).show();
                } else {
                    print();
                }
            }, 3000);
        } else {
            print();
        }
    }

    /**
     * The three sections go to one stream in this order, which is the top-to-bottom order on
     * paper.
     */
    private void print() {
        getCompanyStamp();
        getPrintDetails();
        getPrintThankYou();
    }


    public void getCompanyStamp() {

        // Assumes PrefManager holds a user with vendor details; the parking name is padded with
        // two spaces on each side and followed by the address line.
        String msg = "Address    :- " +
                PrefManager.getUser().getVendor_details().getAddress() + "\n";
        String advertisement = "  " + PrefManager.getUser().getVendor_details().getParking_name() + "  \n" + msg;
        byte[] cc = new byte[]{0x1B, 0x21, 0x10};
        MyApplication.mBluetoothService.write(cc);
        cc = new byte[]{0x1B, 0x21, 0x00};// 0- normal size text
        MyApplication.mBluetoothService.write(cc);
        MyApplication.mBluetoothService.sendMessage(advertisement, "GBK");
    }


    private void getPrintDetails() {
        // The log text gets one newline before the banner, and the banner's 32-character title
        // sits between the two star lines.
        String details = printDataBean.getDetailsLogdata() + "\n" + dividerLineStar + "       TERMS & CONDITION        " + dividerLineStar;
        byte[] cc = new byte[]{0x1B, 0x21, 0x10};
        MyApplication.mBluetoothService.write(cc);
        cc = new byte[]{0x1B, 0x21, 0x00};// 0- normal size text
        MyApplication.mBluetoothService.write(cc);
        MyApplication.mBluetoothService.sendMessage(details, "GBK");
    }

    /**
     * Prints the total in the form "INR150" for an amount of "150". Only an exception whose
     * message contains "socket closed" shows a toast; any other failure is silently ignored.
     */
    private void getPrintTotal() {
        String totalAmount = "   TOTAL AMOUNT    :    INR" + printDataBean.getTotalAmount() + "\n";
        try {
            printDataBean.getM_AemPrinter().setFontType((byte) 8);
            printDataBean.getM_AemPrinter().setFontType((byte) 3);

            printDataBean.getM_AemPrinter().print(totalAmount);
            printDataBean.getM_AemPrinter().print(dividerLine);
        } catch (Exception ex) {
            if (ex.getMessage().contains("socket closed")) {
                Toast.makeText(printDataBean.getContext(), "Printer not connected", Toast.LENGTH_SHORT).show();
            }
        }

    }


    private void getPrintThankYou() {
        byte[] cc = new byte[]{0x1B, 0x21, 0x10};
        MyApplication.mBluetoothService.write(cc);
        // The three trailing newlines feed blank lines after the last text.
        String msg = "            THANK YOU           \n\n\n";
        cc = new byte[]{0x1B, 0x21, 0x00};// 0- normal size text
        MyApplication.mBluetoothService.write(cc);
        MyApplication.mBluetoothService.sendMessage(msg, "GBK");
    }


    /**
     * Returns after a toast when no Bluetooth service is set, so nothing is built or printed in
     * that case.
     */
    public static void printVehicleOutSlip(Context context, AEMPrinter aemPrinter, AEMScrybeDevice scrybeDevice, String logData) {
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please select printer first", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyApplication.mBluetoothService == null) {
            Toast.makeText(context, "Please setup printer first", Toast.LENGTH_SHORT).show();
        } else {
            PrintDataBean bean = new PrintDataBean();
            bean.setContext(context);
            bean.setM_AemPrinter(aemPrinter);
            bean.setDetailsLogdata(logData);

            new AllVehiclePrinterPrintUtil(bean).startPrinting();
        }
    }


}
