/*
 * Lists GMCustWilayahModel beat entries in a RecyclerView, showing each beat's ID and description
 * from new_row_customerbeat rows. Tapping a row passes the entry and its position to
 * onItemClickListener. There is no load-more hook; the caller supplies the whole list up front and
 * calls notifyDataChanged after changing it.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerBeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GMCustWilayahModel> gmCustWilayahModels;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private OnItemClickListener<GMCustWilayahModel> onItemClickListener;

    private boolean isMoreDataAvailable = true;

    public CustomerBeatAdapter(Context context, List<GMCustWilayahModel> gmCustWilayahModels){
        this.context = context;
        this.gmCustWilayahModels = gmCustWilayahModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CustomerHolder customerHolder = new CustomerHolder(inflater.inflate(R.layout.new_row_customerbeat, parent, false));
        return customerHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders may be recycled because each bind resets both texts and the click listener.
        holder.setIsRecyclable(true);
        // The cast holds because only CustomerHolder is ever created.
        CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(gmCustWilayahModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustWilayahModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustWilayahModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearBeat;
        private SkyTextView txtBeat, txtBeatDesc;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearBeat = (LinearLayout) itemView.findViewById(R.id.linearBeat);
            txtBeat = (SkyTextView) itemView.findViewById(R.id.txtBeat);
            txtBeatDesc = (SkyTextView) itemView.findViewById(R.id.txtBeatDesc);
        }

        /**
         * Sets the ID and description, then rebinds the click so a recycled holder reports the
         * current entry and position.
         */
        public void bindData(final GMCustWilayahModel gmCustWilayahModel, final int position) {
            txtBeat.setText(gmCustWilayahModel.getWC_WILAYAH_ID());
            txtBeatDesc.setText(gmCustWilayahModel.getWC_WILAYAH_DESC());

            linearBeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row layout as the clicked view, with the position captured at
                    // bind time.
                    onItemClickListener.onItemClick(linearBeat, gmCustWilayahModel, position);
                }
            });
        }
    }
}
