/*
 * Carries one HTTP call from setup to results. A subclass calls setRequestUrl, and optionally
 * setRequestParams, before execute(), because doInBackground reads those fields on the worker
 * thread and a missing URL leaves Volley with nothing to send. doInBackground blocks on a
 * RequestFuture until the reply comes, stops its queue, and passes the body along with the stored
 * array key and response keys to onBackgroundTask. Once that returns, AsyncTask runs onPostExecute
 * on the main thread, which calls onTaskComplete.
 */
package com.alnorel.emran.alnorel.networkmodule.network;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the network module's requests. execute() sends the request with its method and its
 * parameters as a form body, hands the response body (null on failure) to onBackgroundTask on the
 * background thread, then calls onTaskComplete on the main thread.
 */
public abstract class BaseNetwork extends AsyncTask<Void, Void, Void> {

    private Context mContext;
    private String mRequestUrl;
    private String mMethod;
    private String mJsonArrayIndex;
    private String[] mResponseKeyArray;
    /**
     * Starts as an empty map, so a request made without setRequestParams sends an empty form body
     * instead of failing.
     */
    private HashMap<String, String> mRequestParams = new HashMap<>();

    public BaseNetwork(Context context) {
        mContext = context;
    }

    public void setRequestUrl(String requestUrl, String method, String jsonArrayIndex, String[] responseKeyArray) {
        mRequestUrl = requestUrl;
        mMethod = method;
        mJsonArrayIndex = jsonArrayIndex;
        mResponseKeyArray = responseKeyArray;
    }

    public void setRequestParams(HashMap<String, String> requestParams) {
        // Keeps the caller's map itself, so entries changed before the request runs are the ones
        // sent.
        mRequestParams = requestParams;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Anything other than "GET" in any letter case becomes POST, including null and "PUT":
        // "get" gives GET and "PUT" gives POST.
        int method = "GET".equalsIgnoreCase(mMethod) ? Request.Method.GET : Request.Method.POST;
        // The future is both the success listener and the error listener, so get() either returns
        // the body or throws with the error.
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(method, mRequestUrl, future, future) {
            @Override
            protected Map<String, String> getParams() {
                // Volley writes these as a body only for methods that carry one, so with GET the
                // parameters are not sent.
                return mRequestParams;
            }
        };
        // Each call builds its own queue and stops it after the reply, so no dispatcher threads
        // are left running.
        RequestQueue requestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        requestQueue.add(request);
        String body = null;
        try {
            // Blocks this worker thread. Volley delivers results on the main thread, so this wait
            // only works off it.
            body = future.get();
        } catch (Exception e) {
            // Any failure, whether network, HTTP status or interruption, leaves body null, and
            // onBackgroundTask must handle that.
            Log.d("BaseNetwork", "request failed: " + e);
        }
        requestQueue.stop();
        // Still on the worker thread, so implementations must not touch views here; UI work
        // belongs in onTaskComplete.
        onBackgroundTask(body, mJsonArrayIndex, mResponseKeyArray);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the main thread, and only after onBackgroundTask has returned.
        onTaskComplete();
    }

    public abstract void onBackgroundTask(String serverResponse, String jsonArrayIndex, String[] responseKeyArray);

    public abstract void onTaskComplete();
}
