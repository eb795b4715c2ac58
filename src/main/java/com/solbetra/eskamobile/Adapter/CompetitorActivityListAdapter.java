/*
 * Shows competitor-activity records in a RecyclerView, one row each, with name, activity, product
 * with net weight, remark, note, formatted price and three photo slots. Binding the last row asks
 * the load-more listener for more data while the more-data flag is still set. Each photo slot maps
 * to a file in the app image folder whose name is built from session parameters and the record's
 * keys. Tapping a slot opens the viewer if that file exists, or the camera if not, and on return
 * the row rereads the disk and writes each photo name, or an empty string, through the DAO.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.CompetitorActivityListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CompetitorActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity is used to inflate rows, translate titles, start the viewer and camera for a
     * result, and build the DAO.
     */
    private BaseActivity context;
    /**
     * Held by reference, so getItemCount follows the caller's list; the caller changes it and then
     * calls notifyDataChanged.
     */
    private List<CompetitorActivityListObject> competitorActivityListObjects;
    private OnItemClickListener<CompetitorActivityListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; once the caller sets it false, binding the last row no longer triggers loading.
     */
    private boolean isMoreDataAvailable=true;

    public CompetitorActivityListAdapter(BaseActivity context,List<CompetitorActivityListObject> competitorActivityListObjects) {
        this.context=context;
        this.competitorActivityListObjects=competitorActivityListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        return new CompetitorActivityListHolder(inflater.inflate(R.layout.row_competitoractivitylist,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder is kept out of the recycle pool, so RecyclerView does not hand it to another
        // position.
        holder.setIsRecyclable(false);

        // True only for the last row: with 10 items, binding position 9 calls onLoadMore, and it
        // fires again each time that row is rebound while the flag stays true. A null listener
        // skips the call.
        if(position>=getItemCount()-1&&isMoreDataAvailable){
            if(onLoadMoreListener!=null){
                onLoadMoreListener.onLoadMore();
            }
        }


        final CompetitorActivityListObject competitorActivityListObject=competitorActivityListObjects.get(position);
        // The cast holds because onCreateViewHolder only creates CompetitorActivityListHolder.
        final CompetitorActivityListHolder competitorActivityListHolder=(CompetitorActivityListHolder)holder;
        competitorActivityListHolder.bindData(competitorActivityListObject,position);

    }

    @Override
    public int getItemCount() {
        return competitorActivityListObjects.size();
    }

    /**
     * Rebinds every row, so each visible row reruns onSetPhoto and its DAO writes.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * The row click calls this listener with no null check, so it must be set before rows can be
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener<CompetitorActivityListObject> onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CompetitorActivityListHolder extends RecyclerView.ViewHolder {
        private SkyTextView txtPrliname,txtActivity,txtProduct,txtRemark,txtPrice,txtNote;
        private SkyTextView txtTitleActivity,txtTitleProduct,txtTitleRemark,txtTitleNote;
        private LinearLayout linearCompetitorActivity;
        private RelativeLayout relativePhoto1,relativePhoto2,relativePhoto3;
        private ImageView imgPhoto1,imgCamera1,imgPhoto2,imgCamera2,imgPhoto3,imgCamera3;

        /**
         * Each view is looked up once here and reused by bindData and the photo methods.
         */
        public CompetitorActivityListHolder(View view) {
            super(view);
            linearCompetitorActivity=(LinearLayout)view.findViewById(R.id.linearCompetitorActivity);
            txtPrliname=(SkyTextView)view.findViewById(R.id.txtPrliname);
            txtActivity=(SkyTextView)view.findViewById(R.id.txtActivity);
            txtProduct=(SkyTextView)view.findViewById(R.id.txtProduct);
            txtRemark=(SkyTextView)view.findViewById(R.id.txtRemark);
            txtPrice=(SkyTextView)view.findViewById(R.id.txtPrice);
            txtNote=(SkyTextView)view.findViewById(R.id.txtNote);
            txtTitleActivity=(SkyTextView)view.findViewById(R.id.txtTitleActivity);
            txtTitleProduct=(SkyTextView)view.findViewById(R.id.txtTitleProduct);
            txtTitleRemark=(SkyTextView)view.findViewById(R.id.txtTitleRemark);
            txtTitleNote=(SkyTextView)view.findViewById(R.id.txtTitleNote);
            relativePhoto1=(RelativeLayout)view.findViewById(R.id.relativePhoto1);
            imgPhoto1=(ImageView) view.findViewById(R.id.imgPhoto1);
            imgCamera1=(ImageView) view.findViewById(R.id.imgCamera1);
            relativePhoto2=(RelativeLayout)view.findViewById(R.id.relativePhoto2);
            imgPhoto2=(ImageView) view.findViewById(R.id.imgPhoto2);
            imgCamera2=(ImageView) view.findViewById(R.id.imgCamera2);
            relativePhoto3=(RelativeLayout)view.findViewById(R.id.relativePhoto3);
            imgPhoto3=(ImageView) view.findViewById(R.id.imgPhoto3);
            imgCamera3=(ImageView) view.findViewById(R.id.imgCamera3);
        }

        public void bindData(final CompetitorActivityListObject competitorActivityListObject, final int position){
            // Titles come from the activity's translation lookup, not straight from string
            // resources.
            txtTitleActivity.setText(context.getTranslation(R.string.activity));
            txtTitleProduct.setText(context.getTranslation(R.string.product));
            txtTitleRemark.setText(context.getTranslation(R.string.remark));
            txtTitleNote.setText(context.getTranslation(R.string.note));
            txtPrliname.setText(competitorActivityListObject.getPRLINAME());
            // The ": " prefix sets each value after its title label.
            txtActivity.setText(": "+competitorActivityListObject.getKET());
            // The int cast drops the fraction of the net weight, so 250.9 shows as "(250)".
            txtProduct.setText(": "+competitorActivityListObject.getPCODENAME() + " ("+(int)competitorActivityListObject.getNETWEIGHT()+ ")");
            txtRemark.setText(": "+competitorActivityListObject.getREMARK());
            txtNote.setText(": "+competitorActivityListObject.getNOTE());
            txtPrice.setText(CurrencyHelper.doubleToCurrency(competitorActivityListObject.getPRICE()));
            // Runs on every bind, so showing a row also writes its current photo names to the
            // database.
            onSetPhoto(competitorActivityListObject);
            linearCompetitorActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, which can be stale if the list
                    // changes without a rebind.
                    onItemClickListener.onItemClick(view,competitorActivityListObject,position);
                }
            });
            relativePhoto1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slot index "1" selects the file ending in AKTKOMPT1.jpg; slots 2 and 3
                    // differ only in that index.
                    relativeButton(competitorActivityListObject, getPhotoname(competitorActivityListObject,"1"));
                }
            });
            relativePhoto2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relativeButton(competitorActivityListObject, getPhotoname(competitorActivityListObject,"2"));
                }
            });
            relativePhoto3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relativeButton(competitorActivityListObject, getPhotoname(competitorActivityListObject,"3"));
                }
            });

        }

        // Opens the viewer for an existing photo, otherwise the camera to take it
        private void relativeButton(final CompetitorActivityListObject competitorActivityListObject, final String photoName) {
            // The folder path and the name are joined with no separator, so the folder string must
            // end with one.
            File imgFile = new File(App.getImageFolder() + photoName);
            if (imgFile.exists()){
                Intent intent = new Intent();
                // The viewer gets the folder and file name separately; canDelete lets it remove
                // the photo, and the refresh on OK then shows the camera icon again for a deleted
                // file.
                intent.putExtra("path",App.getImageFolder());
                intent.putExtra("fileName", photoName);
                intent.putExtra("canDelete", true);
                intent.setClass(context,PhotoViewerActivity.class);
                context.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onSetPhoto(competitorActivityListObject);
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            } else {
                Intent intent = new Intent(context, CameraActivity.class);
                // The camera gets the target File itself, so a photo it saves lands under the
                // exact name onSetPhoto will look for.
                intent.putExtra("file",imgFile);
                context.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Any exception while refreshing after the camera is only logged, leaving
                        // the row as far as it got.
                        try{
                            onSetPhoto(competitorActivityListObject);
                        } catch (Exception ex){
                            LogHelper.i("ErrorCompress 4",ex.toString());
                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        }

        // Shows the photos found on disk and stores their names (or "" if missing) in the record
        private void onSetPhoto(CompetitorActivityListObject competitorActivityListObject) {
            String photoName1=getPhotoname(competitorActivityListObject,"1");
            String photoName2=getPhotoname(competitorActivityListObject,"2");
            String photoName3=getPhotoname(competitorActivityListObject,"3");

            String path1=App.getImageFolder() + photoName1;
            String path2=App.getImageFolder() + photoName2;
            String path3=App.getImageFolder() + photoName3;

            File file1 = new File(path1);
            File file2 = new File(path2);
            File file3 = new File(path3);

            // A file on disk is shown as a scaled bitmap, its camera icon is hidden and its name
            // is stored in the record.
            if(file1.exists()){
                imgPhoto1.setImageBitmap(decodeSampled(path1, imgPhoto1));
                imgCamera1.setVisibility(View.GONE);
                // A new DAO is built for each write; three are made per refresh.
                new FAktkomptDAOImpl(context).updateFoto1(photoName1,competitorActivityListObject);
            } else {
                // With no file the image is cleared, the camera icon shows and an empty name is
                // stored, so the record does not point at a missing photo.
                imgPhoto1.setImageBitmap(null);
                imgCamera1.setVisibility(View.VISIBLE);
                imgPhoto1.setVisibility(View.VISIBLE);
                new FAktkomptDAOImpl(context).updateFoto1("",competitorActivityListObject);
            }

            // Same steps as slot 1 for the second photo and its column.
            if(file2.exists()){
                imgPhoto2.setImageBitmap(decodeSampled(path2, imgPhoto2));
                imgCamera2.setVisibility(View.GONE);
                new FAktkomptDAOImpl(context).updateFoto2(photoName2,competitorActivityListObject);
            } else {
                imgPhoto2.setImageBitmap(null);
                imgCamera2.setVisibility(View.VISIBLE);
                imgPhoto2.setVisibility(View.VISIBLE);
                new FAktkomptDAOImpl(context).updateFoto2("",competitorActivityListObject);
            }

            // Same steps as slot 1 for the third photo and its column.
            if(file3.exists()){
                imgPhoto3.setImageBitmap(decodeSampled(path3, imgPhoto3));
                imgCamera3.setVisibility(View.GONE);
                new FAktkomptDAOImpl(context).updateFoto3(photoName3,competitorActivityListObject);
            } else {
                imgPhoto3.setImageBitmap(null);
                imgCamera3.setVisibility(View.VISIBLE);
                imgPhoto3.setVisibility(View.VISIBLE);
                new FAktkomptDAOImpl(context).updateFoto3("",competitorActivityListObject);
            }

        }

        // Decodes the photo scaled down to fit the view's width, or the screen width before layout
        private Bitmap decodeSampled(String path, ImageView target) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The view's width is 0 before layout, so the screen width is used instead.
            int reqSize = target.getWidth() > 0 ? target.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            int sample = 1;
            // Doubles the sample until both sides fit: for 4000x3000 and 1080, sample 2 gives 2000
            // which is too wide, and 4 gives 1000x750, which fits. If the bounds could not be read
            // they are -1, so the loop does not run and the sample stays 1.
            while (reqSize > 0 && (options.outWidth / sample > reqSize || options.outHeight / sample > reqSize)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            // The decoder keeps about every sample-th pixel along each side, cutting memory by the
            // square of the sample.
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }

        // File name built from distributor, salesman, customer, date, document and activity keys
        private String getPhotoname(CompetitorActivityListObject competitorActivityListObject, String photoIndex) {
            // Fields are joined with "-"; slashes are removed from the customer number and dashes
            // from the transaction date so the name stays one path segment. The same session and
            // record always give the same name, so a photo is found again on later binds.
            return App.getfParamModel().getDISTID()
                    + "-" + App.getfParamModel().getSLSNO()
                    + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + competitorActivityListObject.getDOCNO()
                    + "-" + competitorActivityListObject.getKOMPCODE()
                    + "-" + competitorActivityListObject.getAKTIVITAS()
                    + "-AKTKOMPT"+photoIndex+".jpg";
        }

    }
}
