/*
 * Lists a customer's month-to-date sales lines grouped by order, and asks for more rows when the
 * last one is bound. The constructor reads one config flag that decides which MSS badge a row may
 * show. Each bind puts translated labels on the row and shows NPD, MSS and MSL badges from the
 * row's "Y" flags. It also looks at the previous and next entries in the shared list, which decide
 * whether the row opens a group with a date header or closes it with totals. setFilter swaps the
 * list and rearms loading. The list's order is what forms the groups.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ActualSalesMTDCustObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ActualSalesMTDCustAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener<ActualSalesMTDCustObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private BaseActivity baseActivity;

    private List<ActualSalesMTDCustObject> actualSalesMTDCustObjects;

    /**
     * Read once in the constructor, so a config change reaches only adapters built after it.
     */
    private boolean isMSSOutlet = false;
    /**
     * Starts true. setMoreDataAvailable and setFilter are the only ways to change it.
     */
    private boolean isMoreDataAvailable = true;

    public ActualSalesMTDCustAdapter(BaseActivity baseActivity, List<ActualSalesMTDCustObject> actualSalesMTDCustObjects) {
        super();
        this.baseActivity = baseActivity;
        this.actualSalesMTDCustObjects = actualSalesMTDCustObjects;

        MobileConfigDAOImpl config = new MobileConfigDAOImpl(baseActivity);
        this.isMSSOutlet = config.isMSSOutlet();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(layoutInflater.inflate(R.layout.new_row_actualsalesmtdcust, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // With 15 rows, binding position 14 calls onLoadMore as long as the flag is still true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((CustomerHolder) holder).bindData(actualSalesMTDCustObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return actualSalesMTDCustObjects.size();
    }

    /**
     * Takes the given list as is and sets the load-more flag back to true, so reaching the end of
     * a filtered list can call onLoadMore again unless the owner clears the flag.
     */
    public void setFilter(ArrayList<ActualSalesMTDCustObject> actualSalesMTDCustObjects) {
        this.actualSalesMTDCustObjects = actualSalesMTDCustObjects;
        this.isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ActualSalesMTDCustObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        // View
        private LinearLayout linearHeader;
        private LinearLayout linearTotal;

        // Text View
        private SkyTextView txtOrderdate;

        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;
        private SkyTextView txtAmount;

        private SkyTextView txtTotalQty;
        private SkyTextView txtTotalAmount;

        private RelativeLayout relativeNew;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeMSSOutlet;
        private RelativeLayout relativeFocus;

        private SkyTextView txtOrderDateView;
        private SkyTextView txtProduct;
        private SkyTextView txtQtyView;
        private SkyTextView txtAmountView;
        private SkyTextView txtTotal;

        private SkyTextView txtNew;
        private SkyTextView txtMSS;
        private SkyTextView txtMSSOutlet;
        private SkyTextView txtFocus;

        public CustomerHolder(View view) {
            super(view);
            linearHeader = view.findViewById(R.id.linearHeader);
            linearTotal = view.findViewById(R.id.linearTotal);

            txtOrderdate = view.findViewById(R.id.txtOrderdate);

            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtQty = view.findViewById(R.id.txtQty);
            txtAmount = view.findViewById(R.id.txtAmount);

            txtTotalQty = view.findViewById(R.id.txtTotalQty);
            txtTotalAmount = view.findViewById(R.id.txtTotalAmount);

            relativeNew = view.findViewById(R.id.relativeNew);
            relativeMSS = view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = view.findViewById(R.id.relativeFocus);

            txtOrderDateView = view.findViewById(R.id.txtOrderDateView);
            txtProduct = view.findViewById(R.id.txtProduct);
            txtQtyView = view.findViewById(R.id.txtQtyView);
            txtAmountView = view.findViewById(R.id.txtAmountView);
            txtTotal = view.findViewById(R.id.txtTotal);

            txtNew = view.findViewById(R.id.txtNew);
            txtMSS = view.findViewById(R.id.txtMSS);
            txtMSSOutlet = view.findViewById(R.id.txtMSSOutlet);
            txtFocus = view.findViewById(R.id.txtFocus);
        }

        /**
         * Fills one sales line. Whether the header and total blocks appear depends only on how
         * this row's ORDERNO and TGLORDER compare with its neighbours in the adapter's current
         * list.
         */
        public void bindData(ActualSalesMTDCustObject actualSalesMTDCustObject, int position) {
            // Labels are fetched through getTranslation on every bind rather than once per holder.
            txtOrderDateView.setText(baseActivity.getTranslation(R.string.order_date));
            txtProduct.setText(baseActivity.getTranslation(R.string.product));
            txtQtyView.setText(baseActivity.getTranslation(R.string.qty));
            txtAmountView.setText(baseActivity.getTranslation(R.string.amount));
            txtTotal.setText(baseActivity.getTranslation(R.string.total).toUpperCase());

            txtNew.setText(baseActivity.getTranslation(R.string.txtnew));
            txtMSS.setText(baseActivity.getTranslation(R.string.mss));
            txtMSSOutlet.setText(baseActivity.getTranslation(R.string.mssoutlet));
            txtFocus.setText(baseActivity.getTranslation(R.string.msl));

            // Stay null at the ends of the list. A null previous row is covered by the position ==
            // 0 test, and a null next row forces the total block to show.
            ActualSalesMTDCustObject previousActualSalesMTDCustObject = null;
            ActualSalesMTDCustObject nextActualSalesMTDCustObject = null;

            if (position > 0) {
                previousActualSalesMTDCustObject = actualSalesMTDCustObjects.get(position - 1);
            }

            if (position < actualSalesMTDCustObjects.size() - 1) {
                nextActualSalesMTDCustObject = actualSalesMTDCustObjects.get(position + 1);
            }

            // Order date header opens a group that differs from the previous row in order number and date
            if (position == 0 || (previousActualSalesMTDCustObject != null && !previousActualSalesMTDCustObject.getORDERNO().contentEquals(actualSalesMTDCustObject.getORDERNO()) && !previousActualSalesMTDCustObject.getTGLORDER().contentEquals(actualSalesMTDCustObject.getTGLORDER()))) {
                linearHeader.setVisibility(View.VISIBLE);
                txtOrderdate.setText(DateTimeHelper.dateFormat(actualSalesMTDCustObject.getTGLORDER(), DateFormatEnum.DDMMMMYYYY));
            } else {
                linearHeader.setVisibility(View.GONE);
            }

            txtPcode.setText(actualSalesMTDCustObject.getPCODE());
            txtPcodename.setText(actualSalesMTDCustObject.getPCODENAME());
            // Only the line's own quantity and amount are shown here. Group totals come from
            // separate fields further down.
            txtQty.setText(NumberHelper.beautifulNumber(actualSalesMTDCustObject.getQTY()));
            txtAmount.setText(CurrencyHelper.doubleToCurrency(actualSalesMTDCustObject.getAMOUNT()));

            // A badge shows only when its flag is exactly "Y". Any other value, including lower
            // case or an empty string, hides it.
            if (!actualSalesMTDCustObject.getFLAG_NPD().contentEquals("Y")) {
                relativeNew.setVisibility(View.GONE);
            } else {
                relativeNew.setVisibility(View.VISIBLE);
            }

            // Both MSS badges hide unless FLAG_MSS is "Y". If it is, the outlet badge replaces the
            // plain one only when FLAG_MSS_OUTLET is "Y" and the config flag is on. For example, a
            // "Y","Y" row with the config off shows the plain MSS badge.
            if (!actualSalesMTDCustObject.getFLAG_MSS().contentEquals("Y")) {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                if (actualSalesMTDCustObject.getFLAG_MSS_OUTLET().contentEquals("Y") && isMSSOutlet) {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            if (!actualSalesMTDCustObject.getFLAG_MSL().contentEquals("Y")) {
                relativeFocus.setVisibility(View.GONE);
            } else {
                relativeFocus.setVisibility(View.VISIBLE);
            }

            // Total is shown on the last row of a group
            if (nextActualSalesMTDCustObject != null && (nextActualSalesMTDCustObject.getORDERNO().contentEquals(actualSalesMTDCustObject.getORDERNO()) || nextActualSalesMTDCustObject.getTGLORDER().contentEquals(actualSalesMTDCustObject.getTGLORDER()))) {
                linearTotal.setVisibility(View.GONE);
            } else {
                linearTotal.setVisibility(View.VISIBLE);
                // Totals are read from the closing row's own TOTAL_QTY and TOTAL_AMOUNT, not
                // summed here, so each row must already carry its group's totals.
                txtTotalQty.setText(NumberHelper.beautifulNumber(actualSalesMTDCustObject.getTOTAL_QTY()));
                txtTotalAmount.setText(CurrencyHelper.doubleToCurrency(actualSalesMTDCustObject.getTOTAL_AMOUNT()));
            }
        }
    }
}
