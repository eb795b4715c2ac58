/*
 * Lists level-3 customer types from GMCustTypeLevel3Model items in new_row_customeroutlettype3
 * rows, each showing the type code beside its description. A tap on a row hands the item and its
 * position to the listener from setOnItemClickListener. The caller keeps the list and calls
 * notifyDataChanged after changing it, which rebinds every visible row.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerOutletType3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Referenced, not copied, so the caller's changes take effect after notifyDataChanged.
     */
    private List<GMCustTypeLevel3Model> gmCustTypeLevel3Models;
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<GMCustTypeLevel3Model> onItemClickListener;

    public CustomerOutletType3Adapter(Context context, List<GMCustTypeLevel3Model> gmCustTypeLevel3Models) {
        this.context = context;
        this.gmCustTypeLevel3Models = gmCustTypeLevel3Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype3, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders go back into the reuse pool. Each bind fully resets the code, the description
        // and the click listener, so recycled rows show only the new item.
        holder.setIsRecyclable(true);

        // Always a CustomerHolder, since that is the only type onCreateViewHolder creates.
        CustomerHolder holder1 = (CustomerHolder) holder;
        holder1.bindData(gmCustTypeLevel3Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustTypeLevel3Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustTypeLevel3Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the row container and its two text views once per inflated row, for reuse across
     * binds.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearOutletType;

        private SkyTextView txtType, txtTypename;

        public CustomerHolder(View itemView) {
            super(itemView);

            linearOutletType = itemView.findViewById(R.id.linearOutletType);
            txtType  = itemView.findViewById(R.id.txtType);
            txtTypename  = itemView.findViewById(R.id.txtTypename);
        }

        public void bindData(GMCustTypeLevel3Model gmCustTypeLevel3Model, int position) {

            // Puts the CT3 type code in the first text view and its CT3 description in the second.
            txtType.setText(gmCustTypeLevel3Model.getCT3_CUST_TYPE_3());
            txtTypename.setText(gmCustTypeLevel3Model.getCT3_CUST_DESC());

            // A new listener is attached on each bind, holding this item and its bind-time
            // position and reporting the row container as the clicked view. A listener must be set
            // before any row is tapped.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearOutletType, gmCustTypeLevel3Model, position);
                }
            });
        }
    }
}
