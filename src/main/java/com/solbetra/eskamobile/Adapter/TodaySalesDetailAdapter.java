/*
 * Lists the products within one customer's sales for today, binding each TodaySalesDetailObject to
 * a new_row_todaysalesdetail row with product code, product name, amount as currency and an image.
 * It follows the same load-more and notifyDataChanged pattern as the per-customer sales list but
 * handles no clicks. The list is kept by reference, so the caller changes it before notifying.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TodaySalesDetailObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TodaySalesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TodaySalesDetailObject> todaySalesObjects;
    private BaseActivity baseActivity;
    /**
     * Defaults to true; the caller switches it off once there are no more rows, which stops
     * load-more calls.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public TodaySalesDetailAdapter(BaseActivity baseActivity, List<TodaySalesDetailObject> todaySalesObjects) {
        this.baseActivity = baseActivity;
        this.todaySalesObjects = todaySalesObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(
                mInflater.inflate(R.layout.new_row_todaysalesdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycling is allowed since bindData overwrites every view it uses on each bind.
        holder.setIsRecyclable(true);

        // Triggers onLoadMore while binding the final position, for example position 4 when the
        // list holds 5 rows; the flag and a non-null listener are both required.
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
        private ImageView imgPhoto;
        private SkyTextView txtPcode, txtPcodename, txtOrder, txtOrderView;

        public CustomerHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtOrder = itemView.findViewById(R.id.txtOrder);
            txtOrderView = itemView.findViewById(R.id.txtOrderView);
        }

        public void bindData(final TodaySalesDetailObject todaySalesObject) {
            txtOrderView.setText(baseActivity.getTranslation(R.string.order));
            txtPcode.setText(todaySalesObject.getPCODE());
            txtPcodename.setText(todaySalesObject.getPCODENAME());
            txtOrder.setText(CurrencyHelper.doubleToCurrency(todaySalesObject.getAMOUNT()));
            // Uses the row's FILE_NEW name with the same /image/reason/ path off the server base
            // address and the app-wide download-photo flag.
            ImageHelper.load(baseActivity, App.getfParamModel().getWEBADD() + "/image/reason/", todaySalesObject.getFILE_NEW(), imgPhoto, App.isUsingDownloadPhoto());
        }
    }
}
