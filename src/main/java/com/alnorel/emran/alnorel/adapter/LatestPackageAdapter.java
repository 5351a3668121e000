/*
 * Shows a list of package items in a RecyclerView. Each row is built from one shared layout, with
 * the item's title in one typeface and its description under it in another. The adapter reads the
 * list it was given by reference, both for the count and for each bind. Clicks on a row reach the
 * listener held by that row's ViewHolder, which is the adapter's listener at the moment the holder
 * was created.
 */
package com.alnorel.emran.alnorel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnorel.emran.alnorel.R;
import com.alnorel.emran.alnorel.appdata.sqlite.LatestPackageDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class LatestPackageAdapter extends RecyclerView.Adapter<LatestPackageAdapter.ViewHolder> {

    public interface ListItemClickListener {
        void onItemClick(int clickedItemIndex, View view);
    }

    private Context mContext;
    private ArrayList<LatestPackageDataModel> mDataList;

    private final int ITEM_TYPE_A = 0;
    private final int ITEM_TYPE_B = 1;
    private ListItemClickListener listItemClickListener;

    public LatestPackageAdapter(Context context, ArrayList<LatestPackageDataModel> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every row uses the same layout, and getItemViewType returns ITEM_TYPE_A for all
        // positions, so viewType here is always 0.
        View view = inflater.inflate(R.layout.item_contentlist_a, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, viewType, listItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String tle = mDataList.get(position).getTitle();
        String subTle = mDataList.get(position).getDescription();

        // A null title is shown as empty text. Neither text view's visibility is changed during
        // binding.
        tle = (tle==null ? "" : tle);
        subTle = (subTle==null||subTle.isEmpty() ? mDataList.get(position).getDescription() : subTle);

        // Both views get their typeface on each bind rather than once in the holder, so every bind
        // asks FontsTypeFaceUtility for the typefaces again.
        holder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getCinzelDecorativeRegularFontTypeFace(mContext));
        holder.txtVwTitle.setText(tle);
        holder.txtVwSubTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
        holder.txtVwSubTitle.setText(subTle);
        
    }

    public void setOnItemClickListener(ListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_A;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private ImageView imgVwThumb;
        private TextView txtVwTitle, txtVwSubTitle;
        private ImageView ivItmImg;
        private ListItemClickListener listItemClickListener;

        /**
         * Finds the row's text and image views once, so binding does no view lookups, and makes
         * the holder itself the row's click handler.
         */
        public ViewHolder(View itemView, int viewType,
                          ListItemClickListener listItemClickListener) {
            super(itemView);
            this.listItemClickListener = listItemClickListener;
            txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
            txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
            ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);
            imgVwThumb = (ImageView) itemView.findViewById(R.id.imgVwThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder created before any listener was set keeps null, so its clicks are ignored.
            // The index passed on is the row's layout position when the click happens.
            if (listItemClickListener != null) {
                listItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
