/*
 * Binds a list of FSwapHModel records to a RecyclerView as cards, and shows a progress row
 * wherever the list holds a null element. getItemViewType picks the row kind from whether the
 * element is null, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * sends data rows to populateItemRows, which fills translated labels, formatted dates and a status
 * look chosen from the record's FLAG. It also wires the card tap to the listener registered
 * through setOnItemClickListener. The adapter keeps the caller's list rather than a copy, so the
 * caller's edits show up once the caller notifies the adapter.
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
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSwapHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SwapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and tested in onCreateViewHolder; any value other than
     * VIEW_TYPE_ITEM gets the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;
    /**
     * Typed as BaseActivity rather than a plain Context because every bind needs its
     * getTranslation for the labels; it also supplies resources and colors.
     */
    private BaseActivity context;
    /**
     * May hold null elements, which render as loading rows. Non-null elements need non-null
     * APPROVEDATE and FLAG strings, since populateItemRows calls contentEquals on both.
     */
    private List<FSwapHModel> fSwapHModels;
    /**
     * Null until setOnItemClickListener is called; each bound card's click handler calls it
     * directly, so it must be set before the user can tap a card.
     */
    private OnItemClickListener<FSwapHModel> onItemClickListener;

    public SwapAdapter(BaseActivity context, List<FSwapHModel> fSwapHModels) {
        this.context = context;
        this.fSwapHModels = fSwapHModels;
    }

    /**
     * Inflates new_row_sample for data rows and item_loading for every other view type. It passes
     * attachToRoot false so the parent only supplies layout params, because RecyclerView adds the
     * view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_sample, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's class. Holders come from onCreateViewHolder for this position's
     * view type, so an ItemViewHolder only receives positions holding a non-null record.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * A null list counts as empty, so RecyclerView asks for no view types or bindings at all.
     */
    @Override
    public int getItemCount() {
        return fSwapHModels == null ? 0 : fSwapHModels.size();
    }

    /**
     * A null element marks a placeholder row; for example a list [a, b, null] gives types 0, 0, 1,
     * and the third row shows the progress layout.
     */
    @Override
    public int getItemViewType(int position) {
        return fSwapHModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the progress bar found in item_loading; binding leaves it as inflated.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Caches the view lookups of new_row_sample once per inflated row, so rebinding a recycled row
     * does not search the view tree again.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private CardView cardSample;
        private ImageView imgStatus, imgDone;
        private SkyTextView txtDocno, txtCreateDate, txtApproveDate, txtStatus;
        private RelativeLayout relativeDone;
        private SkyTextView txtTitleDocno, txtTitleCreateDate, txtTitleApproveDate, txtTitleStatus;

        public ItemViewHolder(View view) {
            super(view);

            cardSample = view.findViewById(R.id.cardSample);
            imgStatus = view.findViewById(R.id.imgStatus);
            imgDone = view.findViewById(R.id.imgDone);
            txtDocno = view.findViewById(R.id.txtDocno);
            txtCreateDate = view.findViewById(R.id.txtCreateDate);
            txtApproveDate = view.findViewById(R.id.txtApproveDate);
            txtStatus = view.findViewById(R.id.txtStatus);
            relativeDone = view.findViewById(R.id.relativeDone);
            txtTitleDocno = view.findViewById(R.id.txtTitleDocno);
            txtTitleCreateDate = view.findViewById(R.id.txtTitleCreateDate);
            txtTitleApproveDate = view.findViewById(R.id.txtTitleApproveDate);
            txtTitleStatus = view.findViewById(R.id.txtTitleStatus);
        }
    }

    /**
     * Every view whose look depends on the record is set on each bind, because a recycled holder
     * keeps whatever the previous record put there.
     */
    private void populateItemRows(final ItemViewHolder viewHolder, final int position) {
        viewHolder.txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
        viewHolder.txtTitleCreateDate.setText(context.getTranslation(R.string.createdate));
        viewHolder.txtTitleApproveDate.setText(context.getTranslation(R.string.approve_date));
        viewHolder.txtTitleStatus.setText(context.getTranslation(R.string.status));

        viewHolder.txtDocno.setText(fSwapHModels.get(position).getDOCNO());
        viewHolder.txtCreateDate.setText(DateTimeHelper.dateFormat(fSwapHModels.get(position).getCREATEDATE(), DateFormatEnum.DDMMMMYYYY));

        // APPROVEDATE must be non-null. An empty string shows "-", and anything else goes through
        // DateTimeHelper in the same DDMMMMYYYY format as the create date.
        if (!fSwapHModels.get(position).getAPPROVEDATE().contentEquals("")) {
            viewHolder.txtApproveDate.setText(DateTimeHelper.dateFormat(fSwapHModels.get(position).getAPPROVEDATE(), DateFormatEnum.DDMMMMYYYY));
        } else {
            viewHolder.txtApproveDate.setText("-");
        }

        // Both done views are hidden first and only the "Y" branch shows them again, so a row
        // recycled from a "Y" record does not keep them visible.
        viewHolder.relativeDone.setVisibility(View.GONE);
        viewHolder.imgDone.setVisibility(View.GONE);

        // Each FLAG value picks the status text, card color and a matching tinted icon. "P" and
        // any unlisted flag look the same, while "A" and "S" share green_700 but show different
        // text. The comparison is exact and case-sensitive, so "p" falls to the last branch.
        if (fSwapHModels.get(position).getFLAG().contentEquals("P")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.requesting));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("W")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.waitingapproval));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.brown_800));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_help_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.brown_800)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("A")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.approved));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("Y")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.received));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            // Only this branch turns the done views back on; its card and icon use colorPrimary.
            viewHolder.relativeDone.setVisibility(View.VISIBLE);
            viewHolder.imgDone.setVisibility(View.VISIBLE);
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("S")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.submit));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.green_700));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_check_circle_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("R")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.rejected));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.crimson));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_remove_circle_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
        } else if (fSwapHModels.get(position).getFLAG().contentEquals("O")) {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.open));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
        } else {
            viewHolder.txtStatus.setText(context.getTranslation(R.string.requesting));
            viewHolder.cardSample.setCardBackgroundColor(context.getResources().getColor(R.color.orange_400));
            viewHolder.imgStatus.setImageResource(R.drawable.ic_round_access_time_24);
            viewHolder.imgStatus.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.orange_400)));
        }

        // A new handler is set on every bind, replacing the one left by the record previously
        // shown in this holder. The handler captures position at bind time but reads the list when
        // tapped, so it passes whatever record sits at that index then.
        viewHolder.cardSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(viewHolder.cardSample, fSwapHModels.get(position), position);
            }
        });
    }

    /**
     * Nothing to bind: the progress bar in item_loading shows as inflated.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one too, because their
     * handlers read this field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener<FSwapHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
