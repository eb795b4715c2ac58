/*
 * Binds a list of FSwapDModel lines to a RecyclerView as cards, and shows a progress row for any
 * null element. getItemViewType chooses the row kind by nullness, onCreateViewHolder inflates
 * new_row_sampledetail or item_loading, and onBindViewHolder sends data rows to populateItemRows.
 * Each card shows the product code and name, three quantities, and an approval banner driven by
 * three flags. Taps go to the listener set through setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SwapDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType; anything but VIEW_TYPE_ITEM inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;
    private BaseActivity context;
    /**
     * Null elements render as loading rows. Non-null ones need non-null FLAG_OVERSTOCK,
     * FLAG_MINMAX and FLAG_LASTBUY, because binding calls contentEquals on each.
     */
    private List<FSwapDModel> fSwapDModels;
    /**
     * Must be set before a card can be tapped, since the click handler calls it without a null
     * check.
     */
    private OnItemClickListener<FSwapDModel> onItemClickListener;

    public SwapDetailAdapter(BaseActivity context, List<FSwapDModel> fSwapDModels) {
        this.context = context;
        this.fSwapDModels = fSwapDModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_sampledetail, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return fSwapDModels == null ? 0 : fSwapDModels.size();
    }

    /**
     * For example, a list [x, null] gives types 0 then 1, so the second row shows the progress
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return fSwapDModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up the views of new_row_sampledetail once per inflated row, so rebinding reuses them.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        private CardView cardSample;
        private SkyTextView txtPcode, txtPcodename, txtQtyRequest, txtQtyApprove, txtQtyReceive;
        private RelativeLayout relativeNeedApproval;
        private SkyTextView txtApproval;
        private SkyTextView txtTitleQtyRequest, txtTitleQtyApprove, txtTitleQtyReceive;

        public ItemViewHolder(View view) {
            super(view);

            cardSample = view.findViewById(R.id.cardSample);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtQtyRequest = view.findViewById(R.id.txtQtyRequest);
            txtQtyApprove = view.findViewById(R.id.txtQtyApprove);
            txtQtyReceive = view.findViewById(R.id.txtQtyReceive);
            relativeNeedApproval = view.findViewById(R.id.relativeNeedApproval);
            txtApproval = view.findViewById(R.id.txtApproval);
            txtTitleQtyRequest = view.findViewById(R.id.txtTitleQtyRequest);
            txtTitleQtyApprove = view.findViewById(R.id.txtTitleQtyApprove);
            txtTitleQtyReceive = view.findViewById(R.id.txtTitleQtyReceive);
        }
    }

    /**
     * Fixed labels are read through getTranslation on each bind. All data views are overwritten as
     * well, so a recycled row keeps nothing from its last record.
     */
    private void populateItemRows(final ItemViewHolder viewHolder, final int position) {
        viewHolder.txtApproval.setText(context.getTranslation(R.string.need_approval));
        viewHolder.txtTitleQtyRequest.setText(context.getTranslation(R.string.qty_request));
        viewHolder.txtTitleQtyApprove.setText(context.getTranslation(R.string.qty_approve));
        viewHolder.txtTitleQtyReceive.setText(context.getTranslation(R.string.qty_receive));

        viewHolder.txtPcode.setText(fSwapDModels.get(position).getPCODE());
        viewHolder.txtPcodename.setText(fSwapDModels.get(position).getPCODENAME());

        // A quantity of zero or less shows "-" instead of a number; for example, QTY 0 gives "-"
        // while QTY 1500 goes through NumberHelper.beautifulNumber. The approve and swap
        // quantities below follow the same rule.
        if (fSwapDModels.get(position).getQTY() > 0) {
            viewHolder.txtQtyRequest.setText(NumberHelper.beautifulNumber(fSwapDModels.get(position).getQTY()));
        } else {
            viewHolder.txtQtyRequest.setText("-");
        }

        if (fSwapDModels.get(position).getQTY_APPROVE() > 0) {
            viewHolder.txtQtyApprove.setText(NumberHelper.beautifulNumber(fSwapDModels.get(position).getQTY_APPROVE()));
        } else {
            viewHolder.txtQtyApprove.setText("-");
        }

        if (fSwapDModels.get(position).getQTY_SWAP() > 0) {
            viewHolder.txtQtyReceive.setText(NumberHelper.beautifulNumber(fSwapDModels.get(position).getQTY_SWAP()));
        } else {
            viewHolder.txtQtyReceive.setText("-");
        }

        // The approval banner shows when any one of the three flags is exactly "Y"; other values,
        // including "y" or the empty string, count as not set. Both branches set visibility,
        // because holders are reused across records.
        if (fSwapDModels.get(position).getFLAG_OVERSTOCK().contentEquals("Y") ||
                fSwapDModels.get(position).getFLAG_MINMAX().contentEquals("Y") ||
                fSwapDModels.get(position).getFLAG_LASTBUY().contentEquals("Y")) {
            viewHolder.relativeNeedApproval.setVisibility(View.VISIBLE);
        } else {
            viewHolder.relativeNeedApproval.setVisibility(View.GONE);
        }

        // Rebinding replaces the handler. It reads the record from the list at tap time, using the
        // position captured at bind time.
        viewHolder.cardSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(viewHolder.cardSample, fSwapDModels.get(position), position);
            }
        });
    }

    /**
     * Nothing to bind; the progress bar shows as inflated.
     */
    private void showLoadingView(LoadingViewHolder holder, int position) {
        //ProgressBar would be displayed
    }

    /**
     * Rows already bound use the new listener too, since their handlers read this field only when
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener<FSwapDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
