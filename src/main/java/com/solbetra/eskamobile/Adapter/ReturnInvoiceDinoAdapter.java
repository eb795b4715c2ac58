/*
 * Shows invoice rows grouped by DINO, with a header only on the first row of each run of equal
 * DINO values, and lets the user mark each invoice through a checkbox. Each mark writes a
 * verification flag back to storage through FPiutangDAOImpl, then reports the change to the screen
 * through the item-click or checked-change listener. Binding the last row asks the load-more
 * listener for more data until setMoreDataAvailable(false) is called. Each position gets its own
 * view type and non-recyclable holder, so a row's views and listeners stay tied to that one
 * position.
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
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnInvoiceDinoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /*******************************************************
     * Private variable
     *******************************************************/
    private Context context;
    /**
     * The list the rows read from; rows of one DINO form a single group only when they sit next to
     * each other here, because grouping compares each item only with its direct neighbours.
     */
    private List<InvoiceVerificationObject> invoiceVerificationObjects;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Receives the clicked row view, that row's checkbox and the row position after a row click
     * has already toggled and saved the flag.
     */
    private OnItemClickListener<CheckBox> onItemClickListener;
    /**
     * Receives only the new checked state, never the item or position, so the listener must look
     * up list state itself.
     */
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Starts true so the first pass over the last row asks for more data; set it false once the
     * source is exhausted to stop further load-more calls.
     */
    private boolean isMoreDataAvailable = true;

    /*******************************************************
     * Constructor
     *******************************************************/
    public ReturnInvoiceDinoAdapter(Context context, List<InvoiceVerificationObject> invoiceVerificationObjects) {
        this.context = context;
        this.invoiceVerificationObjects = invoiceVerificationObjects;
    }

    /*******************************************************
     * View holder class
     *******************************************************/

    private class InvoiceVerificationHolder extends RecyclerView.ViewHolder {

        /*******************************************************
         * Declare private variable
         *******************************************************/

        private CheckBox chkBoxPick;
        private LinearLayout linearHeader;
        private LinearLayout linearInv;
        private SkyTextView txtDino;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtDueDate;
        private SkyTextView txtInvno;
        private SkyTextView txtInvType;
        private SkyTextView txtInvAmount;
        private View viewHeaderLine;
        private View viewDetailLine;

        /******************************************************
         * View holder constructor
         ******************************************************/
        public InvoiceVerificationHolder(View view) {
            super(view);

            /*******************************************************
             * Initialize UI
             *******************************************************/
            chkBoxPick = (CheckBox) view.findViewById(R.id.chkBoxPick);
            linearHeader = (LinearLayout) view.findViewById(R.id.linearHeader);
            linearInv = (LinearLayout) view.findViewById(R.id.linearInv);
            txtDino = (SkyTextView) view.findViewById(R.id.txtDino);
            txtCustno = (SkyTextView) view.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) view.findViewById(R.id.txtCustname);
            txtDueDate = (SkyTextView) view.findViewById(R.id.txtDueDate);
            txtInvno = (SkyTextView) view.findViewById(R.id.txtInvno);
            txtInvType = (SkyTextView) view.findViewById(R.id.txtInvType);
            txtInvAmount = (SkyTextView) view.findViewById(R.id.txtInvAmount);
            viewHeaderLine = view.findViewById(R.id.viewHeaderLine);
            viewDetailLine = view.findViewById(R.id.viewDetailLine);
        }

        /**
         * Sets group decorations from the neighbouring items, fills the text fields, colours the
         * due date and attaches listeners that save the flag. Example with DINO values [A, A, B]:
         * row 0 shows its detail line because row 1 is also A; row 1 hides header and detail line;
         * row 2 shows the header and hides the detail line.
         */
        public void bindData(final InvoiceVerificationObject invoiceVerificationObject, int position) {

            // Check if current item is same as previous item or current is last item on list
            if(position > 0){
                if(invoiceVerificationObject.getDINO().contentEquals(invoiceVerificationObjects.get(position - 1).getDINO())) {
                    linearHeader.setVisibility(View.GONE);
                    viewHeaderLine.setVisibility(View.GONE);
                } else {
                    linearHeader.setVisibility(View.VISIBLE);
                    viewHeaderLine.setVisibility(View.VISIBLE);
                }

                // Check if current item is same as next item on list
                if(position < invoiceVerificationObjects.size() - 1){
                    if(invoiceVerificationObject.getDINO().contentEquals(invoiceVerificationObjects.get(position + 1).getDINO())){
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    viewDetailLine.setVisibility(View.GONE);
                }

            } else {

                // Check if current item is same as next item on list
                if(position < invoiceVerificationObjects.size() - 1){
                    if(invoiceVerificationObjects.get(position).getDINO().contentEquals(invoiceVerificationObjects.get(position + 1).getDINO())){
                        viewDetailLine.setVisibility(View.VISIBLE);
                    } else {
                        viewDetailLine.setVisibility(View.GONE);
                    }
                } else {
                    // Reached at position 0 only when it is also the last row, so a single-item
                    // list always shows its header.
                    if(invoiceVerificationObjects.size() == 1){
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

            /*******************************************************
             * Bind data to the views
             *******************************************************/

            txtDino.setText(invoiceVerificationObject.getDINO());
            txtCustno.setText(invoiceVerificationObject.getCUSTNO());
            txtCustname.setText(invoiceVerificationObject.getCUSTNAME());
            txtDueDate.setText(invoiceVerificationObject.getDUEDATE());
            txtInvno.setText(invoiceVerificationObject.getINVNO());

            // Only "TF" gets its own label; "INV" and any other code display as a plain invoice.
            if(invoiceVerificationObject.getINV_TYPE().contentEquals("INV")){
                txtInvType.setText("Invoice");
            } else if(invoiceVerificationObject.getINV_TYPE().contentEquals("TF")){
                txtInvType.setText("Exchange Invoice");
            } else {
                txtInvType.setText("Invoice");
            }

            // Check due date color
            int interval = (int) DateTimeHelper.differenceInDay(
                    invoiceVerificationObject.getDUEDATE(),
                    App.getfParamModel().getTRANSDATE()
            );

            // The interval is the day difference between the due date and the transaction date
            // from App's parameters, as computed by DateTimeHelper. Up to OVD is green, up to OVD2
            // yellow, beyond that red; with OVD 0, OVD2 7 and OVD3 30, an interval of 3 gives
            // yellow and 40 gives red.
            if(interval <= App.getfParamModel().getOVD()) {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            } else if(interval <= App.getfParamModel().getOVD2()){
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.yellow_800));
            } else if(interval <= App.getfParamModel().getOVD3()){
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else if(interval > App.getfParamModel().getOVD3()){
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            } else {
                txtDueDate.setTextColor(ContextCompat.getColor(context, R.color.green_400));
            }

            // Both "Y" and "X" count as picked, but a user toggle in this adapter only ever writes
            // "X" or "", so unticking a "Y" row clears it to "".
            if(invoiceVerificationObject.getFLAG_VERIFIKASI_BACK().contentEquals("Y") ||
                invoiceVerificationObject.getFLAG_VERIFIKASI_BACK().contentEquals("X")){
                chkBoxPick.setChecked(true);
            } else {
                chkBoxPick.setChecked(false);
            }

            // REALINV is formatted by CurrencyHelper before display.
            txtInvAmount.setText(CurrencyHelper.doubleToCurrency(invoiceVerificationObject.getREALINV()));

            // Tapping the row flips the saved flag and the checkbox. Because setChecked changes
            // the state, the checkbox listener below also runs and saves the same flag again
            // before the item-click listener is told.
            linearInv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkBoxPick.isChecked()){
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                        chkBoxPick.setChecked(false);
                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("X");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                        chkBoxPick.setChecked(true);
                    }

                    // The checkbox itself is passed so the caller can read its new state directly.
                    onItemClickListener.onItemClick(v, chkBoxPick, position);
                }
            });

            // Handles direct taps on the checkbox and the programmatic toggles from the row click,
            // saving "X" when checked and "" when unchecked.
            chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b) {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("X");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                    } else {
                        invoiceVerificationObject.setFLAG_VERIFIKASI_BACK("");
                        new FPiutangDAOImpl(context).update(invoiceVerificationObject);
                    }

                    onCheckedChangeListener.onCheckedChanged(b);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Every row uses the same layout regardless of viewType
        view = inflater.inflate(R.layout.row_invoiceverificationdino, parent, false);
        return new InvoiceVerificationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of the recycle pool, which together with getItemViewType below
        // keeps every row bound to its own views.
        holder.setIsRecyclable(false);

        // Fires on every bind of the last row while more data is flagged available, so scrolling
        // back to the end can request again.
        if(position >= getItemCount() - 1 && isMoreDataAvailable) {
            if(onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((InvoiceVerificationHolder) holder).bindData(invoiceVerificationObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return invoiceVerificationObjects.size();
    }

    /**
     * Redraws every row after the caller has changed the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes every row a distinct view type, so no holder is shared between
     * positions; onCreateViewHolder ignores the value and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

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
