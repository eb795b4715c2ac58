/*
 * Lists salesmen as rows with their number and name, plus a "Last Update" line when a last time is
 * recorded. Rows bind straight from each model with no lookups. A tap on a row passes the salesman
 * model and position to the item click listener set by the caller.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SidakListSalesmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener<FSalesmanModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;
    /**
     * The caller's list reference. After changing it, call notifyDataChanged to redraw the rows.
     */
    private List<FSalesmanModel>fSalesmanModels;

    public SidakListSalesmanAdapter(Context context, List<FSalesmanModel> fSalesmanModels) {
        this.context = context;
        this.fSalesmanModels = fSalesmanModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every row uses the same layout, so there is one holder type and the cast in
        // onBindViewHolder always holds.
        return new SalesmanHolder(inflater.inflate(R.layout.row_sidaklistsalesman, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        SalesmanHolder salesmanHolder = (SalesmanHolder) holder;
        salesmanHolder.bindData(fSalesmanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesmanModels.size();
    }

    /**
     * Triggers a full redraw, which binds every visible row again from the current list.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesmanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner class, so the click handler can use the adapter's listener field.
     */
    private class SalesmanHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSls;
        private SkyTextView txtSlsno, txtSlsName, txtLastUpdate;

        public SalesmanHolder(View itemView) {
            super(itemView);

            linearSls = itemView.findViewById(R.id.linearSls);
            txtSlsno = itemView.findViewById(R.id.txtSlsno);
            txtSlsName = itemView.findViewById(R.id.txtSlsName);
            txtLastUpdate = itemView.findViewById(R.id.txtLastUpdate);
        }

        /**
         * Fills the number and name, shows or hides the last-update line, then sets a click
         * listener for this bind.
         */
        public void bindData(final FSalesmanModel fSalesmanModel, final int position) {
            txtSlsno.setText(fSalesmanModel.getSLSNO());
            txtSlsName.setText(fSalesmanModel.getSLSNAME());
            // An empty TIME_LAST hides the line completely. A value such as "08:30" shows "Last
            // Update : 08:30". Both branches set the visibility, so a recycled row does not keep
            // an old label.
            if (!fSalesmanModel.getTIME_LAST().contentEquals("")) {
                txtLastUpdate.setVisibility(View.VISIBLE);
                txtLastUpdate.setText("Last Update : " + fSalesmanModel.getTIME_LAST());
            } else {
                txtLastUpdate.setVisibility(View.GONE);
            }

            linearSls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked layout, this row's model and the position captured at
                    // bind time.
                    onItemClickListener.onItemClick(linearSls, fSalesmanModel, position);
                }
            });
        }
    }


}
