/*
 * Shows the lines of a topping-up checkout, one FToppingUpDModel per row, and treats null entries
 * in the list as loading placeholders. getItemViewType picks the loading type for a null entry and
 * the item type otherwise, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes by holder class to populateItemRows or to the empty showLoadingView. Regular lines
 * forward taps to the listener set through setOnItemClickListener, while promotional lines ignore
 * taps. Holders are recycled between both kinds of line, so the item holder keeps its original
 * fonts and colors in order to restore them.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder checks only for VIEW_TYPE_ITEM and treats every other type value as
     * loading.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private Context context;

    private List<FToppingUpDModel> fToppingUpDModels;
    private OnItemClickListener<FToppingUpDModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public ToppingUpCheckoutAdapter(Context context, List<FToppingUpDModel> fToppingUpDModels) {
        this.context = context;
        this.fToppingUpDModels = fToppingUpDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_toppingupcheckout, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return fToppingUpDModels == null ? 0 : fToppingUpDModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element at a position yields a loading row there, and any non-null model yields
        // an item row.
        return fToppingUpDModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, final int position) {
        // Only the exact flag N is treated as a regular, clickable line; every other value is
        // drawn as a free promotional line.
        if(fToppingUpDModels.get(position).getFLAG_PROMO().contentEquals("N")) {
            holder.txtPcodename.setText(new FMasterDAOImpl(context).read(fToppingUpDModels.get(position).getPCODE()).getPCODENAME());
            holder.txtXqty.setText(fToppingUpDModels.get(position).getXQTY());
            holder.txtAmount.setText(CurrencyHelper.doubleToCurrency(fToppingUpDModels.get(position).getAMOUNT()));
            // Restores the typefaces and colors captured when the holder was created, undoing the
            // green bold-italic style that a recycled holder may carry from a promotional row.
            holder.txtPcodename.setTypeface(holder.pcodenameTypeface);
            holder.txtPcodename.setTextColor(holder.pcodenameColors);
            holder.txtXqty.setTypeface(holder.xqtyTypeface);
            holder.txtAmount.setTypeface(holder.amountTypeface);
            holder.txtAmount.setTextColor(holder.amountColors);

            holder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the model and position as they were at bind time.
                    onItemClickListener.onItemClick(v, fToppingUpDModels.get(position), position);
                }
            });
        } else {
            holder.txtPcodename.setText(new FMasterDAOImpl(context).read(fToppingUpDModels.get(position).getPCODE()).getPCODENAME());
            // Bold italic is applied over the current typeface; quantity and amount then reuse the
            // name's updated typeface as their base.
            holder.txtPcodename.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            holder.txtXqty.setText(fToppingUpDModels.get(position).getXQTY());
            holder.txtXqty.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);

            // The price is replaced by the fixed text FREE in the same green.
            holder.txtAmount.setText("FREE");
            holder.txtAmount.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            // A listener that does nothing replaces any earlier one, so a recycled holder stops
            // forwarding taps it took on as a regular row.
            holder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {

    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename, txtXqty, txtAmount;
        private Typeface pcodenameTypeface, xqtyTypeface, amountTypeface;
        private ColorStateList pcodenameColors, amountColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            // The layout's default fonts and colors are saved here, before any bind, so
            // populateItemRows can put them back for regular lines.
            pcodenameTypeface = txtPcodename.getTypeface();
            xqtyTypeface = txtXqty.getTypeface();
            amountTypeface = txtAmount.getTypeface();
            pcodenameColors = txtPcodename.getTextColors();
            amountColors = txtAmount.getTextColors();
        }
    }

    /**
     * Holds the progress bar inflated from item_loading for placeholder rows.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FToppingUpDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
