/*
 * Lists one customer's back orders in a RecyclerView over a list the caller keeps by reference.
 * Each row shows an order number, message, note, SFA order number and order date. The order number
 * shown falls back to I_NUMBER when ORDERNO is empty. The row background is white when PESAN is
 * null or "OPEN" and blue otherwise. Tapping a row opens BackOrderProdListActivity with ORDERNO in
 * the "orderno" extra. Binding the last row triggers load-more while more data is flagged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Utility.Report.BackOrder.BackOrderProdListActivity;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.BackOrderOrderListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BackOrderCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Starts true. The caller clears it to stop load-more requests at the end of the list.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Stored by reference, so the caller's additions show after notifyDataChanged.
     */
    private List<BackOrderOrderListObject> backOrderOrderListObjects;

    public BackOrderCustomerAdapter(Context context, List<BackOrderOrderListObject> backOrderOrderListObjects) {
        this.context = context;
        this.backOrderOrderListObjects = backOrderOrderListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new BackOrderOrderListHolder(layoutInflater.inflate(R.layout.row_backorderorderlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so the background color and click target set
        // in bindData stay with this row.
        holder.setIsRecyclable(false);
        // With 5 orders, binding position 4 calls onLoadMore, as long as a listener is set and the
        // flag is true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((BackOrderOrderListHolder) holder).bindData(backOrderOrderListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return backOrderOrderListObjects.size();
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

    private class BackOrderOrderListHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearBackground;
        private LinearLayout linearBackOrder;

        private SkyTextView txtOrderno;
        private SkyTextView txtMessage;
        private SkyTextView txtNote;
        private SkyTextView txtSono;
        private SkyTextView txtOrderDate;

        public BackOrderOrderListHolder(@NonNull View itemView) {
            super(itemView);

            linearBackground = (LinearLayout) itemView.findViewById(R.id.linearBackground);
            linearBackOrder = (LinearLayout) itemView.findViewById(R.id.linearBackOrder);
            txtNote = (SkyTextView) itemView.findViewById(R.id.txtNote);
            txtOrderno = (SkyTextView) itemView.findViewById(R.id.txtOrderno);
            txtMessage = (SkyTextView) itemView.findViewById(R.id.txtMessage);
            txtSono = (SkyTextView) itemView.findViewById(R.id.txtSono);
            txtOrderDate = (SkyTextView) itemView.findViewById(R.id.txtOrderDate);
        }

        public void bindData(BackOrderOrderListObject backOrderOrderListObject) {
            // An empty ORDERNO shows I_NUMBER instead. For example, ORDERNO "" with I_NUMBER
            // "INV1" displays "INV1".
            if(backOrderOrderListObject.getORDERNO().equals("")){
                txtOrderno.setText(backOrderOrderListObject.getI_NUMBER());
            } else {
                txtOrderno.setText(backOrderOrderListObject.getORDERNO());
            }
            txtMessage.setText(backOrderOrderListObject.getMESSAGE());
            // The note shows PESAN, the same field that picks the background color below.
            txtNote.setText(backOrderOrderListObject.getPESAN());
            txtSono.setText(backOrderOrderListObject.getSFA_ORDER_NO());
            txtOrderDate.setText(backOrderOrderListObject.getORDERDATE());

            // The null test comes first and short-circuits, so contentEquals is only called on a
            // non-null PESAN. Only the exact value "OPEN" keeps the row white.
            if(backOrderOrderListObject.getPESAN() == null || backOrderOrderListObject.getPESAN().contentEquals("OPEN")){
                linearBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                linearBackground.setBackgroundColor(context.getResources().getColor(R.color.blue_75));
            }

            linearBackOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BackOrderProdListActivity.class);
                    // The extra is always ORDERNO, even for rows that display I_NUMBER because
                    // ORDERNO is empty.
                    intent.putExtra("orderno", backOrderOrderListObject.getORDERNO());
                    context.startActivity(intent);
                }
            });
        }
    }
}
