/*
 * Displays FIndustriModel entries in a RecyclerView, each row showing KODE and KET, and forwards a
 * tapped entry to the caller's listener. The list and listener come from the caller, who calls
 * notifyDataChanged after changing the list. Rows come from onCreateViewHolder and are filled and
 * made clickable by CustomerHolder.bindData.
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
import com.solbetra.eskamobile.Model.FIndustriModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerIndustryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Refers to the list the caller passed in, with no copy made, so the caller's changes show
     * after notifyDataChanged.
     */
    private List<FIndustriModel> fIndustriModels;
    /**
     * Null until setOnItemClickListener is called. A listener is required before rows are tapped
     * because the click handler calls it directly.
     */
    private OnItemClickListener<FIndustriModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerIndustryAdapter(Context context, List<FIndustriModel> fIndustriModels) {
        this.context = context;
        this.fIndustriModels = fIndustriModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows use the new_row_customeroutlettype layout, so its view ids (linearOutletType,
        // txtType, txtTypename) are the ones CustomerHolder looks up.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Every holder here is a CustomerHolder, because onCreateViewHolder creates no other type.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fIndustriModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // When the list size is 0 the RecyclerView shows no rows.
        return fIndustriModels.size();
    }

    public void notifyDataChanged() {
        // Full refresh: rebinds each visible row, including the position stored in its click
        // handler.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FIndustriModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearOutletType;
        private SkyTextView txtType;
        private SkyTextView txtTypename;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearOutletType = itemView.findViewById(R.id.linearOutletType);
            txtType = itemView.findViewById(R.id.txtType);
            txtTypename = itemView.findViewById(R.id.txtTypename);
        }

        /**
         * The click handler captures fIndustriModel and position as they are at bind time. A list
         * change without notifyDataChanged leaves that position stale.
         */
        public void bindData(final FIndustriModel fIndustriModel, final int position) {
            txtType.setText(fIndustriModel.getKODE());
            txtTypename.setText(fIndustriModel.getKET());
            // The listener fires on taps anywhere in the row container.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearOutletType, fIndustriModel, position);
                }
            });
        }
    }
}
