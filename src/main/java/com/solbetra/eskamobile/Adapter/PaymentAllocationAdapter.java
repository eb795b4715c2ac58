/*
 * Shows a customer's invoices as rows in which the user spreads one payment, of a given type and
 * amount, over those invoices. Binding a row reads its status from the receivable and reason
 * tables and restores any amount already stored for this payment. It then attaches a text watcher,
 * so every edit to the allocation field is written straight to storage through onSaveAllocation.
 * The checkbox only fills that field, with the invoice's outstanding amount, the payment's
 * unallocated remainder, or zero, and the new text takes the same save path. Stored rows are keyed
 * by the payment number, the current customer held by App, and the invoice number.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.util.Log;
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
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentAllocationActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import me.pete.ocarinalibrary.listener.OnTextWatcherListener;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The adapter builds one row holder per invoice. Its save logic depends on the payment type,
 * payment number and payment total fixed at construction.
 */
public class PaymentAllocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the translated labels and colours, and is the context every DAO is built with.
     */
    private BaseActivity context;
    /**
     * The caller's own list is kept, not a copy, so getItemCount and binding always read the
     * caller's current contents.
     */
    private ArrayList<FPiutangModel> fPiutangModelList;
    private ArrayList<FPiutangModel> fPiutangModelSelectedList;
    /**
     * The selection state and the two fields below are reset together by setSelected(false).
     */
    private boolean isSelect = false;
    private int firstSelect = -1;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first bind of the last row asks for more data as soon as a load-more
     * listener is set.
     */
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<ArrayList<FPiutangModel>> onItemClickListener;

    private PaymentTypeEnum paymentTypeEnum;
    /**
     * nominal is the full amount of the payment being distributed. getResidual subtracts from it
     * what is already allocated.
     */
    private double nominal,allocation;
    /**
     * Payment number that keys the cheque, giro, transfer and CNDN rows and the remainder query
     * for this payment.
     */
    private String payno;
    /**
     * Holds the same object as context, kept as a plain Context for the instanceof check that
     * follows a save.
     */
    private Context mContext;

    /**
     * Allocation starts at zero and the selected list starts empty. Nothing is read from storage
     * until rows are bound.
     */
    public PaymentAllocationAdapter(BaseActivity context, ArrayList<FPiutangModel> fPiutangModelList, PaymentTypeEnum paymentTypeEnum, double nominal, String payno) {
        this.context = context;
        this.fPiutangModelList = fPiutangModelList;
        this.paymentTypeEnum = paymentTypeEnum;
        this.nominal = nominal;
        this.payno = payno;
        this.mContext = context;
        allocation = 0;
        fPiutangModelSelectedList = new ArrayList<>();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PaymentListHolder(inflater.inflate(R.layout.new_row_paymentallocation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The load-more callback fires while the last row is being bound, before its data is
        // shown, and then on every later bind of that row while more data is flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();
        ((PaymentListHolder) holder).bindData(fPiutangModelList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return fPiutangModelList.size();
    }

    /**
     * Each position is its own view type, so a holder is only ever reused for the same row, and
     * its watcher and checkbox listener always belong to that row's invoice.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Turning selection off clears the selected list and the first-selected index. Either way
     * every row is redrawn.
     */
    public void setSelected(boolean selected) {
        isSelect = selected;

        if (!isSelect) {
            fPiutangModelSelectedList.clear();
            firstSelect = -1;
        }

        notifyDataChanged();
    }

    /**
     * Rebinds all rows, which also re-reads each stored allocation from the database.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(
            OnItemClickListener<ArrayList<FPiutangModel>> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class PaymentListHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtInvoiceType, txtInvno, txtInvAmount, txtRealInv, txtPaidStatus, txtExchangeInv, txtTitleInvAmount, txtOutstanding, txtAllocation;
        private RelativeLayout relativeBackground, relativeExchangeInv, relativeInvoice;
        private LinearLayout linearInv;
        private TextInputEditText edAllocation;
        private View viewSelect;
        private CheckBox chkSelect;
        /**
         * Kept between binds so the previous watcher can be detached before the field is refilled.
         */
        private TextWatcher allocationWatcher;

        public PaymentListHolder(@NonNull View itemView) {
            super(itemView);

            txtInvoiceType = itemView.findViewById(R.id.txtInvoiceType);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtInvno = itemView.findViewById(R.id.txtInvno);
            txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            txtRealInv = itemView.findViewById(R.id.txtRealInv);
            txtPaidStatus = itemView.findViewById(R.id.txtPaidStatus);
            relativeBackground = itemView.findViewById(R.id.relativeBackground);
            relativeExchangeInv = itemView.findViewById(R.id.relativeExchangeInv);
            relativeInvoice = itemView.findViewById(R.id.relativeInvoice);
            viewSelect = itemView.findViewById(R.id.viewSelect);
            edAllocation = itemView.findViewById(R.id.edAllocation);
            chkSelect = itemView.findViewById(R.id.chkSelect);
            txtExchangeInv = itemView.findViewById(R.id.txtExchangeInv);
            txtTitleInvAmount = itemView.findViewById(R.id.txtTitleInvAmount);
            txtOutstanding = itemView.findViewById(R.id.txtOutstanding);
            txtAllocation = itemView.findViewById(R.id.txtAllocation);
        }


        /**
         * Labels, status, amounts and the stored allocation are set first. The checkbox listener
         * and the allocation watcher are attached last, so that the filling done during binding
         * never triggers a save.
         */
        public void bindData(final FPiutangModel fPiutangModel, final int position) {
            txtExchangeInv.setText(context.getTranslation(R.string.reason));
            txtTitleInvAmount.setText(context.getTranslation(R.string.invoice_amount));
            txtOutstanding.setText(context.getTranslation(R.string.outstanding));
            txtAllocation.setText(context.getTranslation(R.string.allocation_equals));

            txtInvno.setText(fPiutangModel.getINVNO());

            // A receivable row for this invoice selects the paid or exchanged status. Without one,
            // only the reason table decides what is shown.
            if (new FArDAOImpl(context).isExist(fPiutangModel.getINVNO())) {
                relativeExchangeInv.setVisibility(View.GONE);
                // Jika item inv /tf = INV maka tampilkan invoice
                if (fPiutangModel.getINV_TYPE().contentEquals("INV") && fPiutangModel.getAMOUNTPAID() > 0) {
                    txtPaidStatus.setText(context.getTranslation(R.string.paid));
                    relativeInvoice.setVisibility(View.VISIBLE);
                } else if (new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getNO_TF().contentEquals("")) {
                    relativeInvoice.setVisibility(View.GONE);
                } else {
                    txtPaidStatus.setText(context.getTranslation(R.string.exchanged));
                    relativeInvoice.setVisibility(View.VISIBLE);
                }
            } else {
                // When a reason exists for this customer and invoice, only the invoice block is
                // hidden. The reason block keeps the visibility it already has.
                if (new FArReasonDAOImpl(context).isExist(fPiutangModel.getCUSTNO(),fPiutangModel.getINVNO())) {
                    relativeInvoice.setVisibility(View.GONE);
                } else {
                    relativeExchangeInv.setVisibility(View.GONE);
                    relativeInvoice.setVisibility(View.GONE);
                }

            }

            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT()));
            // Outstanding is shown as REALINV minus AMOUNTPAID. For example, 750,000 minus 250,000
            // displays 500,000.
            txtRealInv.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getREALINV() - fPiutangModel.getAMOUNTPAID()));

            // Only a TF invoice with nothing paid gets the exchange-invoice label and the primary
            // tint. Every other case, a TF with a payment included, is styled as a plain invoice.
            if (fPiutangModel.getINV_TYPE().contentEquals("TF") && !(fPiutangModel.getAMOUNTPAID() > 0)) {
                txtInvoiceType.setText(context.getTranslation(R.string.exchange_invoice_caps));
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                txtInvoiceType.setText(context.getTranslation(R.string.invoice_caps));
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
            }

            // The stored allocation is read from the table for the payment type, keyed by payment
            // number, current customer and invoice. CASH reads the cash amount of the invoice's
            // receivable row.
            double usedAmount = 0;
            // Detaching first matters: otherwise restoring the stored amount below would run
            // onSaveAllocation and rewrite the same rows.
            if (allocationWatcher != null) edAllocation.removeTextChangedListener(allocationWatcher);
            // This CASH check stands apart from the chain below. No later branch matches CASH, so
            // the cash amount read here is kept.
            if (paymentTypeEnum == PaymentTypeEnum.CASH && new FArDAOImpl(context).isExist(fPiutangModel.getINVNO())) {
                usedAmount = new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getCASTAMOUNT();
            }
            if (paymentTypeEnum == PaymentTypeEnum.CHEQUE) {
                usedAmount = new FArCheqDAOImpl(context).readUsedAmount(payno,App.getfCustmstModel().getCUSTNO(),fPiutangModel.getINVNO());
            } else if (paymentTypeEnum == PaymentTypeEnum.GIRO) {
                usedAmount = new FArGiroDAOImpl(context).getUsedAmount(payno,App.getfCustmstModel().getCUSTNO(),fPiutangModel.getINVNO());
            } else if (paymentTypeEnum == PaymentTypeEnum.TRANSFER) {
                usedAmount = new FArTransDAOImpl(context).getUsedAmount(payno,App.getfCustmstModel().getCUSTNO(),fPiutangModel.getINVNO());
            } else if (paymentTypeEnum == PaymentTypeEnum.CNDN) {
                usedAmount = new FArCndnDAOImpl(context).getUsedAmount(payno,App.getfCustmstModel().getCUSTNO(),fPiutangModel.getINVNO());
            }

            // A zero stored amount leaves the field and checkbox exactly as they were before this
            // bind.
            if (usedAmount > 0) {
                // This runs while no watcher is attached, so restoring the stored amount does not
                // write it back.
                edAllocation.setText(CurrencyHelper.doubleToCurrency(usedAmount));
                chkSelect.setChecked(true);
            }

            // isChecked already reports the state after the click. Every branch only sets text,
            // and the attached watcher turns that text into a save or a delete.
            chkSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkSelect.isChecked()) {
                        // The remainder is queried again on each call, so checking several rows in
                        // turn sees the allocations saved by the earlier ones.
                        if (getResidual() > 0) {
                            // The field gets the smaller of the remainder and the outstanding
                            // amount. With a remainder of 400,000 and 250,000 outstanding it gets
                            // 250,000; with 500,000 outstanding it gets 400,000.
                            if (getResidual() >= (fPiutangModel.getREALINV() - fPiutangModel.getAMOUNTPAID())) {
                                edAllocation.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getREALINV() - fPiutangModel.getAMOUNTPAID()));
                            } else {
                                edAllocation.setText(CurrencyHelper.doubleToCurrency(getResidual()));
                            }
                        } else {
                            // Once the payment is fully allocated the tick is undone, and zero is
                            // written, which removes any stored row for this invoice.
                            chkSelect.setChecked(false);
                            edAllocation.setText("0");
                        }
                    } else {
                        // Unticking writes zero, which reaches onSaveAllocation and takes its
                        // delete branch.
                        edAllocation.setText("0");
                    }
                }
            });

            // The watcher is built fresh for each bind so that it captures this bind's invoice. It
            // is attached only after the checkbox listener.
            allocationWatcher = TextInputEditTextHelper.textWatcherOnCurrencyDecimal(edAllocation, new OnTextWatcherListener() {
                @Override
                public void afterTextChanged() {

                }

                @Override
                public void beforeTextChanged() {

                }

                @Override
                public void onTextChanged() {
                    double amountAllocation;
                    // Text that cannot be parsed as currency is replaced with zero, and nothing is
                    // saved for it.
                    try {
                        amountAllocation = CurrencyHelper.currencyToDouble(edAllocation.getText().toString());
                    } catch (Exception e) {
                        edAllocation.setText("0");
                        return;
                    }
                    // A failed save is only logged; the typed amount stays in the field.
                    try {
                        onSaveAllocation(amountAllocation, fPiutangModel);
                    } catch (Exception e) {
                        Log.e("PaymentAllocationAdapter", "Saving the allocation failed", e);
                    }

                }
            });
            edAllocation.addTextChangedListener(allocationWatcher);
        }
    }

    /**
     * The unallocated remainder is the payment total minus what PiutangHelper reports as already
     * allocated for this payment number and type. For example, 1,000,000 minus 600,000 gives
     * 400,000. It can be zero or negative.
     */
    private double getResidual() {
        return nominal - PiutangHelper.getAllocationAmountFirstPay(context, payno, paymentTypeEnum);
    }

    /**
     * Writes one invoice's allocation for the current payment type, where zero or less means
     * remove. It then calls PiutangHelper and, when possible, the hosting activity.
     */
    private void onSaveAllocation(double amountAllocation, FPiutangModel fPiutangModel) {
        // The receivable row is filled with the customer's origin fields, the salesman and the
        // transaction date from App, and zeroed cheque, transfer, return and CNDN fields.
        FArModel fArModel = new FArModel();

        fArModel.setINVNO(fPiutangModel.getINVNO());
        fArModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fArModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fArModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fArModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fArModel.setCEK1NO("");
        fArModel.setPAY1AMOUNT(0);
        fArModel.setCEK2NO("");
        fArModel.setPAY2AMOUNT(0);
        fArModel.setFLAG("A");
        fArModel.setREMARK("");
        fArModel.setSLSNO(App.getfParamModel().getSLSNO());
        fArModel.setCASHDISC(0);
        fArModel.setTRSNO("");
        fArModel.setTRSAMT(0);
        fArModel.setRTNNO("");
        fArModel.setRTNAMT(0);
        fArModel.setRTNSLSNO("");
        fArModel.setNCDNO("");
        fArModel.setNCDAMT(0);
        fArModel.setMATERAI(0);
        fArModel.setAR_OUT(0);
        fArModel.setTGL_AR(App.getfParamModel().getTRANSDATE());
        fArModel.setNO_TF("");
        fArModel.setDINO(fPiutangModel.getDINO());
        fArModel.setDIDATE(fPiutangModel.getDIDATE());
        fArModel.setINVAMOUNT(fPiutangModel.getINVAMOUNT());
        fArModel.setREALINV(fPiutangModel.getREALINV());
        fArModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

        // Only CASH stores the amount on the receivable row itself. The other types keep it in
        // their own tables below.
        if (paymentTypeEnum == PaymentTypeEnum.CASH) {
            if (amountAllocation > 0) {
                fArModel.setCASTAMOUNT(amountAllocation);
                // INV_OUT subtracts from INVAMOUNT, not from the outstanding amount. For example,
                // 500,000 invoiced with 200,000 allocated stores 300,000.
                fArModel.setINV_OUT(fPiutangModel.getINVAMOUNT() - amountAllocation);
                fArModel.setPHOTO(App.getfArModel().getPHOTO());

                // An existing row is updated with NOSEQ set to its current order sequence plus
                // one. A new row starts at one.
                if (new FArDAOImpl(context).isExist(fPiutangModel.getINVNO())) {
                    fArModel.setNOSEQ(new FArDAOImpl(context).readOrderSeqno(fPiutangModel.getINVNO()).getNOSEQ() + 1);
                    new FArDAOImpl(context).update(fArModel);
                } else {
                    fArModel.setNOSEQ(1);
                    new FArDAOImpl(context).insert(fArModel);
                }
            } else {
                // A cash allocation of zero or less deletes this customer's receivable row for the
                // invoice.
                new FArDAOImpl(context).delete(App.getfCustmstModel().getCUSTNO(), fPiutangModel.getINVNO());
            }
        } else {
            // Non-cash types only make sure a receivable row exists. An existing one is left
            // untouched, and it is not removed when the allocation drops to zero.
            if (!new FArDAOImpl(context).isExist(fPiutangModel.getINVNO())) {
                fArModel.setNOSEQ(1);
                new FArDAOImpl(context).insert(fArModel);
            }
        }

        // The cheque, giro and transfer branches follow one pattern. A positive amount updates the
        // row for payment, invoice and customer with NOSEQ plus one, or inserts it with NOSEQ one.
        // Zero or less deletes it.
        if (paymentTypeEnum == PaymentTypeEnum.CHEQUE) {
            if (amountAllocation > 0) {
                FArCheqModel fArCheqModel = new FArCheqModel();

                fArCheqModel.setCEKNO(payno);
                fArCheqModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fArCheqModel.setINVNO(fPiutangModel.getINVNO());
                fArCheqModel.setUSEDAMOUNT(amountAllocation);
                fArCheqModel.setAR_OUT(0);
                fArCheqModel.setDINO(fPiutangModel.getDINO());
                fArCheqModel.setDIDATE(fPiutangModel.getDIDATE());
                fArCheqModel.setINV_OUT(fPiutangModel.getINVAMOUNT() - amountAllocation);
                fArCheqModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

                // The existence check takes payment, invoice and customer, while the
                // order-sequence read takes invoice, customer and payment.
                if (new FArCheqDAOImpl(context).isExist(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                    fArCheqModel.setNOSEQ(new FArCheqDAOImpl(context).readOrderSeqno(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO(),payno).getNOSEQ() + 1);
                    new FArCheqDAOImpl(context).update(fArCheqModel);
                } else {
                    fArCheqModel.setNOSEQ(1);
                    new FArCheqDAOImpl(context).insert(fArCheqModel);
                }

            } else {
                new FArCheqDAOImpl(context).delete(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.GIRO) {
            if (amountAllocation > 0) {
                FArGiroModel fArGiroModel = new FArGiroModel();

                fArGiroModel.setCEKNO(payno);
                fArGiroModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fArGiroModel.setINVNO(fPiutangModel.getINVNO());
                fArGiroModel.setUSEDAMOUNT(amountAllocation);
                fArGiroModel.setAR_OUT(0);
                fArGiroModel.setDINO(fPiutangModel.getDINO());
                fArGiroModel.setDIDATE(fPiutangModel.getDIDATE());
                fArGiroModel.setINV_OUT(fPiutangModel.getINVAMOUNT() - amountAllocation);
                fArGiroModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

                if (new FArGiroDAOImpl(context).isExist(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                    fArGiroModel.setNOSEQ(new FArGiroDAOImpl(context).readNoSeq(fPiutangModel.getINVNO(),App.getfCustmstModel().getCUSTNO(),payno) + 1);
                    new FArGiroDAOImpl(context).update(fArGiroModel);
                } else {
                    fArGiroModel.setNOSEQ(1);
                    new FArGiroDAOImpl(context).insert(fArGiroModel);
                }

            } else {
                new FArGiroDAOImpl(context).delete(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
            }
        } else if (paymentTypeEnum == PaymentTypeEnum.TRANSFER) {
            if (amountAllocation > 0) {
                FArTransModel fArTransModel = new FArTransModel();

                FArTransModel fArTransModel1 = new FArTransModel();

                fArTransModel.setTRANSNO(payno);
                fArTransModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fArTransModel.setINVNO(fPiutangModel.getINVNO());
                fArTransModel.setUSEDAMOUNT(amountAllocation);
                fArTransModel.setAR_OUT(0);
                fArTransModel.setDINO(fPiutangModel.getDINO());
                fArTransModel.setDIDATE(fPiutangModel.getDIDATE());
                fArTransModel.setINV_OUT(fPiutangModel.getINVAMOUNT() - amountAllocation);
                fArTransModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

                if (new FArTransDAOImpl(context).isExist(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                    fArTransModel.setNOSEQ(new FArTransDAOImpl(context).readNoSeq(fPiutangModel.getINVNO(),App.getfCustmstModel().getCUSTNO(),payno) + 1);
                    new FArTransDAOImpl(context).update(fArTransModel);
                } else {
                    fArTransModel.setNOSEQ(1);
                    new FArTransDAOImpl(context).insert(fArTransModel);
                }

            } else {
                new FArTransDAOImpl(context).delete(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
            }

        } else if (paymentTypeEnum == PaymentTypeEnum.CNDN) {
            if (amountAllocation > 0) {
                FArCndnModel fArCndnModel = new FArCndnModel();

                FArCndnModel fArCndnModel1 = new FArCndnModel();

                fArCndnModel.setCNDNNO(payno);
                fArCndnModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fArCndnModel.setINVNO(fPiutangModel.getINVNO());
                fArCndnModel.setUSEDAMOUNT(amountAllocation);
                fArCndnModel.setAR_OUT(0);
                // DINO is taken from the receivable row stored under the payment number, not from
                // the invoice. DIDATE uses the invoice's INVDATE.
                fArCndnModel.setDINO(new FPiutangDAOImpl(context).read(payno).getDINO());
                fArCndnModel.setDIDATE(fPiutangModel.getINVDATE());
                fArCndnModel.setDOCDATE(App.getfParamModel().getTRANSDATE());
                fArCndnModel.setINV_OUT(fPiutangModel.getINVAMOUNT() - amountAllocation);
                fArCndnModel.setPAYNO_TO(fPiutangModel.getPAYNO_TO());

                // Unlike the other types, CNDN rows are written without setting NOSEQ on either
                // path.
                if (new FArCndnDAOImpl(context).isExist(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO())) {
                    new FArCndnDAOImpl(context).update(fArCndnModel);
                } else {
                    new FArCndnDAOImpl(context).insert(fArCndnModel);
                }

            } else {
                new FArCndnDAOImpl(context).delete(payno, fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO());
            }

        }

        // This runs after every branch, deletes included, so it always follows the writes just
        // made.
        PiutangHelper.calculateAmountPaidFirstPay(context, fPiutangModel);

        // The activity is only told about the change when the adapter was built by
        // PaymentAllocationActivity. Other hosts get no callback.
        if(mContext instanceof PaymentAllocationActivity) {
            ((PaymentAllocationActivity) mContext).updateAllocationPayment();
        }
    }
}
