/*
 * Shows effective-call records as cards in a RecyclerView, using the row layout
 * new_row_effectivecallroute. Each card shows the customer number and name, the order and average
 * amounts as currency, and a photo. The adapter keeps the caller's list and fills rows through
 * CustomerHolder.bindData. Binding the last row while more data is flagged as available calls the
 * OnLoadMoreListener. The owner controls paging through setMoreDataAvailable and
 * setOnLoadMoreListener. The detail button starts DetailEffectiveCallActivity with the customer
 * number and amount.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.TodayReport.DetailEffectiveCallActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.EffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class EffectiveCallRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts true so that reaching the end of the list asks for more at once; pass false to
     * setMoreDataAvailable to stop.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Held by reference from the constructor; changes the owner makes become visible once
     * notifyDataChanged is called.
     */
    private List<EffectiveCallObject> effectiveCallObjects;
    private Context context;
    private OnLoadMoreListener onLoadMoreListener;

    public EffectiveCallRouteAdapter(Context context, List<EffectiveCallObject> effectiveCallObjects) {
        this.context = context;
        this.effectiveCallObjects = effectiveCallObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_effectivecallroute, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // The check matches only the final index, so with 4 items position 3 calls onLoadMore, and
        // that repeats whenever the row is rebound while the flag is true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(effectiveCallObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return effectiveCallObjects.size();
    }

    /**
     * Redraws every row after the shared list has been appended to or replaced in place.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private CardView cardEffectiveCall;
        private ImageView imgPhoto;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtOrder;
        private SkyTextView txtAvg;
        private SkyButton btnDetail;

        public CustomerHolder(View itemView) {
            super(itemView);
            cardEffectiveCall = itemView.findViewById(R.id.cardEffectiveCall);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtOrder = itemView.findViewById(R.id.txtOrder);
            txtAvg = itemView.findViewById(R.id.txtAvg);
            btnDetail = itemView.findViewById(R.id.btnDetail);

        }

        /**
         * The final copy of the customer number lets the anonymous click listener use it after
         * bind returns.
         */
        public void bindData(EffectiveCallObject effectiveCallObject) {
            final String custno;
            custno = effectiveCallObject.getCUSTNO();

            txtCustno.setText(effectiveCallObject.getCUSTNO());
            txtCustname.setText(effectiveCallObject.getCUSTNAME());
            txtOrder.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAMOUNT()));
            txtAvg.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAVERAGE()));

            // The photo is looked up under the server base address with the reason-image folder
            // appended.
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/image/reason/",
                    effectiveCallObject.getPHOTO(),
                    imgPhoto,
                    App.isUsingDownloadPhoto()
            );


            // The comparison is strict: an amount of 1200 against an average of 1000 is blue,
            // while 1000 against 1000 falls through to red.
            if (effectiveCallObject.getAMOUNT() > effectiveCallObject.getAVERAGE()) {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_50));
            } else {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.red_200));
            }

            // Rebinding replaces the listener, so a recycled card opens the record now bound to
            // it, not the earlier one.
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, DetailEffectiveCallActivity.class);
                    i.putExtra("custno", custno);
                    i.putExtra("amount",effectiveCallObject.getAMOUNT());
                    context.startActivity(i);
                }
            });

        }
    }

}
