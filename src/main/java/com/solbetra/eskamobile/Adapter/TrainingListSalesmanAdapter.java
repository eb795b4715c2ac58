/*
 * Lists salesmen by number and name, one row each. A tapped row is passed to the item-click
 * listener together with the salesman and its position. The owner's list is read directly, so the
 * owner calls notifyDataChanged after editing it.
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

public class TrainingListSalesmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * The owner's list, stored by reference; row count and bound data always come from its current
     * contents.
     */
    private List<FSalesmanModel> fSalesmanModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FSalesmanModel> onItemClickListener;

    public TrainingListSalesmanAdapter(Context context, List<FSalesmanModel> fSalesmanModels) {
        this.context = context;
        this.fSalesmanModels = fSalesmanModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new SalesmanHolder(layoutInflater.inflate(R.layout.row_traininglistsalesman, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding only copies the salesman at this index into the row; there is no paging trigger
        // in this adapter.
        holder.setIsRecyclable(true);

        ((SalesmanHolder) holder).bindData(fSalesmanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesmanModels.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesmanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class SalesmanHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSls;

        private SkyTextView txtSlsno;
        private SkyTextView txtSlsName;

        /**
         * Caches the number and name views and the clickable container once per inflated row.
         */
        public SalesmanHolder(View itemView) {
            super(itemView);
            linearSls = (LinearLayout) itemView.findViewById(R.id.linearSls);
            txtSlsno = (SkyTextView) itemView.findViewById(R.id.txtSlsno);
            txtSlsName = (SkyTextView) itemView.findViewById(R.id.txtSlsName);
        }

        /**
         * Both texts are overwritten on every bind, so a recycled row never shows the previous
         * salesman.
         */
        public void bindData(final FSalesmanModel fSalesmanModel, final int position) {
            txtSlsno.setText(fSalesmanModel.getSLSNO());
            txtSlsName.setText(fSalesmanModel.getSLSNAME());

            // A fresh listener is attached on each bind and captures this row's salesman and
            // position. It calls the item-click listener directly, so that listener must be set
            // beforehand.
            linearSls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearSls, fSalesmanModel, position);
                }
            });
        }
    }
}
