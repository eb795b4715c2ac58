/*
 * Builds and runs the document step of a customer outlet form: license and permit numbers with
 * their expiry dates, plus one SPA letter photo, all read from and written to the shared customer
 * model returned by App.getfCustmstModel(). onCreateView inflates the layout and then calls
 * onInstance, onComponent, onComponentController and onFillLayout in that order, and each step
 * relies on fields the earlier ones set. onComponentController asks MFormConfigAppendix, per
 * field, whether the row shows, whether its title turns crimson because the field is mandatory,
 * and whether the box is locked while an existing customer is edited. Text watchers copy each
 * change straight back into the customer model. The photo is tracked by the existence of a single
 * file whose name is built from parameter values, so taking, viewing or deleting it is detected by
 * checking that file.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Views are kept in fields because the config-driven setup, the text watchers and the photo
 * callbacks all reach them after onComponent has looked them up once.
 */
public class CustomerAddOutletDocumentFragment extends BaseFragment {
    /**
     * Set in onInstance by casting the host activity, so the host must be a BaseActivity; it
     * supplies getTranslation for every label and for the example dialog title.
     */
    private BaseActivity activity;
    private LinearLayoutCompat linearSIKANumber, linearSIKAExp, linearSIPANumber, linearSIPAExp, linearSIUPNo, linearSIUPExp, linearAktePendirian, linearAktePerubahan, linearIzinSaranaNo1 , linearIzinSaranaExp1 , linearIzinSaranaNo2 , linearIzinSaranaExp2 , linearPhotoSPA;
    private SkyTextView txtTitleSIKANumber, txtTitleSIKAExp, txtTitleSIPANumber, txtTitleSIPAExp, txtTitleSIUPNo, txtTitleSIUPExp, txtTitleAktePendirian, txtTitleAktePerubahan, txtTitleIzinSaranaNo1, txtTitleIzinSaranaExp1 , txtTitleIzinSaranaNo2 , txtTitletIzinSaranaExp2 , txtTitlePhotoSPA ;
    private EditText edSIKANumber, edSIKAExp, edSIPANumber, edSIPAExp, edSIUPNo, edSIUPExp, edAktePendirian, edAktePerubahan, edIzinSaranaNo1 , edIzinSaranaExp1 , edIzinSaranaNo2 , edIzinSaranaExp2 ;
    private RelativeLayout relativeSPA, relativePhotoSPA;
    private ImageView imgCameraSPA, imgPhotoSPA;
    private SkyTextView txtTitleDocument, txtTitleMedicalLicense, txtOtherLicense, txtTitleSpa, txtTakePhotoSPA, txtTitleFacilityLicense;
    /**
     * photoSPA is the bare file name stored in the customer model, while pathSPA is the full path
     * the camera writes to and whose existence decides whether a thumbnail or the take-photo
     * prompt is shown.
     */
    private String photoSPA, pathSPA;
    /**
     * Request code handed to photosExampleDialog; it selects the SPA form config entry there and,
     * after a successful capture, makes the callback record the photo name in the model.
     */
    private final int TAKE_PHOTO_SPA = 1;

    /**
     * Separator tied to the two SIKA rows; it is hidden whenever either SIKA row is hidden, so it
     * stays only when both rows are shown.
     */
    private View viewSIKA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation must happen before onComponent, because every findViewById call there looks
        // inside this content view.
        setContentView(inflater, container, R.layout.new_fragment_customeradddocumentinfo);

