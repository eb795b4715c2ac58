/*
 * Lists the product lines of one return for checking. Each row shows the product name, the
 * requested, approved and received quantities, expiry date, reason, goods condition, invoice
 * number and batch number. Product names and reason texts are read from local tables through DAO
 * calls during each bind, and form configuration decides whether the invoice and batch rows
 * appear. Holders are marked not recyclable, the last bound row triggers the load-more listener
 * while more data is flagged, and row taps go to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnVerificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<FReturDModel> fReturDModels;
    private OnItemClickListener<FReturDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Stays true until the owner clears it; while true, each bind of the final row requests
     * another page.
     */
    private boolean isMoreDataAvailable = true;

    public ReturnVerificationAdapter(BaseActivity context, List<FReturDModel> fReturDModels) {
        this.context = context;
        this.fReturDModels = fReturDModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // One row layout serves every view type, and the RecyclerView attaches it itself.
        View view = layoutInflater.inflate(R.layout.row_returnverification, parent, false);
        RecyclerView.ViewHolder viewHolder = new ReturnHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder marked not recyclable is not put back in the recycled pool, so the rows that
        // bindData hides for one line do not carry over to other positions.
        holder.setIsRecyclable(false);
        // With 15 lines, binding position 14 calls onLoadMore when a listener is set and the flag
        // is true.
        if (position >= getItemCount() - 1) {
            if (isMoreDataAvailable) {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        }
        // The cast holds because onCreateViewHolder builds only ReturnHolder.
        ReturnHolder returnHolder = (ReturnHolder) holder;
        returnHolder.bindData(fReturDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fReturDModels.size();
    }

    /**
     * Redraws all rows after the caller changes the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FReturDModel> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    private class ReturnHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeReturn;
        private SkyTextView txtStatus;
        private SkyTextView txtPcodename, txtTglExp, txtReason, txtExFaktur, txtBatchNo;
        private SkyTextView txtQtyRequest, txtQtyApprove, txtQtyReceive;
        private LinearLayout linearQtyReceive, linearExFaktur, linearBatchNo;

        private SkyTextView txtTitleQtyRequest, txtTitleQtyApprove, txtTitleTglExp, txtTitleExFaktur, txtTitleBatchNo, txtTitleReason, txtTitleStatus;

        public ReturnHolder(@NonNull View view) {
            super(view);

            linearQtyReceive = view.findViewById(R.id.linearQtyReceive);
            linearExFaktur = view.findViewById(R.id.linearExFaktur);
            linearBatchNo = view.findViewById(R.id.linearBatchNo);

            relativeReturn = view.findViewById(R.id.relativeReturn);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtTglExp = view.findViewById(R.id.txtTglExp);
            txtReason = view.findViewById(R.id.txtReason);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtExFaktur = view.findViewById(R.id.txtExFaktur);
            txtBatchNo = view.findViewById(R.id.txtBatchNo);
            txtQtyRequest = view.findViewById(R.id.txtQtyRequest);
            txtQtyApprove = view.findViewById(R.id.txtQtyApprove);
            txtQtyReceive = view.findViewById(R.id.txtQtyReceive);

            txtTitleQtyRequest = view.findViewById(R.id.txtTitleQtyRequest);
            txtTitleQtyApprove = view.findViewById(R.id.txtTitleQtyApprove);
            txtTitleTglExp = view.findViewById(R.id.txtTitleTglExp);
            txtTitleExFaktur = view.findViewById(R.id.txtTitleExFaktur);
            txtTitleBatchNo = view.findViewById(R.id.txtTitleBatchNo);
            txtTitleReason = view.findViewById(R.id.txtTitleReason);
            txtTitleStatus = view.findViewById(R.id.txtTitleStatus);

            // The received-quantity row depends on the SLSTP value of the app-wide parameter
            // model. It shows only when that value is exactly "C", and this is decided once when
            // the holder is built, not on each bind.
            if (App.getfParamModel().getSLSTP().contentEquals("C")) {
                linearQtyReceive.setVisibility(View.VISIBLE);
            } else {
                linearQtyReceive.setVisibility(View.GONE);
            }

        }

        public void bindData(FReturDModel fReturDModel, int position) {

            // Captions are translated again on every bind.
            txtTitleQtyRequest.setText(context.getTranslation(R.string.qty_request));
            txtTitleQtyApprove.setText(context.getTranslation(R.string.qty_approved));
            txtTitleTglExp.setText(context.getTranslation(R.string.expired_date));
            txtTitleExFaktur.setText(context.getTranslation(R.string.invoice_number));
            txtTitleBatchNo.setText(context.getTranslation(R.string.batch_number));
            txtTitleReason.setText(context.getTranslation(R.string.reason));
            txtTitleStatus.setText(context.getTranslation(R.string.status));

            // Each bind creates new DAO objects, reading the product master by PCODE for the name
            // and the reason table by KDRTR for its text, so both lookups run once per bound row.
            txtPcodename.setText(new FMasterDAOImpl(context).read(fReturDModel.getPCODE()).getPCODENAME());
            txtQtyRequest.setText(fReturDModel.getXQTY());
            txtQtyApprove.setText(fReturDModel.getXQTYA());
            txtQtyReceive.setText(fReturDModel.getXQTYR());
            txtTglExp.setText(fReturDModel.getTGL_EXP());
            txtReason.setText(new FTReturDAOImpl(context).read(fReturDModel.getKDRTR()).getKET());
            // A STATUS that is not numeric leaves the value at 0. For example, "2" shows the bs
            // text, "abc" fails to parse and shows "-", and "7" falls to the final branch and also
            // shows "-".
            int intSTATUS = 0;
            try {
                intSTATUS = Integer.parseInt(fReturDModel.getSTATUS());
            } catch (Exception e) {
            }
            if (intSTATUS == 0) {
                txtStatus.setText("-");
            } else if (intSTATUS == 1) {
                txtStatus.setText(context.getTranslation(R.string.good));
            } else if (intSTATUS == 2) {
                txtStatus.setText(context.getTranslation(R.string.bs));
            } else if (intSTATUS == 3) {
                txtStatus.setText(context.getTranslation(R.string.expired));
            } else {
                txtStatus.setText("-");
            }

            // When the form configuration hides the invoice number, its whole row is removed from
            // the layout; when it is shown, only the text is set and the row keeps its inflated
            // visibility.
            if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_EXFAKTUR)) {
                txtExFaktur.setText(fReturDModel.getEXFAKTUR());
            } else {
                linearExFaktur.setVisibility(View.GONE);
            }
            // The batch number follows the same rule with its own configuration key, read through
            // a second DAO instance.
            if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_BATCHNO)) {
                txtBatchNo.setText(fReturDModel.getBATCHNO());
            } else {
                linearBatchNo.setVisibility(View.GONE);
            }

            // Binding sets a fresh listener, and a click passes the tapped view, this row's detail
            // model and the position captured at bind time.
            relativeReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fReturDModel, position);
                }
            });

        }

    }

}
