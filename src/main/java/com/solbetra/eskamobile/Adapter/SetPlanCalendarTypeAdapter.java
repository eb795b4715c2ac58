/*
 * Shows a fixed set of plan types as text rows from a list held by reference. Each row forwards a
 * tap, with its type and position, to the item click listener. There is no paging:
 * onBindViewHolder only fills the row. The caller changes the list and then calls
 * notifyDataChanged to redraw it.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Lists the plan types to pick from; a tap passes the type to the item click listener.
 */
public class SetPlanCalendarTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's own list, not a copy. Changes to it show only after notifyDataChanged.
     */
    private List<String> types;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<String> onItemClickListener;

    public SetPlanCalendarTypeAdapter(Context context, List<String> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TypeHolder(layoutInflater.inflate(R.layout.row_setplancalendartype, parent, false));
    }

    /**
     * Binding only fills the row and never asks for more data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TypeHolder) holder).bindData(types.get(position), position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class TypeHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearType;
        private SkyTextView txtType;

        public TypeHolder(View itemView) {
            super(itemView);
            linearType = itemView.findViewById(R.id.linearType);
            txtType = itemView.findViewById(R.id.txtType);
        }

        /**
         * The handler is set on every bind, so a recycled row passes its current type and
         * position.
         */
        public void bindData(final String type, final int position) {
            txtType.setText(type);

            linearType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row layout is passed as the clicked view. The listener has to be set
                    // before a tap, because it is called with no null check.
                    onItemClickListener.onItemClick(linearType, type, position);
                }
            });
        }
    }
}
