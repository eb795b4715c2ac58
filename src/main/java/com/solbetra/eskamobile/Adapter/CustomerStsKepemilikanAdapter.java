/*
 * Shows a list of FStatusKepemilikanModel entries in a RecyclerView, one row per entry with its
 * KODE and DESCRIPTION values, and reports a tapped row to a listener. The adapter keeps the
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
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerStsKepemilikanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean isMoreDataAvailable = true;
    /**
     * Stored as the caller's own list object, so getItemCount and onBindViewHolder always see its
     * current contents.
     */
    private List<FStatusKepemilikanModel> fStatusKepemilikanModels;
    /**
     * Read only when a row is tapped, not when it is bound, so it can be set after the rows exist
     * but must be set before the first tap.
     */
    private OnItemClickListener<FStatusKepemilikanModel> onItemClickListener;

    public CustomerStsKepemilikanAdapter(Context context, List<FStatusKepemilikanModel> fStatusKepemilikanModels) {
        this.context = context;
        this.fStatusKepemilikanModels = fStatusKepemilikanModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row comes from one layout, which must contain the ids linearStsKepemilikan, txtKode
        // and txtDesc that CustomerHolder looks up.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerstskepemilikan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        holder.setIsRecyclable(true);
        ((CustomerHolder)holder).bindData(fStatusKepemilikanModels.get(position),position);
    }

    @Override
    public int getItemCount(){
        // An empty list gives zero rows, so nothing is bound and no click handler is attached.
        return fStatusKepemilikanModels.size();
    }

    public void notifyDataChanged() {
        // Rebinds every visible row, which also refreshes the position each click handler
        // captured.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStatusKepemilikanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearStsKepemilikan;
        private SkyTextView txtKode, txtDesc;

        public CustomerHolder(View itemView){
            super(itemView);
            // Looked up once per holder, so each later bindData on a recycled holder reuses these
            // views.
            linearStsKepemilikan = itemView.findViewById(R.id.linearStsKepemilikan);
            txtKode = itemView.findViewById(R.id.txtKode);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }

        public void bindData(final FStatusKepemilikanModel fStatusKepemilikanModel, final int position) {
            txtKode.setText(fStatusKepemilikanModel.getKODE());
            txtDesc.setText(fStatusKepemilikanModel.getDESCRIPTION());
            // Each bind replaces the previous handler, so a recycled row never reports the item it
            // showed before.
            linearStsKepemilikan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time: a row bound at 3 keeps reporting
                    // 3 until it is bound again.
                    onItemClickListener.onItemClick(linearStsKepemilikan, fStatusKepemilikanModel, position);
                }
            });
        }
    }
}
