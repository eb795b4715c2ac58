/*
 * Shows a list of FSampleProductDModel rows as cards, each with a product code, a name, the
 * requested, approved and received quantities, and a need-approval badge. The adapter keeps a
 * reference to the caller's list, so the caller changes that list and then notifies the adapter.
 * onBindViewHolder fills one SampleHolder per row. When it reaches the last row, it asks the
 * OnLoadMoreListener for another page while isMoreDataAvailable is true. Labels come from the
 * BaseActivity's getTranslation, and card taps go to the OnItemClickListener.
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
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SampleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The BaseActivity is used both to inflate rows and to supply the translated labels in
     * bindData.
     */
    private BaseActivity context;
    private List<FSampleProductDModel> fSampleProductDModels;
    private OnItemClickListener<FSampleProductDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so paging requests can begin at once; setMoreDataAvailable(false) stops the
     * last-row trigger once no further page exists.
     */
    private boolean isMoreDataAvailable = true;

    public SampleDetailAdapter(BaseActivity context, List<FSampleProductDModel> fSampleProductDModels) {
        this.context = context;
        this.fSampleProductDModels = fSampleProductDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        return new SampleHolder(inflater.inflate(R.layout.new_row_sampledetail, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // Fires when the last row is bound: with 20 items, binding position 19 gives 19 >= 19 and
        // calls onLoadMore. It fires again each time that row is rebound, so the listener must
        // tolerate repeat calls until rows are added or the flag is cleared.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        // Data binding
        ((SampleHolder) holder).bindData(fSampleProductDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the shared list, so rows appended by the load-more
        // callback appear once the adapter is notified.
        return fSampleProductDModels.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSampleProductDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Inisialisasi Holder secara explicit
     */
    private class SampleHolder extends RecyclerView.ViewHolder {

        /**
         * Inisialisasi Object, beserta beberapa variable untuk handling data yang
         * diterapkan ke dalam item Adapter.
         */

        private SkyTextView txtPcode, txtPcodename, txtQtyRequest, txtQtyApprove, txtQtyReceive;
        private CardView cardSample;
        private RelativeLayout relativeNeedApproval;
        private SkyTextView txtApproval;
        private SkyTextView txtTitleQtyRequest, txtTitleQtyApprove, txtTitleQtyReceive;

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
         * Sets every label, text and badge visibility on each call, because a recycled holder
         * keeps whatever the previous row left in its views.
         */
        public void bindData(final FSampleProductDModel fSampleProductDModel, final int position){
            txtApproval.setText(context.getTranslation(R.string.need_approval));
            txtTitleQtyRequest.setText(context.getTranslation(R.string.qty_request));
            txtTitleQtyApprove.setText(context.getTranslation(R.string.qty_approve));
            txtTitleQtyReceive.setText(context.getTranslation(R.string.qty_receive));
            txtPcode.setText(fSampleProductDModel.getPCODE());
            txtPcodename.setText(fSampleProductDModel.getPCODENAME());
            // Each quantity is formatted only when it is positive; zero or a negative value shows
            // as "-". For example, a QTY of 0 gives "-", while a QTY of 1500 goes through
            // NumberHelper.beautifulNumber.
            if(fSampleProductDModel.getQTY()>0){
                txtQtyRequest.setText(NumberHelper.beautifulNumber(fSampleProductDModel.getQTY()));
            }else{
                txtQtyRequest.setText("-");
            }
            if(fSampleProductDModel.getQTY_APPROVE()>0){
                txtQtyApprove.setText(NumberHelper.beautifulNumber(fSampleProductDModel.getQTY_APPROVE()));
            }else{
                txtQtyApprove.setText("-");
            }
            if(fSampleProductDModel.getQTY_RECEIVE()>0){
                txtQtyReceive.setText(NumberHelper.beautifulNumber(fSampleProductDModel.getQTY_RECEIVE()));
            }else{
                txtQtyReceive.setText("-");
            }
            // The badge shows when either the overstock flag or the min-max flag is exactly "Y".
            // contentEquals is case-sensitive, so "y" hides the badge, and both flags must be
            // non-null strings.
            if(fSampleProductDModel.getFLAG_OVERSTOCK().contentEquals("Y") || fSampleProductDModel.getFLAG_MINMAX().contentEquals("Y")){
                relativeNeedApproval.setVisibility(View.VISIBLE);
            }else{
                relativeNeedApproval.setVisibility(View.GONE);
            }
            // A new listener replaces the one from the row's previous binding and sends the
            // captured model and position to onItemClickListener. That listener must be set before
            // any tap, since it is called without a null check.
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSample, fSampleProductDModel, position);
                }
            });
        }
    }
}
