/*
 * Lists invoices for return verification, grouped by customer number. A customer header is shown
 * where CUSTNO differs from the row above, and a divider line is shown where the next row has the
 * same CUSTNO, so the grouping relies on the list being ordered by customer. Each row shows the
 * invoice number, its type, the amount and a due date whose colour comes from the overdue-day
 * thresholds in App's parameter model. Tapping the row or its checkbox sets FLAG_VERIFIKASI_BACK
 * to "X" or to empty and saves the object straight away through FPiutangDAOImpl. Binding the last
 * row triggers the optional load-more listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnInvoiceCustnoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared list; bindData compares each row with its neighbours in it, so both the order and the
     * contents affect how rows are grouped.
     */
    private List<InvoiceVerificationObject> invoiceVerificationObjects;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; setting it to false stops load-more callbacks when the last row is bound.
     */
    private boolean isMoreDataAvailable = true;

    public ReturnInvoiceCustnoAdapter(Context context,List<InvoiceVerificationObject> invoiceVerificationObjects) {
        this.context = context;
        this.invoiceVerificationObjects = invoiceVerificationObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new InvoiceVerificationHolder(inflater.inflate(R.layout.row_invoiceverificationcustno,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are marked as not recyclable, so each one keeps its own views and listeners.
        holder.setIsRecyclable(false);
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        InvoiceVerificationHolder invoiceVerificationHolder = (InvoiceVerificationHolder)holder;
        invoiceVerificationHolder.bindData(invoiceVerificationObjects.get(position),position);
    }

    @Override
    public int getItemCount() {
        return invoiceVerificationObjects.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder built for one
        // position is never reused for a different position.
        return position;
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    private class InvoiceVerificationHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearHeader,linearInv;
        private SkyTextView txtCustno,txtCustname,txtDueDate,txtInvno,txtInvType,txtInvAmount;
        private View viewHeaderLine,viewDetailLine;
        private CheckBox chkBoxPick;

        public InvoiceVerificationHolder(View itemView) {
            super(itemView);
            chkBoxPick = itemView.findViewById(R.id.chkBoxPick);
            linearHeader = itemView.findViewById(R.id.linearHeader);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtDueDate = itemView.findViewById(R.id.txtDueDate);
            txtInvno = itemView.findViewById(R.id.txtInvno);
            txtInvType = itemView.findViewById(R.id.txtInvType);
            txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            viewDetailLine = itemView.findViewById(R.id.viewDetailLine);
        }

        public void bindData(final InvoiceVerificationObject invoiceVerificationObject,int position) {
            // The layout is set by comparing neighbours. With CUSTNO values A, A, B: position 0
            // shows the divider because the next row is A. Position 1 hides the header because the
            // previous row is A, and hides the divider because the next row is B. Position 2 shows
            // the header because the previous row is A, and hides the divider because it is the
            // last row.
            if (position > 0) {
                //Tengah
                if (invoiceVerificationObject.getCUSTNO().contentEquals(invoiceVerificationObjects.get(position-1).getCUSTNO())) {
                    linearHeader.setVisibility(View.GONE);
                    viewHeaderLine.setVisibility(View.GONE);
                } else {
                    linearHeader.setVisibility(View.VISIBLE);
                    viewHeaderLine.setVisibility(View.VISIBLE);
                }
                //Cari ada sama ga di bawahnya ila ada maka mentok ga ada tampil viewDetailline
                if (position < invoiceVerificationObjects.size() - 1) {
                    if (invoiceVerificationObject.getCUSTNO().contentEquals(invoiceVerificationObjects.get(position+1).getCUSTNO())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    viewDetailLine.setVisibility(View.GONE);
                }
            } else {
                //Ujung atas cek ada sama dibawahnya ga
                if (position < invoiceVerificationObjects.size()- 1) {
                    if (invoiceVerificationObjects.get(position).getCUSTNO().contentEquals(invoiceVerificationObjects.get(position+1).getCUSTNO())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    // Position 0 is also the last row when the list holds one item, and that
                    // single row gets its header and header line.
                    if (invoiceVerificationObjects.size() == 1) {
                        linearHeader.setVisibility(View.VISIBLE);
                        viewHeaderLine.setVisibility(View.VISIBLE);
                        viewDetailLine.setVisibility(View.GONE);
                    } else {
                        linearHeader.setVisibility(View.GONE);
                        viewHeaderLine.setVisibility(View.GONE);
                        viewDetailLine.setVisibility(View.GONE);
                    }
                }
            }
            txtCustno.setText(invoiceVerificationObject.getCUSTNO());
            txtCustname.setText(invoiceVerificationObject.getCUSTNAME());
            txtDueDate.setText(invoiceVerificationObject.getDUEDATE());
            txtInvno.setText(invoiceVerificationObject.getINVNO());
            // Any type other than INV or TF is also shown as Invoice.
            if (invoiceVerificationObject.getINV_TYPE().contentEquals("INV")) {
                txtInvType.setText("Invoice");
            } else if (invoiceVerificationObject.getINV_TYPE().contentEquals("TF")) {
                txtInvType.setText("Exchange Invoice");
            } else {
                txtInvType.setText("Invoice");
            }
            // Day difference between the invoice due date and the parameter model's TRANSDATE,
            // cast to int.
            int overduedays = (int) DateTimeHelper.differenceInDay(invoiceVerificationObject.getDUEDATE(), App.getfParamModel().getTRANSDATE());
            // Thresholds are checked in order: up to OVD is green, up to OVD2 is yellow, and
            // anything larger is red. For example, with OVD 0 and OVD2 7, a difference of 12 days
            // shows red.
            if (overduedays <= App.getfParamModel().getOVD()) {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            } else if (overduedays <= App.getfParamModel().getOVD2()) {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.yellow_800));
            } else if (overduedays <= App.getfParamModel().getOVD3()) {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else if (overduedays > App.getfParamModel().getOVD3()) {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            }
            // Both Y and X show as picked; unpicking always stores an empty flag, so a cleared Y
            // is not restored as Y.
            if (invoiceVerificationObject.getFLAG_VERIFIKASI_BACK().contentEquals("Y") || invoiceVerificationObject.getFLAG_VERIFIKASI_BACK().contentEquals("X")) {
                chkBoxPick.setChecked(true);
            } else {
                chkBoxPick.setChecked(false);
            }
            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(invoiceVerificationObject.getREALINV()));
            // A row tap toggles the pick. The flag is changed on the shared object and saved
            // before the checkbox is updated, and that setChecked call also fires the change
            // listener below, which saves the same flag once more.
            linearInv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkBoxPick.isChecked()) {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                        chkBoxPick.setChecked(false);
                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("X");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                        chkBoxPick.setChecked(true);
                    }
                }
            });
            // A direct checkbox toggle stores X when checked and an empty flag when unchecked,
            // creating a new DAO for each change.
            chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("X");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                    }
                }
            });

        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
