/*
 * Shows one consignment stock row per batch in a RecyclerView using the row_consignmentbatchno
 * layout. For each row, bindData reads the product master record by product code and a consignment
 * transaction record by customer, product and batch. It then fills the labels, the quantities and
 * a check mark from those two records and the row's own model. When the last row is bound while
 * more data is flagged as available, the load-more listener fires; the caller appends to the
 * shared list and then calls notifyDataChanged. Tapping the product image opens the photo viewer,
 * or shows a toast if no file name is stored.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class ConsignmentDetailBatchNoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    /**
     * The list is held by reference, so items the caller adds to it show up after
     * notifyDataChanged.
     */
    private List<FStockKonsinyasiModel> fStockKonsinyasiModels;
    // Listener
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FStockKonsinyasiModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ConsignmentDetailBatchNoAdapter(BaseActivity context, List<FStockKonsinyasiModel> fStockKonsinyasiModels) {
        this.context = context;
        this.fStockKonsinyasiModels = fStockKonsinyasiModels;
    }

    @Override
    public int getItemCount() {
        return fStockKonsinyasiModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marking every holder as not recyclable keeps scrolled-off rows out of RecyclerView's
        // reuse pool, so each bind works on a freshly created holder.
        holder.setIsRecyclable(false);

        // Example: with 10 items, binding position 9 (9 >= 9) calls onLoadMore. Each later rebind
        // of that last position calls it again until setMoreDataAvailable(false) is set. An empty
        // list binds no rows, so it never triggers here.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        ((ConsignmentHolder) holder).bindData(fStockKonsinyasiModels.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new ConsignmentDetailBatchNoAdapter.ConsignmentHolder(inflater.inflate(R.layout.row_consignmentbatchno, parent, false));
    }

    /**
     * This redraws every row rather than only the changed range, which suits appending a loaded
     * page to the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    // OnLoad Data Pagination
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // Set this to false once the last page has arrived, so that binding the final row stops
        // requesting more.
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStockKonsinyasiModel> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ConsignmentHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgCheck;
        private LinearLayout linearProduct;
        private SkyTextView txtPcode, txtPcodename, txtRegisteredDate, txtQty, txtReserve, txtNotReserve, txtBatchNo, txtOrderno,
                            txtTitleQty, txtTitleReserve, txtTitleNotReserve, txtTitleBatchNo, txtTitleOrderno;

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
            txtBatchNo = itemView.findViewById(R.id.txtBatchNo);
            txtOrderno = itemView.findViewById(R.id.txtOrderno);
            txtTitleQty = itemView.findViewById(R.id.txtTitleQty);
            txtTitleReserve = itemView.findViewById(R.id.txtTitleReserve);
            txtTitleNotReserve = itemView.findViewById(R.id.txtTitleNotReserve);
            txtTitleBatchNo = itemView.findViewById(R.id.txtTitleBatchNo);
            txtTitleOrderno = itemView.findViewById(R.id.txtTitleOrderno);

        }

        public void bindData(final FStockKonsinyasiModel fStockKonsinyasiModel, final int pos) {
            // The column titles come from the activity's getTranslation on every bind, not from
            // text fixed in the layout.
            txtTitleQty.setText(context.getTranslation(R.string.qty));
            txtTitleReserve.setText(context.getTranslation(R.string.reserve));
            txtTitleNotReserve.setText(context.getTranslation(R.string.not_reserve));
            txtTitleBatchNo.setText(context.getTranslation(R.string.batch_no));
            txtTitleOrderno.setText(context.getTranslation(R.string.order_number));
            // Both lookups run on each bind with new DAO instances. Their results are held final
            // because the click listener below still uses them after bindData returns.
            final FMasterModel fMasterModel = new FMasterDAOImpl(context).read(fStockKonsinyasiModel.getPCODE());
            final FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxDAOImpl(context).read(fStockKonsinyasiModel.getCUSTNO(), fStockKonsinyasiModel.getPCODE(),fStockKonsinyasiModel.getBATCH_NO(),"");
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty FILE_NEW means the product has no stored image, so the toast is
                    // shown instead of opening the viewer.
                    if (!fMasterModel.getFILE_NEW().contentEquals("")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        // The viewer receives the app media folder and the file name as separate
                        // extras, with canDelete set to false.
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", fMasterModel.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });
            txtPcode.setText(fStockKonsinyasiModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            // The registration date is not read from any model; the row always shows a dash
            // placeholder.
            txtRegisteredDate.setText(": -");
            txtQty.setText(": " + fStockKonsinyasiModel.getQTY_AVAILABLE());
            // The reserved and not-reserved quantities come from the transaction record, while the
            // available quantity comes from the stock row itself.
            txtReserve.setText(": " + fStockKonsinyasiTrxModel.getQTY_RESERVED());
            txtNotReserve.setText(": " + fStockKonsinyasiTrxModel.getQTY_NOTRESERVED());
            txtBatchNo.setText(": " + fStockKonsinyasiModel.getBATCH_NO());
            txtOrderno.setText(": " + fStockKonsinyasiModel.getORDER_NO());
            // The check mark appears when the looked-up transaction record has a non-empty product
            // code. INVISIBLE is used instead of GONE so that the row layout does not shift.
            if(!fStockKonsinyasiTrxModel.getPCODE().contentEquals(""))
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.INVISIBLE);
        }
    }

}
