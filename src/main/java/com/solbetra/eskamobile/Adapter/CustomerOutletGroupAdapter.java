/*
 * Lists outlet groups from FGrupoutModel items, one new_row_customeroutlettype row each, showing
 * the group code and name. A tap on a row is reported to the listener given through
 * setOnItemClickListener. The caller owns the list: it changes the list and then calls
 * notifyDataChanged to redraw all rows.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerOutletGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it on each call.
     */
    private List<FGrupoutModel> fGrupoutModels;
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FGrupoutModel> onItemClickListener;

    public CustomerOutletGroupAdapter(Context context, List<FGrupoutModel> fGrupoutModels) {
        this.context = context;
        this.fGrupoutModels = fGrupoutModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customeroutlettype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are allowed back into the reuse pool. That is sound because bindData resets both
        // texts and replaces the click listener every time a holder gets a new position.
        holder.setIsRecyclable(true);

        // The cast holds because onCreateViewHolder only builds CustomerHolder.
        CustomerHolder holder1 = (CustomerHolder) holder;
        holder1.bindData(fGrupoutModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fGrupoutModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FGrupoutModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the code text, name text and clickable row once per inflated view, then rebinds them
     * per item.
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

        public void bindData(FGrupoutModel fGrupoutModel, int position) {

            txtType.setText(fGrupoutModel.getGROUPOUT());
            txtTypename.setText(fGrupoutModel.getGROUPNAME());

            // The listener captures this item and the position of this bind and passes the row
            // layout itself as the clicked view. setOnItemClickListener must be called before any
            // tap, since the field is used unchecked.
            linearOutletType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearOutletType, fGrupoutModel, position);
                }
            });
        }
    }
}
