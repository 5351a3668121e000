/*
 * Lists LinuxDistroDataModel entries as rows with a title, a description, an icon, the first
 * screenshot as a thumbnail, and a date and a time taken from one combined timestamp. The entry's
 * key name picks the layout: "weekly" entries use one row layout and all others use another, and
 * both are bound by the same code. The ViewHolder looks up its views once per created row and
 * routes clicks: a tap on the share area goes to the share listener, and any other tap on the row
 * goes to the item listener. Each holder copies both listeners when it is created, so they must be
 * set before rows are created.
 */
package com.alnorel.emran.alnorel.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.appdata.sqlite.LinuxDistroDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;
import com.alnorel.emran.alnorel.utility.TextUtility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LatestDistorAdapter extends RecyclerView.Adapter<LatestDistorAdapter.ViewHolder>{

    /**
     * These values are also tested as the literals 0 and 1 in the ViewHolder constructor.
     */
    public final int ITEM_TYPE_A = 0;
    public final int ITEM_TYPE_B = 1;

    private Context mContext;
    private ArrayList<LinuxDistroDataModel> mDataList;
    private ListItemClickListener listItemClickListener;
    /**
     * Only clicks on the share area reach this listener.
     */
    private ListItemShareClickListener listItemShareClickListener;

    public LatestDistorAdapter(Context context, ArrayList<LinuxDistroDataModel> ourDatalist){
        mContext = context;
        mDataList = ourDatalist;
    }

    @Override
    public int getItemViewType(int position) {
        // A key name equal to "weekly" in any case, such as "Weekly", gives ITEM_TYPE_A. A null
        // entry, a null key or any other key gives ITEM_TYPE_B.
        LinuxDistroDataModel singleDistObj = mDataList.get(position);

        if(singleDistObj != null){
            String keyName = singleDistObj.getKeyName();
            if(keyName != null && keyName.equalsIgnoreCase("weekly")){
                return ITEM_TYPE_A;
            }else{
                return ITEM_TYPE_B;
            }
        }else{
            return ITEM_TYPE_B;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        switch (viewType) {
            case ITEM_TYPE_A:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_contentlist_a, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener, listItemShareClickListener);
            default:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_latest_distro, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener, listItemShareClickListener);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The view type is only ever ITEM_TYPE_A or ITEM_TYPE_B, so the default branch below does
        // no binding.
        int viewType = getItemViewType(position);
        DateFormat format;
        String titleStr = null;
        String subTitleStr = null;
        String screenShotUrlStr = null;
        List<String> imgUrlArray = null;
        String headerImgUrl = null;

        switch (viewType) {
            case ITEM_TYPE_A:
            case ITEM_TYPE_B:
                titleStr = mDataList.get(position).getTitle();
                subTitleStr = mDataList.get(position).getDescription();
                screenShotUrlStr = mDataList.get(position).getScreenshotUrl();
                headerImgUrl = mDataList.get(position).getIconUrl();
        
                // TextUtility splits the screenshot field on commas, and only the first element of
                // the result is used, as the thumbnail.
                TextUtility textUtility = new TextUtility();
                imgUrlArray = textUtility.stringSplitter(screenShotUrlStr, ",");

                // A null title shows as empty text.
                if(titleStr == null){
                    titleStr = "";
                }

                if(subTitleStr == null || subTitleStr.isEmpty()){
                    subTitleStr = mDataList.get(position).getDescription();
                }

                // Both views are cleared first, so a reused row whose timestamp fails to parse
                // does not keep the previous item's date and time.
                viewHolder.txtVwDate.setText("");
                viewHolder.txtVwTime.setText("");
                try {
                    // getDateTime is read as a date and a time joined by "T". The date part is
                    // parsed as yyyy-MM-dd and shown with the full month name, and a time part
                    // "14:07:00" is shown as "2:07 PM". A null value, a missing "T" or an
                    // unparsable part throws and is ignored. Whichever of the date and time views
                    // was not yet set stays empty.
                    String dateTimeArray[] = mDataList.get(position).getDateTime().split("T");

                    //Date
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateObject = format.parse(dateTimeArray[0]);
                    String date = new SimpleDateFormat("MMMM dd, yyyy").format(dateObject);
                    viewHolder.txtVwDate.setText(date);

                    //Time
                    format = new SimpleDateFormat("HH:mm:ss");
                    Date timeObject = format.parse(dateTimeArray[1]);
                    String time = new SimpleDateFormat("h:mm a").format(timeObject);
                    viewHolder.txtVwTime.setText(time);
                }catch (Exception ex) {

                }

                // The title and the description get different custom fonts, and both are set on
                // every bind.
                viewHolder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
                viewHolder.txtVwTitle.setText(titleStr);

                viewHolder.txtVwSubTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
                viewHolder.txtVwSubTitle.setText(subTitleStr);

                //Set Icon
                try {
                    // The icon is requested whatever its URL value. The thumbnail load starts only
                    // when the split gave at least one element. Errors here are only logged and
                    // leave the text already bound.
                    Glide.with(mContext).load(headerImgUrl).crossFade().into(viewHolder.ivItmImg);
                    if (imgUrlArray != null && imgUrlArray.size() > 0) {
                        Glide.with(mContext).load(imgUrlArray.get(0)).crossFade().into(viewHolder.imgVwThumb);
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
        private TextView txtVwDate;
        private TextView txtVwTime;
        private LinearLayout llShare;
        private ListItemClickListener listItemClickListener;
        private ListItemShareClickListener listItemShareClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener listItemClick, ListItemShareClickListener listItemShareClick) {
            super(itemView);

            listItemClickListener = listItemClick;
            listItemShareClickListener = listItemShareClick;
            
            // Views are looked up for types 0 and 1. Any other type leaves them null.
            switch(viewType){
                case 0:
                case 1:
                    txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
                    txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
                    ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);
                    imgVwThumb = (ImageView) itemView.findViewById(R.id.imgVwThumb);
                    txtVwDate = (TextView) itemView.findViewById(R.id.txtVwDate);
                    txtVwTime = (TextView) itemView.findViewById(R.id.txtVwTime);

                    llShare = (LinearLayout) itemView.findViewById(R.id.llDistroShare);
                    // Only a layout that contains the share area gets a share click handler. In
                    // any other layout, every tap goes to the row handler.
                    if(llShare != null){
                        llShare.setOnClickListener(this);
                    }
                    // The logo gets the transition name "logoImg", which shared-element
                    // transitions match on. This API exists only from Lollipop on.
                    if(ivItmImg != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ivItmImg.setTransitionName("logoImg");
                    }
                    break;
                default:
                    break;
            }
            // The holder handles clicks for both the row and the share area and tells them apart
            // in onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the share area arrives with that view and goes only to the share listener.
            // A tap elsewhere arrives with the row view.
            if (v.equals(llShare)){
                listItemShareClickListener.onItemClick(getLayoutPosition(), v);
            }else{
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClick(getLayoutPosition(), v);
                }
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

    public interface ListItemShareClickListener {
        void onItemClick(int itemPosition, View v);
    }

    /**
     * Holders created before this call keep the listener they were given.
     */
    public void setOnItemClickListener(ListItemClickListener listItemClick) {
        this.listItemClickListener = listItemClick;
    }


    /**
     * Holders created before this call keep the share listener they were given.
     */
    public void setOnItemShareClickListener(ListItemShareClickListener listItemShareClick) {
        this.listItemShareClickListener = listItemShareClick;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
