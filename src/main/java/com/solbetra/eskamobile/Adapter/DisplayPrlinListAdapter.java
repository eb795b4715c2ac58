/*
 * Lists display headers, one row per order, each showing its order number and a count of its
 * detail lines. On every bind, the holder gets that count by reading all detail lines for the
 * order through FDisplayPrlinD1DAOImpl. Binding the last row calls the load-more listener while
 * more data is flagged. Tapping a row reports its model and position to the item click listener.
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

import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayPrlinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays true until the host calls setMoreDataAvailable(false), which stops further load-more
     * requests.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;
    /**
     * The same list object the caller passed in; call notifyDataChanged after changing it.
     */
    private List<FDisplayPrlinModel> fDisplayPrlinModels;
    private OnItemClickListener<FDisplayPrlinModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public DisplayPrlinListAdapter(Context context, List<FDisplayPrlinModel> fDisplayPrlinModels) {
        this.context = context;
        this.fDisplayPrlinModels = fDisplayPrlinModels;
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
        // With 8 headers, binding position 7 gives 7 >= 7 and asks for more rows if more data is
        // flagged and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((DisplayPrlinListHolder) holder).bindData(fDisplayPrlinModels.get(itemPos), itemPos);
    }

    @Override
    public int getItemCount() {
        return fDisplayPrlinModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDisplayPrlinModel> onItemClickListener) {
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
        public void bindData(final FDisplayPrlinModel FDisplayPrlinModel, final int position) {
            // Loads every detail line of this order and uses only the size of that list, querying
            // again on each bind.
            int TotProd = new FDisplayPrlinD1DAOImpl(context).readAll(FDisplayPrlinModel.getORDERNO()).size();
            txtOrderno.setText(FDisplayPrlinModel.getORDERNO());
            // An order with 2 detail lines shows "Total : 2 Product"; the word stays singular for
            // every count.
            txtTotProduct.setText("Total : " + String.valueOf(TotProd) + " Product");

            relativeDisplayPrlin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's whole row view (itemView) instead of the tapped layout,
                    // together with the model and the position from bind time.
                    onItemClickListener.onItemClick(itemView,FDisplayPrlinModel, position);
                }
            });
        }
    }
}
