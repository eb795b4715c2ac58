/*
 * Shows a list of FDistrikModel entries in a RecyclerView, one row per entry with its KODE and KET
 * text, and reports a tapped row to a listener the caller supplies. The caller passes in the list,
 * sets the listener, and calls notifyDataChanged after editing the list. onCreateViewHolder
 * inflates each row and CustomerHolder.bindData fills it and wires its click handler.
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
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerDistrikAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference, not a copy. The caller edits this list and then calls
     * notifyDataChanged; getItemCount and onBindViewHolder read it directly.
     */
    private List<FDistrikModel> fDistrikModels;
    /**
     * Null until setOnItemClickListener runs. It must be set before any row is tapped, because the
     * row's click handler calls it directly.
     */
    private OnItemClickListener<FDistrikModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerDistrikAdapter(Context context, List<FDistrikModel> fDistrikModels) {
        this.context = context;
        this.fDistrikModels = fDistrikModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the view to the RecyclerView.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerdistrik, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // The cast holds because onCreateViewHolder only ever returns CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fDistrikModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is bound and no clicks can fire.
        return fDistrikModels.size();
    }

    public void notifyDataChanged() {
        // Rebinds every visible row from the current list, which also refreshes the position each
        // click handler captured.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDistrikModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDistrik;
        private SkyTextView txtDistrik;
        private SkyTextView txtDistrikDesc;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearDistrik = itemView.findViewById(R.id.linearDistrik);
            txtDistrik = itemView.findViewById(R.id.txtDistrik);
            txtDistrikDesc = itemView.findViewById(R.id.txtDistrikDesc);
        }

        /**
         * The position is fixed at bind time. If rows move without a rebind, the listener gets the
         * old index (for example 3 for an item now at 2).
         */
        public void bindData(final FDistrikModel fDistrikModel, final int position) {
            txtDistrik.setText(fDistrikModel.getKODE());
            txtDistrikDesc.setText(fDistrikModel.getKET());
            // The click is set on the whole row container, so a tap anywhere in the row reports
            // this model.
            linearDistrik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearDistrik, fDistrikModel, position);
                }
            });
        }
    }
}
