/*
 * Lists file names and lets the user open or download each named file. Every row checks whether a
 * file of that name is already in the app's media folder. An existing file opens in
 * PdfViewerActivity when tapped, and a missing one brings up a confirmation dialog before
 * onDownloadFile fetches it from the server address held in App's parameter model. An icon on rows
 * whose file already exists offers the same download again after its own confirmation. Binding the
 * last row calls the load-more listener while setMoreDataAvailable has not been set to false.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.PdfViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.OpenFileHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ProductFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * One row per file name. The list must not be null, because getItemCount reads its size
     * directly.
     */
    private List<String> filenames;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    public ProductFileAdapter(Activity activity, List<String> filenames) {
        this.activity = activity;
        this.filenames = filenames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the activity rather than from the parent's context. Every row uses the
        // row_productfile layout, since there is only one view type.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new CustomerHolder(inflater.inflate(R.layout.row_productfile, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not put it back in its pool for
        // reuse by another position.
        holder.setIsRecyclable(false);

        // Fires when the last row binds. With 20 names, binding position 19 meets 19 >= 19 and
        // calls onLoadMore. It fires again on each later bind of the last row until
        // setMoreDataAvailable(false) is called or the list grows.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        // The cast always holds here, because onCreateViewHolder creates only CustomerHolder
        // instances.
        CustomerHolder customerHolder = (CustomerHolder) holder;
        customerHolder.bindData(filenames.get(position));
    }

    @Override
    public int getItemCount() {
        return filenames.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Builds the download address from the server's web address, the "/storage/extra/" path and
     * the URL-encoded file name. The file is saved into the media folder under its plain name. On
     * success it opens the file with OpenFileHelper, and on failure it shows an error toast.
     */
    private void onDownloadFile(final String filename) {
        new HttpHelper.Download(activity,
                App.getfParamModel().getWEBADD() + "/storage/extra/" + HttpHelper.urlEncoding(filename),
                RequestMethodEnum.GET, App.getMediaFolder(), filename,
                true, 0, new OnDownloadListener() {
                    @Override
                    public void onSuccess() {
                        // This path is made by joining the media folder string and the file name
                        // directly, with no separator added between them.
                        OpenFileHelper.open(activity, new File(App.getMediaFolder() + filename), false);
                    }

                    @Override
                    public void onFailed() {
                        SkyToast.error(activity, "Failed download media.", Toast.LENGTH_LONG).show();
                    }
                });
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private ImageView imgRedownload;
        private RelativeLayout relativeFile;
        private SkyTextView txtFileName;

        public CustomerHolder(View view) {
            super(view);

            imgRedownload = (ImageView) view.findViewById(R.id.imgRedownload);
            relativeFile = (RelativeLayout) view.findViewById(R.id.relativeFile);
            txtFileName = (SkyTextView) view.findViewById(R.id.txtFileName);
        }

        public void bindData(final String filename) {
            txtFileName.setText(filename);

            // The path and File are fixed at bind time and captured by both click handlers below.
            final String filePath = App.getMediaFolder() + "/" + filename;
            final File file = new File(filePath);

            // The re-download icon is visible only when the file is already on disk, because a
            // missing file is fetched by tapping the row itself.
            if (file.exists()) {
                imgRedownload.setVisibility(View.VISIBLE);
            } else {
                imgRedownload.setVisibility(View.GONE);
            }

            // The dialog cannot be cancelled, so the user must pick Yes, which starts the download
            // through onDownloadFile, or No, which just closes the dialog.
            imgRedownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(activity)
                            .cancelable(false)
                            .title("Confirmation")
                            .content("Do you want re-download this file?")
                            .positiveText("Yes")
                            .negativeText("No")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    onDownloadFile(filename);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            });

            relativeFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks again at tap time, since a download may have finished after this row
                    // was bound.
                    if (file.exists()) {
                        // The viewer gets the folder and the file name as separate "path" and
                        // "filename" extras, not as one joined path.
                        Intent intent = new Intent(activity, PdfViewerActivity.class);
                        intent.putExtra("path", App.getMediaFolder());
                        intent.putExtra("filename", filename);
                        activity.startActivity(intent);
                    } else {
                        // When the file is missing, a Yes in this dialog starts the same download
                        // as the re-download icon, and the file opens once the download succeeds.
                        new MaterialDialog.Builder(activity)
                                .cancelable(false)
                                .title("Confirmation")
                                .content("Do you want download this file?")
                                .positiveText("Yes")
                                .negativeText("No")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        onDownloadFile(filename);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .show();
                    }
                }
            });
        }
    }
}
