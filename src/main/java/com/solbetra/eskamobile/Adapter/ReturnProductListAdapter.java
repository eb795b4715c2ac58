/*
 * Shows a list of return documents as cards in a RecyclerView. Each card gives the document
 * number, the create and approve dates, and an approval status drawn with its own color and icon.
 * The adapter keeps the caller's list by reference, so rows change only after the caller edits
 * that list and calls notifyDataChanged. Binding the last row asks the load-more listener for
 * another page while the more-data flag is true. Taps on a card go to the item click listener with
 * the row's model and position.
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
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Activity used to inflate rows, read colors and fetch the caption texts through its
     * getTranslation method.
     */
    private BaseActivity context;
    /**
     * Backing list, held by reference; getItemCount and onBindViewHolder read it directly, so its
     * contents must match what the RecyclerView was last told.
     */
    private List<FReturHModel> fReturHModels;
    private OnItemClickListener<FReturHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first bind of the last row already fires a page request; the owner sets
     * it to false through setMoreDataAvailable once no further pages exist.
     */
    private boolean isMoreDataAvailable = true;

    public ReturnProductListAdapter(BaseActivity context, List<FReturHModel> fReturHModels) {
        this.context = context;
        this.fReturHModels = fReturHModels;

    }

    /**
     * Every row uses the same layout regardless of viewType, and attaching the view to the parent
     * is left to the RecyclerView, hence the false flag.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.new_row_returnproduct, parent, false);
        RecyclerView.ViewHolder viewHolder = new ReturnProductHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders stay reusable for other positions, which is why bindData resets every view it
        // changes only under some statuses.
        holder.setIsRecyclable(true);
        // This fires on every bind of the final position while the flag is true and a listener is
        // set. For example, with 20 items, binding position 19 calls onLoadMore, and it calls
        // again if that row is bound again before the flag is cleared.
        if (position >= getItemCount() - 1) {
            if (isMoreDataAvailable) {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        }
        // The cast holds because onCreateViewHolder only ever builds ReturnProductHolder.
        ReturnProductHolder returnProductHolder = (ReturnProductHolder) holder;
        returnProductHolder.bindData(fReturHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fReturHModels.size();
    }

    /**
     * Redraws every row after the caller has changed the shared list, for instance after appending
     * a loaded page.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FReturHModel> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Looks up the row's views once per inflated layout so that bindData only sets text, colors
     * and visibility.
     */
    private class ReturnProductHolder extends RecyclerView.ViewHolder {

        private CardView cardReturn;
        private ImageView imgStatus;
        private ImageView imgDone;
        private SkyTextView txtDocno, txtCreateDate, txtApproveDate, txtStatus;
        private SkyTextView txtTitleDocno, txtTitleCreateDate, txtTitleApproveDate, txtTitleStatus;
        private RelativeLayout relativeDone;

        public ReturnProductHolder(@NonNull View view) {
            super(view);

            cardReturn = view.findViewById(R.id.cardReturn);
            imgStatus = view.findViewById(R.id.imgStatus);
            imgDone = view.findViewById(R.id.imgDone);
            txtDocno = view.findViewById(R.id.txtDocno);
            txtApproveDate = view.findViewById(R.id.txtApproveDate);
            txtStatus = view.findViewById(R.id.txtStatus);
            relativeDone = view.findViewById(R.id.relativeDone);
            txtCreateDate = view.findViewById(R.id.txtCreateDate);

            txtTitleDocno = view.findViewById(R.id.txtTitleDocno);
            txtTitleCreateDate = view.findViewById(R.id.txtTitleCreateDate);
            txtTitleApproveDate = view.findViewById(R.id.txtTitleApproveDate);
            txtTitleStatus = view.findViewById(R.id.txtTitleStatus);

        }

        /**
         * Fills one card from a return header model; position is used only in the click callback.
         */
        public void bindData(FReturHModel fReturHModel, int position) {

            // Captions are translated again on each bind rather than once per holder.
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));
            txtTitleApproveDate.setText(context.getTranslation(R.string.approve_date));
            txtTitleStatus.setText(context.getTranslation(R.string.status));

            txtDocno.setText(fReturHModel.getRETURNO());
            if (!fReturHModel.getRETURDATE().contentEquals("")) {
                txtCreateDate.setText(DateTimeHelper.dateFormat(fReturHModel.getRETURDATE(), DateFormatEnum.DDMMMMYYYY));
            } else {
                txtCreateDate.setText("-");
            }
            if (!fReturHModel.getAPPROVEDATE().contentEquals("")) {
                txtApproveDate.setText(DateTimeHelper.dateFormat(fReturHModel.getAPPROVEDATE(), DateFormatEnum.DDMMMMYYYY));
            } else {
                txtApproveDate.setText("-");
            }
            // Both done markers are hidden first because a reused card may still show them from a
            // received row; only the Y branch turns them back on.
            relativeDone.setVisibility(View.GONE);
            imgDone.setVisibility(View.GONE);

            // P = Requesting
            // W = Waiting Approval
            // A = Approved
            // S = Submitted
            // Y = Received
            // R = Rejected
            // O = Open
            if (fReturHModel.getSTATUS_APPR().contentEquals("P")) { //Requesting
                // Requesting uses orange with a clock icon, the same look as open and as any
                // unrecognised code.
                txtStatus.setText(context.getTranslation(R.string.requesting));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                // The icon tint matches the card color in each branch, so changing one branch's
                // color means updating both calls.
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("W")) { //Waiting Approval
                txtStatus.setText(context.getTranslation(R.string.waitingapproval));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.brown_800));
                imgStatus.setImageResource(R.drawable.ic_round_help_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brown_800)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("A")) { //Approved
                // Approved and submitted share the green check look, so only the status text tells
                // them apart.
                txtStatus.setText(context.getTranslation(R.string.approved));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("S")) { //SUBMITTED
                txtStatus.setText(context.getTranslation(R.string.submitted));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("Y")) { //RECEIVED
                txtStatus.setText(context.getTranslation(R.string.received));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                // Received is the only status that shows the done markers, and it is tinted with
                // the app's primary color.
                relativeDone.setVisibility(View.VISIBLE);
                imgDone.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("R")) { //Rejected
                txtStatus.setText(context.getTranslation(R.string.rejected));
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
            } else if (fReturHModel.getSTATUS_APPR().contentEquals("O")) {
                txtStatus.setText(context.getTranslation(R.string.open)); //OPEN
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            } else {
                // Unknown status is shown as requesting
                txtStatus.setText(context.getTranslation(R.string.requesting));
                // The comparisons are case sensitive, so a lowercase "p" also ends up here rather
                // than in the first branch.
                cardReturn.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            }

            // Each bind sets a new listener, replacing the one from the card's previous row, so a
            // click reports this row's model and position; the card view itself is passed as the
            // clicked view.
            cardReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardReturn, fReturHModel, position);
                }
            });

        }

    }

}
