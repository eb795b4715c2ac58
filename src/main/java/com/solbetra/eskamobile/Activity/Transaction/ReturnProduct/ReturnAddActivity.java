/*
 * Screen for creating or editing one product return document, made of a header, a paged list of
 * returned product lines and up to a configured number of photos. onInstance picks the document
 * number, loads the stored header or starts a new one, and puts it in the shared App state that
 * the other screens read. onFillLayout runs at creation and on every resume, so any change made in
 * a child screen shows once control comes back. Headers, lines and photos are written through
 * their DAOs, and onSave checks the entry and sets the final payment type, approval status and
 * flags before closing.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.ReturnAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturPhotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ReturnProductHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Reads and writes the current header through App.getfReturHModel(), and the current customer and
 * parameters through App, so those must be set before this screen starts.
 */
public class ReturnAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private ImageView imgPhoto1, imgPhoto2, imgPhoto3, imgIconCamera1, imgIconCamera2, imgIconCamera3;
    private LinearLayout linearPhoto, linearNavigation, linearAdd;
    private CardView cardBack, cardNext, cardPhoto1, cardPhoto2, cardPhoto3, cardPlus;
    private SkyTextView txtTitleReturno, txtTitleReturDate, txtTitleReturType, txtPhoto, txtProductList, txtAddProduct;
    private SkyTextView txtReturno, txtReturDate, txtReturType, txtPlus;
    private RecyclerView recyclerView;
    private FReturHDAOImpl fReturHDAOImpl;
    private FReturDDAOImpl fReturDDAOImpl;
    /**
     * fReturDModels is the list the adapter shows and only grows or is cleared;
     * fReturDSourceModels holds the most recent page read from the detail DAO before it is
     * appended.
     */
    private ArrayList<FReturDModel> fReturDModels, fReturDSourceModels;
    /**
     * Photo rows for this return, reloaded from the database by onFReturModelUpdate before each
     * decision that depends on how many photos exist.
     */
    private ArrayList<FReturPhotoModel> fReturPhotoModels;
    private ReturnAdapter returnAdapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * file, photoName and path are scratch values shared by several methods and callbacks; each
     * write replaces the last, so a value read inside a callback is whatever was last stored.
     */
    private File file;
    private String photoName, path, returNo;
    /**
     * isEdit comes from the launching intent and switches on editing, saving, the type picker,
     * photo taking and line actions; isFileExist records whether the first stored photo's file is
     * on disk.
     */
    private boolean isEdit, isFileExist;
    private boolean canNext;
    /**
     * Adapter position of the line last opened for quantity editing.
     */
    private int positionSelected;
    /**
     * returnPhotoCount is the largest number of photos allowed, and returnPhotoMandatory is the
     * smallest number onSave accepts; both are read once from mobile configuration.
     */
    private int returnPhotoCount, returnPhotoMandatory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The four calls run in this order because later steps use what earlier ones set: views
        // need the adapter and header, and filling needs the wired views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returnadd);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isFileExist = false;
        try {
            // If the "returno" extra is absent, trim() throws, so the catch leaves the number
            // empty and the isEdit read is skipped, which keeps isEdit false.
            returNo = getIntent().getStringExtra("returno").trim();
            isEdit = getIntent().getBooleanExtra("isEdit", false);
        } catch (Exception e) {
            returNo = "";
        }
        canNext = true;
        fReturHDAOImpl = new FReturHDAOImpl(getContext());
        fReturDDAOImpl = new FReturDDAOImpl(getContext());
        // An empty number means a new return, so a fresh document number is read for the current
        // route.
        if (returNo.contentEquals("")) {
            returNo = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        }
        // A stored header is loaded for this customer; otherwise a blank header gets the number
        // and status "O", and it exists only in memory until other code saves it.
        if (fReturHDAOImpl.existReturno(returNo)) {
            App.setfReturHModel(fReturHDAOImpl.read(returNo, App.getfCustmstModel().getCUSTNO()));
        } else {
            App.setfReturHModel(new FReturHModel());
            App.getfReturHModel().setRETURNO(returNo);
            App.getfReturHModel().setSTATUS_APPR("O");
        }
        // Cleared here and set to true only after a line's quantity is edited in
        // ReturnAddQtyActivity.
        App.setTransaction(false);
        fReturDModels = new ArrayList<>();
        fReturDSourceModels = new ArrayList<>();
        fReturPhotoModels = new ArrayList<>();
        // The adapter keeps a reference to fReturDModels, so later clear and addAll calls on that
        // list change what it shows once notifyDataChanged is called.
        returnAdapter = new ReturnAdapter(getBaseActivity(), fReturDModels);
        returnPhotoCount = new MobileConfigDAOImpl(this).getReturnPhotoCount();
        returnPhotoMandatory = new MobileConfigDAOImpl(this).getReturnPhotoMandatory();
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        cardPhoto1 = findViewById(R.id.cardPhoto1);
        cardPhoto2 = findViewById(R.id.cardPhoto2);
        cardPhoto3 = findViewById(R.id.cardPhoto3);
        cardPlus = findViewById(R.id.cardPlus);
        imgPhoto1 = findViewById(R.id.imgPhoto1);
        imgIconCamera1 = findViewById(R.id.imgIconCamera1);
        imgPhoto2 = findViewById(R.id.imgPhoto2);
        imgIconCamera2 = findViewById(R.id.imgIconCamera2);
        imgPhoto3 = findViewById(R.id.imgPhoto3);
        imgIconCamera3 = findViewById(R.id.imgIconCamera3);
        linearPhoto = findViewById(R.id.linearPhoto);
        linearNavigation = findViewById(R.id.linearNavigation);
        linearAdd = findViewById(R.id.linearAdd);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtReturno = findViewById(R.id.txtReturno);
        txtReturDate = findViewById(R.id.txtReturDate);
        txtReturType = findViewById(R.id.txtReturType);
        txtPlus = findViewById(R.id.txtPlus);
        txtTitleReturno = findViewById(R.id.txtTitleReturno);
        txtTitleReturDate = findViewById(R.id.txtTitleReturDate);
        txtTitleReturType = findViewById(R.id.txtTitleReturType);
        txtPhoto = findViewById(R.id.txtPhoto);
        txtProductList = findViewById(R.id.txtProductList);
        txtAddProduct = findViewById(R.id.txtAddProduct);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.rreturn));
        txtTitleReturno.setText(getTranslation(R.string.return_number));
        txtTitleReturDate.setText(getTranslation(R.string.date));
        txtTitleReturType.setText(getTranslation(R.string.type));
        // The type starts as the translated "set" placeholder, and onSave refuses to save while
        // the text still equals it; onFillLayout replaces it when a stored header has a known pay
        // type.
        txtReturType.setText(getTranslation(R.string.set));
        txtPhoto.setText(getTranslation(R.string.photo));
        txtProductList.setText(getTranslation(R.string.productlist));
        txtAddProduct.setText(getTranslation(R.string.addproduct));
        // Only the first photo slot shows at first; onSetPhoto reveals the next slot each time a
        // slot before it holds a photo whose file exists.
        cardPhoto2.setVisibility(View.GONE);
        cardPhoto3.setVisibility(View.GONE);
        cardPlus.setVisibility(View.GONE);


        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the back arrow offers to delete the whole transaction; in view mode
                // it only closes.
                if (isEdit) {
                    onWarningDeleteDialog();
                } else {
                    onClose();
                }
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        txtReturType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment type can be changed only in edit mode; the choice changes only the
                // label until onSave turns it into PAYTYPE.
                if (isEdit) {
                    showBottomSheetDialog();
                }
            }
        });

        // When this screen is the first menu entry there is no screen to go back to, so the back
        // card is hidden and the birthday popup may show when the configured value is zero or
        // more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }


        // The add product row shows only in edit mode.
        if (isEdit) {
            linearAdd.setVisibility(View.VISIBLE);
        } else {
            linearAdd.setVisibility(View.GONE);
        }

        cardPhoto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the photo rows first, so the index check below uses the current count
                // and not a stale list.
                onFReturModelUpdate();
                if (!isEdit) {
                } else {
                    // If slot one already has a photo, it opens in the viewer with deletion
                    // allowed, and an OK result removes that photo's row and redraws the slots; an
                    // empty slot starts the camera through checkPhotoCount.
                    if (fReturPhotoModels.size() > 0) {
                        photoName = fReturPhotoModels.get(0).getPHOTONAME();
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // Deletes the row by the name stored in the shared photoName
                                // field, which is the name set above unless another method has
                                // written that field since.
                                new FReturPhotoDAOImpl(getContext()).delete(photoName);
                                onSetPhoto();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    } else {
                        checkPhotoCount();
                    }
                }
            }
        });

        cardPhoto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFReturModelUpdate();
                if (!isEdit) {
                } else {
                    // Same flow as slot one but for the second photo, which exists only when at
                    // least two rows are stored.
                    if (fReturPhotoModels.size() > 1) {
                        photoName = fReturPhotoModels.get(1).getPHOTONAME();
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                new FReturPhotoDAOImpl(getContext()).delete(photoName);
                                onSetPhoto();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    } else {
                        checkPhotoCount();
                    }
                }
            }
        });

        cardPhoto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFReturModelUpdate();
                if (!isEdit) {
                } else {
                    // Same flow for the third photo, which needs at least three stored rows.
                    if (fReturPhotoModels.size() > 2) {
                        photoName = fReturPhotoModels.get(2).getPHOTONAME();
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                new FReturPhotoDAOImpl(getContext()).delete(photoName);
                                onSetPhoto();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    } else {
                        checkPhotoCount();
                    }
                }
            }
        });

        cardPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the return number and photo limit to the photo list screen; the result is
                // ignored here because onResume redraws the photo slots anyway.
                Intent intent = new Intent(getContext(), ReturnAddPhotoActivity.class);
                intent.putExtra("returNo",returNo);
                intent.putExtra("returnPhotoCount",returnPhotoCount);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultCancel(Intent data) {
                    }

                    @Override
                    public void onResultOk(Intent data) {
                    }
                });
            }
        });

        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a product is added in the product list screen, the header and the first
                // page of lines are reloaded.
                startActivityWithTransitionForResult(new Intent(getContext(), ReturnProdListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });

        // The adapter and decorator are attached after the item listeners are defined on the same
        // adapter, and all of this runs once per creation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(returnAdapter);

        returnAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView delays the read and list change until after the
                // current layout pass and not while the adapter is calling this listener.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of rows already shown is passed with a page size of 30: after
                        // one full page the next call passes 30 and 30, and an empty result turns
                        // off further loading.
                        int productLimit = fReturDModels.size();
                        fReturDSourceModels = fReturDDAOImpl.readAll(App.getfReturHModel().getRETURNO(), productLimit, 30);
                        if (fReturDSourceModels.size() > 0) {
                            fReturDModels.addAll(fReturDSourceModels);
                            returnAdapter.notifyDataChanged();
                        } else {
                            returnAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        returnAdapter.setOnItemClickListener(new OnItemClickListener<FReturDModel>() {
            @Override
            public void onItemClick(View view, final FReturDModel model, final int position) {
                // Line actions are only available in edit mode, and a header whose KIRIM value is
                // "K" only gets an information message that it has already been sent.
                if (isEdit) {
                    if (!App.getfReturHModel().getKIRIM().contentEquals("K")) {
                        // Yes deletes the line, No does nothing, and the neutral Edit button opens
                        // the quantity screen for this line; the message names the product found
                        // by its code in the master table.
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.confirmation))
                                .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(model.getPCODE()).getPCODENAME()))
                                .positiveText(getTranslation(R.string.yes))
                                .negativeText(getTranslation(R.string.no))
                                .neutralText(getTranslation(R.string.edit))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // A line is found by six fields together: return number,
                                        // product code, status, expiry date, invoice and batch
                                        // number, so lines that differ in any of them are deleted
                                        // separately.
                                        if (fReturDDAOImpl.delete(model.getRETURNO(), model.getPCODE(), model.getSTATUS(),
                                                model.getTGL_EXP(), model.getEXFAKTUR(), model.getBATCHNO())) {
                                            // After a delete, the customer's latest visit record
                                            // gets its activity flag updated, the header subtotal
                                            // is recomputed from the remaining lines and saved,
                                            // and the list reloads from the first page.
                                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                            App.getfReturHModel().setSUBTOTALR(fReturDDAOImpl.readTotalAmount(App.getfReturHModel().getRETURNO()));
                                            fReturHDAOImpl.update(App.getfReturHModel());
                                            onFillLayout();
                                        }
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Loads the product list entry for this line's product
                                        // with the current customer, return number and the product
                                        // status id lists, and puts it in App for the quantity
                                        // screen to read.
                                        App.setReturnProdListObject(new FMasterDAOImpl(getContext()).readReturnProdList(model.getPCODE(),
                                                App.getfCustmstModel(), App.getfReturHModel().getRETURNO(),
                                                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                                App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                                        positionSelected = position;
                                        // The quantity screen edits the line through
                                        // App.getfReturDModel(), so this must be set before it
                                        // starts.
                                        App.setfReturDModel(model);
                                        startActivityWithTransitionForResult(new Intent(getContext(), ReturnAddQtyActivity.class), new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                // Only the adapter is refreshed, with no database
                                                // reread, so the edited line shows through the
                                                // shared model object.
                                                App.setTransaction(true);
                                                returnAdapter.notifyDataChanged();
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                            }
                                        });
                                    }
                                })
                                .show();
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.information))
                                .content(getTranslation(R.string.message_returnhasbeensent))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    }
                                }).show();
                    }
                }
            }
        });

        // The photo section is shown only when the return photo setting is 2 or 3; onSave checks
        // the same two values before asking for a photo.
        if (new MobileConfigDAOImpl(getContext()).getReturnPhoto()==2 || new MobileConfigDAOImpl(getContext()).getReturnPhoto()==3) {
            linearPhoto.setVisibility(View.VISIBLE);
        } else {
            linearPhoto.setVisibility(View.GONE);
        }

        // The right icon triggers onSave, so saving is offered only in edit mode.
        if (isEdit) {
            skyAppBar.setVisibliltyRightIcon(true);
        } else {
            skyAppBar.setVisibliltyRightIcon(false);
        }
    }

    @Override
    public void onFillLayout() {
        // A stored header supplies number, date, pay type and photo name; for a new header the
        // date shown is the current transaction date from the parameters.
        if (fReturHDAOImpl.existReturno(returNo)) {

            txtReturno.setText(returNo);
            txtReturDate.setText(DateTimeHelper.dateFormat(App.getfReturHModel().getRETURDATE(), DateFormatEnum.DDMMMMYYYY));
            // "T" shows as cash and "K" as credit, the same two codes onSave writes; any other
            // value leaves the label as it is.
            if (App.getfReturHModel().getPAYTYPE().contentEquals("T")) {
                txtReturType.setText(getTranslation(R.string.cash));
            } else if (App.getfReturHModel().getPAYTYPE().contentEquals("K")) {
                txtReturType.setText(getTranslation(R.string.credit));
            }

            if (!App.getfReturHModel().getPHOTO().contentEquals("")) {
                file = new File(App.getImageFolder(), App.getfReturHModel().getPHOTO());
            }

        } else {
            txtReturno.setText(App.getfReturHModel().getRETURNO());
            txtReturDate.setText(DateTimeHelper.dateFormat(App.getfParamModel().getTRANSDATE(), DateFormatEnum.DDMMMMYYYY));
        }
        // The photo slots are redrawn before the list reload, so the header photo file is set
        // first and then replaced by the loop in onSetPhoto.
        onSetPhoto();

        // The list is reset to its first page on each fill: loading is turned back on, the list is
        // emptied, and since its size is now zero the read starts from the first row.
        returnAdapter.setMoreDataAvailable(true);
        fReturDModels.clear();
        fReturDSourceModels = fReturDDAOImpl.readAll(returNo, fReturDModels.size(), 30);
        fReturDModels.addAll(fReturDSourceModels);
        returnAdapter.notifyDataChanged();
    }

    /**
     * Draws up to three photo slots from the stored photo rows in order, showing each image only
     * if its file exists and revealing the next empty slot after a photo that is shown.
     */
    private void onSetPhoto() {
        onFReturModelUpdate();

        // Built before the checks; with five photos the label reads " +2", the number of photos
        // beyond the three slots.
        String plus = " +" + (fReturPhotoModels.size() - 3);
        int increment = 0;
        // With no photos, slot one is reset to the camera icon and slot two is hidden.
        if (fReturPhotoModels.size() == 0) {
            imgIconCamera1.setVisibility(View.VISIBLE);
            imgPhoto1.setImageBitmap(null);
            cardPhoto2.setVisibility(View.GONE);
        }

        if (fReturPhotoModels.size() <= 3) {
            txtPlus.setText("  +");
        } else {
            txtPlus.setText(plus);
        }

        for (FReturPhotoModel fReturPhotoModel : fReturPhotoModels) {
            if (increment > 3) {
                cardPlus.setVisibility(View.VISIBLE);
            } else {
                increment++;
                // For the first photo a found file fills slot one, shows slot two as an empty
                // camera slot and hides slot three; a missing file leaves slot one empty.
                if (increment == 1) {
                    photoName = fReturPhotoModel.getPHOTONAME();
                    path = App.getImageFolder() + photoName;
                    file = new File(path);

                    if (file.exists()) {
                        imgPhoto1.setImageBitmap(BitmapFactory.decodeFile(path));
                        imgIconCamera1.setVisibility(View.GONE);
                        cardPhoto2.setVisibility(View.VISIBLE);
                        imgIconCamera2.setVisibility(View.VISIBLE);
                        imgPhoto2.setImageBitmap(null);
                        cardPhoto3.setVisibility(View.GONE);
                    } else {
                        imgIconCamera1.setVisibility(View.VISIBLE);
                        imgPhoto1.setImageBitmap(null);
                    }
                } else if (increment == 2) {
                    photoName = fReturPhotoModel.getPHOTONAME();
                    path = App.getImageFolder() + photoName;
                    file = new File(path);

                    if (file.exists()) {
                        imgPhoto2.setImageBitmap(BitmapFactory.decodeFile(path));
                        imgIconCamera2.setVisibility(View.GONE);
                        cardPhoto3.setVisibility(View.VISIBLE);
                        imgIconCamera3.setVisibility(View.VISIBLE);
                        imgPhoto3.setImageBitmap(null);
                        cardPlus.setVisibility(View.GONE);
                    } else {
                        imgIconCamera2.setVisibility(View.VISIBLE);
                        imgPhoto2.setImageBitmap(null);
                    }
                } else if (increment == 3) {
                    photoName = fReturPhotoModel.getPHOTONAME();
                    path = App.getImageFolder() + photoName;
                    file = new File(path);

                    if (file.exists()) {
                        imgPhoto3.setImageBitmap(BitmapFactory.decodeFile(path));
                        imgIconCamera3.setVisibility(View.GONE);
                        cardPlus.setVisibility(View.VISIBLE);
                    } else {
                        imgIconCamera3.setVisibility(View.VISIBLE);
                        imgPhoto3.setImageBitmap(null);
                    }
                }
            }
        }
    }

    /**
     * Stores one photo row for this return, with the customer number stripped of slashes so it
     * matches the key used by onFReturModelUpdate.
     */
    private void onSavePhoto(String photoName) {
        FReturPhotoModel fReturPhotoModel = new FReturPhotoModel();
        fReturPhotoModel.setDISTID(App.getfParamModel().getDISTID());
        fReturPhotoModel.setCUSTNO(App.getfCustmstModel().getCUSTNO().replace("/", ""));
        fReturPhotoModel.setSLSNO(App.getfParamModel().getSLSNO());
        fReturPhotoModel.setRETURNO(returNo);
        fReturPhotoModel.setRETURDATE(App.getfParamModel().getTRANSDATE());
        fReturPhotoModel.setPHOTONAME(photoName);
        new FReturPhotoDAOImpl(getContext()).insert(fReturPhotoModel);
    }

    /**
     * Stops taking a new photo once the stored count equals the configured limit; otherwise builds
     * a file name and opens the camera to write into it.
     */
    private void checkPhotoCount() {
        onFReturModelUpdate();
        if (fReturPhotoModels.size() == returnPhotoCount) {
            SkyToast.warning(this, getTranslation(R.string.message_maximalphototaken, returnPhotoCount), Toast.LENGTH_LONG).show();
        } else {
            // The name joins distributor id, salesman, customer number without slashes and
            // transaction date without dashes with "-", then appends the return number, a
            // timestamp and "_R.jpg"; distributor "D1", salesman "S2" and customer "C/9" start it
            // as "D1-S2-C9-".
            photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "")
                    + "-" + returNo + DateTimeHelper.getDateTimeStamp() + "_R.jpg";
            path = App.getImageFolder() + photoName;
            file = new File(path);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);

            // The photo row is inserted only after the camera returns OK; a failure while saving
            // or redrawing is logged and the screen stays open.
            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    try {
                        onSavePhoto(photoName);
                        onSetPhoto();
                    } catch (Exception e) {
                        LogHelper.i("ErrorCompress 4", e.toString());
                    }
                }

                @Override
                public void onResultCancel(Intent data) {
                }
            });
        }
    }

    /**
     * Rereads the photo rows for this customer, salesman and return, and sets isFileExist from
     * whether the first photo's file exists.
     */
    private void onFReturModelUpdate() {
        fReturPhotoModels = new ArrayList<>(new FReturPhotoDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO().replace("/", ""),
                App.getfParamModel().getSLSNO(), returNo));
        if (fReturPhotoModels.size() > 0) {
            File file = new File(App.getImageFolder() + fReturPhotoModels.get(0).getPHOTONAME());
            // When rows exist but the first file is missing, isFileExist keeps its previous value.
            if (file.exists()) {
                isFileExist = true;
            }
        } else {
            isFileExist = false;
        }
    }

    /**
     * Runs the checks in order and shows the first warning it hits: too few photos, no product
     * lines, no payment type chosen, then a required photo when menu M6 is mandatory and the
     * return photo form field is visible and mandatory.
     */
    private void onSave() {
        onFReturModelUpdate();
        if (fReturPhotoModels.size() < returnPhotoMandatory) {
            SkyToast.warning(this, getTranslation(R.string.message_minimumphototaken, returnPhotoMandatory), Toast.LENGTH_LONG).show();
        } else if (new FReturDDAOImpl(getContext()).readAll(App.getfReturHModel().getRETURNO()).size() < 1) {
            SkyToast.warning(this, getTranslation(R.string.message_enterproduct), Toast.LENGTH_LONG).show();
        } else if (txtReturType.getText().equals(getTranslation(R.string.set))) {
            SkyToast.warning(this, getTranslation(R.string.message_inputtransactiontype), Toast.LENGTH_LONG).show();
        } else if (MenuHelper.isMandatory("M6") && (new MobileConfigDAOImpl(getContext()).getReturnPhoto()==2 || new MobileConfigDAOImpl(getContext()).getReturnPhoto()==3)
                && new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.RETURN_PHOTO)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.RETURN_PHOTO)
                && !isFileExist) {
            canNext = true;
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_takephoto))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        } else {
            // Only after all checks pass is the header changed: its date becomes the transaction
            // date, and PAYTYPE becomes "T" if the label reads cash and "K" otherwise.
            App.getfReturHModel().setRETURDATE(App.getfParamModel().getTRANSDATE());
            if (txtReturType.getText().toString().contentEquals(getTranslation(R.string.cash))) {
                App.getfReturHModel().setPAYTYPE("T");
            } else {
                App.getfReturHModel().setPAYTYPE("K");
            }
            // A line needing approval sets status "P" in both branches; otherwise the status is
            // "Y" when menu M4 exists and "S" when it does not.
            if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                if (new FReturDDAOImpl(getContext()).existNeedApproval(App.getfReturHModel().getRETURNO())) {
                    App.getfReturHModel().setSTATUS_APPR("P");
                } else {
                    App.getfReturHModel().setSTATUS_APPR("Y");
                }
            } else {
                if (new FReturDDAOImpl(getContext()).existNeedApproval(App.getfReturHModel().getRETURNO())) {
                    App.getfReturHModel().setSTATUS_APPR("P");
                } else {
                    App.getfReturHModel().setSTATUS_APPR("S");
                }
            }
            App.getfReturHModel().setMODIFIED(DateTimeHelper.getDateTimeNow());
            // The header is written only when at least one line exists, and TIMEOUT is set only on
            // the first save, so later saves keep the first time.
            if (new FReturDDAOImpl(getContext()).exist(App.getfReturHModel().getRETURNO())) {
                if(App.getfReturHModel().getTIMEOUT().contentEquals("")){
                    App.getfReturHModel().setTIMEOUT(DateTimeHelper.getDateTimeNow());
                }
                new FReturHDAOImpl(getContext()).update(App.getfReturHModel());
            }

            // With menu M4 present, the approval request is sent through ServiceHelper right after
            // the header is written.
            if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                new ServiceHelper().onSendReturnApproval();
            }

            // Marks return input as done for this customer, then reports OK to the caller and
            // closes.
            new FFlagInputDAOImpl(getContext()).updateRETURN(App.getfCustmstModel().getCUSTNO(), "Y");
            setResult(RESULT_OK);
            onClose();
        }
    }

    /**
     * Offers deletion only when no record for this return number and customer exists in the table
     * read by FArReturDAOImpl; otherwise pressing back here does nothing.
     */
    private void onWarningDeleteDialog() {
        if (!new FArReturDAOImpl(getContext()).isExist(returNo, App.getfCustmstModel().getCUSTNO())) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_deletetransaction))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The stored header and its data are removed through
                            // ReturnProductHelper, then every photo of this return is deleted both
                            // as a file and as a row.
                            if (new FReturHDAOImpl(getContext()).existReturno(returNo)) {
                                FReturHModel fReturHModel = new FReturHModel();
                                fReturHModel = new FReturHDAOImpl(getContext()).read(returNo, App.getfCustmstModel().getCUSTNO());
                                ReturnProductHelper.deleteReturnProduct(getContext(), fReturHModel);
                            }
                            onFReturModelUpdate();
                            for (FReturPhotoModel fReturPhotoModel : fReturPhotoModels) {
                                photoName = fReturPhotoModel.getPHOTONAME();
                                //Delete Existing Photo
                                FileHelper.delete(App.getImageFolder(), photoName);
                                new FReturPhotoDAOImpl(getContext()).delete(photoName);
                            }
                            setResult(RESULT_OK);
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        }
    }

    /**
     * Builds a new bottom sheet on each call; picking cash or credit changes only the type label,
     * which onSave later reads to set PAYTYPE.
     */
    private void showBottomSheetDialog() {
        View bottomSheet = getLayoutInflater().inflate(R.layout.new_sheet_returnpayment, null);
        LinearLayout linearCash = bottomSheet.findViewById(R.id.linearCash);
        LinearLayout linearCredit = bottomSheet.findViewById(R.id.linearCredit);
        LinearLayout linearCancel = bottomSheet.findViewById(R.id.linearCancel);
        SkyTextView txtCash = bottomSheet.findViewById(R.id.txtCash);
        SkyTextView txtCredit = bottomSheet.findViewById(R.id.txtCredit);
        SkyTextView txtCancel = bottomSheet.findViewById(R.id.txtCancel);

        txtCash.setText(getTranslation(R.string.cash));
        txtCredit.setText(getTranslation(R.string.credit));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtReturType.setText(getTranslation(R.string.cash));
                bottomSheetDialog.dismiss();
            }
        });

        linearCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtReturType.setText(getTranslation(R.string.credit));
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is assigned before show, which the row listeners above depend on because they
        // dismiss it through this field.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(bottomSheet);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void onResume() {
        // Refilling on every resume reloads header, photos and the first page of lines after any
        // child screen, and also runs again right after onCreate.
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Finishes with a slide animation; both the back icon and save paths end here.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are consumed by returning true, so the hardware
        // back key does not leave this screen; only the app bar icons close it.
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
        // Other keys return false without calling the superclass handler.
        return false;
    }
}
