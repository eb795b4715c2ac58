/*
 * Lists gift products as rows showing code and name, tag badges (new, CP, focus, AMS, MSS or MSS
 * outlet, bundle), a promo or discount badge, a check mark for products that have a quantity, and
 * a product image. A null element in the list is drawn as a loading row: getItemViewType picks the
 * layout, onCreateViewHolder inflates it, and onBindViewHolder sends real items to
 * populateItemRows and loading rows to showLoadingView. Images are loaded through ImageHelper from
 * the server web address from App. Tapping the image opens PhotoViewerActivity on the app media
 * folder, and tapping the row hands the item to the click listener.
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
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class GiftProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies translated labels and starts PhotoViewerActivity.
     */
    private BaseActivity context;
    /**
     * Null entries act as loading placeholders and get a progress row instead of product data.
     */
    private List<GiftProdListObject> giftProdListObjects;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to choose between the product
     * layout and the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<GiftProdListObject> onItemClickListener;

    /**
     * description: constructor
     */
    public GiftProdListAdapter(BaseActivity context, List<GiftProdListObject> giftProdListObjects) {
        this.context = context;
        this.giftProdListObjects = giftProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_sampleprodlist, parent, false);
            return new ItemViewHolder(v);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by the holder's class, which matches the view type chosen when the holder
        // was created.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. RecyclerView only asks getItemViewType for positions below
        // this count, so its list access never runs with a null list.
        return giftProdListObjects == null ? 0 : giftProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [item, item, null] yields two product rows followed by one loading
        // row.
        return giftProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * showLoadingView leaves this untouched, so the loading row shows exactly as its layout
         * was inflated.
         */
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Reads the element at position again for each field; tag label texts are set again on every
     * bind from the translation lookup.
     */
    private void populateItemRows(ItemViewHolder holder, final int position) {

        /// set tag
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtMSS.setText(context.getTranslation(R.string.mss));
        holder.txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtHist.setText(context.getTranslation(R.string.ams));
        holder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtCP.setText(context.getTranslation(R.string.cp));

        ///SET DATA
        holder.txtPcode.setText(giftProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(giftProdListObjects.get(position).getPCODENAME());

        ///show product label by product type and flag
        if (!giftProdListObjects.get(position).getFLAGNPD().contentEquals("Y"))
            holder.relativeNew.setVisibility(View.GONE);
        else
            holder.relativeNew.setVisibility(View.VISIBLE);

        // Each flag badge shows only when its flag equals exactly "Y"; any other value, including
        // "y", hides it.
        if (!giftProdListObjects.get(position).getFLAGCP().contentEquals("Y"))
            holder.relativeCP.setVisibility(View.GONE);
        else
            holder.relativeCP.setVisibility(View.VISIBLE);

        if (!giftProdListObjects.get(position).getFLAGMSL().contentEquals("Y"))
            holder.relativeFocus.setVisibility(View.GONE);
        else
            holder.relativeFocus.setVisibility(View.VISIBLE);

        // The AMS badge, labelled through txtHist, shows whenever PCODEK is non-empty, whatever
        // its content.
        if (giftProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else
            holder.relativeAMS.setVisibility(View.VISIBLE);

       // Without the MSS flag both MSS badges hide. With it, exactly one shows: the outlet badge
       // only if FLAG_MSS_OUTLET is "Y" and App.isUsingMSSOutlet() is true. For example, MSS "Y",
       // outlet "Y" and outlet mode off shows the plain MSS badge.
       if (!giftProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        }
        else {
            if(giftProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet())
            {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        if (giftProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y"))
            holder.relativeBundle.setVisibility(View.VISIBLE);
        else
            holder.relativeBundle.setVisibility(View.GONE);


        /// promo discount label by flag
        if ( giftProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            // Promo takes precedence: when both the promo and discount flags are "Y", only the
            // promo badge shows.
            holder.linearPromo.setVisibility(View.VISIBLE);
            holder.linearDisc.setVisibility(View.GONE);
        }
        else if (giftProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.VISIBLE);
        }
        else {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.GONE);
        }

        ///qty detailing order
        if (giftProdListObjects.get(position).getQTY() > 0 ) {
            // A positive quantity marks the product as already ordered; zero or a negative value
            // hides the check.
            holder.imgCheck.setVisibility(View.VISIBLE);
        }
        else
            holder.imgCheck.setVisibility(View.GONE);

        /// print product image
        if (!giftProdListObjects.get(position).getFILE_NEW().contentEquals("") && (giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") || giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")))
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", giftProdListObjects.get(position).getFILE_NEW(), holder.imgProduct, App.isUsingDownloadPhoto());
        else
            holder.imgProduct.setImageResource(R.drawable.img_no_image_available);

        // The viewer gets the local media folder and the file name, not the web address used to
        // load the thumbnail.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension test is case-insensitive, so "A.PNG" opens the viewer. An empty
                // name matches none of the extensions and falls through to the toast.
                if (giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") || giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || giftProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {

                    /// go to photoviewer
                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", giftProdListObjects.get(position).getFILE_NEW());
                    // Tells the viewer to offer no delete action for this image.
                    intent.putExtra("canDelete", false);
                    context.startActivity(intent);

                } else {
                    // Shown when the file name has no jpg, jpeg or png extension.
                    SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The element is read from the list at click time using the position captured at
                // bind, so it is whatever sits at that index when the row is tapped. The listener
                // must be set before taps happen.
                onItemClickListener.onItemClick(v, giftProdListObjects.get(position), position);
            }
        });

    }

    /**
     * Loading rows need no data, so binding them changes nothing.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {

    }

    /**
     * Caches every badge, label and image view once per inflated product row for reuse across
     * binds.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgCheck;
        private ImageView imgProduct;
        private LinearLayout linearProduct;
        private LinearLayout linearPromo;
        private LinearLayout linearDisc;
        private RelativeLayout relativeNew;
        private RelativeLayout relativeFocus;
        private RelativeLayout relativeAMS;
        private RelativeLayout relativeBundle;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeMSSOutlet;
        private RelativeLayout relativeCP;
        private SkyTextView txtNew;
        private SkyTextView txtMSS;
        private SkyTextView txtMSSOutlet;
        private SkyTextView txtFocus;
        private SkyTextView txtHist;
        private SkyTextView txtPromo;
        private SkyTextView txtDiscount;
        private SkyTextView txtBundle;
        private SkyTextView txtCP;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;

        public ItemViewHolder(View itemView) {
            super(itemView);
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
            relativeBundle = (RelativeLayout) itemView.findViewById(R.id.relativeBundle);
            relativeCP = (RelativeLayout) itemView.findViewById(R.id.relativeCP);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtNew = (SkyTextView) itemView.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = (SkyTextView) itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = (SkyTextView) itemView.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) itemView.findViewById(R.id.txtHist);
            txtPromo = (SkyTextView) itemView.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) itemView.findViewById(R.id.txtDiscount);
            txtBundle = (SkyTextView) itemView.findViewById(R.id.txtBundle);
            txtCP = (SkyTextView) itemView.findViewById(R.id.txtCP);
        }
    }

    /**
     * description: item onclick listener
     */
    public void setOnItemClickListener(OnItemClickListener<GiftProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
