/*
 * Shows the detail lines of one distribution record as a scrolling list, with one row per line
 * model titled by its product code and the product name looked up from the master table. The
 * adapter stores the list reference it is given, so the host changes that list and then calls
 * notifyDataChanged to redraw. Binding the last row asks the load-more listener for more data
 * until the host calls setMoreDataAvailable(false). Tapping a row passes that row's model and
 * position to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayDistPrlinDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts true, so binding the last row can request more data until the host reports that
     * nothing more can be loaded.
     */
    private boolean isMoreDataAvailable = true;

    /**
     * Used both to inflate each row layout and to open the product master lookup for every bound
     * row.
     */
    private BaseActivity context;
    /**
     * The same list object the caller passed in; the rows change only after the caller calls
     * notifyDataChanged.
     */
    private List<FDistribusiPrlinD1Model> fDistribusiPrlinD1Models;
    private OnItemClickListener<FDistribusiPrlinD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public DisplayDistPrlinDetailAdapter(BaseActivity context, List<FDistribusiPrlinD1Model> fDistribusiPrlinD1Models) {
        this.context = context;
        this.fDistribusiPrlinD1Models = fDistribusiPrlinD1Models;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_displayprlindetail, parent, false);
        return new TakingOrderHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemPos = position;
        // Keeps this holder out of RecyclerView's reuse pool, so a row never inherits another
        // row's visibility settings or text.
        holder.setIsRecyclable(false);
        // Fires when the last row is bound: with 10 items, binding position 9 gives 9 >= 9 and
        // calls onLoadMore, as long as more data is flagged and a listener is set. It fires again
        // each time that row is bound.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderHolder) holder).bindData(fDistribusiPrlinD1Models.get(itemPos), itemPos);
    }

    @Override
    public int getItemCount() {
        return fDistribusiPrlinD1Models.size();
    }

    /**
     * Redraws every row after the caller has changed the shared list.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDistribusiPrlinD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Finds its child views once in the constructor, then fills them from one model on each
     * bindData call.
     */
    private class TakingOrderHolder extends RecyclerView.ViewHolder {


        private RelativeLayout relativeOrder;
            private SkyTextView txtPcodename;
        private ImageView imgPhoto;
        private CardView CardPhoto;
        private LinearLayout linearNote;
        private SkyTextView txtNote;

        String path;


        public TakingOrderHolder(View itemView) {
            super(itemView);

            relativeOrder = itemView.findViewById(R.id.relativeOrder);

            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            CardPhoto = itemView.findViewById(R.id.CardPhoto);
            linearNote = itemView.findViewById(R.id.linearNote);
            txtNote = itemView.findViewById(R.id.txtNote);

        }

        @SuppressLint("SetTextI18n")
        public void bindData(final FDistribusiPrlinD1Model fDistribusiPrlinD1Model, final int position) {

            // The title is "PCODE - PCODENAME", so a code A01 whose master row is named Soap shows
            // "A01 - Soap". A master lookup runs on every bind, and read must return a row for the
            // code.
            txtPcodename.setText(fDistribusiPrlinD1Model.getPCODE() + " - "+ new FMasterDAOImpl(context).read(fDistribusiPrlinD1Model.getPCODE()).getPCODENAME());
            // The photo card is hidden for every row this adapter binds.
            CardPhoto.setVisibility(View.GONE);

            // The note section is shown only when the note is non-empty. getNOTE must not return
            // null, because equals is called on its result.
            if(fDistribusiPrlinD1Model.getNOTE().equals("")){
                linearNote.setVisibility(View.GONE);
            }else{
                linearNote.setVisibility(View.VISIBLE);
            }

            // The note text is set only when a note exists, so an empty note leaves the hidden
            // text view untouched.
            if (!fDistribusiPrlinD1Model.getNOTE().contentEquals("")){
                txtNote.setText(fDistribusiPrlinD1Model.getNOTE());
            }

            relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked view, the row's model and the position captured at bind
                    // time to the listener set through setOnItemClickListener.
                    onItemClickListener.onItemClick(v,fDistribusiPrlinD1Model, position);
                }
            });


        }
    }

}
