/*
 * Shows menu entries in a RecyclerView, each row a title and an icon drawable taken from the
 * matching MainMenuDataModel. All rows share one layout, because getItemViewType is not overridden
 * and so returns 0. Row taps pass through the row's ViewHolder to the click listener the adapter
 * held when that holder was created, along with the tapped row's layout position.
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
import com.alnorel.emran.alnorel.datamodel.MainMenuDataModel;
import com.alnorel.emran.alnorel.utility.FontsTypeFaceUtility;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.ViewHolder> {

    public interface ListItemClickListener {
        void onItemClick(int clickedItemIndex, View view);
    }

    private Context mContext;
    private ArrayList<MainMenuDataModel> mDataList;

    private ListItemClickListener listItemClickListener;

    public MainMenuAdapter(Context context, ArrayList<MainMenuDataModel> data) {
        mContext = context;
        mDataList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_menu, parent, false);
        // The listener is captured here, so set it with setOnItemClickListener before the list is
        // first laid out. Rows created before that keep a null listener and ignore taps.
        ViewHolder viewHolder = new ViewHolder(view, viewType, listItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Typeface, text and icon are all set on each bind, so a recycled row never keeps another
        // entry's title or icon.
        holder.txtVwTitle.setTypeface(FontsTypeFaceUtility.getBellefairRegularFontTypeFace(mContext));
        holder.txtVwTitle.setText(mDataList.get(position).getmTitle());
        holder.ivItmImg.setImageDrawable(mDataList.get(position).getmIcon());
    }

    public void setOnItemClickListener(ListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtVwTitle;
        private ImageView ivItmImg;
        private ListItemClickListener listItemClickListener;

        public ViewHolder(View itemView, int viewType,
                          ListItemClickListener listItemClickListener) {
            super(itemView);
            this.listItemClickListener = listItemClickListener;
            txtVwTitle = (TextView) itemView.findViewById(R.id.txtVwTitle);
            ivItmImg = (ImageView) itemView.findViewById(R.id.ivItmImg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener captured, the tap does nothing. Otherwise the position is read at
            // click time, not at bind time.
            if (listItemClickListener != null) {
                listItemClickListener.onItemClick(getLayoutPosition(), v);
            }
        }
    }
}
