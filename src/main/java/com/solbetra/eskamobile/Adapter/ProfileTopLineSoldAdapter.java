/*
 * Shows line-sold records in a RecyclerView, one inflated row per LineSoldObject with product
 * code, name, a currency-formatted BELI value and an optional photo. Binding the last row asks an
 * OnLoadMoreListener for more data until setMoreDataAvailable(false) is called. The caller owns
 * the list and calls notifyDataChanged after changing it. Tapping the photo opens
 * PhotoViewerActivity for the row's file, or shows a toast when the row has no file name.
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
import com.solbetra.eskamobile.Object.LineSoldObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ProfileTopLineSoldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Held by reference, since the constructor only stores it; getItemCount and onBindViewHolder
     * read it directly, so the caller must call notifyDataChanged after adding or removing items.
     */
    private List<LineSoldObject> lineSoldObjects;
    /**
     * Starts true so the first scroll to the end requests a page; setting it to false stops the
     * repeated onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    public ProfileTopLineSoldAdapter(Context context, List<LineSoldObject> lineSoldObjects){
        this.context = context;
        this.lineSoldObjects = lineSoldObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = new ProfileLineSoldHolder(layoutInflater.inflate(R.layout.row_profilelinesold, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing this row for another
        // position, so a photo loaded for one item does not appear on another item's row.
        holder.setIsRecyclable(false);

        // Fires when the last row binds: with 20 items, position 19 gives 19 >= 19. It runs on
        // every such bind while more data is flagged, so the listener may be called again before
        // its page arrives.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        ProfileLineSoldHolder profileLineSoldHolder = (ProfileLineSoldHolder) holder;
        LineSoldObject lineSoldObject = lineSoldObjects.get(position);

        profileLineSoldHolder.bindData(lineSoldObject);
    }

    @Override
    public int getItemCount() {
        return lineSoldObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable){
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ProfileLineSoldHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearProduct;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtBeli;
        private CircularImageView imgPhoto;

        ProfileLineSoldHolder(@NonNull View itemView) {
            super(itemView);

            linearProduct = itemView.findViewById(R.id.linearProduct);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtBeli = itemView.findViewById(R.id.txtBeli);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        void bindData(final LineSoldObject lineSoldObject){
            txtPcode.setText(lineSoldObject.getPCODE());
            txtPcodename.setText(lineSoldObject.getPCODENAME());
            // BELI is a double and is passed through CurrencyHelper before display.
            txtBeli.setText(CurrencyHelper.doubleToCurrency(lineSoldObject.getBELI()));

            // With an empty file name the image view keeps what the layout inflated. Only names
            // ending in .jpg, .jpeg or .png, compared in lower case so that PHOTO.JPG also
            // matches, are loaded.
            if (!lineSoldObject.getFILE_NEW().contentEquals("")) {
                if (lineSoldObject.getFILE_NEW().toLowerCase().endsWith(".jpg") ||
                        lineSoldObject.getFILE_NEW().toLowerCase().endsWith(".jpeg") ||
                        lineSoldObject.getFILE_NEW().toLowerCase().endsWith(".png")) {
                    // The image base is the configured web address plus /storage/extra/, with the
                    // file name passed separately; the flag from App.isUsingDownloadPhoto is
                    // handed to ImageHelper unchanged.
                    ImageHelper.load(context, App.getfParamModel().getWEBADD() +
                                    "/storage/extra/", lineSoldObject.getFILE_NEW(), imgPhoto,
                            App.isUsingDownloadPhoto());
                }
            }

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty-name check runs again at tap time. The viewer receives the app's
                    // media folder rather than the web address, the file name, and canDelete set
                    // to false.
                    if (!lineSoldObject.getFILE_NEW().contentEquals("")) {
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("fileName", lineSoldObject.getFILE_NEW());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else {
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
