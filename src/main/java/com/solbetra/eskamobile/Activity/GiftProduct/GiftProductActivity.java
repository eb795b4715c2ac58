/*
 * Lists gift transaction headers from the local database in pages of 30, and lets the user open,
 * edit or delete each one and attach an optional menu photo. onCreate calls onInstance (DAOs,
 * adapter, menu record, photo file name), onComponent (view lookups), onComponentController
 * (listeners) and onFillLayout (first page) in that order, and each step uses fields set by the
 * ones before it. The adapter, the load-more code and the delete code all work on the one
 * fGiftOutsideHModels list. onResume reloads the first page, so the list is rebuilt whenever the
 * user comes back from any screen this one starts.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.GiftProductAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstGiftOutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnSDAOImpl;
import com.solbetra.eskamobile.Helper.GiftOutsideHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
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
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Class Gift Product Activity
 **/
public class GiftProductActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private SkyTextView txtEmptyGiftDoc;
    private SkyTextView txtRequestGift;

    /**
     * Filter passed to every page query; it keeps the value set in onInstance.
     */
    private String keyword;
    private FMenuModel fMenuModel;
    /**
     * Handed to the adapter in onInstance. Every change here is made in place (clear, addAll,
     * remove) and then followed by a notify call on the adapter.
     */
    private ArrayList<FGiftOutsideHModel> fGiftOutsideHModels;
    /**
     * Name of the menu photo file inside App.getImageFolder(), built in onInstance. Whether this
     * file exists decides if the photo flow opens the viewer or the camera, and if leaving the
     * screen is blocked.
     */
    private String photoNameMenu;

    private FMenuDAOImpl fMenuDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;
    private FMstGiftOutDAOImpl fMstGiftOutDAOImpl;
    private FGiftOutsideDDAOImpl fGiftOutsideDDAOImpl;
    private FGiftOutsideHDAOImpl fGiftOutsideHDAOImpl;
    private RptVisitAnSDAOImpl rptVisitAnSDAOImpl;

    private GiftProductAdapter giftProductAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftproduct);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Must run before onComponentController, because the adapter and fMenuModel created here are
     * used by the listeners set up there.
     */
    @Override
    public void onInstance() {
        keyword = "";
        fGiftOutsideHModels = new ArrayList<>();
        fGiftOutsideDDAOImpl = new FGiftOutsideDDAOImpl(getContext());
        fGiftOutsideHDAOImpl = new FGiftOutsideHDAOImpl(getContext());

        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        fMstGiftOutDAOImpl = new FMstGiftOutDAOImpl(getContext());
        rptVisitAnSDAOImpl = new RptVisitAnSDAOImpl(getContext());

        giftProductAdapter = new GiftProductAdapter(getBaseActivity(), fGiftOutsideHModels);

        // The PHOTO_VISIBLE and PHOTO_MANDATORY flags of this menu record control the photo icon
        // and the exit check. Its KODE and KET are written into the photo report row.
        fMenuModel = fMenuDAOImpl.read("M19");
        // Joins DISTID, SLSNO, the transaction date with its dashes stripped and the menu code.
        // For example, DISTID D01 and SLSNO 7 give D01-7-<date digits>-M19.jpg, so the same
        // distributor, salesman, date and menu always map to the same file.
        photoNameMenu = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                + "M19" + ".jpg";
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        bottomSheet = findViewById(R.id.bottomSheet);
        // Behavior of the bottom sheet inside the layout. showBottomSheetDialog uses it only to
        // collapse that sheet before it opens its own separate dialog sheet.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmptyGiftDoc = (SkyTextView) findViewById(R.id.txtEmptyGiftDoc);
        txtRequestGift = (SkyTextView) findViewById(R.id.txtRequestGift);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));

        txtEmptyGiftDoc.setText(getTranslation(R.string.empty_giftdoc));
        txtRequestGift.setText(getTranslation(R.string.message_requestgift));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving is blocked only when all of these hold: at least one transaction is
                // listed, the menu shows a photo and requires it, and the photo file is missing.
                // The warning's OK button, delayed by App.getDelayShort(), starts the photo flow
                // instead of closing. The user then has to tap the left icon again to leave.
                if (!fGiftOutsideHModels.isEmpty()
                        && fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")
                        && fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")
                        && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_photobeforeout))
                            .setDelayPositive(App.getDelayShort())
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    onTakePhotoMenu();
                                }
                            }).show();
                } else {
                    onClose();
                }
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the product chooser. Both result callbacks are empty; the list is
                // refreshed by onResume when this activity returns to the front.
                startActivityForResult(new Intent(getContext(), GiftProductChooseActivity.class),
                        new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
            }
        });

        // The extra app bar icon appears only when PHOTO_VISIBLE is "Y". It opens the same photo
        // flow that the exit warning uses.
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

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProductAdapter);

        giftProductAdapter.setOnItemClickListener(new OnItemClickListener<FGiftOutsideHModel>() {
            @Override
            public void onItemClick(View view, final FGiftOutsideHModel data, final int i) {
                // The outlet master row is found by the header's customer number and phone, then
                // passed to the helper for the add, view and edit actions.
                final FMstGiftOutModel fMstGiftOutModel = fMstGiftOutDAOImpl.read(data.getCUSTNO(), data.getTELP());

                // Headers flagged "O" open straight into the ADD detail screen, and any other flag
                // shows the action sheet. The sheet's Edit action saves the flag as "O", so that
                // header skips the sheet on later taps.
                if (data.getFLAG().contentEquals("O")) {
                    new GiftOutsideHelper().transaction(
                            getBaseActivity(), fMstGiftOutModel, data,
                            GiftProductDetailActivity.DetailType.ADD);
                } else {
                    showBottomSheetDialog(fMstGiftOutModel, data, i);
                }
            }
        });

        giftProductAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Runs the query and the notify call in a later message on the UI thread, instead
                // of inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // With 30 rows shown, the next page is readAll(keyword, 30, 30). If rows
                        // are added, the adapter is notified. If none are added (the size stays at
                        // 30), load-more is switched off until onFillLayout switches it back on.
                        int preCount = fGiftOutsideHModels.size();
                        fGiftOutsideHModels.addAll(
                                fGiftOutsideHDAOImpl.readAll(keyword, fGiftOutsideHModels.size(), 30));

                        if (preCount < fGiftOutsideHModels.size()) {
                            giftProductAdapter.notifyDataSetChanged();
                        } else {
                            giftProductAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets paging: it turns load-more back on, clears the list and reads the first 30 rows. The
     * offset is the list size taken after clear, so it is 0. The empty panel shows only when this
     * first page has no rows.
     */
    @Override
    public void onFillLayout() {
        giftProductAdapter.setMoreDataAvailable(true);
        fGiftOutsideHModels.clear();
        fGiftOutsideHModels.addAll(fGiftOutsideHDAOImpl.readAll(keyword, fGiftOutsideHModels.size(), 30));
        giftProductAdapter.notifyDataSetChanged();

        if (fGiftOutsideHModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * If the photo exists, it opens the viewer with deleting allowed. On OK, if the file is no
     * longer there, the report row for this menu's KODE is deleted so rows and files stay in step.
     * If the photo does not exist, the camera is given the target File and a report row is
     * inserted on OK.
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
                public void onResultOk(Intent data) {
                    if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                        rptVisitAnSDAOImpl.delete(fMenuModel.getKODE());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        } else {
            File files = new File(App.getImageFolder() + photoNameMenu);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", files);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    RptVisitAnSModel rptVisitAnSModel = new RptVisitAnSModel();
                    // The new row's ID is readLastSeq() plus one; for example, 12 gives 13.
                    rptVisitAnSModel.setID(new RptVisitAnSDAOImpl(getContext()).readLastSeq() + 1);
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
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    /**
     * Builds a new dialog sheet for one header on each call, with all three actions forced
     * visible. position is the list index that delete uses to remove the row from the shown list.
     */
    private void showBottomSheetDialog(
            final FMstGiftOutModel fMstGiftOutModel,
            final FGiftOutsideHModel fGiftOutsideHModel, final int position){

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View vSheet = getLayoutInflater().inflate(R.layout.new_sheet_giftproduct, null);
        vSheet.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
        vSheet.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
        vSheet.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

        vSheet.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GiftOutsideHelper().transaction(
                        getBaseActivity(), fMstGiftOutModel, fGiftOutsideHModel,
                        GiftProductDetailActivity.DetailType.VIEW);
            }
        });
        vSheet.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fGiftOutsideHModel.setFLAG("O");
                fGiftOutsideHDAOImpl.update(fGiftOutsideHModel);

                new GiftOutsideHelper().transaction(
                        getBaseActivity(), fMstGiftOutModel, fGiftOutsideHModel,
                        GiftProductDetailActivity.DetailType.ADD);
            }
        });
        vSheet.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This confirmation also offers view (negative) and edit (neutral), which repeat
                // the sheet's own View and Edit actions.
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.confirmation))
                        .setMessage(getTranslation(R.string.message_deletetransaction))
                        .setPositiveText(getTranslation(R.string.delete))
                        .setNegativeText(getTranslation(R.string.view))
                        .setNeutralText(getTranslation(R.string.edit))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                ArrayList<FGiftOutsideDModel> fGiftOutsideDModels =
                                        fGiftOutsideDDAOImpl.readAll(fGiftOutsideHModel);

                                // As each detail line is deleted, its QTY is added back to the
                                // master stock for its PCODE. For example, a line of 5 units
                                // raises that product's stock by 5. The header is deleted after
                                // all its lines.
                                for (FGiftOutsideDModel fGiftOutsideDModel : fGiftOutsideDModels) {
                                    fGiftOutsideDDAOImpl.delete(fGiftOutsideDModel);
                                    fMasterDAOImpl.updateAddStock(fGiftOutsideDModel.getPCODE(),
                                            fGiftOutsideDModel.getQTY());
                                }
                                fGiftOutsideHDAOImpl.delete(fGiftOutsideHModel);
                                fGiftOutsideHModels.remove(position);
                                giftProductAdapter.notifyDataSetChanged();
                            }
                        })
                        .setOnNegativeClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                new GiftOutsideHelper().transaction(
                                        getBaseActivity(), fMstGiftOutModel, fGiftOutsideHModel,
                                        GiftProductDetailActivity.DetailType.VIEW);
                            }
                        })
                        .setOnNeutralClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                fGiftOutsideHModel.setFLAG("O");
                                fGiftOutsideHDAOImpl.update(fGiftOutsideHModel);

                                new GiftOutsideHelper().transaction(
                                        getBaseActivity(), fMstGiftOutModel, fGiftOutsideHModel,
                                        GiftProductDetailActivity.DetailType.ADD);
                            }
                        }).show();
                // The sheet is dismissed right after the confirmation opens, and its dismiss
                // listener then clears bottomSheetDialog.
                bottomSheetDialog.dismiss();
            }
        });
        vSheet.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dismiss listener attached below sets this field back to null, so each call to this
        // method creates its own dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(vSheet);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {//Override Device Button
            case KeyEvent.KEYCODE_CAMERA: {
                return true;
            }
            case KeyEvent.KEYCODE_CALL: {
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
            case KeyEvent.KEYCODE_HOME: {
                return true;
            }
        }
        return false;
    }
}
