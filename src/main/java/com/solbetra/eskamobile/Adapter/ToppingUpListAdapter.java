/*
 * RecyclerView adapter for a list of top-up orders that shows one order row for each non-null
 * entry and one loading row for each null entry. getItemViewType picks the row kind from whether
 * the entry is null. onCreateViewHolder inflates the matching layout, and onBindViewHolder sends
 * order rows to populateItemRows. That method fills in the order number, the currency-formatted
 * subtotal and a send-status icon chosen from the KIRIM code. Taps on an order row are passed to
 * the listener given through setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.ToppingUpListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    /**
     * The caller's list is stored as given, not copied, so entries the caller adds or removes
     * appear once the adapter is notified; a null entry marks where the loading row goes.
     */
    private List<ToppingUpListObject> toppingUpListObjects;
    /**
     * These codes are returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<ToppingUpListObject> onItemClickListener;

    public ToppingUpListAdapter(Context context, List<ToppingUpListObject> toppingUpListObjects)
    {
        this.context = context;
        this.toppingUpListObjects = toppingUpListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Any type other than VIEW_TYPE_ITEM gets the loading layout; attachToRoot is false
        // because RecyclerView attaches each row itself.
        if(viewType == VIEW_TYPE_ITEM){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_toppinguplist,parent,false);
            return new ItemViewHolder(v);
        }
        else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading,parent,false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch is by holder class, which matches the view type because each type is created
        // with its own holder class.
        if(holder instanceof ToppingUpListAdapter.ItemViewHolder)
        {
            populateItemRows((ItemViewHolder) holder,position);
        }
        else if(holder instanceof ToppingUpListAdapter.LoadingViewHolder)
        {
            showLoadingView((LoadingViewHolder) holder,position);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so RecyclerView draws no rows instead of failing.
        return toppingUpListObjects ==null? 0 : toppingUpListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [orderA, null] gives an order row at position 0 and a loading row
        // at position 1.
        return toppingUpListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the views of one order row, looked up once when the holder is created so each later
     * bind reuses them.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView imgKirim;
        private RelativeLayout relativeToppingUp;
        private SkyTextView txtOrderno,txtSubtotalR;

        public ItemViewHolder( View view)
        {
            super(view);

            imgKirim = view.findViewById(R.id.imgKirim);
            relativeToppingUp = view.findViewById(R.id.relativeToppingUp);
            txtOrderno = view.findViewById(R.id.txtOrderno);
            txtSubtotalR = view.findViewById(R.id.txtSubtotalR);

        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(final ItemViewHolder viewHolder, final int position)
    {
        viewHolder.txtOrderno.setText(toppingUpListObjects.get(position).getORDERNO());
        // The subtotal double is turned into currency text by the library helper before it is
        // shown.
        viewHolder.txtSubtotalR.setText(CurrencyHelper.doubleToCurrency(toppingUpListObjects.get(position).getSUBTOTALR()));

        // Send status icon: "B" pending, "A" sent, "K" delivered, anything else pending
        if (toppingUpListObjects.get(position).getKIRIM().contentEquals("B")) {
            viewHolder.imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
            viewHolder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
        } else if (toppingUpListObjects.get(position).getKIRIM().contentEquals("A")) {
            viewHolder.imgKirim.setImageResource(R.drawable.ic_done_white_24dp);
            viewHolder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
        } else if (toppingUpListObjects.get(position).getKIRIM().contentEquals("K")) {
            viewHolder.imgKirim.setImageResource(R.drawable.ic_done_all_white_24dp);
            viewHolder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.light_blue_500)));
        }else{
            viewHolder.imgKirim.setImageResource(R.drawable.ic_access_time_black_24dp);
            viewHolder.imgKirim.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_600)));
        }

        // A new listener is set on every bind, replacing the one from the row's earlier use, and
        // it captures the position at bind time for the callback.
        viewHolder.relativeToppingUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onItemClickListener.onItemClick(viewHolder.itemView, toppingUpListObjects.get(position), position);
            }
        });
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Set this before any order row can be tapped, because the click handler calls the listener
     * without checking it.
     */
    public void setOnItemClickListener(OnItemClickListener<ToppingUpListObject> onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }
}
