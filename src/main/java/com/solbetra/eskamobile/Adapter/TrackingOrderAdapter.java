/*
 * Lists order headers as cards showing the order number, the customer name, the order date and the
 * approval status. Status is shown through an icon, a tint, a label and the card colour. The
 * caller owns the list and calls notifyDataChanged after changing it. Binding the last row while
 * more data is flagged calls the load-more listener for paging. Every bind also reads the customer
 * record through FCustmstDAOImpl to show the name. Tapping a row's detail area passes the item and
 * its position to the caller's item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TrackingOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller by reference and read by position.
     */
    private List<FOrderHModel> fOrderHModels;

    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FOrderHModel> onItemClickListener;

    public TrackingOrderAdapter(Context context, List<FOrderHModel> fOrderHModels) {
        this.context = context;
        this.fOrderHModels = fOrderHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TakingOrderListHolder mh = new TakingOrderListHolder(inflater.inflate(R.layout.new_row_trackingorder, parent, false));
        return mh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, final int position) {
        // Holders are marked not recyclable, so RecyclerView keeps each bound holder for its row
        // instead of reusing it for another position.
        vHolder.setIsRecyclable(false);

        // Paging trigger on the last row. For example, with 15 orders, binding position 14 calls
        // onLoadMore while the flag is true and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder creates only TakingOrderListHolder instances.
        final TakingOrderListHolder holder = (TakingOrderListHolder) vHolder;
        final FOrderHModel takingOrderObject = fOrderHModels.get(position);
        // The position is passed so the click callback reports the index the row had when it was
        // bound.
        holder.bindData(takingOrderObject, position);
    }

    @Override
    public int getItemCount() {
        return fOrderHModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderListHolder extends RecyclerView.ViewHolder {

        private CardView cardRequestStockvan;
        private ImageView imgKirim;
        private LinearLayout linearRequestStockvan;
        private SkyTextView txtDocno;
        private SkyTextView txtCust;
        private SkyTextView txtTglKirim;
        private SkyTextView txtStatus;



        public TakingOrderListHolder(@NonNull View view) {
            super(view);
            cardRequestStockvan = view.findViewById(R.id.cardRequestStockvan);
            imgKirim = view.findViewById(R.id.imgKirim);
            linearRequestStockvan = view.findViewById(R.id.linearRequestStockvan);
            txtDocno = view.findViewById(R.id.txtDocno);
            txtCust = view.findViewById(R.id.txtCust);
            txtTglKirim = view.findViewById(R.id.txtTglKirim);
            txtStatus = view.findViewById(R.id.txtStatus);
        }

        public void bindData(FOrderHModel modelObj, int position) {
            txtDocno.setText(modelObj.getORDERNO());
            // A new DAO is created on every bind and queried by the order's CUSTNO on the thread
            // where RecyclerView binds rows.
            FCustmstDAOImpl dao = new FCustmstDAOImpl(context);
            FCustmstModel model = dao.read(modelObj.getCUSTNO());
            txtCust.setText(model.getCUSTNAME());
            txtTglKirim.setText(modelObj.getORDERDATE());
            // P = Requesting, W = Waiting, A = Approved, S = Submit, Y = Receive, anything else = Reject

            if(modelObj.getSTATUS_APPR().contentEquals("P")){
                // Matching is exact and case-sensitive through contentEquals. For example, "p"
                // does not take this branch and falls through to the last one.
                imgKirim.setImageResource(R.drawable.ic_round_access_time_24);
                // In every branch the icon tint and the card background use the same colour
                // resource, and all four visual properties are set. As a result, no styling from a
                // previous row remains.
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_800)));
                txtStatus.setText("Requesting");
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.grey_800));
            }else if(modelObj.getSTATUS_APPR().contentEquals("W")){
                imgKirim.setImageResource(R.drawable.ic_round_access_time_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_800)));
                txtStatus.setText("Waiting");
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.grey_800));
            }else if(modelObj.getSTATUS_APPR().contentEquals("A")){
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
                // Approved is the only label taken from a string resource. The other labels are
                // fixed English text.
                txtStatus.setText(R.string.approved);
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
            }else if(modelObj.getSTATUS_APPR().contentEquals("S")){
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
                txtStatus.setText("Submit");
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
            }else if(modelObj.getSTATUS_APPR().contentEquals("Y")){
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
                txtStatus.setText("Receive");
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }else{
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
                txtStatus.setText("Reject");
                cardRequestStockvan.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
            }
            // A new listener is created on each bind and captures this row's model and position.
            // It calls the listener set through setOnItemClickListener directly, so that listener
            // has to be set before any row can be tapped.
            linearRequestStockvan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole row view (itemView) is passed to the callback, not the layout that
                    // was tapped.
                    onItemClickListener.onItemClick(itemView, modelObj, position);
                }
            });
        }
    }
}
