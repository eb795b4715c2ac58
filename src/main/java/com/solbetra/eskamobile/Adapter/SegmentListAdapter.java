/*
 * Lists segment codes with their descriptions and supports a loading row inside the list. A null
 * entry in the shared list marks a loading slot: getItemViewType maps it to VIEW_TYPE_LOADING, and
 * onCreateViewHolder inflates item_loading for it. onBindViewHolder then dispatches on the holder
 * class. Real rows look up their description through FSegmentDAOImpl during binding, and row taps
 * go to OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FSegmentDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSegmentTrxModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SegmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<FSegmentTrxModel> fSegmentTrxModels;
    private OnItemClickListener<FSegmentTrxModel> onItemClickListener;
    /**
     * These type ids are returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VIEW_TYPE_ITEM produces a loading holder.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    public SegmentListAdapter(BaseActivity context, List<FSegmentTrxModel> fSegmentTrxModels) {
        this.context = context;
        this.fSegmentTrxModels = fSegmentTrxModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if(viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_segmentlist, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Data binding
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            showLoadingView(loadingViewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return fSegmentTrxModels == null ? 0 : fSegmentTrxModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element becomes the loading row, so adding null at the end of the list and
        // notifying the adapter shows a spinner there. Every non-null element renders as a segment
        // row.
        return fSegmentTrxModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener<FSegmentTrxModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtSegment;
        private RelativeLayout relativeRow;
        
        public ItemViewHolder(View view) {
            super(view);
            relativeRow = (RelativeLayout) view.findViewById(R.id.relativeRow);
            txtSegment = (SkyTextView) view.findViewById(R.id.txtSegment);
        }
    }

    /**
     * Method untuk populate
     * @param holder
     * @param position
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {
        // The text is the code, then " - ", then the KET of the segment read by that code; for
        // example, code "A1" with KET "Retail" gives "A1 - Retail". A new FSegmentDAOImpl is built
        // and queried on every bind, and its read result must be non-null for getKET.
        holder.txtSegment.setText(fSegmentTrxModels.get(position).getKODE() + " - " + new FSegmentDAOImpl(context)
                .read(fSegmentTrxModels.get(position).getKODE()).getKET());

        holder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is fetched from the list at tap time, using the position captured
                // during binding.
                onItemClickListener.onItemClick(view, fSegmentTrxModels.get(position), position);
            }
        });
    }

    /**
     * Method untuk show progress
     * @param holder
     * @param position
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed

    }

}
