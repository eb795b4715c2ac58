/*
 * Lists plain gender strings in a RecyclerView, one row each, and passes a tapped string to the
 * caller's OnItemClickListener. The caller supplies the list and listener, then calls
 * notifyDataChanged after changing the list. CustomerHolder.bindData shows only the name text and
 * attaches the click to that text.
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

public class CustomerGenderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list, not a copy, so edits the caller makes appear after
     * notifyDataChanged.
     */
    private List<String> genders;
    /**
     * Stays null until setOnItemClickListener is called. Set it before rows can be tapped, since
     * onClick invokes it without checking.
     */
    private OnItemClickListener<String> onItemClickListener;
    private boolean isMoreDataAvailable = true;

    public CustomerGenderAdapter(Context context, List<String> genders) {
        this.context = context;
        this.genders = genders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row view itself. The parent only
        // supplies layout params.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_customergender, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // The cast is valid because only CustomerHolder instances are created by
        // onCreateViewHolder.
        final CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(genders.get(position), position);
    }

    @Override
    public int getItemCount() {
        return genders.size();
    }

    public void notifyDataChanged() {
        // Rebinds all rows so the text and the captured positions match the edited list.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCustGender;
        private SkyTextView txtCustGender;
        private SkyTextView txtCustGenderName;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearCustGender = itemView.findViewById(R.id.linearCustGender);
            txtCustGender = itemView.findViewById(R.id.txtCustGender);
            txtCustGenderName = itemView.findViewById(R.id.txtCustGenderName);
        }

        public void bindData(final String gender, final int position) {
            // Hidden on every bind, so no row ever shows this field and only the gender name is
            // visible.
            txtCustGender.setVisibility(View.GONE);
            txtCustGenderName.setText(gender);
            // Only the name text is clickable, not the surrounding row. A tap on the name reports
            // the string and its bind-time position.
            txtCustGenderName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(txtCustGenderName, gender, position);
                }
            });
        }
    }
}
