/*
 * Lists competitor products in a paged RecyclerView, with code, name, a check mark and a product
 * picture on each row. The caller passes in the list and sets the listeners, and binding the last
 * row requests more data while that is enabled. Pictures load through ImageHelper from the
 * server's storage/extra path. Tapping the picture opens PhotoViewerActivity without delete
 * rights, and tapping the row hands the item to the click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CompetitorProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CompetitorProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isMoreDataAvailable = true;
    private Context context;
    private OnItemClickListener<CompetitorProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Held by reference, so the caller's own changes appear after notifyDataChanged.
     */
    private List<CompetitorProdListObject> competitorProdListObjects;

    public CompetitorProdListAdapter(Context context, List<CompetitorProdListObject> competitorProdListObjects) {
        this.context = context;
        this.competitorProdListObjects = competitorProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new OutletStockProdListHolder(inflater.inflate(R.layout.new_row_pricecomparisonprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled here, so each bind has to set every view state it relies on, including
        // check visibility and the product image.
        holder.setIsRecyclable(true);
        // Binding the last position, for example 9 of 10 items, calls onLoadMore until
        // setMoreDataAvailable(false) is called.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((OutletStockProdListHolder) holder).bindData(competitorProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return competitorProdListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<CompetitorProdListObject> itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        onLoadMoreListener = loadMoreListener;
    }

    private class OutletStockProdListHolder extends RecyclerView.ViewHolder {

        private ImageView imgCheck;
        private ImageView imgProduct;
        private LinearLayout linearProduct;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;

        public OutletStockProdListHolder(View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
        }

        public void bindData(final CompetitorProdListObject competitorProdListObject, final int position) {
            txtPcode.setText(competitorProdListObject.getPCODE());
            txtPcodename.setText(competitorProdListObject.getPCODENAME());

            // Only an exact Y shows the check. Both branches set visibility because a recycled
            // view may still carry another row's state.
            if (competitorProdListObject.getFLAG().contentEquals("Y"))
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.GONE);

            // Placeholder goes in first, so a recycled row never keeps the previous item's picture
            // when no load starts or before a load finishes.
            imgProduct.setImageResource(R.drawable.img_no_image_available);
            // Only non-empty names ending in .jpg, .jpeg or .png are loaded, compared
            // case-insensitively so PIC.JPG counts; the base URL is WEBADD plus /storage/extra/,
            // and the isUsingDownloadPhoto flag is passed on to ImageHelper.
            if (!competitorProdListObject.getFILE_NEW().contentEquals(""))
                if (competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".png"))
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/storage/extra/", competitorProdListObject.getFILE_NEW(), imgProduct, App.isUsingDownloadPhoto());

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same extension test as the load, so an empty name or other file type shows
                    // an info toast instead. The viewer is pointed at the local media folder, not
                    // the server path, and cannot delete.
                    if (competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") || competitorProdListObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", competitorProdListObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the item and its bind position to the listener, which has to be set
                    // before a row is tapped.
                    onItemClickListener.onItemClick(v, competitorProdListObject, position);
                }
            });
        }
    }

}
