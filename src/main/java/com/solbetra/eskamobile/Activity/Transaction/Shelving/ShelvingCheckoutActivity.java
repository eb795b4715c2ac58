/*
 * Runs the shelving checkout screen for the current customer and shelf header held in App. It
 * shows that shelf's product rows in a paged list, deletes a row after a confirmation, and opens
 * the product list screen to add more. Saving can regenerate sell-out data for every product code,
 * then sends the user to the camera for an after-shelving photo before closing. The left icon, the
 * save icon, the add button and row deletes are all gated by one check: the
 * SELLINGOUT_AUTOGENERATE config is visible and FSellOutHDAOImpl.existKirim is true for the
 * customer. Paging state lives in the shared list fShelfingDModels and the adapter's more-data
 * flag.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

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
import com.solbetra.eskamobile.Adapter.ShelvingAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * onCreate calls onInstance, onComponent, onComponentController and onFillLayout in that order,
 * and each step needs the ones before it: listeners are attached to views found in onComponent,
 * and they use the adapter and DAO built in onInstance.
 */
public class ShelvingCheckoutActivity extends BaseActivity {
    //Attribute
    private String photoName,path;

    //Component
    private SkyTextView title,brief;
    /**
     * Placeholder shown instead of the list when the first page read in onFillLayout comes back
     * empty.
     */
    private LinearLayout linearEmptyStock;
    private SkyFloatingActionButton floatingActionButton;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    //DAO(Impl)
    private FShelfingDDAOImpl fShelfingDDAOImpl;

    //Adapter
    private ShelvingAdapter shelvingAdapter;

