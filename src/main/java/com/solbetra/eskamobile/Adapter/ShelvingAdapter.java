/*
 * Rows come from the caller's list, and each row's product name is looked up in the product master
 * when the row is bound. onBindViewHolder checks for the last row before it binds, and then calls
 * onLoadMore. The caller is expected to append the next page to the same list and call
 * notifyDataChanged. isMoreDataAvailable is the state the caller and the adapter share:
 * setMoreDataAvailable(false) stops any further load-more calls. Taps go to the item click
 * listener together with the row's model and position.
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
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Lists the shelving rows of the checkout: product code, name (from the product master) and
 * quantity, in the same row as the shelving-quantity list. Binding the last row asks for the next
 * page while more data is available.
 */
public class ShelvingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept by reference, so pages appended by the load-more listener appear
     * after notifyDataChanged.
     */
    private List<FShelfingDModel> fShelfingDModels;

    /**
     * The flag starts true, so the first time the last row is bound a page is requested, as long
     * as a load-more listener is set.
     */
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FShelfingDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ShelvingAdapter(Context context, List<FShelfingDModel> fShelfingDModels) {
        this.context = context;
        this.fShelfingDModels = fShelfingDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ShelvingHolder(inflater.inflate(R.layout.row_shelvingqty, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With 20 rows, binding position 19 meets position >= 19 and calls onLoadMore. This
        // repeats every time the last row is bound while the flag is true. With an empty list
        // nothing is bound, so nothing is requested.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((ShelvingHolder) holder).bindData(fShelfingDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fShelfingDModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FShelfingDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ShelvingHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtPcode, txtPcodename, txtQty;
        private RelativeLayout relativeRow;

        public ShelvingHolder(View itemView) {
            super(itemView);
            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
        }

        public void bindData(final FShelfingDModel fShelfingDModel, final int position) {
            txtPcode.setText(fShelfingDModel.getPCODE());
            // The product master is read once for each row shown, on every bind, to get the name
            // for the row's PCODE.
            txtPcodename.setText(new FMasterDAOImpl(context).read(fShelfingDModel.getPCODE()).getPCODENAME());
            // The int quantity is turned into a String first; for example 12 is shown as "12".
            txtQty.setText(Integer.toString(fShelfingDModel.getQTY()));

            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view passed is the tapped row layout. The model and position are the
                    // ones captured when the row was last bound.
                    onItemClickListener.onItemClick(v, fShelfingDModel, position);
                }
            });
        }
    }
}
