/*
 * Posts an ApiAgent's parameters and turns the JSON reply into rows of strings for a listener. The
 * constructor sets the URL, method, array key and wanted keys. onBackgroundTask runs
 * DataParser.getCoverData with that array key and those keys and keeps the list in a field, which
 * onTaskComplete then passes on.
 */
package com.alnorel.emran.alnorel.networkmodule.requests;

import android.content.Context;
import android.util.Log;

import com.alnorel.emran.alnorel.networkmodule.apiparams.ApiAgent;
import com.alnorel.emran.alnorel.networkmodule.network.BaseNetwork;
import com.alnorel.emran.alnorel.networkmodule.parser.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

/***
 * RequestPost
 * @description To send POST request and parse the response into a list
 */
public class RequestPost extends BaseNetwork {

    private ResponseListener responseListener;
    private ArrayList<?> arrayList;

    public RequestPost(Context context, ApiAgent apiAgent) {
        super(context);
        super.setRequestUrl(apiAgent.getFullApiLink(), "POST", apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }


    /**
     * Values match names by index. A name without a value becomes "", and extra values are
     * dropped.
     */
    private void buildParams(String[] requestParameterArray, String[] requestParameterValueArray) {
        HashMap<String, String> map = new HashMap<>();

        for (int i = 0; i < requestParameterArray.length; i++) {
            if (i < requestParameterValueArray.length) {
                Log.d("API", "Param: " + requestParameterArray[i] + ", Value: " + requestParameterValueArray[i]);
                map.put(requestParameterArray[i], requestParameterValueArray[i]);
            } else {
                map.put(requestParameterArray[i], "");
            }
        }

        super.setRequestParams(map);
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onBackgroundTask(String serverResponse, String jsonArrayIndex, String[] responseKeyArray) {
        Log.d("response", "list Size: " + serverResponse);
        // With array key "items" and keys [id, name], the reply {"items":[{"id":"1"}]} gives one
        // row ["1", null]. A null array key reads the reply as a top-level array. An unparsable
        // reply leaves the list empty, or holding only the rows parsed before the error.
        arrayList = new DataParser().getCoverData(serverResponse, jsonArrayIndex, responseKeyArray);
        if (arrayList != null)
            Log.d("test", "list Size: " + arrayList.size());
    }

    @Override
    public void onTaskComplete() {
        if (responseListener != null) {
            responseListener.onResponse(arrayList);
        }
    }


    public interface ResponseListener {
        void onResponse(Object response);
    }
}
