/*
 * Shows effective-call records as cards in a RecyclerView, each with customer number, name, order
 * amount and average amount as currency, plus a photo. The adapter keeps the caller's list and
 * binds each row through CustomerHolder.bindData. When the last row is bound and more data is
 * flagged as available, it asks the OnLoadMoreListener for more, so paging relies on the owner
 * calling setOnLoadMoreListener and setMoreDataAvailable. A row's detail button opens
 * DetailEffectiveCallActivity with the customer number and amount as extras.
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

public class EffectiveCallNonRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts true, so the first bind of the last row already requests a load; setting it false
     * stops further requests.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * The reference passed to the constructor is kept, so rows added to that list appear only
     * after notifyDataChanged or another notify call.
     */
    private List<EffectiveCallObject> effectiveCallObjects;
    private Context context;
    private OnLoadMoreListener onLoadMoreListener;

    public EffectiveCallNonRouteAdapter(Context context, List<EffectiveCallObject> effectiveCallObjects) {
        this.context = context;
        this.effectiveCallObjects = effectiveCallObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_effectivecallnonroute, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // Only the last index triggers this: with 10 items getItemCount() - 1 is 9, so binding
        // position 9 calls onLoadMore, and it fires again on each rebind of that row while the
        // flag stays true.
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
     * Full refresh for use after the shared list has been changed in place.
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
         * The customer number is copied into a final local so that the click listener below can
         * read it.
         */
        public void bindData(EffectiveCallObject effectiveCallObject){
            final String custno;
            custno = effectiveCallObject.getCUSTNO();

            txtCustno.setText(effectiveCallObject.getCUSTNO());
            txtCustname.setText(effectiveCallObject.getCUSTNAME());
            txtOrder.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAMOUNT()));
            txtAvg.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAVERAGE()));

            // The location is the server base address plus the reason-image folder, and the
            // record's photo name is passed separately.
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/image/reason/",
                    effectiveCallObject.getPHOTO(),
                    imgPhoto,
                    App.isUsingDownloadPhoto()
            );


            // Only an amount strictly above the average gets the blue card. An equal or lower
            // amount gets red, so an amount of 500 against an average of 500 shows red.
            if (effectiveCallObject.getAMOUNT() > effectiveCallObject.getAVERAGE()) {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_50));
            } else {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.red_200));
            }

            // A new listener is set on each bind, so a recycled holder always opens the record it
            // currently shows.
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
