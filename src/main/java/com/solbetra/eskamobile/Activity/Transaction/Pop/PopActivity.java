/*
 * Lists the current customer's POP visibility rows for menu M14 in pages of 30, lets the user add
 * rows through PopAddActivity, delete a row together with its two photo files, and take or view
 * one photo for the whole menu. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, and onResume calls onFillLayout again. popListObjects is the list
 * the adapter shows, and popListSourceObjects holds the last batch read, which decides how
 * onFillLayout reloads. Leaving through Next or the app bar left icon runs onUpdatePhotoDialog,
 * which may require the photo, then onFinish, which writes the MERCHANDISE_VISPOP flag and moves
 * on or closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.Pop;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.PopAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.PopListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PopActivity extends BaseActivity {

    private SkyTextView txtEmpty, txtEmptyMsg;
    private CardView cardBack, cardNext;
    private LinearLayout linearEmptyPop, linearNavigation;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private PopAdapter popAdapter;
    /**
     * The same list object is handed to PopAdapter in onInstance and is only cleared and refilled
     * in place afterwards, never reassigned, so notifyDataSetChanged reflects its current
     * contents.
     */
    private ArrayList<PopListObject> popListObjects;
    /**
     * Last batch returned by readAll, replaced on every read; onFillLayout picks its reload path
     * by whether this batch is empty.
     */
    private ArrayList<PopListObject> popListSourceObjects;
    private SkyTextView txtBack, txtNext;

    private FVisibilityPopDAOImpl fVisibilityPopDAOImpl;
    private FMenuModel fMenuModel;
    /**
     * Guard for the Next flow: set false when Next starts onUpdatePhotoDialog, and set back to
     * true only when onFinish shows the mandatory warning or when the camera is cancelled after
     * the required-photo warning, so repeated taps do not start a second flow.
     */
    private boolean canNext;

    /**
     * File name of the menu-level photo; the customer number has "/" removed and the transaction
     * date has "-" removed, so a customer number "C/7" contributes "C7".
     */
    private String photoNameMenu;
    /**
     * Debounce time used only by onPause(View); the Back and Next cards use the App-wide click
     * time instead.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_pop);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        // Clears the app-wide photo name and stores M14 as the current menu code in App state.
        App.setPhotoName("");
        App.setMenuCode("M14");
        popListObjects = new ArrayList<>();
        popListSourceObjects = new ArrayList<>();
        fVisibilityPopDAOImpl = new FVisibilityPopDAOImpl(getContext());
        popAdapter = new PopAdapter(getBaseActivity(), popListObjects);
        // Menu settings for M14 supply PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which the photo
        // handlers and onUpdatePhotoDialog read later.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M14");
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M14.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearEmptyPop = (LinearLayout) findViewById(R.id.linearEmptyPop);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.pop_caps));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_pop));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptypop));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is shown only when the screen is opened with "fromTransaction"; it runs
        // the photo check with next false, so onFinish closes the screen instead of opening the
        // next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        // A row added in PopAddActivity is shown only after an OK result, which triggers a reload;
        // a cancel leaves the list as it is.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), PopAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        // If the menu photo already exists, it opens in the viewer with deletion allowed, and the
        // visit record for it is removed only when the file is gone on return. Otherwise the
        // camera writes to the same name, and the record is created on an OK result.
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M14", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The photo name is appended to App.getImageFolder() with no separator added.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M14", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(popAdapter);

        // Each load-more request reads the next 30 rows from an offset equal to the rows already
        // shown. For example, with 30 shown it reads from offset 30. The work is posted to the
        // RecyclerView so the adapter changes on a later turn of the message queue rather than
        // inside the callback.
        popAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = popListObjects.size();
                        popListSourceObjects = fVisibilityPopDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT(), start, 30);
                        // An empty batch turns load-more off and also leaves popListSourceObjects
                        // empty, so the next onFillLayout takes its first-page path.
                        if (popListSourceObjects.size() > 0) {
                            popListObjects.addAll(popListSourceObjects);
                            popAdapter.notifyDataSetChanged();
                        } else {
                            popAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        popAdapter.setOnFinishListener(new OnFinishListener() {
            @Override
            public void onFinish() {
                popAdapter.notifyDataSetChanged();
            }
        });

        // Tapping a row asks for confirmation and then deletes it. The photos and the visit header
        // are touched only if the DAO delete succeeds.
        popAdapter.setOnItemClickListener(new OnItemClickListener<PopListObject>() {
            @Override
            public void onItemClick(View view, PopListObject item, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletepop))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (fVisibilityPopDAOImpl.delete(item.getKODE(), App.getfCustmstModel().getCUSTNO(), item.getSEQ())) {
                                    // The row photos are named by distributor, salesman, customer,
                                    // KODE, the date without "-", and SEQ, ending in "_R.jpg" or
                                    // "_A.jpg". Unlike photoNameMenu, the customer number here
                                    // keeps any "/".
                                    String rPhotoName = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + item.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + item.getSEQ() + "_R.jpg";
                                    String rPhotoPath = App.getImageFolder() + rPhotoName;
                                    if (new File(rPhotoPath).exists()) {
                                        new File(rPhotoPath).delete();
                                    }

                                    String aPhotoName = "POP_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO() + "_" + item.getKODE() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_" + item.getSEQ() + "_A.jpg";
                                    String aPhotoPath = App.getImageFolder() + aPhotoName;
                                    if (new File(aPhotoPath).exists()) {
                                        new File(aPhotoPath).delete();
                                    }

                                    // The list is reloaded before the visit header's activity flag
                                    // is updated, using the customer's last visit header as read
                                    // here.
                                    onFillLayout();
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();

            }
        });

        // Debounce shared with Next through App state: a tap within 2000 ms of the last menu tap
        // is ignored unless that tap was also Back. For example, Next at 0 ms then Back at 1500 ms
        // is ignored, while two Back taps 500 ms apart both pass. Back skips onFinish, so no flag
        // is written.
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("back")) {
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        // Same 2000 ms rule as Back, with the roles swapped; canNext then blocks a second flow
        // while dialogs or the camera are still open.
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if (!App.getMenuButton().contentEquals("next")) {
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the flow there is nothing to go back to, so Back is hidden, and the
        // birthday popup is shown when getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            int hbd = new MobileConfigDAOImpl(getContext()).getHbdCust();
            if (hbd >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }

        }

        // When opened with "fromTransaction", the bottom Back/Next bar is hidden and the left app
        // bar icon becomes the way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Used on the first load, when nothing was found, and after load-more has reached the end.
        // The list is cleared first, so the offset passed is 0 and one page of 30 is read. For
        // example, with 45 rows shown after load-more ended, a resume shows only the first 30
        // again.
        if (popListSourceObjects.isEmpty()) {
            popAdapter.setMoreDataAvailable(true);
            popListObjects.clear();
            popListSourceObjects = fVisibilityPopDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT(), popListObjects.size(), 30);
            popListObjects.addAll(popListSourceObjects);
        } else {
            // With a non-empty previous batch, the shown list is rebuilt from offset 0 with as
            // many rows as were shown (at least 30), and load-more is re-enabled.
            int shown = Math.max(popListObjects.size(), 30);
            popAdapter.setMoreDataAvailable(true);
            popListObjects.clear();
            popListSourceObjects = fVisibilityPopDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT(), 0, shown);
            popListObjects.addAll(popListSourceObjects);
        }
        // The empty-state panel is shown exactly when no rows were read.
        popAdapter.notifyDataSetChanged();
        if (popListObjects.size() > 0) {
            linearEmptyPop.setVisibility(View.GONE);
        } else {
            linearEmptyPop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The menu counts as done when exist returns true and existNotTransaction returns false for
     * this customer. If M14 is mandatory and not done, the user stays on the screen with a warning
     * and canNext is reset. Otherwise the flag is written (always "Y" in the mandatory case), and
     * the next menu opens or the screen closes.
     */
    private void onFinish(boolean next) {
        if (MenuHelper.isMandatory("M14")) {
            if (fVisibilityPopDAOImpl.exist(App.getfCustmstModel().getCUSTNO()) && !fVisibilityPopDAOImpl.existNotTransaction(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT())) {
                new FFlagInputDAOImpl(getContext()).updateMERCHANDISE_VISPOP(App.getfCustmstModel().getCUSTNO(), "Y");
                if (next) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_popmandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            }
        } else {
            // In the optional case, the flag records "N" when the same check fails, and navigation
            // goes ahead either way.
            if (fVisibilityPopDAOImpl.exist(App.getfCustmstModel().getCUSTNO()) && !fVisibilityPopDAOImpl.existNotTransaction(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getTYPEOUT())) {
                new FFlagInputDAOImpl(getContext()).updateMERCHANDISE_VISPOP(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateMERCHANDISE_VISPOP(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (next) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Takes a View, so it is a separate overload and not the lifecycle onPause(). Taps within 2000
     * ms of the previous one are dropped before VisitHelper.onValidatePause runs.
     */
    public void onPause(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Asks for the photo only when photos are enabled for M14 and the file does not exist yet;
     * otherwise it goes straight to onFinish.
     */
    public void onUpdatePhotoDialog(boolean next) {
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
                            startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M14", fMenuModel.getKET());
                                    onFinish(next);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // For a mandatory photo, a cancelled camera reopens this same
                                    // dialog, so the flow cannot finish until a photo is taken or
                                    // the user declines.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(next);
                                    } else {
                                        onFinish(next);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Declining a mandatory photo shows a warning whose only button opens
                            // the camera. Cancelling that camera only re-enables Next and leaves
                            // the screen open.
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
                                                startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M14", fMenuModel.getKET());
                                                        onFinish(next);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            } else {
                                onFinish(next);
                            }

                        }
                    }).show();
        } else {
            onFinish(next);
        }
    }

    /**
     * Also runs right after onCreate, and again on return from the add, viewer or camera screens,
     * so the list is always reread from the DAO.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // overridePendingTransition right after finish sets the slide-out animation used for
        // closing this screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes the camera, call, back and home keys, so the hardware Back key does
     * not leave the screen, and every other key is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (keyCode == android.view.KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == android.view.KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == android.view.KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
