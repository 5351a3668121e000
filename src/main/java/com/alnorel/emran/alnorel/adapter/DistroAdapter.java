/*
 * Shows a list of DistroDataModel entries as rows with a name, an icon loaded over the network and
 * a focus marker. Every position uses one layout, inflated in onCreateViewHolder. The ViewHolder
 * looks up its views once and hides the focus marker, and onBindViewHolder fills them for each
 * position. Binding also changes the data: a focus flag is cleared once it has been shown. Row
 * clicks go to one ListItemClickListener that each holder copies when it is created.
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
import com.alnorel.emran.alnorel.datamodel.DistroDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class DistroAdapter extends RecyclerView.Adapter<DistroAdapter.ViewHolder>{

    private final int ITEM_TYPE_A = 0;
    private final int ITEM_TYPE_B = 1;

    private Context mContext;
    private ArrayList<DistroDataModel> mDataList;
    /**
     * Each holder copies this value at creation, so set it before rows are created.
     */
    private ListItemClickListener listItemClickListener;

    public DistroAdapter(Context context, ArrayList<DistroDataModel> ourDatalist){
        mContext = context;
        mDataList = ourDatalist;
    }


    @Override
    public int getItemViewType(int position) {
        // The method always returns the same type, so every row uses the same layout.
        return ITEM_TYPE_A;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_distro, viewGroup, false);
        return new ViewHolder(itemView, viewType, listItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        String srcName;

        Log.d("Headline",mDataList.get(position).toString());
        srcName = mDataList.get(position).getDistroName();

        // Focus is a one-shot marker. The first bind shows it and clears the flag, so when this
        // row is bound again, for example after scrolling, the marker is hidden.
        if (mDataList.get(position).isFocus()) {
            viewHolder.imgVwSrcFocus.setVisibility(View.VISIBLE);
            mDataList.get(position).setFocus(false);
        } else {
            viewHolder.imgVwSrcFocus.setVisibility(View.GONE);
        }

        // A missing name shows as an empty title rather than the text null.
        if (srcName == null) {
            srcName = "";
        }

        viewHolder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
        viewHolder.txtVwTitle.setText(srcName);

        //Set Icon
        try {
            // The icon address is built from the entry's distro code with ".png" appended. Once
            // the load has started, the second image view is hidden.
            String imgUrl = "https://distrowatch.com/images/yvzhuwbpy/" + mDataList.get(position).getDistroCode() + ".png" ;
            if (imgUrl != null) {
                Glide.with(mContext).load(imgUrl).crossFade().into(viewHolder.ivItmImg);
                viewHolder.imageView2.setVisibility(View.GONE);
            }
        }catch (Exception ex) {
            Log.d("test", "icon excep: "+ex.toString());
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView txtVwTitle;
        private TextView txtVwSubTitle;
        private TextView txtVwDisc;
        private ImageView ivItmImg;
        private ImageView imageView2;
        private ImageView imgVwThumb;
        private ImageView imgVwSrcFocus;
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType, ListItemClickListener listItemClick) {
            super(itemView);

            listItemClickListener = listItemClick;

            txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
            txtVwSubTitle = (TextView) itemView.findViewById(R.id.txtVwSubTitle);
            txtVwDisc    =  (TextView) itemView.findViewById(R.id.txtVwDisc);
            ivItmImg = (ImageView) itemView.findViewById(R.id.imageView);
            imageView2 = (ImageView) itemView.findViewById(R.id.imageView2);
            imgVwSrcFocus = (ImageView) itemView.findViewById(R.id.imgVwSrcFocus);
            // The marker stays hidden until a bind finds the focus flag set.
            imgVwSrcFocus.setVisibility(View.GONE);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listItemClickListener!=null){
                listItemClickListener.onItemClick(getLayoutPosition(),v);
            }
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
