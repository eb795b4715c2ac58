/*
 * Shows consignment stock transactions in a RecyclerView, one row per FStockKonsinyasiTrxModel in
 * the list given to the constructor. onCreateViewHolder inflates new_row_consignment into a
 * ConsignmentHolder. onBindViewHolder first calls the load-more listener when the last row is
 * bound, then has the holder fill its views. Each bind looks up the product master record by PCODE
 * and uses the row's TYPE to choose the labels, the badge colour and which quantity to show. The
 * list is held by reference, so a caller that appends rows must call notifyDataChanged, and must
 * call setMoreDataAvailable(false) once nothing more can load.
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
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentTransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    /**
     * Shared with the caller; getItemCount and every bind read it directly, so changes appear only
     * after notifyDataChanged.
     */
    private ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FStockKonsinyasiTrxModel> itemClickListener;

    /**
     * Starts true, so the first bind of the last row can ask for more data; only the caller turns
     * it off.
     */
    private boolean isMoreDataAvailable = true;

    public ConsignmentTransactionAdapter(BaseActivity context, ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels){
        this.context = context;
        this.fStockKonsinyasiTrxModels = fStockKonsinyasiTrxModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        ConsignmentHolder consignmentHolder = new ConsignmentHolder(inflater.inflate(R.layout.new_row_consignment, parent, false));
        return consignmentHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders stay out of the recycle pool, so each bind starts from a freshly inflated
        // layout. bindData sets the badge background only for PICK and SISA rows and never resets
        // it, and relies on this.
        holder.setIsRecyclable(false);
        // Fires on the last position: with 20 rows, binding position 19 calls onLoadMore. It fires
        // again every time that row is rebound while the flag is true, so the listener or the
        // caller must prevent duplicate loads.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        // The cast holds because onCreateViewHolder only ever returns a ConsignmentHolder,
        // whatever the viewType.
        ConsignmentHolder consignmentHolder = (ConsignmentHolder) holder;
        consignmentHolder.bindData(fStockKonsinyasiTrxModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fStockKonsinyasiTrxModels.size();
    }

    /**
     * Triggers a full rebind, which re-runs the master lookup for every visible row.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<FStockKonsinyasiTrxModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ConsignmentHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtQtyConsigned, txtNew, txtPcode, txtPcodename, txtTitle;
        private RelativeLayout relativeConsigned, relativeNew;
        private LinearLayout linearNew, linearDiscount;

        public ConsignmentHolder(View itemView) {
            super(itemView);
            relativeConsigned = (RelativeLayout) itemView.findViewById(R.id.relativeConsigned);
            relativeNew = (RelativeLayout) itemView.findViewById(R.id.relativeNew);
            linearNew = (LinearLayout) itemView.findViewById(R.id.linearNew);
            linearDiscount = (LinearLayout) itemView.findViewById(R.id.linearDiscount);
            txtNew =  itemView.findViewById(R.id.txtNew);
            txtPcode =  itemView.findViewById(R.id.txtPcode);
            txtPcodename =  itemView.findViewById(R.id.txtPcodename);
            txtTitle =  itemView.findViewById(R.id.txtTitle);
            txtQtyConsigned =  itemView.findViewById(R.id.txtQtyConsigned);
        }

        /**
         * Fills the name from the product master, then branches on TYPE. A TYPE other than FILL,
         * PICK or SISA leaves the code, badge, title and quantity views at their layout values.
         */
        public void bindData(final FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel, final int position){
            // A new DAO is created and queried on every bind. The record supplies the display name
            // and is also passed to QtyHelper to format the quantity.
            FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fStockKonsinyasiTrxModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            // contentEquals is an exact, case-sensitive match. FILL keeps the layout's default
            // badge background.
            if(fStockKonsinyasiTrxModel.getTYPE().contentEquals("FILL")){
                txtPcode.setText("Docno : " + fStockKonsinyasiTrxModel.getDOCNO());
                txtNew.setText(context.getTranslation(R.string.fill));
                txtTitle.setText(context.getTranslation(R.string.qty_fillup));
                // Shows QTY_FILL, formatted against this product's master record.
                txtQtyConsigned.setText(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_FILL(), fMasterModel));
            }else if(fStockKonsinyasiTrxModel.getTYPE().contentEquals("PICK")){
                txtPcode.setText("Docno : " + fStockKonsinyasiTrxModel.getDOCNO());
                relativeNew.setBackgroundResource(R.drawable.shape_circle_amber);
                txtNew.setText(context.getTranslation(R.string.pick));
                txtTitle.setText(context.getTranslation(R.string.qty_pickup));
                txtQtyConsigned.setText(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_PICK(), fMasterModel));
            }else if(fStockKonsinyasiTrxModel.getTYPE().contentEquals("SISA")){
                txtPcode.setText("Orderno : " + fStockKonsinyasiTrxModel.getORDER_NO());
                relativeNew.setBackgroundResource(R.drawable.shape_circle_green);
                txtNew.setText(context.getTranslation(R.string.sold));
                txtTitle.setText(context.getTranslation(R.string.qty_sold));
                txtQtyConsigned.setText(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_JUAL(), fMasterModel));
            }
        }
    }
}
