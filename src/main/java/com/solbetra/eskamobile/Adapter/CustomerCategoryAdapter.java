/*
 * Lists customer category rows, each showing a type code and its description, in a RecyclerView,
 * and reports a tapped row to a listener. The caller's list is kept by reference, so edits to it
 * appear after notifyDataChanged. Tapping a row's container passes that container, the row's model
 * and its bound position to the listener from setOnItemClickListener. That listener has to be set
 * before any row can be tapped, because the click handler calls it directly.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustCatModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GMCustCatModel> gmCustCatModels;
    private boolean isMoreDataAvailable;
    private OnItemClickListener<GMCustCatModel> onItemClickListener;

    public CustomerCategoryAdapter(Context context, List<GMCustCatModel> gmCustCatModels) {
        isMoreDataAvailable = true;
        this.context = context;
        this.gmCustCatModels = gmCustCatModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the same outlet-type row layout as CustomerDiscGroupAdapter.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only creates CustomerHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(gmCustCatModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustCatModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustCatModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the row's container and both text views once per inflated layout.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearOutletType;
        private SkyTextView txtType;
        private SkyTextView txtTypename;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearOutletType = (LinearLayout) itemView.findViewById(R.id.linearOutletType);
            txtType = (SkyTextView) itemView.findViewById(R.id.txtType);
            txtTypename = (SkyTextView) itemView.findViewById(R.id.txtTypename);
        }

        public void bindData(final GMCustCatModel gmCustCatModel, final int position) {
            txtType.setText(gmCustCatModel.getCTG_CUST_TYPE());
            txtTypename.setText(gmCustCatModel.getCTG_CUST_DESC());
            // A fresh click listener is attached on every bind and replaces the previous one. A
            // recycled row therefore reports the model it is showing now.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position was captured at bind time. For example, a row bound at position
                    // 3 reports 3 until it is bound again.
                    onItemClickListener.onItemClick(linearOutletType, gmCustCatModel, position);
                }
            });
        }

    }

}
