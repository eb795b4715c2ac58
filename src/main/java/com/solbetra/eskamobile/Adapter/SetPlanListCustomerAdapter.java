/*
 * Each row shows one customer from the list given to the constructor. A row is inflated once in
 * onCreateViewHolder and refilled by CustomerHolder.bindData, which also sets a fresh click
 * handler on the row. The adapter keeps the caller's list object itself, so edits the caller makes
 * appear only after notifyDataChanged. The row click handler reads the listener field when it
 * fires.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Lists the customers of the salesman's route day as number and name. A tap passes the customer
 * to the item click listener.
 */
public class SetPlanListCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so a change to it must be followed by notifyDataChanged.
     */
    private List<CustomerListObject> customerListObjects;
    private boolean isMoreDataAvailable = true;
    /**
     * Each row's click handler calls this without a null check, so it needs to be set before a row
     * can be tapped.
     */
    private OnItemClickListener<CustomerListObject> onItemClickListener;

    public SetPlanListCustomerAdapter(Context context, List<CustomerListObject> customerListObjects) {
        this.context = context;
        this.customerListObjects = customerListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new CustomerHolder(layoutInflater.inflate(R.layout.row_setplanlistcustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CustomerHolder) holder).bindData(customerListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so every position passed to onBindViewHolder is a valid
        // index into the list.
        return customerListObjects.size();
    }

    public void notifyDataChanged() {
        // Every row is rebound, not only the rows that changed, so rows pick up the new customers
        // and their new positions.
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CustomerListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearCust;
        private SkyTextView txtCustno, txtCustName;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearCust = itemView.findViewById(R.id.linearCust);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustName = itemView.findViewById(R.id.txtCustName);
        }

        /**
         * The customer and position are captured by the click handler at bind time, and a rebind
         * replaces them.
         */
        public void bindData(final CustomerListObject customer, final int position) {
            txtCustno.setText(customer.getCUSTNO());
            txtCustName.setText(customer.getCUSTNAME());

            // A new handler is set on every bind, so a recycled row reports its current customer
            // and not the one it showed before.
            linearCust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row layout is passed as the clicked view rather than v, although both
                    // are the same view here.
                    onItemClickListener.onItemClick(linearCust, customer, position);
                }
            });
        }
    }
}
