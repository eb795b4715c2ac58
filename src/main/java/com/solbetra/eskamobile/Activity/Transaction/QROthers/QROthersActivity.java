/*
 * Shows the current customer's "QR others" transaction rows, lets the user add, delete and page
 * through them, and manages an optional menu photo for menu code M117. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, because each step uses fields
 * set up by the one before it. The rows are loaded 30 at a time into one list that is handed to
 * QROthersAdapter. Leaving through Next or the app bar's left icon goes through
 * onUpdatePhotoDialog, which may ask for the photo, and then through onFinish, which applies the
 * mandatory-menu rule before moving on. The canNext flag keeps a second Next press from starting
 * this exit flow again while one is in progress.
 */
package com.solbetra.eskamobile.Activity.Transaction.QROthers;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.QROthersAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMapQRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonQRTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FmstQrOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FQROthersTrxModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class QROthersActivity extends BaseActivity {
    private CardView cardBack, cardNext;
    private LinearLayout linearEmpty,
            linearNavigation;
    private ImageView imgCamera, imgPhoto;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext, txtTakePhoto;
    private RecyclerView recyclerView;

    /**
     * The first list holds the page most recently returned by the DAO. The second is the list
     * given to the adapter, so this class only clears it and appends to it in place and never
     * reassigns it.
     */
    private ArrayList<FQROthersTrxModel> fqrOthersTrxSourceModel, fqrOthersTrxModels;
    private FQROthersTrxDAOImpl fqrOthersTrxDAOImpl;
    private QROthersAdapter qrOthersAdapter;

    private FMenuModel fMenuModel;

    private RelativeLayout relativePhotoOutlet;

    private int positionSelected;
    private String pcodeSelected;

    // debounce for onPause
    private long mLastClickTime;

    /**
     * Set to false when Next starts the exit flow. It goes back to true only when that flow is
     * stopped: by the mandatory-QR warning, or by cancelling the camera after the picture-required
     * warning.
     */
    private boolean canNext;

    /**
     * Name of this menu's photo file in App.getImageFolder(). It is built once per screen from the
     * distributor, salesman, customer and transaction date, so each visit has one photo.
     */
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrothers);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fqrOthersTrxModels = new ArrayList<>();
        fqrOthersTrxSourceModel = new ArrayList<>();
        fqrOthersTrxDAOImpl = new FQROthersTrxDAOImpl(getContext());
        qrOthersAdapter = new QROthersAdapter(getBaseActivity(), fqrOthersTrxModels);

        canNext = true;

        mLastClickTime = 0;

        positionSelected = 0;
        // The menu row for M117 supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which the photo
        // flow reads later.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M117");
        // Slashes are removed from CUSTNO because the name is appended to a folder path, where a
        // slash would act as a separator. For example, customer "C/12" gives the segment "C12".
        // Dashes are removed from the transaction date in the same way.
        photoNameMenu = App.getfParamModel().getDISTID()
                + "-" + App.getfParamModel().getSLSNO()
                + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-" + "M117" + ".jpg";

        App.setFlagstockout("Y");

    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        imgCamera = findViewById(R.id.imgCamera);
        imgPhoto = findViewById(R.id.imgPhoto);
        relativePhotoOutlet = findViewById(R.id.relativePhotoOutlet);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.qr_others));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_qr));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputqr));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // Uses the photo check with nextMenu false, so the flow ends in onClose instead of opening
        // the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is reloaded from its first page only when the add screen returns OK. A
                // cancel leaves the current list as it is.
                startActivityWithTransitionForResult(new Intent(getContext(), QROthersAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // The photo icon shows only when PHOTO_VISIBLE is exactly "Y". Any other value, including
        // an empty one, hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        //set action bar additional icon
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the photo already exists, it opens in the viewer with deletion allowed. After
                // the viewer returns OK, the file is checked again, and the visit photo record is
                // removed only if the user actually deleted the file.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                    VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M117", fMenuModel.getKET());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });

                } else {
                    // If no photo exists yet, the camera is asked to write directly to the
                    // expected file name. The visit photo record is created only when the camera
                    // returns OK.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);

                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M117", fMenuModel.getKET());
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });

                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses a 2-unit divider decoration between rows.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(qrOthersAdapter);
        qrOthersAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted so the adapter is changed after the current scroll or layout pass, since
                // RecyclerView rejects adapter changes made while it is computing a layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the number of rows already loaded. For example, with
                        // 60 rows shown, this reads rows 60 to 89. An empty page turns off further
                        // loading until onFillLayout turns it back on.
                        int page = fqrOthersTrxModels.size();
                        fqrOthersTrxSourceModel = fqrOthersTrxDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), page, 30);
                        if (fqrOthersTrxSourceModel.size() > 0) {
                            fqrOthersTrxModels.addAll(fqrOthersTrxSourceModel);
                            qrOthersAdapter.notifyDataChanged();
                        } else {
                            qrOthersAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // Tapping a row asks for confirmation before deleting it. The dialog shows the row's KODE
        // and KET.
        qrOthersAdapter.setOnItemClickListener(new OnItemClickListener<FQROthersTrxModel>() {
            @Override
            public void onItemClick(View itemView, FQROthersTrxModel fqrOthersTrxModel, int pos) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteconsigment, fqrOthersTrxModel.getKODE(), fqrOthersTrxModel.getKET()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // delete photo
                                if (!fqrOthersTrxModel.getPHOTO().contentEquals("")){
                                    File photo = new File(App.getImageFolder() + fqrOthersTrxModel.getPHOTO());
                                    if (photo.exists()){
                                        FileHelper.delete(App.getImageFolder(), fqrOthersTrxModel.getPHOTO());
                                    }
                                }

                                // delete trx
                                fqrOthersTrxDAOImpl.delete(fqrOthersTrxModel);

                                // on fill layout
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        });

        //action on back button
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last-click time and last button are shared through App across screens. A
                // press within 2000 ms of the previous one is ignored unless the previous press
                // was also back. For example, Next at 0 ms followed by back at 1500 ms ignores the
                // back; back at 2100 ms goes through.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000) {
                    if (!App.getMenuButton().contentEquals("back")) {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());

                App.setMenuButton("back");
                // Back goes straight to the previous menu in the flow and skips the photo and
                // mandatory checks.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        //action on next button
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same 2000 ms rule as back, but only a repeated Next is let through inside
                // the window.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000) {
                    if (!App.getMenuButton().contentEquals("next")) {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());

                App.setMenuButton("next");
                // canNext is cleared before the photo flow starts, so presses during its dialogs
                // or camera do not start a second flow.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        //menu setting based on flow menu
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            //customer birthday popup
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the bottom navigation is hidden and the app bar's left
        // icon becomes the way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        //save menu duration
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Called at creation, after an add and after a delete. Each call turns paging back on,
        // clears the list and reloads the first 30 rows.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        qrOthersAdapter.setMoreDataAvailable(true);
        fqrOthersTrxModels.clear();
        fqrOthersTrxSourceModel = fqrOthersTrxDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fqrOthersTrxModels.addAll(fqrOthersTrxSourceModel);
        qrOthersAdapter.notifyDataChanged();

        // Whether the list is empty comes from a separate exist query on the customer, not from
        // the size of the loaded page.
        if (fqrOthersTrxDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void onUpdatePhotoDialog(boolean nextMenu) {
        // The photo is asked for only when photos are enabled for this menu and the file is not
        // there yet. Otherwise the flow goes straight to onFinish. The dialogs cannot be
        // dismissed, so the user must answer them.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")
                && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);

                                // After the camera, OK records the photo and continues. A cancel
                                // asks again when the photo is mandatory, which calls this method
                                // again, and continues without a photo when it is not.
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M117", fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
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
                            // Refusing a mandatory photo shows a warning whose only button opens
                            // the camera. If the camera is cancelled there, canNext is reset and
                            // the user stays on this screen.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M117", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            } else {
                                // When the photo is optional, refusing it continues the exit flow
                                // without one.
                                onFinish(nextMenu);
                            }
                        }
                    }).show();
        } else {
            onFinish(nextMenu);
        }
    }

    private void onFinish(boolean nextMenu){
        // When M117 is mandatory, leaving is allowed only if the customer has no master QR
        // entries, already has a QR reason record, or already has a mapped QR. If none of these
        // holds, the user is warned and stays. nextMenu decides between opening the next menu and
        // closing back.
        if (MenuHelper.isMandatory("M117")) {
            if(new FmstQrOthersDAOImpl(getContext()).readList(App.getfCustmstModel().getCUSTNO()).size() == 0 ||
                    new FReasonQRTrxDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO()) ||
                    new FMapQRDAOImpl(getContext()).isExistbycustno(App.getfCustmstModel().getCUSTNO())){
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            }else{
                // Reset before the warning so that Next works again once the requirement is met.
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_qrothersmandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        }else{
            // When M117 is not mandatory, the screen is left without checking the QR records.
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    //region onPause
    //===========================================================================
    public void onPause(View view) {
        // This is a view click handler, not the lifecycle onPause that takes no arguments. It has
        // its own 2000 ms debounce using this screen's mLastClickTime, separate from the time
        // shared through App.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }
    //===========================================================================
    //endregion

    @Override
    public void onClose() {
        finish();
        // Must come right after finish so the close uses the slide-out animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * consumes the camera, call, back and home keys
     */
    //region onKeyDown
    //===========================================================================
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Because the back key is consumed, the screen can only be left through its on-screen
        // controls.
        if (keycode == KeyEvent.KEYCODE_CAMERA) {
            //do nothing
            return true;
        } else if (keycode == KeyEvent.KEYCODE_CALL) {
            //do nothing
            return true;
        } else if (keycode == KeyEvent.KEYCODE_BACK) {
            //do nothing
            return true;
        } else if (keycode == KeyEvent.KEYCODE_HOME) {
            //do nothing
            return true;
        }

        // Any other key is reported as not handled here.
        return false;
    }
    //===========================================================================
    //endregion
}
