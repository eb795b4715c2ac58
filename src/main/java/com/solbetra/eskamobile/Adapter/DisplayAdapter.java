/*
 * Lists display records for the current customer. Each row shows a document number, a description
 * looked up by KET in the display master table, and a photo, and offers delete and photo viewing.
 * Delete asks for confirmation, deletes the record in the database by DOCNO, and removes it from
 * the shared list only if the database delete succeeded. Tapping the before or after photo area
 * opens PhotoViewerActivity when that file exists in App's image folder. The row photo is found by
 * a file name built from App's session parameters and the document number. `activity` is used for
 * the master lookup, and `baseActivity` is used for inflation, translated text, dialogs and
 * launching the viewer.
 */
package com.solbetra.eskamobile.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayMstDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FDisplayMstModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private OnFinishListener onFinishListener;
   private OnItemClickListener<FDisplayModel> onItemClickListener;
   private OnLoadMoreListener onLoadMoreListener;
   private boolean isMoreDataAvailable = true;
   private Activity activity;
   /**
    * Supplies translated strings through getTranslation and launches activities through its
    * callback-based startActivityForResult, as well as serving as the context for inflation,
    * dialogs and toasts.
    */
   private BaseActivity baseActivity;
   /**
    * This is the caller's list, not a copy, so a delete in this adapter also removes the item from
    * the caller's list.
    */
   private ArrayList<FDisplayModel> fDisplayModels;

   public DisplayAdapter(Activity activity, BaseActivity baseActivity, ArrayList<FDisplayModel> fDisplayModels) {
       this.activity = activity;
       this.baseActivity = baseActivity;
       this.fDisplayModels = fDisplayModels;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(baseActivity);
       DisplayHolder detailToRHolder = new DisplayHolder(inflater.inflate(R.layout.new_row_display, parent, false));
       return detailToRHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       holder.setIsRecyclable(true);

       // True only when binding the last position, and only if more data is flagged available and
       // a listener is set.
       if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
           onLoadMoreListener.onLoadMore();
       }

       ((DisplayHolder) holder).bindData(fDisplayModels.get(position), position);
   }

   @Override
   public int getItemCount() {
       return fDisplayModels.size();
   }

   /**
    * Redraws every row. It is used after a delete, which tracks no removed position, so the whole
    * list is rebound.
    */
   public void notifyDataChanged() {
       notifyDataSetChanged();
   }

   public void setMoreDataAvailable(boolean moreDataAvailable) {
       isMoreDataAvailable = moreDataAvailable;
   }

   public void setOnItemClickListener(OnItemClickListener<FDisplayModel> onItemClickListener) {
       this.onItemClickListener = onItemClickListener;
   }

   public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
       this.onLoadMoreListener = onLoadMoreListener;
   }

   private class DisplayHolder extends RecyclerView.ViewHolder {

        private ImageView imgDelete;
       LinearLayout linearDisplay;
        SkyTextView txtDocno;
        SkyTextView txtKet;
       RelativeLayout relativePhotoBefore;
       ImageView imgPhoto;
       RelativeLayout relativePhotoAfter;
       ImageView imgPhotoAfter;

       public DisplayHolder(View itemView) {
           super(itemView);
           imgDelete = itemView.findViewById(R.id.imgDelete);
           linearDisplay = itemView.findViewById(R.id.linearDisplay);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtKet = itemView.findViewById(R.id.txtKet);
           relativePhotoBefore = itemView.findViewById(R.id.relativePhotoBefore);
           imgPhoto = itemView.findViewById(R.id.imgPhoto);
           relativePhotoAfter = itemView.findViewById(R.id.relativePhotoAfter);
           imgPhotoAfter = itemView.findViewById(R.id.imgPhotoAfter);
       }

       public void bindData(final FDisplayModel fDisplayModel, final int position) {

           txtDocno.setText(fDisplayModel.getDOCNO());
           // A new DAO is created on every bind to read the master record keyed by KET, and its
           // DESCRIPTION becomes the row text.
           FDisplayMstDAOImpl displayMstDAO = new FDisplayMstDAOImpl(activity);
            FDisplayMstModel fDisplayMstModel = displayMstDAO.read(fDisplayModel.getKET());
            txtKet.setText(fDisplayMstModel.getDESCRIPTION());
            imgDelete.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The dialog text comes from translations. Only the positive button deletes. The
                  // negative handler is empty, so "no" just closes the dialog.
                  new MaterialDialog.Builder(baseActivity)
                          .title(baseActivity.getTranslation(R.string.confirmation))
                          .content(baseActivity.getTranslation(R.string.message_deletedisplay))
                          .positiveText(baseActivity.getTranslation(R.string.yes))
                          .negativeText(baseActivity.getTranslation(R.string.no))
                          .onPositive(new MaterialDialog.SingleButtonCallback() {
                              @Override
                              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                  FDisplayDAOImpl fDisplayDAO = new FDisplayDAOImpl(baseActivity);

                                  // The database delete comes first. On failure, an error toast is
                                  // shown and the return leaves the list unchanged, so the row
                                  // stays visible.
                                  if (fDisplayDAO.delete(fDisplayModel.getDOCNO())) {
                                      SkyToast.success(baseActivity, baseActivity.getTranslation(R.string.message_datadeleted), Toast.LENGTH_LONG).show();
                                  } else {
                                      SkyToast.error(baseActivity, baseActivity.getTranslation(R.string.message_faileddeletedata), Toast.LENGTH_LONG).show();
                                      return;
                                  }

                                  // ArrayList.remove(Object) drops the first element equal to this
                                  // model, and then every row is rebound so the positions captured
                                  // by the remaining rows' listeners are refreshed.
                                  fDisplayModels.remove(fDisplayModel);
                                  notifyDataChanged();
                              }
                          }).onNegative(new MaterialDialog.SingleButtonCallback() {
                      @Override
                      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                      }
                  }).show();
              }
          });
            // Sets the row photo from a file on disk, replacing whatever image a reused holder
            // showed before.
            onLoadImage(fDisplayModel);
           linearDisplay.setOnClickListener((view) -> {
                // The listener is read when the row is clicked, so setOnItemClickListener must be
                // called before the user taps, and the callback receives this bind's model and
                // position.
                onItemClickListener.onItemClick(view, fDisplayModel, position);
           });
            relativePhotoBefore.setOnClickListener((view) -> {
              // The before-photo path is the image folder joined with FOTO. The viewer receives
              // the folder and the file name separately, and canDelete is false, so the photo
              // opens read-only.
              String strPath = App.getImageFolder() + fDisplayModel.getFOTO();
              boolean fileExist = (new File(strPath)).exists();
              // If the file is missing, the tap does nothing, with no message shown.
              if (fileExist) {
                  Intent intent = new Intent();
                  intent.putExtra("path", App.getImageFolder());
                  intent.putExtra("fileName", fDisplayModel.getFOTO());
                  intent.putExtra("canDelete", false);
                  intent.setClass(baseActivity, PhotoViewerActivity.class);
                  // Both result callbacks are empty, so returning from the viewer leaves the row
                  // unchanged.
                  baseActivity.startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                      @Override
                      public void onResultOk(Intent data) {

                      }

                      @Override
                      public void onResultCancel(Intent data) {

                      }
                  });
              }
            });
           relativePhotoAfter.setOnClickListener((view) -> {
              // Same flow as the before photo, but it uses the FOTO_AFTER file name.
              String strPath = App.getImageFolder() + fDisplayModel.getFOTO_AFTER();
              boolean fileExist = (new File(strPath)).exists();
              if (fileExist) {
                  Intent intent = new Intent();
                  intent.putExtra("path", App.getImageFolder());
                  intent.putExtra("fileName", fDisplayModel.getFOTO_AFTER());
                  intent.putExtra("canDelete", false);
                  intent.setClass(baseActivity, PhotoViewerActivity.class);
                  baseActivity.startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                      @Override
                      public void onResultOk(Intent data) {

                      }

                      @Override
                      public void onResultCancel(Intent data) {

                      }
                  });
              }
            });
       }

       private void onLoadImage(FDisplayModel fDisplayModel) {
           String strFilename;
           // The name is "DISPLAY_" followed by DISTID, SLSNO, CUSTNO with "/" removed, TRANSDATE
           // with "-" removed, and DOCNO, separated by underscores and ending in
           // "_OTHERPHOTO.jpg". For example, CUSTNO "A/10" becomes "A10" in the name.
           strFilename = "DISPLAY_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + fDisplayModel.getDOCNO() + "_OTHERPHOTO" + ".jpg";
           String strPath = App.getImageFolder() + strFilename;
           boolean fileExist = (new File(strPath)).exists();
           if (!fileExist) {
               // A missing file sets a transparent colour resource, so a reused holder does not
               // keep showing the previous row's photo.
               imgPhoto.setImageResource(R.color.transparent);
           } else {
               // The file exists at this point, so it is decoded through ImageHelper.readFromFile
               // and shown in imgPhoto.
               Bitmap bm = ImageHelper.readFromFile(App.getImageFolder() + strFilename);
               imgPhoto.setImageBitmap(bm);
           }
       }
   }
}
