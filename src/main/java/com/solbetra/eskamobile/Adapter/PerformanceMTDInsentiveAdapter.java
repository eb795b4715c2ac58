/*
 * Lists incentive items, with each row showing a description and an "achieved / target" pair of
 * currency amounts. Binding the last row asks the load-more listener for more until
 * setMoreDataAvailable(false) is called. setFilter swaps in a different list and turns load-more
 * back on, so paging restarts against the new contents.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FInsentifModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PerformanceMTDInsentiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FInsentifModel> fInsentifModels;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * This flag starts true. setFilter sets it back to true, and the caller sets it to false when
     * no more items exist.
     */
    private boolean isMoreDataAvailable = true;

    public PerformanceMTDInsentiveAdapter(Context context, List<FInsentifModel> fInsentifModels) {
        this.context = context;
        this.fInsentifModels = fInsentifModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new InsentifHolder(inflater.inflate(R.layout.row_performancemtdsalesinsentive, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        // The check fires whenever the last position is bound while the flag is true. For example,
        // with 8 items it fires at position 7.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        InsentifHolder insentifHolder = (InsentifHolder) holder;
        insentifHolder.bindData(fInsentifModels.get(position));

    }

    @Override
    public int getItemCount() {
        return fInsentifModels.size();
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * after a refresh. Resetting the flag lets load-more fire again at the end of the new list.
     */
    public void setFilter(ArrayList<FInsentifModel> models) {
        fInsentifModels = models;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class InsentifHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtDesc, txtValue;

        public InsentifHolder(View view) {
            super(view);
            txtDesc = (SkyTextView)view.findViewById(R.id.txtDesc);
            txtValue = (SkyTextView)view.findViewById(R.id.txtValue);
        }

        public void bindData(final FInsentifModel fInsentifModel) {
            txtDesc.setText(fInsentifModel.getDESCRIPTION());
            // Both amounts are formatted by CurrencyHelper and joined with " / ". For example,
            // AMOUNT_CAPAI 1500 and AMOUNT_TARGET 2000 give their formatted forms in the order
            // achieved, then target.
            txtValue.setText(CurrencyHelper.doubleToCurrency(fInsentifModel.getAMOUNT_CAPAI()) + " / " + CurrencyHelper.doubleToCurrency(fInsentifModel.getAMOUNT_TARGET()));

        }
    }
}
