/*
 * Lists outstanding invoices, with each row showing the invoice number, its due date and a
 * translated due-date title. Binding the last row asks the load-more listener for more entries
 * until setMoreDataAvailable(false) is called. The adapter also keeps a selection mode flag and a
 * first-selected index. Calling setSelect(false) resets that index and redraws every row. Rows
 * read straight from the list passed to the constructor.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnLongClickListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentMultiExchangeInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<FPiutangModel> fPiutangModelList;
    private OnLoadMoreListener onLoadMoreListener;
    private OnLongClickListener onLongClickListener;
    private boolean isMoreDataAvailable = true;
    /**
     * This is the selection mode flag. It changes only through setSelect.
     */
    private boolean isSelect = false;

    /**
     * This holds the first selected index, and -1 means nothing is selected. It is set back to -1
     * whenever selection mode is turned off.
     */
    private int firstSelect = -1;

    public PaymentMultiExchangeInvoiceAdapter(BaseActivity context, List<FPiutangModel> fPiutangModelList) {
        this.context = context;
        this.fPiutangModelList = fPiutangModelList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PaymentListHolder(inflater.inflate(R.layout.row_paymentmultiexchangeinvoice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The check fires for each bind of the final position while the flag is true. For example,
        // with 5 invoices it fires at position 4.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // This cast is safe, because onCreateViewHolder creates only PaymentListHolder.
        PaymentListHolder paymentListHolder = (PaymentListHolder) holder;
        paymentListHolder.bindData(fPiutangModelList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return fPiutangModelList.size();
    }


    /**
     * Updates the mode and then always refreshes every row. When the mode is turned off,
     * firstSelect is cleared first, so a later selection starts from -1.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (!isSelect) {
            firstSelect = -1;
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    private class PaymentListHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtInvno, txtDueDate, txtTitleDueDate;


        public PaymentListHolder(View view) {
            super(view);

            txtInvno = view.findViewById(R.id.txtInvno);
            txtDueDate = view.findViewById(R.id.txtDueDate);
            txtInvno = view.findViewById(R.id.txtInvno);
            txtTitleDueDate = view.findViewById(R.id.txtTitleDueDate);
        }

        /**
         * Copies the invoice number and due date as they are, with no date formatting. The title
         * is translated through the hosting activity.
         */
        public void bindData(final FPiutangModel fPiutangModel, final int position) {


            txtInvno.setText(fPiutangModel.getINVNO());
            txtDueDate.setText(fPiutangModel.getDUEDATE());
            txtTitleDueDate.setText(context.getTranslation(R.string.due_date_equals));
        }
    }
}
