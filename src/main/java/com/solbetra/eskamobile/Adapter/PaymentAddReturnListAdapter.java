/*
 * Shows a list of return documents as cards in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder first asks for more data when the last row binds, then hands the
 * item to the holder's bindData. bindData fills the translated labels, the amounts, the dates and
 * a colour-coded status. The adapter keeps a reference to the caller's list, so the caller changes
 * that list and then calls notifyDataChanged. The click handler calls the item listener directly,
 * so setOnItemClickListener needs to be called before any card can be tapped.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentAddReturnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    /**
     * Held by reference and never copied, so getItemCount always reports the caller's current list
     * size.
     */
    private List<FReturHModel> fReturHModels;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first bind of the last row can already request a next page before the
     * caller says anything.
     */
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FReturHModel> onItemClickListener;

    public PaymentAddReturnListAdapter(BaseActivity context, List<FReturHModel> fReturHModels) {
        this.context = context;
        this.fReturHModels = fReturHModels;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every row uses the same layout, so the view type argument is ignored.
        return new ReturnProductHolder(inflater.inflate(R.layout.new_row_paymentaddreturn, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        // Rows may always be recycled, so bindData has to reset every view it changes, including
        // the done badge.
        viewHolder.setIsRecyclable(true);

        // Fires only while binding the last position. For example, with 20 items, binding i = 19
        // passes 19 >= 19 and calls onLoadMore. The same row can be bound more than once, so the
        // caller calls setMoreDataAvailable(false) to stop repeated requests.
        if (i >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((ReturnProductHolder) viewHolder).bindData(fReturHModels.get(i), i);

    }

    @Override
    public int getItemCount() {
        return fReturHModels.size();
    }

    /**
     * Redraws the whole list with no per-item animations, after the caller has added or replaced
     * entries in the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FReturHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ReturnProductHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtDocno, txtApproveDate, txtStatus, txtCreateDate, txtAmount, txtUsedAmount;
        private SkyTextView txtTitleDocno, txtTitleApproveDate, txtTitleStatus, txtTitleCreateDate, txtTitleAmount, txtTitleUsedAmount;
        private ImageView imgStatus;
        private CardView cardReturn;
        private RelativeLayout relativeDone;
        private ImageView imgDone;

        public ReturnProductHolder(View view) {
            super(view);
            this.cardReturn = (CardView) view.findViewById(R.id.cardReturn);

            this.imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
            this.imgDone = (ImageView) view.findViewById(R.id.imgDone);

            this.txtDocno = (SkyTextView) view.findViewById(R.id.txtDocno);
            this.txtApproveDate = (SkyTextView) view.findViewById(R.id.txtApproveDate);
            this.txtStatus = (SkyTextView) view.findViewById(R.id.txtStatus);
            this.relativeDone = (RelativeLayout) view.findViewById(R.id.relativeDone);
            this.txtCreateDate = (SkyTextView) view.findViewById(R.id.txtCreateDate);
            this.txtAmount = (SkyTextView) view.findViewById(R.id.txtAmount);
            this.txtUsedAmount = (SkyTextView) view.findViewById(R.id.txtUsedAmount);
            this.txtTitleDocno = (SkyTextView) view.findViewById(R.id.txtTitleDocno);
            this.txtTitleUsedAmount = (SkyTextView) view.findViewById(R.id.txtTitleUsedAmount);
            this.txtTitleCreateDate = (SkyTextView) view.findViewById(R.id.txtTitleCreateDate);
            this.txtTitleAmount = (SkyTextView) view.findViewById(R.id.txtTitleAmount);
            this.txtTitleApproveDate = (SkyTextView) view.findViewById(R.id.txtTitleApproveDate);
            this.txtTitleStatus = (SkyTextView) view.findViewById(R.id.txtTitleStatus);
        }

        /**
         * Fills one card from the model. The same position is later passed to the click listener,
         * so it refers to the index at bind time.
         */
        public void bindData(final FReturHModel fReturHModel, final int position) {

            // Labels are set on every bind through the activity's translation lookup, so they
            // follow the activity's current language.
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtTitleAmount.setText(context.getTranslation(R.string.amount));
            txtTitleUsedAmount.setText(context.getTranslation(R.string.used_amount));
            txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));
            txtTitleApproveDate.setText(context.getTranslation(R.string.approve_date));
            txtTitleStatus.setText(context.getTranslation(R.string.status));

            txtDocno.setText(fReturHModel.getRETURNO());
            txtAmount.setText(CurrencyHelper.doubleToCurrency(fReturHModel.getSUBTOTALR()));
            // The used amount is not stored on the model. A new DAO is created on each bind and
            // sums the allocations for this return number. This query runs on the binding thread
            // every time the row scrolls into view.
            txtUsedAmount.setText(
                    CurrencyHelper.doubleToCurrency(
                            new FArReturDAOImpl(context).readSummaryAllocation(fReturHModel.getRETURNO())));

            // RETURDATE must be a non-null string, where an empty value means no date. An empty
            // value shows "-"; anything else is reformatted to day, full month name and year.
            if (!fReturHModel.getRETURDATE().contentEquals("")) {
                txtCreateDate.setText(DateTimeHelper.dateFormat(fReturHModel.getRETURDATE(), DateFormatEnum.DDMMMMYYYY));
            } else {
                txtCreateDate.setText("-");
            }

            // APPROVEDATE follows the same rule as the create date, so returns with no approval
            // yet show "-".
            if (!fReturHModel.getAPPROVEDATE().contentEquals("")) {
                txtApproveDate.setText(DateTimeHelper.dateFormat(fReturHModel.getAPPROVEDATE(), DateFormatEnum.DDMMMMYYYY));
            } else {
                txtApproveDate.setText("-");
            }

            // Hidden first on each bind, because a recycled holder may still show the badge from a
            // received item. Only the "Y" branch makes it visible again.
            relativeDone.setVisibility(View.GONE);
            imgDone.setVisibility(View.GONE);

            // Maps the approval code to a label, card colour and icon. The icon is tinted with the
            // same colour as the card background. "P" is requesting in orange, "W" is waiting in
            // brown, "A" is approved in green, "Y" is received in the primary colour with the done
            // badge, and "R" is rejected in crimson.
            if (fReturHModel.getSTATUS_APPR().contentEquals("P")) {
                txtStatus.setText(context.getTranslation(R.string.requesting));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));

                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.orange_400)
                ));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("W")) {
                txtStatus.setText(context.getTranslation(R.string.waitingapproval));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.brown_800));

                imgStatus.setImageResource(R.drawable.ic_round_help_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.brown_800)
                ));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("A")) {
                txtStatus.setText(context.getTranslation(R.string.approved));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));

                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.green_700)
                ));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("Y")) {
                // Received reuses the approved check icon. It differs only in colour and in
                // showing the done badge.
                txtStatus.setText(context.getTranslation(R.string.received));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

                relativeDone.setVisibility(View.VISIBLE);
                imgDone.setVisibility(View.VISIBLE);

                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.colorPrimary)
                ));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("R")) {
                txtStatus.setText(context.getTranslation(R.string.rejected));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));

                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.crimson)
                ));
            } else {
                // Any code not listed above, including an empty one, gets the same appearance as
                // "P".
                txtStatus.setText(context.getTranslation(R.string.requesting));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));

                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context, R.color.orange_400)
                ));
            }

            // A fresh listener is attached on each bind, capturing this model and position. The
            // callback receives the card view itself, together with the item and its index.
            cardReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardReturn, fReturHModel, position);
                }
            });
        }
    }
}
