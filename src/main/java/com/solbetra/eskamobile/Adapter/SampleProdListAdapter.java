/*
 * Shows a product list for samples, one row per SampleProdListObject. Each row has a code, a name,
 * status badges, a promo or discount strip, a check mark for a positive quantity and a product
 * photo. onBindViewHolder binds each row through OutletStockProdListHolder and, at the last row,
 * requests another page from OnLoadMoreListener while isMoreDataAvailable stays true. The list is
 * shared with the caller, who changes it and calls notifyDataChanged. Photos load from the server
 * address in App's parameter model. A photo tap opens PhotoViewerActivity, and a tap on the
 * product area goes to OnItemClickListener.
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
import com.solbetra.eskamobile.Object.SampleProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SampleProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<SampleProdListObject> sampleProdListObjects;
    private OnItemClickListener<SampleProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Cleared by setMoreDataAvailable(false) once no further page exists; until then, every bind
     * of the last row calls onLoadMore.
     */
    private boolean isMoreDataAvailable = true;

    public SampleProdListAdapter(BaseActivity context, List<SampleProdListObject> sampleProdListObjects) {
        this.context = context;
        this.sampleProdListObjects = sampleProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new OutletStockProdListHolder(inflater.inflate(R.layout.new_row_sampleprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // With 30 items, binding position 29 meets 29 >= 29 and requests the next page, provided a
        // listener has been set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        // Data binding
        ((OutletStockProdListHolder) holder).bindData(sampleProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sampleProdListObjects.size();
    }

    /**
     * Public wrapper that redraws all rows after the shared list has been changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SampleProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Inisialisasi Holder secara explicit
     */
    private class OutletStockProdListHolder extends RecyclerView.ViewHolder {

        /**
         * Inisialisasi Object, beserta beberapa variable untuk handling data yang
         * diterapkan ke dalam item Adapter.
         */

        private SkyTextView txtPcode, txtPcodename, txtHist, txtPromo, txtDiscount, txtNew, txtFocus, txtMSS, txtMSSOutlet,
                txtBundle, txtCP;
        private ImageView imgCheck, imgProduct;
        private LinearLayout linearProduct, linearPromo, linearDisc;
        private RelativeLayout relativeNew, relativeFocus, relativeMSS, relativeMSSOutlet, relativeAMS, relativeBundle, relativeCP;

        public OutletStockProdListHolder(View itemView) {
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

        /**
         * Every badge is set to VISIBLE or GONE on both branches because the holder is recycled;
         * leaving a branch out would carry a badge from an earlier product into this row. Flag
         * strings must be non-null, since they are compared with contentEquals.
         */
        public void bindData(final SampleProdListObject sampleProdListObject, final int position){
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtCP.setText(context.getTranslation(R.string.cp));
            txtPcode.setText(sampleProdListObject.getPCODE());
            txtPcodename.setText(sampleProdListObject.getPCODENAME());
            if(!sampleProdListObject.getFLAGNPD().contentEquals("Y")){
                relativeNew.setVisibility(View.GONE);
            }else{
                relativeNew.setVisibility(View.VISIBLE);
            }
            if(!sampleProdListObject.getFLAGCP().contentEquals("Y")){
                relativeCP.setVisibility(View.GONE);
            }else{
                relativeCP.setVisibility(View.VISIBLE);
            }
            if(!sampleProdListObject.getFLAGMSL().contentEquals("Y")){
                relativeFocus.setVisibility(View.GONE);
            }else{
                relativeFocus.setVisibility(View.VISIBLE);
            }
            // The AMS badge depends on PCODEK being non-empty rather than on a "Y" flag; its label
            // is the ams string set on txtHist.
            if(sampleProdListObject.getPCODEK().contentEquals("")){
                relativeAMS.setVisibility(View.GONE);
            }else{
                relativeAMS.setVisibility(View.VISIBLE);
            }
            // At most one of the two MSS badges shows. When FLAGMSS is "Y", the outlet badge wins
            // only if FLAG_MSS_OUTLET is also "Y" and App.isUsingMSSOutlet() is true; otherwise
            // the plain MSS badge shows. When FLAGMSS is not "Y", both badges hide.
            if(!sampleProdListObject.getFLAGMSS().contentEquals("Y")){
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            }else{
                if(sampleProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()){
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                }else{
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }
            if(sampleProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")){
                relativeBundle.setVisibility(View.VISIBLE);
            }else{
                relativeBundle.setVisibility(View.GONE);
            }
            // Promo takes precedence over discount: a product flagged "Y" for both shows only the
            // promo strip, and a product with neither flag hides both strips.
            if(sampleProdListObject.getFLAGPROMO().contentEquals("Y")){
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            }else if(sampleProdListObject.getFLAGDISC().contentEquals("Y")){
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.VISIBLE);
            }else{
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.GONE);
            }
            // The check mark shows only for a positive QTY; zero or a negative value hides it.
            if(sampleProdListObject.getQTY() > 0 ){
                imgCheck.setVisibility(View.VISIBLE);
            }else{
                imgCheck.setVisibility(View.GONE);
            }
            // A photo loads only when FILE_NEW is non-empty and ends, ignoring case, in .jpg,
            // .jpeg or .png. The URL base is WEBADD followed by "/storage/extra/", and
            // App.isUsingDownloadPhoto() is passed through to ImageHelper. Any other name, such as
            // "spec.pdf" or "", shows the no-image drawable, so a recycled row never keeps the
            // previous product's photo.
            if(!sampleProdListObject.getFILE_NEW().contentEquals("") && (sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".png"))) {
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", sampleProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
            } else {
                imgProduct.setImageResource(R.drawable.img_no_image_available);
            }
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeats the extension test at tap time; an empty name also fails it, so the
                    // result matches the load check. The viewer receives App.getMediaFolder() as
                    // its folder rather than the web address used for loading, along with the file
                    // name and canDelete set to false. Any other name shows an info toast instead.
                    if (sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || sampleProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", sampleProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Only the product area forwards taps to onItemClickListener, passing the tapped view
            // rather than the card. The listener must be set before rows are tapped, as it is
            // called without a null check.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, sampleProdListObject, position);
                }
            });
        }
    }
}
