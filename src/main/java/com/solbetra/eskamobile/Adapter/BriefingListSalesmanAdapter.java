/*
 * Lists salesmen by number and name and reports a tapped row through the item click listener. The
 * caller's list is kept by reference, so rows the caller adds or removes appear after
 * notifyDataChanged. There is one view type and no paging listener, so each bind only copies two
 * fields and sets a click handler.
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
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BriefingListSalesmanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FSalesmanModel> fSalesmanModels;
    private OnItemClickListener<FSalesmanModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    private class SalesmanHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearSls;
        private SkyTextView txtSlsno, txtSlsName;

        public SalesmanHolder(View itemView) {
            super(itemView);

            linearSls = itemView.findViewById(R.id.linearSls);
            txtSlsno = itemView.findViewById(R.id.txtSlsno);
            txtSlsName = itemView.findViewById(R.id.txtSlsName);
        }

        /**
         * The position captured here is the one sent to the listener. It is not updated if rows
         * shift without a rebind.
         */
        public void bindData(final FSalesmanModel fsalesmanModel, final int position) {
            txtSlsno.setText(fsalesmanModel.getSLSNO());
            txtSlsName.setText(fsalesmanModel.getSLSNAME());

            // The listener is called without a null check, so it must be set before rows are
            // tapped.
            linearSls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearSls, fsalesmanModel, position);
                }
            });

        }
    }

    /**
     * The list is stored as given, not copied, so it must stay non-null for getItemCount.
     */
    public BriefingListSalesmanAdapter(Context context, List<FSalesmanModel> fSalesmanModels) {
        this.context = context;
        this.fSalesmanModels = fSalesmanModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, because RecyclerView attaches the row view itself.
        return new SalesmanHolder(inflater.inflate(R.layout.row_briefinglistsalesman, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The single view type makes the cast to SalesmanHolder hold for every holder.
        holder.setIsRecyclable(true);
        ((SalesmanHolder) holder).bindData(fSalesmanModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesmanModels.size();
    }

    /**
     * Full redraw with no item-level change events, so every visible row rebinds.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesmanModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
