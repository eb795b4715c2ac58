/*
 * Shows the local stock-van request headers in pages of 30, lets the user act on one header
 * through a bottom sheet whose actions depend on its status, and syncs headers with the server.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order;
 * each step uses objects made by the steps before it. A single list, fStockvanHModels, is given to
 * the adapter and is changed in place by paging, reloads, the broadcast receiver and the result
 * callbacks. The current header is handed to the editor and verification screens through
 * App.setfStockvanHModel rather than through intent extras. A menu photo for code "M1" is kept on
 * disk under a name built from session parameters, and leaving the screen can require that photo.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.RequestStockvanListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnSDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Json.GetStockvanStatusJson;
import com.solbetra.eskamobile.Json.ResponseStockVanStatusJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Model.RptVisitAnSModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetStockvanService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Headers with status "" or "B" can be edited or deleted. Status "K" offers view and a server
 * status query, and "V" offers verification. Any other status is view only.
 */
public class RequestStockvanListActivity extends BaseActivity {

    private View bottomSheet;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private SkyFloatingActionButton fab;
    /**
     * Created during onCreate, so it is bound to the main thread. The HTTP callbacks in
     * onGetStockvanStatus post their dialog and list work through it.
     */
    private Handler handler;
    private BroadcastReceiver stockvanReceiver;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private LinearLayout linearEmpty;

    /**
     * This same list object is passed to the adapter in onInstance. The code here changes it only
     * with clear, addAll and set, and never reassigns it.
     */
    private ArrayList<FStockvanHModel> fStockvanHModels;
    /**
     * Holds the page most recently read from the DAO and is reassigned on each read. In
     * onFillLayout its size decides whether the empty view or the list is shown.
     */
    private ArrayList<FStockvanHModel> fStockvanHSourceModels;
    private RequestStockvanListAdapter requestStockvanListAdapter;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    private FStockvanDDAOImpl fStockvanDDAOImpl;

    /**
     * Index of the row last tapped. onRefreshItem replaces that row, so it refers to the list as
     * it was at the time of the tap.
     */
    private int positionSelected;

