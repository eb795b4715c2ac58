/*
 * Shows one question of a training survey, taken from the app-wide question list at the app-wide
 * index, and stores the user's answer as report rows through the DAO objects. onCreate runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, because later
 * steps read the question, ids and views that earlier steps set. onFillLayout builds the input for
 * the question's type. Choice and checklist answers are saved as they are tapped, while essay,
 * rating, ranking and date answers are saved by onNext. Photos are files in the app image folder
 * whose names join session ids with survey, question and option ids. Moving between questions
 * starts a new instance with a fresh document number.
 */
package com.solbetra.eskamobile.Activity.Training;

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
 * Each instance handles exactly one question. onBack and onNext do not reuse it: they start a new
 * instance and finish this one.
 */
public class TrainingDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Question-level cards. The rows built for choice and checklist questions declare their own
     * cardPhoto, imgPhoto and imgCamera locals, which shadow these fields inside onFillLayout.
     */
    private CardView cardDate, cardRating, cardPhoto;
    private EditText edEssay;
    /**
     * onLoadImage compares its argument against this imgPhoto field to decide whether txtTakePhoto
     * should be shown or hidden.
     */
    private ImageView imgCamera, imgPhoto;
    private LinearLayout linearAnswer;
    private RatingBar ratingBar;
    private SkyAppBar skyAppBar;
    private SkyTextView txtDate, txtTitle, txtQuestion, txtTakePhoto;

    private Bundle bundle;
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    /**
     * The question shown on this screen, read once in onInstance from the app-wide list and fixed
     * for the activity's life.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * onSetData replaces this with a fresh model on each call, so nothing set on the instance made
     * in onInstance carries into a save.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;

    /**
     * Options of a choice, checklist or ranking question, loaded by onFillLayout. onNext loops
     * over them for choice and checklist checks, so onFillLayout must have run for this question
     * first.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;

    /**
     * slsno_t goes into every photo name with any slash removed. docno keys the photo records that
     * capture inserts and the exit dialog deletes.
     */
    private String custno, docno, slsno_t;
    /**
     * Read with a default of 1 and only passed on in the extras of the next activity.
     */
    private Integer insideCst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainingdetail);
        // Must run first, because onComponentController and onFillLayout read slsno_t, docno and
        // the question set there.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        // A missing custno extra falls back to the one-time customer number. An extra that is
        // present but empty stays empty here, and onSetData applies the same fallback when it
        // builds a row.
        custno = bundle.getString("custno", App.getfParamModel().getCUSTNO_ONE_TIME());
        slsno_t = bundle.getString("slsno_t", "");
        docno = bundle.getString("docno", "");
        insideCst = bundle.getInt("insideCst", 1);

        // The question comes from app-wide state, so App's index must already point at this
        // question when the activity starts. onBack and onNext move the index before they start
        // the next instance.
        sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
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
        ratingBar = findViewById(R.id.ratingBar);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDate = findViewById(R.id.txtDate);
        txtTitle = findViewById(R.id.txtTitle);
        txtQuestion = findViewById(R.id.txtQuestion);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
    }

    @Override
    public void onComponentController() {
        // Exit: after confirmation, removes the photo files, photo records and report rows saved
        // for this survey in this session, plus the survey header, then closes the screen.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to exit this training? Your training will be erase if you exit now.")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The read is by survey id with no question id, so the loop covers
                                // the rows of every question of the survey, not only this one.
                                ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                        slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                for (RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                    // Survey-level prefix shared by this survey's photo names. For
                                    // example, with slsno_t T/01 it reads
                                    // DISTID-SLSNO-T01-<transdate without dashes>-SURVEYID.
                                    String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                            slsno_t.replace("/", "") + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                            rptSfaSurveyD1Model.getSURVEY_ID();
                                    // Files are removed through the prefix and suffix pair. The
                                    // records below are removed by full name, in both the
                                    // question-level form and the option-level form.
                                    FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "_SURVEY.jpg");
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                            rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg");
                                }
                                // Also removes any photo records filed under this activity's
                                // document number.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);

                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                        slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                // The header is keyed by the app-wide survey header id together
                                // with customer and sales numbers, not by the question.
                                rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID());

                                // The close uses the slide-in-left, slide-out-right transition,
                                // the reverse of a forward move.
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
        // Clear answer: after confirmation, removes this question's photos, photo records and
        // report rows, then rebuilds the layout from what remains stored.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want delete your answer for this question?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // For question types with answer rows, one photo name is built per
                                // saved row of this question, using that row's question and answer
                                // ids. For the other types there is one question-level name.
                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("checklist") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    // The read covers the whole survey, so the loop below skips
                                    // rows whose question id differs from this question's id.
                                    ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                            App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                            slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID());
                                    for (RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                        if (!rptSfaSurveyD1Model.getQUESTION_ID().contentEquals(sfaSurveyD1Model.getID())) {
                                            continue;
                                        }
                                        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                                slsno_t.replace("/", "") + "-" +
                                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                                rptSfaSurveyD1Model.getSURVEY_ID() + "-" +
                                                rptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                                rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                                        FileHelper.delete(App.getImageFolder(), photoName);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    }
                                } else {
                                    // Question-level name, the same form the question photo card
                                    // uses. It has no option id.
                                    String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                            slsno_t.replace("/", "") + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                            sfaSurveyD1Model.getSURVEY_ID() + "-" +
                                            sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                                    FileHelper.delete(App.getImageFolder(), photoName);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    // Reloading after the delete turns the question photo card
                                    // back to the camera icon and shows txtTakePhoto again.
                                    onLoadImage(imgPhoto, imgCamera, photoName);
                                }

                                // Called with survey and question id but no option id, the same
                                // form used when a single-choice answer is replaced.
                                rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                        slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                                        sfaSurveyD1Model.getID());
                                // Rebuilding reads the stored rows again, so the checks, notes,
                                // essay text, rating and date are redrawn without the cleared
                                // answer.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        // The chosen date is only shown in txtDate. It is stored when onNext passes the view's
        // text to onSetData.
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "Set Date", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtDate.setText(date);
                    }
                }, false);
            }
        });
        // Question-level photo name, captured by the card listener below. Unlike the option names
        // built in onFillLayout, it ends at the question id.
        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                slsno_t.replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                sfaSurveyD1Model.getSURVEY_ID() + "-" +
                sfaSurveyD1Model.getID() + "_SURVEY.jpg";
        // An existing photo is shown at once. Without one, the card keeps the camera icon from the
        // layout.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            onLoadImage(imgPhoto, imgCamera, photoName);
        }
        // Same flow as onImageClick. An existing file opens the viewer with deleting allowed, and
        // a missing file opens the camera to write it. On OK the card is reloaded from disk and a
        // photo record is added under docno.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The File object is used only by the camera branch, which receives it as the
                // capture target.
                File file = new File(App.getImageFolder(), photoName);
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
                            // The record is added after an OK from the viewer as well, not only
                            // after a capture.
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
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
        // The title is one-based, so index 0 is titled Question 1.
        txtTitle.setText("Question " + (App.getIndexSurvey() + 1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());
        // Removes rows from any earlier fill, since the clear-answer dialog calls this method
        // again on the same screen.
        linearAnswer.removeAllViews();
        // Single choice: one row per option. A radio icon marks the stored answer, and tapping a
        // row replaces any earlier answer of the question.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            // Per-row lists used by the row click handler to reset and reload every row.
            ArrayList<ImageView> photoList = new ArrayList<>();
            ArrayList<ImageView> cameraList = new ArrayList<>();
            ArrayList<TextInputLayout> noteLayoutList = new ArrayList<>();
            ArrayList<EditText> noteList = new ArrayList<>();
            ArrayList<ImageView> checkedAnswers = new ArrayList<>();
            ArrayList<String> photoNameList = new ArrayList<>();

            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple_training, null);

                ImageView imgCheck = view.findViewById(R.id.imgCheck);
                SkyTextView txtDesc = view.findViewById(R.id.txtDesc);
                CardView cardPhoto = view.findViewById(R.id.cardPhoto);
                ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = view.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = view.findViewById(R.id.txtInputNote);

                photoList.add(imgPhoto);
                cameraList.add(imgCamera);
                noteLayoutList.add(txtInputLayoutNote);
                noteList.add(txtInputNote);

                // Option photo name: the question-level name plus the option id, for example
                // ...-SURVEYID-QID-7_SURVEY.jpg for option 7.
                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                        slsno_t.replace("/", "") + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD2Model.getSURVEY_ID() + "-" +
                        sfaSurveyD2Model.getQUESTION_ID() + "-" +
                        sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                photoNameList.add(photoName);
                onLoadImage(imgPhoto, imgCamera, photoName);

                // The photo card stays only when CAPTURE is "1", and the note field stays only
                // when FREETEXT is "1".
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

                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A note is saved only when it is non-empty and this option is already
                        // stored, so typing under an unselected option stores nothing. The watcher
                        // is attached before the saved note is restored below, so that restore
                        // runs it and writes the same note back.
                        String note = txtInputNote.getText().toString();
                        if (!note.contentEquals("") && rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID())) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                // Stored rows are checked option by option, so the radio mark follows the
                // database, not earlier taps in this view.
                Boolean isExist = rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());

                if (isExist) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                    RptSfaSurveyD1Model getRpt1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(getRpt1Model.getFREETEXT());
                } else {
                    // For each fill, every option without a stored answer has its photo file
                    // removed.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reads the question's stored row by survey and question id, with no
                        // option id, to learn which option is currently saved.
                        RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID());
                        // When the stored option id equals this option's id and the stored survey
                        // id is non-empty, the tap does nothing. A row read back with an empty
                        // survey id never matches, so the tap goes on to store the new choice.
                        if (getRptSfaSurveyD1Model.getANSWER_ID() == sfaSurveyD2Model.getID()
                                && !getRptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {

                        } else {
                            // Name of the photo that belongs to the previously stored option. That
                            // photo and its record are removed before the new choice is stored.
                            String beforePhotoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                    slsno_t.replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    getRptSfaSurveyD1Model.getSURVEY_ID() + "-" +
                                    getRptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                    getRptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), beforePhotoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(beforePhotoName);
                            // Removes the question's stored rows by survey and question id, so
                            // onSetData below stores the tapped option in place of the old one.
                            rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                    slsno_t, App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID());

                            // Row indexes line up across photoList, cameraList, photoNameList and
                            // checkedAnswers because each row adds to all of them. By the time a
                            // row can be tapped, every row has been added. Each row's photo view is
                            // reloaded against its own name, so only the replaced answer's photo
                            // falls back to the camera icon.
                            for (int a = 0; a < photoList.size(); a++) {
                                checkedAnswers.get(a).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                checkedAnswers.get(a).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));

                                onLoadImage(photoList.get(a), cameraList.get(a), photoNameList.get(a));
                            }

                            imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            // The note currently typed under this option is saved together with
                            // the choice.
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });


                checkedAnswers.add(imgCheck);
                linearAnswer.addView(view);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            // Checklist: any number of options may be stored, one row per checked option.
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                View view = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist_training, null);
                CheckBox chkBoxPick = view.findViewById(R.id.chkBoxPick);
                CardView cardPhoto = view.findViewById(R.id.cardPhoto);
                chkBoxPick.setText(sfaSurveyD2Model.getDESCRIPTION());
                ImageView imgPhoto = view.findViewById(R.id.imgPhoto);
                ImageView imgCamera = view.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = view.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = view.findViewById(R.id.txtInputNote);

                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                        slsno_t.replace("/", "") + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD2Model.getSURVEY_ID() + "-" +
                        sfaSurveyD2Model.getQUESTION_ID() + "-" +
                        sfaSurveyD2Model.getID() + "_SURVEY.jpg";

                // Check and note are restored here, before the listeners below are attached, so
                // these restores neither save nor delete anything.
                Boolean isExist = rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                if (isExist) {
                    chkBoxPick.setChecked(true);
                    RptSfaSurveyD1Model getRpt1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                    txtInputNote.setText(getRpt1Model.getFREETEXT());
                } else {
                    // As with single choice, unchecked options lose their photo file on each fill.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }
                // The image is loaded only when a file exists. Otherwise the row keeps the
                // layout's default look.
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
                // Checking stores this option with the current note. Unchecking reads its stored
                // row and removes that row's photo, photo record and row. The delete also passes
                // the option id, so the other checked options stay stored.
                chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (buttonView.isChecked()) {
                            String note = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        } else {
                            RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                                    sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());

                            String beforePhotoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                    slsno_t.replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    getRptSfaSurveyD1Model.getSURVEY_ID() + "-" +
                                    getRptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                    getRptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), beforePhotoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(beforePhotoName);
                            rptSfaSurveyD1DAOImpl.deleteOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t,
                                    App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                        }
                    }
                });
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String note = txtInputNote.getText().toString();
                        // A note is saved only while the box is checked and the note is non-empty.
                        if (!note.contentEquals("") && chkBoxPick.isChecked()) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", "", "", "", note);
                        }
                    }
                });

                // This runs after the CAPTURE check above and sets the final state: VISIBLE for
                // "1", otherwise INVISIBLE, which keeps the card's space in the row.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardPhoto.setVisibility(View.VISIBLE);
                } else {
                    cardPhoto.setVisibility(View.INVISIBLE);
                }

                linearAnswer.addView(view);
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // Essay: the box is filled from the stored ESSAY. Edits are stored only by onNext.
            edEssay.setVisibility(View.VISIBLE);
            RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t,
                    App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            edEssay.setText(getRptSfaSurveyD1Model.getESSAY());
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.VISIBLE);
            // When the range starts above zero, both ends are counted; when it starts at zero,
            // zero is left out. For example, 1 to 5 gives (5 + 1) - 1 = 5 stars, and 0 to 5 gives
            // 5 - 0 = 5 stars.
            if (sfaSurveyD1Model.getRANGE_FROM() > 0) {
                ratingBar.setNumStars((sfaSurveyD1Model.getRANGE_TO() + 1) - sfaSurveyD1Model.getRANGE_FROM());
            } else {
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM());
            }
            RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t,
                    App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            // The stored rating is text, so it is parsed back to a number before it is set on the
            // bar.
            ratingBar.setRating((float) DoubleHelper.parseDouble(getRptSfaSurveyD1Model.getRATING()));
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            edEssay.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            // The ranking read takes no sales number or transaction date. The adapter's list order
            // is what onNext saves as the ranking.
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readRankingAllOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), slsno_t, sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(this, sfaSurveyD2Models);
            recyclerView.setAdapter(surveyDetailRankingAdapter);

            // Drag-to-reorder: the adapter reports a drag start through the listener below, and
            // the touch helper performs the move.
            ItemTouchHelper.Callback callback = new DragItemTouchHelper(surveyDetailRankingAdapter);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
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
            RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t,
                    App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            // An empty stored date shows "Set". onSetData stores that text as empty, and onNext
            // treats it as unanswered.
            if (!getRptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")) {
                txtDate.setText(getRptSfaSurveyD1Model.getDATE_SURVEY());
            } else {
                txtDate.setText("Set");
            }
        } else {
            // Other types hide every answer input. Only the question text remains, plus the photo
            // card when CAPTURE is "1".
            edEssay.setVisibility(View.GONE);
            cardDate.setVisibility(View.GONE);
            cardRating.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }


        // Applies to every type, after the type branches above have run.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            cardPhoto.setVisibility(View.VISIBLE);
        } else {
            cardPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the viewer when the photo exists, passing folder and name with deleting allowed. When
     * it does not exist, opens the camera with a File target. On an OK result, the row's views are
     * reloaded from disk and a photo record is added under docno. A cancel changes nothing.
     */
    private void onImageClick(ImageView imgPhoto, ImageView imgCamera, String photoName) {
        File file = new File(App.getImageFolder(), photoName);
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
            intent.putExtra("file", file);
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
     * The bitmap path is built by plain string joining, so the image folder string has to end with
     * a separator. The activity-level txtTakePhoto is toggled only for the question-level photo
     * view.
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
            // The bitmap is cleared because views are reloaded after deletes, and the old image
            // would otherwise stay on screen.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            if (imgPhoto == this.imgPhoto) {
                txtTakePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a fresh report row from session values and the given answer parts, then updates the
     * matching stored row or inserts a new one. Callers pass -1 as selectedAnswer for essay,
     * rating and date, and empty strings for the parts a type does not use.
     */
    private void onSetData(final SfaSurveyD1Model sfaSurveyD1Model, final int selectedAnswer, final String essay, final String ranking, final String rating, final String dateSurvey, final String freeText) {
        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        // An empty customer number, possible when the extra was passed empty, falls back to the
        // one-time customer number.
        if (!custno.contentEquals("")) {
            rptSfaSurveyD1Model.setCUSTNO(custno);
        } else {
            rptSfaSurveyD1Model.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        }
        rptSfaSurveyD1Model.setSLSNO_T(slsno_t);
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        rptSfaSurveyD1Model.setANSWER_ID(selectedAnswer);
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY(essay);
        // The date view's "Set" text is stored as empty, so an unpicked date is saved blank.
        if (dateSurvey.contentEquals("Set")) {
            rptSfaSurveyD1Model.setDATE_SURVEY("");
        } else {
            rptSfaSurveyD1Model.setDATE_SURVEY(dateSurvey);
        }
        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(freeText);
        rptSfaSurveyD1Model.setPOINT(sfaSurveyD1Model.getPOINT());

        // Option-based types take POINT_ANSWER from the chosen option's row, read by survey,
        // question and option id. Essay, rating and date score 0.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), selectedAnswer);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), selectedAnswer);
            rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), selectedAnswer);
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

        // Single choice checks for an existing row and updates it through its own pair of queries.
        // Every other type uses the general pair. The existence result decides between update and
        // insert.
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
     * Acts only when this is not the first question. It steps the app-wide index back, starts a
     * new instance with a new document number and the same ids, and finishes this one. At index 0
     * the tap does nothing.
     */
    public void onBack(View v) {
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);
            String docno = ParameterHelper.createSurveyDocno(getContext());
            Intent intent = new Intent();
            intent.putExtra("insideCst", insideCst);
            intent.putExtra("custno", custno);
            intent.putExtra("slsno_t", slsno_t);
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), TrainingDetailActivity.class);
            startActivityWithReverseTransition(intent);
            onClose();
        }
    }

    /**
     * In order: checks a required question, enforces the question photo, saves the typed answers,
     * then either warns or moves on.
     */
    public void onNext(View v) {
        boolean isInvalid = false;
        String message = "";

        // The checks below run only for questions with REQUIRED set to "1".
        if (sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                    sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {

                boolean isValidPhoto = true;
                boolean isValidNotes = true;

                // Relies on sfaSurveyD2Models filled by onFillLayout for this question. For each
                // stored option, a needed photo must exist on disk and a needed note must be
                // non-empty in the stored row.
                for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {
                    Boolean isExist = rptSfaSurveyD1DAOImpl.isExistAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), sfaSurveyD2Model.getID());
                    if (isExist) {
                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                    slsno_t.replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    sfaSurveyD2Model.getSURVEY_ID() + "-" +
                                    sfaSurveyD2Model.getQUESTION_ID() + "-" +
                                    sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                            if (!FileHelper.exists(App.getImageFolder(), photoName)) {
                                isValidPhoto = false;
                            }
                        }

                        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                                sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                            if (sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                                RptSfaSurveyD1Model getRptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t, App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID());
                                if (getRptSfaSurveyD1Model.getFREETEXT().contentEquals("")) {
                                    isValidNotes = false;
                                }
                            }
                        }
                    }
                }

                // At least one stored row for the question is required, even when the photo and
                // note checks pass.
                boolean isChoose = rptSfaSurveyD1DAOImpl.isExistQuestionOutside(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), slsno_t,
                        App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                        sfaSurveyD1Model.getID());
                // Only photo and note problems add text. A question with nothing chosen shows the
                // warning with no extra message. When both fail, the two texts are joined as they
                // are.
                if (!isValidPhoto || !isChoose || !isValidNotes) {
                    isInvalid = true;
                    if (!isValidPhoto) {
                        message = message + "Please take a photo";
                    }
                    if (!isValidNotes) {
                        message = message + "Please fill notes";
                    }
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {


                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                        slsno_t.replace("/", "") + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD1Model.getSURVEY_ID() + "-" +
                        sfaSurveyD1Model.getID() + "_SURVEY.jpg";

                // With CAPTURE "1" the essay needs both the question photo and non-blank text.
                // Otherwise it needs only the text.
                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
                    if (!FileHelper.exists(App.getImageFolder(), photoName) || edEssay.getText().toString().trim().contentEquals("")) {
                        isInvalid = true;
                    }
                } else {
                    if (edEssay.getText().toString().trim().contentEquals("")) {
                        isInvalid = true;
                    }
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // A required rating of 0 stars is invalid.
                if (ratingBar.getRating() <= 0) {
                    isInvalid = true;
                }
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // The "Set" text means no date was picked.
                if (txtDate.getText().toString().trim().contentEquals("Set")) {
                    isInvalid = true;
                }
            }
        }

        // This check ignores REQUIRED. A question with CAPTURE "1" and no question photo stops
        // here with a warning, before any answer is saved or the index moves.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                    slsno_t.replace("/", "") + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                    sfaSurveyD1Model.getSURVEY_ID() + "-" +
                    sfaSurveyD1Model.getID() + "_SURVEY.jpg";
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

        // Essay, rating, ranking and date are saved before the validity check, so an invalid
        // answer is still stored while the user stays on the question. Choice and checklist
        // answers were saved when tapped.
        if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            String getEssay = edEssay.getText().toString();
            // Newlines are stripped from the essay before it is stored.
            getEssay = StringHelper.removeNewline(getEssay);
            onSetData(sfaSurveyD1Model, -1, getEssay, "", "", "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // The rating is stored as whole stars, so 3.0 becomes "3".
            onSetData(sfaSurveyD1Model, -1, "", "", Integer.toString((int) ratingBar.getRating()), "", "");
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks follow the adapter's current order, starting at 1. Items A, B, C save rankings
            // "1", "2", "3", each under its own option id.
            int point = 1;
            for (SfaSurveyD2Model sfaSufaSurveyD2Models : surveyDetailRankingAdapter.getItemList()) {
                onSetData(sfaSurveyD1Model, sfaSufaSurveyD2Models.getID(), "", Integer.toString(point), "", "", "");
                point++;
            }
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // The date view's text is passed as it is. onSetData turns "Set" into an empty value.
            onSetData(sfaSurveyD1Model, -1, "", "", "", txtDate.getText().toString(), "");
        }

        // The warning keeps the user on this question. Answers saved above remain stored.
        if (isInvalid) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("This survey must be fill. " + message)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // Goes to the next question while one remains. From the last index, size - 1, it goes
            // to the result screen instead. Both paths pass the same ids and a newly created
            // document number.
            if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
                App.setIndexSurvey(App.getIndexSurvey() + 1);
                String docno = ParameterHelper.createSurveyDocno(getContext());
                Intent intent = new Intent();
                intent.putExtra("insideCst", insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), TrainingDetailActivity.class);
                startActivityWithTransition(intent);
            } else {

                String docno = ParameterHelper.createSurveyDocno(getContext());
                Intent intent = new Intent();
                intent.putExtra("insideCst", insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), TrainingResultActivity.class);
                startActivityWithTransition(intent);
            }

            // This screen is finished on both paths, so the new screen replaces it instead of
            // stacking on top.
            onClose();
        }
    }

    @Override
    public void onClose() {
        // Only finishes the activity. Deleting stored data happens in the exit dialog, before that
        // dialog calls this.
        finish();
    }
}
