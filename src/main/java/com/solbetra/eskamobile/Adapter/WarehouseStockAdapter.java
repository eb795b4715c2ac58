/*
 * Lists warehouse stock lines, with a loading-row view type for null entries. getItemViewType
 * picks the loading layout for a null list entry and the stock row layout otherwise, and
 * onBindViewHolder fills only stock rows. Each stock row reads its product name from the master
 * table by product code and shows good quantity, bad quantity and expiry date. Taps go to the
 * listener set by setOnItemClickListener.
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
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class WarehouseStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<FStokoutModel> onItemClickListener;
    /**
     * A non-null entry maps to VIEW_TYPE_ITEM and a null entry to VIEW_TYPE_LOADING.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;
    private Context context;
    private List<FStokoutModel> fStokoutModels;

    public WarehouseStockAdapter(Context context, List<FStokoutModel> fStokoutModels) {
        this.context = context;
        this.fStokoutModels = fStokoutModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_warehousestock, parent, false);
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
        // A null list counts as zero rows, so the RecyclerView shows nothing.
        return fStokoutModels == null ? 0 : fStokoutModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading placeholder, which gets the progress-bar layout.
        return fStokoutModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Each bind makes one master-table read by product code; every other value shown comes
     * straight from the stock model at this position.
     */
    private void populateItemRows(ItemViewHolder viewHolder, final int position) {

        FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
        FMasterModel fMasterModel = fMasterDAO.read(fStokoutModels.get(position).getPCODE());

        viewHolder.txtPcode.setText(fStokoutModels.get(position).getPCODE());
        viewHolder.txtPcodename.setText(fMasterModel.getPCODENAME());
        viewHolder.txtQty.setText(fStokoutModels.get(position).getXQTY());
        viewHolder.txtBadQty.setText(fStokoutModels.get(position).getBAD_XQTY());
        // The expiry label is fixed, untranslated text placed before the model's TGL_EXP value.
        viewHolder.txtExpDate.setText("Exp Date : " + fStokoutModels.get(position).getTGL_EXP());

        viewHolder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again from the list on tap, using the position captured at
                // bind time, so that index must still be valid when the row is tapped.
                onItemClickListener.onItemClick(v, fStokoutModels.get(position), position);
            }
        });
    }

    /**
     * Loading rows need no binding; the progress bar shows as inflated.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    public void setOnItemClickListener(OnItemClickListener<FStokoutModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Static, so the holder keeps no reference to the adapter; populateItemRows reaches its views
     * through the holder passed to it.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeRow;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;
        private SkyTextView txtBadQty;
        private SkyTextView txtExpDate;

        public ItemViewHolder(View itemView) {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtBadQty = itemView.findViewById(R.id.txtBadQty);
            txtExpDate = itemView.findViewById(R.id.txtExpDate);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

}
