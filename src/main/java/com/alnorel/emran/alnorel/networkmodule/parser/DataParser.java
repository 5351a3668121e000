package com.alnorel.emran.alnorel.networkmodule.parser;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless helper over org.json. No method throws: parse failures are printed and logged, and a
 * fallback value is returned instead.
 */
public class DataParser {

    private final String mTAG = "ParserLog";

    /***
     *
     * @param jsonData Json String Data
     * @param strObjName key of the wanted value
     * @return value of the key, or null if the key is absent
     * @description Get certain string value from respons string
     */
    public String getJsonData(String jsonData, String strObjName) {

        // Stays null when the key is absent or the input is not a JSON object, so callers cannot
        // tell these two cases apart.
        String strValue = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.has(strObjName))
                strValue = jsonObject.getString(strObjName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strValue;
    }

    /***
     *
     * @param jsonData  ArrayList Response String data
     * @param jsonArrayIndex    String Index
     * @param responseKeyArray  String Array of associated value keys
     * @description Common DataParser Method to parse the string and return
     * @return ArrayList<String [ ]>
     */

    public ArrayList<String[]> getCoverData(String jsonData, String jsonArrayIndex, String[] responseKeyArray) {

        ArrayList<String[]> arrayList = new ArrayList();
        JSONObject jsonObject;

        // Null or empty input returns an empty list, never null.
        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                // A null index means the body itself is the top-level array. Otherwise the array
                // is read from that key of the top-level object.
                if (jsonArrayIndex == null) {
                    JSONArray jsonArray = new JSONArray(jsonData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        // One slot per key, in the order of responseKeyArray. A key missing from
                        // an element leaves its slot null, e.g. keys {"id","name"} on {"id":5}
                        // give {"5", null}.
                        String[] strData = new String[responseKeyArray.length];
                        for (int j = 0; j < responseKeyArray.length; j++) {
                            if (jsonObject.has(responseKeyArray[j])) {
                                strData[j] = jsonObject.getString(responseKeyArray[j]);
                            }
                        }
                        arrayList.add(strData);
                    }
                } else {
                    jsonObject = new JSONObject(jsonData);
                    JSONArray jsonArray = jsonObject.getJSONArray(jsonArrayIndex);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        String[] strData = new String[responseKeyArray.length];
                        for (int j = 0; j < responseKeyArray.length; j++) {
                            if (jsonObject.has(responseKeyArray[j])) {
                                strData[j] = jsonObject.getString(responseKeyArray[j]);
                            }
                        }
                        arrayList.add(strData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(mTAG, "Parser Exception: " + e.toString());
            }
        }
        return arrayList;
    }

    /***
     *
     * @param jsonData Json String Data
     * @param responseKeyArray String Array of associated value keys
     * @description Common DataParser to Parse JSON String and get the values of the given keys
     * @return String data as String Array
     */

    public String[] getSingleData(String jsonData, String[] responseKeyArray) {
        Log.d(mTAG, "jsonData: " + jsonData);
        if (responseKeyArray != null) {
            Log.d(mTAG, "responseKeyArray: " + responseKeyArray.toString());
        }


        // Unlike getCoverData, this returns null, not an empty result, for null or empty input and
        // for any parse failure.
        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                JSONObject jsonObject;

                jsonObject = new JSONObject(jsonData);
                // A null key array fails here, is caught, and the method returns null.
                String[] strData = new String[responseKeyArray.length];
                for (int j = 0; j < responseKeyArray.length; j++) {
                    if (jsonObject.has(responseKeyArray[j])) {
                        strData[j] = jsonObject.getString(responseKeyArray[j]);
                    }
                }
                return strData;

            } catch (Exception e) {
                e.printStackTrace();
                Log.d(mTAG, "Parser Exception: " + e.toString());
            }
        }
        return null;
    }


    /***
     *
     * @param jsonData Json String Data
     * @description Common DataParser to Parse JSON String and get associated Object from an Array
     * @return String data as String Array
     */

    public String[] getSingleDataFromArray(String jsonData) {
        Log.d(mTAG, "jsonData: " + jsonData);

        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                JSONArray jsonArray;

                jsonArray = new JSONArray(jsonData);

                // Every element must be a JSON object. One element of another type makes the whole
                // call return null.
                String[] strData = new String[jsonArray.length()];
                for (int j = 0; j < jsonArray.length(); j++) {

                    strData[j] = jsonArray.getJSONObject(j).toString();
                }
                return strData;

            } catch (Exception e) {
                e.printStackTrace();
                Log.d(mTAG, "Parser Exception: " + e.toString());
            }
        }
        return null;
    }


    /**
     * Returns the array serialized back to a string. A null index means the body is the array
     * itself. A missing key or a non-array value gives null.
     */
    public String getObjectStringByIndex(String jsonData, String jsonArrayIndex) {


        if (jsonData != null && !jsonData.isEmpty()) {
            try {
                if (jsonArrayIndex == null) {
                    JSONArray jsonArray = new JSONArray(jsonData);
                    return jsonArray.toString();
                } else {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONArray jsonArray = jsonObject.getJSONArray(jsonArrayIndex);
                    return jsonArray.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(mTAG, "Parser Exception: " + e.toString());
            }
        }
        return null;
    }

}
