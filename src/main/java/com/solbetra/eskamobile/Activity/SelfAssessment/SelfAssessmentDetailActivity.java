/*
 * Shows one question of a self-assessment survey, lets the user answer it, and stores the answer
 * in the local report table through RptSfaSurveyD1DAOImpl. The current question is taken from the
 * question list and index held in App. onBack and onNext move that index and start a fresh
 * instance of this screen, so each question gets its own activity. onFillLayout builds the answer
 * widgets that match the question type. Multiple and checklist answers are written as soon as the
 * user taps or types; essay, rating, ranking and date answers are written only in onNext. Photos
 * are kept in App.getImageFolder() under names built from the distributor, salesman, transaction
 * date and the survey, question and answer ids, and are recorded against this screen's docno once
 * they are captured or viewed.
 */
package com.solbetra.eskamobile.Activity.SelfAssessment;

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

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * One activity per question. onCreate drives the BaseActivity hooks in a fixed order: onInstance
 * reads the intent and the current question, onComponent looks up views, onComponentController
 * wires listeners, and onFillLayout draws the answer area for the question type.
 */
public class SelfAssessmentDetailActivity extends BaseActivity {
    /**
     * Containers for the date, rating and question-level photo inputs; onFillLayout shows or hides
     * them by question type and the question's CAPTURE flag.
     */
    private CardView cardDate, cardRating, cardPhoto;
    /**
     * Essay answer input; its text is saved only when onNext calls onSetData.
     */
    private EditText edEssay;
    /**
     * Photo-record table; rows are removed by photo name or by docno whenever the matching image
     * file is deleted.
     */
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;
    /**
     * Question-level photo preview and the camera icon shown in its place when no photo file
     * exists; onLoadImage toggles between them.
     */
    private ImageView imgPhoto, imgCamera;
    /**
     * Holds one inflated row per answer option for multiple and checklist questions; it is emptied
     * at the start of each onFillLayout.
     */
    private LinearLayout linearAnswer;
    /**
     * Star input for rating questions; its star count comes from the question's RANGE_FROM and
     * RANGE_TO.
     */
    private RatingBar ratingBar;
    /**
     * List for ranking questions, reordered by dragging through ItemTouchHelper.
     */
    private RecyclerView recyclerView;
    /**
     * Its left icon asks before discarding the whole survey, and its right icon asks before
     * discarding this question's answer.
     */
    private SkyAppBar skyAppBar;
    /**
     * Shows the chosen date, or the placeholder text "Set" while no date is chosen.
     */
    private SkyTextView txtDate;
    private SkyTextView txtTitle;
    private SkyTextView txtQuestion, txtTakePhoto;

    /**
     * Answer options of the current question, loaded by onFillLayout for multiple, checklist and
     * ranking questions. onNext walks this list only for multiple and checklist questions, which
     * are the types that fill it with readAll.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;
    /**
     * Reads and writes answer rows in the report table; most calls are keyed by region, entity,
     * distributor, salesman, slsno_t, transaction date, survey id and question id.
     */
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    /**
     * Working answer row. It is replaced by readOutside when an essay, rating or date question is
     * drawn, and by a new model on each onSetData call.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    /**
     * The question shown by this screen; it is fixed for the activity's lifetime once onInstance
     * has read it.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * Created only for ranking questions; onNext reads its current item order to assign ranks.
     */
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    /**
     * Intent values passed unchanged to the next or previous question screen. custno falls back to
     * the one-time customer number, and slsno_t is used with "/" removed inside photo names.
     */
    private String custno, slsno_t, docno;
    /**
     * Intent extras for this screen.
     */
    private Bundle bundle;
    /**
     * Intent flag that this screen never reads itself; onBack and onNext forward it to the next
     * screen.
     */
    private Integer insideCst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before onComponent, because findViewById only resolves ids from
        // the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfassessmentdetail);
        // Must run first, because the listeners and the layout below read slsno_t, custno and
        // sfaSurveyD1Model.
        onInstance(); // instancing
        onComponent(); // create or find object by id
        onComponentController(); // make controller
        // Draws the answer area once the views exist and their listeners are attached.
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Assumes the launching intent carries extras; each key below has a default for when it is
        // absent.
        bundle = getIntent().getExtras();
        // Defaults to the one-time customer number when no custno extra is supplied.
        custno = bundle.getString("custno",
                App.getfParamModel().getCUSTNO_ONE_TIME());
        slsno_t = bundle.getString("slsno_t", "");
        docno = bundle.getString("docno", "");
        // Defaults to 1 when the caller sends no insideCst extra.
        insideCst = bundle.getInt("insideCst", 1);

        // App's shared survey index picks the question; onBack and onNext change that index before
        // launching the next screen, which reads it here.
        this.sfaSurveyD1Model = App.getSfaSurveyD1Models().get(App.getIndexSurvey());
        // Placeholder until onFillLayout or onSetData replaces it with a real answer row.
        this.rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        this.rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        this.rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        this.fSurveyPhotosDAOImpl = new FSurveyPhotosDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        // Every id must exist in activity_selfassessmentdetail, or the field stays null and later
        // calls on it fail.
        this.cardDate = findViewById(R.id.cardDate);
        this.cardRating = findViewById(R.id.cardRating);
        this.cardPhoto = findViewById(R.id.cardPhoto);

        this.edEssay = findViewById(R.id.edEssay);

        this.imgPhoto = findViewById(R.id.imgPhoto);
        this.imgCamera = findViewById(R.id.imgCamera);

        this.linearAnswer = findViewById(R.id.linearAnswer);

        this.ratingBar = findViewById(R.id.ratingBar);

        this.recyclerView = findViewById(R.id.recyclerView);

