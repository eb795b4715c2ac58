/*
 * Shows customer locations from GMCustLocationModel in a RecyclerView, one row each with the
 * location code and description, and tells the caller's listener which row was tapped. The caller
 * passes the list and listener, and after altering the list calls notifyDataChanged to rebind.
 * Rows are inflated in onCreateViewHolder, then CustomerHolder.bindData sets the text and the row
 * click.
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
import com.solbetra.eskamobile.Model.GMCustLocationModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list itself, shared rather than copied. Changes to it reach the screen only
     * after notifyDataChanged.
     */
    private List<GMCustLocationModel> gmCustLocationModels;
    /**
     * Remains null until setOnItemClickListener. It has to be set before the user taps a row,
     * since the click handler calls it without a check.
     */
    private OnItemClickListener<GMCustLocationModel> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerLocationAdapter(Context context, List<GMCustLocationModel> gmCustLocationModels) {
        this.context = context;
        this.gmCustLocationModels = gmCustLocationModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false gives proper layout params, and
        // RecyclerView attaches the view when it places the row.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customerlocation, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // The downcast matches the only holder type onCreateViewHolder builds.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(gmCustLocationModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list means no rows are created or bound.
        return gmCustLocationModels.size();
    }

    public void notifyDataChanged() {
        // Redraws every visible row, which also gives each click handler the row's current
        // position.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<GMCustLocationModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCustLocation;
        private SkyTextView txtCustLocation;
        private SkyTextView txtCustLocationName;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearCustLocation = itemView.findViewById(R.id.linearCustLocation);
            txtCustLocation = itemView.findViewById(R.id.txtCustLocation);
            txtCustLocationName = itemView.findViewById(R.id.txtCustLocationName);
        }

        /**
         * The code goes in txtCustLocation and the description in txtCustLocationName. The
         * captured position is the bind-time index; for example a row bound at 5 keeps reporting 5
         * until it is rebound.
         */
        public void bindData(final GMCustLocationModel gmCustLocationModel, final int position) {
            txtCustLocation.setText(gmCustLocationModel.getCL_CUST_LOCATION());
            txtCustLocationName.setText(gmCustLocationModel.getCL_CUST_LOCATION_DESC());
            // The click is attached to the whole row container, so the row reports its model on
            // any tap within it.
            linearCustLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearCustLocation, gmCustLocationModel, position);
                }
            });
        }
    }
}
