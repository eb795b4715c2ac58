/*
 * Lists selling-out orders, one row each, showing the order number, a formatted subtotal and an
 * icon for the order's send state. bindData picks the icon and its tint from the KIRIM and
 * KIRIM_OUT codes. The adapter binds from the caller's list and asks OnLoadMoreListener for more
 * rows when the last row is bound and isMoreDataAvailable is true. Row taps are reported through
 * OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.SellingOutListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingOutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SellingOutListObject> sellingOutListObjects;

    private OnItemClickListener<SellingOutListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; the caller sets it false with setMoreDataAvailable once no further pages exist,
     * which stops the onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;

    public SellingOutListAdapter(Context context, List<SellingOutListObject> sellingOutListObjects) {
        this.context = context;
        this.sellingOutListObjects = sellingOutListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TakingOrderListHolder(inflater.inflate(R.layout.row_sellingoutlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is non-recyclable, and every branch in bindData sets both the icon and its
        // tint, so the row's state comes fully from the item.
        holder.setIsRecyclable(false);
        // With 10 orders, binding position 9 fires onLoadMore; it repeats each time that last row
        // is bound again until the list grows or the flag is cleared.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderListHolder) holder).bindData(sellingOutListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sellingOutListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SellingOutListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderListHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeSellingOut;
        private ImageView imgKirim;
        private SkyTextView txtOrderno, txtSubtotalR;

        public TakingOrderListHolder(View itemView) {
            super(itemView);

            imgKirim = itemView.findViewById(R.id.imgKirim);
            relativeSellingOut = itemView.findViewById(R.id.relativeSellingOut);
            txtOrderno = itemView.findViewById(R.id.txtOrderno);
            txtSubtotalR = itemView.findViewById(R.id.txtSubtotalR);
        }

        public void bindData(SellingOutListObject sellingOutListObject, int position) {
            txtOrderno.setText(sellingOutListObject.getORDERNO());
            txtSubtotalR.setText(CurrencyHelper.doubleToCurrency(sellingOutListObject.getSUBTOTALR()));

            // KIRIM is checked for "B" and "A" before "K" is looked for in either field. So an
            // order with KIRIM "B" and KIRIM_OUT "K" still shows the grey clock, and only the "K"
            // case gets the light blue double check.
            if (sellingOutListObject.getKIRIM().contentEquals("B")) {
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if (sellingOutListObject.getKIRIM().contentEquals("A")) {
                imgKirim.setImageResource(R.drawable.ic_done_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if (sellingOutListObject.getKIRIM().contentEquals("K") ||
                    sellingOutListObject.getKIRIM_OUT().contentEquals("K")) {
                imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
            } else {
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            }
            relativeSellingOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's root itemView rather than the tapped relativeSellingOut,
                    // along with the item and the bind-time position. The listener must be set
                    // beforehand because it is called without a null check.
                    onItemClickListener.onItemClick(itemView, sellingOutListObject, position);
                }
            });
        }
    }
}
