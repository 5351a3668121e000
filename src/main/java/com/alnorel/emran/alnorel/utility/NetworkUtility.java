/*
 * Provides static helpers that check connectivity, build an HTTP Basic authorization value and
 * hash a string with MD5.
 */
package com.alnorel.emran.alnorel.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NetworkUtility {


    /**
     * check network availability of device.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * basic authorization header
     */
    public static String authorizationString(String username, String password){
        // NO_WRAP keeps the Base64 text on one line so it can serve as a header value.
        String authorizationString = "Basic " + Base64.encodeToString(
                (username + ":" + password).getBytes(), Base64.NO_WRAP);
        return authorizationString;
    }

    /**
     * Generate MD5 for given password
     */
    public static String md5(String password){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // US-ASCII gives one byte per character, so the character count equals the byte count
            // passed to update.
            md.update(password.getBytes(Charset.forName("US-ASCII")),0,password.length());
            byte[] magnitude = md.digest();
            // Sign 1 keeps the number positive. Padding to twice the digest length (32 hex digits)
            // keeps any leading zeros.
            BigInteger bmi = new BigInteger(1, magnitude);
            String hashtext = String.format("%0" + (magnitude.length << 1) + "x", bmi);
            return hashtext;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }
}
