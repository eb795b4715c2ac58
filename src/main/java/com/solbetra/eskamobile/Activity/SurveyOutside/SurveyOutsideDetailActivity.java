/*
 * Shows one question of an outside survey at a time, picked by App's current survey index, and
 * stores the answer under the document number passed in the launching intent. onFillLayout hides
 * every answer widget, then builds the one that matches the question TYPE (multiple, checklist,
 * essay, rating, ranking, date, barcode, location or timestamp) and prefills it from stored answer
 * rows read through RptSfaSurveyD1DAOImpl. Option answers are written as soon as the user taps a
 * row, while the other types are written by onSetData when onNext runs. Photos are files in App's
 * image folder, named from the session parameters, docno and the survey, question and answer ids,
 * with photo records kept beside them through FSurveyPhotosDAOImpl. Going back or forward changes
 * the shared App index and relaunches this activity, and after the last question
 * SurveyOutsideResultActivity opens.
 */
package com.solbetra.eskamobile.Activity.SurveyOutside;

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
 * Each instance serves exactly one question: onBack and onNext start a new instance and finish
 * this one, so no widget is ever rebound to another question.
 */
public class SurveyOutsideDetailActivity extends BaseActivity {

    private Bundle bundle;
    private FSurveyPhotosDAOImpl fSurveyPhotosDAOImpl;

    private CardView cardBarcode;
    private CardView cardDate;
    private CardView cardPhoto;
    private CardView cardRating;
    private EditText edBarcode;
    private EditText edEssay;
    private EditText edLocation;
    private ImageView imgCamera;
    private ImageView imgPhoto;
    private LinearLayout linearAnswer;
    private LinearLayout linearBarcode;
    private LinearLayout linearLocation;
    private RatingBar ratingBar;
    private RecyclerView recyclerView;
    private SkyTextView txtTitleDate;
    private SkyAppBar skyAppBar;
    private SkyTextView txtDate;
    private SkyTextView txtGiveRating;
    private SkyTextView txtQuestion;
    private SkyTextView txtTakePhoto;
    private SkyTextView txtTitle;

