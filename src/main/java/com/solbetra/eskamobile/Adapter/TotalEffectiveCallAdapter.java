/*
 * Lists per-customer call results as cards showing customer number and name, order amount, average
 * and a photo. Each card is coloured by whether the amount beats the average. The caller supplies
 * the list, which is read by position, and calls notifyDataChanged after changing it. Binding the
 * last row while more data is flagged and a listener is set calls onLoadMore, so the caller can
 * page in more rows. Each card's detail button opens DetailEffectiveCallActivity for that
 * customer.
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
import com.solbetra.eskamobile.Object.DetailEffectiveCallObject;
import com.solbetra.eskamobile.Object.EffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TotalEffectiveCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller by reference. getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<EffectiveCallObject> effectiveCallObjects;

    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    public TotalEffectiveCallAdapter(Context context, List<EffectiveCallObject> effectiveCallObjects) {
        this.context = context;
        this.effectiveCallObjects = effectiveCallObjects;
    }

    public TotalEffectiveCallAdapter(Context context, ArrayList<DetailEffectiveCallObject> list) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every view type inflates this same row layout.
        CustomerHolder mh = new CustomerHolder(inflater.inflate(R.layout.new_row_totaleffectivecall, parent, false));
        return mh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vHolder, final int position) {
        vHolder.setIsRecyclable(true);

        // Fires for the last position only. For example, with 10 items, binding position 9 calls
        // onLoadMore. It repeats on each rebind of that row until setMoreDataAvailable(false) is
        // called.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder creates only CustomerHolder instances.
        final CustomerHolder holder = (CustomerHolder) vHolder;
        final EffectiveCallObject customerObject = effectiveCallObjects.get(position);
        holder.bindData(customerObject);
    }

    @Override
    public int getItemCount() {
        return effectiveCallObjects.size();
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

    private class CustomerHolder extends RecyclerView.ViewHolder {

        private CardView cardEffectiveCall;
        private ImageView imgPhoto;
        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtOrder;
        private SkyTextView txtAvg;
        private SkyButton btnDetail;

        public CustomerHolder(@NonNull View view) {
            super(view);
            cardEffectiveCall = view.findViewById(R.id.cardEffectiveCall);
            imgPhoto = view.findViewById(R.id.imgPhoto);
            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtOrder = view.findViewById(R.id.txtOrder);
            txtAvg = view.findViewById(R.id.txtAvg);
            btnDetail = view.findViewById(R.id.btnDetail);
        }

        public void bindData(EffectiveCallObject effectiveCallObject) {
            // Kept as a final local so the click listener below sends the customer number from
            // this bind.
            final String custno = effectiveCallObject.getCUSTNO();
            txtCustno.setText(effectiveCallObject.getCUSTNO());
            txtCustname.setText(effectiveCallObject.getCUSTNAME());
            // CurrencyHelper formats the values for display only. The raw values are still used
            // for the colour comparison and the intent extra.
            txtOrder.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAMOUNT()));
            txtAvg.setText(CurrencyHelper.doubleToCurrency(effectiveCallObject.getAVERAGE()) );

            // The image base path is the web address from the app's parameter model plus
            // "/image/reason/". The photo name is passed separately, along with the
            // App.isUsingDownloadPhoto() flag.
            ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/image/reason/", effectiveCallObject.getPHOTO() , imgPhoto, App.isUsingDownloadPhoto());

            // The comparison is strict, so an amount equal to the average gets the red card. For
            // example, 500 against 500 is red, and 501 against 500 is light blue.
            if (effectiveCallObject.getAMOUNT() > effectiveCallObject.getAVERAGE()) {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_50));
            } else {
                cardEffectiveCall.setCardBackgroundColor(context.getResources().getColor(R.color.red_200));
            }
            // Each bind replaces the listener, so a reused holder opens details for the row it
            // currently shows.
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailEffectiveCallActivity.class);
                    // The extras are sent under the keys "custno" and "amount", with the amount
                    // unformatted.
                    intent.putExtra("custno", custno);
                    intent.putExtra("amount", effectiveCallObject.getAMOUNT());
                    context.startActivity(intent);
                }
            });
        }
    }
}
