/*
 * Displays market-share entries with product line name, brand, category, quantity and amount. A
 * price line appears only when App.isUsingMarketSharePrice() is true. Tapping an entry passes it
 * and its position to the item-click listener. That listener is called directly, so it must be set
 * before rows are shown. Binding the last row asks for more data while more is flagged available.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.MarketShareListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class MarketShareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isMoreDataAvailable = true;
    private BaseActivity context;
    private List<MarketShareListObject> marketShareListObjects;

    private OnItemClickListener<MarketShareListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public MarketShareListAdapter(BaseActivity context, List<MarketShareListObject> marketShareListObjects) {
        this.context = context;
        this.marketShareListObjects = marketShareListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new MarketShareListHolder(layoutInflater.inflate(R.layout.row_marketsharelist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are not reused. The price branch below only ever hides linearPrice, so a reused
        // view could otherwise keep a hidden price line for another entry.
        holder.setIsRecyclable(false);
        // This fires when the last position is bound, for example position 9 of 10 items, while
        // more data is allowed and a listener is set.
        if (position >= (getItemCount() - 1) && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((MarketShareListHolder) holder).bindData(marketShareListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return marketShareListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private class MarketShareListHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearMarketShare, linearPrice;
        private SkyTextView txtTitleBrand, txtTitleCategory, txtTitleQty, txtTitlePrice;
        private SkyTextView txtPrliname, txtBrand, txtCategory, txtQty, txtRp, txtPrice;

        public MarketShareListHolder(@NonNull View itemView) {
            super(itemView);
            linearMarketShare = itemView.findViewById(R.id.linearMarketShare);
            linearPrice = itemView.findViewById(R.id.linearPrice);
            txtPrliname = itemView.findViewById(R.id.txtPrliname);
            txtBrand = itemView.findViewById(R.id.txtBrand);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtRp = itemView.findViewById(R.id.txtRp);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtTitleBrand = itemView.findViewById(R.id.txtTitleBrand);
            txtTitleCategory = itemView.findViewById(R.id.txtTitleCategory);
            txtTitleQty = itemView.findViewById(R.id.txtTitleQty);
            txtTitlePrice = itemView.findViewById(R.id.txtTitlePrice);
        }

        /**
         * The titles are translated again on every bind. The values get a ": " prefix to sit after
         * them, except the amount in txtRp.
         */
        public void bindData(final MarketShareListObject marketShareListObject, final int position) {
            txtTitleBrand.setText(context.getTranslation(R.string.brand));
            txtTitleCategory.setText(context.getTranslation(R.string.category));
            txtTitleQty.setText(context.getTranslation(R.string.qty));
            txtTitlePrice.setText(context.getTranslation(R.string.price));
            txtPrliname.setText(marketShareListObject.getPRLINAME());
            txtBrand.setText(": " + marketShareListObject.getBRANDNAME());
            txtCategory.setText(": " + marketShareListObject.getKATEGORINAME());
            // When QTY has a fractional part, the cast drops it toward zero. For example, 12.9 is
            // shown as ": 12".
            txtQty.setText(": " + (int) marketShareListObject.getQTY());
            txtRp.setText(CurrencyHelper.doubleToCurrency(marketShareListObject.getRP()));
            // The switch is global, so every row either shows the price or hides its whole price
            // line.
            if (App.isUsingMarketSharePrice()) {
                txtPrice.setText(": " + CurrencyHelper.doubleToCurrency(marketShareListObject.getPRICE()));
            } else {
                linearPrice.setVisibility(View.GONE);
            }
            // The handler captures this entry and its position at bind time. It hands both to the
            // item-click listener.
            linearMarketShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, marketShareListObject, position);
                }
            });
        }
    }

    /**
     * Call with false once the last page has been loaded, so binding the last row stops requesting
     * more.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<MarketShareListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
