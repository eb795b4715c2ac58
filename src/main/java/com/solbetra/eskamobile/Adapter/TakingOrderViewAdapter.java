/*
 * Shows the lines of an order being taken as a checkout list, binding each FOrderD1Model to a
 * row_takingordercheckout row. The activity passed in serves as inflater context, string
 * translator and database context for the lookups made during each bind. onBindViewHolder asks the
 * load-more listener for more data when the last row binds, then hands the model to the holder,
 * which lays out the row one of two ways depending on the model's promo flag. The adapter keeps
 * the caller's list by reference, so callers change that list and then call notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class TakingOrderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FOrderD1Model> fOrderD1Models;
    private BaseActivity context;
    /**
     * Starts true so load-more can fire before the caller says otherwise;
     * setMoreDataAvailable(false) stops further requests.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FOrderD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public TakingOrderViewAdapter(BaseActivity context, List<FOrderD1Model> fOrderD1Models) {
        this.context = context;
        this.fOrderD1Models = fOrderD1Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        return new TakingOrderHolder(
                mInflater.inflate(R.layout.row_takingordercheckout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled, so a row whose amount or discount views were set to GONE is
        // not reused for another model, since the binding code does not set them back to VISIBLE.
        holder.setIsRecyclable(false);

        // Fires when the last position binds: with 20 items, binding position 19 calls onLoadMore.
        // It fires again each time that row is rebound, until more data is switched off or no
        // listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((TakingOrderHolder) holder).bindData(fOrderD1Models.get(position));
    }

    @Override
    public int getItemCount() {
        return fOrderD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename, txtXqty, txtAmount, txtDiscount, txtTitleDiscount;
        private LinearLayout linearDiscount;

        public TakingOrderHolder(View itemView) {
            super(itemView);
            linearDiscount = itemView.findViewById(R.id.linearDiscount);
            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtTitleDiscount = itemView.findViewById(R.id.txtTitleDiscount);
        }

        public void bindData(final FOrderD1Model model) {
            // The discount label comes from the activity's translation lookup and is set on every
            // bind, before either branch runs.
            txtTitleDiscount.setText(context.getTranslation(R.string.discount_equals));

            // Only the exact string N takes the regular-item path; any other flag value is drawn
            // as a free promotional line in green bold italic.
            if (model.getFLAG_PROMO().contentEquals("N")) {
                // The product name is read through FMasterDAOImpl by PCODE on every bind, which is
                // one lookup per row shown.
                txtPcodename.setText(new FMasterDAOImpl(context).read(model.getPCODE()).getPCODENAME());
                txtXqty.setText(model.getXQTY());
                txtAmount.setText(CurrencyHelper.doubleToCurrency(model.getBRUTAMOUNT()));

                // The amount column is shown only when the mobile config's isTOAmountProduct
                // setting is on; otherwise the view is removed from the layout.
                if (!new MobileConfigDAOImpl(context).isTOAmountProduct()) {
                    txtAmount.setVisibility(View.GONE);
                } else {
                    txtAmount.setText(CurrencyHelper.doubleToCurrency(model.getBRUTAMOUNT()));
                }

                // TakingOrderHelper decides whether the line carries a discount and formats its
                // percentages; without a discount the whole discount row is hidden.
                if(TakingOrderHelper.isDiscount(model)) {
                    txtDiscount.setText(TakingOrderHelper.getDiscountPercentList(model));
                } else {
                    linearDiscount.setVisibility(View.GONE);
                }

                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            } else {
                txtPcodename.setText(new FMasterDAOImpl(context).read(model.getPCODE()).getPCODENAME());
                // Bold italic is layered on the current typeface, and the quantity and amount
                // below use the name's already restyled typeface as their base.
                txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                txtXqty.setText(model.getXQTY());
                txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);

                // In place of a price, the amount shows the translated free_caps string.
                txtAmount.setText(context.getTranslation(R.string.free_caps));
                txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                linearDiscount.setVisibility(View.GONE);

                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
