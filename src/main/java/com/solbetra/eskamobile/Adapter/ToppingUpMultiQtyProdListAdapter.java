/*
 * Renders a RecyclerView list of products for a top-up order screen, where a null list entry
 * becomes a loading row and every other entry becomes a product card. populateItemRows fills each
 * card from its ToppingUpProdListObject: it sets translated labels, switches badges on "Y" flags,
 * computes a suggested quantity and loads a product image from the server. It also wires three
 * click paths: the image opens PhotoViewerActivity, the file icon opens a local PDF or image from
 * the media folder (or a not-found dialog), and the product area passes the row to the listener.
 * setOnItemClickListener has to be called before any product area is tapped, because that handler
 * calls the listener directly.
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.File;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ToppingUpMultiQtyProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for real product rows, matched in onCreateViewHolder to choose the
     * product layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * View type returned for null list entries, which get the loading layout with a progress bar.
     */
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Kept as BaseActivity rather than a plain Context because binding needs getTranslation for
     * every label and the activity to start PhotoViewerActivity and show dialogs.
     */
    private BaseActivity context;
    /**
     * Receives taps on a row's product area; it stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener<ToppingUpProdListObject> onItemClickListener;
    private boolean isMoreDataAvailable        = true;
    private List<ToppingUpProdListObject> toppingUpProdListObjects;

    /**
     * The list is held by reference, so any change the caller makes to it shows up only after the
     * adapter is notified and rows are rebound.
     */
    public ToppingUpMultiQtyProdListAdapter(BaseActivity context, List<ToppingUpProdListObject> toppingUpProdListObjects) {
        this.context = context;
        this.toppingUpProdListObjects = toppingUpProdListObjects;
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself while the
     * parent still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_toppingupmultiqtyprodlist, viewGroup, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_loading, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's class, which follows from the view type chosen in
        // getItemViewType for the same position.
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView simply shows no rows.
        return toppingUpProdListObjects == null ? 0 : toppingUpProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element acts as a loading placeholder; for example, a list of [product, product,
        // null] shows two product cards and then a spinner row.
        return toppingUpProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Looks every child view up once per inflated row, so rebinding a recycled row reuses these
     * references instead of searching the view tree again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtPcode, txtPcodename, txtAvg, txtStockOut, txtSuggest, txtStockWH, txtStockExpDate, txtXqty,
                txtNew, txtMSS, txtFocus, txtHist, txtPromo, txtDiscount, txtTitleAvg, txtTitleStockOut, txtTitleSuggest,
                txtTitleStockWH, txtTitleStockExpDate, txtOrder, txtBundle, txtCP;
        private LinearLayout linearProduct, linearPromo, linearDisc, linearStockExpDate;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS, relativeBundle, relativeCP;
        private ImageView imgFile, imgCheck;
        private CircularImageView imgProduct;

        public ItemViewHolder(View view) {
            super(view);
            imgProduct = (CircularImageView) view.findViewById(R.id.imgProduct);
            imgFile = (ImageView) view.findViewById(R.id.imgFile);
            imgCheck = (ImageView) view.findViewById(R.id.imgCheck);

            linearProduct = (LinearLayout) view.findViewById(R.id.linearProduct);
            linearPromo = (LinearLayout) view.findViewById(R.id.linearPromo);
            linearDisc = (LinearLayout) view.findViewById(R.id.linearDisc);
            linearStockExpDate = (LinearLayout) view.findViewById(R.id.linearStockExpDate);

            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeMSS = (RelativeLayout) view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = (RelativeLayout) view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = (RelativeLayout) view.findViewById(R.id.relativeFocus);
            relativeAMS = (RelativeLayout) view.findViewById(R.id.relativeAMS);
            relativeBundle = (RelativeLayout) view.findViewById(R.id.relativeBundle);
            relativeCP = (RelativeLayout) view.findViewById(R.id.relativeCP);

            txtPcode = (SkyTextView) view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
            txtAvg = (SkyTextView) view.findViewById(R.id.txtAvg);
            txtStockOut = (SkyTextView) view.findViewById(R.id.txtStockOut);
            txtSuggest = (SkyTextView) view.findViewById(R.id.txtSuggest);
            txtStockWH = (SkyTextView) view.findViewById(R.id.txtStockWH);
            txtStockExpDate = (SkyTextView) view.findViewById(R.id.txtStockExpDate);
            txtXqty = (SkyTextView) view.findViewById(R.id.txtXqty);

            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) view.findViewById(R.id.txtMSS);
            txtFocus = (SkyTextView) view.findViewById(R.id.txtFocus);
            txtHist = (SkyTextView) view.findViewById(R.id.txtHist);
            txtPromo = (SkyTextView) view.findViewById(R.id.txtPromo);
            txtDiscount = (SkyTextView) view.findViewById(R.id.txtDiscount);
            txtTitleAvg = (SkyTextView) view.findViewById(R.id.txtTitleAvg);
            txtTitleStockOut = (SkyTextView) view.findViewById(R.id.txtTitleStockOut);
            txtTitleSuggest = (SkyTextView) view.findViewById(R.id.txtTitleSuggest);
            txtTitleStockWH = (SkyTextView) view.findViewById(R.id.txtTitleStockWH);
            txtTitleStockExpDate = (SkyTextView) view.findViewById(R.id.txtTitleStockExpDate);
            txtOrder = (SkyTextView) view.findViewById(R.id.txtOrder);
            txtBundle = (SkyTextView) view.findViewById(R.id.txtBundle);
            txtCP = (SkyTextView) view.findViewById(R.id.txtCP);
        }
    }

    /**
     * Holds only the progress bar; no per-position data is bound to it.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Recycled holders keep the previous row's state, so every badge and panel below is set to
     * both VISIBLE and GONE in its two branches, and every click listener is reassigned; leaving
     * out one branch would let a badge from another product leak into this row.
     */
    private void populateItemRows(ItemViewHolder viewHolder, final int position) {
        // Labels are translated again on every bind through BaseActivity.getTranslation, so a row
        // always shows the text for the current language.
        viewHolder.txtNew.setText(context.getTranslation(R.string.txtnew));
        viewHolder.txtMSS.setText(context.getTranslation(R.string.mss));
        viewHolder.txtFocus.setText(context.getTranslation(R.string.focus));
        viewHolder.txtHist.setText(context.getTranslation(R.string.ams));
        viewHolder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        viewHolder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        viewHolder.txtTitleAvg.setText(context.getTranslation(R.string.avg_caps));
        viewHolder.txtTitleStockOut.setText(context.getTranslation(R.string.stock_outlet));
        viewHolder.txtTitleSuggest.setText(context.getTranslation(R.string.suggest));
        viewHolder.txtTitleStockWH.setText(context.getTranslation(R.string.stock_warehouse));
        viewHolder.txtTitleStockExpDate.setText(context.getTranslation(R.string.stock_expdate));
        viewHolder.txtOrder.setText(context.getTranslation(R.string.order));
        viewHolder.txtBundle.setText(context.getTranslation(R.string.bundle));
        viewHolder.txtCP.setText(context.getTranslation(R.string.cp));

        viewHolder.txtPcode.setText(toppingUpProdListObjects.get(position).getPCODE());
        viewHolder.txtPcodename.setText(toppingUpProdListObjects.get(position).getPCODENAME());

        // Only the exact, case-sensitive string "Y" shows the badge; "y", "N" or "" all hide it.
        if (!toppingUpProdListObjects.get(position).getFLAGCP().contentEquals("Y")) {
            viewHolder.relativeCP.setVisibility(View.GONE);
        } else {
            viewHolder.relativeCP.setVisibility(View.VISIBLE);
        }

        if (!toppingUpProdListObjects.get(position).getFLAGNEW().contentEquals("Y")) {
            viewHolder.relativeNew.setVisibility(View.GONE);
        } else {
            viewHolder.relativeNew.setVisibility(View.VISIBLE);
        }

        // A non-MSS product shows neither MSS badge; the other branches show exactly one. The mobile config is read only when
        // both FLAGMSS and FLAG_MSS_OUTLET are "Y", because && stops early otherwise.
        if (!toppingUpProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            viewHolder.relativeMSSOutlet.setVisibility(View.GONE);
            viewHolder.relativeMSS.setVisibility(View.GONE);
        } else if (toppingUpProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") &&
                   new MobileConfigDAOImpl(context).isMSSOutlet()) {
            viewHolder.relativeMSSOutlet.setVisibility(View.VISIBLE);
            viewHolder.relativeMSS.setVisibility(View.GONE);
        } else {
            viewHolder.relativeMSSOutlet.setVisibility(View.GONE);
            viewHolder.relativeMSS.setVisibility(View.VISIBLE);
        }

        if (!toppingUpProdListObjects.get(position).getFLAGFOCUS().contentEquals("Y")) {
            viewHolder.relativeFocus.setVisibility(View.GONE);
        } else {
            viewHolder.relativeFocus.setVisibility(View.VISIBLE);
        }

        // The AMS badge depends on PCODEK being non-empty, not on a Y/N flag like the other
        // badges.
        if (toppingUpProdListObjects.get(position).getPCODEK().contentEquals("")) {
            viewHolder.relativeAMS.setVisibility(View.GONE);
        } else {
            viewHolder.relativeAMS.setVisibility(View.VISIBLE);
        }

        // Promo takes priority: when both FLAGPROMO and FLAGDISC are "Y" only the promo panel
        // shows, and when neither is "Y" both panels are hidden.
        if (toppingUpProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            viewHolder.linearPromo.setVisibility(View.VISIBLE);
            viewHolder.linearDisc.setVisibility(View.GONE);
        } else if (toppingUpProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            viewHolder.linearPromo.setVisibility(View.GONE);
            viewHolder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearPromo.setVisibility(View.GONE);
            viewHolder.linearDisc.setVisibility(View.GONE);
        }

        if (toppingUpProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            viewHolder.relativeBundle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.relativeBundle.setVisibility(View.GONE);
        }

        // The cast to int drops any fraction, so a stock of 4.9 shows as "4".
        viewHolder.txtStockOut.setText(Integer.toString((int) toppingUpProdListObjects.get(position).getTOTQTYS()));

        // Suggested quantity: average purchase plus growth percentage, minus outlet stock, never below zero
        double suggest = (toppingUpProdListObjects.get(position).getBELIK() + (toppingUpProdListObjects.get(position).getBELIK() * (toppingUpProdListObjects.get(position).getGROWTH() / 100.0))) - toppingUpProdListObjects.get(position).getTOTQTYS();

        // Example: BELIK 10, GROWTH 20, TOTQTYS 5 gives 10 + 10 × 0.2 − 5 = 7; with TOTQTYS 15 the
        // result is −3 and becomes 0. The division by 100.0 keeps the growth share fractional, and
        // a NaN result is also shown as 0.
        double qty = Double.isNaN(suggest) || suggest <= 0 ? 0 : suggest;

        // The int cast truncates, so a suggestion of 7.8 is shown as 7.
        viewHolder.txtSuggest.setText(Integer.toString((int) qty));
        viewHolder.txtStockWH.setText(Integer.toString((int) toppingUpProdListObjects.get(position).getSTOCKWH()));

        viewHolder.txtAvg.setText(Integer.toString(toppingUpProdListObjects.get(position).getBELIK()));

        // INVISIBLE rather than GONE keeps the check icon's space, so rows line up whether or not
        // a quantity has been entered.
        if (toppingUpProdListObjects.get(position).getQTY() > 0) {
            viewHolder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // An app-wide setting decides whether the expiry-date row appears at all; when it does, an
        // empty EXPDATE is shown as "-".
        if (App.isInformExpDateWarehouse()) {
            viewHolder.linearStockExpDate.setVisibility(View.VISIBLE);
            viewHolder.txtStockExpDate.setText(toppingUpProdListObjects.get(position).getEXPDATE().contentEquals("") ? "-" : toppingUpProdListObjects.get(position).getEXPDATE());
        } else {
            viewHolder.linearStockExpDate.setVisibility(View.GONE);
        }

        // An empty XQTY is shown as five slash-separated zeros.
        viewHolder.txtXqty.setText(toppingUpProdListObjects.get(position).getXQTY().contentEquals("") ? "0/0/0/0/0" : toppingUpProdListObjects.get(position).getXQTY());

        // The remote image is loaded only for a non-empty name ending in .jpg, .jpeg or .png in
        // any letter case; the URL base is the server address plus "/storage/extra/". Any other
        // name gets the no-image placeholder.
        if (!toppingUpProdListObjects.get(position).getFILE_NEW().contentEquals("") && (toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") || toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")))
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", toppingUpProdListObjects.get(position).getFILE_NEW(), viewHolder.imgProduct, App.isUsingDownloadPhoto());
        else
            viewHolder.imgProduct.setImageResource(R.drawable.img_no_image_available);

        // Unlike the thumbnail, which comes from the server, this viewer opens the file from the
        // local media folder. An empty name ends with none of the extensions, so it shows the
        // images-not-found toast.
        viewHolder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time and the list is read at click time, so the
                // list must be rebound after it changes for the tap to reach the same product.
                if (toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpg") || toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".jpeg") || toppingUpProdListObjects.get(position).getFILE_NEW().toLowerCase().endsWith(".png")) {
                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getMediaFolder());
                    intent.putExtra("fileName", toppingUpProdListObjects.get(position).getFILE_NEW());
                    // The viewer is opened read-only for this product file.
                    intent.putExtra("canDelete", false);
                    context.startActivity(intent);
                } else {
                    SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The file icon and its listener exist only when FILE_NEW is set; otherwise the icon is
        // hidden, so a stale listener on a recycled holder cannot be tapped.
        if (!toppingUpProdListObjects.get(position).getFILE_NEW().contentEquals("")) {
            viewHolder.imgFile.setVisibility(View.VISIBLE);
            viewHolder.imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = App.getMediaFolder() + "/" + toppingUpProdListObjects.get(position).getFILE_NEW();

                    // The PDF test is case-sensitive and matches only ".pdf" and ".PDF"; any other
                    // name, including ".Pdf", goes to the photo viewer branch.
                    if (toppingUpProdListObjects.get(position).getFILE_NEW().endsWith(".pdf") || toppingUpProdListObjects.get(position).getFILE_NEW().endsWith(".PDF")) {
                        File file = new File(path);
                        // The local copy is checked first, so a file that is missing from the
                        // media folder gives a warning dialog instead of a failed open.
                        if (file.exists()) {
                            OpenFileHelper.openPDF(context, file);
                        } else {
                            // The positive callback is empty, so OK does nothing beyond closing
                            // the dialog.
                            new MaterialDialog.Builder(context)
                                    .title(context.getTranslation(R.string.warning))
                                    .content(context.getTranslation(R.string.message_filenotfound))
                                    .positiveText(context.getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                        }
                                    })
                                    .show();
                        }
                    } else {
                        // Any name that is not a PDF is passed to the photo viewer, whatever its
                        // extension.
                        if (new File(path).exists()) {
                            Intent intent = new Intent(context, PhotoViewerActivity.class);
                            intent.putExtra("path", App.getMediaFolder());
                            intent.putExtra("fileName", toppingUpProdListObjects.get(position).getFILE_NEW());
                            intent.putExtra("canDelete", false);
                            context.startActivity(intent);
                        } else {
                            new MaterialDialog.Builder(context)
                                    .title(context.getTranslation(R.string.warning))
                                    .content(context.getTranslation(R.string.message_filenotfound))
                                    .positiveText(context.getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                        }
                                    })
                                    .show();
                        }
                    }
                }
            });
        } else {
            viewHolder.imgFile.setVisibility(View.GONE);
        }

        // Passes both the product object and its adapter position to the listener.
        viewHolder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, toppingUpProdListObjects.get(position), position);
            }
        });

    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Must be called before the list is shown, because the product-area handler calls this
     * listener with no null check.
     */
    public void setOnItemClickListener(OnItemClickListener<ToppingUpProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
