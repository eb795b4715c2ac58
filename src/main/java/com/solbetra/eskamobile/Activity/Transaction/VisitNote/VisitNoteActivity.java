/*
 * Captures a visit note for the current customer: a free-text note and up to three photos, saved
 * through FVisitNoteDAOImpl. A separate optional menu photo is controlled by the menu record read
 * under "M56". File names and paths are built once in onInstance() from App's parameter and
 * customer models, and every later step checks whether those files exist on disk. The note and
 * photo names are held in a single FVisitNoteModel, which onSave() writes. The Next and Back cards
 * go through onUpdatePhotoDialog(), which may require the menu photo and then moves to the next or
 * previous menu activity.
 */
package com.solbetra.eskamobile.Activity.Transaction.VisitNote;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FVisitNoteModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class VisitNoteActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private CardView cardBack, cardNext;
    private LinearLayout linearNavigation;
    private SkyButton btnSave;
    private EditText edNote;
    private ImageView imgPhotoNote1, imgPhotoNote2, imgPhotoNote3;
    private ImageView imgCamera1, imgCamera2, imgCamera3;
    private SkyTextView txtBack, txtNext, txtNote;
    private SkyTextView txtTakePhoto1, txtTakePhoto2, txtTakePhoto3;
    private RelativeLayout relativePhoto1, relativePhoto2, relativePhoto3;
    private FVisitNoteModel fVisitNoteModel;
    /**
     * Each photo slot has a file name and a full path under App.getImageFolder(). The name is
     * built from DISTID, SLSNO, CUSTNO with '/' removed, and TRANSDATE with '-' removed. For
     * example, DISTID "D1", SLSNO "S2" and CUSTNO "A/7" give "D1-S2-A7-<date without
     * dashes>_VISITNOTE1.jpg", so a customer keeps the same three names for one transaction date.
     */
    private String photoName1, path1;
    private String photoName2, path2;
    private String photoName3, path3;
    /**
     * Name of the optional menu photo. It is built like the slot names but ends in "-M56.jpg", and
     * it is checked with FileHelper.exists rather than File.exists.
     */
    private String photoNameMenu;
    private FMenuModel fMenuModel;
    /**
     * Guards the Next card against a second tap while a dialog or camera flow from the first tap
     * is still open. It is set false when Next is handled and set true again only on paths that
     * leave the activity open.
     */
    private boolean canNext;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime() in milliseconds. It is
     * shared by the Back card and onPause(View), so a tap on either blocks both for 2000 ms.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: onInstance() must run before onComponentController(), because the
        // listeners set up there read fMenuModel and the photo paths at once, for example
        // getPHOTO_VISIBLE(). onComponent() must bind the views before either of the last two
        // steps touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_visitnote);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        photoName1 = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/","")+ "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_VISITNOTE1" + ".jpg";
        path1 = App.getImageFolder() + photoName1;
        photoName2 = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/","")+ "-" + App.getfParamModel().getTRANSDATE().replace("-","")+ "_VISITNOTE2" + ".jpg";
        path2 = App.getImageFolder() + photoName2;
        photoName3 = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/","")+ "-" + App.getfParamModel().getTRANSDATE().replace("-","")+ "_VISITNOTE3" + ".jpg";
        path3 = App.getImageFolder() + photoName3;
        // The instance created here is replaced on the next line by whatever read() returns for
        // this customer. The listeners and onSave() then call setters on that returned object
        // directly.
        fVisitNoteModel = new FVisitNoteModel();
        fVisitNoteModel = new FVisitNoteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO());
        // The menu record is read once here and cached. Note that the Next card re-reads "M56" on
        // every click instead of using this copy.
        fMenuModel = new FMenuDAOImpl(this.getContext()).read("M56");
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +  App.getfCustmstModel().getCUSTNO().replace("/","")+ "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "-M56.jpg";

    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        edNote = findViewById(R.id.edNote);
        linearNavigation = findViewById(R.id.linearNavigation);
        relativePhoto1 = findViewById(R.id.relativePhoto1);
        relativePhoto2 = findViewById(R.id.relativePhoto2);
        relativePhoto3 = findViewById(R.id.relativePhoto3);
        imgPhotoNote1 = findViewById(R.id.imgPhotoNote1);
        imgPhotoNote2 = findViewById(R.id.imgPhotoNote2);
        imgPhotoNote3 = findViewById(R.id.imgPhotoNote3);
        imgCamera1 = findViewById(R.id.imgCamera1);
        imgCamera2 = findViewById(R.id.imgCamera2);
        imgCamera3 = findViewById(R.id.imgCamera3);
        txtTakePhoto1 = findViewById(R.id.txtTakePhoto1);
        txtTakePhoto2 = findViewById(R.id.txtTakePhoto2);
        txtTakePhoto3 = findViewById(R.id.txtTakePhoto3);
        btnSave = findViewById(R.id.btnSave);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtNote = findViewById(R.id.txtNote);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        //region SkyAppBar
        skyAppBar.setTitle(getTranslation(R.string.visit_note));
        // The subtitle shows the customer number and name joined by "-", taken from the global
        // customer model rather than from the saved note.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        //endregion

        //region Controller
        txtNote.setText(getTranslation(R.string.note));
        edNote.setHint(getTranslation(R.string.write_suggestion) + "...");
        txtTakePhoto1.setText(this.getTranslation(R.string.message_takephotovisitnote));
        txtTakePhoto2.setText(this.getTranslation(R.string.message_takephotovisitnote2));
        txtTakePhoto3.setText(this.getTranslation(R.string.message_takephotovisitnote3));
        btnSave.setText(getTranslation(R.string.save));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        //endregion

        //region Listener
        skyAppBar.setVisibliltyRightIcon(false);
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap if the last accepted tap on Back or on the pause action came less
                // than 2000 ms ago. For example, a tap at 10000 ms followed by one at 11500 ms
                // gives a gap of 1500 < 2000, so the second tap is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Passing false makes onUpdatePhotoDialog() move to MenuHelper.onPrevMenu() once
                // the menu-photo check is satisfied.
                onUpdatePhotoDialog(false);
            }
        });
        // The extra app-bar icon, which views or takes the menu photo, is shown only when
        // PHOTO_VISIBLE is exactly "Y". Any other value hides it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y"))
            skyAppBar.setVisibliltyAdditionalIcon(true);
        else
            skyAppBar.setVisibliltyAdditionalIcon(false);
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the menu photo already exists, it opens in the viewer with deletion allowed.
                // Otherwise the camera opens to create it.
                if (FileHelper.exists(App.getImageFolder(),photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the file. Only when it is now gone is
                            // the matching report entry removed through
                            // VisitHelper.deleteRptVisitAnA, so disk and report stay in step.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu))
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M56", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(VisitNoteActivity.this.getContext(), CameraActivity.class);
                    // CameraActivity gets the target File object and is expected to write the
                    // photo there. A successful result then records the report entry for "M56"
                    // with the menu's KET value.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M56", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap proceeds, because canNext is cleared before any dialog or
                // navigation.
                if (canNext) {
                    canNext = false;
                    // When "M56" is marked mandatory and no visit note row exists yet for this
                    // customer, a warning blocks the move and canNext is restored so the user can
                    // try again after saving. In every other case the menu-photo check in
                    // onUpdatePhotoDialog(true) decides the next step.
                    if (new FMenuDAOImpl(VisitNoteActivity.this).read("M56").getMANDATORY().contentEquals("Y") && !new FVisitNoteDAOImpl(VisitNoteActivity.this).exist(App.getfCustmstModel().getCUSTNO())) {
                        canNext = true;
                        new MaterialDialog.Builder(VisitNoteActivity.this)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_mustcompletevisitnote))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                }).show();
                    } else
                        onUpdatePhotoDialog(true);
                }
            }
        });
        // If this activity is the first menu in the sequence, there is no previous menu to go back
        // to, so the Back card is hidden. The customer birthday popup also runs only here, when
        // getHbdCust() returns zero or more.
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(this.getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }
        // When opened with the "fromTransaction" extra set to true, the bottom Back/Next
        // navigation is hidden. The app-bar left icon, which calls onClose(), becomes the only way
        // out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else
            skyAppBar.setVisibliltyLeftIcon(false);
        new MenuHelper().onSetDuration(getBaseActivity());
        //endregion

        //Photo
        relativePhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot works as a toggle on the file's presence. An existing photo opens in
                // PhotoViewerActivity, where it may be deleted. A missing one opens the camera
                // with this path as the target.
                final File file = new File(path1);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName1);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {

                                // The UI and model are set from whether the file still exists
                                // after the viewer returns, not from the result code. A deleted
                                // photo clears FOTO1 to "" and shows the camera hint again. A kept
                                // photo is reloaded, since the viewer may have replaced it.
                                if (!new File(path1).exists()) {
                                    fVisitNoteModel.setFOTO1("");
                                    imgPhotoNote1.setImageBitmap(null);
                                    imgPhotoNote1.setImageResource(R.color.transparent);
                                    imgCamera1.setVisibility(View.VISIBLE);
                                    txtTakePhoto1.setVisibility(View.VISIBLE);
                                } else {
                                    fVisitNoteModel.setFOTO1(photoName1);
                                    imgPhotoNote1.setImageBitmap(ImageHelper.readFromFile(path1));
                                    imgCamera1.setVisibility(View.GONE);
                                    txtTakePhoto1.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 1", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                // The camera is assumed to have written path1 on an OK result, so
                                // FOTO1 is set to the name and the bitmap is decoded directly.
                                // Cancel leaves the slot unchanged.
                                fVisitNoteModel.setFOTO1(photoName1);
                                imgPhotoNote1.setImageBitmap(BitmapFactory.decodeFile(path1));
                                imgCamera1.setVisibility(View.GONE);
                                txtTakePhoto1.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 1", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
        relativePhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as slot 1, using path2, photoName2 and FOTO2.
                final File file = new File(path2);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName2);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {

                                // The same check on the file's presence after the viewer returns,
                                // applied to slot 2.
                                if (!new File(path2).exists()) {
                                    fVisitNoteModel.setFOTO2("");
                                    imgPhotoNote2.setImageBitmap(null);
                                    imgPhotoNote2.setImageResource(R.color.transparent);
                                    imgCamera2.setVisibility(View.VISIBLE);
                                    txtTakePhoto2.setVisibility(View.VISIBLE);
                                } else {
                                    fVisitNoteModel.setFOTO2(photoName2);
                                    imgPhotoNote2.setImageBitmap(ImageHelper.readFromFile(path2));
                                    imgCamera2.setVisibility(View.GONE);
                                    txtTakePhoto2.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 2", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fVisitNoteModel.setFOTO2(photoName2);
                                imgPhotoNote2.setImageBitmap(BitmapFactory.decodeFile(path2));
                                imgCamera2.setVisibility(View.GONE);
                                txtTakePhoto2.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 2", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
        relativePhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as slot 1, using path3, photoName3 and FOTO3.
                final File file = new File(path3);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName3);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {

                                // The same check on the file's presence after the viewer returns,
                                // applied to slot 3.
                                if (!new File(path3).exists()) {
                                    fVisitNoteModel.setFOTO3("");
                                    imgPhotoNote3.setImageBitmap(null);
                                    imgPhotoNote3.setImageResource(R.color.transparent);
                                    imgCamera3.setVisibility(View.VISIBLE);
                                    txtTakePhoto3.setVisibility(View.VISIBLE);
                                } else {
                                    fVisitNoteModel.setFOTO3(photoName3);
                                    imgPhotoNote3.setImageBitmap(ImageHelper.readFromFile(path3));
                                    imgCamera3.setVisibility(View.GONE);
                                    txtTakePhoto3.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 3", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                fVisitNoteModel.setFOTO3(photoName3);
                                imgPhotoNote3.setImageBitmap(BitmapFactory.decodeFile(path3));
                                imgCamera3.setVisibility(View.GONE);
                                txtTakePhoto3.setVisibility(View.GONE);
                            } catch (Exception e) {
                                LogHelper.i("ErrorCompress 3", e.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        edNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps NOTE_VISIT in step with every keystroke, storing the trimmed text. Because
                // this watcher is attached before onFillLayout() calls setText, loading the saved
                // note also passes through here and stores its trimmed form back into the model.
                fVisitNoteModel.setNOTE_VISIT(edNote.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * Restores the screen from disk and from the model read in onInstance(). Each slot whose file
     * exists shows its image and hides its camera hint. Slots without a file keep the layout
     * defaults.
     */
    @Override
    public void onFillLayout() {
        if (new File(path1).exists()) {
            imgPhotoNote1.setImageBitmap(ImageHelper.readFromFile(path1));
            imgCamera1.setVisibility(View.GONE);
            txtTakePhoto1.setVisibility(View.GONE);

        }
        if (new File(path2).exists()) {
            imgPhotoNote2.setImageBitmap(ImageHelper.readFromFile(path2));
            imgCamera2.setVisibility(View.GONE);
            txtTakePhoto2.setVisibility(View.GONE);
        }
        if (new File(path3).exists()) {
            imgPhotoNote3.setImageBitmap(ImageHelper.readFromFile(path3));
            imgCamera3.setVisibility(View.GONE);
            txtTakePhoto3.setVisibility(View.GONE);
        }
        edNote.setText(fVisitNoteModel.getNOTE_VISIT());
    }

    /**
     * Validates, fills and stores fVisitNoteModel. A non-blank note and photo 1 are required,
     * while photos 2 and 3 are optional. The row is updated when one exists for this CUSTNO and
     * inserted otherwise.
     */
    public void onSave() {
        // A note made only of spaces counts as empty, because the text is trimmed before the
        // comparison.
        if (edNote.getText().toString().trim().contentEquals("")) {
            SkyToast.error(getContext(), this.getTranslation(R.string.message_visitnoteempty), Toast.LENGTH_LONG).show();
            return;
        }
        // Photo 1 is checked on disk rather than in the model, so a photo taken in this session
        // but not yet saved still passes.
        if (!new File(path1).exists()) {
            SkyToast.error(getContext(), this.getTranslation(R.string.message_visitnotephotoempty), Toast.LENGTH_LONG).show();
            return;
        }
        fVisitNoteModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fVisitNoteModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fVisitNoteModel.setFLAG_KIRIM("A");
        // SEQ is derived from the row returned by read() with no arguments. If that row has SEQ 4,
        // this save gets 5, and with no rows at all it starts at 1. This runs on updates as well
        // as inserts, so re-saving the same customer's note also assigns a new SEQ.
        if(new FVisitNoteDAOImpl(this.getContext()).exist())
            fVisitNoteModel.setSEQ(new FVisitNoteDAOImpl(this.getContext()).read().getSEQ() + 1);
        else
            fVisitNoteModel.setSEQ(1);
        // Photo names come from the files on disk at save time. A slot with no file keeps whatever
        // FOTO value the model already holds.
        if (new File(path1).exists())
            fVisitNoteModel.setFOTO1(photoName1);
        if (new File(path2).exists())
            fVisitNoteModel.setFOTO2(photoName2);
        if (new File(path3).exists())
            fVisitNoteModel.setFOTO3(photoName3);

        boolean save;
        // Whether to update or insert depends on an existing row for the current CUSTNO, so each
        // customer has at most one note row through this screen.
        if (new FVisitNoteDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO()))
            save = new FVisitNoteDAOImpl(getContext()).update(fVisitNoteModel);
        else
            save = new FVisitNoteDAOImpl(getContext()).insert(fVisitNoteModel);

        // A failed save shows an info toast rather than an error toast, and the activity stays
        // open either way.
        if (save)
            SkyToast.success(getContext(), this.getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
        else
            SkyToast.info(getContext(), this.getTranslation(R.string.message_cantsavedata), Toast.LENGTH_LONG).show();
    }

    //Listener Button Pause
    public void onPause(View v) {
        // Takes a View, so this is a separate method from the lifecycle onPause(). It shares the
        // 2000 ms click guard with the Back card through mLastClickTime before handing off to
        // VisitHelper.onValidatePause.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Moves to the next menu when nextMenu is true, or to the previous menu when it is false. It
     * first asks for the "M56" photo if that photo is visible and not yet on disk. When the photo
     * is mandatory, cancelling the camera asks again by calling this method recursively, and
     * declining leads to a warning whose only button reopens the camera. Paths that stay on this
     * screen set canNext back to true.
     */
    public void onUpdatePhotoDialog(boolean nextMenu) {
        // If the photo is hidden or already taken, the prompt is skipped and navigation happens at
        // once in the else branch below.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(),photoNameMenu)) {
            // The dialog is not cancelable, so the user must answer Yes or No.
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
                            Intent intent = new Intent(VisitNoteActivity.this.getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // The report entry is recorded before navigating, and finish()
                                    // removes this screen so the menu flow moves in only one
                                    // direction.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M56", fMenuModel.getKET());
                                    if (nextMenu) {
                                        startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                                        finish();
                                    } else {
                                        startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                                        finish();
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // With PHOTO_MANDATORY "Y", cancelling the camera shows the
                                    // confirmation again. With any other value the photo is
                                    // skipped and navigation continues.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(nextMenu);
                                    } else {
                                        if (nextMenu) {
                                            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                                            finish();
                                        } else {
                                            startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                                            finish();
                                        }
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining a mandatory photo shows a warning that offers only a
                            // camera button. Declining an optional one just re-enables Next and
                            // stays on the screen, without navigating.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y"))
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(VisitNoteActivity.this.getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M56", fMenuModel.getKET());
                                                        if (nextMenu) {
                                                            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                                                            finish();
                                                        } else {
                                                            startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                                                            finish();
                                                        }
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling the camera from the warning leaves the
                                                        // user here, so Next is re-enabled for another try.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            else {
                                canNext = true;
                            }
                        }
                    })
                    .show();
        } else {
            // No photo prompt is needed, so the move to the next or previous menu activity happens
            // at once and this activity finishes.
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        }
    }

    @Override
    public void onClose() {
        // The slide animation set after finish() plays for the close, sliding in from the left and
        // out to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //region Hardware Button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as consumed. Keys not listed return false without
        // calling the superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true; // disables the back button
            case KeyEvent.KEYCODE_CALL:
                return true; // disables the call button
            case KeyEvent.KEYCODE_HOME:
                return true; // disables the home button
            case KeyEvent.KEYCODE_CAMERA:
                return true; // disables the camera button.
        }
        return false;
    }
    //endregion
}
