/*
 * Binds product rows for a selling-in product list into RecyclerView rows. Each row shows the
 * product code and name, flag badges, the stock or the entered quantity, and a photo or
 * attachment. onBindViewHolder asks the caller's OnLoadMoreListener for more rows when the last
 * row is bound, then hands the item to the holder's bindData. bindData reads the item's flags and
 * two settings from MobileConfigDAOImpl to decide which views to show. Tapping the product area
 * reports the item and position through OnItemClickListener, and tapping the image or file icon
 * opens PhotoViewerActivity, a PDF viewer or a not-found message.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.SellingInProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SellingInProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as BaseActivity rather than a plain Context because bindData calls its getTranslation
     * for every label and message.
     */
    private BaseActivity context;
    /**
     * This is the same list object the caller passed in, and getItemCount and binding read it
     * live, so the caller changes it and then calls notifyDataChanged.
     */
    private List<SellingInProdListObject> sellingInProdListObjects;

    private OnItemClickListener<SellingInProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so reaching the last row asks for more as soon as a load-more listener is set;
     * the caller sets it false once nothing more can be loaded.
     */
    private boolean isMoreDataAvailable = true;

    public SellingInProdListAdapter(BaseActivity context, List<SellingInProdListObject> sellingInProdListObjects) {
        this.context = context;
        this.sellingInProdListObjects = sellingInProdListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SellingOutProdListHolder(inflater.inflate(R.layout.row_sellingoutmultiqtyprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder non-recyclable so RecyclerView does not put it back in its pool for
        // other positions. Several views in bindData are only ever hidden and never shown again,
        // so each row depends on starting from the layout's own visibility.
        holder.setIsRecyclable(false);
        // Fires when the last item is bound: with 20 items, binding position 19 meets 19 >= 19. It
        // fires again on each later bind of that last row until the list grows or
        // setMoreDataAvailable(false) is called, and an empty list binds nothing, so it never
        // fires.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SellingOutProdListHolder) holder).bindData(sellingInProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sellingInProdListObjects.size();
    }

    /**
     * Rebinds every row from the current contents of the list passed to the constructor.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SellingInProdListObject> onItemClickListener) {
        // Must be set before a row's product area is tapped, because the click handler calls it
        // without a null check.
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SellingOutProdListHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearProduct, linearPromo, linearDisc, linearInfoStock, linearInfoQtyInput;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS, relativeBundle;
        private CircularImageView imgProduct;
        private ImageView imgCheck, imgFile;
        private SkyTextView txtPcode, txtPcodename, txtStockOut, txtStockWH, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist,
                txtPromo, txtDiscount, txtBundle, txtQtyInput, txtTitleStockOut, txtTitleStockWH;

        public SellingOutProdListHolder(View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgFile = itemView.findViewById(R.id.imgFile);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            linearPromo = itemView.findViewById(R.id.linearPromo);
            linearDisc = itemView.findViewById(R.id.linearDisc);
            linearInfoQtyInput = itemView.findViewById(R.id.linearInfoQtyInput);
            linearInfoStock = itemView.findViewById(R.id.linearInfoStock);
            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeAMS = itemView.findViewById(R.id.relativeAMS);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtStockOut = itemView.findViewById(R.id.txtStockOut);
            txtStockWH = itemView.findViewById(R.id.txtStockWH);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtMSS = itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtHist = itemView.findViewById(R.id.txtHist);
            txtPromo = itemView.findViewById(R.id.txtPromo);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtBundle = itemView.findViewById(R.id.txtBundle);
            txtQtyInput = itemView.findViewById(R.id.txtQtyInput);
            txtTitleStockOut = itemView.findViewById(R.id.txtTitleStockOut);
            txtTitleStockWH = itemView.findViewById(R.id.txtTitleStockWH);
        }

        /**
         * Sets labels and visibilities from the item on every bind; position is captured for the
         * click callback, so it is the position at bind time.
         */
        public void bindData(SellingInProdListObject sellingInProdListObject, int position) {
            // Badge and title labels are filled through context.getTranslation on every bind.
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtTitleStockOut.setText(context.getTranslation(R.string.stock_outlet));
            txtTitleStockWH.setText(context.getTranslation(R.string.stock_warehouse));
            txtPcode.setText(sellingInProdListObject.getPCODE());
            txtPcodename.setText(sellingInProdListObject.getPCODENAME());

            // A new MobileConfigDAOImpl is built on each bind. With the quantity-input setting on,
            // the stock block is hidden and the quantity block shown; with it off, only the
            // quantity block is hidden and the stock block stays as the layout has it.
            if (new MobileConfigDAOImpl(context).SellingInQtyInput()) {
                linearInfoStock.setVisibility(View.GONE);
                linearInfoQtyInput.setVisibility(View.VISIBLE);
            } else {
                linearInfoQtyInput.setVisibility(View.GONE);
            }
            // Zero and negative quantities both show the literal "0"; positive ones go through
            // CurrencyHelper.doubleToCurrency.
            if (sellingInProdListObject.getQTY() > 0.0) {
                txtQtyInput.setText(CurrencyHelper.doubleToCurrency(sellingInProdListObject.getQTY()));
            } else {
                txtQtyInput.setText("0");
            }
            // Flag checks compare exactly against "Y", so "y" or "N" both count as off.
            if (!sellingInProdListObject.getFLAGNPD().contentEquals("Y"))
                relativeNew.setVisibility(View.GONE);
            // A product without the MSS flag shows neither MSS badge. An MSS product shows the
            // outlet badge only when both its outlet flag and the outlet config are on.
            if (!sellingInProdListObject.getFLAGMSS().contentEquals("Y")) {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                if (sellingInProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y")
                        && new MobileConfigDAOImpl(context).isMSSOutlet()) {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }
            if (!sellingInProdListObject.getFLAGMSL().contentEquals("Y"))
                relativeFocus.setVisibility(View.GONE);
            // Unlike the new and focus badges, the bundle badge is set both ways.
            if (sellingInProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                relativeBundle.setVisibility(View.VISIBLE);
            } else {
                relativeBundle.setVisibility(View.GONE);
            }
            // The AMS badge, whose label is set on txtHist, is hidden when PCODEK is empty.
            if (sellingInProdListObject.getPCODEK().contentEquals(""))
                relativeAMS.setVisibility(View.GONE);
            // Promo outranks discount: with both flags "Y" only the promo block shows, and with
            // neither flag set both blocks are hidden.
            if (sellingInProdListObject.getFLAGPROMO().contentEquals("Y")) {
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            } else {
                if (sellingInProdListObject.getFLAGDISC().contentEquals("Y")) {
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.VISIBLE);
                } else {
                    linearPromo.setVisibility(View.GONE);
                    linearDisc.setVisibility(View.GONE);
                }
            }
            // The (int) cast truncates toward zero, so a stock of 12.9 shows as ": 12".
            txtStockOut.setText(": " + (int) sellingInProdListObject.getTOTQTYS());
            txtStockWH.setText(": " + (int) sellingInProdListObject.getSTOCKWH());
            // INVISIBLE rather than GONE keeps the check icon's space, so checked and unchecked
            // rows keep the same layout.
            if (sellingInProdListObject.getQTY() > 0) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.INVISIBLE);
            }
            // The preview is loaded only for names ending in .jpg, .jpeg or .png in any letter
            // case; other files, such as PDFs, leave the image as the layout sets it.
            if (!sellingInProdListObject.getFILE_NEW().contentEquals("")) {
                if (sellingInProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        sellingInProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        sellingInProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {

                    // The path joins the media folder and the file name directly, with no
                    // separator added here.
                    final Uri uri = Uri.fromFile(new File(App.getMediaFolder() + sellingInProdListObject.getFILE_NEW()));
                    // Glide ties the load to the activity's lifecycle and shows the no-image
                    // drawable while the file is loading.
                    Glide
                            .with(context)
                            .load(uri)
                            .centerCrop()
                            .placeholder(R.drawable.img_no_image_available)
                            .into(imgProduct);
                }
            }
            // Any non-empty file name, image or not, opens PhotoViewerActivity without checking
            // that the file exists. The viewer gets the folder and name separately, with canDelete
            // false.
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!sellingInProdListObject.getFILE_NEW().contentEquals("")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", sellingInProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context,context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The file icon gets a listener only when there is a file name; otherwise it is
            // hidden.
            if (!sellingInProdListObject.getFILE_NEW().contentEquals(""))
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here a "/" is inserted between folder and name before the file is
                        // checked on disk.
                        final String path = App.getMediaFolder() + "/" + sellingInProdListObject.getFILE_NEW();
                        // Only the all-lower and all-upper ".pdf" suffixes count as PDF, so a name
                        // like "a.Pdf" falls to the photo viewer branch.
                        if (sellingInProdListObject.getFILE_NEW().endsWith(".pdf") ||
                                sellingInProdListObject.getFILE_NEW().endsWith(".PDF")) {
                            final File file = new File(path);
                            if (file.exists()) {
                                OpenFileHelper.openPDF(context, file);
                            } else {
                                // The dialog is non-cancelable, so back presses and outside taps
                                // leave it open, and its OK callback adds no action.
                                new MaterialDialog.Builder(context)
                                        .cancelable(false)
                                        .title(context.getTranslation(R.string.warning))
                                        .content(context.getTranslation(R.string.message_filenotfound))
                                        .positiveText(context.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        }).show();
                            }
                        } else {
                            // Non-PDF files open in the photo viewer only when they exist on disk.
                            if (new File(path).exists()) {
                                Intent intent = new Intent(context, PhotoViewerActivity.class);
                                intent.putExtra("path", App.getMediaFolder());
                                intent.putExtra("fileName", sellingInProdListObject.getFILE_NEW());
                                intent.putExtra("canDelete", false);
                                context.startActivity(intent);
                            } else {
                                new MaterialDialog.Builder(context)
                                        .cancelable(false)
                                        .title(context.getTranslation(R.string.warning))
                                        .content(context.getTranslation(R.string.message_filenotfound))
                                        .positiveText(context.getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            }
                                        }).show();
                            }
                        }
                    }
                });
            else
                imgFile.setVisibility(View.GONE);

            // Reports the tap with the item and the position captured at bind time.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, sellingInProdListObject, position);
                }
            });
        }
    }
}
