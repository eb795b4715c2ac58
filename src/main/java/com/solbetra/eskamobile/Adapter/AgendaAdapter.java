/*
 * Shows agenda entries as rows in a RecyclerView, each with a start time, an end time and a title,
 * read from a list the caller keeps by reference. When the last row binds and the more-data flag
 * is still true, the adapter calls the load-more listener. The caller then appends to the same
 * list and calls notifyDataChanged. Row labels come from the activity's translation lookup.
 * Tapping a row hands the entry and its bound position to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true. Once the caller sets it false, reaching the end of the list stops firing
     * onLoadMore, until the caller sets it true again.
     */
    private boolean isMoreDataAvailable = true;

    private BaseActivity baseActivity;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FAgendaModel> onItemClickListener;

    /**
     * The constructor stores the caller's list reference, so entries the caller adds or removes
     * show up after notifyDataChanged.
     */
    private List<FAgendaModel> fagendaObjects;

    public AgendaAdapter(BaseActivity baseActivity, List<FAgendaModel> fagendaObjects) {
        this.baseActivity = baseActivity;
        this.fagendaObjects = fagendaObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the activity rather than from the parent's context gives rows that
        // activity's theme and resources.
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new SalesmanCostHolder(inflater.inflate(R.layout.row_agenda, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of RecyclerView's recycled pool, so a bound row's views and click
        // listener are never handed to another position.
        holder.setIsRecyclable(false);

        // Fires only while binding the last row. With 20 entries, binding position 19 calls
        // onLoadMore, and each rebind of that row calls it again while the flag is true and a
        // listener is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SalesmanCostHolder) holder).bindData(fagendaObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fagendaObjects.size();
    }

    /**
     * Refreshes every row at once. Call it after changing the shared list, whether the change was
     * an append from load-more or a full replacement.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FAgendaModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesmanCostHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearAgenda;
        private LinearLayout linearStartTime;
        private LinearLayout linearEndTime;

        private SkyTextView txtStart;
        private SkyTextView txtEnd;

        private SkyTextView txtTitle;
        private SkyTextView txtStartView;
        private SkyTextView txtEndView;

        public SalesmanCostHolder(@NonNull View itemView) {
            super(itemView);
            linearAgenda = (LinearLayout) itemView.findViewById(R.id.linearAgenda);
            linearStartTime = (LinearLayout) itemView.findViewById(R.id.linearStartTime);
            linearEndTime = (LinearLayout) itemView.findViewById(R.id.linearEndTime);
            txtStart = (SkyTextView) itemView.findViewById(R.id.txtStart);
            txtEnd = (SkyTextView) itemView.findViewById(R.id.txtEnd);
            txtTitle = (SkyTextView) itemView.findViewById(R.id.txtTitle);
            txtStartView = (SkyTextView) itemView.findViewById(R.id.txtStartView);
            txtEndView = (SkyTextView) itemView.findViewById(R.id.txtEndView);
        }

        /**
         * Fills the labels, both times and the title from the entry, then attaches a click
         * listener that captures this entry and position.
         */
        public void bindData(FAgendaModel fAgendaModel, int position) {

            // The Start and End captions are fetched through the activity's translation lookup on
            // every bind instead of coming from the layout.
            txtStartView.setText(baseActivity.getTranslation(R.string.start));
            txtEndView.setText(baseActivity.getTranslation(R.string.end));

            // Show only the time part of a "date time" value
            if(!fAgendaModel.getTIME_IN().contentEquals("")) {
                // The value is split on spaces and the second token is shown, so a value of "day
                // 08:30" displays "08:30". An empty value skips the split and leaves the field
                // blank.
                String[] time_timein = fAgendaModel.getTIME_IN().split(" ");
                txtStart.setText(time_timein[1]);
            } else {
                txtStart.setText(fAgendaModel.getTIME_IN());
            }

            // Same split as for the start time, applied to TIME_OUT, with the same blank result
            // for an empty value.
            if(!fAgendaModel.getTIME_OUT().contentEquals("")) {
                String[] time_timeout = fAgendaModel.getTIME_OUT().split(" ");
                txtEnd.setText(time_timeout[1]);
            } else {
                txtEnd.setText(fAgendaModel.getTIME_OUT());
            }

            txtTitle.setText(fAgendaModel.getTITLE());

            linearAgenda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped row view, the entry and the position captured when this
                    // row was bound.
                    onItemClickListener.onItemClick(v, fAgendaModel, position);
                }
            });
        }
    }
}
