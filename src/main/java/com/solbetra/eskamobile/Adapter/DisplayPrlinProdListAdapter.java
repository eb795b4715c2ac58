/*
 * Shows a product list in a RecyclerView, one row per product, and a loading row for each null
 * entry in the list. The constructor reads the mobile configuration once, and those flags decide
 * which metric blocks every row shows. Binding sends each item row to populateItemRows, which
 * fills badges and figures from the row's object and from the shared App models for the current
 * parameters, customer and display order. Row taps go to the listener set through
 * setOnItemClickListener, which has to be set before a product row is tapped. A tap on the photo
 * opens a photo viewer, and a tap on the file icon opens a product file dialog.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD3PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD4PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.ProductFileDialog;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.DisplayPrlinProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayPrlinProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder uses it to choose
     * which layout to inflate.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private BaseActivity activity;
    private OnItemClickListener<DisplayPrlinProdListObject> onItemClickListener;

    private List<DisplayPrlinProdListObject> displayPrlinProdListObjects;

    /**
     * Starts as true, but the constructor always overwrites it from the configuration.
     */
    private boolean isTOShowTargetQTY = true;

    private boolean isFlagPlu;
    private boolean isShowProdTarget;
    private boolean isShowProdActual;
    private boolean isShowProdActualPercentage;
    private boolean isShowAvg;
    private boolean isShowStockOutlet;
    private boolean isShowSuggest;
    private boolean isShowStockWh;
    private boolean isShowOrder;
    /**
     * 1 shows warehouse stock as available or not from STOCKWH, 2 does the same from STOCKGD, and
     * any other value shows the STOCKWH quantity as a number.
     */
    private int isStockWHViewType = 0;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after the adapter is
     * notified. A null list gives an empty adapter.
     */
    public DisplayPrlinProdListAdapter(BaseActivity activity, List<DisplayPrlinProdListObject> displayPrlinProdListObjects) {
        this.activity = activity;
        this.displayPrlinProdListObjects = displayPrlinProdListObjects;

        // The configuration flags are read only here, so the adapter keeps the values from the
        // time it was built. The MSS outlet flag is the one exception, and populateItemRows reads
        // it on every bind.
        isStockWHViewType = new MobileConfigDAOImpl(activity).getStockWHViewType();
        isShowProdTarget = new MobileConfigDAOImpl(activity).isTOShowTargetProd();
        isShowProdActual = new MobileConfigDAOImpl(activity).isTOShowActualProd();
        isShowProdActualPercentage = new MobileConfigDAOImpl(activity).isTOShowActualPercentProd();
        isShowAvg = new MobileConfigDAOImpl(activity).isTOShowAvg();
        isShowStockOutlet = new MobileConfigDAOImpl(activity).isTOShowStockOutlet();
        isShowSuggest = new MobileConfigDAOImpl(activity).isTOShowSuggest();
        isShowStockWh = new MobileConfigDAOImpl(activity).isTOShowStockWh();
        isShowOrder = new MobileConfigDAOImpl(activity).isTOShowOrder();

        isTOShowTargetQTY = new MobileConfigDAOImpl(activity).isTOShowTarget();
        isFlagPlu = new MobileConfigDAOImpl(activity).isFlagPlu();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_ITEM gets the product row layout. Every other view type gets the loading
        // layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_takingordermultiqtyprodlist, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check uses the holder's class, not the position, so the two holder types can never
        // get mixed up.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so getItemViewType and onBindViewHolder are never called
        // for it.
        return displayPrlinProdListObjects == null ? 0 : displayPrlinProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, such as one added while more data is being paged in, is shown as a loading
        // row. That is why populateItemRows can assume its object is not null.
        return displayPrlinProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Finds every child view once when a row is inflated, so rebinding a recycled row needs no
     * further lookups. All the ids must exist in the product row layout.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgFile, imgCheck;
        private LinearLayout linearProduct, linearPromo, linearDisc, linearStockExpDate, linearTarget, linearPlueCode,
                linearActual, linearActualPercentage, linearAvg, linearStockOutlet, linearSuggest, linearStockWh, linearExpWh,
                linearOrder, linearTargetQty;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS, relativeBundle, relativeActualMTD,
                relativePareto, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtFocus, txtPareto, txtMSSOutlet, txtMSS, txtHist, txtActualMTD, txtBundle, txtPromo, txtDiscount,
                txtTitlePlucode, txtPlucodeValue,
                txtTitleTargetValue, txtTargetValue, txtTitleActualValue, txtActualValue, txtTitleActualPercentageValue, txtActualPercentageValue,
                txtTitleAvgValue, txtAvgValue, txtTitleStockOutletValue, txtStockOutletValue,
                txtTitleStockWhValue, txtSuggestValue, txtStockWhValue, txtTitleExpWhValue,
                txtTitleOrderValue, txtTitleSuggestValue, txtOrderValue, txtTitleTargetQtytValue, txtTargetQtyValue, txtCP, txtExpWhValue;

        public ItemViewHolder(View view) {
            super(view);

            imgProduct = view.findViewById(R.id.imgProduct);
            imgFile = view.findViewById(R.id.imgFile);
            imgCheck = view.findViewById(R.id.imgCheck);
            linearProduct = view.findViewById(R.id.linearProduct);
            linearPromo = view.findViewById(R.id.linearPromo);
            linearDisc = view.findViewById(R.id.linearDisc);
            linearStockExpDate = view.findViewById(R.id.linearStockExpDate);
            linearTarget = view.findViewById(R.id.linearTarget);
            linearPlueCode = view.findViewById(R.id.linearPlueCode);
            linearActual = view.findViewById(R.id.linearActual);
            linearActualPercentage = view.findViewById(R.id.linearActualPercentage);
            linearAvg = view.findViewById(R.id.linearAvg);
            linearStockOutlet = view.findViewById(R.id.linearStockOutlet);
            linearSuggest = view.findViewById(R.id.linearSuggest);
            linearStockWh = view.findViewById(R.id.linearStockWh);
            linearExpWh = view.findViewById(R.id.linearExpWh);
            linearOrder = view.findViewById(R.id.linearOrder);
            linearTargetQty = view.findViewById(R.id.linearTargetQty);
            relativeNew = view.findViewById(R.id.relativeNew);
            relativeMSS = view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = view.findViewById(R.id.relativeFocus);
            relativeAMS = view.findViewById(R.id.relativeAMS);
            relativeBundle = view.findViewById(R.id.relativeBundle);
            relativeActualMTD = view.findViewById(R.id.relativeActualMTD);
            relativePareto = view.findViewById(R.id.relativePareto);
            relativeCP = view.findViewById(R.id.relativeCP);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtNew = view.findViewById(R.id.txtNew);
            txtFocus = view.findViewById(R.id.txtFocus);
            txtPareto = view.findViewById(R.id.txtPareto);
            txtMSSOutlet = view.findViewById(R.id.txtMSSOutlet);
            txtMSS = view.findViewById(R.id.txtMSS);
            txtHist = view.findViewById(R.id.txtHist);
            txtActualMTD = view.findViewById(R.id.txtActualMTD);
            txtBundle = view.findViewById(R.id.txtBundle);
            txtPromo = view.findViewById(R.id.txtPromo);
            txtDiscount = view.findViewById(R.id.txtDiscount);
            txtTitlePlucode = view.findViewById(R.id.txtTitlePlucode);
            txtPlucodeValue = view.findViewById(R.id.txtPlucodeValue);
            txtTitleTargetValue = view.findViewById(R.id.txtTitleTargetValue);
            txtTargetValue = view.findViewById(R.id.txtTargetValue);
            txtTitleActualValue = view.findViewById(R.id.txtTitleActualValue);
            txtActualValue = view.findViewById(R.id.txtActualValue);
            txtTitleActualPercentageValue = view.findViewById(R.id.txtTitleActualPercentageValue);
            txtActualPercentageValue = view.findViewById(R.id.txtActualPercentageValue);
            txtTitleAvgValue = view.findViewById(R.id.txtTitleAvgValue);
            txtAvgValue = view.findViewById(R.id.txtAvgValue);
            txtTitleStockOutletValue = view.findViewById(R.id.txtTitleStockOutletValue);
            txtStockOutletValue = view.findViewById(R.id.txtStockOutletValue);
            txtTitleStockWhValue = view.findViewById(R.id.txtTitleStockWhValue);
            txtSuggestValue = view.findViewById(R.id.txtSuggestValue);
            txtStockWhValue = view.findViewById(R.id.txtStockWhValue);
            txtTitleExpWhValue = view.findViewById(R.id.txtTitleExpWhValue);
            txtTitleOrderValue = view.findViewById(R.id.txtTitleOrderValue);
            txtTitleSuggestValue = view.findViewById(R.id.txtTitleSuggestValue);
            txtOrderValue = view.findViewById(R.id.txtOrderValue);
            txtTitleTargetQtytValue = view.findViewById(R.id.txtTitleTargetQtytValue);
            txtTargetQtyValue = view.findViewById(R.id.txtTargetQtyValue);
            txtCP = view.findViewById(R.id.txtCP);
            txtExpWhValue = view.findViewById(R.id.txtExpWhValue);
        }
    }

    /**
     * Holds only the progress bar. showLoadingView leaves it as the layout defines it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Every visibility and text is set on every bind, in both branches, because RecyclerView
     * reuses holders. A row that skipped a branch would still show the badges of the product it
     * held before.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        // The labels are translated again on every bind. Resetting txtDiscount here matters
        // because a sales-deal row changes that label further down.
        holder.txtNew.setText(activity.getTranslation(R.string.txtnew));
        holder.txtFocus.setText(activity.getTranslation(R.string.msl));
        holder.txtPareto.setText(activity.getTranslation(R.string.pareto));
        holder.txtMSSOutlet.setText(activity.getTranslation(R.string.mssoutlet));
        holder.txtMSS.setText(activity.getTranslation(R.string.mss));
        holder.txtHist.setText(activity.getTranslation(R.string.ams));
        holder.txtBundle.setText(activity.getTranslation(R.string.bundle));
        holder.txtActualMTD.setText(activity.getTranslation(R.string.actual_mtd));
        holder.txtPromo.setText(activity.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(activity.getTranslation(R.string.discount_caps));
        holder.txtCP.setText(activity.getTranslation(R.string.cp));

        holder.txtPcode.setText(displayPrlinProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(displayPrlinProdListObjects.get(position).getPCODENAME());

        holder.relativeActualMTD.setVisibility(View.GONE);

        // Most of these flags count only when they equal "Y" exactly. Any other value, including
        // an empty string, hides the badge.
        if (!displayPrlinProdListObjects.get(position).getFLAGNEW().contentEquals("Y"))
            holder.relativeNew.setVisibility(View.GONE);
        else holder.relativeNew.setVisibility(View.VISIBLE);

        if (!displayPrlinProdListObjects.get(position).getFLAGCP().contentEquals("Y"))
            holder.relativeCP.setVisibility(View.GONE);
        else holder.relativeCP.setVisibility(View.VISIBLE);

        // A row shows at most one of the two MSS badges. With FLAGMSS "Y", the outlet badge
        // replaces the plain MSS badge only when the row's FLAG_MSS_OUTLET is "Y" and the
        // configuration enables MSS outlet. Otherwise the plain badge shows.
        if (!displayPrlinProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        } else {
            if (displayPrlinProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(activity).isMSSOutlet()) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        if (!displayPrlinProdListObjects.get(position).getFLAGMSL().contentEquals("Y"))
            holder.relativeFocus.setVisibility(View.GONE);
        else holder.relativeFocus.setVisibility(View.VISIBLE);

        // A non-empty PCODEK shows the AMS badge.
        if (displayPrlinProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else holder.relativeAMS.setVisibility(View.VISIBLE);

        if (displayPrlinProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else holder.relativeAMS.setVisibility(View.VISIBLE);

        // Pareto needs both a non-empty PCODEK and FLAG_PARETO "Y". A pareto flag without PCODEK
        // stays hidden.
        if (!displayPrlinProdListObjects.get(position).getPCODEK().contentEquals("") &&
                displayPrlinProdListObjects.get(position).getFLAG_PARETO().contentEquals("Y"))
            holder.relativePareto.setVisibility(View.VISIBLE);
        else holder.relativePareto.setVisibility(View.GONE);

        if (displayPrlinProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y"))
            holder.relativeBundle.setVisibility(View.VISIBLE);
        else holder.relativeBundle.setVisibility(View.GONE);

        // Unlike the other flags, promo is hidden only when the flag is exactly "N". An empty or
        // any other value shows the promo block.
        if (displayPrlinProdListObjects.get(position).getFLAGPROMO().contentEquals("N"))
            holder.linearPromo.setVisibility(View.GONE);
        else holder.linearPromo.setVisibility(View.VISIBLE);

        // The block shows when either FLAGDISC or FLAGSDEAL is "Y". When FLAGSDEAL is "Y", the
        // label becomes the sales-deal text even if FLAGDISC is also "Y".
        if (!displayPrlinProdListObjects.get(position).getFLAGDISC().contentEquals("Y") &&
                !displayPrlinProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y"))
            holder.linearDisc.setVisibility(View.GONE);
        else {
            holder.linearDisc.setVisibility(View.VISIBLE);
            if (displayPrlinProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y"))
                holder.txtDiscount.setText(activity.getTranslation(R.string.sales_deal_caps));
        }

        // A non-empty PCODEMTD shows the actual MTD badge, and an empty one hides it.
        if (displayPrlinProdListObjects.get(position).getPCODEMTD().contentEquals(""))
            holder.relativeActualMTD.setVisibility(View.GONE);
        else holder.relativeActualMTD.setVisibility(View.VISIBLE);

        // The PLU block appears only for a non-empty PLUCODE, so rows without a code take no space
        // for it.
        if (!displayPrlinProdListObjects.get(position).getPLUCODE().contentEquals("")) {
            LayoutInflater.from(activity).inflate(R.layout.row_target_product, null, false);
            holder.txtTitlePlucode.setText(activity.getTranslation(R.string.plucode));
            holder.txtPlucodeValue.setText(String.valueOf(displayPrlinProdListObjects.get(position).getPLUCODE()));

            holder.linearPlueCode.setVisibility(View.VISIBLE);
        } else
            holder.linearPlueCode.setVisibility(View.GONE);

        // The configured product target comes from the row object's TARGET_QTY. It is separate
        // from the target quantity block further down, which is looked up in the target tables.
        if (isShowProdTarget) {
            holder.txtTitleTargetValue.setText(activity.getTranslation(R.string.target));
            holder.txtTargetValue.setText(String.valueOf(displayPrlinProdListObjects.get(position).getTARGET_QTY()));

            holder.linearTarget.setVisibility(View.VISIBLE);
        } else
            holder.linearTarget.setVisibility(View.GONE);

        if (isShowProdActual) {
            holder.txtTitleActualValue.setText(activity.getTranslation(R.string.actual));
            holder.txtActualValue.setText(String.valueOf(displayPrlinProdListObjects.get(position).getACTUAL_QTY()));

            holder.linearActual.setVisibility(View.VISIBLE);
        } else
            holder.linearActual.setVisibility(View.GONE);

        // total starts at 100 and is changed by the branches below. For example, actual 30 and
        // target 40 give 0.75, so total is 75. Actual 50 and target 40 make percentage 1.0, but
        // total is worked out from the raw ratio as 125. Actual 0 gives 0.
        if (isShowProdActualPercentage) {
            holder.txtTitleActualPercentageValue.setText("% " + activity.getTranslation(R.string.actual));

            int total = 100;
            double actualQty = displayPrlinProdListObjects.get(position).getACTUAL_QTY();
            double targetValue = displayPrlinProdListObjects.get(position).getTARGET_QTY();

            double percentage = 0.0;
            if (targetValue != 0) {
                percentage = Math.min(actualQty / targetValue, 1.0);
            }

            if (percentage == 0) {
                // Without a target, any actual quantity counts as 100 %
                if (actualQty == 0) {
                    total = 0;
                }
            } else {
                if (targetValue != 0) {
                    // The int cast cuts off the fraction, so actual 1 and target 3 give 33, not
                    // 33.33.
                    total = (int) (actualQty / targetValue * 100);
                }
            }

            // NumberHelper formats the whole-number percent before the percent sign is added.
            holder.txtActualPercentageValue.setText(NumberHelper.beautifulNumber(total) + " %");

            holder.linearActualPercentage.setVisibility(View.VISIBLE);
        } else
            holder.linearActualPercentage.setVisibility(View.GONE);

        if (isShowAvg) {
            holder.txtTitleAvgValue.setText(activity.getTranslation(R.string.avg_caps));
            // BELIK is shown as an int, and the suggestion below uses the same value.
            holder.txtAvgValue.setText(Integer.toString(displayPrlinProdListObjects.get(position).getBELIK()));

            holder.linearAvg.setVisibility(View.VISIBLE);
        } else
            holder.linearAvg.setVisibility(View.GONE);

        if (isShowStockOutlet) {
            holder.txtTitleStockOutletValue.setText(activity.getTranslation(R.string.stock_outlet));
            // TOTQTYS is cut to a whole number for display.
            holder.txtStockOutletValue.setText(Integer.toString((int) displayPrlinProdListObjects.get(position).getTOTQTYS()));

            holder.linearStockOutlet.setVisibility(View.VISIBLE);
        } else
            holder.linearStockOutlet.setVisibility(View.GONE);

        if (isShowSuggest) {
            double suggest;
            holder.txtTitleSuggestValue.setText(activity.getTranslation(R.string.suggest));

            // With PLU on, the formula is BELIK / 2 minus TOTQTYS plus KURANG_BELI, and BELIK / 2
            // is integer division. For example, BELIK 7, TOTQTYS 1 and KURANG_BELI 2 give 3 - 1 +
            // 2 = 4. Otherwise, BELIK is raised by GROWTH percent and TOTQTYS is taken off. For
            // example, BELIK 10, GROWTH 20 and TOTQTYS 5 give 10 + 2 - 5 = 7.
            if (isFlagPlu)
                suggest = (displayPrlinProdListObjects.get(position).getBELIK() / 2) - displayPrlinProdListObjects.get(position).getTOTQTYS() + displayPrlinProdListObjects.get(position).getKURANG_BELI();
            else
                suggest = (displayPrlinProdListObjects.get(position).getBELIK() + (displayPrlinProdListObjects.get(position).getBELIK() * (displayPrlinProdListObjects.get(position).getGROWTH() / 100.0))) - displayPrlinProdListObjects.get(position).getTOTQTYS();

            // A NaN or a result at or below zero is shown as 0. Positive values are cut toward
            // zero, so 6.8 shows as 6.
            if (Double.isNaN(suggest) || (suggest <= 0)) suggest = 0;
            holder.txtSuggestValue.setText(Integer.toString((int) suggest));
            holder.linearSuggest.setVisibility(View.VISIBLE);
        } else
            holder.linearSuggest.setVisibility(View.GONE);

        if (isShowStockWh) {
            holder.txtTitleStockWhValue.setText(activity.getTranslation(R.string.stock_warehouse));

            // Modes 1 and 2 hide the quantity and show only the translated available or
            // not-available text. The test is stock strictly above zero, so zero counts as not
            // available.
            if (isStockWHViewType == 1) {
                if (displayPrlinProdListObjects.get(position).getSTOCKWH() > 0)
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                else
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
            } else if (isStockWHViewType == 2) {
                if (displayPrlinProdListObjects.get(position).getSTOCKGD() > 0)
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                else
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
            } else
                holder.txtStockWhValue.setText(Integer.toString((int) displayPrlinProdListObjects.get(position).getSTOCKWH()));

            holder.linearStockWh.setVisibility(View.VISIBLE);
        } else
            holder.linearStockWh.setVisibility(View.GONE);

        // This block depends on an App-wide setting read on each bind, not on a flag saved by the
        // constructor. An empty EXPDATE shows as "-".
        if (App.isInformExpDateWarehouse()) {
            holder.txtTitleExpWhValue.setText(activity.getTranslation(R.string.order));
            holder.txtExpWhValue.setText(displayPrlinProdListObjects.get(position).getEXPDATE().contentEquals("") ? "-" : displayPrlinProdListObjects.get(position).getEXPDATE());

            holder.linearExpWh.setVisibility(View.VISIBLE);
        } else
            holder.linearExpWh.setVisibility(View.GONE);

        if (isShowOrder) {
            holder.txtTitleOrderValue.setText(activity.getTranslation(R.string.order));
            // An empty XQTY shows as five zeros separated by slashes, not as a blank.
            holder.txtOrderValue.setText(displayPrlinProdListObjects.get(position).getXQTY().contentEquals("") ? "0/0/0/0/0" : displayPrlinProdListObjects.get(position).getXQTY());

            holder.linearOrder.setVisibility(View.VISIBLE);
        } else
            holder.linearOrder.setVisibility(View.GONE);

        // Region, entity and distributor come from the shared parameter model. The customer-level
        // table is keyed by the current customer's number, and the salesman-level table by the
        // salesman number. Each lookup calls exist and then read, so a hit costs two queries on
        // every bind.
        if (isTOShowTargetQTY) {
            holder.txtTitleTargetQtytValue.setText(activity.getTranslation(R.string.target_qty));
            int qty = 0;

            // Customer target first, then salesman target
            if (new FTargetD3PrdDAOImpl(activity).exist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfCustmstModel().getCUSTNO(), displayPrlinProdListObjects.get(position).getPCODE())) {
                qty = new FTargetD3PrdDAOImpl(activity).read(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfCustmstModel().getCUSTNO(), displayPrlinProdListObjects.get(position).getPCODE()).getTARGET_QTY();
            } else if (new FTargetD4PrdDAOImpl(activity).exist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), displayPrlinProdListObjects.get(position).getPCODE())) {
                qty = new FTargetD4PrdDAOImpl(activity).read(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), displayPrlinProdListObjects.get(position).getPCODE()).getTARGET_QTY();
            }

            // If neither table has a row for this product, the value shown stays 0.
            holder.txtTargetQtyValue.setText(String.valueOf(qty));

            holder.linearTargetQty.setVisibility(View.VISIBLE);
        } else
            holder.linearTargetQty.setVisibility(View.GONE);

        // The check mark depends on the saved line for this product in the current display order,
        // which comes from the shared display model. A non-empty FLAG means the product has been
        // handled. INVISIBLE keeps the icon's space so the rows stay aligned.
        if (!new FDisplayPrlinD1DAOImpl(activity.getContext()).read(App.getfDisplayPrlinModel().getORDERNO(), displayPrlinProdListObjects.get(position).getPCODE()).getFLAG().equals(""))
            holder.imgCheck.setVisibility(View.VISIBLE);
        else
            holder.imgCheck.setVisibility(View.INVISIBLE);

        // The placeholder is set first so a recycled row never keeps the previous product's photo.
        // It stays in place when FILE_NEW is empty or is not a .jpg, .jpeg or .png file; the
        // extension test ignores case.
        holder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        if (!displayPrlinProdListObjects.get(position).getFILE_NEW().contentEquals("")) {
            if (displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                    displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                    displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {

                // The image URL is built from the configured web address plus the storage path.
                // The last argument passes the app's download-photo setting on to ImageHelper.
                ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/", displayPrlinProdListObjects.get(position).getFILE_NEW(), holder.imgProduct, App.isUsingDownloadPhoto());
            }
        }

        // The click handler repeats the same extension test. Only image files open the viewer,
        // which looks for the file name in the local media folder and cannot delete it. Any other
        // file gets an info toast.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        displayPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                    Intent intent = new Intent(activity, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", displayPrlinProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);
                    activity.startActivity(intent);
                } else {
                    SkyToast.info(activity, activity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The file icon and its dialog appear only when FLAG_FILE is "Y". The dialog gets the
        // product code of the position passed to this bind.
        if (displayPrlinProdListObjects.get(position).getFLAG_FILE().contentEquals("Y")) {
            holder.imgFile.setVisibility(View.VISIBLE);
            holder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ProductFileDialog(activity, displayPrlinProdListObjects.get(position).getPCODE());
                }
            });
        } else holder.imgFile.setVisibility(View.GONE);

        // The listener gets the tapped view, the product object and its position. If
        // setOnItemClickListener was never called, onItemClickListener is null when the row is
        // tapped.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, displayPrlinProdListObjects.get(position), position);
            }
        });
    }

    /**
     * Does nothing, so a loading row shows its progress bar exactly as the loading layout defines
     * it.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Replaces any earlier listener. The row click handlers read this field when tapped, so rows
     * that are already bound also use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener<DisplayPrlinProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
