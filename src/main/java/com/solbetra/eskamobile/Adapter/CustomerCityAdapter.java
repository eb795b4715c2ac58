/*
 * Lists cities in a RecyclerView, each row showing a city ID and name, and reports a tapped city
 * to a listener. The caller's list is kept by reference, so changes to it show after
 * notifyDataChanged. Tapping a row passes its container, its model and its bound position to the
 * listener from setOnItemClickListener. That listener has to be set before any row is tapped,
 * because the click handler calls it without a check.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FKabupatenModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FKabupatenModel> fKabupatenModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<FKabupatenModel> onItemClickListener;

    public CustomerCityAdapter(Context context, List<FKabupatenModel> fKabupatenModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.fKabupatenModels = fKabupatenModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customercity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only creates CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fKabupatenModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fKabupatenModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FKabupatenModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the city row's views once per inflated layout, so binding only has to set text on
     * them.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCity;
        private SkyTextView txtCityID;
        private SkyTextView txtCityName;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearCity = (LinearLayout) itemView.findViewById(R.id.linearCity);
            txtCityID = (SkyTextView) itemView.findViewById(R.id.txtCityID);
            txtCityName = (SkyTextView) itemView.findViewById(R.id.txtCityName);
        }

        public void bindData(final FKabupatenModel fKabupatenModel, final int position) {
            txtCityID.setText(fKabupatenModel.getKABUPATEN_ID());
            txtCityName.setText(fKabupatenModel.getKABUPATEN_NAME());
            // The click listener is replaced on each bind, so a recycled row never reports the
            // city it showed before.
            linearCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound. For example, a city
                    // bound at position 0 reports 0 until its row is bound again.
                    onItemClickListener.onItemClick(linearCity, fKabupatenModel, position);
                }
            });
        }

    }

}
