/*
 * Lists the products of the current distribution order page by page, lets the user narrow them by
 * filter sheet or search text, and saves a detail row for a tapped product with a distribution
 * flag, before/after photo file names and an optional note. onCreate calls onInstance,
 * onComponent, onComponentController and onFillLayout in that order, so lists, DAOs and the
 * adapter exist before views are bound and the first page is queried. A tap records the product
 * and its position, then a chain of MaterialDialog prompts and CameraActivity results fills the
 * photo fields and ends in onSetData, which inserts or updates the row and closes the screen.
 * Order, customer and parameter data are read from the static App getters throughout.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Adapter.DisplayDistPrlinProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Object.DisplayDistPrlinProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen state is held in fields rather than passed along, because each step of the dialog and
 * camera chain runs in a separate callback and reads what the earlier steps stored.
 */
public class DisplayDistPrlineProdListActivity extends BaseActivity {
    /* Layout */
    private RecyclerView recyclerView;
    /**
     * Hidden once in onComponentController; paging shows its own placeholder row inside the list
     * instead of this panel.
     */
    private LinearLayout linearLoading;
    private SkyTextView txtLoading;
    private SkyAppBar skyAppBar;

    /* Adapter */
    private DisplayDistPrlinProdListAdapter displayDistPrlinProdListAdapter;

    /* Array List */
    private ArrayList<DisplayDistPrlinProdListObject> displayDistPrlinProdListObjects;
    /**
     * Created empty in onInstance alongside the displayed list.
     */
    private ArrayList<DisplayDistPrlinProdListObject> displayDistPrlinProdListSourceObjects;

    /* Object */
    private BottomSheetDialog bottomSheetDialog;

    /* Object Master */
    private FMasterDAOImpl fMasterDAOImpl;
    private MComodityDAOImpl mComodityDAOImpl;

    /* Bottom Sheet */
    private ProductFilterBottomToCanvasSheet productFilterBottomSheet;

    /* Model */
    private ProductFilterObject productFilterObject;

    /* Image */
    private String photoname, photostock, photodisplay, photoDistri;
    /**
     * Hold bare file names, not full paths; they stay null until a camera result succeeds and are
     * copied into the saved row by onSetData, keeping their value across later prompts while this
     * screen is open.
     */
    private String photoBefore, photoAfter;

    /* Note */
    private String note;

    /* Variable */
    private boolean isLoading;
    private ArrayList<String> pcodeComodity;

