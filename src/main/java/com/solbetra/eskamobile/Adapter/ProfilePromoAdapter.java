/*
 * Lists promotions, each with its DMS number, its subject and translated title labels. Each row
 * reports taps, with its model and position, to the listener set through setOnItemClickListener.
 * Binding the last row calls the load-more listener while setMoreDataAvailable has not been set to
 * false. Unlike the adapters that turn recycling off, this one lets holders be reused, so bindData
 * sets every text and the listener on each bind.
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
import com.solbetra.eskamobile.Model.FPromoDispModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ProfilePromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private List<FPromoDispModel> fPromoDispModels;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FPromoDispModel> onItemClickListener;

    public ProfilePromoAdapter(BaseActivity baseActivity, List<FPromoDispModel> fPromoDispModels){
        this.baseActivity = baseActivity;
        this.fPromoDispModels = fPromoDispModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        // There is only one view type, so every row is inflated from new_row_profilepromotion.
        return new OutletStockProdListHolder(inflater.inflate(R.layout.new_row_profilepromotion, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders can be recycled, so a holder may be bound to many promotions in turn, and
        // bindData replaces everything it shows each time.
        holder.setIsRecyclable(true);

        // With 15 promotions, binding position 14 calls onLoadMore, and it does so again on each
        // later bind of the last row until the flag is cleared or the list grows.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        OutletStockProdListHolder outletStockProdListHolder = (OutletStockProdListHolder) holder;
        outletStockProdListHolder.bindData(fPromoDispModels.get(position), position);

    }

    @Override
    public int getItemCount() {
        return fPromoDispModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FPromoDispModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockProdListHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearPromo;
        private SkyTextView txtPromoCode;
        private SkyTextView txtPromoTitle;
        private SkyTextView txtTitlePromoCode;
        private SkyTextView txtTitleProgram;

        public OutletStockProdListHolder(@NonNull View itemView) {
            super(itemView);

            linearPromo = (LinearLayout) itemView.findViewById(R.id.linearPromo);
            txtPromoCode = (SkyTextView) itemView.findViewById(R.id.txtPromoCode);
            txtPromoTitle = (SkyTextView) itemView.findViewById(R.id.txtPromoTitle);
            txtTitlePromoCode = (SkyTextView) itemView.findViewById(R.id.txtTitlePromoCode);
            txtTitleProgram = (SkyTextView) itemView.findViewById(R.id.txtTitleProgram);

        }

        /**
         * The title labels are set on every bind through getTranslation, along with the DMS number
         * and subject of this promotion.
         */
        public void bindData(final FPromoDispModel fPromoDispModel, final int position){
            txtTitlePromoCode.setText(baseActivity.getTranslation(R.string.promo_code));
            txtTitleProgram.setText(baseActivity.getTranslation(R.string.program));

            txtPromoCode.setText(fPromoDispModel.getDMS_NO());
            txtPromoTitle.setText(fPromoDispModel.getDMS_SUBJECT());

            // The listener is replaced on each bind and holds the model and position from that
            // bind. A listener must have been set through setOnItemClickListener before any row is
            // tapped.
            linearPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fPromoDispModel, position);
                }
            });
        }
    }
}
