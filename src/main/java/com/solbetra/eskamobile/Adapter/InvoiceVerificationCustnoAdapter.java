/*
 * Lists invoices grouped by customer, with a checkbox on each row marking whether the invoice is
 * picked for verification. Each row compares its customer number with its neighbours' customer
 * numbers. A customer header shows only where a new customer starts, and a divider shows only
 * between rows of the same customer. Tapping a row or toggling its box writes the new verification
 * flag through FPiutangDAOImpl unless its verify-and-unverify check reports true, then tells the
 * activity through the click and checked-change listeners. The last bound row asks for more data
 * while the more-data flag is true.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class InvoiceVerificationCustnoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the tapped view, the row's checkbox and the row's position after each row tap.
     */
    private OnItemClickListener<CheckBox> onItemClickListener;
    /**
     * Called with the new checked state whenever the box changes and the DAO check reports false;
     * it must be set before then.
     */
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    private BaseActivity baseActivity;
    /**
     * Header and divider logic compares only adjacent rows, so rows of one customer are grouped
     * only when they sit next to each other in this list.
     */
    private List<InvoiceVerificationObject> invoiceVerificationObjects;

    public InvoiceVerificationCustnoAdapter(BaseActivity baseActivity, List<InvoiceVerificationObject> invoiceVerificationObjects) {
        super();
        this.baseActivity = baseActivity;
        this.invoiceVerificationObjects = invoiceVerificationObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.baseActivity);
        return new InvoiceVerificationHolder(layoutInflater.inflate(R.layout.row_invoiceverificationcustno, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With getItemViewType returning the position, every row keeps its own holder, so the
        // listeners set in bindData stay tied to that row's object.
        holder.setIsRecyclable(false);

        // Binding the final position calls onLoadMore while the flag is true and a listener is
        // set. It repeats on each bind of that row until the flag is false or the list grows.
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

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps the pool from reusing a holder across rows.
        return position;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnItemClickListener<CheckBox> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class InvoiceVerificationHolder extends RecyclerView.ViewHolder {
        private CheckBox chkBoxPick;
        private LinearLayout linearHeader, linearInv;
        private SkyTextView txtCustno, txtCustname, txtDueDate, txtInvno, txtInvType, txtInvAmount;
        private View viewHeaderLine, viewDetailLine;
        private SkyTextView txtTitleDueDate, txtType, txtInvoiceAmount;

        public InvoiceVerificationHolder(View itemView) {
            super(itemView);
            this.chkBoxPick = itemView.findViewById(R.id.chkBoxPick);
            this.linearHeader = itemView.findViewById(R.id.linearHeader);
            this.linearInv = itemView.findViewById(R.id.linearInv);
            this.txtCustno = itemView.findViewById(R.id.txtCustno);
            this.txtCustname = itemView.findViewById(R.id.txtCustname);
            this.txtDueDate = itemView.findViewById(R.id.txtDueDate);
            this.txtInvno = itemView.findViewById(R.id.txtInvno);
            this.txtInvType = itemView.findViewById(R.id.txtInvType);
            this.txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            this.viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            this.viewDetailLine = itemView.findViewById(R.id.viewDetailLine);
            this.txtTitleDueDate = itemView.findViewById(R.id.txtTitleDueDate);
            this.txtType = itemView.findViewById(R.id.txtType);
            this.txtInvoiceAmount = itemView.findViewById(R.id.txtInvoiceAmount);
        }

        @SuppressLint("ResourceAsColor")
        public void bindData(InvoiceVerificationObject invoiceVerificationObject, int position) {
            // Column titles come from baseActivity.getTranslation and are set again on each bind.
            this.txtTitleDueDate.setText(baseActivity.getTranslation(R.string.due_date));
            this.txtType.setText(baseActivity.getTranslation(R.string.type));
            this.txtInvoiceAmount.setText(baseActivity.getTranslation(R.string.invoice_amount));

            // Example with customers [A, A, B]: position 1 hides the header because it matches
            // position 0, and hides the divider because the next row is B. Position 2 shows the
            // header and hides the divider as the last row.
            if (position > 0) {
                if (invoiceVerificationObject.getCUSTNO().contentEquals(invoiceVerificationObjects.get(position - 1).getCUSTNO())) {
                    this.linearHeader.setVisibility(View.GONE);
                    this.viewHeaderLine.setVisibility(View.GONE);
                } else {
                    this.linearHeader.setVisibility(View.VISIBLE);
                    this.viewHeaderLine.setVisibility(View.VISIBLE);
                }

                // The divider is shown only when the next row belongs to the same customer; the
                // last row never has one.
                if (position < invoiceVerificationObjects.size() - 1) {
                    if (invoiceVerificationObject.getCUSTNO().contentEquals(invoiceVerificationObjects.get(position + 1).getCUSTNO())) {
                        this.viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        this.viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    this.viewDetailLine.setVisibility(View.GONE);
                }
            } else {
                // At position 0 with a following row, only the divider is set, and the header
                // keeps the visibility the layout inflates it with. For [A, A, B] the divider
                // shows because position 1 is also A.
                if (position < invoiceVerificationObjects.size() - 1) {
                    if (invoiceVerificationObjects.get(position).getCUSTNO().contentEquals(invoiceVerificationObjects.get(position + 1).getCUSTNO())) {
                        this.viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        this.viewDetailLine.setVisibility(View.GONE);
                    }
                } else if (invoiceVerificationObjects.size() == 1) {
                    // A single-row list shows its header and no divider.
                    this.linearHeader.setVisibility(View.VISIBLE);
                    this.viewHeaderLine.setVisibility(View.VISIBLE);
                    this.viewDetailLine.setVisibility(View.GONE);
                } else {
                    this.linearHeader.setVisibility(View.GONE);
                    this.viewHeaderLine.setVisibility(View.GONE);
                    this.viewDetailLine.setVisibility(View.GONE);
                }
            }

            this.txtCustno.setText(invoiceVerificationObject.getCUSTNO());
            this.txtCustname.setText(invoiceVerificationObject.getCUSTNAME());
            this.txtDueDate.setText(invoiceVerificationObject.getDUEDATE());
            this.txtInvno.setText(invoiceVerificationObject.getINVNO());

            // "INV" and unknown codes both get the invoice label; only "TF" gets the exchange
            // invoice label.
            if (invoiceVerificationObject.getINV_TYPE().contentEquals("INV")) {
                this.txtInvType.setText(baseActivity.getTranslation(R.string.invoice));
            } else if (invoiceVerificationObject.getINV_TYPE().contentEquals("TF")) {
                this.txtInvType.setText(baseActivity.getTranslation(R.string.exchange_invoice));
            } else {
                this.txtInvType.setText(baseActivity.getTranslation(R.string.invoice));
            }

            String sdue_date = invoiceVerificationObject.getDUEDATE();
            String sdate = App.getfParamModel().getTRANSDATE();

            // The due-date colour uses the same thresholds as the plain invoice list: green at or
            // below getOVD(), yellow at or below getOVD2(), and red for anything higher.
            int age = (int) DateTimeHelper.differenceInDay(sdue_date, sdate);
            if (age <= App.getfParamModel().getOVD()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            } else if (age <= App.getfParamModel().getOVD2()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.yellow_800));
            } else if (age <= App.getfParamModel().getOVD3()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else if (age > App.getfParamModel().getOVD3()) {
                this.txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else {
                this.txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            }

            // Both "Y" and "X" show as checked, while taps here only ever store "X" or an empty
            // string.
            if (invoiceVerificationObject.getFLAG_VERIFIKASI().contentEquals("Y") || invoiceVerificationObject.getFLAG_VERIFIKASI().contentEquals("X")) {
                this.chkBoxPick.setChecked(true);
            } else {
                this.chkBoxPick.setChecked(false);
            }

            this.txtInvAmount.setText(CurrencyHelper.doubleToCurrency(invoiceVerificationObject.getREALINV()));

            // Stores the new flag first unless the verify-and-unverify check reports true, then
            // flips the box. The flip fires the checked-change listener below, which may store
            // the same flag again. onItemClickListener must be set before any row is tapped.
            this.linearInv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check runs again on each tap, so it reflects the stored data at that
                    // moment. When it is true, the flag and database stay as they were and only
                    // the box is flipped.
                    boolean isExistVerifyAndUnverify = new FPiutangDAOImpl(baseActivity).isExistVerifyAndUnverify();
                    if (chkBoxPick.isChecked()) {
                        if (!isExistVerifyAndUnverify) {
                            invoiceVerificationObject.setFLAG_VERIFIKASI("");
                            new FPiutangDAOImpl(baseActivity).update(invoiceVerificationObject);
                        }
                        chkBoxPick.setChecked(false);
                    } else {
                        if (!isExistVerifyAndUnverify) {
                            invoiceVerificationObject.setFLAG_VERIFIKASI("X");
                            new FPiutangDAOImpl(baseActivity).update(invoiceVerificationObject);
                        }
                        chkBoxPick.setChecked(true);
                    }
                    // The position passed is the one captured when this row was bound.
                    onItemClickListener.onItemClick(view, chkBoxPick, position);
                }
            });

            // Attached after the box's state is set above, so the setChecked call in this bind
            // does not run this handler. Later setChecked calls do, including the one in the row
            // tap.
            this.chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When the check reports true, the change writes nothing and the
                    // checked-change listener is not called.
                    boolean isExistVerifyAndUnverify = new FPiutangDAOImpl(baseActivity).isExistVerifyAndUnverify();
                    if (!isExistVerifyAndUnverify) {
                        // Checking stores "X" and unchecking stores an empty string, and each
                        // change writes the whole object through a new FPiutangDAOImpl.
                        if (isChecked) {
                            invoiceVerificationObject.setFLAG_VERIFIKASI("X");
                            new FPiutangDAOImpl(baseActivity).update(invoiceVerificationObject);
                        } else {
                            invoiceVerificationObject.setFLAG_VERIFIKASI("");
                            new FPiutangDAOImpl(baseActivity).update(invoiceVerificationObject);
                        }
                        onCheckedChangeListener.onCheckedChanged(isChecked);
                    }
                }
            });
        }
    }
}
