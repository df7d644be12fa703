/*
 * Saves the parking app's login, vendor, fare, tax, location and printer settings in one private
 * Android SharedPreferences file and reads them back. Most methods come in static pairs. The
 * setter opens the file from the given Context, puts one or two keys named in Details and commits
 * synchronously. The getter reads the same key with a fixed default. The static preference and
 * editor fields are used only by the constructor, removeOrClearPerferance and savePreferencese;
 * every other method opens its own handle per call and needs no setup first.
 */
package com.developer.digital_parking.customprefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.google.gson.Gson;
import com.hoin.btsdk.BluetoothService;

public class Config {

	/**
	 * The file name is "DIGITAL_PARKING1_" followed by the hexadecimal String.hashCode of a fixed
	 * string, so every run computes the same name; changing either part makes the app read a
	 * different, empty file.
	 */
	public static final String CONFIG_FILE = "DIGITAL_PARKING1_"+Integer.toHexString("https://service.example/api/staff/".hashCode());
	/**
	 * Shared handle set by the constructor and by removeOrClearPerferance; it stays null until one
	 * of them has run.
	 */
	private static SharedPreferences preference=null;
	/**
	 * Pending-edit object committed by savePreferencese; each new assignment replaces it, so puts
	 * made on an earlier editor are no longer reachable through this field.
	 */
	private static Editor editor;

	/**
	 * An instance only primes the static fields; all reads and writes go through the static
	 * methods.
	 */
	public Config(Context c) {
		preference = c.getSharedPreferences(CONFIG_FILE, Activity.MODE_PRIVATE);
		editor = preference.edit();
	}
	
	/**
	 * A null, empty or blank key such as "  " (trimmed length 0) wipes every entry in the file,
	 * after which getUserNameAndPassword returns false; any other key removes only that entry, and
	 * a key not present changes nothing.
	 */
	public static void removeOrClearPerferance(Context c,String key) {
		preference = c.getSharedPreferences(CONFIG_FILE, Activity.MODE_PRIVATE);
		editor = preference.edit();
		if(key==null||key.trim().length()==0)	editor.clear();
		else editor.remove(key);
		editor.commit();
	}

	/**
	 * Commits whatever was put on the static editor; editor is still null, and this throws
	 * NullPointerException, if neither the constructor nor removeOrClearPerferance has run.
	 */
	public static void savePreferencese() {
		editor.commit();
	}
	
	/**
	 * Both values go into a single commit, so one call writes both keys together; they are stored
	 * exactly as given.
	 */
	public static void setUserNameAndPassword(String username,
											  String password, Context c) {
		SharedPreferences mPrefs= c.getSharedPreferences(CONFIG_FILE, Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.UserName, username);
		prefsEditor.putString(Details.Password, password);
		prefsEditor.commit();
	}

