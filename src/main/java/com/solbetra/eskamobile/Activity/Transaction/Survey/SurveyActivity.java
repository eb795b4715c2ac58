/*
 * Lists the surveys for the current customer visit, lets the user start, edit or delete a survey's
 * answers, take an optional menu photo, and move to the previous or next menu. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, and onResume
 * reloads the list. The Next and left-icon paths both pass through onUpdatePhotoDialog, which may
 * run the camera, and then onFinish, which checks whether the survey is mandatory. Much of the
 * state is shared through static App getters and setters: menu code, current customer, parameters,
 * click time and the selected survey.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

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
import com.solbetra.eskamobile.Adapter.SurveyAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Survey menu screen. Navigation state lives partly here (canNext, mLastClickTime) and partly in
 * App (shared click time and last pressed button).
 */
public class SurveyActivity extends BaseActivity {

    private SkyAppBar skyAppBar;

    private CardView cardBack;
    private CardView cardNext;

    private LinearLayout linearNavigation;

    private RecyclerView recyclerView;

    private SkyTextView txtBack;
    private SkyTextView txtNext;

    /**
     * Name of this menu's photo, built once in onInstance. It is used to check whether the photo
     * exists, to open the viewer and to tell the camera where to save.
     */
    private String photoNameMenu;

    private FMenuModel fMenuModel;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;

    /**
     * The list instance handed to SurveyAdapter in onInstance. onFillLayout clears and refills
     * this same object rather than replacing it, so the adapter keeps seeing its contents.
     */
    private ArrayList<SfaSurveyHModel> sfaSurveyHModels;
    /**
     * Result of whichever header query onFillLayout picked last; it is copied into
     * sfaSurveyHModels.
     */
    private ArrayList<SfaSurveyHModel> sfaSurveyHSourceModels;
    private SurveyAdapter surveyAdapter;

