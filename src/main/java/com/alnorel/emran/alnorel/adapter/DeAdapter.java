/*
 * Feeds a RecyclerView with rows built from a list of DeModel entries, each showing a logo, one
 * thumbnail, a title and a description. The view type depends on position alone and picks either a
 * big-image layout or a regular one. onCreateViewHolder inflates that layout, the ViewHolder looks
 * up its views once, and onBindViewHolder fills them for each position. Row clicks go through the
 * holder to a single ListItemClickListener, which each holder copies when it is created.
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
import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.datamodel.DeModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class DeAdapter extends RecyclerView.Adapter<DeAdapter.ViewHolder>{

    /**
     * These values are also tested as the literals 0 and 1 in the ViewHolder constructor, so
     * changing them means changing both places.
     */
    public final int ITEM_TYPE_A = 0;
    public final int ITEM_TYPE_B = 1;

    private Context mContext;
    /**
     * The caller's list object itself is stored, not a copy. getItemCount and binding read it
     * live, so changes the caller makes appear once the adapter is notified.
     */
    private ArrayList<DeModel> mDataList;
    /**
     * Each ViewHolder gets this value when it is created, so setOnItemClickListener must be called
     * before rows are created. Holders made earlier keep the earlier listener, or null.
     */
    private ListItemClickListener listItemClickListener;

    public DeAdapter(Context context, ArrayList<DeModel> ourDatalist){
        mContext = context;
        mDataList = ourDatalist;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the fixed positions 0, 4, 9 and 12 get the big-image row. For example, position 5
        // gets ITEM_TYPE_B and the regular layout. The list contents play no part.
        switch (position) {
            case 0:
            case 4:
            case 9:
            case 12:
                return ITEM_TYPE_A;
            default:
                return ITEM_TYPE_B;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        switch (viewType) {
            // ITEM_TYPE_A inflates the big-image row. Any other type inflates the regular layout.
            case ITEM_TYPE_A:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_desktop_big_image, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener);
            default:
                itemView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_desktop, viewGroup, false);
                return new ViewHolder(itemView, viewType, listItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Each field is read from the entry at position and shown only when present. Any exception
        // along the way is logged and stops binding, leaving the views not yet reached as they
        // were.
        try{
            // A recycled row is cleared first, so a missing link shows no image of an earlier item.
            Glide.clear(viewHolder.imgLogo);
            Glide.clear(viewHolder.imgVwThumb);
            String logoUrl = mDataList.get(position).getLogoLink();
            if(logoUrl != null && !logoUrl.isEmpty()){
                Glide.with(mContext)
                        .load(logoUrl)
                        .crossFade()
                        .into(viewHolder.imgLogo);
            }

            String[] imgUrlArray = mDataList.get(position).getThumbImageLinks();
            if(imgUrlArray != null && imgUrlArray.length > 0){
                // Only the first thumbnail link is used. An empty array or a blank first entry
                // leaves the thumbnail empty.
                if(imgUrlArray[0] != null && !imgUrlArray[0].isEmpty()) {
                    Glide.with(mContext)
                            .load(imgUrlArray[0])
                            .crossFade()
                            .into(viewHolder.imgVwThumb);
                }
            }

            String titleStr = mDataList.get(position).getTitle();
            // The literal text "null", in any case, counts as no title and the row shows blank.
            // The custom font is set only when a title is shown.
            if(titleStr != null && !titleStr.isEmpty() && !titleStr.equalsIgnoreCase("null")){
                viewHolder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
                viewHolder.txtVwTitle.setText(titleStr);
            }else{
                viewHolder.txtVwTitle.setText("");
            }

            String subTitleStr = mDataList.get(position).getDescription();
            // The description follows the same rule as the title: missing, empty or "null" shows
            // blank.
            if(subTitleStr != null && !subTitleStr.isEmpty() && !subTitleStr.equalsIgnoreCase("null")){
                viewHolder.txtVwSubTitle.setText(subTitleStr);
            }else{
                viewHolder.txtVwSubTitle.setText("");
            }
        }catch(Exception ex){
            Log.d("DesktoopEnvironment",""+ex.toString());
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView txtVwTitle;
        private TextView txtVwSubTitle;
        private ImageView imgVwThumb;
        private ImageView imgLogo;
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener listItemClick) {
            super(itemView);
            listItemClickListener = listItemClick;
                // Views are looked up only for the two known types. Any other type leaves them
                // null, and binding such a row would throw inside the catch in onBindViewHolder.
                if(viewType == 0 || viewType == 1) {
                    txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
                    txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
                    imgLogo = (ImageView) itemView.findViewById(R.id.imgLogo);
                    imgVwThumb = (ImageView) itemView.findViewById(R.id.imgVwThumb);
                }

            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listItemClickListener != null) {
                // getLayoutPosition gives the row's position in the current layout, and that is
                // what the listener receives as itemPosition.
                listItemClickListener.onItemClick(getLayoutPosition(), v);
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
