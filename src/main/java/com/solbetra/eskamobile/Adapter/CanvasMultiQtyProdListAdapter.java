/*
 * Shows a list of canvas products in a RecyclerView. A null entry in the list becomes a loading
 * row with a progress bar, and every other entry becomes a product card. For product rows,
 * populateItemRows fills in translated captions through BaseActivity, switches badges on or off
 * from the object's "Y" flags, works out a suggested quantity, and can look up a target quantity
 * through the target DAOs using the outlet and salesman held in App's shared models. A PLU
 * setting, read once in the constructor, picks the suggestion formula. Taps on the photo, the file
 * icon and the row body open a photo viewer, open a file dialog, or call the listener given to
 * setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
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
import com.solbetra.eskamobile.DAOImpl.FTargetD3PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetD4PrdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.ProductFileDialog;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CanvasMultiQtyProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Define for View Type
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * getItemViewType returns this type for null list entries, so a caller can append null to show
     * a loading row.
     */
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Read once in the constructor and fixed for the adapter's life; it chooses which
     * suggested-quantity formula populateItemRows uses.
     */
    private boolean isFlagPlu;

    // Listener for click all Item
    private OnItemClickListener<CanvasProdListObject> onItemClickListener;
    /**
     * Held by reference and shared with the caller, who may add or remove rows and then notify the
     * adapter; entries may be null to mark loading rows.
     */
    private List<CanvasProdListObject> canvasProdListObjects;
    private Activity activity;
    private BaseActivity baseActivity;

    @SuppressWarnings("UnusedDeclaration")
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    // View Holder for item and progressbar
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgFile, imgCheck;
        private LinearLayout linearPromo, linearDisc, linearProduct, linearTarget;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet,relativeFocus, relativeAMS, relativePareto, relativeBundle;
        private SkyTextView txtPcode, txtPcodename,txtAvg, txtStockOut, txtSuggest, txtStockvan,
                txtBundle, txtPareto, txtXqty, txtTarget;

        // Title TextView
        private SkyTextView txtTitlePromo, txtTitleDisc, txtTitleAVG, txtTitleStockOut, txtTitleSuggest, txtTitleStockvan,
                txtOrder, txtTargetQty, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist;

        private LinearLayout linearPlu;
        /**
         * Built from the outer activity and used only to inflate the extra PLU rows that go into
         * linearPlu.
         */
        private LayoutInflater inflater = LayoutInflater.from(activity);

        public ItemViewHolder(View view) {
            super(view);
            imgProduct = (CircularImageView) view.findViewById(R.id.imgProduct);
            imgFile = (ImageView) view.findViewById(R.id.imgFile);
            imgCheck = (ImageView) view.findViewById(R.id.imgCheck);
            linearProduct = (LinearLayout) view.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) view.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) view.findViewById(R.id.linearDisc);
            linearTarget = (LinearLayout) view.findViewById(R.id.linearTarget);
            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeMSS = (RelativeLayout) view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = (RelativeLayout) view.findViewById(R.id.relativeFocus);
            relativeAMS = (RelativeLayout) view.findViewById(R.id.relativeAMS);
            relativePareto = (RelativeLayout) view.findViewById(R.id.relativePareto);
            relativeBundle = (RelativeLayout) view.findViewById(R.id.relativeBundle);
            txtPcode = (SkyTextView) view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
            txtAvg = (SkyTextView) view.findViewById(R.id.txtAvg);
            txtStockOut = (SkyTextView) view.findViewById(R.id.txtStockOut);
            txtSuggest = (SkyTextView) view.findViewById(R.id.txtSuggest);
            txtStockvan = (SkyTextView) view.findViewById(R.id.txtStockvan);
            txtBundle = (SkyTextView) view.findViewById(R.id.txtBundle);
            txtPareto = (SkyTextView) view.findViewById(R.id.txtPareto);
            txtXqty = (SkyTextView) view.findViewById(R.id.txtXqty);
            txtTarget = (SkyTextView) view.findViewById(R.id.txtTarget);
            txtTitlePromo = (SkyTextView) view.findViewById(R.id.txtTitlePromo);
            txtTitleDisc = (SkyTextView) view.findViewById(R.id.txtTitleDisc);
            txtTitleAVG = (SkyTextView) view.findViewById(R.id.txtTitleAVG);
            txtTitleStockOut = (SkyTextView) view.findViewById(R.id.txtTitleStockOut);
            txtTitleSuggest = (SkyTextView) view.findViewById(R.id.txtTitleSuggest);
            txtTitleStockvan = (SkyTextView) view.findViewById(R.id.txtTitleStockvan);
            txtOrder = (SkyTextView) view.findViewById(R.id.txtOrder);
            txtTargetQty = (SkyTextView) view.findViewById(R.id.txtTargetQty);
            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) view.findViewById(R.id.txtMSS);
            txtMSSOutlet = (SkyTextView) view.findViewById(R.id.txtMSSOutlet);
            txtFocus = (SkyTextView) view.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) view.findViewById(R.id.txtHist);
            linearPlu = (LinearLayout) view.findViewById(R.id.linearPlu);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * The activity is used for DAOs, inflating views and starting screens; baseActivity is used
     * only to fetch translated captions.
     */
    public CanvasMultiQtyProdListAdapter(Activity activity, BaseActivity baseActivity, List<CanvasProdListObject> canvasProdListObjects) {
        this.activity = activity;
        this.baseActivity = baseActivity;
        this.canvasProdListObjects = canvasProdListObjects;
        isFlagPlu = new MobileConfigDAOImpl(activity).isFlagPlu();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_canvasmultiqtyprodlist, viewGroup, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        //-- Populate rows
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and binding are never called for it.
        return canvasProdListObjects == null ? 0 : canvasProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries become loading rows; onBindViewHolder then sends them to showLoadingView
        // instead of populateItemRows.
        if (canvasProdListObjects.get(position) == null) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Holders are reused, so every view state (text, visibility, listener) is set on every bind,
     * in both directions; skipping either branch would leave the previous product's badge or panel
     * showing.
     */
    private void populateItemRows(ItemViewHolder viewHolder, final int position) {
        // Title TextView
        viewHolder.txtTitlePromo.setText(baseActivity.getTranslation(R.string.promo_caps));
        viewHolder.txtTitleDisc.setText(baseActivity.getTranslation(R.string.discount_caps));
        viewHolder.txtTitleAVG.setText(baseActivity.getTranslation(R.string.avg_caps));
        viewHolder.txtTitleStockOut.setText(baseActivity.getTranslation(R.string.stock_outlet));
        viewHolder.txtTitleSuggest.setText(baseActivity.getTranslation(R.string.suggest));
        viewHolder.txtTitleStockvan.setText(baseActivity.getTranslation(R.string.stockvan));
        viewHolder.txtOrder.setText(baseActivity.getTranslation(R.string.order));
        viewHolder.txtTargetQty.setText(baseActivity.getTranslation(R.string.target_qty));
        viewHolder.txtNew.setText(baseActivity.getTranslation(R.string.txtnew));
        viewHolder.txtMSS.setText(baseActivity.getTranslation(R.string.mss));
        viewHolder.txtMSSOutlet.setText(baseActivity.getTranslation(R.string.mssoutlet));
        viewHolder.txtFocus.setText(baseActivity.getTranslation(R.string.focus));
        viewHolder.txtHist.setText(baseActivity.getTranslation(R.string.ams));
        viewHolder.txtPareto.setText(baseActivity.getTranslation(R.string.pareto));
        viewHolder.txtBundle.setText(baseActivity.getTranslation(R.string.bundle));

        viewHolder.txtPcode.setText(canvasProdListObjects.get(position).getPCODE());
        viewHolder.txtPcodename.setText(canvasProdListObjects.get(position).getPCODENAME());

        // PLU code row
        viewHolder.linearPlu.removeAllViews();
        // An empty PLU code adds no row, which leaves linearPlu empty after the clear above.
        if (!canvasProdListObjects.get(position).getPLUCODE().contentEquals("")) {
            View v1 = viewHolder.inflater.inflate(R.layout.row_target_product, null);
            SkyTextView txtTitleTargetValue = (SkyTextView) v1.findViewById(R.id.txtTitleTargetValue);
            SkyTextView txtTargetValue = (SkyTextView) v1.findViewById(R.id.txtTargetValue);
            txtTitleTargetValue.setText(baseActivity.getTranslation(R.string.plucode));
            txtTargetValue.setText(String.valueOf(canvasProdListObjects.get(position).getPLUCODE()));
            viewHolder.linearPlu.addView(v1);
        }

        //mainPrdObj
        if (!(canvasProdListObjects.get(position).getFLAGNEW().contentEquals("Y")))
            viewHolder.relativeNew.setVisibility(View.GONE);
        else
            viewHolder.relativeNew.setVisibility(View.VISIBLE);
        // At most one MSS badge shows. FLAGMSS not "Y" hides both. FLAG_MSS_OUTLET "Y" together
        // with the isMSSOutlet config shows the outlet badge. Otherwise the plain MSS badge shows.
        if (!(canvasProdListObjects.get(position).getFLAGMSS().contentEquals("Y"))) {
            viewHolder.relativeMSS.setVisibility(View.GONE);
            viewHolder.relativeMSSOutlet.setVisibility(View.GONE);
        } else if (canvasProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(activity).isMSSOutlet()) {
            viewHolder.relativeMSSOutlet.setVisibility(View.VISIBLE);
            viewHolder.relativeMSS.setVisibility(View.GONE);
        } else {
            viewHolder.relativeMSSOutlet.setVisibility(View.GONE);
            viewHolder.relativeMSS.setVisibility(View.VISIBLE);
        }
        if (!(canvasProdListObjects.get(position).getFLAGMSL().contentEquals("Y")))
            viewHolder.relativeFocus.setVisibility(View.GONE);
        else
            viewHolder.relativeFocus.setVisibility(View.VISIBLE);
        // The AMS badge depends only on PCODEK being non-empty.
        if (canvasProdListObjects.get(position).getPCODEK().contentEquals(""))
            viewHolder.relativeAMS.setVisibility(View.GONE);
        else
            viewHolder.relativeAMS.setVisibility(View.VISIBLE);

        // PCODEK pareto
        if (!(canvasProdListObjects.get(position).getPCODEK().contentEquals(""))
                && canvasProdListObjects.get(position).getFLAG_PARETO().contentEquals("Y"))
        {
            // Pareto needs both a non-empty PCODEK and FLAG_PARETO "Y", so it can only show
            // alongside the AMS badge.
            viewHolder.relativePareto.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.relativePareto.setVisibility(View.GONE);
        }

        if (canvasProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y"))
        {
            viewHolder.relativeBundle.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.relativeBundle.setVisibility(View.GONE);
        }

        //promoDiscObj
        if (canvasProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            // Promo takes priority here over discount, but the next block sets linearDisc again.
            viewHolder.linearPromo.setVisibility(View.VISIBLE);
            viewHolder.linearDisc.setVisibility(View.GONE);
        } else if (canvasProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            viewHolder.linearPromo.setVisibility(View.GONE);
            viewHolder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearPromo.setVisibility(View.GONE);
            viewHolder.linearDisc.setVisibility(View.GONE);
        }

        // This runs after the promo block and overrides linearDisc. The discount panel ends
        // visible exactly when FLAGDISC or FLAGSDEAL is "Y", so FLAGPROMO="Y" with FLAGDISC="Y"
        // shows both panels.
        if (canvasProdListObjects.get(position).getFLAGDISC().contentEquals("Y")
                || canvasProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y")) {
            viewHolder.linearDisc.setVisibility(View.VISIBLE);

            if (canvasProdListObjects.get(position).getFLAGSDEAL().contentEquals("Y")) {
                // The fixed caption replaces the translated one; because the title is set again at
                // the top of each bind, a reused row does not keep it.
                viewHolder.txtTitleDisc.setText("SALES DEAL");
            }
        } else {
            viewHolder.linearDisc.setVisibility(View.GONE);
        }

        double recSugest;
        viewHolder.txtStockOut.setText(Integer.toString((int) canvasProdListObjects.get(position).getTOTQTYS()));
        if (isFlagPlu) {
            // BELIK is an int, so BELIK / 2 is integer division. For example, BELIK=7, TOTQTYS=2,
            // KURANG_BELI=1 gives 3 - 2 + 1 = 2.
            recSugest = (canvasProdListObjects.get(position).getBELIK() / 2) - canvasProdListObjects.get(position).getTOTQTYS() + canvasProdListObjects.get(position).getKURANG_BELI();
        } else {
            // Dividing by 100.0 keeps GROWTH from truncating. For example, BELIK=10, GROWTH=20,
            // TOTQTYS=4 gives 10 + 2 - 4 = 8.
            recSugest = canvasProdListObjects.get(position).getBELIK() + ((double) canvasProdListObjects.get(position).getBELIK() * (canvasProdListObjects.get(position).getGROWTH() / 100.0)) - canvasProdListObjects.get(position).getTOTQTYS();
        }
        // NaN and negative results both clamp to 0. The int cast below truncates the rest, so 8.9
        // shows as 8.
        if (Double.isNaN(recSugest) || recSugest <= 0) {
            recSugest = 0;
        }
        viewHolder.txtSuggest.setText(Integer.toString((int) recSugest));
        viewHolder.txtStockvan.setText(Integer.toString((int) canvasProdListObjects.get(position).getSTOCKVAN()));
        viewHolder.txtAvg.setText(Integer.toString(canvasProdListObjects.get(position).getBELIK()));

        // INVISIBLE rather than GONE keeps the check mark's space, so the layout does not shift
        // between ordered and unordered rows.
        if (canvasProdListObjects.get(position).getQTY() > 0) {
            viewHolder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // An empty XQTY is shown as five zeros in the same slash-separated form.
        viewHolder.txtXqty.setText(canvasProdListObjects.get(position).getXQTY().contentEquals("") ? "0/0/0/0/0" : canvasProdListObjects.get(position).getXQTY());

        // The config flag and the target DAOs are created and queried again on every bind, on the
        // calling thread.
        boolean isShowTarget = new MobileConfigDAOImpl(activity).isCanvasShowTarget();
        if (isShowTarget) {
            // The outlet target is keyed on region, entity, distributor, customer number and
            // product code; read is called only when exist is true.
            boolean existTarget = new FTargetD3PrdDAOImpl(activity).exist(
                    App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                    App.getfCustmstModel().getCUSTNO(), canvasProdListObjects.get(position).getPCODE());

            int target = existTarget ? new FTargetD3PrdDAOImpl(activity).read(
                    App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                    App.getfCustmstModel().getCUSTNO(), canvasProdListObjects.get(position).getPCODE()).getTARGET_QTY() : 0;

            // Fall back to the salesman target when no outlet target exists
            if (!existTarget) {
                // The salesman target uses the same key, but with SLSNO in place of the customer.
                // If neither target exists, the target stays 0, and the panel still shows 0.
                existTarget = new FTargetD4PrdDAOImpl(activity).exist(
                        App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(), canvasProdListObjects.get(position).getPCODE());

                target = existTarget ? new FTargetD4PrdDAOImpl(activity).read(
                        App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(), canvasProdListObjects.get(position).getPCODE()).getTARGET_QTY() : 0;
            }

            viewHolder.linearTarget.setVisibility(View.VISIBLE);
            viewHolder.txtTarget.setText(String.valueOf(target));
        } else {
            viewHolder.linearTarget.setVisibility(View.GONE);
        }

        // The placeholder is set first so that a reused holder never shows the previous product's
        // photo. A remote load only replaces it for names ending in .jpg, .jpeg or .png (any
        // case), fetched from WEBADD plus "/storage/extra/".
        viewHolder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        if (!canvasProdListObjects.get(position).getFILE_NEW().contentEquals("")) {
            if (canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                    canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                    canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/", canvasProdListObjects.get(position).getFILE_NEW(), viewHolder.imgProduct, App.isUsingDownloadPhoto());
            }
        }

        // The listener captures the position from bind time. It repeats the extension check, so an
        // empty or non-image FILE_NEW gets a toast. The viewer is given App's media folder as the
        // path, not the web address used for loading the photo.
        viewHolder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg")
                        && !canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg")
                        && !canvasProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                    SkyToast.info(activity, "Images not found.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(activity, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", canvasProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);
                    activity.startActivity(intent);
                }
            }
        });

        // The file icon and its listener are set only when FLAG_FILE is "Y"; ProductFileDialog is
        // constructed with just the product code.
        if (canvasProdListObjects.get(position).getFLAG_FILE().contentEquals("Y")) {
            viewHolder.imgFile.setVisibility(View.VISIBLE);
            viewHolder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ProductFileDialog(activity, canvasProdListObjects.get(position).getPCODE());
                }
            });
        } else {
            viewHolder.imgFile.setVisibility(View.GONE);
        }

        viewHolder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before a row can be tapped.
                onItemClickListener.onItemClick(view, canvasProdListObjects.get(position), position);
            }
        });
    }

    /**
     * Nothing to bind; the inflated item_loading layout shows its progress bar as it is.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    public void setOnItemClickListener(OnItemClickListener<CanvasProdListObject> mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }
}
