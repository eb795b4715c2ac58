/*
 * Lists discount codes, showing DMS_NO and DMS_DESC for each, and passes a tapped row's model and
 * position to the registered OnItemClickListener. Null entries in the list are shown as loading
 * rows, whose binding does nothing.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMDiscModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderInputDiscCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Assigned in setFilter but never read by the shown code.
     */
    private boolean isMoreDataAvailable = true;
    private List<FMDiscModel> fmDiscModels;

    public TakingOrderInputDiscCodeListAdapter(Context context, List<FMDiscModel> fmDiscModels) {
        this.context = context;
        this.fmDiscModels = fmDiscModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_takingorderinputdisccodelist, parent, false);
            viewHolder = new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return fmDiscModels == null ? 0 : fmDiscModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element selects the loading layout instead of a code row.
        return fmDiscModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setFilter(ArrayList<FMDiscModel> fmDiscModels) {
        // Stores the given list as is and redraws every row from it.
        this.fmDiscModels = fmDiscModels;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDiscCode;
        private SkyTextView txtDiscCode;
        private SkyTextView txtDesc;

        public ItemViewHolder(View itemView) {
            super(itemView);
            linearDiscCode = (LinearLayout) itemView.findViewById(R.id.linearDiscCode);
            txtDiscCode = (SkyTextView) itemView.findViewById(R.id.txtDiscCode);
            txtDesc = (SkyTextView) itemView.findViewById(R.id.txtDesc);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder itemRowHolder, final int position) {
        itemRowHolder.txtDiscCode.setText(fmDiscModels.get(position).getDMS_NO());
        itemRowHolder.txtDesc.setText(fmDiscModels.get(position).getDMS_DESC());
        // The click uses the position captured at bind time and reads the model from the current
        // list at that index. setOnItemClickListener must have been called before the first tap.
        itemRowHolder.linearDiscCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, fmDiscModels.get(position), position);
            }
        });
    }

    /**
     * Loading rows need no data; their layout already holds the progress bar.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    private OnItemClickListener<FMDiscModel> onItemClickListener;

    /**
     * Registers the receiver for taps on code rows.
     */
    public void setOnItemClickListener(OnItemClickListener<FMDiscModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
