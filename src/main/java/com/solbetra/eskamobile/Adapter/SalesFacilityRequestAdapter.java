/*
 * Shows sales facility requests as cards with a document number, facility type and brand, plus one
 * badge chosen from the request flag. Binding follows the same path as the facility list: a
 * load-more callback when the last row is bound, then bindData on the holder. bindData sets
 * translated labels, copies model fields into text views and wires the card click to the item
 * listener. The list is kept by reference, so the caller edits it and then calls
 * notifyDataChanged.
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
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilityRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, held without copying; positions index straight into it.
     */
    private ArrayList<FSfRequestModel> fSfRequestModels;

    /**
     * Stays true until the caller reports the last page through setMoreDataAvailable(false).
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FSfRequestModel> onItemClickListener;

    /**
     * BaseActivity is needed because bindData calls getTranslation.
     */
    private BaseActivity context;

    public SalesFacilityRequestAdapter(BaseActivity context, ArrayList<FSfRequestModel> fSfRequestModels) {
        this.context = context;
        this.fSfRequestModels = fSfRequestModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SalesFacilityRequestHolder(inflater.inflate(R.layout.new_row_salesfacilityrequest, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // With 10 rows, only binding position 9 triggers the request (9 >= 10 - 1). Rebinding that
        // row while the flag is still true triggers it again.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SalesFacilityRequestHolder) holder).bindData(fSfRequestModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSfRequestModels.size();
    }

    /**
     * Rebinds all rows after the list has changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSfRequestModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesFacilityRequestHolder extends RecyclerView.ViewHolder {
        CardView cardSalesFacility;
        SkyTextView txtDocno;
        RelativeLayout relativeNew;
        RelativeLayout relativeWDandNew;
        RelativeLayout relativeWithdrawal;
        SkyTextView txtTitleDocno;
        SkyTextView txtRequestType;
        SkyTextView txtNew;
        SkyTextView txtWDNew;
        SkyTextView txtWithdrawal;
        SkyTextView txtTitleBrandSF;
        SkyTextView txtBrandSF;
        SkyTextView txtTitleTypeSF;
        SkyTextView txtTypeSF;

        public SalesFacilityRequestHolder(View view) {
            super(view);
            cardSalesFacility = (CardView) view.findViewById(R.id.cardSalesFacility);
            txtDocno = (SkyTextView) view.findViewById(R.id.txtDocno);
            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeWDandNew = (RelativeLayout) view.findViewById(R.id.relativeWDandNew);
            relativeWithdrawal = (RelativeLayout) view.findViewById(R.id.relativeWithdrawal);

            txtTitleDocno = (SkyTextView) view.findViewById(R.id.txtTitleDocno);
            txtRequestType = (SkyTextView) view.findViewById(R.id.txtRequestType);
            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtWDNew = (SkyTextView) view.findViewById(R.id.txtWDNew);
            txtWithdrawal = (SkyTextView) view.findViewById(R.id.txtWithdrawal);
            txtTitleBrandSF = (SkyTextView) view.findViewById(R.id.txtTitleBrandSF);
            txtBrandSF = (SkyTextView) view.findViewById(R.id.txtBrandSF);
            txtTitleTypeSF = (SkyTextView) view.findViewById(R.id.txtTitleTypeSF);
            txtTypeSF = (SkyTextView) view.findViewById(R.id.txtTypeSF);
        }

        /**
         * Title labels are set on each bind because the holder may be reused for another row.
         */
        public void bindData(final FSfRequestModel fSfRequestModel, final int position) {
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtRequestType.setText(context.getTranslation(R.string.request_type));
            txtTitleTypeSF.setText(context.getTranslation(R.string.salesfacility_type));
            txtTitleBrandSF.setText(context.getTranslation(R.string.salesfacility_brand));
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtWDNew.setText(context.getTranslation(R.string.withdrawal_new));
            txtWithdrawal.setText(context.getTranslation(R.string.withdrawal));

            // All three badges are hidden before one is chosen, so a reused holder does not keep
            // the previous row's badge.
            relativeNew.setVisibility(View.GONE);
            relativeWDandNew.setVisibility(View.GONE);
            relativeWithdrawal.setVisibility(View.GONE);

            txtDocno.setText(fSfRequestModel.getDOCNO());
            // Type and brand are shown exactly as stored on the request, with no DAO lookup,
            // unlike the facility list, which resolves the type through a DAO.
            txtTypeSF.setText(fSfRequestModel.getTYPE_SF());
            txtBrandSF.setText(fSfRequestModel.getMERK_SF());

            // Flags N and A both show the New badge, S shows the withdrawal-and-new badge and W
            // shows the withdrawal badge. Any other value, including lowercase letters, leaves
            // every badge hidden because contentEquals is case-sensitive.
            if (fSfRequestModel.getFLAG_REQUEST().contentEquals("N") || fSfRequestModel.getFLAG_REQUEST().contentEquals("A")) {
                relativeNew.setVisibility(View.VISIBLE);
            } else if (fSfRequestModel.getFLAG_REQUEST().contentEquals("S")) {
                relativeWDandNew.setVisibility(View.VISIBLE);
            } else if (fSfRequestModel.getFLAG_REQUEST().contentEquals("W")) {
                relativeWithdrawal.setVisibility(View.VISIBLE);
            }

            // The listener captures this row's model and its position at bind time.
            cardSalesFacility.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(cardSalesFacility, fSfRequestModel, position);
                }
            });
        }
    }
}
