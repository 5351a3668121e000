package com.alnorel.emran.alnorel.networkoperation;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one string request through Volley. setServerIngo takes the address and a
 * Request.Method value, sendValueByVolley the request parameters, and getServerResponse sends it
 * and reports the body or the error on the main thread.
 */
public class VolleyController {

    private Context mContext;
    private String mUrl;
    private int mMethod;
    private final Map<String, String> mParams = new HashMap<>();

    public VolleyController(Context context) {
        mContext = context;
    }

    public void setServerIngo(String url, int method) {
        mUrl = url;
        mMethod = method;
    }

    /**
     * Keys and values pair by position; they are sent as the form body of a POST.
     */
    public void sendValueByVolley(String[] keys, String[] values) {
        for (int i = 0; i < keys.length && i < values.length; i++) {
            mParams.put(keys[i], values[i]);
        }
    }

    public void getServerResponse(final OnResponseListener onResponseListener) {
        // One queue per request, stopped once it has answered, so no dispatcher threads are left.
        final RequestQueue requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        StringRequest stringRequest = new StringRequest(mMethod, mUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                onResponseListener.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                onResponseListener.onErrorResponse(String.valueOf(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return mParams;
            }
        };
        requestQueue.add(stringRequest);
    }

    public interface OnResponseListener {
        void onResponse(String serverResponse);

        void onErrorResponse(String error);
    }
}
