/*
 * Binds LinuxDistroDataModel entries to rows with a title, a description, an icon and the first
 * screenshot as a thumbnail, with a placeholder icon shown while images load or when they fail.
 * The view type comes from the entry: "weekly" entries get one row layout and other entries get
 * the standard row. For a null entry the position decides, with position 5 set aside for an ad
 * container. onCreateViewHolder inflates the layout for the type and the ViewHolder looks up its
 * views once. onBindViewHolder then either moves an ad view into the container or fills the text
 * and images. Row clicks go to one listener that each holder copies at creation.
 */
package com.alnorel.emran.alnorel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.NativeExpressAdView;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.utility.TextUtility;

import java.util.ArrayList;
import java.util.List;

public class LatestDistorAdapter_bkp extends RecyclerView.Adapter<LatestDistorAdapter_bkp.ViewHolder>{

    /**
     * This is the ad container type. The ViewHolder constructor lists it as the literal 2
     * alongside the other types.
     */
    private final int ITEM_ADMOV_VIEW = 2;
    private final int ITEM_TYPE_A = 0;
    private final int ITEM_TYPE_B = 1;

    private Context mContext;
    private ArrayList<LinuxDistroDataModel> mDataList;
    /**
     * Each holder copies this value at creation, so set it before rows are created.
     */
    private ListItemClickListener listItemClickListener;


    public LatestDistorAdapter_bkp(Context context, ArrayList<LinuxDistroDataModel> ourDatalist){
        mContext = context;
        mDataList = ourDatalist;
    }

    @Override
    public int getItemViewType(int position) {
        LinuxDistroDataModel singleDistObj = mDataList.get(position);

        // Only a null entry reaches the position checks. At position 5 it gets the ad type, and
        // anywhere else it gets the standard row; for example, a null entry at position 3 gets
        // ITEM_TYPE_B.
        if(singleDistObj != null){
            String keyName = singleDistObj.getKeyName();
            if(keyName != null && keyName.equalsIgnoreCase("weekly")){
                return ITEM_TYPE_A;
            }else{
                return ITEM_TYPE_B;
            }
        }else{
            if(position == 0) {
                return ITEM_TYPE_B;
            } else if (position == 5){
                return ITEM_ADMOV_VIEW;
            }else{
                return ITEM_TYPE_B;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        switch (viewType) {
            case ITEM_TYPE_A:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_contentlist_a, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener);
            // The container is filled with the ad view at bind time.
            case ITEM_ADMOV_VIEW:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_native_admob_container, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener);
            default:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_latest_distro, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        String titleStr;
        String subTitleStr;
        String screenShotUrlStr;
        List<String> imgUrlArray;
        String headerImgUrl;

        // A null entry, which also gets the ad type at position 5, holds nothing to show, so its
        // row stays empty.
        if (mDataList.get(position) == null) {
            return;
        }
        switch (viewType) {
            case ITEM_ADMOV_VIEW:
                // The ad view object is held by the entry, so the same view is reused whenever
                // this row is bound.
                NativeExpressAdView adView = mDataList.get(position).getAdView();
                ViewGroup adCardView = (ViewGroup) viewHolder.itemView;
                // Earlier children are removed so the container holds only this ad. The view is
                // detached from any previous parent first, because a View can have only one parent
                // and addView throws if it already has one.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Add the ad to the item view.
                adCardView.addView(adView);
                break;
            case ITEM_TYPE_A:
            case ITEM_TYPE_B:
                titleStr = mDataList.get(position).getTitle();
                subTitleStr = mDataList.get(position).getDescription();
                screenShotUrlStr = mDataList.get(position).getScreenshotUrl();
                headerImgUrl = mDataList.get(position).getIconUrl();

                // TextUtility splits the screenshot field on commas, and only the first element of
                // the result is shown, as the thumbnail.
                TextUtility textUtility = new TextUtility();
                imgUrlArray = textUtility.stringSplitter(screenShotUrlStr, ",");

                // A null title shows as empty text.
                if(titleStr == null){
                    titleStr = "";
                }

                if(subTitleStr == null || subTitleStr.isEmpty()){
                    subTitleStr = mDataList.get(position).getDescription();
                }

                viewHolder.txtVwTitle.setText(titleStr);
                viewHolder.txtVwSubTitle.setText(subTitleStr);

                //Set Icon
                try {
                    // The Linux icon is shown while each image loads and in place of any image
                    // that fails to load. Errors thrown while starting the loads are only logged,
                    // after the text is already set.
                    Glide.with(mContext)
                            .load(headerImgUrl)
                            .placeholder(R.drawable.ic_linux)
                            .error(R.drawable.ic_linux)
                            .crossFade()
                            .into(viewHolder.ivItmImg);
                    if(imgUrlArray != null && imgUrlArray.size() > 0){
                        Glide.with(mContext)
                                .load(imgUrlArray.get(0))
                                .placeholder(R.drawable.ic_linux)
                                .error(R.drawable.ic_linux)
                                .crossFade()
                                .into(viewHolder.imgVwThumb);
                    }

                } catch (Exception ex) {
                    Log.d("test", "icon excep: " + ex.toString());
                }
                break;
            default:
                break;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView txtVwTitle;
        private TextView txtVwSubTitle;
        private ImageView ivItmImg;
        private ImageView imgVwThumb;
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener listItemClick) {
            super(itemView);

            listItemClickListener = listItemClick;

            switch(viewType){
                // The ad type looks up the same IDs as the row types. Fields for views its
                // container lacks stay null, and ad binding uses only itemView.
                case 2:
                case 0:
                case 1:
                    txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
                    txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
                    ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);
                    imgVwThumb = (ImageView) itemView.findViewById(R.id.imgVwThumb);
                    break;
                default:
                    break;
            }

            // Every row, ad rows included, forwards taps to the listener with its layout position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listItemClickListener!=null){
                listItemClickListener.onItemClick(getLayoutPosition(),v);
            }
        }
    }


    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {

        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    public interface ListItemClickListener {
        void onItemClick(int itemPosition, View v);
    }

    public void setOnItemClickListener(ListItemClickListener listItemClick) {
        this.listItemClickListener = listItemClick;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
