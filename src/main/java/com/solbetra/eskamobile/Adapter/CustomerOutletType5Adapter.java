/*
 * Shows a list of GMCustTypeLevel5Model entries in a RecyclerView, one row per entry with its
 * level-5 type code and description, and reports a tapped row to a listener. The adapter keeps the
 * caller's list and reads it on every count and bind, so the caller must call notifyDataChanged
 * after changing it. onCreateViewHolder builds each row and CustomerHolder.bindData fills it and
 * attaches a click handler that passes the row view, item and position to the listener from
 * setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerOutletType5Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean isMoreDataAvailable = true;
    /**
     * Stored as the caller's own list object, so getItemCount and onBindViewHolder always see its
     * current contents.
     */
    private List<GMCustTypeLevel5Model> gmCustTypeLevel5Models;
    /**
     * Read only when a row is tapped, not when it is bound, so it can be set after the rows exist
     * but must be set before the first tap.
     */
    private OnItemClickListener<GMCustTypeLevel5Model> onItemClickListener;

    public CustomerOutletType5Adapter(Context context, List<GMCustTypeLevel5Model> gmCustTypeLevel5Models) {
        this.context = context;
        this.gmCustTypeLevel5Models = gmCustTypeLevel5Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row comes from one layout, which must contain the ids linearOutletType, txtType and
        // txtTypename that CustomerHolder looks up.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype3, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        holder.setIsRecyclable(true);
        ((CustomerHolder)holder).bindData(gmCustTypeLevel5Models.get(position),position);
    }

    @Override
    public int getItemCount(){
        // An empty list gives zero rows, so nothing is bound and no click handler is attached.
        return gmCustTypeLevel5Models.size();
    }

    public void notifyDataChanged() {
        // Rebinds every visible row, which also refreshes the position each click handler
        // captured.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustTypeLevel5Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearOutletType;
        private SkyTextView txtType, txtTypename;

        public CustomerHolder(View itemView){
            super(itemView);
            // Looked up once per holder, so each later bindData on a recycled holder reuses these
            // views.
            linearOutletType = itemView.findViewById(R.id.linearOutletType);
            txtType = itemView.findViewById(R.id.txtType);
            txtTypename = itemView.findViewById(R.id.txtTypename);
        }

        public void bindData(final GMCustTypeLevel5Model gmCustTypeLevel5Model, final int position) {
            txtType.setText(gmCustTypeLevel5Model.getCT5_CUST_TYPE_5());
            txtTypename.setText(gmCustTypeLevel5Model.getCT5_CUST_DESC());
            // Each bind replaces the previous handler, so a recycled row never reports the item it
            // showed before.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time: a row bound at 3 keeps reporting
                    // 3 until it is bound again.
                    onItemClickListener.onItemClick(linearOutletType, gmCustTypeLevel5Model, position);
                }
            });
        }
    }
}
