/*
 * Lists a customer's consignment stock records as RecyclerView rows, each showing available,
 * reserved and not-reserved quantities. The host supplies the record list and registers the
 * item-click and load-more listeners. onBindViewHolder requests more data when the last row is
 * bound, then bindData looks up the product master and the matching consignment transaction for
 * that row. A row's check mark depends on whether the product code on the returned transaction
 * record is empty.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ConsignmentProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the inflater source, DAO context and translation source, and as the context that
     * starts the photo viewer.
     */
    private BaseActivity context;
    private boolean isMoreDataAvailable = true;
    private List<FStockKonsinyasiModel> fStockKonsinyasiModels;
    private OnItemClickListener<FStockKonsinyasiModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ConsignmentProdListAdapter(BaseActivity context, List<FStockKonsinyasiModel> fStockKonsinyasiModels) {
        this.context     = context;
        this.fStockKonsinyasiModels = fStockKonsinyasiModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int count) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        return new ConsignmentHolder(layoutInflater.inflate(R.layout.row_consignmentprodlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bound holder is marked not recyclable, so RecyclerView does not reuse it for
        // another position and rows are inflated anew while scrolling.
        holder.setIsRecyclable(false);

        // This is the same trigger as in the other product list: it fires on the last index while
        // more data is flagged as available and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ConsignmentHolder) holder).bindData(fStockKonsinyasiModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fStockKonsinyasiModels.size();
    }

    private class ConsignmentHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgCheck;
        private LinearLayout linearProduct;

        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtRegisteredDate;
        private SkyTextView txtQty;
        private SkyTextView txtReserve;
        private SkyTextView txtNotReserve;

        private SkyTextView txtTitleRegisteredDate;
        private SkyTextView txtTitleSuggest;
        private SkyTextView txtTitleReserve;
        private SkyTextView txtTitleNotReserve;

        public ConsignmentHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtRegisteredDate = itemView.findViewById(R.id.txtRegisteredDate);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtReserve = itemView.findViewById(R.id.txtReserve);
            txtNotReserve = itemView.findViewById(R.id.txtNotReserve);

            txtTitleRegisteredDate = itemView.findViewById(R.id.txtTitleRegisteredDate);
            txtTitleSuggest = itemView.findViewById(R.id.txtTitleSuggest);
            txtTitleReserve = itemView.findViewById(R.id.txtTitleReserve);
            txtTitleNotReserve = itemView.findViewById(R.id.txtTitleNotReserve);
        }

        public void bindData(final FStockKonsinyasiModel fStockKonsinyasiModel, final int position) {
            txtTitleRegisteredDate.setText(context.getTranslation(R.string.registered_date));
            txtTitleSuggest.setText(context.getTranslation(R.string.suggest));
            txtTitleReserve.setText(context.getTranslation(R.string.reserve));
            txtTitleNotReserve.setText(context.getTranslation(R.string.not_reserve));

            final FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fStockKonsinyasiModel.getPCODE());
            // Transaction looked up by this record's customer, product and batch. The check mark
            // below depends on whether its product code is empty.
            FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxDAOImpl(context).read(fStockKonsinyasiModel.getCUSTNO(), fStockKonsinyasiModel.getPCODE(), fStockKonsinyasiModel.getBATCH_NO(), "");

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other product list, any non-empty file name opens the viewer
                    // here, with no extension check.
                    if (!fMasterModel.getFILE_NEW().contentEquals("")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", fMasterModel.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            txtPcode.setText(fStockKonsinyasiModel.getPCODE());
            // The name comes from the product master, not from the stock record.
            txtPcodename.setText(fMasterModel.getPCODENAME());
            // The registered date is always shown as a dash; no date is read from the record.
            txtRegisteredDate.setText(": " + "-");
            txtQty.setText(": " + fStockKonsinyasiModel.getQTY_AVAILABLE());
            // Reserved and not-reserved figures come from the transaction, while the available
            // figure comes from the stock record.
            txtReserve.setText(": " + fStockKonsinyasiTrxModel.getQTY_RESERVED());
            txtNotReserve.setText(": " + fStockKonsinyasiTrxModel.getQTY_NOTRESERVED());

            if (!fStockKonsinyasiTrxModel.getPCODE().contentEquals("")) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.INVISIBLE);
            }

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured at bind time, and the listener must already
                    // be set before this runs.
                    onItemClickListener.onItemClick(view, fStockKonsinyasiModel, position);
                }
            });
        }
    }

    public void notifyDataChanged() {
        // Rebinds every row, repeating both DAO lookups for each row that is bound again.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // Setting this to false stops further load-more calls from onBindViewHolder.
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStockKonsinyasiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