    private RptVisitAnSDAOImpl rptVisitAnSDAOImpl;
    /**
     * File name of the menu photo inside App.getImageFolder(). Its presence on disk is what the
     * exit rule and onTakePhotoMenu check.
     */
    private String photoNameMenu;
    private FMenuDAOImpl fMenuDAOImpl;
    /**
     * Read once for menu "M1". Its PHOTO_VISIBLE and PHOTO_MANDATORY flags control the photo icon
     * and the exit rule, and its KODE links the photo record in the visit table.
     */
    private FMenuModel fMenuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvanlist);
        // The order matters. onInstance builds the adapter and fMenuModel, and
        // onComponentController uses both along with the views found by onComponent. onResume also
        // calls onFillLayout, so on first start the first page is read twice.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        handler = new Handler();
        fStockvanHModels = new ArrayList<>();
        fStockvanHSourceModels = new ArrayList<>();
        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        fStockvanHDAOImpl = new FStockvanHDAOImpl(getContext());
        fStockvanDDAOImpl = new FStockvanDDAOImpl(getContext());
        rptVisitAnSDAOImpl = new RptVisitAnSDAOImpl(getContext());
        requestStockvanListAdapter = new RequestStockvanListAdapter(getBaseActivity(), fStockvanHModels);
        // Both the app-bar setup and the exit check read this model's flags with contentEquals.
        fMenuModel = fMenuDAOImpl.read("M1");
        // Hyphens are stripped only from TRANSDATE. For example, DISTID "D01", SLSNO "7" and a
        // TRANSDATE of "1-2-3" give "D01-7-123-M1.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-","") + "-"
                + "M1" + ".jpg";
        // Listens for "request_stockvan" broadcasts carrying "docno" and "tglKirim". A header
        // on screen matches only when both its stock date, which the sender puts in "tglKirim",
        // and its document number equal the extras.
        ContextCompat.registerReceiver(this, stockvanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String docNo = intent.getStringExtra("docno");
                String tglKirim = intent.getStringExtra("tglKirim");
                // This is a local alias of the shared list. set() therefore replaces the row the
                // adapter is showing.
                ArrayList<FStockvanHModel> stockvanHModels = fStockvanHModels;
                for (int i = 0; i < stockvanHModels.size(); i++) {
                    FStockvanHModel stockvanHModel = stockvanHModels.get(i);
                    if (stockvanHModel.getTGL_STOCK().contentEquals(tglKirim)) {
                        if (stockvanHModel.getDOCNO().contentEquals(docNo)) {
                            // The fresh row is read by DOCNO alone. The loop does not stop after a
                            // match, so every row on screen with the same date and number is
                            // replaced, and the adapter is notified once per match.
                            stockvanHModels.set(i, fStockvanHDAOImpl.read(docNo));
                            requestStockvanListAdapter.notifyDataChanged();
                        }
                    }

                }
            }
        }, new IntentFilter("request_stockvan"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onComponent() {
        // This view is the layout's built-in sheet, later wrapped in a BottomSheetBehavior. It is
        // separate from the BottomSheetDialog built for each tapped row.
        bottomSheet = findViewById(R.id.bottomSheet);
        fab = (SkyFloatingActionButton) findViewById(R.id.floatingActionButton);
        recyclerView =(RecyclerView)findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearEmpty =(LinearLayout) findViewById(R.id.linearEmpty);
    }

    @Override
    public void onComponentController() {

        // The left icon is the way out of this screen, because onKeyDown swallows the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo rule only applies while the list shows any header. With a mandatory
                // photo that is not on disk, a non-cancelable dialog opens the photo flow and
                // leaving is blocked by the return.
                if (!fStockvanHModels.isEmpty()) {
                    // Both flags must be "Y". With any other value in either flag, the user can
                    // leave without a photo.
                    if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        // Only the file on disk is checked, not the visit record that
                        // onTakePhotoMenu inserts.
                        if(!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                            new OcarinaDialog(getAppCompatActivity())
                                    .setViewType(DialogTypeEnum.BASIC)
                                    .cancelable(false)
                                    .setTitle(getTranslation(R.string.warning))
                                    .setMessage(getTranslation(R.string.message_photobeforeout))
                                    .setPositiveText(getTranslation(R.string.ok))
                                    .setOnPositiveClicked(new OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            // Depending on whether the file exists, this opens the
                                            // photo viewer or the camera. The user can try to
                                            // leave again after that activity returns.
                                            onTakePhotoMenu();
                                        }
                                    })
                                    .show();
                            return;
                        }
                    }
                }

                // This point is reached when the list is empty, when no photo is required, or when
                // the required photo already exists.
                onClose();
            }
        });

        // The right icon starts the sync. Each REST channel is started only if the DAO reports
        // rows for it.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only a toast is shown and the list is not reloaded.
                if (!ConnectionHelper.isConnected(RequestStockvanListActivity.this)) {
                    SkyToast.info(RequestStockvanListActivity.this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
                } else {
                    // REQUEST_STOCKVAN runs when readSendAll has rows, and SEND_GR runs when
                    // readSendGR has rows. The two checks are independent, so both channels may
                    // start.
                    if(new FStockvanHDAOImpl(getContext()).readSendAll().size() > 0) {
                        App.getRest().run(getContext(), Rest.Channel.REQUEST_STOCKVAN);
                    }
                    if(new FStockvanHDAOImpl(getContext()).readSendGR().size() > 0) {
                        App.getRest().run(getContext(), Rest.Channel.SEND_GR);
                    }

                    // GET_STOCKVAN needs both the mobile-config verification flag and at least one
                    // header from readCheckServerList.
                    if(new MobileConfigDAOImpl(getContext()).isGetStockvanVerif() == true) {
                        if (new FStockvanHDAOImpl(getContext()).readCheckServerList().size() > 0) {
                            App.getRest().run(getContext(), Rest.Channel.GET_STOCKVAN);
                        }
                    }
                    // The first page is reloaded from the database straight after the channels are
                    // started.
                    onFillLayout();
                }
            }
        });

        // The photo icon is shown only when the menu allows photos. The exit check above also
        // requires this same flag.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
            skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTakePhotoMenu();
                }
            });
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        // This behavior is used only in showBottomSheetDialog, to collapse the layout's sheet when
        // it is expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(requestStockvanListAdapter);
        // The paging offset is the number of rows already shown. For example, after the first 30
        // rows the next call is readAll(30, 30). An empty page turns paging off until onFillLayout
        // turns it back on.
        requestStockvanListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting moves the database read and the adapter change out of the adapter's
                // callback onto a later main-thread message.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int currentMessage = fStockvanHModels.size();
                        fStockvanHSourceModels = new FStockvanHDAOImpl(getContext()).readAll(currentMessage, 30);
                        if (fStockvanHSourceModels.size() > 0) {
                            fStockvanHModels.addAll(fStockvanHSourceModels);
                            requestStockvanListAdapter.notifyDataChanged();
                        } else {
                            requestStockvanListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        requestStockvanListAdapter.setOnItemClickListener(new OnItemClickListener<FStockvanHModel>() {
            @Override
            public void onItemClick(View view, final FStockvanHModel item, final int position) {
                // The position is stored before the sheet opens so that onRefreshItem can later
                // replace this row.
                positionSelected = position;
                showBottomSheetDialog(item, positionSelected);
            }
        });
        skyAppBar.setTitle(getTranslation(R.string.request_stockvan));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
    }

    @Override
    public void onFillLayout() {
        // Paging is turned back on first, so a list that had run out can page again after a
        // reload.
        requestStockvanListAdapter.setMoreDataAvailable(true);
        // The list is cleared in place rather than replaced, which keeps the adapter's reference
        // valid. The reload always restarts from offset 0.
        fStockvanHModels.clear();
        fStockvanHSourceModels = new FStockvanHDAOImpl(getContext()).readAll(0,30);
        fStockvanHModels.addAll(fStockvanHSourceModels);
        requestStockvanListAdapter.notifyDataChanged();

        // Only the first page decides the empty state. A reload that returns no rows hides the
        // RecyclerView entirely.
        if(fStockvanHSourceModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * When the photo exists, it opens the viewer with delete allowed. Otherwise it opens the
     * camera and, on success, records the photo in the visit table under the menu's KODE.
     */
    private void onTakePhotoMenu(){

        if(FileHelper.exists(App.getImageFolder(), photoNameMenu)){
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoNameMenu);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // A successful return with the file gone means the user deleted it. The visit
                    // record for the menu code is then removed so that the database matches the
                    // disk.
                    if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                        rptVisitAnSDAOImpl.delete(fMenuModel.getKODE());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            })
            ;
        } else {
            // The folder and the name are joined by plain string concatenation, with no separator
            // added.
            File tmpImage = new File(App.getImageFolder() + photoNameMenu);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", tmpImage);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {

                    // This runs only when the camera returns OK. Cancelling leaves no record.
                    RptVisitAnSModel rptVisitAnSModel = new RptVisitAnSModel();

                    // The ID is one past the highest stored sequence. For example, readLastSeq()
                    // returning 4 gives ID 5.
                    rptVisitAnSModel.setID(new RptVisitAnSDAOImpl(getContext()).readLastSeq() + 1);
                    // The region, entity, distributor and salesman fields are copied from the
                    // session parameters in App.
                    rptVisitAnSModel.setRID(App.getfParamModel().getREGION());
                    rptVisitAnSModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    rptVisitAnSModel.setEID(App.getfParamModel().getENTITY());
                    rptVisitAnSModel.setENAME(App.getfParamModel().getENTITYNAME());
                    rptVisitAnSModel.setBID(App.getfParamModel().getDISTID());
                    rptVisitAnSModel.setBNAME(App.getfParamModel().getDISTNM());
                    rptVisitAnSModel.setMUID(App.getfParamModel().getSLSNO());
                    rptVisitAnSModel.setMUNAME(App.getfParamModel().getSLSNAME());
                    rptVisitAnSModel.setKODE(fMenuModel.getKODE());
                    rptVisitAnSModel.setDESCRIPTION(fMenuModel.getKET());
                    rptVisitAnSModel.setFOTO(photoNameMenu);
                    rptVisitAnSModel.setKIRIM("A");
                    rptVisitAnSDAOImpl.insert(rptVisitAnSModel);
                }

                @Override
                public void onResultCancel(Intent intent) {

                }
            });
        }
    }

    /**
     * A draft header is inserted before the editor opens, so the new request is in the database
     * even if the editor is cancelled.
     */
    public void onAdd(View view) {
        try {
            FStockvanHModel model = new FStockvanHModel();
            model.setTGL_STOCK(App.getfParamModel().getTRANSDATE());
            // The number is today's date without hyphens followed by the next document number that
            // ParameterHelper gives for "R".
            model.setDOCNO(DateTimeHelper.getDateNow().replace("-", "") + ParameterHelper.readDocno(getContext(), "R"));
            model.setJAM(DateTimeHelper.getTimeNow());
            model.setSTATUS("B");
            new FStockvanHDAOImpl(getContext()).insert(model);
            // RequestStockvanActivity receives the header through App, not through the intent.
            App.setfStockvanHModel(model);
            // Both outcomes reload the list, so the draft appears even when the user cancels.
            startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onFillLayout();
                }

                @Override
                public void onResultCancel(Intent intent) {
                    onFillLayout();
                }
            });
        } catch (Exception ex) {
            // Any failure in the parameter read, the insert or the launch shows the exception
            // text. A header that was already inserted stays in place.
            SkyToast.error(getContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a fresh sheet for each tap. Which action rows are shown and wired depends on the
     * header's STATUS as it was when the list was loaded.
     */
    private void showBottomSheetDialog(final FStockvanHModel fStockvanHModel, final int position) {

        // The FAB is hidden while the sheet is open and shown again by the dismiss listener.
        fab.setVisibility(View.INVISIBLE);

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // A new view is inflated on every call, so listeners from an earlier row never carry over.
        View sheetDialog = getLayoutInflater().inflate(R.layout.new_sheet_requeststockvan, null);

        if (fStockvanHModel.getSTATUS().contentEquals("") || (fStockvanHModel.getSTATUS().contentEquals("B"))) {
            sheetDialog.findViewById(R.id.linearGetStatus).setVisibility(View.GONE);
            sheetDialog.findViewById(R.id.linearView).setVisibility(View.GONE);
            sheetDialog.findViewById(R.id.linearVerify).setVisibility(View.GONE);
            sheetDialog.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
            sheetDialog.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

            SkyTextView txtEdit = (SkyTextView) sheetDialog.findViewById(R.id.txtEdit);
            SkyTextView txtDelete = (SkyTextView) sheetDialog.findViewById(R.id.txtDelete);
            SkyTextView txtVerification = (SkyTextView) sheetDialog.findViewById(R.id.txtVerification);
            SkyTextView txtView = (SkyTextView) sheetDialog.findViewById(R.id.txtView);
            SkyTextView txtCancel = (SkyTextView) sheetDialog.findViewById(R.id.txtCancel);

            txtEdit.setText(getTranslation(R.string.edit));
            txtDelete.setText(getTranslation(R.string.delete));
            txtVerification.setText(getTranslation(R.string.verification));
            txtView.setText(getTranslation(R.string.view));
            txtCancel.setText(getTranslation(R.string.cancel));

            sheetDialog.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // The status is read again from the database by DOCNO and TGL_STOCK at click
                    // time. A header that changed since the list was drawn is refused unless it is
                    // still "" or "B".
                    if (!(new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("")) && !(new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("B"))) {
                        SkyToast.error(getContext(), "Can't edit this stockvan", Toast.LENGTH_LONG).show();
                    } else {
                        // The editor is started without a result callback, so the list is
                        // refreshed by onResume when the user comes back.
                        App.setfStockvanHModel(fStockvanHModel);
                        Intent intent = new Intent(getContext(), RequestStockvanActivity.class);
                        startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                }
            });
            sheetDialog.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.requeststock_confirmation_deletestockvan, fStockvanHModel.getDOCNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                    // The same fresh status check as for editing runs again when
                                    // the user confirms, not when the sheet opens.
                                    if (!(new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("")) && !(new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("B"))) {
                                        SkyToast.error(getContext(), "Can't delete this stockvan", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Detail rows are deleted before their header, both by
                                        // stock date and document number.
                                        fStockvanDDAOImpl.delete(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO());
                                        fStockvanHDAOImpl.delete(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO());
                                        onFillLayout();
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                    // The sheet closes as soon as the confirmation is shown. The confirmation is a
                    // separate dialog and stays open.
                    bottomSheetDialog.dismiss();
                }
            });
        } else {
            // Status "K" offers a read-only view and a server status query.
            if (fStockvanHModel.getSTATUS().contentEquals("K")) {
                sheetDialog.findViewById(R.id.linearGetStatus).setVisibility(View.VISIBLE);
                sheetDialog.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
                sheetDialog.findViewById(R.id.linearVerify).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearDelete).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        App.setfStockvanHModel(fStockvanHModel);
                        Intent intent = new Intent(getContext(), RequestStockvanActivity.class);
                        // The same editor activity opens with "isViewOnly" set to true.
                        intent.putExtra("isViewOnly", true);
                        startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                });
                sheetDialog.findViewById(R.id.linearGetStatus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A failure while starting the status request is told to the user, and the
                        // sheet still closes.
                        try {
                            onGetStockvanStatus();
                        } catch (Exception e) {
                            SkyToast.error(getContext(), getTranslation(R.string.message_failedtogetedata), Toast.LENGTH_LONG).show();
                        }
                        bottomSheetDialog.dismiss();
                    }
                });
            } else if (fStockvanHModel.getSTATUS().contentEquals("V")) {
                sheetDialog.findViewById(R.id.linearGetStatus).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearView).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearVerify).setVisibility(View.VISIBLE);
                sheetDialog.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearDelete).setVisibility(View.GONE);

                sheetDialog.findViewById(R.id.linearVerify).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // Verification goes ahead only if the stored status is still "V" when the
                        // user taps.
                        if (new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("V") == true) {
                            App.setfStockvanHModel(fStockvanHModel);
                            // With the verification flag set, onGetStockvan downloads the stock
                            // and then opens the verification screen. Without the flag, that
                            // screen opens directly.
                            if(new MobileConfigDAOImpl(getContext()).isGetStockvanVerif() == true) {
                                if (!new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO(), fStockvanHModel.getTGL_STOCK()).getSTATUS().contentEquals("G") == true) {
                                    onGetStockvan(fStockvanHModel, position);
                                }
                            } else {
                                startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanVerificationActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent intent) {
                                        // On OK the selected row is refreshed, or the whole list
                                        // is reloaded when the header has one detail row or none.
                                        onRefreshItem();
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {
                                        // On cancel, the row at the tapped position takes whatever
                                        // header App now holds as current.
                                        fStockvanHModels.set(position, App.getfStockvanHModel());
                                        requestStockvanListAdapter.notifyDataChanged();
                                    }
                                });
                            }
                            bottomSheetDialog.dismiss();
                        } else {
                            SkyToast.error(getContext(), "Can't verify this stockvan", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else {
                // Any other status gets only the read-only view, and the remaining action rows are
                // hidden below.
                sheetDialog.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
                sheetDialog.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        App.setfStockvanHModel(fStockvanHModel);
                        Intent intent = new Intent(getContext(), RequestStockvanActivity.class);
                        intent.putExtra("isViewOnly", true);
                        startActivity(intent);
                        bottomSheetDialog.dismiss();
                    }
                });
                sheetDialog.findViewById(R.id.linearGetStatus).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearVerify).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetDialog.findViewById(R.id.linearDelete).setVisibility(View.GONE);
            }
        }

        sheetDialog.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // The click listeners above read the bottomSheetDialog field only when clicked, which
        // happens after it is assigned here.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(sheetDialog);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // Dismissing by any path shows the FAB again and clears the field.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
            @Override
            public void onDismiss(DialogInterface dialog) {
                fab.setVisibility(View.VISIBLE);
                bottomSheetDialog = null;
            }
        });
    }


    /**
     * Decides between refreshing one row and reloading the list from the detail count of the
     * header held in App. For example, 3 detail rows replace only the row at positionSelected,
     * while 1 or 0 rows trigger a full reload.
     */
    public void onRefreshItem() {
        if(new FStockvanDDAOImpl(getContext()).readAll(App.getfStockvanHModel().getTGL_STOCK(), App.getfStockvanHModel().getDOCNO()).size() > 1) {
            fStockvanHModels.set(positionSelected, fStockvanHDAOImpl.read(App.getfStockvanHModel().getDOCNO(), App.getfStockvanHModel().getTGL_STOCK()));
            requestStockvanListAdapter.notifyDataChanged();
        } else {
            onFillLayout();
        }
    }

    /**
     * When offline, a toast is shown and the sheet stays open. When online, the sheet is closed, a
     * non-cancelable progress dialog is shown, and GetStockvanService runs for this DOCNO.
     */
    private void onGetStockvan(final FStockvanHModel fStockvanHModel, final int position){
        if (!ConnectionHelper.isConnected(RequestStockvanListActivity.this)) {
            SkyToast.info(RequestStockvanListActivity.this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        } else {
            bottomSheetDialog.dismiss();
            final ProgressDialog dialog = new ProgressDialog(getContext());
            dialog.setTitle(getTranslation(R.string.please_wait) + "...");
            dialog.setMessage(getTranslation(R.string.message_getstocvandata) + "...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(false);
            dialog.show();
            GetStockvanService getStockvanService = new GetStockvanService();
            // Once the service finishes, the header is read again by DOCNO. Status "X" shows a
            // cancellation notice and reloads the list on OK. Any other status opens the
            // verification screen.
            getStockvanService.onStart(getContext(), fStockvanHModel.getDOCNO(), new OnFinishListener() {
                @Override
                public void onFinish() {
                    dialog.dismiss();
                    if(new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO()).getSTATUS().contentEquals("X")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_stockvancanceled))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                onFillLayout();
                                            }
                                        })
                                        .show();
                            }
                        });
                    } else {
                        // The result handling matches the direct verification path in the sheet:
                        // OK refreshes the item, and cancel replaces the row at position with
                        // App's current header.
                        startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanVerificationActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                onRefreshItem();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                                fStockvanHModels.set(position, App.getfStockvanHModel());
                                requestStockvanListAdapter.notifyDataChanged();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Sends the device and session identifiers to the getStockvanStatus endpoint. It then merges
     * the returned headers into the local table and reloads the list.
     */
    private void onGetStockvanStatus() {

        GetStockvanStatusJson json = new GetStockvanStatusJson();
        GetStockvanStatusJson getStockvanStatusJson = new GetStockvanStatusJson();
        // The body carries the IMEI, the app version, the salesman, the distributor, the
        // transaction date and the client id from mobile config.
        json.setIMEI(PhoneHelper.getIMEI(getContext()));
        json.setVERSION(ApplicationHelper.getVersion(getContext()));
        json.setSLSNO(App.getfParamModel().getSLSNO());
        json.setDISTID(App.getfParamModel().getDISTID());
        json.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        json.setCLIENT_ID(new MobileConfigDAOImpl(getContext()).getClientId());


        Gson gson2 = new Gson();
        String jsonBody = gson2.toJson(json);
        // The full request body is written to the log before it is sent.
        LogHelper.i("getStockvanStatusService-json", jsonBody);

        // The endpoint path is appended to the WEBADD base address from the session parameters.
        HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getStockvanStatus");
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
        httpHelper.setHttpRawBody(jsonBody);
        // The progress dialog is shown once the request is built, so a failure while building it
        // leaves no dialog behind.
        final ProgressDialog dialog = ProgressDialog.show(this, getTranslation(R.string.please_wait) + "...",getTranslation(R.string.message_getstocvandata)+"...");
        dialog.show();
        // Both callbacks close the progress dialog first. They then post their dialog and list
        // work to the main thread through the handler.
        httpHelper.connect(new OnCallbackListener() {
            @Override
            public void onFailure(String message) {
                // A network failure shows a fixed message, and the list is not reloaded.
                dialog.dismiss();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(RequestStockvanListActivity.this)
                                .title(R.string.information)
                                .content("Your failed get data")
                                .cancelable(false)
                                .positiveText(R.string.ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void onResponse(int i, final String result) {
                dialog.dismiss();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogHelper.i("GetStockvanStatusService-onResponse", result);

                        try {
                            Gson gson = new Gson();
                            ResponseStockVanStatusJson responseStockVanStatusJson = gson.fromJson(result, ResponseStockVanStatusJson.class);
                            // Only CODE 1 counts as success. Any other code shows the server's
                            // MESSAGE and reloads the list when the user taps OK.
                            if (responseStockVanStatusJson.getCODE() == 1) {
                                for (FStockvanHModel fStockvanHModel : responseStockVanStatusJson.getBODY().getFSTOCKVANH()) {
                                    // Server headers not found locally by date and number are
                                    // skipped, so the merge never adds new rows.
                                    if (new FStockvanHDAOImpl(getBaseContext()).exist(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO())) {
                                        FStockvanHModel fStockvanHModel_Old = new FStockvanHModel();
                                        fStockvanHModel_Old = new FStockvanHDAOImpl(getContext()).read(fStockvanHModel.getDOCNO());
                                        // Local headers in status "S", "G" or "V" keep their data.
                                        // The others are overwritten with the server row and start
                                        // a GET_STOCKVAN run each. For example, local statuses K
                                        // and V give one update and one run.
                                        if (!fStockvanHModel_Old.getSTATUS().contentEquals("S") && !fStockvanHModel_Old.getSTATUS().contentEquals("G") && !fStockvanHModel_Old.getSTATUS().contentEquals("V")) {
                                            new FStockvanHDAOImpl(getContext()).update(fStockvanHModel);
                                            App.getRest().run(getContext(), Rest.Channel.GET_STOCKVAN);
                                        }
                                    }
                                }

                                // The list reloads once after all headers are merged.
                                onFillLayout();

                            } else {
                                new MaterialDialog.Builder(RequestStockvanListActivity.this)
                                        .title(R.string.information)
                                        .content(responseStockVanStatusJson.getMESSAGE())
                                        .cancelable(false)
                                        .positiveText(R.string.ok)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                onFillLayout();
                                            }
                                        })
                                        .show();
                            }
                        } catch (Exception ex) {
                            // A reply that cannot be read, or a database error during the merge,
                            // is told to the user, and the list reloads when the user taps OK.
                            Log.e("ini", String.valueOf(ex.getMessage()));
                            new MaterialDialog.Builder(RequestStockvanListActivity.this)
                                    .title(R.string.information)
                                    .content(getTranslation(R.string.message_failedparsingdata))
                                    .cancelable(false)
                                    .positiveText(R.string.ok)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            onFillLayout();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here covers returns from the editor and viewer, which were started without a
        // result callback.
        onFillLayout();
    }

    @Override
    protected void onDestroy() {
        // This unregisters the receiver registered in onInstance.
        unregisterReceiver(stockvanReceiver);
        super.onDestroy();
    }

    @Override
    public void onClose() {
        // RESULT_OK is set on every exit, followed by the slide-out transition.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed and do nothing. This leaves the left
        // app-bar icon as the way out, which keeps the photo rule in force.
        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }

        // Other keys return false, which leaves them unhandled here.
        return false;
    }

}
