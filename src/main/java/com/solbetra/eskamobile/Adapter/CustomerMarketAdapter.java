/*
 * Lists markets from GMCustMarketModel in a RecyclerView, each row showing PSR_PASAR_ID and
 * PSR_LONG_DESC, and hands a tapped market to the caller's listener. The caller provides the list
 * and listener and calls notifyDataChanged when the list changes. onCreateViewHolder creates each
 * row and CustomerHolder.bindData fills it and wires the tap.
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
import com.solbetra.eskamobile.Model.GMCustMarketModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerMarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Points at the caller's list without copying it, so the caller mutates it and then calls
     * notifyDataChanged to refresh.
     */
    private List<GMCustMarketModel> gmCustMarketModels;
    /**
     * Null until setOnItemClickListener is called. It must be set before a tap, because onClick
     * calls it directly.
     */
    private OnItemClickListener<GMCustMarketModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerMarketAdapter(Context context, List<GMCustMarketModel> gmCustMarketModels) {
        this.context = context;
        this.gmCustMarketModels = gmCustMarketModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot false: RecyclerView attaches row views itself, and the parent is passed
        // only for layout params.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customermarket, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // The cast holds because CustomerHolder is the only holder onCreateViewHolder returns.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(gmCustMarketModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows nothing.
        return gmCustMarketModels.size();
    }

    public void notifyDataChanged() {
        // Rebinds all rows so the text and the positions stored in click handlers follow the
        // updated list.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustMarketModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearMarket;
        private SkyTextView txtMarket;
        private SkyTextView txtMarketDesc;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearMarket = itemView.findViewById(R.id.linearMarket);
            txtMarket = itemView.findViewById(R.id.txtMarket);
            txtMarketDesc = itemView.findViewById(R.id.txtMarketDesc);
        }

        /**
         * The market and its bind-time position are captured by the click handler. After the list
         * changes they stay stale until notifyDataChanged rebinds the row.
         */
        public void bindData(final GMCustMarketModel gmCustMarketModel, final int position) {
            txtMarket.setText(gmCustMarketModel.getPSR_PASAR_ID());
            txtMarketDesc.setText(gmCustMarketModel.getPSR_LONG_DESC());
            // Taps anywhere on the row container go to the listener with this market and its
            // position.
            linearMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearMarket, gmCustMarketModel, position);
                }
            });
        }
    }
}
