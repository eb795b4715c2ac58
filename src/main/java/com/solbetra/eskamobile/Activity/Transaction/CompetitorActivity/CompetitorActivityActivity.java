/*
 * Runs the competitor-activity step (menu "M12") of a customer visit. A ViewPager2 shows two tabs,
 * activities and new competitor products, and the app-bar icons open the matching add screen or
 * the menu photo. Back and next step through the menu order from MenuHelper, with a click debounce
 * shared through App. Next and the left icon go through onUpdatePhotoDialog, which may demand a
 * photo, then through onFinish, which saves a Y/N competitor flag for the current customer and
 * then opens the next menu or closes. onCreate runs onInstance, onComponent, onComponentController
 * and onFillLayout in that order, because the controller step needs both the loaded menu row and
 * the found views.
 */
package com.solbetra.eskamobile.Activity.Transaction.CompetitorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAktivitasDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.FPA.CompetitorActivityFPA;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;

public class CompetitorActivityActivity extends BaseActivity {
    /**
     * Adapter that owns both tab fragments; after an add screen returns OK, the matching fragment
     * is reached through its getters and refilled.
     */
    private CompetitorActivityFPA competitorActivityFPA;
    /**
     * Menu row "M12", read once in onInstance; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values
     * drive all photo handling on this screen.
     */
    private FMenuModel fMenuModel;
    /**
     * File name of the menu photo inside App.getImageFolder(); whether this file exists is how the
     * screen decides that a photo was taken.
     */
    private String photoNameMenu;
    /**
     * Blocks repeated next presses; it is cleared when next starts the photo and finish flow, and
     * set back to true only in onInstance, when mandatory competitor data is missing, or when the
     * camera is cancelled from the required-photo warning.
     */
    private boolean canNext;
    /**
     * Debounce time used only by onPause(View); back and next use the app-wide timestamp in App
     * instead.
     */
    private long mLastClickTime ;

