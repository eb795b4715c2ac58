/*
 * Shows the lines of a sell-in order at checkout, one row per FSellInD1Model with product name,
 * quantity and amount, and passes taps on a row to the registered click listener. Paging works as
 * in the other list adapters: binding the last row asks for more while the flag is true. The host
 * calls notifyDataChanged after editing the list it passed in, because the adapter keeps that same
 * reference.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FSellInD1Model> fSellInD1Models;
    private OnItemClickListener<FSellInD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true so a load-more request can fire on the first bind of the last row;
     * setMoreDataAvailable(false) stops further requests.
     */
    private boolean isMoreDataAvailable = true;

    public SellingInCheckoutAdapter(Context context, List<FSellInD1Model> fSellInD1Models) {
        this.context = context;
        this.fSellInD1Models = fSellInD1Models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // A single layout serves every row, so the view type argument is not used.
        return new SellingInCheckoutAdapter.SellingOutHolder(layoutInflater.inflate(R.layout.row_sellingoutcheckout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Recycling is switched off, so a holder is not returned to the pool for reuse, and rows
        // that scroll in get newly created holders.
        viewHolder.setIsRecyclable(false);

        // Triggers on the last position, for example position 4 of 5 items, and again on every
        // rebind of that row while more data is flagged.
        if (i >= getItemCount() - 1) {
            if (isMoreDataAvailable & onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        ((SellingInCheckoutAdapter.SellingOutHolder) viewHolder).bindData(fSellInD1Models.get(i), i);
    }

    @Override
    public int getItemCount() {
        return fSellInD1Models.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSellInD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SellingOutHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename;
        private SkyTextView txtXqty;
        private SkyTextView txtAmount;

        public SellingOutHolder(View view) {
            super(view);

            relativeOrder = view.findViewById(R.id.relativeOrder);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtXqty = view.findViewById(R.id.txtXqty);
            txtAmount = view.findViewById(R.id.txtAmount);
        }

        /**
         * Each bind makes one product lookup and sets all three texts, so nothing is carried over
         * from a previous item.
         */
        public void bindData(final FSellInD1Model fSellInD1Models, final int position) {

            // The product name comes from an FMasterDAOImpl read keyed by PCODE, made on every
            // bind.
            txtPcodename.setText(new FMasterDAOImpl(context).read(fSellInD1Models.getPCODE()).getPCODENAME());
            txtXqty.setText(fSellInD1Models.getXQTY());
            // The amount goes through the library currency formatter, while the quantity is passed
            // to setText as the model returns it.
            txtAmount.setText(CurrencyHelper.doubleToCurrency(fSellInD1Models.getAMOUNT()));

            // The click reports the tapped layout rather than the whole row, together with this
            // line's model and the position captured at bind.
            relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fSellInD1Models, position);
                }
            });
        }
    }

}
