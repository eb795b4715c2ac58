/*
 * Binds a list of SwapProdListObject entries to a RecyclerView, where a null entry stands for a
 * loading row with a progress bar and every other entry becomes a product row. Each product row
 * shows its code and name and a set of translated badge labels, and shows or hides each badge from
 * the item's flags. It loads a thumbnail from the server when the file name has an image
 * extension, and otherwise shows a placeholder. Tapping the thumbnail opens PhotoViewerActivity,
 * and tapping the product area goes to the listener given through setOnItemClickListener, so that
 * listener must be set before any row can be tapped.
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
import com.solbetra.eskamobile.Object.SwapProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SwapProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType picks between these two values and onCreateViewHolder inflates the matching
     * layout, so both methods must stay in step.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private BaseActivity context;
    private List<SwapProdListObject> swapProdListObjects;
    private OnItemClickListener<SwapProdListObject> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    /**
     * The list reference is stored as given, so a caller that adds or removes entries, including
     * loading placeholders, must notify the adapter itself.
     */
    public SwapProdListAdapter(BaseActivity context, List<SwapProdListObject> swapProdListObjects) {
        this.context = context;
        this.swapProdListObjects = swapProdListObjects;
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM gets the loading layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_swapprodlist, parent, false);

            return new ItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);

            return new LoadingViewHolder(v);
        }
    }

    /**
     * The dispatch goes by holder class, so it matches the view type that was chosen when the
     * holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * A null list counts as empty, so RecyclerView never asks getItemViewType for a position in
     * it.
     */
    @Override
    public int getItemCount() {
        return (swapProdListObjects == null) ? 0 : swapProdListObjects.size();
    }

    /**
     * A null slot in the list marks the loading row; any non-null object is a normal product row.
     */
    @Override
    public int getItemViewType(int position) {
        return (swapProdListObjects.get(position) == null) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Looks up every child view of new_row_swapprodlist once, so rebinding a recycled row needs no
     * further lookups.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck, imgProduct;
        private LinearLayout linearProduct, linearPromo, linearDisc;
        private RelativeLayout relativeNew, relativeFocus, relativeMSS, relativeMSSOutlet, relativeAMS, relativeBundle, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist, txtPromo, txtDiscount, txtBundle, txtCP;

        public ItemViewHolder(View v) {
            super(v);

            imgCheck = v.findViewById(R.id.imgCheck);
            imgProduct = v.findViewById(R.id.imgProduct);
            linearProduct = v.findViewById(R.id.linearProduct);
            linearPromo = v.findViewById(R.id.linearPromo);
            linearDisc = v.findViewById(R.id.linearDisc);
            relativeNew = v.findViewById(R.id.relativeNew);
            relativeFocus = v.findViewById(R.id.relativeFocus);
            relativeMSS = v.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = v.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = v.findViewById(R.id.relativeAMS);
            relativeBundle = v.findViewById(R.id.relativeBundle);
            relativeCP = v.findViewById(R.id.relativeCP);
            txtPcode = v.findViewById(R.id.txtPcode);
            txtPcodename = v.findViewById(R.id.txtPcodename);
            txtNew = v.findViewById(R.id.txtNew);
            txtMSS = v.findViewById(R.id.txtMSS);
            txtMSSOutlet = v.findViewById(R.id.txtMSSOutlet);
            txtFocus = v.findViewById(R.id.txtFocus);
            txtHist = v.findViewById(R.id.txtHist);
            txtPromo = v.findViewById(R.id.txtPromo);
            txtDiscount = v.findViewById(R.id.txtDiscount);
            txtBundle = v.findViewById(R.id.txtBundle);
            txtCP = v.findViewById(R.id.txtCP);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Holders are recycled, so every label, text and visibility is set on each bind, and each
     * badge is set both ways so a row never keeps badges from the item it showed before.
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtMSS.setText(context.getTranslation(R.string.mss));
        holder.txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtHist.setText(context.getTranslation(R.string.ams));
        holder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtCP.setText(context.getTranslation(R.string.cp));
        // The code and name come straight from the item, while the badge captions above come from
        // context.getTranslation.
        holder.txtPcode.setText(swapProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(swapProdListObjects.get(position).getPCODENAME());

        // Only the exact string "Y" shows a badge, so "N", "y" or "" all hide it.
        if (!swapProdListObjects.get(position).getFLAGCP().contentEquals("Y"))
            holder.relativeCP.setVisibility(View.GONE);
        else
            holder.relativeCP.setVisibility(View.VISIBLE);

        if (!swapProdListObjects.get(position).getFLAGNPD().contentEquals("Y"))
            holder.relativeNew.setVisibility(View.GONE);
        else
            holder.relativeNew.setVisibility(View.VISIBLE);

        if (!swapProdListObjects.get(position).getFLAGMSL().contentEquals("Y"))
            holder.relativeFocus.setVisibility(View.GONE);
        else
            holder.relativeFocus.setVisibility(View.VISIBLE);

        // This badge depends on PCODEK being non-empty rather than on a flag, and its caption is
        // written into txtHist.
        if (swapProdListObjects.get(position).getPCODEK().contentEquals(""))
            holder.relativeAMS.setVisibility(View.GONE);
        else
            holder.relativeAMS.setVisibility(View.VISIBLE);

        // At most one of the two MSS badges is visible. For example, FLAGMSS "Y" with
        // FLAG_MSS_OUTLET "Y" shows the outlet badge only when App.isUsingMSSOutlet() is true, and
        // shows the plain MSS badge otherwise.
        if (!swapProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        } else {
            if (swapProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            }
            else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        // Promo wins over discount: when both flags are "Y", only the promo block is shown.
        if (swapProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.VISIBLE);
            holder.linearDisc.setVisibility(View.GONE);
        } else if (swapProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.GONE);
        }

        if (swapProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y"))
            holder.relativeBundle.setVisibility(View.VISIBLE);
        else
            holder.relativeBundle.setVisibility(View.GONE);

        // The check mark shows only for a positive quantity, so a quantity of 0 hides it.
        if (swapProdListObjects.get(position).getQTY() > 0)
            holder.imgCheck.setVisibility(View.VISIBLE);
        else
            holder.imgCheck.setVisibility(View.GONE);

        // The extension test lowercases the name first, so "ITEM.JPG" loads like "item.jpg". Any
        // other name, or an empty one, falls back to the placeholder drawable.
        if (!swapProdListObjects.get(position).getFILE_NEW().contentEquals("") && (swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png"))) {

            // The base folder is WEBADD followed by "/storage/extra/", and
            // App.isUsingDownloadPhoto() is passed on to ImageHelper.load.
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/",
                    swapProdListObjects.get(position).getFILE_NEW(), holder.imgProduct, App.isUsingDownloadPhoto());
        } else {
            holder.imgProduct.setImageResource(R.drawable.img_no_image_available);
        }

        // The handler reads the item at the position captured at bind time. It repeats only the
        // extension test, and an empty name fails endsWith, so it shows the not-found message.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || swapProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {

                    // The viewer gets the local media folder, not the server folder used for the
                    // thumbnail, along with the file name and canDelete set to false.
                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", swapProdListObjects.get(position).getFILE_NEW());
                    intent.putExtra("canDelete", false);
                    context.startActivity(intent);
                } else {
                    SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The tapped view, the item and its position go to the registered listener.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, swapProdListObjects.get(position), position);
            }
        });
    }

    /**
     * The loading row needs no data, because its layout already shows the progress bar.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
    }

    /**
     * Replaces any earlier listener, and the click handlers read this field at tap time, so a
     * listener set after binding still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener<SwapProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
