/*
 * Posts an ApiAgent's parameters to its full API link and delivers the reply string, as received,
 * to a ResponseListener. All setup happens in the constructor. onBackgroundTask keeps the reply in
 * the response field, and onTaskComplete reads that field, so a listener sees null if no reply was
 * stored first.
 */
package com.alnorel.emran.alnorel.networkmodule.requests;

import android.content.Context;
import android.util.Log;

import com.alnorel.emran.alnorel.networkmodule.apiparams.ApiAgent;
import com.alnorel.emran.alnorel.networkmodule.network.BaseNetwork;

import java.util.HashMap;

public class RequestJson extends BaseNetwork {

    private ResponseListener responseListener;
    private String response;

    public RequestJson(Context context, ApiAgent apiAgent) {
        super(context);
        setRequestUrl(apiAgent.getFullApiLink(), "POST", apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }

    /**
     * Each name takes the value at the same index, and a name with no value there gets "". So
     * names [id, token] with values [7] yield {id=7, token=""}. Extra values are ignored, and a
     * duplicate name keeps the later value.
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
        response = serverResponse;
        if (serverResponse != null)
            Log.d("debud", "Responce: " + response);
    }

    @Override
    public void onTaskComplete() {
        // onResponse is typed Object, but here it carries the String stored by onBackgroundTask,
        // or null.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    public interface ResponseListener {
        void onResponse(Object response);
    }
}
