/*
 * Shows FMasterPopulasiModel entries as cards, each with two translated titles and two composed
 * text lines, and reports card taps to an item-click listener. When the last card is bound and the
 * more-data flag is set, it asks a load-more listener for more rows. Rows are inflated from
 * new_row_populasiunit and filled by SampleHolder, which reads only the model fields and the
 * activity's translations.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PopulasiUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Local
    private boolean isMoreDataAvailable = true;
    /**
     * The constructor keeps the caller's list reference, so the caller adds rows to it and then
     * notifies the adapter.
     */
    private List<FMasterPopulasiModel> fMasterPopulasiModels;

    // Activity
    private BaseActivity context;

    // Listener
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<FMasterPopulasiModel> onItemClickListener;

    // Constructor
    public PopulasiUnitAdapter(BaseActivity context, List<FMasterPopulasiModel> fMasterPopulasiModels){
        this.context = context;
        this.fMasterPopulasiModels = fMasterPopulasiModels;
    }
    // On Create View Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The BaseActivity itself serves as the Context for inflation.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SampleHolder(inflater.inflate(R.layout.new_row_populasiunit, parent, false));
    }
    // On Bind View Holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike PopAdapter, these holders stay recyclable; bindData sets every text and the click
        // listener again, so a reused view shows the new row.
        holder.setIsRecyclable(true);
        // Only the last row triggers this: with 10 items, position 9 passes 9 >= 9, provided the
        // flag is true and a listener is set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable == true){
            if (onLoadMoreListener!=null)
                onLoadMoreListener.onLoadMore();
        }
        ((SampleHolder) holder).bindData(fMasterPopulasiModels.get(position), position);
    }
    // Get Item Count
    @Override
    public int getItemCount() { return fMasterPopulasiModels.size(); }
    // Set More Data Available
    public void setMoreDataAvailable(boolean _isMoreDataAvailable){ this.isMoreDataAvailable = _isMoreDataAvailable; }
    // Set On Load Listener
    public void setOnLoadMoreListener(OnLoadMoreListener callback){ this.onLoadMoreListener = callback; }
    // Set On Item Click
    public void setOnItemClickListener(OnItemClickListener<FMasterPopulasiModel> callback){ this.onItemClickListener = callback; }

    // View Holder Object
    private class SampleHolder extends RecyclerView.ViewHolder{
        // Views
        private CardView cardSample;
        private ImageView imgDone;
        private SkyTextView txtDocno, txtCreateDate, txtTitleDocno, txtTitleCreateDate;
        private RelativeLayout relativeDone;

        // Constructor
        public SampleHolder(View itemView) {
            super(itemView);
            // Findview
            this.cardSample = itemView.findViewById(R.id.cardSample);
            this.imgDone = itemView.findViewById(R.id.imgDone);
            this.txtDocno = itemView.findViewById(R.id.txtDocno);
            this.txtCreateDate = itemView.findViewById(R.id.txtCreateDate);
            this.relativeDone = itemView.findViewById(R.id.relativeDone);
            this.txtTitleDocno = itemView.findViewById(R.id.txtTitleDocno);
            this.txtTitleCreateDate = itemView.findViewById(R.id.txtTitleCreateDate);
        }
        // Bind Data
        public void bindData(final FMasterPopulasiModel fMasterPopulasiModel, final int position){

            // Titles
            txtTitleDocno.setText(context.getTranslation(R.string.trucknumber));
            // The titles are fetched through getTranslation on every bind rather than once in the
            // constructor.
            txtTitleCreateDate.setText(context.getTranslation(R.string.materialtruc));

            // Set Text
            if(fMasterPopulasiModel.getNO_LAMBUNG().contentEquals("")){
                // An empty NO_LAMBUNG shows the truck type alone; otherwise TRUCKTYPE "T1" and
                // NO_LAMBUNG "12" give "T1 - 12".
                txtDocno.setText(fMasterPopulasiModel.getTRUCKTYPE());
            } else {
                txtDocno.setText(fMasterPopulasiModel.getTRUCKTYPE() + " - " +  fMasterPopulasiModel.getNO_LAMBUNG());
            }

            if(fMasterPopulasiModel.getVIN().contentEquals("")){
                // Same rule for the second line: an empty VIN shows MATERIAL_SN alone; otherwise
                // the two are joined with " - ".
                txtCreateDate.setText(fMasterPopulasiModel.getMATERIAL_SN());
            } else {
                txtCreateDate.setText(fMasterPopulasiModel.getMATERIAL_SN() + " - " + fMasterPopulasiModel.getVIN());
            }

            // On Click
            cardSample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the card view, the model and the position captured at bind time; the
                    // handler calls the listener directly, so it must be set before any card is
                    // tapped.
                    onItemClickListener.onItemClick(cardSample, fMasterPopulasiModel, position);
                }
            });

        }
    }
}
