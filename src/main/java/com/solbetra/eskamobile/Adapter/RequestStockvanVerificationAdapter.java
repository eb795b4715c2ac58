/*
 * Lists the detail lines of a stock-van request for verification, with one row per
 * FStockvanDModel. Each bind looks up the product name in the local master table through
 * FMasterDAOImpl. The row's background and the qty-S value depend on the item's FLAG_EDIT.
 * RecyclerView inflates and binds rows through the adapter overrides. A tap on a row passes the
 * item and its position to the registered OnItemClickListener. Binding the last row can request
 * more data through OnLoadMoreListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanVerificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored by reference. The caller changes it and then calls
     * notifyDataChanged.
     */
    private List<FStockvanDModel> fStockvanDModels;

    private BaseActivity baseActivity;

    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FStockvanDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvanVerificationAdapter(BaseActivity baseActivity, List<FStockvanDModel> fStockvanDModels) {
        this.baseActivity = baseActivity;
        this.fStockvanDModels = fStockvanDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        View view = layoutInflater.inflate(R.layout.row_requeststockvanverification, parent, false);
        OutletStockHolder outletStockHolder = new OutletStockHolder(view);

        return outletStockHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder stays bound to one position, so the background colour and qty-S text set in
        // bindData are never carried over to another item.
        holder.setIsRecyclable(false);

        // Fires when the last index is bound, on each such bind, while isMoreDataAvailable is true
        // and a listener is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        OutletStockHolder outletStockHolder = (OutletStockHolder) holder;
        outletStockHolder.bindData(fStockvanDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fStockvanDModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStockvanDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the row's views. It is inner so it can reach baseActivity and the adapter's listener.
     */
    private class OutletStockHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearpcode;
        private RelativeLayout relativeRow;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;
        private SkyTextView txtQtyA;
        private SkyTextView txtQtyS;
        private SkyTextView txtQtyApprove;
        private SkyTextView txtQtyRequest;
        private SkyTextView txtQtyReceive;

        public OutletStockHolder(View itemView) {

            super(itemView);
            linearpcode = itemView.findViewById(R.id.linearpcode);
            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtQtyA = itemView.findViewById(R.id.txtQtyA);
            txtQtyS = itemView.findViewById(R.id.txtQtyS);
            txtQtyApprove = itemView.findViewById(R.id.txtQtyApprove);
            txtQtyRequest = itemView.findViewById(R.id.txtQtyRequest);
            txtQtyReceive = itemView.findViewById(R.id.txtQtyReceive);
        }

        public void bindData(final FStockvanDModel fStockvanDModel, final int position) {

            // FLAG_EDIT must be non-null because contentEquals is called on it. Any value other
            // than exactly "Y" colours the PCODE strip red_200, and "Y" colours it white.
            if (! fStockvanDModel.getFLAG_EDIT().contentEquals("Y")){
                linearpcode.setBackgroundColor(baseActivity.getResources().getColor(R.color.red_200));
            }else{
                linearpcode.setBackgroundColor(baseActivity.getResources().getColor(R.color.white));
            }

            // A new DAO is built and queried on every bind to turn the item's PCODE into a product
            // name. The lookup result's getPCODENAME is read without a check, so read must return
            // a model for every PCODE in the list.
            FMasterModel fMasterModel = new FMasterDAOImpl(baseActivity).read(fStockvanDModel.getPCODE());

            txtPcode.setText(fStockvanDModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            txtQty.setText(fStockvanDModel.getXQTY());
            txtQtyA.setText(fStockvanDModel.getXQTY_A());

            // Column captions are translated each time a row is bound.
            txtQtyApprove.setText(baseActivity.getTranslation(R.string.qty_approve));
            txtQtyRequest.setText(baseActivity.getTranslation(R.string.qty_request));
            txtQtyReceive.setText(baseActivity.getTranslation(R.string.qty_receive));

            // txtQtyS gets the XQTY_S value only for "Y" rows. Other rows keep the text from the
            // layout.
            if (fStockvanDModel.getFLAG_EDIT().contentEquals("Y")){
                txtQtyS.setText(fStockvanDModel.getXQTY_S());
            }

            // The click handler calls onItemClickListener directly, so setOnItemClickListener has
            // to be called before any row can be tapped.
            relativeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fStockvanDModel, position);
                }
            });
        }
    }
}
