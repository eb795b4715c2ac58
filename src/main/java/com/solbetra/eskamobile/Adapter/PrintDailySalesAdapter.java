/*
 * Shows one day's sales orders as RecyclerView rows with the order number, customer name, subtotal
 * and status. The customer name is not stored in the row object, so each bind reads the customer
 * record by CUSTNO through FCustmstDAOImpl. Paging works as in the other list adapters: binding
 * the last row calls OnLoadMoreListener while more data is flagged. After changing the list it
 * passed in, the caller refreshes the rows with notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CashierPaymentObject;
import com.solbetra.eskamobile.Object.DailySalesListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintDailySalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays true until setMoreDataAvailable(false) is called, so each bind of the last row asks
     * for another page while a listener is set.
     */
    private boolean isMoreDataAvailable = true;
    private List<DailySalesListObject> dailySalesListObjects;
    private Context context;
    private OnItemClickListener<CashierPaymentObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public PrintDailySalesAdapter(Context context,
                                 List<DailySalesListObject> dailySalesListObjects) {
        this.context = context;
        this.dailySalesListObjects = dailySalesListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new DailySalesHolder(layoutInflater.inflate(R.layout.new_row_printdailysales, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool for
        // reuse at other positions.
        viewHolder.setIsRecyclable(false);
        // With 10 orders, binding position 9 triggers onLoadMore.
        if (i >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((DailySalesHolder) viewHolder).bindData(dailySalesListObjects.get(i), i);
    }

    @Override
    public int getItemCount() {
        return dailySalesListObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CashierPaymentObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class DailySalesHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearDailySales;
        private SkyTextView txtOrdeno;
        private SkyTextView txtCustname;
        private SkyTextView txtStatus;
        private SkyTextView txtNilai;

        public DailySalesHolder(@NonNull View itemView) {
            super(itemView);
            linearDailySales = itemView.findViewById(R.id.linearDailySales);
            txtOrdeno = itemView.findViewById(R.id.txtOrdeno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtNilai = itemView.findViewById(R.id.txtNilai);
        }

        public void bindData(DailySalesListObject dailySalesListObject, int position){
            txtOrdeno.setText(dailySalesListObject.getORDERNO());
            // A new DAO is created and the customer table is read on every bind, so scrolling back
            // over a row repeats the lookup.
            txtCustname.setText(new FCustmstDAOImpl(context).read(dailySalesListObject.getCUSTNO()).getCUSTNAME());
            // The double SUBTOTALR is turned into currency text through
            // CurrencyHelper.doubleToCurrency.
            txtNilai.setText(CurrencyHelper.doubleToCurrency(dailySalesListObject.getSUBTOTALR()));
            txtStatus.setText(dailySalesListObject.getSTATUS());
        }
    }
}
