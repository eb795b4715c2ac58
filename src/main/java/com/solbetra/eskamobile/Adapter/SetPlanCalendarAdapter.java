/*
 * Shows planned visits from a list it holds by reference. The caller appends rows to that list and
 * calls notifyDataChanged. Binding the last row calls the load-more listener while
 * isMoreDataAvailable is true, and the caller switches that flag off when a page adds nothing. A
 * row tap passes its model and position to the item click listener, which must be set before any
 * row is tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Lists the planned visits (date, salesman, customer and type). Binding the last row asks for the
 * next page while more data is available; a tap passes the plan to the item click listener.
 */
public class SetPlanCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FSalesmanTrxModel> fSalesmanTrxModels;

    /**
     * Starts true, so the first time the last row is bound, the next page is asked for.
     */
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FSalesmanTrxModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public SetPlanCalendarAdapter(Context context, List<FSalesmanTrxModel> fSalesmanTrxModels) {
        this.context = context;
        this.fSalesmanTrxModels = fSalesmanTrxModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PlanHolder(inflater.inflate(R.layout.row_setplancalendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The test holds only for the last position. With 30 rows, binding position 29 calls
        // onLoadMore before the row is filled, inside the bind pass. An empty list binds nothing,
        // so it never asks for more.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((PlanHolder) holder).bindData(fSalesmanTrxModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesmanTrxModels.size();
    }

    /**
     * Redraws every row, because appended pages and replaced lists are not reported as ranges.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesmanTrxModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class PlanHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearRow;
        private SkyTextView txtDate, txtSlsno, txtCustno, txtCustName, txtType;

        public PlanHolder(View itemView) {
            super(itemView);
            linearRow = itemView.findViewById(R.id.linearRow);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtSlsno = itemView.findViewById(R.id.txtSlsno);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustName = itemView.findViewById(R.id.txtCustName);
            txtType = itemView.findViewById(R.id.txtType);
        }

        /**
         * Every bind sets the click handler again, so a recycled row reports its current model and
         * position.
         */
        public void bindData(final FSalesmanTrxModel model, final int position) {
            txtDate.setText(model.getTGL());
            txtSlsno.setText(model.getSLSNO());
            txtCustno.setText(model.getCUSTNO());
            txtCustName.setText(model.getCUSTNAME());
            // FLAG as the plan screens write it: "0" join visit, "1" supervision, "2" both.
            if (model.getFLAG().contentEquals("1")) {
                txtType.setText("Supervision");
            } else if (model.getFLAG().contentEquals("2")) {
                txtType.setText("Join Visit, Supervision");
            } else {
                // Any FLAG other than "1" or "2" is shown as a join visit.
                txtType.setText("Join Visit");
            }

            linearRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is called with no null check, so the item click listener has to be set
                    // first.
                    onItemClickListener.onItemClick(v, model, position);
                }
            });
        }
    }
}
