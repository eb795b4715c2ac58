/*
 * Shows a list of invoice rows in a RecyclerView, each with a due date, invoice number, type label
 * and amount formatted as currency. Binding the last row asks the load-more listener for more data
 * while the more-data flag is true. The caller then appends to the shared list, sets the flag and
 * calls notifyDataChanged. The due date is coloured by how many days it lies from the app's
 * transaction date, checked against three thresholds from the app parameter model.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; the caller sets it false once nothing more can be fetched, which stops the
     * load-more calls.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;
    /**
     * Only the reference is stored, so items the caller adds to this same list appear after
     * notifyDataChanged.
     */
    private List<InvoiceVerificationObject> invoiceVerificationObjects;

    public InvoiceAdapter(Context context, List<InvoiceVerificationObject> invoiceVerificationObjects) {
        super();
        this.context = context;
        this.invoiceVerificationObjects = invoiceVerificationObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        return new InvoiceVerificationHolder(layoutInflater.inflate(R.layout.row_invoice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Together with getItemViewType returning the position, each row keeps its own holder
        // instead of one being reused for another row.
        holder.setIsRecyclable(false);

        // Fires when the last row is bound. With 20 items, binding position 19 calls onLoadMore.
        // It fires again on every later bind of that row until the flag is false or the list
        // grows.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        InvoiceVerificationHolder verificationHolder = (InvoiceVerificationHolder) holder;
        verificationHolder.bindData(this.invoiceVerificationObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.invoiceVerificationObjects.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so the pool never hands a holder made for one row to
     * another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class InvoiceVerificationHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearInv;
        private SkyTextView txtDueDate, txtInvno, txtInvType, txtInvAmount;

        public InvoiceVerificationHolder(View itemView) {
            super(itemView);
            this.linearInv = itemView.findViewById(R.id.linearInv);
            this.txtDueDate = itemView.findViewById(R.id.txtDueDate);
            this.txtInvno = itemView.findViewById(R.id.txtInvno);
            this.txtInvType = itemView.findViewById(R.id.txtInvType);
            this.txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
        }

        @SuppressLint("ResourceAsColor")
        public void bindData(InvoiceVerificationObject invoiceVerificationObject, int position) {
            this.txtDueDate.setText(invoiceVerificationObject.getDUEDATE());
            this.txtInvno.setText(invoiceVerificationObject.getINVNO());

            // Only "TF" gives a different label; "INV" and every other code show Invoice.
            if (invoiceVerificationObject.getINV_TYPE().contentEquals("INV")) {
                this.txtInvType.setText("Invoice");
            } else if (invoiceVerificationObject.getINV_TYPE().contentEquals("TF")) {
                this.txtInvType.setText("Exchange Invoice");
            } else {
                this.txtInvType.setText("Invoice");
            }

            String sdue_date = invoiceVerificationObject.getDUEDATE();
            String sdate = App.getfParamModel().getTRANSDATE();

            // Day difference between the invoice due date and the transaction date, cast to int.
            // The first threshold it does not exceed picks the colour. With getOVD() 7 and
            // getOVD2() 30, an age of 10 is yellow, and any age above getOVD2() is red.
            int age = (int) DateTimeHelper.differenceInDay(sdue_date, sdate);
            if (age <= App.getfParamModel().getOVD()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            } else if (age <= App.getfParamModel().getOVD2()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.yellow_800));
            } else if (age <= App.getfParamModel().getOVD3()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else if (age > App.getfParamModel().getOVD3()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else {
                this.txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            }

            this.txtInvAmount.setText(CurrencyHelper.doubleToCurrency(invoiceVerificationObject.getREALINV()));
        }
    }
}
