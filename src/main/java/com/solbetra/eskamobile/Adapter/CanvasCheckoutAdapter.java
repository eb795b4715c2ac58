/*
 * Shows the lines of a sale order at checkout in a RecyclerView. A null entry in the list becomes
 * a loading row and any other entry becomes a product row. Each product row is styled from its
 * flags: gift and sample lines are shown in orange with a label, plain lines (FLAG_PROMO "N") show
 * their gross amount and, for bundling products, one nested row per bundle part, and promo lines
 * are shown in green as "FREE". The product name and bundling flag are read through FMasterDAOImpl
 * each time a row is bound. Taps on gift, sample and plain rows go to the listener given to
 * setOnItemClickListener, so it must be set before rows can be tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FJualD1Model> fJualD1Models;
    /**
     * Bundle parts of the product last bound. It is replaced on each bind of a bundling line and
     * read only inside that bind.
     */
    private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

    /**
     * These view type codes come from getItemViewType and are used by onCreateViewHolder to choose
     * the layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FJualD1Model> onItemClickListener;

    public CanvasCheckoutAdapter(Context context, List<FJualD1Model> fJualD1Models) {
        this.context = context;
        this.fJualD1Models = fJualD1Models;
    }

    public void setOnItemClickListener(OnItemClickListener<FJualD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params,
            // and leaves attaching to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_takingordercheckout, parent, false);
            return new CanvasCheckoutAdapter.ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new CanvasCheckoutAdapter.LoadingViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CanvasCheckoutAdapter.ItemViewHolder) {
            populateItemRows((CanvasCheckoutAdapter.ItemViewHolder) holder, position);
        } else if (holder instanceof CanvasCheckoutAdapter.LoadingViewHolder) {
            showLoadingView((CanvasCheckoutAdapter.LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return fJualD1Models == null ? 0 : fJualD1Models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a loading placeholder row, so every real line must be non-null.
        return fJualD1Models.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    /**
     * Holds the row views, plus the typefaces and text colors the layout had when first inflated.
     * Plain rows restore these, so a recycled holder last styled as gift or promo goes back to its
     * normal look.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private LinearLayout linearDiscount, linearBundle;
        private SkyTextView txtPcodename, txtXqty, txtAmount;
        private Typeface pcodenameTypeface, xqtyTypeface, amountTypeface;
        private ColorStateList pcodenameColors, xqtyColors, amountColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            linearDiscount = itemView.findViewById(R.id.linearDiscount);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            linearBundle = itemView.findViewById(R.id.linearBundle);
            // These are read here, before any bind has restyled the views, so they hold the
            // layout's own style.
            pcodenameTypeface = txtPcodename.getTypeface();
            xqtyTypeface = txtXqty.getTypeface();
            amountTypeface = txtAmount.getTypeface();
            pcodenameColors = txtPcodename.getTextColors();
            xqtyColors = txtXqty.getTextColors();
            amountColors = txtAmount.getTextColors();
        }
    }

    private void populateItemRows(CanvasCheckoutAdapter.ItemViewHolder holder, int position) {

        // Recycled holders may still show a discount area or nested bundle rows from an earlier
        // line. Clearing them first stops bundle rows from piling up across binds.
        holder.linearDiscount.setVisibility(View.GONE);
        holder.linearBundle.removeAllViews();
        // Gift and sample lines share one style. If both flags are "Y", the label below reads
        // "SAMPLE". A null flag would throw here.
        if (fJualD1Models.get(position).getFLAG_GIFT().contentEquals("Y") || fJualD1Models.get(position).getFLAG_SAMPLE().contentEquals("Y")) {
            holder.txtPcodename.setText(new FMasterDAOImpl(context).read(fJualD1Models.get(position).getPCODE()).getPCODENAME());
            // The bold-italic style is built on the current typeface, not on the cached one.
            holder.txtPcodename.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.orange_700));
            holder.txtXqty.setText(fJualD1Models.get(position).getXQTY());
            // The base is txtPcodename's typeface, which was already made bold italic on the line
            // above.
            holder.txtXqty.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            if (fJualD1Models.get(position).getFLAG_SAMPLE().contentEquals("Y")) {
                holder.txtAmount.setText("SAMPLE");
            } else {
                holder.txtAmount.setText("GIFT");
            }
            holder.txtAmount.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.orange_700));

            holder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time picks the line passed to the listener.
                    onItemClickListener.onItemClick(view, fJualD1Models.get(position), position);
                }
            });
        } else if (fJualD1Models.get(position).getFLAG_PROMO().contentEquals("N")) {
            holder.txtPcodename.setText(new FMasterDAOImpl(context).read(fJualD1Models.get(position).getPCODE()).getPCODENAME());
            holder.txtXqty.setText(fJualD1Models.get(position).getXQTY());
            holder.txtAmount.setText(CurrencyHelper.doubleToCurrency(fJualD1Models.get(position).getBRUTAMOUNT()));
            // Restores the style captured in the holder, undoing bold italic or colors left by a
            // gift or promo bind.
            holder.txtPcodename.setTypeface(holder.pcodenameTypeface);
            holder.txtPcodename.setTextColor(holder.pcodenameColors);
            holder.txtXqty.setTypeface(holder.xqtyTypeface);
            holder.txtXqty.setTextColor(holder.xqtyColors);
            holder.txtAmount.setTypeface(holder.amountTypeface);
            holder.txtAmount.setTextColor(holder.amountColors);

            // The product master is read again to check whether the product is a bundle ("Y").
            if (new FMasterDAOImpl(context).read(fJualD1Models.get(position).getPCODE()).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                imPrdMasterBundlingModels = new ArrayList<>();
                imPrdMasterBundlingModels = new ImPrdMasterBundlingDAOImpl(context).readBundleProducts(fJualD1Models.get(position).getPCODE());
                for (ImPrdMasterBundlingModel row : imPrdMasterBundlingModels) {
                    // A null root means the root's layout_ attributes are ignored, and the child
                    // is attached by addView below.
                    View view = LayoutInflater.from(context).inflate(R.layout.row_takingordercheckout, null);

                    SkyTextView txtPcodename = view.findViewById(R.id.txtPcodename);
                    LinearLayout linearDiscount = view.findViewById(R.id.linearDiscount);
                    SkyTextView txtXqty = view.findViewById(R.id.txtXqty);
                    SkyTextView txtAmount = view.findViewById(R.id.txtAmount);

                    FMasterModel fMasterModel = new FMasterDAOImpl(context).read(row.getPRMB_PRODUCT_CODE());
                    // Each part's quantity is its per-bundle quantity times the line's QTY. For
                    // example, 2 per bundle on a line of 3 gives 6. This value is formatted with
                    // the part's own master record.
                    double qty = row.getPRMB_PRD_BUNDLING_QTY() * fJualD1Models.get(position).getQTY();

                    txtPcodename.setText(fMasterModel.getPCODENAME());
                    // Italic is built on the fresh view's default typeface, and the other two
                    // views reuse this result as their base.
                    txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    txtXqty.setText(QtyHelper.convertQtyToXQty5(qty, fMasterModel));
                    txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtXqty.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    txtAmount.setText("BUNDLE");
                    txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtAmount.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    linearDiscount.setVisibility(View.GONE);

                    // Each part row lives only until the next bind clears linearBundle.
                    holder.linearBundle.addView(view);
                }
            }

            holder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fJualD1Models.get(position), position);
                }
            });
        } else {
            // Promo lines show the free quantity in green, with "FREE" in place of an amount.
            holder.txtPcodename.setText(new FMasterDAOImpl(context).read(fJualD1Models.get(position).getPCODE()).getPCODENAME());
            holder.txtPcodename.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));
            holder.txtXqty.setText(fJualD1Models.get(position).getXQTY());
            holder.txtXqty.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtXqty.setTextColor(ContextCompat.getColor(context, R.color.green_700));
            holder.txtAmount.setText("FREE");
            holder.txtAmount.setTypeface(holder.txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
            holder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            // Promo items are not editable
            holder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                // An empty listener replaces one that a recycled holder may still have from a
                // plain or gift line, so tapping a promo row does nothing.
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Holds the progress bar of the loading row layout.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Nothing is bound, so the loading row shows as inflated.
     */
    private void showLoadingView(CanvasCheckoutAdapter.LoadingViewHolder viewHolder, int position) {

    }
}