    /**
     * Blocks a second Next run while a photo or navigation flow is in progress. It is reset to
     * true only when the mandatory-survey warning shows or the camera is cancelled after the
     * required-photo warning.
     */
    private boolean canNext;
    /**
     * Debounce time for onPause(View) only; the Back and Next cards use the click time kept in App
     * instead.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_survey);

        // Order matters: onComponentController reads fMenuModel and surveyAdapter from onInstance
        // and the views found by onComponent, and onFillLayout needs the adapter already attached.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        sfaSurveyHModels = new ArrayList<>();
        sfaSurveyHSourceModels = new ArrayList<>();

        //DAO IMPL
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());

        //ADAPTER
        App.setMenuCode("M10");
        surveyAdapter = new SurveyAdapter(getBaseActivity(), sfaSurveyHModels);

        //MODEL
        fMenuModel = new FMenuDAOImpl(getContext()).read(App.getMenuCode());

        // Slashes are stripped from the customer number and dashes from the transaction date so
        // the result is a flat file name; for example, customer number "C/12" contributes "C12".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getMenuCode() + ".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);

        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.survey));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no customer selected the screen just closes. Otherwise it goes through the
                // photo prompt with isNext false, which ends in onClose or in the mandatory-survey
                // warning.
                if (App.getfCustmstModel().getCUSTNO().contentEquals("")) {
                    finish();
                } else {
                    onUpdatePhotoDialog(false);
                }
            }
        });

        // The camera icon in the app bar is shown only when the menu's PHOTO_VISIBLE flag is "Y".
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the photo already exists, open the viewer with deletion allowed. When the
                // viewer returns OK and the file is gone, the visit photo record is removed as
                // well, keeping the record in step with the file.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent photoViewer = new Intent();
                    photoViewer.putExtra("path", App.getImageFolder());
                    photoViewer.putExtra("fileName", photoNameMenu);
                    photoViewer.putExtra("canDelete", true);
                    photoViewer.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(photoViewer, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent result) {
                            if (!FileHelper.exists(App.getImageFolder(),photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent result) {

                        }
                    });
                } else {
                    // The path is made by plain concatenation, so the image folder string must end
                    // with a separator for this file to match the folder/name pair that
                    // FileHelper.exists checks.
                    File fPhoto = new File(App.getImageFolder() + photoNameMenu);
                    Intent photo = new Intent(getContext(), CameraActivity.class);
                    photo.putExtra("file", fPhoto);
                    startActivityForResult(photo, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent result) {
                            // The visit photo record is created only when the camera reports OK; a
                            // cancel leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent result) {

                        }
                    });
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(surveyAdapter);

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores a Back press within 2000 ms of the last Back/Next press, unless that
                // last press was also Back. Example: Next at 10000 ms, then Back at 11000 ms gives
                // 1000 < 2000 with last button "next", so it is ignored. The clock lives in App,
                // so it spans screens.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back skips the photo and mandatory checks and goes straight to the previous
                // menu.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 2000 ms debounce as Back, keyed to "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stays false until a path inside onUpdatePhotoDialog or onFinish sets it
                // again, so repeated taps cannot stack dialogs.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // Only for a real customer visit: the first menu hides Back and may show the birthday
        // popup when getHbdCust() is zero or more. onSetDuration runs for every menu of the visit.
        if (!App.getfCustmstModel().getCUSTNO().contentEquals("")) {
            if (getClass() == MenuHelper.onFirstMenu()) {
                cardBack.setVisibility(View.GONE);

                if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                    CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
                }
            }

            new MenuHelper().onSetDuration(getBaseActivity());
        }

        // Opened from a transaction or without a customer: the bottom navigation is hidden and the
        // app-bar left icon becomes the only way out.
        if (getIntent().getBooleanExtra("fromTransaction", false) || App.getfCustmstModel().getCUSTNO().contentEquals("")) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        surveyAdapter.setOnItemClickListener(new OnItemClickListener<SfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, SfaSurveyHModel sfaSurveyHModel, int position) {
                String startSurvey = getTranslation(R.string.start_survey);

                // The positive button reads "edit" when answers already exist for this transaction
                // date, customer and survey ID, and "start survey" otherwise.
                String positiveMessage = new RptSfaSurveyD1DAOImpl(getContext()).isExistAnswerInside(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID()) ? getTranslation(R.string.edit) : startSurvey;

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_whatyouwant))
                        .positiveText(positiveMessage)
                        .negativeText(getTranslation(R.string.cancel))
                        .neutralText(getTranslation(R.string.delete_survey))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Publishes the chosen header and its question rows through App
                                // and resets the question index to the first item before the
                                // detail screen opens.
                                App.setSfaSurveyHModel(sfaSurveyHModel);
                                App.setSfaSurveyD1Models(sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID()));
                                App.setIndexSurvey(0);

                                // An existing document number is reused so that edits stay under
                                // the same document; a new number is created only for a first
                                // answer.
                                String docno;
                                if (new RptSfaSurveyD1DAOImpl(getContext()).isExistAnswerInside(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID())) {
                                    docno = new RptSfaSurveyD1DAOImpl(getContext()).read(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID()).getDOCNO();
                                } else {
                                    docno = ParameterHelper.createSurveyDocno(getContext());
                                }

                                Intent surveyDetail = new Intent();
                                surveyDetail.putExtra("docno", docno);
                                surveyDetail.setClass(getContext(), SurveyDetailActivity.class);
                                startActivityWithTransitionForResult(surveyDetail, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent result) {
                                        // When App reports exactly 1 from getNooMandatorySurvey,
                                        // this screen closes with RESULT_OK. For any FLAGCUST
                                        // value other than "8" or "9", the first menu is then
                                        // opened again.
                                        if (App.getNooMandatorySurvey() == 1) {
                                            setResult(Activity.RESULT_OK);
                                            onClose();
                                            if (!App.getfCustmstModel().getFLAGCUST().contentEquals("8") && !App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent result) {

                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Deletion happens only when answers exist. The document number
                                // must be read before the answer rows are deleted, because it
                                // comes from those rows.
                                if (new RptSfaSurveyD1DAOImpl(getContext()).isExistAnswerInside(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID())) {
                                    String docno = new RptSfaSurveyD1DAOImpl(getContext()).read(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID()).getDOCNO();

                                    ArrayList<SfaSurveyD1Model> sfaSurveyD1Models = sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID());

                                    for (SfaSurveyD1Model sfaSurveyD1Model : sfaSurveyD1Models) {
                                        // Per-question photo prefix: the same parts as the menu
                                        // photo but with the question's SURVEY_ID in place of the
                                        // menu code. FileHelper.deletes gets the "_SURVEY.jpg"
                                        // suffix separately.
                                        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID();

                                        FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                    }
                                    // Clears, in order: the photo files, the photo rows for the
                                    // document, the answer rows and the header row. The list is
                                    // then reloaded so labels and state reflect the deletion.
                                    new FSurveyPhotosDAOImpl(getContext()).deleteByDocno(docno);

                                    rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), sfaSurveyHModel.getID());
                                    rptSfaSurveyHDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID());

                                    onFillLayout();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Uses the first non-empty source in a fixed priority order, falling back to readAll. Each
        // chosen query runs twice, once for the size check and once to load. Example: if the first
        // query is empty and readAllWithSurveyMenu("M10") has 3 rows, those 3 are shown.
        surveyAdapter.setMoreDataAvailable(true);
        sfaSurveyHModels.clear();

        if (sfaSurveyHDAOImpl.readAllNonSurveyMenuYakult().size() > 0) {
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAllNonSurveyMenuYakult();
        } else if (sfaSurveyHDAOImpl.readAllWithSurveyMenu("M10").size() > 0) {
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAllWithSurveyMenu("M10");
        } else if (sfaSurveyHDAOImpl.readAllNonSurveyMenu().size() > 0) {
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAllNonSurveyMenu();
        } else {
            sfaSurveyHSourceModels = sfaSurveyHDAOImpl.readAll();
        }

        // Filling the adapter's own list instance, then notifying, updates the view without
        // creating a new adapter.
        sfaSurveyHModels.addAll(sfaSurveyHSourceModels);
        surveyAdapter.notifyDataChanged();
    }

    /**
     * Final step of Back/Next. For a mandatory menu, a survey header row for this customer must
     * exist before leaving. Otherwise a warning shows and canNext is re-enabled so Next can be
     * tried again.
     */
    private void onFinish(boolean isNext) {
        if (MenuHelper.isMandatory(App.getMenuCode())) {
            if (rptSfaSurveyHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                if (isNext) {
                    // Leaving forward starts the next menu and finishes this one; canNext is not
                    // reset because the screen is closing.
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatorysurvey))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();

            }
        } else {
            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Takes a View, so it is a click handler and not the lifecycle onPause. It uses its own 2000
     * ms debounce on the instance field before asking VisitHelper to validate the pause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    public void onUpdatePhotoDialog(final boolean isNext) {
        // The prompt appears only when the menu photo is enabled and not yet taken; otherwise flow
        // goes straight to onFinish. The dialogs are not cancelable, so the user must pick an
        // answer.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File fPhoto = new File(App.getImageFolder() + photoNameMenu);
                            Intent photo = new Intent(getContext(), CameraActivity.class);
                            photo.putExtra("file", fPhoto);
                            startActivityForResult(photo, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent result) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());

                                    onFinish(isNext);
                                }

                                @Override
                                public void onResultCancel(Intent result) {
                                    // A cancelled camera with a mandatory photo re-opens this
                                    // prompt; with an optional photo, navigation continues without
                                    // a photo.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(isNext);
                                    } else {
                                        onFinish(isNext);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining a mandatory photo shows a warning whose only button
                            // reopens the camera. A cancel there just re-enables Next without
                            // navigating.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File fPhoto = new File(App.getImageFolder() + photoNameMenu);
                                                Intent photo = new Intent(getContext(), CameraActivity.class);
                                                photo.putExtra("file", fPhoto);
                                                startActivityForResult(photo, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent result) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                                        onFinish(isNext);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent result) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                onFinish(isNext);
                            }
                        }
                    })
                    .show();
        } else {
            onFinish(isNext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in the detail screen show up. On first start the
        // list is therefore filled twice, once from onCreate and once here.
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Closes with a slide-left/right animation, the reverse of a forward transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so the hardware back key cannot leave
        // this screen; exit is only through the Back card, left icon or dialog flows. Other keys
        // return false without calling super.
        if (keycode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keycode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keycode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keycode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
