/*
 * Shows one customer's receivable invoices as cards in a RecyclerView, each with number, type
 * badge, dates, amounts and a due-date notice. onBindViewHolder delegates to
 * ARCustomerHolder.bindData and, on binding the last position, asks the load-more listener for
 * another page while the more-data flag is still true. The due-date notice compares each invoice's
 * due date with the transaction date from App.getfParamModel. The caller owns the shared list,
 * calls notifyDataChanged after changing it, and receives card clicks with the invoice model and
 * its position.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private BaseActivity context;
    private OnItemClickListener<FPiutangModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Same list instance the caller passed in; changes to it are shown only after
     * notifyDataChanged.
     */
    private List<FPiutangModel> fPiutangModels;
    private boolean isMoreDataAvailable = true;

    public ARCustomerAdapter(BaseActivity context, List<FPiutangModel> fPiutangModels) {
        this.context = context;
        this.fPiutangModels = fPiutangModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ARCustomerHolder(inflater.inflate(R.layout.new_row_arcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
        // Unlike the other row adapters, holders here are reused across rows, so bindData must set
        // every view state it changes, both visibility and text.
        holder.setIsRecyclable(true);

        // With 10 invoices, binding position 9 requests the next page; once
        // setMoreDataAvailable(false) is called, it stops asking.
        if (holderPosition >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ARCustomerHolder)holder).bindData(fPiutangModels.get(holderPosition), holderPosition);
    }

    @Override
    public int getItemCount() {
        return fPiutangModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FPiutangModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ARCustomerHolder extends RecyclerView.ViewHolder {
        private CardView cdDetail;
        private RelativeLayout rytType;
        private RelativeLayout rytRemaining;
        private SkyTextView txtInvno;
        private SkyTextView txtType;
        private SkyTextView txtInvDate;
        private SkyTextView txtDueDate;
        private SkyTextView txtRemaining;
        private SkyTextView txtInvAmount;
        private SkyTextView txtPaidOffToday;
        private SkyTextView txtPaidOff;
        private SkyTextView txtTitleInvDate;
        private SkyTextView txtTitleDueDate;
        private SkyTextView txtTitlePaidOff;
        private SkyTextView txtTitlePaidOffToday;
        private SkyTextView txtDetail;
        private SkyTextView txtTitleInvAmount;

        public ARCustomerHolder(View view) {
            super(view);
            cdDetail = view.findViewById(R.id.cardDetail);
            rytType = view.findViewById(R.id.relativeType);
            rytRemaining = view.findViewById(R.id.relativeRemaining);
            txtInvno = view.findViewById(R.id.txtInvno);
            txtType = view.findViewById(R.id.txtType);
            txtInvDate = view.findViewById(R.id.txtInvDate);
            txtDueDate = view.findViewById(R.id.txtDueDate);
            txtRemaining = view.findViewById(R.id.txtRemaining);
            txtInvAmount = view.findViewById(R.id.txtInvAmount);
            txtPaidOffToday = view.findViewById(R.id.txtPaidOffToday);
            txtPaidOff = view.findViewById(R.id.txtPaidOff);
            txtTitleInvDate = view.findViewById(R.id.txtTitleInvDate);
            txtTitleDueDate = view.findViewById(R.id.txtTitleDueDate);
            txtTitlePaidOff = view.findViewById(R.id.txtTitlePaidOff);
            txtTitlePaidOffToday = view.findViewById(R.id.txtTitlePaidOffToday);
            txtDetail = view.findViewById(R.id.txtDetail);
            txtTitleInvAmount = view.findViewById(R.id.txtTitleInvAmount);
        }

        public void bindData(final FPiutangModel fPiutangModel, final int holderPosition){
            txtTitleInvDate.setText(context.getTranslation(R.string.invoice_date));
            txtTitleDueDate.setText(context.getTranslation(R.string.due_date));
            txtTitlePaidOff.setText(context.getTranslation(R.string.paid_off));
            txtTitlePaidOffToday.setText(context.getTranslation(R.string.paid_off_today));
            txtDetail.setText(context.getTranslation(R.string.detail));
            txtTitleInvAmount.setText(context.getTranslation(R.string.invoice_amount));
            txtInvno.setText(fPiutangModel.getINVNO());
            // An INV_TYPE of exactly "INV" gets the gold badge and the invoice label; any other
            // value, including an empty one, gets the green badge and the exchange-invoice label.
            if (fPiutangModel.getINV_TYPE().contentEquals("INV")) {
                rytType.setBackground(context.getDrawable(R.drawable.shape_capsule_gold));
                txtType.setText(context.getTranslation(R.string.invoice));
            }
            else {
                rytType.setBackground(context.getDrawable(R.drawable.shape_capsule_green300));
                txtType.setText(context.getTranslation(R.string.exchange_invoice));
            }
            // Only the text before the first space is formatted, so a value that holds a date, a
            // space and a time keeps just its date part.
            txtInvDate.setText(DateTimeHelper.dateFormat(fPiutangModel.getINVDATE().split(" ")[0], DateFormatEnum.DDMMMMYYYY));
            txtDueDate.setText(DateTimeHelper.dateFormat(fPiutangModel.getDUEDATE().split(" ")[0], DateFormatEnum.DDMMMMYYYY));
            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT()));
            // The day difference between the due date and the transaction date is cast to int, and
            // its sign chooses the notice below.
            int duration = (int)DateTimeHelper.differenceInDay(fPiutangModel.getDUEDATE().split(" ")[0], App.getfParamModel().getTRANSDATE());
            // recycled holders may still have it hidden from an overdue row
            rytRemaining.setVisibility(View.VISIBLE);
            // A positive count is inserted into the ar_information_duedate text, so a duration of
            // 3 shows that text with "3".
            if (duration > 0) {
                txtRemaining.setText(context.getTranslation(R.string.ar_information_duedate, Integer.toString(duration)));
            }
            else if (duration == 0) {
                txtRemaining.setText(context.getTranslation(R.string.today));
            }
            else {
                // INVISIBLE rather than GONE keeps the space for the notice, so the card layout
                // stays the same height for every invoice.
                rytRemaining.setVisibility(View.INVISIBLE);
            }
            txtPaidOffToday.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getAMOUNTPAID()));
            // Computed as invoice amount minus REALINV minus amount paid: 1000 - 300 - 200 shows
            // 500.
            txtPaidOff.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT() - fPiutangModel.getREALINV() - fPiutangModel.getAMOUNTPAID()));

            // Set again on each bind so a reused card reports the invoice and position it now
            // shows, not an earlier one.
            cdDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cdDetail, fPiutangModel, holderPosition);
                }
            });
        }
    }
}
