/*
 * Shows one card per product that compares beginning stock, shelf quantity, warehouse stock,
 * sell-in and sell-out for the customer held in App.getfCustmstModel(). Beginning, warehouse and
 * sell-out quantities come from each StockComparisonObject. Shelf and sell-in totals are read from
 * DAOs on each bind, keyed by that customer's CUSTNO and the product code. A null entry in the
 * list is drawn as a loading row instead of a product card. Titles are translated through the
 * BaseActivity passed in.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Object.StockComparisonObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class StockComparisonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<StockComparisonObject> stockComparisonObjects;
    /**
     * A BaseActivity rather than a plain Context, because the titles need its getTranslation
     * method and it also serves as the DAO context.
     */
    private BaseActivity context;
    private OnItemClickListener<StockComparisonObject> onItemClickListener;

    /**
     * A list element maps to one of these two view types, set in getItemViewType.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;

    public StockComparisonListAdapter(BaseActivity context, List<StockComparisonObject> stockComparisonObjects) {
        this.context = context;
        this.stockComparisonObjects = stockComparisonObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only VIEW_TYPE_ITEM gets a product card. Any other type, in practice VIEW_TYPE_LOADING,
        // gets the progress layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_stockcomparison, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new StockComparisonListAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the fill method by holder class, which matches the view type chosen for that
        // position.
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls getItemViewType against it.
        return stockComparisonObjects == null ? 0 : stockComparisonObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot marks a loading row. For example, [a, b, null] gives item, item, loading at
        // positions 0, 1 and 2.
        return stockComparisonObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Reads the element at the position several times, so it must not be null. getItemViewType
     * sends null slots to the loading holder instead.
     */
    private void populateItemRows(final ItemViewHolder holder, final int position) {

        holder.txtStockBeginTitle.setText(context.getTranslation(R.string.beginning_stock));
        holder.txtShelvingTitle.setText(context.getTranslation(R.string.total_shelf));
        holder.txtWarehouseTitle.setText(context.getTranslation(R.string.warehouse_stock));
        holder.txtSelloutTitle.setText(context.getTranslation(R.string.selling_out));
        holder.txtSellinTitle.setText(context.getTranslation(R.string.selling_in));
        holder.txtPcodeName.setText(stockComparisonObjects.get(position).getPCODE() + "-" + stockComparisonObjects.get(position).getPCODENAME());
        holder.txtStockBeginValue.setText(Integer.toString(stockComparisonObjects.get(position).getQTY_BEG()));

        int valShelving;
        // Whether menu "M22" exists picks where the shelf total comes from:
        // FShelfingDDAOImpl.readTotalShelf if it exists, otherwise
        // FShelvingQtyDDAOImpl.readTotalShelfWithInactive. Both are keyed by the current customer
        // and the product code.
        if (new FMenuDAOImpl(context).isExist("M22")) {
            valShelving = new FShelfingDDAOImpl(context).readTotalShelf(App.getfCustmstModel().getCUSTNO(), stockComparisonObjects.get(position).getPCODE());
        } else {
            valShelving = new FShelvingQtyDDAOImpl(context).readTotalShelfWithInactive(App.getfCustmstModel().getCUSTNO(), stockComparisonObjects.get(position).getPCODE());
        }
        holder.txtShelvingValue.setText(Integer.toString(valShelving));
        holder.txtWarehouseValue.setText(Integer.toString(stockComparisonObjects.get(position).getQTYWH()));
        // Unlike the other quantities, sell-in is not stored on the object. It is summed by the
        // DAO for the current customer and product each time the row binds.
        holder.txtSellinOrder.setText(Integer.toString(new FSellInD1DAOImpl(context).readTotalSellin(App.getfCustmstModel().getCUSTNO(), stockComparisonObjects.get(position).getPCODE())));
        holder.txtSelloutOrder.setText(Integer.toString(stockComparisonObjects.get(position).getQTYOUT()));
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Static, so it holds only view references. The adapter fills every field in populateItemRows.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtPcodeName, txtStockBeginTitle, txtStockBeginValue, txtShelvingTitle, txtShelvingValue, txtWarehouseTitle, txtWarehouseValue, txtSelloutTitle, txtSelloutOrder, txtSellinTitle, txtSellinOrder;
        private FMenuModel fMenuModel;

        public ItemViewHolder(View itemView) {
            super(itemView);
            txtPcodeName = itemView.findViewById(R.id.txtPcodeName);
            txtStockBeginTitle = itemView.findViewById(R.id.txtStockBeginTitle);
            txtStockBeginValue = itemView.findViewById(R.id.txtStockBeginValue);
            txtShelvingTitle = itemView.findViewById(R.id.txtShelvingTitle);
            txtShelvingValue = itemView.findViewById(R.id.txtShelvingValue);
            txtWarehouseTitle = itemView.findViewById(R.id.txtWarehouseTitle);
            txtWarehouseValue = itemView.findViewById(R.id.txtWarehouseValue);
            txtSelloutTitle = itemView.findViewById(R.id.txtSelloutTitle);
            txtSelloutOrder = itemView.findViewById(R.id.txtSelloutOrder);
            txtSellinTitle = itemView.findViewById(R.id.txtSellinTitle);
            txtSellinOrder = itemView.findViewById(R.id.txtSellinOrder);
        }
    }

    /**
     * The holder for null list entries. It only finds the progress bar from the item_loading
     * layout.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<StockComparisonObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
