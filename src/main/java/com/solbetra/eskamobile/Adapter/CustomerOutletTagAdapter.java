/*
 * Lists outlet tags from FOutletTagModel items, one new_row_customermarket row each, showing the
 * tag's ID next to its name. A row tap is passed on to the listener given through
 * setOnItemClickListener. The list belongs to the caller, who edits it and then calls
 * notifyDataChanged to redraw every row.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FOutletTagModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerOutletTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so edits the caller makes appear once notifyDataChanged runs.
     */
    private List<FOutletTagModel> fOutletTagModels;
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FOutletTagModel> onItemClickListener;

    public CustomerOutletTagAdapter(Context context, List<FOutletTagModel> fOutletTagModels) {
        this.context = context;
        this.fOutletTagModels = fOutletTagModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customermarket, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recycling stays on. This is correct only because bindData overwrites both texts and the
        // click listener on every bind, leaving nothing from a previous item.
        holder.setIsRecyclable(true);

        // Safe to cast because this adapter creates no other holder type.
        CustomerHolder holder1 = (CustomerHolder) holder;
        holder1.bindData(fOutletTagModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fOutletTagModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOutletTagModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Resolves the row container and its two text views once, when the row view is inflated.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearMarket;

        private SkyTextView txtMarket, txtMarketDesc;

        public CustomerHolder(View itemView) {
            super(itemView);

            linearMarket = itemView.findViewById(R.id.linearMarket);
            txtMarket  = itemView.findViewById(R.id.txtMarket);
            txtMarketDesc  = itemView.findViewById(R.id.txtMarketDesc);
        }

        public void bindData(FOutletTagModel fOutletTagModel, int position) {

            // The tag ID goes into the first text view, and the tag name into the second.
            txtMarket.setText(fOutletTagModel.getID());
            txtMarketDesc.setText(fOutletTagModel.getNAMA_OUTLETTAG());

            // Each bind installs a fresh listener bound to this item and its bind-time position,
            // with the row container as the reported view. The item listener has to be set before
            // the user can tap.
            linearMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearMarket, fOutletTagModel, position);
                }
            });
        }
    }
}
