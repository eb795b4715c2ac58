/*
 * Lists FTukarProdukModel entries as rows that pair code A and quantity A with code B and quantity
 * B, with a null entry standing for a loading row. On each bind it looks up both product names
 * through FMasterDAOImpl, so the names shown come from that lookup rather than from the list item.
 * A tap on the row goes to the listener set through setOnItemClickListener, which must be set
 * before any row is tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTukarProdukModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SwapToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match between getItemViewType and onCreateViewHolder, and any value other
     * than VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private BaseActivity context;
    private List<FTukarProdukModel> fTukarProdukModels;
    private OnItemClickListener<FTukarProdukModel> onItemClickListener;

    /**
     * The list is kept by reference, so a caller that changes it must notify the adapter itself.
     */
    public SwapToAdapter(BaseActivity context, List<FTukarProdukModel> fTukarProdukModels) {
        this.context = context;
        this.fTukarProdukModels = fTukarProdukModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_swapto, parent, false);

            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);

            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * A null list counts as empty, so no positions are ever bound.
     */
    @Override
    public int getItemCount() {
        return (fTukarProdukModels == null) ? 0 : fTukarProdukModels.size();
    }

    /**
     * A null entry marks the loading row, and every other entry is an item row.
     */
    @Override
    public int getItemViewType(int position) {
        return (fTukarProdukModels.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeRow;
        private SkyTextView txtPcodeA, txtPcodenameA, txtQtyA, txtPcodeB, txtPcodenameB, txtQtyB;

        public ItemViewHolder(View v) {
            super(v);

            relativeRow = v.findViewById(R.id.relativeRow);
            txtPcodeA = v.findViewById(R.id.txtPcodeA);
            txtPcodenameA = v.findViewById(R.id.txtPcodenameA);
            txtQtyA = v.findViewById(R.id.txtQtyA);
            txtPcodeB = v.findViewById(R.id.txtPcodeB);
            txtPcodenameB = v.findViewById(R.id.txtPcodenameB);
            txtQtyB = v.findViewById(R.id.txtQtyB);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Every field is rewritten on each bind because holders are recycled. Quantities are turned
     * into text with String.valueOf, so a QTYA of 3 shows as "3".
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {
        holder.txtPcodeA.setText(fTukarProdukModels.get(position).getPCODEA());
        // A new FMasterDAOImpl is created for each lookup, which means two reads per bound row.
        // getPCODENAME is called directly on whatever read returns for the code.
        holder.txtPcodenameA.setText(new FMasterDAOImpl(context).read(fTukarProdukModels.get(position).getPCODEA()).getPCODENAME());
        holder.txtQtyA.setText(String.valueOf(fTukarProdukModels.get(position).getQTYA()));
        holder.txtPcodeB.setText(fTukarProdukModels.get(position).getPCODEB());
        holder.txtPcodenameB.setText(new FMasterDAOImpl(context).read(fTukarProdukModels.get(position).getPCODEB()).getPCODENAME());
        holder.txtQtyB.setText(String.valueOf(fTukarProdukModels.get(position).getQTYB()));

        // The whole row is the tap target, and it passes the item at the position captured at bind
        // time.
        holder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, fTukarProdukModels.get(position), position);
            }
        });
    }

    /**
     * The loading row needs no data, because its layout already shows the progress bar.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
    }

    /**
     * Replaces any earlier listener, and the row's click handler reads this field only when
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener<FTukarProdukModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
