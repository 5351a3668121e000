/*
 * Sends a POST to the link held by an ApiAgent, with the agent's parameter names and values as the
 * request parameters, and hands the raw server reply, unparsed, to a registered listener. The
 * constructor fixes the URL, method and parameters up front. onBackgroundTask stores the reply in
 * a field and onTaskComplete passes that field on, so the listener gets whatever the last
 * onBackgroundTask stored, or null if none was stored.
 */
package com.alnorel.emran.alnorel.networkmodule.requests;

import android.content.Context;
import android.util.Log;

import com.alnorel.emran.alnorel.networkmodule.apiparams.ApiAgent;
import com.alnorel.emran.alnorel.networkmodule.network.BaseNetwork;

import java.util.HashMap;

public class RequestFCM extends BaseNetwork {

    private ResponseListener responseListener;
    private String response;

    public RequestFCM(Context context, ApiAgent apiAgent) {
        super(context);
        setRequestUrl(apiAgent.getFullApiLink(), "POST", apiAgent.getJsonArrayIndex(), apiAgent.getResponseKeyArray());
        buildParams(apiAgent.getRequestParameterArray(), apiAgent.getRequestParameterValueArray());
    }

    /**
     * Pairs names with values by position: names [a, b, c] with values [1, 2] give {a=1, b=2,
     * c=""}. Surplus values are dropped, and a repeated name keeps its last value.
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
        // With no listener set by this point, the stored reply is not delivered anywhere.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
    }

    public interface ResponseListener {
        void onResponse(Object response);
    }
}
