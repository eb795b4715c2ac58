/*
 * Lists past payments, one row per payment, showing the method, the amount, a method-specific
 * reference number and label, and the allocated (used) amount. Labels come from the hosting
 * BaseActivity's getTranslation, so the screen text follows that activity's language lookup. Row
 * taps go to the item-click listener, and binding the last row asks the load-more listener for
 * more until setMoreDataAvailable(false) is called. The adapter reads straight from the list
 * passed to its constructor.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.PaymentHistoryObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This activity serves two roles: it is the inflation context and the source of translated
     * label strings in bindData.
     */
    private BaseActivity context;
    private List<PaymentHistoryObject> paymentHistoryObjects;
    /**
     * This listener must be set before a row is tapped, because the click handler calls it
     * directly.
     */
    private OnItemClickListener<PaymentHistoryObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    public PaymentHistoryListAdapter(BaseActivity context, List<PaymentHistoryObject> paymentHistoryObjects) {
        this.context = context;
        this.paymentHistoryObjects = paymentHistoryObjects;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new MarketShareListHolder(inflater.inflate(R.layout.row_paymenthistorylist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The check fires on every bind of the last position while the flag is true. For example,
        // with 10 payments it fires at position 9.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // This cast always holds, because onCreateViewHolder only ever creates this holder type.
        MarketShareListHolder holders = (MarketShareListHolder) holder;
        holders.bindData(paymentHistoryObjects.get(position), position);

    }

    @Override
    public int getItemCount() {
        return paymentHistoryObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<PaymentHistoryObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class MarketShareListHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearPayment;
        private SkyTextView txtPaymentMethod, txtRp, txtPaymentNumber, txtAllocation, txtLabelPaymentNumber, txtTitleAllocation;

        public MarketShareListHolder(View view) {
            super(view);
            linearPayment = view.findViewById(R.id.linearPayment);
            txtPaymentMethod = view.findViewById(R.id.txtPaymentMethod);
            txtRp = view.findViewById(R.id.txtRp);
            txtPaymentNumber = view.findViewById(R.id.txtPaymentNumber);
            txtAllocation = view.findViewById(R.id.txtAllocation);
            txtLabelPaymentNumber = view.findViewById(R.id.txtLabelPaymentNumber);
            txtTitleAllocation = view.findViewById(R.id.txtTitleAllocation);
        }

        /**
         * Picks the number label and the sign of the amount from the payment method string. The
         * comparisons are exact and case-sensitive.
         */
        public void bindData(final PaymentHistoryObject paymentHistoryObject, final int position) {
            // The allocation title is set again on every bind, so it picks up the current
            // translation.
            txtTitleAllocation.setText(context.getTranslation(R.string.allocation));
            txtPaymentMethod.setText(paymentHistoryObject.getPAYMENTMETHOD());

            // CNDN rows show the amount with its sign flipped. For example, an AMOUNT of 250000 is
            // formatted as -250000, and -250000 becomes 250000.
            if (paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CNDN")) {
                txtPaymentNumber.setText(paymentHistoryObject.getPAYMENTNUMBER());
                txtLabelPaymentNumber.setText(context.getTranslation(R.string.cndn_caps));
                txtRp.setText(CurrencyHelper.doubleToCurrency(paymentHistoryObject.getAMOUNT()*-1));
            } else {
                // CASH has no reference number, so the number text is cleared. The label is left
                // as the layout defines it.
                if (paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CASH")) {
                    txtPaymentNumber.setText("");
                } else if (paymentHistoryObject.getPAYMENTMETHOD().contentEquals("CHEQUE")) {
                    txtPaymentNumber.setText(paymentHistoryObject.getPAYMENTNUMBER());
                    txtLabelPaymentNumber.setText(context.getTranslation(R.string.cheque_number));
                } else if (paymentHistoryObject.getPAYMENTMETHOD().contentEquals("GIRO")) {
                    txtPaymentNumber.setText(paymentHistoryObject.getPAYMENTNUMBER());
                    txtLabelPaymentNumber.setText(context.getTranslation(R.string.giro_number));
                } else if (paymentHistoryObject.getPAYMENTMETHOD().contentEquals("TRANSFER")) {
                    txtPaymentNumber.setText(paymentHistoryObject.getPAYMENTNUMBER());
                    txtLabelPaymentNumber.setText(context.getTranslation(R.string.transfer_number));
                }

                // Every method other than CNDN shows the amount as stored, without negation.
                txtRp.setText(CurrencyHelper.doubleToCurrency(paymentHistoryObject.getAMOUNT()));
            }

            // The allocated amount comes from USEDAMOUNT and is formatted the same way for all
            // methods.
            txtAllocation.setText(CurrencyHelper.doubleToCurrency(paymentHistoryObject.getUSEDAMOUNT()));

            linearPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reports the model and the position captured at bind time.
                    onItemClickListener.onItemClick(view, paymentHistoryObject, position);
                }
            });
        }
    }
}
