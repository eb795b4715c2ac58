/*
 * Shows gift product detail rows, each card holding the product code and name, the requested,
 * approved and received quantities, and a need-approval badge that is visible when either the
 * overstock flag or the min-max flag equals "Y". onCreateViewHolder inflates one card layout per
 * row, and SampleHolder.bindData fills it from the model at that index. onBindViewHolder also
 * calls the load-more listener when the last row is bound, but only while isMoreDataAvailable is
 * true; callers change that flag through setMoreDataAvailable. Tapping a card passes the model and
 * its position to the item-click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to look up translated label text through getTranslation.
     */
    private BaseActivity context;
    /**
     * Kept as the caller's own list reference, so the row count and bound data always read from it
     * directly.
     */
    private List<FGiftProductDModel> fGiftProductDModels;
    /**
     * Starts true, so the first bind of the last row can trigger load-more; callers set it false
     * once the source has no more data.
     */
    private boolean isMoreDataAvailable = true;

    //item click listener
    private OnItemClickListener<FGiftProductDModel> onItemClickListener;
    /**
     * May stay null, in which case reaching the last row triggers nothing.
     */
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * description: constructor
     */
    public GiftDetailAdapter(BaseActivity context, List<FGiftProductDModel> fGiftProductDModels) {
        this.context = context;
        this.fGiftProductDModels = fGiftProductDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every position uses this one layout, since the adapter does not override
        // getItemViewType; attachToRoot is false because RecyclerView attaches the row itself.
        return new SampleHolder(inflater.inflate(R.layout.new_row_sampledetail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Only the last index passes the position test: with 10 items, binding position 9 calls
        // onLoadMore. Each rebind of that row calls it again while the flag stays true and a
        // listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SampleHolder) holder).bindData(fGiftProductDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Has no null check, so the list passed to the constructor must be non-null.
        return fGiftProductDModels.size();
    }

    /**
     * description: is there any more data available while its parsing
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // Setting false stops onLoadMore from being called when the last row is bound.
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * description: item onclick listener
     */
    public void setOnItemClickListener(OnItemClickListener<FGiftProductDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * description: load more when scroll into the bottom of the list
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up every child view once per inflated card, so later binds reuse these references.
     */
    private class SampleHolder extends RecyclerView.ViewHolder {

        private CardView cardSample;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQtyRequest;
        private SkyTextView txtQtyApprove;
        private SkyTextView txtQtyReceive;
        private RelativeLayout relativeNeedApproval;
        private SkyTextView txtApproval;
        private SkyTextView txtTitleQtyRequest;
        private SkyTextView txtTitleQtyApprove;
        private SkyTextView txtTitleQtyReceive;

        public SampleHolder(View itemView) {
            super(itemView);
            cardSample = (CardView) itemView.findViewById(R.id.cardSample);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtQtyRequest = (SkyTextView) itemView.findViewById(R.id.txtQtyRequest);
            txtQtyApprove = (SkyTextView) itemView.findViewById(R.id.txtQtyApprove);
            txtQtyReceive = (SkyTextView) itemView.findViewById(R.id.txtQtyReceive);
            relativeNeedApproval = (RelativeLayout) itemView.findViewById(R.id.relativeNeedApproval);
            txtApproval = (SkyTextView) itemView.findViewById(R.id.txtApproval);
            txtTitleQtyRequest = (SkyTextView) itemView.findViewById(R.id.txtTitleQtyRequest);
            txtTitleQtyApprove = (SkyTextView) itemView.findViewById(R.id.txtTitleQtyApprove);
            txtTitleQtyReceive = (SkyTextView) itemView.findViewById(R.id.txtTitleQtyReceive);
        }

        /**
         * Label texts are set again on every bind from the translation lookup, and only then are
         * the model values written.
         */
        public void bindData(final FGiftProductDModel fGiftProductDModel, final int position) {

            /// set label
            txtApproval.setText(context.getTranslation(R.string.need_approval));
            txtTitleQtyRequest.setText(context.getTranslation(R.string.qty_request));
            txtTitleQtyApprove.setText(context.getTranslation(R.string.qty_approve));
            txtTitleQtyReceive.setText(context.getTranslation(R.string.qty_receive));

            /// set content
            txtPcode.setText(fGiftProductDModel.getPCODE());
            txtPcodename.setText(fGiftProductDModel.getPCODENAME());

            /// set qty
            if (fGiftProductDModel.getQTY() > 0)
                txtQtyRequest.setText(NumberHelper.beautifulNumber(fGiftProductDModel.getQTY()));
            else
                txtQtyRequest.setText("-");

            // Like the requested quantity, each quantity is formatted by NumberHelper only when it
            // is above zero; zero or a negative value shows "-". For example, an approved quantity
            // of 0 reads "-".
            if (fGiftProductDModel.getQTY_APPROVE() > 0)
                txtQtyApprove.setText(NumberHelper.beautifulNumber(fGiftProductDModel.getQTY_APPROVE()));
            else
                txtQtyApprove.setText("-");

            if (fGiftProductDModel.getQTY_RECEIVE() > 0)
                txtQtyReceive.setText(NumberHelper.beautifulNumber(fGiftProductDModel.getQTY_RECEIVE()));
            else
                txtQtyReceive.setText("-");

            /// show or hide by condition
            /// show if it's need approval
           if (fGiftProductDModel.getFLAG_OVERSTOCK().contentEquals("Y") || fGiftProductDModel.getFLAG_MINMAX().contentEquals("Y"))
                relativeNeedApproval.setVisibility(View.VISIBLE);
            else
                relativeNeedApproval.setVisibility(View.GONE);

            /// sample detail click listener
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so it must be set before any card
                    // is tapped; position is the index captured when the row was bound.
                    onItemClickListener.onItemClick(cardSample, fGiftProductDModel, position);
                }
            });

        }
    }
}
