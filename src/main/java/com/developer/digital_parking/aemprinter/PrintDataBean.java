/*
 * Holds the inputs of one print job as plain get/set pairs with no validation or defaults beyond
 * null. AllVehiclePrinterPrintUtil reads the context, log text, AEMPrinter and total amount from
 * it. The other fields are only stored and returned.
 */
package com.developer.digital_parking.aemprinter;

import android.content.Context;

import com.aem.api.AEMPrinter;
import com.developer.digital_parking.model.MonthlyPassPrintData;

public class PrintDataBean {
    /**
     * Used to show dialogs and toasts and to reach the application object, so it must be set
     * before printing starts.
     */
    private Context context;
    /**
     * Printed verbatim; if left null, string concatenation prints the word "null".
     */
    private String detailsLogdata;
    /**
     * Appended right after "INR" with no formatting, so the caller must supply the exact text to
     * print.
     */
    private String totalAmount;
    private String vehicleNo;
    private String note;
    private String vehicleType;
    private String status;
    private String serialNumber;
    /**
     * Explicitly null, which is the same as the default for an unset field.
     */
    private String selectedBookingType = null;
    private String vehicleImagePath;
    private String passId;
    private String qrType;

    public String getQrType() {
        return qrType;
    }

    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    public String getPassId() {
        return passId;
    }

    public void setPassId(String passId) {
        this.passId = passId;
    }

    private MonthlyPassPrintData passData;

    public void setVehicleImagePath(String vehicleImagePath) {
        this.vehicleImagePath = vehicleImagePath;
    }

    public String getVehicleImagePath() {
        return vehicleImagePath;
    }

    /**
     * Used only by getPrintTotal for font setting and text output; the other sections write
     * through MyApplication's Bluetooth service instead.
     */
    private AEMPrinter m_AemPrinter;

    public AEMPrinter getM_AemPrinter() {
        return m_AemPrinter;
    }

    public void setM_AemPrinter(AEMPrinter m_AemPrinter) {
        this.m_AemPrinter = m_AemPrinter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDetailsLogdata() {
        return detailsLogdata;
    }

    public void setDetailsLogdata(String detailsLogdata) {
        this.detailsLogdata = detailsLogdata;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public MonthlyPassPrintData getPassData() {
        return passData;
    }

    public void setPassData(MonthlyPassPrintData passData) {
        this.passData = passData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSelectedBookingType() {
        return selectedBookingType;
    }

    public void setSelectedBookingType(String selectedBookingType) {
        this.selectedBookingType = selectedBookingType;
    }
}
