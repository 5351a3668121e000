/*
 * Shows one desktop-environment record passed in the launching Intent: a logo, title and
 * description, an image slider built from a comma-separated link list, and a grid of OS codes.
 * onCreate reads the Intent extras, inflates the layout, sets the toolbar, wires the grid click
 * handler and then fills the views. The grid shares one list, mResponseData, with its
 * DistroAdapter. loadOSList fills that list, and a tap on an item reads from it, stores the chosen
 * code in preferences and opens DistributionDetailsActivity when the network is available.
 */
package com.alnorel.emran.alnorel.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.adapter.DistroAdapter;
import com.alnorel.emran.alnorel.analytic.CustomGoogleAnalytics;
import com.alnorel.emran.alnorel.analytic.FbLogger;
import com.alnorel.emran.alnorel.appdata.preferences.AppPreference;
import com.alnorel.emran.alnorel.datamodel.DeModel;
import com.alnorel.emran.alnorel.datamodel.DistroDataModel;
import com.alnorel.emran.alnorel.utility.DeviceUtility;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;
import com.alnorel.emran.alnorel.utility.NetworkUtility;
import com.alnorel.emran.alnorel.utility.SnackUtility;

import java.util.ArrayList;
import java.util.HashMap;

public class DeDetailsActivity extends ToolBarActivity {
    private final String TAG = "DeDetailsActivity";
    private Activity mActivity;
    private Context mContext;

    private String mToolBarText;
    private String mDistroKeyName, imgName;
    private String mainMenuId;


    //RecyclerView declearation start
    private GridLayoutManager mLayoutManager;
    private RecyclerView.Adapter mDataAdapter;
    private RecyclerView mRecycleView;
    /**
     * Backing list handed to DistroAdapter in initialView; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps drawing from the same instance.
     */
    private ArrayList<DistroDataModel> mResponseData;
    /**
     * The default of 2 is overwritten in initialView by the device-based column count.
     */
    private int colmn = 2;

