/*
 * Shows one survey question at a time and stores its answers through RptSfaSurveyD1DAOImpl. The
 * question is taken from the shared list App.getSfaSurveyD1Models() at App.getIndexSurvey().
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order:
 * load the question and DAOs, bind the views, attach the toolbar, photo and barcode listeners,
 * then build the answer area for the question's TYPE. Multiple and checklist options are written
 * row by row as the user taps or types. Essay, rating, ranking, date, barcode, location and
 * timestamp answers are written by onNext, which then moves the shared index and restarts this
 * activity for the next question, or opens SurveyResultActivity after the last. Photos are JPEG
 * files in App.getImageFolder() whose names join distributor, salesman, customer, transaction date
 * and survey, question and option ids.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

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
import com.solbetra.eskamobile.DAOImpl.SfaSurveyAdvAttrDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyFillSuggestDAOImpl;
import com.solbetra.eskamobile.Helper.DragItemTouchHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.SurveyHelper;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyAdvAttrModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;
import com.solbetra.eskamobile.Model.SfaSurveyFillSuggestModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Shared context (region, entity, distributor, salesman, transaction date, customer, menu code)
 * comes from App and is read on each call rather than cached here, so answer rows and photo names
 * follow whatever App holds at that moment.
 */
public class SurveyDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtDate;
    private SkyTextView txtTitle;
    private SkyTextView txtQuestion;
    private SkyTextView txtTakePhoto;
    private SkyTextView txtGiveRating;
    private SkyTextView txtTitleDate;
    private EditText edEssay;
    private ImageView imgPhoto;
    private ImageView imgCamera;
    private CardView cardDate;
    private CardView cardRating;
    private CardView cardPhoto;
    private LinearLayout linearAnswer;
    private LinearLayout linearAdd;
    private RatingBar ratingBar;
    private RecyclerView recyclerView;
    private AutoCompleteTextView autoEssay;

    /**
     * The question on screen, taken from App's question list at the current index in onInstance;
     * every branch of onFillLayout and onNext switches on its TYPE string.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * Working answer row: onSetData replaces it with a new model on each call, and the advanced
     * branches of onFillLayout overwrite it with the row they just read for display.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    /**
     * Writes and deletes the survey header row for the customer; used here only when the whole
     * survey is abandoned from the left toolbar icon.
     */
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    /**
     * Keeps the photo records that sit beside the image files; deletions here go by docno or by
     * photo file name.
     */
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;
    /**
     * Options of the current question, loaded by onFillLayout for multiple, checklist and ranking;
     * onNext iterates it to validate required multiple and checklist questions, so onFillLayout
     * must have run first.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;
    /**
     * Answer rows of an advanced question, read per customer in onFillLayout and drawn as
     * read-only rows.
     */
    private ArrayList<SfaSurveyAdvAttrModel> sfaSurveyAdvAttrModels;

    private Bundle bundle;
    /**
     * Document number from the "docno" extra, or empty when absent; it is passed on to each
     * following question screen and written into every answer row and photo record.
     */
    private String docno;
    /**
     * Essay text gathered by onNext, reset to empty at its start and filled only when the question
     * TYPE is "essay".
     */
    private String essay;

    private EditText edBarcode;
    private EditText edLocation;
    private CardView cardBarcode;
    private LinearLayout linearBarcode;
    private LinearLayout linearLocation;

    /**
     * Mobile config flag read once in onInstance; when true, free-text inputs are
     * AutoCompleteTextViews fed from SfaSurveyFillSuggestDAOImpl and their text is the one saved,
     * otherwise the plain edit texts are shown and saved.
     */
    private boolean isSurveyFreeteksSuggest;

    /**
     * Exists only for "ranking" questions; onNext reads its current item order to give each option
     * its rank, so a ranking question must have been built by onFillLayout before onNext runs.
     */
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The four steps below depend on each other in this order: onComponentController and
        // onFillLayout use the question and DAOs from onInstance and the views bound by
        // onComponent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveydetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getExtras() returns null when the intent has no extras, so every launch of this screen
        // has to carry a Bundle (the ones built here always put "docno").
        bundle = getIntent().getExtras();
        docno = bundle.getString("docno", "");
        // App.getIndexSurvey() must lie within the question list's range; onBack and onNext only
        // move it to 0 or higher and below the list size before restarting this screen.
        sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The config DAO is local because only this one flag is needed for the screen's lifetime;
        // the barcode handler reads its own split setting on every scan.
        isSurveyFreeteksSuggest = mobileConfigDAOImpl.isSurveyFreeteksSuggest();
    }

    @Override
    public void onComponent() {
        cardDate = findViewById(R.id.cardDate);
        cardRating = findViewById(R.id.cardRating);
        cardPhoto = findViewById(R.id.cardPhoto);
        edEssay = findViewById(R.id.edEssay);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        linearAnswer = findViewById(R.id.linearAnswer);
        linearAdd = findViewById(R.id.linearAdd);
        ratingBar = findViewById(R.id.ratingBar);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDate = findViewById(R.id.txtDate);
        txtTitle = findViewById(R.id.txtTitle);
        txtQuestion = findViewById(R.id.txtQuestion);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtGiveRating = findViewById(R.id.txtGiveRating);
        txtTitleDate = findViewById(R.id.txtTitleDate);
        autoEssay = findViewById(R.id.autoEssay);
        linearBarcode = findViewById(R.id.linearBarcode);
        cardBarcode = findViewById(R.id.cardBarcode);
        edBarcode = findViewById(R.id.edBarcode);
        linearLocation = findViewById(R.id.linearLocation);
        edLocation = findViewById(R.id.edLocation);
    }

    @Override
    public void onComponentController() {
        // All visible labels go through getTranslation, so the date label's text can later be
        // compared with getTranslation(R.string.set) to detect an unset date.
        skyAppBar.setTitle(getTranslation(R.string.survey));
        edEssay.setHint(getTranslation(R.string.message_answer) + "...");
        autoEssay.setHint(getTranslation(R.string.message_answer) + "...");
        txtGiveRating.setText(getTranslation(R.string.give_rating));
        txtTitleDate.setText(getTranslation(R.string.set_date));
        txtDate.setText(getTranslation(R.string.set));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));

        // Leaving by the left icon abandons the whole survey for this customer after confirmation,
        // removing photos, photo records, answer rows and the header row before closing.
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
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models;
                                // Reads with the survey id and no question id, so the rows of
                                // every question of this survey for the current customer, salesman
                                // and transaction date come back.
                                rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAll(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID());

                                for (RptSfaSurveyD1Model item : rptSfaSurveyD1Models) {
                                    // Unlike the per-question and per-option names used elsewhere,
                                    // this name stops at the survey id and the "_SURVEY.jpg"
                                    // suffix is passed to FileHelper.deletes as a separate
                                    // argument; a customer number such as "AB/12" becomes "AB12"
                                    // because slashes and date hyphens are stripped from every
                                    // photo name.
                                    String photoName = App.getfParamModel().getDISTID() + "-"
                                            + App.getfParamModel().getSLSNO() + "-"
                                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                            + item.getSURVEY_ID();

                                    FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                }

                                // Photo records are removed by document number in one call,
                                // independent of the per-row file deletion above.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);
                                // The seven-argument delete carries no question id, so all answer
                                // rows of this survey in the current context go.
                                rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID());
                                // The header row is keyed on customer and App's current survey
                                // header id, which is not otherwise used in this screen.
                                rptSfaSurveyHDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), App.getSfaSurveyHModel().getID());
                                onClose();
                                // Called right after finish() so the slide-out animation replaces
                                // the default closing one.
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //For cancel button
                            }
                        }).show();
            }
        });

        // The right icon clears only this question's answers and photos after confirmation, then
        // rebuilds the answer area.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletesurveyanswer))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Option-based types keep one photo per chosen option, named with
                                // the option (answer) id, so every stored row of this question has
                                // its own file and record to remove.
                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")
                                        || sfaSurveyD1Model.getTYPE().contentEquals("checklist")
                                        || sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models;
                                    rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAll(App.getfParamModel().getREGION(),
                                            App.getfParamModel().getENTITY(),
                                            App.getfParamModel().getDISTID(),
                                            App.getfParamModel().getSLSNO(),
                                            App.getfCustmstModel().getCUSTNO(),
                                            App.getfParamModel().getTRANSDATE(),
                                            sfaSurveyD1Model.getSURVEY_ID());

                                    for (RptSfaSurveyD1Model item : rptSfaSurveyD1Models) {
                                        // readAll returns rows for every question of the survey,
                                        // so rows belonging to other questions are skipped here to
                                        // leave their photos intact.
                                        if (!item.getQUESTION_ID().equals(sfaSurveyD1Model.getID()))
                                            continue;
                                        String photoName = App.getfParamModel().getDISTID() + "-"
                                                + App.getfParamModel().getSLSNO() + "-"
                                                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                                + item.getSURVEY_ID() + "-"
                                                + item.getQUESTION_ID() + "-"
                                                + item.getANSWER_ID() + "_SURVEY.jpg";

                                        FileHelper.delete(App.getImageFolder(), photoName);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    }

                                } else {
                                    // Other types have at most one photo per question, named up to
                                    // the question id, which is the same name the header photo
                                    // card uses.
                                    String photoName = App.getfParamModel().getDISTID() + "-"
                                            + App.getfParamModel().getSLSNO() + "-"
                                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                            + sfaSurveyD1Model.getSURVEY_ID() + "-"
                                            + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

                                    FileHelper.delete(App.getImageFolder(), photoName);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    // Reloading after the deletion puts the header card back to
                                    // its empty state with the camera icon and take-photo label
                                    // shown.
                                    onLoadImage(imgPhoto, imgCamera, photoName);
                                }

                                // The eight-argument delete is scoped to this question, removing
                                // every answer row it has, including all rows of a checklist.
                                rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        App.getfCustmstModel().getCUSTNO(),
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(),
                                        sfaSurveyD1Model.getID());
                                // Rebuilding makes the option rows, checks and text fields reflect
                                // the cleared answers.
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //For negative Button

                            }
                        }).show();
            }
        });

        //Recycler View Ranking
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The ranking list is configured once here; onFillLayout attaches the adapter only for
        // "ranking" questions.
        recyclerView.setHasFixedSize(true);

        //setup Photo & Camera
        String photoName = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + sfaSurveyD1Model.getSURVEY_ID() + "-"
                + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

        // photoName is the question-level photo name built just above, ending with the question
        // id; the preview is loaded only when the file is already on disk, otherwise the layout's
        // default state stays.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            onLoadImage(imgPhoto, imgCamera, photoName);
        }

        // Same flow as onImageClick but bound to the header card: an existing photo opens
        // PhotoViewerActivity with deletion allowed, otherwise CameraActivity is given the target
        // File to write.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final File tempFile = new File(App.getImageFolder(), photoName);
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    // On OK the preview is reloaded from disk, so a photo deleted in the viewer
                    // shows the camera icon again; SurveyHelper.insertSurveyPhotos is called with
                    // the name in both cases.
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", tempFile);
                    // CameraActivity receives the File under "file"; the preview only changes if a
                    // file now exists at that name.
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        // Scanning fills edBarcode, which onNext saves for "barcode" questions; the scan result
        // arrives in the "result" extra.
        cardBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), ScanQRCodeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // An empty scan result leaves the field unchanged.
                        if (!intent.getStringExtra("result").equals("")) {
                            try {
                                String barcod = intent.getStringExtra("result");
                                MobileConfigDAOImpl configDAOImpl = new MobileConfigDAOImpl(getContext());

                                // With the split setting on, only the text after the last
                                // separator is kept, checked in the order full-width colon, ASCII
                                // colon, then space. Example: "CODE: 12345" splits on ":" into
                                // "CODE" and " 12345", giving "12345"; "ABC" with no separator
                                // gives "ABC"; "CODE:" gives "CODE" because String.split drops
                                // trailing empty parts.
                                if (configDAOImpl.isSurveySplitBarcode()) {
                                    String[] p = null;

                                    if (barcod.contains("：")) {
                                        p = barcod.trim().split("：");
                                    } else if (barcod.contains(":")) {
                                        p = barcod.trim().split(":");
                                    } else{
                                        p = barcod.trim().split(" ");
                                    }

                                    edBarcode.setText(p[p.length - 1].trim());
                                } else
                                    edBarcode.setText(intent.getStringExtra("result"));
                            } catch (Exception e) {
                                // Any exception while splitting or reading the config falls back
                                // to the raw scan result.
                                edBarcode.setText(intent.getStringExtra("result"));
                            }
                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });
    }

    /**
     * Rebuilds the answer area from stored data; it runs from onCreate, after the right-icon clear
     * and after returning from SurveyAdvAttrListActivity, so it first empties linearAnswer and
     * hides every type-specific container, then each branch shows only what its TYPE needs.
     */
    @Override
    public void onFillLayout() {
        // The question number is one-based: index 0 is shown as question 1.
        txtTitle.setText(getTranslation(R.string.question, App.getIndexSurvey() + 1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());
        // Without clearing, each rebuild would append a second set of option rows.
        linearAnswer.removeAllViews();

        edEssay.setVisibility(View.GONE);
        autoEssay.setVisibility(View.GONE);
        cardRating.setVisibility(View.GONE);
        cardDate.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearBarcode.setVisibility(View.GONE);
        linearLocation.setVisibility(View.GONE);
        linearAdd.setVisibility(View.GONE);

        // "multiple" behaves as single choice: tapping a row replaces any previous answer. The
        // parallel lists below are filled once per option in sfaSurveyD2Models order, so index i
        // refers to the same row in each of them.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            ArrayList<ImageView> imageCheck = new ArrayList<>();
            ArrayList<ImageView> imageImages = new ArrayList<>();
            ArrayList<ImageView> cameraImages = new ArrayList<>();
            ArrayList<TextInputLayout> textInputLayouts = new ArrayList<>();
            ArrayList<TextInputEditText> textInputEditTexts = new ArrayList<>();
            ArrayList<AutoCompleteTextView> autoNotes = new ArrayList<>();
            ArrayList<String> photoNames = new ArrayList<>();

            for (SfaSurveyD2Model item : sfaSurveyD2Models) {
                // Rows are inflated without a parent and added to linearAnswer at the end of each
                // loop pass.
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple, null);
                ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = view.findViewById(R.id.imgCamera);
                ImageView imgCheck = view.findViewById(R.id.imgCheck);
                CardView cardPhoto = view.findViewById(R.id.cardPhoto);
                SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                AutoCompleteTextView autoNote = view.findViewById(R.id.autoNote);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputEditTextNote = view.findViewById(R.id.txtInputNote);

                txtInputEditTextNote.setHint(getTranslation(R.string.note));
                imageImages.add(imgPhoto);
                cameraImages.add(imgCamera);
                textInputLayouts.add(txtInputLayoutNote);
                textInputEditTexts.add(txtInputEditTextNote);
                autoNotes.add(autoNote);

                // Per-option photo names add the option id after the question id, for example
                // DISTID-SLSNO-AB12-<date without hyphens>-7-3-2_SURVEY.jpg for survey 7, question
                // 3, option 2.
                final String photoName = App.getfParamModel().getDISTID() + "-"
                        + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                        + item.getSURVEY_ID() + "-"
                        + item.getQUESTION_ID() + "-"
                        + item.getID() + "_SURVEY.jpg";

                onLoadImage(imgPhoto, imgCamera, photoName);
                photoNames.add(photoName);

                // An option offers a photo only when its CAPTURE is "1".
                if (!item.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.GONE);
                }

                // The note field is shown only when the option's FREETEXT is "1"; the config flag
                // then picks the suggesting field or the plain one.
                if (!item.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                    autoNote.setVisibility(View.GONE);
                } else {
                    if (isSurveyFreeteksSuggest) {
                        autoNote.setVisibility(View.VISIBLE);
                        txtInputLayoutNote.setVisibility(View.GONE);

                        SfaSurveyFillSuggestDAOImpl sfaSurveyFillSuggestDAOImpl;
                        ArrayList<SfaSurveyFillSuggestModel> sfaSurveyFillSuggestModels;
                        sfaSurveyFillSuggestDAOImpl = new SfaSurveyFillSuggestDAOImpl(getContext());
                        // Suggestions are read by survey id and the option's question id, so all
                        // options of a question share one suggestion list.
                        sfaSurveyFillSuggestModels = sfaSurveyFillSuggestDAOImpl.readList(sfaSurveyD1Model.getSURVEY_ID(), item.getQUESTION_ID());

                        List<String> ret = new ArrayList<>();

                        for (SfaSurveyFillSuggestModel itemSurvey : sfaSurveyFillSuggestModels) {
                            ret.add(itemSurvey.getDESC());
                        }

                        ArrayAdapter arrayAdapter = new ArrayAdapter(getBaseActivity(), R.layout.spinner_list_item_multiline, ret);
                        autoNote.setAdapter(arrayAdapter);

                        // The item click handler does nothing; choosing a suggestion still changes
                        // the text, which the autoNote watcher then handles.
                        autoNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    } else {
                        autoNote.setVisibility(View.GONE);
                        txtInputLayoutNote.setVisibility(View.VISIBLE);
                    }

                    // ISNUMERIC "1" switches both note fields to the number keyboard.
                    if (item.getISNUMERIC().contentEquals("1")) {
                        txtInputEditTextNote.setInputType(InputType.TYPE_CLASS_NUMBER);
                        autoNote.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }

                txtDesc.setText(item.getDESCRIPTION());

                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoName);
                    }
                });

                // A note is written only when text is non-empty and the option already has an
                // answer row; a note typed before choosing the row is picked up when the row is
                // tapped, and clearing the text writes nothing.
                txtInputEditTextNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String constantNote = txtInputEditTextNote.getText().toString();

                        if (!constantNote.contentEquals("")
                                && isAnswered(item))
                            onSetData(sfaSurveyD1Model, item, "", "", "", "", constantNote, "", "", "");
                    }
                });

                // Same rule as the plain note watcher, for the suggesting field.
                autoNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String note = autoNote.getText().toString();
                        if (!note.contentEquals("")
                                && isAnswered(item))
                            onSetData(sfaSurveyD1Model, item, "", "", "", "", note, "", "", "");
                    }
                });

                // Restores the saved state: an answered option shows the checked radio icon and
                // its stored note. The watchers are already attached, so the setText calls below
                // fire them and rewrite the same note through onSetData.
                boolean isExiteRpt;
                isExiteRpt = isAnswered(item);

                if (isExiteRpt) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                    RptSfaSurveyD1Model rsfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rsfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            App.getfCustmstModel().getCUSTNO(),
                            App.getfParamModel().getTRANSDATE(),
                            item.getSURVEY_ID(),
                            item.getQUESTION_ID(),
                            item.getID());
                    txtInputEditTextNote.setText(rsfaSurveyD1Model.getFREETEXT());
                    autoNote.setText(rsfaSurveyD1Model.getFREETEXT());
                } else {
                    // An option without an answer row has its photo file removed and its preview
                    // reset, so no photo is left for an option that is not chosen.
                    FileHelper.delete(App.getImageFolder(), photoName);
                    onLoadImage(imgPhoto, imgCamera, photoName);
                }

                // Row tap: reads the question's current answer (no option id) and acts only when
                // it is another option or the read yields an empty SURVEY_ID, which this code
                // treats as no answer.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RptSfaSurveyD1Model rptSfaSurveyD1Model;
                        rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),
                                App.getfParamModel().getTRANSDATE(), item.getSURVEY_ID(),
                                item.getQUESTION_ID());
                        if ((rptSfaSurveyD1Model.getANSWER_ID() != item.getID()) || rptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {

                            // The name is built from the row just read, so it points to the
                            // previously chosen option's photo, which is removed together with its
                            // record.
                            String photoName = App.getfParamModel().getDISTID() + "-"
                                    + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                    + rptSfaSurveyD1Model.getQUESTION_ID() + "-"
                                    + rptSfaSurveyD1Model.getANSWER_ID()
                                    + "_SURVEY.jpg";

                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            // Deleting all rows of the question before writing this option keeps
                            // at most one option stored.
                            rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    App.getfCustmstModel().getCUSTNO(),
                                    App.getfParamModel().getTRANSDATE(),
                                    item.getSURVEY_ID(),
                                    item.getQUESTION_ID());

                            // imageCheck already holds this row's indicator (added after the
                            // listener is created, before any tap), so every row is reset and
                            // every preview reloaded; the removed photo's row returns to the
                            // camera icon.
                            for (int i = 0; i < imageCheck.size(); i++) {
                                imageCheck.get(i).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                imageCheck.get(i).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                                onLoadImage(imageImages.get(i), cameraImages.get(i), photoNames.get(i));
                            }

                            imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                            // The note comes from whichever field the config flag made visible.
                            String note = "";
                            if (isSurveyFreeteksSuggest)
                                note = autoNote.getText().toString();
                            else
                                note = txtInputEditTextNote.getText().toString();
                            // Passing the option as the second argument stores its id as ANSWER_ID
                            // and its POINT and POINT_CODE.
                            onSetData(sfaSurveyD1Model, item, "", "", "", "", note, "", "", "");
                        }
                    }
                });

                // Added at the end of the loop so the index matches imageImages, cameraImages and
                // photoNames.
                imageCheck.add(imgCheck);

                linearAnswer.addView(view);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            for (SfaSurveyD2Model item : sfaSurveyD2Models) {
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist, null);
                CheckBox checkBox = view.findViewById(R.id.chkBoxPick);
                CardView cardPhoto = view.findViewById(R.id.cardPhoto);
                AutoCompleteTextView autoNote = view.findViewById(R.id.autoNote);
                checkBox.setText(item.getDESCRIPTION());
                ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = view.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputEditTextNote = view.findViewById(R.id.txtInputNote);
                txtInputEditTextNote.setHint(getTranslation(R.string.note));
                final String photoName = App.getfParamModel().getDISTID() + "-"
                        + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                        + item.getSURVEY_ID() + "-"
                        + item.getQUESTION_ID() + "-"
                        + item.getID() + "_SURVEY.jpg";

                // setChecked and setText below run before the checkbox listener and note watchers
                // are attached, so restoring a saved row triggers no writes.
                boolean isExiteRpt;
                isExiteRpt = isAnswered(item);

                if (isExiteRpt) {
                    checkBox.setChecked(true);
                    RptSfaSurveyD1Model rsfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rsfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            App.getfCustmstModel().getCUSTNO(),
                            App.getfParamModel().getTRANSDATE(),
                            item.getSURVEY_ID(),
                            item.getQUESTION_ID(),
                            item.getID());
                    txtInputEditTextNote.setText(rsfaSurveyD1Model.getFREETEXT());
                    autoNote.setText(rsfaSurveyD1Model.getFREETEXT());
                } else {
                    // Unchecked options have their photo file removed on every rebuild.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                // Unlike the multiple branch, the preview is loaded only when the file exists.
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    onLoadImage(imgPhoto, imgCamera, photoName);
                }

                // This is overridden by the visibility set near the end of the loop, where a
                // non-capture option's card becomes INVISIBLE and keeps its space.
                if (!item.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.GONE);
                }

                if (!item.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                    autoNote.setVisibility(View.GONE);
                } else {
                    if (isSurveyFreeteksSuggest) {
                        autoNote.setVisibility(View.VISIBLE);
                        txtInputLayoutNote.setVisibility(View.GONE);

                        SfaSurveyFillSuggestDAOImpl sfaSurveyFillSuggestDAOImpl;
                        ArrayList<SfaSurveyFillSuggestModel> sfaSurveyFillSuggestModels;
                        sfaSurveyFillSuggestDAOImpl = new SfaSurveyFillSuggestDAOImpl(getContext());
                        sfaSurveyFillSuggestModels = sfaSurveyFillSuggestDAOImpl.readList(sfaSurveyD1Model.getSURVEY_ID(), item.getQUESTION_ID());

                        List<String> ret = new ArrayList<>();

                        for (SfaSurveyFillSuggestModel itemSurvey : sfaSurveyFillSuggestModels) {
                            ret.add(itemSurvey.getDESC());
                        }

                        ArrayAdapter arrayAdapter = new ArrayAdapter(getBaseActivity(), R.layout.spinner_list_item_multiline, ret);
                        autoNote.setAdapter(arrayAdapter);

                        autoNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    } else {
                        autoNote.setVisibility(View.GONE);
                        txtInputLayoutNote.setVisibility(View.VISIBLE);
                    }

                    if (item.getISNUMERIC().contentEquals("1")) {
                        txtInputEditTextNote.setInputType(InputType.TYPE_CLASS_NUMBER);
                        autoNote.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }

                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoName);
                    }
                });

                // Checking writes the option with the current note; unchecking reads the option's
                // row, removes its photo, photo record and row.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.isChecked()) {
                            String note = "";
                            if (isSurveyFreeteksSuggest)
                                note = autoNote.getText().toString();
                            else
                                note = txtInputEditTextNote.getText().toString();

                            onSetData(sfaSurveyD1Model, item, "", "", "", "", note, "", "", "");
                        } else {
                            RptSfaSurveyD1Model rptSfaSurveyD1Model;
                            rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    App.getfCustmstModel().getCUSTNO(),
                                    App.getfParamModel().getTRANSDATE(),
                                    item.getSURVEY_ID(),
                                    item.getQUESTION_ID(),
                                    item.getID());
                            // The photo name comes from the row read above, which for this option
                            // matches the name built for the card.
                            String photoName = App.getfParamModel().getDISTID() + "-"
                                    + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + rptSfaSurveyD1Model.getSURVEY_ID() + "-"
                                    + rptSfaSurveyD1Model.getQUESTION_ID() + "-"
                                    + rptSfaSurveyD1Model.getANSWER_ID()
                                    + "_SURVEY.jpg";

                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    App.getfCustmstModel().getCUSTNO(),
                                    App.getfParamModel().getTRANSDATE(),
                                    item.getSURVEY_ID(),
                                    item.getQUESTION_ID(),
                                    item.getID());
                        }
                    }
                });

                txtInputEditTextNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Checklist notes are written on each text change (the multiple branch uses
                    // afterTextChanged), only while the box is checked and the text is non-empty.
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String constantNote = txtInputEditTextNote.getText().toString();
                        if (!constantNote.contentEquals("") && checkBox.isChecked())
                            onSetData(sfaSurveyD1Model, item, "", "", "", "", constantNote, "", "", "");

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Same rule as the plain note watcher, for the suggesting field.
                autoNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String note = autoNote.getText().toString();
                        if (!note.contentEquals("") && checkBox.isChecked())
                            onSetData(sfaSurveyD1Model, item, "", "", "", "", note, "", "", "");
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                // Final card visibility for the row: INVISIBLE rather than GONE keeps row layouts
                // aligned between options with and without photos.
                if (item.getCAPTURE().contentEquals("1"))
                    cardPhoto.setVisibility(View.VISIBLE);
                else
                    cardPhoto.setVisibility(View.INVISIBLE);

                linearAnswer.addView(view);
            }

        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // The essay answer is held only in these fields until onNext writes it.
            if (sfaSurveyD1Model.getISNUMERIC().contentEquals("1")) {
                edEssay.setInputType(InputType.TYPE_CLASS_NUMBER);
                autoEssay.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            if (isSurveyFreeteksSuggest) {
                autoEssay.setVisibility(View.VISIBLE);
                edEssay.setVisibility(View.GONE);
                // The text field is swapped for the suggesting one; suggestions are read by survey
                // and question id.
                autoEssay.setVisibility(View.VISIBLE);

                SfaSurveyFillSuggestDAOImpl sfaSurveyFillSuggestDAOImpl;
                ArrayList<SfaSurveyFillSuggestModel> sfaSurveyFillSuggestModels;
                sfaSurveyFillSuggestDAOImpl = new SfaSurveyFillSuggestDAOImpl(getContext());
                sfaSurveyFillSuggestModels = sfaSurveyFillSuggestDAOImpl.readList(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

                List<String> ret = new ArrayList<>();

                for (SfaSurveyFillSuggestModel item : sfaSurveyFillSuggestModels) {
                    ret.add(item.getDESC());
                }

                ArrayAdapter arrayAdapter = new ArrayAdapter(getBaseActivity(), R.layout.spinner_list_item_multiline, ret);
                autoEssay.setAdapter(arrayAdapter);

                // Choosing a suggestion only fills the text; nothing is saved until onNext.
                autoEssay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            } else {
                autoEssay.setVisibility(View.GONE);
                edEssay.setVisibility(View.VISIBLE);
            }

            RptSfaSurveyD1Model rsfaSurveyD1Model;
            // The stored essay is copied into both fields so either visible one shows it.
            rsfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            edEssay.setText(rsfaSurveyD1Model.getESSAY());
            autoEssay.setText(rsfaSurveyD1Model.getESSAY());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // Star count follows the question's range. Example: RANGE_FROM 1, RANGE_TO 5 gives 5 +
            // 1 - 1 = 5 stars; RANGE_FROM 0, RANGE_TO 5 gives 5 - 0 = 5 stars.
            cardRating.setVisibility(View.VISIBLE);
            if (sfaSurveyD1Model.getRANGE_FROM() > 0)
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() + 1 - sfaSurveyD1Model.getRANGE_FROM());
            else
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM());

            RptSfaSurveyD1Model rsfaSurveyD1Model;
            rsfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            // The stored rating is a string parsed through DoubleHelper; onNext stores it as a
            // whole number.
            ratingBar.setRating((float) DoubleHelper.parseDouble(rsfaSurveyD1Model.getRATING()));
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranking options are read with region, entity, distributor, customer and the
            // question, without salesman or transaction date, and listed in the order that call
            // returns.
            recyclerView.setVisibility(View.VISIBLE);

            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readRankingAll(App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfCustmstModel().getCUSTNO(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            // The adapter's item list is the live order; drag moves handled through
            // DragItemTouchHelper change it, and onNext reads it.
            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(this, sfaSurveyD2Models);

            recyclerView.setAdapter(surveyDetailRankingAdapter);
            DragItemTouchHelper callback = new DragItemTouchHelper(surveyDetailRankingAdapter);
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            // The adapter asks for a drag through this listener, which hands the view holder to
            // the ItemTouchHelper attached above.
            surveyDetailRankingAdapter.setOnStartDragListener(new SurveyDetailRankingAdapter.OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });

        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // The date label keeps the translated "set" text until a date is stored or picked;
            // onNext treats that text as unanswered for a required question and onSetData stores
            // it as an empty date.
            cardDate.setVisibility(View.VISIBLE);

            RptSfaSurveyD1Model rsfaSurveyD1Model;
            rsfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    App.getfCustmstModel().getCUSTNO(),
                    App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            if (!rsfaSurveyD1Model.getDATE_SURVEY().contentEquals(""))
                txtDate.setText(rsfaSurveyD1Model.getDATE_SURVEY());

            txtDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picked date is only shown in txtDate; it is saved by onNext.
                    DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(),
                            getTranslation(R.string.set_date2), new OnDateSetListener() {
                                @Override
                                public void onDateSet(String result) {
                                    txtDate.setText(result);
                                }
                            },
                            false);
                }
            });
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
            // Only the container is shown; edBarcode is filled by the scan handler and read by
            // onNext.
            linearBarcode.setVisibility(View.VISIBLE);

        } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
            // Coordinates are requested on every rebuild and written as "latitude, longitude"
            // using Double.toString, for example "-6.2, 106.8"; until the callback runs edLocation
            // stays as it is.
            linearLocation.setVisibility(View.VISIBLE);
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    edLocation.setText(Double.toString(coordinate.getLatitude()) + ", "
                            + Double.toString(coordinate.getLongitude()));
                }
            });
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
            // A timestamp question shows the current date and time at build time, and onNext
            // stores exactly that text.
            cardDate.setVisibility(View.VISIBLE);
            txtTitleDate.setText(getTranslation(R.string.date_time_colon));
            txtDate.setText(DateTimeHelper.getDateTimeNow());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("advanced_multi")) {
            // The question is stored in App before SurveyAdvAttrListActivity can be opened from
            // linearAdd.
            App.setSfaSurveyD1Model(sfaSurveyD1Model);
            linearAdd.setVisibility(View.VISIBLE);
            ArrayList<TextInputLayout> textInputLayouts = new ArrayList<>();
            ArrayList<TextInputEditText> textInputEditTexts = new ArrayList<>();

            sfaSurveyAdvAttrModels = new SfaSurveyAdvAttrDAOImpl(getContext()).readAnswerList(
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    App.getfCustmstModel().getCUSTNO());

            // The add button is shown only while the question has no answers for this customer.
            if (sfaSurveyAdvAttrModels.size() > 0) {
                linearAdd.setVisibility(View.GONE);
            } else {
                linearAdd.setVisibility(View.VISIBLE);
            }

            // Each answer becomes a read-only row: the note is disabled, attribute labels come
            // from the question, and values from the answer row read with the answer's id.
            for (SfaSurveyAdvAttrModel item : sfaSurveyAdvAttrModels) {
                View view = getLayoutInflater().inflate(R.layout.row_surveydetail_multipleadv, null);
                SkyTextView txtAttr1 = view.findViewById(R.id.txtAttr1);
                SkyTextView txtAttr2 = view.findViewById(R.id.txtAttr2);
                SkyTextView txtAttr3 = view.findViewById(R.id.txtAttr3);
                SkyTextView txtAttrVal1 = view.findViewById(R.id.txtAttrVal1);
                SkyTextView txtAttrVal2 = view.findViewById(R.id.txtAttrVal2);
                SkyTextView txtAttrVal3 = view.findViewById(R.id.txtAttrVal3);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputEditTextNote = view.findViewById(R.id.txtInputNote);
                txtInputEditTextNote.setHint(getTranslation(R.string.note));
                txtInputEditTextNote.setEnabled(false);
                textInputLayouts.add(txtInputLayoutNote);
                textInputEditTexts.add(txtInputEditTextNote);

                // The note row shows only when the question's FLAG_INPUT is "1".
                if (!sfaSurveyD1Model.getFLAG_INPUT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getISNUMERIC().contentEquals("1"))
                    txtInputEditTextNote.setInputType(InputType.TYPE_CLASS_NUMBER);


                // An empty attribute label hides both the label and its value.
                if (sfaSurveyD1Model.getATTR1().contentEquals(""))
                {
                    txtAttr1.setVisibility(View.GONE);
                    txtAttrVal1.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getATTR2().contentEquals(""))
                {
                    txtAttr2.setVisibility(View.GONE);
                    txtAttrVal2.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getATTR3().contentEquals(""))
                {
                    txtAttr3.setVisibility(View.GONE);
                    txtAttrVal3.setVisibility(View.GONE);
                }

                txtAttr1.setText(sfaSurveyD1Model.getATTR1());
                txtAttr2.setText(sfaSurveyD1Model.getATTR2());
                txtAttr3.setText(sfaSurveyD1Model.getATTR3());

                // A new DAO instance is used for each row, and the result lands in the
                // rptSfaSurveyD1Model field, replacing whatever it held.
                rptSfaSurveyD1Model = new RptSfaSurveyD1DAOImpl(getContext()).read(
                        App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID(), item.getID());

                txtAttrVal1.setText(rptSfaSurveyD1Model.getATTRIBUT1());
                txtAttrVal2.setText(rptSfaSurveyD1Model.getATTRIBUT2());
                txtAttrVal3.setText(rptSfaSurveyD1Model.getATTRIBUT3());
                txtInputEditTextNote.setText(rptSfaSurveyD1Model.getFREETEXT());


                // Tapping a row does nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                linearAnswer.addView(view);
            }

        } else if (sfaSurveyD1Model.getTYPE().contentEquals("advanced_checklist")) {
            // Same as "advanced_multi" except the add button stays visible, so more answers can be
            // added.
            App.setSfaSurveyD1Model(sfaSurveyD1Model);
            ArrayList<TextInputLayout> textInputLayouts = new ArrayList<>();
            ArrayList<TextInputEditText> textInputEditTexts = new ArrayList<>();

            sfaSurveyAdvAttrModels = new SfaSurveyAdvAttrDAOImpl(getContext()).readAnswerList(
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    App.getfCustmstModel().getCUSTNO());

            linearAdd.setVisibility(View.VISIBLE);
            for (SfaSurveyAdvAttrModel item : sfaSurveyAdvAttrModels) {
                View view = getLayoutInflater().inflate(R.layout.row_surveydetail_checklistadv, null);
                SkyTextView txtAttr1 = view.findViewById(R.id.txtAttr1);
                SkyTextView txtAttr2 = view.findViewById(R.id.txtAttr2);
                SkyTextView txtAttr3 = view.findViewById(R.id.txtAttr3);
                SkyTextView txtAttrVal1 = view.findViewById(R.id.txtAttrVal1);
                SkyTextView txtAttrVal2 = view.findViewById(R.id.txtAttrVal2);
                SkyTextView txtAttrVal3 = view.findViewById(R.id.txtAttrVal3);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputEditTextNote = view.findViewById(R.id.txtInputNote);
                txtInputEditTextNote.setHint(getTranslation(R.string.note));
                txtInputEditTextNote.setEnabled(false);
                textInputLayouts.add(txtInputLayoutNote);
                textInputEditTexts.add(txtInputEditTextNote);

                if (!sfaSurveyD1Model.getFLAG_INPUT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getISNUMERIC().contentEquals("1"))
                    txtInputEditTextNote.setInputType(InputType.TYPE_CLASS_NUMBER);


                if (sfaSurveyD1Model.getATTR1().contentEquals(""))
                {
                    txtAttr1.setVisibility(View.GONE);
                    txtAttrVal1.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getATTR2().contentEquals(""))
                {
                    txtAttr2.setVisibility(View.GONE);
                    txtAttrVal2.setVisibility(View.GONE);
                }

                if (sfaSurveyD1Model.getATTR3().contentEquals(""))
                {
                    txtAttr3.setVisibility(View.GONE);
                    txtAttrVal3.setVisibility(View.GONE);
                }

                txtAttr1.setText(sfaSurveyD1Model.getATTR1());
                txtAttr2.setText(sfaSurveyD1Model.getATTR2());
                txtAttr3.setText(sfaSurveyD1Model.getATTR3());

                rptSfaSurveyD1Model = new RptSfaSurveyD1DAOImpl(getContext()).read(
                        App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID(), item.getID());

                txtAttrVal1.setText(rptSfaSurveyD1Model.getATTRIBUT1());
                txtAttrVal2.setText(rptSfaSurveyD1Model.getATTRIBUT2());
                txtAttrVal3.setText(rptSfaSurveyD1Model.getATTRIBUT3());
                txtInputEditTextNote.setText(rptSfaSurveyD1Model.getFREETEXT());

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                linearAnswer.addView(view);
            }
        }

        // The question-level photo card follows the question's CAPTURE flag for every TYPE; onNext
        // blocks leaving without the photo when it is "1".
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1"))
            cardPhoto.setVisibility(View.VISIBLE);
        else
            cardPhoto.setVisibility(View.GONE);

        // The listener is set again on each rebuild, replacing the previous one; returning with OK
        // rebuilds the rows so newly added advanced answers appear.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(SurveyDetailActivity.this, SurveyAdvAttrListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent intent) {
                    }
                });
            }
        });
    }

    /**
     * Photo flow for one option row: an existing file opens the viewer with deletion allowed,
     * otherwise the camera writes to that name; on OK the row preview is reloaded and the name is
     * recorded through SurveyHelper.insertSurveyPhotos.
     */
    private void onImageClick(final ImageView imgPhoto, final ImageView imgCamera, final String photoName) {
        final File tempFile = new File(App.getImageFolder(), photoName);
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoName);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onLoadImage(imgPhoto, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        } else {
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", tempFile);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onLoadImage(imgPhoto, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent intent) {
                }
            });
        }
    }

    /**
     * The path is the folder string joined directly to the name, so App.getImageFolder() is
     * expected to end with a separator. The header take-photo label is toggled together with the
     * given views, so a row preview also shows or hides that label.
     */
    private void onLoadImage(ImageView imageView, ImageView imageCamera, String photoName) {
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            imageView.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imageCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imageView.setImageBitmap(null);
            imageCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whether this option of the question has a stored answer row.
     */
    private boolean isAnswered(SfaSurveyD2Model item) {
        // The key uses the option's own survey and question ids together with the current App
        // context.
        return rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(),
                App.getfParamModel().getENTITY(),
                App.getfParamModel().getDISTID(),
                App.getfParamModel().getSLSNO(),
                App.getfCustmstModel().getCUSTNO(),
                App.getfParamModel().getTRANSDATE(),
                item.getSURVEY_ID(),
                item.getQUESTION_ID(),
                item.getID());
    }

    /**
     * Builds a complete answer row and inserts or updates it. Each caller fills only the argument
     * for its type and passes empty strings for the rest; question-level types pass a placeholder
     * option with ID -1, so ANSWER_ID is -1 for them.
     */
    private void onSetData(SfaSurveyD1Model sfaSurveyD1Model,
                           SfaSurveyD2Model sfaSurveyD2Model,
                           String essay,
                           String ranking,
                           String rating,
                           String date,
                           String notes,
                           String barcode,
                           String location,
                           String timestamp) {
        // A new model each time so no value from an earlier call carries over.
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
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY(essay);
        rptSfaSurveyD1Model.setBARCODE(barcode);
        rptSfaSurveyD1Model.setLOCATION(location);
        rptSfaSurveyD1Model.setTIMESTAMP(timestamp);
        // The untranslated placeholder text of the date label is stored as an empty date.
        if(date.contentEquals(getTranslation(R.string.set)))
            rptSfaSurveyD1Model.setDATE_SURVEY("");
        else
        rptSfaSurveyD1Model.setDATE_SURVEY(date);
        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(notes);
        // POINT and POINT_CODE come from the option; for the ID -1 placeholder they are whatever a
        // new SfaSurveyD2Model holds.
        rptSfaSurveyD1Model.setPOINT(sfaSurveyD2Model.getPOINT());
        rptSfaSurveyD1Model.setPOINT_CODE(sfaSurveyD2Model.getPOINT_CODE());
        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());
        rptSfaSurveyD1Model.setDOCNO(docno);

        // isExist decides between update and insert, so writing the same option again replaces its
        // row.
        if (rptSfaSurveyD1DAOImpl.isExist(rptSfaSurveyD1Model))
            rptSfaSurveyD1DAOImpl.update(rptSfaSurveyD1Model);
        else
            rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
    }

    /**
     * Steps back by restarting this screen at the previous index; nothing is saved, and on the
     * first question the call does nothing.
     */
    public void onBack(View view) {
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);
            Intent intent = new Intent();
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SurveyDetailActivity.class);
            startActivityWithReverseTransition(intent);
            // The current instance closes after the new one starts, so only one question screen
            // stays on the back stack.
            onClose();
        }

    }

    /**
     * Validates the answer when the question is required, checks the question photo, writes the
     * type's answer, then moves forward or shows a warning. The write happens before isValid is
     * checked, so a required answer judged incomplete is still stored while the warning is shown.
     */
    public void onNext(View view) {
        boolean isValid = false;
        essay = "";

        // REQUIRED "1" turns on the per-type checks; any other value makes the answer valid.
        if (sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                boolean isCapture = true;

                // every answered item that requires a photo must have one
                for (SfaSurveyD2Model item : sfaSurveyD2Models) {
                    // The answer check uses the question's ids, while the photo name below uses
                    // the option's own ids.
                    if (rptSfaSurveyD1DAOImpl.isExistAnswer(App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            App.getfCustmstModel().getCUSTNO(),
                            App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD1Model.getSURVEY_ID(),
                            sfaSurveyD1Model.getID(),
                            item.getID())) {
                        if (item.getCAPTURE().contentEquals("1")) {
                            String photoName = App.getfParamModel().getDISTID() + "-"
                                    + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + item.getSURVEY_ID() + "-"
                                    + item.getQUESTION_ID() + "-"
                                    + item.getID() + "_SURVEY.jpg";

                            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                                isCapture = false;
                            }
                        }
                    }
                }

                // True when at least one answer row exists for this question, so a required
                // multiple or checklist question needs one chosen option and, for each chosen
                // option with CAPTURE "1", its photo.
                boolean isExist = rptSfaSurveyD1DAOImpl.isExist(App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID());

                if (isCapture && isExist)
                    isValid = true;
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                // Same name as the question-level photo card.
                String photoName = App.getfParamModel().getDISTID() + "-"
                        + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                        + sfaSurveyD1Model.getSURVEY_ID() + "-"
                        + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

                if (isSurveyFreeteksSuggest)
                    essay = autoEssay.getText().toString().trim();
                else
                    essay = edEssay.getText().toString().trim();

                // With CAPTURE "1" both the photo and non-empty text are needed; otherwise only
                // the text. Example: text "ok" and no photo with CAPTURE "1" is invalid.
                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")
                        ? FileHelper.exists(App.getImageFolder(), photoName) && !essay.contentEquals("")
                        : !essay.contentEquals("")) {
                    isValid = true;
                }
            } else {
                // Valid unless the type's own emptiness test holds: zero stars, a date label still
                // showing the set text, an empty barcode or location, or no stored row for an
                // advanced type. Because && binds tighter than ||, each test applies only to its
                // TYPE, and types not listed, such as "ranking", are always valid here.
                if (!(sfaSurveyD1Model.getTYPE().contentEquals("rating") && ratingBar.getRating() <= 0
                        || sfaSurveyD1Model.getTYPE().contentEquals("date") && txtDate.getText().toString().trim().contentEquals(getTranslation(R.string.set))
                        || sfaSurveyD1Model.getTYPE().contentEquals("barcode") && edBarcode.getText().toString().contentEquals("")
                        || sfaSurveyD1Model.getTYPE().contentEquals("location") && edLocation.getText().toString().contentEquals("")
                        || sfaSurveyD1Model.getTYPE().contentEquals("timestamp") && txtDate.getText().toString().trim().contentEquals(getTranslation(R.string.set))
                        || sfaSurveyD1Model.getTYPE().contentEquals("advanced_multi") && !rptSfaSurveyD1DAOImpl.isExist(App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID())
                        || sfaSurveyD1Model.getTYPE().contentEquals("advanced_checklist") && !rptSfaSurveyD1DAOImpl.isExist(App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfCustmstModel().getCUSTNO(),
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID()))) {
                    isValid = true;
                }
            }
        } else {
            // A non-required question is always valid, but its essay text is still read so it can
            // be stored.
            isValid = true;
            if(sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                if (isSurveyFreeteksSuggest)
                    essay = autoEssay.getText().toString().trim();
                else
                    essay = edEssay.getText().toString().trim();
            }
        }

        // The question photo is demanded whatever REQUIRED says, and the early return leaves
        // before anything is saved or the screen moves.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            String photoName = App.getfParamModel().getDISTID() + "-"
                    + App.getfParamModel().getSLSNO() + "-"
                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                    + sfaSurveyD1Model.getSURVEY_ID() + "-"
                    + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_takepicbeforenextsurvey))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //For OK button
                            }
                        }).show();
                return;
            }
        }


        // Question-level answers have no option, so this placeholder with ID -1 supplies ANSWER_ID
        // and the point fields.
        SfaSurveyD2Model sfaSurveyD2Model = new SfaSurveyD2Model();
        sfaSurveyD2Model.setID(-1);
        // Line breaks are removed from the essay before it is stored.
        if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    StringHelper.removeNewline(essay),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // The rating is truncated to a whole number: 3.5 stars are stored as "3".
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    "",
                    "",
                    Integer.toString((int) ratingBar.getRating()),
                    "",
                    "",
                    "",
                    "",
                    "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks follow the adapter's current order starting at 1, so the top row gets "1" and
            // the third "3"; each option gets its own row.
            int rank = 1;
            for (SfaSurveyD2Model item : surveyDetailRankingAdapter.getItemList()) {
                onSetData(sfaSurveyD1Model,
                        item,
                        "",
                        Integer.toString(rank),
                        "",
                        "",
                        "",
                        "",
                        "",
                        "");
                rank++;
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // The label text is stored; onSetData turns the unset label into an empty date.
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    "",
                    "",
                    "",
                    txtDate.getText().toString(),
                    "",
                    "",
                    "",
                    "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    "",
                    "",
                    "",
                    "",
                    "",
                    edBarcode.getText().toString(),
                    "",
                    "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    edLocation.getText().toString(),
                    "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
            // Multiple, checklist and advanced types have no case here because their rows were
            // already written while the user answered.
            onSetData(sfaSurveyD1Model,
                    sfaSurveyD2Model,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    txtDate.getText().toString());
        }

        if (isValid) {
            // Before the last question the index moves on and this screen restarts; after the
            // last, SurveyResultActivity opens with the same docno.
            if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
                App.setIndexSurvey(App.getIndexSurvey() + 1);
                Intent intent = new Intent();
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SurveyDetailActivity.class);
                startActivityWithTransition(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SurveyResultActivity.class);
                startActivityWithTransition(intent);
            }
            // The result is set before finishing so the screen that started this one receives
            // RESULT_OK.
            setResult(RESULT_OK);
            onClose();
        } else {
            // An invalid required answer keeps the user on this question.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_surveymustfill))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //For OK button
                        }
                    }).show();
        }
    }

    @Override
    public void onClose() {
        // Closing only finishes this screen; callers add their own transition, as the left-icon
        // handler does.
        finish();
    }
}
