/*
 * Lists salesman cost entries in a RecyclerView. Each row shows a code, a description, a value
 * formatted as currency, an optional note and an optional date. Holders are inflated from
 * new_row_cost and filled in bindData. Tapping a row forwards the entry and its position to
 * onItemClickListener. Reaching the last row calls the load-more listener until the caller clears
 * isMoreDataAvailable with setMoreDataAvailable(false).
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.SalesmanCostObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference from the caller; after changing it, call notifyDataChanged.
     */
    private List<SalesmanCostObject> salesmanCostObjects;

    /**
     * Must be set before a row can be tapped, because the row's click handler calls it without a
     * null check.
     */
    private OnItemClickListener<SalesmanCostObject> onItemClickListener;

    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public CostAdapter(Context context, List<SalesmanCostObject> salesmanCostObjects){
        this.context = context;
        this.salesmanCostObjects = salesmanCostObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SalesmanCostHolder salesmanCostHolder = new SalesmanCostHolder(inflater.inflate(R.layout.new_row_cost, parent, false));
        return salesmanCostHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled, so each bind fills a freshly inflated row.
        holder.setIsRecyclable(false);
        // Calls onLoadMore when the last index is bound. With 15 entries, position 14 triggers it,
        // and it triggers again on every rebind while the flag stays true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        // The cast holds because onCreateViewHolder only creates SalesmanCostHolder.
        SalesmanCostHolder salesmanCostHolder = (SalesmanCostHolder) holder;
        salesmanCostHolder.bindData(salesmanCostObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return salesmanCostObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SalesmanCostObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesmanCostHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearSalesmanCost, linearDate;
        private SkyTextView txtKode, txtKet, txtNilai, txtTgl, txtNote;

        public SalesmanCostHolder(View itemView) {
            super(itemView);
            linearSalesmanCost = (LinearLayout) itemView.findViewById(R.id.linearSalesmanCost);
            linearDate = (LinearLayout) itemView.findViewById(R.id.linearDate);
            txtKode = (SkyTextView) itemView.findViewById(R.id.txtKode);
            txtKet = (SkyTextView) itemView.findViewById(R.id.txtKet);
            txtNilai = (SkyTextView) itemView.findViewById(R.id.txtNilai);
            txtTgl = (SkyTextView) itemView.findViewById(R.id.txtTgl);
            txtNote = (SkyTextView) itemView.findViewById(R.id.txtNote);
        }

        public void bindData(final SalesmanCostObject salesmanCostObject, final int position){
            txtKode.setText(salesmanCostObject.getKODE());
            txtKet.setText(salesmanCostObject.getKET());

            // NILAI is turned into display text by the library's currency helper.
            String nilai = CurrencyHelper.doubleToCurrency(salesmanCostObject.getNILAI());
            txtNilai.setText(nilai);

            // Only an exactly empty note hides the view, so a note of spaces still shows. getNOTE
            // must not return null, because equals is called on it.
            if(salesmanCostObject.getNOTE().equals("")){
                txtNote.setVisibility(View.GONE);
            }else{
                txtNote.setVisibility(View.VISIBLE);
                txtNote.setText(salesmanCostObject.getNOTE());
            }

            // A form-config DAO is created on each bind. The SALESCOST_DATE setting decides
            // whether the whole date block is shown.
            MFormConfigDAOImpl dao = new MFormConfigDAOImpl(context);
            if(dao.isVisible(MFormConfigEnum.SALESCOST_DATE)){
                linearDate.setVisibility(View.VISIBLE);
                txtTgl.setText(salesmanCostObject.getDATE());
            }else {
                linearDate.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind and captures this entry and its bind
            // position.
            linearSalesmanCost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, salesmanCostObject, position);
                }
            });
        }
    }
}
