/*
 * Shows one survey question at a time for the current sales facility, collects the answer in a
 * widget chosen by the question TYPE, and stores it through the RptSfaSurvey DAOs. The question is
 * taken from App's shared list at App.getIndexSurvey(). onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order. Options of "multiple" and "checklist"
 * questions write their rows the moment they are picked, while onNext writes the other types
 * before it validates, then moves the shared index forward or opens the result screen. Photo file
 * names are rebuilt from the same parts wherever a photo is loaded, checked or deleted, so they
 * must stay in step.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Adapter.SurveyDetailRankingAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD2DAOImpl;
import com.solbetra.eskamobile.Helper.DragItemTouchHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.SurveyHelper;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Each question is shown by its own instance of this activity: onBack and onNext change App's
 * survey index, start a fresh instance with the same docno and finish the current one, so fields
 * here describe exactly one question.
 */
public class SalesFacilitySurveyActivity extends BaseActivity {
    /**
     * Extras of the launching intent, read once in onInstance; only "docno" is taken from them.
     */
    private Bundle bundle;

    private SkyAppBar skyAppBar;

    private SkyTextView txtTitle;
    private SkyTextView txtDate;
    private SkyTextView txtTitleDate;
    private SkyTextView txtQuestion;
    private SkyTextView txtTakePhoto;
    private SkyTextView txtGiveRating;

    private CardView cardPhoto;
    private CardView cardDate;
    private CardView cardRating;
    private CardView cardBarcode;

    private LinearLayout linearAnswer;
    private LinearLayout linearLocation;
    private LinearLayout linearBarcode;

    private RecyclerView recyclerView;
    private ImageView imgPhoto;
    private ImageView imgCamera;
    private RatingBar ratingBar;
    private EditText edEssay;
    private EditText edBarcode;
    private EditText edLocation;

    /**
     * Identifies the sales facility, fixed in onInstance: ID_SF when the sales-facility-scan
     * config is on, otherwise SERIALNUMBER. It is one segment of every photo name and the argument
     * to every RptSfaSurveySFDAOImpl.getSeq call, whose seq scopes the stored answer rows, so
     * photo names and rows stay paired only while it is unchanged.
     */
    private String salesFacilityKey;
    /**
     * docno comes from the intent, is passed on to the next or previous instance and to the result
     * screen, and is stamped on every stored row and photo record. freetext holds the note text
     * last read from an option row and is reset to empty in onInstance.
     */
    private String docno, freetext;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;

