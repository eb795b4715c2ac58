/*
 * Shows FTopModel items as rows in a RecyclerView, TOP1 in txtType and KET in txtTypename, and
 * forwards a tap on a row's linearOutletType layout to the registered OnItemClickListener along
 * with the item and its index. The caller owns the list; edits to it appear after
 * notifyDataChanged.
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
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerTOPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FTopModel> fTopModels;
    /**
     * Starts true and changes only through setMoreDataAvailable; nothing else in this class writes
     * it.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FTopModel> onItemClickListener;
    private Context context;

    public CustomerTOPAdapter(Context context, List<FTopModel> fTopModels) {
        this.context = context;
        this.fTopModels = fTopModels;
    }

    /**
     * Inflates new_row_customeroutlettype with the Context given to the constructor, not the
     * parent's, for every view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerTOPAdapter.CustomerHolder(layoutInflater.inflate(R.layout.new_row_customeroutlettype, parent, false));
    }

    /**
     * position is the index into fTopModels; RecyclerView only asks for indices below
     * getItemCount, so get stays in range while the list and the reported count agree.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerTOPAdapter.CustomerHolder) holder).bindData(fTopModels.get(position), position);
    }

    /**
     * An empty list gives zero rows, and onBindViewHolder is then not called.
     */
    @Override
    public int getItemCount() {
        return fTopModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FTopModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearOutletType;
        private SkyTextView txtType;
        private SkyTextView txtTypename;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearOutletType = itemView.findViewById(R.id.linearOutletType);
            txtType = itemView.findViewById(R.id.txtType);
            txtTypename = itemView.findViewById(R.id.txtTypename);
        }

        /**
         * The anonymous listener captures fTopModel and position from this call; binding again
         * replaces it through setOnClickListener, so a recycled row reports the item it now shows.
         */
        public void bindData(FTopModel fTopModel, int position) {
            txtType.setText(fTopModel.getTOP1());
            txtTypename.setText(fTopModel.getKET());
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearOutletType, fTopModel, position);
                }
            });
        }
    }
}
