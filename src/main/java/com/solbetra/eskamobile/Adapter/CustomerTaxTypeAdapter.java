/*
 * Lists plain strings in a RecyclerView, one per row in txtCustTaxTypeName, and calls the
 * registered OnItemClickListener with the row layout, the string and its index when
 * linearCustTaxType is tapped. The list passed in is kept as is, so the caller edits it and calls
 * notifyDataChanged to refresh.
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
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerTaxTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Duplicate strings are shown as separate rows; the listener tells them apart only by
     * position.
     */
    private List<String> taxTypes;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<String> onItemClickListener;
    private Context context;

    public CustomerTaxTypeAdapter(Context context, List<String> taxTypes) {
        this.context = context;
        this.taxTypes = taxTypes;
    }

    /**
     * One layout, new_row_customertaxtype, serves every row, so viewType plays no part.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerHolder(layoutInflater.inflate(R.layout.new_row_customertaxtype, parent, false));
    }

    /**
     * The holder is always a CustomerHolder because onCreateViewHolder creates nothing else, which
     * is what lets this cast hold.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        ((CustomerHolder) holder).bindData(taxTypes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return taxTypes.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCustTaxType;
        private SkyTextView txtCustTaxTypeName;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearCustTaxType = itemView.findViewById(R.id.linearCustTaxType);
            txtCustTaxTypeName = itemView.findViewById(R.id.txtCustTaxTypeName);
        }

        /**
         * Setting the click listener here rather than in the constructor lets a reused holder pass
         * the string and position of the row it now shows.
         */
        public void bindData(String taxType, int position) {
            txtCustTaxTypeName.setText(taxType);
            linearCustTaxType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(linearCustTaxType, taxType, position);
                }
            });
        }
    }
}
