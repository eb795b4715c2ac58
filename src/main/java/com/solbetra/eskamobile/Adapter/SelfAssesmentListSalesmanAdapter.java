/*
 * Lists salesmen by number and name in a RecyclerView and reports taps on a row to an
 * OnItemClickListener. The adapter holds the caller's list, so the caller changes it and calls
 * notifyDataChanged to redraw. Each row is bound through SalesmanHolder, which sets its two texts
 * and a fresh click listener.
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

public class SelfAssesmentListSalesmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FSalesmanModel> fSalesmanModels;
    private OnItemClickListener<FSalesmanModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public SelfAssesmentListSalesmanAdapter(Context context, List<FSalesmanModel> fSalesmanModels) {
        this.context = context;
        this.fSalesmanModels = fSalesmanModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new SalesmanHolder(inflater.inflate(R.layout.row_traininglistsalesman, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // Data binding
        ((SelfAssesmentListSalesmanAdapter.SalesmanHolder) holder).bindData(fSalesmanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so the list passed to the constructor must
        // not be null.
        return fSalesmanModels.size();
    }

    /**
     * Redraws every row after the shared list has changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesmanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inisialisasi Holder secara explicit
     */
    private class SalesmanHolder extends RecyclerView.ViewHolder {

        /**
         * Inisialisasi Object, beserta beberapa variable untuk handling data yang
         * diterapkan ke dalam item Adapter.
         */
        private SkyTextView txtSlsno, txtSlsName;
        private LinearLayout linearSls;

        public SalesmanHolder(View itemView) {
            super(itemView);
            linearSls = (LinearLayout) itemView.findViewById(R.id.linearSls);
            txtSlsno = (SkyTextView) itemView.findViewById(R.id.txtSlsno);
            txtSlsName = (SkyTextView) itemView.findViewById(R.id.txtSlsName);
        }

        /**
         * The texts and the click listener are replaced on each bind, so a recycled row shows only
         * the current salesman and reports that salesman when tapped.
         */
        public void bindData(final FSalesmanModel fSalesmanModel, final int position){
            txtSlsno.setText(fSalesmanModel.getSLSNO());
            txtSlsName.setText(fSalesmanModel.getSLSNAME());
            linearSls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the row layout as the clicked view, together with the model and its
                    // position. onItemClickListener must be set first, as it is called without a
                    // null check.
                    onItemClickListener.onItemClick(linearSls, fSalesmanModel, position);
                }
            });
        }
    }
}
