/*
 * Shows the current customer's selling-in documents in a paged list and lets the user create,
 * view, edit or delete them, attach an optional menu photo, and move to the previous or next menu.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, and
 * onResume reloads the list. Creating a document inserts a customer card row, waits for a
 * coordinate fix, then inserts a header row with the same document number and opens the checkout
 * and product list screens. Leaving through the next card or the left icon goes through
 * onUpdatePhotoDialog, which may require a photo, and then onFinish, which records whether the
 * customer has any selling-in and applies the mandatory rule. Customer, parameter and
 * selected-document state is read from and written to static accessors on App.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.solbetra.eskamobile.Adapter.SellingInListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.SellingInListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SellingInActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg,
            txtBack, txtNext;

    private LinearLayout linearEmptyOrder, linearNavigation;
    private CardView cardBack, cardNext;
    private RecyclerView recyclerView;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private View bottomSheet;

    private FSellInD1DAOImpl fSellInD1DAOImpl;
    private FSellInHDAOImpl fSellInHDAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;

    /**
     * Backing list handed to the adapter in onInstance; it is only cleared and appended in place,
     * because replacing the reference would leave the adapter showing the old list.
     */
    private ArrayList<SellingInListObject> sellingOutListObjects;
    /**
     * Holds just the most recent page returned by readSellingOutList and is reassigned on every
     * fetch, so it is a scratch buffer, not the full list.
     */
    private ArrayList<SellingInListObject> sellingOutListSourceObjects;
    private SellingInListAdapter sellingOutListAdapter;

    /**
     * Configuration row for menu code M24; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive
     * the photo icon, the exit prompt and the visit photo records.
     */
    private FMenuModel fMenuModel;
    /**
     * Photo file name built once in onInstance and reused for the existence check, the camera
     * target and the visit photo record, so all three refer to the same file.
     */
    private String photoNameMenu;

    /**
     * Set false when the next card starts the exit flow so a second press cannot start it again;
     * it is set back to true only when onFinish refuses to leave or the mandatory-photo camera is
     * cancelled.
     */
    private boolean canNext;
    /**
     * Debounce timestamp used only by onPause(View); the back and next cards use the shared
     * timestamp on App instead.
     */
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingin);
        // The order matters: onComponentController needs the adapter and menu model from
        // onInstance and the views from onComponent, and onFillLayout needs the adapter already
        // bound to the RecyclerView.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0L;

        sellingOutListObjects = new ArrayList<>();
        sellingOutListSourceObjects = new ArrayList<>();

        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fSellInD1DAOImpl = new FSellInD1DAOImpl(getContext());
        fSellInHDAOImpl = new FSellInHDAOImpl(getContext());

        sellingOutListAdapter = new SellingInListAdapter(getContext(), sellingOutListObjects);

        fMenuModel = new FMenuDAOImpl(getContext()).read("M24");
        // Slashes are stripped from the customer number so it cannot add a directory level to the
        // path, and dashes are stripped from the transaction date; for example distributor D1,
        // salesman S2 and customer A/7 give "D1-S2-A7-<date without dashes>-M24.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel()
                .getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App
                .getfParamModel().getTRANSDATE().replace("-", "") + "-M24.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyOrder = findViewById(R.id.linearEmptyOrder);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        // The persistent sheet from the layout is used only so showBottomSheetDialog can collapse
        // it before opening the modal action sheet.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_in));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel()
                .getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_sellingin));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptysellingin));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon acts as a close button: it runs the photo check with nextMenu false, so
        // onFinish ends in onClose instead of opening the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        // The right icon creates a new selling-in document for the current customer.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // One document number serves as both the customer card DOCNO and the header
                    // ORDERNO; delete and edit later look up both rows by ORDERNO, so the two must
                    // match.
                    final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());

                    final FCustcardModel fCustcardModel = new FCustcardModel();
                    fCustcardModel.setDOCNO(docno);
                    fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                    fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                    fCustcardModel.setSTATUSSLM("");
                    fCustcardModel.setSTATUS("M");
                    fCustcardModel.setFLAG("1");

                    // The header is created only if the customer card insert reports success; a
                    // false return ends the click with no message.
                    if (fCustcardDAOImpl.insert(fCustcardModel)) {

                        // The header is built only after a coordinate arrives because it stores
                        // latitude and longitude; the customer card is set on App at the same
                        // moment.
                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                App.setfCustcardModel(fCustcardModel);

                                FSellInHModel fSellInHModel = new FSellInHModel();
                                fSellInHModel.setORDERNO(docno);
                                fSellInHModel.setSLSNO(App.getfParamModel().getSLSNO());
                                fSellInHModel.setORDERDATE(DateTimeHelper.getDateNow());
                                fSellInHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                fSellInHModel.setCUSTNO_ORIGIN(App.getfCustmstModel()
                                        .getCUSTNO_ORIGIN());
                                fSellInHModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                                fSellInHModel.setSLSNO_ORIGIN(App.getfCustmstModel()
                                        .getSLSNO_ORIGIN());
                                fSellInHModel.setTRANSTYPE(App.getfParamModel().getSLSTP());
                                fSellInHModel.setCTERM(App.getfCustmstModel().getCTERM());
                                // The header TIMEIN uses the full date-time, while the customer
                                // card TIMEIN above uses the time only.
                                fSellInHModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                fSellInHModel.setLA(Double.toString(coordinate.getLatitude()));
                                fSellInHModel.setLG(Double.toString(coordinate.getLongitude()));
                                // New headers start with FLAG_KIRIM "A"; the action sheet hides
                                // edit and delete only for "K", so a freshly created document
                                // stays editable.
                                fSellInHModel.setFLAG_KIRIM("A");

                                // FLAG_NOO is "Y" only when FLAGCUST is exactly "1", "4" or "7";
                                // for example "4" gives "Y" and "2" gives "N".
                                if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                                        App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                                        App.getfCustmstModel().getFLAGCUST().contentEquals("7"))
                                    fSellInHModel.setFLAG_NOO("Y");
                                else
                                    fSellInHModel.setFLAG_NOO("N");

                                // The sell-in type and header are stored on App before the screens
                                // open. The product list starts last, so it sits above the
                                // checkout screen and closing it returns to checkout.
                                if (fSellInHDAOImpl.insert(fSellInHModel)) {
                                    App.setSellInType("edit");
                                    App.setfSellInHModel(fSellInHModel);
                                    startActivity(new Intent(getContext(), SellingInCheckoutActivity.class));
                                    startActivity(new Intent(getContext(), SellingInProdListActivity.class));
                                }
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Any exception from reading the document number, building the model or
                    // inserting the card is shown as a warning carrying the exception text.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(ex.toString())
                            .positiveText(getTranslation(R.string.ok))
                            .show();
                }
            }
        });

        // The camera icon appears only when PHOTO_VISIBLE is exactly "Y"; any other value hides
        // it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y"))
            skyAppBar.setVisibliltyAdditionalIcon(true);
        else
            skyAppBar.setVisibliltyAdditionalIcon(false);

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the photo already exists, the viewer opens with deletion allowed; otherwise
                // the camera opens to capture it at the same folder and file name.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // After the viewer closes with OK, a missing file means the user
                            // deleted the photo, so the matching visit photo record is removed to
                            // stay in step with the disk.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu,
                                        "M24", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });

                } else {
                    // The path is joined by plain concatenation, which relies on the image folder
                    // string already ending with a separator.
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A visit photo record is created only on an OK camera result;
                            // cancelling leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu,
                                    "M24", fMenuModel.getKET());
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
        recyclerView.setAdapter(sellingOutListAdapter);

        // Loads the next page of 30 using the current list size as the row offset; for example
        // after one full page the offset is 30. An empty result turns further loading off.
        sellingOutListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the adapter change until RecyclerView has finished its current
                // layout or scroll pass, where changing the data can throw.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int page = sellingOutListObjects.size();
                        sellingOutListSourceObjects = fSellInHDAOImpl.readSellingOutList
                                (App.getfCustmstModel().getCUSTNO(), page, 30);
                        if (sellingOutListSourceObjects.size() > 0) {
                            sellingOutListObjects.addAll(sellingOutListSourceObjects);
                            sellingOutListAdapter.notifyDataChanged();
                        } else {
                            sellingOutListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        sellingOutListAdapter.setOnItemClickListener(new OnItemClickListener
                <SellingInListObject>() {
            @Override
            public void onItemClick(View view, final SellingInListObject
                    sellingInListObject, int position) {
                showBottomSheetDialog(sellingInListObject);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared with other screens through App: a press within 2000 ms of the
                // last one is ignored unless the last button was also back. For example, next at 0
                // ms then back at 1500 ms is ignored, but back twice within 1000 ms is allowed.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L &&
                        !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Going back skips the photo prompt and onFinish, so the ACTIVITY_SELLIN flag is
                // not updated on this path.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper
                        .onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared 2000 ms debounce as the back card, except that repeated next presses
                // pass through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L &&
                        !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stops a second photo prompt or finish flow from starting while the first
                // is still on screen.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu of the sequence there is no previous screen, so the back card is
        // hidden and the birthday pop-up is shown when the config value is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            int custBirthday = new MobileConfigDAOImpl(getContext()).getHbdCust();
            if (custBirthday >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the bottom navigation is hidden and the left icon
        // becomes the only on-screen way to close.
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
        // Reloads from offset 0: more-data is re-enabled first so paging can resume, and the list
        // is cleared in place. This runs from onCreate and again from onResume, so the list also
        // refreshes after returning from checkout.
        sellingOutListAdapter.setMoreDataAvailable(true);
        sellingOutListObjects.clear();
        sellingOutListSourceObjects = fSellInHDAOImpl.readSellingOutList(App.getfCustmstModel()
                .getCUSTNO(), 0, 30);
        sellingOutListObjects.addAll(sellingOutListSourceObjects);
        sellingOutListAdapter.notifyDataChanged();

        // An empty first page shows the empty-state layout instead of the list.
        if (sellingOutListObjects.isEmpty()) {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records ACTIVITY_SELLIN as "Y" if any header exists for the customer and "N" otherwise, then
     * opens the next menu when nextMenu is true or closes when false. When M24 is mandatory and no
     * header exists, it warns and stays instead of leaving.
     */
    private void onFinish(boolean nextMenu) {
        if (MenuHelper.isMandatory("M24")) {
            if (fSellInHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLIN(App
                        .getfCustmstModel().getCUSTNO(), "Y");
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else
                    onClose();
            } else {
                // canNext is restored so the user can add a document and press next again.
                canNext = true;
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLIN(App
                        .getfCustmstModel().getCUSTNO(), "N");
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatorysellingin))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        } else {

            // When the menu is not mandatory, the flag still reflects whether a header exists, but
            // the screen always moves on.
            if (new FSellInHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO()))
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLIN(App
                        .getfCustmstModel().getCUSTNO(), "Y");
            else
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SELLIN(App
                        .getfCustmstModel().getCUSTNO(), "N");

            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else
                onClose();
        }
    }

    /**
     * Not the lifecycle onPause: this overload takes the clicked View and has its own 2000 ms
     * debounce before handing over to VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void showBottomSheetDialog(final SellingInListObject sellingInListObject) {
        // The persistent sheet is collapsed so it does not stay expanded behind the modal action
        // sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // A new sheet view is inflated for every item click, so each listener captures the tapped
        // row's object.
        View sheetView = this.getLayoutInflater().inflate(R.layout.new_sheet_sellingout, null);

        SkyTextView txtView = sheetView.findViewById(R.id.txtView);
        SkyTextView txtEdit = sheetView.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = sheetView.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = sheetView.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Documents with FLAG_KIRIM "K" can only be viewed; edit and delete are hidden and view
        // and cancel remain.
        if (sellingInListObject.getFLAG_KIRIM().contentEquals("K")) {
            sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            sheetView.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        }

        sheetView.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit loads both the customer card and the header by ORDERNO onto App, while view
                // loads only the header.
                App.setSellInType("edit");
                App.setfCustcardModel(fCustcardDAOImpl
                        .read(sellingInListObject.getORDERNO()));
                App.setfSellInHModel(fSellInHDAOImpl
                        .read(sellingInListObject.getORDERNO()));
                startActivity(new Intent(getContext(), SellingInCheckoutActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        sheetView.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirmation dialog outlives the action sheet, which is dismissed right
                // after the dialog is shown; the callback relies only on the captured list object.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletedocument, sellingInListObject
                                .getORDERNO()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                                // Because && short-circuits, the detail rows are deleted only if
                                // the customer card delete succeeds, and the header is deleted
                                // only if both succeed; the header delete result itself is not
                                // checked.
                                if (fCustcardDAOImpl.delete(sellingInListObject.getORDERNO()) &&
                                        fSellInD1DAOImpl.delete(sellingInListObject.getORDERNO())) {
                                    fSellInHDAOImpl.delete(sellingInListObject.getORDERNO());

                                    // After deletion, the customer's latest visit report row is
                                    // read and its activity flag updated, and the list is reloaded
                                    // from the first page.
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl
                                            (getContext()).readLast(App.getfCustmstModel()
                                            .getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity
                                            (rptVisitAnHModel);

                                    onFillLayout();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(
                                    @NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {

                            }
                        })
                        .show();

                bottomSheetDialog.dismiss();
            }
        });

        sheetView.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.setSellInType("view");
                App.setfSellInHModel(fSellInHDAOImpl
                        .read(sellingInListObject.getORDERNO()));
                startActivity(new Intent(getContext(), SellingInCheckoutActivity.class));
                bottomSheetDialog.dismiss();
            }
        });

        sheetView.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog field is assigned before show, so the listeners above, which call
        // bottomSheetDialog.dismiss, find it set when a row is tapped; dismissal clears it again.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    /**
     * Asks for the menu photo only when PHOTO_VISIBLE is "Y" and the file does not exist yet;
     * otherwise it goes straight to onFinish. The dialogs are not cancelable, so the flow cannot
     * be dropped by tapping outside with canNext still false.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App
                .getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(
                                @NonNull MaterialDialog dialog,
                                @NonNull DialogAction which) {

                            final File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // A photo taken here is recorded and the flow continues into
                                    // onFinish with the same nextMenu.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu,
                                            "M24", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // If the photo is mandatory, cancelling the camera shows the
                                    // whole question again, so the user cannot continue without a
                                    // photo or an explicit no.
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
                        public void onClick(
                                @NonNull MaterialDialog dialog,
                                @NonNull DialogAction which) {
                            // Saying no to a mandatory photo shows a warning whose only button
                            // reopens the camera.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(
                                                    @NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {

                                                final File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu,
                                                                "M24", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling the camera from the mandatory warning
                                                        // ends the flow, so canNext is restored to let next
                                                        // be pressed again.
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


    @Override
    public void onClose() {
        // Closes with a slide-right animation, the same direction used for going back.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call and back keys are consumed by returning true, so the hardware back key
        // cannot close the screen. The home key also returns true, while every other key returns
        // false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
