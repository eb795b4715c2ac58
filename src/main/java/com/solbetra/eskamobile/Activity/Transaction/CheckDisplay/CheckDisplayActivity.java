/*
 * Runs a screen where the user records before and after photos of a customer's display for the
 * current visit, then moves to the next or previous menu. onFillLayout loads any stored
 * check-display record for the customer and shows its photos; each camera result is saved back
 * through onSetData, which writes the record for the current docno. Photo file names are built
 * from the shared App parameter and customer models plus docno, so docno must be set before any
 * photo is taken. Leaving forward or closing goes through onUpdatePhotoDialog, which may first
 * require a separate menu photo.
 */
package com.solbetra.eskamobile.Activity.Transaction.CheckDisplay;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCheckDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Back and Next taps share a two-second debounce kept in App, so taps on other menu screens count
 * against it too.
 */
public class CheckDisplayActivity extends BaseActivity {

    private RelativeLayout relativePhotoBefore, relativePhotoAfter;
    private LinearLayout linearDisplay;
    private ImageView imgPhoto, imgPhotoAfter, imgCamera, imgCameraAfter;
    private SkyTextView txtBack,txtNext, txtTakePhoto, txtTakePhotoAfter;
    private CardView cardBack, cardNext;

    private SkyAppBar skyAppBar;
    /**
     * path and photoName are overwritten by each photo method; docno stays empty until
     * onFillLayout fills it from a stored record or from ParameterHelper.
     */
    private String docno,photoName, photoNameAfter, photoNameMenu, path;
    private FMenuModel fMenuModel;
    /**
     * Cleared when Next is handled so a second tap cannot start the dialog flow twice; only
     * onInstance and the cancel branch of the mandatory-photo camera flow set it back to true.
     */
    private boolean canNext;

    /**
     * Debounce time used only by onPause(View), separate from the App-wide click time used by Back
     * and Next.
     */
    private long mLastClickTime;


