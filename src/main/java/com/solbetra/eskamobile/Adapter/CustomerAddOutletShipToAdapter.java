/*
 * Lists FCustmstNewBranchMaModel records in a RecyclerView, each row showing an ID, a name and an
 * address. Row views come from row_customeraddoutletshipto, and bindData fills the labels with
 * translations and the values from the model. Binding the last row calls the load-more listener
 * until the caller clears isMoreDataAvailable with setMoreDataAvailable(false). The list is the
 * caller's own reference, so changes take effect after notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerAddOutletShipToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    /**
     * Read directly by getItemCount and onBindViewHolder; the caller owns and mutates it.
     */
    private List<FCustmstNewBranchMaModel> fCustmstNewBranchMaModels;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FCustmstNewBranchMaModel> onItemClickListener;

    /**
     * True until the caller reports that no more records exist.
     */
    private boolean isMoreDataAvailable = true;

    public CustomerAddOutletShipToAdapter(BaseActivity context, List<FCustmstNewBranchMaModel> fCustmstNewBranchMaModels){
        this.context = context;
        this.fCustmstNewBranchMaModels = fCustmstNewBranchMaModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CustomerAddOutletShipToHolder customerAddOutletShipToHolder = new CustomerAddOutletShipToHolder(inflater.inflate(R.layout.row_customeraddoutletshipto, parent, false));
        return customerAddOutletShipToHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are kept out of the recycle pool, so every bind works on a newly inflated row.
        holder.setIsRecyclable(false);
        // With 8 records, binding position 7 asks for more. It asks again on each rebind of that
        // row while the flag is true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        // The cast holds since onCreateViewHolder creates only this holder type.
        CustomerAddOutletShipToHolder customerAddOutletShipToHolder = (CustomerAddOutletShipToHolder) holder;
        customerAddOutletShipToHolder.bindData(fCustmstNewBranchMaModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fCustmstNewBranchMaModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FCustmstNewBranchMaModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerAddOutletShipToHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearProd;
        private SkyTextView txtId, txtIdValue, txtName, txtNameValue, txtAddress, txtAddressValue;
        private View view;

        public CustomerAddOutletShipToHolder(View itemView) {
            super(itemView);
            linearProd = itemView.findViewById(R.id.linearProd);
            txtId = itemView.findViewById(R.id.txtId);
            txtIdValue = itemView.findViewById(R.id.txtIdValue);
            txtName = itemView.findViewById(R.id.txtName);
            txtNameValue = itemView.findViewById(R.id.txtNameValue);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txtAddressValue = itemView.findViewById(R.id.txtAddressValue);
            view = itemView.findViewById(R.id.view);
        }

        /**
         * Labels are re-translated on each bind through the activity. The ID label keeps whatever
         * text the layout gives it.
         */
        public void bindData(final FCustmstNewBranchMaModel fCustmstNewBranchMaModel, final int position){
            txtName.setText(context.getTranslation(R.string.name));
            txtAddress.setText(context.getTranslation(R.string.address));
            // String.valueOf turns the ID into text before it reaches setText. An int passed to
            // setText directly would be read as a string resource id.
            txtIdValue.setText(String.valueOf(fCustmstNewBranchMaModel.getID()));
            txtNameValue.setText(fCustmstNewBranchMaModel.getNAME());
            txtAddressValue.setText(fCustmstNewBranchMaModel.getADDRESS());
        }
    }
}
