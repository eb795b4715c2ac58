/*
 * Lists stock van request headers as cards, one per FStockvanHModel, showing the document number,
 * the requested send date and a status badge. Each status letter from getSTATUS picks an icon, a
 * tint, a status text and a card colour. The adapter reads the caller's list directly, so callers
 * change that list and then call notifyDataChanged. Binding the last row asks the
 * OnLoadMoreListener for more while the flag set by setMoreDataAvailable is true. Tapping a card
 * passes the header model and its position to the OnItemClickListener, which callers set
 * beforehand.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts true, so the first time the last row is bound it requests more data until a caller
     * turns the flag off.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * The same list object the caller passed in, which getItemCount and bindData read with no
     * copying.
     */
    private List<FStockvanHModel> fStockvanHModels;
    private BaseActivity baseActivity;
    private OnItemClickListener<FStockvanHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvanListAdapter(BaseActivity baseActivity, List<FStockvanHModel> productRecyclers)
    {
        this.baseActivity = baseActivity;
        this.fStockvanHModels = productRecyclers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);

        return new TakingOrderListHolder(layoutInflater.inflate(R.layout.new_row_requeststockvanlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Reuse is allowed here because bindData sets every view in each status branch, and both
        // branches of the send date check, so nothing from a previous row is left on screen.
        holder.setIsRecyclable(true);

        // This fires each time the last position is bound while more data is flagged. With 15
        // headers, binding position 14 calls onLoadMore, and the call is skipped when no listener
        // is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable)
        {
            if (onLoadMoreListener != null)
            {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((TakingOrderListHolder) holder).bindData(fStockvanHModels.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return fStockvanHModels.size();
    }

    /**
     * Call this to notify data changes if full refreshing.
     */
    public void notifyDataChanged()
    {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable)
    {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStockvanHModel> onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
    {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderListHolder extends RecyclerView.ViewHolder
    {
        private CardView cardRequestStockvan;
        private LinearLayout linearRequestStockvan;
        private SkyTextView txtDocno, txtTglKirim, txtStatus, txtReqDate, txtStat;
        private ImageView imgKirim;

        public TakingOrderListHolder(@NonNull View itemView)
        {
            super(itemView);

            cardRequestStockvan = itemView.findViewById(R.id.cardRequestStockvan);
            imgKirim = itemView.findViewById(R.id.imgKirim);
            linearRequestStockvan = itemView.findViewById(R.id.linearRequestStockvan);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtTglKirim = itemView.findViewById(R.id.txtTglKirim);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtReqDate = itemView.findViewById(R.id.txtReqDate);
            txtStat = itemView.findViewById(R.id.txtStat);
        }

        /**
         * The labels are filled through getTranslation on every bind, then the record's own values
         * are set. getSTATUS is compared letter by letter in order, and the first match wins.
         */
        public void bindData(FStockvanHModel fStockvanHModel, int position)
        {
            txtStat.setText(baseActivity.getTranslation(R.string.status));
            txtReqDate.setText(baseActivity.getTranslation(R.string.requeststock_requestfordate));
            txtDocno.setText(fStockvanHModel.getDOCNO());

            // An empty send date shows the translated not_set text in place of a blank field. Any
            // other value is shown as stored, with no date formatting.
            if (fStockvanHModel.getTGL_KIRIM().contentEquals(""))
            {
                txtTglKirim.setText(baseActivity.getTranslation(R.string.not_set));
            }
            else
            {
                txtTglKirim.setText(fStockvanHModel.getTGL_KIRIM());
            }

            // Status "B" gets the remove icon, crimson tint and card, and the not_complete text.
            // The final else branch shows this same look for any letter not matched below.
            if (fStockvanHModel.getSTATUS().contentEquals("B"))
            {
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));

                txtStatus.setText(baseActivity.getTranslation(R.string.not_complete));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("R"))
            {
                // Status "R" shows the up-arrow icon with orange_400 for both the tint and the
                // card background.
                imgKirim.setImageResource(R.drawable.ic_round_arrow_circle_up_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.orange_400)));

                txtStatus.setText(baseActivity.getTranslation(R.string.sending));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.orange_400));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("K"))
            {
                // Status "K" shows the check icon in green_700 together with the translated send
                // text.
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.green_700)));

                txtStatus.setText(baseActivity.getTranslation(R.string.send));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.green_700));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("V"))
            {
                // Status "V" shows the check icon, like the "K" through "G" cases, but with the
                // crimson colour also used for "B".
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));

                txtStatus.setText(baseActivity.getTranslation(R.string.verification));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("S"))
            {
                // Status "S" shows the check icon in brown_400.
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.brown_400)));

                // The string resource id is passed straight to setText, while the "G" branch
                // passes the same resource through getTranslation first.
                txtStatus.setText(R.string.submitted);

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.brown_400));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("G"))
            {
                // Status "G" uses colorPrimary for the tint and the card, and shares the submitted
                // text with "S".
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.colorPrimary)));

                txtStatus.setText(baseActivity.getTranslation(R.string.submitted));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            }
            else if (fStockvanHModel.getSTATUS().contentEquals("X"))
            {
                // Status "X" is the only case that uses the cancel icon, tinted grey_500.
                imgKirim.setImageResource(R.drawable.ic_round_cancel_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.grey_500)));

                txtStatus.setText(baseActivity.getTranslation(R.string.cancel));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.grey_500));
            }
            else
            {
                // Any other status letter, including an empty one, is shown the same way as "B".
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));

                txtStatus.setText(baseActivity.getTranslation(R.string.not_complete));

                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));
            }

            // The listener gets the whole row view, not the tapped child, plus the header model
            // and its bind-time position, and it must be set before a tap.
            linearRequestStockvan.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onItemClickListener.onItemClick(itemView, fStockvanHModel, position);
                }
            });
        }
    }
}