    /**
     * The setup steps run in order: fields and file names first, then views, then listeners, then
     * data. onResume runs onFillLayout again after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_checkdisplay);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }


    @Override
    public void onInstance() {
        docno = "";
        canNext = true;
        mLastClickTime = 0;
        // The menu record read here supplies the PHOTO_VISIBLE, PHOTO_MANDATORY and KET values
        // used in onUpdatePhotoDialog.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M122");
        // Builds the menu photo name with dashes and a fixed suffix, unlike the underscore-joined
        // before/after names. For example DISTID "D1", SLSNO "S2" and CUSTNO "C/9" give
        // "D1-S2-C9-" followed by TRANSDATE without dashes and "-M12.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO()+
                "-" + App.getfCustmstModel().getCUSTNO().replace("/","") +
                "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "-M12.jpg";

    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
        linearDisplay = findViewById(R.id.linearDisplay);
        relativePhotoBefore = findViewById(R.id.relativePhotoBefore);
        relativePhotoAfter = findViewById(R.id.relativePhotoAfter);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgPhotoAfter = findViewById(R.id.imgPhotoAfter);
        imgCamera = findViewById(R.id.imgCamera);
        imgCameraAfter = findViewById(R.id.imgCameraAfter);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtTakePhotoAfter = findViewById(R.id.txtTakePhotoAfter);
    }

    @Override
    public void onComponentController() {
        // Labels go through getTranslation; the subtitle joins customer number and name with a
        // dash.
        skyAppBar.setTitle(getTranslation(R.string.display));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon leaves without advancing: onUpdatePhotoDialog(false) ends in onClose
        // rather than opening the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }

        });


        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the last recorded tap is dropped unless the last button
                // was also Back. For example, Next at 1000 ms then Back at 2500 ms gives 1500 <
                // 2000 with last button "next", so Back is ignored.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !(App.getMenuButton().contentEquals("back"))) {
                    return;
                } else {
                    App.setmLastClickTime(SystemClock.elapsedRealtime());
                    App.setMenuButton("back");
                    // Back skips the photo dialog entirely and opens whatever MenuHelper reports
                    // as the previous menu.
                    startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                    finish();
                }
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same debounce as Back, keyed on "next". A repeated Next within two seconds
                // passes this check, so canNext is what blocks it.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !(App.getMenuButton().contentEquals("next"))) {
                    return;
                } else {
                    App.setmLastClickTime(SystemClock.elapsedRealtime());
                    App.setMenuButton("next");
                    if (canNext) {
                        canNext = false;
                        onUpdatePhotoDialog(true);
                    }

                }

            }
        });

        // On the first menu of the sequence there is no previous screen, so Back is hidden, and
        // the birthday popup is shown when the mobile config value is zero or more.
        if(getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }

        }

        // The close icon is shown only when the launching intent carries fromTransaction set to
        // true; it defaults to hidden.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    /**
     * Tapping the before area opens the existing photo in PhotoViewerActivity with deletion
     * allowed, or the camera when no file exists yet. The name uses docno, so a photo taken under
     * a different docno is not found here.
     */
    public void onTakePhotoBefore(View view) {
        this.photoName = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_BEFORE" + ".jpg";
        this.path = App.getImageFolder() + photoName;
        File file = new File(path);
        FileProvider.getUriForFile(this, "com.solbetra.eskamobile.provider", file);

        // The viewer's result callbacks do nothing; returning to this activity triggers onResume,
        // whose onFillLayout refreshes the images and record.
        if (file.exists()) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoName);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                }

                @Override
                public void onResultCancel(Intent data) {

                }

            });
        } else {
            // The camera is launched only after camera permission is granted; a denial leaves the
            // screen unchanged.
            requestPermissionCamera(new OnRequestPermissionsResult() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // CameraActivity receives the target File, so the picture is written straight
                    // to the computed path that onSetPhoto checks afterward.
                    intent.putExtra("file", file);
                    intent.putExtra("isAccurateLoc", true);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // Only a successful capture updates the image view and saves the
                            // record; a cancel leaves both as they were.
                            onSetPhoto();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }

                @Override
                public void onDenied(boolean never) {

                }
            });
        }
    }

    /**
     * The after photo requires the before photo: the first name built here is the BEFORE name and
     * is used only to check that file exists.
     */
    public void onTakePhotoAfter(View view) {
        this.photoName = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_BEFORE" + ".jpg";
        this.path = App.getImageFolder() + photoName;

        if (!(new File(path)).exists()) {
            // With no before photo the user gets a warning with a single button whose callback
            // does nothing, so no camera is opened.
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_takepicbeforenext))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // From here the flow matches onTakePhotoBefore but uses the AFTER name and ends in
            // onSetPhotoAfter.
            this.photoNameAfter = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_AFTER" + ".jpg";
            this.path = App.getImageFolder() + photoNameAfter;
            File file = new File(path);
            FileProvider.getUriForFile(this, "com.solbetra.eskamobile.provider", file);

            if (file.exists()) {
                Intent intent = new Intent();
                intent.putExtra("path", App.getImageFolder());
                intent.putExtra("fileName", photoNameAfter);
                intent.putExtra("canDelete", true);
                intent.setClass(getContext(), PhotoViewerActivity.class);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }

                });
            } else {
                requestPermissionCamera(new OnRequestPermissionsResult() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        intent.putExtra("isAccurateLoc", true);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onSetPhotoAfter();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean never) {

                    }
                });
            }
        }
    }

    /**
     * Restores the screen from the stored check-display record when one exists for the current
     * customer, otherwise makes sure a document number is available. Because it runs in onCreate
     * and again in onResume, it must tolerate being called repeatedly.
     */
    @Override
    public void onFillLayout() {

        // The existence check is by customer number, but the record is then loaded with a
        // parameterless read(), so the shown row is whatever that DAO method returns.
        if (new FCheckDisplayDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
            FCheckDisplayModel fCheckDisplayModel = new FCheckDisplayModel();
            fCheckDisplayModel = new FCheckDisplayDAOImpl(getContext()).read();
            // Reusing the stored DOCNO keeps new photo names consistent with the names already
            // saved in the record.
            docno = fCheckDisplayModel.getDOCNO();

            String path = App.getImageFolder() + fCheckDisplayModel.getFOTO_BEFORE();
            File file = new File(path);

            // An empty stored name means no before photo was recorded, so the view is left as is.
            if (!fCheckDisplayModel.getFOTO_BEFORE().equals("")) {
                if (file.exists()) {

                    imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + fCheckDisplayModel.getFOTO_BEFORE()));
                    imgCamera.setVisibility(View.GONE);
                    txtTakePhoto.setVisibility(View.GONE);
                } else {
                    imgPhoto.setImageBitmap(null);
                    imgCamera.setVisibility(View.VISIBLE);
                    txtTakePhoto.setVisibility(View.VISIBLE);
                    onSetData();
                }
            }

            String path2 = App.getImageFolder() + fCheckDisplayModel.getFOTO_AFTER();
            File file2 = new File(path2);
            if (!fCheckDisplayModel.getFOTO_AFTER().equals("")) {
                if (file2.exists()) {

                    imgPhotoAfter.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + fCheckDisplayModel.getFOTO_AFTER()));
                    imgCameraAfter.setVisibility(View.GONE);
                    txtTakePhotoAfter.setVisibility(View.GONE);
                } else {
                    imgPhotoAfter.setImageBitmap(null);
                    imgCameraAfter.setVisibility(View.VISIBLE);
                    txtTakePhotoAfter.setVisibility(View.VISIBLE);
                    onSetData();
                }
            }
        } else {
            // The empty check keeps the number obtained on the first call: onCreate and then
            // onResume both reach this branch when no record exists yet.
            if (docno.equals("")) {
                docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
            }
        }

    }

    //SET PHOTO BEFORE AND ITS CONTENT
    private void onSetPhoto() {
        // Rebuilds the before name from current values rather than trusting the field, since
        // onTakePhotoAfter may have changed photoName and path.
        this.photoName = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_BEFORE" + ".jpg";
        this.path = App.getImageFolder() + photoName;

        // If the camera reported success but no file exists, the placeholder is shown; onSetData
        // runs either way and stores only the files it finds.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);

        }
        onSetData();
    }

    //SET PHOTO AFTER AND ITS CONTENT
    private void onSetPhotoAfter() {

        // Mirrors onSetPhoto for the after photo, rebuilding the name from docno before checking
        // the disk.
        this.photoNameAfter = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_AFTER" + ".jpg";
        this.path = App.getImageFolder() + photoNameAfter;

        if (FileHelper.exists(App.getImageFolder(), photoNameAfter)) {
            imgPhotoAfter.setImageBitmap(BitmapFactory.decodeFile(path));
            imgCameraAfter.setVisibility(View.GONE);
            txtTakePhotoAfter.setVisibility(View.GONE);
        } else {
            imgPhotoAfter.setImageBitmap(null);
            imgCameraAfter.setVisibility(View.VISIBLE);
            txtTakePhotoAfter.setVisibility(View.VISIBLE);
        }
        onSetData();
    }

    /**
     * Builds a fresh record from docno, customer number and transaction date and sets each photo
     * field only when that file exists, so a missing photo keeps the model default. For example,
     * with only the BEFORE file on disk, FOTO_BEFORE is set and FOTO_AFTER is not.
     */
    private void onSetData() {
        FCheckDisplayModel fCheckDisplayModel = new FCheckDisplayModel();
        fCheckDisplayModel.setDOCNO(docno);
        fCheckDisplayModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCheckDisplayModel.setTGL(App.getfParamModel().getTRANSDATE());

        String afterName = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_AFTER" + ".jpg";

        if (FileHelper.exists(App.getImageFolder(), afterName)) {
            fCheckDisplayModel.setFOTO_AFTER(afterName);
        }
        String beforeName = "CHECKDISPLAY" + "_" + App.getfParamModel().getDISTID()+ "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + docno + "_BEFORE" + ".jpg";

        if (FileHelper.exists(App.getImageFolder(), beforeName)) {
            fCheckDisplayModel.setFOTO_BEFORE(beforeName);
        }

        // Updates when the customer already has a record and inserts otherwise, so repeated saves
        // for one customer go to the update path.
        if (new FCheckDisplayDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())){
            new FCheckDisplayDAOImpl(this).update(fCheckDisplayModel);
        }else {
            new FCheckDisplayDAOImpl(this).insert(fCheckDisplayModel);
        }
    }

    /**
     * true opens the next menu with the forward transition and closes this screen; false goes
     * through onClose with the reverse slide.
     */
    private void onFinish(boolean nextMenu) {

        if (nextMenu == true) {
            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();
        } else {
            onClose();
        }
    }

    /**
     * Leaving is gated on the menu photo: when PHOTO_VISIBLE is "Y" and the menu photo file is
     * absent, the user is asked to take it before onFinish runs. In every other case onFinish runs
     * at once.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {

        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {

                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_wanttakephoto))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The Yes path opens the camera directly, with no permission
                                // request here, writing to the menu photo name from onInstance.
                                final File file = new File(App.getImageFolder() + photoNameMenu);
                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                intent.putExtra("file", file);
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        // A captured menu photo is recorded through VisitHelper
                                        // with the menu code and the menu's KET value before
                                        // moving on.
                                        VisitHelper.createRptVisitAnADisplay(getContext(), photoNameMenu, "", "", "M122", fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // Cancelling the camera shows the same dialog again when
                                        // the photo is mandatory, so the user cannot leave without
                                        // it.
                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            onUpdatePhotoDialog(nextMenu);
                                        } else {
                                            onFinish(nextMenu);
                                        }
                                    }

                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Choosing No when the photo is mandatory shows a warning whose
                                // only button opens the camera again.
                                if(fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(getTranslation(R.string.warning))
                                            .content(getTranslation(R.string.message_picturerequired))
                                            .positiveText(getTranslation(R.string.yes))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                    final File file = new File(App.getImageFolder() + photoNameMenu);
                                                    Intent intent = new Intent(getContext(), CameraActivity.class);
                                                    intent.putExtra("file", file);
                                                    startActivityForResult(intent, new OnActivityResult() {
                                                        @Override
                                                        public void onResultOk(Intent data) {
                                                            VisitHelper.createRptVisitAnADisplay(getContext(), photoNameMenu, "", "", "M122", fMenuModel.getKET());
                                                            onFinish(nextMenu);
                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent data) {
                                                            // Cancelling here does not move on; resetting
                                                            // canNext lets a later Next tap start the flow
                                                            // again.
                                                            canNext = true;
                                                        }

                                                    });
                                                }
                                            })
                                            .show();
                                }else{
                                    // When the photo is optional, No simply leaves.
                                    onFinish(nextMenu);
                                }


                            }
                        })
                        .show();
            } else {
                onFinish(nextMenu);
            }
        } else {
            onFinish(nextMenu);
        }
    }

    /**
     * Debounced with its own two-second window; a tap inside it is ignored and does not restart
     * the window.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Refreshes images and the stored record on every return to the screen, such as after the
     * photo viewer closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    /**
     * Closes without opening another menu, using the left-in/right-out slide.
     */
    @Override
    public void onClose() {
        finish();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * The home, call, back and camera keys are reported as handled without any action, so the
     * hardware back key does not leave this screen. Any other key returns false without calling
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return false;
    }
}
