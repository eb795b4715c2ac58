/*
 * Lists receivable documents for adding as CNDN entries. Each card shows a document's number, its
 * amount with the sign flipped, and an allocation figure read from the database. Tapping a card
 * passes that single model and its position to the item listener. Binding the last row asks the
 * load-more listener for further rows while more data is flagged as available.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentAddCNDNListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<FPiutangModel> fPiutangModels;
    /**
     * The caller clears this through setMoreDataAvailable when no further rows exist; while it is
     * true, binding the last row triggers onLoadMore.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FPiutangModel> onItemClickListener;

    public PaymentAddCNDNListAdapter(BaseActivity context,List<FPiutangModel> fPiutangModels) {
        this.context = context;
        this.fPiutangModels = fPiutangModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PaymentAddCNDNListAdapter.CNDNProductHolder(inflater.inflate(R.layout.new_row_paymentaddcndn,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // With 10 documents, binding position 9 calls onLoadMore, and rebinding that row calls it
        // again until the flag is turned off.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((PaymentAddCNDNListAdapter.CNDNProductHolder)holder).bindData(fPiutangModels.get(position),position);
    }

    @Override
    public int getItemCount() {
        return fPiutangModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FPiutangModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the views of one document card; bindData refills them and replaces the card's click
     * listener on each bind.
     */
    private class CNDNProductHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtDocno,txtAmount, txtUsedAmount;
        private SkyTextView txtTitleDocno,txtTitleAmount, txtTitleUsedAmount;
        private CardView cardCNDN;

        public CNDNProductHolder(View itemView) {
            super(itemView);

            cardCNDN = itemView.findViewById(R.id.cardCNDN);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtUsedAmount = itemView.findViewById(R.id.txtUsedAmount);
            txtTitleDocno = itemView.findViewById(R.id.txtTitleDocno);
            txtTitleAmount = itemView.findViewById(R.id.txtTitleAmount);
            txtTitleUsedAmount = itemView.findViewById(R.id.txtTitleUsedAmount);
        }

        public void bindData(FPiutangModel fPiutangModel, int position) {

            // Titles are looked up through the activity's getTranslation on every bind rather than
            // once per holder.
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtTitleAmount.setText(context.getTranslation(R.string.invoice_amount));
            txtTitleUsedAmount.setText(context.getTranslation(R.string.used_amount));

            txtDocno.setText(fPiutangModel.getINVNO());
            // The stored amount is negated for display, so a stored -50,000 shows as 50,000 and a
            // positive value would show as negative.
            txtAmount.setText(CurrencyHelper.doubleToCurrency(fPiutangModel.getINVAMOUNT()* -1));
            // The used amount comes from an allocation summary query keyed by the document number,
            // run again on every bind.
            txtUsedAmount.setText(CurrencyHelper.doubleToCurrency(new FArCndnDAOImpl(context).readSummaryAllocation(fPiutangModel.getINVNO())));

            cardCNDN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so it must be set before cards
                    // can be tapped; the position passed is the one captured at bind time.
                    onItemClickListener.onItemClick(cardCNDN,fPiutangModel,position);
                }
            });
        }
    }
}
