/*
 * Shows products with their code, name, formatted price and a thumbnail, and opens a photo viewer
 * when the thumbnail is tapped. onBindViewHolder may request another page, then the holder binds
 * the item. setFilter swaps in a new list and re-enables paging, while notifyDataChanged redraws
 * after the caller edits the current list. Images are fetched from the server address in the app
 * parameters only when the file name ends in jpg, jpeg or png.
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
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ProdPrinciplePriceComparisonListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ProdPrinciplePriceComparisonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProdPrinciplePriceComparisonListObject> productListObjects;
    private OnItemClickListener<ProdPrinciplePriceComparisonListObject> onItemClickListener;
    /**
     * Shared by all holders: each holder constructor overwrites it, so it points at the most
     * recently inflated row.
     */
    private LinearLayout linearProduct;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; setFilter sets it back to true, and setMoreDataAvailable lets the host clear
     * it.
     */
    private boolean isMoreDataAvailable = true;

    public ProdPrinciplePriceComparisonAdapter(Context context, List<ProdPrinciplePriceComparisonListObject> productListObjects) {
        this.context = context;
        this.productListObjects = productListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new ProductHolder(layoutInflater.inflate(R.layout.new_row_prodprinciplepricecomparison, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps the holder out of the recycle pool, so its image and click handler stay with this
        // position.
        holder.setIsRecyclable(false);
        // Fires once the final row is bound, for example position 4 of 5 items, as long as paging
        // is on and a listener exists.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null){
            onLoadMoreListener.onLoadMore();
        }
        final ProdPrinciplePriceComparisonListObject productListObject = productListObjects.get(position);
        ((ProductHolder) holder).bindData(productListObject, position);
    }

    @Override
    public int getItemCount() {
        return productListObjects.size();
    }

    private class ProductHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtPcode, txtPcodename, txtPrice;
        private CircularImageView imgProduct;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }

        public void bindData(final ProdPrinciplePriceComparisonListObject productListObject, int position){
            txtPcode.setText(productListObject.getPCODE());
            txtPcodename.setText(productListObject.getPCODENAME());
            // The price is a double, turned into display text by CurrencyHelper.
            txtPrice.setText(CurrencyHelper.doubleToCurrency(productListObject.getPRICE()));
            if(!productListObject.getFILE_NEW().contentEquals("")){
                //check type file
                if(productListObject.getFILE_NEW().toLowerCase().endsWith(".jpg")
                        || productListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg")
                        || productListObject.getFILE_NEW().toLowerCase().endsWith(".png")){
                    // The URL is the parameter model's web address, then the fixed storage path,
                    // then the file name. App.isUsingDownloadPhoto() is passed straight through to
                    // ImageHelper.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", productListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only checks that a file name exists, not its type, so a non-image name still
                    // opens the viewer; an empty name shows a toast instead.
                    if(!productListObject.getFILE_NEW().contentEquals("")){
                        Intent i = new Intent(context, PhotoViewerActivity.class);
                        // The viewer gets the local media folder and the file name, not the server
                        // URL, and deletion is turned off.
                        i.putExtra("path", App.getMediaFolder());
                        i.putExtra("fileName", productListObject.getFILE_NEW());
                        i.putExtra("canDelete", false);
                        context.startActivity(i);
                    } else {
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference rather than copying it, turns paging back on so load-more can
     * fire for the new list, then redraws every row.
     */
    public void setFilter(ArrayList<ProdPrinciplePriceComparisonListObject> productListObjects){
        this.productListObjects = productListObjects;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<ProdPrinciplePriceComparisonListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
