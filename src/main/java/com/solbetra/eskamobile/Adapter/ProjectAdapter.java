/*
 * Lists project records as cards showing a project ID and a formatted creation date, with field
 * titles translated through the BaseActivity. Binding the last row calls OnLoadMoreListener while
 * more data is flagged, so the caller appends pages to the shared list and clears the flag when
 * done. A card tap is forwarded to the OnItemClickListener with the card view, its model and its
 * position.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FProjectModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A BaseActivity rather than a plain Context, because bindData needs its getTranslation for
     * the row titles.
     */
    private BaseActivity context;
    private List<FProjectModel> fProjectModels;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FProjectModel> onItemClickListener;

    public ProjectAdapter(BaseActivity context, List<FProjectModel> fProjectModels){
        this.context = context;
        this.fProjectModels = fProjectModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = new SampleHolder(layoutInflater.inflate(R.layout.new_row_historyproj, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders here may be reused for other positions, so bindData must set every text and the
        // click listener on each bind instead of relying on the inflated state.
        holder.setIsRecyclable(true);

        // Same last-row trigger as the other paged lists: with 10 items, binding position 9
        // requests the next page, and it repeats on each such bind until
        // setMoreDataAvailable(false).
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        SampleHolder sampleHolder = (SampleHolder) holder;
        FProjectModel FProjectModel = fProjectModels.get(position);

        sampleHolder.bindData(FProjectModel, position);
    }

    @Override
    public int getItemCount() {
        return fProjectModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener<FProjectModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class SampleHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtTitleDocno;
        private SkyTextView txtDocno;
        private SkyTextView txtTitleCreateDate;
        private SkyTextView txtCreateDate;
        private CardView cardSample;

        public SampleHolder(@NonNull View itemView) {
            super(itemView);

            cardSample = itemView.findViewById(R.id.cardSample);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtCreateDate = itemView.findViewById(R.id.txtCreateDate);
            txtTitleDocno = itemView.findViewById(R.id.txtTitleDocno);
            txtTitleCreateDate = itemView.findViewById(R.id.txtTitleCreateDate);
        }

        public void bindData(final FProjectModel FProjectModel, final int position){
            txtTitleDocno.setText(context.getTranslation(R.string.id_project));
            txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));

            txtDocno.setText(FProjectModel.getPROJECT_ID());
            // TGL is formatted by DateTimeHelper with the DDMMMMYYYY pattern; the exact text
            // depends on that library.
            txtCreateDate.setText(DateTimeHelper.dateFormat(FProjectModel.getTGL(), DateFormatEnum.DDMMMMYYYY));

            // The listener is replaced on every bind, so a reused card always reports the model
            // and position it was last bound to. setOnItemClickListener must be called before any
            // tap, because onClick uses the listener without a null check.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(cardSample, FProjectModel, position);
                }
            });
        }
    }
}
