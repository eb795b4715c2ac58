/*
 * Lists brand records by their ID and KET text in a RecyclerView and passes a tapped row's record
 * and position to the caller's item-click listener. A load-more callback fires when the last row
 * is bound, until the caller reports that no more data is available.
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
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSalesFacilityMerkModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilityBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<FSalesFacilityMerkModel> fSalesFacilityMerkModels;

    /**
     * Both listeners start unset. The load-more call checks for null, but the click handler does
     * not.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so reaching the last row asks for more rows until setMoreDataAvailable(false)
     * is called.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FSalesFacilityMerkModel> onItemClickListener;

    public SalesFacilityBrandAdapter(Context context, ArrayList<FSalesFacilityMerkModel> fSalesFacilityMerkModels){
        this.context = context;
        this.fSalesFacilityMerkModels = fSalesFacilityMerkModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.new_row_salesfacilityspec, parent, false);

        return new SalesFacilityBrandListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Fires only while binding the final position. With 20 rows, binding position 19 calls
        // onLoadMore.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }

        ((SalesFacilityBrandAdapter.SalesFacilityBrandListHolder)holder).bindData(fSalesFacilityMerkModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesFacilityMerkModels.size();
    }

    /**
     * Redraws every row after the caller changes the shared list, which the adapter does not copy.
     */
    public void notifyDataChanged(){ notifyDataSetChanged(); }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesFacilityMerkModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesFacilityBrandListHolder extends RecyclerView.ViewHolder{
        SkyTextView txtID, txtDesc;
        LinearLayout linearRow;

        public SalesFacilityBrandListHolder(@NonNull View itemView){
            super(itemView);

            linearRow = (LinearLayout)itemView.findViewById(R.id.linearRow);
            txtID = (SkyTextView)itemView.findViewById(R.id.txtID);
            txtDesc = (SkyTextView)itemView.findViewById(R.id.txtDesc);
        }

        /**
         * The position given here is the one captured in the click handler below.
         */
        public void bindData(FSalesFacilityMerkModel fSalesFacilityMerkModel, int position){
            txtID.setText(fSalesFacilityMerkModel.getID());
            txtDesc.setText(fSalesFacilityMerkModel.getKET());

            linearRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // The click listener must be set before a row is tapped, because this call
                    // does not check for null.
                    onItemClickListener.onItemClick(linearRow, fSalesFacilityMerkModel, position);
                }
            });

        }
    }
}
