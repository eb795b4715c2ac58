/*
 * Shows a pageable list of products as cards, one SwapToProdListObject per row. The hosting screen
 * supplies the list and can register a load-more listener and an item-click listener. Each bind
 * sets translated labels, shows or hides badges from "Y" flags and empty-string checks, and loads
 * a product image from the server. Binding the last row asks the load-more listener for more data
 * until setMoreDataAvailable(false) is called. Tapping the image opens a photo viewer, and tapping
 * the product area hands the row to the item-click listener.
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
import com.solbetra.eskamobile.Object.SwapToProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The list is held by reference, not copied, so a caller that changes it in place must then call
 * notifyDataChanged for the rows to redraw.
 */
public class SwapToProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private BaseActivity context;
    private List<SwapToProdListObject>  swapToProdListObjects;
    /**
     * Starts true, so load-more requests fire from the first bind until the caller turns them off.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<SwapToProdListObject> onItemClickListener;

    public SwapToProdListAdapter(BaseActivity context, List<SwapToProdListObject> swapToProdListObjects) {
        this.context = context;
        this.swapToProdListObjects = swapToProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new OutletStockProdListHolder(layoutInflater.inflate(R.layout.new_row_outletstockprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // With 20 items, binding position 19 fires onLoadMore; binding that row again, for example
        // after scrolling back, fires it again, so the listener should tolerate repeated calls
        // until more data arrives or the flag is cleared.
        if(position >= getItemCount()-1 && isMoreDataAvailable && onLoadMoreListener!=null){
            onLoadMoreListener.onLoadMore();
        }

        ((OutletStockProdListHolder) holder).bindData(swapToProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return swapToProdListObjects.size();
    }

    /**
     * Redraws every row, because no item ranges are given to RecyclerView.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SwapToProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockProdListHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename, txtNew, txtMSS, txtFocus, txtHist, txtLastStock, txtPromo, txtDiscount;
        private ImageView imgCheck;
        private ImageView imgProduct;
        private LinearLayout linearProduct;
        private RelativeLayout relativeMSS, relativeNew, relativeFocus, relativeAMS, relativePareto;
        private SkyTextView txtBundle, txtTitleLastStock;
        private RelativeLayout relativeBundle;
        private LinearLayout linearPromo, linearDisc, linearPlu;
        private SkyTextView txtCP;
        private RelativeLayout relativeCP;
        private RelativeLayout relativeMSSOutlet;
        private SkyTextView txtMSSOutlet;
        /**
         * Inflater built from the adapter's activity when the holder is created.
         */
        private LayoutInflater inflater=LayoutInflater.from(context);



        /**
         * Looks up every child view once per holder so that later binds only set values and
         * visibility.
         */
        public OutletStockProdListHolder(View view) {
            super(view);
            imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
            imgProduct = (ImageView)view.findViewById(R.id.imgProduct);
            linearProduct = (LinearLayout) view.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) view.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) view.findViewById(R.id.linearDisc);
            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeFocus = (RelativeLayout) view.findViewById(R.id.relativeFocus);
            relativeMSS = (RelativeLayout) view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) view.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = (RelativeLayout) view.findViewById(R.id.relativeAMS);
            relativePareto = (RelativeLayout) view.findViewById(R.id.relativePareto);
            relativeBundle = (RelativeLayout) view.findViewById(R.id.relativeBundle);
            relativeCP = (RelativeLayout) view.findViewById(R.id.relativeCP);
            txtPcode = (SkyTextView) view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
            txtLastStock = (SkyTextView) view.findViewById(R.id.txtLastStock);
            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) view.findViewById(R.id.txtMSS);
            txtMSSOutlet = (SkyTextView) view.findViewById(R.id.txtMSSOutlet);
            txtFocus = (SkyTextView) view.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) view.findViewById(R.id.txtHist);
            txtPromo = (SkyTextView) view.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) view.findViewById(R.id.txtDiscount);
            txtTitleLastStock = (SkyTextView) view.findViewById(R.id.txtTitleLastStock);
            txtBundle = (SkyTextView) view.findViewById(R.id.txtBundle);
            linearPlu = (LinearLayout)view.findViewById(R.id.linearPlu);
            txtCP = (SkyTextView)view.findViewById(R.id.txtCP);
        }

        /**
         * Every view's visibility is set on each call, in both branches, because a recycled holder
         * still carries the state of the previous row it showed.
         */
        public void bindData(final SwapToProdListObject swapToProdListObject, final int position) {
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.msl));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));
            // A trailing space keeps the label apart from the stock value placed after it in the
            // layout.
            txtTitleLastStock.setText(context.getTranslation(R.string.last_stock) + " ");
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtCP.setText(context.getTranslation(R.string.cp));

            txtPcode.setText(swapToProdListObject.getPCODE());
            txtPcodename.setText(swapToProdListObject.getPCODENAME());

            relativePareto.setVisibility(View.GONE);

            // Flags are compared exactly with "Y", so "y" or "N" both hide the badge.
            if(!swapToProdListObject.getFLAGNPD().contentEquals("Y")){
                relativeNew.setVisibility(View.GONE);

            }else{
                relativeNew.setVisibility(View.VISIBLE);
            }

            if(!swapToProdListObject.getFLAGCP().contentEquals("Y")){
                relativeCP.setVisibility(View.GONE);

            }else{
                relativeCP.setVisibility(View.VISIBLE);
            }

            if(!swapToProdListObject.getFLAGMSL().contentEquals("Y")){
                relativeFocus.setVisibility(View.GONE);

            }else{
                relativeFocus.setVisibility(View.VISIBLE);
            }

            // When the MSS flag is "Y", the outlet MSS badge replaces the plain one only if the
            // row's outlet flag is also "Y" and the app has MSS outlet mode on; otherwise the
            // plain MSS badge shows. Both badges never show together.
            if(!swapToProdListObject.getFLAGMSS().contentEquals("Y")){
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            }else{
                if(swapToProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()){
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                }else{
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }


            }
            if(swapToProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")){
                relativeBundle.setVisibility(View.VISIBLE);
            }else{
                relativeBundle.setVisibility(View.GONE);
            }
            // An empty PCODEK hides the AMS badge, and the same test gates the Pareto badge below.
            if(swapToProdListObject.getPCODEK().contentEquals("")){
                relativeAMS.setVisibility(View.GONE);
            }else{
                relativeAMS.setVisibility(View.VISIBLE);
            }
            // Pareto needs both a non-empty PCODEK and FLAG_PARETO "Y"; for example PCODEK "" with
            // FLAG_PARETO "Y" keeps it hidden.
            if((!swapToProdListObject.getPCODEK().contentEquals("") && swapToProdListObject.getFLAG_PARETO().contentEquals("Y"))){
                relativePareto.setVisibility(View.VISIBLE);
            }else{
                relativePareto.setVisibility(View.GONE);
            }
            // Promo wins over discount: with both flags "Y" only the promo strip shows, and the
            // discount strip appears only when promo is not "Y".
            if(swapToProdListObject.getFLAGPROMO().contentEquals("Y")){
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);

            }else{
                if(swapToProdListObject.getFLAGDISC().contentEquals("Y")){
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.VISIBLE);
                }else{
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.GONE);
                }

            }

            // The check mark shows whenever PCODEA holds any text.
            if(!swapToProdListObject.getPCODEA().contentEquals("")){
                imgCheck.setVisibility(View.VISIBLE);
            }else{
                imgCheck.setVisibility(View.GONE);
            }

            // The placeholder is set first so a recycled holder never keeps the previous row's
            // picture when this row has no usable image.
            imgProduct.setImageResource(R.drawable.img_no_image_available);
            if(!swapToProdListObject.getFILE_NEW().contentEquals("")){
                // The extension test ignores case: "A.PNG" loads, while "a.gif" or a name with no
                // extension keeps the placeholder.
                if(swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")){
                    // The image is fetched from the configured web address plus "/storage/extra/"
                    // and the file name. The last argument passes the app's download-photo setting
                    // to the helper.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", swapToProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());

                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the extension test from the bind, so a tap on a placeholder image
                    // shows a "not found" message instead of opening the viewer.
                    if (swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                            swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                            swapToProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {

                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        // The viewer gets the local media folder, not the web address used for the
                        // thumbnail, along with the file name. Deleting is turned off for this
                        // screen.
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", swapToProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);

                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view, the bound object and its adapter position to the
                    // listener set through setOnItemClickListener.
                    onItemClickListener.onItemClick(v, swapToProdListObject, position);
                }
            });
        }
    }
}
