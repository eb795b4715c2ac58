/*
 * Lists day entries in a RecyclerView, each row showing a day code and its description, and passes
 * a tapped day to a listener. The caller's list is kept by reference, so rows added to it show
 * after notifyDataChanged. Tapping a row sends its container, its model and its bound position to
 * the listener from setOnItemClickListener. That listener has to be set before any row can be
 * tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FDayModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerDaystoBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FDayModel> fDayModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<FDayModel> onItemClickListener;

    public CustomerDaystoBillAdapter(Context context, List<FDayModel> fDayModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.fDayModels = fDayModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row is inflated from the days-to-bill layout without attaching it, because
        // RecyclerView attaches rows itself.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerdaystobill, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only ever makes CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(fDayModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fDayModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDayModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the day row's views once per inflated layout, so binding only has to set text on them.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDaystoBill;
        private SkyTextView txtDayCode;
        private SkyTextView txtDayName;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearDaystoBill = (LinearLayout) itemView.findViewById(R.id.linearDaystoBill);
            txtDayCode = (SkyTextView) itemView.findViewById(R.id.txtDayCode);
            txtDayName = (SkyTextView) itemView.findViewById(R.id.txtDayName);
        }

        public void bindData(final FDayModel fDayModel, final int position) {
            txtDayCode.setText(fDayModel.getDAYCODE());
            txtDayName.setText(fDayModel.getDAYDESC());
            // The listener is replaced on every bind, so a recycled row reports its current day
            // and not an earlier one.
            linearDaystoBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time. For example, a day bound at
                    // position 2 reports 2 until its row is bound again.
                    onItemClickListener.onItemClick(linearDaystoBill, fDayModel, position);
                }
            });
        }

    }

}
