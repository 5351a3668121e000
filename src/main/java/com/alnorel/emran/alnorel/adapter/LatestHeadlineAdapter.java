/*
 * Shows a list of headline items in a RecyclerView. It inflates one shared row layout for every
 * position and fills the title, publication date and description from the backing list. The list
 * is held by reference, so getItemCount and binding read whatever it contains at call time. Row
 * clicks go from each ViewHolder to the listener that was set on the adapter when that holder was
 * created, together with the row's layout position.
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

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestHeadlineDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class LatestHeadlineAdapter extends RecyclerView.Adapter<LatestHeadlineAdapter.ViewHolder> {

    public interface ListItemClickListener {
        void onItemClick(int clickedItemIndex, View view);
    }

    private Context mContext;
    private ArrayList<LatestHeadlineDataModel> mDataList;

    private final int ITEM_TYPE_A = 0;
    private final int ITEM_TYPE_B = 1;
    private ListItemClickListener listItemClickListener;

    public LatestHeadlineAdapter(Context context, ArrayList<LatestHeadlineDataModel> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_headline, parent, false);
        // The listener is copied into the holder here, so setOnItemClickListener must be called
        // before rows are created. Holders built earlier keep the listener, or null, that they
        // were given.
        ViewHolder viewHolder = new ViewHolder(view, viewType, listItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Logs each bound item's toString at debug level once per bind, including when a recycled
        // row is rebound.
        Log.d("Headline",mDataList.get(position).toString());
        String tle = mDataList.get(position).getTitle();
        String disc = mDataList.get(position).getDescription();
        String subTle = mDataList.get(position).getPubDate();

        tle = (tle==null ? "" : tle);

        // Visibility is set in both branches because holders are recycled. A row that hid its
        // description for one item must show it again when it is rebound to an item that has one.
        if(disc==null || disc.isEmpty() ){
            disc = "";
            holder.txtVwDisc.setVisibility(View.GONE);
        } else {
            holder.txtVwDisc.setVisibility(View.VISIBLE);
        }

        // The date follows the same rule as the description, e.g. an item with pubDate "" binds
        // with the date view GONE and empty text.
        if(subTle==null || subTle.isEmpty() ){
            subTle = "";
            holder.txtVwSubTitle.setVisibility(View.GONE);
        } else {
            holder.txtVwSubTitle.setVisibility(View.VISIBLE);
        }

        holder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
        holder.txtVwTitle.setText(tle);
        holder.txtVwSubTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
        holder.txtVwSubTitle.setText(subTle);
        holder.txtVwDisc.setText(disc);
        
    }

    public void setOnItemClickListener(ListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns ITEM_TYPE_A for every position, so onCreateViewHolder always receives 0 as viewType
     * and all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_A;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private ImageView imgVwThumb;
        private TextView txtVwTitle,txtVwSubTitle, txtVwDisc;
        private ImageView ivItmImg;
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType,
                          ListItemClickListener listItemClickListener) {
            super(itemView);
            this.listItemClickListener = listItemClickListener;
            txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
            txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
            ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);
            txtVwDisc = itemView.findViewById(R.id.txtVwDisc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listItemClickListener != null) {
                listItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
