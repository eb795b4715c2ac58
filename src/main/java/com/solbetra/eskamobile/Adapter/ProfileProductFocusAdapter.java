/*
 * Lists focus products, each with its code, its name and a round photo. A product's photo is
 * loaded from the server's storage path only when its FILE_NEW name ends in a common image
 * extension. Tapping the photo opens PhotoViewerActivity for that file name, or shows a toast when
 * there is no file name. Binding the last row calls the load-more listener while the more-data
 * flag stays true. The adapter keeps a reference to the caller's list, and notifyDataChanged
 * redraws the rows after the caller edits that list.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ProductListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ProfileProductFocusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<ProductListObject> productListObjects;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    public ProfileProductFocusAdapter(Context context, List<ProductListObject> productListObjects){
        this.context = context;
        this.productListObjects = productListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ProductFocusSoldHolder(inflater.inflate(R.layout.row_profileproductfocus, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A holder that is not recyclable is never reused for another product, so a photo loaded
        // for one row cannot show up on another.
        holder.setIsRecyclable(false);

        // Pages by the last bound row: with 10 products, binding position 9 calls onLoadMore, as
        // long as setMoreDataAvailable(false) has not been called.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ProductFocusSoldHolder productFocusSoldHolder = (ProductFocusSoldHolder) holder;
        productFocusSoldHolder.bindData(productListObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return productListObjects.size();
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

    /**
     * Holds the views of one product row.
     */
    private class ProductFocusSoldHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearProduct;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtBeli;
        private CircularImageView imgPhoto;

        public ProductFocusSoldHolder(@NonNull View itemView) {
            super(itemView);
            linearProduct = (LinearLayout) itemView.findViewById(R.id.linearProduct);
            txtPcode = (SkyTextView) itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            imgPhoto = (CircularImageView) itemView.findViewById(R.id.imgPhoto);
        }

        public void bindData(final ProductListObject productListObject){
            txtPcode.setText(productListObject.getPCODE());
            txtPcodename.setText(productListObject.getPCODENAME());
            // An empty name skips the load. Extensions are compared in lower case, so "A.JPG"
            // loads, while "a.pdf" or "a.gif" leaves imgPhoto as the layout draws it.
            if(!productListObject.getFILE_NEW().contentEquals("")){
                if(productListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || productListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || productListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    // ImageHelper gets the base storage URL and the file name separately, together
                    // with the app-wide setting from App.isUsingDownloadPhoto.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", productListObject.getFILE_NEW(), imgPhoto, App.isUsingDownloadPhoto());
                }
            }

            // The viewer opens for any non-empty name, including one whose extension skipped the
            // load above. It gets the media folder as "path", the name as "fileName" and canDelete
            // set to false.
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!productListObject.getFILE_NEW().contentEquals("")){
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", productListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    }else{
                        // Reached only when FILE_NEW is the empty string.
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
