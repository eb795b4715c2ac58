/*
 * Shows alert transactions as rows with a description, a date-time and a remark, and asks a
 * listener for more data when the last row is bound. onBindViewHolder fires onLoadMore when it
 * binds the final position while isMoreDataAvailable is true and a listener is set, then fills the
 * row through WarningHolder.bindData. The caller turns paging off with setMoreDataAvailable(false)
 * once no pages remain, and calls notifyDataChanged after adding items to the shared list.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.AlertTransactionObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class WarningSystemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<AlertTransactionObject> alertTransactionObjects;
    /**
     * Gate for load-more requests. It starts true and is changed only through
     * setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public WarningSystemAdapter(BaseActivity context, List<AlertTransactionObject> alertTransactionObjects) {
        this.context = context;
        this.alertTransactionObjects = alertTransactionObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater in = LayoutInflater.from(context);
        return new WarningHolder(in.inflate(R.layout.row_warningsystem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false); //keep this view holder out of recycling

        // The condition position >= count - 1 holds only for the last row. For example, with 20
        // items, binding position 19 triggers onLoadMore, and it fires again each time that row is
        // bound while the gate stays true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((WarningHolder) holder).bindData(alertTransactionObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return alertTransactionObjects.size();
    }

    private class WarningHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearWarning;
        private SkyTextView txtAlertDesc, txtAlertDate, txtDateTime, txtAlertRemarks;
        private ImageView img1;

        public WarningHolder(View view) {
            super(view);
            linearWarning = view.findViewById(R.id.linearWarning);
            txtAlertDesc = view.findViewById(R.id.txtAlertDesc);
            txtAlertDate = view.findViewById(R.id.txtAlertDate);
            txtDateTime = view.findViewById(R.id.txtDateTime);
            txtAlertRemarks = view.findViewById(R.id.txtAlertRemarks);
        }

        public void bindData(AlertTransactionObject alertTransactionObject) {
            // The date-time caption is translated through the activity on every bind, while the
            // other three texts are taken directly from the alert object.
            txtDateTime.setText(context.getTranslation(R.string.date_time_colon));
            txtAlertDesc.setText(alertTransactionObject.getDESC());
            txtAlertDate.setText(alertTransactionObject.getDATETIME());
            txtAlertRemarks.setText(alertTransactionObject.getREMARK());
        }
    }

    /**
     * Refreshes every row at once, with no per-item change information.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
