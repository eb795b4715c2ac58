package com.solbetra.eskamobile.Fragment.Customer;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.rensatia.core.system.library.skyward.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.NFCActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerBeatActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerCategoryActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerCityActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerClassIdActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDiscGroupActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDistrictActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDistrikActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerIndustryActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerKlasifikasiActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerLocationActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerMarketActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletGroupActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletTagActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletType2Activity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletType3Activity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletType4Activity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletType5Activity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerOutletTypeActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerPriceGroupActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerProvinceActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerSalesGroupActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerStsKepemilikanActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerSubBeatActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTOPActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTitleActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTypeBangunanActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerTypeJalanActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerVillageActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FClassificationDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistrikDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGhargaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGroupSalesDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FIndustriDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKabupatenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKecamatanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKelurahanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOutletTagDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProvinsiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStatusKepemilikanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeBangunanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeJalanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustCatDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustConterTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustLocationDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustMarketDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustRayonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustWilayahDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.NumberTextWatcherForThousand;
import com.solbetra.eskamobile.Model.FClassificationModel;
import com.solbetra.eskamobile.Model.FCustmstSuggestModel;
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.Model.FGdiscModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.Model.FIndustriModel;
import com.solbetra.eskamobile.Model.FKabupatenModel;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.Model.FKelurahanModel;
import com.solbetra.eskamobile.Model.FOutletTagModel;
import com.solbetra.eskamobile.Model.FProvinsiModel;
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.FTypeBangunanModel;
import com.solbetra.eskamobile.Model.FTypeJalanModel;
import com.solbetra.eskamobile.Model.FTypeoutModel;
import com.solbetra.eskamobile.Model.GMCustCatModel;
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;
import com.solbetra.eskamobile.Model.GMCustLocationModel;
import com.solbetra.eskamobile.Model.GMCustMarketModel;
import com.solbetra.eskamobile.Model.GMCustRayonModel;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel4Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;

