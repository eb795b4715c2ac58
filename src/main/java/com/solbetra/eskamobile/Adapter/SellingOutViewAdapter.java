/*
 * Shows the lines of a selling-out document as RecyclerView rows with product name, quantity and
 * amount. At bind time each line's product name is looked up by PCODE through FMasterDAOImpl, and
 * lines whose FLAG_PROMO isn't "N" are styled as free goods. Binding the last row calls the
 * OnLoadMoreListener while isMoreDataAvailable is true, and notifyDataChanged redraws every row
 * after the shared list changes.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, so changes the caller makes to it show after
     * notifyDataChanged.
     */
    private List<FSellOutD1Model> fSellOutD1Models;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FOrderD1Model> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public SellingOutViewAdapter(Context context, List<FSellOutD1Model> fSellOutD1Models) {
        this.context = context;
        this.fSellOutD1Models = fSellOutD1Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SellingOutHolder(inflater.inflate(R.layout.row_sellingoutcheckout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The holder is kept out of recycling, so each row gets its own views. This matters
        // because the promo branch changes typeface and color, and the plain branch never sets
        // them back.
        viewHolder.setIsRecyclable(false);

        // Same last-row trigger as the product list adapter: with 5 lines, binding position 4
        // meets 4 >= 4 and requests more.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SellingOutHolder) viewHolder).bindData(fSellOutD1Models.get(position));
    }

    @Override
    public int getItemCount() {
        return fSellOutD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class SellingOutHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename, txtXqty, txtAmount;

        public SellingOutHolder(View itemView) {
            super(itemView);
            relativeOrder = (RelativeLayout) itemView.findViewById(R.id.relativeOrder);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtXqty = (SkyTextView) itemView.findViewById(R.id.txtXqty);
            txtAmount = (SkyTextView) itemView.findViewById(R.id.txtAmount);
        }

        public void bindData(final FSellOutD1Model fSellOutD1Model) {
            // Only an exact "N" gives a normal priced line; "Y", "" or any other value renders as
            // a free item.
            if (fSellOutD1Model.getFLAG_PROMO().contentEquals("N"))
            {
                // The name comes from a new DAO read on each bind, keyed by the line's PCODE,
                // rather than from the line model itself.
                txtPcodename.setText(new FMasterDAOImpl(context).read(fSellOutD1Model.getPCODE()).getPCODENAME());
                txtXqty.setText(fSellOutD1Model.getXQTY());
                // The gross amount is shown formatted as currency, while promo lines print the
                // literal FREE instead.
                txtAmount.setText(CurrencyHelper.doubleToCurrency(fSellOutD1Model.getBRUTAMOUNT()));
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            else
            {
                txtPcodename.setText(new FMasterDAOImpl(context).read(fSellOutD1Model.getPCODE()).getPCODENAME());
                // Promo lines are marked by a bold italic green name, a bold italic quantity, and
                // a green bold italic "FREE" in place of a price.
                txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                txtXqty.setText(fSellOutD1Model.getXQTY());
                txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);

                txtAmount.setText("FREE");
                txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }
}
