/*
 * Lists status entries, each showing a branch code and name, a creation date and exactly one
 * visible status label. The caller owns the list and calls notifyDataChanged after changing it.
 * Binding reads the element at the given position and fills the row's texts. It then hides all six
 * status labels and shows the one that matches the entry's approval code. Nothing in the bind path
 * triggers paging.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.TrackingOrderDetailHistoryObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TrackingOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller by reference, read by position in onBindViewHolder.
     */
    private List<TrackingOrderDetailHistoryObject> gmCustWilayahModels;

    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<TrackingOrderDetailHistoryObject> onItemClickListener;

    public TrackingOrderDetailAdapter(Context context, List<TrackingOrderDetailHistoryObject> gmCustWilayahModels) {
        this.context = context;
        this.gmCustWilayahModels = gmCustWilayahModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every view type inflates this same row layout.
        CustomerHolder mh = new CustomerHolder(inflater.inflate(R.layout.new_row_trackingorderdetail, parent, false));
        return mh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, final int position) {
        // Rows are reusable because bindData resets every status label, so a reused holder shows
        // no stale status.
        vHolder.setIsRecyclable(true);


        final CustomerHolder holder = (CustomerHolder) vHolder;
        final TrackingOrderDetailHistoryObject wilayahModel = gmCustWilayahModels.get(position);
        holder.bindData(wilayahModel, position);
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

    public void setOnItemClickListener(OnItemClickListener<TrackingOrderDetailHistoryObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the entry's text views, looked up once per inflated row. Six of them are status
     * labels, and only one of those is visible after each bind.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtBid;
        private SkyTextView txtBidName;
        private SkyTextView txtCreateDate;
        private SkyTextView txtReject;
        private SkyTextView txtRequesting;
        private SkyTextView txtProcess;
        private SkyTextView txtApproved;
        private SkyTextView txtSubmit;
        private SkyTextView txtReceived;

        public CustomerHolder(@NonNull View view) {
            super(view);
            txtBid = view.findViewById(R.id.txtBid);
            txtBidName = view.findViewById(R.id.txtBidName);
            txtCreateDate = view.findViewById(R.id.txtCreateDate);
            txtReject = view.findViewById(R.id.txtReject);
            txtRequesting = view.findViewById(R.id.txtRequesting);
            txtProcess = view.findViewById(R.id.txtProcess);
            txtApproved = view.findViewById(R.id.txtApproved);
            txtSubmit = view.findViewById(R.id.txtSubmit);
            txtReceived = view.findViewById(R.id.txtReceived);
        }

        public void bindData(TrackingOrderDetailHistoryObject wilayahModel, int position) {
            txtBid.setText(wilayahModel.getKODECABANGTO());
                txtBidName.setText(wilayahModel.getBNAME_DIST());
            txtCreateDate.setText(wilayahModel.getCREATEDATE());
            // All six labels are hidden first so that, after the chain below, exactly one is
            // visible, even when this holder last showed a different status.
            txtRequesting.setVisibility(View.GONE);
            txtReject.setVisibility(View.GONE);
            txtProcess.setVisibility(View.GONE);
            txtApproved.setVisibility(View.GONE);
            txtReceived.setVisibility(View.GONE);
            txtSubmit.setVisibility(View.GONE);
            // Maps "A" to approved, "P" to requesting, "W" to process, "Y" to received and "S" to
            // submit. Matching is exact and case-sensitive, so "a", an empty code or any other
            // value shows the reject label.
            if(wilayahModel.getSTATUS_APPR().contentEquals("A")){
                txtApproved.setVisibility(View.VISIBLE);
            }else if(wilayahModel.getSTATUS_APPR().contentEquals("P")){
                txtRequesting.setVisibility(View.VISIBLE);
            }else if(wilayahModel.getSTATUS_APPR().contentEquals("W")){
                txtProcess.setVisibility(View.VISIBLE);
            }else if(wilayahModel.getSTATUS_APPR().contentEquals("Y")){
                txtReceived.setVisibility(View.VISIBLE);
            }else if(wilayahModel.getSTATUS_APPR().contentEquals("S")){
                txtSubmit.setVisibility(View.VISIBLE);
            }else{
                txtReject.setVisibility(View.VISIBLE);
            }
        }
    }
}
