/*
 * Renders a list of orders, one row each, showing the order number, a subtotal, a send-status icon
 * and a warning icon. The subtotal is not on the row object: each bind looks up the order header
 * by order number. The status icon is picked from the KIRIM and COMPLETE strings. The adapter
 * keeps a reference to the caller's list. Binding the last row asks the load-more listener for
 * more data, the host appends to that same list and calls notifyDataChanged, and
 * setMoreDataAvailable(false) ends the paging. A tap on a row reports the row's object and
 * position to the item-click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up in getItemCount and
     * binding after notifyDataChanged.
     */
    private List<TakingOrderListObject> takingOrderListObjects;
    private OnItemClickListener<TakingOrderListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the load-more listener fires from the first bind of the last row until the
     * host turns paging off.
     */
    private boolean isMoreDataAvailable = true;

    public TakingOrderListAdapter(Context context , List<TakingOrderListObject> takingOrderListObjects){
        this.context = context;
        this.takingOrderListObjects = takingOrderListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TakingOrderListHolder(layoutInflater.inflate(R.layout.row_takingorderlist,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Holders are kept out of RecyclerView's reuse pool, so a row that scrolls away is not
        // rebound to another position.
        viewHolder.setIsRecyclable(false);

        // With 20 items, binding position 19 calls onLoadMore. It fires again on every later bind
        // of the last row while the flag stays true, so the listener must cope with repeated
        // calls.
        if (i >= getItemCount()-1 && isMoreDataAvailable){
            if(onLoadMoreListener != null){
                onLoadMoreListener.onLoadMore();
            }
        }

        ((TakingOrderListHolder)viewHolder).bindData(takingOrderListObjects.get(i),i);
    }

    @Override
    public int getItemCount() {
        return takingOrderListObjects.size();
    }


    /**
     * Redraws every row. It is the step the host takes after adding to or changing the shared
     * list.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    private class TakingOrderListHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relativeTakingOrder;
        private SkyTextView txtOrderno,txtSubtotalR;
        private ImageView imgKirim,imgWarning;
        public TakingOrderListHolder(View view){
            super(view);
            imgKirim = view.findViewById(R.id.imgKirim);
            relativeTakingOrder = view.findViewById(R.id.relativeTakingOrder);
            txtOrderno = view.findViewById(R.id.txtOrderno);
            txtSubtotalR = view.findViewById(R.id.txtSubtotalR);
            imgWarning = view.findViewById(R.id.imgWarning);
        }

        public void bindData(final TakingOrderListObject takingOrderListObject, final int position){
            txtOrderno.setText(takingOrderListObject.getORDERNO());

            // Opens a new DAO on every bind and reads SUBTOTALR from the header whose key is this
            // row's order number, then formats it as currency.
            txtSubtotalR.setText(CurrencyHelper.doubleToCurrency(new FOrderHDAOImpl(context).read(takingOrderListObject.getORDERNO()).getSUBTOTALR()));
            // The first test wins: a KIRIM of "B" or a COMPLETE other than "Y" shows the grey
            // clock. For example, KIRIM "K" with COMPLETE "N" still shows the clock. Only rows
            // that are complete and not "B" reach the checks below.
            if(takingOrderListObject.getKIRIM().contentEquals("B") || !takingOrderListObject.getCOMPLETE().contentEquals("Y")){
                imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.grey_600)));
            }else{
                // "A" gives a grey single tick and "K" a light-blue double tick. Any other KIRIM
                // value falls back to the grey clock.
                if(takingOrderListObject.getKIRIM().contentEquals("A")){
                    imgKirim.setImageResource(R.drawable.ic_done_white_24dp);
                    imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.grey_600)));
                }else if(takingOrderListObject.getKIRIM().contentEquals("K")){
                    imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                    imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.light_blue_500)));
                }else{
                    imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                    imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.grey_600)));
                }
            }

            // The warning is hidden for complete orders and shown for the rest.
            if(takingOrderListObject.getCOMPLETE().contentEquals("Y")){
                imgWarning.setVisibility(View.GONE);
            }else{
                imgWarning.setVisibility(View.VISIBLE);
            }

            // The click handler is set anew on each bind, so it captures this bind's object and
            // position. It passes the whole itemView, not the tapped layout.
            relativeTakingOrder.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    onItemClickListener.onItemClick(itemView,takingOrderListObject,position);
                }
            });
        }
    }

    /**
     * Call with false once the source has no more rows, to stop onLoadMore calls from the last
     * row.
     */
    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<TakingOrderListObject> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * May stay unset: binding checks for null before calling it.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


}
