/*
 * Binds an outlet's stock list into RecyclerView rows, one row per product. Each row shows the
 * code, name and last stock, badges chosen from "Y" flags, an optional PLU line, a promo or
 * discount strip, a check mark and a product photo. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then calls notifyDataChanged. Paging works
 * through isMoreDataAvailable and the load-more listener. A tap on the photo opens a viewer or
 * shows a toast, and a tap on the product area goes to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class OutletStockProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<OutletStockProdListObject> outletStockProdListObjects;
    private OnItemClickListener<OutletStockProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts as true, so the first bind of the last row calls onLoadMore if a listener is set. The
     * caller must set it to false once no pages remain, or every later bind of the last row asks
     * again.
     */
    private boolean isMoreDataAvailable = true;

    public OutletStockProdListAdapter(BaseActivity context, List<OutletStockProdListObject> outletStockProdListObjects) {
        this.context = context;
        this.outletStockProdListObjects = outletStockProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The parent is passed so the row's layout params resolve, and attachToRoot is false
        // because RecyclerView adds the view itself.
        return new OutletStockProdListHolder(inflater.inflate(R.layout.new_row_outletstockprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // The last row triggers paging, so with 20 items a bind at position 19 calls onLoadMore
        // before the row is filled. Scrolling back to that row while the flag is still true calls
        // the listener again. An empty list never binds, so it never asks here.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && (onLoadMoreListener != null)) {
            onLoadMoreListener.onLoadMore();
        }
        ((OutletStockProdListHolder) holder).bindData(outletStockProdListObjects.get(position), position);

    }

    @Override
    public int getItemCount() {
        return outletStockProdListObjects.size();
    }

    /**
     * Refreshes every visible row, which rebinds them. Call it after the shared list has been
     * changed in place.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<OutletStockProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * An inner class, so it reads the adapter's context and onItemClickListener directly.
     */
    private class OutletStockProdListHolder extends RecyclerView.ViewHolder {

        private ImageView imgCheck, imgProduct;
        private LinearLayout linearProduct, linearPromo, linearDisc;
        private RelativeLayout relativeBundle, relativeCP, relativeNew, relativeFocus, relativeMSS, relativeMSSOutlet, relativeAMS, relativePareto;
        private SkyTextView txtPcode, txtPcodename, txtLastStock, txtNew, txtMSS, txtMSSOutlet,
                txtFocus, txtHist, txtPromo, txtDiscount, txtTitleLastStock, txtBundle, txtCP;
        private LinearLayout linearPlu;

        /**
         * Used only to inflate the PLU line in bindData.
         */
        private LayoutInflater inflater;

        public OutletStockProdListHolder(View itemView) {
            super(itemView);
            inflater = LayoutInflater.from(context);
            imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
            imgProduct = (ImageView) itemView.findViewById(R.id.imgProduct);
            linearProduct = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) itemView.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) itemView.findViewById(R.id.linearDisc);
            relativeNew = (RelativeLayout) itemView.findViewById(R.id.relativeNew);
            relativeFocus = (RelativeLayout) itemView.findViewById(R.id.relativeFocus);
            relativeMSS = (RelativeLayout) itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) itemView.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = (RelativeLayout) itemView.findViewById(R.id.relativeAMS);
            relativePareto = (RelativeLayout) itemView.findViewById(R.id.relativePareto);
            relativeBundle = (RelativeLayout) itemView.findViewById(R.id.relativeBundle);
            relativeCP = (RelativeLayout) itemView.findViewById(R.id.relativeCP);

            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtLastStock = (SkyTextView) itemView.findViewById(R.id.txtLastStock);
            txtNew = (SkyTextView) itemView.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = (SkyTextView) itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = (SkyTextView) itemView.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) itemView.findViewById(R.id.txtHist);
            txtPromo = (SkyTextView) itemView.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) itemView.findViewById(R.id.txtDiscount);
            txtTitleLastStock = (SkyTextView) itemView.findViewById(R.id.txtTitleLastStock);
            txtBundle = (SkyTextView) itemView.findViewById(R.id.txtBundle);
            txtCP = (SkyTextView) itemView.findViewById(R.id.txtCP);

            linearPlu = (LinearLayout) itemView.findViewById(R.id.linearPlu);

        }

        public void bindData(final OutletStockProdListObject outletStockProdListObject, final int position) {
            // The labels are set again from translations on every bind, not once at creation.
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.msl));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));
            txtTitleLastStock.setText(context.getTranslation(R.string.last_stock) + " ");
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtCP.setText(context.getTranslation(R.string.cp));

            txtPcode.setText(outletStockProdListObject.getPCODE());
            txtPcodename.setText(outletStockProdListObject.getPCODENAME());
            txtLastStock.setText(NumberHelper.beautifulNumber(outletStockProdListObject.getLASTSTOCK()));
            relativePareto.setVisibility(View.GONE);

            // Each flag is shown only on an exact "Y". Any other value, including "y" or "", hides
            // the badge. Every flag getter must return non-null because contentEquals is called on
            // its result.
            if (outletStockProdListObject.getFLAGNPD().contentEquals("Y")) {
                relativeNew.setVisibility(View.VISIBLE);
            } else {
                relativeNew.setVisibility(View.GONE);
            }

            if (outletStockProdListObject.getFLAGCP().contentEquals("Y")) {
                relativeCP.setVisibility(View.VISIBLE);
            } else {
                relativeCP.setVisibility(View.GONE);
            }

            if (outletStockProdListObject.getFLAGMSL().contentEquals("Y")) {
                relativeFocus.setVisibility(View.VISIBLE);
            } else {
                relativeFocus.setVisibility(View.GONE);
            }

            // Holders are recycled, so the PLU line from the previous item must be cleared here.
            // Without this, one more line would pile up with each rebind.
            linearPlu.removeAllViews();

            if (!outletStockProdListObject.getPLUCODE().contentEquals("")) {
                // With a null parent, the root attributes of row_plu_outletstock are not applied
                // as layout params when the view is added.
                View pluView = inflater.inflate(R.layout.row_plu_outletstock, null);
                SkyTextView txtTitle = (SkyTextView) pluView.findViewById(R.id.txtTitle);
                SkyTextView txtValue = (SkyTextView) pluView.findViewById(R.id.txtValue);
                txtTitle.setText(context.getTranslation(R.string.plucode) + " : ");
                txtValue.setText(String.valueOf(outletStockProdListObject.getPLUCODE()));
                linearPlu.addView(pluView);
            }

            // The MSS outlet badge replaces the MSS badge only when FLAGMSS, FLAG_MSS_OUTLET and
            // the App setting all hold. When FLAGMSS is not "Y", both badges are hidden even if
            // FLAG_MSS_OUTLET is "Y".
            if (outletStockProdListObject.getFLAGMSS().contentEquals("Y")) {
                if (outletStockProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()) {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            } else {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            }

            if (outletStockProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                relativeBundle.setVisibility(View.VISIBLE);
            } else {
                relativeBundle.setVisibility(View.GONE);
            }

            // AMS depends only on PCODEK being non-empty. The Pareto badge below also needs a
            // non-empty PCODEK, so Pareto never shows without AMS.
            if (!outletStockProdListObject.getPCODEK().contentEquals("")) {
                relativeAMS.setVisibility(View.VISIBLE);
            } else {
                relativeAMS.setVisibility(View.GONE);
            }

            if ((!outletStockProdListObject.getPCODEK().contentEquals("") && outletStockProdListObject.getFLAG_PARETO().contentEquals("Y"))) {
                relativePareto.setVisibility(View.VISIBLE);
            } else {
                relativePareto.setVisibility(View.GONE);
            }

            // Promo wins over discount, so at most one strip is visible. With FLAGPROMO "Y" and
            // FLAGDISC "Y", only the promo strip shows.
            if (outletStockProdListObject.getFLAGPROMO().contentEquals("Y")) {
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            } else {
                if (outletStockProdListObject.getFLAGDISC().contentEquals("Y")) {
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.VISIBLE);
                } else {
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.GONE);
                }
            }

            // Both conditions must hold: FLAG_STOCKOUT equals App's value, and either STOCK is
            // above zero or XSTOCK is exactly "0/0/0/0/0". For example, STOCK 0 with XSTOCK
            // "0/0/0/0/0" shows the mark, while STOCK 0 with XSTOCK "0/1/0/0/0" hides it.
            if (outletStockProdListObject.getFLAG_STOCKOUT().contentEquals(App.getFlagstockout()) &&
                    (outletStockProdListObject.getSTOCK() > 0 || outletStockProdListObject.getXSTOCK().contentEquals("0/0/0/0/0"))) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.GONE);
            }

            // Only names ending in .jpg, .jpeg or .png, in any case, are loaded from the server's
            // extra storage folder; other names show the no-image placeholder.
            imgProduct.setImageResource(R.drawable.img_no_image_available);
            // The placeholder is set first on every bind, so a recycled row never keeps the
            // previous product's photo when this item has no usable file.
            if (!outletStockProdListObject.getFILE_NEW().contentEquals("")) {
                if (outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    // The URL is WEBADD followed by "/storage/extra/" and the file name. The App
                    // download-photo setting is passed through unchanged to ImageHelper.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", outletStockProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the same extension test as the loading code but skips the empty
                    // check. An empty FILE_NEW fails the test and shows the not-found toast.
                    if (!outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") &&
                            !outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") &&
                            !outletStockProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    } else {
                        // The viewer is given App's local media folder rather than the server URL
                        // used above, along with the file name, and deletion is turned off.
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", outletStockProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // setOnItemClickListener must be called before any product area is tapped,
                    // because the listener is used without a null check. The position is the one
                    // captured at bind time, so it stays correct only while rows are rebound after
                    // list changes, for example through notifyDataChanged.
                    onItemClickListener.onItemClick(v, outletStockProdListObject, position);
                }
            });

        }
    }
}
