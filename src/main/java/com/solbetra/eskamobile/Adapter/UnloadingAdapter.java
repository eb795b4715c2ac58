/*
 * Lists unloading detail lines grouped by document number, with product names taken from the
 * master table. onBindViewHolder calls the load-more callback when the last row is bound, then
 * OutletStockHolder.bindData fills the row. The document number appears only where it differs from
 * the row above, so bindData reads the previous list entry and needs rows of one document to be
 * next to each other. Taps go to the listener set through setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class UnloadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FUnloadingDModel> fUnloadingDModels;

    private OnItemClickListener<FUnloadingDModel> onItemClickListener;
    /**
     * Starts true, so load-more fires at the list end until the caller clears it with
     * setMoreDataAvailable(false).
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public UnloadingAdapter(Context context, List<FUnloadingDModel> fUnloadingDModels) {
        this.context = context;
        this.fUnloadingDModels = fUnloadingDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        OutletStockHolder outletHolder = new OutletStockHolder(inflater.inflate(R.layout.row_unloading, parent, false));
        return outletHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bindData can set txtDocno to GONE without ever restoring it, so recycling is turned off
        // to keep one row's hidden label from carrying into another.
        holder.setIsRecyclable(false);

        // The last position triggers loading more. For example, with 5 rows, position 4 meets 4 >=
        // 4 while the flag is true and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        OutletStockHolder outletStockHolder = (OutletStockHolder) holder;
        FUnloadingDModel fUnloadingDModel = fUnloadingDModels.get(position);
        outletStockHolder.bindData(fUnloadingDModel, position);
    }

    @Override
    public int getItemCount() {
        return fUnloadingDModels.size();
    }

    /**
     * Call after changing the shared list; it redraws every row, and each redraw reads the master
     * table again.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FUnloadingDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeRow;
        private SkyTextView txtDocno;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;

        public OutletStockHolder(View itemView) {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
        }

        public void bindData(final FUnloadingDModel fUnloadingDModel, final int position) {

            // Each bind reads the product master record by PCODE to get the display name.
            FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
            FMasterModel fMasterModel = fMasterDAO.read(fUnloadingDModel.getPCODE());

            // Document number is shown only on the first row of each document group
            if (position == 0) {
                txtDocno.setText(fUnloadingDModel.getDOCNO());
            } else {
                // The row is compared with the one above it. For DOCNOs A, A, B: position 0 shows
                // A, position 1 hides its label, and position 2 shows B. A document split across
                // the list would show its number again.
                if (!fUnloadingDModels.get(position - 1).getDOCNO().contentEquals(fUnloadingDModel.getDOCNO())) {
                    txtDocno.setText(fUnloadingDModel.getDOCNO());
                } else {
                    txtDocno.setVisibility(View.GONE);
                }
            }

            txtPcode.setText(fUnloadingDModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            txtQty.setText(fUnloadingDModel.getXSTOCK());

            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reports the bound model and position; the listener must be set
                    // first, as it is called with no null check.
                    onItemClickListener.onItemClick(v, fUnloadingDModel, position);
                }
            });
        }
    }
}
