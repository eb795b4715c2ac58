/*
 * Lists sample-product request headers, one card per record. Each card shows the document number,
 * the creation date and the approval date, or "-" when there is none. The FLAG code picks the
 * status text and one colour, which is used for both the card background and the tint of the
 * status icon. Tapping a card passes the record and its bind-time position to the item click
 * listener. Binding the last row asks the load-more listener for the next page while more data is
 * flagged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FSampleProductHModel> onItemClickListener;
    /**
     * Cleared through setMoreDataAvailable to stop onLoadMore calls once the last page has
     * arrived.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Held by reference, so rows added to the caller's list appear only after the caller notifies
     * the adapter.
     */
    private List<FSampleProductHModel> fSampleProductHModels;
    private Context context;

    public SampleAdapter(Context context, List<FSampleProductHModel> fSampleProductHModels) {
        this.context = context;
        this.fSampleProductHModels = fSampleProductHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.new_row_sample, viewGroup, false);
        return new SampleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(true);
        // Example: with 10 records, binding position 9 calls onLoadMore if more data is flagged
        // and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SampleAdapter.SampleHolder) viewHolder).bindData(fSampleProductHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSampleProductHModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSampleProductHModel> clickListener) {
        this.onItemClickListener = clickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
    }

    private class SampleHolder extends RecyclerView.ViewHolder {

        private CardView cardSample;
        private ImageView imgStatus, imgDone;
        private SkyTextView txtDocno, txtCreateDate, txtApproveDate, txtStatus;
        private RelativeLayout relativeDone;

        public SampleHolder(View view) {
            super(view);
            cardSample = (CardView) view.findViewById(R.id.cardSample);
            imgStatus = (ImageView) view.findViewById(R.id.imgStatus);
            imgDone = (ImageView) view.findViewById(R.id.imgDone);
            txtDocno = (SkyTextView) view.findViewById(R.id.txtDocno);
            txtCreateDate = (SkyTextView) view.findViewById(R.id.txtCreateDate);
            txtApproveDate = (SkyTextView) view.findViewById(R.id.txtApproveDate);
            txtStatus = (SkyTextView) view.findViewById(R.id.txtStatus);
            relativeDone = (RelativeLayout) view.findViewById(R.id.relativeDone);
        }

        public void bindData(FSampleProductHModel fSampleProductHModel, int position) {
            txtDocno.setText(fSampleProductHModel.getDOCNO());
            // The creation date must be non-empty in a form DateTimeHelper can parse, because it
            // is formatted unconditionally.
            txtCreateDate.setText(DateTimeHelper.dateFormat(fSampleProductHModel.getCREATEDATE(), DateFormatEnum.DDMMMMYYYY));
            // An empty approval date means not yet approved and shows "-" instead of a formatted
            // date.
            if (!fSampleProductHModel.getAPPROVEDATE().contentEquals("")) {
                txtApproveDate.setText(DateTimeHelper.dateFormat(fSampleProductHModel.getAPPROVEDATE(), DateFormatEnum.DDMMMMYYYY));
            } else {
                txtApproveDate.setText("-");
            }

            // Reset on every bind because holders are reused; only the "Y" branch turns these back
            // on, so other statuses never inherit the done marker.
            relativeDone.setVisibility(View.GONE);
            imgDone.setVisibility(View.GONE);
            // Codes: P and any unlisted code show "Requesting", O shows "Open" (both orange with a
            // clock icon), W shows brown, A shows green, Y shows "Received" in the primary colour,
            // and R shows "Rejected" in crimson.
            if (fSampleProductHModel.getFLAG().contentEquals("P")) {
                txtStatus.setText("Requesting");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            } else if (fSampleProductHModel.getFLAG().contentEquals("W")) {
                //WAITING APPROVAL
                txtStatus.setText("Waiting Approval");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.brown_800));
                imgStatus.setImageResource(R.drawable.ic_round_help_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brown_800)));
            } else if (fSampleProductHModel.getFLAG().contentEquals("A")) {
                //APPROVED
                txtStatus.setText("Approved");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
            } else if (fSampleProductHModel.getFLAG().contentEquals("Y")) {
                txtStatus.setText("Received");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                relativeDone.setVisibility(View.VISIBLE);
                imgDone.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else if (fSampleProductHModel.getFLAG().contentEquals("R")) {
                //REJECTED
                txtStatus.setText("Rejected");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
                imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
            } else if (fSampleProductHModel.getFLAG().contentEquals("O")) {
                //OPEN
                txtStatus.setText("Open");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            } else {
                txtStatus.setText("Requesting");
                cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
                imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
                imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
            }

            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so it must be set before any
                    // card is tapped. The position passed is the one captured when this card was
                    // bound.
                    onItemClickListener.onItemClick(cardSample, fSampleProductHModel, position);
                }
            });
        }
    }
}
