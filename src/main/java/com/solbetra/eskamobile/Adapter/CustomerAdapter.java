/*
 * Shows customers in a RecyclerView with number, name and a circular photo loaded from the
 * server's reason-image path. Tapping the photo opens PhotoViewerActivity for that file, or shows
 * a toast when the customer has no photo. Tapping the row forwards the customer to
 * onItemClickListener. The last row triggers the load-more listener while isMoreDataAvailable is
 * true. setFilter swaps the whole list and re-arms loading. Unlike most similar adapters, holders
 * here are recycled, which works because each bind resets every view and both click listeners.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private BaseActivity baseActivity;
    /**
     * Replaced wholesale by setFilter. Until then it is the caller's list, read by reference.
     */
    private List<CustomerListObject> customerListObjects;

    /**
     * Cleared by the caller when nothing more can load, and reset to true by setFilter.
     */
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<CustomerListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public CustomerAdapter(BaseActivity baseActivity, List<CustomerListObject> customerListObjects){
        this.baseActivity = baseActivity;
        this.customerListObjects = customerListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        CustomerHolder holder = new CustomerHolder(inflater.inflate(R.layout.row_customer, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycling is allowed because bindData overwrites the text, the image and both listeners
        // on every bind, so nothing from a previous customer remains.
        holder.setIsRecyclable(true);
        // With 30 customers, binding position 29 calls onLoadMore. This repeats on each rebind of
        // that row while the flag is true.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        // The cast holds because onCreateViewHolder only returns CustomerHolder.
        CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(customerListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return customerListObjects.size();
    }

    /**
     * The adapter now points at the new list, so later appends by the caller must go to this list.
     * Loading is re-armed so the filtered view can fetch more, and then every row is rebound.
     */
    public void setFilter(ArrayList<CustomerListObject> customerListObjects){
        this.customerListObjects = customerListObjects;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CustomerListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearCustomer;
        private SkyTextView txtCustno, txtCustname;
        private CircularImageView imgPhoto;

        public CustomerHolder(View itemView) {
            super(itemView);
            linearCustomer = (LinearLayout) itemView.findViewById(R.id.linearCustomer);
            txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
            imgPhoto = (CircularImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public void bindData(final CustomerListObject customerListObject, final int position){
            txtCustno.setText(customerListObject.getCUSTNO());
            txtCustname.setText(customerListObject.getCUSTNAME());

            // The URL base is WEBADD plus "/image/reason/", and the file name is PHOTO. The App
            // download-photo flag is passed to the helper unchanged.
            ImageHelper.load(baseActivity, App.getfParamModel().getWEBADD() + "/image/reason/", customerListObject.getPHOTO(), imgPhoto, App.isUsingDownloadPhoto());

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trim makes a photo name of only spaces count as missing. getPHOTO must not
                    // be null here.
                    if(!(customerListObject.getPHOTO().trim().contentEquals(""))) {
                        Intent intent = new Intent(baseActivity, PhotoViewerActivity.class);
                        // The viewer gets the same base path and file name used to load the
                        // thumbnail, with deleting disabled.
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
                        intent.putExtra("fileName", customerListObject.getPHOTO());
                        intent.putExtra("canDelete", false);
                        baseActivity.startActivity(intent);
                    }else{
                        SkyToast.info(baseActivity, baseActivity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }

                }
            });

            linearCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row layout itself as the clicked view; the listener must be set
                    // before tapping.
                    onItemClickListener.onItemClick(linearCustomer, customerListObject, position);
                }
            });
        }
    }
}
