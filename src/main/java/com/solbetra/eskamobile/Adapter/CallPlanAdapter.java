/*
 * Lists call-plan customers as cards whose icon and colour follow the visit status text. The
 * status is matched against string resources for not yet visited, not visited, on visit and on
 * pause, and anything else is shown as done with a green check. Binding the last row asks the
 * load-more listener for more rows until setMoreDataAvailable(false) is called. setFilter swaps in
 * a new list and turns paging back on.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CallPlanListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CallPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CallPlanListObject> callPlanListObjects;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, and setFilter sets it back to true, so a newly filtered list can again trigger
     * load-more at its last row.
     */
    private boolean isMoreDataAvailable = true;

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private CardView cardCallPlan;
        private ImageView imgStatus;
        private SkyTextView txtCustno, txtCustname, txtStatus;

        public CustomerHolder(View itemView) {
            super(itemView);

            cardCallPlan = itemView.findViewById(R.id.cardCallPlan);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }

        /**
         * STATUS must be non-null. It is shown as-is and compared with contentEquals against
         * string resources, so a match depends on the status having been built from the same
         * resources in the current locale.
         */
        public void bindData(final CallPlanListObject callPlanListObject) {
            txtCustno.setText(callPlanListObject.getCUSTNO());
            txtCustname.setText(callPlanListObject.getCUSTNAME());
            txtStatus.setText(callPlanListObject.getSTATUS());

            // Each branch sets the icon, tints it and paints the card with one colour resource, so
            // the icon tint and the card background always match.
            if (callPlanListObject.getSTATUS().contentEquals(context.getString(R.string.not_yet_visit))) {
                imgStatus.setImageResource(R.drawable.ic_round_play_circle_filled_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                cardCallPlan.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (callPlanListObject.getSTATUS().contentEquals(context.getString(R.string.not_visit))) {
                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
                cardCallPlan.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
            } else if (callPlanListObject.getSTATUS().contentEquals(context.getString(R.string.on_visit))) {
                imgStatus.setImageResource(R.drawable.ic_round_run_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.amber_600)));
                cardCallPlan.setCardBackgroundColor(context.getResources().getColor(R.color.amber_600));
            } else if (callPlanListObject.getSTATUS().contentEquals(context.getString(R.string.on_pause))) {
                imgStatus.setImageResource(R.drawable.ic_pause_white_24dp);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.amber_600)));
                cardCallPlan.setCardBackgroundColor(context.getResources().getColor(R.color.amber_600));
            } else {
                imgStatus.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
                cardCallPlan.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
            }

        }
    }

    public CallPlanAdapter(Context context, List<CallPlanListObject> callPlanListObjects) {
        this.context = context;
        this.callPlanListObjects = callPlanListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new CustomerHolder(inflater.inflate(R.layout.new_row_callplan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // With 20 rows, binding position 19 calls onLoadMore. This happens on every bind of the
        // last row while paging is on and a listener is set, so the same page can be requested
        // more than once.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(callPlanListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return callPlanListObjects.size();
    }

    /**
     * Replaces the list reference rather than copying into it, so later calls to notifyDataChanged
     * and getItemCount use newList, not the list given to the constructor. Turning paging back on
     * means binding the filtered list's last row calls onLoadMore again.
     */
    public void setFilter(ArrayList<CallPlanListObject> newList){
        this.callPlanListObjects = newList;
        isMoreDataAvailable = true;
        this.notifyDataSetChanged();
    }

    /**
     * Redraws all rows from whichever list the adapter currently holds.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    /**
     * Pass false once the source has no more rows; otherwise each bind of the last row keeps
     * calling onLoadMore.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * When no listener is set, the last-row check skips load-more entirely.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
