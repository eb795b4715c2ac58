/*
 * Displays GMCustTitleModel items in a RecyclerView with CT_CUST_TITLE_CODE and CT_CUST_TITLE_DESC
 * in each row, and sends a tap on linearCustTitle to the OnItemClickListener with that item and
 * its index. Rows are created by onCreateViewHolder, filled by CustomerHolder.bindData, and
 * counted from the list held by reference, so list edits by the caller need notifyDataChanged to
 * show.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, who may change it; getItemCount and onBindViewHolder read it
     * directly each time.
     */
    private List<GMCustTitleModel> gmCustTitleModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<GMCustTitleModel> onItemClickListener;
    private Context context;

    public CustomerTitleAdapter(Context context, List<GMCustTitleModel> gmCustTitleModels) {
        this.context = context;
        this.gmCustTitleModels = gmCustTitleModels;
    }

    /**
     * Uses LayoutInflater from the constructor's Context; passing parent with attachToRoot false
     * keeps the parent's layout params without adding the view twice.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerTitleAdapter.CustomerHolder(layoutInflater.inflate(R.layout.new_row_customertitle, parent, false));
    }

    /**
     * setIsRecyclable(true) lets RecyclerView reuse this holder for other positions once it
     * scrolls away.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerTitleAdapter.CustomerHolder) holder).bindData(gmCustTitleModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustTitleModels.size();
    }

    /**
     * Redraws all rows; there are no per-item change calls, so any insert, removal or edit goes
     * through here.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustTitleModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCustTitle;
        private SkyTextView txtCustTitle;
        private SkyTextView txtCustTitleName;


        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearCustTitle = itemView.findViewById(R.id.linearCustTitle);
            txtCustTitle = itemView.findViewById(R.id.txtCustTitle);
            txtCustTitleName = itemView.findViewById(R.id.txtCustTitleName);
        }

        /**
         * Called on each bind; the new OnClickListener replaces the one from the holder's earlier
         * item.
         */
        public void bindData(GMCustTitleModel gmCustTitleModel, int position) {
            txtCustTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_CODE());
            txtCustTitleName.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
            linearCustTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs setOnItemClickListener to have been called before the first tap, since
                    // the field is read without a null check.
                    onItemClickListener.onItemClick(linearCustTitle, gmCustTitleModel, position);
                }
            });
        }
    }
}