    //Model
    private ArrayList<FShelfingDModel> fShelfingDModels,fShelfingDSourceModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingcheckout);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The adapter gets a reference to this list, so later code only clears it or adds to it;
        // assigning a new list to the field would leave the adapter showing the old one.
        fShelfingDModels = new ArrayList<>();
        fShelfingDSourceModels = new ArrayList<>();
        // Kept for the paged reads, while the click handlers create fresh DAO objects on each use.
        fShelfingDDAOImpl = new FShelfingDDAOImpl(getContext());
        shelvingAdapter = new ShelvingAdapter(getContext(),fShelfingDModels);
    }

    @Override
    public void onComponent() {
        floatingActionButton = findViewById(R.id.floatingActionButton);
        linearEmptyStock = findViewById(R.id.linearEmptyStock);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        title.setText(getTranslation(R.string.empty_stock));
        brief.setText(getTranslation(R.string.message_tryinputstock));
        // Left icon: when the gate condition holds, it closes without asking, because nothing may
        // be changed anyway; otherwise it asks before cancelling.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    onClose();
                } else {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_canceltransaction))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    onClose();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        });
        // Right icon saves: when the gate condition holds, it only shows the information dialog
        // and nothing is saved or photographed.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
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
                                    // With auto-generation on, it gathers product codes from both
                                    // the shelving rows and the shelving quantity rows of the
                                    // current customer. For example, A,B from shelving and B,C
                                    // from quantities make A,B,B,C before
                                    // ArrayListHelper.removeDuplicates, and then one generator is
                                    // run per code returned.
                                    if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        ArrayList<String> productModels = new ArrayList<>();
                                        // This local list hides the field of the same name, so the
                                        // rows shown on screen are not changed here.
                                        List<FShelfingDModel> fShelfingDModels = new FShelfingDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for(FShelfingDModel d:fShelfingDModels) {
                                            productModels.add(d.getPCODE());
                                        }
                                        List<FShelvingQtyDModel> fShelvingQtyDModels = new FShelvingQtyDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for(FShelvingQtyDModel d:fShelvingQtyDModels) {
                                            productModels.add(d.getPCODE());
                                        }
                                        ArrayList<String> distinctproductModels = ArrayListHelper.removeDuplicates(productModels);
                                        for(String pcode:distinctproductModels) {
                                            // The callback is an empty lambda, so nothing in this
                                            // screen reacts to each generation's result, and the
                                            // code goes on to the photo step right after starting
                                            // them.
                                            AutoSelloutHelper.OnGenerateSellout onGenerateSellout = new AutoSelloutHelper.OnGenerateSellout(getContext(),pcode,()->{});
                                            onGenerateSellout.execute();
                                        }
                                    }
                                    // Example: DISTID D1, SLSNO S2, CUSTNO "C/7", TRANSDATE "x-y",
                                    // RAKID 3, RAKNAME R give D1-S2-C7-xy-3-R_SHELFAFTER.jpg. The
                                    // slash is removed from the customer number because File would
                                    // read it as a folder separator, and the dashes are removed
                                    // from the date.
                                    photoName = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"-"+App.getfShelfingHModel().getRAKID()+"-"+App.getfShelfingHModel().getRAKNAME()+"_SHELFAFTER.jpg";
                                    path = App.getImageFolder() + photoName;
                                    File file = new File(path);
                                    // If a photo by this name already exists, the user chooses
                                    // between retaking it (Yes) and closing with the existing file
                                    // kept (No).
                                    if(file.exists()) {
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
                                                })
                                                .show();
                                    } else {
                                        // With no photo yet, the camera opens at once, and the
                                        // screen only closes once the camera returns OK.
                                        onTakePicture(file);
                                    }

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        });
        // The list uses a vertical linear layout with a VerticalLineDecorator built with 2, and it
        // is backed by the shared list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(shelvingAdapter);
        // Called by the adapter when more rows are wanted, and fed with further pages of the same
        // shelf header.
        shelvingAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and the notify on a later pass of the main thread, not
                // inside the adapter's own callback, where changing adapter data during scroll or
                // layout is not allowed.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count of rows already shown is passed as the start, with 30 as the
                        // page size. onFillLayout reads with 0 and 30, so after a full first page
                        // the next call passes 30, then 60.
                        int page = fShelfingDModels.size();
                        fShelfingDSourceModels =  fShelfingDDAOImpl.readListGroupByPcodeAll(App.getfShelfingHModel(),page,30);
                        // An empty page switches off further loads until onFillLayout switches
                        // them back on; a non-empty page is appended to the shared list.
                        if(fShelfingDSourceModels.size()>0) {
                            fShelfingDModels.addAll(fShelfingDSourceModels);
                            shelvingAdapter.notifyDataChanged();
                        } else {
                            shelvingAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        // Tapping a row asks whether to delete that product from the shelf, unless the gate
        // condition blocks changes.
        shelvingAdapter.setOnItemClickListener(new OnItemClickListener<FShelfingDModel>() {
            @Override
            public void onItemClick(View view, FShelfingDModel fShelfingDModel, int position) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    onDialogCantTrans();
                } else {
                    // The master record supplies the product code and name for the message, and
                    // its result is used without a null check.
                    FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fShelfingDModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment,fMasterModel.getPCODE(),fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The row is deleted by shelf id, shelf name, customer, shelf
                                    // date and product code. onFillLayout then reloads from the
                                    // first page, so paging starts over instead of holding rows
                                    // that no longer exist.
                                    new FShelfingDDAOImpl(getContext()).delete(fShelfingDModel.getRAKID(),fShelfingDModel.getRAKNAME(), App.getfCustmstModel().getCUSTNO(),fShelfingDModel.getTGL_SHELF(),fShelfingDModel.getPCODE());
                                    onFillLayout();
                                    // After the delete, sell-out data is generated again for the
                                    // codes that remain, using the same steps as the save path.
                                    if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        ArrayList<String> productModels = new ArrayList<>();
                                        List<FShelfingDModel> fShelfingDModels = new FShelfingDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for(FShelfingDModel d:fShelfingDModels) {
                                            productModels.add(d.getPCODE());
                                        }
                                        List<FShelvingQtyDModel> fShelvingQtyDModels = new FShelvingQtyDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                        for(FShelvingQtyDModel d:fShelvingQtyDModels) {
                                            productModels.add(d.getPCODE());
                                        }
                                        ArrayList<String> distinctproductModels = ArrayListHelper.removeDuplicates(productModels);
                                        for(String pcode:distinctproductModels) {
                                            AutoSelloutHelper.OnGenerateSellout onGenerateSellout = new AutoSelloutHelper.OnGenerateSellout(getContext(),pcode,()->{});
                                            onGenerateSellout.execute();
                                        }
                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }

            }
        });
        // Opens the product list to add items; the list here is refreshed in onResume when the
        // user comes back.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())) {
                    onDialogCantTrans();
                } else {
                    try {
                        startActivityWithTransition(new Intent(getContext(),ShelvingProdListActivity.class));
                    } catch (Exception ex) {
                        ex.toString();
                    }
                }
            }
        });
    }

    /**
     * Information dialog shown whenever the gate condition blocks an action. OK only dismisses it.
     */
    private void onDialogCantTrans() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_sellouthassent))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Reloads the first page from scratch. It turns more-data back on, empties the shared list,
     * reads up to 30 rows from offset 0, and switches the empty placeholder from the result.
     */
    @Override
    public void onFillLayout() {
        // This has to come first because an earlier empty page turns more-data off, and without
        // the reset no further pages would load after a reload.
        shelvingAdapter.setMoreDataAvailable(true);
        fShelfingDModels.clear();
        fShelfingDSourceModels =  fShelfingDDAOImpl.readListGroupByPcodeAll(App.getfShelfingHModel(),0,30);
        fShelfingDModels.addAll(fShelfingDSourceModels);
        shelvingAdapter.notifyDataChanged();
        // The placeholder depends only on this first page; later pages never hide or show it.
        if(fShelfingDModels.size()>0) {
            linearEmptyStock.setVisibility(View.GONE);
        } else {
            linearEmptyStock.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes the target file to the camera screen under the key "file". An OK result closes this
     * screen, and a cancel leaves it open so the user can save again.
     */
    private void onTakePicture(File file) {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("file",file);
        startActivityForResult(intent, new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                try
                {
                    onClose();
                } catch (Exception ex){}

            }

            @Override
            public void onResultCancel(Intent data) {

            }
        });
    }

    /**
     * Adds the shelving menu to the action bar; the base class result is returned.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the action bar menu.
        getMenuInflater().inflate(R.menu.menu_shelving, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem getItemMenu) {
        // The home arrow always asks before cancelling. Unlike the left icon, it does not check
        // the gate condition.
        if (getItemMenu.getItemId() == android.R.id.home) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_canceltransaction))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        } else if (getItemMenu.getItemId() == R.id.action_save) {

        }

        // It returns true for every item, so menu selections never reach the base class handling.
        return true;
    }

    /**
     * Called after onCreate as well, so the first page is read twice on launch, and again each
     * time the user returns from the product list or camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    /**
     * Finishes first, then sets the slide animation for the exit transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home key-downs return true, so their default handling never runs.
     * Back does not close this screen, which leaves the app bar icons and the home arrow as the
     * ways out; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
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

}