/*
 * Customer outlet information screen: fills in labels, shows or hides each outlet field
 * according to the form configuration, and wires up photo capture, master-data pickers
 * and text watchers.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {

    private BaseActivity activity;

    /**
     * When true, name and phone use autocomplete fields fed from the suggestion table. It is read
     * only during setup.
     */
    private boolean isSuggest;

    private AutoCompleteTextView autoCustname;
    private AutoCompleteTextView autoPhoneNumber;
    private EditText edCity,edKecamatan,edKelurahan,edProvinsi,edCustname,edCustadd1,edZipCode,edPhoneNumber,edFaxNumber,edUraianPotensi1,edUraianPotensi2,edUraianPotensi3,edCustadd2,edCustadd3,edCustadd4;
    private EditText edGrosir1,edGrosir2,edGrosir3,edClimit,edAlamatGrosir1,edAlamatGrosir2,edAlamatGrosir3;
    private TextInputEditText edNfcData;
    private SkyButton btnRecordNFC;

    private LinearLayoutCompat linearCustID, linearCustTitle, linearCustName, linearCustadd1, linearCustadd2, linearCustadd3, linearCustadd4, linearDistricts
            , linearCity, linearPhone, linearFax, linearOutletType, linearOutletType2, linearOutletType3, linearOutletType4
            , linearOutletType5, linearOutletGroup, linearDiscGroup, linearIndustri
            , linearCategory, linearMarket, linearOutletTag, lineaWholesalerName2, linearKlasifikasi, linearCustLocation
            , linearCompatVillage, linearCompatDistict
            , linearCompatRegency, linearCompatProvince, linearDistrik, linearBeat, linearCLimit, linearClassId
            , linearMap, linearOutletNFC;

    private ImageView imgPhotoOutlet, imgPhotoInside, imgPhotoFrontRight, imgPhotoLeftDisplay, imgPhotoRightDisplay,
            imgPhotoBackDisplay, imgPhotoChangeCust, imgPhotoSales, imgPhotoStamp, imgPhotoNoStamp, imgPhotoStampNotSame, imgCamera, imgCameraInside, imgCameraFrontLeft, imgCameraFrontRight
            , imgCameraStamp, imgCameraLeftDisplay, imgCameraRightDisplay, imgCameraBackDisplay, imgCameraChangeCust, imgCameraSales
            , imgCameraNoStamp, imgCameraStampNotSame, imgPhotoFrontLeft;

    private LinearLayoutCompat linearPhotoInside, linearPhotoBackDisplay;

    /**
     * These hold the last row chosen in each picker. The area and outlet-type ones supply the
     * parent codes that filter their child pickers.
     */
    private GMCustTitleModel gmCustTitleModel;
    private FProvinsiModel fProvinsiModel;
    private FKabupatenModel fKabupatenModel;
    private FKecamatanModel fKecamatanModel;
    private FKelurahanModel fKelurahanModel;
    private FTypeoutModel fTypeoutModel;
    private GMCustTypeLevel2Model gmCustTypeLevel2Model;
    private GMCustTypeLevel3Model gmCustTypeLevel3Model;
    private GMCustTypeLevel4Model gmCustTypeLevel4Model;
    private GMCustTypeLevel5Model gmCustTypeLevel5Model;
    private FGrupoutModel fGrupoutModel;
    private FGhargaModel fGhargaModel;
    private FGdiscModel fGdiscModel;
    private FTopModel fTopModel;
    private FGroupSalesModel fGroupSalesModel;
    private FIndustriModel fIndustriModel;
    private GMCustCatModel gmCustCatModel;

    /**
     * This is set only once the map is ready, and only when the map section is visible.
     */
    private GoogleMap googleMap;

    /**
     * Sets up the whole outlet screen in this order: translated labels, NFC, per-field visibility,
     * mandatory marks and locks from the form config, name and phone suggestions, photo slots,
     * master-data pickers, write-through text watchers, config defaults, and finally the map.
     */
    @Override
    public void onComponentController() {

        // All labels go through getTranslation, and each picker's value text starts as the
        // translated "set" prompt.
        this.txtTitleOutletInformation.setText(activity.getTranslation(R.string.outlet_information));
        this.txtTitlePhotoOutside.setText(activity.getTranslation(R.string.customer_outletphotooutsideview));
        this.txtTakePhoto.setText(activity.getTranslation(R.string.customer_take_photo_outlet));
        this.txtTitlePhotoInside.setText(activity.getTranslation(R.string.customer_outletphotoinsideview));
        this.txtTakePhotoInside.setText(activity.getTranslation(R.string.customer_take_photo_inside_store));
        this.txtTitlePhotoFrontRight.setText(activity.getTranslation(R.string.customer_outletphotofrontrightview));
        this.txtTakePhotoFrontRight.setText(activity.getTranslation(R.string.customer_take_photo_front_right));
        this.txtTitlePhotoFrontLeft.setText(activity.getTranslation(R.string.customer_outletphotofrontleftview));
        this.txtTitlePhotoLeftDisplay.setText(activity.getTranslation(R.string.customer_outletphotoleftdisplayview));
        this.txtTakePhotoLeftDisplay.setText(activity.getTranslation(R.string.customer_take_photo_left_display));
        this.txtTitlePhotoRightDisplay.setText(activity.getTranslation(R.string.customer_outletphotorightdisplayview));
        this.txtTakePhotoRightDisplay.setText(activity.getTranslation(R.string.customer_take_photo_right_display));
        this.txtTitlePhotoBackDisplay.setText(activity.getTranslation(R.string.customer_outletphotobackdisplayview));
        this.txtTakePhotoBackDisplay.setText(activity.getTranslation(R.string.customer_take_photo_back_display));
        this.txtTitlePhotoChangeCust.setText(activity.getTranslation(R.string.customer_outletphotochangecustview));
        this.txtTakePhotoChangeCust.setText(activity.getTranslation(R.string.customer_take_photo_changecust));
        this.txtTitleCustID.setText(activity.getTranslation(R.string.customer_id));
        this.txtTitleCustTitle.setText(activity.getTranslation(R.string.honorific));
        this.txtCustTitle.setText(activity.getTranslation(R.string.set));
        this.txtTitleCustName.setText(activity.getTranslation(R.string.customer_outletname));
        this.txtTitleCustAdd1.setText(activity.getTranslation(R.string.customer_outletaddress1));
        this.txtTitleCustAdd2.setText(activity.getTranslation(R.string.customer_outletaddress2));
        this.txtTitleCustAdd3.setText(activity.getTranslation(R.string.customer_outletaddress3));
        this.txtTitleCustAdd4.setText(activity.getTranslation(R.string.customer_outletaddress4));
        this.txtTitleZipCode.setText(activity.getTranslation(R.string.customer_zipcode));
        this.txtTitleDomicile.setText(activity.getTranslation(R.string.domicile));
        this.txtTitleVillage.setText(activity.getTranslation(R.string.village));
        this.txtTitleDistricts.setText(activity.getTranslation(R.string.districts));
        this.txtTitleCity.setText(activity.getTranslation(R.string.city));
        this.txtTitleProvince.setText(activity.getTranslation(R.string.province));
        this.txtTitleCustLocation.setText(activity.getTranslation(R.string.customerlocation));
        this.txtCustLocation.setText(activity.getTranslation(R.string.set));
        this.txtTitleProvinceDropdown.setText(activity.getTranslation(R.string.province));
        this.txtProvinceDropdown.setText(activity.getTranslation(R.string.set));
        this.txtTitleRegencyDropdown.setText(activity.getTranslation(R.string.regency));
        this.txtRegencyDropdown.setText(activity.getTranslation(R.string.set));
        this.txtTitleDistrictsDropdown.setText(activity.getTranslation(R.string.districts));
        this.txtDistrictsDropdown.setText(activity.getTranslation(R.string.set));
        this.txtTitleVillageDropdown.setText(activity.getTranslation(R.string.village));
        this.txtVillageDropdown.setText(activity.getTranslation(R.string.set));
        this.txtTitleDistrik.setText(activity.getTranslation(R.string.district));
        this.txtDistrik.setText(activity.getTranslation(R.string.set));
        this.txtTitleBeat.setText(activity.getTranslation(R.string.beat));
        this.txtBeat.setText(activity.getTranslation(R.string.set));
        this.txtTitleSubBeat.setText(activity.getTranslation(R.string.subbeat));
        this.txtSubBeat.setText(activity.getTranslation(R.string.set));
        this.txtCustomerOnMaps.setText(activity.getTranslation(R.string.customer_onmaps));
        this.txtPotentiality.setText(activity.getTranslation(R.string.potentiality));
        this.txtTitlePontentialNote1.setText(activity.getTranslation(R.string.potential_note_1));
        this.txtTitlePontentialNote2.setText(activity.getTranslation(R.string.potential_note_2));
        this.txtTitlePontentialNote3.setText(activity.getTranslation(R.string.potential_note_3));
        this.txtTitleContact.setText(activity.getTranslation(R.string.contact));
        this.txtTitlePhone.setText(activity.getTranslation(R.string.phone_number));
        this.txtTitleFax.setText(activity.getTranslation(R.string.fax_number));
        this.txtTitleClassification.setText(activity.getTranslation(R.string.classification));
        this.txtTitleOutletType.setText(activity.getTranslation(R.string.customer_outlettype));
        this.txtOutletType.setText(activity.getTranslation(R.string.set));
        this.txtTitlePhotoStamp.setText(activity.getTranslation(R.string.outlet_stamp));
        this.txtTakePhotoStamp.setText(activity.getTranslation(R.string.customer_take_photo_stamp));
        this.txtTitlePhotoNoStamp.setText(activity.getTranslation(R.string.customer_outletphotonostamp));
        this.txtTakePhotoNoStamp.setText(activity.getTranslation(R.string.customer_take_photo_no_stamp));
        this.txtTitleStampNotSame.setText(activity.getTranslation(R.string.customer_outletphotostampnotsame));
        this.txtTakePhotoStampNotSame.setText(activity.getTranslation(R.string.customer_take_photo_stamp_not_same));
        this.txtTitleOutletTypeHierarchy2.setText(activity.getTranslation(R.string.customer_outlettype_hierarchy_2));
        this.txtOutletType2.setText(activity.getTranslation(R.string.set));
        this.txtTitleOutletTypeHierarchy3.setText(activity.getTranslation(R.string.customer_outlettype_hierarchy_3));
        this.txtOutletType3.setText(activity.getTranslation(R.string.set));
        this.txtTitleOutletTypeHierarchy4.setText(activity.getTranslation(R.string.customer_outlettype_hierarchy_4));
        this.txtOutletType4.setText(activity.getTranslation(R.string.set));
        this.txtTitleOutletTypeHierarchy5.setText(activity.getTranslation(R.string.customer_outlettype_hierarchy_5));
        this.txtOutletType5.setText(activity.getTranslation(R.string.set));
        this.txtTitleOutletTypeGroup.setText(activity.getTranslation(R.string.customer_outletgroup));
        this.txtOutletGroup.setText(activity.getTranslation(R.string.set));
        this.txtTitlePriceGroup.setText(activity.getTranslation(R.string.customer_pricegroup));
        this.txtPriceGroup.setText(activity.getTranslation(R.string.set));
        this.txtTitleDiscGroup.setText(activity.getTranslation(R.string.customer_discountgroup));
        this.txtDiscGroup.setText(activity.getTranslation(R.string.set));
        this.txtTitleTermOfPayment.setText(activity.getTranslation(R.string.term_of_payment));
        this.txtTOP.setText(activity.getTranslation(R.string.set));
        this.txtTitleSalesGroup.setText(activity.getTranslation(R.string.customer_salesgroup));
        this.txtSalesGroup.setText(activity.getTranslation(R.string.set));
        this.txtTitleIndustry.setText(activity.getTranslation(R.string.industry));
        this.txtIndustri.setText(activity.getTranslation(R.string.set));
        this.txtTitleCategory.setText(activity.getTranslation(R.string.category));
        this.txtCategory.setText(activity.getTranslation(R.string.set));
        this.txtTitleMarket.setText(activity.getTranslation(R.string.market));
        this.txtMarket.setText(activity.getTranslation(R.string.set));
        this.txtTitleOutletTag.setText(activity.getTranslation(R.string.outlet_tag));
        this.txtOutletTag.setText(activity.getTranslation(R.string.set));
        this.txtTitleWholesaler.setText(activity.getTranslation(R.string.wholesaler));
        this.txtWholesale.setText(activity.getTranslation(R.string.set));
        this.txtTitleKlasifikasi.setText(activity.getTranslation(R.string.countertype));
        this.txtKlasifikasi.setText(activity.getTranslation(R.string.set));
        this.txtTitleClassId.setText(activity.getTranslation(R.string.classificationoutlet));
        this.txtClassId.setText(activity.getTranslation(R.string.set));
        this.txtTitleTypeBangunan.setText(activity.getTranslation(R.string.building_type));
        this.txtTypeBangunan.setText(activity.getTranslation(R.string.set));
        this.txtTitleTypeJalan.setText(activity.getTranslation(R.string.street_type));
        this.txtTypeJalan.setText(activity.getTranslation(R.string.set));
        this.txtTitleStsKepemilikan.setText(activity.getTranslation(R.string.ownership));
        this.txtStsKepemilikan.setText(activity.getTranslation(R.string.set));
        this.txtTitleCLimit.setText(activity.getTranslation(R.string.customer_climit));
        this.txtTitleWholesalerName1.setText(activity.getTranslation(R.string.customer_wholesalername1));
        this.txtTitleWholesalerAdd1.setText(activity.getTranslation(R.string.customer_wholesaleraddres1));
        this.txtTitleWholesalerName2.setText(activity.getTranslation(R.string.customer_wholesalername2));
        this.txtTitleWholesalerAdd2.setText(activity.getTranslation(R.string.customer_wholesaleraddres2));
        this.txtTitleWholesalerName3.setText(activity.getTranslation(R.string.customer_wholesalername3));
        this.txtTitleWholesalerAdd3.setText(activity.getTranslation(R.string.customer_wholesaleraddres3));
        this.txtTitleSales.setText(activity.getTranslation(R.string.sales));
        this.txtTitlePhotoSales.setText(activity.getTranslation(R.string.customer_outletphotosales));
        this.txtTakePhotoSales.setText(activity.getTranslation(R.string.customer_take_photo_sales));
        this.txtTitleOutletNFC.setText(activity.getTranslation(R.string.outlet_nfc));
        this.txtNfcData.setText(activity.getTranslation(R.string.nfc_data));
        this.btnRecordNFC.setText(activity.getTranslation(R.string.record_nfcdata));
        // This config reader is reused later for the zip-code auto setting and the auto-plot
        // setting.
        MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
        // All-caps input is applied before any field is filled or gets a watcher.
        if (mobileConfigDAO.isNooInputAllCaps()) {
            setInputAllCaps();
        }

        this.btnRecordNFC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(activity.getContext(), NFCActivity.class), new OnActivityResult() {

                    @Override
                    public void onResultOk(Intent intent) {
                        // The NFC activity returns its reading in "result". An empty string is
                        // treated as no data: the field is cleared and a warning is shown.
                        if (!intent.getStringExtra("result").contentEquals("")) {
                            // The recorded code is kept only in the model's NFC_CODE.
                            App.getfCustmstModel().setNFC_CODE(intent.getStringExtra("result"));
                            // The field shows a fixed placeholder instead of the recorded value.
                            edNfcData.setText("#######################");
                            SkyToast.success(activity.getContext(), activity.getTranslation(R.string.message_nfcrecorded), 0).show();
                        } else {
                            edNfcData.setText("");
                            SkyToast.warning(activity.getContext(), "No NFC data", 0).show();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });

        // The NFC section appears only when the form config marks it visible and the salesman type
        // SLSTP equals "SC". In every other case both NFC containers are hidden.
        if (!MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NFC)) {
            this.linearOutletNFC.setVisibility(View.GONE);
            this.relativeOutletNFC.setVisibility(View.GONE);
        } else if (App.getfParamModel().getSLSTP().contentEquals("SC")) {
            this.linearOutletNFC.setVisibility(View.VISIBLE);
            this.relativeOutletNFC.setVisibility(View.VISIBLE);

            // In edit mode the NFC label is marked mandatory only if NFC is also editable.
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NFC)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NFC)) {
                        this.txtNfcData.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NFC)) {
                    this.txtNfcData.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // In edit mode the record button is removed when NFC is not editable, so a stored code
            // cannot be replaced from here.
            if (App.isNowEditCustomer()) {
                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NFC)) {
                    this.btnRecordNFC.setVisibility(View.GONE);
                }
            }
        } else {
            this.linearOutletNFC.setVisibility(View.GONE);
            this.relativeOutletNFC.setVisibility(View.GONE);
        }

        // PHOTOS
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETPHOTO)) {
            this.linearPhotoOutside.setVisibility(View.VISIBLE);

            // This is the mandatory-marking rule used for every field below. In edit mode a label
            // turns crimson only if the field is both editable and mandatory, so a required field
            // that is locked is not flagged. In new mode, the mandatory setting alone decides.
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                        this.txtTitlePhotoOutside.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                    this.txtTitlePhotoOutside.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoOutside.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
            this.linearPhotoInside.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                        this.txtTitlePhotoInside.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    this.txtTitlePhotoInside.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoInside.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
            this.linearPhotoFrontRight.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                        this.txtTitlePhotoFrontRight.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                    this.txtTitlePhotoFrontRight.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoFrontRight.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
            this.linearPhotoFrontLeft.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                        this.txtTitlePhotoFrontLeft.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                    this.txtTitlePhotoFrontLeft.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoFrontLeft.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
            this.linearPhotoLeftDisplay.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                        this.txtTitlePhotoLeftDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                    this.txtTitlePhotoLeftDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoLeftDisplay.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
            this.linearPhotoRightDisplay.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                        this.txtTitlePhotoRightDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                    this.txtTitlePhotoRightDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoRightDisplay.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BACK_DISPLAY)) {
            this.linearPhotoBackDisplay.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                        this.txtTitlePhotoBackDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                    this.txtTitlePhotoBackDisplay.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoBackDisplay.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
            this.linearPhotoChangeCust.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                        this.txtTitlePhotoChangeCust.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                    this.txtTitlePhotoChangeCust.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoChangeCust.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESPHOTO)) {
            this.linearPhotoSales.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESPHOTO)) {
                        this.txtTitlePhotoSales.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESPHOTO)) {
                    this.txtTitlePhotoSales.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoSales.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
            this.linearPhotoNoStamp.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                        this.txtTitlePhotoNoStamp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                    this.txtTitlePhotoNoStamp.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoNoStamp.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
            this.linearPhotoStampNotSame.setVisibility(View.VISIBLE);


            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                        this.txtTitleStampNotSame.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                    this.txtTitleStampNotSame.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhotoStampNotSame.setVisibility(View.GONE);
        }

        // END OF PHOTOS
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNO)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNO)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNO)) {
                        this.txtTitleCustID.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNO)) {
                    this.txtTitleCustID.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
            this.linearCustID.setVisibility(View.VISIBLE);
        } else {
            this.linearCustID.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TITLENAME)) {
            this.linearCustTitle.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TITLENAME)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TITLENAME)) {
                        this.txtTitleCustTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                // Fields are locked only in edit mode, and only when their config disallows
                // editing. In new mode every visible field stays enabled.
                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TITLENAME)) {
                    this.txtCustTitle.setEnabled(false);
                    this.txtCustTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_300));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TITLENAME)) {
                    this.txtTitleCustTitle.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustTitle.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNAME)) {
            this.linearCustName.setVisibility(View.VISIBLE);

            // The isSuggest flag chooses between an autocomplete field and a plain EditText for
            // the customer name. Only one of the two is visible at a time.
            if (this.isSuggest) {
                this.edCustname.setVisibility(View.GONE);
                this.autoCustname.setVisibility(View.VISIBLE);
            } else {
                this.edCustname.setVisibility(View.VISIBLE);
                this.autoCustname.setVisibility(View.GONE);
            }

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNAME)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNAME)) {
                        this.txtTitleCustName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                // Both name variants are disabled, so whichever one is showing ends up locked.
                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNAME)) {
                    this.edCustname.setEnabled(false);
                    this.edCustname.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    this.autoCustname.setEnabled(false);
                    this.autoCustname.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNAME)) {
                    this.txtTitleCustName.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustName.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD)) {
            this.linearCustadd1.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD)) {
                        this.txtTitleCustAdd1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD)) {
                    this.edCustadd1.setEnabled(false);
                    this.edCustadd1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD)) {
                    this.txtTitleCustAdd1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustadd1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD2)) {
            this.viewAdd1.setVisibility(View.VISIBLE);
            this.linearCustadd2.setVisibility(View.VISIBLE);
            this.viewAdd2.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD2)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD2)) {
                        this.txtTitleCustAdd2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD2)) {
                    this.edCustadd2.setEnabled(false);
                    this.edCustadd2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD2)) {
                    this.txtTitleCustAdd2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustadd2.setVisibility(View.GONE);
            this.viewAdd2.setVisibility(View.GONE);
            this.viewAdd1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD3)) {

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD3)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD3)) {
                        this.txtTitleCustAdd3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD3)) {
                    this.edCustadd3.setEnabled(false);
                    this.edCustadd3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD3)) {
                    this.txtTitleCustAdd3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustadd3.setVisibility(View.GONE);
            this.viewAdd3.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD4)) {
            this.linearCustadd4.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD4)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD4)) {
                        this.txtTitleCustAdd4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD4)) {
                    this.edCustadd4.setEnabled(false);
                    this.edCustadd4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD4)) {
                    this.txtTitleCustAdd4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustadd4.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPOS)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPOS)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPOS)) {
                        this.txtTitleZipCode.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPOS)) {
                    this.edZipCode.setEnabled(false);
                    this.edZipCode.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPOS)) {
                    this.txtTitleZipCode.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }

                // A zip-code auto setting of 2 locks zip entry in new-customer mode. Any other
                // value leaves the field editable. In edit mode this setting is not consulted.
                int isAuto = mobileConfigDAO.getCustomerZipcodeAuto();
                if (isAuto == 2) {
                    this.edZipCode.setEnabled(false);
                    this.edZipCode.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            }
        } else {
            // When zip code is hidden, its divider view is hidden along with it so no stray line
            // remains.
            this.linearZipCode.setVisibility(View.GONE);
            this.viewZipCode.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                        this.txtTitleVillage.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                        this.txtTitleVillageDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                    this.txtTitleVillage.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    this.txtTitleVillageDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // When all four area master tables have rows, the village is chosen from a dropdown
            // picker row and its free-text field is hidden. If any one table is empty, the plain
            // EditText is used instead. Province, regency and district make the same choice with
            // the same four-table check.
            if (new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
                this.linearCompatVillage.setVisibility(View.VISIBLE);
                this.linearVillage.setVisibility(View.GONE);
                this.viewVillage.setVisibility(View.GONE);

                // viewTextArea is shown only in free-text mode and hidden whenever the dropdown
                // rows are used.
                this.viewTextArea.setVisibility(View.GONE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                        this.linearCompatVillage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                        this.linearCompatVillage.setEnabled(false);
                    }
                }
            } else {
                this.linearCompatVillage.setVisibility(View.GONE);
                this.linearVillage.setVisibility(View.VISIBLE);
                this.viewVillage.setVisibility(View.VISIBLE);

                this.viewTextArea.setVisibility(View.VISIBLE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                        this.edKelurahan.setEnabled(false);
                        this.edKelurahan.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    }
                }
            }
        } else {
            this.linearVillage.setVisibility(View.GONE);
            this.viewVillage.setVisibility(View.GONE);
            this.linearCompatVillage.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBDISTRICT)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBDISTRICT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBDISTRICT)) {
                        this.txtTitleDistricts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                        this.txtTitleDistrictsDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBDISTRICT)) {
                    this.txtTitleDistricts.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    this.txtTitleDistrictsDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // This is the same four-table condition as for the village, so all four area rows
            // switch between dropdown and free text together.
            if (new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
                this.linearCompatDistict.setVisibility(View.VISIBLE);
                this.linearDistricts.setVisibility(View.GONE);
                this.viewDistrict.setVisibility(View.GONE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBDISTRICT)) {
                        this.linearCompatDistict.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                        this.linearCompatDistict.setEnabled(false);
                    }
                }
            } else {
                this.linearCompatDistict.setVisibility(View.GONE);
                this.linearDistricts.setVisibility(View.VISIBLE);
                this.viewDistrict.setVisibility(View.VISIBLE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBDISTRICT)) {
                        this.edKecamatan.setEnabled(false);
                        this.edKecamatan.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    }
                }
            }
        } else {
            this.linearDistricts.setVisibility(View.GONE);
            this.viewDistrict.setVisibility(View.GONE);
            this.linearCompatDistict.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                        this.txtTitleCity.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                        this.txtTitleRegencyDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                    this.txtTitleCity.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    this.txtTitleRegencyDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
                this.linearCompatRegency.setVisibility(View.VISIBLE);
                this.linearCity.setVisibility(View.GONE);
                this.viewCity.setVisibility(View.GONE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                        this.linearCompatRegency.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                        this.linearCompatRegency.setEnabled(false);
                    }
                }
            } else {
                this.linearCompatRegency.setVisibility(View.GONE);
                this.linearCity.setVisibility(View.VISIBLE);
                this.viewCity.setVisibility(View.VISIBLE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                        this.edCity.setEnabled(false);
                        this.edCity.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    }
                }
            }
        } else {
            this.linearCity.setVisibility(View.GONE);
            this.viewCity.setVisibility(View.GONE);
            this.linearCompatRegency.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                        this.txtTitleProvince.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                        this.txtTitleProvinceDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                    this.txtTitleProvince.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    this.txtTitleProvinceDropdown.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // Unlike the other area rows, the province row also toggles viewMasterArea with the
            // dropdown mode.
            if (new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
                this.linearCompatProvince.setVisibility(View.VISIBLE);
                // viewMasterArea is shown only when the area dropdowns are in use.
                this.viewMasterArea.setVisibility(View.VISIBLE);
                this.linearProvince.setVisibility(View.GONE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                        this.linearCompatProvince.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                        this.linearCompatProvince.setEnabled(false);
                    }
                }
            } else {
                this.viewMasterArea.setVisibility(View.GONE);
                this.linearCompatProvince.setVisibility(View.GONE);
                this.linearProvince.setVisibility(View.VISIBLE);

                if (App.isNowEditCustomer()) {
                    if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                        this.edProvinsi.setEnabled(false);
                        this.edProvinsi.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    }
                }
            }
        } else {
            this.linearProvince.setVisibility(View.GONE);
            this.linearCompatProvince.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_URAIANPOTENSI1)) {
            this.linearPotentialNote1.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI1)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI1)) {
                        this.txtTitlePontentialNote1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI1)) {
                    this.edUraianPotensi1.setEnabled(false);
                    this.edUraianPotensi1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI1)) {
                    this.txtTitlePontentialNote1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPotentialNote1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_URAIANPOTENSI2)) {
            this.linearPotentialNote2.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI2)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI2)) {
                        this.txtTitlePontentialNote2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI2)) {
                    this.edUraianPotensi2.setEnabled(false);
                    this.edUraianPotensi2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI2)) {
                    this.txtTitlePontentialNote2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPotentialNote2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_URAIANPOTENSI3)) {
            this.linearPotentialNote3.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI3)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI3)) {
                        this.txtTitlePontentialNote3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_URAIANPOTENSI3)) {
                    this.edUraianPotensi3.setEnabled(false);
                    this.edUraianPotensi3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_URAIANPOTENSI3)) {
                    this.txtTitlePontentialNote3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPotentialNote3.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TELP)) {
            this.linearPhone.setVisibility(View.VISIBLE);

            // The phone number switches between autocomplete and plain entry on the same flag as
            // the name.
            if (this.isSuggest) {
                this.edPhoneNumber.setVisibility(View.GONE);
                this.autoPhoneNumber.setVisibility(View.VISIBLE);
            } else {
                this.edPhoneNumber.setVisibility(View.VISIBLE);
                this.autoPhoneNumber.setVisibility(View.GONE);
            }

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TELP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TELP)) {
                        this.txtTitlePhone.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TELP)) {
                    this.edPhoneNumber.setEnabled(false);
                    this.edPhoneNumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                    this.autoPhoneNumber.setEnabled(false);
                    this.autoPhoneNumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TELP)) {
                    this.txtTitlePhone.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearPhone.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FAX)) {
            this.linearFax.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FAX)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FAX)) {
                        this.txtTitleFax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FAX)) {
                    this.edFaxNumber.setEnabled(false);
                    this.edFaxNumber.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FAX)) {
                    this.txtTitleFax.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            // When fax is hidden, the title and field are hidden individually rather than through
            // linearFax.
            this.txtTitleFax.setVisibility(View.GONE);
            this.edFaxNumber.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE)) {
            this.linearOutletType.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE)) {
                        this.txtTitleOutletType.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                // A disabled row does not deliver clicks, so the outlet-type picker cannot open.
                // The same holds for every picker row disabled this way below.
                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE)) {
                    this.linearOutletType.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletType.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE)) {
                    this.txtTitleOutletType.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletType.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
            this.linearOutletType2.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                        this.txtTitleOutletTypeHierarchy2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                    this.linearOutletType2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletType2.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                    this.txtTitleOutletTypeHierarchy2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletType2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
            this.linearOutletType3.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                        this.txtTitleOutletTypeHierarchy3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                    this.linearOutletType3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletType3.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                    this.txtTitleOutletTypeHierarchy3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletType3.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
            this.linearOutletType4.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                        this.txtTitleOutletTypeHierarchy4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                    this.linearOutletType4.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletType4.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                    this.txtTitleOutletTypeHierarchy4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletType4.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
            this.linearOutletType5.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                        this.txtTitleOutletTypeHierarchy5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                    this.linearOutletType5.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletType5.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                    this.txtTitleOutletTypeHierarchy5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletType5.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETGROUP)) {
            this.linearOutletGroup.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETGROUP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETGROUP)) {
                        this.txtTitleOutletTypeGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETGROUP)) {
                    this.linearOutletGroup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletGroup.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETGROUP)) {
                    this.txtTitleOutletTypeGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletGroup.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PRICELIST)) {
            this.linearPriceGroup.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PRICELIST)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PRICELIST)) {
                        this.txtTitlePriceGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PRICELIST)) {
                    this.linearPriceGroup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearPriceGroup.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PRICELIST)) {
                    this.txtTitlePriceGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            // When the price-group field is hidden, the customer falls back to the parameter
            // GHARGA, but only if it has none yet. A value that was already set is kept.
            if (App.getfCustmstModel().getGHARGA().contentEquals("")) {
                App.getfCustmstModel().setGHARGA(App.getfParamModel().getGHARGA());
            }

            this.linearPriceGroup.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISCGROUP)) {
            this.linearDiscGroup.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISCGROUP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISCGROUP)) {
                        this.txtTitleDiscGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISCGROUP)) {
                    this.linearDiscGroup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearDiscGroup.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISCGROUP)) {
                    this.txtTitleDiscGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearDiscGroup.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TOP)) {
            this.linearTOP.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TOP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TOP)) {
                        this.txtTitleTermOfPayment.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TOP)) {
                    this.linearTOP.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearTOP.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TOP)) {
                    this.txtTitleTermOfPayment.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearTOP.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESGROUP)) {
            this.linearSalesGroup.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESGROUP)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESGROUP)) {
                        this.txtTitleSalesGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESGROUP)) {
                    this.linearSalesGroup.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearSalesGroup.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESGROUP)) {
                    this.txtTitleSalesGroup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearSalesGroup.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_INDUSTRY)) {
            this.linearIndustri.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_INDUSTRY)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_INDUSTRY)) {
                        this.txtTitleIndustry.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_INDUSTRY)) {
                    this.linearIndustri.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearIndustri.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_INDUSTRY)) {
                    this.txtTitleIndustry.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearIndustri.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KATAGORI)) {
            this.linearCategory.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KATAGORI)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KATAGORI)) {
                        this.txtTitleCategory.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KATAGORI)) {
                    this.linearCategory.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearCategory.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KATAGORI)) {
                    this.txtTitleCategory.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCategory.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPASAR)) {
            this.linearMarket.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPASAR)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPASAR)) {
                        this.txtTitleMarket.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPASAR)) {
                    this.linearMarket.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearMarket.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPASAR)) {
                    this.txtTitleMarket.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearMarket.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTAG)) {
            this.linearOutletTag.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTAG)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTAG)) {
                        this.txtTitleOutletTag.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTAG)) {
                    this.linearOutletTag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearOutletTag.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTAG)) {
                    this.txtTitleOutletTag.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearOutletTag.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISTRIK)) {
            this.linearDistrik.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIK)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISTRIK)) {
                        this.txtTitleDistrik.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIK)) {
                    this.linearDistrik.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearDistrik.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISTRIK)) {
                    this.txtTitleDistrik.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearDistrik.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BEAT)) {
            this.linearBeat.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BEAT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BEAT)) {
                        this.txtTitleBeat.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BEAT)) {
                    this.linearBeat.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearBeat.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BEAT)) {
                    this.txtTitleBeat.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearBeat.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBBEAT)) {
            this.linearSubBeat.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBBEAT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBBEAT)) {
                        this.txtTitleSubBeat.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBBEAT)) {
                    this.linearSubBeat.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearSubBeat.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBBEAT)) {
                    this.txtTitleSubBeat.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearSubBeat.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KREDITLIMIT)) {
            this.linearCLimit.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KREDITLIMIT)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KREDITLIMIT)) {
                        this.txtTitleCLimit.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KREDITLIMIT)) {
                    this.edClimit.setEnabled(false);
                    this.edClimit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KREDITLIMIT)) {
                    this.txtTitleCLimit.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCLimit.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALER)) {
            this.linearWholesale.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALER)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALER)) {
                        this.txtTitleWholesaler.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALER)) {
                    this.linearWholesale.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearWholesale.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALER)) {
                    this.txtTitleWholesaler.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesale.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
            this.linearWholesalerName1.setVisibility(View.VISIBLE);
            this.viewWhsName1.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
                        this.txtTitleWholesalerName1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
                    this.edGrosir1.setEnabled(false);
                    this.edGrosir1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME1)) {
                    this.txtTitleWholesalerName1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesalerName1.setVisibility(View.GONE);
            this.viewWhsName1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERADD1)) {
            this.linearWholesalerAdd1.setVisibility(View.VISIBLE);
            this.viewWhsAdd1.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD1)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD1)) {
                        this.txtTitleWholesalerAdd1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD1)) {
                    this.edAlamatGrosir1.setEnabled(false);
                    this.edAlamatGrosir1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD1)) {
                    this.txtTitleWholesalerAdd1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesalerAdd1.setVisibility(View.GONE);
            this.viewWhsAdd1.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
            this.lineaWholesalerName2.setVisibility(View.VISIBLE);
            this.viewWhsName2.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
                        this.txtTitleWholesalerName2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
                    this.edGrosir2.setEnabled(false);
                    this.edGrosir2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME2)) {
                    this.txtTitleWholesalerName2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.lineaWholesalerName2.setVisibility(View.GONE);
            this.viewWhsName2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERADD2)) {
            this.linearWholesalerAdd2.setVisibility(View.VISIBLE);
            this.viewWhsAdd2.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD2)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD2)) {
                        this.txtTitleWholesalerAdd2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD2)) {
                    this.edAlamatGrosir2.setEnabled(false);
                    this.edAlamatGrosir2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD2)) {
                    this.txtTitleWholesalerAdd2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesalerAdd2.setVisibility(View.GONE);
            this.viewWhsAdd2.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
            this.linearWholesalerName3.setVisibility(View.VISIBLE);
            this.viewWhsName3.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
                        this.txtTitleWholesalerName3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
                    this.edGrosir3.setEnabled(false);
                    this.edGrosir3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERNAME3)) {
                    this.txtTitleWholesalerName3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesalerName3.setVisibility(View.GONE);
            this.viewWhsName3.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALERADD3)) {
            this.linearWholesalerAdd3.setVisibility(View.VISIBLE);
            this.viewWhsAdd3.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD3)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD3)) {
                        this.txtTitleWholesalerAdd3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALERADD3)) {
                    this.edAlamatGrosir3.setEnabled(false);
                    this.edAlamatGrosir3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALERADD3)) {
                    this.txtTitleWholesalerAdd3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearWholesalerAdd3.setVisibility(View.GONE);
            this.viewWhsAdd3.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CLASSID)) {
            this.linearClassId.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CLASSID)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CLASSID)) {
                        this.txtTitleClassId.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CLASSID)) {
                    this.linearClassId.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearClassId.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CLASSID)) {
                    this.txtTitleClassId.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearClassId.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
            this.linearTypeBangunan.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                        this.txtTitleTypeBangunan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                    this.linearTypeBangunan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearTypeBangunan.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                    this.txtTitleTypeBangunan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearTypeBangunan.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_JALAN)) {
            this.linearTypeJalan.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_JALAN)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_JALAN)) {
                        this.txtTitleTypeJalan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_JALAN)) {
                    this.linearTypeJalan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearTypeJalan.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_JALAN)) {
                    this.txtTitleTypeJalan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearTypeJalan.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
            this.linearStsKepemilikan.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                        this.txtTitleStsKepemilikan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                    this.linearStsKepemilikan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearStsKepemilikan.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                    this.txtTitleStsKepemilikan.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearStsKepemilikan.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KLASIFIKASI)) {
            this.linearKlasifikasi.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KLASIFIKASI)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KLASIFIKASI)) {
                        this.txtTitleKlasifikasi.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KLASIFIKASI)) {
                    this.linearKlasifikasi.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearKlasifikasi.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KLASIFIKASI)) {
                    this.txtTitleKlasifikasi.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearKlasifikasi.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTLOCATION)) {
            this.linearCustLocation.setVisibility(View.VISIBLE);

            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTLOCATION)) {
                    if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTLOCATION)) {
                        this.txtTitleCustLocation.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                    }
                }

                if (!MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTLOCATION)) {
                    this.linearCustLocation.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_200));
                    this.linearCustLocation.setEnabled(false);
                }
            } else {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTLOCATION)) {
                    this.txtTitleCustLocation.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            this.linearCustLocation.setVisibility(View.GONE);
        }

        if (this.isSuggest) {
            // Both suggestion lists are built from the same readAll result. Position i in the name
            // list and in the phone list therefore come from the same suggestion record.
            List<String> custNameList = new ArrayList<>();
            FCustmstSuggestDAOImpl fCustmstSuggestDAO = new FCustmstSuggestDAOImpl(getContext());
            ArrayList<FCustmstSuggestModel> lst = fCustmstSuggestDAO.readAll();
            for (FCustmstSuggestModel fCustmstSuggestModel : lst) {
                custNameList.add(fCustmstSuggestModel.getCUSTNAME());
            }

            ArrayAdapter custNameAdapter = new ArrayAdapter(getBaseActivity(), R.layout.spinner_list_item_multiline, custNameList);
            this.autoCustname.setAdapter(custNameAdapter);
            // The item click does nothing of its own. Picking a suggestion replaces the text, and
            // the text watcher below copies it into the model.
            this.autoCustname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            this.autoCustname.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every edit, whether typed or picked, is written straight to CUSTNAME, so the
                    // model always holds the current text.
                    App.getfCustmstModel().setCUSTNAME(autoCustname.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            List<String> phoneNumberList = new ArrayList<>();
            for (FCustmstSuggestModel fCustmstSuggestModel : lst) {
                phoneNumberList.add(fCustmstSuggestModel.getCPHONE1());
            }

            ArrayAdapter phoneNumberAdapter = new ArrayAdapter(getBaseActivity(), R.layout.spinner_list_item_multiline, phoneNumberList);
            this.autoPhoneNumber.setAdapter(phoneNumberAdapter);
            this.autoPhoneNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            this.autoPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    App.getfCustmstModel().setCPHONE1(autoPhoneNumber.getText().toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // PHOTOS
        if (!App.isNowEditCustomer()) {
            // In new-customer mode every photo slot is clickable, whatever its isEdit setting.
            this.relativePhotoOutlet.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The photo file name is built from distributor, salesman, customer number and
                    // transaction date, then "_T.jpg". Slashes are removed from CUSTNO because "/"
                    // would be read as a directory separator in the file path, and dashes are
                    // removed from TRANSDATE. For example, DISTID "D1", SLSNO "7", CUSTNO "C/9"
                    // and TRANSDATE "1-2-3" give "D1-7-C9-123_T.jpg". The name is rebuilt on every
                    // tap, so it always follows the current CUSTNO.
                    photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg";

                    // photoName and path are fields rather than locals because the camera callback
                    // reads them after this click handler has returned.
                    path = App.getImageFolder() + photoName;

                    File newFile = new File(path);

                    // If a photo already exists, tapping opens the viewer instead of the camera.
                    // The viewer is allowed to delete the file.
                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                // Because the viewer may have deleted or replaced the file, the
                                // thumbnail is reloaded through onLoadImage once the viewer
                                // returns OK.
                                onLoadImage();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        // If the form config has a hint value for this photo, an example dialog is
                        // shown first. Otherwise the camera opens directly. The cast assumes
                        // App.getHashMap() holds an MFormConfigModel under the enum's name for
                        // every photo slot. Each slot passes its own code to photosExampleDialog.
                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(1, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        // FOTO_T is written only after the camera returns OK. A
                                        // cancel leaves the model's earlier photo name untouched.
                                        App.getfCustmstModel().setFOTO_T(photoName);
                                        imgPhotoOutlet.setImageBitmap(BitmapFactory.decodeFile(path));
                                        // Hiding the camera icon and the prompt leaves only the
                                        // captured thumbnail visible in this slot.
                                        imgCamera.setVisibility(View.GONE);
                                        txtTakePhoto.setVisibility(View.GONE);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            // In edit mode a photo slot gets a click handler only when its config allows editing.
            // A read-only slot can therefore be neither retaken nor deleted from this screen.
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                this.relativePhotoOutlet.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg";

                        path = App.getImageFolder() + photoName;

                        File newFile = new File(path);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoName);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImage();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(1, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_T(photoName);
                                            imgPhotoOutlet.setImageBitmap(BitmapFactory.decodeFile(path));
                                            imgCamera.setVisibility(View.GONE);
                                            txtTakePhoto.setVisibility(View.GONE);
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoInside.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The inside photo uses the same name pattern as the outlet photo, with an
                    // "_INSIDE.jpg" suffix, and it is also rebuilt on every tap.
                    photoNameInside = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                            + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                            + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg";

                    pathInside = App.getImageFolder() + photoNameInside;

                    File newFile = new File(pathInside);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNameInside);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageInside();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(5, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_INSIDE(photoNameInside);
                                        imgPhotoInside.setImageBitmap(BitmapFactory.decodeFile(pathInside));
                                        imgCameraInside.setVisibility(View.GONE);
                                        txtTakePhotoInside.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_INSIDE", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                this.relativePhotoInside.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        photoNameInside = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg";

                        pathInside = App.getImageFolder() + photoNameInside;

                        File newFile = new File(pathInside);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoNameInside);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageInside();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(5, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_INSIDE(photoNameInside);
                                            imgPhotoInside.setImageBitmap(BitmapFactory.decodeFile(pathInside));
                                            imgCameraInside.setVisibility(View.GONE);
                                            txtTakePhotoInside.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_INSIDE", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoFrontRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot uses pathFrontRight and photoFrontRight exactly as they are
                    // already set on the fragment. It does not rebuild them here, unlike the
                    // outlet and inside slots. The fields must be non-null before the first tap,
                    // because new File(null) throws.
                    File newFile = new File(pathFrontRight);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoFrontRight);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageFrontRight();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(7, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT(photoFrontRight);
                                        imgPhotoFrontRight.setImageBitmap(BitmapFactory.decodeFile(pathFrontRight));
                                        imgCameraFrontRight.setVisibility(View.GONE);
                                        txtTakePhotoFrontRight.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_FRONTRIGHT", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                this.relativePhotoFrontRight.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathFrontRight);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoFrontRight);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageFrontRight();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(7, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT(photoFrontRight);
                                            imgPhotoFrontRight.setImageBitmap(BitmapFactory.decodeFile(pathFrontRight));
                                            imgCameraFrontRight.setVisibility(View.GONE);
                                            txtTakePhotoFrontRight.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_FRONTRIGHT", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoFrontLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Like front-right, this slot depends on pathFrontLeft and photoFrontLeft
                    // being set before the first tap.
                    File newFile = new File(pathFrontLeft);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoFrontLeft);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageFrontLeft();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(9, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT(photoFrontLeft);
                                        imgPhotoFrontLeft.setImageBitmap(BitmapFactory.decodeFile(pathFrontLeft));
                                        imgCameraFrontLeft.setVisibility(View.GONE);
                                        txtTakePhotoFrontLeft.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_FRONTRIGHT", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                this.relativePhotoFrontLeft.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathFrontLeft);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoFrontLeft);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageFrontLeft();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(9, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT(photoFrontLeft);
                                            imgPhotoFrontLeft.setImageBitmap(BitmapFactory.decodeFile(pathFrontLeft));
                                            imgCameraFrontLeft.setVisibility(View.GONE);
                                            txtTakePhotoFrontLeft.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_FRONTRIGHT", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoLeftDisplay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathLeftDisplay and photoLeftDisplay being set before
                    // the first tap.
                    File newFile = new File(pathLeftDisplay);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoLeftDisplay);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageLeftDisplay();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(11, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT(photoLeftDisplay);
                                        imgPhotoLeftDisplay.setImageBitmap(BitmapFactory.decodeFile(pathLeftDisplay));
                                        imgCameraLeftDisplay.setVisibility(View.GONE);
                                        txtTakePhotoLeftDisplay.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_DISPLAYLEFT", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                this.relativePhotoLeftDisplay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathLeftDisplay);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoLeftDisplay);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageLeftDisplay();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(11, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT(photoLeftDisplay);
                                            imgPhotoLeftDisplay.setImageBitmap(BitmapFactory.decodeFile(pathLeftDisplay));
                                            imgCameraLeftDisplay.setVisibility(View.GONE);
                                            txtTakePhotoLeftDisplay.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_DISPLAYLEFT", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoRightDisplay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathRightDisplay and photoRightDisplay being set before
                    // the first tap.
                    File newFile = new File(pathRightDisplay);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoRightDisplay);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageRightDisplay();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(13, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT(photoRightDisplay);
                                        imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
                                        imgCameraRightDisplay.setVisibility(View.GONE);
                                        txtTakePhotoRightDisplay.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_DISPLAYRIGHT", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                this.relativePhotoRightDisplay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathRightDisplay);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoRightDisplay);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageRightDisplay();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(13, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT(photoRightDisplay);
                                            imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
                                            imgCameraRightDisplay.setVisibility(View.GONE);
                                            txtTakePhotoRightDisplay.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_DISPLAYRIGHT", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoBackDisplay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathBackDisplay and photoBackDisplay being set before
                    // the first tap.
                    File newFile = new File(pathBackDisplay);
                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoBackDisplay);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageBackDisplay();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(15, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_BACK_DISPLAY(photoBackDisplay);
                                        imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
                                        imgCameraBackDisplay.setVisibility(View.GONE);
                                        txtTakePhotoBackDisplay.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_BACKDISPLAY", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                this.relativePhotoBackDisplay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathBackDisplay);
                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoBackDisplay);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageBackDisplay();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(15, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_BACK_DISPLAY(photoBackDisplay);
                                            imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
                                            imgCameraBackDisplay.setVisibility(View.GONE);
                                            txtTakePhotoBackDisplay.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_BACKDISPLAY", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoChangeCust.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathChangeCust and photoChangeCust being set before the
                    // first tap.
                    File newFile = new File(pathChangeCust);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoChangeCust);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageChangeCust();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(19, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO(photoChangeCust);
                                        imgPhotoChangeCust.setImageBitmap(BitmapFactory.decodeFile(pathChangeCust));
                                        imgCameraChangeCust.setVisibility(View.GONE);
                                        txtTakePhotoChangeCust.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_CHANGECUST", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                this.relativePhotoChangeCust.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathChangeCust);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoChangeCust);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageChangeCust();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(19, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO(photoChangeCust);
                                            imgPhotoChangeCust.setImageBitmap(BitmapFactory.decodeFile(pathChangeCust));
                                            imgCameraChangeCust.setVisibility(View.GONE);
                                            txtTakePhotoChangeCust.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_CHANGECUST", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoSales.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathSales and photoSales being set before the first
                    // tap.
                    File newFile = new File(pathSales);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoSales);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageSales();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(17, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_SALESPHOTO(photoSales);
                                        imgPhotoSales.setImageBitmap(BitmapFactory.decodeFile(pathSales));
                                        imgCameraSales.setVisibility(View.GONE);
                                        txtTakePhotoSales.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_SALES", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESPHOTO)) {
                this.relativePhotoSales.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathSales);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoSales);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageSales();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(17, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_SALESPHOTO(photoSales);
                                            imgPhotoSales.setImageBitmap(BitmapFactory.decodeFile(pathSales));
                                            imgCameraSales.setVisibility(View.GONE);
                                            txtTakePhotoSales.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_SALES", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoNoStamp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathNoStamp and photoNoStamp being set before the first
                    // tap.
                    File newFile = new File(pathNoStamp);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoNoStamp);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageNoStamp();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(21, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_NOSTAMPPHOTO(photoNoStamp);
                                        imgPhotoNoStamp.setImageBitmap(BitmapFactory.decodeFile(pathNoStamp));
                                        imgCameraNoStamp.setVisibility(View.GONE);
                                        txtTakePhotoNoStamp.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_NOSTAMP", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                this.relativePhotoNoStamp.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathNoStamp);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoNoStamp);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageNoStamp();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(21, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_NOSTAMPPHOTO(photoNoStamp);
                                            imgPhotoNoStamp.setImageBitmap(BitmapFactory.decodeFile(pathNoStamp));
                                            imgCameraNoStamp.setVisibility(View.GONE);
                                            txtTakePhotoNoStamp.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_NOSTAMP", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        if (!App.isNowEditCustomer()) {
            this.relativePhotoStampNotSame.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // This slot depends on pathStampNotSame and photoStampNotSame being set before
                    // the first tap.
                    File newFile = new File(pathStampNotSame);

                    if (newFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoStampNotSame);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                onLoadImageStampNotSame();
                            }

                            @Override
                            public void onResultCancel(Intent intent) {

                            }
                        });
                    } else {

                        if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO))).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(23, newFile);
                        } else {
                            Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                            cameraIntent.putExtra("file", newFile);
                            startActivityForResult(cameraIntent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    try {

                                        App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO(photoStampNotSame);
                                        imgPhotoStampNotSame.setImageBitmap(BitmapFactory.decodeFile(pathStampNotSame));
                                        imgCameraStampNotSame.setVisibility(View.GONE);
                                        txtTakePhotoStampNotSame.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        LogHelper.i("ErrorCompress TAKE_PHOTO_STAMPNOTSAME", e.toString());
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        }
                    }
                }
            });
        } else {
            if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                this.relativePhotoStampNotSame.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        File newFile = new File(pathStampNotSame);

                        if (newFile.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoStampNotSame);
                            intent.putExtra("canDelete", true);
                            intent.setClass(getContext(), PhotoViewerActivity.class);
                            startActivityForResult(intent, new OnActivityResult() {

                                @Override
                                public void onResultOk(Intent intent) {
                                    onLoadImageStampNotSame();
                                }

                                @Override
                                public void onResultCancel(Intent intent) {

                                }
                            });
                        } else {

                            if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO))).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(23, newFile);
                            } else {
                                Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                                cameraIntent.putExtra("file", newFile);
                                startActivityForResult(cameraIntent, new OnActivityResult() {

                                    @Override
                                    public void onResultOk(Intent intent) {
                                        try {

                                            App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO(photoStampNotSame);
                                            imgPhotoStampNotSame.setImageBitmap(BitmapFactory.decodeFile(pathStampNotSame));
                                            imgCameraStampNotSame.setVisibility(View.GONE);
                                            txtTakePhotoStampNotSame.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            LogHelper.i("ErrorCompress TAKE_PHOTO_STAMPNOTSAME", e.toString());
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {

                                    }
                                });
                            }
                        }
                    }
                });
            }
        }

        // The stamp photo handler is attached in both new and edit mode, with no isEdit check. Its
        // name follows the outlet photo pattern with a "_STAMP.jpg" suffix and is rebuilt on every
        // tap.
        this.relativePhotoStamp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                photoNameStamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-"
                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg";

                pathStamp = App.getImageFolder() + photoNameStamp;

                File newFile = new File(pathStamp);
                if (newFile.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameStamp);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            onLoadImageStamp();
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {

                    // The stamp's hint lookup uses NOO_TAKESTAMP, which has no visibility block on
                    // this screen.
                    if (!((MFormConfigModel) App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP))).getHINT_VALUE().contentEquals("")) {
                        photosExampleDialog(3, newFile);
                    } else {
                        FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", newFile);

                        Intent cameraIntent = new Intent(getContext(), CameraActivity.class);
                        cameraIntent.putExtra("file", newFile);
                        startActivityForResult(cameraIntent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                try {

                                    App.getfCustmstModel().setFOTO_STAMP(photoNameStamp);
                                    imgPhotoStamp.setImageBitmap(BitmapFactory.decodeFile(pathStamp));
                                    imgCameraStamp.setVisibility(View.GONE);
                                    txtTakePhotoStamp.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    LogHelper.i("ErrorCompress TAKE_PHOTO_STAMP", e.toString());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                }
            }
        });

        // END OF PHOTOS
        this.linearCustTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), CustomerTitleActivity.class), new OnActivityResult() {

                    @Override
                    public void onResultOk(Intent intent) {
                        // Each picker returns the chosen row as JSON in "result". The description
                        // is shown on screen and the code is stored in the model.
                        gmCustTitleModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustTitleModel.class);

                        txtCustTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
                        App.getfCustmstModel().setTITLE_NAME(gmCustTitleModel.getCT_CUST_TITLE_CODE());
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            }
        });

        // The area pickers get click handlers only when all four area tables have rows. This is
        // the same condition that shows the dropdown rows in the visibility blocks above, and the
        // two must stay identical. Otherwise a dropdown row could be shown with no handler, or a
        // handler could be attached to a hidden row.
        if (new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
            this.linearCompatProvince.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerProvinceActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fProvinsiModel = new Gson().fromJson(intent.getStringExtra("result"), FProvinsiModel.class);

                            txtProvinceDropdown.setText(fProvinsiModel.getPROVINSI_NAME());
                            App.getfCustmstModel().setPROVINSI_ID(fProvinsiModel.getPROVINSI_ID());
                            App.getfCustmstModel().setPROVINSI(fProvinsiModel.getPROVINSI_NAME());

                            // Choosing a province resets regency, district and village, both their
                            // labels and their model fields. Each lower picker is filtered by the
                            // id of the level above, so a lower pick made earlier could belong to
                            // a different province. CCITY is cleared along with KABUPATEN because
                            // the regency pick is what fills it.
                            txtRegencyDropdown.setText(activity.getTranslation(R.string.set));
                            App.getfCustmstModel().setKABUPATEN_ID("");
                            App.getfCustmstModel().setKABUPATEN("");
                            App.getfCustmstModel().setCCITY("");

                            txtDistrictsDropdown.setText(activity.getTranslation(R.string.set));
                            App.getfCustmstModel().setKECAMATAN_ID("");
                            App.getfCustmstModel().setKECAMATAN("");

                            txtVillageDropdown.setText(activity.getTranslation(R.string.set));
                            App.getfCustmstModel().setKELURAHAN_ID("");
                            App.getfCustmstModel().setKELURAHAN("");
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            });

            this.linearCompatRegency.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The regency list is filtered by province, so it cannot open until a province
                    // id is set. The dialog's OK plays a slower 850 ripple on the province row to
                    // point there, then restores 350 so ordinary taps on that row ripple at the
                    // normal speed.
                    if (fProvinsiModel.getPROVINSI_ID().contentEquals("")) {
                        new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.customer_warning_selectprovincefirst))
                                .positiveText(activity.getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        rippleProvince.setRippleDuration(850);
                                        rippleProvince.performRipple();
                                        rippleProvince.setRippleDuration(350);
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(getContext(), CustomerCityActivity.class);
                        // The "provinceId" extra is what narrows the city list to the chosen
                        // province.
                        intent.putExtra("provinceId", fProvinsiModel.getPROVINSI_ID());
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                fKabupatenModel = new Gson().fromJson(intent.getStringExtra("result"), FKabupatenModel.class);

                                txtRegencyDropdown.setText(fKabupatenModel.getKABUPATEN_NAME());
                                App.getfCustmstModel().setKABUPATEN_ID(fKabupatenModel.getKABUPATEN_ID());
                                App.getfCustmstModel().setKABUPATEN(fKabupatenModel.getKABUPATEN_NAME());
                                // CCITY receives the regency name, so after a dropdown pick CCITY
                                // and KABUPATEN hold the same text.
                                App.getfCustmstModel().setCCITY(fKabupatenModel.getKABUPATEN_NAME());

                                // A new regency resets district and village for the same reason a
                                // new province does: their pickers are filtered by the regency id.
                                txtDistrictsDropdown.setText(activity.getTranslation(R.string.set));
                                App.getfCustmstModel().setKECAMATAN_ID("");
                                App.getfCustmstModel().setKECAMATAN("");

                                txtVillageDropdown.setText(activity.getTranslation(R.string.set));
                                App.getfCustmstModel().setKELURAHAN_ID("");
                                App.getfCustmstModel().setKELURAHAN("");
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                }
            });

            this.linearCompatDistict.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The district list needs a regency id. The ripple on the regency row follows
                    // the same 850-then-350 pattern as the province hint.
                    if (fKabupatenModel.getKABUPATEN_ID().contentEquals("")) {
                        new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_selectcity))
                                .positiveText(activity.getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        rippleRegency.setRippleDuration(850);
                                        rippleRegency.performRipple();
                                        rippleRegency.setRippleDuration(350);
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(getContext(), CustomerDistrictActivity.class);
                        intent.putExtra("cityId", fKabupatenModel.getKABUPATEN_ID());
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                fKecamatanModel = new Gson().fromJson(intent.getStringExtra("result"), FKecamatanModel.class);

                                txtDistrictsDropdown.setText(fKecamatanModel.getKECAMATAN_NAME());
                                App.getfCustmstModel().setKECAMATAN_ID(fKecamatanModel.getKECAMATAN_ID());
                                App.getfCustmstModel().setKECAMATAN(fKecamatanModel.getKECAMATAN_NAME());

                                // A new district resets only the village, the one level below it.
                                txtVillageDropdown.setText(activity.getTranslation(R.string.set));
                                App.getfCustmstModel().setKELURAHAN_ID("");
                                App.getfCustmstModel().setKELURAHAN("");
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                }
            });

            this.linearCompatVillage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The village list needs a district id. The hint ripple goes to the district
                    // row.
                    if (fKecamatanModel.getKECAMATAN_ID().contentEquals("")) {
                        new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_selectdistrict))
                                .positiveText(activity.getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        rippleDistrict.setRippleDuration(850);
                                        rippleDistrict.performRipple();
                                        rippleDistrict.setRippleDuration(350);
                                    }
                                })
                                .show();
                    } else {
                        Intent intent = new Intent(getContext(), CustomerVillageActivity.class);
                        intent.putExtra("districtId", fKecamatanModel.getKECAMATAN_ID());
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {

                            @Override
                            public void onResultOk(Intent intent) {
                                fKelurahanModel = new Gson().fromJson(intent.getStringExtra("result"), FKelurahanModel.class);

                                txtVillageDropdown.setText(fKelurahanModel.getKELURAHAN_NAME());
                                App.getfCustmstModel().setKELURAHAN_ID(fKelurahanModel.getKELURAHAN_ID());
                                App.getfCustmstModel().setKELURAHAN(fKelurahanModel.getKELURAHAN_NAME());
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                }
            });
        }

        this.linearOutletType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The outlet-type picker opens only when its master table has rows. Otherwise the
                // tap does nothing, and the other pickers below follow the same rule.
                if (new FTypeoutDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerOutletTypeActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fTypeoutModel = new Gson().fromJson(intent.getStringExtra("result"), FTypeoutModel.class);

                            txtOutletType.setText(fTypeoutModel.getTYPENAME());
                            App.getfCustmstModel().setTYPEOUT(fTypeoutModel.getTYPE());

                            // Changing the outlet type blanks hierarchy levels 2 to 5, both labels
                            // and model codes. Each deeper picker is filtered by every level above
                            // it, so codes kept from the old type could point to a branch that no
                            // longer exists.
                            txtOutletType2.setText(activity.getTranslation(R.string.set));
                            txtOutletType3.setText(activity.getTranslation(R.string.set));
                            txtOutletType4.setText(activity.getTranslation(R.string.set));
                            txtOutletType5.setText(activity.getTranslation(R.string.set));
                            App.getfCustmstModel().setCM_CUST_TYPE_2("");
                            App.getfCustmstModel().setCM_CUST_TYPE_3("");
                            App.getfCustmstModel().setCM_CUST_TYPE_4("");
                            App.getfCustmstModel().setCM_CUST_TYPE_5("");
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletType2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The outlet-type levels form a chain in which each level needs the one above it
                // chosen first. The warning's OK ripples the parent row to show the user where to
                // start.
                if (fTypeoutModel.getTYPE().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.customer_warning_selectoutlettypefirst))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    rippleOutletType.setRippleDuration(850);
                                    rippleOutletType.performRipple();
                                    rippleOutletType.setRippleDuration(350);
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), CustomerOutletType2Activity.class);
                    intent.putExtra("typeout", fTypeoutModel.getTYPE());
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            gmCustTypeLevel2Model = new Gson().fromJson(intent.getStringExtra("result"), GMCustTypeLevel2Model.class);

                            txtOutletType2.setText(gmCustTypeLevel2Model.getCT2_CUST_DESC());
                            App.getfCustmstModel().setCM_CUST_TYPE_2(gmCustTypeLevel2Model.getCT2_CUST_TYPE_2());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletType3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (gmCustTypeLevel2Model.getCT2_CUST_TYPE_2().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.customer_warning_selectoutlettype2first))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    rippleOutletType2.setRippleDuration(850);
                                    rippleOutletType2.performRipple();
                                    rippleOutletType2.setRippleDuration(350);
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), CustomerOutletType3Activity.class);
                    // Level 3 is filtered by both the outlet type and level 2, so both codes are
                    // passed as extras.
                    intent.putExtra("typeout", fTypeoutModel.getTYPE());
                    intent.putExtra("typeout2", gmCustTypeLevel2Model.getCT2_CUST_TYPE_2());
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            gmCustTypeLevel3Model = new Gson().fromJson(intent.getStringExtra("result"), GMCustTypeLevel3Model.class);

                            txtOutletType3.setText(gmCustTypeLevel3Model.getCT3_CUST_DESC());
                            App.getfCustmstModel().setCM_CUST_TYPE_3(gmCustTypeLevel3Model.getCT3_CUST_TYPE_3());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletType4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (gmCustTypeLevel3Model.getCT3_CUST_TYPE_3().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.customer_warning_selectoutlettype3first))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    rippleOutletType3.setRippleDuration(850);
                                    rippleOutletType3.performRipple();
                                    rippleOutletType3.setRippleDuration(350);
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), CustomerOutletType4Activity.class);
                    // Level 4 receives every ancestor code, from typeout through typeout3.
                    intent.putExtra("typeout", fTypeoutModel.getTYPE());
                    intent.putExtra("typeout2", gmCustTypeLevel2Model.getCT2_CUST_TYPE_2());
                    intent.putExtra("typeout3", gmCustTypeLevel3Model.getCT3_CUST_TYPE_3());
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            gmCustTypeLevel4Model = new Gson().fromJson(intent.getStringExtra("result"), GMCustTypeLevel4Model.class);

                            txtOutletType4.setText(gmCustTypeLevel4Model.getCT4_CUST_DESC());
                            App.getfCustmstModel().setCM_CUST_TYPE_4(gmCustTypeLevel4Model.getCT4_CUST_TYPE_4());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletType5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (gmCustTypeLevel4Model.getCT4_CUST_TYPE_4().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.customer_warning_selectoutlettype4first))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    rippleOutletType4.setRippleDuration(850);
                                    rippleOutletType4.performRipple();
                                    rippleOutletType4.setRippleDuration(350);
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent(getContext(), CustomerOutletType5Activity.class);
                    // Level 5 receives all four ancestor codes. Each extra key must match what the
                    // picker activity reads.
                    intent.putExtra("typeout", fTypeoutModel.getTYPE());
                    intent.putExtra("typeout2", gmCustTypeLevel2Model.getCT2_CUST_TYPE_2());
                    intent.putExtra("typeout3", gmCustTypeLevel3Model.getCT3_CUST_TYPE_3());
                    intent.putExtra("typeout4", gmCustTypeLevel4Model.getCT4_CUST_TYPE_4());
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            gmCustTypeLevel5Model = new Gson().fromJson(intent.getStringExtra("result"), GMCustTypeLevel5Model.class);

                            txtOutletType5.setText(gmCustTypeLevel5Model.getCT5_CUST_DESC());
                            App.getfCustmstModel().setCM_CUST_TYPE_5(gmCustTypeLevel5Model.getCT5_CUST_TYPE_5());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FGrupoutDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerOutletGroupActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fGrupoutModel = new Gson().fromJson(intent.getStringExtra("result"), FGrupoutModel.class);

                            txtOutletGroup.setText(fGrupoutModel.getGROUPNAME());
                            App.getfCustmstModel().setGRUPOUT(fGrupoutModel.getGROUPOUT());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearPriceGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FGhargaDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerPriceGroupActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fGhargaModel = new Gson().fromJson(intent.getStringExtra("result"), FGhargaModel.class);

                            txtPriceGroup.setText(fGhargaModel.getKET());
                            App.getfCustmstModel().setGHARGA(fGhargaModel.getGHARGA());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearDiscGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FGdiscDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerDiscGroupActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fGdiscModel = new Gson().fromJson(intent.getStringExtra("result"), FGdiscModel.class);

                            txtDiscGroup.setText(fGdiscModel.getGDDISCNAME());
                            App.getfCustmstModel().setGDISC(fGdiscModel.getGDISC());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearTOP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FTopDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerTOPActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fTopModel = new Gson().fromJson(intent.getStringExtra("result"), FTopModel.class);

                            txtTOP.setText(fTopModel.getKET());
                            App.getfCustmstModel().setCTERM(fTopModel.getTOP1());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        // A non-empty NOO_TOP DEF_VALUE is looked up in the TOP table and fills the TOP label and
        // CTERM. This runs at every setup, in new and edit mode alike.
        MFormConfigModel config = new MFormConfigModel();
        config = new MFormConfigDAOImpl(getContext()).read(MFormConfigEnum.NOO_TOP);
        if (!config.getDEF_VALUE().equals("")) {
            fTopModel = new FTopDAOImpl(this.getContext()).read(config.getDEF_VALUE());
            txtTOP.setText(fTopModel.getKET());
            App.getfCustmstModel().setCTERM(fTopModel.getTOP1());
        }

        this.linearSalesGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FGroupSalesDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerSalesGroupActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fGroupSalesModel = new Gson().fromJson(intent.getStringExtra("result"), FGroupSalesModel.class);

                            txtSalesGroup.setText(fGroupSalesModel.getKET());
                            App.getfCustmstModel().setSLS_GROUP(fGroupSalesModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearIndustri.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FIndustriDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerIndustryActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            fIndustriModel = new Gson().fromJson(intent.getStringExtra("result"), FIndustriModel.class);

                            txtIndustri.setText(fIndustriModel.getKET());
                            App.getfCustmstModel().setKODEINDUSTRI(fIndustriModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearCategory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new GMCustCatDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerCategoryActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            gmCustCatModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustCatModel.class);

                            txtCategory.setText(gmCustCatModel.getCTG_CUST_DESC());
                            App.getfCustmstModel().setKATEGORI(gmCustCatModel.getCTG_CUST_TYPE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearMarket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new GMCustMarketDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerMarketActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            GMCustMarketModel gmCustMarketModel = new GMCustMarketModel();
                            gmCustMarketModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustMarketModel.class);

                            txtMarket.setText(gmCustMarketModel.getPSR_LONG_DESC());
                            App.getfCustmstModel().setKATEGORI(gmCustMarketModel.getPSR_PASAR_ID());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearOutletTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new FOutletTagDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerOutletTagActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            FOutletTagModel fOutletTagModel = new FOutletTagModel();
                            fOutletTagModel = new Gson().fromJson(intent.getStringExtra("result"), FOutletTagModel.class);

                            txtOutletTag.setText(fOutletTagModel.getNAMA_OUTLETTAG());
                            App.getfCustmstModel().setKODEPASAR(fOutletTagModel.getID());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        // The district, beat and sub-beat pickers are wired only when the district table has rows.
        // Beat and sub-beat additionally require their own tables to have rows, so without
        // district data none of the three rows responds to taps.
        if (new FDistrikDAOImpl(getContext()).exist()) {
            this.linearDistrik.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerDistrikActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            FDistrikModel fDistrikModel = new FDistrikModel();
                            fDistrikModel = new Gson().fromJson(intent.getStringExtra("result"), FDistrikModel.class);

                            txtDistrik.setText(fDistrikModel.getKET());
                            App.getfCustmstModel().setDISTRIK(fDistrikModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            });

            if (new GMCustWilayahDAOImpl(getContext()).exist()) {
                this.linearBeat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A beat needs a district first. The district code from the model is
                        // passed as the beat filter.
                        if (App.getfCustmstModel().getDISTRIK().contentEquals("")) {
                            new MaterialDialog.Builder(getContext())
                                    .title(activity.getTranslation(R.string.warning))
                                    .content(activity.getTranslation(R.string.message_selectdistrict))
                                    .positiveText(activity.getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            rippleDistrik.setRippleDuration(850);
                                            rippleDistrik.performRipple();
                                            rippleDistrik.setRippleDuration(350);
                                        }
                                    })
                                    .show();
                        } else {
                            Intent intent = new Intent(getContext(), CustomerBeatActivity.class);
                            intent.putExtra("distrik", App.getfCustmstModel().getDISTRIK());
                            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    GMCustWilayahModel gmCustWilayahModel = new GMCustWilayahModel();
                                    gmCustWilayahModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustWilayahModel.class);

                                    txtBeat.setText(gmCustWilayahModel.getWC_WILAYAH_DESC());
                                    App.getfCustmstModel().setBEAT(gmCustWilayahModel.getWC_WILAYAH_ID());
                                }

                                @Override
                                public void onResultCancel(Intent intent) {
                                }
                            });
                        }
                    }
                });
            }

            if (new GMCustRayonDAOImpl(getContext()).exist()) {

                this.linearSubBeat.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // A sub-beat needs a beat first. The beat code from the model is passed as
                        // the sub-beat filter.
                        if (App.getfCustmstModel().getBEAT().contentEquals("")) {
                            new MaterialDialog.Builder(getContext())
                                    .title(activity.getTranslation(R.string.warning))
                                    .content(activity.getTranslation(R.string.message_selectbeat))
                                    .positiveText(activity.getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            rippleBeat.setRippleDuration(850);
                                            rippleBeat.performRipple();
                                            rippleBeat.setRippleDuration(350);
                                        }
                                    })
                                    .show();
                        } else {
                            Intent intent = new Intent(getContext(), CustomerSubBeatActivity.class);
                            intent.putExtra("beat", App.getfCustmstModel().getBEAT());
                            startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent intent) {
                                    GMCustRayonModel gmCustRayonModel = new GMCustRayonModel();
                                    gmCustRayonModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustRayonModel.class);

                                    txtSubBeat.setText(gmCustRayonModel.getRC_RAYON_ID());
                                    App.getfCustmstModel().setSUBBEAT(gmCustRayonModel.getRC_RAYON_DESC());
                                }

                                @Override
                                public void onResultCancel(Intent intent) {
                                }
                            });
                        }
                    }
                });
            }
        }

        this.linearKlasifikasi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new GMCustConterTypeDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerKlasifikasiActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            GMCustCounterTypeModel gmCustCounterTypeModel = new GMCustCounterTypeModel();
                            gmCustCounterTypeModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustCounterTypeModel.class);

                            txtKlasifikasi.setText(gmCustCounterTypeModel.getCCT_CUST_COUNTER_TYPE_DESC());
                            App.getfCustmstModel().setKLASIFIKASI(gmCustCounterTypeModel.getCCT_CUST_COUNTER_TYPE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearClassId.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FClassificationDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerClassIdActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            FClassificationModel fClassificationModel = new FClassificationModel();
                            fClassificationModel = new Gson().fromJson(intent.getStringExtra("result"), FClassificationModel.class);

                            txtClassId.setText(fClassificationModel.getCLASSNAME());
                            App.getfCustmstModel().setCLASSID(fClassificationModel.getCLASSID());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearTypeBangunan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FTypeBangunanDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerTypeBangunanActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            FTypeBangunanModel fTypeBangunanModel = new FTypeBangunanModel();
                            fTypeBangunanModel = new Gson().fromJson(intent.getStringExtra("result"), FTypeBangunanModel.class);

                            txtTypeBangunan.setText(fTypeBangunanModel.getDESCRIPTION());
                            App.getfCustmstModel().setTYPE_BANGUNAN(fTypeBangunanModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearTypeJalan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FTypeJalanDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerTypeJalanActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            FTypeJalanModel fTypeJalanModel = new FTypeJalanModel();
                            fTypeJalanModel = new Gson().fromJson(intent.getStringExtra("result"), FTypeJalanModel.class);

                            txtTypeJalan.setText(fTypeJalanModel.getDESCRIPTION());
                            App.getfCustmstModel().setTYPE_JALAN(fTypeJalanModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearStsKepemilikan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new FStatusKepemilikanDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerStsKepemilikanActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            FStatusKepemilikanModel fStatusKepemilikanModel = new FStatusKepemilikanModel();
                            fStatusKepemilikanModel = new Gson().fromJson(intent.getStringExtra("result"), FStatusKepemilikanModel.class);

                            txtStsKepemilikan.setText(fStatusKepemilikanModel.getDESCRIPTION());
                            App.getfCustmstModel().setSTS_KEPEMILIKAN(fStatusKepemilikanModel.getKODE());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        this.linearCustLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (new GMCustLocationDAOImpl(getContext()).exist()) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerLocationActivity.class), new OnActivityResult() {

                        @Override
                        public void onResultOk(Intent intent) {
                            GMCustLocationModel gmCustLocationModel = new GMCustLocationModel();
                            gmCustLocationModel = new Gson().fromJson(intent.getStringExtra("result"), GMCustLocationModel.class);

                            txtCustLocation.setText(gmCustLocationModel.getCL_CUST_LOCATION_DESC());
                            App.getfCustmstModel().setCUST_LOCATION(gmCustLocationModel.getCL_CUST_LOCATION());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                        }
                    });
                }
            }
        });

        // The same write-through pattern applies to all plain fields below. Each change goes
        // directly into App.getfCustmstModel(), and this screen has no separate save step for
        // them.
        this.edCustname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCUSTNAME(edCustname.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This watcher is registered before the auto-plot lookup further down, so the geocoded
        // address set into this field also reaches CUSTADD1.
        this.edCustadd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCUSTADD1(edCustadd1.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edCustadd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCUSTADD2(edCustadd2.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edCustadd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCUSTADD3(edCustadd3.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edCustadd4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCUSTADD4(edCustadd4.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        int autoPlot = mobileConfigDAO.getAutoPlotLaLg();
        if (autoPlot == 1) {
            App.getCoordinate(new OnGetCoordinateListener() {
                @Override
                public void onLocation(CoordinateHelper.Coordinate coordinate) {
                    try {
                        // Only one result is requested. An empty list makes get(0) throw, and that
                        // exception is caught along with any geocoder failure, leaving the field
                        // as it was.
                        List<Address> getAddress = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(coordinate.getLatitude(), coordinate.getLongitude(), 1);
                        edCustadd1.setText(getAddress.get(0).getAddressLine(0));
                    } catch (Exception mEx) {

                    }
                }
            });
        }

        this.edZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setOUTLET_POS(edZipCode.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (new FProvinsiDAOImpl(getContext()).exist() || new FKabupatenDAOImpl(getContext()).exist() || new FKecamatanDAOImpl(getContext()).exist() || new FKelurahanDAOImpl(getContext()).exist()) {
            this.onSaveAreaText();
        } else {
            this.onSaveAreaText();
        }

        this.edPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCPHONE1(edPhoneNumber.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edFaxNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCFAXNO(edFaxNumber.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edUraianPotensi1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setURAIAN_PO1(edUraianPotensi1.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edUraianPotensi2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setURAIAN_PO2(edUraianPotensi2.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edUraianPotensi3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setURAIAN_PO3(edUraianPotensi3.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edGrosir1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setGROSIR1(edGrosir1.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edClimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Separators are removed before parsing, because Double.parseDouble would throw on
                // text that still contains them.
                String creditLimit = NumberTextWatcherForThousand.trimCommaOfString(edClimit.getText().toString());

                if (creditLimit.contentEquals("") || creditLimit.contentEquals("0")) {

                } else {
                    App.getfCustmstModel().setCLIMIT(Double.parseDouble(creditLimit));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A non-empty NOO_KREDITLIMIT DEF_VALUE prefills the field formatted and writes the raw
        // value to CLIMIT. DEF_VALUE must parse as a double. This setText also fires the plain
        // credit-limit watcher above.
        config = new MFormConfigModel();
        config = new MFormConfigDAOImpl(getContext()).read(MFormConfigEnum.NOO_KREDITLIMIT);
        if (!config.getDEF_VALUE().equals("")) {
            edClimit.setText(NumberTextWatcherForThousand.getSeparator(String.valueOf(config.getDEF_VALUE())));
            App.getfCustmstModel().setCLIMIT(Double.parseDouble(config.getDEF_VALUE()));
        }

        // The thousand-separator watcher is attached after the default is set, so it does not act
        // on that initial text, only on later edits.
        edClimit.addTextChangedListener(new NumberTextWatcherForThousand(edClimit));


        this.edAlamatGrosir1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setALAMAT_GROSIR1(edAlamatGrosir1.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edGrosir2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setGROSIR2(edGrosir2.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edAlamatGrosir2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setALAMAT_GROSIR2(edAlamatGrosir2.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edGrosir3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setGROSIR3(edGrosir3.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.edAlamatGrosir3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setALAMAT_GROSIR3(edAlamatGrosir3.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The map appears only when NOO_MAPS is visible. Otherwise the whole map container is
        // hidden and getMapAsync is never called.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_MAPS)) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap map) {
                    googleMap = map;
                    // The map is cleared first so a repeated ready callback does not stack
                    // markers.
                    googleMap.clear();
                    googleMap.getUiSettings().setZoomControlsEnabled(false);
                    // Zoom controls and all gestures are turned off, so the map only displays the
                    // stored position.
                    googleMap.getUiSettings().setAllGesturesEnabled(false);
                    googleMap.setTrafficEnabled(true);

                    // The marker uses the customer's stored LA and LG strings, parsed by
                    // DoubleHelper.
                    MarkerOptions marker = new MarkerOptions().position(new LatLng(DoubleHelper.parseDouble(App.getfCustmstModel().getLA()), DoubleHelper.parseDouble(App.getfCustmstModel().getLG()))).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_royalblue_48px)).title("I'm Here");
                    googleMap.addMarker(marker);
                    // The camera zooms in to level 20 on the same point as the marker.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DoubleHelper.parseDouble(App.getfCustmstModel().getLA()), DoubleHelper.parseDouble(App.getfCustmstModel().getLG())), 20));
                }
            });
        } else {
            this.linearMap.setVisibility(View.GONE);
        }
    }
}
