/*
 * Lists GMCustRayonModel rows in a RecyclerView, showing each row's RC_RAYON_ID and RC_RAYON_DESC,
 * and passes a tap on a row to the OnItemClickListener the caller sets. The adapter keeps the list
 * reference it is given, so the caller changes that list and then calls notifyDataChanged to
 * redraw. Every row uses one layout and the one CustomerHolder type.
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
import com.solbetra.eskamobile.Model.GMCustRayonModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerSubBeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; its size is the row count and its order is the row order.
     */
    private List<GMCustRayonModel> gmCustRayonModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<GMCustRayonModel> onItemClickListener;
    private Context context;

    public CustomerSubBeatAdapter(Context context, List<GMCustRayonModel> gmCustRayonModels) {
        this.context = context;
        this.gmCustRayonModels = gmCustRayonModels;
    }

    /**
     * Ignores viewType, so every row inflates new_row_customersubbeat; attachToRoot is false
     * because RecyclerView adds the view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerSubBeatAdapter.CustomerHolder(layoutInflater.inflate(R.layout.new_row_customersubbeat, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CustomerHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerSubBeatAdapter.CustomerHolder) holder).bindData(gmCustRayonModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return gmCustRayonModels.size();
    }

    /**
     * Call after changing the list given to the constructor; it rebinds every visible row, since
     * no finer change event is sent.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustRayonModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSubBeat;
        private SkyTextView txtSubBeat;
        private SkyTextView txtSubBeatDesc;


        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearSubBeat = itemView.findViewById(R.id.linearSubBeat);
            txtSubBeat = itemView.findViewById(R.id.txtSubBeat);
            txtSubBeatDesc = itemView.findViewById(R.id.txtSubBeatDesc);
        }

        /**
         * Runs on every bind, so a reused holder gets a new click listener that reports its
         * current model and position rather than the ones it showed before.
         */
        public void bindData(GMCustRayonModel gmCustRayonModel, int position) {
            txtSubBeat.setText(gmCustRayonModel.getRC_RAYON_ID());
            txtSubBeatDesc.setText(gmCustRayonModel.getRC_RAYON_DESC());
            linearSubBeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener must be set through setOnItemClickListener before a row is
                    // tapped, as it is called here without a check.
                    onItemClickListener.onItemClick(linearSubBeat, gmCustRayonModel, position);
                }
            });
        }
    }
}
