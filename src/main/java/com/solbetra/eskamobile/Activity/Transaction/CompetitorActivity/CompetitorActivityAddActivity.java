/*
 * Lets the user record one competitor activity for the current customer and save it locally with
 * up to three photos. onCreate runs onInstance, onComponent and onComponentController in that
 * order, so the DAOs, lists and competitor rows exist before the spinners are bound. Picking a
 * competitor loads its activity and product lists, and picking a product fills the weight field.
 * onSave checks the form against the per-field settings in App, copies the inputs into the shared
 * fAktkomptModel and hands over to onCameraDialog. onCameraDialog loops through up to three camera
 * captures, then onSaveData inserts or updates the row and closes the screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.CompetitorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAktivitasDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FAktivitasModel;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.ProductListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CompetitorActivityAddActivity extends BaseActivity {
    private SkySpinner spinnerPrlin;
    private SkySpinner spinnerActivity;
    private SkySpinner spinnerProduct;
    private EditText edRemark;
    private EditText edGramasi;
    private EditText edPrice;
    private EditText edNote;

    private SkyTextView txtCompetitor;
    private SkyTextView txtActivity;
    private SkyTextView txtProduct;
    private SkyTextView txtWeight;
    private SkyTextView txtRemark;
    private SkyTextView txtPrice;
    private SkyTextView txtNote;
    private SkyTextView txtCancel;
    private SkyTextView txtSave;

    /**
     * Single record filled in step by step by onSave, the photo callbacks and onSaveData. It is
     * created once in onInstance, so photo names set during one save attempt stay in it for any
     * later attempt on the same screen.
     */
    private FAktkomptModel fAktkomptModel;

    /**
     * Rows behind the activity and product spinners. They are replaced on each competitor
     * selection, and the spinner click listeners test them for emptiness to decide whether to
     * prompt for a competitor.
     */
    private ArrayList<FAktivitasModel> fAktivitasModels;
    private ArrayList<FPrlinModel> fPrlinModels;
    private ArrayList<ProductListObject> productListObjects;

    private FAktivitasDAOImpl fAktivitasDAOImpl;
    private FAktkomptDAOImpl fAktkomptDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private RptVisitAnHDAOImpl rptVisitAnHDAOImpl;

    /**
     * The same list object is handed to the first activity adapter and is later cleared and
     * refilled, not replaced, when a competitor is chosen.
     */
    private List<String> activities;

    /**
     * Name and full path of the picture being taken, set before the camera starts and read back in
     * its result callback.
     */
    private String photoName, path;
    /**
     * 1-based number of the next photo slot, from 1 to 3. It picks which of FOTO1, FOTO2 or FOTO3
     * receives the name and is also part of the file name.
     */
    private int cameraCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_competitoractivityadd);
        // Instances must exist before onComponentController, which reads fPrlinModels and the DAOs
        // while binding listeners.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fAktkomptModel = new FAktkomptModel();

        fAktivitasModels = new ArrayList<>();
        fPrlinModels = new ArrayList<>();
        productListObjects = new ArrayList<>();

        fAktivitasDAOImpl = new FAktivitasDAOImpl(getContext());
        fAktkomptDAOImpl = new FAktkomptDAOImpl(getContext());
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());

        activities = new ArrayList<>();

        // Competitor rows from the regular table. They fill the competitor spinner only when
        // App.isUsingPrcTable() is false.
        fPrlinModels = fPrlinDAOImpl.readPrlinCompetitor();

        // Photo numbering starts at slot 1 for each new screen.
        cameraCount = 1;
    }

    @Override
    public void onComponent() {
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        spinnerActivity = findViewById(R.id.spinnerActivity);
        spinnerProduct = findViewById(R.id.spinnerProduct);
        edRemark = findViewById(R.id.edRemark);
        edGramasi = findViewById(R.id.edGramasi);
        edPrice = findViewById(R.id.edPrice);
        edNote = findViewById(R.id.edNote);

        txtCompetitor = findViewById(R.id.txtCompetitor);
        txtActivity = findViewById(R.id.txtActivity);
        txtProduct = findViewById(R.id.txtProduct);
        txtWeight = findViewById(R.id.txtWeight);
        txtRemark = findViewById(R.id.txtRemark);
        txtPrice = findViewById(R.id.txtPrice);
        txtNote = findViewById(R.id.txtNote);
        txtCancel = findViewById(R.id.txtCancel);
        txtSave = findViewById(R.id.txtSave);
    }

    @Override
    public void onComponentController() {
        spinnerPrlin.setHint(getTranslation(R.string.select_competitor));
        spinnerActivity.setHint(getTranslation(R.string.select_activity));
        spinnerProduct.setHint(getTranslation(R.string.select_product));

        txtCompetitor.setText(getTranslation(R.string.competitor));
        txtActivity.setText(getTranslation(R.string.activity));
        txtProduct.setText(getTranslation(R.string.product));
        txtWeight.setText(getTranslation(R.string.weight));
        txtRemark.setText(getTranslation(R.string.remark));
        txtPrice.setText(getTranslation(R.string.price));
        txtNote.setText(getTranslation(R.string.note));
        txtCancel.setText(getTranslation(R.string.cancel));
        txtSave.setText(getTranslation(R.string.save));

        // Stretches the window to full size over a transparent background. Touches outside the
        // window do not finish the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        List<String> prlins = new ArrayList<>();

        //This is to hide what's needed
        if (App.getHashMapCompetitor().size() > 0) {
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_COMPETITOR)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_COMPETITOR)).getVISIBLE().contentEquals("N"))
                {
                    txtCompetitor.setVisibility(View.GONE);
                    spinnerPrlin.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_ACTIVITY)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_ACTIVITY)).getVISIBLE().contentEquals("N"))
                {
                    txtActivity.setVisibility(View.GONE);
                    spinnerActivity.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_PRODUCT)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_PRODUCT)).getVISIBLE().contentEquals("N"))
                {
                    txtProduct.setVisibility(View.GONE);
                    spinnerProduct.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_WEIGHT)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_WEIGHT)).getVISIBLE().contentEquals("N"))
                {
                    txtWeight.setVisibility(View.GONE);
                    edGramasi.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_REMARK)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_REMARK)).getVISIBLE().contentEquals("N"))
                {
                    txtRemark.setVisibility(View.GONE);
                    edRemark.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_PRICE)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_PRICE)).getVISIBLE().contentEquals("N"))
                {
                    txtPrice.setVisibility(View.GONE);
                    edPrice.setVisibility(View.GONE);
                }

            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_NOTE)))
                if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_NOTE)).getVISIBLE().contentEquals("N"))
                {
                    txtNote.setVisibility(View.GONE);
                    edNote.setVisibility(View.GONE);
                }
        }

        // Picks the source table for competitors. Each entry is shown as "code - name", for
        // example PRLIN "C01" with PRLINAME "Brand" becomes "C01 - Brand". Later code splits on "
        // - " and takes the first piece to get the code back.
        if (App.isUsingPrcTable()) {
            List<FPrlinPrcModel> fPrlinPrcModels = new FPrlinPrcDAOImpl(getContext()).readPrlinCompetitor();

            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                String temp = fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME();
                prlins.add(temp);
            }
        } else {
            for (FPrlinModel fPrlinModel : fPrlinModels) {
                String temp = fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME();
                prlins.add(temp);
            }
        }

        ArrayAdapter<String> adapterPrlin = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, prlins);
        spinnerPrlin.setAdapter(adapterPrlin);
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reloads the activities for the chosen competitor code, taken from the text
                // before " - ". The shared activities list is cleared first, so entries from an
                // earlier competitor do not pile up.
                fAktivitasModels = fAktivitasDAOImpl.readActivityList(spinnerPrlin.getText().toString().split(" - ")[0]);
                activities.clear();
                for (FAktivitasModel fAktivitasModel : fAktivitasModels) {
                    String temp = fAktivitasModel.getKODEA() + " - " + fAktivitasModel.getKET();
                    activities.add(temp);
                }
                ArrayAdapter<String> adapterActivity = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, activities);
                spinnerActivity.setAdapter(adapterActivity);
                // Clearing the text drops any activity picked for a previous competitor. Without
                // this, onSave could store an activity code that was never offered for the new
                // competitor.
                spinnerActivity.setText("");


                // Same pattern for products: it reads by competitor code, rebuilds the "code -
                // name" strings, sets a fresh adapter and clears any earlier product pick.
                productListObjects = fMasterDAOImpl.readProductListByPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);
                List<String> products = new ArrayList<>();
                for (ProductListObject productListObject : productListObjects) {
                    String temp = productListObject.getPCODE() + " - " + productListObject.getPCODENAME();
                    products.add(temp);
                }
                ArrayAdapter<String> adapterProduct = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, products);
                spinnerProduct.setAdapter(adapterProduct);
                spinnerProduct.setText("");
            }
        });

        ArrayAdapter<String> adapterActivity = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, activities);
        spinnerActivity.setAdapter(adapterActivity);
        spinnerActivity.setText("");
        // Shows a prompt only when no activities were ever loaded and no competitor is typed in.
        // Once a competitor is chosen, a click just opens the spinner as usual.
        spinnerActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fAktivitasModels.isEmpty()) {
                    if (spinnerPrlin.getText().toString().trim().contentEquals("")) {
                        SkyToast skyToast = SkyToast.info(getContext(), getTranslation(R.string.message_choosecompetitor), Toast.LENGTH_LONG);
                        skyToast.show();
                    }
                }
            }
        });

        // The product spinner starts with an empty adapter until a competitor is selected.
        List<String> productArrays = new ArrayList<>();
        ArrayAdapter<String> adapterProduct = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, productArrays);
        spinnerProduct.setAdapter(adapterProduct);
        spinnerProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productListObjects.isEmpty()) {
                    if (spinnerPrlin.getText().toString().trim().contentEquals("")) {
                        SkyToast skyToast = SkyToast.info(getContext(), getTranslation(R.string.message_choosecompetitor), Toast.LENGTH_LONG);
                        skyToast.show();
                    }
                }
            }
        });

        spinnerProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Prefills the weight from the master record of the chosen product code.
                // Double.toString formats it, so a net weight of 250 shows as "250.0". The user
                // can still edit the field afterwards.
                if (!spinnerProduct.getText().toString().contentEquals("")) {
                    FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(getContext());
                    edGramasi.setText(Double.toString(fMasterDAOImpl.read(spinnerProduct.getText().toString().split(" - ")[0]).getNETWEIGHT()));
                }
            }
        });

        // Formats the price field as currency while typing. onSave converts the formatted text
        // back with CurrencyHelper.currencyToDouble.
        edPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edPrice));
    }

    /**
     * Checks the form, fills fAktkomptModel and starts the photo dialog. Nothing is written to
     * storage here; that happens in onSaveData after the photo step.
     */
    public void onSave(View v) {
        // With config entries present, a field is required only when it has an entry whose
        // MANDATORY value is "Y". Checks run in form order, and the first failure shows its
        // message and stops the save.
        if (App.getHashMapCompetitor().size() > 0) {
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_COMPETITOR)))
                if (spinnerPrlin.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_COMPETITOR)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_competitornotselected), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_ACTIVITY)))
                if (spinnerActivity.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_ACTIVITY)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_activitynotselected), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_PRODUCT)))
                if (spinnerProduct.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_PRODUCT)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_productnotselected), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_WEIGHT)))
                if (edGramasi.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_WEIGHT)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_fillweight), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_REMARK)))
                if (edRemark.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_REMARK)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_fillremark), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_PRICE)))
                if (edPrice.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_PRICE)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_mustfillprice), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
            if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORACT_NOTE)))
                if (edNote.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORACT_NOTE)).getMANDATORY().contentEquals("Y")) {
                    SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_mustfillnote), Toast.LENGTH_LONG);
                    cancelToast.show();
                    return;
                }
        }
        //Normal Flow
        else {
            if (spinnerPrlin.getText().toString().trim().contentEquals("")) {
                SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_competitornotselected), Toast.LENGTH_LONG);
                cancelToast.show();
                return;
            }

            if (spinnerActivity.getText().toString().trim().contentEquals("")) {
                SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_activitynotselected), Toast.LENGTH_LONG);
                cancelToast.show();
                return;
            }

            if (spinnerProduct.getText().toString().trim().contentEquals("")) {
                SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_productnotselected), Toast.LENGTH_LONG);
                cancelToast.show();
                return;
            }

            if (edRemark.getText().toString().trim().contentEquals("")) {
                SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_fillremark), Toast.LENGTH_LONG);
                cancelToast.show();
                return;
            }
        }

        // If the customer already has any stored competitor record, its document number is reused,
        // so all of this customer's entries share one number. Otherwise a fresh number comes from
        // ParameterHelper using the route flag.
        String docNo;
        if (fAktkomptDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
            docNo = fAktkomptDAOImpl.readDocno(App.getfCustmstModel().getCUSTNO());
        } else {
            docNo = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        }
        fAktkomptModel.setDOCNO(docNo);
        fAktkomptModel.setCUSNO(App.getfCustmstModel().getCUSTNO());
        fAktkomptModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fAktkomptModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fAktkomptModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        // Stores only the code part of each spinner text, for example "C01 - Brand" becomes "C01".
        // An empty or hidden spinner stores "".
        if (spinnerPrlin.getText().toString().contentEquals("")) {
            fAktkomptModel.setKOMPCODE("");
        } else {
            fAktkomptModel.setKOMPCODE(spinnerPrlin.getText().toString().split(" - ")[0]);
        }

        if (spinnerActivity.getText().toString().contentEquals("")) {
            fAktkomptModel.setAKTIVITAS("");
        } else {
            fAktkomptModel.setAKTIVITAS(spinnerActivity.getText().toString().split(" - ")[0]);
        }

        if (spinnerProduct.getText().toString().contentEquals("")) {
            fAktkomptModel.setPCODE("");
        } else {
            fAktkomptModel.setPCODE(spinnerProduct.getText().toString().split(" - ")[0]);
        }

        fAktkomptModel.setREMARK(edRemark.getText().toString().trim());
        fAktkomptModel.setFREETEKS(edNote.getText().toString());
        fAktkomptModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fAktkomptModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fAktkomptModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // "R" is set on every save, whether the row is later inserted or updated.
        fAktkomptModel.setFLAG_KIRIM("R");
        try {
            // The parsed value is cast to int, so fractions are cut off: 1500.75 is stored as
            // 1500. Any exception from the parse aborts the save with the price message, and the
            // photo dialog is not shown.
            int price = (int) CurrencyHelper.currencyToDouble(edPrice.getText().toString().trim());
            fAktkomptModel.setPRICE(price);
        } catch (Exception e) {
            SkyToast cancelToast = SkyToast.info(getContext(), getTranslation(R.string.message_mustfillprice), Toast.LENGTH_LONG);
            cancelToast.show();
            return;
        }

        // Saving goes on from the dialog callbacks, not from here.
        onCameraDialog();
    }

    /**
     * The row is keyed by customer, competitor code, activity code and product code. Saving the
     * same combination again updates the stored row instead of adding a second one.
     */
    public void onSaveData() {
        boolean isComplete;

        if (fAktkomptDAOImpl.exist(fAktkomptModel.getCUSNO(), fAktkomptModel.getKOMPCODE(), fAktkomptModel.getAKTIVITAS(), fAktkomptModel.getPCODE()))
            isComplete = fAktkomptDAOImpl.update(fAktkomptModel);
        else
            isComplete = fAktkomptDAOImpl.insert(fAktkomptModel);

        if (isComplete) {
            SkyToast saveToast = SkyToast.info(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG);
            saveToast.show();

            // After a successful write, it sets the activity flag on the latest visit record for
            // this customer. RESULT_OK tells the caller that a row was saved. On failure the
            // screen stays open, so the user can try again.
            RptVisitAnHModel model = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());
            rptVisitAnHDAOImpl.updateFlagActivity(model);

            setResult(RESULT_OK);
            onClose();
        } else {
            SkyToast cancelToast = SkyToast.info(this, getTranslation(R.string.message_cantsavedata), Toast.LENGTH_LONG);
            cancelToast.show();
        }
    }

    public void onCameraDialog() {
        // Photos still allowed: cameraCount 1 gives 3, 2 gives 2 and 3 gives 1. Yes opens the
        // camera; No saves right away with whatever photos are already in the model.
        int cameraLeft = 3 - (cameraCount - 1);
        new MaterialDialog.Builder(getContext()).title(getTranslation(R.string.confirmation)).
                content(getTranslation(R.string.message_takepicturecompetitor, cameraLeft)).
                positiveText(getTranslation(R.string.yes)).
                negativeText(getTranslation(R.string.no)).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The file name joins the distributor id, salesman number, customer number
                        // with "/" removed, transaction date with "-" removed, document number,
                        // competitor code, activity code, "AKTKOMPT" and the slot number. Each
                        // slot therefore gets its own file, for example the second one ends in
                        // "AKTKOMPT2.jpg".
                        photoName = App.getfParamModel().getDISTID() + "-" +
                                App.getfParamModel().getSLSNO() + "-" +
                                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                fAktkomptModel.getDOCNO() + "-" +
                                fAktkomptModel.getKOMPCODE() + "-" +
                                fAktkomptModel.getAKTIVITAS() + "-" +
                                "AKTKOMPT" +
                                cameraCount + ".jpg";
                        path = App.getImageFolder() + photoName;
                        File imgFile = new File(path);
                        Intent cameraActivity = new Intent(getContext(), CameraActivity.class);
                        // The target File goes to CameraActivity as the "file" extra.
                        cameraActivity.putExtra("file", imgFile);
                        startActivityForResult(cameraActivity, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent result) {
                                try {
                                    // On success the name goes into the current slot. Below slot 3
                                    // the counter moves up and the dialog asks again; after slot 3
                                    // the record is saved without asking. For example, answering
                                    // Yes three times sets FOTO1 to FOTO3 and then calls
                                    // onSaveData.
                                    if (cameraCount == 1)
                                        fAktkomptModel.setFOTO1(photoName);
                                    else if (cameraCount == 2)
                                        fAktkomptModel.setFOTO2(photoName);
                                    else if (cameraCount == 3)
                                        fAktkomptModel.setFOTO3(photoName);

                                    if (cameraCount < 3) {
                                        cameraCount++;
                                        onCameraDialog();
                                    } else {
                                        onSaveData();
                                    }
                                } catch (Exception ex) {
                                }
                            }

                            @Override
                            public void onResultCancel(Intent result) {

                            }
                        });
                    }
                }).
                onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onSaveData();
                    }
                }).
                show();
    }

    /**
     * Leaves without saving or setting a result.
     */
    public void onCancel(View v) {
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int CAMERAKEY = 27;
        int CALLKEY = 5;
        int BACKKEY = 4;
        int HOMEKEY = 3;

        if (keyCode == CAMERAKEY)
            return true;

        if (keyCode == CALLKEY)
            return true;

        if (keyCode == BACKKEY)
            return true;

        if (keyCode == HOMEKEY)
            return true;

        return false;
    }
}
