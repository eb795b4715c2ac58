/*
 * Shows top-up sales orders as cards with customer number, customer name, order number and a
 * whole-number amount; the detail button passes that order to the item listener. Paging works
 * through onBindViewHolder: binding the last row calls the load-more listener while more data is
 * flagged available. The caller appends to the same list, calls notifyDataChanged, and calls
 * setMoreDataAvailable(false) once no pages remain.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ToppingUpSalesListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ToppingUpSalesListObject> toppingUpSalesListObject;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<ToppingUpSalesListObject> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public ToppingUpSalesAdapter(Context context, List<ToppingUpSalesListObject> toppingUpSalesListObject) {
        this.context = context;
        this.toppingUpSalesListObject = toppingUpSalesListObject;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, using parent only for
        // layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ToppingUpHolder(inflater.inflate(R.layout.new_row_toppingupsales, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Example: with 20 orders, binding position 19 triggers onLoadMore. The call repeats every
        // time the last row is bound while the flag stays true, so setMoreDataAvailable(false) is
        // what stops it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ToppingUpHolder) holder).bindData(toppingUpSalesListObject.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because its size is read directly.
        return toppingUpSalesListObject.size();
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

    public void setOnItemClickListener(OnItemClickListener<ToppingUpSalesListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class ToppingUpHolder extends RecyclerView.ViewHolder {

        private CardView cardDetailTO;
        private SkyTextView txtCustno, txtCustname, txtOrdername, txtOrderno, txtAmount;
        private SkyButton btnDetail;

        public ToppingUpHolder(View view) {
            super(view);

            cardDetailTO = (CardView) view.findViewById(R.id.cardDetailTO);
            txtCustno = (SkyTextView) view.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) view.findViewById(R.id.txtCustname);
            txtOrdername = (SkyTextView) view.findViewById(R.id.txtOrdername);
            txtOrderno = (SkyTextView) view.findViewById(R.id.txtOrderno);
            txtAmount = (SkyTextView) view.findViewById(R.id.txtAmount);

            btnDetail = (SkyButton) view.findViewById(R.id.btnDetail);
        }

        public void bindData(final ToppingUpSalesListObject toppingUpSalesListObject, final int position) {
            txtCustno.setText(toppingUpSalesListObject.getCUSTNO());
            txtCustname.setText(toppingUpSalesListObject.getCUSTNAME());
            txtOrderno.setText(toppingUpSalesListObject.getORDERNO());

            // The amount is truncated to an int, so 1500.75 is shown as "1500".
            txtAmount.setText(Integer.toString((int) toppingUpSalesListObject.getAMOUNT()));

            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order and position are the ones captured at bind time; the listener must
                    // be set before any detail button is tapped.
                    onItemClickListener.onItemClick(view, toppingUpSalesListObject, position);
                }
            });
        }
    }
}
