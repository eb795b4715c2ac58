/*
 * Creates and edits customer records through shared state in App. onAdd and onEdit read mobile
 * configuration to decide whether coordinates are checked, confirmed or pinned on a map, then fill
 * App's current customer model and open CustomerAddActivity for a result. Creation goes from onAdd
 * to onCreateCustomer, which reloads the customer under survey or builds a new model with a
 * generated number, deletes that customer's old photo files and clears the distributor list.
 * Editing goes from onEdit through onConfirmDialog or the pin map to onUpdate, which stores new
 * coordinates and sets App's edit flag, so later onEdit calls do nothing until the flag is
 * cleared. The other static methods check required fields and photos and show birthday, low-score
 * and survey prompts that reset App flags and FParam state.
 */
package com.solbetra.eskamobile.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Maps.PinMapsActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerAddActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPostalCodeTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.ocarinalibrary.object.PinLocationObject;

/**
 * Stateless holder of static methods; everything it reads or changes lives in App, the DAOs or the
 * image folder, so callers must load App's parameter model first.
 */
public class CustomerHelper {
    /**
     * Entry point for adding a customer at the given coordinates; the OnActivityResult is passed
     * untouched to CustomerAddActivity and only fires if the form is actually opened.
     */
    public static void onAdd(final BaseActivity baseActivity, double latitude, double longitude, BaseActivity.OnActivityResult onActivityResult){
        // When the postal coverage check is switched on in mobile config, the customer may only be
        // created inside a postal code listed in the FPostalCodeTrx table; otherwise creation is
        // never blocked.
        if(new MobileConfigDAOImpl(baseActivity).isNooPostal()){
            // The postal code comes from reverse lookup of the coordinates, so an unknown location
            // or an unlisted code both take the warning branch.
            if(new FPostalCodeTrxDAOImpl(baseActivity).exists(
                    CoordinateHelper.getPostalCode(baseActivity, latitude, longitude))){
                // Coverage passed; creation continues with the same coordinates and callback.
                onCreateCustomer(baseActivity, latitude, longitude, onActivityResult);
            }
            else{
                // Blocking warning with a single button; its callback does nothing, so no form is
                // opened and onActivityResult is never called on this path.
                new MaterialDialog.Builder(baseActivity)
                        .title("Warning")
                        .cancelable(false)
                        .content("Sorry you can't create new customer because not your coverage.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        }
        else{
            // With the coverage check off, any coordinates, including zeros, go straight to
            // creation.
            onCreateCustomer(baseActivity, latitude, longitude, onActivityResult);
        }
    }

    /**
     * Prepares App's shared customer model and opens the form; the branches below must finish
     * before onDeletePhoto, because it builds file names from the customer number set here.
     */
    private static void onCreateCustomer(BaseActivity baseActivity, double latitude, double longitude, BaseActivity.OnActivityResult onActivityResult){
        // During a survey edit (set by onCompleteDataNoo), the record is reloaded from the
        // database by the customer number already in App's model, so that model must still hold
        // the surveyed customer. Coordinates are not copied into LA/LG in this branch.
        if(App.isEditSurveyNoo()){
            App.setfCustmstModel(
                    new FCustmstDAOImpl(baseActivity.getBaseContext())
                            .read(App.getfCustmstModel().getCUSTNO()));
        }
        else {
            // A fresh model replaces any previous customer, so fields not set below keep
            // FCustmstModel's defaults.
            App.setfCustmstModel(new FCustmstModel());
            // Number is "D", the transaction date with dashes removed, then the stored DUMMYNO
            // plus one. For example, DUMMYNO "41" yields "D" + date digits + "42".
            // Integer.parseInt throws NumberFormatException if DUMMYNO is not a plain integer.
            String customerNo = "D" + App.getfParamModel().getTRANSDATE().replace("-", "") + new BigDecimal(
                    Integer.parseInt(new ParameterDAOImpl(baseActivity).read("DUMMYNO").getVALUE()) + 1);
            // This number becomes the key used by onDeletePhoto and by the form for the new
            // record.
            App.getfCustmstModel().setCUSTNO(customerNo);
            App.getfCustmstModel().setFLGAOUT("1");
            // Coordinates are stored as strings from Double.toString, which onConfirmDialog later
            // tests for emptiness to know whether a location exists.
            App.getfCustmstModel().setLA(Double.toString(latitude));
            App.getfCustmstModel().setLG(Double.toString(longitude));
            // Check-in time for the new record is taken when the form is prepared, not when it is
            // saved.
            App.getfCustmstModel().setTIME_IN(DateTimeHelper.getDateTimeNow());
        }
        // Auto zip code modes 1 and 2 both prefill the postal code from the coordinates; any other
        // value leaves OUTLET_POS as it was (the default for new records, the stored value for
        // survey edits).
        if(new MobileConfigDAOImpl(baseActivity).getCustomerZipcodeAuto() == 1 || new MobileConfigDAOImpl(baseActivity).getCustomerZipcodeAuto() == 2){
            App.getfCustmstModel().setOUTLET_POS(CoordinateHelper.getPostalCode(baseActivity, latitude, longitude));
        }
        // Removes any leftover images named after this customer number and transaction date so the
        // form starts without stale photos.
        onDeletePhoto();
        // Distributor selections are kept in App, so they are reset to an empty list before each
        // new form.
        App.setCustomerDistributors(new ArrayList<>());
        // The form reads and writes App's model directly; its result is delivered to the caller's
        // listener.
        baseActivity.startActivityForResult(new Intent(baseActivity, CustomerAddActivity.class), onActivityResult);
    }

    /**
     * Opens the edit form for the customer in App's model, first updating its location according
     * to the EditCustLoc config: "Y" uses the current GPS fix, "P" lets the user pin a spot, any
     * other value edits without touching the location.
     */
    public static void onEdit(final BaseActivity baseActivity, final BaseActivity.OnActivityResult onActivityResult){
        // Once the edit flag is set, repeated calls do nothing, which prevents opening the form
        // twice while an edit is in progress.
        if(App.isNowEditCustomer() == false){
            // contentEquals is case-sensitive, so only uppercase "Y" or "P" choose the location
            // branches.
            if(new MobileConfigDAOImpl(baseActivity.getContext()).getEditCustLoc().contentEquals("Y")){
                // The coordinate arrives asynchronously; the confirm dialog or GPS warning is
                // shown from the callback.
                App.getCoordinate(new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate coordinate) {
                        // A zero latitude or longitude is treated there as "location not
                        // detected".
                        onConfirmDialog(baseActivity, onActivityResult, coordinate.getLatitude(), coordinate.getLongitude());
                    }
                });
            }
            else if(new MobileConfigDAOImpl(baseActivity.getContext()).getEditCustLoc().contentEquals("P")){
                // Pin map path: only an OK result updates the location; cancelling closes the map
                // and never opens the edit form, so the caller's listener is not called.
                baseActivity.startActivityWithTransitionForResult(new Intent(baseActivity, PinMapsActivity.class), new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // getDoubleExtra returns 0 when the extra is missing; onUpdate stores
                        // whatever arrives without a zero check.
                        double latitude = data.getDoubleExtra("latitude", 0);
                        double longitude = data.getDoubleExtra("longitude", 0);
                        onUpdate(baseActivity, onActivityResult, latitude, longitude);
                    }

                    // Cancel leaves the model and the edit flag unchanged.
                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
            else{
                // Flag is set before starting the activity so a quick second call to onEdit is
                // ignored.
                App.setNowEditCustomer(true);
                baseActivity.startActivityForResult(new Intent(baseActivity.getContext(), CustomerAddActivity.class), onActivityResult);
            }
        }
    }

    /**
     * Decides how a fresh GPS fix is applied: it is rejected if either part is zero, confirmed on
     * a map when the customer already has coordinates, or saved directly when it has none.
     */
    private static void onConfirmDialog(final BaseActivity baseActivity, final BaseActivity.OnActivityResult onActivityResult, final double latitude, final double longitude){
        // A latitude or longitude of exactly 0 is read as a failed fix, so even a real point on
        // the equator or prime meridian would be refused here.
        if(latitude != 0 && longitude != 0){
            // Both LA and LG must be non-empty to count as an existing location; if either is
            // empty the new fix is saved without asking. These getters must not return null.
            if(!App.getfCustmstModel().getLA().contentEquals("") && !App.getfCustmstModel().getLG().contentEquals("")){
                // Map dialog pins the new fix labelled with the customer name and, with a delayed
                // Yes button, asks whether to overwrite the stored location; it can't be cancelled
                // by tapping outside.
                new OcarinaDialog(((AppCompatActivity) baseActivity.getActivity()))
                        .setViewType(DialogTypeEnum.MAP)
                        .setUsePolygonForMapDialog(true)
                        .setPinLocation(new PinLocationObject(new LatLng(latitude, longitude), App.getfCustmstModel().getCUSTNAME()))
                        .cancelable(false)
                        .setTitle("Warning")
                        .setMessage("Do you want still update location this outlet?")
                        .setDelayPositive(App.getDelayLong())
                        .setPositiveText("Yes")
                        .setNegativeText("No")
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                // Yes overwrites the coordinates in App's model and persists the
                                // whole model, so any other unsaved changes in it are written too.
                                App.getfCustmstModel().setLA(String.valueOf(latitude));
                                App.getfCustmstModel().setLG(String.valueOf(longitude));
                                new FCustmstDAOImpl(baseActivity.getContext()).update(App.getfCustmstModel());
                                // Setting the edit flag here, before the form opens, matches the
                                // other paths into CustomerAddActivity.
                                App.setNowEditCustomer(true);
                                baseActivity.startActivityForResult(new Intent(baseActivity.getContext(), CustomerAddActivity.class), onActivityResult);
                            }
                        })
                        .setOnNegativeClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                                // No keeps the stored coordinates but still opens the edit form.
                                App.setNowEditCustomer(true);
                                baseActivity.startActivityForResult(new Intent(baseActivity.getContext(), CustomerAddActivity.class), onActivityResult);
                            }
                        })
                        .show();
            }
            else{
                // With no stored coordinates there is nothing to confirm, so the fix is written
                // immediately.
                onUpdate(baseActivity, onActivityResult, latitude, longitude);
            }
        }
        else{
            // Failed GPS fix: only a warning is shown and the edit form is not opened, so the edit
            // flag stays false and onEdit can be retried.
            new MaterialDialog.Builder(baseActivity.getContext())
                    .title("Warning")
                    .content("You location is not detected. Please turn on Your GPS and go to outdoor to get location.")
                    .cancelable(false)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Shared by the pin map and the direct GPS path: stores the coordinates as strings, persists
     * App's model through FCustmstDAOImpl.update and opens the edit form.
     */
    private static void onUpdate(BaseActivity baseActivity, BaseActivity.OnActivityResult onActivityResult, double latitude, double longitude){
        App.getfCustmstModel().setLA(String.valueOf(latitude));
        App.getfCustmstModel().setLG(String.valueOf(longitude));
        // Update assumes the record already exists in the database, which holds for edits of saved
        // customers.
        new FCustmstDAOImpl(baseActivity.getContext()).update(App.getfCustmstModel());
        // Flag set before the form opens, so onEdit ignores calls until something clears it
        // (onCompleteDataNoo does).
        App.setNowEditCustomer(true);
        baseActivity.startActivityForResult(new Intent(baseActivity.getContext(), CustomerAddActivity.class), onActivityResult);
    }

    /**
     * Deletes this customer's images in App's image folder, one file per photo type. Each name is
     * DISTID-SLSNO-CUSTNO-date_SUFFIX.jpg, with slashes removed from CUSTNO and dashes removed
     * from TRANSDATE. For example, DISTID "A1", SLSNO "07" and CUSTNO "C/12" give "A1-07-C12-" +
     * date digits + "_T.jpg".
     */
    private static void onDeletePhoto(){
        // Reads App's current model, so it must run after onCreateCustomer has set the customer
        // number.
        String photoT = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg";
        String photoInside = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg";
        String photoStamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg";
        String photoP = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_P.jpg";
        String photoKtp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_KTP.jpg";
        String photoSig = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIG.jpg";
        String photoTax = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_TAX.jpg";
        String photoPkp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PKP.jpg";
        String photoSm = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SM.jpg";
        String photoSmKtp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMKTP.jpg";
        String photoSmSig = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMSIG.jpg";
        String photoFrontRight = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTRIGHT.jpg";
        String photoFrontLeft = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTLEFT.jpg";
        String photoDisLeft = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISLEFT.jpg";
        String photoDisRight = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISRIGHT.jpg";
        String photoBackDis = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_BACKDIS.jpg";
        String photoChange = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_CHANGE.jpg";
        String photoSales = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SALES.jpg";
        String photoNotStamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NOTSTAMP.jpg";
        String photoStamp2 = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP2.jpg";
        // Unlike the names above, these three keep CUSTNO unchanged, so a number containing "/"
        // yields a name with the slash still in it.
        String photoOwnerStat = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_OWNERSTAT.jpg";
        String photoSigFile = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIGFILE.jpg";
        String photoSpa = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO() + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SPA.jpg";
        // Each delete works on a single name; photo types not listed here are not removed.
        FileHelper.delete(App.getImageFolder(), photoT);
        FileHelper.delete(App.getImageFolder(), photoInside);
        FileHelper.delete(App.getImageFolder(), photoStamp);
        FileHelper.delete(App.getImageFolder(), photoP);
        FileHelper.delete(App.getImageFolder(), photoKtp);
        FileHelper.delete(App.getImageFolder(), photoSig);
        FileHelper.delete(App.getImageFolder(), photoTax);
        FileHelper.delete(App.getImageFolder(), photoPkp);
        FileHelper.delete(App.getImageFolder(), photoSm);
        FileHelper.delete(App.getImageFolder(), photoSmKtp);
        FileHelper.delete(App.getImageFolder(), photoSmSig);
        FileHelper.delete(App.getImageFolder(), photoFrontRight);
        FileHelper.delete(App.getImageFolder(), photoFrontLeft);
        FileHelper.delete(App.getImageFolder(), photoDisLeft);
        FileHelper.delete(App.getImageFolder(), photoDisRight);
        FileHelper.delete(App.getImageFolder(), photoBackDis);
        FileHelper.delete(App.getImageFolder(), photoChange);
        FileHelper.delete(App.getImageFolder(), photoSales);
        FileHelper.delete(App.getImageFolder(), photoNotStamp);
        FileHelper.delete(App.getImageFolder(), photoStamp2);
        FileHelper.delete(App.getImageFolder(), photoOwnerStat);
        FileHelper.delete(App.getImageFolder(), photoSigFile);
        FileHelper.delete(App.getImageFolder(), photoSpa);
    }

    /**
     * Returns false at the first field that the form config marks mandatory and visible but which
     * is empty, and true only when every such field is filled. Every checked getter must return
     * non-null, because contentEquals on null throws NullPointerException.
     */
    public static boolean onValidateDataCustomer(Context context, FCustmstModel fCustmstModel){
        // One DAO instance is reused for all checks; each isMandatoryVisible call reads the config
        // for a single form parameter.
        MFormConfigDAOImpl configDAO = new MFormConfigDAOImpl(context);
        // Fields whose parameter is not mandatory and visible are skipped entirely, so a hidden
        // field may be empty.
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CLASSID)) {
            if (fCustmstModel.getCLASSID().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTLOCATION)) {
            if (fCustmstModel.getCUST_LOCATION().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTNAME)) {
            if (fCustmstModel.getCUSTNAME().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTADD)) {
            if (fCustmstModel.getCUSTADD1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_VILLAGE)) {
            if (fCustmstModel.getKELURAHAN().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SUBDISTRICT)) {
            if (fCustmstModel.getKECAMATAN().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_REGENCYCITY)) {
            if (fCustmstModel.getCCITY().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PROVINCE)) {
            if (fCustmstModel.getPROVINSI().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TELP)) {
            if (fCustmstModel.getCPHONE1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_FAX)) {
            if (fCustmstModel.getCFAXNO().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTYPE)) {
            if (fCustmstModel.getTYPEOUT().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETGROUP)) {
            if (fCustmstModel.getGRUPOUT().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PRICELIST)) {
            if (fCustmstModel.getGHARGA().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_DISCGROUP)) {
            if (fCustmstModel.getGDISC().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TOP)) {
            if (fCustmstModel.getCTERM().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SALESGROUP)) {
            if (fCustmstModel.getSLS_GROUP().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_INDUSTRY)) {
            if (fCustmstModel.getKODEINDUSTRI().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALER)) {
            if (fCustmstModel.getOUTLET_EPM().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
            if (fCustmstModel.getGROSIR1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERADD1)) {
            if (fCustmstModel.getALAMAT_GROSIR1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
            if (fCustmstModel.getGROSIR2().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERADD2)) {
            if (fCustmstModel.getALAMAT_GROSIR2().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
            if (fCustmstModel.getGROSIR3().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_WHOLESALERADD3)) {
            if (fCustmstModel.getALAMAT_GROSIR3().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERNAME)) {
            if (fCustmstModel.getCCONTACT().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERLASTNAME)) {
            if (fCustmstModel.getOWNER_LASTNAME().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERGENDER)) {
            if (fCustmstModel.getJENIS_KELAMIN().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERBIRTH)) {
            if (fCustmstModel.getTTL().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERRELIGION)) {
            if (fCustmstModel.getAGAMA().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERKTP)) {
            if (fCustmstModel.getKTP().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERHP1)) {
            if (fCustmstModel.getHP1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERHP2)) {
            if (fCustmstModel.getHP2().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERPHONE1)) {
            if (fCustmstModel.getTELP1().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERPHONE2)) {
            if (fCustmstModel.getTELP2().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERFAX)) {
            if (fCustmstModel.getFAX().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNEREMAIL)) {
            if (fCustmstModel.getEMAIL().contentEquals("")) {
                return false;
            }

        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ROUTEWEEKLY)){
            // The weekly route passes if at least one of the four week patterns is set; it fails
            // only when all four are empty.
            if(fCustmstModel.getPOLAWK1().contentEquals("") && fCustmstModel.getPOLAWK2().contentEquals("")
                    && fCustmstModel.getPOLAWK3().contentEquals("") && fCustmstModel.getPOLAWK4().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ROUTEDAILY)){
            if(fCustmstModel.getDAYCODE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMNAME)){
            if(fCustmstModel.getSM_NAME().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMLASTNAME)){
            if(fCustmstModel.getSM_LAST_NAME().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMGENDER)){
            if(fCustmstModel.getSM_JENIS_KELAMIN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMBIRTH)){
            if(fCustmstModel.getSM_TTL().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMRELIGION)){
            if(fCustmstModel.getSM_AGAMA().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMKTP)){
            if(fCustmstModel.getSM_KTP().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMHP1)){
            if(fCustmstModel.getSM_HP1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMHP2)){
            if(fCustmstModel.getSM_HP2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMPHONE1)){
            if(fCustmstModel.getSM_TELP1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMPHONE2)){
            if(fCustmstModel.getSM_TELP2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMFAX)){
            if(fCustmstModel.getSM_FAX().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMEMAIL)){
            if(fCustmstModel.getSM_EMAIL().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TAXCODE)){
            if(fCustmstModel.getTAX_CODE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TAXNAME)){
            if(fCustmstModel.getTAX_NAME().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TAXADDRESS)){
            if(fCustmstModel.getTAX_ADDRESS1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TAXTYPE)){
            if(fCustmstModel.getTAX_TYPE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN)){
            if(fCustmstModel.getTYPE_BANGUNAN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TYPE_JALAN)){
            if(fCustmstModel.getTYPE_JALAN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIKANUMBER)){
            if(fCustmstModel.getSIKA_NUMBER().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIKAEXP)){
            if(fCustmstModel.getSIKA_EXP().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIPANUMBER)){
            if(fCustmstModel.getSIPA_NUMBER().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIPAEXP)){
            if(fCustmstModel.getSIPA_EXP().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIUPNUMBER)){
            if(fCustmstModel.getSIUP_NUMBER().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SIUPEXP)){
            if(fCustmstModel.getSIUP_EXP().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN)){
            if(fCustmstModel.getSTS_KEPEMILIKAN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN)){
            if(fCustmstModel.getAKTE_PENDIRIAN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN)){
            if(fCustmstModel.getAKTE_PERUBAHAN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_IZINSARANANO1)){
            if(fCustmstModel.getIZINSARANA_NO1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_IZINSARANAEXP1)){
            if(fCustmstModel.getIZINSARANA_EXP1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_IZINSARANANO2)){
            if(fCustmstModel.getIZINSARANA_NO2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_IZINSARANAEXP2)){
            if(fCustmstModel.getIZINSARANA_EXP2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)){
            if(fCustmstModel.getCM_CUST_TYPE_2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)){
            if(fCustmstModel.getCM_CUST_TYPE_3().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)){
            if(fCustmstModel.getCM_CUST_TYPE_4().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)){
            if(fCustmstModel.getCM_CUST_TYPE_5().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_URAIANPOTENSI1)){
            if(fCustmstModel.getURAIAN_PO1().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_URAIANPOTENSI2)){
            if(fCustmstModel.getURAIAN_PO2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_URAIANPOTENSI3)){
            if(fCustmstModel.getURAIAN_PO3().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_TITLENAME)){
            if(fCustmstModel.getTITLE_NAME().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTADD2)){
            if(fCustmstModel.getCUSTADD2().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTADD3)){
            if(fCustmstModel.getCUSTADD3().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_CUSTADD4)){
            if(fCustmstModel.getCUSTADD4().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ALAMAT_KIRIM)){
            if(fCustmstModel.getALAMAT_KIRIM().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PATOKAN_KIRIM)){
            if(fCustmstModel.getPATOKAN_KIRIM().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)){
            if(fCustmstModel.getRECEIVING_TIME().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ROUTEHARITAGIH)){
            if(fCustmstModel.getHARI_TAGIH().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_ROUTEONEBILL)){
            if(fCustmstModel.getBILLTO().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PKPSTATUS)){
            if(fCustmstModel.getFLAG_PKP().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PKPNO)){
            if(fCustmstModel.getPKP_NO().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_PKPTGL)){
            if(fCustmstModel.getPKP_DATE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OWNERTITLENAME)){
            if(fCustmstModel.getOWNER_TITLE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SMTITLENAME)){
            if(fCustmstModel.getSM_TITLE().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_DISTRIBUTOR)){
            if(fCustmstModel.getBID_ORIGIN().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_KATAGORI)){
            if(fCustmstModel.getKATEGORI().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_KLASIFIKASI)){
            if(fCustmstModel.getKLASIFIKASI().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_KODEPOS)){
            if(fCustmstModel.getOUTLET_POS().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_KODEPASAR)){
            if(fCustmstModel.getKODEPASAR().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_OUTLETTAG)){
            if(fCustmstModel.getKODEPASAR().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_DISTRIK)){
            if(fCustmstModel.getDISTRIK().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_BEAT)){
            if(fCustmstModel.getBEAT().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_SUBBEAT)){
            if(fCustmstModel.getSUBBEAT().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_JAM_BUKA)){
            if(fCustmstModel.getJAM_BUKA().contentEquals("")){
                return false;
            }
        }
        if(configDAO.isMandatoryVisible(MFormConfigEnum.NOO_JAM_TUTUP)){
            if(fCustmstModel.getJAM_TUTUP().contentEquals("")){
                return false;
            }
        }


        // Reached only when no mandatory visible field was found empty, including the case where
        // no parameter is mandatory.
        return true;
    }

    /**
     * Shows a non-cancelable notice when the current customer's birthday falls within the
     * configured number of days (HbdCust) of the transaction date.
     */
    public static void onCustBirthdayPopUp(final BaseActivity baseActivity){
        // An empty birth date shows nothing; a null one would throw.
        if(App.getfCustmstModel().getTTL().contentEquals("") == false){

            double days;
            String cust_day = null;

            // Year is the first dash-separated part of TRANSDATE, so TRANSDATE must be in
            // year-month-day order.
            String year = App.getfParamModel().getTRANSDATE().split("-")[0];
            // Birth dates without a dash are ignored; any with a dash must have at least three
            // parts, or split("-")[2] throws ArrayIndexOutOfBoundsException.
            if(App.getfCustmstModel().getTTL().contains("-")){
                // Builds this year's birthday by keeping the birth month and day and replacing the
                // year with the transaction year.
                cust_day = year + "-" + App.getfCustmstModel().getTTL().split("-")[1] + "-" +
                        App.getfCustmstModel().getTTL().split("-")[2];
                // The difference comes from DateTimeHelper.differenceInDay between the transaction
                // date and that birthday, as a double.
                days = DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), cust_day);
                // Shown only when the difference is between 0 and HbdCust inclusive; with HbdCust
                // 7, a difference of 3 shows the notice and 8 or -1 shows nothing. HbdCust is read
                // from config on every call.
                if(days>=0 && days<=new MobileConfigDAOImpl(baseActivity).getHbdCust()){
                    String messageBirthday;

                    // A difference of 0 means the birthday is the transaction date itself.
                    if(days==0){
                        messageBirthday = baseActivity.getTranslation(R.string.message_birtdaycustomertoday);
                    }
                    else{
                        // The day count is truncated to an int for the message argument, so 3.0 is
                        // shown as 3.
                        messageBirthday = baseActivity.getTranslation(R.string.message_birtdaycustomerdays, (int) days);
                    }

                    // Title, text and button are taken from the activity's translation lookup; the
                    // button only closes the dialog.
                    new MaterialDialog.Builder(baseActivity)
                            .cancelable(false)
                            .title(baseActivity.getTranslation(R.string.information))
                            .content(messageBirthday)
                            .positiveText(baseActivity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        }
    }

    /**
     * Informs the user that a low survey score prevents the visit; the only button clears the
     * FParam ACTCUST value through updateActcust("").
     */
    public static void onLowSurveyNoo(final BaseActivity baseActivity){
        new MaterialDialog.Builder(baseActivity.getContext())
                .cancelable(false)
                .title(baseActivity.getTranslation(R.string.information))
                .content(baseActivity.getTranslation(R.string.message_cantvisitlowscore))
                .positiveText(baseActivity.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clearing happens only when OK is pressed; the dialog can't be dismissed
                        // any other way.
                        new FParamDAOImpl(baseActivity.getContext()).updateActcust("");
                    }
                })
                .show();
    }

    /**
     * Asks whether to complete the survey data for the customer now in App's model; both answers
     * clear ACTCUST in FParam, and Yes also starts the add flow in survey-edit mode.
     */
    public static void onCompleteDataNoo(final BaseActivity baseActivity){
        new MaterialDialog.Builder(baseActivity.getContext())
                .cancelable(false)
                .title(baseActivity.getTranslation(R.string.confirmation))
                .content(baseActivity.getTranslation(R.string.message_noosurvey))
                .positiveText(baseActivity.getTranslation(R.string.yes))
                .negativeText(baseActivity.getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cleared first so the survey state is gone even if the later form is
                        // cancelled.
                        new FParamDAOImpl(baseActivity.getContext()).updateActcust("");
                        // The edit flag is reset so a previous edit does not block later onEdit
                        // calls.
                        App.setNowEditCustomer(false);
                        // Survey-edit mode makes onCreateCustomer reload the saved record by its
                        // customer number instead of building a new one; it must be set before
                        // onAdd runs.
                        App.setEditSurveyNoo(true);
                        // The current GPS fix feeds onAdd, where the postal coverage check may
                        // still block the form.
                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                onAdd(baseActivity, coordinate.getLatitude(),
                                        coordinate.getLongitude(),
                                        new BaseActivity.OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                // After the form returns OK, the NOO channel is sent
                                                // through App's Rest runner, then the flag is
                                                // cleared and this activity returns RESULT_OK and
                                                // closes.
                                                App.getRest().run(baseActivity.getContext(), Rest.Channel.NOO);
                                                App.setEditSurveyNoo(false);
                                                baseActivity.setResult(Activity.RESULT_OK);
                                                baseActivity.onClose();
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                // Cancel only leaves survey-edit mode; the calling
                                                // activity stays open.
                                                App.setEditSurveyNoo(false);
                                            }
                                        });
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // No still clears ACTCUST but opens no form.
                        new FParamDAOImpl(baseActivity.getContext()).updateActcust("");
                    }
                })
                .show();
    }

    /**
     * Returns true when any parameter returned by readNOOReguler refers to a photo that is still
     * empty in App's current model. It checks eleven parameter names, case-sensitively, and
     * parameters with other names are ignored.
     */
    public static boolean isNOOSurvey(Context context){
        boolean validate = false;
        List<MFormConfigModel> forms = new ArrayList<>();
        // The empty list created above is replaced at once; an empty result from the DAO skips the
        // loop and returns false.
        forms = new MFormConfigDAOImpl(context).readNOOReguler();

        // Stops at the first missing photo, so the order of the config rows only affects which
        // check triggers first, not the result.
        for(MFormConfigModel modelForm : forms){
            // For example, a NOO_OUTLETPHOTO row combined with an empty FOTO_T returns true even
            // if all other photos exist.
            if(modelForm.getPARAMETER().contentEquals("NOO_OUTLETPHOTO") && App.getfCustmstModel().getFOTO_T().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_OUTLETINSIDEPHOTO") && App.getfCustmstModel().getFOTO_INSIDE().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_TAKESTAMP") && App.getfCustmstModel().getFOTO_STAMP().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_OWNERPHOTO") && App.getfCustmstModel().getFOTO_P().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_OWNERFOTOKTP") && App.getfCustmstModel().getOWNER_FOTOKTP().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_OWNERSIG") && App.getfCustmstModel().getOWNER_SIG().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_TAXPHOTO") && App.getfCustmstModel().getTAX_PHOTO().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_PKPFOTO") && App.getfCustmstModel().getFOTO_PKP().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_SMPHOTO") && App.getfCustmstModel().getFOTO_SM().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_SMFOTOKTP") && App.getfCustmstModel().getSM_FOTOKTP().contentEquals("")){
                validate = true;
                break;
            }
            else if(modelForm.getPARAMETER().contentEquals("NOO_SMSIG") && App.getfCustmstModel().getSM_SIG().contentEquals("")){
                validate = true;
                break;
            }
        }

        // False means every listed photo that the config requires is present, or none is required.
        return validate;
    }
}
