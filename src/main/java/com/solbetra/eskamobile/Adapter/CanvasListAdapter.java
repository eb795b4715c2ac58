/*
 * Lists order headers in a RecyclerView. Each item shows its order number, subtotal, a send-state
 * icon and a warning when the order is incomplete. Each bind reads the order header through
 * FJualHDAOImpl by order number, and maps its STATUS_APPR code to a translated label, an icon and
 * a tint. Null entries become loading rows. Tapping a row passes its object and position to the
 * listener from setOnItemClickListener, which must be set first.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Object.CanvasListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A BaseActivity is needed for getTranslation. It also serves as the Context for the DAO and
     * for color lookups.
     */
    private BaseActivity context;
    private List<CanvasListObject> canvasListObjects;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private OnLoadMoreListener onLoadMoreListener;

    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<CanvasListObject> onItemClickListener;

    public CanvasListAdapter(BaseActivity context, List<CanvasListObject> canvasListObjects) {
        this.context = context;
        this.canvasListObjects = canvasListObjects;
    }

    public void setOnItemClickListener(OnItemClickListener<CanvasListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // The parent is used for layout params only. RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_canvaslist, parent, false);
            return new CanvasListAdapter.ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new CanvasListAdapter.LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof CanvasListAdapter.LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return canvasListObjects == null ? 0 : canvasListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading placeholder.
        return canvasListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }


    /**
     * Caches the row views so each bind only sets text, images, tints and visibility.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeTakingOrder, relativeDone;
        private SkyTextView txtOrderno, txtSubtotalR, txtStatus, txtTitleStatus;
        private ImageView imgDone, imgStatus, imgKirim, imgWarning;
        private CardView cardStatusAppr;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgKirim = itemView.findViewById(R.id.imgKirim);
            relativeTakingOrder = itemView.findViewById(R.id.relativeTakingOrder);
            relativeDone = itemView.findViewById(R.id.relativeDone);
            txtOrderno = itemView.findViewById(R.id.txtOrderno);
            txtSubtotalR = itemView.findViewById(R.id.txtSubtotalR);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtTitleStatus = itemView.findViewById(R.id.txtTitleStatus);
            imgDone = itemView.findViewById(R.id.imgDone);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            cardStatusAppr = itemView.findViewById(R.id.cardStatusAppr);
            imgWarning = itemView.findViewById(R.id.imgWarning);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(CanvasListAdapter.ItemViewHolder holder, int position) {
        // The label is translated again on every bind.
        holder.txtTitleStatus.setText(context.getTranslation(R.string.status));
        holder.txtOrderno.setText(canvasListObjects.get(position).getORDERNO());
        holder.txtSubtotalR.setText(CurrencyHelper.doubleToCurrency(canvasListObjects.get(position).getSUBTOTALR()));
        // The clock icon is used whenever KIRIM is "B" or the order is not complete. Only complete
        // orders reach the KIRIM checks. For example, KIRIM "K" with COMPLETE "N" still shows the
        // grey clock.
        if (canvasListObjects.get(position).getKIRIM().contentEquals("B") || !canvasListObjects.get(position).getCOMPLETE().contentEquals("Y")) {
            holder.imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
            holder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
        } else {
            // "A" gives a single grey check, "K" a double check in light blue, and any other code
            // falls back to the clock.
            if (canvasListObjects.get(position).getKIRIM().contentEquals("A")) {
                holder.imgKirim.setImageResource(R.drawable.ic_done_white_24dp);
                holder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            } else if (canvasListObjects.get(position).getKIRIM().contentEquals("K")) {
                holder.imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
                holder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
            } else {
                holder.imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
                holder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
            }
        }
        // The warning is set both ways on each bind, so recycled holders never keep a stale state.
        if (canvasListObjects.get(position).getCOMPLETE().contentEquals("Y")) {
            holder.imgWarning.setVisibility(View.GONE);
        } else {
            holder.imgWarning.setVisibility(View.VISIBLE);
        }

        FJualHModel fJualHModel = new FJualHModel();
        // The header is read from the database on each bind, keyed by ORDERNO. Its STATUS_APPR
        // must be non-null for the checks below.
        fJualHModel = new FJualHDAOImpl(context).read(canvasListObjects.get(position).getORDERNO());

        // The done markers are hidden first, so a holder recycled from a received order does not
        // keep them. Only the "Y" branch shows them again.
        holder.relativeDone.setVisibility(View.GONE);
        holder.imgDone.setVisibility(View.GONE);
        // An empty status means the order is still in progress, shown with a yellow clock.
        if (fJualHModel.getSTATUS_APPR().contentEquals("")) {
            holder.txtStatus.setText(context.getTranslation(R.string.on_progress));
            holder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_300)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("P")) {
            holder.txtStatus.setText(context.getTranslation(R.string.requesting));
            holder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("W")) {
            holder.txtStatus.setText(context.getTranslation(R.string.waitingapproval));
            holder.imgStatus.setImageResource(R.drawable.ic_round_help_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brown_800)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("A")) {
            holder.txtStatus.setText(context.getTranslation(R.string.approved));
            holder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("S")) {
            holder.txtStatus.setText(context.getTranslation(R.string.submitted));
            holder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("Y")) {
            holder.txtStatus.setText(context.getTranslation(R.string.received));
            holder.relativeDone.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
        } else if (fJualHModel.getSTATUS_APPR().contentEquals("R")) {
            holder.txtStatus.setText(context.getTranslation(R.string.rejected));
            holder.imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
        } else {
            holder.txtStatus.setText(context.getTranslation(R.string.requesting));
            holder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            holder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
        }

        holder.relativeTakingOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the object passed to the listener.
                onItemClickListener.onItemClick(view, canvasListObjects.get(position), position);
            }
        });
    }

    /**
     * Nothing is bound, so the loading row shows as inflated.
     */
    private void showLoadingView(CanvasListAdapter.LoadingViewHolder viewHolder, int position) {

    }
}
