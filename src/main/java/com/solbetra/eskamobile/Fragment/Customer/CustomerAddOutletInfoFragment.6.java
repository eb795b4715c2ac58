package com.solbetra.eskamobile.Fragment.Customer;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.ImageHelper;

import java.io.File;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Shows one photo slot per outlet picture. Each slot has a file path, a preview image, and a
 * camera icon with a prompt that appear only while no file exists at that path.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {
    private String path, photoName;

    private SkyTextView txtTakePhoto;
    private ImageView imgCamera;
    private ImageView imgPhotoOutlet;

    private String photoNameInside;
    private SkyTextView txtTakePhotoInside;
    private ImageView imgCameraInside;
    private ImageView imgPhotoInside;
    private String pathInside;

    private String pathFrontRight;
    private SkyTextView txtTakePhotoFrontRight;
    private ImageView imgCameraFrontRight;
    private ImageView imgPhotoFrontRight;
    private String pathFrontLeft;
    private SkyTextView txtTakePhotoFrontLeft;
    private ImageView imgCameraFrontLeft;
    private ImageView imgPhotoFrontLeft;

    private String pathLeftDisplay;
    private SkyTextView txtTakePhotoLeftDisplay;
    private ImageView imgCameraLeftDisplay;
    private ImageView imgPhotoLeftDisplay;
    private String pathRightDisplay;
    private SkyTextView txtTakePhotoRightDisplay;
    private ImageView imgCameraRightDisplay;
    private ImageView imgPhotoRightDisplay;
    private String pathBackDisplay;
    private SkyTextView txtTakePhotoBackDisplay;
    private ImageView imgCameraBackDisplay;
    private ImageView imgPhotoBackDisplay;

    private String photoNameStamp;
    private SkyTextView txtTakePhotoStamp;
    private ImageView imgCameraStamp;
    private ImageView imgPhotoStamp;
    private String pathStamp;

    private String pathChangeCust;
    private SkyTextView txtTakePhotoChangeCust;
    private ImageView imgCameraChangeCust;
    private ImageView imgPhotoChangeCust;

    private String pathNoStamp;
    private SkyTextView txtTakePhotoNoStamp;
    private ImageView imgCameraNoStamp;
    private ImageView imgPhotoNoStamp;

    private String pathStampNotSame;
    private SkyTextView txtTakePhotoStampNotSame;
    private ImageView imgCameraStampNotSame;
    private ImageView imgPhotoStampNotSame;

    private String pathSales;
    private SkyTextView txtTakePhotoSales;
    private ImageView imgCameraSales;
    private ImageView imgPhotoSales;

    /**
     * Only this method, onLoadImageInside and onLoadImageStamp build their own path. The other
     * loaders read a path field set elsewhere, and new File(null) throws a NullPointerException,
     * so that field must be set before they run.
     */
    private void onLoadImage() {
        // The file name joins DISTID, SLSNO, CUSTNO and TRANSDATE with "-" and adds "_T.jpg".
        // Slashes are removed from CUSTNO so it cannot add folder levels, and dashes are removed
        // from TRANSDATE. For example, CUSTNO "A/12" becomes "A12". CUSTNO and TRANSDATE must not
        // be null, or replace throws.
        photoName = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_T.jpg";
        path = App.getImageFolder() + photoName;


        if (!new File(path).exists()) {
            // When editing a customer, the stored FOTO_T value is kept even though there is no
            // local file. Otherwise it is blanked so the model never names a photo that is not on
            // disk.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_T("");

            // Clear any earlier bitmap so a deleted photo does not stay on screen.
            imgPhotoOutlet.setImageResource(android.R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            // The camera icon and prompt are hidden once a file exists, so the user sees the photo
            // instead of the capture hint.
            imgPhotoOutlet.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    private void onLoadImageInside() {
        // Same name pattern as the main photo, with the suffix "_INSIDE.jpg".
        photoNameInside = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_INSIDE.jpg";
        pathInside = App.getImageFolder() + photoNameInside;
        if (!new File(pathInside).exists()) {

            // Same edit rule as the main photo: the stored FOTO_INSIDE value survives a missing
            // file while editing.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_INSIDE("");

            imgPhotoInside.setImageResource(android.R.color.transparent);
            imgCameraInside.setVisibility(View.VISIBLE);
            txtTakePhotoInside.setVisibility(View.VISIBLE);
        } else {
            imgPhotoInside.setImageBitmap(ImageHelper.readFromFile(pathInside));
            imgCameraInside.setVisibility(View.GONE);
            txtTakePhotoInside.setVisibility(View.GONE);
        }
    }

    private void onLoadImageFrontRight() {
        if (!new File(pathFrontRight).exists()) {
            // Unlike the main, inside and stamp photos, this field is blanked whenever the file is
            // missing, even while editing. The same holds for every loader that reads a preset
            // path.
            App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT("");
            imgPhotoFrontRight.setImageResource(android.R.color.transparent);
            imgCameraFrontRight.setVisibility(View.VISIBLE);
            txtTakePhotoFrontRight.setVisibility(View.VISIBLE);
        } else {
            imgPhotoFrontRight.setImageBitmap(ImageHelper.readFromFile(pathFrontRight));
            imgCameraFrontRight.setVisibility(View.GONE);
            txtTakePhotoFrontRight.setVisibility(View.GONE);
        }
    }

    private void onLoadImageFrontLeft() {
        if (!new File(pathFrontLeft).exists()) {
            App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT("");
            imgPhotoFrontLeft.setImageResource(android.R.color.transparent);
            imgCameraFrontLeft.setVisibility(View.VISIBLE);
            txtTakePhotoFrontLeft.setVisibility(View.VISIBLE);
        } else {
            imgPhotoFrontLeft.setImageBitmap(ImageHelper.readFromFile(pathFrontLeft));
            imgCameraFrontLeft.setVisibility(View.GONE);
            txtTakePhotoFrontLeft.setVisibility(View.GONE);
        }
    }

    private void onLoadImageLeftDisplay() {
        if (!new File(pathLeftDisplay).exists()) {
            App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT("");
            imgPhotoLeftDisplay.setImageResource(android.R.color.transparent);
            imgCameraLeftDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoLeftDisplay.setVisibility(View.VISIBLE);
        } else {
            imgPhotoLeftDisplay.setImageBitmap(ImageHelper.readFromFile(pathLeftDisplay));
            imgCameraLeftDisplay.setVisibility(View.GONE);
            txtTakePhotoLeftDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageRightDisplay() {
        if (!new File(pathRightDisplay).exists()) {
            App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT("");
            imgPhotoRightDisplay.setImageResource(android.R.color.transparent);
            imgCameraRightDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoRightDisplay.setVisibility(View.VISIBLE);
        } else {
            // This slot and the back display decode with BitmapFactory.decodeFile, which returns
            // null when the file cannot be decoded. In that case the view is left empty while the
            // camera icon and prompt stay hidden.
            imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
            imgCameraRightDisplay.setVisibility(View.GONE);
            txtTakePhotoRightDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageBackDisplay() {
        if (!new File(pathBackDisplay).exists()) {
            App.getfCustmstModel().setFOTO_BACK_DISPLAY("");
            imgPhotoBackDisplay.setImageResource(android.R.color.transparent);
            imgCameraBackDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoBackDisplay.setVisibility(View.VISIBLE);
        } else {
            imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
            imgCameraBackDisplay.setVisibility(View.GONE);
            txtTakePhotoBackDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageChangeCust() {
        if (!new File(pathChangeCust).exists()) {
            App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO("");
            imgPhotoChangeCust.setImageResource(android.R.color.transparent);
            imgCameraChangeCust.setVisibility(View.VISIBLE);
            txtTakePhotoChangeCust.setVisibility(View.VISIBLE);
        } else {
            imgPhotoChangeCust.setImageBitmap(ImageHelper.readFromFile(pathChangeCust));
            imgCameraChangeCust.setVisibility(View.GONE);
            txtTakePhotoChangeCust.setVisibility(View.GONE);
        }
    }

    private void onLoadImageNoStamp() {
        if (!new File(pathNoStamp).exists()) {
            App.getfCustmstModel().setFOTO_NOSTAMPPHOTO("");
            imgPhotoNoStamp.setImageResource(android.R.color.transparent);
            imgCameraNoStamp.setVisibility(View.VISIBLE);
            txtTakePhotoNoStamp.setVisibility(View.VISIBLE);
        } else {
            imgPhotoNoStamp.setImageBitmap(ImageHelper.readFromFile(pathNoStamp));
            imgCameraNoStamp.setVisibility(View.GONE);
            txtTakePhotoNoStamp.setVisibility(View.GONE);
        }
    }

    private void onLoadImageStampNotSame() {
        if (!new File(pathStampNotSame).exists()) {
            App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO("");
            imgPhotoStampNotSame.setImageResource(android.R.color.transparent);
            imgCameraStampNotSame.setVisibility(View.VISIBLE);
            txtTakePhotoStampNotSame.setVisibility(View.VISIBLE);
        } else {
            imgPhotoStampNotSame.setImageBitmap(ImageHelper.readFromFile(pathStampNotSame));
            imgCameraStampNotSame.setVisibility(View.GONE);
            txtTakePhotoStampNotSame.setVisibility(View.GONE);
        }
    }

    private void onLoadImageSales() {
        if (!new File(pathSales).exists()) {
            App.getfCustmstModel().setFOTO_SALESPHOTO("");
            imgPhotoSales.setImageResource(android.R.color.transparent);
            imgCameraSales.setVisibility(View.VISIBLE);
            txtTakePhotoSales.setVisibility(View.VISIBLE);
        } else {
            imgPhotoSales.setImageBitmap(ImageHelper.readFromFile(pathSales));
            imgCameraSales.setVisibility(View.GONE);
            txtTakePhotoSales.setVisibility(View.GONE);
        }
    }

    private void onLoadImageStamp() {
        // Same name pattern as the main photo, with the suffix "_STAMP.jpg".
        photoNameStamp = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_STAMP.jpg";
        pathStamp = App.getImageFolder() + photoNameStamp;
        if (!new File(pathStamp).exists()) {
            // Same edit rule: the stored FOTO_STAMP value survives a missing file while editing.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_STAMP("");

            imgPhotoStamp.setImageResource(android.R.color.transparent);
            imgCameraStamp.setVisibility(View.VISIBLE);
            txtTakePhotoStamp.setVisibility(View.VISIBLE);
        } else {
            imgPhotoStamp.setImageBitmap(ImageHelper.readFromFile(pathStamp));
            imgCameraStamp.setVisibility(View.GONE);
            txtTakePhotoStamp.setVisibility(View.GONE);
        }
    }
}
