/*
 * Shows one question of a survey at a time and stores the answer for it, keyed by the region,
 * entity, distributor, salesman, slsno_t and transaction date held in App.getfParamModel(). The
 * question shown is the entry of App.getSfaSurveyD1Models() at App.getIndexSurvey(). onNext and
 * onBack move that shared index, start a fresh instance of this activity and finish the current
 * one. onFillLayout builds the answer area from the question TYPE, and answers reach the database
 * through onSetData, either straight from taps and note edits or from onNext for typed answers.
 * Photos live in App.getImageFolder() under names built from the same keys plus survey, question
 * and option ids, and saved photos are also recorded against docno.
 */
package com.solbetra.eskamobile.Activity.Sidak;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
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
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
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

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Keeps no position of its own; everything about which question it shows is read from App when the
 * screen is created.
 */
public class SidakDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtDate, txtTitle, txtQuestion, txtTakePhoto;
    private ImageView imgPhoto, imgCamera;
    private CardView cardPhoto, cardDate, cardRating;
    private EditText edEssay;
    private LinearLayout linearAnswer;
    private RatingBar ratingBar;
    private RecyclerView recyclerView;
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    private Bundle bundle;
    /**
     * Document number handed on through every step; photo records are written under it and, on
     * exit, deleted by it.
     */
    private String docno;
    /**
     * Warning text built up during onNext and added to the required-answer dialog; it is emptied
     * at the start of each call.
     */
    private String contentwarning;

    /**
     * Options of the current question, loaded by onFillLayout for multiple, checklist and ranking,
     * and read again by the delete action and by onNext; the other types leave it unset.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    /**
     * Question being shown, taken from the shared list at the shared index when the activity is
     * created.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * Replaced by a fresh model on every onSetData call.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;

    /**
     * Read from the extras and handed on unchanged to the next or previous screen.
     */
    private Integer insideCst;
    /**
     * custno falls back to the one-time customer number; slsno_t has its slashes stripped wherever
     * it goes into a photo name.
     */
    private String custno, slsno_t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onInstance must run first: the controller setup and the layout fill read
        // sfaSurveyD1Model, slsno_t and the DAOs it creates, and the fill also needs the views
        // bound by onComponent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sidakdetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Every navigation into this screen from onNext and onBack passes these extras, and the
        // reads below expect the bundle to be present.
        bundle = getIntent().getExtras();

        // Missing keys get defaults: custno becomes the one-time customer number, slsno_t and
        // docno become empty, and insideCst becomes 1.
        custno = bundle.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        slsno_t = bundle.getString("slsno_t", "");
        docno = bundle.getString("docno", "");
        insideCst = bundle.getInt("insideCst", 1);

        // The shared index must already point at the wanted question before this activity starts;
        // onNext and onBack change it before starting the next instance.
        sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());

        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();

        // The DAOs are made once per screen and shared by every listener and helper method below.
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
        // Title text comes from the menu record for App.getMenuCode().
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read(App.getMenuCode()).getKET());
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After confirmation, leaving through the left icon discards the whole survey for
                // this salesman and day, not just the current question.
                new MaterialDialog
                        .Builder(SidakDetailActivity.this.getContext())
                        .title("Confirmation")
                        .content("Do you want to exit this briefing? Your briefing will be erase if you exit now.")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Photo files go first because this loop reads the stored answer
                                // rows that deleteSurveyOutside removes a few steps later; in the
                                // other order nothing would be found. The name passed stops at
                                // SURVEY_ID and the suffix is given separately, unlike the
                                // single-file FileHelper.delete calls elsewhere.
                                for (RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1DAOImpl.readAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID())) {
                                    // Pilihlan gambar questionnaire dahulu, berdasarkan id nya
                                    String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + rptSfaSurveyD1Model.getSURVEY_ID();
                                    FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                }
                                // Baru lah data gambarnya dihapus
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);

                                // Begitu pun dengan SfaSurveyH dan SfaSurveyD1
                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                // The survey header for this custno, slsno_t and the current
                                // header id from App is removed last, after the answer rows and
                                // photo records.
                                rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());
                                // The slide animation is set right after finish so the exit runs
                                // from left to right.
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

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the current question's answer and photos, then rebuilds the answer
                // area.
                new MaterialDialog
                        .Builder(SidakDetailActivity.this.getContext())
                        .title("Confirmation")
                        .content("Do you want delete your answer for this question?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Option types keep one photo per option, named with survey,
                                // question and option id. sfaSurveyD2Models was filled by
                                // onFillLayout for exactly these three types, so it is set when
                                // this loop runs. The question-level photo is not touched on this
                                // path.
                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist") || sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                                        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                                        FileHelper.delete(App.getImageFolder(), photoName);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    }
                                } else {
                                    // Other types have a single photo at question level, named
                                    // without an option id, and its card is refreshed at once so
                                    // the camera placeholder shows again.
                                    String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                                    FileHelper.delete(App.getImageFolder(), photoName);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    onLoadImage(imgPhoto, imgCamera, photoName);
                                }

                                // Begitu pun dengan SfaSurveyD1
                                rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

                                // deleteOutside is called here without an option id, and the
                                // redraw that follows rebuilds rows from storage, so checks,
                                // notes, essay, rating and date come back in their cleared state.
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

        // The layout manager is set once here; onFillLayout only attaches an adapter when the
        // question is a ranking.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date only goes on screen here; it is stored later when onNext passes
                // txtDate's text to onSetData.
                DateTimeHelper.dialogDatePickerLight(SidakDetailActivity.this.getAppCompatActivity(), "Set Date", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtDate.setText(date);
                    }
                }, false);
            }
        });

        //========================================= photo

        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
        // Question-level photo, named from survey and question id only, for example ending in
        // -3-4_SURVEY.jpg for survey 3, question 4; a file already on disk is shown straight away.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            onLoadImage(imgPhoto, imgCamera, photoName);
        }

        // Works like onImageClick for the question card: an existing photo opens in the viewer
        // with deletion allowed, otherwise the camera is asked to write to fAssets. An OK result
        // reloads the card and records the photo under docno; cancel does nothing.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File fAssets = new File(App.getImageFolder(), photoName);
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // CameraActivity receives the target File, so the captured image lands under
                    // the exact name that onLoadImage and the checks in onNext look for.
                    intent.putExtra("file", fAssets);
                    intent.putExtra("isAccurateLoc", false);
                    intent.putExtra("isCameraFront", false);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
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
        // The shared index is zero-based, so index 0 shows "Question 1".
        txtTitle.setText("Question " + (App.getIndexSurvey() + 1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());

        // Cleared first so that redrawing after a delete does not stack a second set of rows under
        // the old ones.
        linearAnswer.removeAllViews();

        // Each branch hides the inputs its type does not use; the question photo card is settled
        // after the whole chain from CAPTURE.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {

            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            //============= Proses Loading SfaSurveyD2======================================
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());

            // Kept in the field so the delete action and onNext see the same options as the rows
            // built here.
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            // Parallel lists indexed by row position and filled in loop order, so index i refers
            // to the same option in every list. The click handler uses them to reset every row.
            ArrayList<ImageView> arrayImageCheckList = new ArrayList<>();
            ArrayList<ImageView> arrayImagePhotoList = new ArrayList<>();
            ArrayList<ImageView> arrayImageCameraList = new ArrayList<>();
            ArrayList<TextInputEditText> arrayTextInputEditTextList = new ArrayList<>();
            ArrayList<TextInputLayout> arrayTextInputLayoutList = new ArrayList<>();
            ArrayList<String> arrayPhotoNameList = new ArrayList<>();

            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                final View newView = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple_sidak, null);

                ImageView imgCheck = (ImageView) newView.findViewById(R.id.imgCheck);
                SkyTextView txtDesc = (SkyTextView) newView.findViewById(R.id.txtDesc);
                CardView cardPhoto = (CardView) newView.findViewById(R.id.cardPhoto);
                ImageView imgPhoto = (ImageView) newView.findViewById(R.id.imgPhoto);
                ImageView imgCamera = (ImageView) newView.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = (TextInputLayout) newView.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = (TextInputEditText) newView.findViewById(R.id.txtInputNote);

                arrayImagePhotoList.add(imgPhoto);
                arrayImageCameraList.add(imgCamera);
                arrayTextInputLayoutList.add(txtInputLayoutNote);
                arrayTextInputEditTextList.add(txtInputNote);

                // Option photo name: with slsno_t "A/7", survey 3, question 4 and option 5 it
                // contains -A7- and ends in -3-4-5_SURVEY.jpg, with the dashes of TRANSDATE
                // removed.
                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                arrayPhotoNameList.add(photoName);

                // Loaded for every row whether or not a file exists; onLoadImage shows the camera
                // icon when there is none.
                onLoadImage(imgPhoto, imgCamera, photoName);
                // CAPTURE and FREETEXT are flags compared with "1"; any other value hides the
                // photo card or the note field for that option.
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.GONE);
                }

                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());
                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoName);
                    }
                });

                // The watcher is attached before the saved note is put back below, so restoring
                // the note also runs afterTextChanged and writes the same note again.
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String note = txtInputNote.getText().toString();
                        // A note is saved only for the option that is already the stored answer;
                        // typing in an unselected row stores nothing, and an empty note is never
                        // written from here.
                        if (!note.contentEquals("") && rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                // A stored answer for this option marks its radio icon in the primary colour and
                // restores its note.
                if (rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                    RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(rptSfaSurveyD1Model.getFREETEXT());
                } else {
                    // With no stored answer for the option, any file under its photo name is
                    // deleted, so a picture for an unanswered option is removed whenever the
                    // layout is filled.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                newView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads whatever answer is stored for this question, regardless of which
                        // option it names.
                        RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID());

                        // Work is done only when the tapped option differs from the stored one or
                        // the row read back has an empty SURVEY_ID; tapping the row already
                        // selected changes nothing. With option 5 stored and a tap on 7: 5's photo
                        // and record go, the question's row is deleted, all radios reset, then 7
                        // is checked and saved with its note.
                        if (rptSfaSurveyD1Model.getANSWER_ID() != sfaSurveyD2Model.getID() || rptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {

                            // Built from the stored row, so it names the photo of the previously
                            // chosen option, not of the tapped one.
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + rptSfaSurveyD1Model.getSURVEY_ID() + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            // Deleted by survey and question without an option id, so the earlier
                            // choice is gone before onSetData stores the new one.
                            rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID());

                            // arrayImageCheckList is filled at the end of each loop pass, but this
                            // code runs on a click after the loop has finished, when the list
                            // holds every row in the same order as the other lists.
                            for (int i = 0; i < arrayImageCheckList.size(); i++) {
                                arrayImageCheckList.get(i).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                arrayImageCheckList.get(i).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));

                                // Each row is reloaded with its own photo name, so only the
                                // removed answer's photo falls back to the camera placeholder.
                                onLoadImage(arrayImagePhotoList.get(i), arrayImageCameraList.get(i), arrayPhotoNameList.get(i));
                            }
                            imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            // The tapped row's current note is stored together with the new
                            // answer.
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                arrayImageCheckList.add(imgCheck);

                linearAnswer.addView(newView);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            // Set up like multiple, but the options are independent: checking stores an option,
            // and unchecking deletes only that option's record.
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                final View newView = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist_sidak, null);
                CheckBox chkBoxPick = (CheckBox) newView.findViewById(R.id.chkBoxPick);
                CardView cardPhoto = (CardView) newView.findViewById(R.id.cardPhoto);
                chkBoxPick.setText(sfaSurveyD2Model.getDESCRIPTION());
                ImageView imgPhoto = (ImageView) newView.findViewById(R.id.imgPhoto);
                ImageView imgCamera = (ImageView) newView.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = (TextInputLayout) newView.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = (TextInputEditText) newView.findViewById(R.id.txtInputNote);

                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";

                if (rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                    // The checked state and note are restored before the listeners below are
                    // attached, so loading fires neither of them and nothing is written back.
                    chkBoxPick.setChecked(true);
                    RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(rptSfaSurveyD1Model.getFREETEXT());
                } else {
                    // As with multiple, an option without a stored answer loses any photo file
                    // under its name.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                // Unlike multiple, the row image is loaded only when a file exists, leaving the
                // row's layout image otherwise.
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    onLoadImage(imgPhoto, imgCamera, photoName);
                }

                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.GONE);
                }

                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imgPhoto, imgCamera, photoName);
                    }
                });

                chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking stores the option with the note already typed; unchecking
                        // removes that option's photo file, its photo record and its answer row.
                        if (buttonView.isChecked()) {
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        } else {
                            // The stored row supplies the ids for the photo name, so it has to be
                            // read before deleteOutside removes it.
                            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());

                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + rptSfaSurveyD1Model.getSURVEY_ID() + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            // The option id limits the delete to this option, leaving the other
                            // checked options stored.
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

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String note = txtInputNote.getText().toString();
                        // Note edits are saved only while the box is checked and the note is not
                        // empty.
                        if (!note.contentEquals("") && chkBoxPick.isChecked()) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                // Runs after the CAPTURE check above and sets the final state, so an option
                // without capture ends INVISIBLE, keeping its space, rather than GONE.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.VISIBLE);
                } else {
                    cardPhoto.setVisibility(View.INVISIBLE);
                }
                linearAnswer.addView(newView);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // The essay text comes from the stored row for this question; it is written back in
            // onNext.
            edEssay.setVisibility(View.VISIBLE);

            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            edEssay.setText(rptSfaSurveyD1Model.getESSAY());

            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.VISIBLE);

            // Star count from the range: RANGE_FROM 1 and RANGE_TO 5 give 5 + 1 - 1 = 5 stars,
            // while RANGE_FROM 0 and RANGE_TO 5 give 5 - 0 = 5 as well, so a range starting at
            // zero gets no star for the zero.
            if (sfaSurveyD1Model.getRANGE_FROM() > 0) {
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() + 1 - sfaSurveyD1Model.getRANGE_FROM());
            } else {
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM());
            }

            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            // The stored rating is text and is parsed through DoubleHelper before being set on the
            // bar.
            ratingBar.setRating((float) DoubleHelper.parseDouble(rptSfaSurveyD1Model.getRATING()));

            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Ranking options come from their own query, which takes slsno_t but not SLSNO or
            // TRANSDATE; onNext later reads the order from the adapter's getItemList rather than
            // from this field.
            sfaSurveyD2Models = new SfaSurveyD2DAOImpl(getContext()).readRankingAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), slsno_t, sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(SidakDetailActivity.this, sfaSurveyD2Models);
            recyclerView.setAdapter(surveyDetailRankingAdapter);

            // Drag support: the adapter's drag listener hands the touched holder to the
            // ItemTouchHelper, which moves it using DragItemTouchHelper's callback.
            DragItemTouchHelper callback = new DragItemTouchHelper(surveyDetailRankingAdapter);
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);

            surveyDetailRankingAdapter.setOnStartDragListener(new SurveyDetailRankingAdapter.OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });

        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            cardDate.setVisibility(View.VISIBLE);

            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
            // "Set" stands in for an unanswered date; onSetData turns it back into an empty value,
            // and onNext treats it as missing.
            if (!rptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")) {
                txtDate.setText(rptSfaSurveyD1Model.getDATE_SURVEY());
            } else {
                txtDate.setText("Set");
            }
        } else {
            // Any other type shows only the question text and, if CAPTURE is "1", the photo card.
            edEssay.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        // The question-level photo card follows the question's CAPTURE flag for every type,
        // including the option types.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            cardPhoto.setVisibility(View.VISIBLE);
        } else {
            cardPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the multiple and checklist rows: an existing file opens in PhotoViewerActivity
     * with deletion allowed, otherwise CameraActivity writes a new one to that path. On OK the
     * row's images are reloaded and the photo is recorded under docno; cancel leaves everything as
     * it is.
     */
    private void onImageClick(ImageView imgPhoto, ImageView imgCamera, String photoName) {
        File fAssets = new File(App.getImageFolder(), photoName);
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoName);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // Reloading also covers the case where the viewer removed the file, which
                    // brings back the camera placeholder.
                    onLoadImage(imgPhoto, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        } else {
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", fAssets);
            intent.putExtra("isAccurateLoc", false);
            intent.putExtra("isCameraFront", false);
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onLoadImage(imgPhoto, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    /**
     * txtTakePhoto belongs to the question-level card, so only that card's photo toggles it. The
     * path is joined by plain concatenation, so the folder string must already end with a
     * separator.
     */
    private void onLoadImage(ImageView imgPhoto, ImageView imgCamera, String photoName) {
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            Bitmap bitmap = ImageHelper.readFromFile(App.getImageFolder() + photoName);
            imgPhoto.setImageBitmap(bitmap);
            imgCamera.setVisibility(View.GONE);
            if (imgPhoto == this.imgPhoto) {
                txtTakePhoto.setVisibility(View.GONE);
            }
        } else {
            // Clearing the bitmap matters when an image view that showed a photo is reloaded after
            // its file is gone; without it the old picture would stay on screen.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            if (imgPhoto == this.imgPhoto) {
                txtTakePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a complete answer row from the shared parameters, the question and the given values,
     * then updates a matching stored row or inserts a new one. Callers pass empty strings for the
     * values their type does not use, and onNext passes -1 as answerID for question-level types.
     */
    private void onSetData(SfaSurveyD1Model sfaSurveyD1Model, int answerID, String essay, String ranking, String rating, String date, String freetext) {
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        // An empty custno passed explicitly in the extras still ends up as the one-time customer
        // number, the same value used when the key is missing.
        if (!custno.contentEquals("")) {
            rptSfaSurveyD1Model.setCUSTNO(custno);
        } else {
            rptSfaSurveyD1Model.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        }
        rptSfaSurveyD1Model.setSLSNO_T(slsno_t);
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        rptSfaSurveyD1Model.setANSWER_ID(answerID);
        rptSfaSurveyD1Model.setSTUFFING("");

        rptSfaSurveyD1Model.setESSAY(essay);

        // The date placeholder shown by the layout is stored as an empty date.
        if (date.contentEquals("Set")) {
            rptSfaSurveyD1Model.setDATE_SURVEY("");
        } else {
            rptSfaSurveyD1Model.setDATE_SURVEY(date);
        }

        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(freetext);

        // POINT is the question's own; POINT_ANSWER comes from the chosen option for multiple,
        // checklist and ranking and is 0 for essay, rating and date. Any other type leaves
        // POINT_ANSWER at the model's default.
        rptSfaSurveyD1Model.setPOINT(sfaSurveyD1Model.getPOINT());
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            // The option is looked up by survey, question and answerID, so answerID must name an
            // option of this question.
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answerID);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answerID);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), answerID);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        }
        rptSfaSurveyD1Model.setPOINT_CODE("");

        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());

        // Multiple uses its own pair, isExistOutsideNotAnswer and updateOutsideMultiple, while the
        // other types use isExistOutside and updateOutside; when no row matches, a new one is
        // inserted.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            if (rptSfaSurveyD1DAOImpl.isExistOutsideNotAnswer(rptSfaSurveyD1Model)) {
                rptSfaSurveyD1DAOImpl.updateOutsideMultiple(rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
            }
        } else {
            if (rptSfaSurveyD1DAOImpl.isExistOutside(rptSfaSurveyD1Model)) {
                rptSfaSurveyD1DAOImpl.updateOutside(rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
            }
        }
    }

    /**
     * Moves back one question by lowering the shared index and starting a new instance with the
     * same extras; on the first question it does nothing. The current essay, rating, ranking or
     * date is not stored on the way back, since those are written in onNext.
     */
    public void onBack(final View v) {
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);
            Intent intent = new Intent();
            String docno = this.docno;
            intent.putExtra("insideCst", insideCst);
            intent.putExtra("custno", custno);
            intent.putExtra("slsno_t", slsno_t);
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SidakDetailActivity.class);
            startActivityWithTransition(intent);

            this.onClose();
        }
    }

    /**
     * Checks required answers, demands the question photo when CAPTURE is "1", stores typed
     * answers, then either moves forward or shows a warning.
     */
    public void onNext(final View v) {

        contentwarning = "";
        boolean checker = false;

        // Validation applies only to questions whose REQUIRED flag is "1".
        if (sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                // For each option with a stored answer, picCheck fails when the option needs a
                // photo and its file is missing, and noteCheck fails when it needs a note and the
                // stored note is empty.
                boolean picCheck = true;
                boolean noteCheck = true;
                for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                    if (rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), sfaSurveyD2Model.getID())) {

                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                                picCheck = false;
                            }
                        }

                        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                            if (sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                                RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                                if (rptSfaSurveyD1Model.getFREETEXT().contentEquals("")) {
                                    noteCheck = false;
                                }
                            }
                        }

                    }
                }

                // answerCheck is true when any answer is stored for the question; with none, the
                // option loop above changes no flag, but this check still fails.
                boolean answerCheck = rptSfaSurveyD1DAOImpl.isExistQuestionOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());
                if (picCheck == false || answerCheck == false || noteCheck == false) {
                    // Each failing check adds its own text to contentwarning.
                    if (picCheck == false) {
                        contentwarning = contentwarning + "Please take a photo";
                    }
                    if (answerCheck == false) {
                        contentwarning = contentwarning + "Please fill notes";
                    }
                    checker = true;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

                // An essay needs non-blank text and, when CAPTURE is "1", the question photo as
                // well.
                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
                    if (!FileHelper.exists(App.getImageFolder(), photoName) || edEssay.getText().toString().trim().contentEquals("")) {
                        checker = true;
                    }
                } else {
                    if (edEssay.getText().toString().trim().contentEquals("")) {
                        checker = true;
                    }
                }

            } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // Zero stars counts as unanswered.
                if (ratingBar.getRating() <= 0) {
                    checker = true;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // The placeholder still on screen means no date was picked.
                if (txtDate.getText().toString().trim().contentEquals("Set")) {
                    checker = true;
                }
            }
        }

        // Checked whether or not the question is required, and it returns before anything below
        // runs, so nothing is saved and the screen stays.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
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

        // Typed answers are saved before the warning decision, so a required question that fails
        // validation still has its current value stored; multiple and checklist answers are not
        // written here, because their taps and note edits already stored them.
        if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            String essay = StringHelper.removeNewline(edEssay.getText().toString());
            onSetData(sfaSurveyD1Model, -1, essay, "", "", "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // The rating is cast to int, so 3.5 stars is stored as "3".
            onSetData(sfaSurveyD1Model, -1, "", "", Integer.toString((int) ratingBar.getRating()), "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks follow the adapter's current order starting at 1: options A, B, C dragged into
            // the order C, A, B give C "1", A "2" and B "3", with one onSetData call each.
            int rank = 1;
            for (SfaSurveyD2Model sfaSurveyD2Model : surveyDetailRankingAdapter.getItemList()) {
                String ranking = Integer.toString(rank);
                onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", ranking, "", "", "");
                rank++;
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // The raw text goes through, placeholder included; onSetData turns "Set" into an empty
            // date for a question that is not required.
            String date = txtDate.getText().toString();
            onSetData(sfaSurveyD1Model, -1, "", "", "", date, "");
        }

        // A failed check keeps the user on this question, with contentwarning shown after the
        // fixed message.
        if (checker) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("This survey must be fill. " + contentwarning)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // The last question sits at size - 1: with 5 questions, index 4 leads to
            // SidakResultActivity, and lower indexes advance by one.
            if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
                App.setIndexSurvey(App.getIndexSurvey() + 1);
                Intent intent = new Intent();
                // Each step passes on the same docno, so photos recorded on the next question stay
                // under this document number.
                String docno = this.docno;
                intent.putExtra("insideCst", insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SidakDetailActivity.class);
                startActivityWithTransition(intent);
            } else {
                String docno = this.docno;
                Intent intent = new Intent();
                intent.putExtra("insideCst", insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SidakResultActivity.class);
                startActivityWithTransition(intent);
            }

            // The current screen is finished after the next one starts, so question screens do not
            // pile up.
            this.onClose();
        }
    }

    /**
     * Every navigation path here, including the exit from the left icon, ends this screen through
     * this method.
     */
    @Override
    public void onClose() {
        finish();
    }
}
