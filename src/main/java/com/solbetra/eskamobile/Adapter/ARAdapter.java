/*
 * Shows accounts-receivable summary rows in a RecyclerView, one row per customer with invoice
 * count, customer number and name, and a currency-formatted total. onBindViewHolder fills each row
 * through ARHolder.bindData and asks the load-more listener for another page when the last row is
 * bound. The owning screen shares the backing list with the adapter, clears the load-more flag
 * through setMoreDataAvailable once paging ends, and calls notifyDataChanged after changing the
 * list. Clicking a row's detail area passes that row's object and position to the registered
 * item-click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ARListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private OnItemClickListener<ARListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Held by reference, not copied, so items the caller adds to its own list show up here after
     * notifyDataChanged.
     */
    private List<ARListObject> arListObjects;
    /**
     * Starts true so the first bind of the last row can request a page; the caller sets it false
     * to stop further requests.
     */
    private boolean isMoreDataAvailable = true;

    public ARAdapter(BaseActivity context, List<ARListObject> arListObjects) {
        this.context = context;
        this.arListObjects = arListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ARHolder(inflater.inflate(R.layout.new_row_ar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
        // Bound holders are kept out of RecyclerView's recycle pool, so a holder is not reused for
        // another row.
        holder.setIsRecyclable(false);

        // Fires only when the last position is bound: with 20 items, binding position 19 passes 19
        // >= 19 and requests more, while position 18 does not.
        if (holderPosition >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ARHolder)holder).bindData(arListObjects.get(holderPosition), holderPosition);
    }

    @Override
    public int getItemCount() {
        return arListObjects.size();
    }

    /**
     * Rebinds every row, so it must follow any change to the shared list for new pages to appear.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ARListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ARHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rytDetail;
        private SkyTextView txtInvCount;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtTotalInvAmount;
        private SkyTextView txtTitleTotalInv;
        private SkyTextView txtTitleTotalAr;
        private SkyTextView txtDetail;

        public ARHolder(View view) {
            super(view);
            rytDetail = view.findViewById(R.id.relativeDetail);
            txtInvCount = view.findViewById(R.id.txtInvCount);
            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtTotalInvAmount = view.findViewById(R.id.txtTotalInvAmount);
            txtTitleTotalInv = view.findViewById(R.id.txtTitleTotalInv);
            txtTitleTotalAr = view.findViewById(R.id.txtTitleTotalAr);
            txtDetail = view.findViewById(R.id.txtDetail);
        }

        /**
         * Static titles come from the activity's getTranslation lookup, and data fields come from
         * the row object, with the total formatted by CurrencyHelper.
         */
        public void bindData(final ARListObject arListObject, final int holderPosition){
            txtInvCount.setText(Integer.toString(arListObject.getINVCOUNT()));
            txtCustno.setText(arListObject.getCUSTNO());
            txtCustname.setText(arListObject.getCUSTNAME());
            txtTotalInvAmount.setText(CurrencyHelper.doubleToCurrency(arListObject.getTOTALINVAMOUNT()));
            txtTitleTotalInv.setText(context.getTranslation(R.string.total_invoice));
            txtTitleTotalAr.setText(context.getTranslation(R.string.total_ar));
            txtDetail.setText(context.getTranslation(R.string.detail));

            // The listener is attached on every bind and captures this row's object and position,
            // so a click reports the row that was last bound here.
            rytDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(rytDetail, arListObject, holderPosition);
                }
            });
        }
    }
}
