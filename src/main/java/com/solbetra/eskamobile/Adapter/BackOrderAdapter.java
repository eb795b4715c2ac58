/*
 * Lists back-order entries per customer in a RecyclerView, showing customer code, customer name
 * and a size, over a list the caller keeps by reference. When the last row binds, the adapter
 * calls the load-more listener if more data is flagged. Tapping a row loads the full customer
 * record by code and stores it as the current customer in App. It then opens
 * BackOrderCustomerActivity with an intent that carries no extras.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.Utility.Report.BackOrder.BackOrderCustomerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.BackOrderListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class BackOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true. Setting it false stops the last-row bind from calling onLoadMore.
     */
    private boolean isMoreDataAvailable = true;

    private Context context;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Held by reference, so the caller's edits appear once notifyDataChanged runs.
     */
    private List<BackOrderListObject> backOrderListObjects;

    public BackOrderAdapter(Context context, List<BackOrderListObject> backOrderListObjects) {
        this.context = context;
        this.backOrderListObjects = backOrderListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new CustomerHolder(layoutInflater.inflate(R.layout.row_backorderlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps each bound holder out of the recycled pool, so its click listener stays tied to
        // its own entry.
        holder.setIsRecyclable(false);
        // With 8 entries, binding position 7 fires onLoadMore, and any later rebind of that row
        // fires it again while the flag is true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((CustomerHolder) holder).bindData(backOrderListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return backOrderListObjects.size();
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

    private class CustomerHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearBackOrder;

        private SkyTextView txtCustno;
        private SkyTextView txtCustname;
        private SkyTextView txtSize;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            linearBackOrder = (LinearLayout) itemView.findViewById(R.id.linearBackOrder);

            txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
            txtSize = (SkyTextView) itemView.findViewById(R.id.txtSize);
        }

        public void bindData(BackOrderListObject backOrderListObject) {
            txtCustno.setText(backOrderListObject.getCUSTNO());
            txtCustname.setText(backOrderListObject.getCUSTNAME());
            // The size is cast to int before Integer.toString, so the text always shows a whole
            // number.
            txtSize.setText(Integer.toString((int)backOrderListObject.getSIZE()));
            linearBackOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The customer record is read from FCustmstDAOImpl by this row's code. It is
                    // set in App before startActivity runs, because the intent built here carries
                    // nothing about the selection.
                    App.setfCustmstModel(new FCustmstDAOImpl(context).read(backOrderListObject.getCUSTNO()));
                    context.startActivity(new Intent(context, BackOrderCustomerActivity.class));
                }
            });
        }

    }
}
