/*
 * Binds a list of GiftProdListObject items to RecyclerView rows, one inflated layout per row, with
 * badge and promo/discount sections shown or hidden from the item's "Y" flags. A row's product
 * image loads from the configured web address when its file name ends in a picture extension, and
 * tapping the image opens PhotoViewerActivity for that file. Binding the last row asks the
 * registered OnLoadMoreListener for more data until the owner turns that off with
 * setMoreDataAvailable(false). Taps on the product area go to the registered OnItemClickListener
 * with the item and its position.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Reads the caller's list directly on every count and bind, so the caller changes that list and
 * then calls notifyDataChanged to refresh the rows.
 */
public class GiftProductProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener<GiftProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private BaseActivity baseActivity;
    private List<GiftProdListObject> giftProdListObjects;

    /**
     * Starts true, so load-more fires from the first time the last row is bound until the owner
     * sets it to false.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Fixed at construction; when true every row shows its stock section with the item's STOCK
     * value, otherwise that section is hidden.
     */
    private boolean isCanvaser;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to it show up after
     * a notify call.
     */
    public GiftProductProdListAdapter(BaseActivity context, List<GiftProdListObject> giftProdListObjects, boolean isCanvaser) {
        this.baseActivity = context;
        this.giftProdListObjects = giftProdListObjects;
        this.isCanvaser = isCanvaser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);

        return new OutletStockProdListHolder(layoutInflater.inflate(R.layout.new_row_giftproductprodlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // Fires when the row being bound is the last one, e.g. with 20 items binding position 19
        // (19 >= 20 - 1); with no listener set, or once more data is marked unavailable, nothing
        // is requested.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((OutletStockProdListHolder)holder).bindData(giftProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() { return giftProdListObjects.size(); }

    /**
     * Redraws every row, for use after the backing list has been changed in place.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The owner passes false when no further pages exist, which stops later last-row binds from
     * calling onLoadMore.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) { isMoreDataAvailable = moreDataAvailable; }

    public void setOnItemClickListener(OnItemClickListener<GiftProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up every view once when the holder is created so bindData only sets text, visibility
     * and listeners on a recycled row.
     */
    private class OutletStockProdListHolder extends RecyclerView.ViewHolder   {
        private ImageView imgCheck, imgProduct;
        private Drawable defaultProductDrawable;
        private LinearLayout linearProduct, linearPromo, linearDisc, linearStock;
        private RelativeLayout relativeNew, relativeFocus, relativeMSS,  relativeMSSOutlet, relativeAMS, relativeBundle, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtStock, txtBundle, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist, txtPromo, txtDiscount, txStock, txtCP;

        public OutletStockProdListHolder(View itemView) {
            super(itemView);

            imgCheck = (ImageView)itemView.findViewById(R.id.imgCheck);
            imgProduct = (ImageView)itemView.findViewById(R.id.imgProduct);
            // Keeps the image the layout starts with, so each bind can reset to it before loading
            // the item's own picture.
            defaultProductDrawable = imgProduct.getDrawable();

            linearProduct = (LinearLayout)itemView.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout)itemView.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout)itemView.findViewById(R.id.linearDisc);
            linearStock = itemView.findViewById(R.id.linearStock);

            relativeNew = (RelativeLayout)itemView.findViewById(R.id.relativeNew);
            relativeFocus = (RelativeLayout)itemView.findViewById(R.id.relativeFocus);
            relativeMSS = (RelativeLayout)itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout)itemView.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = (RelativeLayout)itemView.findViewById(R.id.relativeAMS);
            relativeBundle = (RelativeLayout)itemView.findViewById(R.id.relativeBundle);
            relativeCP = (RelativeLayout) itemView.findViewById(R.id.relativeCP);

            txtPcode = (SkyTextView)itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView)itemView.findViewById(R.id.txtPcodename);
            txtStock = (SkyTextView)itemView.findViewById(R.id.txtStock);
            txtBundle = (SkyTextView)itemView.findViewById(R.id.txtBundle);

            txtNew = (SkyTextView) itemView.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = (SkyTextView) itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = (SkyTextView) itemView.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) itemView.findViewById(R.id.txtHist);
            txtPromo = (SkyTextView) itemView.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) itemView.findViewById(R.id.txtDiscount);
            txStock = (SkyTextView) itemView.findViewById(R.id.txStock);
            txtCP = (SkyTextView) itemView.findViewById(R.id.txtCP);
        }

        /**
         * Sets every label, badge and section in both branches on each call, because a recycled
         * holder still carries the visibility and image left by the item it showed before.
         */
        public void bindData(final GiftProdListObject giftProdListObject, final int position) {

            // Labels go through the activity's getTranslation on each bind rather than being set
            // once in the holder.
            txtNew.setText(baseActivity.getTranslation(R.string.txtnew));
            txtMSS.setText(baseActivity.getTranslation(R.string.mss));
            txtMSSOutlet.setText(baseActivity.getTranslation(R.string.mssoutlet));
            txtFocus.setText(baseActivity.getTranslation(R.string.focus));
            txtHist.setText(baseActivity.getTranslation(R.string.ams));
            txtPromo.setText(baseActivity.getTranslation(R.string.promo).toUpperCase());
            txtDiscount.setText(baseActivity.getTranslation(R.string.discount).toUpperCase());
            txStock.setText(baseActivity.getTranslation(R.string.stock));
            txtBundle.setText(baseActivity.getTranslation(R.string.bundle));
            txtCP.setText(baseActivity.getTranslation(R.string.cp));

            txtPcode.setText(giftProdListObject.getPCODE());
            txtPcodename.setText(giftProdListObject.getPCODENAME());

            // Flags count only on an exact, case-sensitive match with "Y"; any other value,
            // including "y" or an empty string, hides the badge.
            if(!giftProdListObject.getFLAGNPD().contentEquals("Y")){
                relativeNew.setVisibility(View.GONE);
            } else {
                relativeNew.setVisibility(View.VISIBLE);
            }

            if(!giftProdListObject.getFLAGCP().contentEquals("Y")){
                relativeCP.setVisibility(View.GONE);
            } else {
                relativeCP.setVisibility(View.VISIBLE);
            }

            if(!giftProdListObject.getFLAGMSL().contentEquals("Y")){
                relativeFocus.setVisibility(View.GONE);
            } else {
                relativeFocus.setVisibility(View.VISIBLE);
            }

            // This badge depends on PCODEK being non-empty rather than on a "Y" flag.
            if(giftProdListObject.getPCODEK().contentEquals("")){
                relativeAMS.setVisibility(View.GONE);
            } else {
                relativeAMS.setVisibility(View.VISIBLE);
            }

            // At most one of the two MSS badges shows: none when FLAGMSS is not "Y"; the outlet
            // badge when FLAG_MSS_OUTLET is also "Y" and App.isUsingMSSOutlet() is true; the plain
            // MSS badge in every other "Y" case.
            if(!giftProdListObject.getFLAGMSS().contentEquals("Y")){
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                if(giftProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()){
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            if(giftProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")){
                relativeBundle.setVisibility(View.VISIBLE);
            } else {
                relativeBundle.setVisibility(View.GONE);
            }

            // Promo wins over discount: an item with both FLAGPROMO and FLAGDISC set to "Y" shows
            // only the promo section, and the discount section shows only when FLAGPROMO is not
            // "Y".
            if(giftProdListObject.getFLAGPROMO().contentEquals("Y")){
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            } else {
                if(giftProdListObject.getFLAGDISC().contentEquals("Y")){
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.VISIBLE);
                } else {
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.GONE);
                }
            }

            // The check mark shows only for a positive quantity; zero or a negative QTY hides it.
            if(giftProdListObject.getQTY() > 0){
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.GONE);
            }

            // STOCK is formatted through NumberHelper.beautifulNumber before display.
            if(isCanvaser){
                linearStock.setVisibility(View.VISIBLE);
                txtStock.setText(NumberHelper.beautifulNumber(giftProdListObject.getSTOCK()));
            } else {
                linearStock.setVisibility(View.GONE);
            }

            // Resetting first keeps a recycled row from showing the previous item's picture when
            // this item has no usable file name.
            imgProduct.setImageDrawable(defaultProductDrawable);
            if (!giftProdListObject.getFILE_NEW().contentEquals("")) {
                // The extension test lowercases the name first, so "A.JPG" matches; the file is
                // requested from the WEBADD base plus "/storage/extra/", and
                // App.isUsingDownloadPhoto() is passed through to ImageHelper.load.
                if(giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    ImageHelper.load(baseActivity, App.getfParamModel().getWEBADD() + "/storage/extra/", giftProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same extension test as loading, so a toast appears when the row had
                    // no picture to load and the viewer opens otherwise, reading from
                    // App.getMediaFolder() with deleting turned off.
                    if (!(giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || giftProdListObject.getFILE_NEW().toLowerCase().endsWith(".png"))) {
                        SkyToast.info(baseActivity, baseActivity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(baseActivity, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", giftProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        baseActivity.startActivity(intent);
                    }
                }
            });

            // Passes the tapped view, the bound item and the adapter position captured at bind
            // time to the listener set through setOnItemClickListener.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, giftProdListObject, position);
                }
            });
        }


    }
}
