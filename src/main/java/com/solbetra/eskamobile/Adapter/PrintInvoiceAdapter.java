/*
 * Lists receivable invoices as RecyclerView rows that show the invoice number, invoice amount,
 * paid amount and a type label on a tinted background. Alongside the caller's list, it holds
 * selection state: a select-mode flag, a list of selected invoices and the first selected index.
 * setSelected switches the mode and redraws every row, and leaving the mode empties the selection.
 * Paging works as in the other adapters: the last bound row calls OnLoadMoreListener while more
 * data is flagged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private ArrayList<FPiutangModel> fPiutangModelList;
    /**
     * Created empty in the constructor and owned by the adapter. Here, only setSelected(false)
     * clears it.
     */
    private ArrayList<FPiutangModel> fPiutangModelSelectedList;
    private boolean isSelect = false;
    /**
     * A value of -1 means there is no first selection, and setSelected(false) puts it back to -1.
     */
    private int firstSelect = -1;
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<ArrayList<FPiutangModel>> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public PrintInvoiceAdapter(BaseActivity baseActivity,
                              ArrayList<FPiutangModel> fPiutangModels) {
        this.baseActivity = baseActivity;
        this.fPiutangModelList = fPiutangModels;
        fPiutangModelSelectedList = new ArrayList<>();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new PaymentListHolder(layoutInflater.inflate(R.layout.new_row_printinvoice, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders are reused, so bindData sets every text, and both the label and the tint in each
        // branch. As a result, no style or value carries over from a previous invoice.
        viewHolder.setIsRecyclable(true);
        // With 15 invoices, binding position 14 triggers onLoadMore while the flag is true and a
        // listener is set.
        if (i >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((PaymentListHolder) viewHolder).bindData(fPiutangModelList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return fPiutangModelList.size();
    }

    /**
     * Turning the mode on keeps any existing selection. Turning it off clears the selected list
     * and resets firstSelect before the full redraw.
     */
    public void setSelected(boolean selected){
        this.isSelect = selected;
        if (!selected){
            fPiutangModelSelectedList.clear();
            firstSelect = -1;
        }
        notifyDataChanged();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ArrayList<FPiutangModel>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class PaymentListHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtInvoiceType;
        private LinearLayout linearInv;
        private SkyTextView txtInvno;
        private SkyTextView txtInvAmount;
        private SkyTextView txtPaidAmount;
        private RelativeLayout relativeBackground;
        private SkyTextView txtPaidAmountView;

        public PaymentListHolder(@NonNull View itemView) {
            super(itemView);
            txtInvoiceType = itemView.findViewById(R.id.txtInvoiceType);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtInvno = itemView.findViewById(R.id.txtInvno);
            txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            txtPaidAmount = itemView.findViewById(R.id.txtPaidAmount);
            relativeBackground = itemView.findViewById(R.id.relativeBackground);
            txtPaidAmountView = itemView.findViewById(R.id.txtPaidAmountView);
        }

        public void bindData(FPiutangModel fPiutangModel, int position){
            new FArDAOImpl(baseActivity).read(fPiutangModel.getINVNO());
            txtInvno.setText(fPiutangModel.getINVNO());
            // Both amounts are doubles formatted through CurrencyHelper.doubleToCurrency.
            txtPaidAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getAMOUNTPAID()));
            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT()));
            txtPaidAmountView.setText(baseActivity.getTranslation(R.string.paid_amount));

            // Only a TF invoice with nothing paid gets the exchange-invoice label and the primary
            // color. A TF invoice with 0 paid takes this branch, while a TF invoice with 1500
            // paid, or an invoice of any other type, gets the crimson invoice label. Because the
            // test is !(paid > 0), a negative paid amount also counts as nothing paid.
            if(fPiutangModel.getINV_TYPE().contentEquals("TF") && !(fPiutangModel.getAMOUNTPAID() > 0)){
                txtInvoiceType.setText(baseActivity.getTranslation(R.string.exchange_invoice).toUpperCase());
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.colorPrimary)));
            }else{
                txtInvoiceType.setText(baseActivity.getTranslation(R.string.invoice).toUpperCase());
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
            }
        }
    }
}
