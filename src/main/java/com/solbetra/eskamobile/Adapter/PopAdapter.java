/*
 * Shows a list of PopListObject rows, each with code, description, sequence, notes, an optional
 * signature and up to two photo slots, and lets the user open or take the photo for each slot.
 * Each slot is tied to a file in App.getImageFolder(). The file name is built from App's shared
 * parameter and customer models plus the row's KODE and SEQ, and ends in _R.jpg for the before
 * slot and _A.jpg for the after slot. Binding a row checks those files, fills the slots, and
 * writes the file names, or empty strings, into the matching FVisibilityPopModel through
 * FVisibilityPopDAOImpl. Clicking a slot opens PhotoViewerActivity if the file exists and
 * CameraActivity if not, records the row (and, for the camera, the photo name) in App, and calls
 * the finish listener when that screen returns OK.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Object.PopListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Every item uses the single row_poplist layout, so onBindViewHolder can cast each holder to
 * ARHolder without checking the view type.
 */
public class PopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Local Variable
    private boolean isMoreDataAvailable = true;
    /**
     * The constructor keeps the caller's list reference, so rows the caller adds appear here only
     * after the caller notifies the adapter.
     */
    private List<PopListObject> popListObjects;

    // Activity
    private BaseActivity baseActivity;

    // Listener
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Called when PhotoViewerActivity or CameraActivity returns OK from either photo slot; it may
     * be null, in which case the result is ignored.
     */
    private OnFinishListener onFinishListener;
    /**
     * Called with the tapped view, the row and its bound position when linearPop is clicked; the
     * click handler calls it directly, so it must be set before rows can be tapped.
     */
    private OnItemClickListener<PopListObject> onItemClickListener;

    // Constructor
    public PopAdapter(BaseActivity _baseActivity, List<PopListObject> _popListObjects){
        // The activity supplies the context for inflating rows and opening the DAO, and it
        // launches the viewer and camera screens with result callbacks.
        this.baseActivity = _baseActivity;
        this.popListObjects = _popListObjects;
    }
    // On Create View Holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity.getContext());
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself.
        return new ARHolder(inflater.inflate(R.layout.row_poplist, parent, false));
    }
    // On Bind View Holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks this holder as not recyclable, so RecyclerView keeps it out of the pool that is
        // reused for other positions.
        holder.setIsRecyclable(false);
        // Fires only when the last row is bound: with 20 items, position 19 passes 19 >= 19. It
        // fires again on each rebind of that row until setMoreDataAvailable(false) is called or
        // new rows move the end.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener!=null){
            onLoadMoreListener.onLoadMore();
        }
        ((ARHolder) holder).bindData(popListObjects.get(position), position);
    }
    // Get Item Count
    @Override
    public int getItemCount() {
        return popListObjects.size();
    }
    // Set More Data Available
    public void setMoreDataAvailable(boolean _isMoreDataAvailable) {
        // Callers clear this flag once the source has no more rows, which stops the load-more
        // calls in onBindViewHolder.
        this.isMoreDataAvailable = _isMoreDataAvailable;
    }
    // Set On Load Listener
    public void setOnLoadMoreListener(OnLoadMoreListener callback){
        this.onLoadMoreListener = callback;
    }
    // Set On Finish Listener
    public void setOnFinishListener(OnFinishListener callback){
        this.onFinishListener = callback;
    }
    // Set On Item Click
    public void setOnItemClickListener(OnItemClickListener<PopListObject> callback){
        this.onItemClickListener = callback;
    }

    // View Holder Object
    private class ARHolder extends RecyclerView.ViewHolder{
        // Views
        private RelativeLayout relativePhotoBefore, relativePhotoAfter;
        private ImageView imgPhotoBefore, imgPhotoAfter, imgCameraBefore, imgCameraAfter, imgSig;
        private LinearLayout linearPop;
        private SkyTextView txtKode, txtKet, txtSeq, txtTakePhotoBefore, txtTakePhotoAfter, txtNotes;
        private View viewMargin;

        // Constructor
        public ARHolder(View itemView) {
            super(itemView);
            // Findview
            this.imgPhotoBefore = itemView.findViewById(R.id.imgPhotoBefore);
            this.imgPhotoAfter = itemView.findViewById(R.id.imgPhotoAfter);
            this.imgCameraBefore = itemView.findViewById(R.id.imgCameraBefore);
            this.imgCameraAfter = itemView.findViewById(R.id.imgCameraAfter);
            this.imgSig = itemView.findViewById(R.id.imgSig);
            this.linearPop = itemView.findViewById(R.id.linearPop);
            this.txtKode = itemView.findViewById(R.id.txtKode);
            this.txtKet = itemView.findViewById(R.id.txtKet);
            this.txtSeq = itemView.findViewById(R.id.txtSeq);
            this.relativePhotoBefore = itemView.findViewById(R.id.relativePhotoBefore);
            this.relativePhotoAfter = itemView.findViewById(R.id.relativePhotoAfter);
            this.txtTakePhotoBefore = itemView.findViewById(R.id.txtTakePhotoBefore);
            this.txtTakePhotoAfter = itemView.findViewById(R.id.txtTakePhotoAfter);
            this.txtNotes = itemView.findViewById(R.id.txtNotes);
            this.viewMargin = itemView.findViewById(R.id.viewMargin);
        }
        // Bind Data
        public void bindData(final PopListObject popListObject, final int position){
            // Text
            txtKode.setText(popListObject.getKODE());
            txtKet.setText(popListObject.getKET());
            txtSeq.setText(String.valueOf(popListObject.getSEQ()));
            // The label is always added, so an empty note shows as the label alone.
            txtNotes.setText("Notes: " + popListObject.getNOTE());
            // Set visibility before And After
            if(popListObject.getCAP().contentEquals("Y") && popListObject.getCAP_ADDITIONAL().contentEquals("Y")){
                // Visible Both
                relativePhotoBefore.setVisibility(View.VISIBLE);
                // CAP and CAP_ADDITIONAL both "Y": both slots are shown with Before/After labels
                // and the spacer between them.
                relativePhotoAfter.setVisibility(View.VISIBLE);
                txtTakePhotoBefore.setText("Take Photo Before");
                txtTakePhotoAfter.setText("Take Photo After");

                viewMargin.setVisibility(View.VISIBLE);
            } else if(popListObject.getCAP().contentEquals("Y") && (popListObject.getCAP_ADDITIONAL().contentEquals("N") || popListObject.getCAP_ADDITIONAL().contentEquals(""))){
                // Visible Before, GONE After
                relativePhotoBefore.setVisibility(View.VISIBLE);
                // CAP "Y" with CAP_ADDITIONAL "N" or empty: only the before slot is shown, with
                // the plain "Take Photo" label and no spacer.
                relativePhotoAfter.setVisibility(View.GONE);
                txtTakePhotoBefore.setText("Take Photo");
                txtTakePhotoAfter.setText("");

                viewMargin.setVisibility(View.GONE);
            } else if((popListObject.getCAP().contentEquals("N") || popListObject.getCAP().contentEquals("")) && popListObject.getCAP_ADDITIONAL().contentEquals("Y")){
                // GONE Before, Visible After
                relativePhotoBefore.setVisibility(View.GONE);
                // CAP "N" or empty with CAP_ADDITIONAL "Y": only the after slot is shown, again
                // with the plain label.
                relativePhotoAfter.setVisibility(View.VISIBLE);
                txtTakePhotoBefore.setText("");
                txtTakePhotoAfter.setText("Take Photo");

                viewMargin.setVisibility(View.GONE);
            } else {
                // GONE Both
                relativePhotoBefore.setVisibility(View.GONE);
                // Every other pair, for example CAP "N" with CAP_ADDITIONAL "N", or any value that
                // is not Y, N or empty, hides both slots and the spacer.
                relativePhotoAfter.setVisibility(View.GONE);

                viewMargin.setVisibility(View.GONE);
            }
            // Set Signature
            if(popListObject.getSIG().contentEquals("")){
                // An empty SIG hides the signature. Otherwise SIG is taken as a file name under
                // the image folder and read into a bitmap.
                imgSig.setVisibility(View.GONE);
            } else {
                Bitmap signature = ImageHelper.readFromFile(App.getImageFolder() + popListObject.getSIG());
                imgSig.setImageBitmap(signature);
            }
            // Before Photo Click
            relativePhotoBefore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get File and File Name
                    String fileName = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + popListObject.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + popListObject.getSEQ() + "_R.jpg";
                    // With DISTID "D1", SLSNO "S2", CUSTNO "C/07", KODE "K9", TRANSDATE "AA-BB"
                    // and SEQ 3, the name is POP_D1_S2_C07_K9_AABB_3_R.jpg. Slashes and dashes are
                    // removed before joining.
                    String path = App.getImageFolder() + fileName;
                    File file = new File(path);
                    // An existing file opens in the viewer with deletion allowed; the viewer gets
                    // the folder and the file name as separate extras.
                    if(file.exists()){
                        // View Image
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(baseActivity.getContext(), PhotoViewerActivity.class);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Callback
                                if(onFinishListener!=null)
                                    onFinishListener.onFinish();
                            }
                            @Override
                            public void onResultCancel(Intent data) {}
                        });
                    } else {
                        // Take Photo
                        Intent intent = new Intent(baseActivity.getContext(), CameraActivity.class);
                        // The target File is passed under the "file" extra, so the camera gets the
                        // same path this adapter checks on the next bind.
                        intent.putExtra("file", file);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Callback
                                if(onFinishListener!=null)
                                    onFinishListener.onFinish();
                            }
                            @Override
                            public void onResultCancel(Intent data) {}
                        });
                        // The photo name is stored in App only when the camera path is taken,
                        // after the launch call.
                        App.setPhotoName(fileName);
                    }
                    // This is set on both the viewer and camera paths, so App holds the row of the
                    // last slot clicked.
                    App.setPopListObject(popListObject);
                }
            });
            // After Photo Click
            relativePhotoAfter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get File and File Name
                    String fileName = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + popListObject.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + popListObject.getSEQ() + "_A.jpg";
                    // Same as the before slot, except that the name ends in _A.jpg.
                    String path = App.getImageFolder() + fileName;
                    File file = new File(path);
                    if(file.exists()){
                        // View Image
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(baseActivity.getContext(), PhotoViewerActivity.class);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Callback
                                if(onFinishListener!=null)
                                    onFinishListener.onFinish();
                            }
                            @Override
                            public void onResultCancel(Intent data) {}
                        });
                    } else {
                        // Take Photo
                        Intent intent = new Intent(baseActivity.getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Callback
                                if(onFinishListener!=null)
                                    onFinishListener.onFinish();
                            }
                            @Override
                            public void onResultCancel(Intent data) {}
                        });
                        App.setPhotoName(fileName);
                    }
                    App.setPopListObject(popListObject);
                }
            });
            // Signature Click
            imgSig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Get Path
                    String path = App.getImageFolder() + popListObject.getSIG();
                    // Unlike the photo slots, "path" holds the full file path here, deletion is
                    // off and no result is awaited; if the file is missing, the tap does nothing.
                    if (new File(path).exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", path);
                        intent.putExtra("canDelete", false);
                        intent.putExtra("fileName", popListObject.getSIG());
                        intent.setClass(baseActivity.getContext(), PhotoViewerActivity.class);
                        baseActivity.startActivityWithTransition(intent);
                    }
                }
            });
            // Load Image
            onLoadImage(popListObject);
            // On Item Click
            linearPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound.
                    onItemClickListener.onItemClick(v, popListObject, position);
                }
            });
        }
        // Load Image
        private void onLoadImage(PopListObject popListObject){
            // Reads the stored record for this customer, KODE and SEQ, sets its CAP and
            // CAP_ADDITIONAL from which photo files exist, and writes it back at the end of the
            // method, so every bind also updates the database.
            FVisibilityPopModel fVisibilityPopModel = new FVisibilityPopDAOImpl(baseActivity.getContext()).read(App.getfCustmstModel().getCUSTNO(), popListObject.getKODE(), Integer.valueOf(popListObject.getSEQ()));
            // Get Reason Name
            String reasonName = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + popListObject.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + popListObject.getSEQ() + "_R.jpg";
            // This name must match the one built in the before-slot click handler character for
            // character, or the check here and the file the camera writes will refer to different
            // files.
            String reasonFullPath = App.getImageFolder() + reasonName;
            if(!new File(reasonFullPath).exists()){
                // No file: the image is cleared to transparent, the camera icon and label are
                // shown, and CAP is stored as an empty string.
                imgPhotoBefore.setImageResource(R.color.transparent);
                imgCameraBefore.setVisibility(View.VISIBLE);
                txtTakePhotoBefore.setVisibility(View.VISIBLE);
                fVisibilityPopModel.setCAP("");
            } else {
                // A file exists: ImageHelper.load gets WEBADD + "/image/reason/", the file name,
                // the target view and App.isUsingDownloadPhoto(). The prompt is hidden and CAP
                // stores the file name rather than "Y".
                ImageHelper.load(baseActivity.getContext(), App.getfParamModel().getWEBADD() + "/image/reason/", reasonName, imgPhotoBefore, App.isUsingDownloadPhoto());
                imgCameraBefore.setVisibility(View.GONE);
                txtTakePhotoBefore.setVisibility(View.GONE);
                fVisibilityPopModel.setCAP(reasonName);
            }
            // Get Reason Name Add
            String reasonNameAdd = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + popListObject.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + popListObject.getSEQ() + "_A.jpg";
            // The after-slot name differs from the before-slot name only by the _A.jpg ending.
            String reasonAddFullPath = App.getImageFolder() + reasonNameAdd;
            if(!new File(reasonAddFullPath).exists()){
                // No after file: CAP_ADDITIONAL is stored empty and the prompt is shown, mirroring
                // the before slot.
                fVisibilityPopModel.setCAP_ADDITIONAL("");
                imgPhotoAfter.setImageResource(R.color.transparent);
                imgCameraAfter.setVisibility(View.VISIBLE);
                txtTakePhotoAfter.setVisibility(View.VISIBLE);
            } else {
                // An existing after file stores its name in CAP_ADDITIONAL, loads it into
                // imgPhotoAfter and hides the prompt.
                fVisibilityPopModel.setCAP_ADDITIONAL(reasonNameAdd);
                ImageHelper.load(baseActivity.getContext(), App.getfParamModel().getWEBADD() + "/image/reason/", reasonNameAdd, imgPhotoAfter, App.isUsingDownloadPhoto());
                imgCameraAfter.setVisibility(View.GONE);
                txtTakePhotoAfter.setVisibility(View.GONE);
            }
            // Save Data
            new FVisibilityPopDAOImpl(baseActivity.getContext()).update(fVisibilityPopModel);
        }
    }
}
