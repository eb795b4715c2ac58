/*
 * Lists today's sales per customer: each TodaySalesObject becomes a new_row_todaysales row showing
 * customer number, name, amount as currency and a photo, plus a detail button. onBindViewHolder
 * may trigger the load-more listener on the last row before binding. The button opens
 * TodaySalesDetailActivity for that row's customer. The list is held by reference, so callers
 * change it and then call notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.TodaySalesDetailActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TodaySalesObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TodaySalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TodaySalesObject> todaySalesObjects;
    private BaseActivity baseActivity;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public TodaySalesAdapter(BaseActivity baseActivity, List<TodaySalesObject> todaySalesObjects) {
        this.baseActivity = baseActivity;
        this.todaySalesObjects = todaySalesObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(
                mInflater.inflate(R.layout.new_row_todaysales, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycling is allowed because bindData sets every text, the image and the click listener
        // on each bind, leaving nothing from a previous row.
        holder.setIsRecyclable(true);

        // Requests more data when the last position binds, for example position 9 of 10 items, as
        // long as more data is flagged and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((CustomerHolder) holder).bindData(todaySalesObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return todaySalesObjects.size();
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
        private SkyButton btnDetail;
        private ImageView imgPhoto;
        private SkyTextView txtCustno, txtCustname, txtOrder, txtOrderView;

        public CustomerHolder(View itemView) {
            super(itemView);
            btnDetail = itemView.findViewById(R.id.btnDetail);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtOrder = itemView.findViewById(R.id.txtOrder);
            txtOrderView = itemView.findViewById(R.id.txtOrderView);
        }

        public void bindData(final TodaySalesObject todaySalesObject) {
            // Labels are translated at bind time through the activity instead of being read from
            // resources directly.
            txtOrderView.setText(baseActivity.getTranslation(R.string.order));
            btnDetail.setText(baseActivity.getTranslation(R.string.detail));
            txtCustno.setText(todaySalesObject.getCUSTNO());
            txtCustname.setText(todaySalesObject.getCUSTNAME());
            // The double amount is turned into display text by CurrencyHelper.
            txtOrder.setText(CurrencyHelper.doubleToCurrency(todaySalesObject.getAMOUNT()));
            // ImageHelper receives the server base address from the app parameters with
            // /image/reason/ appended, the row's photo name, the target view and the app-wide
            // download-photo flag.
            ImageHelper.load(baseActivity, App.getfParamModel().getWEBADD() + "/image/reason/", todaySalesObject.getPHOTO(), imgPhoto, App.isUsingDownloadPhoto());

            // A new listener is attached on every bind, so a recycled button opens the detail for
            // its current customer and not an earlier one.
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(baseActivity, TodaySalesDetailActivity.class);
                    // The detail screen is given only the customer number, under the extra key
                    // custno.
                    intent.putExtra("custno", todaySalesObject.getCUSTNO());
                    baseActivity.startActivityWithTransition(intent);
                }
            });
        }
    }
}