    private CardView cardBack;
    private CardView cardNext;
    private LinearLayout linearNavigation;
    private ViewPager2 viewPager;
    private SkyAppBar skyAppBar;
    private TabLayout tabs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);    setContentView(R.layout.new_activity_competitoractivity);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }


    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime=0;
        competitorActivityFPA = new CompetitorActivityFPA(getBaseActivity());
        fMenuModel = new FMenuDAOImpl(getContext()).read("M12");
        // Parts are joined with dashes, with slashes removed from the customer number and dashes
        // removed from the transaction date; for example distributor D1, salesman S2 and customer
        // C/01 give "D1-S2-C01-<date digits>-M12.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-M12" + ".jpg";

    }


    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearNavigation = findViewById(R.id.linearNavigation);
        viewPager = (ViewPager2) findViewById(R.id.container);
        skyAppBar = findViewById(R.id.skyAppBar);
        tabs = findViewById(R.id.tabs);
    }

    @Override
    public void onComponentController() {
        // These texts go to the tabs declared in the layout; the mediator attached below fills the
        // tabs again from the adapter and sets the same texts by position.
        skyAppBar.setTitle(getTranslation(R.string.competitor_activity));
        tabs.getTabAt(0).setText(getTranslation(R.string.activity));
        tabs.getTabAt(1).setText(getTranslation(R.string.new_competitor));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon runs the same photo and flag checks as next, but with nextMenu
                // false, so a successful finish closes this screen instead of opening the next
                // menu.
                onUpdatePhotoDialog(false);
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab picks the add screen: tab 0 opens the activity form and any
                // other tab opens the new-product form; only the fragment for that tab is
                // refilled, and only on OK.
                if (tabs.getSelectedTabPosition() == 0) {
                    startActivityForResult(new Intent(getContext(), CompetitorActivityAddActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            competitorActivityFPA.getCompetitorActivityListFragment().onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getContext(), CompetitorActivityNewProdAddActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            competitorActivityFPA.getCompetitorActivityNewProdListFragment().onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the photo exists, it opens in the viewer with delete allowed, and the visit
                // record is removed after the viewer returns OK if the file is now gone; otherwise
                // the camera opens and a record is created on OK, so the record follows the file.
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
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M12", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M12", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Stops ViewPager2 from saving and restoring its own state along with the parent view
        // hierarchy; the pages come from the adapter set on the next line.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(competitorActivityFPA);
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0)
                    tab.setText(getTranslation(R.string.activity));
                else if (position == 1)
                    tab.setText(getTranslation(R.string.new_competitor));
            }
        });
        mediator.attach();

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click within 2000 ms of the last back or next click is ignored only when the
                // last button pressed was a different one. For example, next at 10000 ms and then
                // back at 11500 ms gives 1500 < 2000 and "next" is not "back", so the click is
                // dropped; a second back at 11500 ms would pass.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("back"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // Opens the previous menu with the reverse animation and finishes this screen,
                // with no photo or flag check.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("next"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // canNext stops a second dialog or camera launch while one finish flow is already
                // running.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });
        // On the first menu of the sequence there is nothing to go back to, so back is hidden, and
        // the birthday pop-up is offered when the configured value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with the "fromTransaction" extra, the back and next bar is hidden and the
        // left icon becomes the way out, closing the screen through onUpdatePhotoDialog(false).
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }


    /**
     * Only one case blocks leaving the screen: the menu is mandatory, master activities exist, and
     * the customer has no competitor entries. In that case the flag is set to "N", a warning
     * appears and the user stays. In every other case the flag is "Y" or "N" depending on whether
     * entries exist, and the screen moves on or closes.
     */
    private void onFinish(boolean nextMenu) {
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        if (MenuHelper.isMandatory("M12")) {
            if (new FAktivitasDAOImpl(getContext()).existMasterActivity()) {
                if (new FAktkomptDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "Y");
                    if (nextMenu) {
                        startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                        finish();
                    } else {
                        onClose();
                    }
                } else {
                    // canNext is restored so that next can be pressed again after the user adds
                    // the required entry.
                    canNext = true;
                    new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "N");
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_competitormandatory))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                // The OK button only dismisses the warning; the user stays on this
                                // screen to add data.
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                }
            } else {
                // With no master activity list, a mandatory menu cannot demand entries, so the
                // flag records existence and navigation goes ahead.
                if (new FAktkomptDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "Y");
                } else {
                    new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "N");
                }
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            }
        } else {
            if (new FAktkomptDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_COMPETITOR(App.getfCustmstModel().getCUSTNO(), "N");
            }
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * This overload takes a View and is not the lifecycle onPause(); it ignores presses within
     * 2000 ms of the previous one and passes the rest to VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }


    /**
     * onFinish runs at once if the menu photo is hidden or already on disk. Otherwise a
     * non-cancelable dialog asks for a photo. On Yes the camera opens, and OK records the photo
     * and finishes. On No or a camera cancel, a mandatory photo asks again and an optional one
     * finishes without a photo.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (!fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") || FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            onFinish(nextMenu);
        } else {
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
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M12", fMenuModel.getKET());
                                    onFinish(nextMenu);

                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // A cancelled camera on a mandatory photo reopens this same
                                    // dialog, so the flow repeats until a photo is taken or the
                                    // user answers No.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(nextMenu);
                                    } else {
                                        onFinish(nextMenu);
                                    }

                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // For a mandatory photo, No leads to a second dialog whose only button
                            // opens the camera again.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M12", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Here the camera is cancelled while a photo is
                                                        // still required, so the screen stays open and
                                                        // canNext is restored so that next can be pressed
                                                        // again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            } else {
                                onFinish(nextMenu);
                            }
                        }
                    }).show();
        }

    }

    /**
     * List contents are filled by the tab fragments through the adapter, so this screen has
     * nothing to fill itself.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Camera, call, back and home keys are consumed, so the hardware back key cannot leave the
     * visit flow; every other key returns false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }

    @Override
    public void onClose() {
        finish();
        // Applies the slide-in-left and slide-out-right animation to the closing screen, matching
        // the backward direction of the back button.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
