/*
 * Test screen that fetches a sheet with a GET request, turns each row the parser returns into a
 * DeModel and only logs the results; nothing is stored or shown beyond the layout.
 */
package com.alnorel.emran.alnorel.activitys;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.datamodel.DeModel;
import com.alnorel.emran.alnorel.networkmodule.parser.DataParser;
import com.alnorel.emran.alnorel.networkoperation.VolleyController;
import com.alnorel.emran.alnorel.parser.ApiInfo;

import java.util.ArrayList;

public class TestActivity extends AppCompatActivity {
    /**
     * These are the request keys, matched in count by the two empty strings passed as values.
     */
    public static final String[] INSERT_PARAM_KEY = new String[]{
            "title",
            "message"
    };

    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        mContext = this;
        loadLatestDistro();
    }

    //--------- distro
    private void loadLatestDistro() {
        String[] values = new String[]{
                "",
                ""
        };
        VolleyController mVolleyController = new VolleyController(mContext);
        // The sheet named in the query, de, is the same key later given to getCoverData.
        mVolleyController.setServerIngo("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec?id=YOUR_SHEET_ID&sheet=de", Request.Method.GET);
        mVolleyController.sendValueByVolley(INSERT_PARAM_KEY, values);
        mVolleyController.getServerResponse(new VolleyController.OnResponseListener() {
            @Override
            public void onResponse(String serverResponse) {
                Log.d("response", "serverResponse: " + serverResponse);
                //parse json
                try {
                    DataParser mDataParser = new DataParser();

                    // Each String[] in the list becomes one DeModel; any exception here, including
                    // one from a null list, is caught and only logged.
                    ArrayList<String[]> deDateAList = mDataParser.getCoverData(
                            serverResponse, "de", ApiInfo.DE_ARRAY_YEYS);

                    Log.i("DEskTopEnvironment", "size12" + deDateAList.size());
                    for (String[] strData : deDateAList) {
                        DeModel deModel = new DeModel(strData);
                        Log.i("DEskTopEnvironment", "" + deModel.toString());
                    }


                } catch (Exception e) {
                    Log.d("DEskTopEnvironment", "exception: " + e);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                Log.d("DE", "exception: " + error);
            }
        });
    }
}
