/*
 * Lists the products of an effective call, one row per product. The quantity text is formatted
 * according to the record type. A bundled product also gets a sub-list of component rows, built
 * inside its own row. Each bind reads the product's master record through FMasterDAOImpl. A
 * bundled product also reads its components through ImPrdMasterBundlingDAOImpl and one master
 * record per component, so every bind makes database calls on the UI path. Binding the last row
 * calls the load-more listener while more data is flagged as available, and the caller turns that
 * off with setMoreDataAvailable(false).
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.Object.DetailEffectiveCallByProductObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DetailEffectiveCallByProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private OnLoadMoreListener onLoadMoreListener;
   private boolean isMoreDataAvailable = true;
   private Context context;
   private List<DetailEffectiveCallByProductObject> detailEffectiveCallByProductObject;
   /**
    * Shared by all holders and overwritten on every bind of a bundled product. It is read only
    * within that same bind.
    */
   private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

   public DetailEffectiveCallByProductAdapter(Context context,List<DetailEffectiveCallByProductObject> detailEffectiveCallByProductObject) {
       this.context = context;
       this.detailEffectiveCallByProductObject = detailEffectiveCallByProductObject;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(context);
       CustomerHolder customerHolder = new CustomerHolder(inflater.inflate(R.layout.new_row_detaileffectivecallbyproduct, parent, false));
       return customerHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       holder.setIsRecyclable(true);

       // True only for the last position. With 5 items, binding position 4 calls onLoadMore, but
       // only if the flag is true and a listener is set.
       if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
           onLoadMoreListener.onLoadMore();
       }

       ((CustomerHolder) holder).bindData(detailEffectiveCallByProductObject.get(position));
   }

   @Override
   public int getItemCount() {
       return detailEffectiveCallByProductObject.size();
   }

   public void setMoreDataAvailable(boolean moreDataAvailable) {
       isMoreDataAvailable = moreDataAvailable;
   }

   public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
       this.onLoadMoreListener = onLoadMoreListener;
   }

   private class CustomerHolder extends RecyclerView.ViewHolder {

       private SkyTextView txtCode;
       private SkyTextView txtPcodename;
       private SkyTextView txtBrutamount;
       private SkyTextView txtXqty;
       private LinearLayout linearBundle;

       public CustomerHolder(View itemView) {
           super(itemView);
           txtCode = itemView.findViewById(R.id.txtCode);
           txtPcodename = itemView.findViewById(R.id.txtPcodename);
           txtBrutamount = itemView.findViewById(R.id.txtBrutamount);
           txtXqty = itemView.findViewById(R.id.txtXqty);
           linearBundle = itemView.findViewById(R.id.linearBundle);
       }

       public void bindData(final DetailEffectiveCallByProductObject detailEffectiveCallByProductObject) {
           // The master record is read before any display work because the "F"/"P" quantity
           // formatting needs it.
           FMasterModel mst_fMasterModel = new FMasterDAOImpl(context).read(detailEffectiveCallByProductObject.getPCODE());

           txtCode.setText(detailEffectiveCallByProductObject.getPCODE());
           txtPcodename.setText(detailEffectiveCallByProductObject.getPCODENAME());
           txtBrutamount.setText(CurrencyHelper.doubleToCurrency(detailEffectiveCallByProductObject.getBRUTAMOUNT()));
           // For "F" and "P" types, XQTY is parsed to a double and re-formatted by
           // QtyHelper.convertQtyToXQty5 using the master record. Any other type shows the raw
           // XQTY string unchanged.
           if(detailEffectiveCallByProductObject.getTYPE().contentEquals("F") || detailEffectiveCallByProductObject.getTYPE().contentEquals("P")){
               String message = QtyHelper.convertQtyToXQty5(DoubleHelper.parseDouble(detailEffectiveCallByProductObject.getXQTY()),mst_fMasterModel);
               txtXqty.setText(message);
           } else {
               txtXqty.setText(detailEffectiveCallByProductObject.getXQTY());
           }

           // Removes component rows left from an earlier binding. Without this, a reused holder
           // would keep adding the components of previous products under the current one.
           linearBundle.removeAllViews();
           // Only products with PRM_FLAG_BUNDLING of "Y" get component rows. Any other product
           // leaves linearBundle empty after the clear above.
           if (detailEffectiveCallByProductObject.getPRM_FLAG_BUNDLING().contentEquals("Y")) {
            imPrdMasterBundlingModels = new ArrayList<>();
            // The empty list created on the line before is replaced at once by the DAO result of
            // the product's bundle components.
            imPrdMasterBundlingModels = new ImPrdMasterBundlingDAOImpl(context).readBundleProducts(detailEffectiveCallByProductObject.getPCODE());

            for (ImPrdMasterBundlingModel b : imPrdMasterBundlingModels) {

                // Each component reuses the product row layout, inflated without a parent so it is
                // not attached until addView below, and is filled with that component's own master
                // data.
                View itemView = LayoutInflater.from(context).inflate(R.layout.new_row_detaileffectivecallbyproduct, null);

                SkyTextView PRM_PRODUCT_CODE = itemView.findViewById(R.id.txtCode);
                SkyTextView PRMB_PRD_BUNDLING_QTY = itemView.findViewById(R.id.txtXqty);
                SkyTextView txtPcodeName = itemView.findViewById(R.id.txtPcodename);
                SkyTextView txtAmount = itemView.findViewById(R.id.txtBrutamount);

                FMasterModel mv_fMasterModel = new FMasterDAOImpl(context).read(b.getPRMB_PRODUCT_CODE());

                // The component quantity is the per-bundle quantity multiplied by the parent's
                // XQTY, which QtyHelper.convertStringToQty5 converts using the component's master
                // record. For example, a bundle quantity of 2 and a parent converting to 3 gives
                // 6, which is then formatted by convertQtyToXQty5.
                double QTY = b.getPRMB_PRD_BUNDLING_QTY() * QtyHelper.convertStringToQty5(detailEffectiveCallByProductObject.getXQTY(),mv_fMasterModel);

                PRM_PRODUCT_CODE.setText(mv_fMasterModel.getPCODE());
                // Code, name and quantity are set italic on top of the name view's current
                // typeface, which marks component rows apart from the product row.
                PRM_PRODUCT_CODE.setTypeface(txtPcodeName.getTypeface(), Typeface.ITALIC);

                txtPcodeName.setText(mv_fMasterModel.getPCODENAME());
                txtPcodeName.setTypeface(txtPcodeName.getTypeface(), Typeface.ITALIC);

                PRMB_PRD_BUNDLING_QTY.setText(QtyHelper.convertQtyToXQty5(QTY,mv_fMasterModel));
                PRMB_PRD_BUNDLING_QTY.setTypeface(txtPcodeName.getTypeface(), Typeface.ITALIC);

                // The amount is blanked because component rows show no amount of their own.
                txtAmount.setText("");
                txtAmount.setTypeface(txtPcodeName.getTypeface(), Typeface.ITALIC);

                linearBundle.addView(itemView);

                }
            }
       }
   }
}
