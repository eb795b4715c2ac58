/*
 * Shows FTypeJalanModel records in a RecyclerView, each row giving KODE and DESCRIPTION, and
 * relays a tap on linearTypeJalan to the OnItemClickListener with the record and its index.
 * onCreateViewHolder builds the single holder type, onBindViewHolder fills it from the list the
 * caller passed in, and the caller refreshes with notifyDataChanged after changing that list.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeJalanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerTypeJalanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FTypeJalanModel> fTypeJalanModels;
    private boolean isMoreDataAvailable = true;
    /**
     * Null until setOnItemClickListener is called; row taps read it at click time, so setting it
     * later still reaches rows bound earlier.
     */
    private OnItemClickListener<FTypeJalanModel> onItemClickListener;
    private Context context;

    public CustomerTypeJalanAdapter(Context context, List<FTypeJalanModel> fTypeJalanModels) {
        this.context = context;
        this.fTypeJalanModels = fTypeJalanModels;
    }

    /**
     * The new_row_customertypejalan layout is used for all rows; RecyclerView attaches it, hence
     * attachToRoot false.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerTypeJalanAdapter.CustomerHolder(layoutInflater.inflate(R.layout.new_row_customertypejalan, parent, false));
    }

    /**
     * Casting to CustomerHolder holds because no other holder type is created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerTypeJalanAdapter.CustomerHolder) holder).bindData(fTypeJalanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fTypeJalanModels.size();
    }

    /**
     * Rebinds every visible row after the caller has changed fTypeJalanModels.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FTypeJalanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearTypeJalan;
        private SkyTextView txtKode;
        private SkyTextView txtDesc;


        /**
         * Looks up the row views once when the holder is created; bindData reuses them on each
         * bind.
         */
        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearTypeJalan = itemView.findViewById(R.id.linearTypeJalan);
            txtKode = itemView.findViewById(R.id.txtKode);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }

        /**
         * position comes from onBindViewHolder and stays fixed in the listener until the holder is
         * bound again.
         */
        public void bindData(FTypeJalanModel fTypeJalanModel, int position) {
            txtKode.setText(fTypeJalanModel.getKODE());
            txtDesc.setText(fTypeJalanModel.getDESCRIPTION());
            linearTypeJalan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearTypeJalan, fTypeJalanModel, position);
                }
            });
        }
    }
}
