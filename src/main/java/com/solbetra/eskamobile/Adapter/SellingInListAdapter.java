/*
 * Lists sell-in orders by order number and subtotal, with a status icon whose image and tint
 * follow the order's FLAG_KIRIM and KIRIM codes, and passes row taps to the registered listener.
 * It uses the same paging pattern as the other adapters: the last bound row triggers onLoadMore
 * while isMoreDataAvailable is true. The host edits the shared list and then calls
 * notifyDataChanged. Holders are marked non-recyclable, and each bind sets the text, the icon and
 * the click listener.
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
import com.solbetra.eskamobile.Object.SellingInListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SellingInListObject> sellingInListObjects;
    private OnItemClickListener<SellingInListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; the host clears it through setMoreDataAvailable once the last page has loaded,
     * which stops onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;

    public SellingInListAdapter(Context context, List<SellingInListObject> sellingInListObjects) {
        this.context = context;
        this.sellingInListObjects = sellingInListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // Every row uses one layout, so the view type argument is not used.
        return new SellingInListAdapter.TakingOrderListHolder(layoutInflater.inflate(R.layout.row_sellingoutlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // With recycling off, each holder stays tied to the position it was first bound to instead
        // of being reused for other orders.
        viewHolder.setIsRecyclable(false);

        // Fires when the last order is bound, for example position 9 of 10, and again on each
        // rebind of that row while the flag remains true.
        if (i >= getItemCount() - 1) {
            if (isMoreDataAvailable & onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        ((SellingInListAdapter.TakingOrderListHolder) viewHolder).bindData(sellingInListObjects.get(i), i);
    }

    @Override
    public int getItemCount() {
        return sellingInListObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SellingInListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderListHolder extends RecyclerView.ViewHolder {

        private ImageView imgKirim;
        private RelativeLayout relativeSellingOut;
        private SkyTextView txtOrderno;
        private SkyTextView txtSubtotalR;

        public TakingOrderListHolder(View view) {
            super(view);

            imgKirim = view.findViewById(R.id.imgKirim);
            relativeSellingOut = view.findViewById(R.id.relativeSellingOut);
            txtOrderno = view.findViewById(R.id.txtOrderno);
            txtSubtotalR = view.findViewById(R.id.txtSubtotalR);
        }

        public void bindData(final SellingInListObject sellingInListObject, final int position) {

            txtOrderno.setText(sellingInListObject.getORDERNO());
            // The subtotal is shown through the library currency formatter.
            txtSubtotalR.setText(CurrencyHelper.doubleToCurrency(sellingInListObject.getSUBTOTALR()));

            // FLAG_KIRIM is checked first and takes precedence: "K" there gives the blue
            // double-check icon whatever KIRIM holds. Otherwise KIRIM decides: "B" gives a grey
            // clock, "A" a grey single check and "K" the blue double check. Any other value,
            // including an empty one, falls back to the grey clock, the same as "B".
            if(sellingInListObject.getFLAG_KIRIM().contentEquals("K")) {
                imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
            } else if (sellingInListObject.getKIRIM().contentEquals("B")) {
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if(sellingInListObject.getKIRIM().contentEquals("A")) {
                imgKirim.setImageResource(R.drawable.ic_done_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if (sellingInListObject.getKIRIM().contentEquals("K")) {
                imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
            } else {
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            }

            // Unlike the checkout adapter, the click reports the holder's whole itemView rather
            // than the tapped layout, along with the order object and the position captured at
            // bind.
            relativeSellingOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(itemView, sellingInListObject, position);
                }
            });
        }
    }

}
