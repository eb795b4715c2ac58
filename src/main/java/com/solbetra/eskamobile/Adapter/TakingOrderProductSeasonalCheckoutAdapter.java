/*
 * Shows checkout order lines as RecyclerView rows, with badge views driven by per-line flags:
 * FLAG_NPD, FLAG_MSS together with FLAG_MSS_OUTLET, FLAG_MSL and PRM_FLAG_BUNDLING. Regular lines
 * (FLAG_PROMO "N") always show their gross amount and any discount. A bundled line also gets one
 * nested sub-row per bundle component, read through ImPrdMasterBundlingDAOImpl and added to
 * linearBundle. Other lines are shown as free items in green bold italic. Binding the last
 * position calls the OnLoadMoreListener while isMoreDataAvailable is true, and taps on regular
 * rows go to the OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderProductSeasonalCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FOrderD1Model> onItemClickListener;

    private List<FOrderD1Model> fOrderD1Models;
    /**
     * Holds the bundle components of the line most recently bound; it is reassigned on each
     * bundled bind and read only inside bindData.
     */
    private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

    /**
     * The list is stored as given, not copied, so the caller's later additions show up after
     * notifyDataChanged.
     */
    public TakingOrderProductSeasonalCheckoutAdapter(BaseActivity context, List<FOrderD1Model> fOrderD1Models) {
        this.context = context;
        this.fOrderD1Models = fOrderD1Models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TakingOrderHolder(layoutInflater.inflate(R.layout.row_takingorderproductseasonalcheckout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // bindData hides badges without restoring them and appends bundle sub-rows to linearBundle
        // without clearing it, so holders are kept out of the recycle pool to stop one line's
        // state carrying into another.
        holder.setIsRecyclable(false);
        // Only the last position triggers loading: with 4 lines, binding position 3 calls
        // onLoadMore if a listener is set and more data is expected.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && null != onLoadMoreListener) {
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderHolder) holder).bindData(fOrderD1Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fOrderD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeOrder;
        private RelativeLayout relativeNew;
        private RelativeLayout relativeMSS;
        private RelativeLayout relativeMSSOutlet;
        private RelativeLayout relativeFocus;
        private RelativeLayout relativeBundle;

        private SkyTextView txtPcodename;
        private SkyTextView txtXqty;
        private SkyTextView txtAmount;
        private LinearLayout linearDiscount;
        private SkyTextView txtDiscount;
        private SkyTextView txtBundle;
        private SkyTextView txtNew;
        private SkyTextView txtMSS;
        private SkyTextView txtMSSOutlet;
        private SkyTextView txtFocus;
        private SkyTextView txtTitleDiscount;
        private LinearLayout linearBundle;

        public TakingOrderHolder(@NonNull View itemView) {
            super(itemView);
            linearDiscount = itemView.findViewById(R.id.linearDiscount);
            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = itemView.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDiscount = itemView.findViewById(R.id.txtDiscount);
            txtBundle = itemView.findViewById(R.id.txtBundle);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtMSS = itemView.findViewById(R.id.txtMSS);
            txtMSSOutlet = itemView.findViewById(R.id.txtMSSOutlet);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtTitleDiscount = itemView.findViewById(R.id.txtTitleDiscount);
            linearBundle = itemView.findViewById(R.id.linearBundle);
        }

        public void bindData(final FOrderD1Model fOrderD1Model, final int position) {
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtTitleDiscount.setText(context.getTranslation(R.string.discount_equals));

            // The New and Focus badges and the discount block are only ever hidden here, never
            // made visible, so they rely on the default visibility of a freshly inflated row.
            if (!fOrderD1Model.getFLAG_NPD().contentEquals("Y")) {
                relativeNew.setVisibility(View.GONE);
            }

            if (!fOrderD1Model.getFLAG_MSS().contentEquals("Y")) {
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            } else {
                // With MSS set, exactly one of the two MSS badges shows: the outlet badge needs
                // both the line's MSS outlet flag and the isMSSOutlet config setting. For example,
                // FLAG_MSS "Y" and FLAG_MSS_OUTLET "Y" with the config off gives the plain MSS
                // badge.
                if (fOrderD1Model.getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(context).isMSSOutlet()) {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                } else {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }

            if (!fOrderD1Model.getFLAG_MSL().contentEquals("Y")) {
                relativeFocus.setVisibility(View.GONE);
            }

            // Unlike the other badges, the bundle badge is set in both directions; promo lines
            // carrying this flag get the badge but no sub-rows.
            if(fOrderD1Model.getPRM_FLAG_BUNDLING().contentEquals("Y")){
                relativeBundle.setVisibility(View.VISIBLE);
            }else{
                relativeBundle.setVisibility(View.GONE);
            }

            // Regular lines show the amount and discount here with no mobile config check on
            // either.
            if (fOrderD1Model.getFLAG_PROMO().contentEquals("N")) {
                txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                txtXqty.setText(fOrderD1Model.getXQTY());
                txtAmount.setText(CurrencyHelper.doubleToCurrency(fOrderD1Model.getBRUTAMOUNT()));

                if (TakingOrderHelper.isDiscount(fOrderD1Model)) {
                    txtDiscount.setText(TakingOrderHelper.getDiscountPercentList(fOrderD1Model));
                } else {
                    linearDiscount.setVisibility(View.GONE);
                }

                if (fOrderD1Model.getPRM_FLAG_BUNDLING().contentEquals("Y")) {
                    imPrdMasterBundlingModels = new ArrayList<>();
                    ImPrdMasterBundlingDAOImpl imPrdMasterBundlingDAOImpl = new ImPrdMasterBundlingDAOImpl(context);
                    // readBundleProducts returns the components of the bundle whose code is this
                    // line's PCODE, and each component produces one sub-row.
                    imPrdMasterBundlingModels = imPrdMasterBundlingDAOImpl.readBundleProducts(fOrderD1Model.getPCODE());
                    SkyTextView txtPcodenameItem;
                    LinearLayout linearDiscountItem;
                    SkyTextView txtXqtyItem;
                    SkyTextView txtAmountItem;
                    // Add one sub-row per bundled product, quantity scaled by the ordered quantity
                    for (ImPrdMasterBundlingModel imPrdMasterBundlingModel: imPrdMasterBundlingModels) {
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Each sub-row reuses the plain checkout row layout, inflated without a
                        // parent, so it takes linearBundle's default layout params when added.
                        View view = inflater.inflate(R.layout.row_takingordercheckout, null);
                        txtPcodenameItem = view.findViewById(R.id.txtPcodename);
                        linearDiscountItem = view.findViewById(R.id.linearDiscount);
                        txtXqtyItem = view.findViewById(R.id.txtXqty);
                        txtAmountItem = view.findViewById(R.id.txtAmount);

                        FMasterModel fMasterModel = new FMasterDAOImpl(context).read(imPrdMasterBundlingModel.getPRMB_PRODUCT_CODE());
                        // Component quantity scales with the ordered quantity: 2 per bundle on a
                        // line with QTY 3 gives 6, which QtyHelper then formats using that
                        // component's product master.
                        double qtyBundle = imPrdMasterBundlingModel.getPRMB_PRD_BUNDLING_QTY() * fOrderD1Model.getQTY();

                        txtPcodenameItem.setText(fMasterModel.getPCODENAME());
                        txtPcodenameItem.setTypeface(txtPcodenameItem.getTypeface(), Typeface.ITALIC);
                        txtPcodenameItem.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                        txtXqtyItem.setText(QtyHelper.convertQtyToXQty5(qtyBundle, fMasterModel));
                        txtXqtyItem.setTypeface(txtPcodenameItem.getTypeface(), Typeface.ITALIC);
                        txtXqtyItem.setTextColor(ContextCompat.getColor(context, R.color.brown_400));

                        // Sub-rows are labelled BUNDLE in place of an amount, in italic brown,
                        // with their discount block hidden.
                        txtAmountItem.setText("BUNDLE");
                        txtAmountItem.setTypeface(txtPcodenameItem.getTypeface(), Typeface.ITALIC);
                        txtAmountItem.setTextColor(ContextCompat.getColor(context, R.color.brown_400));
                        linearDiscountItem.setVisibility(View.GONE);
                        // Sub-rows appear on screen in the order the DAO returned them.
                        linearBundle.addView(view);
                    }
                }
                // The listener receives the line model with the adapter position captured at bind
                // time.
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, fOrderD1Model, position);
                    }
                });
            } else {
                // Promo lines are always shown here, with no config check, as a free item in green
                // bold italic; the free label comes from the translation table.
                txtPcodename.setText(new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE()).getPCODENAME());
                txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtPcodename.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                txtXqty.setText(fOrderD1Model.getXQTY());
                txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtAmount.setText(context.getTranslation(R.string.free_caps));
                txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.BOLD_ITALIC);
                txtAmount.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                linearDiscount.setVisibility(View.GONE);
                // Replaces any click listener with one that does nothing, so tapping a promo row
                // has no effect.
                relativeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
