/*
 * Lists product advertisement media, each either an .mp4 video or another file shown with a PDF
 * icon, and downloads or opens the file on tap. Files live in the app's media folder under the
 * name in VIDEO_FILE, and bindData checks there to pick a thumbnail and to show or hide the
 * re-download button. onDownloadFile fetches the named file from the server's /storage/extra/ path
 * into that folder. When it succeeds, it updates the given thumbnail and opens the file. Like the
 * other list screens, binding the last row calls the load-more listener while the flag is set.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Helper.VideoHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FProductAdsModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class AdvertisementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener<FProductAdsModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    private Activity activity;

    // View
    private LinearLayout linearAdvertisement;

    private List<FProductAdsModel> fProductAdsModels;

    /**
     * Starts true. setMoreDataAvailable and setFilter are the only ways to change it.
     */
    private boolean isMoreDataAvailable = true;

    public AdvertisementAdapter(Activity activity, List<FProductAdsModel> fProductAdsModels) {
        super();
        this.activity = activity;
        this.fProductAdsModels = fProductAdsModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return new AdvertisementHolder(layoutInflater.inflate(R.layout.row_advertisement, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is marked not recyclable, so RecyclerView does not return it to its pool for
        // reuse by other positions.
        holder.setIsRecyclable(false);

        // Binding the last row, such as position 9 of 10, calls onLoadMore while the flag is still
        // true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((AdvertisementHolder) holder).bindData(fProductAdsModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fProductAdsModels.size();
    }

    /**
     * Takes the given list as is and sets load-more back to true, so the end of a filtered list
     * can trigger onLoadMore again.
     */
    public void setFilter(ArrayList<FProductAdsModel> fProductAdsModels) {
        this.fProductAdsModels = fProductAdsModels;
        this.isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Downloads filename into the media folder. On success it draws a video thumbnail into
     * imageView and opens the file. Any failure only shows an error toast.
     */
    private void onDownloadFile(String filename, ImageView imageView) {
        // The URL is the configured web address plus /storage/extra/ plus the URL-encoded file
        // name, while the local copy keeps the unencoded name. For example, "promo 1.mp4" is
        // fetched in encoded form and saved as "promo 1.mp4".
        new HttpHelper.Download(activity, App.getfParamModel().getWEBADD() + "/storage/extra/" + HttpHelper.urlEncoding(filename), RequestMethodEnum.GET, App.getMediaFolder(), filename, true, 1, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The file's presence is checked again even after a success callback, and its
                // absence is reported the same way as a failed download.
                if (FileHelper.exists(App.getMediaFolder(), filename)) {
                    VideoHelper.getThumbnail(activity, App.getMediaFolder() + filename, imageView);
                    OpenFileHelper.open(activity, new File(App.getMediaFolder() + filename), false);
                } else {
                    SkyToast.error(activity, "Failed download media.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed() {
                SkyToast.error(activity, "Failed download media.", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FProductAdsModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class AdvertisementHolder extends RecyclerView.ViewHolder {
        // Image View
        private ImageView imgThumbnail;
        private ImageView imgRedownload;

        // Text View
        private SkyTextView txtName;

        public AdvertisementHolder(View view) {
            super(view);
            linearAdvertisement = view.findViewById(R.id.linearAdvertisement);
            imgThumbnail = view.findViewById(R.id.imgThumbnail);
            imgRedownload = view.findViewById(R.id.imgRedownload);
            txtName = view.findViewById(R.id.txtName);
        }

        /**
         * Binds one advertisement. The icon, the re-download button and both click actions all
         * depend on whether VIDEO_FILE already exists in the media folder.
         */
        public void bindData(FProductAdsModel fProductAdsModel, int position) {
            txtName.setText(fProductAdsModel.getNAME());

            // Only names ending exactly in ".mp4" count as video, so ".MP4" or any other extension
            // gets the red PDF icon.
            if (fProductAdsModel.getVIDEO_FILE().endsWith(".mp4")) {
                if (FileHelper.exists(App.getMediaFolder(), fProductAdsModel.getVIDEO_FILE())) {
                    // A video already on disk gets a real thumbnail. One not yet downloaded gets a
                    // blue movie icon until a download fills in the thumbnail.
                    VideoHelper.getThumbnail(activity, App.getMediaFolder() + fProductAdsModel.getVIDEO_FILE(), imgThumbnail);
                } else {
                    imgThumbnail.setImageResource(R.drawable.ic_baseline_local_movies_24);
                    ImageViewCompat.setImageTintList(imgThumbnail, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.blue_600)));
                }
            } else {
                imgThumbnail.setImageResource(R.drawable.ic_baseline_picture_as_pdf_24);
                ImageViewCompat.setImageTintList(imgThumbnail, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.crimson)));
            }

            // Re-download is offered only when a local copy exists. A missing file is fetched by
            // tapping linearAdvertisement instead.
            if (!FileHelper.exists(App.getMediaFolder(), fProductAdsModel.getVIDEO_FILE())) {
                imgRedownload.setVisibility(View.GONE);
            } else {
                imgRedownload.setVisibility(View.VISIBLE);
            }

            imgRedownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download starts only after the user confirms, and choosing No just
                    // closes the dialog.
                    new MaterialDialog.Builder(activity).title("Confirmation").content("Do you want re-download this file?").positiveText("Yes").negativeText("No").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onDownloadFile(fProductAdsModel.getVIDEO_FILE(), imgThumbnail);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
                }
            });

            linearAdvertisement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the local copy when present and otherwise downloads it. onDownloadFile
                    // then opens the file itself once it succeeds.
                    if (FileHelper.exists(App.getMediaFolder(), fProductAdsModel.getVIDEO_FILE())) {
                        OpenFileHelper.open(activity, new File(App.getMediaFolder() + fProductAdsModel.getVIDEO_FILE()), false);
                    } else {
                        onDownloadFile(fProductAdsModel.getVIDEO_FILE(), imgThumbnail);
                    }
                }
            });
        }
    }
}
