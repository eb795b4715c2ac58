/*
 * Shows call-plan entries as simple rows, each with a customer number, a customer name and a
 * status, and supports paging that the caller drives. The adapter keeps a reference to the
 * caller's list. When the last row is bound while more data is flagged, it asks the registered
 * OnLoadMoreListener for the next page. The caller then adds the items and calls
 * notifyDataChanged, or swaps in a new list with setFilter.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CallPlanListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class NotVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CallPlanListObject> callPlanListObjects;

    /**
     * Starts true, and setFilter sets it back to true. While it is true, every bind of the last
     * row fires onLoadMore, so the caller must set it to false once no further page exists.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public NotVisitAdapter(Context context, List<CallPlanListObject> callPlanListObjects) {
        this.context = context;
        this.callPlanListObjects = callPlanListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false applies the row's layout parameters
        // but leaves the attaching to RecyclerView.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_notvisit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // With 20 items, binding position 19 meets 19 >= 19 and requests the next page, while
        // positions 0 to 18 do not. The request repeats whenever the last row is bound again and
        // more data is still flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null)
                onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(callPlanListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return callPlanListObjects.size();
    }

    public void setFilter(java.util.ArrayList<CallPlanListObject> items) {
        // The adapter now holds the given list itself, not a copy, so later changes to items show
        // up after the next notify.
        this.callPlanListObjects = items;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    /**
     * Use this after changing the held list in place, for example after appending a page, so that
     * every row is rebound.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtCustno, txtCustname, txtStatus;

        public CustomerHolder(View itemView) {
            super(itemView);

            txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
            txtStatus = (SkyTextView) itemView.findViewById(R.id.txtStatus);

        }

        public void bindData(final CallPlanListObject callPlanListObject) {
            txtCustno.setText(callPlanListObject.getCUSTNO());
            txtCustname.setText(callPlanListObject.getCUSTNAME());
            txtStatus.setText(callPlanListObject.getSTATUS());
        }
    }


}
