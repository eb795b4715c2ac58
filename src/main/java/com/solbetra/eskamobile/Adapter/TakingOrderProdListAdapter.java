/*
 * Fills a scrolling product list for order taking: each non-null entry becomes a product row, and
 * each null entry becomes a loading row with a progress bar. The constructor reads the display
 * switches from the mobile configuration once. populateItemRows then uses those switches to show
 * or hide each block of a row and fills it from the product entry. Some blocks also read shared
 * application state and local tables: the parameter and customer models, the product master and
 * the product target tables. Taps on the product photo, the file icon and the row body open a
 * photo viewer, a file dialog or the listener set through setOnItemClickListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD3PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD4PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.ProductFileDialog;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Each row holds one product entry, read by position from the list passed in at construction. The
 * list is used as given rather than copied, so the caller must notify the adapter after it changes
 * the list.
 */
public class TakingOrderProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private OnItemClickListener<TakingOrderProdListObject> onItemClickListener;
    private List<TakingOrderProdListObject> takingOrderProdListObjects;
    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder to choose which layout
     * to inflate.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Display switches filled in by the constructor. They keep their values for the adapter's
     * lifetime, so a configuration change only shows up in a newly created adapter.
     */
    private boolean isShowProdTarget;
    private boolean isShowProdActual;
    private boolean isShowProdActualPercentage;
    private boolean isShowAvg;
    private boolean isShowStockOutlet;
    private boolean isShowSuggest;
    private boolean isShowStockWh;
    private boolean isShowOrder;
    private boolean isTOShowTargetQTY = true;
    private boolean isFlagPlu;
    private boolean isShowStockWhUom;
    /**
     * Picks how the warehouse stock cell is shown: 1 means available or not from STOCKWH, 2 means
     * available or not from STOCKGD, and any other value shows a quantity.
     */
    private int isStockWHViewType  = 0;


    public TakingOrderProdListAdapter(BaseActivity activity, List<TakingOrderProdListObject> takingOrderProdListObjects) {
        this.activity = activity;
        this.takingOrderProdListObjects = takingOrderProdListObjects;

        // Each switch is read through its own new MobileConfigDAOImpl instance. The initial true
        // on isTOShowTargetQTY is always overwritten here.
        isStockWHViewType = new MobileConfigDAOImpl(activity).getStockWHViewType();
        isShowProdTarget            = new MobileConfigDAOImpl(activity).isTOShowTargetProd();
        isShowProdActual            = new MobileConfigDAOImpl(activity).isTOShowActualProd();
        isShowProdActualPercentage  = new MobileConfigDAOImpl(activity).isTOShowActualPercentProd();
        isShowAvg                   = new MobileConfigDAOImpl(activity).isTOShowAvg();
        isShowStockOutlet           = new MobileConfigDAOImpl(activity).isTOShowStockOutlet();
        isShowSuggest               = new MobileConfigDAOImpl(activity).isTOShowSuggest();
        isShowStockWh               = new MobileConfigDAOImpl(activity).isTOShowStockWh();
        isShowOrder                 = new MobileConfigDAOImpl(activity).isTOShowOrder();
        isTOShowTargetQTY           = new MobileConfigDAOImpl(activity).isTOShowTarget();
        isFlagPlu                   = new MobileConfigDAOImpl(activity).isFlagPlu();
        isShowStockWhUom            = new MobileConfigDAOImpl(activity).isToQtyGudangUOM();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_takingordermultiqtyprodlist, parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder class, not on the view type, so each holder gets the matching
        // bind routine.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and getItemViewType is
        // never called on it.
        return takingOrderProdListObjects == null ? 0 : takingOrderProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading placeholder. Because of this, populateItemRows only ever
        // sees non-null entries.
        return takingOrderProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void populateItemRows(ItemViewHolder holder, final int position) {

        // All badge labels are set again on every bind. This matters for a recycled row:
        // txtDiscount may have been relabelled as a sales deal for an earlier product and must go
        // back to the discount caption.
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

        // From here on, the row reads string getters and calls contentEquals on their results.
        // Each of those getters must return a non-null string, or binding throws a
        // NullPointerException. An empty string counts as "not Y".
        holder.txtPcode.setText(takingOrderProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(takingOrderProdListObjects.get(position).getPCODENAME());
        holder.relativeActualMTD.setVisibility(View.GONE);
        // The new, CP, MSL, bundle and MSS badges are shown only when their flag is exactly "Y".
        if (!takingOrderProdListObjects.get(position).getFLAGNEW().contentEquals("Y"))
            holder.relativeNew.setVisibility(View.GONE);
        else
            holder.relativeNew.setVisibility(View.VISIBLE);

        if (!takingOrderProdListObjects.get(position).getFLAGCP().contentEquals("Y"))
            holder.relativeCP.setVisibility(View.GONE);
        else
            holder.relativeCP.setVisibility(View.VISIBLE);

        // The MSS badge and the MSS-outlet badge never both show. The outlet badge replaces the
        // plain one only when the product's FLAG_MSS_OUTLET is "Y" and the configuration enables
        // MSS outlet. That configuration is read again on every bind, not cached like the
        // constructor's switches.
        if (!takingOrderProdListObjects.get(position).getFLAGMSS().contentEquals("Y")){
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        }
        else {
            if(takingOrderProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && (new MobileConfigDAOImpl(activity)).isMSSOutlet()){
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            }else{
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }
        if (!takingOrderProdListObjects.get(position).getFLAGMSL().contentEquals("Y"))
            holder.relativeFocus.setVisibility(View.GONE);
        else
            holder.relativeFocus.setVisibility(View.VISIBLE);

        // The AMS badge depends only on whether PCODEK is non-empty.
        if(takingOrderProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else
            holder.relativeAMS.setVisibility(View.VISIBLE);


        if(takingOrderProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else
            holder.relativeAMS.setVisibility(View.VISIBLE);

        // Pareto needs both a non-empty PCODEK and FLAG_PARETO "Y", so a Pareto flag on a product
        // without PCODEK stays hidden.
        if(takingOrderProdListObjects.get(position).getPCODEK().contentEquals("") || !takingOrderProdListObjects.get(position).getFLAG_PARETO().contentEquals("Y"))
            holder.relativePareto.setVisibility(View.GONE);
        else
            holder.relativePareto.setVisibility(View.VISIBLE);


        if(takingOrderProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y"))
            holder.relativeBundle.setVisibility(View.VISIBLE);
        else
            holder.relativeBundle.setVisibility(View.GONE);

        // Promo is hidden only when the flag is exactly "N". Any other value, including an empty
        // string, shows the promo block.
        if(takingOrderProdListObjects.get(position).getFLAGPROMO().contentEquals("N"))
            holder.linearPromo.setVisibility(View.GONE);
        else
            holder.linearPromo.setVisibility(View.VISIBLE);

        // The discount block shows when either FLAGDISC or FLAGSDEAL is "Y". When FLAGSDEAL is
        // "Y", the label switches to the sales-deal caption, even if FLAGDISC is also "Y".
        if(!takingOrderProdListObjects.get(position).getFLAGDISC().contentEquals("Y") && !takingOrderProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y"))
            holder.linearDisc.setVisibility(View.GONE);
        else{
            holder.linearDisc.setVisibility(View.VISIBLE);
            if(takingOrderProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y"))
                holder.txtDiscount.setText(activity.getTranslation(R.string.sales_deal_caps));
        }

        // Actual MTD is decided here from PCODEMTD: an empty code hides it, and any other code
        // shows it.
        if(takingOrderProdListObjects.get(position).getPCODEMTD().contentEquals(""))
            holder.relativeActualMTD.setVisibility(View.GONE);
        else
            holder.relativeActualMTD.setVisibility(View.VISIBLE);

        // The PLU block appears only for products that have a PLU code.
        if(!takingOrderProdListObjects.get(position).getPLUCODE().contentEquals("")){
            LayoutInflater.from(activity).inflate(R.layout.row_target_product, null, false);
            holder.txtTitlePlucode.setText(activity.getTranslation(R.string.plucode));
            holder.txtPlucodeValue.setText(String.valueOf(takingOrderProdListObjects.get(position).getPLUCODE()));
            holder.linearPlueCode.setVisibility(View.VISIBLE);
        }else{
            holder.linearPlueCode.setVisibility(View.GONE);
        }

        // Each optional block below follows the same pattern: when its configuration switch is on,
        // it sets the translated title and the value and makes the block visible; when the switch
        // is off, it hides the block.
        if(isShowProdTarget){
            holder.txtTitleTargetValue.setText(activity.getTranslation(R.string.target));
            holder.txtTargetValue.setText(String.valueOf(takingOrderProdListObjects.get(position).getTARGET_QTY()));
            holder.linearTarget.setVisibility(View.VISIBLE);
        }else{
            holder.linearTarget.setVisibility(View.GONE);
        }

        if(isShowProdActual){
            holder.txtTitleActualValue.setText(activity.getTranslation(R.string.actual));
            holder.txtActualValue.setText(String.valueOf(takingOrderProdListObjects.get(position).getACTUAL_QTY()));
            holder.linearActual.setVisibility(View.VISIBLE);
        }else{
            holder.linearActual.setVisibility(View.GONE);
        }

        // Trace of the percentage: target 10 and actual 5 give a ratio of 0.5, so the display is
        // 50. Target 10 and actual 15 give a capped ratio of 1, which is non-zero, so the value is
        // worked out again from the raw ratio and shows 150. Target 10 and actual 0 give 0. Target
        // 0 sets the ratio to 0 and skips the division.
        if(isShowProdActualPercentage){
            holder.txtTitleActualPercentageValue.setText("% " + activity.getTranslation(R.string.actual));
            double actual = takingOrderProdListObjects.get(position).getACTUAL_QTY();
            double target = takingOrderProdListObjects.get(position).getTARGET_QTY();
            double actualPercentage = target != 0 ? Math.min(actual / target, 1) : 0;
            // Without a target, any actual quantity counts as 100 %
            int percentage = 100;
            // The capped ratio only decides which branch to take. The displayed number comes from
            // the uncapped actual/target and is truncated toward zero, so 2 out of 3 shows 66.
            if (actualPercentage != 0) {
                percentage = target != 0 ? (int) ((actual / target) * 100) : 0;
            } else if (actualPercentage == 0 && actual == 0) {
                percentage = 0;
            };
            String Percentage = NumberHelper.beautifulNumber(percentage);
            holder.txtActualPercentageValue.setText(Percentage + " %");
            holder.linearActualPercentage.setVisibility(View.VISIBLE);
        }else{
            holder.linearActualPercentage.setVisibility(View.GONE);
        }

        if(isShowAvg){
            holder.txtTitleAvgValue.setText(activity.getTranslation(R.string.avg_caps));
            holder.txtAvgValue.setText(Integer.toString(takingOrderProdListObjects.get(position).getBELIK()));
            holder.linearAvg.setVisibility(View.VISIBLE);
        }else{
            holder.linearAvg.setVisibility(View.GONE);
        }

        if(isShowStockOutlet){
            holder.txtTitleStockOutletValue.setText(activity.getTranslation(R.string.stock_outlet));
            // The outlet stock is truncated to an int for display, so 3.9 shows as 3.
            holder.txtStockOutletValue.setText(Integer.toString((int) takingOrderProdListObjects.get(position).getTOTQTYS()));
            holder.linearStockOutlet.setVisibility(View.VISIBLE);
        }else{
            holder.linearStockOutlet.setVisibility(View.GONE);
        }

        // The suggested quantity is clamped to a whole number of zero or more before it is shown.
        if(isShowSuggest){
            holder.txtTitleSuggestValue.setText(activity.getTranslation(R.string.suggest));
            double suggest = 0;

            if(isFlagPlu){
                // In PLU mode the suggestion is half the average minus outlet stock plus
                // KURANG_BELI. Here BELIK/2 divides an int by an int, so it rounds down. Example:
                // BELIK 7, TOTQTYS 2, KURANG_BELI 1 give 3 - 2 + 1 = 2.
                suggest = (takingOrderProdListObjects.get(position).getBELIK()/2) - takingOrderProdListObjects.get(position).getTOTQTYS() + takingOrderProdListObjects.get(position).getKURANG_BELI();
            }else{
                // Otherwise the average is raised by the GROWTH percentage, and outlet stock is
                // taken off. Dividing by 100.0 keeps the growth fraction from being truncated.
                // Example: BELIK 10, GROWTH 20, TOTQTYS 4 give 10 + 2 - 4 = 8.
                suggest = (takingOrderProdListObjects.get(position).getBELIK())
                        + (takingOrderProdListObjects.get(position).getBELIK() * (takingOrderProdListObjects.get(position).getGROWTH() / 100.0))
                        - (takingOrderProdListObjects.get(position).getTOTQTYS());
            }

            // A NaN would pass neither the > 0 test nor a useful cast, so it is set to 0 first.
            if (Double.isNaN(suggest))
                suggest = 0;

            // Positive values are cut down to whole units, so 7.8 becomes 7. Zero and negative
            // suggestions show as 0.
            if (suggest > 0)
                suggest = (int)suggest;
            else
                suggest = 0;
            holder.txtSuggestValue.setText(Integer.toString((int) suggest));
            holder.linearSuggest.setVisibility(View.VISIBLE);
        }else{
            holder.linearSuggest.setVisibility(View.GONE);
        }

        if(isShowStockWh){
            holder.txtTitleStockWhValue.setText(activity.getTranslation(R.string.stock_warehouse));

            // View types 1 and 2 show only whether stock is available: any value greater than 0
            // counts as available. Type 1 tests STOCKWH and type 2 tests STOCKGD.
            if(isStockWHViewType == 1){
                if(takingOrderProdListObjects.get(position).getSTOCKWH() > 0){
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                }else {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
                }
            }else if (isStockWHViewType == 2){
                if(takingOrderProdListObjects.get(position).getSTOCKGD() > 0){
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.available));
                }else {
                    holder.txtStockWhValue.setText(activity.getTranslation(R.string.not_available));
                }
            }else {
                // The UOM form looks up the product master row for this PCODE on every bind and
                // formats STOCKGD through QtyHelper with it. The plain form shows STOCKWH
                // truncated to an int.
                if(isShowStockWhUom){
                    new FMasterModel();
                    FMasterModel modelFMaster = new FMasterDAOImpl(activity).read(takingOrderProdListObjects.get(position).getPCODE());
                    String stockGD = QtyHelper.convertQtyToXQty5(takingOrderProdListObjects.get(position).getSTOCKGD(),modelFMaster);
                    holder.txtStockWhValue.setText(stockGD);
                }else{
                    holder.txtStockWhValue.setText(Integer.toString((int) takingOrderProdListObjects.get(position).getSTOCKWH()));
                }
            }
            holder.linearStockWh.setVisibility(View.VISIBLE);
        }else{
            holder.linearStockWh.setVisibility(View.GONE);
        }

        // This switch is read from App on every bind, not taken from the constructor's
        // configuration. An empty EXPDATE shows as "-".
        if(App.isInformExpDateWarehouse()){
            holder.txtTitleExpWhValue.setText(activity.getTranslation(R.string.order));
            String expDate = takingOrderProdListObjects.get(position).getEXPDATE().contentEquals("") ? "-" : takingOrderProdListObjects.get(position).getEXPDATE();
            holder.txtExpWhValue.setText(expDate);
            holder.linearExpWh.setVisibility(View.VISIBLE);
        }else{
            holder.linearExpWh.setVisibility(View.GONE);
        }

        if(isShowOrder){
            holder.txtTitleOrderValue.setText(activity.getTranslation(R.string.order));
            // An empty XQTY shows as the default "0/0/0/0/0".
            String xqty = takingOrderProdListObjects.get(position).getXQTY().contentEquals("") ? "0/0/0/0/0" : takingOrderProdListObjects.get(position).getXQTY();
            holder.txtOrderValue.setText(xqty);
            holder.linearOrder.setVisibility(View.VISIBLE);
        }else{
            holder.linearOrder.setVisibility(View.GONE);
        }

        // The target quantity is looked up on each bind from the local target tables.
        if(isTOShowTargetQTY){
            int targetqty = 0;
            holder.txtTitleTargetQtytValue.setText(activity.getTranslation(R.string.target_qty));
            /* Read Target from D3 Product target. If not exist than read D4 Product target */
            targetqty = new FTargetD3PrdDAOImpl(activity)
                    .exist(App.getfParamModel().getREGION(),App.getfParamModel().getENTITY(),App.getfParamModel().getDISTID(),App.getfCustmstModel().getCUSTNO(),takingOrderProdListObjects.get(position).getPCODE()) ?
                    (new FTargetD3PrdDAOImpl(activity)
                            .read(App.getfParamModel().getREGION(),App.getfParamModel().getENTITY(),App.getfParamModel().getDISTID(),App.getfCustmstModel().getCUSTNO(),takingOrderProdListObjects.get(position).getPCODE())
                            .getTARGET_QTY()) :
                    (new FTargetD4PrdDAOImpl(activity)
                            .exist(App.getfParamModel().getREGION(),App.getfParamModel().getENTITY(),App.getfParamModel().getDISTID(),App.getfParamModel().getSLSNO(),takingOrderProdListObjects.get(position).getPCODE())) ?
                            (new FTargetD4PrdDAOImpl(activity)
                                    .read(App.getfParamModel().getREGION(),App.getfParamModel().getENTITY(),App.getfParamModel().getDISTID(),App.getfParamModel().getSLSNO(),takingOrderProdListObjects.get(position).getPCODE())
                                    .getTARGET_QTY()) : 0;
            holder.txtTargetQtyValue.setText(String.valueOf(targetqty));
            holder.linearTargetQty.setVisibility(View.VISIBLE);
        }else{
            holder.linearTargetQty.setVisibility(View.GONE);
        }

        // The check mark shows once the ordered quantity is above zero. INVISIBLE is used instead
        // of GONE, so the row layout does not shift when a quantity is entered.
        if(takingOrderProdListObjects.get(position).getQTY() > 0){
            holder.imgCheck.setVisibility(View.VISIBLE);
        }else{
            holder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // The placeholder image is set first. A recycled row then never keeps the previous
        // product's picture while the new one is missing, unsupported or still loading.
        holder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        if(!takingOrderProdListObjects.get(position).getFILE_NEW().contentEquals("")) {
            // Only .jpg, .jpeg and .png names, in any letter case, are passed to ImageHelper. The
            // base address is the server's WEBADD followed by /storage/extra/.
            if(takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") || takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/", takingOrderProdListObjects.get(position).getFILE_NEW(), holder.imgProduct,App.isUsingDownloadPhoto());
            }
        }
        // A click handler is attached on every bind. It reads the entry at the position captured
        // when the row was bound.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a file with a supported extension, the viewer opens on the app's media
                // folder, not on the server path used for loading, and deleting is turned off. Any
                // other name, including an empty one, shows a not-found toast instead.
                if ((((takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg")) || (takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg")) || (takingOrderProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png"))))) {
                    Intent intent = new Intent(activity, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", takingOrderProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);
                    activity.startActivity(intent);
                } else {
                    SkyToast.info(activity, activity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The file icon and its click handler exist only for products whose FLAG_FILE is "Y". The
        // dialog is given the product code.
        if(takingOrderProdListObjects.get(position).getFLAG_FILE().contentEquals("Y")){
            holder.imgFile.setVisibility(View.VISIBLE);
            holder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ProductFileDialog(activity, takingOrderProdListObjects.get(position).getPCODE());
                }
            });
        }else{
            holder.imgFile.setVisibility(View.GONE);
        }
        // A tap on the row body passes the bound entry and its position to the listener set
        // through setOnItemClickListener, so that method must be called before any row is tapped.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,takingOrderProdListObjects.get(position),position);
            }
        });
    }

    private void showLoadingView(LoadingViewHolder holder, final int position) {
    }

    /**
     * Stores the callback used for taps on the row body. The adapter holds one listener at a time,
     * so a second call replaces the first.
     */
    public void setOnItemClickListener(OnItemClickListener<TakingOrderProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every view of a product row once, when the row is inflated. populateItemRows can
     * then set each field on every bind without searching the view tree again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgFile, imgCheck;

        private LinearLayout linearProduct, linearPromo, linearDisc, linearStockExpDate, linearTarget, linearPlueCode;
        private LinearLayout linearActual, linearActualPercentage, linearAvg, linearStockOutlet, linearSuggest, linearStockWh, linearExpWh, linearOrder, linearTargetQty;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS, relativeBundle, relativeActualMTD, relativePareto, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtFocus,txtPareto, txtMSSOutlet, txtMSS, txtHist, txtActualMTD, txtBundle, txtPromo, txtDiscount;
        private SkyTextView txtTitlePlucode, txtPlucodeValue;
        private SkyTextView txtTitleTargetValue, txtTargetValue;
        private SkyTextView txtTitleActualValue, txtActualValue;
        private SkyTextView txtTitleActualPercentageValue, txtActualPercentageValue;
        private SkyTextView txtTitleAvgValue, txtAvgValue;
        private SkyTextView txtTitleStockOutletValue, txtStockOutletValue;
        private SkyTextView txtTitleStockWhValue, txtSuggestValue, txtStockWhValue;
        private SkyTextView txtTitleExpWhValue, txtTitleOrderValue, txtTitleSuggestValue, txtOrderValue;
        private SkyTextView txtTitleTargetQtytValue, txtTargetQtyValue;
        private SkyTextView txtCP, txtExpWhValue;

        public ItemViewHolder(View v) {
            super(v);
            imgProduct = (CircularImageView) v.findViewById(R.id.imgProduct);
            imgFile = (ImageView) v.findViewById(R.id.imgFile);
            imgCheck = (ImageView) v.findViewById(R.id.imgCheck);

            linearProduct = (LinearLayout) v.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) v.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) v.findViewById(R.id.linearDisc);
            linearStockExpDate = (LinearLayout) v.findViewById(R.id.linearStockExpDate);
            linearTarget = (LinearLayout) v.findViewById(R.id.linearTarget);
            linearPlueCode = (LinearLayout) v.findViewById(R.id.linearPlueCode);
            linearActual = (LinearLayout) v.findViewById(R.id.linearActual);
            linearActualPercentage = (LinearLayout) v.findViewById(R.id.linearActualPercentage);
            linearAvg = (LinearLayout) v.findViewById(R.id.linearAvg);
            linearStockOutlet = (LinearLayout) v.findViewById(R.id.linearStockOutlet);
            linearSuggest = (LinearLayout) v.findViewById(R.id.linearSuggest);
            linearStockWh = (LinearLayout) v.findViewById(R.id.linearStockWh);
            linearExpWh = (LinearLayout) v.findViewById(R.id.linearExpWh);
            linearOrder = (LinearLayout) v.findViewById(R.id.linearOrder);
            linearTargetQty = (LinearLayout) v.findViewById(R.id.linearTargetQty);
            relativeNew = (RelativeLayout) v.findViewById(R.id.relativeNew);
            relativeMSS = (RelativeLayout) v.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) v.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = (RelativeLayout) v.findViewById(R.id.relativeFocus);
            relativeAMS = (RelativeLayout) v.findViewById(R.id.relativeAMS);
            relativeBundle = (RelativeLayout) v.findViewById(R.id.relativeBundle);
            relativeActualMTD = (RelativeLayout) v.findViewById(R.id.relativeActualMTD);
            relativePareto = (RelativeLayout) v.findViewById(R.id.relativePareto);
            relativeCP = (RelativeLayout) v.findViewById(R.id.relativeCP);


            txtPcode = (SkyTextView) v.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) v.findViewById(R.id.txtPcodename);
            txtNew = (SkyTextView) v.findViewById(R.id.txtNew);
            txtFocus = (SkyTextView) v.findViewById(R.id.txtFocus);
            txtPareto = (SkyTextView) v.findViewById(R.id.txtPareto);
            txtMSSOutlet = (SkyTextView) v.findViewById(R.id.txtMSSOutlet);
            txtMSS = (SkyTextView) v.findViewById(R.id.txtMSS);
            txtHist = (SkyTextView) v.findViewById(R.id.txtHist);
            txtActualMTD = (SkyTextView) v.findViewById(R.id.txtActualMTD);
            txtBundle = (SkyTextView) v.findViewById(R.id.txtBundle);
            txtPromo = (SkyTextView) v.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) v.findViewById(R.id.txtDiscount);

            txtTitlePlucode = (SkyTextView) v.findViewById(R.id.txtTitlePlucode);
            txtPlucodeValue = (SkyTextView) v.findViewById(R.id.txtPlucodeValue);
            txtTitleTargetValue = (SkyTextView) v.findViewById(R.id.txtTitleTargetValue);
            txtTargetValue = (SkyTextView) v.findViewById(R.id.txtTargetValue);
            txtTitleActualValue = (SkyTextView) v.findViewById(R.id.txtTitleActualValue);
            txtActualValue = (SkyTextView) v.findViewById(R.id.txtActualValue);
            txtTitleActualPercentageValue = (SkyTextView) v.findViewById(R.id.txtTitleActualPercentageValue);
            txtActualPercentageValue = (SkyTextView) v.findViewById(R.id.txtActualPercentageValue);
            txtTitleAvgValue = (SkyTextView) v.findViewById(R.id.txtTitleAvgValue);
            txtAvgValue = (SkyTextView) v.findViewById(R.id.txtAvgValue);
            txtTitleStockOutletValue = (SkyTextView) v.findViewById(R.id.txtTitleStockOutletValue);
            txtStockOutletValue = (SkyTextView) v.findViewById(R.id.txtStockOutletValue);
            txtTitleStockWhValue = (SkyTextView) v.findViewById(R.id.txtTitleStockWhValue);
            txtSuggestValue = (SkyTextView) v.findViewById(R.id.txtSuggestValue);
            txtStockWhValue = (SkyTextView) v.findViewById(R.id.txtStockWhValue);
            txtTitleExpWhValue = (SkyTextView) v.findViewById(R.id.txtTitleExpWhValue);
            txtTitleOrderValue = (SkyTextView) v.findViewById(R.id.txtTitleOrderValue);
            txtTitleSuggestValue = (SkyTextView) v.findViewById(R.id.txtTitleSuggestValue);
            txtOrderValue = (SkyTextView) v.findViewById(R.id.txtOrderValue);
            txtTitleTargetQtytValue = (SkyTextView) v.findViewById(R.id.txtTitleTargetQtytValue);
            txtTargetQtyValue = (SkyTextView) v.findViewById(R.id.txtTargetQtyValue);
            txtCP = (SkyTextView) v.findViewById(R.id.txtCP);
            txtExpWhValue = (SkyTextView) v.findViewById(R.id.txtExpWhValue);
        }
    }

    /**
     * Holder for the loading row. It finds the progress bar once, at inflation.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
