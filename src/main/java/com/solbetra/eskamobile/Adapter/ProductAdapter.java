/*
 * Shows a list of products, with a code, a name and optional New, MSS, Focus and Bundle badges,
 * plus loading rows in the same list. getItemViewType decides each row's kind from its list entry:
 * a null entry becomes a loading row and any other entry becomes a product row. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder picks the bind step from the holder's class.
 * populateItemRows reads the product at the bound position, fills the row and sends row taps to
 * the listener set through setOnItemClickListener. The adapter keeps a reference to the caller's
 * list, so the caller's edits to that list appear after notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ProductObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<ProductObject> productObjects;

    /**
     * Row kinds returned by getItemViewType. Product rows are 0 and loading rows are 1, and
     * onCreateViewHolder treats any value other than 0 as a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<ProductObject> onItemClickListener;

    /**
     * Stores the caller's list object itself, so the caller's later adds and removes on it are
     * what this adapter shows once it is notified.
     */
    public ProductAdapter(BaseActivity context, List<ProductObject> productObjects){
        this.context = context;
        this.productObjects = productObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type has its own layout: new_row_product for products and item_loading for the
        // spinner row.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.new_row_product, parent, false);

            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, which onCreateViewHolder chose from the view type,
        // so each holder reaches only its own bind method.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never asks for view types or bindings on
        // it.
        return productObjects == null ? 0 : productObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for a loading row. For example, the list [p1, p2, null] gives three
        // rows, and position 2 gets VIEW_TYPE_LOADING and the spinner layout.
        return productObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up every child view once per inflated row, so that each later bind only sets text,
     * visibility and listeners.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgCheck;
        private LinearLayout linearProduct;
        private RelativeLayout relativeNew;
        private RelativeLayout relativeFocus;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeBundle;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtNew;
        private SkyTextView txtMSS;
        private SkyTextView txtFocus;
        private SkyTextView txtBundle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
            linearProduct = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            relativeNew = (RelativeLayout) itemView.findViewById(R.id.relativeNew);
            relativeFocus = (RelativeLayout) itemView.findViewById(R.id.relativeFocus);
            relativeMSS = (RelativeLayout) itemView.findViewById(R.id.relativeMSS);
            relativeBundle = (RelativeLayout) itemView.findViewById(R.id.relativeBundle);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtNew = (SkyTextView) itemView.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) itemView.findViewById(R.id.txtMSS);
            txtFocus = (SkyTextView) itemView.findViewById(R.id.txtFocus);
            txtBundle = (SkyTextView) itemView.findViewById(R.id.txtBundle);

        }
    }

    private class OutletStockProdListHolder extends RecyclerView.ViewHolder{
        private ImageView imgCheck;
        private LinearLayout linearProduct;
        private RelativeLayout relativeNew;
        private RelativeLayout relativeFocus;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeBundle;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtNew;
        private SkyTextView txtMSS;
        private SkyTextView txtFocus;
        private SkyTextView txtBundle;

        public OutletStockProdListHolder(@NonNull View itemView) {
            super(itemView);

            imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
            linearProduct = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            relativeNew = (RelativeLayout) itemView.findViewById(R.id.relativeNew);
            relativeFocus = (RelativeLayout) itemView.findViewById(R.id.relativeFocus);
            relativeMSS = (RelativeLayout) itemView.findViewById(R.id.relativeMSS);
            relativeBundle = (RelativeLayout) itemView.findViewById(R.id.relativeBundle);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtNew = (SkyTextView) itemView.findViewById(R.id.txtNew);
            txtMSS = (SkyTextView) itemView.findViewById(R.id.txtMSS);
            txtFocus = (SkyTextView) itemView.findViewById(R.id.txtFocus);
            txtBundle = (SkyTextView) itemView.findViewById(R.id.txtBundle);

        }
    }

    /**
     * Rebinds every visible row and recounts the rows after the shared list has been changed in
     * place.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    /**
     * Sets every field of the row on each bind, because a recycled holder still shows the values
     * of the product it held before.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        // Badge labels come from the activity's getTranslation each time, so the row shows the
        // label text current at bind time.
        holder.txtNew.setText(context.getTranslation(R.string.txtnew));
        holder.txtMSS.setText(context.getTranslation(R.string.mss));
        holder.txtFocus.setText(context.getTranslation(R.string.focus));
        holder.txtBundle.setText(context.getTranslation(R.string.bundle));
        holder.txtPcode.setText(productObjects.get(position).getPCODE());
        holder.txtPcodename.setText(productObjects.get(position).getPCODENAME());
        // Every badge is set to visible or gone in both branches, because a recycled row would
        // otherwise keep the badge of its earlier product. Only the exact string "Y" shows a
        // badge, so "y", "N" or "" all hide it.
        if(!productObjects.get(position).getFLAGNEW().contentEquals("Y")){
            holder.relativeNew.setVisibility(View.GONE);
        }else{
            holder.relativeNew.setVisibility(View.VISIBLE);
        }
        if(!productObjects.get(position).getFLAGMSS().contentEquals("Y")){
            holder.relativeMSS.setVisibility(View.GONE);
        }else{
            holder.relativeMSS.setVisibility(View.VISIBLE);
        }
        // The Focus badge follows getFLAGMSL, not a field named after Focus.
        if(!productObjects.get(position).getFLAGMSL().contentEquals("Y")){
            holder.relativeFocus.setVisibility(View.GONE);
        }else{
            holder.relativeFocus.setVisibility(View.VISIBLE);
        }
        // The test is written the other way round from the three above, but the rule is the same:
        // "Y" shows the Bundle badge and anything else hides it.
        if(productObjects.get(position).getPRM_FLAG_BUNDLING().contentEquals("Y")){
            holder.relativeBundle.setVisibility(View.VISIBLE);
        }else{
            holder.relativeBundle.setVisibility(View.GONE);
        }

        // Replaces the click listener on each bind, so a tap reports the product and position from
        // this row's latest bind. It expects setOnItemClickListener to have been called before any
        // row is tapped.
        holder.linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, productObjects.get(position), position);
            }
        });
    }

    /**
     * The spinner comes from the item_loading layout itself, so this bind step needs no data.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * The listener set here receives taps on product rows, along with the tapped ProductObject and
     * its position.
     */
    public void setOnItemClickListener(OnItemClickListener<ProductObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