    /**
     * Key shared by every answer row, photo record and photo file name of this survey run; it
     * comes from the launching intent and is passed on to the next activity.
     */
    private String docno;
    /**
     * Replaced with a freshly built row on every onSetData call.
     */
    private RptSfaSurveyD1Model rptSfaSurveyD1Model;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    /**
     * The question on screen, taken from App's shared question list at App's shared index; its
     * TYPE selects the branch in onFillLayout, the right-icon clear and onNext.
     */
    private SfaSurveyD1Model sfaSurveyD1Model;
    /**
     * Option rows of the question; only the multiple, checklist and ranking branches of
     * onFillLayout assign it, and onNext iterates it for multiple and checklist questions.
     */
    private ArrayList<SfaSurveyD2Model> sfaSurveyD2Models;
    /**
     * Assigned only for ranking questions; after dragging, the order of its item list becomes the
     * saved ranks in onNext.
     */
    private SurveyDetailRankingAdapter surveyDetailRankingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveyoutsidedetail);
        // The order matters: onInstance loads docno and the question that the later steps read,
        // onComponent binds the views, onComponentController wires them, and only then does
        // onFillLayout draw the answer area.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        // A missing "docno" extra gives an empty string, so every photo name and row lookup below
        // then uses an empty document number.
        docno = bundle.getString("docno", "");

        // App.getIndexSurvey() must be a valid position in App.getSfaSurveyD1Models(); onBack and
        // onNext keep it between 0 and size - 1 before relaunching.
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
        txtGiveRating = findViewById(R.id.txtGiveRating);
        txtTitleDate = findViewById(R.id.txtTitleDate);
        linearBarcode = findViewById(R.id.linearBarcode);
        cardBarcode = findViewById(R.id.cardBarcode);
        edBarcode = findViewById(R.id.edBarcode);
        linearLocation = findViewById(R.id.linearLocation);
        edLocation = findViewById(R.id.edLocation);
    }

    @Override
    public void onComponentController() {
        // Every visible label goes through getTranslation instead of being set straight from the
        // string resource.
        skyAppBar.setTitle(getTranslation(R.string.survey));
        edEssay.setHint(getTranslation(R.string.message_answer) + "...");
        txtGiveRating.setText(getTranslation(R.string.give_rating));
        txtTitleDate.setText(getTranslation(R.string.set_date));
        txtDate.setText(getTranslation(R.string.set));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        
        // The left icon asks to leave the survey; confirming removes everything saved under this
        // docno: photo files, photo records, answer rows and the header row.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_exitsurvey))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // One pass per stored answer row of the document, so each survey
                                // id met in the rows gets its files handled.
                                for (RptSfaSurveyD1Model rptSfaSurveyD1Model:
                                        rptSfaSurveyD1DAOImpl.readAllByDocno(docno)) {

                                    // A prefix without question or answer ids; with DISTID "D1",
                                    // SLSNO "S2", docno "X9", TRANSDATE "1111-22-33" and survey
                                    // "7" it reads "D1-S2-X9-11112233-7".
                                    String photoName = App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                            rptSfaSurveyD1Model.getSURVEY_ID();
                                    // The prefix and the "_SURVEY.jpg" suffix go to
                                    // FileHelper.deletes separately, so files of this survey that
                                    // differ only in question and answer ids are addressed
                                    // together.
                                    FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
                                }
                                // Files go first, because the loop above needs the answer rows
                                // that deleteByDocno removes next; the header row is deleted last.
                                fSurveyPhotosDAOImpl.deleteByDocno(docno);
                                rptSfaSurveyD1DAOImpl.deleteByDocno(docno);
                                rptSfaSurveyHDAOImpl.delete(docno);
                                onClose();
                                // Called after onClose so the closing activity slides out to the
                                // right instead of using the default animation.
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
        // The right icon clears only the current question's answer: its photo files and photo
        // records, then its answer rows, then the screen is redrawn.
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

                                if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("checklist") ||
                                        sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
                                    // The rows are read before deleteByDocno below, which removes
                                    // this question's answer rows.
                                    for (RptSfaSurveyD1Model rptSfaSurveyD1Model :
                                            rptSfaSurveyD1DAOImpl.readAllByDocno(docno)) {

                                        // readAllByDocno returns rows of every question in the
                                        // document, so rows of other surveys or questions are
                                        // skipped.
                                        if (!rptSfaSurveyD1Model.getSURVEY_ID().contentEquals(sfaSurveyD1Model.getSURVEY_ID()) ||
                                                !rptSfaSurveyD1Model.getQUESTION_ID().contentEquals(sfaSurveyD1Model.getID())) continue;

                                        // Option photos carry the answer id as a third id, e.g.
                                        // "D1-S2-X9-11112233-7-3-12_SURVEY.jpg" for question 3,
                                        // answer 12.
                                        String photoName = App.getfParamModel().getDISTID() + "-" +
                                                App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                                rptSfaSurveyD1Model.getSURVEY_ID() + "-" +
                                                rptSfaSurveyD1Model.getQUESTION_ID() + "-" +
                                                rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                                        FileHelper.delete(App.getImageFolder(), photoName);
                                        fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    }
                                }else {
                                    // Other types have one question-level photo named without an
                                    // answer id, the same name built for the main photo card
                                    // further down.
                                    String photoName = App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                            sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                                    FileHelper.delete(App.getImageFolder(), photoName);
                                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                                    // The file is gone now, so this clears the bitmap and shows
                                    // the camera placeholder and "take photo" label again.
                                    onLoadImage(imgPhoto, imgCamera, photoName);
                                }
                                // This overload takes no answer id and so removes every answer row
                                // of this question in the document, including each selected
                                // option.
                                rptSfaSurveyD1DAOImpl.deleteByDocno(App.getfParamModel().getREGION(),
                                        App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                                        App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                                        App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                                        sfaSurveyD1Model.getID(), docno);
                                // Redrawing makes radio icons, checkboxes and fields reflect the
                                // deleted rows.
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
        // The layout manager must be set before the ranking branch attaches an adapter; fixed size
        // tells RecyclerView that item changes do not resize the list.
        recyclerView.setHasFixedSize(true);

        // Question-level photo name, also used by the main photo card listener below and rebuilt
        // the same way in the right-icon clear and in onNext.
        String photoName = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
        // Show an earlier photo of this question when the screen opens.
        if (FileHelper.exists(App.getImageFolder(), photoName)){

            onLoadImage(imgPhoto, imgCamera, photoName);
        }
        // Same flow as onImageClick but bound to the question-level views: an existing photo opens
        // in the viewer, otherwise the camera is started for the target file.
        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera receives the full target File, so the capture lands under the name
                // this screen later checks for.
                File file = new File(App.getImageFolder(), photoName);
                if (FileHelper.exists(App.getImageFolder(), photoName)){

                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    // The viewer is allowed to delete the photo; onLoadImage on return then shows
                    // whichever state the file is left in.
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {

                            // Runs only on an OK result; cancelling leaves image and photo records
                            // as they were.
                            onLoadImage(imgPhoto, imgCamera, photoName);
                            SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }else {

                    // No photo yet, so the camera is started with the file the photo must be
                    // written to.
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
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
        // The barcode card starts the QR scanner and writes its "result" extra into edBarcode.
        cardBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivityForResult(new Intent(getContext(), ScanQRCodeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {

                        // An empty scan result leaves the current barcode text untouched.
                        if (!intent.getStringExtra("result").equals("")){
                            try {
                                String barcode = intent.getStringExtra("result");
                                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
                                // When the mobile config asks for splitting, only the part after
                                // the last separator is kept.
                                if (mobileConfigDAOImpl.isSurveySplitBarcode()){
                                    String[] barcodes;
                                    // The full-width colon is tried before the ASCII colon and a
                                    // space is the last choice, so "SKU: 123" gives "123", and "A
                                    // B C" gives "C".
                                    if (barcode.contains("：")){
                                        barcodes = barcode.trim().split("：");
                                    }else if (barcode.contains(":")){
                                        barcodes = barcode.trim().split(":");
                                    }else {
                                        barcodes = barcode.trim().split(" ");
                                    }
                                    // Java's split drops trailing empty strings, so "ABC:" splits
                                    // to ["ABC"] and "ABC" is kept.
                                    edBarcode.setText(barcodes[barcodes.length - 1].trim());
                                }else {
                                    edBarcode.setText(intent.getStringExtra("result"));
                                }
                            } catch (Exception e) {
                                // Any exception while reading the config or splitting falls back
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

    @Override
    public void onFillLayout() {

        // The question number is the zero-based shared index plus one, e.g. index 0 shows question
        // 1.
        txtTitle.setText(getTranslation(R.string.question, App.getIndexSurvey() + 1));
        txtQuestion.setText(sfaSurveyD1Model.getDESCRIPTION());
        // Every answer widget is hidden and the option rows are removed first, so a redraw after
        // clearing or a type switch leaves nothing from the previous state.
        linearAnswer.removeAllViews();
        edEssay.setVisibility(View.GONE);
        cardRating.setVisibility(View.GONE);
        cardDate.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        linearBarcode.setVisibility(View.GONE);
        linearLocation.setVisibility(View.GONE);

        // Single choice: each option is a row with a radio icon, an optional photo card and an
        // optional note; exactly one answer row per question is kept by the click handler below.
        if(sfaSurveyD1Model.getTYPE().contentEquals("multiple")) {
            // These lists shadow the imgPhoto and imgCamera fields inside this branch and are
            // filled in option order, so index i in each refers to the same row.
            ArrayList<ImageView> imgCheck = new ArrayList<>();
            ArrayList<ImageView> imgPhoto = new ArrayList<>();
            ArrayList<ImageView> imgCamera = new ArrayList<>();
            ArrayList<TextInputLayout> txtInputLayouts = new ArrayList<>();
            ArrayList<TextInputEditText> txtInputNotes = new ArrayList<>();
            ArrayList<String> photoNames = new ArrayList<>();

            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            // Options are read by survey id and question id in the order the DAO returns them.
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {

                // Inflated without a parent, then added to linearAnswer at the end of each pass.
                View rowLayout = getLayoutInflater().inflate(R.layout.new_row_surveydetail_multiple_surveyoutside, null);
                ImageView imgCheck2 = rowLayout.findViewById(R.id.imgCheck);
                SkyTextView txtDesc = rowLayout.findViewById(R.id.txtDesc);
                CardView cardPhoto = rowLayout.findViewById(R.id.cardPhoto);
                ImageView imgPhoto2 = rowLayout.findViewById(R.id.imgPhoto);
                ImageView imgCamera2 = rowLayout.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = rowLayout.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = rowLayout.findViewById(R.id.txtInputNote);

                txtInputNote.setHint(getTranslation(R.string.note));

                imgPhoto.add(imgPhoto2);
                imgCamera.add(imgCamera2);
                txtInputLayouts.add(txtInputLayoutNote);
                txtInputNotes.add(txtInputNote);

                // Per-option photo name including the answer id, e.g. "...-7-3-12_SURVEY.jpg" for
                // answer 12.
                String photoName = App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() +
                        "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                photoNames.add(photoName);
                onLoadImage(imgPhoto2, imgCamera2, photoName);

                // A photo card is shown only when CAPTURE is "1" and a note field only when
                // FREETEXT is "1"; any other value hides them.
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")){
                    cardPhoto.setVisibility(View.GONE);
                }

                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")){
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());

                // The local cardPhoto shadows the field, so this listener belongs to the option
                // row, not to the question-level card.
                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onImageClick(imgPhoto2, imgCamera2, photoName);
                    }
                });

                // An answer row for this exact option marks it selected when the screen is drawn.
                if (rptSfaSurveyD1DAOImpl.isExistAnswerByDocno
                        (
                                App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(),
                                App.getfParamModel().getCUSTNO_ONE_TIME(),
                                App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID(),
                                sfaSurveyD2Model.getID(),
                                docno
                        )) {

                    imgCheck2.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                    imgCheck2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                }
                else {

                    // An option without an answer row loses any leftover photo file and record
                    // every time the layout is drawn, so only the selected option keeps a photo.
                    FileHelper.delete(App.getImageFolder(), photoName);
                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                }

                // Tapping a row reads the question's current answer row; nothing happens when this
                // option is already the stored answer.
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(), App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(), docno);
                        // An empty SURVEY_ID means no answer row exists yet for the question;
                        // otherwise the stored answer id is compared with this option's id.
                        if (rptSfaSurveyD1Model.getANSWER_ID() != sfaSurveyD2Model.getID() || rptSfaSurveyD1Model.getSURVEY_ID().contentEquals(""))
                        {
                            // The photo of the previously selected option is found from the stored
                            // row's ids, then that file, its record and the question's answer rows
                            // are removed before the new choice is saved.
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                    docno + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    rptSfaSurveyD1Model.getSURVEY_ID() + "-" + rptSfaSurveyD1Model.getQUESTION_ID() +
                                    "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";

                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                            rptSfaSurveyD1DAOImpl.deleteByDocno(App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                                    App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                                    App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(), docno);

                            // All rows are reset to unchecked and their images reloaded, which
                            // clears the old option's photo view after its file was deleted above.
                            for (int i = 0; i < imgCheck.size(); i++) {

                                imgCheck.get(i).setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                                imgCheck.get(i).setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                                onLoadImage(imgPhoto.get(i), imgCamera.get(i), photoNames.get(i));
                            }
                            // Only the tapped row is then shown as checked.
                            imgCheck2.setImageResource(R.drawable.ic_baseline_radio_button_checked_24);
                            imgCheck2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));

                            // A note typed before selection is saved together with the new answer
                            // row.
                            String noteText = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", noteText, "", "", "");
                        }
                    }
                });

                // Note edits update the answer row only while this option is the selected one, so
                // notes typed on unselected options are not stored until the option is tapped.
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        if (rptSfaSurveyD1DAOImpl.isExistAnswerByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                                App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(), sfaSurveyD2Model.getQUESTION_ID(),
                                sfaSurveyD2Model.getID(), docno)) {
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", txtInputNote.getText().toString(), "", "", "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // The icon is added after the listeners are created, but every row's icon is in
                // the list by the time any click can fire.
                imgCheck.add(imgCheck2);
                linearAnswer.addView(rowLayout);
            }
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("checklist")){

            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readAll(sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID());

            for (SfaSurveyD2Model sfaSurveyD2Model : sfaSurveyD2Models) {

                // Multiple selection: each option has its own checkbox and its own answer row
                // keyed by answer id.
                View rowLayout = getLayoutInflater().inflate(R.layout.new_row_surveydetail_checklist_surveyoutside, null);
                CheckBox chkBoxPick = rowLayout.findViewById(R.id.chkBoxPick);
                CardView cardPhoto = rowLayout.findViewById(R.id.cardPhoto);
                chkBoxPick.setText(sfaSurveyD2Model.getDESCRIPTION());
                // Local imgPhoto and imgCamera shadow the fields inside this loop.
                ImageView imgPhoto = rowLayout.findViewById(R.id.imgPhoto);
                ImageView imgCamera = rowLayout.findViewById(R.id.imgCamera);
                TextInputLayout txtInputLayoutNote = rowLayout.findViewById(R.id.txtInputLayoutNote);
                TextInputEditText txtInputNote = rowLayout.findViewById(R.id.txtInputNote);

                txtInputNote.setHint(getTranslation(R.string.note));

                String photoName = App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() +
                        "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                // A stored answer row for this option checks the box; setChecked runs before the
                // change listener is attached, so restoring state writes nothing.
                if (rptSfaSurveyD1DAOImpl.isExistAnswerByDocno
                        (
                                App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(),
                                App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(),
                                App.getfParamModel().getCUSTNO_ONE_TIME(),
                                App.getfParamModel().getTRANSDATE(),
                                sfaSurveyD2Model.getSURVEY_ID(),
                                sfaSurveyD2Model.getQUESTION_ID(),
                                sfaSurveyD2Model.getID(),
                                docno
                        )) chkBoxPick.setChecked(true);
                else {

                    // Unchecked options lose any leftover photo file and record whenever the
                    // layout is drawn.
                    FileHelper.delete(App.getImageFolder(), photoName);
                    fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                }
                // Shows a photo already taken for a checked option.
                if (FileHelper.exists(App.getImageFolder(), photoName)) onLoadImage(imgPhoto, imgCamera, photoName);

                // GONE here is overridden further down, where options without CAPTURE "1" become
                // INVISIBLE and keep their space.
                if (!sfaSurveyD2Model.getCAPTURE().contentEquals("1")) cardPhoto.setVisibility(View.GONE);
                if (!sfaSurveyD2Model.getFREETEXT().contentEquals("1")) txtInputLayoutNote.setVisibility(View.GONE);

                cardPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onImageClick(imgPhoto, imgCamera, photoName);
                    }
                });

                // Checking saves the option with its current note; unchecking deletes that
                // option's photo, photo record and answer row.
                chkBoxPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        if (compoundButton.isChecked())
                        {
                            String noteText = txtInputNote.getText().toString();
                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", noteText, "", "", "");
                        }
                        else
                        {
                            // The stored row supplies the ids for the photo name, so the row is
                            // read before it is deleted below.
                            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readByDocno(App.getfParamModel().getREGION(),
                                    App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(),
                                    App.getfParamModel().getCUSTNO_ONE_TIME(), App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID(), docno);
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                    docno + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    rptSfaSurveyD1Model.getSURVEY_ID() + "-" + rptSfaSurveyD1Model.getQUESTION_ID() +
                                    "-" + rptSfaSurveyD1Model.getANSWER_ID() + "_SURVEY.jpg";
                            FileHelper.delete(App.getImageFolder(), photoName);
                            fSurveyPhotosDAOImpl.deleteByPhotoname(photoName);
                            // This overload includes the answer id, so only the unchecked option's
                            // row is removed and other checked options stay.
                            rptSfaSurveyD1DAOImpl.deleteByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                                    App.getfParamModel().getTRANSDATE(), sfaSurveyD2Model.getSURVEY_ID(),
                                    sfaSurveyD2Model.getQUESTION_ID(), sfaSurveyD2Model.getID(), docno);
                        }
                    }
                });
                txtInputNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String noteText = txtInputNote.getText().toString();
                        // Any non-empty note saves this option's answer row through onSetData,
                        // whether the checkbox is checked or not; clearing the note to empty saves
                        // nothing.
                        if (!noteText.contentEquals("")){

                            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", noteText, "", "", "");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Final visibility of the option photo card: VISIBLE for CAPTURE "1", INVISIBLE
                // otherwise, replacing the GONE set above.
                if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")){

                    cardPhoto.setVisibility(View.VISIBLE);
                }else {

                    cardPhoto.setVisibility(View.INVISIBLE);
                }
                linearAnswer.addView(rowLayout);
            }
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")){
            edEssay.setVisibility(View.VISIBLE);
            // Prefills the essay from this question's stored row; the text is saved only from
            // onNext.
            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(), App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), docno);
            edEssay.setText(rptSfaSurveyD1Model.getESSAY());
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")){
            cardRating.setVisibility(View.VISIBLE);
            // Star count: RANGE_FROM 1 and RANGE_TO 5 give 5 + 1 - 1 = 5 stars; RANGE_FROM 0 and
            // RANGE_TO 5 give 5 - 0 = 5 stars as well.
            if (sfaSurveyD1Model.getRANGE_FROM() > 0){
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() + 1 - sfaSurveyD1Model.getRANGE_FROM());
            }else {
                ratingBar.setNumStars(sfaSurveyD1Model.getRANGE_TO() - sfaSurveyD1Model.getRANGE_FROM());
            }
            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(), App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), docno);
            // The stored rating is text and is parsed back into a float for the bar.
            ratingBar.setRating((float) DoubleHelper.parseDouble(rptSfaSurveyD1Model.getRATING()));
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")){

            // Ranking options are read with session parameters by readRankingAll instead of
            // readAll.
            recyclerView.setVisibility(View.VISIBLE);
            SfaSurveyD2DAOImpl sfaSurveyD2DAOImpl = new SfaSurveyD2DAOImpl(getContext());
            sfaSurveyD2Models = sfaSurveyD2DAOImpl.readRankingAll(App.getfParamModel().getREGION(),
                    App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                    App.getfParamModel().getCUSTNO_ONE_TIME(), sfaSurveyD1Model.getSURVEY_ID(),
                    sfaSurveyD1Model.getID());
            // The adapter holds the option list; dragging reorders it through DragItemTouchHelper,
            // and onNext turns the order into ranks.
            surveyDetailRankingAdapter = new SurveyDetailRankingAdapter(this, sfaSurveyD2Models);
            recyclerView.setAdapter(surveyDetailRankingAdapter);
            DragItemTouchHelper callback = new DragItemTouchHelper(surveyDetailRankingAdapter);
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            // The adapter reports a drag start from a row, and the ItemTouchHelper attached above
            // takes over the drag.
            surveyDetailRankingAdapter.setOnStartDragListener(new SurveyDetailRankingAdapter.OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("date")){
            cardDate.setVisibility(View.VISIBLE);
            // Prefills the chosen date from this question's stored row, or the translated "Set"
            // label when no date is stored.
            RptSfaSurveyD1Model rptSfaSurveyD1Model = rptSfaSurveyD1DAOImpl.readByDocno(App.getfParamModel().getREGION(), App.getfParamModel().getENTITY(),
                    App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(), App.getfParamModel().getTRANSDATE(),
                    sfaSurveyD1Model.getSURVEY_ID(), sfaSurveyD1Model.getID(), docno);
            if (!rptSfaSurveyD1Model.getDATE_SURVEY().contentEquals("")){
                txtDate.setText(rptSfaSurveyD1Model.getDATE_SURVEY());
            }else {
                txtDate.setText(getTranslation(R.string.set));
            }
            // Picking a date only changes the label; onNext reads the label and saves it.
            txtDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), getTranslation(R.string.set_date2), new OnDateSetListener() {
                        @Override
                        public void onDateSet(String date) {
                            txtDate.setText(date);
                        }
                    }, false);
                }
            });
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")){

            // The scanner card wired in onComponentController fills edBarcode; onNext saves it.
            linearBarcode.setVisibility(View.VISIBLE);
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("location")){

            // Location uses edEssay for the street address next to the coordinate field.
            linearLocation.setVisibility(View.VISIBLE);
            edEssay.setVisibility(View.VISIBLE);
            App.getCoordinate(new OnGetCoordinateListener()
            {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate)
                {
                    // The coordinate is stored as text in "latitude, longitude" form, e.g. "1.5,
                    // 103.8".
                    edLocation.setText(Double.toString(coordinate.getLatitude()) + ", " + Double.toString(coordinate.getLongitude()));

                    //Get address from latitude, longitude and set to edEssay
                    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
                    try {
                        // Only the first address match is requested; its first address line fills
                        // the essay field.
                        List<Address> addresses = geocoder.getFromLocation(coordinate.getLatitude(), coordinate.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) edEssay.setText(addresses.get(0).getAddressLine(0));
                        // After a successful lookup the address field is locked, even when no
                        // address was found.
                        edEssay.setEnabled(false);
                    } catch (IOException e) {
                        // On a failed lookup a toast is shown and the address field stays
                        // editable, so the user can type it.
                        SkyToast.error(getContext(), "Failed to get location address", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            });
        }else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")){

            // Timestamp reuses the date card with a date-time title and shows the current
            // date-time each time the layout is drawn.
            cardDate.setVisibility(View.VISIBLE);
            txtTitleDate.setText(getTranslation(R.string.date_time_colon));
            txtDate.setText(DateTimeHelper.getDateTimeNow());
        }

        // The question-level CAPTURE flag alone decides whether the main photo card is shown,
        // whatever the question type.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")){

            cardPhoto.setVisibility(View.VISIBLE);
        }else {

            cardPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Shared photo action for option rows: view an existing photo or capture a new one, then
     * refresh the row's images and pass the photo name to SurveyHelper.insertSurveyPhotos.
     */
    private void onImageClick(ImageView imgPhoto, ImageView imgCamera, String photoName) {

        File file = new File(App.getImageFolder(), photoName);
        // Existence of the file, not the photo record, selects viewer or camera.
        if (FileHelper.exists(App.getImageFolder(), photoName)){

            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoName);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {

                    onLoadImage(imgPhoto, imgCamera, photoName);
                    SurveyHelper.insertSurveyPhotos(getContext(), docno, photoName);
                }

                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        }else {

            // The camera gets the full target File so the capture is written under photoName.
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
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
     * Shows the photo or the camera placeholder for the given row. txtTakePhoto is the single
     * question-level label, so only the question-level photo shows or hides it.
     */
    private void onLoadImage(ImageView imgPhoto, ImageView imgCamera, String photoName){
        if (FileHelper.exists(App.getImageFolder(), photoName))
        {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            if (imgPhoto == this.imgPhoto) txtTakePhoto.setVisibility(View.GONE);
        }
        else
        {
            // Clearing the bitmap matters when a photo was deleted while the view still showed it.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            if (imgPhoto == this.imgPhoto) txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one answer row from the session parameters, the question and the option, and inserts
     * it or updates the matching row; only the argument for the answering type is non-empty and
     * the rest are empty strings.
     */
    private void onSetData(SfaSurveyD1Model sfaSurveyD1Model, SfaSurveyD2Model sfaSurveyD2Model, String essay, String ranking, String rating, String date, String freeText, String barcode, String location, String timestamp){

        rptSfaSurveyD1Model = new RptSfaSurveyD1Model();
        rptSfaSurveyD1Model.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyD1Model.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyD1Model.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyD1Model.setCUSTNO(App.getfParamModel().getCUSTNO_ONE_TIME());
        rptSfaSurveyD1Model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyD1Model.setSURVEY_ID(sfaSurveyD1Model.getSURVEY_ID());
        rptSfaSurveyD1Model.setQUESTION_ID(sfaSurveyD1Model.getID());
        // Non-option types pass a placeholder option whose id is -1 (set in onNext), so their
        // answer id is -1.
        rptSfaSurveyD1Model.setANSWER_ID(sfaSurveyD2Model.getID());
        rptSfaSurveyD1Model.setSTUFFING("");
        rptSfaSurveyD1Model.setESSAY(essay);
        rptSfaSurveyD1Model.setBARCODE(barcode);
        rptSfaSurveyD1Model.setLOCATION(location);
        rptSfaSurveyD1Model.setTIMESTAMP(timestamp);
        rptSfaSurveyD1Model.setDOCNO(docno);
        // The untouched date label equals the translated "Set" text and is stored as an empty
        // date.
        if (date.contentEquals(getTranslation(R.string.set))) rptSfaSurveyD1Model.setDATE_SURVEY("");
        else rptSfaSurveyD1Model.setDATE_SURVEY(date);
        rptSfaSurveyD1Model.setRANKING(ranking);
        rptSfaSurveyD1Model.setRATING(rating);
        rptSfaSurveyD1Model.setFREETEXT(freeText);
        // A non-empty essay takes the question's points; every other answer, including location
        // with an address, uses the option's points when essay is empty.
        if (!essay.contentEquals(""))rptSfaSurveyD1Model.setPOINT(sfaSurveyD1Model.getPOINT());
        else rptSfaSurveyD1Model.setPOINT(sfaSurveyD2Model.getPOINT());
        rptSfaSurveyD1Model.setPOINT_CODE(sfaSurveyD2Model.getPOINT_CODE());
        rptSfaSurveyD1Model.setMENU_ID(App.getMenuCode());
        // isExist decides update or insert, so calling this again for the same answer overwrites
        // the row instead of adding one.
        if (rptSfaSurveyD1DAOImpl.isExist(rptSfaSurveyD1Model)) rptSfaSurveyD1DAOImpl.update(rptSfaSurveyD1Model);
        else rptSfaSurveyD1DAOImpl.insert(rptSfaSurveyD1Model);
    }

    /**
     * Going back does nothing on the first question; otherwise the shared index is decreased
     * before the new instance reads it in onInstance.
     */
    public void onBack(View view) {

        if (App.getIndexSurvey() > 0){

            App.setIndexSurvey(App.getIndexSurvey() - 1);
            Intent intent = new Intent();
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SurveyOutsideDetailActivity.class);
            // The reverse transition makes the previous question slide in from the other side.
            startActivityWithReverseTransition(intent);
            onClose();
        }
    }

    /**
     * Validates the current question, saves non-option answers, then either warns or moves on to
     * the next question or the result screen.
     */
    public void onNext(View view) {

        //Check Surveynya wajib diisi atau tidak
        boolean mustFill = false;
        // Completeness is checked only for questions with REQUIRED "1"; ranking has no check here.
        if (sfaSurveyD1Model.getREQUIRED().contentEquals("1")){
            // For option questions the answer rows were written on tap, so only their presence and
            // photos are checked.
            if (sfaSurveyD1Model.getTYPE().contentEquals("multiple") || sfaSurveyD1Model.getTYPE().contentEquals("checklist")){

                boolean isPhoto = true;
                // Unselected options are skipped; each selected option with CAPTURE "1" must have
                // its photo file.
                for (SfaSurveyD2Model sfaSurveyD2Model: sfaSurveyD2Models) {
                    if (!rptSfaSurveyD1DAOImpl.isExistAnswerByDocno(App.getfParamModel().getREGION(),
                            App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                            App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                            App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                            sfaSurveyD1Model.getID(), sfaSurveyD2Model.getID(), docno)) continue;
                    if (sfaSurveyD2Model.getCAPTURE().contentEquals("1")) {
                        String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                                docno + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                sfaSurveyD2Model.getSURVEY_ID() + "-" + sfaSurveyD2Model.getQUESTION_ID() +
                                "-" + sfaSurveyD2Model.getID() + "_SURVEY.jpg";
                        if (!FileHelper.exists(App.getImageFolder(), photoName)) isPhoto = false;
                    }
                }
                boolean isExist = rptSfaSurveyD1DAOImpl.
                        isExistByDocno(App.getfParamModel().getREGION(),
                                App.getfParamModel().getENTITY(), App.getfParamModel().getDISTID(),
                                App.getfParamModel().getSLSNO(), App.getfParamModel().getCUSTNO_ONE_TIME(),
                                App.getfParamModel().getTRANSDATE(), sfaSurveyD1Model.getSURVEY_ID(),
                                sfaSurveyD1Model.getID(), docno);
                // Must fill when the question has no answer row or a selected option lacks a
                // required photo; e.g. option A selected with CAPTURE "1" and no file gives
                // isPhoto false and so mustFill true.
                mustFill = (!isPhoto) || !isExist;
            }else if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
                String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                        docno + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                        sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
                // With CAPTURE "1" an essay needs both the question photo and non-blank text;
                // otherwise only non-blank text.
                if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")) mustFill = !(FileHelper.exists(App.getImageFolder(), photoName) && !edEssay.getText().toString().trim().contentEquals(""));
                else mustFill = edEssay.getText().toString().trim().contentEquals("");
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
                // Any rating above zero counts as answered.
                mustFill = ratingBar.getRating() <= 0;
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
                // The date still showing the translated "Set" label counts as unanswered.
                mustFill = txtDate.getText().toString().trim().contentEquals(getTranslation(R.string.set).trim());
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
                mustFill = edBarcode.getText().toString().contentEquals("");
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
                mustFill = edLocation.getText().toString().contentEquals("");
            } else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
                mustFill = txtDate.getText().toString().trim().contentEquals("Set");
            }
        }
        // A question-level photo is required for any question with CAPTURE "1", required or not;
        // without it the dialog shows and nothing is saved.
        if (sfaSurveyD1Model.getCAPTURE().contentEquals("1")){
            String photoName = App.getfParamModel().getDISTID() + "-" +
                    App.getfParamModel().getSLSNO() + "-" + docno + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                    sfaSurveyD1Model.getSURVEY_ID() + "-" + sfaSurveyD1Model.getID() + "_SURVEY.jpg";
            if(!FileHelper.exists(App.getImageFolder(), photoName)){

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_takepicbeforenextsurvey))
                        .positiveText(getTranslation(R.string.warning))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                // Returning here leaves the activity open so the user can take the photo.
                return;
            }
        }

        // Placeholder option for the non-option types; its id becomes the answer id in onSetData.
        SfaSurveyD2Model sfaSurveyD2Model = new SfaSurveyD2Model();
        sfaSurveyD2Model.setID(-1);
        if (sfaSurveyD1Model.getTYPE().contentEquals("essay")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, StringHelper.removeNewline(edEssay.getText().toString()), "", "", "", "", "", "", "");
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("rating")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", Integer.toString((int) ratingBar.getRating()), "", "", "", "", "");
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("ranking")) {
            // Ranks start at 1 and follow the adapter order, so the top item gets "1", the next
            // "2", and so on.
            int index = 1;
            for (SfaSurveyD2Model sfaSurveyD2Model2 : surveyDetailRankingAdapter.getItemList()) {
                onSetData(sfaSurveyD1Model, sfaSurveyD2Model2, "",  Integer.toString(index), "", "", "", "", "", "");
                index = index + 1;
            }
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("date")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", txtDate.getText().toString(), "", "", "", "");
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("barcode")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", "", edBarcode.getText().toString(), "", "");
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("location")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, StringHelper.removeNewline(edEssay.getText().toString()), "", "", "", "", "", edLocation.getText().toString(), "");
        }
        else if (sfaSurveyD1Model.getTYPE().contentEquals("timestamp")) {
            onSetData(sfaSurveyD1Model, sfaSurveyD2Model, "", "", "", "", "", "", "", txtDate.getText().toString());
        }
        // The answer is saved above before this check, so an incomplete answer is still stored
        // when the warning appears.
        if(mustFill){

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_surveymustfill))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
            return;
        }
        // With 3 questions, indexes 0 and 1 move to the next question, and index 2 opens the
        // result screen.
        if (App.getIndexSurvey() < App.getSfaSurveyD1Models().size() - 1){

            App.setIndexSurvey(App.getIndexSurvey() + 1);
            Intent intent = new Intent();
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SurveyOutsideDetailActivity.class);
            startActivityWithTransition(intent);
        }else {

            Intent intent = new Intent();
            intent.putExtra("docno", docno);
            intent.setClass(getContext(), SurveyOutsideResultActivity.class);
            startActivityWithTransition(intent);
        }
        // RESULT_OK is set before finishing, on both the next-question and the result path.
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        // Every path that leaves this screen (exit, back, next) ends here, which only finishes the
        // activity.
        finish();
    }
}
