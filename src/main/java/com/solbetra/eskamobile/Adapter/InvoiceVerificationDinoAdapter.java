/*
 * Shows invoice rows in a RecyclerView, grouped by their DINO value, and lets the user mark each
 * invoice as verified. Each row hides its group header when its DINO matches the row above and
 * shows a divider when the row below shares it, so the list must be ordered with equal DINOs next
 * to each other. Tapping a row or its checkbox writes FLAG_VERIFIKASI back through FPiutangDAOImpl
 * and then calls the registered listeners. The click and check handlers call their listeners
 * directly, so both must be set before rows are shown. Binding the last row asks for more data
 * while more is flagged available.
 */
package com.solbetra.eskamobile.Adapter;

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

public class InvoiceVerificationDinoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gates the load-more request made when the last row is bound. The caller sets it to false
     * through setMoreDataAvailable once no further pages remain, so binding the last row stops
     * asking again.
     */
    private boolean isMoreDataAvailable = true;
    private BaseActivity baseActivity;
    /**
     * The caller's list is held by reference. Changes made to it by the caller appear only after
     * notifyDataChanged.
     */
    private List<InvoiceVerificationObject> invoiceVerificationObjects;

    private OnItemClickListener<CheckBox> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private OnCheckedChangeListener onCheckedChangeListener;

    public InvoiceVerificationDinoAdapter(BaseActivity baseActivity, List<InvoiceVerificationObject> invoiceVerificationObjects) {
        this.baseActivity = baseActivity;
        this.invoiceVerificationObjects = invoiceVerificationObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new InvoiceVerificationHolder(layoutInflater.inflate(R.layout.row_invoiceverificationdino, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view is not returned to the pool. Together with the per-position view type, each
        // holder stays with the one row whose object and position its handlers captured.
        holder.setIsRecyclable(false);
        // This fires when the last row is bound. For example, with 20 items, binding position 19
        // calls onLoadMore. An empty list binds nothing, so it never fires.
        if (position >= (getItemCount() - 1) && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((InvoiceVerificationHolder) holder).bindData(invoiceVerificationObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return invoiceVerificationObjects.size();
    }

    /**
     * A full rebind is needed because a row's header and divider depend on its neighbours, not
     * only on its own item.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Each position gets its own view type, so the RecyclerView never offers a holder built for
     * one row to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class InvoiceVerificationHolder extends RecyclerView.ViewHolder {
        private CheckBox chkBoxPick;
        private LinearLayout linearHeader, linearInv;
        private SkyTextView txtDino, txtCustno, txtCustname, txtDueDate, txtInvno, txtInvType, txtInvAmount;
        private View viewHeaderLine, viewDetailLine;
        private SkyTextView txtTitleDueDate, txtType, txtInvoiceAmount;

        public InvoiceVerificationHolder(@NonNull View itemView) {
            super(itemView);

            chkBoxPick = itemView.findViewById(R.id.chkBoxPick);
            linearHeader = itemView.findViewById(R.id.linearHeader);
            linearInv = itemView.findViewById(R.id.linearInv);
            txtDino = itemView.findViewById(R.id.txtDino);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtDueDate = itemView.findViewById(R.id.txtDueDate);
            txtInvno = itemView.findViewById(R.id.txtInvno);
            txtInvType = itemView.findViewById(R.id.txtInvType);
            txtInvAmount = itemView.findViewById(R.id.txtInvAmount);
            viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            viewDetailLine = itemView.findViewById(R.id.viewDetailLine);
            txtTitleDueDate = itemView.findViewById(R.id.txtTitleDueDate);
            txtType = itemView.findViewById(R.id.txtType);
            txtInvoiceAmount = itemView.findViewById(R.id.txtInvoiceAmount);
        }

        /**
         * Sets the translated labels, then the header and divider visibility from the neighbouring
         * rows, then the fields, the due-date colour and the checkbox state. Last, it attaches
         * handlers that capture this object and position.
         */
        public void bindData(final InvoiceVerificationObject invoiceVerificationObject, final int position) {
            txtTitleDueDate.setText(baseActivity.getTranslation(R.string.due_date));
            txtType.setText(baseActivity.getTranslation(R.string.type));
            txtInvoiceAmount.setText(baseActivity.getTranslation(R.string.invoice_amount));
            // The header shows only when the DINO differs from the previous row. The divider shows
            // only when the next row has the same DINO. For DINOs [A, A, B], position 1 hides both
            // its header and its divider, and position 2 shows its header but no divider.
            if (position > 0) {
                if (invoiceVerificationObject.getDINO().contentEquals(invoiceVerificationObjects.get(position - 1).getDINO())) {
                    linearHeader.setVisibility(View.GONE);
                    viewHeaderLine.setVisibility(View.GONE);
                } else {
                    linearHeader.setVisibility(View.VISIBLE);
                    viewHeaderLine.setVisibility(View.VISIBLE);
                }

                // The last row never draws a divider, because no row follows it in its group.
                if (position < (invoiceVerificationObjects.size() - 1)) {
                    if (invoiceVerificationObject.getDINO().contentEquals(invoiceVerificationObjects.get(position + 1).getDINO())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    viewDetailLine.setVisibility(View.GONE);
                }
            } else {
                // For the first row of a longer list, the header visibility is left as inflated.
                // Only the divider is decided here.
                if (position < (invoiceVerificationObjects.size() - 1)) {
                    if (invoiceVerificationObjects.get(position).getDINO().contentEquals(invoiceVerificationObjects.get(position + 1).getDINO())) {
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    // A single-row list shows the header and hides the divider explicitly. The
                    // other branch runs only when position 0 is past the last index.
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

            txtDino.setText(invoiceVerificationObject.getDINO());
            txtCustno.setText(invoiceVerificationObject.getCUSTNO());
            txtCustname.setText(invoiceVerificationObject.getCUSTNAME());
            txtDueDate.setText(invoiceVerificationObject.getDUEDATE());
            txtInvno.setText(invoiceVerificationObject.getINVNO());
            // Only "TF" gets the exchange-invoice label. "INV" and any other value fall back to
            // the plain invoice label.
            if(invoiceVerificationObject.getINV_TYPE().contentEquals("INV")) {
                txtInvType.setText(baseActivity.getTranslation(R.string.invoice));
            } else if(invoiceVerificationObject.getINV_TYPE().contentEquals("TF")) {
                txtInvType.setText(baseActivity.getTranslation(R.string.exchange_invoice));
            } else {
                txtInvType.setText(baseActivity.getTranslation(R.string.invoice));
            }
            // The fractional part of the day difference between the due date and the global
            // transaction date is cut off by the cast. The thresholds are checked in order: up to
            // OVD is green, up to OVD2 is amber, and anything beyond is red. For example, with
            // OVD=0, OVD2=7 and OVD3=30, a value of 5 gives yellow_800 and 40 gives red_600.
            int ovd = (int) DateTimeHelper.differenceInDay(invoiceVerificationObject.getDUEDATE(), App.getfParamModel().getTRANSDATE());
            if (ovd <= App.getfParamModel().getOVD()) {
                txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            } else if (ovd <= App.getfParamModel().getOVD2()) {
                txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.yellow_800));
            } else if (ovd <= App.getfParamModel().getOVD3()) {
                txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else if (ovd > App.getfParamModel().getOVD3()) {
                txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.red_600));
            } else {
                txtDueDate.setTextColor(ContextCompat.getColor(baseActivity, R.color.green_400));
            }

            // Both "Y" and "X" count as verified. Any other value, including "", leaves the box
            // unchecked. This is set before this bind attaches its change listener below, so
            // restoring the state does not trigger this bind's handler.
            if (invoiceVerificationObject.getFLAG_VERIFIKASI().contentEquals("Y") || invoiceVerificationObject.getFLAG_VERIFIKASI().contentEquals("X")) {
                chkBoxPick.setChecked(true);
            } else {
                chkBoxPick.setChecked(false);
            }

            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(invoiceVerificationObject.getREALINV()));

            // A row tap flips the flag ("X" when checking, "" when unchecking) and saves it. The
            // setChecked call then also fires the checkbox listener, which saves the same flag
            // again and reports the new state. After that, the item-click listener receives the
            // checkbox and the position.
            linearInv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkBoxPick.isChecked()) {
                        invoiceVerificationObject.setFLAG_VERIFIKASI("");
                        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(baseActivity);
                        fPiutangDAO.update(invoiceVerificationObject);
                        chkBoxPick.setChecked(false);
                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI("X");
                        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(baseActivity);
                        fPiutangDAO.update(invoiceVerificationObject);
                        chkBoxPick.setChecked(true);
                    }
                    onItemClickListener.onItemClick(v, chkBoxPick, position);
                }
            });

            // This runs both for direct checkbox taps and for the row tap's setChecked. A user
            // check always stores "X", never "Y". Each change is saved at once, and the new state
            // is forwarded.
            chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        invoiceVerificationObject.setFLAG_VERIFIKASI("X");
                        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(baseActivity);
                        fPiutangDAO.update(invoiceVerificationObject);

                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI("");
                        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(baseActivity);
                        fPiutangDAO.update(invoiceVerificationObject);
                    }
                    onCheckedChangeListener.onCheckedChanged(isChecked);
                }
            });
        }
    }

    /**
     * Call with false when the last page has been loaded. This stops onLoadMore from firing each
     * time the last row is rebound.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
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
}
