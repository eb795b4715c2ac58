/*
 * Shows a product list for the display order held in App, ten rows at a time, and lets the user
 * narrow it with a filter sheet or a debounced search. A tapped product becomes one saved detail
 * row for that order. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because the controller wires views looked up in onComponent and the
 * first load needs the adapter built in onInstance. A tap records the product code and list
 * position, then leads through confirmation dialogs and camera captures whose callbacks fill
 * shared photo-name and flag fields. onSetData reads those fields, inserts or updates the row for
 * the order and product code, and closes the screen on success. onFillLayout reloads from the
 * first row, and the scroll listener appends further pages to the same list.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin;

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
import com.solbetra.eskamobile.Adapter.DisplayPrlinProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomToCanvasSheet;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Object.DisplayPrlinProdListObject;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayPrlineProdListActivity extends BaseActivity {

    /**
     * The displayed list, shared by reference with the adapter. While a page is being fetched its
     * last element is a null placeholder, so any code that reads the last element must allow for
     * null.
     */
    private ArrayList<DisplayPrlinProdListObject>  displayPrlinProdListObjects, displayPrlinProdListSourceObjects;
    /**
     * Values collected by the dialog and camera callbacks and copied into the saved row by
     * onSetData. Each photo field holds a file name inside App.getImageFolder(), and each flag
     * field is set to "Y" or "N" together with its photo. None is cleared between flows, so a
     * field not set in the current flow keeps its earlier value, or null on first use.
     */
    private String                                 photoname, photostock, photoDistri, photoBefore, photoAfter,
                                                   flagdisplay, photodisplay, flagstock, flagDistri, pcodeSelected, note;
    private DisplayPrlinProdListAdapter            displayPrlinProdListAdapter;
    private MComodityDAOImpl                       mComodityDAOImpl;
    private ArrayList<String>                      pcodeComodity;
    private FMasterDAOImpl                         fMasterDAOImpl;
    private ProductFilterBottomToCanvasSheet       productFilterBottomSheet;
    private ProductFilterObject                    productFilterObject;
    /**
     * isLoading stops the scroll listener from starting a second page fetch while one is pending.
     * isExistProductOrder records whether the order already has any saved line; onFillLayout
     * recomputes it and it is passed to every page query.
     */
    private boolean                                isLoading, isExistProductOrder;
    /**
     * positionSelected and pcodeSelected identify the tapped row for onSetData and onRefreshItem.
     * masterTOP is the count read in onFillLayout and passed unchanged to each page query.
     */
    private int                                    positionSelected, masterTOP;
    private LinearLayout                           linearLoading;
    private SkyTextView                            txtLoading;
    private RecyclerView                           recyclerView;
    private SkyAppBar                              skyAppBar;
    private BottomSheetDialog                      bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayproductprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Creates the lists, DAOs, filter and adapter before any view is touched;
     * onComponentController relies on the adapter already existing.
     */
    @Override
    public void onInstance() {
        displayPrlinProdListObjects = new ArrayList<>();
        displayPrlinProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        mComodityDAOImpl =  new MComodityDAOImpl(getContext());
        // Product codes for the current customer, read once when the screen is created.
        pcodeComodity = mComodityDAOImpl.getPcode(App.getfCustmstModel());
        // The adapter keeps this same list instance, so every change below is made in place on
        // displayPrlinProdListObjects and followed by a notify call. Assigning a new list to the
        // field would leave the adapter showing the old one.
        displayPrlinProdListAdapter = new DisplayPrlinProdListAdapter(getBaseActivity(), displayPrlinProdListObjects);
        isLoading = false;
    }

    @Override
    public void onComponent() {
        linearLoading = findViewById(R.id.linearLoading);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtLoading = findViewById(R.id.txtLoading);
    }

    /**
     * Must run after onComponent, since every statement here uses the views it looked up.
     */
    @Override
    public void onComponentController() {
        // The loading panel is hidden here, and no later step in this class makes it visible.
        linearLoading.setVisibility(View.GONE);
        skyAppBar.setTitle(getTranslation(R.string.display_product));
        txtLoading.setText(getTranslation(R.string.loading_caps));
        // The sheet reports a new filter through the callback. The whole filter object is replaced
        // and the list reloaded from its first row, so later search keywords are set on the object
        // the sheet returned.
        productFilterBottomSheet = new ProductFilterBottomToCanvasSheet(
                getBaseActivity(),
                findViewById(R.id.bottomSheet),
                findViewById(R.id.viewBack),
                5,
                true, false, true, new OnSetFilterListerner<ProductFilterObject>() {
            @Override
            public void onSetFilter(ProductFilterObject object) {
                productFilterObject = object;
                onFillLayout();
            }
        });
        // With the back key consumed in onKeyDown, this icon and a successful save are the exits
        // handled in this class.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Opens a small menu sheet whose Filter entry leads to the product filter sheet.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog();
           }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Search only once the keyword has stayed unchanged for the delay
                final String search = editable.toString();
                // Each text change posts its own check. A newer keystroke does not cancel older
                // posts; it only makes their comparison fail.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The snapshot taken at this change is compared with the live text. If the
                        // user typed again within 500 ms they differ and this run does nothing, so
                        // only the run for the latest text reloads. Example: typing "ab" quickly
                        // posts checks for "a" and "ab"; the "a" check sees "ab" and skips, and
                        // the "ab" check reloads.
                        if (search.contentEquals(editable.toString())) {
                            productFilterObject.setKeyword(editable.toString());
                            onFillLayout();
                        }
                    }
                }, 500);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(displayPrlinProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Called on every scroll movement, so the guards below limit it to one fetch for each
            // visit to the bottom.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging starts only when no fetch is pending and the list holds at least ten
                // rows, so a first page shorter than ten rows never triggers another fetch.
                if (!isLoading && displayPrlinProdListObjects.size() >= 10) {
                    // Fetch only when the last row is fully on screen.
                    if (manager != null && manager.findLastCompletelyVisibleItemPosition() == displayPrlinProdListObjects.size() - 1) {
                        // A null element is appended as a placeholder row at the end while the
                        // next page is awaited.
                        displayPrlinProdListObjects.add(null);
                        displayPrlinProdListAdapter.notifyItemInserted(displayPrlinProdListObjects.size() - 1);
                        // The fetch runs on the main thread after a fixed 2000 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // onFillLayout may have cleared and refilled the list during the
                                // delay, leaving no placeholder at the end. In that case the flag
                                // is reset and nothing is appended, so the new first page is not
                                // extended from a stale offset.
                                if (displayPrlinProdListObjects.isEmpty() || displayPrlinProdListObjects.get(displayPrlinProdListObjects.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // The placeholder is removed before the offset is computed, so it
                                // is not counted. Example: ten rows plus the placeholder give size
                                // 11; after removal the size is 10, item 10 is reported removed,
                                // and the next query starts at offset 10 for up to 10 rows.
                                displayPrlinProdListObjects.remove(displayPrlinProdListObjects.size() - 1);
                                int start = displayPrlinProdListObjects.size();
                                displayPrlinProdListAdapter.notifyItemRemoved(start);
                                start = displayPrlinProdListObjects.size();
                                displayPrlinProdListObjects.addAll(fMasterDAOImpl.readDisplayPrlinProductList(
                                        productFilterObject, App.getfCustmstModel(), App.getfDisplayPrlinModel().getORDERNO(),
                                        App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                                        App.getRelIdList(),isExistProductOrder,App.getProductTOP(), masterTOP,start, 10));
                                // Only the newly appended range is announced. If the query
                                // returned 7 rows, positions 10 to 16 are inserted. An empty
                                // result inserts nothing, and reaching the bottom again retries
                                // the same offset.
                                displayPrlinProdListAdapter.notifyItemRangeInserted(start, displayPrlinProdListObjects.size() - start);
                                isLoading = false;
                            }
                        }, 2000);
                        // Setting the flag after posting is fine: the posted runnable runs on this
                        // same thread and cannot start before this listener call returns.
                        isLoading = true;
                    }
                }
            }
        });
        displayPrlinProdListAdapter.setOnItemClickListener(new OnItemClickListener<DisplayPrlinProdListObject>() {
            @Override
            public void onItemClick(View view, DisplayPrlinProdListObject object, int position) {
                // The tapped row is stored in App, and its code and position are kept here.
                // onSetData saves under pcodeSelected, and onRefreshItem replaces the row at
                // positionSelected.
                App.setDisplayPrlinProdListObject(object);
                positionSelected = position;
                pcodeSelected = App.getDisplayPrlinProdListObject().getPCODE();
                onConfirmationAddProd(object);
            }
        });
    }

    /**
     * Asks about stock. Yes captures a stock photo and moves on to the distribution question. No
     * records "N" with an empty photo and moves on. Note opens the note screen and saves at once
     * with flag "2", skipping the remaining questions.
     */
    private void onChoiceStock(DisplayPrlinProdListObject displayPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_confirmstock))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .neutralText(getTranslation(R.string.note))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The file name joins the distributor, the salesman, the customer number
                        // without "/", the transaction date and order number without "-", and the
                        // product code. Example: D1, S2, C/9, X-Y, O-7 and P5 give
                        // "D1-S2-C9-XY-O7-P5.jpg". The other captures use the same stem with
                        // _DIST, _BEFORE or _AFTER before ".jpg".
                        final String photoNameProd = App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                displayPrlinProdListObject.getPCODE() + ".jpg";
                        // The folder and name are joined by plain string concatenation, so the
                        // folder path must end with a separator for the file to land inside it.
                        File file = new File(App.getImageFolder() + photoNameProd);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        // The fields are set only on a successful capture. Cancelling the camera
                        // ends this step without saving or moving on.
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                photostock = photoNameProd;
                                flagstock = "Y";
                                onChoiceDistribution(displayPrlinProdListObject);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        photostock = "";
                        flagstock = "N";
                        onChoiceDistribution(displayPrlinProdListObject);
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivityWithTransitionForResult(
                                new Intent(getContext(), DisplayPrlinNoteActivity.class),
                                new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        // The note screen returns its text in the "note" extra,
                                        // and the row is saved straight away.
                                        note = data.getStringExtra("note");
                                        onSetData("2");
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                    }
                                });
                    }
                }).show();
    }

    /**
     * Same pattern for distribution: either a _DIST photo with "Y", or "N" with an empty name.
     * Both lead on to the add-product confirmation.
     */
    private void onChoiceDistribution(DisplayPrlinProdListObject displayPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_confirmdistribution))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String photoNameDist = App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                displayPrlinProdListObject.getPCODE() + "_DIST.jpg";
                        File file = new File(App.getImageFolder() + photoNameDist);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                photoDistri = photoNameDist;
                                flagDistri = "Y";
                                onConfirmationAddProd(displayPrlinProdListObject);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        photoDistri = "";
                        flagDistri = "N";
                        onConfirmationAddProd(displayPrlinProdListObject);
                    }
                }).show();
    }

    /**
     * The form config decides which confirmation is shown. When both photos are mandatory the
     * dialog has only Yes, and the only way on is onConfirmationFoto. Otherwise Yes goes to the
     * optional photo flow and No saves at once with flag "0".
     */
    private void onConfirmationAddProd(DisplayPrlinProdListObject displayPrlinProdListObject) {
        if(new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAY_TAKEPHOTOBEFORE) &&
           new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAY_TAKEPHOTOAFTER)){
            // The message includes the product name read from the master table for the tapped
            // code.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_addproduct,
                            new FMasterDAOImpl(getContext()).read(displayPrlinProdListObject.getPCODE()).getPCODENAME()))
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    onConfirmationFoto(displayPrlinProdListObject);
                }
            }).show();
        } else {

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_addproduct,
                            new FMasterDAOImpl(getContext()).read(displayPrlinProdListObject.getPCODE()).getPCODENAME()))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onConfirmationFotoNoMandatory(displayPrlinProdListObject);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onSetData("0");
                        }
                    }).show();
        }
    }

    /**
     * Lets the user take either photo first. After one capture, the other photo's expected file is
     * checked on disk. If that photo is mandatory and the file does not exist, onMandatoryPhoto
     * asks for it; otherwise the row is saved with flag "1".
     */
    private void onConfirmationFoto(DisplayPrlinProdListObject displayPrlinProdListObject) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_pleasetakephotofirst))
                .positiveText(getTranslation(R.string.takephoto_before))
                .negativeText(getTranslation(R.string.takephoto_after))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        final String photonameBefore = App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                displayPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                        File file = new File(App.getImageFolder() + photonameBefore);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                photoBefore = photonameBefore;

                                final String photoNameAfter = App.getfParamModel().getDISTID() + "-" +
                                        App.getfParamModel().getSLSNO() + "-" +
                                        App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                        App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                        displayPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                                File fileAfter = new File(App.getImageFolder() + photoNameAfter);

                                // The check looks at the file itself, so an after photo already on
                                // disk for this product and order counts as taken.
                                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAY_TAKEPHOTOAFTER) && !fileAfter.exists()) {
                                    onMandatoryPhoto(displayPrlinProdListObject, getTranslation(R.string.takephoto_after), true);
                                } else {
                                    onSetData("1");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Mirror of the before branch: the after photo is taken first, then the
                        // before file is checked.
                        final String photonameAfter = App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                displayPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                        File file = new File(App.getImageFolder() + photonameAfter);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                photoAfter = photonameAfter;

                                final String photoNameBefore = App.getfParamModel().getDISTID() + "-" +
                                        App.getfParamModel().getSLSNO() + "-" +
                                        App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                        App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                        App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                        displayPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                                File fileBefore = new File(App.getImageFolder() + photoNameBefore);

                                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.DISPLAY_TAKEPHOTOBEFORE) && !fileBefore.exists()) {
                                    onMandatoryPhoto(displayPrlinProdListObject, getTranslation(R.string.takephoto_before), false);
                                } else {
                                    onSetData("1");
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }).show();
    }

    /**
     * Optional photo flow. If neither photo field is visible the line is saved at once. If only
     * one is visible, only that photo is offered. When both are visible, the user may take either
     * photo first, and the other is then asked for only if it is mandatory and missing.
     */
    private void onConfirmationFotoNoMandatory(DisplayPrlinProdListObject displayPrlinProdListObject) {
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAY_TAKEPHOTOBEFORE) &&
            !new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAY_TAKEPHOTOAFTER)) {
            // With both photo fields hidden, no photo is asked for and the row is saved straight
            // away.
            onSetData("1");
        } else if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAY_TAKEPHOTOBEFORE)) {
            // Only the after photo is visible. A single-button dialog offers it, and a successful
            // capture saves with flag "1".
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_pleasetakephotofirst))
                    .positiveText(getTranslation(R.string.takephoto_after))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photonameAfter = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                    displayPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                            File file = new File(App.getImageFolder() + photonameAfter);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    photoAfter = photonameAfter;
                                    onSetData("1");
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }).show();
        } else if(!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.DISPLAY_TAKEPHOTOAFTER)) {
            // Only the before photo is visible. A single-button dialog offers it, and a successful
            // capture saves with flag "1".
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_pleasetakephotofirst))
                    .positiveText(getTranslation(R.string.takephoto_before))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photonameBefore = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                    displayPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                            File file = new File(App.getImageFolder() + photonameBefore);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    photoBefore = photonameBefore;
                                    onSetData("1");
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }).show();
        } else {
            // Both photos are visible, so the before-or-after choice is reused; it also applies
            // the mandatory checks.
            onConfirmationFoto(displayPrlinProdListObject);
        }
    }

    /**
     * strPhoto true asks for the after photo and false for the before photo, and strContent is the
     * dialog text. Choosing No closes the dialog with nothing saved, so the product must be tapped
     * again.
     */
    private void onMandatoryPhoto(DisplayPrlinProdListObject displayPrlinProdListObject, String strContent, Boolean strPhoto) {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(strContent)
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (strPhoto) {
                            // photoname is a field shared with the camera callback below, which
                            // copies it into photoAfter or photoBefore.
                            photoname = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                    displayPrlinProdListObject.getPCODE() + "_AFTER.jpg";
                        } else {
                            photoname = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                    App.getfDisplayPrlinModel().getORDERNO().replace("-", "") + "-" +
                                    displayPrlinProdListObject.getPCODE() + "_BEFORE.jpg";
                        }
                        File file = new File(App.getImageFolder() + photoname);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                if (strPhoto) {
                                    photoAfter = photoname;
                                } else {
                                    photoBefore = photoname;
                                }
                                onSetData("1");
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                }).show();
    }

    /**
     * Builds the detail row from the order and parameter data in App plus every field collected by
     * the dialogs. The flag is "0", "1" or "2", depending on which path called this method. On
     * success the screen closes; on failure an error toast is shown and the screen stays open.
     */
    private void onSetData(String flag) {
        FDisplayPrlinD1Model displayPrlinD1Model = new FDisplayPrlinD1Model();
        displayPrlinD1Model.setORDERNO(App.getfDisplayPrlinModel().getORDERNO());
        displayPrlinD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        displayPrlinD1Model.setORDERDATE(App.getfParamModel().getTRANSDATE());
        displayPrlinD1Model.setFLAG(flag);
        displayPrlinD1Model.setFLAG_DISPLAY(flagdisplay);
        displayPrlinD1Model.setFOTO_DISPLAY(photodisplay);
        displayPrlinD1Model.setFLAG_STOCK(flagstock);
        displayPrlinD1Model.setFOTO_STOCK(photostock);
        displayPrlinD1Model.setFLAG_DISTRIBUSI(flagDistri);
        displayPrlinD1Model.setFOTO_DISTRIBUSI(photoDistri);
        displayPrlinD1Model.setFOTO_BEFORE(photoBefore);
        displayPrlinD1Model.setFOTO_AFTER(photoAfter);
        displayPrlinD1Model.setPCODE(pcodeSelected);
        displayPrlinD1Model.setNOTE(note);
        // The product name is read again from the master table so the stored row carries it.
        displayPrlinD1Model.setPCODENAME(new FMasterDAOImpl(getContext()).read(pcodeSelected).getPCODENAME());
        displayPrlinD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        // Existence is checked with the order number and the selected code, the same pair the row
        // is saved under. Adding a product again therefore updates its row rather than creating a
        // second one.
        if (new FDisplayPrlinD1DAOImpl(getContext()).exist(App.getfDisplayPrlinModel().getORDERNO(), pcodeSelected)) {
            if (new FDisplayPrlinD1DAOImpl(getContext()).update(displayPrlinD1Model)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            } else {
                SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (new FDisplayPrlinD1DAOImpl(getContext()).insert(displayPrlinD1Model)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            } else {
                SkyToast.error(getContext(), getTranslation(R.string.message_failedsavedata), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reloads from the first row with the current filter. masterTOP and isExistProductOrder are
     * recomputed first because they are inputs to the page query, and the scroll listener reuses
     * these values for later pages.
     */
    @Override
    public void onFillLayout() {
        masterTOP = new FMasterDAOImpl(getContext()).readTOPProductCount(App.getfDisplayPrlinModel().getORDERNO());
        isExistProductOrder = new FDisplayPrlinD1DAOImpl(getContext()).exist(App.getfDisplayPrlinModel().getORDERNO());
        displayPrlinProdListObjects.clear();
        // Always 0 here, since the list was just cleared.
        int start = displayPrlinProdListObjects.size();
        displayPrlinProdListObjects.addAll(
                fMasterDAOImpl.readDisplayPrlinProductList(
                        productFilterObject, App.getfCustmstModel(), App.getfDisplayPrlinModel().getORDERNO(),
                        App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                        App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                        App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(),
                       App.getRelIdList(),isExistProductOrder,App.getProductTOP(),
                        masterTOP, start, 10));

        // Setting the adapter again makes the RecyclerView drop its current views and bind from
        // scratch. This covers the rows removed by clear(), which were never announced.
        displayPrlinProdListAdapter.notifyItemRangeInserted(0, displayPrlinProdListObjects.size());
        recyclerView.setAdapter(displayPrlinProdListAdapter);
    }

    public void onRefreshItem() {
        // When product TOP is non-zero and the order has at most one saved line, the whole list is
        // reloaded so masterTOP and isExistProductOrder are recomputed. Otherwise only the tapped
        // row is re-read by its code, replaced at positionSelected and redrawn.
        if(App.getProductTOP() != 0 && new FDisplayPrlinD1DAOImpl(getContext()).readAll(App.getfDisplayPrlinModel().getORDERNO()).size() <= 1) {
            onFillLayout();
        }else{
            displayPrlinProdListObjects.set(positionSelected,
                    new FMasterDAOImpl(getContext()).DisplayPrlinOrderProdList(pcodeSelected, App.getfCustmstModel(),
                            App.getfDisplayPrlinModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                            App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                            App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                            App.getProductStatusHelper().getPromoKodeListToBreakdown()));
            displayPrlinProdListAdapter.notifyItemChanged(positionSelected);
        }
    }

    /**
     * Builds the menu sheet on each call. The Filter click reads bottomSheetDialog when clicked,
     * after the assignment below has run.
     */
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_displayprlinprodlist, null);
        LinearLayout linearFilter = view.findViewById(R.id.linearFilter);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtFilter = view.findViewById(R.id.txtFilter);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtFilter.setText(getTranslation(R.string.filter));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productFilterBottomSheet.show();
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Finishes with a slide animation; called by the left icon and after a successful save.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Swallow camera, call, back and home keys; all other keys are left unhandled
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        // With back consumed, the app bar's left icon is the way to leave without saving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
