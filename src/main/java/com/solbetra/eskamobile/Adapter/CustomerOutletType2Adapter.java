/*
 * Lists level-2 customer types from GMCustTypeLevel2Model items in new_row_customeroutlettype2
 * rows, each showing the type code and its description. Tapping a row passes that item and its
 * position to the listener set with setOnItemClickListener. The caller supplies and edits the
 * list, then calls notifyDataChanged so all rows are rebound.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerOutletType2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller by reference; its current size is what getItemCount reports.
     */
    private List<GMCustTypeLevel2Model> gmCustTypeLevel2Models;
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<GMCustTypeLevel2Model> onItemClickListener;

    public CustomerOutletType2Adapter(Context context, List<GMCustTypeLevel2Model> gmCustTypeLevel2Models) {
        this.context = context;
        this.gmCustTypeLevel2Models = gmCustTypeLevel2Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Reused holders are allowed because bindData rewrites both text views and the click
        // listener on every bind, so no value from an earlier item survives.
        holder.setIsRecyclable(true);

        // onCreateViewHolder only returns CustomerHolder, so this cast cannot fail.
        CustomerHolder holder1 = (CustomerHolder) holder;
        holder1.bindData(gmCustTypeLevel2Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustTypeLevel2Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustTypeLevel2Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the container and the two text views of one inflated row so binding does not search
     * the view tree again.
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

        public void bindData(GMCustTypeLevel2Model gmCustTypeLevel2Model, int position) {

            // Shows the CT2 type code with its CT2 description beside it.
            txtType.setText(gmCustTypeLevel2Model.getCT2_CUST_TYPE_2());
            txtTypename.setText(gmCustTypeLevel2Model.getCT2_CUST_DESC());

            // The listener is replaced on each bind and remembers this item plus the position it
            // was bound at. The row container is reported as the clicked view, and
            // setOnItemClickListener must already have been called.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearOutletType, gmCustTypeLevel2Model, position);
                }
            });
        }
    }
}
