/*
 * Renders each order detail line of a checkout list into one row of a RecyclerView. Binding a row
 * asks for more data through a load-more listener when it is the last row and more data is
 * flagged, then hands the line to the holder's bindData. bindData branches on FLAG_PROMO. "N"
 * lines show the product name, quantity, optional unit and price columns, amount and discount,
 * plus italic sub-rows for each component when the product is a bundle; all other lines are styled
 * as free bonus items and do nothing when tapped. Display switches are read from
 * MobileConfigDAOImpl on every bind.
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
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderFoodFeedHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<FOrderD1Model> fOrderD1Models;
    private OnItemClickListener<FOrderD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so binding the last row fires onLoadMore as soon as a listener is set; the
     * caller must pass false to setMoreDataAvailable to stop further requests.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Shared by all rows and overwritten on each bind of a bundling product; it is only read
     * inside that bind's loop.
     */
    private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Rebinds every visible row, which re-runs all the database reads done in bindData.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * The list is kept by reference and getItemCount reads its size live, so items appended to it
     * appear after notifyDataChanged.
     */
    public TakingOrderCheckoutAdapter(BaseActivity context, List<FOrderD1Model> fOrderD1Models) {
        this.context = context;
        this.fOrderD1Models = fOrderD1Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // There is a single view type, so viewType is not consulted.
        View view = inflater.inflate(R.layout.row_takingordercheckout, parent, false);
        return new TakingOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // bindData hides views, changes styles and appends bundle children, and it never resets
        // any of them. Marking the holder non-recyclable stops that state from carrying over to a
        // different order line.
        holder.setIsRecyclable(false);

        // This is true only for the last row: with 20 items, position 19 passes the check. It
        // fires again each time that row binds while the flag is still true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable ) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        // The cast holds because onCreateViewHolder only ever creates TakingOrderHolder.
        TakingOrderHolder takingOrderHolder = (TakingOrderHolder) holder;
        takingOrderHolder.bindData(fOrderD1Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fOrderD1Models.size();
    }

    /**
     * Caches the row's view references once per inflated row_takingordercheckout layout.
     */
    private class TakingOrderHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearDiscount;
        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename;
        private SkyTextView txtXqty;
        private SkyTextView txtAmount;
        private SkyTextView txtDiscount;
        private SkyTextView txtTitleDiscount;

        private SkyTextView txtQtyColumn;
        private SkyTextView txtUOMColumn;
        private SkyTextView txtPriceColumn;
        private LinearLayout linearBundle;
        private LinearLayout linearQtyPriceColumn;

        public TakingOrderHolder(View view) {
            super(view);
            linearDiscount = view.findViewById(R.id.linearDiscount);
            relativeOrder = view.findViewById(R.id.relativeOrder);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtXqty = view.findViewById(R.id.txtXqty);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtDiscount = view.findViewById(R.id.txtDiscount);
            txtTitleDiscount = view.findViewById(R.id.txtTitleDiscount);

            txtQtyColumn = view.findViewById(R.id.txtQtyColumn);
            txtUOMColumn = view.findViewById(R.id.txtUOMColumn);
            txtPriceColumn = view.findViewById(R.id.txtPriceColumn);

            linearBundle = view.findViewById(R.id.linearBundle);
            linearQtyPriceColumn = view.findViewById(R.id.linearQtyPriceColumn);
        }

        /**
         * Fills the row for one order line; position is passed on unchanged to the click listener.
         */
        public void bindData(final FOrderD1Model fOrderD1Model, final int position) {

            // The discount label comes from the activity's translation lookup, not directly from a
            // resource string.
            txtTitleDiscount.setText(context.getTranslation(R.string.discount_equals));

            // FLAG_PROMO must be non-null. Only the exact value "N" takes the normal-product path;
            // any other value, including empty, is shown as a bonus.
            if (fOrderD1Model.getFLAG_PROMO().contentEquals("N")) {
                // Normal Product
                txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                // XQTY is an already formatted quantity string and is shown as is.
                txtXqty.setText(fOrderD1Model.getXQTY());

                // When prices are shown, the compact quantity text is hidden and the three-column
                // quantity, unit and price block takes its place.
                if (new MobileConfigDAOImpl(context).isTOShowPrice()) {
                    txtXqty.setVisibility(View.GONE);
                    linearQtyPriceColumn.setVisibility(View.VISIBLE);

                    // Spaces out the separators so the text matches the unit and price columns,
                    // e.g. "1/2/0" becomes "1 / 2 / 0".
                    txtQtyColumn.setText(fOrderD1Model.getXQTY().replace("/", " / "));
                    // Always prints five slots, with "-" for a null or empty unit: UNIT1="BOX" and
                    // UNIT2="" give "BOX / - / ...".
                    txtUOMColumn.setText(String.format("%s / %s / %s / %s / %s",
                        (fOrderD1Model.getUNIT1() != null && !fOrderD1Model.getUNIT1().isEmpty()) ? fOrderD1Model.getUNIT1() : "-",
                        (fOrderD1Model.getUNIT2() != null && !fOrderD1Model.getUNIT2().isEmpty()) ? fOrderD1Model.getUNIT2() : "-",
                        (fOrderD1Model.getUNIT3() != null && !fOrderD1Model.getUNIT3().isEmpty()) ? fOrderD1Model.getUNIT3() : "-",
                        (fOrderD1Model.getUNIT4() != null && !fOrderD1Model.getUNIT4().isEmpty()) ? fOrderD1Model.getUNIT4() : "-",
                        (fOrderD1Model.getUNIT5() != null && !fOrderD1Model.getUNIT5().isEmpty()) ? fOrderD1Model.getUNIT5() : "-"));
                    // Prices are listed from SELLPRICE5 down to SELLPRICE1, the reverse of the
                    // unit order above. A price of exactly 0 prints "-".
                    txtPriceColumn.setText(String.format("%s / %s / %s / %s / %s",
                        (fOrderD1Model.getSELLPRICE5() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE5()) : "-",
                        (fOrderD1Model.getSELLPRICE4() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE4()) : "-",
                        (fOrderD1Model.getSELLPRICE3() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE3()) : "-",
                        (fOrderD1Model.getSELLPRICE2() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE2()) : "-",
                        (fOrderD1Model.getSELLPRICE1() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE1()) : "-"));
                }

                // INVISIBLE keeps the amount's layout space, unlike GONE.
                if (!new MobileConfigDAOImpl(context).isTOAmountProduct()) {
                    txtAmount.setVisibility(View.INVISIBLE);
                } else {
                    txtAmount.setText(CurrencyHelper.doubleToCurrency(fOrderD1Model.getBRUTAMOUNT()));
                }

                // The discount block is shown only when the line has a discount and the config
                // allows it; otherwise the whole block is removed with GONE.
                if (TakingOrderHelper.isDiscount(fOrderD1Model) && new MobileConfigDAOImpl(context).isTOAmountBonus()) {
                    txtDiscount.setText(TakingOrderHelper.getDiscountPercentList(fOrderD1Model));
                } else {
                    linearDiscount.setVisibility(View.GONE);
                }

                // Reads the product master a second time for the same PCODE; PRM_FLAG_BUNDLING
                // must be non-null, and only "Y" adds component rows.
                if (new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPRM_FLAG_BUNDLING().contentEquals("Y")) {

                    // This empty list is replaced at once by the DAO result on the next line.
                    imPrdMasterBundlingModels = new ArrayList<>();
                    imPrdMasterBundlingModels = new ImPrdMasterBundlingDAOImpl(context).readBundleProducts(fOrderD1Model.getPCODE());
                    for (ImPrdMasterBundlingModel imPrdMasterBundlingModel: imPrdMasterBundlingModels) {
                        // Each component reuses the full row layout, inflated with no parent, so
                        // the XML root's layout params are not applied. linearBundle supplies the
                        // params when the view is added.
                        View view = LayoutInflater.from(context).inflate(R.layout.row_takingordercheckout, null);

                        SkyTextView txt_pcodename = view.findViewById(R.id.txtPcodename);

                        LinearLayout ll_discount = view.findViewById(R.id.linearDiscount);
                        LinearLayout ll_qtyPriceColumn = view.findViewById(R.id.linearQtyPriceColumn);
                        SkyTextView txt_xqty = view.findViewById(R.id.txtXqty);
                        SkyTextView txt_amount = view.findViewById(R.id.txtAmount);
                        SkyTextView txt_col_qty_title = view.findViewById(R.id.txtTitleQtyColumn);
                        SkyTextView txt_col_uom_title = view.findViewById(R.id.txtTitleUOMColumn);
                        SkyTextView txt_col_price_title = view.findViewById(R.id.txtTitlePriceColumn);
                        SkyTextView txt_col_qty = view.findViewById(R.id.txtQtyColumn);
                        SkyTextView txt_col_uom = view.findViewById(R.id.txtUOMColumn);
                        SkyTextView txt_col_price = view.findViewById(R.id.txtPriceColumn);

                        // Component name, units and prices come from the component's own master
                        // record, not from the order line.
                        FMasterModel fMasterModel = new FMasterDAOImpl(context).read(imPrdMasterBundlingModel.getPRMB_PRODUCT_CODE());
                        // Quantity per bundle times the ordered quantity, e.g. 2 per bundle × 3
                        // ordered gives 6, which QtyHelper then splits into the component's units.
                        double qty = imPrdMasterBundlingModel.getPRMB_PRD_BUNDLING_QTY() * fOrderD1Model.getQTY();

                        txt_pcodename.setText(fMasterModel.getPCODENAME());
                        // Keeps the current typeface and applies the italic style.
                        txt_pcodename.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                        txt_pcodename.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                        txt_xqty.setText(QtyHelper.convertQtyToXQty5(qty, fMasterModel));
                        // Takes its typeface from the already italic name view, so every component
                        // field shares that face.
                        txt_xqty.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                        txt_xqty.setTextColor(ContextCompat.getColor(context, R.color.green_400));

                        // Components get a text label instead of a price.
                        txt_amount.setText("BUNDLE");
                        txt_amount.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                        txt_amount.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                        // Components never show a discount.
                        ll_discount.setVisibility(View.GONE);

                        // The same show-price switch as the parent row, read again for each
                        // component.
                        if (new MobileConfigDAOImpl(context).isTOShowPrice()) {
                            txt_xqty.setVisibility(View.GONE);

                            txt_col_qty_title.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_qty_title.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                            txt_col_uom_title.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_uom_title.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                            txt_col_price_title.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_price_title.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                            txt_col_qty.setText(QtyHelper.convertQtyToXQty5(qty, fMasterModel).replace("/", " / "));
                            txt_col_qty.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_qty.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                            txt_col_uom.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_uom.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                            txt_col_price.setTypeface(txt_pcodename.getTypeface(), Typeface.ITALIC);
                            txt_col_price.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                            ll_qtyPriceColumn.setVisibility(View.VISIBLE);

                            // Units and prices here come from fMasterModel, with the same "-"
                            // rules and the same reversed price order as the parent row.
                            txt_col_uom.setText(String.format("%s / %s / %s / %s / %s",
                                (fMasterModel.getUNIT1() != null && !fMasterModel.getUNIT1().isEmpty()) ? fMasterModel.getUNIT1() : "-",
                                (fMasterModel.getUNIT2() != null && !fMasterModel.getUNIT2().isEmpty()) ? fMasterModel.getUNIT2() : "-",
                                (fMasterModel.getUNIT3() != null && !fMasterModel.getUNIT3().isEmpty()) ? fMasterModel.getUNIT3() : "-",
                                (fMasterModel.getUNIT4() != null && !fMasterModel.getUNIT4().isEmpty()) ? fMasterModel.getUNIT4() : "-",
                                (fMasterModel.getUNIT5() != null && !fMasterModel.getUNIT5().isEmpty()) ? fMasterModel.getUNIT5() : "-"));
                            txt_col_price.setText(String.format("%s / %s / %s / %s / %s",
                                (fMasterModel.getSELLPRICE5() != 0) ? CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE5()) : "-",
                                (fMasterModel.getSELLPRICE4() != 0) ? CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE4()) : "-",
                                (fMasterModel.getSELLPRICE3() != 0) ? CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE3()) : "-",
                                (fMasterModel.getSELLPRICE2() != 0) ? CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE2()) : "-",
                                (fMasterModel.getSELLPRICE1() != 0) ? CurrencyHelper.doubleToCurrency(fMasterModel.getSELLPRICE1()) : "-"));
                        }

                        // Appends the finished component row under the parent line, one view per
                        // component in DAO order.
                        linearBundle.addView(view);
                    }
                }

                // There is no null check here, so setOnItemClickListener must be called before a
                // normal row is tapped; this differs from the load-more listener, which is
                // checked.
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(view, fOrderD1Model, position);
                    }
                });


                // In dollar mode this overwrites the amount with BRUTAMOUNT divided by the current
                // rate, e.g. 150000 / 15000 = 10.0. The text is set even when the amount view was
                // made INVISIBLE above.
                if (App.isUsingDollar()) {
                    txtAmount.setText(TakingOrderFoodFeedHelper.doubleToCurrency(fOrderD1Model.getBRUTAMOUNT() / App.getCurRate()));
                }
            } else {
                // Bonus Product
                txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                // Bonus names are bold and green to set them apart from normal lines.
                txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD);
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                txtXqty.setText(fOrderD1Model.getXQTY());
                // Reuses the name's bold typeface for the quantity.
                txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD);

                // Same column layout and formatting as the normal-product branch, fed from the
                // order line.
                if (new MobileConfigDAOImpl(context).isTOShowPrice()) {
                    txtXqty.setVisibility(View.GONE);
                    linearQtyPriceColumn.setVisibility(View.VISIBLE);

                    txtQtyColumn.setText(fOrderD1Model.getXQTY().replace("/", " / "));
                    txtUOMColumn.setText(String.format("%s / %s / %s / %s / %s",
                        (fOrderD1Model.getUNIT1() != null && !fOrderD1Model.getUNIT1().isEmpty()) ? fOrderD1Model.getUNIT1() : "-",
                        (fOrderD1Model.getUNIT2() != null && !fOrderD1Model.getUNIT2().isEmpty()) ? fOrderD1Model.getUNIT2() : "-",
                        (fOrderD1Model.getUNIT3() != null && !fOrderD1Model.getUNIT3().isEmpty()) ? fOrderD1Model.getUNIT3() : "-",
                        (fOrderD1Model.getUNIT4() != null && !fOrderD1Model.getUNIT4().isEmpty()) ? fOrderD1Model.getUNIT4() : "-",
                        (fOrderD1Model.getUNIT5() != null && !fOrderD1Model.getUNIT5().isEmpty()) ? fOrderD1Model.getUNIT5() : "-"));
                    txtPriceColumn.setText(String.format("%s / %s / %s / %s / %s",
                        (fOrderD1Model.getSELLPRICE5() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE5()) : "-",
                        (fOrderD1Model.getSELLPRICE4() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE4()) : "-",
                        (fOrderD1Model.getSELLPRICE3() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE3()) : "-",
                        (fOrderD1Model.getSELLPRICE2() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE2()) : "-",
                        (fOrderD1Model.getSELLPRICE1() != 0) ? CurrencyHelper.doubleToCurrency(fOrderD1Model.getSELLPRICE1()) : "-"));
                }

                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                // Bonus lines show the word FREE instead of any amount.
                txtAmount.setText("FREE");
                txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD);
                txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));

                // Bonus lines never show a discount block.
                linearDiscount.setVisibility(View.GONE);
                // An empty listener, so tapping a bonus row never reaches onItemClickListener.
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No Listener
                    }
                });
            }
        }
    }
}
