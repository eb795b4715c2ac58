/*
 * Lists customers with their number, name and first address line, and reports a tapped row through
 * the item click listener. The adapter holds the caller's list by reference, so changes the caller
 * makes to that list appear after notifyDataChanged. Unlike the briefing and call-plan adapters,
 * it has no load-more listener.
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
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BriefingListCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FCustmstModel> fCustmstModels;
    private OnItemClickListener<FCustmstModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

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
         * Shows the customer fields as stored and attaches a click handler that passes the row's
         * model and bind-time position.
         */
        public void bindData(final FCustmstModel fCustmstModel, final int position) {
            txtCustno.setText(fCustmstModel.getCUSTNO());
            txtCustName.setText(fCustmstModel.getCUSTNAME());
            txtCustAdd.setText(fCustmstModel.getCUSTADD1());

            // The handler calls onItemClickListener directly, so setOnItemClickListener must run
            // before any row is tapped.
            linearCust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearCust, fCustmstModel, position);
                }
            });

        }
    }

    /**
     * The context is used only to get a LayoutInflater for the rows.
     */
    public BriefingListCustomerAdapter(Context context, List<FCustmstModel> fCustmstModels) {
        this.context = context;
        this.fCustmstModels = fCustmstModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CustomerHolder(inflater.inflate(R.layout.row_briefinglistcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a CustomerHolder, so the cast always
        // holds.
        holder.setIsRecyclable(true);
        ((CustomerHolder) holder).bindData(fCustmstModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fCustmstModels.size();
    }

    /**
     * Redraws every row from the shared list, for use after the caller has changed it.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FCustmstModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