    /**
     * The current question from App's list; its getID() is stored as QUESTION_ID and its TYPE
     * selects the widgets and save logic.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * Holds the last row built by onSetData or read by the date branch of onFillLayout; onSetData
     * replaces it with a new object on every call.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    /**
     * Only created for "ranking" questions; onNext reads its item order in the ranking branch
     * alone, so it stays null for every other type.
     */
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;
    /**
     * Options loaded by onFillLayout for "multiple", "checklist" and "ranking"; onNext walks this
     * list to decide whether a required option question is answered.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity setup runs first, then the layout is inflated so the findViewById calls in
        // onComponent find their views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveysalesfacility);
        // onInstance must come before onComponentController, whose photo name is built from
        // sfaSurveyD1Model and salesFacilityKey set here.
        onInstance();
        onComponent();
        onComponentController();
        // Filling the layout last means listeners and layout manager are already attached when
        // answer rows and stored values are loaded.
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Both relaunch paths in this class put "docno" into the extras; if the key is absent the
        // empty-string default is used.
        bundle = getIntent().getExtras();
        docno = bundle.getString("docno", "");
        // The index is shared app state; onBack and onNext update it before starting the next
        // instance, and onNext compares it with the list size to decide when the survey ends.
        sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
        // The config is read once here; the same check is repeated only to decide the camera
        // watermark flag.
        if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
            salesFacilityKey = App.getfSalesFacilityModel().getID_SF();
        } else {
            salesFacilityKey = App.getfSalesFacilityModel().getSERIALNUMBER();
        }
        // Starts empty for each question; option note watchers and pick handlers overwrite it
        // before every onSetData call that passes it.
        freetext = "";
    }

    @Override
    public void onComponent() {
        // Every lookup targets views of new_activity_surveysalesfacility set in onCreate; a
        // missing id would leave the field null and fail later in onComponentController or
        // onFillLayout.
        cardDate = findViewById(R.id.cardDate);
        cardRating = findViewById(R.id.cardRating);
        cardPhoto = findViewById(R.id.cardPhoto);
        edEssay = findViewById(R.id.edEssay);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        linearAnswer = findViewById(R.id.linearAnswer);
        ratingBar = findViewById(R.id.ratingBar);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDate = findViewById(R.id.txtDate);
        txtTitle = findViewById(R.id.txtTitle);
        txtQuestion = findViewById(R.id.txtQuestion);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtGiveRating = findViewById(R.id.txtGiveRating);
        txtTitleDate = findViewById(R.id.txtTitleDate);
        cardBarcode = findViewById(R.id.cardBarcode);
        linearBarcode = findViewById(R.id.linearBarcode);
        linearLocation = findViewById(R.id.linearLocation);
        edBarcode = findViewById(R.id.edBarcode);
        edLocation = findViewById(R.id.edLocation);
    }

    @Override
    public void onComponentController() {
        // All visible labels pass through getTranslation; the date text set below is also the
        // placeholder that onSetData and onNext treat as "no date".
        skyAppBar.setTitle(getTranslation(R.string.survey));
        edEssay.setHint(getTranslation(R.string.message_answer) + "...");
        txtGiveRating.setText(getTranslation(R.string.give_rating));
        txtTitleDate.setText(getTranslation(R.string.set_date));
        txtDate.setText(getTranslation(R.string.set));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        // The left icon leaves the survey for this facility after a confirmation, removing its
        // stored answers, photo files and photo records before finishing.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_exitsurvey))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                // The empty list is replaced immediately by the result of readAll.
                                ArrayList<RptSfaSurveyD1Model> answers = new ArrayList<>();
                                // readAll receives the survey ID and the seq for salesFacilityKey
                                // but no question ID, so the loop below sees the rows stored for
                                // this survey and facility.
                                answers = rptSfaSurveyD1DAOImpl.readAll(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(),
                                        new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                salesFacilityKey));
                                // Each name is the prefix up to the sales facility key, e.g.
                                // DISTID "D1", SLSNO "7", CUSTNO "C/9", TRANSDATE "X-Y", SURVEY_ID
                                // "SV", key "K" gives "D1-7-C9-XY-SV-K"; slashes and dashes are
                                // stripped from the customer number and date so they cannot clash
                                // with the "-" separators.
                                for (RptSfaSurveyD1Model rptSfaSurveyD1Model : answers) {
                                    String photoname =
                                            App.getfParamModel().getDISTID() + "-"
                                                    + App.getfParamModel().getSLSNO() + "-"
                                                    + App.getfCustmstModel().getCUSTNO()
                                                    .replace("/",
                                                            "") + "-"
                                                    + App.getfParamModel().getTRANSDATE()
                                                    .replace("-",
                                                            "") + "-"
                                                    + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                                    + salesFacilityKey;
                                    // FileHelper.deletes gets the folder, the prefix and the
                                    // "_SURVEY.jpg" suffix rather than one full file name, since
                                    // option and question photos add further segments after the
                                    // prefix.
                                    FileHelper.deletes(App.getImageFolder(), photoname,
                                            "_SURVEY.jpg");
                                }
                                // Photo records are removed for the whole document, not per
                                // question.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);
                                // Answer rows go next, keyed by survey and seq; the header row for
                                // the seq is removed after them.
                                rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(),
                                        new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                salesFacilityKey));
                                // getSeq is called again here, after the answer rows have been
                                // deleted, with the same salesFacilityKey.
                                rptSfaSurveyHDAOImpl.deleteBySeq(
                                        new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                salesFacilityKey));
                                // Finishes this instance and plays the slide animation in the
                                // backward direction.
                                onClose();
                                overridePendingTransition(R.anim.slide_in_left,
                                        R.anim.slide_out_right);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        });

        // The right icon clears the answer to the current question only, then redraws it so the
        // widgets show the cleared state.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletesurveyanswer))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                // Option-based types keep one photo per picked option, named with
                                // the question and option IDs; other types have a single
                                // question-level photo.
                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("checklist") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    ArrayList<RptSfaSurveyD1Model> answers = new ArrayList<>();
                                    // Like the exit path, this read is given survey ID and seq but
                                    // no question ID; each returned row's own QUESTION_ID and
                                    // ANSWER_ID form the option photo name that is deleted.
                                    answers = rptSfaSurveyD1DAOImpl.readAll(
                                            App.getfParamModel().getREGION(),
                                            App.getfParamModel().getENTITY(),
                                            App.getfParamModel().getDISTID(),
                                            App.getfParamModel().getSLSNO(),
                                            App.getfCustmstModel().getCUSTNO(),
                                            App.getfParamModel().getTRANSDATE(),
                                            sfaSurveyD1Model.getSURVEY_ID(),
                                            new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                    salesFacilityKey));
                                    for (RptSfaSurveyD1Model rptSfaSurveyD1Model : answers) {
                                        // Option photo name: prefix, then "-" QUESTION_ID "-"
                                        // ANSWER_ID, e.g. "D1-7-C9-XY-SV-K-12-34" before the
                                        // "_SURVEY.jpg" suffix added below.
                                        String photoname =
                                                App.getfParamModel().getDISTID() + "-"
                                                        + App.getfParamModel().getSLSNO() + "-"
                                                        + App.getfCustmstModel().getCUSTNO()
                                                        .replace(
                                                                "/",
                                                                "") + "-"
                                                        + App.getfParamModel().getTRANSDATE()
                                                        .replace("-",
                                                                "") + "-"
                                                        + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                                        + salesFacilityKey + "-"
                                                        + rptSfaSurveyD1Model.getQUESTION_ID() + "-"
                                                        + rptSfaSurveyD1Model.getANSWER_ID();
                                        // The file and its photo record are removed together so no
                                        // record points at a missing file.
                                        FileHelper.delete(App.getImageFolder(), photoname + "_SURVEY.jpg");
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoname + "_SURVEY.jpg");
                                    }
                                } else {
                                    // Question-level name ends with the question ID and "_SURVEY";
                                    // ".jpg" is appended at use, giving the same string as the
                                    // photoname built in onComponentController.
                                    String photoname =
                                            App.getfParamModel().getDISTID() + "-"
                                                    + App.getfParamModel().getSLSNO() + "-"
                                                    + App.getfCustmstModel().getCUSTNO()
                                                    .replace(
                                                            "/",
                                                            "") + "-"
                                                    + App.getfParamModel().getTRANSDATE()
                                                    .replace("-",
                                                            "") + "-"
                                                    + sfaSurveyD1Model.getSURVEY_ID() + "-"
                                                    + salesFacilityKey + "-"
                                                    + sfaSurveyD1Model.getID()
                                                    + "_SURVEY";
                                    FileHelper.delete(App.getImageFolder(), photoname + ".jpg");
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(
                                            photoname + ".jpg");
                                }
                                // deleteSeq is keyed by survey, question ID and seq, so it removes
                                // this question's rows whatever option or type they hold.
                                rptSfaSurveyD1DAOImpl.deleteSeq(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(),
                                        new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                salesFacilityKey));
                                // Rebuilding the layout reloads the now-missing answers and
                                // photos, resets the essay, rating and date views from storage and
                                // redraws option rows.
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        });

        // The list is only made visible for "ranking" questions; the adapter is attached in
        // onFillLayout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // The picker writes the chosen date string into txtDate; onNext saves that text for "date"
        // questions and treats the translated placeholder as unset.
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(),
                        getTranslation(R.string.set_date2), new OnDateSetListener() {
                            @Override
                            public void onDateSet(String date) {
                                txtDate.setText(date);
                            }
                        }, false);
            }
        });

        // Question-level photo name, fixed for this instance, e.g. prefix "D1-7-C9-XY-SV-K",
        // question ID "5" gives "D1-7-C9-XY-SV-K-5_SURVEY.jpg"; onNext and the right-icon delete
        // rebuild the same string, so all three must change together.
        final String photoname = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace(
                "/",
                "") + "-"
                + App.getfParamModel().getTRANSDATE().replace(
                "-",
                "") + "-"
                + sfaSurveyD1Model.getSURVEY_ID() + "-"
                + salesFacilityKey + "-"
                + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

        // A photo taken on an earlier visit is shown straight away; otherwise the camera icon and
        // the take-photo label stay visible.
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            onLoadImage(imgPhoto, imgCamera, photoname);
        }

        // Same flow as onImageClick but bound to the question-level image views: an existing photo
        // opens the viewer with deletion allowed, a missing one opens the camera for that exact
        // file.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The File is only needed for the camera branch, which hands it to CameraActivity
                // as the target.
                final File file = new File(App.getImageFolder(),
                        photoname);
                if (FileHelper.exists(App.getImageFolder(), photoname)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoname);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent,
                            new OnActivityResult() {
                                @Override
                                public void onResultOk(
                                        Intent data) {
                                    // onLoadImage re-checks the file, so the view matches whatever
                                    // is on disk after the viewer returns.
                                    onLoadImage(imgPhoto,
                                            imgCamera,
                                            photoname);
                                    // Links the photo name to docno; the exit path removes these
                                    // links by docno and the delete paths remove them by photo
                                    // name.
                                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                                }

                                @Override
                                public void onResultCancel(
                                        Intent data) {
                                }
                            });
                } else {
                    Intent intent = new Intent(getContext(),
                            CameraActivity.class);
                    // CameraActivity gets the target File, which has the name onLoadImage and
                    // onNext later look for.
                    intent.putExtra("file", file);
                    // The watermark flag is only added when the sales-facility-scan config is on,
                    // the same config that chose ID_SF as the key.
                    if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                        intent.putExtra("isWatermarkSf", true);
                    }
                    startActivityWithTransitionForResult(intent,
                            new OnActivityResult() {
                                @Override
                                public void onResultOk(
                                        Intent data) {
                                    onLoadImage(imgPhoto,
                                            imgCamera,
                                            photoname);
                                    // Runs only on an OK result; a cancelled capture leaves the
                                    // view and records unchanged.
                                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                                }

                                @Override
                                public void onResultCancel(
                                        Intent data) {
                                }
                            });
                }
            }
        });

        // A scan only fills edBarcode; the value is stored when onNext runs for a "barcode"
        // question.
        cardBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), ScanQRCodeActivity.class),
                        new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // An empty scan result leaves the current field text unchanged.
                                if (!data.getStringExtra("result").equals("")) {
                                    try {
                                        String barcode = data.getStringExtra("result");
                                        // With splitting on, only the text after the last
                                        // separator is kept. The full-width colon is tried first,
                                        // then ":", then a space: "CODE: 123" splits on ":" into
                                        // "CODE" and " 123", and the last part trimmed gives
                                        // "123"; a result with no separator and no space is kept
                                        // whole.
                                        if (new MobileConfigDAOImpl(getContext()).isSurveySplitBarcode()) {
                                            String[] barcodes;
                                            if (barcode.contains("：")) {
                                                barcodes = barcode.trim().split("：");
                                            } else if (barcode.contains(":")) {
                                                barcodes = barcode.trim().split(":");
                                            } else {
                                                barcodes = barcode.trim().split(" ");
                                            }
                                            edBarcode.setText(barcodes[barcodes.length-1].trim());
                                        } else {
                                            edBarcode.setText(data.getStringExtra("result"));
                                        }
                                    } catch (Exception e) {
                                        edBarcode.setText(data.getStringExtra("result"));
                                    }
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The title number is one-based: index 0 shows as question 1.
        txtTitle.setText(getTranslation(R.string.question, App.getIndexSurvey() + 1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());
        // Removing old rows and hiding all widgets first keeps a repeated fill from stacking rows
        // or leaving the previous type's widgets visible.
        linearAnswer.removeAllViews();
        imgPhoto.setImageBitmap(null);
        edEssay.setVisibility(View.GONE);
        cardRating.setVisibility(View.GONE);
        cardDate.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearBarcode.setVisibility(View.GONE);
        linearLocation.setVisibility(View.GONE);
        // "multiple" is single choice: one row per option, and the lists below collect each row's
        // views so that picking one row can reset all the others.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            final List<ImageView> checkImageViews = new ArrayList<>();
            final List<ImageView> photoViews = new ArrayList<>();
            final List<ImageView> cameraViews = new ArrayList<>();
            final List<TextInputLayout> inputLayouts = new ArrayList<>();
            final List<TextInputEditText> inputEditTexts = new ArrayList<>();
            // Options are read by survey ID and question ID, in the order the DAO returns them.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readAll(sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            for (final SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                // Rows are inflated with no parent and added to linearAnswer at the end of each
                // loop pass.
                View view = getLayoutInflater().inflate(
                        R.layout.new_row_surveydetail_multiple_salesfacility, null);
                final ImageView imgCheck = view.findViewById(R.id.imgCheck);
                final SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                final CardView cardView = view.findViewById(R.id.cardPhoto);
                final ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                final ImageView imgCamera = view.findViewById(R.id.imgCamera);
                final TextInputLayout txtInputLayoutNote = view.findViewById(
                        R.id.txtInputLayoutNote);
                final TextInputEditText txtInputNote = view.findViewById(R.id.txtInputNote);
                txtInputNote.setHint(getTranslation(R.string.note));
                // The photo card starts INVISIBLE so it keeps its space until the row is picked;
                // options without CAPTURE "1" switch it to GONE just below.
                cardView.setVisibility(View.INVISIBLE);
                inputLayouts.add(txtInputLayoutNote);
                inputEditTexts.add(txtInputNote);
                // Option photo name adds the option ID after the question ID, e.g.
                // "D1-7-C9-XY-SV-K-5-8_SURVEY.jpg" for question 5, option 8.
                final String photoname =
                        App.getfParamModel().getDISTID() + "-"
                                + App.getfParamModel().getSLSNO() + "-"
                                + App.getfCustmstModel().getCUSTNO().replace(
                                "/",
                                "") + "-"
                                + App.getfParamModel().getTRANSDATE().replace(
                                "-",
                                "") + "-"
                                + sfaSurveyD2Model.getSURVEY_ID() + "-"
                                + salesFacilityKey + "-"
                                + sfaSurveyD2Model.getQUESTION_ID() + "-"
                                + sfaSurveyD2Model.getID() + "_SURVEY.jpg";

                // onLoadImage also sets the visibility of the activity-level txtTakePhoto, so the
                // last row loaded decides it.
                onLoadImage(imgPhoto,
                        imgCamera, photoname);
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardView.setVisibility(View.GONE);
                }
                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());
                // The note is only written to storage for an option that already has a row; text
                // typed on an unpicked option is read when the row is tapped.
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // A picked option has its answer replaced with the current note.
                        if (isAnswered(sfaSurveyD2Model)) {
                            // onSetData always builds a new row and calls insert, so the option's
                            // old row is deleted first to keep one row per picked option.
                            deleteAnswer(sfaSurveyD2Model);
                            freetext = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "",
                                    freetext, "", "", "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoname);
                    }
                });
                // A picked option shows the filled radio icon in the primary colour; for an
                // unpicked one any leftover photo file is deleted, so a photo never outlives its
                // option's answer.
                if (isAnswered(sfaSurveyD2Model)) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(
                            getContext(), R.color.colorPrimary)));
                } else {
                    FileHelper.delete(App.getImageFolder(), photoname);
                }
                // Tapping a row switches the single choice to this option, unless it is already
                // the stored choice.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            cardView.setVisibility(View.VISIBLE);
                        }
                        RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                        // readSeq is keyed by question ID and seq and returns this question's
                        // stored row; a row with empty SURVEY_ID means nothing is stored yet.
                        rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readSeq(
                                App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(),
                                App.getfCustmstModel().getCUSTNO(),
                                App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID(),
                                new RptSfaSurveySFDAOImpl(
                                        getContext()).getSeq(
                                        salesFacilityKey));
                        // Tapping the option that is already stored does nothing; the switch runs
                        // when a different option is stored or none is.
                        if (rptSfaSurveyD1Model.getANSWER_ID() != sfaSurveyD2Model.getID() ||
                                rptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {
                            // Name of the previously picked option's photo, built from the stored
                            // row, so that file and its record are removed before the new choice
                            // is saved.
                            final String photoname =
                                    App.getfParamModel().getDISTID() + "-"
                                            + App.getfParamModel().getSLSNO() + "-"
                                            + App.getfCustmstModel().getCUSTNO().replace(
                                            "/",
                                            "") + "-"
                                            + App.getfParamModel().getTRANSDATE().replace(
                                            "-",
                                            "") + "-"
                                            + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                            + salesFacilityKey + "-"
                                            + rptSfaSurveyD1Model.getQUESTION_ID() + "-"
                                            + rptSfaSurveyD1Model.getANSWER_ID() +
                                            "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoname);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);
                            // All rows of this question are deleted, so after the insert below
                            // exactly one option is stored.
                            rptSfaSurveyD1DAOImpl.deleteSeq(
                                    App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    App.getfCustmstModel().getCUSTNO(),
                                    App.getfParamModel().getTRANSDATE(),
                                    sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(),
                                    new RptSfaSurveySFDAOImpl(
                                            getContext()).getSeq(salesFacilityKey));
                            // Each row's icon is reset to the grey unchecked radio. The
                            // onLoadImage call passes the previous option's photo name, deleted
                            // above, so every row's image is cleared and its camera icon reset.
                            for (int i = 0; i < checkImageViews.size(); i++) {
                                checkImageViews.get(i).setImageResource(
                                        R.drawable.ic_baseline_radio_button_unchecked_24);
                                checkImageViews.get(i).setImageTintList(
                                        ColorStateList.valueOf(
                                                ContextCompat.getColor(getContext(),
                                                        R.color.grey_600)));
                                // checkImageViews, photoViews and cameraViews are filled in the
                                // same order, so index i is one row across all three; by the time
                                // a tap happens every row has been added.
                                onLoadImage(photoViews.get(i), cameraViews.get(i), photoname);
                            }
                            // Image views of all rows are then hidden; only the tapped row's pair
                            // is made visible again below.
                            for (int i = 0; i < photoViews.size(); i++) {
                                photoViews.get(i).setVisibility(View.INVISIBLE);
                            }
                            for (int i = 0; i < cameraViews.size(); i++) {
                                cameraViews.get(i).setVisibility(View.INVISIBLE);
                            }
                            imgPhoto.setVisibility(View.VISIBLE);
                            imgCamera.setVisibility(View.VISIBLE);
                            imgCheck.setImageResource(
                                    R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(
                                    ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                            // The note typed before the tap is saved with the new choice.
                            freetext = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "",
                                    freetext, "", "", "");
                        }
                    }
                });
                // Added after the listeners are set, but the listeners only read these lists on a
                // later tap.
                checkImageViews.add(imgCheck);
                photoViews.add(imgPhoto);
                cameraViews.add(imgCamera);
                linearAnswer.addView(view);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            // "checklist" allows several options: each checked box has its own row in storage.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readAll(sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            for (final SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist, null);
                final CheckBox chkBoxPick = view.findViewById(R.id.chkBoxPick);
                final CardView cardView = view.findViewById(R.id.cardPhoto);
                chkBoxPick.setText(sfaSurveyD2Model.getDESCRIPTION());
                final ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                final ImageView imgCamera = view.findViewById(R.id.imgCamera);
                final TextInputLayout txtInputLayoutNote = view.findViewById(
                        R.id.txtInputLayoutNote);
                final TextInputEditText txtInputNote = view.findViewById(R.id.txtInputNote);
                txtInputNote.setHint(getTranslation(R.string.note));
                final String photoname =
                        App.getfParamModel().getDISTID() + "-"
                                + App.getfParamModel().getSLSNO() + "-"
                                + App.getfCustmstModel().getCUSTNO().replace(
                                "/",
                                "") + "-"
                                + App.getfParamModel().getTRANSDATE().replace(
                                "-",
                                "") + "-"
                                + sfaSurveyD2Model.getSURVEY_ID() + "-"
                                + salesFacilityKey + "-"
                                + sfaSurveyD2Model.getQUESTION_ID() + "-"
                                + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                // setChecked runs before the change listener is attached, so restoring a stored
                // pick does not insert a second row.
                if (isAnswered(sfaSurveyD2Model)) {
                    chkBoxPick.setChecked(true);
                } else {
                    // Leftover photos of unchecked options are deleted, matching the multiple
                    // branch.
                    FileHelper.delete(App.getImageFolder(), photoname);
                }

                // The image is only loaded when the file exists; otherwise the row keeps its
                // layout defaults.
                if (FileHelper.exists(App.getImageFolder(), photoname)) {
                    onLoadImage(imgPhoto,
                            imgCamera, photoname);
                }
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardView.setVisibility(View.GONE);
                }
                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoname);
                    }
                });
                // Checking inserts a row with the current note; unchecking removes the option's
                // photo, its photo record and its row.
                chkBoxPick.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                    boolean isChecked) {
                                if (buttonView.isChecked()) {
                                    freetext = txtInputNote.getText().toString();
                                    onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "",
                                            freetext, "", "", "");
                                } else {
                                    RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                                    // read is keyed by the option ID as well, so it returns only
                                    // this option's row, whose IDs then name the photo.
                                    rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(
                                            App.getfParamModel().getREGION(),
                                            App.getfParamModel().getENTITY(),
                                            App.getfParamModel().getDISTID(),
                                            App.getfParamModel().getSLSNO(),
                                            App.getfCustmstModel().getCUSTNO(),
                                            App.getfParamModel().getTRANSDATE(),
                                            sfaSurveyD2Model.getSURVEY_ID(),
                                            sfaSurveyD2Model.getQUESTION_ID(),
                                            sfaSurveyD2Model.getID(),
                                            new RptSfaSurveySFDAOImpl(getContext()).getSeq(
                                                    salesFacilityKey));
                                    final String photoname =
                                            App.getfParamModel().getDISTID() + "-"
                                                    + App.getfParamModel().getSLSNO() + "-"
                                                    + App.getfCustmstModel().getCUSTNO().replace(
                                                    "/",
                                                    "") + "-"
                                                    + App.getfParamModel().getTRANSDATE().replace(
                                                    "-",
                                                    "") + "-"
                                                    + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                                    + salesFacilityKey + "-"
                                                    + rptSfaSurveyD1Model.getQUESTION_ID() + "-"
                                                    + rptSfaSurveyD1Model.getANSWER_ID() +
                                                    "_SURVEY.jpg";
                                    // File, record and row are removed together so they cannot get
                                    // out of step.
                                    FileHelper.delete(App.getImageFolder(), photoname);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);
                                    deleteAnswer(sfaSurveyD2Model);
                                }
                            }
                        });
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // freetext is shared by all rows; every note edit overwrites it, even on
                        // an unchecked option.
                        freetext = txtInputNote.getText().toString();
                        // Every edit on a picked option replaces its answer with the current note.
                        if (chkBoxPick.isChecked()) {
                            deleteAnswer(sfaSurveyD2Model);
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "",
                                    freetext, "", "", "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // This runs after the GONE set above, so for options without CAPTURE "1" the card
                // ends INVISIBLE and keeps its space in the row.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardView.setVisibility(View.VISIBLE);
                } else {
                    cardView.setVisibility(View.INVISIBLE);
                }
                linearAnswer.addView(view);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // Essay answers are prefilled from the question's stored row and saved from edEssay in
            // onNext.
            edEssay.setVisibility(View.VISIBLE);
            // The new object is replaced straight away by readSeq.
            RptSfaSurveyD1Model answer = new RptSfaSurveyD1Model();
            answer = rptSfaSurveyD1DAOImpl.readSeq(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
            edEssay.setText(answer.getESSAY());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            cardRating.setVisibility(View.VISIBLE);
            // Star count covers the range inclusively when it starts above zero: 1 to 5 gives (5 +
            // 1) - 1 = 5 stars. A range starting at 0 gives RANGE_TO - RANGE_FROM, so 0 to 5 also
            // gives 5 stars.
            if(sfaSurveyD1Model.getRANGE_FROM()>0){
                ratingBar.setNumStars((sfaSurveyD1Model.getRANGE_TO() + 1) - sfaSurveyD1Model.getRANGE_FROM());
            } else {
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM());
            }
            RptSfaSurveyD1Model answer = new RptSfaSurveyD1Model();
            answer = rptSfaSurveyD1DAOImpl.readSeq(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
            // The stored RATING text is parsed through DoubleHelper and shown as the star count.
            ratingBar.setRating((float) DoubleHelper.parseDouble(answer.getRATING()));
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            recyclerView.setVisibility(View.VISIBLE);
            // Options come from readRankingAll, keyed by region, entity, distributor, customer,
            // survey and question, without SLSNO or TRANSDATE; their order starts the list and
            // onNext stores ranks by the list order at that time.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readRankingAll(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfCustmstModel().getCUSTNO(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(
                    this, sfaSurveyD2Models);
            recyclerView.setAdapter(surveyDetailRankingAdapter);
            // DragItemTouchHelper wraps the adapter as the ItemTouchHelper callback, so drags
            // reorder the adapter's items.
            DragItemTouchHelper callback = new DragItemTouchHelper(surveyDetailRankingAdapter);
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            // The adapter asks for a drag through this listener, and the touch helper starts it on
            // that view holder.
            surveyDetailRankingAdapter.setOnStartDragListener(
                    new SurveyDetailRankingAdapter.OnStartDragListener() {
                        @Override
                        public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                            mItemTouchHelper.startDrag(viewHolder);
                        }
                    });
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            cardDate.setVisibility(View.VISIBLE);
            // The stored row goes into the field; a stored empty date leaves txtDate showing the
            // translated placeholder set in onComponentController.
            rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readSeq(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
            if (!rptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")) {
                txtDate.setText(rptSfaSurveyD1Model.getDATE_SURVEY());
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
            // The barcode field is not prefilled from storage; it is filled by a scan or typing.
            linearBarcode.setVisibility(View.VISIBLE);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
            // Location shows the coordinates in edLocation and uses edEssay for the street
            // address, both saved by onNext.
            linearLocation.setVisibility(View.VISIBLE);
            edEssay.setVisibility(View.VISIBLE);
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    // Coordinates are written as "latitude, longitude" in Double.toString form.
                    edLocation.setText(Double.toString(coordinate.getLatitude()) + ", " + Double.toString(coordinate.getLongitude()));
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(getContext(), Locale.getDefault());
                        try {
                            // Geocoder is asked for at most one address for the point, and the
                            // callback fills the field with its first address line.
                            addresses = geocoder.getFromLocation(coordinate.getLatitude(), coordinate.getLongitude(), 1);
                            if (addresses != null && !addresses.isEmpty()) {
                                edEssay.setText(addresses.get(0).getAddressLine(0));
                                // Once an address is found the essay field is locked so the saved
                                // address matches the looked-up one; if none is found it stays
                                // editable.
                                edEssay.setEnabled(false);
                            }
                        } catch (IOException e) {
                            // An I/O failure of the geocoder only shows a toast; the coordinates
                            // already written stay.
                            SkyToast.error(getContext(), "Failed to get location address", Toast.LENGTH_SHORT).show();
                        }
                }
            });
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
            // Timestamp reuses the date card with a date-time title and fills it with the current
            // date-time each time the layout is filled.
            cardDate.setVisibility(View.VISIBLE);
            txtTitleDate.setText(getTranslation(R.string.date_time_colon));
            txtDate.setText(DateTimeHelper.getDateTimeNow());
        }
        // The question-level photo card is shown for any type whose question has CAPTURE "1";
        // onNext then insists on that photo.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            cardPhoto.setVisibility(View.VISIBLE);
        } else {
            cardPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Photo action for an option row: opens the viewer with deletion allowed when the named file
     * exists, otherwise opens the camera with that file as target. Either OK result reloads the
     * row's image and links the photo name to docno.
     */
    private void onImageClick(final ImageView imgPhoto, final ImageView imgCamera,
            final String photoname) {
        final File file = new File(App.getImageFolder(),
                photoname);
        // The existence check decides the branch at tap time, so a photo removed in the viewer
        // leads to the camera on the next tap.
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoname);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityWithTransitionForResult(intent,
                    new OnActivityResult() {
                        @Override
                        public void onResultOk(
                                Intent data) {
                            onLoadImage(imgPhoto,
                                    imgCamera,
                                    photoname);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                        }

                        @Override
                        public void onResultCancel(
                                Intent data) {
                        }
                    });
        } else {
            Intent intent = new Intent(getContext(),
                    CameraActivity.class);
            intent.putExtra("file", file);
            // Same watermark rule as the question-level photo card.
            if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                intent.putExtra("isWatermarkSf", true);
            }
            startActivityWithTransitionForResult(intent,
                    new OnActivityResult() {
                        @Override
                        public void onResultOk(
                                Intent data) {
                            onLoadImage(imgPhoto,
                                    imgCamera,
                                    photoname);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                        }

                        @Override
                        public void onResultCancel(
                                Intent data) {
                        }
                    });
        }
    }

    /**
     * Shows the named photo when the file exists, hiding the camera icon and the activity-level
     * take-photo label; otherwise clears the image and shows both.
     */
    private void onLoadImage(final ImageView imgPhoto, final ImageView imgCamera,
            String photoname) {
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            // The full path is built by string concatenation, while the existence check takes
            // folder and name separately; both must point at the same file.
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoname));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            // Clearing the bitmap also removes an image left from an earlier load into the same
            // view.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whether this option has a stored answer row for the current sales facility.
     */
    private boolean isAnswered(SfaSurveyD2Model sfaSurveyD2Model) {
        // Keyed by the option's own SURVEY_ID, QUESTION_ID and ID plus the seq from getSeq, which
        // is looked up again on every call.
        return rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(),
                App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                App.getfParamModel().getTRANSDATE(),
                sfaSurveyD2Model.getSURVEY_ID(),
                sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID(),
                new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
    }

    /**
     * Deletes this option's stored answer row for the current sales facility.
     */
    private void deleteAnswer(SfaSurveyD2Model sfaSurveyD2Model) {
        // Uses the same key as isAnswered, so an option reported as answered is the one this
        // removes.
        rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                App.getfParamModel().getENTITY(),
                App.getfParamModel().getDISTID(),
                App.getfParamModel().getSLSNO(),
                App.getfCustmstModel().getCUSTNO(),
                App.getfParamModel().getTRANSDATE(),
                sfaSurveyD2Model.getSURVEY_ID(),
                sfaSurveyD2Model.getQUESTION_ID(),
                sfaSurveyD2Model.getID(),
                new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
    }

    /**
     * Builds one full answer row and inserts it. QUESTION_ID is the question's getID(), ANSWER_ID
     * the given option's getID(); onNext passes an option object with ID -1 for types without
     * options. Only the value for the question's type is non-empty.
     */
    private void onSetData(SfaSurveyD1Model sfaSurveyD1Model,
            SfaSurveyD2Model sfaSurveyD2Model, String essay,
            String ranking, String rating, String date_, String freetext,
            String barcode, String location, String timestamp) {
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        rptSfaSurveyD1Model.setANSWER_ID(sfaSurveyD2Model.getID());
        // STUFFING is always stored empty here.
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY(essay);
        rptSfaSurveyD1Model.setBARCODE(barcode);
        rptSfaSurveyD1Model.setLOCATION(location);
        rptSfaSurveyD1Model.setTIMESTAMP(timestamp);
        rptSfaSurveyD1Model.setDOCNO(docno);
        // The untouched placeholder text is stored as an empty date: a txtDate still showing the
        // translated "set" gives "", a picked date is stored as shown.
        if (date_.contentEquals(getTranslation(R.string.set))) {
            rptSfaSurveyD1Model.setDATE_SURVEY("");
        } else {
            rptSfaSurveyD1Model.setDATE_SURVEY(date_);
        }
        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(freetext);
        // Point and point code come from the option object, so option-based answers carry the
        // option's score.
        rptSfaSurveyD1Model.setPOINT(sfaSurveyD2Model.getPOINT());
        rptSfaSurveyD1Model.setPOINT_CODE(sfaSurveyD2Model.getPOINT_CODE());
        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());
        // Insert only; callers that change an existing answer delete its row first.
        rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
    }

    /**
     * Goes to the previous question; on the first question (index 0) nothing happens. The current
     * answer is not saved here.
     */
    public void onBack(View view) {
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);
            Intent intent = new Intent();
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SalesFacilitySurveyActivity.class);
            // The new instance gets the same docno, and this one finishes so only one question
            // screen stays open.
            startActivityWithReverseTransition(intent);
            onClose();
        }
    }

    /**
     * Validates a required question, insists on a question photo when CAPTURE is "1", stores the
     * answer for types without options, then either warns or moves on.
     */
    public void onNext(View view) {
        // Stays false for questions not marked required and for types with no branch below, such
        // as "ranking".
        boolean isNull = false;
        if (sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                    sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                // Option questions start as missing and are cleared only when the question has a
                // row, at least one option is answered, and answered options with CAPTURE "1" have
                // their photo.
                isNull = true;
                boolean checked = true;
                boolean answered = false;
                for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                    // Checks each option of the question for a stored row under the current seq.
                    if (rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                            App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD1Model.getSURVEY_ID(),
                            sfaSurveyD1Model.getID(),
                            sfaSurveyD2Model.getID(),
                            new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey))) {
                        answered = true;
                        // An answered option that requires a photo fails the check if its file is
                        // missing; the loop stops at the first such option.
                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            final String photoName =
                                    App.getfParamModel().getDISTID() + "-"
                                            + App.getfParamModel().getSLSNO() + "-"
                                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                            + sfaSurveyD2Model.getSURVEY_ID() + "-"
                                            + salesFacilityKey + "-"
                                            + sfaSurveyD2Model.getQUESTION_ID() + "-"
                                            + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                                checked = false;
                                break;
                            }
                        } else {
                            checked = true;
                        }
                    }
                }
                // isExist is keyed by question ID, confirming at least one row for the question
                // before the other two flags are trusted.
                if (rptSfaSurveyD1DAOImpl.isExist(App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID()) && answered && checked) {
                    isNull = false;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                // Same question-level name as in onComponentController.
                final String photoName =
                        App.getfParamModel().getDISTID() + "-"
                                + App.getfParamModel().getSLSNO() + "-"
                                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                + sfaSurveyD1Model.getSURVEY_ID() + "-"
                                + salesFacilityKey + "-"
                                + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                // With CAPTURE "1" an essay needs both the photo and non-blank text; otherwise
                // only non-blank text.
                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
                    if (FileHelper.exists(App.getImageFolder(), photoName) &&
                            !edEssay.getText().toString().trim().contentEquals("")) {
                        isNull = false;
                    } else {
                        isNull = true;
                    }
                } else {
                    if (edEssay.getText().toString().trim().contentEquals("")) {
                        isNull = true;
                    } else {
                        isNull = false;
                    }
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // Zero stars counts as unanswered.
                if (ratingBar.getRating() <= 0) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // The date is missing while txtDate still shows the translated placeholder,
                // compared after trimming both sides.
                if (txtDate.getText().toString().trim().contentEquals(getTranslation(R.string.set).trim())) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
                // An empty barcode field counts as unanswered; spaces alone count as an answer.
                if (edBarcode.getText().toString().contentEquals("")) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
                // Only the coordinates field is checked, not the address in edEssay.
                if (edLocation.getText().toString().contentEquals("")) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
                // Compared with the literal "Set"; for this type onFillLayout has already filled
                // txtDate with the current date-time.
                if (txtDate.getText().toString().trim().contentEquals("Set")) {
                    isNull = true;
                } else {
                    isNull = false;
                }
            }
        }
        // This check applies whether or not the question is required: a question with CAPTURE "1"
        // cannot be left until its photo exists, and the method returns before anything is saved.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            final String photoName =
                    App.getfParamModel().getDISTID() + "-"
                            + App.getfParamModel().getSLSNO() + "-"
                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                            + sfaSurveyD1Model.getSURVEY_ID() + "-"
                            + salesFacilityKey + "-"
                            + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_takepicbeforenextsurvey))
                        .positiveText(getTranslation(R.string.warning))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                            }
                        })
                        .show();
                return;
            }
        }
        // Types without options are stored against this fresh option object with ID -1, which
        // becomes ANSWER_ID.
        final SfaSurveyD2Model answer = new SfaSurveyD2Model();
        answer.setID(-1);
        // The answer is written before isNull is acted on, so an incomplete value is stored even
        // when the warning below keeps the user here.
        if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            onSetData(sfaSurveyD1Model, answer,
                    StringHelper.removeNewline(edEssay.getText().toString()),
                    "", "",
                    "", "", "", "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            onSetData(sfaSurveyD1Model, answer, "",
                    "", Integer.toString((int) ratingBar.getRating()),
                    "", "", "", "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks are one-based in the adapter's current order: for three items, the item on top
            // gets "1", the next "2", the last "3".
            int rank = 1;
            for (SfaSurveyD2Model model : surveyDetailRankingAdapter.getItemList()) {
                onSetData(sfaSurveyD1Model, model, "",
                        Integer.toString(rank), "", "", "", "", "", "");
                rank++;
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            onSetData(sfaSurveyD1Model, answer, "",
                    "", "",
                    txtDate.getText().toString(), "", "", "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
            onSetData(sfaSurveyD1Model, answer,
                    "", "", "",
                    "", "", edBarcode.getText().toString(), "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
            onSetData(sfaSurveyD1Model, answer,
                    StringHelper.removeNewline(edEssay.getText().toString()),
                    "", "",
                    "", "", "", edLocation.getText().toString(), "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
            onSetData(sfaSurveyD1Model, answer,
                    "", "", "",
                    "", "", "", "", txtDate.getText().toString());
        }
        // A missing required answer shows a warning and keeps this question open.
        if (isNull) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_surveymustfill))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // Moves to the next question while one remains, otherwise to the result screen: with 5
            // questions, index 3 goes to 4, while index 4 opens SalesFacilitySurveyResultActivity.
            if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
                App.setIndexSurvey(App.getIndexSurvey() + 1);
                Intent intent = new Intent();
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SalesFacilitySurveyActivity.class);
                startActivityWithTransition(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SalesFacilitySurveyResultActivity.class);
                startActivityWithTransition(intent);
            }
            // Finishing here means the back stack never holds one screen per question.
            onClose();
        }
    }

    @Override
    public void onClose() {
        finish();
    }
}