    //Others View
    private SwipeRefreshLayout swipeContainer;
    private DeModel mDeModel;
    private TextView txtVwTitle, txtVwDetails;
    private String mLogoUrl, mOSTitle;
    private ImageView imgLogo;
    private SliderLayout mDemoSlider;
    private LinearLayout llOsPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialValue();
        initialView();
        setToolbar();
        initialListener();
        // Runs last because it writes into views created by initialView and reads mDeModel, which
        // initialValue set.
        loadData();
    }

    private void initialValue() {
        mContext = this;
        mActivity = this;
        // Any failure while reading extras leaves the title as the app name; a missing
        // "distroModel" extra just leaves mDeModel and mLogoUrl null.
        try {
            mToolBarText = getIntent().getStringExtra("toolBarTitle");
            mDeModel = (DeModel) getIntent().getSerializableExtra("distroModel");
            if (mDeModel != null) {
                Log.d(TAG, "" + mDeModel.toString());
                mLogoUrl = mDeModel.getLogoLink();
            }

            Log.d(TAG, "mToolBarText= " + mToolBarText + ", mDistroKeyName: " + mDistroKeyName + ", mLogoUrl: " + mLogoUrl);
        } catch (Exception e) {
            Log.d(TAG, "ExceptionRingtone: " + e.toString());
            mToolBarText = mContext.getString(R.string.app_name);
        }

        // Both analytics calls record the screen under its class name relative to the application
        // package.
        FbLogger.getInstence(mContext).logUseActivityEvent(mActivity.getLocalClassName());
        CustomGoogleAnalytics.getInstance(mActivity).setAction(mActivity.getLocalClassName());
    }

    private void initialView() {
        setContentView(R.layout.activity_de_details);
        mDemoSlider = (SliderLayout) findViewById(R.id.slider);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        txtVwTitle = (TextView) findViewById(R.id.txtVwTitle);
        txtVwDetails = (TextView) findViewById(R.id.txtVwDetails);
        //Recycleview part start
        mRecycleView = (RecyclerView) findViewById(R.id.recycleVw);
        // The column count depends on the device through DeviceUtility, and the same value sizes
        // the GridLayoutManager.
        colmn = new DeviceUtility().getItemCulamNo(mActivity);
        mLayoutManager = new GridLayoutManager(mActivity, colmn);
        mRecycleView.setLayoutManager(mLayoutManager);
        mResponseData = new ArrayList<>();
        // The adapter is given the still-empty list now; loadOSList later fills this same instance
        // and notifies the adapter.
        mDataAdapter = new DistroAdapter(mContext, mResponseData);
        mRecycleView.setAdapter(mDataAdapter);
        mDataAdapter.notifyDataSetChanged();
        //Recycleview part end


        llOsPart = (LinearLayout) findViewById(R.id.llOsPart);
    }

    private void setToolbar() {
        initCommonView();
        enableBackButton();
        // The title is only replaced when the Intent supplied non-empty text; otherwise the
        // activity keeps its default title.
        if (mToolBarText != null && mToolBarText.length() > 0) {
            setTitle(mToolBarText);
        }
    }

    private void initialListener() {


        ((DistroAdapter) mDataAdapter).setOnItemClickListener(new DistroAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mResponseData, the list the adapter draws from, so the clicked
                // cell maps straight to its model.
                DistroDataModel model = mResponseData.get(position);
                Log.d(TAG, "DistroAdapter: " + model.toString());

                // The last chosen code and position are saved before the network check, so they
                // are stored even when the next screen is not opened.
                AppPreference.getInstance(mContext).setString("lastDistroKey", model.getDistroCode());
                AppPreference.getInstance(mContext).setInteger("lastDistroIndex", position);

                if (NetworkUtility.isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(mContext, DistributionDetailsActivity.class);
                    intent.putExtra("distroKeyName", model.getDistroCode());
                    intent.putExtra("toolBarTitle", model.getDistroName());
                    startActivity(intent);
                } else {
                    // When offline a snackbar is shown instead; its click listener does nothing,
                    // so the bar only informs.
                    SnackUtility.getInstance().showSnackBarTheme(mContext, mRecycleView, mContext.getString(R.string.noInternet), mContext.getString(R.string.ok));
                    SnackUtility.getInstance().setSnackListener(new SnackUtility.SnackListener() {
                        @Override
                        public void onSnackClickListener(View view) {
                        }
                    });
                }

            }
        });
    }

    private void loadData() {
        setValue(mDeModel);
        loadSliderImagesLinks(mDeModel.getFullImageLinks());
        loadOSList(mDeModel.getOsCode());
    }

    private void loadOSList(String osCodes) {
        // A null or empty code string hides the whole OS section and leaves the grid empty.
        if (osCodes == null || osCodes.isEmpty()) {
            llOsPart.setVisibility(View.GONE);
            return;
        }
        // Codes are split on commas without trimming, e.g. "ubuntu,fedora" yields two cells,
        // UBUNTU and FEDORA, while " fedora" keeps its leading space. A string made only of
        // commas, such as ",,", splits to zero elements, which hides the section and adds nothing.
        String tempList[] = osCodes.split(",");
        if (tempList != null && tempList.length > 0) {
            mResponseData.clear();
        } else {
            llOsPart.setVisibility(View.GONE);
        }
        for (int i = 0; i < tempList.length; i++) {
            // Each cell gets the raw code and its upper-cased form as the two DistroDataModel
            // constructor values.
            mResponseData.add(new DistroDataModel(tempList[i], tempList[i].toUpperCase()));
        }
        mDataAdapter.notifyDataSetChanged();

    }

    private void loadSliderImagesLinks(String imageLink) {
        // The slider is hidden when there are no links or no network connection, since its slides
        // are loaded from the listed links.
        if (imageLink != null && !imageLink.isEmpty() && NetworkUtility.isNetworkAvailable(mContext)) {
            HashMap<String, String> url_maps = new HashMap<String, String>();
            // Each link is keyed by its index as a string ("0", "1", ...). HashMap iteration in
            // loadImageSlider does not promise this order, so the slides may not follow the order
            // of the list.
            String tempList[] = imageLink.split(",");
            for (int i = 0; i < tempList.length; i++) {
                url_maps.put("" + i, tempList[i]);
            }

            loadImageSlider(url_maps);
        } else {
            mDemoSlider.setVisibility(View.GONE);
        }

    }

    private void loadImageSlider(HashMap<String, String> url_maps) {
        for (String name : url_maps.keySet()) {
            // One TextSliderView is created per link and scaled to fit. Its click listener does
            // nothing, and its bundle records the map key under "extra".
            TextSliderView textSliderView = new TextSliderView(this);
            imgName = url_maps.get(name);
            textSliderView
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {

                        }
                    });

            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);

            mDemoSlider.addSlider(textSliderView);
        }
        // Slider-wide settings are applied once, after all slides are added: an accordion
        // transition, an indicator at the bottom centre, a description animation and an auto-cycle
        // duration of 4000.
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(4000);
        // Every page-change callback is empty, so changing pages triggers no extra work.
        mDemoSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setValue(DeModel model) {
        // A null model leaves the header views as they were laid out.
        if (model == null) {
            return;
        }

        // Any exception while filling the header is logged and swallowed, so loadData still goes
        // on to the slider and the OS list.
        try {
            String icon = model.getLogoLink();
            if (icon != null && !icon.isEmpty()) {

                // Glide loads the logo asynchronously into imgLogo with a cross-fade; an empty
                // link skips loading.
                Glide.with(mContext).load(icon).crossFade().into(imgLogo);
            }
            String title = model.getTitle();
            // The literal text "null" in any letter case counts as missing, so a value such as
            // "NULL" clears the title instead of showing it. The decorative font is only applied
            // when a title is shown.
            if (title != null && !title.isEmpty() && !title.equalsIgnoreCase("null")) {
                txtVwTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
                txtVwTitle.setText(title);
            } else {
                txtVwTitle.setText("");
            }

            String description = model.getDescription();
            // The description follows the same rule as the title, but without a custom font.
            if (description != null && !description.isEmpty() && !description.equalsIgnoreCase("null")) {
                txtVwDetails.setText(description);
            } else {
                txtVwDetails.setText("");
            }


        } catch (Exception e) {
            Log.d("DesktoopEnvironment", "" + e.toString());
        }

    }
}
