/*
 * Shows a scrollable, paged list of stock comparison rows for the current customer and lets the
 * user attach one photo for this menu. onCreate waits one second and then calls onInstance,
 * onComponent, onComponentController and onFillLayout in that order, because each step needs the
 * fields or views set up by the one before it. The first 30 rows are read at offset 0, and
 * scrolling to the last row adds a null placeholder that is swapped for the next page two seconds
 * later. The Next button and the app bar's left icon both go through onUpdatePhotoDialog, which
 * can demand a photo depending on the menu record's flags before onFinish opens the next menu or
 * closes. The Back button skips the photo check and opens the previous menu directly.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockComparison;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.StockComparisonListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Object.StockComparisonObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Implements BaseActivity's setup hooks, and uses its startActivityForResult overload that takes
 * an OnActivityResult callback with separate OK and cancel branches.
 */
public class StockComparisonActivity extends BaseActivity{
//region INITIAL
    private CardView cardBack, cardNext;
    private LinearLayout linearEmptyShelving, linearNavigation;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;

    /**
     * The adapter holds this same list instance, so every change here must be followed by the
     * matching notify call. While a page is loading, the last element is a null placeholder.
     */
    private ArrayList<StockComparisonObject> stockComparisonObjects;
    private StockComparisonListAdapter stockComparisonListAdapter;
    private FMenuModel fMenuModel;

    private String path, photoName, photoNameMenu;
    /**
     * isLoading is true from placeholder insertion until the next page is appended. canNext
     * becomes false once Next starts the photo flow and is set back to true only when the camera
     * is cancelled from the mandatory-photo warning.
     */
    private boolean isLoading, canNext;
    /**
     * Used only by the onPause click debounce. It is separate from the App-wide click time that
     * the navigation buttons share.
     */
    private long mLastClickTime;
    private Dialog dialog;
    //endregion

    //region ACTIVITY LIFE CYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_stockcomparison);

        // Declared final so the delayed Runnable can hide the progress bar once setup has
        // finished.
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        linearEmptyShelving = findViewById(R.id.linearEmptyShelving);

        progressBar.setVisibility(View.VISIBLE);
        linearEmptyShelving.setVisibility(View.GONE);

