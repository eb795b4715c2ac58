/*
 * Shows a list of FProvinsiModel entries in a RecyclerView, one row per entry with its province id
 * and name, and reports a tapped row to a listener. The adapter keeps the caller's list and reads
 * it on every count and bind, so the caller must call notifyDataChanged after changing it.
 * onCreateViewHolder builds each row and CustomerHolder.bindData fills it and attaches a click
 * handler that passes the row view, item and position to the listener from setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FProvinsiModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean isMoreDataAvailable = true;
    /**
     * Stored as the caller's own list object, so getItemCount and onBindViewHolder always see its
     * current contents.
     */
    private List<FProvinsiModel> fProvinsiModels;
    /**
     * Read only when a row is tapped, so it must be set before the first tap.
     */
    private OnItemClickListener<FProvinsiModel> onItemClickListener;

    public CustomerProvinceAdapter(Context context, List<FProvinsiModel> fProvinsiModels) {
        this.context = context;
        this.fProvinsiModels = fProvinsiModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each row comes from one layout, which must contain the ids linearProvince, txtProvinceID
        // and txtProvinceName that CustomerHolder looks up.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerprovince, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        holder.setIsRecyclable(true);
        ((CustomerHolder)holder).bindData(fProvinsiModels.get(position),position);
    }

    @Override
    public int getItemCount(){
        // An empty list gives zero rows, so nothing is bound and no click handler is attached.
        return fProvinsiModels.size();
    }

    public void notifyDataChanged() {
        // Rebinds every visible row, which also refreshes the position each click handler
        // captured.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FProvinsiModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearProvince;
        private SkyTextView txtProvinceID, txtProvinceName;

        public CustomerHolder(View itemView){
            super(itemView);
            // Looked up once per holder, so each later bindData on a recycled holder reuses these
            // views.
            linearProvince = itemView.findViewById(R.id.linearProvince);
            txtProvinceID = itemView.findViewById(R.id.txtProvinceID);
            txtProvinceName = itemView.findViewById(R.id.txtProvinceName);
        }

        public void bindData(final FProvinsiModel fProvinsiModel, final int position) {
            txtProvinceID.setText(fProvinsiModel.getPROVINSI_ID());
            txtProvinceName.setText(fProvinsiModel.getPROVINSI_NAME());
            // Each bind replaces the previous handler, so a recycled row never reports the item it
            // showed before.
            linearProvince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time: a row bound at 3 keeps reporting
                    // 3 until it is bound again.
                    onItemClickListener.onItemClick(linearProvince, fProvinsiModel, position);
                }
            });
        }
    }
}
