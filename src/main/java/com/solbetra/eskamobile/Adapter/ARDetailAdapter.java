/*
 * Lists the payments applied to a receivable in a RecyclerView, one row per payment with its type,
 * document number, bank, bank icon and amount. bindData picks which of three layout sections to
 * show by matching the row's TYPE against upper-cased cash, cheque, giro, transfer and others
 * strings, and hides the type header when the previous row has the same TYPE, so a run of
 * same-type payments shows the header once. Binding the last position requests another page
 * through the load-more listener while the more-data flag is true. The caller shares the list and
 * calls notifyDataChanged after changing it.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Helper.BankHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ARDetailListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private OnItemClickListener<ARDetailListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private List<ARDetailListObject> arDetailListObjects;
    private boolean isMoreDataAvailable = true;

    public ARDetailAdapter(BaseActivity context, List<ARDetailListObject> arDetailListObjects) {
        this.context = context;
        this.arDetailListObjects = arDetailListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ARHolder(inflater.inflate(R.layout.new_row_ardetail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
        // Holders are kept out of the recycle pool, so a header hidden for one row is not carried
        // over when another row is bound.
        holder.setIsRecyclable(false);

        // Binding position 4 of 5 items requests the next page; the request repeats on each later
        // bind of that position until the flag is cleared.
        if (holderPosition >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((ARHolder)holder).bindData(arDetailListObjects.get(holderPosition), holderPosition);
    }

    @Override
    public int getItemCount() {
        return arDetailListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ARDetailListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ARHolder extends RecyclerView.ViewHolder {
        private ImageView imgBankIcon;
        private LinearLayout lnrNonCash;
        private LinearLayout lnrOther;
        private LinearLayout lnrBank;
        private SkyTextView txtPaymentType;
        private SkyTextView txtTitleDocno;
        private SkyTextView txtPayment;
        private SkyTextView txtUsedAmount;
        private SkyTextView txtBank;
        private SkyTextView txtBankFrom;
        private SkyTextView txtBankFrom2;
        private SkyTextView txtNominal;
        private SkyTextView txtNominal2;

        public ARHolder(View view) {
            super(view);
            imgBankIcon = view.findViewById(R.id.imgBankIcon);
            lnrNonCash = view.findViewById(R.id.linearNonCash);
            lnrBank = view.findViewById(R.id.linearBank);
            lnrOther = view.findViewById(R.id.linearOther);
            txtPaymentType = view.findViewById(R.id.txtPaymentType);
            txtTitleDocno = view.findViewById(R.id.txtTitleDocno);
            txtPayment = view.findViewById(R.id.txtPayment);
            txtUsedAmount = view.findViewById(R.id.txtUsedAmount);
            txtBank = view.findViewById(R.id.txtBank);
            txtBankFrom = view.findViewById(R.id.txtBankFrom);
            txtBankFrom2 = view.findViewById(R.id.txtBankFrom2);
            txtNominal = view.findViewById(R.id.txtNominal);
            txtNominal2 = view.findViewById(R.id.txtNominal2);
        }

        /**
         * Labels are set first for every row; the TYPE branches then fill only the fields their
         * section shows.
         */
        public void bindData(final ARDetailListObject arDetailListObject, int holderPosition){
            txtBankFrom.setText(context.getTranslation(R.string.bank_from));
            txtBankFrom2.setText(context.getTranslation(R.string.bank_from));
            txtNominal.setText(context.getTranslation(R.string.nominal));
            txtNominal2.setText(context.getTranslation(R.string.nominal));
            txtPaymentType.setText(arDetailListObject.getTYPE());
            // Grouping relies on the list being ordered by TYPE: types A, A, B show the header on
            // positions 0 and 2 only.
            if (holderPosition > 0) {
                if (arDetailListObject.getTYPE().contentEquals(arDetailListObjects.get(holderPosition - 1).getTYPE())) {
                    txtPaymentType.setVisibility(View.GONE);
                }
            }
            // TYPE must equal the upper-cased resource text exactly, as contentEquals is
            // case-sensitive and does not trim; a TYPE matching none of the five leaves the
            // sections as inflated.
            if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.cash).toUpperCase())) {
                lnrNonCash.setVisibility(View.VISIBLE);
                lnrOther.setVisibility(View.GONE);
                lnrBank.setVisibility(View.GONE);
                txtTitleDocno.setVisibility(View.GONE);
                txtPayment.setText(context.getTranslation(R.string.cash));
                txtUsedAmount.setText(CurrencyHelper.doubleToCurrency(arDetailListObject.getAMOUNT()));
            }
            else if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.cheque).toUpperCase())) {
                lnrNonCash.setVisibility(View.VISIBLE);
                lnrOther.setVisibility(View.GONE);
                txtTitleDocno.setText(context.getString(R.string.cheque_number));
                txtPayment.setText(arDetailListObject.getDOCNO());
                txtUsedAmount.setText(CurrencyHelper.doubleToCurrency(arDetailListObject.getAMOUNT()));
                txtBank.setText(arDetailListObject.getBANK());
            }
            else if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.giro).toUpperCase())) {
                lnrNonCash.setVisibility(View.VISIBLE);
                lnrOther.setVisibility(View.GONE);
                txtTitleDocno.setText(context.getString(R.string.giro_number));
                txtPayment.setText(arDetailListObject.getDOCNO());
                txtUsedAmount.setText(CurrencyHelper.doubleToCurrency(arDetailListObject.getAMOUNT()));
                txtBank.setText(arDetailListObject.getBANK());
            }
            else if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.transfer).toUpperCase())) {
                lnrNonCash.setVisibility(View.VISIBLE);
                lnrOther.setVisibility(View.GONE);
                txtTitleDocno.setText(context.getString(R.string.transfer_number));
                txtPayment.setText(arDetailListObject.getDOCNO());
                txtUsedAmount.setText(CurrencyHelper.doubleToCurrency(arDetailListObject.getAMOUNT()));
                txtBank.setText(arDetailListObject.getBANK());
            }
            else if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.others).toUpperCase())) {
                lnrNonCash.setVisibility(View.GONE);
                lnrOther.setVisibility(View.VISIBLE);
            }
            // Transfer rows take the icon from the bank name before the lower-cased R.string.to
            // text; split treats that text as a regular expression, and trim drops the surrounding
            // spaces.
            if (arDetailListObject.getTYPE().contentEquals(context.getString(R.string.transfer).toUpperCase())) {
                imgBankIcon.setImageDrawable(BankHelper.getIcon(context, arDetailListObject.getBANK().split(context.getString(R.string.to).toLowerCase())[0].trim()));
            }
            else {
                // Every non-transfer type, cash included, looks up the icon with the full BANK
                // value.
                imgBankIcon.setImageDrawable(BankHelper.getIcon(context, arDetailListObject.getBANK()));
            }
        }
    }
}
