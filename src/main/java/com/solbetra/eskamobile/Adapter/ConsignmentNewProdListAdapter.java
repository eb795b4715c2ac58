/*
 * Shows consignment products as RecyclerView rows whose labels and figures depend on the
 * consignment type held in App: FILL, PICK or SISA. The host passes the product list and an order
 * number at construction, then registers the item-click and load-more listeners through the
 * setters. onCreateViewHolder inflates one row holder. onBindViewHolder asks for more data when
 * the last row is bound, then hands the item to the holder's bindData, which reads product, order
 * and consignment stock records through DAO objects on every bind. The list is kept by reference,
 * so after the caller changes it, notifyDataChanged redraws the rows.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.Dialog.ProductFileDialog;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ConsignmentNewProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /* --- Variable Declaration --- */
    private Activity activity;
    /**
     * Used as the context for every DAO built in bindData and as the source of translated labels.
     * activity, in contrast, is used for inflating, image loading, dialogs and starting the photo
     * viewer.
     */
    private BaseActivity baseActivity;
    /**
     * Order number passed to the order-line and consignment-transaction lookups in bindData; it
     * stays the same for the adapter's lifetime.
     */
    private String orderno;
    /**
     * Starts true, so the first bind of the last row triggers load-more. The host sets it to false
     * through setMoreDataAvailable once nothing more remains, which stops further requests.
     */
    private boolean isMoreDataAvailable = true;
    private List<CanvasProdListObject> canvasProdListObjects;
    private OnItemClickListener<CanvasProdListObject> onItemClickListener;
    /**
     * May stay null; onBindViewHolder then skips the load-more request.
     */
    private OnLoadMoreListener onLoadMoreListener;

    public ConsignmentNewProdListAdapter(Activity activity, BaseActivity baseActivity, List<CanvasProdListObject> canvasProdListObjects, String orderno) {
        this.activity = activity;
        this.baseActivity = baseActivity;
        this.canvasProdListObjects = canvasProdListObjects;
        this.orderno = orderno;
    }
    /* --- End Region --- */
    /* --- Override Method --- */
    /**
     *
     * @param viewGroup
     * @param count
     * @return
     *
     * This method is override from RecyclerView.Adapter for set layout viewholder and return into a new ViewHolder and initial layout that used for each item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int count) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new TakingOrderProdListHolder(layoutInflater.inflate(R.layout.new_row_consignmentprodlist, viewGroup, false));
    }

    /**
     *
     * @param recyclerholder
     * @param position
     *
     * This method is override from RecyclerView.Adapter for updating the contents of the ViewHolder to display the items.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerholder, int position) {
        recyclerholder.setIsRecyclable(true); // RecyclerView#Adapter will recycle this views if needed

        // Request more items once the last item is bound.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            // With 10 items, binding position 9 meets 9 >= 10 - 1, so the listener fires. It fires
            // again each time that last row is rebound while more data is flagged as available.
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderProdListHolder) recyclerholder).bindData(canvasProdListObjects.get(position), position);
    }

    /**
     *
     * @return items size
     *
     * This method is override from RecyclerView.Adapter that will return total number of items available.
     */
    @Override
    public int getItemCount() {
        // Reads the live list size, so items the load-more callback adds to the shared list appear
        // after notifyDataChanged.
        return canvasProdListObjects.size();
    }
    /* --- End Region --- */
    /* --- Inner Class --- */
    private class TakingOrderProdListHolder extends RecyclerView.ViewHolder {
        /* --- Variable Declaration --- */
        private CircularImageView imgProduct;
        /**
         * imgCheck marks rows with a positive quantity in the current mode. imgFile appears only
         * when the product has attached files.
         */
        private ImageView imgFile, imgCheck;
        private LinearLayout linearProduct;

        private SkyTextView txtTitleConsigned;
        private SkyTextView txtTitleStockvan;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtConsigned;
        private SkyTextView txtStockvan;
        private SkyTextView txtXqty;
        /**
         * Header over the quantity column; its text is chosen by the consignment type.
         */
        private SkyTextView txtOrder;
        /* --- End Region --- */

        public TakingOrderProdListHolder(View itemView) {
            super(itemView);
            /* --- Variable Initialization --- */
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgFile = itemView.findViewById(R.id.imgFile);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtTitleStockvan = itemView.findViewById(R.id.txtTitleStockvan);
            txtTitleConsigned = itemView.findViewById(R.id.txtTitleConsigned);
            txtConsigned = itemView.findViewById(R.id.txtConsigned);
            txtStockvan = itemView.findViewById(R.id.txtStockvan);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtOrder = itemView.findViewById(R.id.txtOrder);
            /* --- End Region --- */
        }

        /**
         *
         * @param canvasProdListObject
         * @param position
         *
         * This method is used for displaying data into the items UI element.
         */
        public void bindData(final CanvasProdListObject canvasProdListObject, final int position) {
            // Product master record, used only to turn FILL and PICK quantities into the five-part
            // quantity text.
            FMasterModel fMasterModel = new FMasterDAOImpl(baseActivity).read(canvasProdListObject.getPCODE());

            // Only these three type values change txtOrder.
            if (App.getConsignmentType().contentEquals("FILL")) {
                txtOrder.setText(baseActivity.getTranslation(R.string.fill_up));
            } else if (App.getConsignmentType().contentEquals("PICK")) {
                txtOrder.setText(baseActivity.getTranslation(R.string.pick_up));
            } else if (App.getConsignmentType().contentEquals("SISA")) {
                txtOrder.setText(baseActivity.getTranslation(R.string.qty_order));
            }
            txtTitleConsigned.setText(baseActivity.getTranslation(R.string.consigned));
            txtTitleStockvan.setText(baseActivity.getTranslation(R.string.stockvan));
            txtPcode.setText(canvasProdListObject.getPCODE());
            txtPcodename.setText(canvasProdListObject.getPCODENAME());

            if (App.getConsignmentType().contentEquals("SISA")) {
                // In SISA mode the quantity comes from the order line for this order and product,
                // and the consigned figure is the stored consigned quantity, unchanged.
                FJualD1Model fJualD1Model = new FJualD1DAOImpl(baseActivity).read(orderno, canvasProdListObject.getPCODE());
                // The cast drops any fraction, so a quantity of 0.5 becomes 0 and the check mark
                // stays hidden.
                int qty = (int) fJualD1Model.getQTY();

                // An empty XQTY text is shown as five zero parts.
                txtXqty.setText(fJualD1Model.getXQTY().contentEquals("") ? "0/0/0/0/0" : fJualD1Model.getXQTY());
                txtStockvan.setText(Integer.toString((int) canvasProdListObject.getSTOCKVAN()));
                txtConsigned.setText(Integer.toString(new FStockKonsinyasiDAOImpl(baseActivity).readByPcode(App.getfCustmstModel().getCUSTNO(), canvasProdListObject.getPCODE()).getQTY_CONSIGNED()));

                if (qty > 0) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            } else if (App.getConsignmentType().contentEquals("FILL")) {
                // FILL adds the quantity filled for this product, transaction date, customer and
                // order to the stored consigned quantity. For example, 12 consigned plus 5 filled
                // shows 17.
                int qty = new FStockKonsinyasiTrxDAOImpl(baseActivity).readQtyFill(canvasProdListObject.getPCODE(), App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), orderno);

                txtXqty.setText(QtyHelper.convertQtyToXQty5(qty, fMasterModel));
                txtStockvan.setText(Integer.toString((int) canvasProdListObject.getSTOCKVAN()));
                txtConsigned.setText(Integer.toString(new FStockKonsinyasiDAOImpl(baseActivity).readByPcode(App.getfCustmstModel().getCUSTNO(), canvasProdListObject.getPCODE()).getQTY_CONSIGNED() + qty));

                if (qty > 0) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            } else if (App.getConsignmentType().contentEquals("PICK")) {
                // PICK subtracts the picked quantity instead. For example, 12 consigned minus 5
                // picked shows 7.
                int qty = new FStockKonsinyasiTrxDAOImpl(baseActivity).readQtyPick(canvasProdListObject.getPCODE(), App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), orderno);

                txtXqty.setText(QtyHelper.convertQtyToXQty5(qty, fMasterModel));
                txtStockvan.setText(Integer.toString((int) canvasProdListObject.getSTOCKVAN()));
                txtConsigned.setText(Integer.toString(new FStockKonsinyasiDAOImpl(baseActivity).readByPcode(App.getfCustmstModel().getCUSTNO(), canvasProdListObject.getPCODE()).getQTY_CONSIGNED() - qty));

                if (qty > 0) {
                    imgCheck.setVisibility(View.VISIBLE);
                } else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            } else {
                // For any other type only the check mark is set, and it is hidden. The quantity
                // texts are not touched.
                imgCheck.setVisibility(View.INVISIBLE);
            }

            // A remote image is loaded only for a non-empty name ending in .jpg, .jpeg or .png,
            // compared case-insensitively. With any other name, the no-image picture is shown.
            imgProduct.setImageResource(R.drawable.img_no_image_available);
            if (!canvasProdListObject.getFILE_NEW().contentEquals("")) {
                if (canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    // The image is fetched from the server web address followed by
                    // /storage/extra/. The last argument passes the app's download-photo setting
                    // on to ImageHelper.
                    ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/", canvasProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap repeats the extension test but not the empty-name check. An empty
                    // name fails the test anyway and shows the toast. The viewer gets the local
                    // media folder, not the remote folder used for the thumbnail, and is opened
                    // with deletion turned off.
                    if (canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || canvasProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        Intent intent = new Intent(activity, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", canvasProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        activity.startActivity(intent);
                    } else {
                        SkyToast.info(activity, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Only an exact "Y" shows the file icon. Any other value hides it with GONE, so it
            // takes no space in the row.
            if (canvasProdListObject.getFLAG_FILE().contentEquals("Y")) {
                imgFile.setVisibility(View.VISIBLE);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Building the dialog with the product code is the only thing this
                        // listener does.
                        new ProductFileDialog(activity, canvasProdListObject.getPCODE());
                    }
                });
            } else {
                imgFile.setVisibility(View.GONE);
            }
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time, so it is the index the row had when it
                    // was last bound.
                    onItemClickListener.onItemClick(view, canvasProdListObject, position);
                }
            });
        }
    }
    /* --- End Region --- */
    /* --- Custom Method --- */
    /**
     * This method is used for rebinding UI element with latest data.
     */
    public void notifyDataChanged() {
        // Redraws every row, which reruns bindData and its database reads for each row that is
        // bound again.
        notifyDataSetChanged();
    }

    /**
     *
     * @param moreDataAvailable
     *
     * This method is used for check if still having available data.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     *
     * @param onItemClickListener
     *
     * This method is used for initiate listener for this list.
     */
    public void setOnItemClickListener(OnItemClickListener<CanvasProdListObject> onItemClickListener) {
        // Must be set before any row is tapped, because the row click handler calls this listener
        // directly.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     *
     * @param onLoadMoreListener
     *
     * This method is used for initiate listener for this list.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    /* --- End Region --- */
}
