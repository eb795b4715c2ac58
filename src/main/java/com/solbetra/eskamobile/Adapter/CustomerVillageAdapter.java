/*
 * Lists FKelurahanModel items in a RecyclerView, with KELURAHAN_ID and KELURAHAN_NAME in each row,
 * and calls the caller's OnItemClickListener with the item and its index when linearVillage is
 * tapped. The adapter reads the caller's list directly for count and binding, so edits to that
 * list show after notifyDataChanged.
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
import com.solbetra.eskamobile.Model.FKelurahanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerVillageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not copied; the row at index i shows fKelurahanModels.get(i) as of its last bind.
     */
    private List<FKelurahanModel> fKelurahanModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FKelurahanModel> onItemClickListener;
    private Context context;

    public CustomerVillageAdapter(Context context, List<FKelurahanModel> fKelurahanModels) {
        this.context = context;
        this.fKelurahanModels = fKelurahanModels;
    }

    /**
     * Inflates new_row_customervillage with the constructor's Context for any viewType; the
     * RecyclerView, not the inflater, attaches it to parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerHolder(layoutInflater.inflate(R.layout.new_row_customervillage, parent, false));
    }

    /**
     * For example, with three items RecyclerView binds positions 0, 1 and 2, each to the matching
     * list entry.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerHolder) holder).bindData(fKelurahanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fKelurahanModels.size();
    }

    /**
     * Use after adding, removing or changing items in the list; all rows are rebound.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FKelurahanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearVillage;
        private SkyTextView txtVillageId;
        private SkyTextView txtVillageName;


        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearVillage = itemView.findViewById(R.id.linearVillage);
            txtVillageId = itemView.findViewById(R.id.txtVillageId);
            txtVillageName = itemView.findViewById(R.id.txtVillageName);
        }

        /**
         * Sets both texts, then replaces the row's click listener so a recycled row reports this
         * item and position, not its previous one.
         */
        public void bindData(FKelurahanModel fKelurahanModel, int position) {
            txtVillageId.setText(fKelurahanModel.getKELURAHAN_ID());
            txtVillageName.setText(fKelurahanModel.getKELURAHAN_NAME());
            linearVillage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnItemClickListener has to be called before any tap, because the listener
                    // is invoked here without a check.
                    onItemClickListener.onItemClick(linearVillage, fKelurahanModel, position);
                }
            });
        }
    }
}
