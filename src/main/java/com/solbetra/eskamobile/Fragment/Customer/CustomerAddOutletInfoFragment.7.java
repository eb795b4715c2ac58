package com.solbetra.eskamobile.Fragment.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Each photo slot keeps five parallel members: a path, a photo name, a camera icon, a hint text
 * and a preview image. Request codes 1, 3, 5 and the odd numbers up to 23 pick the slot.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {
    private String path,photoName,pathInside,photoNameInside,pathStamp,photoNameStamp,pathFrontLeft,photoFrontLeft,pathFrontRight,photoFrontRight,pathLeftDisplay,photoLeftDisplay,pathRightDisplay,photoRightDisplay,pathBackDisplay,photoBackDisplay,pathSales,photoSales,pathChangeCust,photoChangeCust,pathNoStamp,photoNoStamp,pathStampNotSame,photoStampNotSame;
    private SkyTextView txtTakePhoto, txtTakePhotoInside, txtTakePhotoStamp, txtTakePhotoFrontLeft, txtTakePhotoFrontRight, txtTakePhotoLeftDisplay, txtTakePhotoRightDisplay, txtTakePhotoBackDisplay, txtTakePhotoSales, txtTakePhotoChangeCust, txtTakePhotoNoStamp, txtTakePhotoStampNotSame;
    private ImageView imgCamera, imgCameraInside, imgCameraStamp, imgCameraFrontLeft, imgCameraFrontRight, imgCameraLeftDisplay, imgCameraRightDisplay, imgCameraBackDisplay, imgCameraSales, imgCameraChangeCust, imgCameraNoStamp, imgCameraStampNotSame,
            imgPhotoOutlet, imgPhotoInside, imgPhotoStamp, imgPhotoFrontLeft, imgPhotoFrontRight, imgPhotoLeftDisplay, imgPhotoRightDisplay, imgPhotoBackDisplay, imgPhotoSales, imgPhotoChangeCust, imgPhotoNoStamp, imgPhotoStampNotSame;
    private BaseActivity activity;

    /**
     * Method untuk menampilkan popup m foto example.
     *
     * @param requestCode jenis request
     * @param file berkas tujuan foto dari kamera
     */
    public void photosExampleDialog(int requestCode, final File file) {

        final Dialog MyDialog = new Dialog(getContext());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.dialog_photosexample);
        SkyButton btnCancel = (SkyButton) MyDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) MyDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) MyDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) MyDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) MyDialog.findViewById(R.id.imgPhoto);

        // If no branch below matches requestCode, config stays this newly built model rather than
        // a value from the form config map.
        MFormConfigModel config = new MFormConfigModel();

        // These request codes must match the ones in the result handler below. A code added in one
        // place but not the other either shows no example or drops the captured photo.
        if (requestCode == 1) {
            txtTitle.setText(activity.getTranslation(R.string.outlet_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO));
        } else if (requestCode == 5) {
            txtTitle.setText(activity.getTranslation(R.string.inside_storephoto));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO));
        } else if (requestCode == 3) {
            txtTitle.setText(activity.getTranslation(R.string.stamp_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP));
        } else if (requestCode == 3) {
            txtTitle.setText(activity.getTranslation(R.string.stamp_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP));
        } else if (requestCode == 21) {
            txtTitle.setText(activity.getTranslation(R.string.nostamp_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO));
        } else if (requestCode == 23) {
            txtTitle.setText(activity.getTranslation(R.string.nostamp_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO));
        } else if (requestCode == 9) {
            txtTitle.setText(activity.getTranslation(R.string.front_left));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT));
        } else if (requestCode == 7) {
            txtTitle.setText(activity.getTranslation(R.string.front_right));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT));
        } else if (requestCode == 11) {
            txtTitle.setText(activity.getTranslation(R.string.left_display));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT));
        } else if (requestCode == 13) {
            txtTitle.setText(activity.getTranslation(R.string.right_display));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT));
        } else if (requestCode == 15) {
            txtTitle.setText(activity.getTranslation(R.string.back_display));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY));
        } else if (requestCode == 17) {
            txtTitle.setText(activity.getTranslation(R.string.sales_photo));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO));
        } else if (requestCode == 19) {
            txtTitle.setText(activity.getTranslation(R.string.change_customerdata));
            config = (MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO));
        }

        txtDesc.setText(config.getDESCRIPTION());

        // The example image is fetched from the server's noo_photo storage folder, using the
        // config's hint value as the file name.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/noo_photo/", config.getHINT_VALUE(), imgPhoto, true);

        // The value is copied into a final local so the click listener can use it.
        final String fileName = config.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only names ending in .jpg, .jpeg or .png open the zoom viewer. Any other hint
                // value makes a tap do nothing.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    // The folder and file name are joined without a separator, so both folder
                    // values must already end with one.
                    File f = new File(App.getImageFolder() + fileName);
                    File g =  new File(App.getMediaFolder() + fileName);
                    // The image folder is checked first, then the media folder, and the server
                    // path is used only when neither holds the file.
                    if (f.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (g.exists()){
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/noo_photo/");
                    }

                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });


        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the camera starts, so it is not left on screen
                // behind the camera.
                MyDialog.cancel();
                Intent intent = new Intent(getContext(), CameraActivity.class);
                // File is Serializable, so it travels as a Serializable extra.
                intent.putExtra("file", file);
                startActivityForResult(intent, new BaseFragment.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // This handler reads the path and photo-name fields, not the file
                        // argument. The caller must set the matching pair to that same file before
                        // opening the dialog, or a stale or null photo is recorded.
                        try {
                            if (requestCode == 1) {
                                // The customer model is updated before the preview is decoded. If
                                // decoding throws, the photo name is still stored.
                                App.getfCustmstModel().setFOTO_T(photoName);
                                imgPhotoOutlet.setImageBitmap(BitmapFactory.decodeFile(path));
                                // The camera icon and hint text are hidden once a preview is
                                // shown, so the slot then shows only the photo.
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } else if (requestCode == 5) {
                                App.getfCustmstModel().setFOTO_INSIDE(photoNameInside);
                                imgPhotoInside.setImageBitmap(BitmapFactory.decodeFile(pathInside));
                                imgCameraInside.setVisibility(View.GONE);
                                txtTakePhotoInside.setVisibility(View.GONE);
                            } else if (requestCode == 3) {
                                App.getfCustmstModel().setFOTO_STAMP(photoNameStamp);
                                imgPhotoStamp.setImageBitmap(BitmapFactory.decodeFile(pathStamp));
                                imgCameraStamp.setVisibility(View.GONE);
                                txtTakePhotoStamp.setVisibility(View.GONE);
                            } else if (requestCode == 7) {
                                App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT(photoFrontRight);
                                imgPhotoFrontRight.setImageBitmap(BitmapFactory.decodeFile(pathFrontRight));
                                imgCameraFrontRight.setVisibility(View.GONE);
                                txtTakePhotoFrontRight.setVisibility(View.GONE);
                            } else if (requestCode == 9) {
                                App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT(photoFrontLeft);
                                imgPhotoFrontLeft.setImageBitmap(BitmapFactory.decodeFile(pathFrontLeft));
                                imgCameraFrontLeft.setVisibility(View.GONE);
                                txtTakePhotoFrontLeft.setVisibility(View.GONE);
                            } else if (requestCode == 11) {
                                App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT(photoLeftDisplay);
                                imgPhotoLeftDisplay.setImageBitmap(BitmapFactory.decodeFile(pathLeftDisplay));
                                imgCameraLeftDisplay.setVisibility(View.GONE);
                                txtTakePhotoLeftDisplay.setVisibility(View.GONE);
                            } else if (requestCode == 13) {
                                App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT(photoRightDisplay);
                                imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
                                imgCameraRightDisplay.setVisibility(View.GONE);
                                txtTakePhotoRightDisplay.setVisibility(View.GONE);
                            } else if (requestCode == 15) {
                                App.getfCustmstModel().setFOTO_BACK_DISPLAY(photoBackDisplay);
                                imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
                                imgCameraBackDisplay.setVisibility(View.GONE);
                                txtTakePhotoBackDisplay.setVisibility(View.GONE);
                            } else if (requestCode == 19) {
                                App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO(photoChangeCust);
                                imgPhotoChangeCust.setImageBitmap(BitmapFactory.decodeFile(pathChangeCust));
                                imgCameraChangeCust.setVisibility(View.GONE);
                                txtTakePhotoChangeCust.setVisibility(View.GONE);
                            } else if (requestCode == 17) {
                                App.getfCustmstModel().setFOTO_SALESPHOTO(photoSales);
                                imgPhotoSales.setImageBitmap(BitmapFactory.decodeFile(pathSales));
                                imgCameraSales.setVisibility(View.GONE);
                                txtTakePhotoSales.setVisibility(View.GONE);
                            } else if (requestCode == 21) {
                                App.getfCustmstModel().setFOTO_NOSTAMPPHOTO(photoNoStamp);
                                imgPhotoNoStamp.setImageBitmap(BitmapFactory.decodeFile(pathNoStamp));
                                imgCameraNoStamp.setVisibility(View.GONE);
                                txtTakePhotoNoStamp.setVisibility(View.GONE);
                            } else if (requestCode == 23) {
                                App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO(photoStampNotSame);
                                imgPhotoStampNotSame.setImageBitmap(BitmapFactory.decodeFile(pathStampNotSame));
                                imgCameraStampNotSame.setVisibility(View.GONE);
                                txtTakePhotoStampNotSame.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            LogHelper.i("ErrorCompress 4", ex.toString());
                        }
                    }

                    // Cancelling the camera leaves the model and the slot views unchanged.
                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.cancel();
            }
        });

        MyDialog.show();
    }

    /**
     * Nothing is released on close. The dialog and its listeners are dropped only when they go out
     * of scope.
     */
    @Override
    public void onClose() {

    }
}
