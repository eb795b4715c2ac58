/*
 * Manages the product rows of the current shelving-quantity header held in App: it lists them
 * grouped by product code, 30 per page. It lets the user add products through
 * ShelvingQtyProdListActivity, delete a product, or save. Saving stamps the header with the
 * transaction date, may regenerate sell-out data per product, and then asks for an "after" photo
 * through CameraActivity. When the SELLINGOUT_AUTOGENERATE form config is visible and
 * FSellOutHDAOImpl.existKirim is true for the customer, every edit path is blocked by an
 * information dialog. The list is rebuilt from the database on every resume.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Adapter.ShelvingQtyAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingQtyCheckoutActivity extends BaseActivity {
    private SkyFloatingActionButton floatingActionButton;
    private LinearLayout linearEmptyStock;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    /**
     * title and brief carry the empty-stock texts set in onComponentController.
     */
    private SkyTextView title, brief;

    private FShelvingQtyDDAOImpl     fShelvingQtyDDAOImpl;
    /**
     * The list handed to the adapter; the code only clears it and adds to it in place, never
     * reassigns it, and then calls notifyDataChanged.
     */
    private ArrayList<FShelvingQtyDModel>   fShelvingQtyDModels;
    /**
     * Holds the most recent page read from the DAO; it is reassigned on every read and then copied
     * into fShelvingQtyDModels.
     */
    private ArrayList<FShelvingQtyDModel>   fShelvingQtyDSourceModels;

    private ShelvingQtyAdapter shelvingQtyAdapter;

    /**
     * Both are set only when a save is confirmed, just before the camera is opened.
     */
    private String photoName, path;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_shelvingqtycheckout);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override public void onInstance() {
        fShelvingQtyDModels = new ArrayList<>();
        fShelvingQtyDSourceModels = new ArrayList<>();
        fShelvingQtyDDAOImpl = new FShelvingQtyDDAOImpl(getContext());

        shelvingQtyAdapter = new ShelvingQtyAdapter(getContext(), fShelvingQtyDModels);

        // When the first page is empty there is nothing to check out yet, so the user is sent
        // straight to the product list to add items. The page read here is not shown; onFillLayout
        // reloads it on create and on resume.
        fShelvingQtyDSourceModels = fShelvingQtyDDAOImpl.readListGroupByPcodeAll(App.getfShelvingQtyHModel(), 0, 30);

        if(fShelvingQtyDSourceModels.size() == 0  ) {
            try {
                startActivityWithTransition(new Intent(getContext(), ShelvingQtyProdListActivity.class));
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    @Override public void onComponent() {
        floatingActionButton = findViewById(R.id.floatingActionButton);
        linearEmptyStock = findViewById(R.id.linearEmptyStock);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        title.setText(getTranslation(R.string.empty_stock));
        brief.setText(getTranslation(R.string.message_tryinputstock));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The same two-part check guards the left icon, the right icon, item clicks and
                // the floating button. Here, when a sell-out already exists for the customer, the
                // screen closes without asking, because nothing can be changed anyway.
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) &&
                        new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){

                    onClose();

                } else {

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_canceltransaction))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    onClose();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                }
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Saving is refused with onDialogCantTrans when the blocking condition holds, so
                // the header date and photo are not touched.
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) &&
                        new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){

                    onDialogCantTrans();

                } else {

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_savetransaction))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Sell-out data is regenerated once for each product code that
                                    // readAllPcode returns for the customer. The completion
                                    // callbacks are empty, so nothing here waits on them.
                                    if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        ArrayList<FShelvingQtyDModel>   fShelvingQtyDModels = new FShelvingQtyDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for (FShelvingQtyDModel fShelvingQtyDModel : fShelvingQtyDModels) {
                                            new AutoSelloutHelper.OnGenerateSellout(getContext(), fShelvingQtyDModel.getPCODE(), () -> {
                                            }).execute();
                                        }
                                    }
                                    // Example: DISTID "D1", SLSNO "S2", CUSTNO "C/07", RAKID "R1",
                                    // RAKNAME "Top" give "D1-S2-C07-<TRANSDATE without
                                    // dashes>-R1-Top_SHELFQTYAFTER.jpg". The slash is stripped
                                    // from CUSTNO because it would act as a path separator in the
                                    // file path.
                                    photoName = App.getfParamModel().getDISTID() +"-"+ App.getfParamModel().getSLSNO() +"-"+ App.getfCustmstModel().getCUSTNO().replace("/", "") +"-" +
                                            App.getfParamModel().getTRANSDATE().replace("-","") +"-"+ App.getfShelvingQtyHModel().getRAKID() +"-" + App.getfShelvingQtyHModel().getRAKNAME() +"_SHELFQTYAFTER.jpg";
                                    path = App.getImageFolder() + photoName;
                                    final File file = new File(path);

                                    // The header is stamped and persisted before any photo step,
                                    // so the save holds even if the user declines or cancels the
                                    // camera.
                                    App.getfShelvingQtyHModel().setTGL_SHELF(App.getfParamModel().getTRANSDATE());
                                    new FShelvingQtyHDAOImpl(getContext()).update(App.getfShelvingQtyHModel());

                                    // An existing file means an after-photo was already taken for
                                    // this customer, shelf and date. The user chooses between
                                    // retaking it and closing with the old photo; with no file,
                                    // the camera opens directly.
                                    if (file.exists()) {
                                        new MaterialDialog.Builder(getContext())
                                                .title(getTranslation(R.string.confirmation))
                                                .content(getTranslation(R.string.message_takephotolastcondition))
                                                .positiveText(getTranslation(R.string.yes))
                                                .negativeText(getTranslation(R.string.no))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        onTakePicture(file);
                                                    }
                                                })
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        onClose();
                                                    }
                                                }).show();

                                    } else {

                                        onTakePicture(file);
                                    }
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(shelvingQtyAdapter);

        // Paging: the offset is the number of rows already shown, and an empty page turns off
        // further loading. The work is posted so the adapter is not changed while RecyclerView is
        // still in the scroll pass that fired onLoadMore.
        shelvingQtyAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override public void run() {
                        // Example: after one full page, start is 30, so the read asks for up to 30
                        // rows from offset 30.
                        int start = fShelvingQtyDModels.size();

                        fShelvingQtyDSourceModels = fShelvingQtyDDAOImpl.readListGroupByPcodeAll(App.getfShelvingQtyHModel(), start, 30);
                        if (fShelvingQtyDSourceModels.size() > 0) {
                            fShelvingQtyDModels.addAll(fShelvingQtyDSourceModels);
                            shelvingQtyAdapter.notifyDataChanged();

                        } else {
                            shelvingQtyAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // Clicking a row offers to delete that product. The FMasterModel lookup supplies the
        // product code and name shown in the confirmation text.
        shelvingQtyAdapter.setOnItemClickListener(new OnItemClickListener<FShelvingQtyDModel>() {
            @Override public void onItemClick(View view, final FShelvingQtyDModel fShelvingQtyDModel, int position) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) &&
                        new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){

                    onDialogCantTrans();

                } else {

                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fShelvingQtyDModel.getPCODE());

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The row is deleted by the full key: RAKID, RAKNAME, the
                                    // current customer, TGL_SHELF and PCODE, all taken from the
                                    // clicked row.
                                    new FShelvingQtyDDAOImpl(getContext()).delete(fShelvingQtyDModel.getRAKID(), fShelvingQtyDModel.getRAKNAME(),
                                            App.getfCustmstModel().getCUSTNO(), fShelvingQtyDModel.getTGL_SHELF(), fShelvingQtyDModel.getPCODE());


                                    // When ShelvingQtyNol() is true, the product's FSellOutD1 rows
                                    // stored under "A" plus the customer number are deleted as
                                    // well.
                                    if(new MobileConfigDAOImpl(getContext()).ShelvingQtyNol())
                                        new FSellOutD1DAOImpl(getContext()).delete("A"+App.getfCustmstModel().getCUSTNO(), fShelvingQtyDModel.getPCODE());

                                    fShelvingQtyDModels.remove(fShelvingQtyDModel);

                                    // Sell-out data is regenerated for the products that remain,
                                    // so it follows the shelving rows after the deletion.
                                    if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        ArrayList<FShelvingQtyDModel>   fShelvingQtyDModels = new FShelvingQtyDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for (FShelvingQtyDModel fShelvingQtyDModel : fShelvingQtyDModels) {
                                            new AutoSelloutHelper.OnGenerateSellout(getContext(), fShelvingQtyDModel.getPCODE(), () -> {
                                            }).execute();
                                        }
                                    }

                                    // Reloading resets paging to the first page and updates the
                                    // empty-stock panel, which matters when the last row was just
                                    // removed.
                                    onFillLayout();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();
                }
            }
        });

        // Opens the product list to add products; the new rows show up through the onResume
        // reload.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) &&
                        new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){

                    onDialogCantTrans();

                } else {

                    try{
                        startActivityWithTransition(new Intent(getContext(), ShelvingQtyProdListActivity.class));
                    } catch (Exception e){
                        e.toString();
                    }
                }
            }
        });
    }

    /**
     * Tells the user a sell-out has already been sent. The empty callback leaves closing to the
     * dialog itself.
     */
    private void onDialogCantTrans() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_sellouthassent))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).show();
    }

    /**
     * Rebuilds the list from offset 0 and is used both at start and after any change. Re-enabling
     * more-data first lets paging work again after an earlier empty page turned it off.
     */
    @Override public void onFillLayout() {
        shelvingQtyAdapter.setMoreDataAvailable(true);

        fShelvingQtyDModels.clear();
        fShelvingQtyDSourceModels.clear();

        fShelvingQtyDSourceModels = fShelvingQtyDDAOImpl.readListGroupByPcodeAll(App.getfShelvingQtyHModel(), 0, 30);

        fShelvingQtyDModels.addAll(fShelvingQtyDSourceModels);
        shelvingQtyAdapter.notifyDataChanged();

        // The empty-stock panel is shown only when even the first page has no rows.
        if(fShelvingQtyDModels.size() > 0) linearEmptyStock.setVisibility(View.GONE);
        else linearEmptyStock.setVisibility(View.VISIBLE);
    }

    /**
     * The target File is passed to CameraActivity as the "file" extra. A successful shot closes
     * the checkout; a cancel keeps the screen open so the user can save and try again. Exceptions
     * from onClose in the callback are swallowed.
     */
    private void onTakePicture(File file){
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("file", file);
        startActivityForResult(intent, new OnActivityResult() {
            @Override public void onResultOk(Intent data) {
                try{
                    ShelvingQtyCheckoutActivity.this.onClose();
                } catch (Exception e){
                }
            }

            @Override public void onResultCancel(Intent data) {
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shelving, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home item asks before closing. action_save does nothing, and every item returns true, so
     * all selections count as handled here.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_canceltransaction))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        }

        if (id == R.id.action_save) {}

        return true;
    }

    /**
     * onFillLayout runs on every resume, so rows added in ShelvingQtyProdListActivity appear on
     * return. onCreate also fills once, so the first start reads the first page twice.
     */
    @Override protected void onResume() {
        super.onResume();

        onFillLayout();
    }

    /**
     * finish is called before overridePendingTransition so the slide animation applies to leaving
     * this screen.
     */
    @Override public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes camera, call, back and home presses, so the back key cannot bypass
     * the cancel confirmation. Any other key returns false without calling super.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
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
