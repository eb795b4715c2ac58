/*
 * Lists unloading headers as cards, one per FUnloadingHModel, with the same bind-then-load-more
 * flow as the loading list. onBindViewHolder may ask the host for more rows, then the private
 * holder fills in the docno, the date and a status look chosen by FLAG. The list is shared by
 * reference and redrawn through notifyDataChanged. The listeners and the more-data flag are set
 * after construction.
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
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintUnloadingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private List<FUnloadingHModel> fUnloadingHModels;
    private OnItemClickListener<FUnloadingHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; the host clears it through setMoreDataAvailable once no further page exists,
     * which stops the load-more calls.
     */
    private boolean isMoreDataAvailable = true;

    public PrintUnloadingListAdapter(BaseActivity baseActivity, List<FUnloadingHModel> fUnloadingHModels){
        this.baseActivity = baseActivity;
        this.fUnloadingHModels = fUnloadingHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new PrintUnloadingListHolder(
                layoutInflater.inflate(R.layout.new_row_printunloadinglist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the holder out of the recycle pool, so its views stay tied to this position.
        holder.setIsRecyclable(false);
        // True only when the last row is bound, for example position 9 of 10 items. It repeats on
        // every rebind of that row while the flag stays true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }
        ((PrintUnloadingListHolder) holder).bindData(fUnloadingHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fUnloadingHModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Looks up the card, the icon, the click area and the five text views once; bindData reuses
     * them.
     */
    private class PrintUnloadingListHolder extends RecyclerView.ViewHolder{
        private CardView cardUnloading;
        private ImageView imgKirim;
        private LinearLayout linearUnloading;
        private SkyTextView txtDocno, txtTglKirim, txtStatus, txtRequestDate, txtStatusView;

        public PrintUnloadingListHolder(View itemView){
            super(itemView);

            cardUnloading = itemView.findViewById(R.id.cardUnloading);
            imgKirim = itemView.findViewById(R.id.imgKirim);
            linearUnloading = itemView.findViewById(R.id.linearUnloading);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtTglKirim = itemView.findViewById(R.id.txtTglKirim);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtRequestDate = itemView.findViewById(R.id.txtRequestDate);
            txtStatusView = itemView.findViewById(R.id.txtStatusView);
        }

        public void bindData(FUnloadingHModel fUnloadingHModel, int position){
            txtDocno.setText(fUnloadingHModel.getDOCNO());
            // Reuses the request-stock date label and the generic status label, both taken from
            // the activity's translation lookup.
            txtRequestDate.setText(baseActivity.getTranslation(R.string.requeststock_requestfordate));
            txtStatusView.setText(baseActivity.getTranslation(R.string.status));

            // The date getter must return a non-null string; an empty date shows the translated
            // not_set text.
            if(fUnloadingHModel.getTGL_KIRIM().contentEquals("")){
                //BELUM SPECIFY TANGGAL KIRIM
                txtTglKirim.setText(baseActivity.getTranslation(R.string.not_set));
            } else {
                txtTglKirim.setText(fUnloadingHModel.getTGL_KIRIM());
            }

            // There are only three outcomes here: B, A or P, and K. Any other FLAG value sets no
            // icon, tint, status text or card color, so the row stays as it was inflated.
            if(fUnloadingHModel.getFLAG().contentEquals("B")){
                //BELUM SELESAI ENTRY
                imgKirim.setImageResource(R.drawable.ic_round_remove_circle_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.crimson)));
                txtStatus.setText(baseActivity.getTranslation(R.string.not_complete));
                cardUnloading.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.crimson));

            } else if (fUnloadingHModel.getFLAG().contentEquals("A") || fUnloadingHModel.getFLAG().contentEquals("P")){
                //AKTIF
                //PLUS PREORDER
                imgKirim.setImageResource(R.drawable.ic_round_arrow_circle_up_24);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.orange_400)));
                txtStatus.setText(baseActivity.getTranslation(R.string.sending));
                cardUnloading.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.orange_400));

            } else if (fUnloadingHModel.getFLAG().contentEquals("K")){
                imgKirim.setImageResource(R.drawable.ic_check_circle_white_24dp);
                imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(baseActivity, R.color.green_700)));
                txtStatus.setText(baseActivity.getTranslation(R.string.send));
                cardUnloading.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.green_700));

            }

            // Hands back the row view, the model and the position from bind time. The click
            // listener is used without a null check, so it must be set before any tap.
            linearUnloading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemView, fUnloadingHModel, position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<FUnloadingHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
