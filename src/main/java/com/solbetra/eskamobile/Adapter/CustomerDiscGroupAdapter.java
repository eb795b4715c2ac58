/*
 * Lists discount groups in a RecyclerView, each row showing a group code and its name, and reports
 * a tapped group to a listener. The caller's list is stored by reference, so changes to it appear
 * after notifyDataChanged. Tapping a row passes its container, its model and its bound position to
 * the listener from setOnItemClickListener. That listener has to be set before any row is tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FGdiscModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerDiscGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FGdiscModel> fGdiscModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<FGdiscModel> onItemClickListener;

    public CustomerDiscGroupAdapter(Context context, List<FGdiscModel> fGdiscModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.fGdiscModels = fGdiscModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reuses the outlet-type row layout from CustomerCategoryAdapter, which is why the holder
        // looks up the outlet-type view IDs.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only creates CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fGdiscModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fGdiscModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FGdiscModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the container and text views of the shared layout once per inflated row.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearOutletType;
        private SkyTextView txtType;
        private SkyTextView txtTypename;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearOutletType = (LinearLayout) itemView.findViewById(R.id.linearOutletType);
            txtType = (SkyTextView) itemView.findViewById(R.id.txtType);
            txtTypename = (SkyTextView) itemView.findViewById(R.id.txtTypename);
        }

        public void bindData(final FGdiscModel fGdiscModel, final int position) {
            txtType.setText(fGdiscModel.getGDISC());
            txtTypename.setText(fGdiscModel.getGDDISCNAME());
            // A fresh listener is attached on each bind and replaces the earlier one, so a
            // recycled row reports the discount group it shows now.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured when the row was bound. For example, a row
                    // bound at position 4 reports 4 until it is rebound.
                    onItemClickListener.onItemClick(linearOutletType, fGdiscModel, position);
                }
            });
        }

    }

}
