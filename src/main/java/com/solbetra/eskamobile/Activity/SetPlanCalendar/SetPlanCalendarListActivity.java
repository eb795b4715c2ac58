/*
 * Lists the set-plan calendar entries for the session's transaction date, loading them thirty at a
 * time whenever the adapter asks for more. The user adds entries through SetPlanCalendarActivity
 * or deletes one from a bottom sheet, and the list reloads from the start after either. A menu
 * record read under code "M88" decides two things: whether a menu photo icon is shown, and whether
 * leaving is blocked until that photo file exists. Taking the photo inserts a visit row, and
 * deleting the photo in the viewer removes that row. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order, because each step reads fields the earlier
 * steps set.
 */
package com.solbetra.eskamobile.Activity.SetPlanCalendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SetPlanCalendarAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnSDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Model.RptVisitAnSModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SetPlanCalendarListActivity extends BaseActivity {
    private FMenuDAOImpl fMenuDAOImpl;
    private FMenuModel fMenuModel;

    private SkyAppBar skyAppBar;
    private SkyFloatingActionButton fab;

    private View bottomSheet;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;

    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SetPlanCalendarAdapter setPlanCalendarAdapter;

    private int positionSelected;

    /**
     * Backing list handed to the adapter in onInstance; it is cleared and appended in place and
     * never reassigned, so the adapter keeps showing the same instance.
     */
    private ArrayList<FSalesmanTrxModel> fSalesmanTrxModels;
    /**
     * Holds only the most recent page returned by the DAO, before it is appended to
     * fSalesmanTrxModels.
     */
    private ArrayList<FSalesmanTrxModel> fSalesmanTrxSourceModels;
    private FSalesmanTrxDAOImpl fSalesmanTrxDAOImpl;
    private RptVisitAnSDAOImpl rptVisitAnSDAOImpl;
    /**
     * Fixed photo file name for this menu, built from the distributor id, the salesman number and
     * the transaction date with its dashes removed, ending in "-M88.jpg". The same name is used
     * for the existence checks, the viewer, the camera target and the stored visit row.
     */
    private String photoNameMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setplancalendarlist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSalesmanTrxModels = new ArrayList<>();
        fSalesmanTrxSourceModels = new ArrayList<>();
        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        rptVisitAnSDAOImpl = new RptVisitAnSDAOImpl(getContext());
        fSalesmanTrxDAOImpl = new FSalesmanTrxDAOImpl(getContext());
        // The adapter is given fSalesmanTrxModels itself, so later clear/addAll calls followed by
        // notifyDataChanged are what it displays.
        setPlanCalendarAdapter = new SetPlanCalendarAdapter(getContext(), fSalesmanTrxModels);
        fMenuModel = fMenuDAOImpl.read("M88");
        photoNameMenu = App.getfParamModel().getDISTID()
                + "-" + App.getfParamModel().getSLSNO()
                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                +"M88.jpg";
    }

    @Override
    public void onComponent() {
        bottomSheet = findViewById(R.id.bottomSheet);
        fab = (SkyFloatingActionButton) findViewById(R.id.floatingActionButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is blocked only when the menu photo is both visible and mandatory and
                // its file is missing. The dialog cannot be cancelled, and its button starts the
                // photo flow rather than closing the screen.
                if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && fMenuModel.getPHOTO_MANDATORY().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle("Warning")
                            .setMessage("Please take photo before out this transaction")
                            .setDelayPositive(10)
                            .setPositiveText("Ok")
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    onTakePhotoMenu();
                                }
                            })
                            .show();
                } else {
                    onClose();
                }
            }
        });

        // The extra app-bar icon appears only when the menu's photo is visible. It opens the
        // viewer if the file exists and the camera otherwise.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
            skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTakePhotoMenu();
                }
            });
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        // Behavior of the layout's bottom sheet, checked in showBottomSheetDialog so an expanded
        // sheet is collapsed before the dialog opens.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(setPlanCalendarAdapter);

        setPlanCalendarAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the DAO read and the list change to a later main-thread pass
                // instead of running them inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = fSalesmanTrxModels.size();
                        // Uses the current row count as the starting offset and 30 as the page
                        // size. With 60 rows already shown, the next read starts at 60.
                        fSalesmanTrxSourceModels = fSalesmanTrxDAOImpl.readSetPlanList(App.getfParamModel().getTRANSDATE(), size, 30);
                        if (fSalesmanTrxSourceModels.size() > 0) {
                            fSalesmanTrxModels.addAll(fSalesmanTrxSourceModels);
                            setPlanCalendarAdapter.notifyDataChanged();
                        } else {
                            // An empty page turns load-more off. onFillLayout turns it back on
                            // when the list is rebuilt.
                            setPlanCalendarAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        setPlanCalendarAdapter.setOnItemClickListener(new OnItemClickListener<FSalesmanTrxModel>() {
            @Override
            public void onItemClick(View view, FSalesmanTrxModel object, int position) {
                positionSelected = position;
                showBottomSheetDialog(object, position);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging that an earlier empty page may have switched off, then reloads from
        // offset 0. This runs on create, after the add screen returns and after a delete.
        setPlanCalendarAdapter.setMoreDataAvailable(true);
        fSalesmanTrxModels.clear();
        fSalesmanTrxSourceModels = fSalesmanTrxDAOImpl.readSetPlanList(App.getfParamModel().getTRANSDATE(),0,30);
        fSalesmanTrxModels.addAll(fSalesmanTrxSourceModels);
        setPlanCalendarAdapter.notifyDataChanged();

        // The empty placeholder and the list are shown one at a time, depending only on whether
        // the first page returned any rows.
        if (fSalesmanTrxModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With an existing photo the viewer opens with deletion allowed. Without one the camera opens
     * with the photo's file as its target. Each branch updates the visit table only on an OK
     * result.
     */
    private void onTakePhotoMenu() {
        if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            Intent intent = new Intent();
            intent.putExtra("path", App.getImageFolder());
            intent.putExtra("fileName", photoNameMenu);
            intent.putExtra("canDelete", true);
            intent.setClass(getContext(), PhotoViewerActivity.class);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    // Checks the file again after the viewer returns; the visit row for this menu
                    // code is deleted only if the photo no longer exists.
                    if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                        rptVisitAnSDAOImpl.delete(fMenuModel.getKODE());
                    }
                }

                @Override
                public void onResultCancel(Intent intent) {
                }
            });
        } else {
            // Folder and name are concatenated with no separator added, so this path matches the
            // FileHelper checks only if App.getImageFolder() already ends in one.
            File file = new File(App.getImageFolder() + photoNameMenu);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            intent.putExtra("isAccurateLoc", false);
            intent.putExtra("isCameraFront", false);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    RptVisitAnSModel model = new RptVisitAnSModel();
                    // The new row's ID is the highest stored sequence plus one; if the last
                    // sequence is 7, this row gets 8.
                    int lastSeq = new RptVisitAnSDAOImpl(getContext()).readLastSeq() + 1;
                    model.setID(lastSeq);
                    model.setRID(App.getfParamModel().getREGION());
                    model.setRNAME(App.getfParamModel().getREGIONNAME());
                    model.setEID(App.getfParamModel().getENTITY());
                    model.setENAME(App.getfParamModel().getENTITYNAME());
                    model.setBID(App.getfParamModel().getDISTID());
                    model.setBNAME(App.getfParamModel().getDISTNM());
                    model.setMUID(App.getfParamModel().getSLSNO());
                    model.setMUNAME(App.getfParamModel().getSLSNAME());
                    model.setKODE(fMenuModel.getKODE());
                    model.setDESCRIPTION(fMenuModel.getKET());
                    model.setFOTO(photoNameMenu);
                    model.setKIRIM("A");
                    rptVisitAnSDAOImpl.insert(model);
                }

                @Override
                public void onResultCancel(Intent intent) {
                }
            });
        }
    }

    /**
     * Takes a View so it can serve as a click handler. The list is reloaded on both OK and cancel,
     * so changes made on the add screen show either way.
     */
    public void onAdd(View view) {
        try {
            startActivityWithTransitionForResult(new Intent(getContext(), SetPlanCalendarActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent intent) {
                    onFillLayout();
                }

                @Override
                public void onResultCancel(Intent intent) {
                    onFillLayout();
                }
            });
        } catch (Exception e) {
            // A failure to start the add screen is shown as a long error toast instead of
            // propagating.
            SkyToast.error(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the FAB while the sheet is open; the dismiss listener set below restores it and clears
     * bottomSheetDialog.
     */
    private void showBottomSheetDialog(final FSalesmanTrxModel fSalesmanTrxModel, int position) {
        fab.setVisibility(View.INVISIBLE);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View view = getLayoutInflater().inflate(R.layout.sheet_setplancalendar, null);
        boolean existJoinVisit = false;
        // Flags "1" and "2" run the same supervision check with code "M86". Any other flag leaves
        // existJoinVisit false, which makes the delete row available below.
        if (fSalesmanTrxModel.getFLAG().contentEquals("1")) {
            existJoinVisit = new RptSfaSurveyHDAOImpl(getContext()).existJoinVisitSupervision(fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getSLSNO(), "M86");
        } else if (fSalesmanTrxModel.getFLAG().contentEquals("2")) {
            existJoinVisit = new RptSfaSurveyHDAOImpl(getContext()).existJoinVisitSupervision(fSalesmanTrxModel.getCUSTNO(), fSalesmanTrxModel.getSLSNO(), "M86");
        }
        // The view and edit rows are always hidden; delete and cancel are the only actions this
        // sheet can offer.
        view.findViewById(R.id.linearView).setVisibility(View.GONE);
        view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
        // Delete is offered when the entry's date equals the transaction date, or when no
        // join-visit or supervision record exists for its customer and salesman.
        if (fSalesmanTrxModel.getTGL().contentEquals(App.getfParamModel().getTRANSDATE()) || (!existJoinVisit)) {
            view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.confirmation)
                            .content("Do you want to delete this set plan calendar ?")
                            .positiveText(R.string.yes)
                            .negativeText(R.string.no)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Deletes by date, salesman and customer, then rebuilds the
                                    // list from its first page.
                                    fSalesmanTrxDAOImpl.delete(fSalesmanTrxModel.getTGL(), fSalesmanTrxModel.getSLSNO(), fSalesmanTrxModel.getCUSTNO());
                                    onFillLayout();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
                    // The sheet closes as soon as the confirmation dialog opens, so the confirm
                    // callback depends only on the captured fSalesmanTrxModel.
                    bottomSheetDialog.dismiss();
                }
            });
        }
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // Created after the click listeners are attached; those listeners read the
        // bottomSheetDialog field only when clicked, and by then it holds this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // Dismissal, whether from cancel, delete or outside the sheet, shows the FAB again and
        // drops the dialog reference.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fab.setVisibility(View.VISIBLE);
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onClose() {
        // The caller always receives RESULT_OK, whatever happened on this screen.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Hardware keys are swallowed; the screen is left through the app bar.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return false;
    }
}