    /* Flag Photo */
    private String flagstock, flagdisplay, flagDistri;
    /**
     * Set on each item tap and read by onSetData and onRefreshItem, so both act on the last
     * product the user tapped.
     */
    private String pcodeSelected;
    private int positionSelected;
    /**
     * Recomputed on every onFillLayout and passed unchanged to the paging query, so later pages
     * are fetched with the same order state as the first page.
     */
    private boolean isExistProductOrder;
    private int masterTOP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayproductprodlist);

        // The order matters: onComponentController attaches the adapter built in onInstance to
        // views found in onComponent, and onFillLayout needs both the adapter and recyclerView.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        displayDistPrlinProdListObjects = new ArrayList<>();
        displayDistPrlinProdListSourceObjects = new ArrayList<>();

        fMasterDAOImpl = new FMasterDAOImpl(getContext());

        productFilterObject = new ProductFilterObject();

        mComodityDAOImpl = new MComodityDAOImpl(getContext());

        // Commodity product codes for the current customer are read once, when the screen is
        // created.
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());

        // The adapter is given this very list instance, so every add, remove or clear on
        // displayDistPrlinProdListObjects must be followed by a matching notify call or a
        // setAdapter.
        displayDistPrlinProdListAdapter = new DisplayDistPrlinProdListAdapter(getBaseActivity(), displayDistPrlinProdListObjects);

        // Starting false lets the first scroll to the bottom of a full page trigger a load.
        isLoading = false;
    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtLoading = findViewById(R.id.txtLoading);
    }

    @Override
    public void onComponentController() {
        linearLoading.setVisibility(View.GONE);

        // The app bar title is the KET text of the menu record read with key "M124".
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read("M124").getKET());
        txtLoading.setText(getTranslation(R.string.loading_caps));

        // Applying a filter replaces productFilterObject with the sheet's model and reloads from
        // the first page through onFillLayout.
        productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, true, false, true, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject model) {
                productFilterObject = model;

                onFillLayout();
            }
        });

        // The left icon is the only way out of this screen, since onKeyDown swallows the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // The right icon opens a small action sheet whose Filter entry leads to the filter sheet.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Debounce: each change captures the text it saw and posts a 500 ms check. Since
                // editable is the live buffer, the check compares against the current text and
                // only the last keystroke's check matches; typing "a" then "ab" quickly makes the
                // "a" check see "ab" and skip, so only one reload runs.
                final String search = editable.toString();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (search.contentEquals(editable.toString())) {
                            // The keyword is stored in the filter object, so it also applies to
                            // every later page loaded on scroll.
                            productFilterObject.setKeyword(editable.toString());

                            onFillLayout();

                        }
                    }
                }, 500);
            }
        });
        // Row insertions and removals do not change the RecyclerView's own size, so it can skip a
        // full relayout on each adapter change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(displayDistPrlinProdListAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // A page load starts only when none is pending, the list holds at least one full
                // page of 10, and the last row is completely visible; a list shorter than 10 never
                // pages because the first query already returned everything.
                if (!isLoading) {
                    if (displayDistPrlinProdListObjects.size() >= 10) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == displayDistPrlinProdListObjects.size() - 1) {
                            // A null entry is appended as a placeholder row at the end while the
                            // next page is fetched.
                            displayDistPrlinProdListObjects.add(null);
                            displayDistPrlinProdListAdapter.notifyItemInserted(displayDistPrlinProdListObjects.size() - 1);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The list may have been cleared by onFillLayout (filter or
                                    // search) during the 2 s delay, or its tail may no longer be
                                    // the placeholder; in that case the pending load is dropped
                                    // and only the flag is reset, so the new first page is not
                                    // extended with stale rows.
                                    if (displayDistPrlinProdListObjects.isEmpty() || displayDistPrlinProdListObjects.get(displayDistPrlinProdListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // Removing the placeholder first keeps the fetched rows
                                    // contiguous; with 10 rows plus the null, size drops from 11
                                    // to 10 and index 10 is reported as removed.
                                    displayDistPrlinProdListObjects.remove(displayDistPrlinProdListObjects.size() - 1);

                                    int scrollPosition = displayDistPrlinProdListObjects.size();

                                    displayDistPrlinProdListAdapter.notifyItemRemoved(scrollPosition);

                                    // The count of real rows doubles as the query offset: after
                                    // the first page it is 10, so rows 10 to 19 are fetched with a
                                    // limit of 10.
                                    int currentSize = scrollPosition;

                                    // Uses the same filter, masterTOP and isExistProductOrder
                                    // computed by the last onFillLayout, so consecutive pages come
                                    // from one consistent query.
                                    displayDistPrlinProdListObjects.addAll(fMasterDAOImpl.readDisplayDistPrlinProductList(productFilterObject, App.getfCustmstModel(), App.getfDistribusiPrlinModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList(), isExistProductOrder, App.getProductTOP(), masterTOP, currentSize, 10));

                                    // Only the new rows are announced; if the query returns
                                    // nothing the range is empty, the placeholder has already gone
                                    // and the list simply ends.
                                    displayDistPrlinProdListAdapter.notifyItemRangeInserted(currentSize, displayDistPrlinProdListObjects.size() - currentSize);

                                    isLoading = false;
                                }
                            }, 2000);
                            // Set right after posting, so scroll events during the 2 s delay
                            // cannot queue a second load.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        displayDistPrlinProdListAdapter.setOnItemClickListener(new OnItemClickListener<DisplayDistPrlinProdListObject>() {
            @Override
            public void onItemClick(View view, DisplayDistPrlinProdListObject obj, int position) {
                // The tapped object is also stored in App, where other screens can reach the
                // current product.
                App.setDisplayDistPrlinProdListObject(obj);

                // The adapter position is saved so onRefreshItem can replace exactly this row
                // later.
                positionSelected = position;
                pcodeSelected = App.getDisplayDistPrlinProdListObject().getPCODE();

                onConfirmationAddProd(obj);
            }
        });
    }

    /**
     * Three-way prompt: Yes takes a stock photo and then asks about distribution, No clears the
     * stock photo and asks about distribution, and Note opens the note screen and saves straight
     * away with flag "2".
     */
    private void onChoiceStock(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_confirmstock))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .neutralText(getTranslation(R.string.note))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Name pattern shared by every photo in this screen:
                        // DISTID-SLSNO-CUSTNO-TRANSDATE-ORDERNO-PCODE, with "/" stripped from
                        // CUSTNO (for example "A/12" becomes "A12") and "-" stripped from
                        // TRANSDATE and ORDERNO; only the suffix differs (.jpg, _DIST, _BEFORE,
                        // _AFTER), so the same order, date and product always map to the same
                        // file.
                        final String photoNameProd = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-"
                                + displayDistPrlinProdListObject.getPCODE() + ".jpg";

                        // The image folder is joined by plain string concatenation, so it must
                        // already end with a path separator.
                        File file = new File(App.getImageFolder() + photoNameProd);
                        Intent camera = new Intent(getContext(), CameraActivity.class);
                        // CameraActivity receives the target File under the "file" extra; only
                        // onResultOk records the name and moves on, while a cancel leaves every
                        // field as it was and ends the flow without saving.
                        camera.putExtra("file", file);

                        startActivityForResult(camera, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                photostock = photoNameProd;
                                flagstock = "Y";
                                onChoiceDistribution(displayDistPrlinProdListObject);
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Declining the stock photo still records the choice, with an empty name
                        // and flag "N".
                        photostock = "";
                        flagstock = "N";
                        onChoiceDistribution(displayDistPrlinProdListObject);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // On return the "note" extra is kept in the note field and the row is
                        // saved with flag "2" without asking for any photo; the note stays set for
                        // any later save on this screen.
                        startActivityWithTransitionForResult(new Intent(getContext(), DisplayDistPrlinNoteActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                note = result.getStringExtra("note");
                                onSetData("2");
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Distribution photo prompt using the _DIST suffix; either answer continues to
     * onConfirmationAddProd, with Yes only once the camera returns a result.
     */
    private void onChoiceDistribution(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_confirmdistribution))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String photoNameDist = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_DIST.jpg";

                        File file = new File(App.getImageFolder() + photoNameDist);
                        Intent camera = new Intent(getContext(), CameraActivity.class);
                        camera.putExtra("file", file);
                        startActivityForResult(camera, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                photoDistri = photoNameDist;
                                flagDistri = "Y";
                                onConfirmationAddProd(displayDistPrlinProdListObject);
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        photoDistri = "";
                        flagDistri = "N";
                        onConfirmationAddProd(displayDistPrlinProdListObject);
                    }
                })
                .show();
    }

    private void onConfirmationAddProd(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        // When form config makes both before and after photos mandatory, the dialog offers only
        // Yes, leading to onConfirmationFoto; dismissing it saves nothing. Otherwise Yes goes to
        // onConfirmationFotoNoMandatory and No saves at once with flag "0".
        if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOBEFORE) && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOAFTER)) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_addproductdist, new FMasterDAOImpl(getContext()).read(displayDistPrlinProdListObject.getPCODE()).getPCODENAME()))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onConfirmationFoto(displayDistPrlinProdListObject);
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_addproductdist, new FMasterDAOImpl(getContext()).read(displayDistPrlinProdListObject.getPCODE()).getPCODENAME()))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onConfirmationFotoNoMandatory(displayDistPrlinProdListObject);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Flag "0" is saved without taking photos; photoBefore and photoAfter
                            // keep whatever they already held, null if no photo was taken on this
                            // screen.
                            onSetData("0");
                        }
                    })
                    .show();
        }
    }

    /**
     * The user picks which photo to take first; after it succeeds, the other photo's file is
     * checked on disk, and if that photo is mandatory and its file is missing, onMandatoryPhoto
     * asks for it, otherwise the row is saved with flag "1".
     */
    private void onConfirmationFoto(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_pleasetakephotofirst))
                .positiveText(getTranslation(R.string.takephoto_before))
                .negativeText(getTranslation(R.string.takephoto_after))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String photonameBefore = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_BEFORE.jpg";

                        File file = new File(App.getImageFolder() + photonameBefore);
                        Intent camera = new Intent(getContext(), CameraActivity.class);
                        camera.putExtra("file", file);
                        startActivityForResult(camera, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                photoBefore = photonameBefore;

                                final String photoNameAfter = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                                File existing = new File(App.getImageFolder() + photoNameAfter);
                                // Example: the before photo is taken, the after photo is mandatory
                                // and no _AFTER file exists yet, so the user is prompted for it
                                // with photo=true; if that file is already present the row is
                                // saved immediately.
                                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOAFTER) && !existing.exists()) {
                                    onMandatoryPhoto(displayDistPrlinProdListObject, getTranslation(R.string.takephoto_after), true);
                                } else {
                                    onSetData("1");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String photonameAfter = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_AFTER.jpg";

                        File file = new File(App.getImageFolder() + photonameAfter);
                        Intent camera = new Intent(getContext(), CameraActivity.class);
                        camera.putExtra("file", file);
                        startActivityForResult(camera, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                photoAfter = photonameAfter;

                                final String photoNameBefore = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                                File existing = new File(App.getImageFolder() + photoNameBefore);
                                // Mirror of the before branch: here the after photo was just taken
                                // and a missing mandatory _BEFORE file triggers the prompt with
                                // photo=false.
                                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOBEFORE) && !existing.exists()) {
                                    onMandatoryPhoto(displayDistPrlinProdListObject, getTranslation(R.string.takephoto_before), false);
                                } else {
                                    onSetData("1");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                })
                .show();
    }

    private void onConfirmationFotoNoMandatory(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject) {
        // Visibility picks the prompt. Both hidden saves flag "1" at once, before hidden asks only
        // for the after photo, and after hidden asks only for the before photo. When both are
        // visible the user chooses which photo to take first.
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOBEFORE) && !new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOAFTER)) {
            // Neither photo is shown, so the row is saved with flag "1" and the photo fields left
            // unchanged.
            onSetData("1");
        } else if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOBEFORE)) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_pleasetakephotofirst))
                    .positiveText(getTranslation(R.string.takephoto_after))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photonameAfter = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                            File file = new File(App.getImageFolder() + photonameAfter);
                            Intent camera = new Intent(getContext(), CameraActivity.class);
                            camera.putExtra("file", file);
                            startActivityForResult(camera, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent result) {
                                    photoAfter = photonameAfter;
                                    onSetData("1");
                                }

                                @Override
                                public void onResultCancel(Intent result) {

                                }
                            });
                        }
                    })
                    .show();
        } else if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAYDIST_TAKEPHOTOAFTER)) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_pleasetakephotofirst))
                    .positiveText(getTranslation(R.string.takephoto_before))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photonameBefore = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-" + displayDistPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                            File file = new File(App.getImageFolder() + photonameBefore);
                            Intent camera = new Intent(getContext(), CameraActivity.class);
                            camera.putExtra("file", file);
                            startActivityForResult(camera, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent result) {
                                    photoBefore = photonameBefore;
                                    onSetData("1");
                                }

                                @Override
                                public void onResultCancel(Intent result) {

                                }
                            });
                        }
                    })
                    .show();
        } else {
            // The mandatory checks inside onConfirmationFoto still run after the first photo, so a
            // photo that is visible and mandatory can still be demanded.
            onConfirmationFoto(displayDistPrlinProdListObject);
        }
    }

    /**
     * Katerangan is the dialog text and photo selects the suffix: true asks for _AFTER, false for
     * _BEFORE. No closes the dialog without saving, so the row is only written once the missing
     * photo is taken.
     */
    private void onMandatoryPhoto(final DisplayDistPrlinProdListObject displayDistPrlinProdListObject, String Katerangan,
                                  final Boolean photo) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(Katerangan)
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (photo) {
                            photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-"
                                    + displayDistPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                        } else {
                            photoname = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + App.getfDistribusiPrlinModel().getORDERNO().replace("-", "") + "-"
                                    + displayDistPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                        }

                        // The name is kept in the photoname field so the camera callback below can
                        // read it after this method has returned.
                        File file = new File(App.getImageFolder() + photoname);
                        Intent camera = new Intent(getContext(), CameraActivity.class);
                        camera.putExtra("file", file);
                        startActivityForResult(camera, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                // The new name goes into whichever field matches the photo just
                                // taken, and the other field keeps the name set earlier in
                                // onConfirmationFoto.
                                if (photo) {
                                    photoAfter = photoname;
                                } else {
                                    photoBefore = photoname;
                                }

                                onSetData("1");
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).show();
    }

    /**
     * Builds the detail row from the App order, parameter and customer data plus the fields
     * collected by the dialogs; flag is "0" when distribution is declined, "1" after the photo
     * path and "2" after the note path.
     */
    private void onSetData(String flag) {
        FDistribusiPrlinD1Model fDistribusiPrlinD1Model = new FDistribusiPrlinD1Model();
        fDistribusiPrlinD1Model.setORDERNO(App.getfDistribusiPrlinModel().getORDERNO());
        fDistribusiPrlinD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fDistribusiPrlinD1Model.setORDERDATE(App.getfParamModel().getTRANSDATE());
        fDistribusiPrlinD1Model.setFLAG_DISTRIBUSI(flag);
        fDistribusiPrlinD1Model.setFOTO_BEFORE(photoBefore);
        fDistribusiPrlinD1Model.setFOTO_AFTER(photoAfter);
        fDistribusiPrlinD1Model.setPCODE(pcodeSelected);
        fDistribusiPrlinD1Model.setNOTE(note);
        // The product name is looked up again by pcodeSelected, the code saved on the last tap.
        fDistribusiPrlinD1Model.setPCODENAME(new FMasterDAOImpl(getContext()).read(pcodeSelected).getPCODENAME());
        fDistribusiPrlinD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        // A row already present for this order and product code is updated rather than inserted a
        // second time. Success shows a toast and closes the screen; failure shows an error toast
        // and keeps the screen open so the user can try again.
        if (new FDistribusiPrlinD1DAOImpl(getContext()).exist(App.getfDistribusiPrlinModel().getORDERNO(), pcodeSelected)) {
            if (new FDistribusiPrlinD1DAOImpl(getContext()).update(fDistribusiPrlinD1Model)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            } else {
                SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (new FDistribusiPrlinD1DAOImpl(getContext()).insert(fDistribusiPrlinD1Model)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            } else {
                SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFillLayout() {
        // Both values are recomputed on every reload and then reused by the paging query, so a
        // filter or search change also picks up products added to the order since the last load.
        masterTOP = new FMasterDAOImpl(getContext()).readTOPProductCount(App.getfDistribusiPrlinModel().getORDERNO());
        isExistProductOrder = new FDistribusiPrlinD1DAOImpl(getContext()).exist(App.getfDistribusiPrlinModel().getORDERNO());

        displayDistPrlinProdListObjects.clear();

        // Always 0 after the clear, so the first page is read from offset 0 with a limit of 10.
        int currentSize = displayDistPrlinProdListObjects.size();

        displayDistPrlinProdListObjects.addAll(fMasterDAOImpl.readDisplayDistPrlinProductList(productFilterObject, App.getfCustmstModel(), App.getfDistribusiPrlinModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), App.getRelIdList(), isExistProductOrder, App.getProductTOP(), masterTOP, currentSize, 10));

        displayDistPrlinProdListAdapter.notifyItemRangeInserted(0, displayDistPrlinProdListObjects.size());

        // The clear above is never reported to the adapter, so setting the same adapter again is
        // what makes the RecyclerView rebuild every row from the new list.
        recyclerView.setAdapter(displayDistPrlinProdListAdapter);
    }

    /**
     * Refreshes the row for the last tapped product: when the product TOP value is non-zero and
     * the order has at most one detail row, the whole list is reloaded; otherwise only the row at
     * positionSelected is replaced with a fresh read for pcodeSelected. positionSelected must
     * still be a valid index in the current list.
     */
    public void onRefreshItem() {
        if (App.getProductTOP() != 0) {
            ArrayList<FDistribusiPrlinD1Model> fDistribusiPrlinD1Models = new FDistribusiPrlinD1DAOImpl(getContext()).readAll(App.getfDistribusiPrlinModel().getORDERNO());

            if (fDistribusiPrlinD1Models.size() <= 1) {
                onFillLayout();
            } else {
                displayDistPrlinProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).DisplayPrlinDistOrderProdList(pcodeSelected, App.getfCustmstModel(), App.getfDistribusiPrlinModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                displayDistPrlinProdListAdapter.notifyItemChanged(positionSelected);
            }
        } else {
            displayDistPrlinProdListObjects.set(positionSelected, new FMasterDAOImpl(getContext()).DisplayPrlinDistOrderProdList(pcodeSelected, App.getfCustmstModel(), App.getfDistribusiPrlinModel().getORDERNO(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));

            displayDistPrlinProdListAdapter.notifyItemChanged(positionSelected);
        }
    }

    private void showBottomSheetDialog() {
        // The action sheet is inflated anew on each open, so its listeners and texts are set each
        // time.
        View view = getLayoutInflater().inflate(R.layout.new_sheet_displayprlinprodlist, null);
        LinearLayout linearFilter = view.findViewById(R.id.linearFilter);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtFilter = view.findViewById(R.id.txtFilter);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        /* Set Text */
        txtFilter.setText(getTranslation(R.string.filter));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFilterBottomSheet.show();
                // This runs only on a click, after bottomSheetDialog has been assigned below, so
                // the dismiss always has a dialog to act on.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        // The sheet's window is given a translucent status bar.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                   @Override
                                                   public void onDismiss(DialogInterface dialog) {
                                                   }
                                               }
        );
        bottomSheetDialog.show();
    }

    @Override
    public void onClose() {
        // Finishes first and then sets the slide-out animation used for leaving this screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded on resume; returning from the camera or the note screen continues
        // the dialog chain through the result callbacks instead.
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are reported as handled and super is never called,
        // so back does not close the screen; any other key returns false.
        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
