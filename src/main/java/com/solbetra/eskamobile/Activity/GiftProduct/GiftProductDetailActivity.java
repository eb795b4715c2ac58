/*
 * Shows one gift transaction, with its header passed in as the "header" extra and extra data as
 * "data", and pages its detail lines from local storage 30 rows at a time. In ADD mode the user
 * can add products, edit or delete a line, and submit the transaction; in any other mode it is
 * read-only. The detail list is shared with the adapter and changed in place, each change followed
 * by notifyDataSetChanged. The header model is passed on to the child screens, and submitting
 * updates it and returns RESULT_OK to the caller.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.GiftProductDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.R;

import java.io.Serializable;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtDocno, txtCustname, txtRequestNumber, txtName, txtProdList, txtAddProd;
    private LinearLayout linearAdd;
    private RecyclerView recyclerView;
    private GiftProductDetailAdapter giftProductDetailAdapter;

    private FGiftOutsideHModel fGiftOutsideHModel;
    private FMstGiftOutModel fMstGiftOutModel;

    /**
     * Handed to the adapter in onInstance; every later change clears, appends, sets or removes on
     * this same instance and then notifies the adapter.
     */
    private ArrayList<FGiftOutsideDModel> fGiftOutsideDModels;

    private FGiftOutsideDDAOImpl fGiftOutsideDDAOImpl;
    private FGiftOutsideHDAOImpl fGiftOutsideHDAOImpl;

    /**
     * Read from the "type" extra. A missing extra leaves it null, which the checks treat like
     * VIEW, because they only test for equality with ADD.
     */
    private DetailType detailType;

    /**
     * True when FMenuDAOImpl reports menu "M4" as existing. It decides whether deleting a line
     * calls updateAddStock and which FLAG onSubmit writes.
     */
    private boolean isCanvaser;

    private FMasterDAOImpl fMasterDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_giftproductdetail);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Both extras are cast without checks; a missing "header" leaves the model null, and
        // onFillLayout then fails on getDOCNO.
        fGiftOutsideHModel = (FGiftOutsideHModel) getIntent().getSerializableExtra("header");
        fMstGiftOutModel = (FMstGiftOutModel) getIntent().getSerializableExtra("data");

        detailType = (DetailType) getIntent().getSerializableExtra("type");

        isCanvaser = new FMenuDAOImpl(getContext()).isExist("M4");

        fGiftOutsideDModels = new ArrayList<>();
        fGiftOutsideDDAOImpl = new FGiftOutsideDDAOImpl(getContext());
        fGiftOutsideHDAOImpl = new FGiftOutsideHDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        // The adapter starts on the empty list; onFillLayout loads the first page.
        giftProductDetailAdapter = new GiftProductDetailAdapter(getBaseActivity(), fGiftOutsideDModels);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDocno = findViewById(R.id.txtDocno);
        txtCustname = findViewById(R.id.txtCustname);
        linearAdd = findViewById(R.id.linearAdd);
        recyclerView = findViewById(R.id.recyclerView);
        txtRequestNumber = findViewById(R.id.txtRequestNumber);
        txtName = findViewById(R.id.txtName);
        txtProdList = findViewById(R.id.txtProdList);
        txtAddProd = findViewById(R.id.txtAddProd);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        txtRequestNumber.setText(getTranslation(R.string.requeststock_requestnumber));
        txtName.setText(getTranslation(R.string.name));
        txtProdList.setText(getTranslation(R.string.productlist));
        txtAddProd.setText(getTranslation(R.string.addproduct));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a non-cancelable confirmation; only the positive button saves, and the
                // negative one just dismisses.
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.confirmation))
                        .setMessage(getTranslation(R.string.message_savetransaction))
                        .setPositiveText(getTranslation(R.string.yes))
                        .setNegativeText(getTranslation(R.string.no))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                onSubmit();
                            }
                        }).setOnNegativeClicked(new OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }).show();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftProductDetailAdapter);

        giftProductDetailAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the read and notify on a later turn of the main thread rather than
                // inside the adapter's listener call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // index holds the size before the read. For example, with 30 rows loaded,
                        // a read returning 12 makes 42 > 30 and refreshes the list. A read
                        // returning 0 leaves 30, which turns paging off.
                        int index = fGiftOutsideDModels.size();
                        // The current size is used as the offset and 30 as the page length, so
                        // each page continues where the last one ended.
                        fGiftOutsideDModels.addAll(fGiftOutsideDDAOImpl.readAll(fGiftOutsideHModel, fGiftOutsideDModels.size(), 30));

                        if (index < fGiftOutsideDModels.size()) {
                            giftProductDetailAdapter.notifyDataSetChanged();
                        } else {
                            giftProductDetailAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        giftProductDetailAdapter.setOnItemClickListener(new OnItemClickListener<FGiftOutsideDModel>() {
            @Override
            public void onItemClick(View view, final FGiftOutsideDModel fGiftOutsideDModel, final int position) {
                // Only ADD mode reacts to taps; in other modes item clicks do nothing.
                if (detailType == DetailType.ADD) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle(getTranslation(R.string.confirmation))
                            .setMessage(getTranslation(R.string.message_whatyouwant))
                            .setPositiveText(getTranslation(R.string.delete))
                            .setNegativeText(getTranslation(R.string.cancel))
                            .setNeutralText(getTranslation(R.string.edit))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // For a canvasser, the line's product code and quantity go to
                                    // updateAddStock before the row is deleted.
                                    if (isCanvaser) {
                                        fMasterDAOImpl.updateAddStock(fGiftOutsideDModel.getPCODE(), fGiftOutsideDModel.getQTY());
                                    }
                                    fGiftOutsideDDAOImpl.delete(fGiftOutsideDModel);
                                    // This uses the position captured when the item was clicked,
                                    // so it assumes the list has not changed since then.
                                    fGiftOutsideDModels.remove(position);
                                    giftProductDetailAdapter.notifyDataSetChanged();
                                }
                            }).setOnNegativeClicked(new OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }).setOnNeutralClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // This looks up the product entry for the edit screen by
                                    // product code, document number and customer number, passing
                                    // empty strings for the remaining arguments.
                                    GiftProdListObject giftProdListObject = fMasterDAOImpl.readGiftOutsideList(fGiftOutsideDModel.getPCODE(), fGiftOutsideHModel.getDOCNO(), fMstGiftOutModel.getCUSTNO(), "", "", "", "", "");
                                    Intent intent = new Intent(getContext(), GiftProductAddQtyActivity.class);
                                    intent.putExtra("header", fGiftOutsideHModel);
                                    intent.putExtra("data", fMstGiftOutModel);
                                    intent.putExtra("product", giftProdListObject);
                                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            // The edited line replaces the one at the clicked
                                            // position; the result must carry a "detail" extra, or
                                            // a null is stored.
                                            fGiftOutsideDModels.set(position, (FGiftOutsideDModel) data.getSerializableExtra("detail"));
                                            giftProductDetailAdapter.notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {

                                        }
                                    });
                                }
                            }).show();
                }
            }
        });

        // After returning from the product list, the lines are reloaded from the first page
        // whether the result was OK or cancelled.
        linearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GiftProductProdListActivity.class);
                intent.putExtra("header", fGiftOutsideHModel);
                intent.putExtra("data", fMstGiftOutModel);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        onFillLayout();
                    }
                });
            }
        });

        // Outside ADD mode, including a null type, the save icon and the add row are hidden.
        if (detailType != DetailType.ADD) {
            skyAppBar.setVisibliltyRightIcon(false);
            linearAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        txtDocno.setText(fGiftOutsideHModel.getDOCNO());
        txtCustname.setText(fGiftOutsideHModel.getCUSTNAME());

        fGiftOutsideDModels.clear();
        // This resets the paging flag so loading can resume after an earlier load hit the end;
        // after clear() the offset read next is 0.
        giftProductDetailAdapter.setMoreDataAvailable(true);
        fGiftOutsideDModels.addAll(fGiftOutsideDDAOImpl.readAll(fGiftOutsideHModel, fGiftOutsideDModels.size(), 30));
        giftProductDetailAdapter.notifyDataSetChanged();
    }

    private void onSubmit() {
        // Canvasser transactions are flagged "Y", all others "S"
        if (isCanvaser) {
            fGiftOutsideHModel.setFLAG("Y");
        } else {
            fGiftOutsideHModel.setFLAG("S");
        }

        // Both approve and receive dates take the current parameter transaction date, and KIRIM is
        // set to "A" whatever the role. The updated header is then saved.
        fGiftOutsideHModel.setKIRIM("A");
        fGiftOutsideHModel.setAPPROVEDATE(App.getfParamModel().getTRANSDATE());
        fGiftOutsideHModel.setRECEIVEDATE(App.getfParamModel().getTRANSDATE());
        fGiftOutsideHDAOImpl.update(fGiftOutsideHModel);

        // RESULT_OK tells the caller that the transaction was saved; leaving through the back
        // arrow sets no result.
        setResult(Activity.RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // This plays a slide-out animation for the closing screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Back and the other listed keys are consumed, so the app bar's left icon or a submit are the
     * only ways to leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sent as the "type" extra. ADD enables adding, editing, deleting and saving, while VIEW shows
     * the lines read-only.
     */
    public enum DetailType implements Serializable {
        ADD,
        VIEW
    }
}
