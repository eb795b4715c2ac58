/*
 * Shows the current customer's stored display records in a paged list, opens DisplayAddActivity to
 * add one while the stored count is under a cap, and moves the user back or forward through the
 * visit menu sequence. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because later steps use the adapter, views and menu record the
 * earlier ones create. Leaving forward, or through the left app-bar icon, first goes through
 * onUpdatePhotoDialog. That method reads the menu record's photo flags and checks whether the menu
 * photo file exists. It may launch CameraActivity and record a visit row before onFinish picks the
 * next menu or closes the screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.Display;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Adapter.DisplayAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDisplayModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayActivity extends BaseActivity {

    private BottomSheetDialog bottomSheetDialog, bottomSheetDialogAdd;

    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private CardView cardBack, cardNext;
    private LinearLayout linearEmptyDisplay, linearNavigation;

    /**
     * fDisplayModels is the list instance handed to the adapter, so it is only ever cleared and
     * appended to, never reassigned; fDisplaySourceModels just holds the last page read from
     * storage.
     */
    private ArrayList<FDisplayModel> fDisplaySourceModels, fDisplayModels;
    private RecyclerView recyclerView;
    private DisplayAdapter displayAdapter;

    private SkyAppBar skyAppBar;

    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Set false when Next starts the photo check so repeated taps cannot stack dialogs; in the
     * shown code it becomes true again only when the camera is cancelled after the mandatory-photo
     * warning.
     */
    private boolean canNext;
    private FMenuModel fMenuModel;
    private String photoNameMenu;

    /**
     * Used only by the onPause(View) debounce; the Back and Next cards debounce on the app-wide
     * click time instead.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_display);

        // Order matters: onComponentController wires views to the adapter built in onInstance, and
        // onFillLayout needs both.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;

        mLastClickTime = 0;
        // This menu record is read once, and its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values
        // drive onUpdatePhotoDialog.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M97");
        // Slashes are stripped from the customer number and dashes from the transaction date, e.g.
        // DISTID "D1", SLSNO "S2", CUSTNO "A/7", TRANSDATE "1-2" gives "D1-S2-A7-12-M97.jpg"; the
        // camera writes this same name, so the existence check can see it later.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M97.jpg";

        fDisplayModels = new ArrayList<>();
        fDisplaySourceModels = new ArrayList<>();
        // The adapter shares fDisplayModels, which is why onFillLayout and load-more change that
        // list in place.
        displayAdapter = new DisplayAdapter(getActivity(), getBaseActivity(), fDisplayModels);
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);

        linearEmptyDisplay = findViewById(R.id.linearEmptyDisplay);
        linearNavigation = findViewById(R.id.linearNavigation);

        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);

        bottomSheet = findViewById(R.id.bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);

        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.other_photo));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_display));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptydisplay));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused once the stored count reaches this, so a customer with
                // exactly 10 cannot add another.
                int maxDisplay = 10;
                // Counts every stored row for the customer, not just the loaded pages, so the cap
                // holds even when the list shows fewer rows.
                int countDisplayOnEskamobile = new FDisplayDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO()).size();
                if (countDisplayOnEskamobile >= maxDisplay) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_displayreachitsmax), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), DisplayAddActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A new record may belong anywhere in the stored order, so the list is
                            // rebuilt from the first page.
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon is shown only when opened with fromTransaction; it runs the photo
                // check with isNext false, which ends in onClose.
                onUpdatePhotoDialog(false);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(displayAdapter);

        displayAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting delays the page read and adapter change until the RecyclerView has
                // finished the scroll or layout pass that raised onLoadMore.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loaded count is passed together with 30, the same page size
                        // onFillLayout uses with 0, so after two full pages the next request
                        // starts from 60.
                        int index = fDisplayModels.size();
                        fDisplaySourceModels = new FDisplayDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO(), index, 30);

                        if (fDisplaySourceModels.size() > 0) {
                            fDisplayModels.addAll(fDisplaySourceModels);
                            displayAdapter.notifyDataChanged();
                        } else {
                            // An empty page turns off further load-more calls until onFillLayout
                            // turns them back on.
                            displayAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        displayAdapter.setOnItemClickListener(new OnItemClickListener<FDisplayModel>() {
            @Override
            public void onItemClick(View v, FDisplayModel item, int position) {
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the last navigation tap is ignored unless that tap was
                // also Back, e.g. Next at 0 ms then Back at 1500 ms is dropped, while Back then
                // Back is allowed.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                Intent intent = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(intent);
                // Finishing removes this screen so the previous menu is not stacked on top of it.
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same 2000 ms rule as Back, with the roles swapped: a repeat Next
                // passes, while Next right after Back is dropped.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if (canNext) {
                    canNext = false;
                    // Next does not navigate directly; onUpdatePhotoDialog decides whether a photo
                    // is needed first and ends in onFinish(true).
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the sequence there is nowhere to go back to, and this is also where
        // the birthday popup appears when the configured value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            int daysHbd = new MobileConfigDAOImpl(getContext()).getHbdCust();
            if (daysHbd >= 0) CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }

        // When opened from a transaction, the navigation bar is hidden, and the left app-bar icon
        // becomes the way out.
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
        // Re-enabled because an earlier empty page may have switched load-more off.
        displayAdapter.setMoreDataAvailable(true);

        fDisplayModels.clear();
        // The first page is read with start 0 and size 30; later pages come from the load-more
        // listener.
        fDisplaySourceModels = new FDisplayDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fDisplayModels.addAll(fDisplaySourceModels);
        displayAdapter.notifyDataChanged();

        // The empty-state panel depends on the full stored count, not on the page just loaded.
        int countDisplayFromEskamobile = new FDisplayDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO()).size();
        if (countDisplayFromEskamobile > 0) {
            linearEmptyDisplay.setVisibility(View.GONE);
        } else {
            linearEmptyDisplay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For Next, it opens the following menu from MenuHelper and finishes; otherwise it closes with
     * a slide-out transition.
     */
    private void onFinish(boolean isNext) {
        if (isNext) {
            Intent intent = new Intent(getContext(), MenuHelper.onNextMenu());
            startActivityWithTransition(intent);
            finish();
        } else {
            onClose();
        }
    }

    public void onUpdatePhotoDialog(final boolean isNext) {
        // The prompt appears only when the menu requires a visible photo and its file is not yet
        // on disk; once the file exists, both Next and the left icon go straight to onFinish.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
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
                                    // The visit row is written only after the camera reports
                                    // success, tagged with the menu code and the menu record's
                                    // KET.
                                    VisitHelper.createRptVisitAnADisplay(getContext(), photoNameMenu, "", "", "M97", fMenuModel.getKET());
                                    onFinish(isNext);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // When the photo is mandatory, a cancelled camera reopens this
                                    // same dialog, so the user cannot leave without a photo or
                                    // choosing No.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(isNext);
                                    } else {
                                        onFinish(isNext);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Choosing No on a mandatory photo shows a warning whose only button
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
                                                        VisitHelper.createRptVisitAnADisplay(getContext(), photoNameMenu, "", "", "M97", fMenuModel.getKET());
                                                        onFinish(isNext);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling here keeps the user on this screen, and
                                                        // resetting canNext lets the Next card start the
                                                        // check again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                onFinish(isNext);
                            }
                        }
                    })
                    .show();
        } else {
            onFinish(isNext);
        }
    }

    public void onPause(View view) {
        // Taps within 2000 ms of the last accepted one are ignored before the pause validation
        // runs.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after the add screen or camera, so the
        // list reflects the stored rows at that moment.
        recyclerView.removeAllViews();
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is set right after finish so the screen slides out to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home key presses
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
