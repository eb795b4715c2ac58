/*
 * Renders the lines of an order at checkout in a RecyclerView, one row per FOrderD1Model. A null
 * entry in the list produces a loading row with a progress bar, and any other entry produces an
 * order row. Order rows whose FLAG_PROMO is "N" show the name, quantity, optional per-unit
 * quantity and price columns, the amount, the discount and any bundle component sub-rows. Every
 * other order row is drawn as a free item in bold green. Settings from MobileConfigDAOImpl and
 * MFormConfigDAOImpl are read again on every bind. Taps on paid rows go to the listener passed to
 * setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderFoodFeedHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderCheckoutCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder inflates the loading layout
     * for any value other than VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /* Item List */
    private List<FOrderD1Model> fOrderD1Models;
    /**
     * Activity used for translated strings, colors, inflating bundle sub-rows and constructing the
     * DAO objects created on each bind.
     */
    private BaseActivity context;

    /**
     * Holds the components read during the latest bind of a bundled product; each such bind
     * overwrites it, and it is read only inside that bind.
     */
    private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

    /**
     * Receives taps on paid rows only; free rows get a listener that does nothing.
     */
    private OnItemClickListener<FOrderD1Model> onItemClickListener;

    /**
     * The list is kept by reference, so the caller's later changes to it show up once the adapter
     * is notified.
     */
    public TakingOrderCheckoutCustomAdapter(BaseActivity context, List<FOrderD1Model> fOrderD1Models) {
        this.context = context;
        this.fOrderD1Models = fOrderD1Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_takingordercheckout, parent, false);
            vh = new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(v);
        }
        return vh;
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
        // A null list counts as empty, so no rows are drawn.
        return fOrderD1Models == null ? 0 : fOrderD1Models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries act as loading placeholders, so a list must not hold nulls where real order
        // lines are expected.
        return fOrderD1Models.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearDiscount, linearQtyPriceColumn;
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename, txtXqty, txtQtyColumn, txtUOMColumn, txtPriceColumn, txtAmount, txtDiscount, txtTitleDiscount;
        private LinearLayout linearBundle;
        private Typeface pcodenameTypeface, xqtyTypeface, amountTypeface;
        private ColorStateList pcodenameColors, xqtyColors, amountColors;

        public ItemViewHolder(View itemView) {
            super(itemView);

            linearDiscount = (LinearLayout) itemView.findViewById(R.id.linearDiscount);
            linearQtyPriceColumn = (LinearLayout) itemView.findViewById(R.id.linearQtyPriceColumn);

            relativeOrder = (RelativeLayout) itemView.findViewById(R.id.relativeOrder);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtXqty = (SkyTextView) itemView.findViewById(R.id.txtXqty);
            txtQtyColumn = (SkyTextView) itemView.findViewById(R.id.txtQtyColumn);
            txtUOMColumn = (SkyTextView) itemView.findViewById(R.id.txtUOMColumn);
            txtPriceColumn = (SkyTextView) itemView.findViewById(R.id.txtPriceColumn);
            txtAmount = (SkyTextView) itemView.findViewById(R.id.txtAmount);
            txtDiscount = (SkyTextView) itemView.findViewById(R.id.txtDiscount);
            txtTitleDiscount = (SkyTextView) itemView.findViewById(R.id.txtTitleDiscount);
            linearBundle = (LinearLayout) itemView.findViewById(R.id.linearBundle);
            // Captures the typeface and colors from the freshly inflated layout so that
            // populateItemRows can restore them when a holder that drew a free item in bold green
            // is recycled for a paid line.
            pcodenameTypeface = txtPcodename.getTypeface();
            xqtyTypeface = txtXqty.getTypeface();
            amountTypeface = txtAmount.getTypeface();
            pcodenameColors = txtPcodename.getTextColors();
            xqtyColors = txtXqty.getTextColors();
            amountColors = txtAmount.getTextColors();
        }
    }

    /**
     * The loading row's progress bar is only looked up; nothing is set on it when binding.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder rowItemViewHolder, final int position) {
        rowItemViewHolder.txtTitleDiscount.setText(context.getTranslation(R.string.discount_equals));
        // Recycled holders still carry sub-rows from their previous position, so without this
        // clear, bundle components would pile up on scroll.
        rowItemViewHolder.linearBundle.removeAllViews();
        // Only a flag exactly equal to "N" counts as a paid line; any other text, such as "Y",
        // takes the free-item branch. The flag must not be null.
        if (fOrderD1Models.get(position).getFLAG_PROMO().contentEquals("N")) {
            rowItemViewHolder.txtPcodename.setText(fOrderD1Models.get(position).getPCODENAME());
            rowItemViewHolder.txtXqty.setText(fOrderD1Models.get(position).getXQTY());
            // Puts back the styling captured in ItemViewHolder, undoing bold and green left over
            // from a free row.
            rowItemViewHolder.txtPcodename.setTypeface(rowItemViewHolder.pcodenameTypeface);
            rowItemViewHolder.txtPcodename.setTextColor(rowItemViewHolder.pcodenameColors);
            rowItemViewHolder.txtXqty.setTypeface(rowItemViewHolder.xqtyTypeface);
            rowItemViewHolder.txtXqty.setTextColor(rowItemViewHolder.xqtyColors);
            rowItemViewHolder.txtAmount.setTypeface(rowItemViewHolder.amountTypeface);
            rowItemViewHolder.txtAmount.setTextColor(rowItemViewHolder.amountColors);

            // When prices are to be shown, the single quantity text is replaced by the quantity,
            // unit and price columns.
            if (new MobileConfigDAOImpl(context).isTOShowPrice()) {
                rowItemViewHolder.txtXqty.setVisibility(View.GONE);
                rowItemViewHolder.linearQtyPriceColumn.setVisibility(View.VISIBLE);

                // Adds spaces around slashes, so "2/0/5" becomes "2 / 0 / 5".
                rowItemViewHolder.txtQtyColumn.setText(fOrderD1Models.get(position).getXQTY().replace("/", " / "));
                // Lists the five unit names from UNIT1 to UNIT5, with null or empty names shown as
                // "-". For example, "BOX" and "PCS" followed by three empty units give "BOX / PCS
                // / - / - / -".
                rowItemViewHolder.txtUOMColumn.setText(String.format("%s / %s / %s / %s / %s",
                        fOrderD1Models.get(position).getUNIT1() != null && !fOrderD1Models.get(position).getUNIT1().isEmpty() ? fOrderD1Models.get(position).getUNIT1() : "-",
                        fOrderD1Models.get(position).getUNIT2() != null && !fOrderD1Models.get(position).getUNIT2().isEmpty() ? fOrderD1Models.get(position).getUNIT2() : "-",
                        fOrderD1Models.get(position).getUNIT3() != null && !fOrderD1Models.get(position).getUNIT3().isEmpty() ? fOrderD1Models.get(position).getUNIT3() : "-",
                        fOrderD1Models.get(position).getUNIT4() != null && !fOrderD1Models.get(position).getUNIT4().isEmpty() ? fOrderD1Models.get(position).getUNIT4() : "-",
                        fOrderD1Models.get(position).getUNIT5() != null && !fOrderD1Models.get(position).getUNIT5().isEmpty() ? fOrderD1Models.get(position).getUNIT5() : "-"
                ));
                // Prices run from SELLPRICE5 down to SELLPRICE1, the reverse of the unit order
                // above. A price of exactly 0 prints "-".
                rowItemViewHolder.txtPriceColumn.setText(String.format("%s / %s / %s / %s / %s",
                        fOrderD1Models.get(position).getSELLPRICE5() != 0 ? CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getSELLPRICE5()) : "-",
                        fOrderD1Models.get(position).getSELLPRICE4() != 0 ? CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getSELLPRICE4()) : "-",
                        fOrderD1Models.get(position).getSELLPRICE3() != 0 ? CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getSELLPRICE3()) : "-",
                        fOrderD1Models.get(position).getSELLPRICE2() != 0 ? CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getSELLPRICE2()) : "-",
                        fOrderD1Models.get(position).getSELLPRICE1() != 0 ? CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getSELLPRICE1()) : "-"
                ));
            }
            if (!new MobileConfigDAOImpl(context).isTOAmountProduct()) {
                // INVISIBLE hides the amount but keeps its space in the layout.
                rowItemViewHolder.txtAmount.setVisibility(View.INVISIBLE);
            } else {
                rowItemViewHolder.txtAmount.setText(CurrencyHelper.doubleToCurrency(fOrderD1Models.get(position).getBRUTAMOUNT()));
            }

            // Made visible first because a recycled holder may have it GONE. It is hidden again
            // below only when no discount source applies.
            rowItemViewHolder.linearDiscount.setVisibility(View.VISIBLE);
            // Picks the discount text in order. First come the line's own percentages, when
            // TakingOrderHelper reports a discount and bonus amounts are enabled. Next comes the
            // SFA percentage list, when TO_PRODUCTSDEALPCT is visible in the form config.
            // Otherwise the discount block is hidden.
            if (TakingOrderHelper.isDiscount(fOrderD1Models.get(position)) && new MobileConfigDAOImpl(context).isTOAmountBonus()) {
                rowItemViewHolder.txtDiscount.setText(TakingOrderHelper.getDiscountPercentList(fOrderD1Models.get(position)));
            } else {
                if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_PRODUCTSDEALPCT)) {
                    rowItemViewHolder.txtDiscount.setText(TakingOrderHelper.getDiscountSfaPercentList(context, fOrderD1Models.get(position)));
                } else {
                    rowItemViewHolder.linearDiscount.setVisibility(View.GONE);
                }
            }

            // Reads the product master for the line's PCODE. A PRM_FLAG_BUNDLING of exactly "Y"
            // lists the product's components under the row.
            if (new FMasterDAOImpl(context).read(fOrderD1Models.get(position).getPCODE()).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                imPrdMasterBundlingModels = new ArrayList<>();

                ImPrdMasterBundlingDAOImpl iImPrdMasterBundlingDAO = new ImPrdMasterBundlingDAOImpl(context);
                // Replaces the empty list created just above with the components stored for this
                // product code.
                imPrdMasterBundlingModels = iImPrdMasterBundlingDAO.readBundleProducts(fOrderD1Models.get(position).getPCODE());

                for (ImPrdMasterBundlingModel temp : imPrdMasterBundlingModels) {
                    // Each component inflates the same row layout without a parent and is added to
                    // linearBundle below.
                    View view = LayoutInflater.from(context).inflate(R.layout.row_takingordercheckout, null);

                    SkyTextView txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
                    LinearLayout linearDiscount = (LinearLayout) view.findViewById(R.id.linearDiscount);
                    SkyTextView txtXqty = (SkyTextView) view.findViewById(R.id.txtXqty);
                    SkyTextView txtAmount = (SkyTextView) view.findViewById(R.id.txtAmount);

                    FMasterModel iPM = new FMasterDAOImpl(context).read(temp.getPRMB_PRODUCT_CODE());
                    // A component's quantity is its per-bundle quantity times the ordered QTY. For
                    // example, 3 per bundle and 4 ordered give 12, which
                    // QtyHelper.convertQtyToXQty5 then formats with the component's master data.
                    double totalQty = (temp.getPRMB_PRD_BUNDLING_QTY() * fOrderD1Models.get(position).getQTY());

                    txtPcodename.setText(iPM.getPCODENAME());
                    // Component sub-rows are marked in brown italics with "BUNDLE" in place of an
                    // amount.
                    txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    txtXqty.setText(QtyHelper.convertQtyToXQty5(totalQty, iPM));
                    txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtXqty.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    txtAmount.setText("BUNDLE");
                    txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
                    txtAmount.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                    // Components never show a discount, so the sub-row's discount block is hidden.
                    linearDiscount.setVisibility(View.GONE);


                    rowItemViewHolder.linearBundle.addView(view);
                }
            }

            // A new listener is set on each bind and captures this bind's position.
            // onItemClickListener must be set before a paid row is tapped.
            rowItemViewHolder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fOrderD1Models.get(position), position);
                }
            });

            /*Set Price Using $ */
            if (App.isUsingDollar()) {
                // Runs after the amount was set above and overrides it with BRUTAMOUNT divided by
                // App.getCurRate(). For example, 150000 / 15000 gives 10, which
                // TakingOrderFoodFeedHelper then formats. This runs even when txtAmount was made
                // invisible.
                rowItemViewHolder.txtAmount.setText(TakingOrderFoodFeedHelper.doubleToCurrency(fOrderD1Models.get(position).getBRUTAMOUNT() / App.getCurRate()));
            }

        } else {
            // A free item's name comes from the product master for PCODE instead of the line's own
            // PCODENAME.
            FMasterModel freeItem = new FMasterDAOImpl(context).read(fOrderD1Models.get(position).getPCODE());

            rowItemViewHolder.txtPcodename.setText(freeItem.getPCODENAME());
            // Bold is layered onto the current typeface. The paid branch restores the captured
            // typeface, so recycling does not carry the bold over.
            rowItemViewHolder.txtPcodename.setTypeface(rowItemViewHolder.txtPcodename.getTypeface(), Typeface.BOLD);
            rowItemViewHolder.txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            rowItemViewHolder.txtXqty.setText(fOrderD1Models.get(position).getXQTY());
            rowItemViewHolder.txtXqty.setTypeface(rowItemViewHolder.txtPcodename.getTypeface(), Typeface.BOLD);
            rowItemViewHolder.txtXqty.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            rowItemViewHolder.txtAmount.setText("FREE");
            rowItemViewHolder.txtAmount.setTypeface(rowItemViewHolder.txtPcodename.getTypeface(), Typeface.BOLD);
            rowItemViewHolder.txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));
            // Free items never show a discount.
            rowItemViewHolder.linearDiscount.setVisibility(View.GONE);

            // An empty listener replaces any listener a recycled holder kept from a paid row, so
            // tapping a free item does nothing.
            rowItemViewHolder.relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }

    }

    /**
     * The loading row needs no binding; its progress bar shows as inflated.
     */
    private void showLoadingView(LoadingViewHolder loadingViewHolder, int position) {

    }

    /**
     * Replaces any earlier listener. Rows bound before this call pick up the new listener on tap,
     * because onClick reads the field when it fires.
     */
    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