        // The order matters: onInstance builds the photo path used by onFillLayout, onComponent
        // fills the view fields the controller uses, and onFillLayout runs after the watchers are
        // attached, so its setText calls also pass through them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        activity = (BaseActivity) getActivity();
        // The name is DISTID, SLSNO and CUSTNO joined by dashes, then the transaction date with
        // its dashes stripped, then "_SPA.jpg"; for DISTID "D1", SLSNO "S2" and CUSTNO "C3" it
        // reads "D1-S2-C3-" followed by the date digits and "_SPA.jpg", so the same customer on
        // the same transaction date always maps to the same file.
        photoSPA       = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SPA.jpg";
        // No separator is inserted, so the folder string from App.getImageFolder() has to end with
        // one for the path to land inside that folder.
        pathSPA        = App.getImageFolder() + photoSPA;
    }

    @Override
    public void onComponent() {
        // All lookups run once after setContentView; the rest of the class uses these fields
        // without null checks, so every id referenced here must exist in the inflated layout.
        linearSIKANumber                   = findViewById(R.id.linearSIKANumber);
        linearSIKAExp                      = findViewById(R.id.linearSIKAExp);
        linearSIPANumber                   = findViewById(R.id.linearSIPANumber);
        linearSIPAExp                      = findViewById(R.id.linearSIPAExp);
        linearSIUPNo                       = findViewById(R.id.linearSIUPNo);
        linearSIUPExp                      = findViewById(R.id.linearSIUPExp);
        linearAktePendirian                = findViewById(R.id.linearAktePendirian);
        linearAktePerubahan                = findViewById(R.id.linearAktePerubahan);
        linearIzinSaranaNo1                = findViewById(R.id.linearIzinSaranaNo1);
        linearIzinSaranaExp1               = findViewById(R.id.linearIzinSaranaExp1);
        linearIzinSaranaNo2                = findViewById(R.id.linearIzinSaranaNo2);
        linearIzinSaranaExp2               = findViewById(R.id.linearIzinSaranaExp2);
        linearPhotoSPA                     = findViewById(R.id.linearPhotoSPA);

        txtTitleSIKANumber                 = findViewById(R.id.txtTitleSIKANumber);
        txtTitleSIKAExp                    = findViewById(R.id.txtTitleSIKAExp);
        txtTitleSIPANumber                 = findViewById(R.id.txtTitleSIPANumber);
        txtTitleSIPAExp                    = findViewById(R.id.txtTitleSIPAExp);
        txtTitleSIUPNo                     = findViewById(R.id.txtTitleSIUPNo);
        txtTitleSIUPExp                    = findViewById(R.id.txtTitleSIUPExp);
        txtTitleAktePendirian              = findViewById(R.id.txtTitleAktePendirian);
        txtTitleAktePerubahan              = findViewById(R.id.txtTitleAktePerubahan);
        txtTitleIzinSaranaNo1              = findViewById(R.id.txtTitleIzinSaranaNo1);
        txtTitleIzinSaranaExp1             = findViewById(R.id.txtTitleIzinSaranaExp1);
        txtTitleIzinSaranaNo2              = findViewById(R.id.txtTitleIzinSaranaNo2);
        txtTitletIzinSaranaExp2            = findViewById(R.id.txtTitletIzinSaranaExp2);
        txtTitlePhotoSPA                   = findViewById(R.id.txtTitlePhotoSPA);
        txtTakePhotoSPA                    = findViewById(R.id.txtTakePhotoSPA);
        // Looked up together with the SIKA titles because its visibility is driven by the two SIKA
        // blocks in onComponentController.
        viewSIKA                           = findViewById(R.id.viewSIKA);

        edSIKANumber                        = findViewById(R.id.edSIKANumber);
        edSIKAExp                           = findViewById(R.id.edSIKAExp);
        edSIPANumber                        = findViewById(R.id.edSIPANumber);
        edSIPAExp                           = findViewById(R.id.edSIPAExp);
        edSIUPNo                            = findViewById(R.id.edSIUPNo);
        edSIUPExp                           = findViewById(R.id.edSIUPExp);
        edAktePendirian                     = findViewById(R.id.edAktePendirian);
        edAktePerubahan                     = findViewById(R.id.edAktePerubahan);
        edIzinSaranaNo1                     = findViewById(R.id.edIzinSaranaNo1);
        edIzinSaranaExp1                    = findViewById(R.id.edIzinSaranaExp1);
        edIzinSaranaNo2                     = findViewById(R.id.edIzinSaranaNo2);
        edIzinSaranaExp2                    = findViewById(R.id.edIzinSaranaExp2);
        relativeSPA                         = findViewById(R.id.relativeSPA);
        relativePhotoSPA                    = findViewById(R.id.relativePhotoSPA);
        imgCameraSPA                        = findViewById(R.id.imgCameraSPA);
        imgPhotoSPA                         = findViewById(R.id.imgPhotoSPA);

        // Section headers; they are only given translated text and are never hidden by the form
        // config.
        txtTitleDocument                    = findViewById(R.id.txtTitleDocument);
        txtTitleMedicalLicense              = findViewById(R.id.txtTitleMedicalLicense);
        txtOtherLicense                     = findViewById(R.id.txtOtherLicense);
        txtTitleSpa                         = findViewById(R.id.txtTitleSpa);
        txtTitleFacilityLicense             = findViewById(R.id.txtTitleFacilityLicense);
    }

    @Override
    public void onComponentController() {
        // Every label is set through activity.getTranslation rather than left as layout text, so
        // the shown wording follows whatever translation the activity returns.
        txtTitleDocument.setText(activity.getTranslation(R.string.document));
        txtTitleMedicalLicense.setText(activity.getTranslation(R.string.medical_license));
        txtTitleSIKANumber.setText(activity.getTranslation(R.string.sika_number));
        txtTitleSIKAExp.setText(activity.getTranslation(R.string.sika_expireddate));
        txtTitleSIPANumber.setText(activity.getTranslation(R.string.sipa_number));
        txtTitleSIPAExp.setText(activity.getTranslation(R.string.sipa_expireddate));
        txtOtherLicense.setText(activity.getTranslation(R.string.other_license));
        txtTitleSIUPNo.setText(activity.getTranslation(R.string.siup_number));
        txtTitleSIUPExp.setText(activity.getTranslation(R.string.expired_date));
        txtTitleAktePendirian.setText(activity.getTranslation(R.string.building_certificate));
        txtTitleAktePerubahan.setText(activity.getTranslation(R.string.exchange_certificate));
        txtTitleSpa.setText(activity.getTranslation(R.string.spa));
        txtTitlePhotoSPA.setText(activity.getTranslation(R.string.customer_outletphotospa));
        txtTakePhotoSPA.setText(activity.getTranslation(R.string.customer_take_photo_spa));
        txtTitleFacilityLicense.setText(activity.getTranslation(R.string.facility_license));

        // Both facility license expiry titles reuse the same expired_date string, so the number_1
        // and number_2 titles are what tell the two pairs apart.
        txtTitleIzinSaranaNo1.setText(activity.getTranslation(R.string.number_1));
        txtTitleIzinSaranaExp1.setText(activity.getTranslation(R.string.expired_date));
        txtTitleIzinSaranaNo2.setText(activity.getTranslation(R.string.number_2));
        txtTitletIzinSaranaExp2.setText(activity.getTranslation(R.string.expired_date));

        // When the mobile config asks for capitals, each edit box gets an AllCaps filter;
        // setFilters replaces the whole filter array, so any filters declared in the layout for
        // these boxes are dropped.
        if (new MobileConfigDAOImpl(getContext()).isNooInputAllCaps()) {
            setInputAllCaps();
        }

        // The SIKA number row needs two conditions: the form config marks it visible, and the
        // customer's outlet type, read through FTypeoutDAOImpl with the TYPEOUT code, has
        // FLAG_SIKA equal to "Y".
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKANUMBER)) {
            // contentEquals is an exact, case-sensitive match, so only the string "Y" counts; "y",
            // "N" or an empty flag all take the hidden branch.
            boolean hasSIKA = new FTypeoutDAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y");
            if(hasSIKA) {
                linearSIKANumber.setVisibility(View.VISIBLE);
                // The crimson mandatory colour is only applied where the user can actually type:
                // for a new customer, or for an edited customer whose field has edit permission.
                // For example, editing with isEdit false and isMandatory true leaves the title
                // uncoloured and locks the box below.
                if ( (!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKANUMBER)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKANUMBER))
                        txtTitleSIKANumber.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }

                // Locking disables input and swaps in the disabled background drawable; the
                // watcher stays attached but no longer receives typed text.
                if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKANUMBER)) {
                    edSIKANumber.setEnabled(false);
                    edSIKANumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                linearSIKANumber.setVisibility(View.GONE);
                // Hiding the separator here as well keeps a lone divider from showing when the
                // SIKA number row is gone.
                viewSIKA.setVisibility(View.GONE);
            }
        } else {
            linearSIKANumber.setVisibility(View.GONE);
            viewSIKA.setVisibility(View.GONE);
        }

        // Same two-condition rule as the SIKA number, applied to the expiry row; it re-reads the
        // outlet type and sets the row visible only after the colour and lock are handled.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKAEXP)) {
            boolean hasSIKA = new FTypeoutDAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y");
            if(hasSIKA) {
                 if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKAEXP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKAEXP))
                        txtTitleSIKAExp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }

                if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKAEXP)) {
                    edSIKAExp.setEnabled(false);
                    edSIKAExp.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
                linearSIKAExp.setVisibility(View.VISIBLE);
            } else {
                linearSIKAExp.setVisibility(View.GONE);
                // The separator is hidden if this row is hidden even when the number row is
                // visible, so the divider needs both SIKA rows to stay.
                viewSIKA.setVisibility(View.GONE);
            }
        } else {
            linearSIKAExp.setVisibility(View.GONE);
            viewSIKA.setVisibility(View.GONE);
        }


        // Unlike the text fields, the SPA photo title turns crimson whenever the field is
        // mandatory, regardless of edit mode; edit permission for the photo is handled later by
        // whether the tap listener is attached.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SPALETTERPHOTO))
                txtTitlePhotoSPA.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));

            // Both the title row and the photo box are toggled together, so the photo area never
            // shows without its title.
            linearPhotoSPA.setVisibility(View.VISIBLE);
            relativeSPA.setVisibility(View.VISIBLE);
        } else {
            linearPhotoSPA.setVisibility(View.GONE);
            relativeSPA.setVisibility(View.GONE);
        }

        // From here on, the remaining fields follow the config alone, with no outlet type check:
        // visible or not, crimson when editable and mandatory, and locked when an existing
        // customer is edited without edit permission.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPANUMBER)) {
            linearSIPANumber.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPANUMBER)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPANUMBER))
                    txtTitleSIPANumber.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPANUMBER)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPANUMBER))
                    txtTitleSIPANumber.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            // Both the disabled state and the grey background are applied so that the box looks
            // and behaves read-only.
            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPANUMBER)) {
                edSIPANumber.setEnabled(false);
                edSIPANumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearSIPANumber.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPAEXP)) {
            linearSIPAExp.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPAEXP)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPAEXP))
                    txtTitleSIPAExp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPAEXP)){
                edSIPAExp.setEnabled(false);
                edSIPAExp.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }

        } else {
            linearSIPAExp.setVisibility(View.GONE);
        }

        // SIUP number row follows the same visible, mandatory and edit rules, keyed on
        // NOO_SIUPNUMBER.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPNUMBER)) {
            linearSIUPNo.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPNUMBER)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPNUMBER))
                    txtTitleSIUPNo.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPNUMBER)){
                edSIUPNo.setEnabled(false);
                edSIUPNo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearSIUPNo.setVisibility(View.GONE);
        }

        // SIUP expiry row follows the same visible, mandatory and edit rules, keyed on
        // NOO_SIUPEXP.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPEXP)) {
            linearSIUPExp.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPEXP)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPEXP))
                    txtTitleSIUPExp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPEXP)){
                edSIUPExp.setEnabled(false);
                edSIUPExp.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearSIUPExp.setVisibility(View.GONE);
        }

        // In this block the visible branch does not call setVisibility, so when the config marks
        // it visible the row keeps the visibility it has in the layout; only the hidden case is
        // set explicitly.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPENDIRIAN))
                    txtTitleAktePendirian.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPENDIRIAN)){
                edAktePendirian.setEnabled(false);
                edAktePendirian.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }

        } else {
            linearAktePendirian.setVisibility(View.GONE);
        }

        // Amendment certificate row, with the same visible, mandatory and edit pattern keyed on
        // NOO_AKTEPERUBAHAN.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
            linearAktePerubahan.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPERUBAHAN))
                    txtTitleAktePerubahan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPERUBAHAN)){
                edAktePerubahan.setEnabled(false);
                edAktePerubahan.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearAktePerubahan.setVisibility(View.GONE);
        }

        // As with the founding certificate, the visible branch leaves the first facility number
        // row at its layout visibility and only hides it when the config says so.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO1)) {
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO1)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO1))
                    txtTitleIzinSaranaNo1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO1)){
                edIzinSaranaNo1.setEnabled(false);
                edIzinSaranaNo1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearIzinSaranaNo1.setVisibility(View.GONE);
        }

        // First facility expiry row, set visible explicitly and then coloured or locked by its own
        // config entry.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
            linearIzinSaranaExp1.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP1))
                    txtTitleIzinSaranaExp1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP1)){
                edIzinSaranaExp1.setEnabled(false);
                edIzinSaranaExp1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearIzinSaranaExp1.setVisibility(View.GONE);
        }

        // Second facility number row, with the same explicit visible, mandatory and edit handling.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO2)) {
            linearIzinSaranaNo2.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO2)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO2))
                    txtTitleIzinSaranaNo2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO2)){
                edIzinSaranaNo2.setEnabled(false);
                edIzinSaranaNo2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearIzinSaranaNo2.setVisibility(View.GONE);
        }

        // Second facility expiry row; like the first facility number, only the hidden case changes
        // its visibility.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
            if ((!App.isNowEditCustomer()) || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP2))
                    txtTitletIzinSaranaExp2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP2)){
                edIzinSaranaExp2.setEnabled(false);
                edIzinSaranaExp2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearIzinSaranaExp2.setVisibility(View.GONE);
        }

        // The photo box only reacts to taps for a new customer or when the SPA photo has edit
        // permission; otherwise no listener is set and tapping does nothing, which is how the
        // photo is locked.
        if (!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
            relativePhotoSPA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file on disk, not the model value, decides the action: an existing file
                    // opens the viewer, and a missing one starts a capture.
                    File file = new File(pathSPA);
                    if (file.exists()) {
                        // The viewer gets the folder and the file name as separate extras, with
                        // deletion allowed. An OK result calls onLoadImageSPA, which checks the
                        // file again, so a deletion done in the viewer clears the model name and
                        // brings back the prompt.
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoSPA);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImageSPA();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // The config entry is looked up by the enum's string form. A non-empty
                        // HINT_VALUE means an example image exists, so the user sees it in a
                        // dialog before the camera; an empty one goes straight to the camera.
                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SPALETTERPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_SPA, file);
                        } else {
                            // CameraActivity receives the target File itself as an extra, so the
                            // capture is written to pathSPA and later checks by path find it.
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    try {
                                        // The model name is recorded only on an OK result; a
                                        // cancelled capture leaves the model and the prompt as
                                        // they were.
                                        App.getfCustmstModel().setFOTO_SPALETTERPHOTO(photoSPA);
                                        // The full image is decoded from pathSPA and shown. Any
                                        // exception while decoding or updating the views is
                                        // logged, and the name already set on the model is left in
                                        // place.
                                        imgPhotoSPA.setImageBitmap(BitmapFactory.decodeFile(pathSPA));
                                        imgCameraSPA.setVisibility(View.GONE);
                                        txtTakePhotoSPA.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_SPA",e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }
                }
            });
        }

        // Each watcher writes the box's whole current text into the matching model field on every
        // change, so the model always holds exactly what is on screen and no separate save step is
        // needed for these fields.
        edSIKANumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because onFillLayout calls setText after this watcher is attached, loading the
                // form also passes through here; a null model value comes back as an empty string,
                // since setText shows null as empty text.
                App.getfCustmstModel().setSIKA_NUMBER(edSIKANumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edSIKAExp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SIKA expiry is kept as the raw typed text; no date parsing or validation happens
                // here.
                App.getfCustmstModel().setSIKA_EXP(edSIKAExp.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edSIPANumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs even while the box is hidden, so a hidden field still mirrors whatever text
                // was loaded into it by onFillLayout.
                App.getfCustmstModel().setSIPA_NUMBER(edSIPANumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edSIPAExp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SIPA expiry, copied as entered, with the same raw-text rule as the other expiry
                // fields.
                App.getfCustmstModel().setSIPA_EXP(edSIPAExp.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edSIUPNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SIUP number is mirrored into setSIUP_NUMBER, whose name differs from the edit
                // box field name edSIUPNo.
                App.getfCustmstModel().setSIUP_NUMBER(edSIUPNo.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edSIUPExp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // SIUP expiry is mirrored as typed; with the caps filter on, the text saved here
                // is already upper case.
                App.getfCustmstModel().setSIUP_EXP(edSIUPExp.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edAktePendirian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Founding certificate text copied to the model on every edit.
                App.getfCustmstModel().setAKTE_PENDIRIAN(edAktePendirian.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edAktePerubahan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Amendment certificate text copied to the model on every edit.
                App.getfCustmstModel().setAKTE_PERUBAHAN(edAktePerubahan.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edIzinSaranaNo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // First facility license number copied to the model on every edit.
                App.getfCustmstModel().setIZINSARANA_NO1(edIzinSaranaNo1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edIzinSaranaExp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // First facility license expiry copied to the model on every edit.
                App.getfCustmstModel().setIZINSARANA_EXP1(edIzinSaranaExp1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edIzinSaranaNo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Second facility license number copied to the model on every edit.
                App.getfCustmstModel().setIZINSARANA_NO2(edIzinSaranaNo2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edIzinSaranaExp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Second facility license expiry copied to the model on every edit.
                App.getfCustmstModel().setIZINSARANA_EXP2(edIzinSaranaExp2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Brings the thumbnail, the camera prompt and the model in line with the disk. If the file is
     * missing, the model name is cleared and the prompt is shown; if it exists, the image is read
     * through ImageHelper and the prompt is hidden. It runs on first fill, after the viewer
     * returns OK and after a capture from the example dialog.
     */
    private void onLoadImageSPA() {
        if (!new File(pathSPA).exists()) {
            App.getfCustmstModel().setFOTO_SPALETTERPHOTO("");
            // A transparent colour resource replaces any earlier bitmap, so a deleted photo leaves
            // no stale thumbnail behind.
            imgPhotoSPA.setImageResource(android.R.color.transparent);
            imgCameraSPA.setVisibility(View.VISIBLE);
            txtTakePhotoSPA.setVisibility(View.VISIBLE);
        }
        else {
            imgPhotoSPA.setImageBitmap(ImageHelper.readFromFile(pathSPA));
            imgCameraSPA.setVisibility(View.GONE);
            txtTakePhotoSPA.setVisibility(View.GONE);
        }
    }

    /**
     * Applies an upper-case filter to all twelve edit boxes. Characters are converted as they are
     * typed or set, so text loaded later by onFillLayout is also shown and saved in capitals.
     */
    private void setInputAllCaps() {
        edSIKANumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edSIKAExp.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edSIPANumber.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edSIPAExp.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edSIUPNo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edSIUPExp.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edAktePendirian.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edAktePerubahan.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edIzinSaranaNo1.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edIzinSaranaExp1.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edIzinSaranaNo2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        edIzinSaranaExp2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

    }

    /**
     * The photo state is loaded first, then each box gets its model value. Since the watchers are
     * already attached, these setText calls write the same values back into the model.
     */
    @Override
    public void onFillLayout() {
        onLoadImageSPA();
        edSIKANumber.setText(App.getfCustmstModel().getSIKA_NUMBER());
        edSIKAExp.setText(App.getfCustmstModel().getSIKA_EXP());
        edSIPANumber.setText(App.getfCustmstModel().getSIPA_NUMBER());
        edSIPAExp.setText(App.getfCustmstModel().getSIPA_EXP());
        edSIUPNo.setText(App.getfCustmstModel().getSIUP_NUMBER());
        edSIUPExp.setText(App.getfCustmstModel().getSIUP_EXP());
        edAktePendirian.setText(App.getfCustmstModel().getAKTE_PENDIRIAN());
        edAktePerubahan.setText(App.getfCustmstModel().getAKTE_PERUBAHAN());
        edIzinSaranaNo1.setText(App.getfCustmstModel().getIZINSARANA_NO1());
        edIzinSaranaExp1.setText(App.getfCustmstModel().getIZINSARANA_EXP1());
        edIzinSaranaNo2.setText(App.getfCustmstModel().getIZINSARANA_NO2());
        edIzinSaranaExp2.setText(App.getfCustmstModel().getIZINSARANA_EXP2());
    }

    /**
     * Shows a dialog with an example photo and a description taken from the form config, then
     * either closes or opens the camera for the given file. The example image is loaded from the
     * parameter WEBADD address with "/storage/noo_photo/" added, using HINT_VALUE as the file
     * name.
     */
    public void photosExampleDialog(final int requestCode, final File file) {
        final Dialog MyDialog = new Dialog(getContext());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.dialog_photosexample);
        SkyButton btnCancel = (SkyButton) MyDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) MyDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) MyDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) MyDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) MyDialog.findViewById(R.id.imgPhoto);

        // For any request code other than TAKE_PHOTO_SPA, the description and hint come from a
        // newly created MFormConfigModel, and the title keeps the text the layout gives it.
        MFormConfigModel mFormConfigModel = new MFormConfigModel();
        if (requestCode == TAKE_PHOTO_SPA) {
            txtTitle.setText(activity.getTranslation(R.string.spa_letter));
            mFormConfigModel = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SPALETTERPHOTO));
        }
        txtDesc.setText(mFormConfigModel.getDESCRIPTION());
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/noo_photo/", mFormConfigModel.getHINT_VALUE(), imgPhoto, true);
        // Captured as final so the tap handler below can read the hint file name after this method
        // returns.
        final String fileName = mFormConfigModel.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only names ending in ".jpg", ".jpeg" or ".png" open the zoom viewer; any other
                // hint name, such as a document, leaves the tap with no effect. The matches are
                // case-sensitive, so a name ending in ".JPG" does not open it.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    File fileImage2 = new File(App.getImageFolder() + fileName);
                    File fileImage = new File(App.getMediaFolder() + fileName);
                    // The folder is chosen in order of preference: the app image folder first,
                    // then the media folder, and the server photo URL only when neither has a
                    // local copy.
                    if (fileImage2.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (fileImage.exists()) {
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/noo_photo/");
                    }

                    // This extra key is spelled "filename", while the viewer launched from the
                    // photo box uses "fileName"; each key has to match what its own activity
                    // reads.
                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });
        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the camera starts, so it is not still showing when
                // the camera result comes back.
                MyDialog.cancel();
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", file);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Only the SPA request is handled, so it records the photo name and then
                        // refreshes from disk; for any other request code a successful capture
                        // changes nothing here.
                        if (requestCode == TAKE_PHOTO_SPA) {
                            App.getfCustmstModel().setFOTO_SPALETTERPHOTO(photoSPA);
                            onLoadImageSPA();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });
        // Cancelling only closes the dialog; no camera is started and the model is left untouched.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
            }
        });
        MyDialog.show();
    }

    /**
     * Nothing is released on close; model values were already written by the watchers as the user
     * typed.
     */
    @Override
    public void onClose() {

    }
}