	public static void setVendorName(String vendorName, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.VendorName, vendorName);
		prefsEditor.commit();
	}


	/**
	 * Each setter like this overwrites any earlier value under its key, and passing null removes
	 * that key.
	 */
	public static void setParkingName(String parkingName, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.ParkingName, parkingName);
		prefsEditor.commit();
	}
	public static void setBaseFare(String baseFare, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.BaseFare, baseFare);
		prefsEditor.commit();
	}
	public static void setLastStoredVehicleNumber(String vehicleNumber, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.LastStoredVehicleNumber, vehicleNumber);
		prefsEditor.commit();
	}
	public static void setSgst(String sgst, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.SGST, sgst);
		prefsEditor.commit();
	}
	public static void setCgst(String cgst, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.CGST, cgst);
		prefsEditor.commit();
	}
	public static void setCharges(String charges, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.CHARGES, charges);
		prefsEditor.commit();
	}
	public static void setBaseFareArray(String baseFareArray, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.BaseFareArray, baseFareArray);
		prefsEditor.commit();
	}
	/**
	 * Returns null when unset, while getParkingName below falls back to "NA".
	 */
	public static String getVendorName(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.VendorName, null);
	}

	public static String getParkingName(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.ParkingName, "NA");
	}
	/**
	 * Returns the text "20" until setBaseFare has stored a value; callers get a string and must
	 * parse it themselves.
	 */
	public static String getBaseFare(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.BaseFare, "20");
	}
	/**
	 * Returns an empty string, not null, when no vehicle number has been saved.
	 */
	public static String getLastStoredVehicleNumber(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.LastStoredVehicleNumber, "");
	}
	/**
	 * CGST, SGST and charges all default to the text "0" when nothing has been stored.
	 */
	public static String getCgst(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.CGST, "0");
	}
	public static String getSgst(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.SGST, "0");
	}
	public static String getCharges(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.CHARGES, "0");
	}
	/**
	 * Returns "" when unset; the stored text is whatever string setBaseFareArray was given, with
	 * no parsing here.
	 */
	public static String getBaseFareArray(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.BaseFareArray, "");
	}
	
	/**
	 * Returns true only when both the username and password keys exist, even if one holds an empty
	 * string; it returns false if either is absent, for example after a clear.
	 */
	public static boolean getUserNameAndPassword(Context c) {

		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		boolean isNot=(mPrefs.getString(Details.UserName, null) == null
				|| mPrefs.getString(Details.Password, null) == null);
		if(!isNot)Log.e("xxx"+mPrefs.getString(Details.UserName, null),"");
		return !isNot;
	}

	
	public static void setVendorID(String vendor, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.VendorID, vendor);
		prefsEditor.commit();
	}

	/**
	 * Stored as a real boolean under its key, unlike the string-typed flags elsewhere in this
	 * class.
	 */
	public static void setIsFirstTimeLogin(boolean isFirstTimeLogin, Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putBoolean(Details.isLoginFirstTime, isFirstTimeLogin);
		prefsEditor.commit();
	}
	public static String getVendorID(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.VendorID, null);
	}
	
	/**
	 * Defaults to false, so a fresh install reports false until true has been saved; the primitive
	 * is auto-boxed, so the result is never null.
	 */
	public static Boolean getIsFirstTimeLogin(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getBoolean(Details.isLoginFirstTime, false);
	}
	

	
	public static void setStaffID(String staff, Context c) {
		System.out.println(staff);
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.StaffId, staff);
		prefsEditor.commit();
	}
	
	public static String getStaffId(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.StaffId, null);
	}
	
	/**
	 * Username and password getters return "" when unset, unlike getVendorID and getStaffId, which
	 * return null.
	 */
	public static String getUserName(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.UserName,"");
	}
	
	public static String getUserPassword(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.Password,"");
	}
	
	/**
	 * Coordinates are stored as Double.toString text, e.g. 12.5 becomes "12.5", and both keys are
	 * written in one commit.
	 */
	public static void setLocation(double lat,double lang,Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.Lat, String.valueOf(lat));
		prefsEditor.putString(Details.Lng, String.valueOf(lang));
		prefsEditor.commit();
	}
	
	
	/**
	 * Parses the stored text back to a double; with nothing saved it parses the default "0" and
	 * returns 0.0. Non-numeric text under the key would make parseDouble throw
	 * NumberFormatException, but setLocation only writes numeric text.
	 */
	public static double getLatitude(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		
		return Double.parseDouble(mPrefs.getString(Details.Lat,"0"));
	}

	public static double getLongitude(Context c) {
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);	
		return Double.parseDouble(mPrefs.getString(Details.Lng,"0"));
	}
	
	
	/**
	 * The W2, W3, W4, BUS, TRUCK and TRACT pairs all follow the same pattern: the text is stored
	 * as given, and the getter returns null when unset.
	 */
	public static void setW2(String w2,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.W2, w2);
		prefsEditor.commit();
	}
	public static String getW2(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.W2, null);
	}
	
	public static void setW3(String w3,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.W3, w3);
		prefsEditor.commit();
	}
	public static String getW3(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.W3, null);
	}
	
	public static void setW4(String w4,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.W4, w4);
		prefsEditor.commit();
	}
	public static String getW4(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.W4, null);
	}
	
	public static void setBUS(String bus,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.BUS, bus);
		prefsEditor.commit();
	}
	public static String getBUS(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.BUS, null);
	}
	
	
	public static void setTRUCK(String truck,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.TRUCK, truck);
		prefsEditor.commit();
	}
	public static String getTRUCK(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.TRUCK, null);
	}

	
	public static void setTRACT(String tract,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.TRACT, tract);
		prefsEditor.commit();
	}
	public static String getTRACT(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.TRACT, null);
	}

	
	
	/**
	 * Email is kept as plain text; getEmail returns null until it has been set.
	 */
	public static void setEmail(String email,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.EMAIL, email);
		prefsEditor.commit();
	}
	public static String getEmail(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.EMAIL, null);
	}
	
	/**
	 * The vehicle flag is kept as an uninterpreted string, and its getter returns null when unset.
	 */
	public static void setVehicleFlag(String vehicleFlag,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.VEHICLEFLAG, vehicleFlag);
		prefsEditor.commit();
	}
	public static String getVehicleFlag(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.VEHICLEFLAG, null);
	}
	
	/**
	 * The fare print status is kept as text; this class attaches no meaning to its value.
	 */
	public static void setFarePrintStatus(String farePrintStatus,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.FAREPRINTSTATUS, farePrintStatus);
		prefsEditor.commit();
	}
	
	public static String getFarePrintStatus(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.FAREPRINTSTATUS, null);
	}
	
	public static void setVendorAuthStatus(String vendorauthstatus,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.VENDORAUTHSTATUS, vendorauthstatus);
		prefsEditor.commit();
	}
	/**
	 * Returns true only when the stored text is exactly "1"; "0", "true", " 1" or a missing key
	 * all give false.
	 */
	public static boolean getVendorAuthStatus(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		boolean isNot="1".equals(mPrefs.getString(Details.VENDORAUTHSTATUS, null))?true:false;
		if(isNot)Log.e("","xxx"+mPrefs.getString(Details.VENDORAUTHSTATUS, ""));
		return isNot;
	}
	/**
	 * The MAC address is stored as given with no format check; getPrinterMacAddress returns null
	 * until it has been set.
	 */
	public static void setPrinterMacAddress(String printermacaddress,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.MACADDRESS, printermacaddress);
		prefsEditor.commit();
	}
	public static void setStaffStatus(String status,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.STATUS, status);
		prefsEditor.commit();
	}
	/**
	 * Applies the same exact-"1" rule to the STATUS key written by setStaffStatus.
	 */
	public static boolean getStaffStatus(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		boolean isNot="1".equals(mPrefs.getString(Details.STATUS, null))?true:false;
		if(isNot)Log.e("","xxx"+mPrefs.getString(Details.VENDORAUTHSTATUS, ""));
		return isNot;
	}
	public static String getPrinterMacAddress(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.MACADDRESS, null);
	}
	
	/**
	 * Gson turns the object's non-transient fields into JSON text, and that text is what gets
	 * stored.
	 */
	public static void setPrinterServiceInstance(BluetoothService printerService,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		Gson gson = new Gson();
		String bluetoothservice = gson.toJson(printerService);
		prefsEditor.putString(Details.BLUETOOTHSERVICE, bluetoothservice);
		prefsEditor.commit();
	}
	
	/**
	 * Gson builds a new BluetoothService from the stored JSON, not the object that was saved. When
	 * nothing is stored, fromJson receives null and returns null, so callers must check for it.
	 */
	public static BluetoothService getPrinterServiceInstance(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Gson gson = new Gson();
		String bluetoothservice=mPrefs.getString(Details.BLUETOOTHSERVICE, null);
		return gson.fromJson(bluetoothservice, BluetoothService.class);
	}
	
	
	/**
	 * The GST message string is stored as given, and its getter returns null when unset.
	 */
	public static void setPrinterNameGSTMessage(String printergstcgstmsg,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.PRINTGSTCGSTMSG, printergstcgstmsg);
		prefsEditor.commit();
	}
	
	public static String getPrinterNameGSTMessage(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.PRINTGSTCGSTMSG, null);
	}
	/**
	 * The GST info text is stored under its own key, separate from the GST message key above.
	 */
	public static void setGSTInfo(String gstInfo,Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(Details.GST_INFO, gstInfo);
		prefsEditor.commit();
	}

	public static String getGSTInfo(Context c){
		SharedPreferences mPrefs = c.getSharedPreferences(CONFIG_FILE,
				Activity.MODE_PRIVATE);
		return mPrefs.getString(Details.GST_INFO, null);
	}


}