        // Postpones all setup by 1000 ms while the progress bar shows. Any code that runs before
        // this Runnable fires will find the views and the list still unset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();

                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
    }
    //endregion

    //region ABSTRACT METHOD
    @Override
    public void onInstance() {
        isLoading = false;
        canNext = true;
        mLastClickTime = 0;

        stockComparisonObjects = new ArrayList<>();
        // The adapter receives the same list reference, so the adding and removing done by
        // onFillLayout and the scroll listener change the adapter's data directly.
        stockComparisonListAdapter = new StockComparisonListAdapter(getBaseActivity(), stockComparisonObjects);

        // The menu record read here supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which every
        // photo path depends on. A null result would fail at the first getPHOTO_VISIBLE call.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M116");

        // Builds the photo file name. With DISTID "D1", SLSNO "S2", CUSTNO "C/9" and TRANSDATE
        // "11-22-33", it becomes "D1-S2-C9-112233-M116.jpg". replace removes every slash and dash,
        // so the customer number cannot add path separators.
        photoNameMenu = App.getfParamModel().getDISTID() +"-"+ App.getfParamModel().getSLSNO() +"-"+ App.getfCustmstModel().getCUSTNO().replace("/", "") +"-"+ App.getfParamModel().getTRANSDATE().replace("-", "") +"-M116"+".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.stock_comparison));
        // The subtitle uses the raw customer number, slashes included, unlike the photo name.
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_stockcomp));

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // nextMenu is false here, so once any photo requirement is met, onFinish calls onClose
        // instead of moving forward.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        // The camera icon appears only when the flag is exactly "Y". Any other value, including
        // lowercase, hides it.
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }
        else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no photo exists yet, the camera is opened with the target File. The folder
                // string is concatenated with the name without adding a separator.
                if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    intent.putExtra("file", file);
                    intent.setClass(getContext(), CameraActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit record is created only on an OK result. A cancelled
                            // capture leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M116", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
                else {
                    // If the photo already exists, it opens in the viewer with deletion allowed.
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // OK from the viewer removes the visit record only if the file is now
                            // gone, so closing the viewer without deleting keeps the record.
                            if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M116", fMenuModel.getKET());
                            }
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
        // Adds the divider decoration between rows, with 2 passed to its constructor.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(stockComparisonListAdapter);
        // Scroll listener that loads the next page when the last row becomes fully visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Paging starts only when no load is pending and the list has at least 10 rows. A
                // shorter first page never triggers a further read.
                if (!isLoading && stockComparisonObjects.size() >= 10) {
                    // With 30 rows loaded, this fires when position 29 is completely visible, and
                    // the placeholder then goes in at position 30.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == stockComparisonObjects.size() - 1) {
                        // null row shows the loading indicator until the next page is read
                        stockComparisonObjects.add(null);
                        stockComparisonListAdapter.notifyItemInserted(stockComparisonObjects.size() - 1);

                        // After 2000 ms the placeholder is removed, bringing the size back to 30,
                        // and the next read starts at offset 30 with a limit of 30. The inserted
                        // range begins at 30, and its count is the number of rows returned, which
                        // may be 0.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stockComparisonObjects.remove(stockComparisonObjects.size() - 1);
                                int scrollPosition = stockComparisonObjects.size();
                                stockComparisonListAdapter.notifyItemRemoved(scrollPosition);

                                int currentSize = scrollPosition;
                                int nextLimit = 30;

                                stockComparisonObjects.addAll(new FSellOutD1DAOImpl(getContext()).readStockCompObj(App.getfCustmstModel().getCUSTNO(), currentSize,  nextLimit));
                                stockComparisonListAdapter.notifyItemRangeInserted(currentSize, stockComparisonObjects.size() - currentSize);
                                // Cleared even when nothing was returned. A later scroll that
                                // leaves the last row fully visible will try another page.
                                isLoading = false;
                            }
                        }, 2000);
                        // Set right after posting, so the Runnable has not run yet. Further
                        // onScrolled calls within those two seconds skip paging.
                        isLoading = true;
                    }
                }
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation debounce shared through App. Within 2 s of the last navigation click,
                // a press is ignored unless the previous button was also "back". For example, Next
                // followed by Back after 1.5 s does nothing, while two Back presses 1 s apart both
                // go through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if(!App.getMenuButton().contentEquals("back")) {
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Goes straight to the previous menu class chosen by MenuHelper with a reverse
                // transition. The photo check is not run.
                Intent intent = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(intent);

                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared debounce as Back, here keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
                    if(!App.getMenuButton().contentEquals("next")) {
                        return;
                    }
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                if(canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the sequence there is nowhere to go back to, so Back is hidden. The
        // birthday popup is shown when getHbdCust returns 0 or more.
        if(getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());

            if(mobileConfigDAO.getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with "fromTransaction", the navigation bar is hidden and the left icon
        // becomes the only on-screen exit, through the photo check with nextMenu false.
        if(getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        }
        else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * This takes a View, so it is a click handler and not the lifecycle onPause. Its own 2 s
     * debounce uses mLastClickTime.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Decides whether a photo must be taken before leaving. If the photo flag is not "Y", or the
     * photo file already exists, it goes straight to onFinish. Otherwise a non-cancelable Yes/No
     * dialog asks whether to take one.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if(fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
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
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M116", fMenuModel.getKET());
                                        // A photo was captured, so the visit record is created and
                                        // navigation continues.
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // If the camera is cancelled and the photo is mandatory,
                                        // the whole dialog is shown again by calling this method
                                        // recursively. If it is optional, navigation continues
                                        // without a photo.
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
                                // Choosing No when the photo is mandatory shows a non-cancelable
                                // warning whose only button opens the camera. Choosing No when it
                                // is optional continues at once.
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
                                                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M116", fMenuModel.getKET());
                                                            onFinish(nextMenu);
                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent data) {
                                                            // Cancelling the camera here does not navigate. It
                                                            // only re-enables Next, so the user stays on this
                                                            // screen and can try again.
                                                            canNext = true;
                                                        }
                                                    });
                                                }
                                            })
                                            .show();
                                } else {
                                    onFinish(nextMenu);
                                }
                            }
                        })
                        .show();
            } else {
                onFinish(nextMenu);
            }
        }
        else {
            onFinish(nextMenu);
        }
    }

    /**
     * nextMenu true opens the next menu class and finishes this activity. False closes with the
     * back-style animation.
     */
    private void onFinish(boolean nextMenu) {
        if(nextMenu) {
            Intent intent = new Intent(getContext(), MenuHelper.onNextMenu());
            startActivityWithTransition(intent);

            finish();
        }
        else {
            onClose();
        }
    }

    @Override
    public void onFillLayout() {

        // Clearing first keeps a repeated fill from duplicating rows. The first page is then read
        // at offset 0 with a limit of 30.
        stockComparisonObjects.clear();
        stockComparisonObjects.addAll(new FSellOutD1DAOImpl(getContext()).readStockCompObj(App.getfCustmstModel().getCUSTNO(), 0 , 30));
        stockComparisonListAdapter.notifyItemRangeInserted(0, stockComparisonObjects.size());
        // Sets the adapter again even though onComponentController already attached it.
        recyclerView.setAdapter(stockComparisonListAdapter);

        // Shows the empty-state layout when the first page returns no rows, and the list
        // otherwise.
        if(stockComparisonObjects.size() > 0) {
            linearEmptyShelving.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            linearEmptyShelving.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Applies the slide-in-left, slide-out-right animation after finish, so the exit looks
        // like moving back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes the camera, call, back and home keys by returning true, so the hardware back key
     * cannot leave this screen. Leaving has to go through the on-screen controls, most of which
     * pass the photo check. Other keys return false and are left unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }

        return false;
    }
    //endregion
}
