/*
 * Shows the lines of a taking-order checkout as RecyclerView rows, one FOrderD1Model per row, and
 * splits them by FLAG_PROMO into regular lines and promo lines. Each row reads its product name
 * from FMasterDAOImpl by PCODE. MobileConfigDAOImpl decides on each bind whether amounts and
 * discounts appear and whether promo lines are shown at all. Binding the last position asks the
 * OnLoadMoreListener for more data while isMoreDataAvailable is true, so callers append to the
 * shared list, call setMoreDataAvailable(false) when done, and refresh with notifyDataChanged.
 * Taps on regular rows go to the OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderOOSCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so binding the last row keeps requesting more data until the caller turns it
     * off with setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FOrderD1Model> onItemClickListener;

    private List<FOrderD1Model> fOrderD1Models;

    /**
     * The list is stored as given, not copied, so items the caller adds to it appear once
     * notifyDataChanged is called.
     */
    public TakingOrderOOSCheckoutAdapter(BaseActivity context, List<FOrderD1Model> fOrderD1Models) {
        this.context = context;
        this.fOrderD1Models = fOrderD1Models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TakingOrderHolder(layoutInflater.inflate(R.layout.row_takingordercheckout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // bindData only hides views or changes fonts and colours and never restores them, so each
        // holder is kept out of the recycle pool; otherwise one row's hidden or styled state would
        // leak into another.
        holder.setIsRecyclable(false);
        // Fires on the last position only: with 10 items, binding position 9 gives 9 >= 9 and
        // calls onLoadMore, provided a listener is set and more data is still expected.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && null != onLoadMoreListener) {
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderHolder) holder).bindData(fOrderD1Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fOrderD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename;
        private SkyTextView txtXqty;
        private SkyTextView txtAmount;
        private LinearLayout linearDiscount;
        private SkyTextView txtDiscount;
        private SkyTextView txtTitleDiscount;

        public TakingOrderHolder(@NonNull View itemView) {
            super(itemView);
            linearDiscount = itemView.findViewById(R.id.linearDiscount);
            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtTitleDiscount = itemView.findViewById(R.id.txtTitleDiscount);
        }

        public void bindData(final FOrderD1Model fOrderD1Model, final int position) {
            txtTitleDiscount.setText(context.getTranslation(R.string.discount_equals));
            // A FLAG_PROMO of exactly "N" marks a regular paid line, and any other value is a
            // promo line; the flag must be non-null, since contentEquals is called on it.
            if (fOrderD1Model.getFLAG_PROMO().contentEquals("N")) {
                txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                txtXqty.setText(fOrderD1Model.getXQTY());

                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(context);
                // The config is read on every bind, and when the product-amount setting is off the
                // amount view is removed from the row layout.
                if (mobileConfigDAOImpl.isTOAmountProduct()) {
                    txtAmount.setText(CurrencyHelper.doubleToCurrency(fOrderD1Model.getBRUTAMOUNT()));
                } else {
                    txtAmount.setVisibility(View.GONE);
                }

                // The discount block needs both a discount on the line and the bonus-amount
                // setting, so a discounted line still hides it when that setting is off.
                if (TakingOrderHelper.isDiscount(fOrderD1Model) && mobileConfigDAOImpl.isTOAmountBonus()) {
                    txtDiscount.setText(TakingOrderHelper.getDiscountPercentList(fOrderD1Model));
                } else {
                    linearDiscount.setVisibility(View.GONE);
                }

                // The listener receives the line model with the adapter position captured at bind
                // time.
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, fOrderD1Model, position);
                    }
                });
            } else {
                // Promo line: only shown as a free item when bonus amounts are enabled
                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(context);
                if (mobileConfigDAOImpl.isTOAmountBonus()) {
                    txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                    // The quantity and amount below take this name's typeface as their base, so
                    // all three share the bold italic style.
                    txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                    txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                    txtXqty.setText(fOrderD1Model.getXQTY());
                    txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                    txtAmount.setText("FREE");
                    txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                    txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                    linearDiscount.setVisibility(View.GONE);
                    // Replaces any click listener with one that does nothing, so tapping a promo
                    // row has no effect.
                    relativeOrder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    // A GONE item view in a RecyclerView can still keep its measured space, so the
                    // height is also set to 0 to collapse the hidden promo row.
                    itemView.setVisibility(View.GONE);
                    itemView.getLayoutParams().height = 0;
                }
            }
        }
    }
}
