/*
 * Shows a list of banks, where each row has the bank's name and a logo decoded from a Base64
 * string. Row taps are passed to the item-click listener together with the bank model and its
 * position. When the last row is bound, the adapter asks the load-more listener for more entries
 * until the caller turns that off with setMoreDataAvailable(false). The adapter reads straight
 * from the list given to its constructor, so the caller changes that list and then calls
 * notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FBankModel> fBankModels;
    /**
     * This listener must be set before any row can be tapped, because the row click handler calls
     * it without checking for null.
     */
    private OnItemClickListener<FBankModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * This flag starts true, so reaching the end of the first page can request more. The caller
     * sets it to false once no further entries exist, which stops the load-more calls.
     */
    private boolean isMoreDataAvailable = true;

    public PaymentBankListAdapter(Context context, List<FBankModel> fBankModels) {
        this.context = context;
        this.fBankModels = fBankModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SalesmanCostHolder(inflater.inflate(R.layout.new_row_paymentbanklist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView will not hand this holder to a
        // different position.
        holder.setIsRecyclable(false);
        // The check passes only when the last row is bound. For example, with 20 items it fires at
        // position 19. It fires again each time that row is rebound while the flag stays true and
        // a listener is set, so the listener has to cope with repeated calls.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // This cast always succeeds, because onCreateViewHolder creates only this holder type.
        SalesmanCostHolder salesmanCostHolder = (SalesmanCostHolder) holder;
        salesmanCostHolder.bindData(fBankModels.get(position), position);

    }

    @Override
    public int getItemCount() {
        return fBankModels.size();
    }

    /**
     * Refreshes every row. Callers use it after they add to or replace the contents of the shared
     * list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FBankModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesmanCostHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearBank;
        private CircularImageView imgLogo;
        private SkyTextView txtBankName;

        public SalesmanCostHolder(View view) {
            super(view);
            linearBank = (LinearLayout) view.findViewById(R.id.linearBank);
            imgLogo = view.findViewById(R.id.imgLogo);
            txtBankName = view.findViewById(R.id.txtBankName);
        }

        /**
         * Fills one row from its model, and wires the row tap to report this model and the
         * position it was bound at.
         */
        public void bindData(final FBankModel fBankModel, final int position) {
            txtBankName.setText(fBankModel.getKET());

            // An empty ICON string skips decoding, so the logo keeps whatever the layout or an
            // earlier bind set. BitmapFactory returns null for bytes it cannot decode, and that
            // null is passed straight to the image view.
            if (!fBankModel.getICON().contentEquals("")) {
                byte[] icon = Base64.decode(fBankModel.getICON(), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                imgLogo.setImageBitmap(bitmap);
            }



            // The position captured here is the one from the time of binding, not a position
            // looked up again at tap time.
            linearBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fBankModel, position);
                }
            });
        }
    }
}
