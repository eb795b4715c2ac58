/*
 * Shows one question of a briefing survey, picked by the app-wide survey index, and stores the
 * answer in the RptSfaSurveyD1 tables along with optional photos kept in the app image folder.
 * onCreate sets up state, views and listeners in turn, then onFillLayout builds the answer area
 * for the question type (multiple, checklist, essay, rating, ranking or date) and restores any
 * stored answer. Multiple and checklist rows are written through onSetData as they are tapped,
 * while essay, rating, ranking and date answers are written only in onNext. onBack and onNext move
 * the shared index, start a fresh instance of this screen (or the result screen after the last
 * question) with a new docno, and finish this one. Photo file names are built from the app
 * parameters, slsno_t and the survey, question and answer IDs, so every place that builds one must
 * use the same pattern.
 */
package com.solbetra.eskamobile.Activity.Briefing;

import android.content.Intent;
import android.content.res.ColorStateList;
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
import com.solbetra.eskamobile.Adapter.SurveyDetailRankingAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD2DAOImpl;
import com.solbetra.eskamobile.Helper.DragItemTouchHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.SurveyHelper;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Each instance handles exactly one question; moving between questions replaces the instance
 * rather than refilling it, so per-question state lives in fields set once in onInstance.
 */
public class BriefingDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtTitle, txtDate, txtQuestion, txtTakePhoto;
    private CardView cardPhoto, cardDate, cardRating;
    private ImageView imgCamera, imgPhoto;

    private EditText edEssay;
    private LinearLayout linearAnswer;
    private RatingBar ratingBar;
    private RecyclerView recyclerView;

    /**
     * custno, slsno_t and docno come from the launching intent; the first two are forwarded
     * unchanged on navigation while docno is regenerated each time, and contentwarning collects
     * extra text appended to the required-answer warning in onNext.
     */
    private String custno, slsno_t, docno, contentwarning;
    /**
     * insideCst is only read from the intent (default 1) and passed on to the next screen; nothing
     * in this class branches on it.
     */
    private Integer insideCst;
    private Bundle b;

    /**
     * sfaSurveyD1Model is the current question definition, rptSfaSurveyD1Model holds the last
     * answer row built by onSetData, and sfaSurveyD2Models holds the options loaded by
     * onFillLayout and stays null for essay, rating and date questions.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;

    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;

    /**
     * Created only for ranking questions; onNext reads its item order to assign ranks, so it must
     * exist before onNext handles a ranking question.
     */
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_briefingdetail);

        // The order matters: onInstance sets slsno_t and the question model that
        // onComponentController uses to build the photo name, onComponent must find the views
        // before listeners are attached, and onFillLayout runs last so restored answers land in
        // views that are already wired.
        onInstance();
        onComponent();
        onComponentController();

        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getExtras is dereferenced directly, so this screen expects to be launched with extras,
        // as onBack and onNext always provide.
        b = getIntent().getExtras();
        // A missing custno falls back to the one-time customer number; onSetData applies the same
        // fallback when the value is an empty string, so both cases store the same customer.
        custno = b.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        // docno defaults to empty; it keys the photo records inserted after each capture and the
        // bulk delete in the left-icon handler.
        docno = b.getString("docno", "");
        slsno_t = b.getString("slsno_t", "");
        insideCst = b.getInt("insideCst", 1);

        // The question is taken from the app-wide list at the app-wide index, so callers must set
        // App.setIndexSurvey before starting this screen; onBack and onNext do so before
        // relaunching.
        sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();

        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        cardDate = (CardView) findViewById(R.id.cardDate);
        cardRating = (CardView) findViewById(R.id.cardRating);
        cardPhoto = (CardView) findViewById(R.id.cardPhoto);
        edEssay = (EditText) findViewById(R.id.edEssay);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        linearAnswer = (LinearLayout) findViewById(R.id.linearAnswer);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtQuestion = (SkyTextView) findViewById(R.id.txtQuestion);
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
    }

    @Override
    public void onComponentController() {
        // The left icon abandons the whole briefing: after confirmation it removes every stored
        // answer row, photo file and photo record for this survey, then the header row, and closes
        // without returning to an earlier question.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to exit this briefing? Your briefing will be erase if you exit now.")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The answer rows are read before anything is deleted because
                                // their question and answer IDs are needed to rebuild photo names;
                                // reading after deleteSurveyOutside would return none of them.
                                List<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                for(RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                    // Survey-level prefix without question or answer part: DISTID
                                    // "D", SLSNO "S", slsno_t "T/1" and survey 4 give "D-S-T1-"
                                    // plus the transaction date without dashes plus "-4"; the
                                    // slash and dashes are stripped so the name stays a flat file
                                    // name.
                                    String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + rptSfaSurveyD1Model.getSURVEY_ID();
                                    // Called with the survey prefix and the _SURVEY.jpg suffix, so
                                    // the question-level and answer-level files of this survey are
                                    // both targeted through one call.
                                    FileHelper.deletes(App.getImageFolder(), photoname, "_SURVEY.jpg");
                                    // Records are removed under both name shapes, question-level
                                    // and answer-level, because a row may own a photo of either
                                    // kind depending on the question type.
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoname + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "_SURVEY.jpg");
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoname + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg");
                                }
                                // Photo records registered under this screen's docno are removed
                                // as well, which covers records not reachable through an answer
                                // row.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);
                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                // The header delete uses the three-argument form, while the
                                // right-icon handler passes an extra empty string.
                                rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());
                                onClose();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });

        // The right icon clears the answer to this question only, then re-renders so the views
        // show the unanswered state.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want delete your answer for this question?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Option-based types store one row per chosen option, each with
                                // its own answer-level photo, so their photos are found through
                                // the stored rows; the other types have a single question-level
                                // photo.
                                if(sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist") || sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    List<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                    for(RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                        // readAllOutside returns rows for the whole survey, so
                                        // rows of other questions are skipped and their photos
                                        // stay in place.
                                        if (!rptSfaSurveyD1Model.getQUESTION_ID().contentEquals(sfaSurveyD1Model.getID()))
                                            continue;
                                        String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + rptSfaSurveyD1Model.getSURVEY_ID() + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                                        FileHelper.delete(App.getImageFolder(), photoname);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);
                                    }
                                }
                                else {
                                    String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                                    FileHelper.delete(App.getImageFolder(), photoname);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);
                                    // Reloading after the delete switches the question-level card
                                    // back to the camera hint.
                                    onLoadImage(imgPhoto, imgCamera, photoname);
                                }
                                // Rows are deleted only after the loop above, since the loop needs
                                // them to rebuild the answer photo names.
                                rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
                                rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID(), "");
                                // Re-rendering rebuilds the option rows from the store, so ticks,
                                // notes and per-option images all reset together.
                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });

        // The list only gets an adapter in onFillLayout when the question is a ranking; for other
        // types it stays hidden and empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is only shown as text here; it is written to the store when
                // onNext passes txtDate's text to onSetData.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "Set Date", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtDate.setText(date);
                    }
                }, false);
            }
        });
        // Question-level name: the survey prefix plus the question ID, e.g. "...-4-9_SURVEY.jpg"
        // for question 9 of survey 4. It is computed once, captured by the card listener below,
        // and is the same name onNext checks when the question requires a capture.
        String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
        // Only an existing file is loaded here; otherwise the card keeps its layout defaults until
        // a photo is taken.
        if (FileHelper.exists(App.getImageFolder(), photoname))
            onLoadImage(imgPhoto, imgCamera, photoname);
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The File is used only by the camera branch, which receives it as the target to
                // write.
                File file = new File(App.getImageFolder(), photoname);
                if (FileHelper.exists(App.getImageFolder(), photoname)) {
                    Intent photo = new Intent();
                    photo.putExtra("path", App.getImageFolder());
                    photo.putExtra("fileName", photoname);
                    photo.putExtra("canDelete", true);
                    photo.setClass(getContext(), PhotoViewerActivity.class);
                    // The viewer is opened with canDelete, so the photo may be gone when it
                    // returns; the result handler therefore reloads from disk instead of assuming
                    // the file exists, and registers the name against docno.
                    startActivityWithTransitionForResult(photo, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage(imgPhoto, imgCamera, photoname);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    // With no file yet, the camera is opened to create it under this exact name,
                    // which is what onNext later looks for.
                    Intent camera = new Intent(getContext(), CameraActivity.class);
                    camera.putExtra("file", file);
                    camera.putExtra("isAccurateLoc", false);
                    camera.putExtra("isCameraFront", false);
                    startActivityWithTransitionForResult(camera, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage(imgPhoto, imgCamera, photoname);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The title adds one to the zero-based shared index, so index 0 shows "Question 1".
        txtTitle.setText("Question "+(App.getIndexSurvey()+1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());

        // Clears option rows left from a previous render, which the right-icon handler relies on
        // when it calls onFillLayout again.
        linearAnswer.removeAllViews();

        if(sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // These lists are filled in row order, so index i in each refers to the same option;
            // the row click handler walks them to reset every row.
            ArrayList<ImageView> checkImages = new ArrayList<>(), photoImages = new ArrayList<>(), cameraImages = new ArrayList<>();
            ArrayList<TextInputLayout> layoutNotes = new ArrayList<>();
            ArrayList<TextInputEditText> txtInputNotes = new ArrayList<>();
            ArrayList<String> photoNames = new ArrayList<>();

            // Options are stored in the field so onNext can later walk the same list when checking
            // required photos and notes.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                // Inflated with a null parent, so the row gets its layout params from linearAnswer
                // when it is added at the end of the loop.
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple_briefing,null);
                ImageView imgCheck = (ImageView) view.findViewById(R.id.imgCheck);

                SkyTextView txtDesc = (SkyTextView) view.findViewById(R.id.txtDesc);

                CardView cardPhoto = (CardView) view.findViewById(R.id.cardPhoto);
                ImageView imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = (ImageView) view.findViewById(R.id.imgCamera);

                TextInputLayout txtInputLayoutNote = (TextInputLayout) view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = (TextInputEditText) view.findViewById(R.id.txtInputNote);

                photoImages.add(imgPhoto);
                cameraImages.add(imgCamera);
                layoutNotes.add(txtInputLayoutNote);
                txtInputNotes.add(txtInputNote);

                // Answer-level name: the question-level name with the option ID added, e.g. option
                // 2 of question 9 in survey 4 gives "...-4-9-2_SURVEY.jpg".
                String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                // Loaded before the answer check below, so the row shows whatever file exists
                // under its name at this point.
                onLoadImage(imgPhoto, imgCamera, photoname);
                photoNames.add(photoname);

                // CAPTURE and FREETEXT equal to "1" keep the photo card and note field; any other
                // value hides them.
                if(sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                } else {
                    cardPhoto.setVisibility(View.GONE);
                }
                if(sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());
                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoname);
                    }
                });

                // A stored row for this exact option marks it as the selected one and restores its
                // note.
                if(rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                    RptSfaSurveyD1Model answerRptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    answerRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(answerRptSfaSurveyD1Model.getFREETEXT());
                }
                else
                    FileHelper.delete(App.getImageFolder(), photoname);
                checkImages.add(imgCheck);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored answer for the question is fetched to decide whether this tap
                        // changes anything; readOutside filters by question, not by option.
                        RptSfaSurveyD1Model multipleRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID());
                        // Proceeds when the stored answer is a different option or no row exists
                        // (empty SURVEY_ID); tapping the option that is already selected does
                        // nothing.
                        if(multipleRptSfaSurveyD1Model.getANSWER_ID()!=sfaSurveyD2Model.getID() || multipleRptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {
                            // The old answer's photo name is built from the stored row, so
                            // switching options discards the photo file and photo record of the
                            // previous choice.
                            String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + multipleRptSfaSurveyD1Model.getSURVEY_ID() + "-" + multipleRptSfaSurveyD1Model.getQUESTION_ID() + "-" + multipleRptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoname);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);

                            rptSfaSurveyD1DAOImpl.delete(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID());
                            // Every row is reset to unchecked and its image reloaded, which shows
                            // the camera hint again for the old choice whose file was just
                            // deleted.
                            for(int i=0; i<checkImages.size(); i++) {
                                checkImages.get(i).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                checkImages.get(i).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                                onLoadImage(photoImages.get(i), cameraImages.get(i), photoNames.get(i));
                            }
                            imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            // The note is read once, at the moment the option is chosen; this
                            // branch attaches no text listener to the note field.
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                // Rows are added in the order readAll returned the options, matching the indexes
                // of the parallel lists.
                linearAnswer.addView(view);
            }
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            // Options are kept in the field for onNext, as in the multiple branch; several options
            // may be ticked, each stored as its own row.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist_briefing,null);
                CheckBox chkPick = (CheckBox) view.findViewById(R.id.chkBoxPick);
                CardView cardPhoto = (CardView) view.findViewById(R.id.cardPhoto);

                chkPick.setText(sfaSurveyD2Model.getDESCRIPTION());
                ImageView imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = (ImageView) view.findViewById(R.id.imgCamera);

                TextInputLayout txtInputLayoutNote = (TextInputLayout) view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = (TextInputEditText) view.findViewById(R.id.txtInputNote);

                String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                if(rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                    // The box is ticked before its listener is attached below, so restoring stored
                    // answers does not write them again.
                    chkPick.setChecked(true);

                    RptSfaSurveyD1Model answerRptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    answerRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(answerRptSfaSurveyD1Model.getFREETEXT());
                }
                else
                    FileHelper.delete(App.getImageFolder(), photoname);

                // Here the image is loaded only after the cleanup above, so an unticked option
                // never shows a leftover photo.
                if (FileHelper.exists(App.getImageFolder(), photoname)) {
                    onLoadImage(imgPhoto, imgCamera, photoname);
                }
                if(sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                } else {
                    cardPhoto.setVisibility(View.GONE);
                }
                if(sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoname);
                    }
                });

                // Ticking writes a row for this option with the current note; unticking deletes
                // this option's photo file, photo record and row and leaves other ticked options
                // alone.
                chkPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (chkPick.isChecked()) {
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        } else {
                            // The stored row is read first so the photo name is rebuilt from the
                            // saved survey, question and answer IDs.
                            RptSfaSurveyD1Model checklistRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                            String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + checklistRptSfaSurveyD1Model.getSURVEY_ID() + "-" + checklistRptSfaSurveyD1Model.getQUESTION_ID() + "-" + checklistRptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoname);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoname);

                            rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                        }
                    }
                });

                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every non-empty edit on a ticked row goes through onSetData; an unticked
                        // row stores nothing. Clearing the field writes nothing, so the last
                        // non-empty note stays stored.
                        String note = txtInputNote.getText().toString();
                        if(!note.contentEquals("") && chkPick.isChecked()) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // This last step decides the card's visibility: options without capture become
                // INVISIBLE and keep their space, replacing the GONE set earlier in the loop.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1"))
                    cardPhoto.setVisibility(View.VISIBLE);
                else
                    cardPhoto.setVisibility(View.INVISIBLE);

                linearAnswer.addView(view);
            }
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // The essay is restored from the stored row; edits are written only in onNext.
            edEssay.setVisibility(View.VISIBLE);
            RptSfaSurveyD1Model essayRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            edEssay.setText(essayRptSfaSurveyD1Model.getESSAY());
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.VISIBLE);

            Integer max;
            // Star count for the range: RANGE_FROM 1 to RANGE_TO 5 gives (5+1)-1 = 5, and
            // RANGE_FROM 0 to RANGE_TO 5 gives 5-0 = 5, so ranges starting at zero and at one with
            // the same upper bound get the same count.
            if(sfaSurveyD1Model.getRANGE_FROM()>0)
                max = (sfaSurveyD1Model.getRANGE_TO()+1) - sfaSurveyD1Model.getRANGE_FROM();
            else
                max = sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM();
            ratingBar.setNumStars(max);

            RptSfaSurveyD1Model ratingRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            // The stored rating string is parsed through DoubleHelper and shown as stars; onNext
            // writes it back as a whole number.
            float mark = (float) DoubleHelper.parseDouble(ratingRptSfaSurveyD1Model.getRATING());
            ratingBar.setRating(mark);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Options are read together with the sales and survey keys so an earlier order can be
            // shown; the adapter owns this list and dragging reorders it.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readRankingAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), slsno_t, sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(BriefingDetailActivity.this, sfaSurveyD2Models);
            recyclerView.setAdapter(surveyDetailRankingAdapter);

            // DragItemTouchHelper drives reordering through the adapter, and attaching the
            // ItemTouchHelper makes the list respond to drag gestures.
            ItemTouchHelper.Callback callback = new DragItemTouchHelper(surveyDetailRankingAdapter);

            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);

            // The adapter reports which row should start dragging and the helper begins the drag
            // for it.
            surveyDetailRankingAdapter.setOnStartDragListener(new SurveyDetailRankingAdapter.OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            cardDate.setVisibility(View.VISIBLE);

            RptSfaSurveyD1Model dateRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            // A stored non-empty date replaces the label; otherwise txtDate is reset to "Set".
            // onNext and onSetData treat the text "Set" as no date.
            if(!dateRptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")) {
                txtDate.setText(dateRptSfaSurveyD1Model.getDATE_SURVEY());
            } else {
                txtDate.setText("Set");
            }
        }
        else {
            // Unknown types show only the question text and, when CAPTURE is "1", the
            // question-level photo card.
            edEssay.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The question-level photo card follows the question's CAPTURE and is applied after every
        // type branch, including for option types.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1"))
            cardPhoto.setVisibility(View.VISIBLE);
        else
            cardPhoto.setVisibility(View.GONE);
    }

    /**
     * Per-option counterpart of the question-level card listener: views an existing photo or opens
     * the camera to create it under the option's name, and on success reloads that row's image and
     * registers the name against docno.
     */
    private void onImageClick(ImageView imgPhoto, ImageView imgCamera, String photoname) {
        File file = new File(App.getImageFolder(), photoname);
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            Intent photo = new Intent();
            photo.putExtra("path", App.getImageFolder());
            photo.putExtra("fileName", photoname);
            photo.putExtra("canDelete", true);
            photo.setClass(getContext(), PhotoViewerActivity.class);
            startActivityWithTransitionForResult(photo, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onLoadImage(imgPhoto, imgCamera, photoname);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        } else {
            // The camera receives the target File, so the photo lands under the same name every
            // other step rebuilds.
            Intent camera = new Intent(getContext(), CameraActivity.class);
            camera.putExtra("file", file);
            camera.putExtra("isAccurateLoc", false);
            camera.putExtra("isCameraFront", false);
            startActivityWithTransitionForResult(camera, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onLoadImage(imgPhoto, imgCamera, photoname);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoname);
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    /**
     * Shows the file if it exists; otherwise clears the image and shows the camera hint.
     * txtTakePhoto is the single question-level label, so only the question-level photo toggles it.
     */
    private void onLoadImage(ImageView imgPhoto, ImageView imgCamera, String photoname) {
        if (FileHelper.exists(App.getImageFolder(), photoname)) {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoname));
            imgCamera.setVisibility(View.GONE);
            if (imgPhoto == this.imgPhoto) {
                txtTakePhoto.setVisibility(View.GONE);
            }
        } else {
            // A null bitmap clears a photo shown from an earlier load, for example after its file
            // was deleted.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            if (imgPhoto == this.imgPhoto) {
                txtTakePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a fresh answer row for the question and writes it, inserting when no matching row
     * exists and updating otherwise. answer is the option ID for option types and -1 for essay,
     * rating and date; the text arguments carry essay, rank, rating, date and note, with unused
     * ones passed as "".
     */
    private void onSetData(SfaSurveyD1Model sfaSurveyD1Model, int answer, String essay, String ranking, String rating, String dateSurvey, String notes) {
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyD1Model.setSLSNO_T(slsno_t);
        // An empty custno also falls back to the one-time customer number.
        if(!custno.contentEquals(""))
            rptSfaSurveyD1Model.setCUSTNO(custno);
        else
            rptSfaSurveyD1Model.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        rptSfaSurveyD1Model.setANSWER_ID(answer);
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY(essay);
        // "Set" is the label txtDate shows when no date was chosen, so it is stored as an empty
        // date.
        if (dateSurvey.contentEquals("Set"))
            rptSfaSurveyD1Model.setDATE_SURVEY("");
        else
            rptSfaSurveyD1Model.setDATE_SURVEY(dateSurvey);
        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(notes);
        // POINT is copied from the question; POINT_ANSWER comes from the chosen option for
        // multiple, checklist and ranking and is 0 for essay, rating and date. A type outside
        // these six leaves POINT_ANSWER unset.
        rptSfaSurveyD1Model.setPOINT(sfaSurveyD1Model.getPOINT());
        if(sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            // The option is read again by survey, question and option ID only to get its points;
            // the three option types use the same lookup.
            SfaSurveyD2Model sfaSurveyD2Model = new SfaSurveyD2DAOImpl(getContext()).read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answer);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            SfaSurveyD2Model sfaSurveyD2Model = new SfaSurveyD2DAOImpl(getContext()).read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answer);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            SfaSurveyD2Model sfaSurveyD2Model = new SfaSurveyD2DAOImpl(getContext()).read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answer);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        }
        rptSfaSurveyD1Model.setPOINT_CODE("");
        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());

        // The multiple type checks with isExistOutsideNotAnswer and updates with
        // updateOutsideMultiple, while every other type uses isExistOutside and updateOutside.
        // Either way a missing row is inserted, so onSetData can be called repeatedly for the same
        // answer, as the checklist note watcher does.
        if(sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            boolean has = rptSfaSurveyD1DAOImpl.isExistOutsideNotAnswer(rptSfaSurveyD1Model);
            if (has) {
                rptSfaSurveyD1DAOImpl.updateOutsideMultiple(rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
            }
        }
        else {
            boolean has = rptSfaSurveyD1DAOImpl.isExistOutside(rptSfaSurveyD1Model);
            if (has) {
                rptSfaSurveyD1DAOImpl.updateOutside(rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
            }
        }
    }

    /**
     * Goes back one question by relaunching this screen at the lower index; at index 0 it does
     * nothing. Nothing is saved here: essay, rating, ranking and date input on this screen is
     * dropped, while option rows already written by taps stay stored.
     */
    public void onBack(View view) {
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);
            Intent input = new Intent();

            // Each relaunch gets a new docno, so photo records inserted afterwards are tied to the
            // new screen's docno.
            String docno = ParameterHelper.createSurveyDocno(getContext());

            input.putExtra("insideCst", insideCst);
            input.putExtra("custno", custno);
            input.putExtra("slsno_t", slsno_t);
            input.putExtra("docno", docno);
            input.setClass(getContext(), BriefingDetailActivity.class);
            // The reverse transition animates the move backward; onClose then finishes this
            // instance so question screens do not pile up in the back stack.
            startActivityWithReverseTransition(input);

            onClose();
        }
    }

    /**
     * Validates a required answer, enforces the question-level photo, saves the answer, then
     * either warns and stays or advances. The order matters: the save runs before the warning
     * check, so an incomplete required answer is still written when the warning appears, while a
     * missing question photo stops the method before anything is saved.
     */
    public void onNext(View view) {
        contentwarning = "";
        boolean warning = false;

        // Only questions with REQUIRED "1" can raise the warning; ranking has no branch here, so
        // it never warns.
        if(sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            if(sfaSurveyD1Model.getTYPE().contentEquals("multiple")
                    || sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                boolean isPhoto = true, isNotes = true;
                // sfaSurveyD2Models was set by onFillLayout for both these types, so the loop
                // walks the options shown on screen. Each selected option must have its photo when
                // its CAPTURE is "1" and a non-empty stored note when its FREETEXT is "1";
                // unselected options are ignored.
                for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                    boolean isExistAnswer = rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), sfaSurveyD2Model.getID());
                    if(isExistAnswer) {
                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                            boolean photoExists = FileHelper.exists(App.getImageFolder(), photoname);
                            if (!photoExists) {
                                isPhoto = false;
                            }
                        } else {
                        }

                        // This repeats the enclosing type test, so it always holds at this point.
                        if ((sfaSurveyD1Model.getTYPE().contentEquals("multiple")
                                || sfaSurveyD1Model.getTYPE().contentEquals("checklist"))) {
                            if (sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                                // The note is checked in the store, not in the field, so for a
                                // multiple option only the note present when the option was tapped
                                // counts.
                                RptSfaSurveyD1Model multipleRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                                if(multipleRptSfaSurveyD1Model.getFREETEXT().contentEquals("")) {
                                    isNotes = false;
                                }
                            }
                        }
                    }
                }

                // At least one row must exist for the question. Messages are appended in the order
                // photo, then notes; a missing answer alone adds no text beyond the base warning.
                boolean isAnswer = rptSfaSurveyD1DAOImpl.isExistQuestionOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
                if(!isPhoto || !isAnswer || !isNotes) {
                    warning = true;
                    if(!isPhoto) {
                        contentwarning += "Please take a photo";
                    }
                    if(!isNotes) {
                        contentwarning += "Please fill notes";
                    }
                }
            }
            else if(sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                // Essay uses the question-level photo name: with CAPTURE "1" both the photo and
                // non-blank text are required, otherwise only the text. Blank means empty after
                // trim, so whitespace-only text counts as empty.
                String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                boolean photoExists = FileHelper.exists(App.getImageFolder(), photoname);

                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
                    if (!photoExists || edEssay.getText().toString().trim().contentEquals(""))
                        warning = true;
                } else {
                    if (edEssay.getText().toString().trim().contentEquals(""))
                        warning = true;
                }
            }
            else if(sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // A rating of zero stars counts as unanswered.
                if(ratingBar.getRating()<=0)
                    warning = true;
            }
            else if(sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // "Set" is the placeholder onFillLayout shows when no date is stored, so an
                // untouched date field triggers the warning.
                if(txtDate.getText().toString().trim().contentEquals("Set"))
                    warning = true;
            }
        }

        // This check applies to every question with CAPTURE "1", required or not, and returns
        // before the answer is saved or the screen advances.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            String photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID();
            photoname += "_SURVEY.jpg";
            if (!FileHelper.exists(App.getImageFolder(), photoname)) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Please take picture before next survey.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }
        }
        if(sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // Newlines are removed through StringHelper before the essay is stored.
            String essay = StringHelper.removeNewline(edEssay.getText().toString());
            onSetData(sfaSurveyD1Model, -1, essay, "", "", "", "");
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // The float rating is cast to int, so 3.5 stars would be stored as "3".
            onSetData(sfaSurveyD1Model, -1, "", "", Integer.toString((int) ratingBar.getRating()), "", "");
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("ranking")){
            // Ranks follow the adapter's current order starting at 1: options in order [7, 3, 5]
            // are stored with ranks "1", "2" and "3", one onSetData call per option.
            int rank = 1;
            List<SfaSurveyD2Model> itemList = surveyDetailRankingAdapter.getItemList();
            for (SfaSurveyD2Model item : itemList) {
                onSetData(sfaSurveyD1Model, item.getID(), "", Integer.toString(rank), "", "", "");
                rank++;
            }
        }
        else if(sfaSurveyD1Model.getTYPE().contentEquals("date")){
            // The label text is passed as it stands; onSetData turns "Set" into an empty date.
            onSetData(sfaSurveyD1Model, -1, "", "", "", txtDate.getText().toString(), "");
        }

        // The answer above is already written; the dialog only keeps the user on this question.
        if (warning) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("This survey must be fill. "+contentwarning)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
            return;
        }

        // Advances while a later question exists; after the last one the result screen opens
        // instead and the index stays at the last question.
        if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
            App.setIndexSurvey(App.getIndexSurvey() + 1);
            // Each new screen receives a fresh docno, as in onBack.
            String docno = ParameterHelper.createSurveyDocno(getContext());

            Intent input = new Intent();
            input.putExtra("insideCst", insideCst);
            input.putExtra("custno", custno);
            input.putExtra("slsno_t", slsno_t);
            input.putExtra("docno", docno);
            input.setClass(getContext(), BriefingDetailActivity.class);
            startActivityWithTransition(input);
        } else {
            String docno = ParameterHelper.createSurveyDocno(getContext());

            Intent input = new Intent();
            input.putExtra("insideCst", insideCst);
            input.putExtra("custno", custno);
            input.putExtra("slsno_t", slsno_t);
            input.putExtra("docno", docno);
            input.setClass(getContext(), BriefingResultActivity.class);
            startActivityWithTransition(input);
        }

        // Finishing here means earlier questions are not kept in the back stack; moving backward
        // goes through onBack.
        onClose();
    }

    /**
     * Every exit from this screen, including both dialogs and both navigation methods, goes
     * through onClose, which only finishes the activity.
     */
    @Override
    public void onClose() {
        this.finish();
    }
}
