/*
 * Shows a list of FStokoutSOHModel rows in a RecyclerView, drawing a null element as a loading row
 * and any other element as a stock row. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends stock rows to populateItemRows, which
 * fills the texts and wires the tap. The adapter keeps the constructor's list by reference, so the
 * caller changes that list and then notifies the adapter. A listener set through
 * setOnItemClickListener receives each tap.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class StockOnHandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any code
     * other than VIEW_TYPE_ITEM gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnItemClickListener<FStokoutSOHModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;
    private Context context;
    private List<FStokoutSOHModel> fStokoutSOHModels;

    public StockOnHandAdapter(Context context, List<FStokoutSOHModel> fStokoutSOHModels) {
        this.context = context;
        this.fStokoutSOHModels = fStokoutSOHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_outletstockonhand, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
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
        // A null list counts as zero rows, so the adapter can be built before the data arrives.
        return fStokoutSOHModels == null ? 0 : fStokoutSOHModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder at a position, such as one appended at the end while more data loads,
        // yields the loading type.
        return fStokoutSOHModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeRow;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;
        private SkyTextView txtBadQty;

        public ItemViewHolder(View itemView) {
            super(itemView);
            relativeRow = (RelativeLayout) itemView.findViewById(R.id.relativeRow);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtQty = (SkyTextView) itemView.findViewById(R.id.txtQty);
            txtBadQty = (SkyTextView) itemView.findViewById(R.id.txtBadQty);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder holder, final int position) {
        // The stock row carries no product name, so each bind reads an FMasterModel through
        // FMasterDAOImpl keyed by the row's PCODE and shows its PCODENAME.
        FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fStokoutSOHModels.get(position).getPCODE());
        holder.txtPcode.setText(fStokoutSOHModels.get(position).getPCODE());
        holder.txtPcodename.setText(fMasterModel.getPCODENAME());
        holder.txtQty.setText(fStokoutSOHModels.get(position).getXQTY());

        // A new listener is set on every bind so that a recycled row reports the item it now
        // shows, at the position captured at bind time. setOnItemClickListener must be called
        // before any row is tapped, because onClick calls the listener directly.
        holder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, fStokoutSOHModels.get(position), position);
            }
        });
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {

    }

    public void setOnItemClickListener(OnItemClickListener<FStokoutSOHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
