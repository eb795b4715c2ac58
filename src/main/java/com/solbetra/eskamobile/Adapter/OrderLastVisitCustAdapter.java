/*
 * Shows a customer's past orders, one card per order. Each card has a header with the order number
 * and order date, and under it the order's product lines. The adapter does not carry those lines
 * itself; every time a card is bound, showdetail reads them from FLastOrderDDAOImpl by order
 * number and inflates one detail row per line into the card's linearInv container. Paging works
 * the same way in every adapter here: binding the last row calls the OnLoadMoreListener while
 * isMoreDataAvailable is true, and setFilter replaces the list and turns paging back on.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FLastOrderDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.LastOrderCustObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class OrderLastVisitCustAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity baseActivity;
    private boolean isMSSOutlet = false;

    private boolean isMoreDataAvailable = true;
    private List<LastOrderCustObject> lastOrderCustObjects;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<LastOrderCustObject> onItemClickListener;

    /**
     * The activity serves as the inflater context and for translated labels, and the DAOs are
     * built with it.
     */
    public OrderLastVisitCustAdapter(BaseActivity baseActivity, List<LastOrderCustObject> lastOrderCustObjects) {
        this.baseActivity = baseActivity;
        this.lastOrderCustObjects = lastOrderCustObjects;
        // The outlet configuration is read once, when the adapter is built, so a later change to
        // it only affects adapters created afterwards.
        isMSSOutlet = new MobileConfigDAOImpl(baseActivity).isMSSOutlet();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_orderlastvisitcust, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Binding the last position, for example 9 of 10 items, requests the next page whenever
        // more data is flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null)
                onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(lastOrderCustObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return lastOrderCustObjects.size();
    }

    public void setFilter(java.util.ArrayList<LastOrderCustObject> items) {
        // This keeps the caller's list reference rather than copying it, and resets paging for the
        // new contents.
        this.lastOrderCustObjects = items;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the given container from the order's detail lines. Each line becomes one inflated
     * row showing product code, product name, quantity, selling price and amount. The query runs
     * again on every bind of the card.
     */
    private void showdetail(LastOrderCustObject lastOrderModel, LinearLayout linearInvView) {
        ArrayList<LastOrderCustObject> arrLastOrderHistory = new ArrayList<>();

        FLastOrderDDAOImpl fLastOrderDAO = new FLastOrderDDAOImpl(baseActivity);
        // The empty list created above is replaced here by the DAO result for this order number.
        arrLastOrderHistory = fLastOrderDAO.readAlldetail(lastOrderModel.getORDERNO());

        // Clearing first is required because holders are recycled. Without it, a reused card would
        // keep the previous order's lines and add this order's lines after them.
        linearInvView.removeAllViews();
        for (LastOrderCustObject lastOrderDModel : arrLastOrderHistory) {

            LayoutInflater layoutInflaterDetail = LayoutInflater.from(baseActivity);
            // With a null root, the detail row's own layout_* attributes are not applied, and
            // addView gives it the container's default layout parameters instead.
            View itemView = layoutInflaterDetail.inflate(R.layout.new_row_orderlastvisitdetail, null);

            SkyTextView txtPcodeView = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            SkyTextView txtPcodenameView = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            SkyTextView txtQtyView = (SkyTextView) itemView.findViewById(R.id.txtQty);
            SkyTextView txtAmountView = (SkyTextView) itemView.findViewById(R.id.txtAmount);
            SkyTextView txtPriceView = (SkyTextView) itemView.findViewById(R.id.txtPrice);

            txtPcodeView.setText(lastOrderDModel.getPCODE());
            txtPcodenameView.setText(lastOrderDModel.getPCODENAME());
            // Quantity is formatted as a number, while price and amount go through the currency
            // formatter.
            txtQtyView.setText(NumberHelper.beautifulNumber(lastOrderDModel.getQTY()));
            txtPriceView.setText(CurrencyHelper.doubleToCurrency(lastOrderDModel.getSELLPRICE()));
            txtAmountView.setText(CurrencyHelper.doubleToCurrency(lastOrderDModel.getAMOUNT()));

            linearInvView.addView(itemView);
        }
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<LastOrderCustObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtProduct, txtQtyView, txtAmountView;

        private LinearLayout linearHeader, linearInv;

        private View viewHeaderLine, viewDetailLine;
        private RelativeLayout relativedetail1;
        private SkyTextView txtOrderdate, txtOrderNo;

        public CustomerHolder(View itemView) {
            super(itemView);

            linearHeader = (LinearLayout) itemView.findViewById(R.id.linearHeader);
            linearInv = (LinearLayout) itemView.findViewById(R.id.linearInv);

            viewHeaderLine = itemView.findViewById(R.id.viewHeaderLine);
            viewDetailLine = itemView.findViewById(R.id.viewDetailLine);

            relativedetail1 = (RelativeLayout) itemView.findViewById(R.id.relativedetail1);
            txtOrderdate = (SkyTextView) itemView.findViewById(R.id.txtOrderdate);
            txtOrderNo = (SkyTextView) itemView.findViewById(R.id.txtOrderNo);

            txtProduct = (SkyTextView) itemView.findViewById(R.id.txtProduct);
            txtQtyView = (SkyTextView) itemView.findViewById(R.id.txtQtyView);
            txtAmountView = (SkyTextView) itemView.findViewById(R.id.txtAmountView);

        }

        /**
         * Sets the translated column headings, the order number label and the order date formatted
         * with the YYYYMMDD pattern, then fills the detail lines for this order.
         */
        public void bindData(final LastOrderCustObject lastOrderCustObject, int position) {

            txtProduct.setText(baseActivity.getTranslation(R.string.product));
            txtQtyView.setText(baseActivity.getTranslation(R.string.qty));
            txtOrderNo.setText(baseActivity.getTranslation(R.string.order_number) + " : " + lastOrderCustObject.getORDERNO());
            txtOrderdate.setText(DateTimeHelper.dateFormat(lastOrderCustObject.getTGLORDER(), DateFormatEnum.YYYYMMDD));

            // This is set to visible on every bind so that a reused card always shows its detail
            // area.
            relativedetail1.setVisibility(View.VISIBLE);
            showdetail(lastOrderCustObject, linearInv);

        }
    }
}
