/*
 * Collects per-shelf facing, tier and height counts for one rack and one product, plus a shared
 * normal and promo price, and stores them as shelf detail records. onInstance builds one detail
 * model per shelf from the header held on App and preloads any stored record for that shelf.
 * onFillLayout renders a row per shelf bound to those models by index, and text watchers keep each
 * model's quantity current as the user types. onSave checks the prices and quantities, then
 * inserts or updates the records and links the rack photo to the header. The rack photo is viewed
 * or taken through the app bar's right icon.
 */
package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.SalesDeal.SDealDetailActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtNormalPrice, txtPromoPrice;
    private EditText edNormalPrice, edPromoPrice;
    private SkyButton btnSave, btnSdeal, btnPromoValue;
    private LinearLayout linearShelf;
    /**
     * One entry per shelf, where position i holds shelf number i + 1; the row watchers edit these
     * models in place and nothing reaches the database until onSave.
     */
    private ArrayList<FShelfingDModel> fShelfingDTempModels;
    /**
     * Built once in onInstance and reused both to find the image file on the right icon and to
     * decide in onSave whether the header gets the photo name.
     */
    private String photoName;
    /**
     * Starts empty and is replaced only when S-deal use is enabled.
     */
    private ArrayList<String> relIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_shelvingadd);

        // The order matters: onFillLayout reads fShelfingDTempModels built here, and
        // onComponentController sets listeners on views that onComponent must find first.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fShelfingDTempModels = new ArrayList<>();
        relIdList = new ArrayList<>();

        // The shelf count comes from the header's SHELFING value; zero or a negative count leaves
        // the list empty, and onFillLayout then adds no rows.
        for (int i = 0; i < App.getfShelfingHModel().getSHELFING(); i++) {
            // The template starts with zero counts and prices, so a shelf with no stored record
            // shows blank fields.
            FShelfingDModel tempFShelfingDModel = new FShelfingDModel();
            tempFShelfingDModel.setRAKID(App.getfShelfingHModel().getRAKID());
            tempFShelfingDModel.setSHELFINGID(i + 1);
            tempFShelfingDModel.setFACING(0);
            tempFShelfingDModel.setTIER(0);
            tempFShelfingDModel.setHEIGHT(0);
            tempFShelfingDModel.setPCODE(App.getfMasterModel().getPCODE());
            tempFShelfingDModel.setQTY(0);
            tempFShelfingDModel.setPRICE_NORMAL(0);
            tempFShelfingDModel.setPRICE_PROMO(0);
            tempFShelfingDModel.setSHELFINGNAME(Integer.toString(i + 1));
            tempFShelfingDModel.setNOTE("");
            tempFShelfingDModel.setRAKNAME(App.getfShelfingHModel().getRAKNAME());
            tempFShelfingDModel.setCUSTNO(App.getfShelfingHModel().getCUSTNO());
            tempFShelfingDModel.setTGL_SHELF(App.getfShelfingHModel().getTGL());

            // The template carries the key fields, so isExist can look for a stored record; when
            // found, the template is replaced by that record, keyed on rack id, rack name,
            // customer, shelf date, shelf id and product code, so earlier entries reappear for
            // editing.
            if (new FShelfingDDAOImpl(this).isExist(tempFShelfingDModel)) {
                tempFShelfingDModel = new FShelfingDDAOImpl(this).read(tempFShelfingDModel.getRAKID(), tempFShelfingDModel.getRAKNAME(), tempFShelfingDModel.getCUSTNO(), tempFShelfingDModel.getTGL_SHELF(), tempFShelfingDModel.getSHELFINGID(), App.getfMasterModel().getPCODE());
            }
            fShelfingDTempModels.add(tempFShelfingDModel);
        }

        if (App.isUsingSDeal()) {
            // Release ids are read using the parameter, customer and customer price models, and a
            // string form is kept on App so the S-deal button can pass it on.
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel());
            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }

        // For DISTID "D1", SLSNO "S2", CUSTNO "C/01" and RAKID 3 this gives
        // "SHELVING_D1_S2_C01_3.jpg"; slashes are stripped from the customer number because the
        // name is appended to the image folder path, where "/" would start a subfolder.
        photoName = "SHELVING" + "_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfShelfingHModel().getRAKID() + ".jpg";
    }

    @Override
    public void onComponent() {
        linearShelf = (LinearLayout) findViewById(R.id.linearShelf);
        edNormalPrice = (EditText) findViewById(R.id.edNormalPrice);
        edPromoPrice = (EditText) findViewById(R.id.edPromoPrice);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtNormalPrice = (SkyTextView) findViewById(R.id.txtNormalPrice);
        txtPromoPrice = (SkyTextView) findViewById(R.id.txtPromoPrice);

        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnSdeal = (SkyButton) findViewById(R.id.btnSdeal);
        btnPromoValue = (SkyButton) findViewById(R.id.btnPromoValue);
    }

    @Override
    public void onComponentController() {
        // Labels are set through getTranslation instead of from the layout text.
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        txtNormalPrice.setText(getTranslation(R.string.normal_price));
        txtPromoPrice.setText(getTranslation(R.string.promo_price));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String picPath = App.getImageFolder() + photoName;
                File file = new File(picPath);

                // An existing photo opens the viewer, and a missing one opens the camera, so the
                // same icon views, replaces or takes the rack picture.
                if (file.exists()) {
                    Intent intent = new Intent();
                    // Folder and file name travel separately, and canDelete lets the viewer remove
                    // the photo; the empty result callbacks refresh nothing, because onSave checks
                    // again whether the file exists.
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {

                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera receives the exact File checked above, so a captured image lands
                    // at the path that the viewer branch and onSave look for.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {

                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // Currency watchers format both price fields as the user types; onSave strips commas
        // before parsing, so grouping separators do not break the parse.
        edNormalPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edNormalPrice));
        edPromoPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edPromoPrice));

        btnSdeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the release id string stored on App and the current product code to the
                // S-deal detail screen.
                Intent intent = new Intent(getContext(), SDealDetailActivity.class);
                intent.putExtra("relIdList", App.getRelIdList());
                intent.putExtra("pcode", App.getfMasterModel().getPCODE());
                startActivityWithTransition(intent);
            }
        });

        btnPromoValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ShelvingSdealValueActivity.class);
                startActivityWithTransition(intent);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Clearing first keeps a repeated fill from stacking duplicate rows.
        linearShelf.removeAllViews();

        // Rows are added from the highest shelf number down, so with SHELFING 3 the rows read 3,
        // 2, 1 from top to bottom; k is 1-based, hence every k - 1 lookup.
        for (int k = App.getfShelfingHModel().getSHELFING(); k > 0; k--) {
            View row = getLayoutInflater().inflate(R.layout.row_shelvingadd, null);

            final EditText edFacing = row.findViewById(R.id.edFacing);
            final EditText edTier = row.findViewById(R.id.edTier);
            final EditText edHeight = row.findViewById(R.id.edHeight);
            final EditText edTotal = row.findViewById(R.id.edTotal);
            SkyTextView txtShelf = row.findViewById(R.id.txtShelf);

            // A final copy of k for the watchers below, which reach their model through index - 1.
            final int index = k;

            txtShelf.setText(Integer.toString(k));

            // Only positive values are written, so zero counts leave the field empty rather than
            // showing "0".
            if (fShelfingDTempModels.get(k - 1).getFACING() > 0) {
                edFacing.setText(Integer.toString(fShelfingDTempModels.get(k - 1).getFACING()));
            }
            if (fShelfingDTempModels.get(k - 1).getTIER() > 0) {
                edTier.setText(Integer.toString(fShelfingDTempModels.get(k - 1).getTIER()));
            }
            if (fShelfingDTempModels.get(k - 1).getHEIGHT() > 0) {
                edHeight.setText(Integer.toString(fShelfingDTempModels.get(k - 1).getHEIGHT()));
            }
            if (fShelfingDTempModels.get(k - 1).getQTY() > 0) {
                edTotal.setText(Integer.toString(fShelfingDTempModels.get(k - 1).getQTY()));
            }
            // The price fields are shared by all rows, so each row with a positive price
            // overwrites them, and the last row filled (shelf 1) wins; the int cast drops the
            // fraction, e.g. 1500.75 shows as "1500".
            if (fShelfingDTempModels.get(k - 1).getPRICE_NORMAL() > 0) {
                int price = (int) fShelfingDTempModels.get(k - 1).getPRICE_NORMAL();
                edNormalPrice.setText(Integer.toString(price));
            }
            if (fShelfingDTempModels.get(k - 1).getPRICE_PROMO() > 0) {
                int price = (int) fShelfingDTempModels.get(k - 1).getPRICE_PROMO();
                edPromoPrice.setText(Integer.toString(price));
            }

            // Watchers are attached after the prefill above, so loading stored values does not
            // trigger a recalculation.
            edFacing.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or unparseable fields fall back to 0, so a half-filled row yields a
                    // total of 0 instead of an error.
                    int facing = 0, tier = 0, height = 0, total;

                    try {
                        facing = Integer.parseInt(edFacing.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        tier = Integer.parseInt(edTier.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        height = Integer.parseInt(edHeight.getText().toString());
                    } catch (Exception e) {
                    }

                    // Quantity is the product of the three counts, e.g. facing 4, tier 3 and
                    // height 2 give 24.
                    total = facing * tier * height;

                    // edTotal has no watcher of its own, so writing it here does not loop back
                    // into this recalculation.
                    edTotal.setText(Integer.toString(total));

                    // All three counts and the quantity are written back, so the model matches the
                    // row no matter which field changed.
                    fShelfingDTempModels.get(index - 1).setFACING(facing);
                    fShelfingDTempModels.get(index - 1).setTIER(tier);
                    fShelfingDTempModels.get(index - 1).setHEIGHT(height);
                    fShelfingDTempModels.get(index - 1).setQTY(total);
                }
            });

            // Same recalculation as the facing watcher, so an edit to any of the three fields
            // refreshes the total and the model.
            edTier.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int facing = 0, tier = 0, height = 0, total;

                    try {
                        facing = Integer.parseInt(edFacing.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        tier = Integer.parseInt(edTier.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        height = Integer.parseInt(edHeight.getText().toString());
                    } catch (Exception e) {
                    }

                    total = facing * tier * height;

                    edTotal.setText(Integer.toString(total));

                    fShelfingDTempModels.get(index - 1).setFACING(facing);
                    fShelfingDTempModels.get(index - 1).setTIER(tier);
                    fShelfingDTempModels.get(index - 1).setHEIGHT(height);
                    fShelfingDTempModels.get(index - 1).setQTY(total);
                }
            });

            // Same recalculation again for the height field.
            edHeight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int facing = 0, tier = 0, height = 0, total;

                    try {
                        facing = Integer.parseInt(edFacing.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        tier = Integer.parseInt(edTier.getText().toString());
                    } catch (Exception e) {
                    }
                    try {
                        height = Integer.parseInt(edHeight.getText().toString());
                    } catch (Exception e) {
                    }

                    total = facing * tier * height;

                    edTotal.setText(Integer.toString(total));

                    fShelfingDTempModels.get(index - 1).setFACING(facing);
                    fShelfingDTempModels.get(index - 1).setTIER(tier);
                    fShelfingDTempModels.get(index - 1).setHEIGHT(height);
                    fShelfingDTempModels.get(index - 1).setQTY(total);
                }
            });

            linearShelf.addView(row);
        }
    }

    /**
     * Reads the shared prices, then requires a price and at least one nonzero shelf before writing
     * anything and closing with RESULT_OK.
     */
    public void onSave(View view) {
        boolean isOk = true;

        double price_normal = 0, price_promo = 0;

        try {
            // Commas from the currency formatting are removed first; an empty or invalid field
            // leaves the price at 0.
            price_normal = Double.parseDouble(edNormalPrice.getText().toString().replace(",", ""));
        } catch (Exception e) {
        }

        try {
            price_promo = Double.parseDouble(edPromoPrice.getText().toString().replace(",", ""));
        } catch (Exception e) {
        }

        // Both prices at zero is rejected, but either price alone is enough to continue.
        if (price_normal == 0 && price_promo == 0) {
            final MaterialDialog dialog1 = new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_mustfillpromoprice))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .build();
            // The dialog's callback does nothing, so the screen stays open for correction.
            dialog1.show();
        } else {
            // at least one shelf must have a quantity
            for (FShelfingDModel item : fShelfingDTempModels) {
                // The loop stops at the first shelf with a positive quantity; when the list is
                // empty the loop never runs and isOk keeps its starting true.
                if (item.getQTY() > 0) {
                    isOk = true;
                    break;
                } else {
                    isOk = false;
                }
            }

            // Reached only when every shelf has quantity 0; nothing is written.
            if (!isOk) {
                final MaterialDialog dialog1 = new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_shelvingnotcomplete))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .build();
                dialog1.show();
            } else {
                for (FShelfingDModel item : fShelfingDTempModels) {
                    // Shelves with a positive quantity are written. A stored record for a shelf
                    // that is now 0 is updated as well.
                    if (item.getQTY() > 0 || new FShelfingDDAOImpl(this).isExist(item)) {
                        // The same two prices and the header's group values are stamped on every
                        // shelf that gets written.
                        item.setPRICE_NORMAL(price_normal);
                        item.setPRICE_PROMO(price_promo);
                        item.setGROUPOUT(App.getfShelfingHModel().getGROUPOUT());
                        item.setGROUPNAME(App.getfShelfingHModel().getGROUPNAME());

                        // Existence is checked again to choose update or insert, so an edited
                        // stored record is replaced rather than duplicated.
                        if (new FShelfingDDAOImpl(this).isExist(item))
                            new FShelfingDDAOImpl(this).update(item);
                        else
                            new FShelfingDDAOImpl(this).insert(item);
                    }
                }

                // The header gets the photo name only when the image file is present; without a
                // photo the header is left as it is.
                if (FileHelper.exists(App.getImageFolder(), photoName)) {
                    new FShelfingHDAOImpl(getContext()).update(App.getfShelfingHModel(), photoName);
                }

                // RESULT_OK is set only on this successful path; closing through the back icon
                // finishes without setting a result.
                setResult(Activity.RESULT_OK);
                onClose();
            }
        }
    }

    @Override
    public void onClose() {
        finish();
        // Called right after finish so the screen leaves with the slide-right animation pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
