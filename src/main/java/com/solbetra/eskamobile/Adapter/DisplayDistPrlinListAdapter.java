/*
 * Lists distribution headers, one row per order, each showing the order number and how many detail
 * lines that order has. On every bind, the holder counts the lines by reading all of them for that
 * order number through FDistribusiPrlinD1DAOImpl. Binding the last row triggers the load-more
 * listener while more data is flagged. Tapping a row reports its model and position to the item
 * click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayDistPrlinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays true until the host reports through setMoreDataAvailable that no more headers can be
     * loaded.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;
    /**
     * The same list object the caller passed in; after changing it, the caller must call
     * notifyDataChanged to redraw.
     */
    private List<FDistribusiPrlinModel> fDistribusiPrlinModels;
    private OnItemClickListener<FDistribusiPrlinModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public DisplayDistPrlinListAdapter(Context context, List<FDistribusiPrlinModel> fDistribusiPrlinModels) {
        this.context = context;
        this.fDistribusiPrlinModels = fDistribusiPrlinModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_displayprlinlist, parent, false);
        return new DisplayPrlinListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemPos = position;
        // Keeps the holder out of RecyclerView's reuse pool, so each row keeps its own holder.
        holder.setIsRecyclable(false);
        // With 5 headers, binding position 4 gives 4 >= 4, so the adapter asks the listener for
        // more rows if more data is flagged and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((DisplayPrlinListHolder) holder).bindData(fDistribusiPrlinModels.get(itemPos), itemPos);
    }

    @Override
    public int getItemCount() {
        return fDistribusiPrlinModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDistribusiPrlinModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class DisplayPrlinListHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeDisplayPrlin;
        private SkyTextView txtOrderno;
        private SkyTextView txtTotProduct;


        public DisplayPrlinListHolder(View itemView) {
            super(itemView);

            relativeDisplayPrlin = itemView.findViewById(R.id.relativeDisplayPrlin);
            txtOrderno = itemView.findViewById(R.id.txtOrderno);
            txtTotProduct = itemView.findViewById(R.id.txtTotProduct);

        }

        @SuppressLint("SetTextI18n")
        public void bindData(final FDistribusiPrlinModel fDistribusiPrlinModel, final int position) {
            // Gets the count by loading every detail line of this order and taking the size of
            // that list. This query runs again each time the row is bound.
            int TotProd = new FDistribusiPrlinD1DAOImpl(context).readAll(fDistribusiPrlinModel.getORDERNO()).size();
            txtOrderno.setText(fDistribusiPrlinModel.getORDERNO());
            // An order with 3 detail lines shows "Total : 3 Product"; the word stays singular for
            // every count.
            txtTotProduct.setText("Total : " + String.valueOf(TotProd) + " Product");

            relativeDisplayPrlin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's whole row view (itemView) instead of the tapped layout,
                    // together with the model and the position from bind time.
                    onItemClickListener.onItemClick(itemView,fDistribusiPrlinModel, position);
                }
            });
        }
    }
}
