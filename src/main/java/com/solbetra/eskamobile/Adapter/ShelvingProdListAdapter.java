/*
 * Shows the products for the shelving held in App, one row per product with badges and a tick.
 * onBindViewHolder may ask for more data at the last row, then passes the object to
 * ProductHolder.bindData. bindData sets the badge labels through the activity's translation and
 * shows each badge from its flag. It also checks the shelving detail records to decide whether the
 * tick shows. Row taps go to the item click listener set by the owner.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ShelvingProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<ShelvingProdListObject> shelvingProdListObjects;

    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<ShelvingProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ShelvingProdListAdapter(BaseActivity context, List<ShelvingProdListObject> shelvingProdListObjects) {
        this.context = context;
        this.shelvingProdListObjects = shelvingProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_shelvingprodlist, parent, false);

        RecyclerView.ViewHolder viewHolder = new ShelvingProdListAdapter.ProductHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are not recycled, so the AMS badge, which bindData only ever hides, starts out
        // visible in every freshly created row.
        holder.setIsRecyclable(false);

        // Uses the same last-row rule as the other list adapters. With 20 products, binding
        // position 19 calls onLoadMore while more data is flagged and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ProductHolder vh = (ProductHolder) holder;

        ShelvingProdListObject shelvingProdListObject = shelvingProdListObjects.get(position);

        vh.bindData(shelvingProdListObject, position);
    }

    @Override
    public int getItemCount() {
        return shelvingProdListObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean is_more_data_available) {
        this.isMoreDataAvailable = is_more_data_available;
    }

    public void setOnItemClickListener(OnItemClickListener<ShelvingProdListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ProductHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtPcode, txtPcodename, txtNew, txtMSS, txtMSSOutlet, txtFocus, txtCP, txtHist, txtBundle;
        private LinearLayout linearProduct;
        private ImageView imgCheck;
        private RelativeLayout relativeCP, relativeAMS, relativeBundle, relativeFocus, relativeMSS, relativeMSSOutlet, relativeNew;

        public ProductHolder(View itemView) {
            super(itemView);

            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            imgCheck = itemView.findViewById(R.id.imgCheck);

            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeAMS = itemView.findViewById(R.id.relativeAMS);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            relativeCP = itemView.findViewById(R.id.relativeCP);

            txtNew = itemView.findViewById(R.id.txtNew);
            txtMSS = itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtHist = itemView.findViewById(R.id.txtHist);
            txtBundle = itemView.findViewById(R.id.txtBundle);
            txtCP = itemView.findViewById(R.id.txtCP);
        }

        /**
         * Badge labels are reset from the translation on each bind. Flags are compared with
         * contentEquals against an exact "Y", so "y", "N" or an empty flag all count as off.
         */
        public void bindData(final ShelvingProdListObject shelvingProdListObject, final int position){
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtBundle.setText(context.getTranslation(R.string.bundle));
            txtCP.setText(context.getTranslation(R.string.cp));
            txtPcode.setText(shelvingProdListObject.getPCODE());
            txtPcodename.setText(shelvingProdListObject.getPCODENAME());

            if(!shelvingProdListObject.getFLAGCP().contentEquals("Y")){
                relativeCP.setVisibility(View.GONE);
            }else{
                relativeCP.setVisibility(View.VISIBLE);
            }

            if(!shelvingProdListObject.getFLAGNEW().contentEquals("Y")){
                relativeNew.setVisibility(View.GONE);
            }else{
                relativeNew.setVisibility(View.VISIBLE);
            }

            // MSS has two variants. Without FLAGMSS both are hidden. With it, the outlet badge
            // replaces the plain one only when FLAG_MSS_OUTLET is "Y" and the mobile config
            // enables MSS outlet, so at most one of the two shows. For example, FLAGMSS "Y",
            // FLAG_MSS_OUTLET "Y" and isMSSOutlet false give the plain MSS badge.
            if(!shelvingProdListObject.getFLAGMSS().contentEquals("Y")){
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            }else{
                if(shelvingProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(context).isMSSOutlet()){
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                }else{
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            // Bundling is tested in the positive form, unlike the other flags, but the result is
            // the same: the badge is visible only on "Y".
            if(shelvingProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y")){
                relativeBundle.setVisibility(View.VISIBLE);
            }else {
                relativeBundle.setVisibility(View.GONE);
            }

            if(!shelvingProdListObject.getFLAGFOCUS().contentEquals("Y")){
                relativeFocus.setVisibility(View.GONE);
            }else{
                relativeFocus.setVisibility(View.VISIBLE);
            }

            // The AMS badge is hidden only when PCODEK is empty; any non-empty PCODEK leaves it as
            // inflated.
            if(shelvingProdListObject.getPCODEK().contentEquals("")){
                relativeAMS.setVisibility(View.GONE);
            }

            // The tick shows when a shelving detail row already exists for this product under the
            // header held in App (rack id, rack name, TGL) and the current customer. Both
            // App.getfShelfingHModel() and App.getfCustmstModel() must be set before binding.
            if(new FShelfingDDAOImpl(context).isExist(App.getfShelfingHModel().getRAKID(), App.getfShelfingHModel().getRAKNAME(),
                    App.getfCustmstModel().getCUSTNO(), App.getfShelfingHModel().getTGL(), shelvingProdListObject.getPCODE())){
                imgCheck.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the tick's space, so rows with and without a
                // tick keep the same width.
                imgCheck.setVisibility(View.INVISIBLE);
            }

            // setOnItemClickListener must be called before a product row is tapped; the tap
            // reports the object and its bind-time position.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, shelvingProdListObject, position);
                }
            });
        }
    }
}
