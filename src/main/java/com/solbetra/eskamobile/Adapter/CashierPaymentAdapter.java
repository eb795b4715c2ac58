/*
 * Shows cashier payment entries as numbered rows, each with the payment method, the amount
 * formatted as currency, and the transaction date from App's shared parameter model. Binding the
 * last row also asks an optional OnLoadMoreListener for more data while isMoreDataAvailable is
 * true. Callers turn that off through setMoreDataAvailable and refresh rows through
 * notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CashierPaymentObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CashierPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CashierPaymentObject> cashierPaymentObjects;
    private Context context;
    private OnItemClickListener<CashierPaymentObject> onItemClickListener;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    // View Holder for item
    private class CashierPaymentHolder extends RecyclerView.ViewHolder {
        // Layout
        private LinearLayout linearCashierPayment, linearDate;

        // TextView
        private SkyTextView txtKode, txtKet, txtNilai, txtTgl;

        public CashierPaymentHolder(View view) {
            super(view);

            linearCashierPayment = (LinearLayout) view.findViewById(R.id.linearCashierPayment);
            linearDate = (LinearLayout) view.findViewById(R.id.linearDate);

            txtKode = (SkyTextView) view.findViewById(R.id.txtKode);
            txtKet = (SkyTextView) view.findViewById(R.id.txtKet);
            txtNilai = (SkyTextView) view.findViewById(R.id.txtNilai);
            txtTgl = (SkyTextView) view.findViewById(R.id.txtTgl);
        }

        public void bindData(CashierPaymentObject cashierPaymentObject, int position) {
            // The row number comes from the position, not from the payment; the third row shows 3.
            txtKode.setText(String.valueOf(position + 1));
            txtKet.setText(cashierPaymentObject.getPAYMENTMETHOD());
            txtNilai.setText(CurrencyHelper.doubleToCurrency(cashierPaymentObject.getAMOUNT()));
            // Every row shows the same date, taken from the shared parameter model rather than
            // from the payment.
            txtTgl.setText(App.getfParamModel().getTRANSDATE());
        }
    }

    public CashierPaymentAdapter(Context context, List<CashierPaymentObject> cashierPaymentObjects) {
        this.context = context;
        this.cashierPaymentObjects = cashierPaymentObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new CashierPaymentHolder(
                inflater.inflate(R.layout.new_row_cashierpayment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse this row's views for
        // another position.
        holder.setIsRecyclable(false);

        // Request more data when the last item is reached
        if ((position >= getItemCount() - 1) && isMoreDataAvailable) {
            if (null != onLoadMoreListener) {
                onLoadMoreListener.onLoadMore();
            }
        }

        //-- bind data to view
        CashierPaymentHolder cashierPaymentHolder = (CashierPaymentHolder) holder;
        cashierPaymentHolder.bindData(cashierPaymentObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since size() is called on it
        // directly.
        return cashierPaymentObjects.size();
    }

    public void notifyDataChanged() {
        // Rebinds every row, which also runs the load-more check again if the last row is bound.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CashierPaymentObject> mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
