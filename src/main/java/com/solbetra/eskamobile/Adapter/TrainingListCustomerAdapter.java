/*
 * Lists customer master records, showing each customer's number, name and first address line. A
 * tapped row is handed to the item-click listener together with its position. The owner keeps the
 * list and calls notifyDataChanged after changing it, since the adapter reads that list directly.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TrainingListCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * The constructor stores the owner's reference, so the owner's changes show only after
     * notifyDataChanged.
     */
    private List<FCustmstModel> fCustmstModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FCustmstModel> onItemClickListener;

    public TrainingListCustomerAdapter(Context context, List<FCustmstModel> fCustmstModels) {
        this.context = context;
        this.fCustmstModels = fCustmstModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerHolder(layoutInflater.inflate(R.layout.row_traininglistcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no load-more step here; binding only fills the row from the customer at this
        // index.
        holder.setIsRecyclable(true);

        ((CustomerHolder) holder).bindData(fCustmstModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fCustmstModels.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FCustmstModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCust;

        private SkyTextView txtCustno;
        private SkyTextView txtCustName;
        private SkyTextView txtCustAdd;

        /**
         * Finds the row's views once per inflated layout, so each bind only has to set text and
         * the listener.
         */
        public CustomerHolder(View itemView) {
            super(itemView);
            linearCust = (LinearLayout) itemView.findViewById(R.id.linearCust);
            txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
            txtCustName = (SkyTextView) itemView.findViewById(R.id.txtCustName);
            txtCustAdd = (SkyTextView) itemView.findViewById(R.id.txtCustAdd);
        }

        /**
         * The position is the adapter index at bind time and is passed unchanged to the listener.
         */
        public void bindData(final FCustmstModel fCustmstModel, final int position) {
            txtCustno.setText(fCustmstModel.getCUSTNO());
            txtCustName.setText(fCustmstModel.getCUSTNAME());
            txtCustAdd.setText(fCustmstModel.getCUSTADD1());

            // The listener is replaced on every bind, so a recycled row reports its current
            // customer and position. The item-click listener must be set first, because it is
            // called without a null check.
            linearCust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearCust, fCustmstModel, position);
                }
            });
        }
    }
}
