/*
 * Shows the greeting step of a customer visit: the salesperson, distributor and company names plus
 * a numbered list of the visit's menus. The back and next cards move to the menus MenuHelper
 * gives. Menu "M37" decides whether a photo is offered or required. Its file name is fixed per
 * distributor, salesperson, customer and transaction date, so the app bar's additional icon and
 * the navigation prompt in onUpdatePhotoDialog check the same file. Taking the photo creates a
 * visit entry through VisitHelper, and deleting it in the viewer removes that entry. The
 * last-click time and last button live in App, so the 2000 ms tap filter spans screens.
 */
package com.solbetra.eskamobile.Activity.Transaction.Greeting;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GreetingActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearNavigation;
    private CardView cardBack, cardNext;
    private SkyTextView txtSalesname, txtDistname, txtCompanyname, txtMenu, txtBack, txtNext;
    private SkyTextView txtSayHello, txtDetail, txtMyName, txtRepresentation, txtAuthorizeDist, txtPleaseAllow;
    /**
     * Menu "M37" row read in onInstance. PHOTO_VISIBLE and PHOTO_MANDATORY, compared with "Y",
     * decide whether the photo is offered and whether it can be skipped; its KET is passed with
     * every visit entry created or deleted here.
     */
    private FMenuModel fMenuModel;
    private String companyName, photoNameMenu;
    /**
     * Set false when a next tap starts the photo flow, to block repeated next taps. It is set back
     * to true at two points only, both of which leave the user on this screen: an optional photo
     * declined, or the camera cancelled after the mandatory warning.
     */
    private boolean canNext;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_greetings);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
        companyName = mobileConfigDAO.getCompanyName();

        FMenuDAOImpl fMenuDAO = new FMenuDAOImpl(getContext());
        fMenuModel = fMenuDAO.read("M37");

        // Example: CUSTNO "C/01" becomes "C01", giving DISTID-SLSNO-C01-<TRANSDATE without
        // dashes>-M37.jpg. Every part comes from App's current visit state, so reopening this
        // screen in the same visit finds the same file.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                "M37" + ".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        txtSalesname = (SkyTextView) findViewById(R.id.txtSalesname);
        txtDistname = (SkyTextView) findViewById(R.id.txtDistname);
        txtCompanyname = (SkyTextView) findViewById(R.id.txtCompanyname);
        txtMenu = (SkyTextView) findViewById(R.id.txtMenu);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);
        txtSayHello = (SkyTextView) findViewById(R.id.txtSayHello);
        txtDetail = (SkyTextView) findViewById(R.id.txtDetail);
        txtMyName = (SkyTextView) findViewById(R.id.txtMyName);
        txtRepresentation = (SkyTextView) findViewById(R.id.txtRepresentation);
        txtAuthorizeDist = (SkyTextView) findViewById(R.id.txtAuthorizeDist);
        txtPleaseAllow = (SkyTextView) findViewById(R.id.txtPleaseAllow);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.greeting));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        txtSayHello.setText(getTranslation(R.string.say_hello));
        txtDetail.setText(getTranslation(R.string.detail));
        txtMyName.setText(getTranslation(R.string.my_name));
        txtRepresentation.setText(getTranslation(R.string.representation_sales));
        txtAuthorizeDist.setText(getTranslation(R.string.authorize_distributor));
        txtPleaseAllow.setText(getTranslation(R.string.please_allow));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The camera icon is shown only when PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo exists, the icon opens the viewer with deletion allowed, and an OK
                // return with the file gone deletes the matching visit entry so entry and file
                // stay in step. Otherwise it opens the camera to write that file, and an OK return
                // creates the entry.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M37", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // Folder and file name are joined by plain concatenation; no separator is
                    // added here.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M37", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        txtSalesname.setText(App.getfParamModel().getSLSNAME());
        txtDistname.setText(App.getfParamModel().getDISTNM());
        // An empty company name from the mobile config falls back to the literal "Sample Company".
        txtCompanyname.setText(companyName.contentEquals("") ? "Sample Company" : companyName);

        // One line per visit menu, numbered from 1; two menus give "1. <KET>\n2. <KET>\n".
        String ket = "";
        int x = 1;
        for (FMenuModel model : App.getfMenuModels()) {
            ket += x + ". " + model.getKET() + "\n";
            x++;
        }
        txtMenu.setText(ket);

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the last recorded tap is dropped only when the last
                // button recorded in App was not "back", so repeated back taps pass. Example: next
                // at t=0 and back at t=1500 ms gives 1500 < 2000 with the button "next", so back
                // is ignored.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                onUpdatePhotoDialog(false);
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same App-wide filter keyed on "next". Repeated next taps pass it, so canNext is
                // what stops a second photo prompt or navigation while one is pending.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the flow the back card is hidden. A birthday setting of 0 or more
        // in the mobile config shows the customer birthday popup.
        if (this.getClass() == MenuHelper.onFirstMenu()) {

            cardBack.setVisibility(View.GONE);

            MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
            int hbdCust = mobileConfigDAO.getHbdCust();
            if (hbdCust >= 0) CustomerHelper.onCustBirthdayPopUp(getBaseActivity());

        }

        // With fromTransaction true, the back/next cards are hidden and the left icon closes the
        // screen through onClose; otherwise the left icon is hidden and the cards move through the
        // flow.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * Uses the same App-wide 2000 ms window as the cards but ignores which button was last, then
     * hands the pause checks to VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
            return;
        }
        App.setmLastClickTime(SystemClock.elapsedRealtime());

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Every view is filled in onComponentController, so nothing is left to do here.
     */
    @Override
    public void onFillLayout() {
    }

    /**
     * Moves to the next menu when nextMenu is true, otherwise to the previous one, first asking
     * for the M37 photo if it is visible and not yet taken. When mandatory: Yes opens the camera,
     * where OK records the entry and navigates and cancel shows this dialog again. No shows a
     * warning whose only button opens the camera, where cancel re-enables next and stays. When
     * optional: No re-enables next and stays, and a cancelled camera navigates anyway.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M37", fMenuModel.getKET());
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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M37", fMenuModel.getKET());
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
                                                        // The user stays here with next enabled; the file
                                                        // still doesn't exist, so the next tap prompts
                                                        // again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                canNext = true;
                            }
                        }
                    })
                    .show();
        } else {
            // No photo is asked for, or it already exists, so navigation happens at once; finish()
            // removes this screen so it doesn't stay under the new menu.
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
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys, so they are consumed and hardware
     * back can't leave the visit flow; any other key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
