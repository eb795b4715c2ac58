/*
 * Shows gift-request headers as cards in a RecyclerView, with a paging hook and a tap callback.
 * The activity's list is held by reference and read for both the count and each bind, so changes
 * to it appear once the RecyclerView is told to refresh. When the last row binds while more data
 * is flagged as available and a load-more listener is set, that listener runs before the row is
 * filled. Each holder fills translated captions and document values, picks a status look from the
 * header's flag, and sends card taps to the item click listener.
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
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called from every card tap without a null check, so it must be set through
     * setOnItemClickListener before any card can be tapped.
     */
    private OnItemClickListener<FGiftOutsideHModel> onItemClickListener;
    private List<FGiftOutsideHModel> fGiftOutsideHModels;
    private BaseActivity baseActivity;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true so the first bind of the last row asks for more; the caller sets it false
     * through setMoreDataAvailable once there is nothing left to load, which stops further
     * onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;


    public GiftProductAdapter(BaseActivity baseActivity, List<FGiftOutsideHModel> fGiftOutsideHModels) {
        this.baseActivity = baseActivity;
        this.fGiftOutsideHModels = fGiftOutsideHModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The false argument lets RecyclerView attach the row itself; inflating from the activity
        // gives rows the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        return new SampleHolder(inflater.inflate(R.layout.new_row_giftproduct, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Fires when the row being bound is the last one: with 20 items, binding position 19
        // passes 19 >= 19. It fires again each time that last row is rebound while the flag stays
        // true, so the listener or the flag has to absorb repeats during a load; an empty list
        // never binds, so it never fires.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((SampleHolder) holder).bindData(fGiftOutsideHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fGiftOutsideHModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Its views come in two groups: caption views, filled with translated labels, and value views,
     * filled from the model on each bind.
     */
    private class SampleHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus;
        private ImageView imgDone;
        private SkyTextView txtDocno;
        private SkyTextView txtCreateDate;
        private SkyTextView txtCustname;
        private SkyTextView txtStatus;

        private SkyTextView txtDocNumber;
        private SkyTextView txtOutlet;
        private SkyTextView txtCreate_Date;
        private SkyTextView txStatus;
        private RelativeLayout relativeDone;
        private CardView cardSample;

        /**
         * Looks up the views once per holder so later binds reuse the references instead of
         * searching the row again.
         */
        public SampleHolder(@NonNull View itemView) {
            super(itemView);
            cardSample = itemView.findViewById(R.id.cardSample);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgDone = itemView.findViewById(R.id.imgDone);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtCreateDate = itemView.findViewById(R.id.txtCreateDate);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            relativeDone = itemView.findViewById(R.id.relativeDone);
            txtDocNumber = itemView.findViewById(R.id.txtDocNumber);
            txtOutlet = itemView.findViewById(R.id.txtOutlet);
            txtCreate_Date = itemView.findViewById(R.id.txtCreate_Date);
            txStatus = itemView.findViewById(R.id.txStatus);
        }

        /**
         * Every view it touches is rewritten on each bind because holders are reused for other
         * rows; captions are translated again on every bind rather than once in the constructor.
         */
        public void bindData(FGiftOutsideHModel fGiftOutsideHModel, int position) {
            txtDocNumber.setText(baseActivity.getTranslation(R.string.documentnumber));
            txtOutlet.setText(baseActivity.getTranslation(R.string.outlet));
            txtCreate_Date.setText(baseActivity.getTranslation(R.string.createdate));
            txStatus.setText(baseActivity.getTranslation(R.string.status));

            txtDocno.setText(fGiftOutsideHModel.getDOCNO());
            txtCreateDate.setText(DateTimeHelper.dateFormat(fGiftOutsideHModel.getCREATEDATE(), DateFormatEnum.DDMMMMYYYY));
            txtCustname.setText(fGiftOutsideHModel.getCUSTNAME());

            // Hidden first so a recycled holder that last showed a "Y" row drops the done marker;
            // only the "Y" branch makes these visible again.
            relativeDone.setVisibility(View.GONE);
            imgDone.setVisibility(View.GONE);

            // The flag sets the label, card color, icon and icon tint together, and every branch
            // sets all four so nothing carries over from a reused holder. "P" and any unmatched
            // flag get the same requesting look, and "A" and "Y" share the check icon but differ
            // in color, with only "Y" showing the done marker.
            if (fGiftOutsideHModel.getFLAG().contentEquals("P")) {
                txtStatus.setText(baseActivity.getTranslation(R.string.requesting));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.orange_400)));
            } else if (fGiftOutsideHModel.getFLAG().contentEquals("W")) {
                txtStatus.setText(baseActivity.getTranslation(R.string.waitingapproval));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.brown_800));
                imgStatus.setImageResource(R.drawable.ic_round_help_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.brown_800)));
            } else if (fGiftOutsideHModel.getFLAG().contentEquals("A")) {
                txtStatus.setText(baseActivity.getTranslation(R.string.approved));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.green_700));
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.green_700)));
            } else if (fGiftOutsideHModel.getFLAG().contentEquals("Y")) {
                txtStatus.setText(baseActivity.getTranslation(R.string.received));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                relativeDone.setVisibility(View.VISIBLE);
                imgDone.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.colorPrimary)));
            } else if (fGiftOutsideHModel.getFLAG().contentEquals("R")) {
                txtStatus.setText(baseActivity.getTranslation(R.string.rejected));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));
                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
            } else {
                txtStatus.setText(baseActivity.getTranslation(R.string.requesting));
                cardSample.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.orange_400)));
            }

            // A new listener replaces the one from the holder's previous row; the position it
            // reports is the one captured at bind time, not read again on tap.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSample, fGiftOutsideHModel, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FGiftOutsideHModel> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Without a listener the last-row check in onBindViewHolder never calls out, whatever the flag
     * says.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

}
