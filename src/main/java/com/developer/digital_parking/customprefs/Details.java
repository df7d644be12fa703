/*
 * Holds the fixed key strings that Config uses to name each entry in its preferences file. Only
 * the string values matter on disk. Renaming a constant is harmless, but changing its text leaves
 * existing saved data under the old key, unread.
 */
package com.developer.digital_parking.customprefs;

public class Details {

	
	public static final String UserName = "username";
	public static final String Password = "password";
	public static final String VendorName="vendorname";
	public static final String ParkingName="parkingname";
	public static final String BaseFare="BaseFare";
	public static final String LastStoredVehicleNumber="LastStoredVehicleNumber";
	/**
	 * Keys are case-sensitive and spelled inconsistently, e.g. "SGST" here versus "cgst" below;
	 * keep each text exactly as it is.
	 */
	public static final String SGST="SGST";
	public static final String CGST="cgst";
	public static final String CHARGES="charges";
	public static final String BaseFareArray="BaseFareArray";
	
	/**
	 * The only key Config stores as a boolean; all others hold strings.
	 */
	public static final String isLoginFirstTime = "isLoginFirstTime";
	public static final String VendorID= "vendorid";
	public static final String StaffId= "staffid";
	public static final String Lat="lat";
	public static final String Lng="lng";
	public static final String W2="w2";
	public static final String W3="w3";
	public static final String W4="w4";
	
	public static final String BUS="bus";
	
	public static final String TRUCK="truck";
	public static final String TRACT="tract";
	public static final String EMAIL="email";
	public static final String VEHICLEFLAG="vehicleflag";
	public static final String FAREPRINTSTATUS="fareprintstatus";
	public static final String VENDORAUTHSTATUS = "vendorauthstatus";
	public static final String MACADDRESS = "macaddress";
	/**
	 * Generic "status" key, read and written only through Config's staff-status methods.
	 */
	public static final String STATUS = "status";
	public static final String BLUETOOTHSERVICE = "bluetoothservice";
	public static final String PRINTGSTCGSTMSG = "gstcgstmsg";
	public static final String GST_INFO = "gst_info";

}
