/*
 * Shows consignment stock lines in a paged RecyclerView, each with product name, physical,
 * reserved and not-reserved quantities, batch number and order number. The caller passes in the
 * list and sets the click and load-more listeners. Binding the last row asks for more data while
 * that is enabled, and tapping a row hands its item and position to the click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ConsignmentObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true; the caller sets it false once paging has no more data, which stops the last-row
     * trigger.
     */
    private boolean isMoreDataAvailable = true;
    private Context context;
    private OnItemClickListener<ConsignmentObject> itemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Held by reference, so the caller's own changes appear after notifyDataChanged.
     */
    private List<ConsignmentObject> consignmentObjects;

    public ConsignmentAdapter(Context context, List<ConsignmentObject> consignmentObjects) {
        this.context = context;
        this.consignmentObjects = consignmentObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ConsignmentHolder(inflater.inflate(R.layout.row_consignment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are never recycled, so each one keeps the views it was created with.
        holder.setIsRecyclable(false);
        // Binding the last position, for example 4 of 5 items, calls onLoadMore; an empty list
        // never triggers it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ConsignmentHolder) holder).bindData(consignmentObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return consignmentObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<ConsignmentObject> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        onLoadMoreListener = loadMoreListener;
    }

    private class ConsignmentHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeConsignment;

        private SkyTextView txtPcodename;
        private SkyTextView txtPhysic;
        private SkyTextView txtReserve;
        private SkyTextView txtNotReserve;
        private SkyTextView txtBatch;
        private SkyTextView txtOrderno;

        public ConsignmentHolder(View itemView) {
            super(itemView);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtPhysic = itemView.findViewById(R.id.txtPhysic);
            txtReserve = itemView.findViewById(R.id.txtReserve);
            txtNotReserve = itemView.findViewById(R.id.txtNotReserve);
            txtBatch = itemView.findViewById(R.id.txtBatch);
            txtOrderno = itemView.findViewById(R.id.txtOrderno);
            relativeConsignment = itemView.findViewById(R.id.relativeConsignment);
        }

        public void bindData(final ConsignmentObject consignmentObject, final int position) {
            txtPcodename.setText(consignmentObject.getPCODENAME());
            // Quantities are ints and are turned into text first, because passing an int straight
            // to setText would make Android treat it as a string resource id.
            txtPhysic.setText(Integer.toString(consignmentObject.getQTY_FISIK()));
            txtReserve.setText(Integer.toString(consignmentObject.getQTY_RESERVED()));
            txtNotReserve.setText(Integer.toString(consignmentObject.getQTY_NOTRESERVED()));
            txtBatch.setText(consignmentObject.getBATCH_NO());
            txtOrderno.setText(consignmentObject.getORDERNO());

            relativeConsignment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the consignment item and its bind position to the listener, which
                    // setItemClickListener has to provide before a row is tapped.
                    itemClickListener.onItemClick(v, consignmentObject, position);
                }
            });
        }

    }
}
