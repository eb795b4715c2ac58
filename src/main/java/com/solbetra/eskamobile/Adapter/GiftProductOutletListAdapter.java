/*
 * Lists outlet records in a RecyclerView, showing each one's customer name, PIC, city and phone
 * with translated captions, and hands taps to an item click listener. The activity's list is held
 * by reference; callers change it and then call notifyDataChanged to redraw every row. Binding the
 * last row calls the load-more listener while more data is flagged as available.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductOutletListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the tapped layout, the outlet model and its bind-time position; it has to be set
     * before taps arrive because the tap handler calls it without a check.
     */
    private OnItemClickListener<FMstGiftOutModel> onItemClickListener;
    private List<FMstGiftOutModel> fMstGiftOutModels;
    private BaseActivity baseActivity;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; a false value from setMoreDataAvailable stops the last-row bind from asking for
     * more.
     */
    private boolean isMoreDataAvailable = true;


    public GiftProductOutletListAdapter(BaseActivity baseActivity, List<FMstGiftOutModel> fMstGiftOutModels) {
        this.baseActivity = baseActivity;
        this.fMstGiftOutModels = fMstGiftOutModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(inflater.inflate(R.layout.new_row_giftproductoutletlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // With 8 outlets, binding position 7 satisfies 7 >= 7 and requests more, again on every
        // rebind of that row while the flag stays true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(fMstGiftOutModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fMstGiftOutModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtCustname;
        private SkyTextView txtPic;
        private SkyTextView txtCity;
        private SkyTextView txtPhoneNumber;
        private SkyTextView txtPhone;
        private SkyTextView txCity;
        /**
         * This layout, not the whole item view, is the tap target set up in bindData.
         */
        private LinearLayout linearOutlet;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            linearOutlet = itemView.findViewById(R.id.linearOutlet);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtPic = itemView.findViewById(R.id.txtPic);
            txtCity = itemView.findViewById(R.id.txtCity);
            txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
            txCity = itemView.findViewById(R.id.txCity);
            txtPhone = itemView.findViewById(R.id.txtPhone);
        }

        /**
         * Captions are set again on each bind along with the four values, since a reused holder
         * still shows the previous outlet.
         */
        public void bindData(FMstGiftOutModel fMstGiftOutModel, int position) {
            txCity.setText(baseActivity.getTranslation(R.string.city));
            txtPhone.setText(baseActivity.getTranslation(R.string.phone));

            txtCustname.setText(fMstGiftOutModel.getCUSTNAME());
            txtPic.setText(fMstGiftOutModel.getPIC());
            txtCity.setText(fMstGiftOutModel.getCITY());
            txtPhoneNumber.setText(fMstGiftOutModel.getTELP());

            // Each bind replaces the listener, so a tap reports the outlet and position from this
            // bind.
            linearOutlet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearOutlet, fMstGiftOutModel, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FMstGiftOutModel> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Redraws all rows after the caller changes the shared list, since the adapter holds no copy
     * of its own.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
