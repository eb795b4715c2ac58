/*
 * Shows a list of stock-van headers as cards, one per FStockvanHModel, and asks the host for more
 * rows when the last one is bound. onBindViewHolder checks the load-more condition first, then
 * hands the model to the private holder. The holder fills the texts through
 * BaseActivity.getTranslation and picks the icon, tint, label and card color from the STATUS code.
 * The list is held by reference, so callers that change it must call notifyDataChanged.
 * setMoreDataAvailable and the two listener setters adjust behaviour after construction.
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

public class PrintLoadingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used as the inflater context, the color source and the translator for every row's fixed
     * labels.
     */
    private BaseActivity baseActivity;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show only after
     * notifyDataChanged.
     */
    private List<FStockvanHModel> fStockvanHModels;
    private OnItemClickListener<FStockvanHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true so load-more can fire before the host reports the end of data; the host turns it
     * off through setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;

    public PrintLoadingListAdapter(BaseActivity baseActivity, List<FStockvanHModel> fStockvanHModels){
        this.baseActivity = baseActivity;
        this.fStockvanHModels = fStockvanHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new PrintLoadingListHolder(
                layoutInflater.inflate(R.layout.new_row_printloadinglist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool while flagged, so its views are not handed to
        // another position.
        holder.setIsRecyclable(false);
        // Fires when the last row is bound: with 20 items, position 19 gives 19 >= 19. It fires
        // again each time that row is rebound, until the flag is cleared or no listener is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }
        ((PrintLoadingListHolder) holder).bindData(fStockvanHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fStockvanHModels.size();
    }

    /**
     * Public wrapper that redraws every row, for callers that replaced or grew the shared list.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Binds one card; findViewById runs once in the constructor, and bindData reuses those
     * references.
     */
    private class PrintLoadingListHolder extends RecyclerView.ViewHolder{
        private CardView cardRequestStockvan;
        private ImageView imgKirim;
        private LinearLayout linearRequestStockvan;
        private SkyTextView txtDocno, txtTglKirim, txtStatus, txtRequestDate, txtStatusView;

        public PrintLoadingListHolder(View itemView){
            super(itemView);

            cardRequestStockvan = itemView.findViewById(R.id.cardRequestStockvan);
            imgKirim = itemView.findViewById(R.id.imgKirim);
            linearRequestStockvan = itemView.findViewById(R.id.linearRequestStockvan);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtTglKirim = itemView.findViewById(R.id.txtTglKirim);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtRequestDate = itemView.findViewById(R.id.txtRequestDate);
            txtStatusView = itemView.findViewById(R.id.txtStatusView);
        }

        public void bindData(FStockvanHModel fStockvanHModel, int position){
            txtDocno.setText(fStockvanHModel.getDOCNO());
            // The two label texts come from the activity's translation lookup rather than straight
            // from resources.
            txtRequestDate.setText(baseActivity.getTranslation(R.string.requeststock_requestfordate));
            txtStatusView.setText(baseActivity.getTranslation(R.string.status));

            // An empty TGL_KIRIM shows the translated not_set text instead of a blank field. The
            // getter must return a non-null string, since contentEquals is called on its result.
            if(fStockvanHModel.getTGL_KIRIM().contentEquals("")){
                //BELUM SPECIFY TANGGAL KIRIM
                txtTglKirim.setText(baseActivity.getTranslation(R.string.not_set));
            } else {
                txtTglKirim.setText(fStockvanHModel.getTGL_KIRIM());
            }

            // Every branch sets the same four things: icon, icon tint, status label and card
            // background. A new status code needs all four, and in each branch the tint and the
            // card color are the same color.
            if(fStockvanHModel.getSTATUS().contentEquals("B")){
                //BELUM KIRIM
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
                txtStatus.setText(baseActivity.getTranslation(R.string.not_complete));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));

            } else if (fStockvanHModel.getSTATUS().contentEquals("R")){
                //UNDER PROCESS
                imgKirim.setImageResource(R.drawable.ic_round_arrow_circle_up_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.orange_400)));
                txtStatus.setText(baseActivity.getTranslation(R.string.sending));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.orange_400));

            } else if (fStockvanHModel.getSTATUS().contentEquals("K")){
                //TELAH KIRIM
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.green_700)));
                txtStatus.setText(baseActivity.getTranslation(R.string.send));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.green_700));

            } else if (fStockvanHModel.getSTATUS().contentEquals("V")){
                //BELUM DISUBMIT
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
                txtStatus.setText(baseActivity.getTranslation(R.string.verification));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));

            } else if (fStockvanHModel.getSTATUS().contentEquals("S")){
                //SUDAH DISUBMIT
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.brown_400)));
                txtStatus.setText(baseActivity.getTranslation(R.string.submitted));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.brown_400));

            } else if (fStockvanHModel.getSTATUS().contentEquals("G")){
                //SUDAH DIPROSES
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.colorPrimary)));
                txtStatus.setText(baseActivity.getTranslation(R.string.submitted));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            }
            else {
                //Belum Kirim
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
                txtStatus.setText(baseActivity.getTranslation(R.string.not_complete));
                cardRequestStockvan.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));
            }

            // Passes the whole row view, the bound model and the position captured at bind time.
            // The listener is called without a null check, so it must be set before any row is
            // tapped.
            linearRequestStockvan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemView, fStockvanHModel, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FStockvanHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without a listener set here, the load-more check in onBindViewHolder never fires.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
