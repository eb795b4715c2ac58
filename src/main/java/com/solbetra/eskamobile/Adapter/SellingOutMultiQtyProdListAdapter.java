/*
 * Binds a paged list of selling-out products into RecyclerView rows. Each row shows the product
 * code, name, image, a quantity check mark and badges driven by the object's flag strings. The
 * adapter holds the list and the hosting BaseActivity, which supplies translated labels, the
 * context for DAO lookups and image loading, and the means to start the photo viewer. Binding the
 * last row asks the registered OnLoadMoreListener for more data while isMoreDataAvailable is true.
 * Taps on the product area go to the OnItemClickListener with the object and its bound position,
 * while taps on the image open the photo viewer or show a toast.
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
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.SellingOutProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SellingOutMultiQtyProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hosting screen, used to inflate rows, translate labels, build the mobile config DAO, load
     * images and start the photo viewer.
     */
    private BaseActivity activity;
    /**
     * The list is kept by reference, not copied, and getItemCount and binding read it directly, so
     * any change to it must be followed by notifyDataChanged.
     */
    private List<SellingOutProdListObject> sellingOutProdListObjects;
    /**
     * Starts true so that the first bind of the last row can request more; setting it false stops
     * further onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<SellingOutProdListObject> onItemClickListener;

    public SellingOutMultiQtyProdListAdapter(BaseActivity activity, List<SellingOutProdListObject> sellingOutProdListObjects) {
        this.activity = activity;
        this.sellingOutProdListObjects = sellingOutProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new SellingOutProdListHolder(inflater.inflate(R.layout.new_row_sellingoutprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Holders may be reused for other rows, which is why bindData sets every badge to VISIBLE
        // or GONE in both branches and resets the image on each bind.
        viewHolder.setIsRecyclable(true);

        // Fires when the last row is bound: with 20 items, binding position 19 meets 19 >= 19. It
        // fires again each time that row is rebound while the flag stays true and a listener is
        // set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SellingOutProdListHolder) viewHolder).bindData(sellingOutProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sellingOutProdListObjects.size();
    }

    /**
     * Redraws every row, as needed after items are appended to the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener<SellingOutProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the row's views once per inflated layout, so bindData only assigns values and
     * visibility.
     */
    private class SellingOutProdListHolder extends RecyclerView.ViewHolder {
        private CircularImageView imgProduct;
        private ImageView imgCheck;
        private LinearLayout linearProduct, linearPromo, linearDisc, linearStockExpDate;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativeAMS, relativeBundle, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist, txtPromo, txtDiscount, txtBundle, txtCP;
        private ImageView imgFile;

        public SellingOutProdListHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgCheck = itemView.findViewById(R.id.imgCheck);

            linearProduct = itemView.findViewById(R.id.linearProduct);
            linearPromo = itemView.findViewById(R.id.linearPromo);
            linearDisc = itemView.findViewById(R.id.linearDisc);
            linearStockExpDate = itemView.findViewById(R.id.linearStockExpDate);

            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeAMS = itemView.findViewById(R.id.relativeAMS);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            relativeCP = itemView.findViewById(R.id.relativeCP);

            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtMSS = itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtHist = itemView.findViewById(R.id.txtHist);
            txtPromo = itemView.findViewById(R.id.txtPromo);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtBundle = itemView.findViewById(R.id.txtBundle);
            txtCP = itemView.findViewById(R.id.txtCP);
        }

        /**
         * Labels are re-translated on every bind, and each optional element is set explicitly, so
         * nothing from a previously bound row remains.
         */
        public void bindData(final SellingOutProdListObject sellingOutProdListObject, final int position) {
            txtNew.setText(activity.getTranslation(R.string.txtnew));
            txtMSS.setText(activity.getTranslation(R.string.mss));
            txtMSSOutlet.setText(activity.getTranslation(R.string.mssoutlet));
            txtFocus.setText(activity.getTranslation(R.string.focus));
            txtHist.setText(activity.getTranslation(R.string.ams));
            txtPromo.setText(activity.getTranslation(R.string.promo_caps));
            txtDiscount.setText(activity.getTranslation(R.string.discount_caps));
            txtBundle.setText(activity.getTranslation(R.string.bundle));
            txtCP.setText(activity.getTranslation(R.string.cp));


            txtPcode.setText(sellingOutProdListObject.getPCODE());
            txtPcodename.setText(sellingOutProdListObject.getPCODENAME());

            // FLAGCP
            if (!sellingOutProdListObject.getFLAGCP().contentEquals("Y")) {
                relativeCP.setVisibility(View.GONE);
            } else {
                relativeCP.setVisibility(View.VISIBLE);
            }

            // The CP, new, focus and bundle badges appear only on an exact "Y"; any other value,
            // including an empty string, hides them.
            if (!sellingOutProdListObject.getFLAGNPD().contentEquals("Y")) {
                relativeNew.setVisibility(View.GONE);
            } else {
                relativeNew.setVisibility(View.VISIBLE);
            }

            // When FLAGMSS is not "Y", neither MSS badge is shown; otherwise exactly one is.
            if (!sellingOutProdListObject.getFLAGMSS().contentEquals("Y")) {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                // FLAG_MSS_OUTLET + mobile config MSS outlet check
                if (sellingOutProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(activity).isMSSOutlet()) {
                    // The outlet badge replaces the plain MSS badge only when the row flag is "Y"
                    // and the mobile config reports MSS outlet. A new MobileConfigDAOImpl is built
                    // on each bind, and isMSSOutlet is skipped when the row flag isn't "Y" because
                    // && stops early.
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            if (!sellingOutProdListObject.getFLAGMSL().contentEquals("Y")) {
                relativeFocus.setVisibility(View.GONE);
            } else {
                relativeFocus.setVisibility(View.VISIBLE);
            }

            // The AMS badge depends on PCODEK being non-empty rather than on a flag.
            if (sellingOutProdListObject.getPCODEK().contentEquals("")) {
                relativeAMS.setVisibility(View.GONE);
            } else {
                relativeAMS.setVisibility(View.VISIBLE);
            }

            // Promo and discount use the opposite test: they hide only on "N", so "Y", "" or any
            // other value shows them.
            if (sellingOutProdListObject.getFLAGPROMO().contentEquals("N")) {
                linearPromo.setVisibility(View.GONE);
            } else {
                linearPromo.setVisibility(View.VISIBLE);
            }

            if (sellingOutProdListObject.getFLAGDISC().contentEquals("N")) {
                linearDisc.setVisibility(View.GONE);
            } else {
                linearDisc.setVisibility(View.VISIBLE);
            }

            if (sellingOutProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                relativeBundle.setVisibility(View.VISIBLE);
            } else {
                relativeBundle.setVisibility(View.GONE);
            }

            // The placeholder goes in first so that a reused holder doesn't keep the previous
            // product's picture when this row has no usable file.
            imgProduct.setImageResource(R.drawable.img_no_image_available);
            if (!sellingOutProdListObject.getFILE_NEW().contentEquals("")) {
                // The extension match is case-insensitive, so "P01.JPG" qualifies, and other types
                // keep the placeholder. The image address is the configured web address plus
                // "/storage/extra/", with the file name passed separately.
                if (sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    ImageHelper.load(activity, App.getfParamModel().getWEBADD() + "/storage/extra/",
                            sellingOutProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            // The check mark shows for any positive QTY; zero or a negative value hides it.
            if (sellingOutProdListObject.getQTY() > 0) {
                imgCheck.setVisibility(View.VISIBLE);
            } else {
                imgCheck.setVisibility(View.GONE);
            }


            //Click Event
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same extension test as loading, but the viewer gets the local media
                    // folder as its path rather than the web address, and deletion is turned off.
                    if (sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || sellingOutProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        Intent intent = new Intent(activity, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", sellingOutProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        activity.startActivity(intent);
                    } else {
                        SkyToast.info(activity, activity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, not a fresh adapter position.
                    onItemClickListener.onItemClick(v, sellingOutProdListObject, position);
                }
            });
        }
    }
}
