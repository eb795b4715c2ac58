/*
 * Lists customer records as rows showing the customer number, name and first address line. Each
 * row binds straight from its model with no lookups. A tap on a row passes its model and position
 * to the item click listener set by the caller.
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

public class SidakListCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener<FCustmstModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;
    /**
     * Stores the caller's list as given, so changes the caller makes to it show up after
     * notifyDataChanged.
     */
    private List<FCustmstModel>fCustmstModels;

    public SidakListCustomerAdapter(Context context, List<FCustmstModel> fCustmstModels) {
        this.context = context;
        this.fCustmstModels = fCustmstModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every row uses the same layout, so there is just one holder type and no view-type logic.
        return new CustomerHolder(inflater.inflate(R.layout.row_sidaklistcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        CustomerHolder customerHolder = (CustomerHolder) holder;
        // Binds the model at this position. The cast matches the only holder type that
        // onCreateViewHolder creates.
        customerHolder.bindData(fCustmstModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fCustmstModels.size();
    }

    /**
     * Redraws all rows after the caller changes the shared list.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FCustmstModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner class, so the click handler can reach the adapter's onItemClickListener.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCust;
        private SkyTextView txtCustno, txtCustName, txtCustAdd;

        public CustomerHolder(View itemView) {
            super(itemView);

            linearCust = itemView.findViewById(R.id.linearCust);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustName = itemView.findViewById(R.id.txtCustName);
            txtCustAdd = itemView.findViewById(R.id.txtCustAdd);
        }

        /**
         * Sets the three text fields from the model, then attaches a new click listener for this
         * bind.
         */
        public void bindData(final FCustmstModel fCustmstModel, final int position) {
            txtCustno.setText(fCustmstModel.getCUSTNO());
            txtCustName.setText(fCustmstModel.getCUSTNAME());
            txtCustAdd.setText(fCustmstModel.getCUSTADD1());

            linearCust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the clicked layout, the model and the position
                    // captured when this row was bound.
                    onItemClickListener.onItemClick(linearCust, fCustmstModel, position);
                }
            });
        }
    }


}
