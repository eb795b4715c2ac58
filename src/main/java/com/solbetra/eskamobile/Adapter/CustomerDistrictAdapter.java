/*
 * Lists districts in a RecyclerView, each row showing a district ID and name, and hands a tapped
 * district to a listener. The adapter keeps the caller's list, not a copy, so edits to it show
 * after notifyDataChanged. Each bind attaches a click handler that passes the row container, the
 * district model and the bound position to the listener from setOnItemClickListener. That listener
 * must be set before the user taps any row.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FKecamatanModel> fKecamatanModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<FKecamatanModel> onItemClickListener;

    public CustomerDistrictAdapter(Context context, List<FKecamatanModel> fKecamatanModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.fKecamatanModels = fKecamatanModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row is inflated from the district layout without attaching it, because RecyclerView
        // adds rows itself.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerdistrict, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only creates CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fKecamatanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fKecamatanModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FKecamatanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the district row's views once per inflated layout, so binding only has to set their
     * text.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDistrict;
        private SkyTextView txtDistrictId;
        private SkyTextView txtDistrictName;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearDistrict = (LinearLayout) itemView.findViewById(R.id.linearDistrict);
            txtDistrictId = (SkyTextView) itemView.findViewById(R.id.txtDistrictId);
            txtDistrictName = (SkyTextView) itemView.findViewById(R.id.txtDistrictName);
        }

        public void bindData(final FKecamatanModel fKecamatanModel, final int position) {
            txtDistrictId.setText(fKecamatanModel.getKECAMATAN_ID());
            txtDistrictName.setText(fKecamatanModel.getKECAMATAN_NAME());
            // The listener is replaced on every bind, so a recycled row reports the district it
            // shows now.
            linearDistrict.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position from the latest bind. For example, a district bound at
                    // position 1 reports 1 until its row is bound again.
                    onItemClickListener.onItemClick(linearDistrict, fKecamatanModel, position);
                }
            });
        }

    }

}
