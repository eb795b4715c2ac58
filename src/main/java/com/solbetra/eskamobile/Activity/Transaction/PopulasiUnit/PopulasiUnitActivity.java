/*
 * Shows a paged list of unit-population records for the customer held in App. For each record, a
 * bottom sheet opens a check screen or an update screen. It also manages the photo for menu M127.
 * onCreate calls onInstance, onComponent, onComponentController and onFillLayout in that order,
 * because each step uses fields set by the one before. Records load from FMasterPopulasiDAOImpl 30
 * at a time, and the adapter's load-more callback appends further pages. Leaving through Next or
 * the left icon goes through onUpdatePhotoDialog, which may insist on a photo before onFinish
 * opens the next menu or closes the screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.CekUnit.CekUnitActivity;
import com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.UpdatePopulasi.UpdatePopulasiDetailActivity;
import com.solbetra.eskamobile.Adapter.PopulasiUnitAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PopulasiUnitActivity extends BaseActivity {

    //Business Object
    private FMasterPopulasiDAOImpl fMasterPopulasiDAOImpl;
    /**
     * Backing list for the adapter, which holds this same reference, so it is only ever changed in
     * place (clear, addAll, set) and followed by notifyDataSetChanged; reassigning it would detach
     * the adapter.
     */
    private ArrayList<FMasterPopulasiModel> fMasterPopulasiModels;
    /**
     * Holds the last page returned by load-more and is replaced on each fetch; its rows are copied
     * into fMasterPopulasiModels.
     */
    private ArrayList<FMasterPopulasiModel> fMasterPopulasiHSourceModels;
    private PopulasiUnitAdapter populasiUnitAdapter;
    private FMenuModel fMenuModel;
    /**
     * Built once in onInstance and used as the single photo file name for this customer's M127
     * menu on the current transaction date.
     */
    private String photoNameMenu;
    /**
     * Set to false when Next starts the photo flow so repeated taps are ignored; it is set back to
     * true only when the camera opened from the mandatory-photo warning is cancelled.
     */
    private boolean canNext;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private View bottomSheet;
    /**
     * Per-screen debounce time used only by onPause(View), kept apart from the shared click time
     * in App.
     */
    private long mLastClickTime;

    //View Object
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CardView cardBack, cardNext;
    private LinearLayout linearEmpty, linearNavigation;
    private SkyTextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_populasiunit);
        onInstance();//Load First Component
        onComponent();//Load Second Component
        // onComponentController needs the views found by onComponent and the adapter and DAO
        // created by onInstance, so these calls cannot be reordered.
        onComponentController();//Adjustment Component
        onFillLayout();//Fill All Component
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        fMasterPopulasiDAOImpl = new FMasterPopulasiDAOImpl(getContext());
        fMasterPopulasiModels = new ArrayList<>();
        fMasterPopulasiHSourceModels = new ArrayList<>();
        // The adapter is given the list itself, not a copy, so rows added later show up after a
        // notify call.
        populasiUnitAdapter = new PopulasiUnitAdapter(getBaseActivity(), fMasterPopulasiModels);
        // The M127 menu row supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which drive the photo
        // prompt and the visit record.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M127");
        // Joins DISTID, SLSNO, CUSTNO without slashes and TRANSDATE without dashes, each separated
        // by "-", then adds "-M127.jpg". For example, CUSTNO "A/01" contributes "A01", so no slash
        // can turn the name into a sub-path.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M127.jpg";
    }

    @Override
    public void onComponent() {
        //Card View
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);

        //Linear Layout
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);

        //Custom Component
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.populasi_unit));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_populasiunitdoc));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the photo flow with nextMenu false, so once any photo step is done onFinish
                // closes this screen instead of opening the next menu.
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra icon toggles between viewing the existing photo and taking one,
                // depending on whether the file is already in the image folder.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    //open viewer
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may delete the file (canDelete is true). If the file is
                            // gone on return, the matching visit record is removed too, so the
                            // record and the file stay in step.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M127", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    final File file = new File(App.getImageFolder() + photoNameMenu);

                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record is written only on an OK result; a cancelled camera
                            // leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M127", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        //RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(populasiUnitAdapter);

        //Listener
        populasiUnitAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the page read on a later turn of the UI message loop instead of
                // inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The next offset is the current row count. After two pages of 30, index
                        // is 60 and the DAO is asked for up to 30 rows starting there. An empty
                        // result turns load-more off until onFillLayout turns it back on.
                        int index = fMasterPopulasiModels.size();
                        fMasterPopulasiHSourceModels = fMasterPopulasiDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (fMasterPopulasiHSourceModels.isEmpty()) {
                            populasiUnitAdapter.setMoreDataAvailable(false);
                        } else {
                            fMasterPopulasiModels.addAll(fMasterPopulasiHSourceModels);
                            populasiUnitAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        populasiUnitAdapter.setOnItemClickListener(new OnItemClickListener<FMasterPopulasiModel>() {
            @Override
            public void onItemClick(View view, FMasterPopulasiModel data, int position) {
                showBottomSheetDialog(data, position);
            }

        });


        //Clicked
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 2000 ms debounce shared through App across screens. A tap within 2 s is
                // dropped unless the last recorded button was also "back". Back at t=0 then Back
                // at t=1 s passes, but Next at t=0 then Back at t=1.5 s is ignored.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // The previous menu is started before finish() so this screen does not stay on the
                // back stack.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared debounce as Back, keyed on "next", so repeated Next taps inside 2 s
                // still reach the canNext check below.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    //Cant Click Back Multily Click
                    canNext = false;
                    // Passing true makes every non-blocking path through the photo flow end in the
                    // next menu.
                    onUpdatePhotoDialog(true);
                }
            }
        });


        // On the first menu of the sequence there is nothing to go back to, so Back is hidden. The
        // birthday popup appears only when the configured value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            //Popup Birthday Customer
            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());

            if (mobileConfigDAOImpl.getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        /**
         * ToolBar Left Icon
         */
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            // When opened from a transaction, the Back/Next bar is hidden and the left icon
            // becomes the only exit, leading through onUpdatePhotoDialog(false) to onClose.
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Reloads from the first page. It runs on create and again after the check or update
        // screen returns OK, so edits show up. It re-enables load-more, which an earlier empty
        // page may have disabled.
        fMasterPopulasiModels.clear();
        populasiUnitAdapter.setMoreDataAvailable(true);
        fMasterPopulasiModels.addAll(fMasterPopulasiDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), 0, 30));
        populasiUnitAdapter.notifyDataSetChanged();

        // The empty view depends only on the first page; later pages never change it.
        if (fMasterPopulasiModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Pause Visit
     */
    public void onPause(View view) {
        // Ignores a second pause tap within 2000 ms of the last one on this screen before handing
        // validation to VisitHelper.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void onRefreshItem(int position, FMasterPopulasiModel fMasterPopulasiModel) {
        // position must be inside the list, or ArrayList.set throws IndexOutOfBoundsException.
        fMasterPopulasiModels.set(position, fMasterPopulasiModel);
        populasiUnitAdapter.notifyDataSetChanged();
    }

    public void onUpdatePhotoDialog(final boolean nextMenu) {
        // The prompt appears only when the menu shows photos and the file does not yet exist;
        // otherwise the flow goes straight to onFinish. Both dialogs are non-cancelable, so the
        // user must press a button.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext()).cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            final File file = new File(App.getImageFolder() + photoNameMenu);

                            //Open Camera
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M127", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // If a photo is mandatory, cancelling the camera reopens this
                                    // whole prompt, so the user cannot move on without a photo.
                                    // Otherwise the flow continues without one.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(nextMenu);
                                    } else {
                                        onFinish(nextMenu);
                                    }
                                }
                            });
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Refusing a mandatory photo shows a warning whose only button reopens the
                    // camera; refusing an optional one finishes straight away.
                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        new MaterialDialog.Builder(getContext()).cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_picturerequired))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        final File file = new File(App.getImageFolder() + photoNameMenu);

                                        //Open Camera
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", file);
                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M127", fMenuModel.getKET());
                                                onFinish(nextMenu);
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                // Cancelling here ends the flow without finishing.
                                                // Restoring canNext lets Next be tapped again to
                                                // restart the prompt.
                                                canNext = true;
                                            }
                                        });
                                    }
                                }).show();
                    } else {
                        onFinish(nextMenu);
                    }
                }
            }).show();
        } else {
            onFinish(nextMenu);
        }
    }

    private void onFinish(boolean nextMenu) {
        // With nextMenu true, the next menu in MenuHelper's sequence opens and this screen
        // finishes; otherwise onClose runs its slide-out finish.
        if (nextMenu) {
            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();
        } else {
            onClose();
        }
    }

    private void showBottomSheetDialog(final FMasterPopulasiModel fMasterPopulasiModel, int position) {
        // The persistent sheet in the layout is collapsed first so it does not sit expanded under
        // the modal sheet created below.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // A fresh sheet view is inflated on every item click, so each dialog's listeners capture
        // only that click's record.
        final View modalbottomSheet = getLayoutInflater().inflate(R.layout.new_sheet_populasiunit, null);

        SkyTextView txtCekunit = (SkyTextView) modalbottomSheet.findViewById(R.id.txtCekunit);
        SkyTextView txtUpdatePopulasi = (SkyTextView) modalbottomSheet.findViewById(R.id.txtUpdatePopulasi);
        SkyTextView txtCancel = (SkyTextView) modalbottomSheet.findViewById(R.id.txtCancel);

        txtCekunit.setText(getTranslation(R.string.cek_unit));
        txtUpdatePopulasi.setText(getTranslation(R.string.update_populasi));
        txtCancel.setText(getTranslation(R.string.cancel));

        modalbottomSheet.findViewById(R.id.linearCekUnit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen record is passed to the next screen through App's static field, not
                // through intent extras, so it must be set before the activity starts.
                App.setfMasterPopulasiModel(fMasterPopulasiModel);
                Intent intent = new Intent(getContext(), CekUnitActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // An OK result reloads the list from the first page rather than patching
                        // one row.
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

                // The listeners read the bottomSheetDialog field at click time, which is assigned
                // further down before show(), so it is set by the time any row can be tapped.
                bottomSheetDialog.dismiss();
            }
        });

        modalbottomSheet.findViewById(R.id.linearUpdatePopulasi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setfMasterPopulasiModel(fMasterPopulasiModel);
                Intent intent = new Intent(getContext(), UpdatePopulasiDetailActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });

                bottomSheetDialog.dismiss();
            }
        });

        modalbottomSheet.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // A new dialog replaces any earlier reference. The dismiss listener below clears the
        // field, so it is non-null only while a sheet is showing.
        bottomSheetDialog = new BottomSheetDialog(getContext(),R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(modalbottomSheet);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onClose() {
        finish();
        // Uses a left-to-right slide to match the reverse transition used when going back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the camera, call, back and home keys to mark them consumed, so the
        // hardware back key does nothing here. Leaving goes only through the on-screen Back, Next
        // or left icon. Other keys return false and get no handling from this method.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
