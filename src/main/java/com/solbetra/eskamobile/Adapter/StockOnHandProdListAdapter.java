/*
 * Shows StockOnHandProdListObject rows in a RecyclerView, each with its code, name, a set of flag
 * badges and a check mark when it has stock; a null element in the list is drawn as a loading row.
 * getItemViewType chooses the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes product rows to populateItemRows. The hosting BaseActivity supplies
 * translated badge labels through getTranslation and also serves as the context for the
 * MobileConfigDAOImpl lookup. Taps go to the listener given through setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.StockOnHandProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class StockOnHandProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes shared by getItemViewType and onCreateViewHolder; any code other than
     * VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnItemClickListener<StockOnHandProdListObject> onItemClickListener;
    private boolean isMoreDataAvailable = true;
    /**
     * Kept as a BaseActivity rather than a plain Context because populateItemRows calls its
     * getTranslation for every badge label.
     */
    private BaseActivity context;
    private List<StockOnHandProdListObject> stockOnHandProdListObjects;

    public StockOnHandProdListAdapter(BaseActivity context, List<StockOnHandProdListObject> stockOnHandProdListObjects) {
        this.context = context;
        this.stockOnHandProdListObjects = stockOnHandProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stockonhandmultiqtyprodlist, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return stockOnHandProdListObjects == null ? 0 : stockOnHandProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element at a position yields the loading row type.
        return stockOnHandProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the views of row_stockonhandmultiqtyprodlist; the badge containers are shown or hidden
     * for each item, while the texts inside them get fixed translated labels.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearProduct, linearPromo, linearDisc;
        private RelativeLayout relativeNew, relativeFocus, relativeMSS, relativeMSSOutlet, relativeAMS, relativeBundle, relativeCP;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtHist, txtPromo, txtDiscount, txtBundle, txtCP;
        private ImageView imgCheck;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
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

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder holder, final int position) {
        // Labels are set again on every bind, not once in the holder, because translation goes
        // through the activity and this static holder class has no reference to the adapter's
        // context.
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtMSS.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtHist.setText(context.getTranslation(R.string.ams));
        holder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtCP.setText(context.getTranslation(R.string.cp));

        holder.txtPcode.setText(stockOnHandProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(stockOnHandProdListObjects.get(position).getPCODENAME());

        // Each badge is set to VISIBLE or GONE on both branches because holders are recycled;
        // setting only one side would leave a badge from a previously bound item. The CP badge
        // shows only when FLAGCP equals "Y" exactly, so a value such as "y" or "N" hides it.
        if (!stockOnHandProdListObjects.get(position).getFLAGCP().contentEquals("Y")) {
            holder.relativeCP.setVisibility(View.GONE);
        } else {
            holder.relativeCP.setVisibility(View.VISIBLE);
        }

        if (!stockOnHandProdListObjects.get(position).getFLAGNPD().contentEquals("Y")) {
            holder.relativeNew.setVisibility(View.GONE);
        } else {
            holder.relativeNew.setVisibility(View.VISIBLE);
        }

        // An item gets at most one of the two MSS badges. With FLAGMSS "Y", FLAG_MSS_OUTLET "Y"
        // and isMSSOutlet() true, the outlet badge shows. With FLAGMSS "Y" and either of the other
        // two false, the plain MSS badge shows. Without FLAGMSS "Y", both are hidden.
        if (!stockOnHandProdListObjects.get(position).getFLAGMSS().contentEquals("Y")) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        }  else {
            // Because of the short-circuit &&, the config lookup runs only when the item's outlet
            // flag is "Y", and each such bind creates a new MobileConfigDAOImpl.
            if (stockOnHandProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(context).isMSSOutlet()) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }
        }

        // The focus badge follows FLAGMSL.
        if (!stockOnHandProdListObjects.get(position).getFLAGMSL().contentEquals("Y")) {
            holder.relativeFocus.setVisibility(View.GONE);
        } else {
            holder.relativeFocus.setVisibility(View.VISIBLE);
        }

        if (stockOnHandProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            holder.relativeBundle.setVisibility(View.VISIBLE);
        } else {
            holder.relativeBundle.setVisibility(View.GONE);
        }

        // The AMS badge shows only when PCODEK has at least one character.
        if (stockOnHandProdListObjects.get(position).getPCODEK().contentEquals("")) {
            holder.relativeAMS.setVisibility(View.GONE);
        } else {
            holder.relativeAMS.setVisibility(View.VISIBLE);
        }

        // Promo takes precedence over discount. An item with both FLAGPROMO and FLAGDISC set to
        // "Y" shows only the promo block, and an item with neither shows neither block.
        if (stockOnHandProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.VISIBLE);
            holder.linearDisc.setVisibility(View.GONE);
        } else if (stockOnHandProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.GONE);
        }

        // Any positive stock, such as 0.5, shows the check, while zero or a negative value hides
        // it. INVISIBLE, unlike GONE, keeps the icon's space, so rows line up whether or not they
        // are checked.
        if (stockOnHandProdListObjects.get(position).getSTOCK() > 0.0) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // Set again on each bind so that a recycled row reports its current item. The listener
        // must be set before a tap, because onClick calls it directly.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, stockOnHandProdListObjects.get(position), position);
            }
        });
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {

    }

    public void setOnItemClickListener(OnItemClickListener<StockOnHandProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
