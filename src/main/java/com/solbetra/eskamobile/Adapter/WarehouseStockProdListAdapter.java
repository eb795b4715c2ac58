/*
 * Shows a list of products with stock figures in a RecyclerView, where a null list entry becomes a
 * loading row and any other entry becomes a product row. getItemViewType picks the row kind from
 * whether the entry at a position is null, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then sends product rows to populateItemRows, which fills labels, stock text,
 * badge visibility, the product image and two tap handlers. The constructor keeps the caller's
 * list by reference, so changes the caller makes to it appear once the adapter is notified. A
 * listener has to be set through setOnItemClickListener before a product row's main area is
 * tapped.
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
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class WarehouseStockProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder: 0 means a
     * product row and 1 means a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private BaseActivity context;
    /**
     * Backing list shared with the caller. A null element stands for a loading placeholder, not a
     * product.
     */
    private List<OutletStockProdListObject> outletStockProdListObjects;
    private boolean isMoreDataAvailable = true;
    /**
     * Receives taps on a product row's main area, together with the tapped object and its
     * position.
     */
    private OnItemClickListener<OutletStockProdListObject> onItemClickListener;

    public WarehouseStockProdListAdapter(BaseActivity context, List<OutletStockProdListObject> outletStockProdListObjects) {
        this.context = context;
        this.outletStockProdListObjects = outletStockProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets the loading layout, and getItemViewType
        // only ever returns VIEW_TYPE_LOADING as the other code.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_outletstockprodlist, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which onCreateViewHolder already chose from the view
        // type.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return outletStockProdListObjects == null ? 0 : outletStockProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element yields the loading row. For example, with [product, product, null],
        // position 2 shows the loading layout.
        return outletStockProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener<OutletStockProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every child view of the product row once, when the holder is created, so binding
     * does not search the view tree again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck, imgProduct;
        private LinearLayout linearProduct, linearPromo, linearDisc;
        private RelativeLayout relativeNew, relativeFocus, relativeMSS, relativeMSSOutlet, relativeAMS, relativeBundle, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtLastStock, txtNew, txtMSS, txtMSSOutlet, txtFocus,
                txtHist, txtPromo, txtDiscount, txtTitleLastStock, txtBundle, txtCP;

        public ItemViewHolder(View view) {
            super(view);
            imgCheck = view.findViewById(R.id.imgCheck);
            imgProduct = view.findViewById(R.id.imgProduct);
            linearProduct = view.findViewById(R.id.linearProduct);
            linearPromo = view.findViewById(R.id.linearPromo);
            linearDisc = view.findViewById(R.id.linearDisc);
            relativeNew = view.findViewById(R.id.relativeNew);
            relativeFocus = view.findViewById(R.id.relativeFocus);
            relativeMSS = view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = view.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = view.findViewById(R.id.relativeAMS);
            relativeBundle = view.findViewById(R.id.relativeBundle);
            relativeCP = view.findViewById(R.id.relativeCP);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtLastStock = view.findViewById(R.id.txtLastStock);
            txtNew = view.findViewById(R.id.txtNew);
            txtMSS = view.findViewById(R.id.txtMSS);
            txtMSSOutlet = view.findViewById(R.id.txtMSSOutlet);
            txtFocus = view.findViewById(R.id.txtFocus);
            txtHist = view.findViewById(R.id.txtHist);
            txtPromo = view.findViewById(R.id.txtPromo);
            txtDiscount = view.findViewById(R.id.txtDiscount);
            txtTitleLastStock = view.findViewById(R.id.txtTitleLastStock);
            txtBundle = view.findViewById(R.id.txtBundle);
            txtCP = view.findViewById(R.id.txtCP);
        }
    }

    /**
     * Every caption and every visibility is set on each call, because a reused holder still
     * carries the state of the row it showed before. Each badge is shown only when its flag equals
     * exactly "Y" (case-sensitive) and is hidden otherwise.
     */
    private void populateItemRows(ItemViewHolder holder, final int position) {
        // Captions come from the activity's translation lookup, keyed by string resource id.
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtMSS.setText(context.getTranslation(R.string.mss));
        holder.txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtHist.setText(context.getTranslation(R.string.ams));
        holder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        holder.txtTitleLastStock.setText(context.getTranslation(R.string.last_stock));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtCP.setText(context.getTranslation(R.string.cp));

        holder.txtPcode.setText(outletStockProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(outletStockProdListObjects.get(position).getPCODENAME());
        // The raw last-stock number is formatted by NumberHelper.beautifulNumber before it is
        // shown.
        holder.txtLastStock.setText(NumberHelper.beautifulNumber(outletStockProdListObjects.get(position).getLASTSTOCK()));

        if (!outletStockProdListObjects.get(position).getFLAGCP().contentEquals("Y")) {
            holder.relativeCP.setVisibility(View.GONE);
        } else {
            holder.relativeCP.setVisibility(View.VISIBLE);
        }

        if (!outletStockProdListObjects.get(position).getFLAGNPD().contentEquals("Y")) {
            holder.relativeNew.setVisibility(View.GONE);
        } else {
            holder.relativeNew.setVisibility(View.VISIBLE);
        }

        if (!outletStockProdListObjects.get(position).getFLAGMSL().contentEquals("Y")) {
            holder.relativeFocus.setVisibility(View.GONE);
        } else {
            holder.relativeFocus.setVisibility(View.VISIBLE);
        }

        // The AMS badge depends on whether PCODEK is empty, not on a "Y" flag. Any non-empty code
        // shows it.
        if (outletStockProdListObjects.get(position).getPCODEK().contentEquals("")) {
            holder.relativeAMS.setVisibility(View.GONE);
        } else {
            holder.relativeAMS.setVisibility(View.VISIBLE);
        }

        // At most one of the MSS and MSS-outlet badges is visible. When FLAGMSS is "Y", the outlet
        // badge wins only if FLAG_MSS_OUTLET is also "Y" and the mobile config reports MSS outlet;
        // otherwise the plain MSS badge shows. When FLAGMSS is not "Y", both are hidden.
        if (!outletStockProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        } else {
            // Because && short-circuits, the config lookup runs only when the row's own outlet
            // flag is "Y". It builds a new MobileConfigDAOImpl on each such bind.
            if (outletStockProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y")
                    && new MobileConfigDAOImpl(context).isMSSOutlet()) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        // Promo takes precedence over discount, so a row flagged for both shows only the promo
        // strip and a row with neither hides both.
        if (outletStockProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.VISIBLE);
            holder.linearDisc.setVisibility(View.GONE);
        } else if (outletStockProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.GONE);
        }

        if (outletStockProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            holder.relativeBundle.setVisibility(View.VISIBLE);
        } else {
            holder.relativeBundle.setVisibility(View.GONE);
        }

        // The check mark needs FLAG_STOCKOUT equal to "N" and STOCK above zero. For example, STOCK
        // 0 with "N" hides it, and STOCK 5 with "Y" also hides it.
        if (outletStockProdListObjects.get(position).getFLAG_STOCKOUT().contentEquals("N")
                    && outletStockProdListObjects.get(position).getSTOCK() > 0.00) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.GONE);
        }

        // The placeholder image is set first, so a reused holder never keeps a previous product's
        // picture when this row has no loadable file.
        holder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        if (!outletStockProdListObjects.get(position).getFILE_NEW().contentEquals("")) {
            // Only names ending in .jpg, .jpeg or .png are loaded, compared in lower case. For
            // example, "A.JPG" is loaded, while "a.gif" keeps the placeholder.
            if (outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg")
                    || outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg")
                    || outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                // The image base is the server address from the app parameters plus
                // "/storage/extra/". App.isUsingDownloadPhoto is passed through as the loader's
                // download choice.
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", outletStockProdListObjects.get(position).getFILE_NEW(),
                        holder.imgProduct, App.isUsingDownloadPhoto());

            }
        }
        // A tap on the image repeats the extension test. On a match it opens PhotoViewerActivity
        // on the app media folder with canDelete false; any other name only shows a not-found
        // toast.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg")
                        || outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg")
                        || outletStockProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", outletStockProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);
                    context.startActivity(intent);
                } else {
                    SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The position captured here is the one from this bind, and the clicked object is read
        // again from the list when the tap happens.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, outletStockProdListObjects.get(position), position);
            }
        });
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
    }

    /**
     * Holds the ProgressBar found in the item_loading layout.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
