/*
 * Fills a RecyclerView list of products for a distribution-order screen. Each non-null list entry
 * becomes a product row, and each null entry becomes a loading row with a progress bar. Display
 * switches for the optional figures are read from MobileConfigDAOImpl once, in the constructor,
 * and populateItemRows then uses them to decide which blocks each row shows. Binding a row also
 * queries target tables and the current order's distribution detail through the App's shared
 * parameter, customer and order models, so those must be set before the list is shown. Row clicks
 * go to the listener given to setOnItemClickListener, and the image and file icons open a photo
 * viewer or ProductFileDialog.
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
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD3PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD4PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.ProductFileDialog;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.DisplayDistPrlinProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Holds the caller's list by reference, so changes the caller makes show up after the usual
 * RecyclerView notify calls. Rows are recycled, so every bind sets each optional block explicitly
 * to VISIBLE or GONE instead of relying on layout defaults.
 */
public class DisplayDistPrlinProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private List<DisplayDistPrlinProdListObject> displayDistPrlinProdListObjects;
    private OnItemClickListener<DisplayDistPrlinProdListObject> onItemClickListener;

    /**
     * The two view types: a non-null list entry is drawn as a product row, and a null entry as a
     * loading row (see getItemViewType).
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Configuration switches captured in the constructor. Each one shows or hides one block of the
     * row for every product, and isFlagPlu chooses which suggest formula is used.
     */
    private boolean isShowProdTarget, isShowProdActual, isShowProdActualPercentage, isShowAvg, isShowStockOutlet, isShowSuggest, isShowStockWh, isShowOrder,
            isFlagPlu;

    /**
     * Starts true but is always overwritten from configuration in the constructor.
     */
    private boolean isTOShowTargetQTY = true;

    /**
     * Selects how warehouse stock is shown: 1 gives an available/not available text based on
     * STOCKWH, 2 the same based on STOCKGD, and any other value shows the STOCKWH number itself.
     */
    private int isStockWHViewType = 0;

    /* DisplayDistPrlinProdListAdapter constructor method to store a list of DisplayDistPrlinProdListObject and BaseActivity in the class */
    public DisplayDistPrlinProdListAdapter(final BaseActivity activity, List<DisplayDistPrlinProdListObject> displayDistPrlinProdListObjects) {
        this.activity = activity;
        this.displayDistPrlinProdListObjects = displayDistPrlinProdListObjects;
        // Every setting is read here once, so a configuration change made later only reaches the
        // list when a new adapter is built.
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

    /* Inflate the row or loading layout depending on the view type and return a new ViewHolder object */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // VIEW_TYPE_ITEM gets the product row layout; any other type, which here can only be
        // VIEW_TYPE_LOADING, gets the loading layout.
        if(viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_takingordermultiqtyprodlist, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    /* Called by RecyclerView to display the data at the specified position */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which matches the view type that onCreateViewHolder chose
        // for this position.
        if(holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if(holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /* Returns the size of the list */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before its data exists.
        return displayDistPrlinProdListObjects == null ? 0 : displayDistPrlinProdListObjects.size();
    }

    /**
     * Null entries mark a loading placeholder, for example one appended at the end while more
     * products load. This method reads the list without a null guard, which holds because
     * RecyclerView only asks for positions below getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        return displayDistPrlinProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /* Private ViewHolder class */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private CircularImageView imgProduct;
        private ImageView imgFile, imgCheck;
        private LinearLayout linearProduct, linearPromo, linearDisc, linearStockExpDate, linearTarget, linearPlueCode,
                linearActual, linearActualPercentage, linearAvg, linearStockOutlet, linearSuggest, linearStockWh, linearExpWh, linearOrder, linearTargetQty;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS,
                relativeBundle, relativeActualMTD, relativePareto, relativeCP;
        private SkyTextView txtPcode,
                txtPcodename,
                txtNew,
                txtFocus,
                txtPareto,
                txtMSSOutlet,
                txtMSS,
                txtHist,
                txtActualMTD,
                txtBundle,
                txtPromo,
                txtDiscount,
                txtTitlePlucode,
                txtPlucodeValue,
                txtTitleTargetValue,
                txtTargetValue,
                txtTitleActualValue,
                txtActualValue,
                txtTitleActualPercentageValue,
                txtActualPercentageValue,
                txtTitleAvgValue,
                txtAvgValue,
                txtTitleStockOutletValue,
                txtStockOutletValue,
                txtTitleStockWhValue,

                txtTitleExpWhValue,
                txtTitleOrderValue,
                txtTitleSuggestValue,
                txtOrderValue,

                txtTitleTargetQtytValue,
                txtTargetQtyValue,
                txtCP;

        private SkyTextView txtSuggestValue, txtStockWhValue;
        private SkyTextView txtExpWhValue;

        /**
         * Looks up every row view once when the row is inflated, so each bind only sets values.
         * Each id must exist in row_takingordermultiqtyprodlist, otherwise findViewById leaves
         * that field null.
         */
        public ItemViewHolder(View view) {
            super(view);

            imgProduct = (CircularImageView) view.findViewById(R.id.imgProduct);
            imgFile = view.findViewById(R.id.imgFile);
            imgCheck = view.findViewById(R.id.imgCheck);
            linearProduct = (LinearLayout) view.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) view.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) view.findViewById(R.id.linearDisc);
            linearStockExpDate = (LinearLayout) view.findViewById(R.id.linearStockExpDate);
            linearTarget = (LinearLayout) view.findViewById(R.id.linearTarget);
            linearPlueCode = (LinearLayout) view.findViewById(R.id.linearPlueCode);
            linearActual = (LinearLayout) view.findViewById(R.id.linearActual);
            linearActualPercentage = (LinearLayout) view.findViewById(R.id.linearActualPercentage);
            linearAvg = (LinearLayout) view.findViewById(R.id.linearAvg);
            linearStockOutlet = (LinearLayout) view.findViewById(R.id.linearStockOutlet);
            linearSuggest = (LinearLayout) view.findViewById(R.id.linearSuggest);
            linearStockWh = (LinearLayout) view.findViewById(R.id.linearStockWh);
            linearExpWh = (LinearLayout) view.findViewById(R.id.linearExpWh);
            linearOrder = (LinearLayout) view.findViewById(R.id.linearOrder);
            linearTargetQty = (LinearLayout) view.findViewById(R.id.linearTargetQty);

            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeMSS = (RelativeLayout) view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = (RelativeLayout) view.findViewById(R.id.relativeFocus);
            relativeAMS = (RelativeLayout) view.findViewById(R.id.relativeAMS);
            relativeBundle = (RelativeLayout) view.findViewById(R.id.relativeBundle);
            relativeActualMTD = (RelativeLayout) view.findViewById(R.id.relativeActualMTD);
            relativePareto = (RelativeLayout) view.findViewById(R.id.relativePareto);
            relativeCP = (RelativeLayout) view.findViewById(R.id.relativeCP);

            txtPcode = (SkyTextView) view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtFocus = (SkyTextView) view.findViewById(R.id.txtFocus);
            txtPareto = (SkyTextView) view.findViewById(R.id.txtPareto);
            txtMSSOutlet = (SkyTextView) view.findViewById(R.id.txtMSSOutlet);
            txtMSS = (SkyTextView) view.findViewById(R.id.txtMSS);
            txtHist = (SkyTextView) view.findViewById(R.id.txtHist);
            txtActualMTD = (SkyTextView) view.findViewById(R.id.txtActualMTD);
            txtBundle = (SkyTextView) view.findViewById(R.id.txtBundle);
            txtPromo = (SkyTextView) view.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) view.findViewById(R.id.txtDiscount);
            txtTitlePlucode = (SkyTextView) view.findViewById(R.id.txtTitlePlucode);
            txtPlucodeValue = (SkyTextView) view.findViewById(R.id.txtPlucodeValue);
            txtTitleTargetValue = (SkyTextView) view.findViewById(R.id.txtTitleTargetValue);
            txtTargetValue = (SkyTextView) view.findViewById(R.id.txtTargetValue);
            txtTitleActualValue = (SkyTextView) view.findViewById(R.id.txtTitleActualValue);
            txtActualValue = (SkyTextView) view.findViewById(R.id.txtActualValue);
            txtTitleActualPercentageValue = (SkyTextView) view.findViewById(R.id.txtTitleActualPercentageValue);
            txtActualPercentageValue = (SkyTextView) view.findViewById(R.id.txtActualPercentageValue);
            txtTitleAvgValue = (SkyTextView) view.findViewById(R.id.txtTitleAvgValue);
            txtAvgValue = (SkyTextView) view.findViewById(R.id.txtAvgValue);
            txtTitleStockOutletValue = (SkyTextView) view.findViewById(R.id.txtTitleStockOutletValue);
            txtStockOutletValue = (SkyTextView) view.findViewById(R.id.txtStockOutletValue);
            txtTitleStockWhValue = (SkyTextView) view.findViewById(R.id.txtTitleStockWhValue);
            txtSuggestValue = (SkyTextView) view.findViewById(R.id.txtSuggestValue);
            txtStockWhValue = (SkyTextView) view.findViewById(R.id.txtStockWhValue);
            txtTitleExpWhValue = (SkyTextView) view.findViewById(R.id.txtTitleExpWhValue);
            txtTitleOrderValue = (SkyTextView) view.findViewById(R.id.txtTitleOrderValue);
            txtTitleSuggestValue = (SkyTextView) view.findViewById(R.id.txtTitleSuggestValue);
            txtOrderValue = (SkyTextView) view.findViewById(R.id.txtOrderValue);

            txtTitleTargetQtytValue = (SkyTextView) view.findViewById(R.id.txtTitleTargetQtytValue);
            txtTargetQtyValue = (SkyTextView) view.findViewById(R.id.txtTargetQtyValue);
            txtCP = (SkyTextView) view.findViewById(R.id.txtCP);
            txtExpWhValue = (SkyTextView) view.findViewById(R.id.txtExpWhValue);

        }
    }

    /**
     * Binds one product row. It first resets the fixed badge labels, then sets the code and name,
     * then for each flag or switch sets both the content and the visibility of its block. Every
     * string flag is read with contentEquals, so it must be non-null. The target quantity and the
     * check mark need database reads on every bind.
     */
    private void populateItemRows(final ItemViewHolder holder, int position) {
        // Labels are set on every bind, not only when the row is created. This way a label changed
        // for an earlier product (the discount label turning into sales deal) is put back when the
        // row is recycled.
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



        // The entry at this position is non-null here, because null entries get the loading holder
        // instead of reaching this method.
        holder.txtPcode.setText(displayDistPrlinProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(displayDistPrlinProdListObjects.get(position).getPCODENAME());

        holder.relativeActualMTD.setVisibility(View.GONE);

        // A badge flag counts as set only when it is exactly "Y"; "N", an empty string or any
        // other value hides the badge.
        if(!displayDistPrlinProdListObjects.get(position).getFLAGNEW().contentEquals("Y")) {
            holder.relativeNew.setVisibility(View.GONE);
        } else {
            holder.relativeNew.setVisibility(View.VISIBLE);
        }

        if(!displayDistPrlinProdListObjects.get(position).getFLAGCP().contentEquals("Y")) {
            holder.relativeCP.setVisibility(View.GONE);
        } else {
            holder.relativeCP.setVisibility(View.VISIBLE);
        }

        // At most one MSS badge shows. The outlet-specific badge needs FLAGMSS, FLAG_MSS_OUTLET
        // and the isMSSOutlet setting all to be true; otherwise an MSS product gets the general
        // badge.
        if(!displayDistPrlinProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        } else {
            if((displayDistPrlinProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y")) &&
                    (new MobileConfigDAOImpl(activity).isMSSOutlet())) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        if(!displayDistPrlinProdListObjects.get(position).getFLAGMSL().contentEquals("Y")) {
            holder.relativeFocus.setVisibility(View.GONE);
        } else {
            holder.relativeFocus.setVisibility(View.VISIBLE);
        }

        // The AMS badge depends only on whether PCODEK has any value.
        if(displayDistPrlinProdListObjects.get(position).getPCODEK().contentEquals("")) {
            holder.relativeAMS.setVisibility(View.GONE);
        } else {
            holder.relativeAMS.setVisibility(View.VISIBLE);
        }

        if(displayDistPrlinProdListObjects.get(position).getPCODEK().contentEquals("")) {
            holder.relativeAMS.setVisibility(View.GONE);
        } else {
            holder.relativeAMS.setVisibility(View.VISIBLE);
        }

        // The pareto badge needs both a non-empty PCODEK and FLAG_PARETO equal to "Y"; for
        // example, FLAG_PARETO "Y" with PCODEK "" stays hidden.
        if(displayDistPrlinProdListObjects.get(position).getPCODEK().contentEquals("") ||
                !displayDistPrlinProdListObjects.get(position).getFLAG_PARETO().contentEquals("Y")) {
            holder.relativePareto.setVisibility(View.GONE);
        } else {
            holder.relativePareto.setVisibility(View.VISIBLE);
        }

        if(displayDistPrlinProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            holder.relativeBundle.setVisibility(View.VISIBLE);
        } else {
            holder.relativeBundle.setVisibility(View.GONE);
        }

        // Unlike the badges, promo is hidden only for exactly "N", so an empty FLAGPROMO still
        // shows the promo block.
        if(displayDistPrlinProdListObjects.get(position).getFLAGPROMO().contentEquals("N")) {
            holder.linearPromo.setVisibility(View.GONE);
        } else {
            holder.linearPromo.setVisibility(View.VISIBLE);
        }

        // One block serves both discount and sales deal. When FLAGSDEAL is "Y" its label switches
        // to the sales deal text, even if FLAGDISC is also "Y".
        if(displayDistPrlinProdListObjects.get(position).getFLAGDISC().contentEquals("Y") ||
                displayDistPrlinProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y")) {
            holder.linearDisc.setVisibility(View.VISIBLE);
            if(displayDistPrlinProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y")) {
                holder.txtDiscount.setText(activity.getTranslation(R.string.sales_deal_caps));
            }
        } else {
            holder.linearDisc.setVisibility(View.GONE);
        }

        // The MTD badge shows when PCODEMTD is non-empty, overriding the GONE set earlier in this
        // bind.
        if(displayDistPrlinProdListObjects.get(position).getPCODEMTD().contentEquals("")) {
            holder.relativeActualMTD.setVisibility(View.GONE);
        } else {
            holder.relativeActualMTD.setVisibility(View.VISIBLE);
        }

        // The PLU code block shows only for products with a non-empty PLUCODE.
        if (!(displayDistPrlinProdListObjects.get(position).getPLUCODE().contentEquals(""))) {
            LayoutInflater.from(activity).inflate(R.layout.row_target_product, null, false);
            holder.txtTitlePlucode.setText(activity.getTranslation(R.string.plucode));
            holder.txtPlucodeValue.setText(String.valueOf(displayDistPrlinProdListObjects.get(position).getPLUCODE()));
            holder.linearPlueCode.setVisibility(View.VISIBLE);
        } else {
            holder.linearPlueCode.setVisibility(View.GONE);
        }

        // Target and actual figures come straight from the list entry; the separate target
        // quantity further down is looked up in the target tables instead.
        if (isShowProdTarget) {
            holder.txtTitleTargetValue.setText(activity.getTranslation(R.string.target));
            holder.txtTargetValue.setText(String.valueOf(displayDistPrlinProdListObjects.get(position).getTARGET_QTY()));
            holder.linearTarget.setVisibility(View.VISIBLE);
        } else {
            holder.linearTarget.setVisibility(View.GONE);
        }

        if (isShowProdActual) {
            holder.txtTitleActualValue.setText(activity.getTranslation(R.string.actual));
            holder.txtActualValue.setText(String.valueOf(displayDistPrlinProdListObjects.get(position).getACTUAL_QTY()));
            holder.linearActual.setVisibility(View.VISIBLE);
        } else {
            holder.linearActual.setVisibility(View.GONE);
        }

        if (isShowProdActualPercentage) {
            holder.txtTitleActualPercentageValue.setText("% " + activity.getTranslation(R.string.actual));
            // The shown value is actual/target*100 truncated to an int. The min with 1 only steers
            // the branch and does not cap the result. Examples: actual 30 and target 40 give 75;
            // actual 50 and target 40 give 125; actual 0 gives 0; target 0 with actual 5 leaves
            // the ratio at 0.0 and falls into the 100 case.
            double actualProdPers = 0.0;
            int actualProdPrecentation = 0;
            double actual = displayDistPrlinProdListObjects.get(position).getACTUAL_QTY();
            double target =  displayDistPrlinProdListObjects.get(position).getTARGET_QTY();

            if (target != 0)
                actualProdPers = actual / target;
            if (actualProdPers != 0.0)
                actualProdPers = Math.min(actual / target, 1);
            if (actualProdPers != 0.0) {
                if (actual != 0)
                    actualProdPrecentation = (int) (actual / target * 100);
            }
            else if ((actualProdPers == 0.0) && (actual != 0)) {
                // Actual without a target counts as fully achieved
                actualProdPrecentation = 100;
            }
            // NumberHelper formats the whole-number percentage before the percent sign is
            // appended.
            holder.txtActualPercentageValue.setText(NumberHelper.beautifulNumber(actualProdPrecentation) + " %");
            holder.linearActualPercentage.setVisibility(View.VISIBLE);

        } else {
            holder.linearActualPercentage.setVisibility(View.GONE);
        }

        if (isShowAvg) {
            holder.txtTitleAvgValue.setText(activity.getTranslation(R.string.avg_caps));
            holder.txtAvgValue.setText(Integer.toString(displayDistPrlinProdListObjects.get(position).getBELIK()));
            holder.linearAvg.setVisibility(View.VISIBLE);
        } else {
            holder.linearAvg.setVisibility(View.GONE);
        }

        if (isShowStockOutlet) {
            holder.txtTitleStockOutletValue.setText(activity.getTranslation(R.string.stock_outlet));
            // TOTQTYS is cast to int, so any fraction is dropped; for example, 4.9 shows as 4.
            holder.txtStockOutletValue.setText(Integer.toString((int) displayDistPrlinProdListObjects.get(position).getTOTQTYS()));
            holder.linearStockOutlet.setVisibility(View.VISIBLE);
        } else {
            holder.linearStockOutlet.setVisibility(View.GONE);
        }

        if (isShowSuggest) {
            double suggest = 0;
            holder.txtTitleSuggestValue.setText(activity.getTranslation(R.string.suggest));
            if(isFlagPlu) {
                // In PLU mode, suggest = BELIK/2 - TOTQTYS + KURANG_BELI, where BELIK/2 is integer
                // division. For example, BELIK 15, TOTQTYS 3 and KURANG_BELI 2 give 7 - 3 + 2 = 6.
                suggest = displayDistPrlinProdListObjects.get(position).getBELIK()/2 -
                        displayDistPrlinProdListObjects.get(position).getTOTQTYS() +
                        displayDistPrlinProdListObjects.get(position).getKURANG_BELI();
            } else {
                // Otherwise suggest is the average grown by GROWTH percent, minus outlet stock.
                // For example, BELIK 20, GROWTH 10 and TOTQTYS 3 give 20 + 2 - 3 = 19.
                suggest = displayDistPrlinProdListObjects.get(position).getBELIK() +
                        displayDistPrlinProdListObjects.get(position).getBELIK() * (displayDistPrlinProdListObjects.get(position).getGROWTH() / 100.0) -
                        displayDistPrlinProdListObjects.get(position).getTOTQTYS();
            }
            // Negative, zero or NaN results all show 0, and the final int cast truncates; for
            // example, 18.6 shows as 18.
            if (Double.isNaN(suggest) || suggest <= 0) {
                suggest = 0;
            }
            holder.txtSuggestValue.setText(Integer.toString((int) suggest));
            holder.linearSuggest.setVisibility(View.VISIBLE);
        } else {
            holder.linearSuggest.setVisibility(View.GONE);
        }

        if (isShowStockWh) {
            holder.txtTitleStockWhValue.setText(activity.getTranslation(R.string.stock_warehouse));
            // Modes 1 and 2 show only availability text, checking whether STOCKWH or STOCKGD is
            // above zero; any other mode shows STOCKWH truncated to an int.
            if(isStockWHViewType == 1) {
                if(displayDistPrlinProdListObjects.get(position).getSTOCKWH() > 0) {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                } else {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
                }
            } else if(isStockWHViewType == 2) {
                if(displayDistPrlinProdListObjects.get(position).getSTOCKGD() > 0) {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                } else {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
                }
            } else {
                holder.txtStockWhValue.setText(Integer.toString((int) displayDistPrlinProdListObjects.get(position).getSTOCKWH()));
            }
            holder.linearStockWh.setVisibility(View.VISIBLE);
        } else {
            holder.linearStockWh.setVisibility(View.GONE);
        }

        // The expiry block is controlled by an app-wide flag rather than by the settings read in
        // the constructor. An empty EXPDATE is shown as "-".
        if(App.isInformExpDateWarehouse()) {
            holder.txtTitleExpWhValue.setText(activity.getTranslation(R.string.order));
            String expDateWH = displayDistPrlinProdListObjects.get(position).getEXPDATE().contentEquals("") ? "-" : displayDistPrlinProdListObjects.get(position).getEXPDATE();
            holder.txtExpWhValue.setText(expDateWH);
            holder.linearExpWh.setVisibility(View.VISIBLE);
        } else {
            holder.linearExpWh.setVisibility(View.GONE);
        }


        if (isShowOrder) {
            holder.txtTitleOrderValue.setText(activity.getTranslation(R.string.order));
            // An empty XQTY is replaced by a five-part zero placeholder, so the order cell is
            // never blank.
            String order = displayDistPrlinProdListObjects.get(position).getXQTY().contentEquals("") ? "0/0/0/0/0" : displayDistPrlinProdListObjects.get(position).getXQTY();
            holder.txtOrderValue.setText(order);
            holder.linearOrder.setVisibility(View.VISIBLE);
        } else {
            holder.linearOrder.setVisibility(View.GONE);
        }

        if (isTOShowTargetQTY) {
            holder.txtTitleTargetQtytValue.setText(activity.getTranslation(R.string.target_qty));
            // Both lookups are keyed by region, entity, distributor and product code. The first
            // adds the customer number and the second adds the salesman number; if neither row
            // exists, 0 is shown. Each found target costs one exist call and one read call on
            // every bind.
            int target_qty = 0;
            // Customer-level target first, then salesman-level target
            if (new FTargetD3PrdDAOImpl(activity).exist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfCustmstModel().getCUSTNO(),
                    displayDistPrlinProdListObjects.get(position).getPCODE())) {
                target_qty = new FTargetD3PrdDAOImpl(activity).read(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfCustmstModel().getCUSTNO(),
                        displayDistPrlinProdListObjects.get(position).getPCODE()).getTARGET_QTY();
            } else {
                if (new FTargetD4PrdDAOImpl(activity).exist(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                        displayDistPrlinProdListObjects.get(position).getPCODE())) {
                    target_qty = new FTargetD4PrdDAOImpl(activity).read(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(), displayDistPrlinProdListObjects.get(position).getPCODE()).getTARGET_QTY();
                } else {
                    target_qty = 0;
                }
            }
            holder.txtTargetQtyValue.setText(String.valueOf(target_qty));
            holder.linearTargetQty.setVisibility(View.VISIBLE);
        } else {
            holder.linearTargetQty.setVisibility(View.GONE);
        }



        // The check mark shows when the distribution detail for the current order number and this
        // product has a non-empty FLAG_DISTRIBUSI. INVISIBLE, rather than GONE, keeps the row
        // layout from shifting. The read result is used directly, so it must not be null.
        if (!new FDistribusiPrlinD1DAOImpl(activity.getContext()).read(App.getfDistribusiPrlinModel().getORDERNO(),
                displayDistPrlinProdListObjects.get(position).getPCODE()).getFLAG_DISTRIBUSI().equals("")) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // Only names ending in .jpg, .jpeg or .png, in any letter case, are loaded, from the
        // /storage/extra/ path under the web address. App.isUsingDownloadPhoto is passed through
        // to ImageHelper. Anything else gets the no-image drawable, which also replaces an image
        // left over from a recycled row.
        if((!displayDistPrlinProdListObjects.get(position).getFILE_NEW().contentEquals("")) &&
                (displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png"))) {
            ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/",
                    displayDistPrlinProdListObjects.get(position).getFILE_NEW(),
                    holder.imgProduct, App.isUsingDownloadPhoto());
        } else {
            holder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        }

        // The click repeats the extension check. A matching name opens PhotoViewerActivity on the
        // media folder with deleting disabled, and anything else shows a toast. An empty name ends
        // in none of the extensions, so it leads to the toast.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if((displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        displayDistPrlinProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png"))) {
                    Intent intent = new Intent(activity, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", displayDistPrlinProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);

                    activity.startActivity(intent);
                } else {
                    SkyToast.info(activity, activity.getTranslation(R.string.message_images_not_found),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // The file icon and its click handler exist only when FLAG_FILE is "Y"; the dialog
        // receives the product code.
        if(displayDistPrlinProdListObjects.get(position).getFLAG_FILE().contentEquals("Y")) {
            holder.imgFile.setVisibility(View.VISIBLE);
            holder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ProductFileDialog(activity, displayDistPrlinProdListObjects.get(position).getPCODE());
                }
            });
        } else {
            holder.imgFile.setVisibility(View.GONE);
        }

        // The whole product area reports clicks with the list entry and its bind-time position.
        // setOnItemClickListener must have been called before any click, because the field is used
        // here without a null check.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, displayDistPrlinProdListObjects.get(position), position);
            }
        });

    }

    /**
     * Holds the progress bar from item_loading; nothing else is bound for a loading row.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    /* Set the listener notified when a product row is clicked */
    public void setOnItemClickListener(OnItemClickListener<DisplayDistPrlinProdListObject> onItemClickListener) {
        // Replaces any earlier listener. Rows that are already bound use the new one too, because
        // their click handlers read this field only when clicked.
        this.onItemClickListener = onItemClickListener;
    }

}
