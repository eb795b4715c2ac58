/*
 * Binds a list of products to RecyclerView rows that show a code, a name and a picture, and routes
 * taps on them. The adapter keeps the caller's list by reference, so the caller adds rows to that
 * same list and then calls notifyDataChanged. Binding the final row asks OnLoadMoreListener for
 * the next page until setMoreDataAvailable(false) is called. A picture file ending in jpg, jpeg or
 * png is loaded from the server into the row and opened full-screen on tap, and row taps go to
 * OnItemClickListener with the item and its position.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.PriceComparisonObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PriceComparisonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts true, so the load-more callback can fire as soon as the last row is first bound, and
     * it keeps firing until the caller reports the end of the data.
     */
    private boolean isMoreDataAvailable = true;
    private List<PriceComparisonObject> priceComparisonObjects;
    private BaseActivity context;
    private OnItemClickListener<PriceComparisonObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;


    public PriceComparisonAdapter(BaseActivity context, List<PriceComparisonObject> priceComparisonObjects) {
        this.context = context;
        this.priceComparisonObjects = priceComparisonObjects;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new PriceComparisonAdapter.PriceComparisonListHolder(layoutInflater.inflate(R.layout.new_row_pricecomparisonlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(true);
        // Only the last position triggers paging. With 20 items, binding position 19 calls
        // onLoadMore, and every later bind of that position calls it again while the flag stays
        // true and a listener is set.
        if (i >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((PriceComparisonListHolder) viewHolder).bindData(priceComparisonObjects.get(i), i);
    }

    @Override
    public int getItemCount() {
        return priceComparisonObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<PriceComparisonObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class PriceComparisonListHolder extends RecyclerView.ViewHolder{
        private ImageView imgProduct;
        private LinearLayout linearProduct;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;

        public PriceComparisonListHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
        }

        public void bindData(PriceComparisonObject competitorProdListObject, int position){
            txtPcode.setText(competitorProdListObject.getPCODE());
            txtPcodename.setText(competitorProdListObject.getPCODENAME());
            // The placeholder is set first because holders are reused. Without it, a recycled row
            // could keep the previous product's picture. Rows whose file name is empty or not an
            // image keep the placeholder.
            imgProduct.setImageResource(R.drawable.img_no_image_available);

            if(!competitorProdListObject.getFILE_NEW().contentEquals("")){
                // The extension test is case-insensitive, so "A.JPG" loads while "a.gif" leaves
                // the placeholder.
                if(competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg")
                        || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")){
                    // The server location is the configured web address plus "/storage/extra/",
                    // and the file name is passed separately. The last argument is
                    // App.isUsingDownloadPhoto(), passed through as is.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", competitorProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());
                }
            }

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extension test runs again at tap time, so an empty or non-image file
                    // name shows the not-found toast instead of opening the viewer.
                    if(competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg")
                            || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")){
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        // The viewer receives the app's media folder and the file name rather than
                        // the server address, and deleting is turned off.
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", competitorProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    }else{
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnItemClickListener must have been called before a row is tapped, because
                    // this field is used without a null check.
                    onItemClickListener.onItemClick(v, competitorProdListObject, position);
                }
            });
        }
    }
}
