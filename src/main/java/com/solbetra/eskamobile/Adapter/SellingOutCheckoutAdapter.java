/*
 * Shows each FSellOutD1Model line of a selling-out checkout as a row with product name, quantity
 * and formatted amount. The model carries no product name, so bindData looks it up by PCODE
 * through FMasterDAOImpl on every bind. When the last row is bound and more data is flagged
 * available, OnLoadMoreListener is called. Tapping the order area calls OnItemClickListener with
 * the line and its position.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FSellOutD1Model> fSellOutD1Models;

    private OnItemClickListener<FSellOutD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    public SellingOutCheckoutAdapter(Context context, List<FSellOutD1Model> fSellOutD1Models) {
        this.context = context;
        this.fSellOutD1Models = fSellOutD1Models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SellingOutHolder(inflater.inflate(R.layout.row_sellingoutcheckout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder non-recyclable, so RecyclerView does not return it to its pool for
        // reuse at other positions.
        holder.setIsRecyclable(false);
        // Fires on the last item, e.g. position 4 of 5 items, while isMoreDataAvailable is true
        // and a listener is set; it repeats on each rebind of that row until the list grows.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SellingOutHolder) holder).bindData(fSellOutD1Models.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSellOutD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSellOutD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SellingOutHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeOrder;
        private SkyTextView txtPcodename, txtXqty, txtAmount;

        public SellingOutHolder(View itemView) {
            super(itemView);

            relativeOrder = itemView.findViewById(R.id.relativeOrder);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtAmount = itemView.findViewById(R.id.txtAmount);
        }

        public void bindData(FSellOutD1Model fSellOutD1Models, int position) {
            // Builds a new FMasterDAOImpl and reads the master record for this line's PCODE on
            // each bind, so every row shown costs one lookup.
            txtPcodename.setText(new FMasterDAOImpl(context).read(fSellOutD1Models.getPCODE()).getPCODENAME());

            txtXqty.setText(fSellOutD1Models.getXQTY());
            txtAmount.setText(CurrencyHelper.doubleToCurrency(fSellOutD1Models.getAMOUNT()));

            // setOnItemClickListener must be called first, because this handler calls the listener
            // without a null check.
            relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fSellOutD1Models, position);
                }
            });
        }
    }
}
