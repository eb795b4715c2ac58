/*
 * Lists return products with badges and a quantity marker, plus a loading row wherever the list
 * holds a null entry. getItemViewType picks the holder type from the entry, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills product rows through populateItemRows.
 * Badge visibility comes from the Y/N flags on each ReturnProdListObject, and one badge also
 * depends on a MobileConfigDAOImpl setting. A tap on a product row passes its object and position
 * to the item-click listener.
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
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*******************************************************
     * Private variable
     *******************************************************/
    private BaseActivity context;
    private List<ReturnProdListObject> returnProdListObjects;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<ReturnProdListObject> onItemClickListener;

    /**
     * Codes returned by getItemViewType and read back in onCreateViewHolder to choose the row or
     * the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private boolean isMoreDataAvailable = true;

    public ReturnProdListAdapter(BaseActivity context, List<ReturnProdListObject> returnProdListObjects) {
        this.context = context;
        this.returnProdListObjects = returnProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than VIEW_TYPE_ITEM inflates the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_returnmultiqtyprodlist, parent, false);
            return new ReturnProdListHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReturnProdListHolder) {
            populateItemRows((ReturnProdListHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return returnProdListObjects == null ? 0 : returnProdListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row
        return returnProdListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ReturnProdListHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck;
        private LinearLayout linearProduct;
        private LinearLayout linearPromo;
        private LinearLayout linearDisc;
        private RelativeLayout relativeNew;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeMSSOutlet;
        private RelativeLayout relativeFocus;
        private RelativeLayout relativeAMS;
        private RelativeLayout relativeBundle;
        private RelativeLayout relativeCP;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtNew;
        private SkyTextView txtFocus;
        private SkyTextView txtMSS;
        private SkyTextView txtHist;
        private SkyTextView txtMSSOutlet;
        private SkyTextView txtPromo;
        private SkyTextView txtDiscount;
        private SkyTextView txtBundle;
        private SkyTextView txtCP;


        public ReturnProdListHolder(View itemView) {
            super(itemView);

            imgCheck          = itemView.findViewById(R.id.imgCheck);
            linearProduct     = itemView.findViewById(R.id.linearProduct);
            linearPromo       = itemView.findViewById(R.id.linearPromo);
            linearDisc        = itemView.findViewById(R.id.linearDisc);
            relativeNew       = itemView.findViewById(R.id.relativeNew);
            relativeMSS       = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeFocus     = itemView.findViewById(R.id.relativeFocus);
            relativeAMS       = itemView.findViewById(R.id.relativeAMS);
            relativeBundle    = itemView.findViewById(R.id.relativeBundle);
            relativeCP        = itemView.findViewById(R.id.relativeCP);
            txtPcode          = itemView.findViewById(R.id.txtPcode);
            txtPcodename      = itemView.findViewById(R.id.txtPcodename);
            txtNew            = itemView.findViewById(R.id.txtNew);
            txtFocus          = itemView.findViewById(R.id.txtFocus);
            txtMSS            = itemView.findViewById(R.id.txtMSS);
            txtHist           = itemView.findViewById(R.id.txtHist);
            txtMSSOutlet      = itemView.findViewById(R.id.txtMSSOutlet);
            txtPromo          = itemView.findViewById(R.id.txtPromo);
            txtDiscount       = itemView.findViewById(R.id.txtDiscount);
            txtBundle         = itemView.findViewById(R.id.txtBundle);
            txtCP             = itemView.findViewById(R.id.txtCP);
        }

    }

    /**
     * Sets the translated badge captions, the product code and name, badge visibility from the
     * item's flags, the quantity check mark and the click handler. Every visibility is set
     * explicitly in both branches, so a bound row never keeps state left over from earlier item
     * data.
     */
    private void populateItemRows(final ReturnProdListHolder holder, final int position) {

        // Captions come from BaseActivity.getTranslation and are applied on every bind; txtHist
        // takes the ams string.
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtMSS.setText(context.getTranslation(R.string.mss));
        holder.txtHist.setText(context.getTranslation(R.string.ams));
        holder.txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
        holder.txtPromo.setText(context.getTranslation(R.string.promo_caps));
        holder.txtDiscount.setText(context.getTranslation(R.string.discount_caps));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtCP.setText(context.getTranslation(R.string.cp));

        holder.txtPcode.setText(returnProdListObjects.get(position).getPCODE());
        holder.txtPcodename.setText(returnProdListObjects.get(position).getPCODENAME());

        //visibility

        if (!(returnProdListObjects.get(position).getFLAGNEW().contentEquals("Y"))) {
            holder.relativeNew.setVisibility(View.GONE);
        } else {
            holder.relativeNew.setVisibility(View.VISIBLE);
        }



        if (!(returnProdListObjects.get(position).getFLAGCP().contentEquals("Y"))) {
            holder.relativeCP.setVisibility(View.GONE);
        } else {
            holder.relativeCP.setVisibility(View.VISIBLE);
        }


        // When FLAGMSS is not "Y", both MSS badges are hidden; otherwise exactly one of them
        // shows.
        if (!(returnProdListObjects.get(position).getFLAGMSS().contentEquals("Y"))) {
            holder.relativeMSS.setVisibility(View.GONE);
            holder.relativeMSSOutlet.setVisibility(View.GONE);
        } else {
            // The outlet badge wins only when the item is an MSS outlet product and the mobile
            // config enables MSS outlet; the && means the config is read only after the item flag
            // is "Y".
            if (returnProdListObjects.get(position).getFLAG_MSS_OUTLET().contentEquals("Y") &&
                    new MobileConfigDAOImpl(context).isMSSOutlet()
            ) {
                holder.relativeMSSOutlet.setVisibility(View.VISIBLE);
                holder.relativeMSS.setVisibility(View.GONE);
            } else {
                holder.relativeMSSOutlet.setVisibility(View.GONE);
                holder.relativeMSS.setVisibility(View.VISIBLE);
            }

        }

        // Bundle badge follows PRM_FLAG_BUNDLING.
        if (returnProdListObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            holder.relativeBundle.setVisibility(View.VISIBLE);
        } else {
            holder.relativeBundle.setVisibility(View.GONE);
        }


        // The focus badge is driven by FLAGMSL, not by a focus flag.
        if (!(returnProdListObjects.get(position).getFLAGMSL().contentEquals("Y"))) {
            holder.relativeFocus.setVisibility(View.GONE);
        } else {
            holder.relativeFocus.setVisibility(View.VISIBLE);
        }

        // Only an empty PCODEK hides the AMS badge; any other value shows it.
        if (returnProdListObjects.get(position).getPCODEK().contentEquals("")) {
            holder.relativeAMS.setVisibility(View.GONE);
        } else {
            holder.relativeAMS.setVisibility(View.VISIBLE);
        }

        // Promo takes precedence: an item flagged for both promo and discount shows only the promo
        // block.
        if (returnProdListObjects.get(position).getFLAGPROMO().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.VISIBLE);
            holder.linearDisc.setVisibility(View.GONE);
        } else if (returnProdListObjects.get(position).getFLAGDISC().contentEquals("Y")) {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.VISIBLE);
        } else {
            holder.linearPromo.setVisibility(View.GONE);
            holder.linearDisc.setVisibility(View.GONE);
        }

        // Check whether the product has qty > 0

        if(returnProdListObjects.get(position).getQTY() > 0) {
            // Shown for any quantity above zero; the else branch uses INVISIBLE rather than GONE,
            // so the mark's space stays reserved and the row does not shift between states.
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.INVISIBLE);
        }

        // The position is captured at bind time, and the listener receives the list entry at that
        // position.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, returnProdListObjects.get(position), position);
            }
        });

    }

    private void showLoadingView(LoadingViewHolder holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener<ReturnProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder for the null-entry rows, inflated from item_loading with its progress bar.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
