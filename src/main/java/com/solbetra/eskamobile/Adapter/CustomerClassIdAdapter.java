/*
 * Lists classification entries in a RecyclerView, each row showing a class ID and class name, and
 * hands a tapped entry to a listener. The adapter keeps the caller's list rather than a copy, so
 * edits to it appear after notifyDataChanged. Each bind attaches a click handler that passes the
 * row container, the model and the bound position to the listener from setOnItemClickListener.
 * That listener must be in place before the user taps a row.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FClassificationModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerClassIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FClassificationModel> fClassificationModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<FClassificationModel> onItemClickListener;

    public CustomerClassIdAdapter(Context context, List<FClassificationModel> fClassificationModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.fClassificationModels = fClassificationModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows are inflated from their own classification layout without attaching them to the
        // parent, since RecyclerView adds rows itself.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerclassid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only ever creates CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fClassificationModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fClassificationModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FClassificationModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the container and both text views once per inflated row, so binding only has to set
     * their values.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearClassId;
        private SkyTextView txtClassId;
        private SkyTextView txtClassName;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearClassId = (LinearLayout) itemView.findViewById(R.id.linearClassId);
            txtClassId = (SkyTextView) itemView.findViewById(R.id.txtClassId);
            txtClassName = (SkyTextView) itemView.findViewById(R.id.txtClassName);
        }

        public void bindData(final FClassificationModel fClassificationModel, final int position) {
            txtClassId.setText(fClassificationModel.getCLASSID());
            txtClassName.setText(fClassificationModel.getCLASSNAME());
            // A new listener is set on every bind, replacing the old one, so a recycled row
            // reports its current classification rather than the one it held before.
            linearClassId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position from the last bind. For example, a row bound at
                    // position 5 reports 5 until it is rebound.
                    onItemClickListener.onItemClick(linearClassId, fClassificationModel, position);
                }
            });
        }

    }

}
