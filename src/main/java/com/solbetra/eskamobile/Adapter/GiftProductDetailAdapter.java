/*
 * Shows the line items of one gift request as cards in a RecyclerView, each with product code,
 * product name and received quantity. The activity's list is held by reference and read for the
 * count and for each bind. Binding the last row calls the load-more listener while more data is
 * flagged as available, and card taps pass the row's model and bind-time position to the item
 * click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Invoked from card taps without a null check, so it is set before rows can be tapped.
     */
    private OnItemClickListener<FGiftOutsideDModel> onItemClickListener;
    private List<FGiftOutsideDModel> fGiftOutsideDModels;
    private BaseActivity baseActivity;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Stays true until the caller reports through setMoreDataAvailable that nothing more can be
     * loaded.
     */
    private boolean isMoreDataAvailable = true;


    public GiftProductDetailAdapter(BaseActivity baseActivity, List<FGiftOutsideDModel> fGiftOutsideDModels) {
        this.baseActivity = baseActivity;
        this.fGiftOutsideDModels = fGiftOutsideDModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new SampleHolder(inflater.inflate(R.layout.new_row_giftproductdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // With 5 items, binding position 4 meets 4 >= 4 and calls onLoadMore if the flag is still
        // true and a listener is set; rebinding that row repeats the call.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SampleHolder) holder).bindData(fGiftOutsideDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fGiftOutsideDModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * txtQtReceive shows the translated caption and txtQtyReceive shows the quantity value beside
     * it.
     */
    private class SampleHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQtyReceive;
        private SkyTextView txtQtReceive;
        private CardView cardSample;

        public SampleHolder(@NonNull View itemView) {
            super(itemView);
            cardSample = itemView.findViewById(R.id.cardSample);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQtyReceive = itemView.findViewById(R.id.txtQtyReceive);
            txtQtReceive = itemView.findViewById(R.id.txtQtReceive);
        }

        /**
         * Each bind rewrites the caption and every value because the holder may have shown another
         * product before.
         */
        public void bindData(FGiftOutsideDModel fGiftOutsideDModel, int position) {
            txtQtReceive.setText(baseActivity.getTranslation(R.string.qty_receive));

            txtPcode.setText(fGiftOutsideDModel.getPCODE());
            txtPcodename.setText(fGiftOutsideDModel.getPCODENAME());

            // Only positive quantities go through the number formatter; zero or negative shows
            // "-", so a QTY of 0 shows as a dash, not "0".
            if(fGiftOutsideDModel.getQTY()>0){
                txtQtyReceive.setText(NumberHelper.beautifulNumber(fGiftOutsideDModel.getQTY()));
            }else{
                txtQtyReceive.setText("-");
            }

            // Replaces the previous row's listener; the position it passes is fixed when the row
            // is bound.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSample, fGiftOutsideDModel, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FGiftOutsideDModel> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

}
