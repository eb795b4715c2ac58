/*
 * Lists the sample-product header documents for the current customer on the transaction date and
 * lets the user add, view, edit, delete or print them. Rows come from the header DAO in pages of
 * 30 and go into a list that SampleAdapter displays. Item actions run through a bottom sheet and
 * hand the chosen header to SampleDetailActivity through App's shared model slot. Leaving by Next
 * or by the left icon goes through onUpdatePhotoDialog, which can require a menu photo before
 * onFinish records the activity flag and moves on. onCreate calls the hooks in a fixed order:
 * onInstance builds the data objects, onComponent binds the views, onComponentController wires
 * them, and onFillLayout loads the first page.
 */
package com.solbetra.eskamobile.Activity.Transaction.Sample;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SampleAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SampleActivity extends BaseActivity {

    /**
     * The header DAO serves paging, insert, delete, lookups by document number and the existence
     * check in onFinish. The detail DAO is used only to delete a document's detail rows.
     */
    private FSampleProductHDAOImpl fSampleProductHDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;
    /**
     * Backing list for the adapter, which received this instance in onInstance; the code changes
     * it in place with clear, addAll, set and remove, then notifies the adapter.
     */
    private ArrayList<FSampleProductHModel> fSampleProductHModels;
    /**
     * Holds only the latest page read by load-more; it is reassigned on every read.
     */
    private ArrayList<FSampleProductHModel> fProductSampleHSourceModels;
    private SampleAdapter sampleAdapter;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private CardView cardBack, cardNext;
    private LinearLayout linearEmpty, linearNavigation;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    /**
     * Set to false when Next starts the photo and finish flow, so further Next presses do nothing;
     * it goes back to true only when the camera is cancelled in the mandatory-photo warning path.
     */
    private boolean canNext;
    private FMenuModel fMenuModel;
    /**
     * Menu photo file name: distributor id, salesman number, customer number with slashes removed,
     * transaction date with dashes removed, then "M8.jpg". Example: "D", "S", "C/7" and "X-Y" give
     * "D-S-C7-XY-M8.jpg".
     */
    private String photoNameMenu;
    /**
     * Throttle timestamp used only by onPause(View); the Back and Next cards use the App-wide
     * timestamp instead.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sample);
        // onInstance must run first, because onComponentController reads fMenuModel and
        // photoNameMenu and attaches sampleAdapter, and onFillLayout fills the list the adapter
        // was given.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        fSampleProductHDAOImpl = new FSampleProductHDAOImpl(getContext());
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        fSampleProductHModels = new ArrayList<>();
        fProductSampleHSourceModels = new ArrayList<>();
        sampleAdapter = new SampleAdapter(getContext(), fSampleProductHModels);
        // Paired with unregisterReceiver in onDestroy; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out of this receiver.
        ContextCompat.registerReceiver(this, onIncomingOrderStatus, new IntentFilter("incoming_docstatus"), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The "M8" menu record supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which the photo
        // icon, onUpdatePhotoDialog and the visit-report helper calls all read.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M8");
        // Built once at creation from App's current parameter and customer models; later changes
        // to those models do not change this name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                "M8.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearNavigation = findViewById(R.id.linearNavigation);
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // The behavior is used only to collapse the layout's own bottom sheet before the item
        // action dialog opens.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_sampledocument));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptysampleproduct));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

		// The left icon is shown only when the screen was opened with fromTransaction; it runs the
		// photo check and then closes rather than moving to the next menu.
		skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                onUpdatePhotoDialog(false);
			}
		});

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAdd();
            }
        });

        // The comparison is exact and case-sensitive, so any value other than "Y" hides the photo
        // icon.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a photo on disk the icon opens the viewer with deletion allowed; with no
                // photo it opens the camera to create one.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The existence check runs after the viewer returns OK because the
                            // viewer may have deleted the file; the visit record is removed only
                            // when the file is really gone.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M8", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent i = new Intent(getContext(), CameraActivity.class);
                    i.putExtra("file", file);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A visit record is created only when the camera returns OK;
                            // cancelling leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M8", fMenuModel.getKET());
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
        recyclerView.setAdapter(sampleAdapter);
        sampleAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the read and the adapter notification until after the callback
                // that triggered the load has returned, instead of changing the adapter from
                // inside it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already held. Example: after a first
                        // page of 30 rows, the next read asks for rows 30 to 59; an empty result
                        // means no more pages.
                        int start = fSampleProductHModels.size();
                        int count = 30;
                        fProductSampleHSourceModels = fSampleProductHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), start, count);

                        if (fProductSampleHSourceModels.isEmpty()) {
                            // Turns further load-more calls off; onFillLayout turns them back on
                            // when it reloads from offset 0.
                            sampleAdapter.setMoreDataAvailable(false);
                        } else {
                            fSampleProductHModels.addAll(fProductSampleHSourceModels);
                            sampleAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        sampleAdapter.setOnItemClickListener(new OnItemClickListener<FSampleProductHModel>() {
            @Override
            public void onItemClick(View v, FSampleProductHModel model, int position) {
                // The adapter position is captured here and used later by onRefreshItem and delete
                // to address the same row in fSampleProductHModels.
                showBottomSheetDialog(model, position);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Back goes to the previous menu with the reverse animation and finishes this
                // screen without the photo check or the onFinish flag update.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preventing multiple clicks, using threshold of 2 seconds
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stops a second photo and finish flow from starting while the first one's
                // dialogs or camera are still open.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu screen there is no previous menu, so Back is hidden, and the birthday
        // popup runs when the configured value is zero or more.
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }

        // Opened from a transaction, the bottom navigation is hidden and the left app-bar icon
        // becomes the way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Reloads from offset 0 and resets the more-data flag so paging starts over. Detail
        // screens call this on cancel to resync the list with the database.
        fSampleProductHModels.clear();
        sampleAdapter.setMoreDataAvailable(true);
        fSampleProductHModels.addAll(fSampleProductHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), 0, 30));
        sampleAdapter.notifyDataSetChanged();

        // The empty view depends only on the first page; a later load-more cannot change it.
        if (fSampleProductHModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View, so it is an overload and not the lifecycle onPause(). Presses within 2000 ms
     * of the last accepted one are ignored, using this activity's own timestamp.
     */
    public void onPause(View view) {
        // Preventing multiple clicks, using threshold of 2 seconds
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Replaces the row at the captured position and redraws; the position must still index the
     * same document in the list.
     */
    private void onRefreshItem(int position, FSampleProductHModel model) {
        fSampleProductHModels.set(position, model);
        sampleAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a prompt only when the menu photo is enabled and the file is missing; otherwise it
     * goes straight to onFinish. Both dialogs are non-cancelable, so the user must pick a button.
     * nextMenu is carried through every path so onFinish either moves to the next menu or closes.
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
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent i = new Intent(getContext(), CameraActivity.class);
                            i.putExtra("file", file);
                            startActivityForResult(i, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M8", fMenuModel.getKET());
                                    // The photo was taken, so the flow finishes in the direction
                                    // the caller asked for.
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        // When the photo is mandatory, cancelling the camera shows
                                        // the same prompt again, so the flow cannot finish until a
                                        // photo is taken.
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
                            // Declining a mandatory photo shows a warning with only a Yes button
                            // that opens the camera; declining an optional one finishes at once.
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
                                                Intent i = new Intent(getContext(), CameraActivity.class);
                                                i.putExtra("file", file);
                                                startActivityForResult(i, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M8", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling here leaves the user on this screen and
                                                        // re-enables Next so the flow can be started again.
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

    /**
     * Builds a new header from App's parameter and customer models, with the document number from
     * ParameterHelper for the current route flag and FLAG "O". The header is stored before the
     * detail screen opens, so that screen works with a saved record.
     */
    private void onAdd() {
        FSampleProductHModel model = new FSampleProductHModel();
        model.setRID(App.getfParamModel().getREGION());
        model.setRNAME(App.getfParamModel().getREGIONNAME());
        model.setEID(App.getfParamModel().getENTITY());
        model.setENAME(App.getfParamModel().getENTITY());
        model.setBID(App.getfParamModel().getDISTID());
        model.setBNAME(App.getfParamModel().getDISTNM());
        model.setSLSNO(App.getfParamModel().getSLSNO());
        model.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        model.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        model.setCREATEDATE(App.getfParamModel().getTRANSDATE());
        model.setFLAG("O");
        // The transaction type depends on whether menu "M4" exists: "C" if it does, otherwise "T".
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            model.setTRX_TYPE("C");
        } else {
            model.setTRX_TYPE("T");
        }
        fSampleProductHDAOImpl.insert(model);
        App.setfSampleProductHModel(model);
        Intent intent = new Intent(getContext(), SampleDetailActivity.class);
        intent.putExtra("detailType", SampleDetailActivity.DetailType.ADD);
        startActivityWithTransitionForResult(intent, new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                // On OK the list gets whatever model the detail screen left in App's slot, which
                // may differ from the local model built above.
                fSampleProductHModels.add(App.getfSampleProductHModel());
                sampleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResultCancel(Intent data) {
                // On cancel the list is reloaded from the database, so it shows whatever the
                // detail screen left stored, including the header inserted above.
                onFillLayout();
            }
        });
    }

    /**
     * Sets the customer's ACTIVITY_SAMPLE flag to "Y" when any sample header exists for this
     * customer and transaction date, otherwise "N", then moves to the next menu or closes.
     */
    private void onFinish(boolean nextMenu) {
        if (fSampleProductHDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            new FFlagInputDAOImpl(getContext()).updateACTIVITY_SAMPLE(App.getfCustmstModel().getCUSTNO(), "Y");
        } else {
            new FFlagInputDAOImpl(getContext()).updateACTIVITY_SAMPLE(App.getfCustmstModel().getCUSTNO(), "N");
        }
        if (nextMenu) {
            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();
        } else {
            onClose();
        }
    }

    /**
     * The actions depend on the document FLAG. "R" or "Y" allow view only; any other flag allows
     * edit and delete, and edit opens RECEIVE mode for "A" and ADD mode otherwise. Print appears
     * only when sample printing is configured and FLAG is "Y".
     */
    private void showBottomSheetDialog(final FSampleProductHModel fSampleProductHModel, final int position) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // An expanded layout sheet is collapsed before the action dialog appears over it.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.new_sheet_sample, null);

        SkyTextView txtView = view.findViewById(R.id.txtView);
        SkyTextView txtEdit = view.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        SkyTextView txtPrint = view.findViewById(R.id.txtPrint);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtPrint.setText(getTranslation(R.string.print));
        txtCancel.setText(getTranslation(R.string.cancel));

        if (fSampleProductHModel.getFLAG().contentEquals("R") || fSampleProductHModel.getFLAG().contentEquals("Y")) {
            view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected header goes through App's shared slot because the detail screen
                    // receives only the mode in its intent.
                    App.setfSampleProductHModel(fSampleProductHModel);
                    Intent intent = new Intent(getContext(), SampleDetailActivity.class);
                    intent.putExtra("detailType", SampleDetailActivity.DetailType.VIEW);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfSampleProductHModel());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onFillLayout();
                        }
                    });
                    // Dismissing right after the start call closes the sheet while the detail
                    // screen opens; the dismiss listener then clears the field.
                    bottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.linearView).setVisibility(View.GONE);
            view.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

            view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    App.setfSampleProductHModel(fSampleProductHModel);
                    Intent intent = new Intent(getContext(), SampleDetailActivity.class);
                    if (fSampleProductHModel.getFLAG().contentEquals("A"))
                        intent.putExtra("detailType", SampleDetailActivity.DetailType.RECEIVE);
                    else
                        intent.putExtra("detailType", SampleDetailActivity.DetailType.ADD);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfSampleProductHModel());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onFillLayout();
                        }
                    });
                    bottomSheetDialog.dismiss();
                }
            });
            view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletedocument, fSampleProductHModel.getDOCNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Both header and detail rows are deleted before the row is
                                    // removed from the list at the captured position.
                                    fSampleProductHDAOImpl.delete(fSampleProductHModel);
                                    fSampleProductDDAOImpl.delete(fSampleProductHModel);
                                    fSampleProductHModels.remove(position);
                                    sampleAdapter.notifyDataSetChanged();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                    // The sheet closes at once while the confirmation dialog stays open on its
                    // own.
                    bottomSheetDialog.dismiss();
                }
            });
        }

        if (new MobileConfigDAOImpl(getContext()).isPrintSample()) {
            if (fSampleProductHModel.getFLAG().contentEquals("Y")) {
                view.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.linearPrint).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.linearPrint).setVisibility(View.GONE);
        }
        // The click listener is attached even when the print row is hidden; a hidden row receives
        // no clicks.
        view.findViewById(R.id.linearPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no printer type configured, only a warning is shown and nothing is printed.
                if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    App.setfSampleProductHModel(fSampleProductHModel);
                    // The printer code gets the document through App's shared slot, set just
                    // above, and afterwards the row is redrawn from that same slot.
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.SAMPLE);
                    onRefreshItem(position, App.getfSampleProductHModel());
                }
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is assigned here, after the listeners above are built but before it is shown,
        // so every handler that calls bottomSheetDialog.dismiss() finds it set.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // Clearing the field on dismiss keeps bottomSheetDialog pointing only at a sheet that is
        // still showing.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onClose() {
        // The slide animation is applied right after finish so this screen leaves with a
        // left-to-right transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to match the registration in onInstance.
        unregisterReceiver(onIncomingOrderStatus);
        super.onDestroy();
    }

    /**
     * When a document status broadcast arrives, every loaded row whose DOCNO matches the broadcast
     * docno is re-read from the database and replaced. Rows that have not been paged in are left
     * alone.
     */
    private BroadcastReceiver onIncomingOrderStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("id", 0);
            String docno = intent.getStringExtra("docno");

            for (int i = 0; i < fSampleProductHModels.size(); i++) {
                if (fSampleProductHModels.get(i).getDOCNO().contentEquals(docno)) {
                    FSampleProductHModel fSampleProductHModel = new FSampleProductHDAOImpl(getContext()).read(docno);
                    fSampleProductHModels.set(i, fSampleProductHModel);
                    sampleAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the camera, call, back and home keys as handled, so leaving this
        // screen happens through the on-screen controls; all other keys return false.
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
