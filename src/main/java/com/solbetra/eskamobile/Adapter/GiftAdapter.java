/*
 * Lists gift-product request headers as status cards, showing the document number, creation date,
 * approval date and a status whose label, card color and icon come from the header's FLAG code.
 * The adapter keeps the caller's list and binds each row through SampleHolder.bindData, using the
 * BaseActivity for translated text. Binding the last row while more data is flagged as available
 * calls the OnLoadMoreListener. Tapping a card passes the card view, its model and its bound
 * position to the OnItemClickListener. The owner supplies both listeners and the more-data flag
 * through the setters at the end of the class.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isMoreDataAvailable = true;
    private List<FGiftProductHModel> fGiftProductHModels;
    /**
     * Typed as BaseActivity rather than Context because bindData needs its getTranslation method
     * for every label and status text.
     */
    private BaseActivity context;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Receives the tapped card, its header model and the position captured when the row was bound.
     */
    private OnItemClickListener<FGiftProductHModel> onItemClickListener;

    public GiftAdapter(BaseActivity context,
                       List<FGiftProductHModel> fGiftProductHModels) {
        this.context = context;
        this.fGiftProductHModels = fGiftProductHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SampleHolder(inflater.inflate(R.layout.new_row_sample, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // Fires only for the final index: with 20 headers, binding position 19 calls onLoadMore,
        // again on each rebind while the flag is true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SampleHolder) holder).bindData(fGiftProductHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fGiftProductHModels.size();
    }

    private class SampleHolder extends RecyclerView.ViewHolder {
        private CardView cardSample;
        private ImageView imgStatus;
        private ImageView imgDone;
        private SkyTextView txtDocno;
        private SkyTextView txtCreateDate;
        private SkyTextView txtApproveDate;
        private SkyTextView txtStatus;
        private RelativeLayout relativeDone;
        private SkyTextView txtTitleDocno;
        private SkyTextView txtTitleCreateDate;
        private SkyTextView txtTitleApproveDate;
        private SkyTextView txtTitleStatus;

        public SampleHolder(View itemView) {
            super(itemView);
            cardSample = itemView.findViewById(R.id.cardSample);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgDone = itemView.findViewById(R.id.imgDone);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtCreateDate = itemView.findViewById(R.id.txtCreateDate);
            txtApproveDate = itemView.findViewById(R.id.txtApproveDate);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            relativeDone = itemView.findViewById(R.id.relativeDone);
            txtTitleDocno = itemView.findViewById(R.id.txtTitleDocno);
            txtTitleCreateDate = itemView.findViewById(R.id.txtTitleCreateDate);
            txtTitleApproveDate = itemView.findViewById(R.id.txtTitleApproveDate);
            txtTitleStatus = itemView.findViewById(R.id.txtTitleStatus);
        }

        public void bindData(final FGiftProductHModel fGiftProductHModel, final int position) {
            // Titles are set on every bind through getTranslation rather than left to the layout,
            // so they show whatever text the activity returns for each resource.
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));
            txtTitleApproveDate.setText(context.getTranslation(R.string.approve_date));
            txtTitleStatus.setText(context.getTranslation(R.string.status));

            txtDocno.setText(fGiftProductHModel.getDOCNO());
            txtCreateDate.setText(DateTimeHelper.dateFormat(fGiftProductHModel.getCREATEDATE(), DateFormatEnum.DDMMMMYYYY));
            // An empty approval date is shown as a dash instead of being passed to the date
            // formatter, while a non-empty one is formatted like the creation date.
            if (!fGiftProductHModel.getAPPROVEDATE().contentEquals(""))
                txtApproveDate.setText(DateTimeHelper.dateFormat(fGiftProductHModel.getAPPROVEDATE(), DateFormatEnum.DDMMMMYYYY));
            else
                txtApproveDate.setText("-");

            // Both done markers are hidden first because holders are recycled: a holder last bound
            // to a Y row would otherwise keep them visible on a row with another status.
            relativeDone.setVisibility(View.GONE);
            imgDone.setVisibility(View.GONE);

            // Each branch sets the status text, card color, icon and icon tint together, with the
            // tint matching the card color. P, O and any unmatched flag share the orange clock
            // look; O is labelled open and the others requesting.
            if (fGiftProductHModel.getFLAG().contentEquals("P")) {
                txtStatus.setText(context.getTranslation(R.string.requesting));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.orange_400))));
            } else if (fGiftProductHModel.getFLAG().contentEquals("W")) {
                txtStatus.setText(context.getTranslation(R.string.waitingapproval));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.brown_800));
                imgStatus.setImageResource(R.drawable.ic_round_help_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.brown_800))));
            } else if (fGiftProductHModel.getFLAG().contentEquals("A")) {
                txtStatus.setText(context.getTranslation(R.string.approved));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.green_700))));
            } else if (fGiftProductHModel.getFLAG().contentEquals("Y")) {
                txtStatus.setText(context.getTranslation(R.string.received));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                relativeDone.setVisibility(View.VISIBLE);
                imgDone.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.colorPrimary))));
            } else if (fGiftProductHModel.getFLAG().contentEquals("R")) {
                txtStatus.setText(context.getTranslation(R.string.rejected));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.crimson))));
            } else if (fGiftProductHModel.getFLAG().contentEquals("O")) {
                txtStatus.setText(context.getTranslation(R.string.open));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.orange_400))));
            } else {
                txtStatus.setText(context.getTranslation(R.string.requesting));
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf((ContextCompat.getColor(context, R.color.orange_400))));
            }

            // The listener is replaced on every bind, so it passes this row's model and the
            // position given to bindData.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSample, fGiftProductHModel, position);
                }
            });

        }
    }

    /**
     * Passing false stops onBindViewHolder from asking for more rows when the end of the list is
     * reached.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Must be set before a card is tapped, because the click handler calls this listener directly.
     */
    public void setOnItemClickListener(final OnItemClickListener<FGiftProductHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called from onBindViewHolder when the last row is bound and more data is flagged as
     * available.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
