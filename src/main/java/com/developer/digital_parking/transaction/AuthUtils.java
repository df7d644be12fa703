/*
 * Builds an HTTP Basic credential: Base64 of "user:password" with NO_WRAP, so no line breaks enter
 * the header.
 */
package com.developer.digital_parking.transaction;

import android.util.Base64;

public class AuthUtils {
    public static String basic(String userName,String password){
        return "Basic "+ Base64.encodeToString(String.format("%s:%s",userName,password).getBytes(),Base64.NO_WRAP);
    }
}
