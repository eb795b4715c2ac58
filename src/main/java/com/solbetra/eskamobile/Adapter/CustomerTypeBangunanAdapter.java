/*
 * Renders FTypeBangunanModel entries in a RecyclerView, KODE in txtKode and DESCRIPTION in
 * txtDesc, and hands a tap on linearTypeBangunan to the caller's OnItemClickListener with the
 * entry and its index. The list is kept by reference and not changed here, so the caller refreshes
 * with notifyDataChanged after editing it.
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
import com.solbetra.eskamobile.Model.FTypeBangunanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerTypeBangunanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FTypeBangunanModel> fTypeBangunanModels;
    /**
     * Defaults to true; setMoreDataAvailable is its only writer.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FTypeBangunanModel> onItemClickListener;
    private Context context;

    public CustomerTypeBangunanAdapter(Context context, List<FTypeBangunanModel> fTypeBangunanModels) {
        this.context = context;
        this.fTypeBangunanModels = fTypeBangunanModels;
    }

    /**
     * Every viewType gets new_row_customertypebangunan inflated through the constructor's Context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerTypeBangunanAdapter.CustomerHolder(layoutInflater.inflate(R.layout.new_row_customertypebangunan, parent, false));
    }

    /**
     * Binding reads fTypeBangunanModels at the given position each time, so the row shows the
     * list's current entry at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerTypeBangunanAdapter.CustomerHolder) holder).bindData(fTypeBangunanModels.get(position), position);
    }

    /**
     * Zero for an empty list, which leaves the RecyclerView with no rows.
     */
    @Override
    public int getItemCount() {
        return fTypeBangunanModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FTypeBangunanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the three views found once per inflated row so bindData does not search the layout on
     * every bind.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearTypeBangunan;
        private SkyTextView txtKode;
        private SkyTextView txtDesc;


        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearTypeBangunan = itemView.findViewById(R.id.linearTypeBangunan);
            txtKode = itemView.findViewById(R.id.txtKode);
            txtDesc = itemView.findViewById(R.id.txtDesc);
        }

        /**
         * Each call installs a fresh listener capturing this entry and position, so a recycled row
         * reports what it shows now.
         */
        public void bindData(FTypeBangunanModel fTypeBangunanModel, int position) {
            txtKode.setText(fTypeBangunanModel.getKODE());
            txtDesc.setText(fTypeBangunanModel.getDESCRIPTION());
            linearTypeBangunan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearTypeBangunan, fTypeBangunanModel, position);
                }
            });
        }
    }
}
