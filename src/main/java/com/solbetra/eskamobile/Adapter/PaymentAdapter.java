/*
 * Shows a scrollable list of receivable rows and lets the user pick rows for a payment. Each row
 * carries an invoice number, due date, amounts and a status badge. A long press puts the adapter
 * into selection mode. After that, taps toggle rows in a local selected list and the listener
 * receives that list; outside selection mode, taps hand over the full list instead. Each bind
 * queries several DAOs to decide which status, reason and checkbox views appear. Rows of type TF
 * are also checked against, and added to, the shared list returned by App.getfPiutangModels().
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private ArrayList<FPiutangModel> fPiutangModelList;
    /**
     * Rows picked in selection mode, in the order they were picked. This list goes to the click
     * listener while isSelect is true and is emptied only by setSelected(false).
     */
    private ArrayList<FPiutangModel> fPiutangModelSelectedList;
    /**
     * Selection-mode flag, switched on by a long press or setSelected(true); bindData reads it to
     * decide checkbox, overlay and click behaviour.
     */
    private boolean isSelect = false;
    /**
     * Adapter position of the row that started selection mode, or -1 when there is none; only
     * setSelected(false) resets it.
     */
    private int firstSelect = -1;

    /**
     * Lets onBindViewHolder ask for more rows; the caller sets it to false when the source has
     * nothing left.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<ArrayList<FPiutangModel>> onItemClickListener;

    public PaymentAdapter(BaseActivity context, ArrayList<FPiutangModel> fPiutangModelList) {
        this.context = context;
        this.fPiutangModelList = fPiutangModelList;
        fPiutangModelSelectedList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PaymentAdapter.PaymentListHolder(inflater.inflate(R.layout.new_row_payment,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Binding the last row asks the listener for more data. With 20 rows, binding position 19
        // fires onLoadMore, and it fires again each time that row is rebound until
        // setMoreDataAvailable(false) is called.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((PaymentAdapter.PaymentListHolder)holder).bindData(fPiutangModelList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return fPiutangModelList.size();
    }

    /**
     * Turning selection off also drops every picked row and the first-pick position, while turning
     * it on keeps any earlier picks; both cases redraw all rows.
     */
    public void setSelected(boolean select) {
        isSelect = select;
        if (!select) {
            fPiutangModelSelectedList.clear();
            firstSelect = -1;
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private void onSetSelected(FPiutangModel fPiutangModel) {
        // Duplicate picks are ignored; contains matches through the model's equals.
        if (!fPiutangModelSelectedList.contains(fPiutangModel)) {
            fPiutangModelSelectedList.add(fPiutangModel);
        }
    }

    private void onRemoveSelected(FPiutangModel fPiutangModel) {
        if (fPiutangModelSelectedList.contains(fPiutangModel)) {
            fPiutangModelSelectedList.remove(fPiutangModel);
        }
    }

    public int getSelectedCount() {
        return fPiutangModelSelectedList.size();
    }

    /**
     * Matches by invoice number text against the app-wide list, so a different object for the same
     * invoice still counts as selected.
     */
    private boolean checkSelected(FPiutangModel fPiutangModel) {
        for (FPiutangModel item : App.getfPiutangModels()) {
            if (fPiutangModel.getINVNO().contentEquals(item.getINVNO())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only hands a recycled holder
        // back to the same position rather than sharing holders between rows.
        return position;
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

    /**
     * Holds the views of one receivable row and refills them from the model on each call to
     * bindData.
     */
    private class PaymentListHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtInvno, txtDueDate, txtInvAmount, txtRealInv, txtPaidToday, txtPaidStatus, txtExchangeInv, txtInvoiceType;
        private SkyTextView txtPaidOff, txtTitleDueDate, txtTitleInvAmount, txtTitleRealInv, txtTitlePaidToday, txtTitlePaidOff;
        private RelativeLayout relativeBackground, relativeInvoice, relativeExchangeInv;
        private View viewSelect;
        private CheckBox chkSelect;
        private LinearLayout linearInv;

        public PaymentListHolder(View itemView) {
            super(itemView);

            txtInvoiceType = itemView.findViewById(R.id.txtInvoiceType);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtInvno = itemView.findViewById(R.id.txtInvno);
            txtDueDate = itemView.findViewById(R.id.txtDueDate);
            txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            txtPaidOff = itemView.findViewById(R.id.txtPaidOff);
            txtRealInv = itemView.findViewById(R.id.txtRealInv);
            txtPaidToday = itemView.findViewById(R.id.txtPaidToday);
            txtPaidStatus = itemView.findViewById(R.id.txtPaidStatus);
            relativeBackground = itemView.findViewById(R.id.relativeBackground);
            relativeExchangeInv = itemView.findViewById(R.id.relativeExchangeInv);
            relativeInvoice = itemView.findViewById(R.id.relativeInvoice);
            viewSelect = itemView.findViewById(R.id.viewSelect);
            chkSelect = itemView.findViewById(R.id.chkSelect);
            txtExchangeInv = itemView.findViewById(R.id.txtExchangeInv);
            txtTitleDueDate = itemView.findViewById(R.id.txtTitleDueDate);
            txtTitleInvAmount = itemView.findViewById(R.id.txtTitleInvAmount);
            txtTitleRealInv = itemView.findViewById(R.id.txtTitleRealInv);
            txtTitlePaidToday = itemView.findViewById(R.id.txtTitlePaidToday);
            txtTitlePaidOff = itemView.findViewById(R.id.txtTitlePaidOff);
        }

        /**
         * Every call rereads the AR, reason and config tables for this invoice, so what a row
         * shows follows the stored records at bind time.
         */
        public void bindData(FPiutangModel fPiutangModel, int position) {

            txtExchangeInv.setText(context.getTranslation(R.string.reason));
            txtTitleDueDate.setText(context.getTranslation(R.string.due_date_equals));
            txtTitleInvAmount.setText(context.getTranslation(R.string.invoice_amount));
            txtTitlePaidOff.setText(context.getTranslation(R.string.paid_off));
            txtTitleRealInv.setText(context.getTranslation(R.string.outstanding));
            txtTitlePaidToday.setText(context.getTranslation(R.string.paid_today));

            // Kept for the paid-today text below, where a non-empty NO_TF replaces the amount.
            FArModel fArModel = new FArDAOImpl(context).read(fPiutangModel.getINVNO());

            txtInvno.setText(fPiutangModel.getINVNO());
            txtDueDate.setText(fPiutangModel.getDUEDATE());

            // In selection mode only TF rows get a checkbox. The row at firstSelect is checked
            // and, if its invoice number is not already there, added to the app-wide list; other
            // TF rows are checked only when that list already holds their invoice number.
            if (isSelect) {
                chkSelect.setVisibility(View.VISIBLE);

                if (fPiutangModel.getINV_TYPE().contentEquals("TF")) {
                    if (firstSelect == position) {
                        chkSelect.setChecked(true);

                        if (!checkSelected(fPiutangModel)) {
                            App.getfPiutangModels().add(fPiutangModel);
                        }
                    } else {
                        if (checkSelected(fPiutangModel)) {
                            chkSelect.setChecked(true);
                        }
                    }
                } else {
                    // Non-TF rows keep their space in the layout but cannot be ticked.
                    chkSelect.setEnabled(false);
                    chkSelect.setVisibility(View.INVISIBLE);
                }
            } else {
                // Outside selection mode the checkbox takes no space and is unticked so a reused
                // holder does not show a stale tick.
                chkSelect.setVisibility(View.GONE);
                chkSelect.setChecked(false);
            }

            // With an AR record, the reason block is hidden and the badge shows paid for an INV
            // row with a positive paid amount, exchanged when the record's NO_TF is non-empty, and
            // nothing otherwise. Without one, only the reason block may show, when a reason exists
            // for this customer and invoice.
            if (new FArDAOImpl(context).isExist(fPiutangModel.getINVNO())) {
                relativeExchangeInv.setVisibility(View.GONE);

                if (fPiutangModel.getINV_TYPE().contentEquals("INV") && fPiutangModel.getAMOUNTPAID() > 0) {
                    txtPaidStatus.setText(context.getTranslation(R.string.paid));
                    relativeInvoice.setVisibility(View.VISIBLE);
                } else {
                    if (!new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getNO_TF().contentEquals("")) {
                        txtPaidStatus.setText(context.getTranslation(R.string.exchanged));
                        relativeInvoice.setVisibility(View.VISIBLE);
                    } else {
                        relativeInvoice.setVisibility(View.GONE);
                    }
                }

            } else {
                if(new FArReasonDAOImpl(context).isExist(fPiutangModel.getCUSTNO(),fPiutangModel.getINVNO())){
                    relativeExchangeInv.setVisibility(View.VISIBLE);
                    relativeInvoice.setVisibility(View.GONE);
                }else{
                    relativeExchangeInv.setVisibility(View.GONE);
                    relativeInvoice.setVisibility(View.GONE);
                }
            }

            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT()));
            txtRealInv.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getREALINV()));
            // Paid-off is the invoiced amount minus what is still outstanding; an invoice of
            // 1,000,000 with 250,000 outstanding shows 750,000.
            txtPaidOff.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT() - fPiutangModel.getREALINV()));

            if (!fArModel.getNO_TF().contentEquals("")) {
                txtPaidToday.setText(context.getTranslation(R.string.exchanged_byinvoice));
            } else {
                txtPaidToday.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getAMOUNTPAID()));
            }

            // The overlay marks rows in the local selected list and is hidden on all rows while
            // selection mode is off.
            if (!isSelect) {
                viewSelect.setVisibility(View.GONE);
            } else {
                if (fPiutangModelSelectedList.contains(fPiutangModel)) {
                    viewSelect.setVisibility(View.VISIBLE);
                } else {
                    viewSelect.setVisibility(View.GONE);
                }
            }

            // Only an unpaid TF row gets the exchange-invoice label and primary tint; a TF row
            // with any amount paid is shown like an ordinary invoice, in crimson.
            if (fPiutangModel.getINV_TYPE().contentEquals("TF") && !(fPiutangModel.getAMOUNTPAID() > 0)) {
                txtInvoiceType.setText(context.getTranslation(R.string.exchange_invoice_caps));
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                txtInvoiceType.setText(R.string.invoice_caps);
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
            }

            // The long press is wired only when the config does not put payment first.
            if (!new MobileConfigDAOImpl(context).isPaymentFirst()) {
                linearInv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Selection is blocked when the current customer's route entry has visit
                        // status S, and also when collection is view-only. The press is consumed
                        // in every case, so no click follows it.
                        if (!new FRuteDAOImpl(context).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S")) {

                            if (new MobileConfigDAOImpl(context).isCollViewOnly()) {
                                return true;
                            }

                            // Sets the flag without redrawing, so other rows show their checkboxes
                            // only after the next full rebind, such as a call to
                            // notifyDataChanged.
                            isSelect = true;
                            // Only the first long press since the last reset records its position.
                            if (firstSelect == -1) {
                                firstSelect = position;
                            }
                            viewSelect.setVisibility(View.VISIBLE);
                            onSetSelected(fPiutangModel);
                            // The listener is called without a null check, so
                            // setOnItemClickListener must be called before rows can be pressed.
                            onItemClickListener.onItemClick(view, fPiutangModelSelectedList, position);
                        }

                        return true;
                    }
                });
            }

            linearInv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In selection mode the overlay's visibility is the row's picked state. A tap
                    // flips both the overlay and the row's membership in the selected list before
                    // reporting the whole selection.
                    if (isSelect) {
                        if (viewSelect.getVisibility() == View.VISIBLE) {
                            viewSelect.setVisibility(View.GONE);
                            onRemoveSelected(fPiutangModel);
                        } else {
                            viewSelect.setVisibility(View.VISIBLE);
                            onSetSelected(fPiutangModel);
                        }

                        onItemClickListener.onItemClick(view, fPiutangModelSelectedList, position);
                    } else {
                        // Outside selection mode the listener gets the full row list and the
                        // tapped position, which is the position captured when this row was bound.
                        onItemClickListener.onItemClick(view, fPiutangModelList, position);

                    }
                }
            });
        }
    }
}
