/*
 * Lists the products of one shelving rack in a RecyclerView, each with product code, name, total
 * quantity, an image, a PLU code row and flag badges. Loading more and binding work as in the
 * shelving list: the last bound row triggers onLoadMore, and ProductHolder.bindData fills the row.
 * Most badge containers are shown only when a flag equals "Y"; promo and discount are mutually
 * exclusive, and so are MSS and MSS-outlet. The check icon depends on whether a detail row exists
 * for the current shelving header held in App, so that header must be set before binding. A tap on
 * the image opens PhotoViewerActivity, and a tap on the row goes to the item click listener.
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
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ShelvingQtyProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

// ==========================================
// CLASS: ShelvingQtyProdListAdapter
// TUJUAN: Adapter untuk menampilkan daftar produk dalam stok rak
// PATTERN: RecyclerView.Adapter untuk inventory/stock
// ==========================================
public class ShelvingQtyProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // ==========================================
    // ProductHolder: ViewHolder untuk inventory
    // Elements:
    // - Check icon (produk terdaftar di stok?)
    // - Product image
    // - Badges: NEW, MSS, MSS Outlet, Focus, Promo, Discount, Bundle, CP
    // - PLU code
    // - Total quantity
    // ==========================================
    private class ProductHolder extends RecyclerView.ViewHolder {
        /**
         * Built from the adapter's context and used only to inflate the PLU code row inside
         * linearPlu.
         */
        private LayoutInflater inflater;
        private ImageView imgCheck, imgProduct;  // Status & image
        private SkyTextView txtPcode, txtPcodename, txtTotalQty;  // Product info
        private SkyTextView txtNew, txtMSS, txtMSSOutlet, txtFocus, txtPromo, txtTitleTotalQty, txtBundle, txtCP, txtHist;  // Badges
        private SkyTextView txtDiscount;  // Discount badge
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus, relativePareto, relativeBundle, relativeAMS, relativeCP;  // Badge containers
        private LinearLayout linearPromo, linearProduct, linearPlu, linearDisc;  // Containers produk

        /**
         * Looks up every badge, container and text view once, so bindData only sets text and
         * visibility.
         */
        public ProductHolder(View itemView) {
            super(itemView);

            inflater = LayoutInflater.from(context);

            imgCheck = itemView.findViewById(R.id.imgCheck);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            linearPromo = itemView.findViewById(R.id.linearPromo);
            linearDisc = itemView.findViewById(R.id.linearDisc);
            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeAMS = itemView.findViewById(R.id.relativeAMS);
            relativePareto = itemView.findViewById(R.id.relativePareto);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            relativeCP = itemView.findViewById(R.id.relativeCP);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtTotalQty = itemView.findViewById(R.id.txtTotalQty);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtMSS = itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtHist = itemView.findViewById(R.id.txtHist);
            txtPromo = itemView.findViewById(R.id.txtPromo);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtTitleTotalQty = itemView.findViewById(R.id.txtTitleTotalQty);
            txtBundle = itemView.findViewById(R.id.txtBundle);
            linearPlu = itemView.findViewById(R.id.linearPlu);
            txtCP = itemView.findViewById(R.id.txtCP);
        }

        // bindData() - Bind product data to inventory item view
        // - SetTranslations untuk     semua labels
        // - Tampilkan check icon jika produk terdaftar di stok rak (qty > 0)
        // - Load product image dari API jika ada
        // - Tampilkan/sembunyikan badges (NEW, MSS, Focus, Promo, Bundle, dll)
        // - Cek existence di FShelvingQtyDDAOImpl untuk update check status
        // - Load PLU codes jika ada
        public void bindData(final ShelvingQtyProdListObject shelvingProdListObject, final int position) {
            //setTranslation
            txtNew.setText(context.getTranslation(R.string.txtnew));
            // Badge captions come from getTranslation on every bind rather than from fixed layout
            // text.
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));
            txtTitleTotalQty.setText(context.getTranslation(R.string.total_qty) + ": ");
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtCP.setText(context.getTranslation(R.string.cp));

            txtPcode.setText(shelvingProdListObject.getPCODE());
            txtPcodename.setText(shelvingProdListObject.getPCODENAME());
            // The raw quantity is shown through NumberHelper.beautifulNumber.
            txtTotalQty.setText(NumberHelper.beautifulNumber(shelvingProdListObject.getQTY()));

            // Pareto is hidden first and decided again further down from PCODEK and FLAG_PARETO.
            relativePareto.setVisibility(View.GONE);

            // Flags match only the exact string "Y"; any other value, such as "N", "y" or empty,
            // hides the badge.
            if (!shelvingProdListObject.getFLAGNPD().contentEquals("Y"))
                relativeNew.setVisibility(View.GONE);
            else
                relativeNew.setVisibility(View.VISIBLE);

            if (!shelvingProdListObject.getFLAGCP().contentEquals("Y"))
                relativeCP.setVisibility(View.GONE);
            else
                relativeCP.setVisibility(View.VISIBLE);

            if (!shelvingProdListObject.getFLAGMSL().contentEquals("Y"))
                relativeFocus.setVisibility(View.GONE);
            else
                relativeFocus.setVisibility(View.VISIBLE);

            // Earlier PLU views are cleared first, so binding the same holder again still leaves
            // at most one PLU row.
            linearPlu.removeAllViews();
            if (!shelvingProdListObject.getPLUCODE().contentEquals("")) {
                View v = inflater.inflate(R.layout.row_plu_outletstock, null);
                SkyTextView txtTitle = v.findViewById(R.id.txtTitle);
                SkyTextView txtValue = v.findViewById(R.id.txtValue);
                txtTitle.setText(context.getTranslation(R.string.plucode) + " : ");
                txtValue.setText(String.valueOf(shelvingProdListObject.getPLUCODE()));
                linearPlu.addView(v);
            }

            // At most one MSS badge shows. FLAGMSS "Y" with FLAG_MSS_OUTLET "Y" and
            // App.isUsingMSSOutlet() true shows only MSS Outlet; FLAGMSS "Y" otherwise shows plain
            // MSS; any other FLAGMSS hides both.
            if (!shelvingProdListObject.getFLAGMSS().contentEquals("Y")) {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                if (shelvingProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && App.isUsingMSSOutlet()) {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            if (shelvingProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y"))
                relativeBundle.setVisibility(View.VISIBLE);
            else
                relativeBundle.setVisibility(View.GONE);

            // A non-empty PCODEK shows the AMS badge, and Pareto additionally needs FLAG_PARETO
            // "Y". An empty PCODEK hides both.
            if (shelvingProdListObject.getPCODEK().contentEquals(""))
                relativeAMS.setVisibility(View.GONE);
            else
                relativeAMS.setVisibility(View.VISIBLE);

            if (!shelvingProdListObject.getPCODEK().contentEquals("") && shelvingProdListObject.getFLAG_PARETO().contentEquals("Y"))
                relativePareto.setVisibility(View.VISIBLE);
            else
                relativePareto.setVisibility(View.GONE);

            // Promo takes priority: when FLAGPROMO and FLAGDISC are both "Y", only the promo
            // container shows.
            if (shelvingProdListObject.getFLAGPROMO().contentEquals("Y")) {
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            } else if (shelvingProdListObject.getFLAGDISC().contentEquals("Y")) {
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.VISIBLE);
            } else {
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.GONE);
            }

            // This quantity-based state is replaced by the detail-row lookup below, which decides
            // the icon's final visibility.
            if (shelvingProdListObject.getQTY() > 0)
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.GONE);

            // The image loads only for a non-empty FILE_NEW ending in .jpg, .jpeg or .png
            // regardless of case (for example "A.PNG" passes). The base URL is WEBADD plus
            // "/storage/extra/", and App.isUsingDownloadPhoto() is passed through to ImageHelper.
            if (!shelvingProdListObject.getFILE_NEW().contentEquals("") && (shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")))
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", shelvingProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());

            // The same extension test decides the tap: an image name opens PhotoViewerActivity on
            // the app media folder with deletion disabled, and any other name shows an info toast.
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || shelvingProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        Intent i = new Intent(context, PhotoViewerActivity.class);
                        i.putExtra("path", App.getMediaFolder());
                        i.putExtra("fileName", shelvingProdListObject.getFILE_NEW());
                        i.putExtra("canDelete", false);
                        context.startActivity(i);
                    } else {
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });

            // The check is keyed on the current App shelving header's rack id, rack name and date,
            // plus the customer number and this product code. A match shows the icon; otherwise it
            // becomes INVISIBLE, which keeps its space, unlike the earlier GONE.
            if (new FShelvingQtyDDAOImpl(context).isExist(App.getfShelvingQtyHModel().getRAKID(), App.getfShelvingQtyHModel().getRAKNAME(), App.getfCustmstModel().getCUSTNO(), App.getfShelvingQtyHModel().getTGL(), shelvingProdListObject.getPCODE()))
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.INVISIBLE);

            // The row click passes the bound object and its bind-time position to the listener set
            // through setOnItemClickListener.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, shelvingProdListObject, position);
                }
            });
        }
    }

    private BaseActivity context;
    private LinearLayout linearProduct;
    /**
     * The caller's list is stored as given and read by position on each bind, so the caller
     * changes it and then calls notifyDataChanged.
     */
    private List<ShelvingQtyProdListObject> shelvingProdListObjects;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<ShelvingQtyProdListObject> onItemClickListener;
    /**
     * Stays true until the caller reports the last page, so the final row keeps triggering
     * onLoadMore.
     */
    private boolean isMoreDataAvailable = true;

    public ShelvingQtyProdListAdapter(BaseActivity context, List<ShelvingQtyProdListObject> shelvingProdListObjects) {
        this.context = context;
        this.shelvingProdListObjects = shelvingProdListObjects;
    }

    /**
     * Every row uses row_shelvingqtyprodlist and a ProductHolder, so the cast in onBindViewHolder
     * always holds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ProductHolder(inflater.inflate(R.layout.row_shelvingqtyprodlist, parent, false));

    }

    /**
     * The holder is marked not recyclable so flag-driven visibility stays with one product. For
     * example, with 20 products, binding position 19 requests more data when allowed, before the
     * product is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);

        //load more data support
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        //get data
        ShelvingQtyProdListObject shelvingProdListObject = shelvingProdListObjects.get(position);

        //bindData
        ((ProductHolder) holder).bindData(shelvingProdListObject, position);
    }

    @Override
    public int getItemCount() {
        return shelvingProdListObjects.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }


    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ShelvingQtyProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
