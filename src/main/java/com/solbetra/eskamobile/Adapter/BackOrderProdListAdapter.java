/*
 * Shows each back-ordered product line in a RecyclerView over a list the caller keeps by
 * reference, with the product code, product name and the PESAN note. Rows are display-only and get
 * no click handling. Binding the last row calls onLoadMore while the more-data flag is true and a
 * listener is set. notifyDataChanged redraws every row after the caller changes the list.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.BackOrderProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BackOrderProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true. The caller sets it false to stop further onLoadMore calls at the end of the
     * list.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Held by reference rather than copied, so rows reflect the caller's edits after
     * notifyDataChanged.
     */
    private List<BackOrderProdListObject> backOrderProdListObjects;

    public BackOrderProdListAdapter(Context context, List<BackOrderProdListObject> backOrderProdListObjects) {
        this.context = context;
        this.backOrderProdListObjects = backOrderProdListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new BackOrderOrderListHolder(layoutInflater.inflate(R.layout.row_backorderprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        // With 12 lines, binding position 11 calls onLoadMore. Rebinding that row calls it again
        // while the flag stays true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((BackOrderOrderListHolder) holder).bindData(backOrderProdListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return backOrderProdListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This nested holder is private to this adapter and is a separate class from the same-named
     * holder in BackOrderCustomerAdapter.
     */
    private class BackOrderOrderListHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtNote;

        public BackOrderOrderListHolder(@NonNull View itemView) {
            super(itemView);

            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtNote = (SkyTextView) itemView.findViewById(R.id.txtNote);
        }

        /**
         * Copies the three text fields straight from the object, with no fallback or formatting.
         */
        public void bindData(BackOrderProdListObject object) {
            txtPcode.setText(object.getPCODE());
            txtPcodename.setText(object.getPCODENAME());
            txtNote.setText(object.getPESAN());
        }
    }
}
