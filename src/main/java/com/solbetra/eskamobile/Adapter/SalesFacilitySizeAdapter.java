/*
 * Lists sales facility capacity entries as simple rows of ID and description, using the same spec
 * row layout as the type adapter. When the last row is bound, binding asks the load-more listener
 * for more data. It then fills the two text views and makes a row click report the entry and its
 * position to the item listener. The list is held by reference; the caller changes it and then
 * calls notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilitySizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, not a copy; getItemCount and binding read it directly.
     */
    private ArrayList<FSalesFacilityCapacityModel> fSalesFacilityCapacityModels;

    /**
     * Starts true. Set it false once there is nothing more to load, or every bind of the last row
     * asks again.
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FSalesFacilityCapacityModel> onItemClickListener;

    /**
     * A plain Context is enough here because no translated labels are set.
     */
    private Context context;

    public SalesFacilitySizeAdapter(Context context, ArrayList<FSalesFacilityCapacityModel> fSalesFacilityCapacityModels) {
        this.context = context;
        this.fSalesFacilityCapacityModels = fSalesFacilityCapacityModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SalesFacilityCapacityListHolder(inflater.inflate(R.layout.new_row_salesfacilityspec, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Only the last index triggers this: with 5 rows, position 4 does and positions 0 to 3 do
        // not. An empty list binds nothing, so it never triggers.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SalesFacilityCapacityListHolder) holder).bindData(fSalesFacilityCapacityModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesFacilityCapacityModels.size();
    }

    /**
     * Redraws every row after the caller has changed the list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesFacilityCapacityModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesFacilityCapacityListHolder extends RecyclerView.ViewHolder {
        LinearLayout linearRow;
        SkyTextView txtID;
        SkyTextView txtDesc;

        public SalesFacilityCapacityListHolder(View view) {
            super(view);
            linearRow = (LinearLayout) view.findViewById(R.id.linearRow);
            txtID = (SkyTextView) view.findViewById(R.id.txtID);
            txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);
        }

        /**
         * Each bind replaces both texts and the click listener, so a reused holder never shows the
         * previous entry.
         */
        public void bindData(final FSalesFacilityCapacityModel fSalesFacilityCapacityModel, final int position) {
            txtID.setText(fSalesFacilityCapacityModel.getID());
            txtDesc.setText(fSalesFacilityCapacityModel.getKET());

            linearRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row view itself as the clicked view, together with the bound
                    // entry and its position at bind time.
                    onItemClickListener.onItemClick(linearRow, fSalesFacilityCapacityModel, position);
                }
            });
        }
    }
}
