/*
 * Binds a list of FProjectHisModel records to card rows showing each record's PROJECT_ID and
 * formatted TGL date under translated titles. Binding the last row asks the registered
 * OnLoadMoreListener for the next page until setMoreDataAvailable(false) is called. A tap on a
 * card hands the card view, the record and its position to the registered OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FProjectHisModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Reads the caller's list on every count and bind, so rows change only after the caller edits that
 * list and issues a RecyclerView notify call.
 */
public class HistoryProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener<FProjectHisModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private BaseActivity context;
    private List<FProjectHisModel> fProjectHisModels;
    /**
     * Starts true, so load-more fires on last-row binds until the owner sets it to false.
     */
    private boolean isMoreDataAvailable = true;

    public HistoryProjectAdapter(BaseActivity context, List<FProjectHisModel> fProjectHisModels){
        this.context = context;
        this.fProjectHisModels = fProjectHisModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        return new SampleHolder(layoutInflater.inflate(R.layout.new_row_historyproj, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);

        // Triggers on the last position, e.g. binding index 9 of a 10-item list; nothing is
        // requested when no listener is set or more data is marked unavailable.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SampleHolder)holder).bindData(fProjectHisModels.get(position), position);
    }

    @Override
    public int getItemCount() { return fProjectHisModels.size(); }

    public void setMoreDataAvailable(boolean moreDataAvailable) { isMoreDataAvailable = moreDataAvailable; }

    public void setOnItemClickListener(OnItemClickListener<FProjectHisModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Finds the card and the four text views once per holder; bindData then only fills them for
     * the current record.
     */
    private class SampleHolder extends RecyclerView.ViewHolder   {
        private CardView cardSample;
        private SkyTextView txtDocno, txtCreateDate, txtTitleDocno, txtTitleCreateDate;

        public SampleHolder(View itemView) {
            super(itemView);

            cardSample = (CardView) itemView.findViewById(R.id.cardSample);

            txtDocno = (SkyTextView) itemView.findViewById(R.id.txtDocno);
            txtCreateDate = (SkyTextView) itemView.findViewById(R.id.txtCreateDate);
            txtTitleDocno = (SkyTextView)itemView.findViewById(R.id.txtTitleDocno);
            txtTitleCreateDate = (SkyTextView)itemView.findViewById(R.id.txtTitleCreateDate);
        }

        /**
         * Sets both titles on every bind through the activity's getTranslation rather than once in
         * the holder.
         */
        public void bindData(final FProjectHisModel fProjectHisModel, final int position) {
            txtTitleDocno.setText(context.getTranslation(R.string.id_project));
            txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));

            txtDocno.setText(fProjectHisModel.getPROJECT_ID());
            // TGL is rendered through DateTimeHelper using the DDMMMMYYYY pattern.
            txtCreateDate.setText(DateTimeHelper.dateFormat(fProjectHisModel.getTGL(), DateFormatEnum.DDMMMMYYYY));

            // Replaces the card's listener on each bind so a recycled card reports its current
            // record and position, and the card view itself is passed as the clicked view.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSample, fProjectHisModel, position);
                }
            });
        }
    }
}
