/*
 * Saves a finished sales facility survey and then shows a done screen. onInstance reads the
 * document number from the intent and checks a mobile config flag to choose how to save. One way
 * saves the header before any location is known. The other asks for a location first and saves
 * nothing until a usable one arrives. Both build a header from the app-wide parameter, customer,
 * survey and menu values, insert it, and pass its sequence to the detail rows. They then build a
 * sales facility row with the stored and visited coordinates, a geocoded address and the
 * inspection time.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;
import com.solbetra.eskamobile.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The DAO and model fields are assigned by whichever insert path runs, sometimes inside a location
 * callback, so nothing else should read them before that callback has fired.
 */
public class SalesFacilitySurveyResultActivity extends BaseActivity {

    /**
     * Document number from the intent; it is stamped on both the header and the sales facility row
     * and stays empty when the extra is absent.
     */
    private String               docno = "";
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveySFDAOImpl rptSfaSurveySFDAOImpl;

    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private RptSfaSurveySFModel rptSfaSurveySFModel;

    //-- Control
    private SkyAppBar skyAppBar;
    private SkyTextView txtCongratulation;
    private SkyTextView txtCongratulationMsg;
    private SkyTextView txtOkay;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveyresult);

        // Saving starts here, before any view is bound; onComponent has to run before
        // onComponentController, which uses the views it finds.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The starting intent is expected to carry extras; only docno is read, with an
        // empty-string fallback when the key is missing.
        bundle = getIntent().getExtras();
        docno = bundle.getString("docno", "");
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The config flag picks the path. The location path waits for a coordinate before writing.
        // The other path writes the header at once and the sales facility row when the coordinate
        // arrives.
        if (mobileConfigDAOImpl.isSurveyUsingLocation())
            onInsertDataWithLocation();
        else
            onInsertData();
    }

    /**
     * The header goes in synchronously, and the sales facility row is finished and inserted in the
     * coordinate callback. This also runs from the OK button of the location path's warning, and
     * it has no zero check of its own.
     */
    private void onInsertData() {
        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveySFDAOImpl = new RptSfaSurveySFDAOImpl(getContext());
        rptSfaSurveyHModel = new RptSfaSurveyHModel();
        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveyHModel.setKIRIM("A");
        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
        rptSfaSurveyHModel.setINOUT(0);
        rptSfaSurveyHModel.setDOCNO(docno);

        // The header is inserted first, and only then is the sequence for this survey id read and
        // pushed to the detail rows through updateSeq.
        rptSfaSurveyHDAOImpl.insert(rptSfaSurveyHModel);
        new RptSfaSurveyD1DAOImpl(getContext()).updateSeq(rptSfaSurveyHDAOImpl.getSeq(App.getSfaSurveyHModel().getID()));

        rptSfaSurveySFModel = new RptSfaSurveySFModel();
        rptSfaSurveySFModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveySFModel.setRNAME(App.getfParamModel().getREGIONNAME());
        rptSfaSurveySFModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveySFModel.setENAME(App.getfParamModel().getENTITYNAME());
        rptSfaSurveySFModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveySFModel.setBNAME(App.getfParamModel().getDISTNM());
        rptSfaSurveySFModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveySFModel.setSLSNAME(App.getfParamModel().getSLSNAME());
        rptSfaSurveySFModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptSfaSurveySFModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        rptSfaSurveySFModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveySFModel.setSERIALNUMBER(App.getfSalesFacilityModel().getSERIALNUMBER());
        rptSfaSurveySFModel.setTYPE_SF(App.getfSalesFacilityModel().getTYPE_SF());
        rptSfaSurveySFModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveySFModel.setASSET_ID(App.getfSalesFacilityModel().getASSET_ID());
        // The sequence is read again for the same survey id, after the header insert, to fill the
        // sales facility row's SEQ.
        rptSfaSurveySFModel.setSEQ(new RptSfaSurveyHDAOImpl(getContext()).getSeq(App.getSfaSurveyHModel().getID()));
        rptSfaSurveySFModel.setDOCNO(docno);
        rptSfaSurveySFModel.setID_SF(App.getfSalesFacilityModel().getID_SF());
        // MLA and MLG copy the facility's stored position, while the device position fills VLA and
        // VLG in the callback below.
        rptSfaSurveySFModel.setMLA(App.getfSalesFacilityModel().getLA());
        rptSfaSurveySFModel.setMLG(App.getfSalesFacilityModel().getLG());
        rptSfaSurveySFModel.setTAGGING_COLOR(App.getfSalesFacilityModel().getTAGGING_COLOR());
        // The inspection time is taken when the model is built, not when the coordinate arrives.
        rptSfaSurveySFModel.setINSPECTED_DATE(DateTimeHelper.getDateTimeNow());
        // VLA, VLG and ADDRESS are set on the shared model inside the callback, which then inserts
        // the row. The callback may run at once, so the other fields are set above.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {

                // Coordinates are stored as text, so a latitude of -6.2 becomes "-6.2".
                rptSfaSurveySFModel.setVLA(Double.toString(coordinate.getLatitude()));
                rptSfaSurveySFModel.setVLG(Double.toString(coordinate.getLongitude()));

                // The default locale makes the address line come back in the device's language.
                Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());

                List<Address> addresses = null;
                try {
                    // Only one match is requested, and just its first address line is kept.
                    addresses = geocoder.getFromLocation(coordinate.getLatitude(), coordinate.getLongitude(), 1);
                    if (addresses.size() > 0)
                        rptSfaSurveySFModel.setADDRESS(addresses.get(0).getAddressLine(0));
                }catch (Exception e){
                    LogHelper.e("SalesFacAddress-error", e.toString());
                    rptSfaSurveySFModel.setADDRESS("");
                }
                // The row is written only when a coordinate arrives. If none ever does, the header
                // exists without its sales facility row.
                rptSfaSurveySFDAOImpl.insert(rptSfaSurveySFModel);
            }
        });
    }

    /**
     * Nothing is written until the coordinate callback runs. Both rows are then built and inserted
     * in one pass, or a warning is shown instead.
     */
    private void onInsertDataWithLocation() {
        // The progress dialog covers the wait for a fix and is dismissed as the first step of the
        // callback, whatever the result.
        ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                progressDialog.dismiss();

                // Both values must be nonzero. For example, (-6.2, 106.8) passes, but (-6.2, 0.0)
                // or (0.0, 106.8) counts as not detected and shows the warning.
                if(coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                    rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
                    rptSfaSurveySFDAOImpl = new RptSfaSurveySFDAOImpl(getContext());
                    rptSfaSurveyHModel = new RptSfaSurveyHModel();
                    rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
                    rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
                    rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
                    rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
                    rptSfaSurveyHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
                    rptSfaSurveyHModel.setKIRIM("A");
                    rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
                    rptSfaSurveyHModel.setINOUT(0);
                    rptSfaSurveyHModel.setDOCNO(docno);

                    // Same order as the other path: insert the header, read its sequence, then
                    // update the detail rows.
                    rptSfaSurveyHDAOImpl.insert(rptSfaSurveyHModel);
                    new RptSfaSurveyD1DAOImpl(getContext()).updateSeq(rptSfaSurveyHDAOImpl.getSeq(App.getSfaSurveyHModel().getID()));

                    rptSfaSurveySFModel = new RptSfaSurveySFModel();
                    rptSfaSurveySFModel.setRID(App.getfParamModel().getREGION());
                    rptSfaSurveySFModel.setRNAME(App.getfParamModel().getREGIONNAME());
                    rptSfaSurveySFModel.setEID(App.getfParamModel().getENTITY());
                    rptSfaSurveySFModel.setENAME(App.getfParamModel().getENTITYNAME());
                    rptSfaSurveySFModel.setBID(App.getfParamModel().getDISTID());
                    rptSfaSurveySFModel.setBNAME(App.getfParamModel().getDISTNM());
                    rptSfaSurveySFModel.setSLSNO(App.getfParamModel().getSLSNO());
                    rptSfaSurveySFModel.setSLSNAME(App.getfParamModel().getSLSNAME());
                    rptSfaSurveySFModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    rptSfaSurveySFModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
                    rptSfaSurveySFModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    rptSfaSurveySFModel.setSERIALNUMBER(App.getfSalesFacilityModel().getSERIALNUMBER());
                    rptSfaSurveySFModel.setTYPE_SF(App.getfSalesFacilityModel().getTYPE_SF());
                    rptSfaSurveySFModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
                    rptSfaSurveySFModel.setASSET_ID(App.getfSalesFacilityModel().getASSET_ID());
                    rptSfaSurveySFModel.setSEQ(new RptSfaSurveyHDAOImpl(getContext()).getSeq(App.getSfaSurveyHModel().getID()));
                    rptSfaSurveySFModel.setDOCNO(docno);
                    rptSfaSurveySFModel.setID_SF(App.getfSalesFacilityModel().getID_SF());
                    rptSfaSurveySFModel.setMLA(App.getfSalesFacilityModel().getLA());
                    rptSfaSurveySFModel.setMLG(App.getfSalesFacilityModel().getLG());
                    rptSfaSurveySFModel.setTAGGING_COLOR(App.getfSalesFacilityModel().getTAGGING_COLOR());
                    rptSfaSurveySFModel.setINSPECTED_DATE(DateTimeHelper.getDateTimeNow());

                    // As in onInsertData, the coordinates are set before the insert.
                    rptSfaSurveySFModel.setVLA(Double.toString(coordinate.getLatitude()));
                    rptSfaSurveySFModel.setVLG(Double.toString(coordinate.getLongitude()));
                    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(coordinate.getLatitude(), coordinate.getLongitude(), 1);
                        // A null or empty geocoder result leaves ADDRESS unset. An IOException is
                        // logged and ADDRESS is left empty, so the row is still inserted.
                        if (addresses != null && addresses.size() > 0)
                            rptSfaSurveySFModel.setADDRESS(addresses.get(0).getAddressLine(0));
                    } catch (IOException e) {
                        LogHelper.e("SalesFacAddress-error", e.toString());
                        rptSfaSurveySFModel.setADDRESS("");
                    }

                    // The row is inserted whether or not the address lookup succeeded.
                    rptSfaSurveySFDAOImpl.insert(rptSfaSurveySFModel);
                }
                else{
                    // Because the dialog can't be cancelled, OK is the only way out. It calls
                    // onInsertData, which requests a fresh coordinate and writes the rows with
                    // whatever value that returns.
                    new MaterialDialog.Builder(getContext())
                            .title(getBaseActivity().getTranslation(R.string.warning))
                            .content(getBaseActivity().getTranslation(R.string.message_location_not_detected))
                            .cancelable(false)
                            .positiveText(getBaseActivity().getTranslation(R.string.ok))
                            .onPositive((dialog, which) -> {
                                onInsertData();
                            }).show();
                }
            }
        });
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtCongratulation = (SkyTextView) findViewById(R.id.txtCongratulation);
        txtCongratulationMsg = (SkyTextView) findViewById(R.id.txtCongratulationMsg);
        txtOkay = (SkyTextView)findViewById(R.id.txtOkay);
    }

    @Override
    public void onComponentController() {
        // Every label is set through getTranslation rather than read straight from resources.
        skyAppBar.setTitle(getTranslation(R.string.survey));
        txtCongratulation.setText(getTranslation(R.string.congratulation_bang));
        txtCongratulationMsg.setText(getTranslation(R.string.message_donesurvey));
        txtOkay.setText(getTranslation(R.string.okay_caps));
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * The View parameter lets this act as a click handler; it simply delegates to onClose().
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {
        // overridePendingTransition right after finish gives the close its animation: the previous
        // screen slides in from the left and this one slides out to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
