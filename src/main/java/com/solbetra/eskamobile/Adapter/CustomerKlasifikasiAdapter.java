/*
 * Lists customer counter types from GMCustCounterTypeModel in a RecyclerView, each row showing the
 * type code and its description, and reports a tapped type to the caller's listener. The caller
 * owns the list, sets the listener, and calls notifyDataChanged after changes. onCreateViewHolder
 * inflates the row and CustomerHolder.bindData fills it and attaches the click handler.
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
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerKlasifikasiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * live, so the caller edits it and then calls notifyDataChanged.
     */
    private List<GMCustCounterTypeModel> gmCustCounterTypeModels;
    /**
     * Null until set through setOnItemClickListener. It must be non-null before a row is tapped,
     * because onClick calls it directly.
     */
    private OnItemClickListener<GMCustCounterTypeModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerKlasifikasiAdapter(Context context, List<GMCustCounterTypeModel> gmCustCounterTypeModels) {
        this.context = context;
        this.gmCustCounterTypeModels = gmCustCounterTypeModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent gives the row correct layout params, and attachToRoot false leaves attaching
        // the row to RecyclerView.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerklasifikasi, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // onCreateViewHolder only returns CustomerHolder, so this cast does not fail.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(gmCustCounterTypeModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so 0 items gives an empty list.
        return gmCustCounterTypeModels.size();
    }

    public void notifyDataChanged() {
        // Rebinds all visible rows so their text and captured positions match the current list.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustCounterTypeModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearKlasifikasi;
        private SkyTextView txtKlasifikasiId;
        private SkyTextView txtKlasifikasiName;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearKlasifikasi = itemView.findViewById(R.id.linearKlasifikasi);
            txtKlasifikasiId = itemView.findViewById(R.id.txtKlasifikasiId);
            txtKlasifikasiName = itemView.findViewById(R.id.txtKlasifikasiName);
        }

        /**
         * CCT_CUST_COUNTER_TYPE fills the id column and CCT_CUST_COUNTER_TYPE_DESC fills the name
         * column. Both model and position are frozen into the click handler at bind time.
         */
        public void bindData(final GMCustCounterTypeModel gmCustCounterTypeModel, final int position) {
            txtKlasifikasiId.setText(gmCustCounterTypeModel.getCCT_CUST_COUNTER_TYPE());
            txtKlasifikasiName.setText(gmCustCounterTypeModel.getCCT_CUST_COUNTER_TYPE_DESC());
            // A tap anywhere on the row container reports this model and the position it had when
            // bound.
            linearKlasifikasi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearKlasifikasi, gmCustCounterTypeModel, position);
                }
            });
        }
    }
}
