/*
 * Shows return photos in a list where each row decodes the image file named by its model from the
 * app image folder and passes row taps to the registered item-click listener. Binding the last row
 * asks the optional load-more listener for more rows while isMoreDataAvailable is true. The caller
 * is expected to add rows to the same list it passed in and then call notifyDataChanged. The list
 * is held by reference, so the caller's changes show up after that refresh.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.R;

import java.util.List;

public class ReturnAddPhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list shared with the caller; getItemCount and binding read it directly, so it should
     * only change together with a later refresh.
     */
    private List<FReturPhotoModel> fReturPhotoModels;
    private OnItemClickListener<FReturPhotoModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; the caller sets it to false once no more pages exist, which stops further
     * load-more callbacks.
     */
    private boolean isMoreDataAvailable = true;

    public ReturnAddPhotoListAdapter(Context context, List<FReturPhotoModel> fReturPhotoModels) {
        this.context = context;
        this.fReturPhotoModels = fReturPhotoModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ReturnPhotoHolder(inflater.inflate(R.layout.row_returnaddphoto,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Fires when the last position is bound, e.g. with 10 items at position 9 (9 >= 10 - 1),
        // and fires again whenever that row is rebound while more data is still flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ReturnPhotoHolder photoHolder = (ReturnPhotoHolder)holder;
        photoHolder.bindData(fReturPhotoModels.get(position),position);
    }

    @Override
    public int getItemCount() {
        return fReturPhotoModels.size();
    }

    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }


    private class ReturnPhotoHolder extends RecyclerView.ViewHolder {
        private ImageView imgPhoto,imgCamera;
        private LinearLayout linearPhoto;

        public ReturnPhotoHolder(View itemView) {
            super(itemView);
            linearPhoto = itemView.findViewById(R.id.linearPhoto);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgCamera = itemView.findViewById(R.id.imgCamera);
        }

        public void bindData(final FReturPhotoModel fReturPhotoModel,final int position) {
            String imgLocation;
            String photoname = fReturPhotoModel.getPHOTONAME();
            imgLocation = App.getImageFolder() + photoname;
            // The path is the folder string with the photo name appended and no separator added;
            // decodeFile returns null when the file cannot be decoded, so the row is left without
            // a bitmap.
            imgPhoto.setImageBitmap(BitmapFactory.decodeFile(imgLocation));
            // The camera icon is hidden on every bound row.
            imgCamera.setVisibility(View.GONE);
            linearPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view, the model and the position captured at bind time to
                    // the listener given through setOnItemClickListener.
                    onItemClickListener.onItemClick(linearPhoto,fReturPhotoModel,position);
                }
            });
        }


    }

    public void setOnItemClickListener(OnItemClickListener<FReturPhotoModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