        this.skyAppBar = findViewById(R.id.skyAppBar);
        this.txtDate = findViewById(R.id.txtDate);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.txtQuestion = findViewById(R.id.txtQuestion);
        this.txtTakePhoto = findViewById(R.id.txtTakePhoto);
    }

    /**
     * Listeners in this method capture slsno_t, docno and sfaSurveyD1Model, so onInstance must
     * already have run.
     */
    @Override
    public void onComponentController() {
        // Leaving the screen discards the whole survey for this salesman and date, not only the
        // current question, which is why the user is asked first.
        this.skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted unless the user confirms; choosing No leaves every answer and
                // photo in place.
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to exit this self assessment? Your self assessment will be erase if you exit now.")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Collects every stored answer of this survey for the salesman,
                                // slsno_t and transaction date, so that their photo files can be
                                // found before the rows are deleted.
                                ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(
                                        App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        slsno_t,
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID());

                                // For each answer, three kinds of photo name are cleared: the
                                // survey-level prefix handed to FileHelper.deletes, the
                                // question-level name and the answer-level name.
                                for (RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                    // Survey-level prefix shared by every photo of this survey.
                                    // Example: DISTID "D1", SLSNO "S2" and slsno_t "T/3" give
                                    // "D1-S2-T3-", followed by the transaction date with its
                                    // dashes removed and then "-" plus the survey id.
                                    String photoName =
                                            App.getfParamModel().getDISTID() + "-" +
                                                    App.getfParamModel().getSLSNO() + "-" +
                                                    slsno_t.replace("/", "") + "-" +
                                                    App.getfParamModel().getTRANSDATE().replace("-", "") +
                                                    "-" + rptSfaSurveyD1Model.getSURVEY_ID();
                                    // Takes the folder, the survey-level prefix and the
                                    // "_SURVEY.jpg" suffix instead of one full file name.
                                    FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                    // Removes the photo record of a question-level photo, whose
                                    // name is the prefix plus the question id.
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName + "-" + rptSfaSurveyD1Model.getQUESTION_ID() + "_SURVEY.jpg");
                                    // Removes the photo record of an answer-level photo, as used
                                    // by multiple and checklist options, whose name also carries
                                    // the answer id.
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName + "-" + rptSfaSurveyD1Model.getQUESTION_ID() +
                                            "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg");
                                }

                                // Clears any photo record left under this screen's docno.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);

                                // Answer rows are deleted after their photo names have been read
                                // from them; deleting first would leave no ids from which to
                                // rebuild the names.
                                rptSfaSurveyD1DAOImpl.deleteSurveyOutside(
                                        App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        slsno_t,
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(), custno);

                                // Also removes the survey header row for this customer and
                                // slsno_t, using the header id held in App.
                                rptSfaSurveyHDAOImpl.delete(custno, slsno_t, App.getSfaSurveyHModel().getID(), "");

                                // Closes this screen once the survey's data is gone; the slide
                                // animation below mirrors a backward step.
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

        // Clears only the current question's answer, then redraws the screen so the inputs show
        // the empty state.
        this.skyAppBar.setOnRightIconClick(new View.OnClickListener() {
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
                                // Option-based types keep one photo per chosen option, so each
                                // stored answer of this question needs its own photo name; other
                                // types keep a single question-level photo.
                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist")
                                        || sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    // Reads every answer of the survey; the loop then keeps only
                                    // rows whose QUESTION_ID matches this question.
                                    ArrayList<RptSfaSurveyD1Model> rptSfaSurveyD1Models = rptSfaSurveyD1DAOImpl.readAllOutside(
                                            App.getfParamModel().getREGION(),
                                            App.getfParamModel().getENTITY(),
                                            App.getfParamModel().getDISTID(),
                                            App.getfParamModel().getSLSNO(),
                                            slsno_t,
                                            App.getfParamModel().getTRANSDATE(),
                                            sfaSurveyD1Model.getSURVEY_ID());

                                    for (RptSfaSurveyD1Model rptSfaSurveyD1Model : rptSfaSurveyD1Models) {
                                        // Skips answers that belong to other questions of the same
                                        // survey.
                                        if (!rptSfaSurveyD1Model.getQUESTION_ID().contentEquals(sfaSurveyD1Model.getID()))
                                            continue;
                                        // Answer-level name: prefix, survey id, question id,
                                        // answer id, then "_SURVEY.jpg". For example, survey 7,
                                        // question 12 and answer 3 end in "-7-12-3_SURVEY.jpg".
                                        String photoName =
                                                App.getfParamModel().getDISTID() + "-" +
                                                        App.getfParamModel().getSLSNO() + "-" +
                                                        slsno_t.replace("/", "") + "-" +
                                                        App.getfParamModel().getTRANSDATE().replace("-", "") +
                                                        "-" + rptSfaSurveyD1Model.getSURVEY_ID() +
                                                        "-" + rptSfaSurveyD1Model.getQUESTION_ID() +
                                                        "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                                        // The file and its photo record are removed together so
                                        // that neither outlives the other.
                                        FileHelper.delete(App.getImageFolder(), photoName);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    }
                                } else {
                                    // Question-level name, which carries no answer id, matching
                                    // the name used by the question photo card.
                                    String photoName =
                                            App.getfParamModel().getDISTID() + "-" +
                                                    App.getfParamModel().getSLSNO() + "-" +
                                                    slsno_t.replace("/", "") + "-" +
                                                    App.getfParamModel().getTRANSDATE().replace("-", "") +
                                                    "-" + sfaSurveyD1Model.getSURVEY_ID() +
                                                    "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                                    FileHelper.delete(App.getImageFolder(), photoName);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    // Refreshes the question preview so the camera icon and the
                                    // "take photo" label reappear once the file is gone.
                                    onLoadImage(imgPhoto, imgCamera, photoName);
                                }

                                // Deletes every answer row of this question, whatever its type.
                                rptSfaSurveyD1DAOImpl.deleteOutside(
                                        App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        slsno_t,
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD1Model.getSURVEY_ID(),
                                        sfaSurveyD1Model.getID());

                                // Redraws from storage: option rows come back unselected, and
                                // essay, rating and date inputs are reset from the now empty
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

        // Used only when the question is a ranking; other types hide the list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        this.recyclerView.setHasFixedSize(true);

        // Picking a date only updates the label; the value is stored when onNext reads txtDate.
        this.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "Set Date", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        // Replaces the "Set" placeholder, which onNext then no longer treats as a
                        // missing date.
                        txtDate.setText(date);
                    }
                }, false);
            }
        });

        // Question-level photo name, fixed for this screen because the survey and question do not
        // change; the card listener below captures it.
        final String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() +
                "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") +
                "-" + sfaSurveyD1Model.getSURVEY_ID() + "-"
                + sfaSurveyD1Model.getID() + "_SURVEY.jpg";

        // Shows an existing question photo when the screen opens.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            // if file exist
            onLoadImage(imgPhoto, imgCamera, photoName);
        }

        // Opens the viewer when the question photo exists and the camera when it does not; both
        // paths record the photo under docno on a successful result.
        this.cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target file handed to the camera so the captured image lands at the exact name
                // the checks elsewhere look for.
                File surveyFile = new File(App.getImageFolder(), photoName);

                // Existence is checked again at click time, since the viewer or the delete dialog
                // may have removed the file since the screen was drawn.
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    // The viewer receives the folder and file name separately, and canDelete lets
                    // the user remove the photo there.
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    // On OK the preview is reloaded, because the viewer may have deleted the file,
                    // and insertSurveyPhotos records the name against docno.
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // Reloads from disk so the preview matches whether the file still
                            // exists.
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    // Please Take a Photo
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera receives the destination File itself, not only its name.
                    intent.putExtra("file", surveyFile);
                    intent.putExtra("isAccurateLoc", false);
                    intent.putExtra("isCameraFront", false);

                    // Only an OK result updates the preview and the photo record; a cancelled
                    // capture changes nothing.
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // A successful capture means the file should now exist, so the preview
                            // replaces the camera icon.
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
    }

    /**
     * Rebuilds the answer area from stored data for the current question type; it runs on open and
     * again after the delete dialog.
     */
    @Override
    public void onFillLayout() {
        // The index is zero-based, so index 0 shows "Question 1".
        this.txtTitle.setText("Question " + (App.getIndexSurvey() + 1));
        this.txtQuestion.setText(this.sfaSurveyD1Model.getDESCRIPTION());

        // Without this, a redraw after deleting an answer would add a second set of option rows
        // under the first.
        this.linearAnswer.removeAllViews();

        // Each option row of a multiple question works like a radio button: selecting one removes
        // the question's previous answer and its photo before the new one is stored.
        if (this.sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            // ini yg multiple
            this.edEssay.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.GONE);
            this.cardDate.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);

            // Parallel lists indexed by row: imgPhotos, imgCameras, layNotes, txtNotes and
            // photoNames are filled at the top of each loop pass and imgChecks at its end, in the
            // same order, so index i always refers to the same option.
            ArrayList<ImageView> imgChecks = new ArrayList<>();
            ArrayList<ImageView> imgPhotos = new ArrayList<>();
            ArrayList<ImageView> imgCameras = new ArrayList<>();
            ArrayList<TextInputLayout> layNotes = new ArrayList<>();
            ArrayList<TextInputEditText> txtNotes = new ArrayList<>();
            ArrayList<String> photoNames = new ArrayList<>();

            // Options are read by survey id and question id; each becomes one inflated row.
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            this.sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            for (final SfaSurveyD2Model sfaSurveyD2Model : this.sfaSurveyD2Models) {
                // Inflated without a parent; addView below attaches the row to linearAnswer.
                View row = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple_selfassesment, null);

                // Radio-style icon, switched between checked and unchecked drawables instead of
                // using a real RadioButton.
                ImageView imgCheck = row.findViewById(R.id.imgCheck);

                SkyTextView txtDesc = row.findViewById(R.id.txtDesc);
                CardView cardPhototTemp = row.findViewById(R.id.cardPhoto);
                final ImageView imageView = row.findViewById(R.id.imgPhoto);
                final ImageView imgCamera = row.findViewById(R.id.imgCamera);
                TextInputLayout layNote = row.findViewById(R.id.txtInputLayoutNote);
                final TextInputEditText txtNote = row.findViewById(R.id.txtInputNote);

                imgPhotos.add(imageView);
                imgCameras.add(imgCamera);
                layNotes.add(layNote);
                txtNotes.add(txtNote);

                // Answer-level photo name for this option, built the same way the delete handlers
                // and onNext rebuild it, so all of them point to the same file.
                final String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() +
                        "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") +
                        "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() + "-"
                        + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                photoNames.add(photoName);

                // Shows the option's photo if it is already on disk, otherwise its camera icon.
                onLoadImage(imageView, imgCamera, photoName);

                // CAPTURE "1" on the option enables its own photo card; any other value hides it.
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1"))
                    cardPhototTemp.setVisibility(View.GONE);

                // FREETEXT "1" on the option enables its note field; any other value hides it.
                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1"))
                    layNote.setVisibility(View.GONE);

                txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());

                // Option photos follow the same viewer-or-camera path as the question photo,
                // through onImageClick.
                cardPhototTemp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imageView, imgCamera, photoName);
                    }
                });

                // Attached before the stored note is loaded below, so loading that note also fires
                // afterTextChanged and saves the same text again for this answer.
                txtNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A note is saved only if it is non-empty and this option is already the
                        // stored answer, which keeps typing from selecting an option by itself.
                        String note = txtNote.getText().toString();

                        if (!note.contentEquals("") && rptSfaSurveyD1DAOImpl.isExistAnswerOutside(
                                App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(),
                                slsno_t,
                                App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID(),
                                sfaSurveyD2Model.getID())) {
                            // Saves the note through onSetData keyed by this option's id, which
                            // overwrites the existing answer row instead of adding one.
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "",
                                    "", "", "", note);
                        }
                    }
                });

                // Decides whether this option is the stored answer; the result sets the icon and
                // the note and decides whether a leftover photo is removed.
                final boolean isExist = this.rptSfaSurveyD1DAOImpl.isExistAnswerOutside(
                        App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        slsno_t,
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD2Model.getSURVEY_ID(),
                        sfaSurveyD2Model.getQUESTION_ID(),
                        sfaSurveyD2Model.getID()
                );
                // A stored option gets the checked icon in the primary colour and its saved note.
                if (isExist == true) {
                    imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck.setImageTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                    // Loads the stored row only to read its FREETEXT back into the note field.
                    RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rptSfaSurveyD1Model = this.rptSfaSurveyD1DAOImpl.readAnswerOutside(
                            App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            slsno_t,
                            App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD2Model.getSURVEY_ID(),
                            sfaSurveyD2Model.getQUESTION_ID(),
                            sfaSurveyD2Model.getID());

                    String note = rptSfaSurveyD1Model.getFREETEXT();
                    txtNote.setText(note);
                } else {
                    // An option that is not the stored answer should have no photo, so any file
                    // under its name is deleted.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                // Tapping a row switches the answer to this option; tapping the option that is
                // already stored does nothing.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the question's current stored answer. This read passes the
                        // one-time customer number in the position where the other calls pass
                        // slsno_t.
                        RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.read(
                                App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(),
                                App.getfParamModel().getCUSTNO_ONE_TIME(),
                                App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID()
                        );

                        // check exist
                        if (!(rptSfaSurveyD1Model.getANSWER_ID() == sfaSurveyD2Model.getID()) ||
                                rptSfaSurveyD1Model.getSURVEY_ID().contentEquals("")) {
                            // delete surveyphoto first
                            final String photoName =
                                    App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" +
                                            slsno_t.replace("/", "") + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") +
                                            "-" + rptSfaSurveyD1Model.getSURVEY_ID() +
                                            "-" + rptSfaSurveyD1Model.getQUESTION_ID() +
                                            "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            // Removes the previous answer's photo and photo record before that
                            // answer row is deleted, since its ids are needed to build the name.
                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            // remove the previous answer of this question
                            rptSfaSurveyD1DAOImpl.deleteOutside(
                                    App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    slsno_t,
                                    App.getfParamModel().getTRANSDATE(),
                                    sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID());

                            // Resets every row to unchecked and reloads every preview, so the
                            // photo just deleted disappears from its row.
                            for (int index = 0; index < imgChecks.size(); index++) {
                                imgChecks.get(index).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                imgChecks.get(index).setImageTintList(ColorStateList.valueOf(
                                        ContextCompat.getColor(getContext(), R.color.grey_600)));

                                // The indexes line up because all the parallel lists were filled
                                // in the same row order.
                                onLoadImage(imgPhotos.get(index), imgCameras.get(index), photoNames.get(index));
                            }

                            // Marks the tapped row as the only selected option.
                            imgCheck.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            // Any note already typed in this row is stored with the new answer.
                            final String note = txtNote.getText().toString();

                            // Inserts the new answer; onSetData takes the answer's point value
                            // from the option.
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "",
                                    "", "", "", note);
                        }
                    }
                });

                // Added after the listener was created, but the lists are complete by the time any
                // row can be tapped, because taps arrive only after this loop has finished.
                imgChecks.add(imgCheck);

                // Rows appear in the order readAll returned the options.
                this.linearAnswer.addView(row);
            }
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            // Checklist options are independent checkboxes; each checked option keeps its own
            // answer row.
            this.edEssay.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.GONE);
            this.cardDate.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);

            // Options for this question, one checkbox row each.
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            this.sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            // Each row carries its own photo card and note field, shown according to the option's
            // flags.
            for (final SfaSurveyD2Model sfaSurveyD2Model : this.sfaSurveyD2Models) {
                View row = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist_selfassesment, null);

                // The checkbox text is the option description, so no separate label is needed.
                final CheckBox chkBoxPick = row.findViewById(R.id.chkBoxPick);
                CardView cardPhototTemp = row.findViewById(R.id.cardPhoto);
                chkBoxPick.setText(sfaSurveyD2Model.getDESCRIPTION());

                final ImageView imageView = row.findViewById(R.id.imgPhoto);
                final ImageView imageCamera = row.findViewById(R.id.imgCamera);
                TextInputLayout layNote = row.findViewById(R.id.txtInputLayoutNote);
                final TextInputEditText txtNote = row.findViewById(R.id.txtInputNote);

                // Answer-level photo name for this option; the uncheck handler rebuilds the same
                // name from the stored row.
                final String photoName =
                        App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                this.slsno_t.replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                sfaSurveyD2Model.getSURVEY_ID() + "-" +
                                sfaSurveyD2Model.getQUESTION_ID() + "-" +
                                sfaSurveyD2Model.getID() + "_SURVEY.jpg";

                // Whether this option already has a stored answer row.
                final boolean isExist = this.rptSfaSurveyD1DAOImpl.isExistAnswerOutside(
                        App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        slsno_t,
                        App.getfParamModel().getTRANSDATE(),
                        sfaSurveyD2Model.getSURVEY_ID(),
                        sfaSurveyD2Model.getQUESTION_ID(),
                        sfaSurveyD2Model.getID()
                );

                if (isExist == true) {
                    // Checked before the change listener is attached further down, so restoring a
                    // stored state does not write the answer again.
                    chkBoxPick.setChecked(true);

                    RptSfaSurveyD1Model rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
                    rptSfaSurveyD1Model = this.rptSfaSurveyD1DAOImpl.readAnswerOutside(
                            App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            slsno_t,
                            App.getfParamModel().getTRANSDATE(),
                            sfaSurveyD2Model.getSURVEY_ID(),
                            sfaSurveyD2Model.getQUESTION_ID(),
                            sfaSurveyD2Model.getID());

                    // The stored note is loaded before the note watcher is attached, so restoring
                    // it does not trigger a save.
                    String note = rptSfaSurveyD1Model.getFREETEXT();
                    txtNote.setText(note);
                } else {
                    // An unchecked option should have no photo, so any file under its name is
                    // deleted.
                    FileHelper.delete(App.getImageFolder(), photoName);
                }

                // Shows the option's photo only when the file survived the cleanup above.
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    // kalau true atau ada
                    onLoadImage(imageView, imageCamera, photoName);
                }

                // Visibility set here is overridden by the CAPTURE check further down, which
                // leaves a non-capture card INVISIBLE rather than GONE.
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1"))
                    cardPhototTemp.setVisibility(View.GONE);

                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1"))
                    layNote.setVisibility(View.GONE);

                // Option photos use the same viewer-or-camera flow as multiple questions.
                cardPhototTemp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(imageView, imageCamera, photoName);
                    }
                });

                // Checking stores the answer with the current note; unchecking deletes that
                // option's photo, photo record and answer row.
                chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reads the button's state after the change, which matches the isChecked
                        // argument.
                        if (buttonView.isChecked()) {
                            String note = txtNote.getText().toString();

                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "",
                                    "", "", "", note);
                        } else {
                            // The stored row supplies the ids used to build the photo name of the
                            // answer being removed.
                            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readAnswerOutside(
                                    App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    slsno_t, App.getfParamModel().getTRANSDATE(),
                                    sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(),
                                    sfaSurveyD2Model.getID());

                            // Rebuilt from the stored row's ids; it matches the row's photoName
                            // when the row exists.
                            String photoName = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    slsno_t.replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    rptSfaSurveyD1Model.getSURVEY_ID() + "-" +
                                    rptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                    rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";

                            // delete surveyphoto first
                            FileHelper.delete(App.getImageFolder(), photoName);
                            // The photo record is removed together with the file so that no
                            // orphaned record remains.
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);

                            // Deletes only this option's answer row; other checked options of the
                            // same question are kept.
                            rptSfaSurveyD1DAOImpl.deleteOutside(
                                    App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(),
                                    slsno_t,
                                    App.getfParamModel().getTRANSDATE(),
                                    sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(),
                                    sfaSurveyD2Model.getID());
                        }
                    }
                });

                // Saves the note on every edit, but only while the option is checked.
                txtNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String note = txtNote.getText().toString();

                        // An empty note is not saved, so clearing the field leaves the last
                        // non-empty note in storage.
                        if (!note.contentEquals("") && chkBoxPick.isChecked()) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "",
                                    "", "", "", note);
                        }
                    }
                });

                // Final visibility of the photo card: VISIBLE when CAPTURE is "1", otherwise
                // INVISIBLE so the row keeps its layout space.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                    cardPhototTemp.setVisibility(View.VISIBLE);
                } else {
                    cardPhototTemp.setVisibility(View.INVISIBLE);
                }

                // Rows appear in the order returned by readAll.
                this.linearAnswer.addView(row);
            }
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // Essay questions show only the text box, plus the photo card when the question asks
            // for one.
            this.edEssay.setVisibility(View.VISIBLE);

            // Loads the stored answer row of this question to restore the essay text.
            this.rptSfaSurveyD1Model = this.rptSfaSurveyD1DAOImpl.readOutside(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    this.slsno_t,
                    App.getfParamModel().getTRANSDATE(),
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            // Restores the saved essay; edits are stored only by onNext.
            this.edEssay.setText(this.rptSfaSurveyD1Model.getESSAY());

            this.cardRating.setVisibility(View.GONE);
            this.cardDate.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // Rating questions show the star bar with a count derived from the question's range.
            this.edEssay.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.VISIBLE);

            // A range starting above zero counts both ends, so 1 to 5 gives 5 stars; a range
            // starting at 0 leaves zero out, so 0 to 5 also gives 5 stars.
            if (this.sfaSurveyD1Model.getRANGE_FROM() > 0) {
                this.ratingBar.setNumStars(this.sfaSurveyD1Model.getRANGE_TO() + 1 - this.sfaSurveyD1Model.getRANGE_FROM());
            } else {
                this.ratingBar.setNumStars(this.sfaSurveyD1Model.getRANGE_TO() - this.sfaSurveyD1Model.getRANGE_FROM());
            }

            // Loads the stored answer row to restore the rating.
            this.rptSfaSurveyD1Model = this.rptSfaSurveyD1DAOImpl.readOutside(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    this.slsno_t,
                    App.getfParamModel().getTRANSDATE(),
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            // The rating is stored as text; it is parsed to a double and cast to float for the
            // bar.
            this.ratingBar.setRating((float) DoubleHelper.parseDouble(this.rptSfaSurveyD1Model.getRATING()));

            this.cardDate.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranking questions show the draggable list only.
            this.edEssay.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.GONE);
            this.cardDate.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);

            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            // Loads the ranking options for this question, keyed by region, entity, distributor
            // and slsno_t as well as the survey and question.
            this.sfaSurveyD2Models = sfaSurveyD2DAOImpl.readRankingAllOutside(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    this.slsno_t,
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            // The adapter owns the list order; onNext reads getItemList and turns each position
            // into a rank.
            this.surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(SelfAssessmentDetailActivity.this, this.sfaSurveyD2Models);
            this.recyclerView.setAdapter(this.surveyDetailRankingAdapter);
            // DragItemTouchHelper connects ItemTouchHelper's drag callbacks to this adapter.
            DragItemTouchHelper callback = new DragItemTouchHelper(this.surveyDetailRankingAdapter);
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(this.recyclerView);

            // Lets the adapter start a drag itself, for example from a handle in a row, by passing
            // the row's holder to ItemTouchHelper.
            this.surveyDetailRankingAdapter.setOnStartDragListener(new SurveyDetailRankingAdapter.OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // Date questions show only the date card.
            this.edEssay.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);

            this.cardDate.setVisibility(View.VISIBLE);

            // Loads the stored answer row to restore the chosen date.
            this.rptSfaSurveyD1Model = this.rptSfaSurveyD1DAOImpl.readOutside(
                    App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(),
                    App.getfParamModel().getSLSNO(),
                    this.slsno_t,
                    App.getfParamModel().getTRANSDATE(),
                    this.sfaSurveyD1Model.getSURVEY_ID(),
                    this.sfaSurveyD1Model.getID()
            );

            // An empty stored date resets the text to "Set", the placeholder, which onNext and
            // onSetData treat as no date.
            if (!this.rptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")) {
                // A stored date replaces the placeholder.
                this.txtDate.setText(this.rptSfaSurveyD1Model.getDATE_SURVEY());
            } else {
                this.txtDate.setText("Set");
            }
        } else {
            // Any other type hides all answer inputs, leaving only the question text and, if
            // enabled, the photo card.
            this.edEssay.setVisibility(View.GONE);
            this.cardDate.setVisibility(View.GONE);
            this.cardRating.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.GONE);
        }

        // The question's own CAPTURE flag controls the question-level photo card for every type.
        if (this.sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            this.cardPhoto.setVisibility(View.VISIBLE);
        } else {
            this.cardPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the photo viewer when the file exists, otherwise the camera to create it; on OK the
     * preview is reloaded and the photo is recorded against docno.
     */
    private void onImageClick(final ImageView imageView, final ImageView imgCamera,
                              final String photoName) {
        // Camera target, so the capture is written under the exact name the rest of the screen
        // checks.
        File surveyPhotoFile = new File(App.getImageFolder(), photoName);

        // Checked when the user taps, so a photo deleted in the viewer leads to the camera on the
        // next tap.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoName);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);

            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onLoadImage(imageView, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        } else {
            // No photo yet: the camera is opened with the back lens and without accurate location.
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", surveyPhotoFile);
            intent.putExtra("isAccurateLoc", false);
            intent.putExtra("isCameraFront", false);

            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onLoadImage(imageView, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        }
    }

    /**
     * txtTakePhoto is the single question-level label, so only the question-level photo toggles
     * it.
     */
    private void onLoadImage(ImageView imageView, ImageView imgCamera, String fileName) {
        // The image is read from the folder string joined directly with the file name, so that
        // path is correct only if the folder string already ends with a separator; the existence
        // check takes the two parts separately.
        if (FileHelper.exists(App.getImageFolder(), fileName)) {
            // if file exist
            imageView.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + fileName));
            imgCamera.setVisibility(View.GONE);
            // Identity check: only the screen's question-level preview affects the shared label,
            // while option rows pass their own ImageViews.
            if (imageView == this.imgPhoto) {
                this.txtTakePhoto.setVisibility(View.GONE);
            }
        } else {
            // if file not exist
            imageView.setImageBitmap(null);
            // With no file the camera icon is shown again so the user knows to tap and take a
            // photo.
            imgCamera.setVisibility(View.VISIBLE);
            if (imageView == this.imgPhoto) {
                this.txtTakePhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a complete answer row from the question and the given values, then inserts or updates
     * it. The answerId is -1 for essay, rating and date answers, and an option id for multiple,
     * checklist and ranking answers.
     */
    private void onSetData(final SfaSurveyD1Model sfaSurveyD1Model, int answerId, String essay,
                           String ranking, String rating, String date, String freeText) {
        // A new model every call, so no value from an earlier answer carries over into this row.
        this.rptSfaSurveyD1Model = new RptSfaSurveyD1Model();

        this.rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        this.rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        this.rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        this.rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());

        // An empty custno falls back to the one-time customer number, the same fallback used when
        // the intent carries no custno.
        if (!custno.contentEquals(""))
            this.rptSfaSurveyD1Model.setCUSTNO(custno);
        else
            this.rptSfaSurveyD1Model.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());

        // The transaction date comes from the shared parameters, not from the date picker.
        this.rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        this.rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        this.rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        this.rptSfaSurveyD1Model.setANSWER_ID(answerId);
        this.rptSfaSurveyD1Model.setSTUFFING("");
        this.rptSfaSurveyD1Model.setESSAY(essay);

        // "Set" is the date label's placeholder and is stored as an empty date.
        if (date.contentEquals("Set"))
            this.rptSfaSurveyD1Model.setDATE_SURVEY("");
        else
            this.rptSfaSurveyD1Model.setDATE_SURVEY(date);

        this.rptSfaSurveyD1Model.setRANKING(ranking);
        this.rptSfaSurveyD1Model.setRATING(rating);
        this.rptSfaSurveyD1Model.setFREETEXT(freeText);
        // The question's own point value is stored with every answer row.
        this.rptSfaSurveyD1Model.setPOINT(sfaSurveyD1Model.getPOINT());

        // Option-based types take POINT_ANSWER from the chosen option, looked up by survey,
        // question and answer id.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());

            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    answerId
            );

            // Uses the option's point value as the score for this answer.
            this.rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());

            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    answerId
            );

            this.rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());

            SfaSurveyD2Model sfaSurveyD2Model = sfaSurveyD2DAOImpl.read(
                    sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID(),
                    answerId
            );

            this.rptSfaSurveyD1Model.setPOINT_ANSWER(sfaSurveyD2Model.getPOINT());
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            // Essay, rating and date answers carry no option, so their answer points are 0.
            this.rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            this.rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            this.rptSfaSurveyD1Model.setPOINT_ANSWER(0);
        }

        // Stores an empty point code, the current menu code from App and slsno_t with every row.
        this.rptSfaSurveyD1Model.setPOINT_CODE("");
        this.rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());

        this.rptSfaSurveyD1Model.setSLSNO_T(slsno_t);

        // Multiple questions use their own existence check and update call; every other type uses
        // isExistOutside and updateOutside.
        if (sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            // When this check finds a row, updateOutsideMultiple updates it; otherwise a new row
            // is inserted.
            boolean notAnswer = rptSfaSurveyD1DAOImpl.isExistOutsideNotAnswer(this.rptSfaSurveyD1Model);
            if (notAnswer == true) {
                rptSfaSurveyD1DAOImpl.updateOutsideMultiple(this.rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(this.rptSfaSurveyD1Model);
            }
        } else {
            // When a matching row exists it is updated instead of duplicated; when none exists a
            // new row is inserted.
            boolean isExist = rptSfaSurveyD1DAOImpl.isExistOutside(this.rptSfaSurveyD1Model);
            if (isExist == true) {
                rptSfaSurveyD1DAOImpl.updateOutside(this.rptSfaSurveyD1Model);
            } else {
                rptSfaSurveyD1DAOImpl.insert(this.rptSfaSurveyD1Model);
            }
        }
    }

    /**
     * Goes to the previous question without saving this one; on the first question nothing
     * happens.
     */
    public void onBack(View v) {
        // Index 0 is the first question, so there is nothing before it.
        if (App.getIndexSurvey() > 0) {
            App.setIndexSurvey(App.getIndexSurvey() - 1);

            // Each screen gets a newly generated docno, so photos taken there are recorded under
            // their own document number.
            String docno = ParameterHelper.createSurveyDocno(getContext());

            Intent intent = new Intent();
            intent.putExtra("insideCst", this.insideCst);
            intent.putExtra("custno", custno);
            intent.putExtra("slsno_t", slsno_t);
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SelfAssessmentDetailActivity.class);
            // The new screen reads the decremented index in its onInstance; the reverse transition
            // makes it look like a step back.
            startActivityWithReverseTransition(intent);

            // Finishes this screen so the questions do not pile up on the back stack.
            onClose();
        }
    }

    /**
     * Checks the answer, enforces the question photo, saves the types that are not saved while
     * editing, then either warns or moves to the next question or to the result screen.
     */
    public void onNext(View v) {
        boolean isError = false;
        String errorMessage = "";

        // Answer checks run only for questions whose REQUIRED flag is "1"; the photo check below
        // runs regardless.
        if (this.sfaSurveyD1Model.getREQUIRED().contentEquals("1")) {
            // Option types need at least one stored answer, a photo for each chosen option that
            // requires one, and a non-empty note for each chosen option that requires one.
            if (this.sfaSurveyD1Model.getTYPE().contentEquals("multiple") || this.sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                boolean isExistPhotoAnswer = true;
                boolean isExistNoteAnswer = true;

                // Walks every option and checks only those that have a stored answer.
                for (SfaSurveyD2Model sfaSurveyD2Model : this.sfaSurveyD2Models) {
                    // Checks whether this option was chosen, using the one-time customer number in
                    // the call.
                    boolean isExistAnswer = rptSfaSurveyD1DAOImpl.isExistAnswer(
                            App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(),
                            App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(),
                            App.getfParamModel().getCUSTNO_ONE_TIME(),
                            App.getfParamModel().getTRANSDATE(),
                            this.sfaSurveyD1Model.getSURVEY_ID(),
                            this.sfaSurveyD1Model.getID(),
                            sfaSurveyD2Model.getID()
                    );

                    // Unchosen options are not required to have a photo or a note.
                    if (isExistAnswer == true) {
                        // A chosen option with CAPTURE "1" needs its answer-level photo file on
                        // disk.
                        if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() +
                                    "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") +
                                    "-" + sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() +
                                    "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";

                            // One missing photo is enough to fail the photo check for the whole
                            // question.
                            if (!FileHelper.exists(App.getImageFolder(), photoName))
                                isExistPhotoAnswer = false;
                        }

                        if (this.sfaSurveyD1Model.getTYPE().contentEquals("multiple") || this.sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                            if (sfaSurveyD2Model.getFREETEXT().contentEquals("1")) {
                                // Reads the stored note of the chosen option; an empty FREETEXT
                                // fails the note check.
                                boolean answerIsEmpty = rptSfaSurveyD1DAOImpl.readAnswerOutside(
                                        App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(),
                                        App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(),
                                        slsno_t,
                                        App.getfParamModel().getTRANSDATE(),
                                        sfaSurveyD2Model.getSURVEY_ID(),
                                        sfaSurveyD2Model.getQUESTION_ID(),
                                        sfaSurveyD2Model.getID()).getFREETEXT().contentEquals("");

                                if (answerIsEmpty) {
                                    isExistNoteAnswer = false;
                                }
                            }
                        }
                    }
                }

                // True when the question has any stored answer at all, which covers the case where
                // no option is chosen.
                boolean isExistAnswerSurvey = rptSfaSurveyD1DAOImpl.isExist(
                        App.getfParamModel().getREGION(),
                        App.getfParamModel().getENTITY(),
                        App.getfParamModel().getDISTID(),
                        App.getfParamModel().getSLSNO(),
                        App.getfParamModel().getCUSTNO_ONE_TIME(),
                        App.getfParamModel().getTRANSDATE(),
                        this.sfaSurveyD1Model.getSURVEY_ID(),
                        this.sfaSurveyD1Model.getID()
                );

                // Any failed check marks the question as incomplete.
                if (!isExistPhotoAnswer || !isExistAnswerSurvey || !isExistNoteAnswer) {
                    isError = true;
                }

                // The messages are appended to the warning text shown further down.
                if (!isExistPhotoAnswer)
                    errorMessage += "Please take a photo";

                if (this.sfaSurveyD1Model.getTYPE().contentEquals("multiple") || this.sfaSurveyD1Model.getTYPE().contentEquals("checklist")) {
                    if (!isExistNoteAnswer)
                        errorMessage += "Please fill notes";
                }
            } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                // Question-level photo name, which is required when the essay question asks for a
                // photo.
                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() +
                        "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") +
                        "-" + this.sfaSurveyD1Model.getSURVEY_ID() + "-" + this.sfaSurveyD1Model.getID() + "_SURVEY.jpg";

                // With CAPTURE "1" both a photo and non-blank text are needed; otherwise text
                // alone.
                if (this.sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
                    if (!FileHelper.exists(App.getImageFolder(), photoName) ||
                            this.edEssay.getText().toString().trim().contentEquals(""))
                        isError = true;
                } else {
                    if (this.edEssay.getText().toString().trim().contentEquals(""))
                        isError = true;
                }
            } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // Zero stars counts as unanswered.
                if (this.ratingBar.getRating() <= 0) {
                    isError = true;
                }
            } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // The placeholder "Set" means no date was picked.
                if (this.txtDate.getText().toString().trim().contentEquals("Set")) {
                    isError = true;
                }
            }
        }

        // question requires a photo before moving on
        if (this.sfaSurveyD1Model.getCAPTURE().contentEquals("1")) {
            // Same question-level name used by the photo card.
            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() +
                    "-" + slsno_t.replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") +
                    "-" + this.sfaSurveyD1Model.getSURVEY_ID() + "-" + this.sfaSurveyD1Model.getID() + "_SURVEY.jpg";

            // A missing question photo blocks the move before anything is saved or the error
            // dialog is shown.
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
                // Leaves the user on this question with nothing stored by this call.
                return;
            }
        }

        // Saves the current input for the types that are not stored while editing; this happens
        // even when the checks above failed.
        if (this.sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            String essay = StringHelper.removeNewline(this.edEssay.getText().toString());

            onSetData(sfaSurveyD1Model, -1, essay, "", "", "", "");
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            // The rating is truncated to a whole number before storing, so 3.5 stars become "3".
            onSetData(sfaSurveyD1Model, -1, "", "", Integer.toString((int) this.ratingBar.getRating()), "", "");
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks start at 1 and follow the adapter's current order: after dragging to C, A, B,
            // option C gets "1", A gets "2" and B gets "3".
            int i = 1;

            // Writes one answer row per option, keyed by the option id and carrying its rank.
            for (SfaSurveyD2Model sfaSurveyD2Model : this.surveyDetailRankingAdapter.getItemList()) {
                onSetData(sfaSurveyD1Model, sfaSurveyD2Model.getID(), "", Integer.toString(i), "", "", "");

                i++;
            }
        } else if (this.sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            // The label text is passed as is; onSetData turns the "Set" placeholder into an empty
            // date.
            String date = this.txtDate.getText().toString();

            onSetData(sfaSurveyD1Model, -1, "", "", "", date, "");
        }

        // The warning keeps the user on this question; the answers saved above remain stored.
        if (isError == true) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("This survey must be fill. " + errorMessage)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // Moves on while questions remain; after the last index the result screen is opened
            // instead.
            if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1) {
                App.setIndexSurvey(App.getIndexSurvey() + 1);

                // Each new screen gets a newly generated docno for its photos.
                String docno = ParameterHelper.createSurveyDocno(getContext());

                Intent intent = new Intent();
                intent.putExtra("insideCst", this.insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SelfAssessmentDetailActivity.class);
                // The next screen reads the incremented index in onInstance.
                startActivityWithTransition(intent);
            } else {
                // After the last question the same extras are passed on to the result screen.
                String docno = ParameterHelper.createSurveyDocno(getContext());

                Intent intent = new Intent();
                intent.putExtra("insideCst", this.insideCst);
                intent.putExtra("custno", custno);
                intent.putExtra("slsno_t", slsno_t);
                intent.putExtra("docno", docno);
                intent.setClass(getContext(), SelfAssessmentResultActivity.class);
                startActivityWithTransition(intent);
            }

            // Finishes this screen only when no warning was shown, so the user stays here to
            // correct a failed question.
            onClose();
        }
    }

    @Override
    public void onClose() {
        // onClose only finishes the activity; the exit and navigation handlers call it after their
        // own clean-up or launch.
        finish();
    }
}
