package com.solbetra.eskamobile.Fragment.Customer;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Model.FGdiscModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.Model.FIndustriModel;
import com.solbetra.eskamobile.Model.FKabupatenModel;
import com.solbetra.eskamobile.Model.FKategoriModel;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.Model.FKelurahanModel;
import com.solbetra.eskamobile.Model.FProvinsiModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.FTypeBangunanModel;
import com.solbetra.eskamobile.Model.FTypeoutModel;
import com.solbetra.eskamobile.Model.GMCustCatModel;
import com.solbetra.eskamobile.Model.GMCustTitleModel;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel3Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel4Model;
import com.solbetra.eskamobile.Model.GMCustTypeLevel5Model;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.textfield.TextInputEditText;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyRipple;
import me.pete.skywardlibrary.palette.SkyTextView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.R;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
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
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.NumberTextWatcherForThousand;
import com.solbetra.eskamobile.Model.FClassificationModel;
import com.solbetra.eskamobile.Model.FCustmstSuggestModel;
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.Model.FOutletTagModel;
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;
import com.solbetra.eskamobile.Model.FTypeJalanModel;
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;
import com.solbetra.eskamobile.Model.GMCustLocationModel;
import com.solbetra.eskamobile.Model.GMCustMarketModel;
import com.solbetra.eskamobile.Model.GMCustRayonModel;
import com.solbetra.eskamobile.Model.GMCustWilayahModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import android.text.InputFilter;
import com.solbetra.eskamobile.DAOImpl.GMCustTitleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel3DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel4DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel5DAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import android.app.Dialog;
import android.view.Window;
import android.widget.Toast;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;

/**
 * Outlet information screen used when adding a customer, covering the
 * form inputs, photo capture views, dropdown pickers and their labels.
 *
 * Customer outlet information screen: fills in labels, shows or hides each outlet field
 * according to the form configuration, and wires up photo capture, master-data pickers
 * and text watchers.
 *
 * Outlet-info form whose area fields write straight into the shared customer model held by App.
 *
 * Screen for the outlet information of a customer being added. Every field is filled from the
 * shared customer model in App, and several code fields are turned into display names through the
 * local master tables.
 *
 * Shows one photo slot per outlet picture. Each slot has a file path, a preview image, and a
 * camera icon with a prompt that appear only while no file exists at that path.
 *
 * Each photo slot keeps five parallel members: a path, a photo name, a camera icon, a hint text
 * and a preview image. Request codes 1, 3, 5 and the odd numbers up to 23 pick the slot.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {

    /**
     * These image views are declared in photo and camera pairs, one pair for each shot. Keep any
     * new shot to the same pairing so that each photo view sits next to its camera view.
     */
    private ImageView imgPhotoOutlet, imgCamera, imgPhotoFrontRight, imgCameraFrontRight, imgPhotoFrontLeft, imgCameraFrontLeft, imgPhotoChangeCust, imgCameraChangeCust;
    private ImageView imgPhotoBackDisplay, imgCameraBackDisplay, imgPhotoSales, imgCameraSales, imgPhotoStamp, imgCameraStamp, imgPhotoStampNotSame, imgCameraStampNotSame;
    private ImageView imgPhotoRightDisplay, imgCameraRightDisplay, imgPhotoLeftDisplay, imgCameraLeftDisplay, imgPhotoInside, imgCameraInside, imgPhotoNoStamp, imgCameraNoStamp;

    private SkyButton btnRecordNFC;

    private LinearLayoutCompat linearClassId, linearPotentialNote1, linearPotentialNote2, linearPotentialNote3;
    private LinearLayoutCompat linearMarket, linearKlasifikasi, linearIndustri, linearWholesale, linearCLimit;
    private LinearLayoutCompat linearCustName, linearCustID, linearMap, linearPhone, linearCustTitle;
    private LinearLayoutCompat linearTypeJalan, linearTypeBangunan, linearOutletType2, linearOutletGroup, linearOutletType3, linearOutletType4, linearOutletType5;

    private LinearLayoutCompat linearCustadd1, linearCustadd2, linearCustadd3, linearCustadd4, linearProvince;
    private LinearLayoutCompat linearWholesalerName1, lineaWholesalerName2, linearWholesalerName3;
    private LinearLayoutCompat linearWholesalerAdd1, linearWholesalerAdd2, linearWholesalerAdd3, linearOutletTag;
    private LinearLayoutCompat linearDistrik, linearDistricts, linearCategory, linearSubBeat, linearStsKepemilikan;
    private LinearLayoutCompat linearDiscGroup, linearTOP, linearSalesGroup, linearPriceGroup, linearMasterArea;
    private RelativeLayout relativeDomicile, relativeContact, relativeClassification, relativeOutletNFC, relativePotentiality, relativeSalesTitle;

    private SkyTextView txtTitleCustName, txtTitleCustID, txtCustomerOnMaps, txtTitleOutletType, txtTitlePhone, txtTitleCustTitle;
    private SkyTextView txtTitleCustAdd1, txtTitleCustAdd2, txtTitleCustAdd3, txtTitleCustAdd4, txtTitleProvince;
    private SkyTextView txtTitleOutletTag, txtTitleDistrik, txtTitleDistricts, txtTitleCategory, txtTitleOutletTypeHierarchy2;
    private SkyTextView txtTitleOutletTypeHierarchy4, txtTitleOutletTypeHierarchy5, txtTitleOutletTypeGroup;
    private SkyTextView txtTitleOutletTypeHierarchy3, txtTitleSubBeat, txtTitleStsKepemilikan;
    private SkyTextView txtTitleDiscGroup, txtTitleTermOfPayment, txtTitleSalesGroup, txtTitlePriceGroup;

    private SkyRipple rippleOutletType, rippleCustLocation, rippleProvince, rippleRegency, rippleVillage, rippleDistrict, rippleOutletType2;
    private SkyRipple rippleBeat, rippleDistrik,rippleWholesaler, rippleClassId, rippleSubBeat;
    private SkyRipple rippleKlasifikasi, rippleMarket,rippleOutletType3, rippleOutletType4, rippleOutletType5;

    private SkyTextView txtTitleCustLocation, txtCustLocation, txtProvinceDropdown, txtRegencyDropdown;

    private SkyTextView txtTitleVillageDropdown, txtTitleDistrictsDropdown;
    private SkyTextView txtTitleWholesaler, txtTitleVillage, txtTitleMarket, txtTitleDomicile;
    private SkyTextView txtTitleClassId, txtIndustri;
    private SkyTextView txtDistrik, txtCategory, txtBeat, txtSubBeat, txtStsKepemilikan;
    private SkyTextView txtDiscGroup, txtTOP, txtSalesGroup, txtPriceGroup;
    private SkyTextView txtKlasifikasi, txtTitleIndustry, txtDistrictsDropdown, txtMarket, txtOutletType;

    private SkyTextView txtOutletType3, txtOutletType4, txtOutletType5, txtClassId;
    private SkyTextView txtTakePhoto, txtTitleSales, txtTitleTypeBangunan, txtTitleTypeJalan;
    private SkyTextView txtTakePhotoChangeCust, txtTakePhotoFrontLeft, txtTakePhotoFrontRight;

    private SkyTextView txtTakePhotoBackDisplay, txtTakePhotoSales, txtTakePhotoStamp, txtTakePhotoStampNotSame;
    private SkyTextView txtTakePhotoRightDisplay, txtTakePhotoLeftDisplay, txtTakePhotoInside, txtTakePhotoNoStamp;

    private AutoCompleteTextView autoCustname, autoPhoneNumber;

    // Foto Path
    /**
     * All photo name and path strings start null, and each stays null until its own shot is
     * assigned. Test each one on its own, since one being set says nothing about the others.
     */
    private String photoName, photoFrontRight, photoFrontLeft, photoChangeCust, photoBackDisplay, photoSales, photoRightDisplay;
    private String photoLeftDisplay, photoNoStamp, photoStampNotSame, path;
    private String photoNameInside, photoNameStamp;
    private String pathBackDisplay, pathChangeCust, pathFrontLeft, pathFrontRight, pathInside, pathLeftDisplay;
    private String pathNoStamp, pathRightDisplay, pathSales, pathStamp, pathStampNotSame;

    /**
     * Java defaults this to false, so it reads false until something sets it.
     * Holds the mobile config's NOO suggest setting, read in onInstance.
     * When true, name and phone use autocomplete fields fed from the suggestion table. It is read
     * only during setup.
     */
    private boolean isSuggest;

    /**
     * Every model field below starts null. A null here only means nothing has been assigned yet,
     * so code that reads the chosen values must test each one before using it.
     * These hold the last row chosen in each picker. The area and outlet-type ones supply the
     * parent codes that filter their child pickers.
     */
    private GMCustTypeLevel2Model gmCustTypeLevel2Model;
    private GMCustTypeLevel3Model gmCustTypeLevel3Model;
    private GMCustTypeLevel4Model gmCustTypeLevel4Model;
    private GMCustTypeLevel5Model gmCustTypeLevel5Model;
    private FGroupSalesModel fGroupSalesModel;
    private FGhargaModel fGhargaModel;
    private FIndustriModel fIndustriModel;
    private FKategoriModel fKategoriModel;
    private GMCustCatModel gmCustCatModel;
    private GMCustTitleModel gmCustTitleModel;
    private FProvinsiModel fProvinsiModel;
    private FKabupatenModel fKabupatenModel;
    private FKelurahanModel fKelurahanModel;
    private FKecamatanModel fKecamatanModel;
    private FGrupoutModel fGrupoutModel;
    private FGdiscModel fGdiscModel;
    private FTopModel fTopModel;
    private FTypeoutModel fTypeoutModel;
    private FTypeBangunanModel fTypeBangunanModel;

    private RelativeLayout relativePhotoOutlet, relativePhotoRightDisplay, relativePhotoBackDisplay, relativePhotoStamp;
    private RelativeLayout relativePhotoLeftDisplay, relativePhotoFrontLeft, relativePhotoFrontRight, relativePhotoInside, relativePhotoChangeCust;
    private RelativeLayout relativePhotoSales, relativePhotoStampNotSame, relativePhotoNoStamp;

    private EditText edCustNo, edCustname, edPhoneNumber, edFaxNumber, edClimit, edCustadd1;
    private EditText edCustadd2, edCustadd3, edCustadd4, edCity, edZipCode, edProvinsi, edKelurahan, edKecamatan;
    private EditText edGrosir1, edGrosir2, edGrosir3, edAlamatGrosir1, edAlamatGrosir2, edAlamatGrosir3;
    private EditText edUraianPotensi1, edUraianPotensi2, edUraianPotensi3;

    private LinearLayoutCompat linearOutletType, linearCustLocation, linearCompatProvince, linearCompatRegency, linearCompatVillage, linearCompatDistict;
    private LinearLayoutCompat linearBeat, linearCity, linearFax, linearOutletNFC, linearVillage, linearZipCode;
    private LinearLayoutCompat linearPhotoOutside, linearPhotoBackDisplay, linearPhotoChangeCust, linearPhotoFrontLeft, linearPhotoFrontRight, linearPhotoInside;
    private LinearLayoutCompat linearPhotoLeftDisplay, linearPhotoNoStamp, linearPhotoRightDisplay, linearPhotoSales, linearPhotoStampNotSame;

    private SkyTextView txtCustTitle, txtOutletGroup, txtPotentiality, txtTitleProvinceDropdown, txtTitleRegencyDropdown;
    private SkyTextView txtTitleBeat, txtTitleCLimit, txtTitleCity, txtTitleClassification, txtTitleContact, txtTitleFax;
    private SkyTextView txtTitlePontentialNote1, txtTitlePontentialNote2, txtTitlePontentialNote3, txtTitleKlasifikasi, txtOutletType2;
    private SkyTextView txtTitleWholesalerAdd1, txtTitleWholesalerAdd2, txtTitleWholesalerAdd3;
    private SkyTextView txtOutletTag;
    private SkyTextView txtTitleOutletInformation, txtTitleOutletNFC, txtNfcData;
    private SkyTextView txtTitlePhotoOutside, txtTitlePhotoBackDisplay, txtTitlePhotoChangeCust, txtTitlePhotoFrontLeft, txtTitlePhotoFrontRight;
    private SkyTextView txtTitlePhotoInside, txtTitlePhotoLeftDisplay, txtTitlePhotoRightDisplay, txtTitlePhotoSales, txtTitlePhotoStamp;

    /**
     * These IDs start null. A read before any assignment sees null, not an empty string, so checks
     * on them must test for null first.
     */
    private String regencyID, provinceID, districtsID;

    private MFormConfigDAOImpl mFormConfigDAOImpl;
    private BaseActivity activity;

    private SupportMapFragment mapFragment;
    /**
     * googleMap starts null and stays null until assigned. SupportMapFragment hands out its
     * GoogleMap only through an asynchronous callback, so any code that reads this field must cope
     * with null before that callback has run.
     * This is set only once the map is ready, and only when the map section is visible.
     */
    private GoogleMap googleMap;

    private SkyTextView txtTitlePhotoNoStamp, txtTitleStampNotSame;
    private TextInputEditText edNfcData;

    // Take Photo
    private final int TAKE_PHOTO_OUTLET = 1;
    private final int TAKE_PHOTO_STAMP = 3;
    private final int TAKE_PHOTO_INSIDE = 5;

    /**
     * Each photo request code must stay distinct from the others, including TAKE_PHOTO_OUTLET, so
     * that one photo request cannot be taken for another.
     */
    private final int TAKE_PHOTO_FRONTRIGHT = 7;
    private final int TAKE_PHOTO_FRONTLEFT = 9;
    private final int TAKE_PHOTO_DISPLAYLEFT = 11;
    private final int TAKE_PHOTO_DISPLAYRIGHT = 13;
    private final int TAKE_PHOTO_BACKDISPLAY = 15;
    private final int TAKE_PHOTO_SALES = 17;
    private final int TAKE_PHOTO_CHANGECUST = 19;
    private final int TAKE_PHOTO_NOSTAMP = 21;
    private final int TAKE_PHOTO_STAMPNOTSAME = 23;

    // View
    private SkyTextView txtTitleWholesalerName1, txtTitleWholesalerName2, txtTitleWholesalerName3, txtTitleZipCode;
    private SkyTextView txtVillageDropdown, txtTypeBangunan;
    private SkyTextView txtTypeJalan;

    private SkyTextView txtWholesale;

    /*ZipCode*/
    private View viewZipCode;

    /*TextArea*/
    private View viewTextArea, viewAdd1, viewAdd2, viewAdd3;

    /* View MasterArea*/
    private View viewMasterArea;
    private View viewWhsName1;
    private View viewWhsName2;
    private View viewWhsName3;
    private View viewWhsAdd1;
    private View viewWhsAdd2;
    private View viewWhsAdd3;

    // City Area
    private View viewCity, viewDistrict, viewVillage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before any other step, so the later steps work against this layout.
        setContentView(inflater, container, R.layout.new_fragment_customeraddoutletinfo);

        // onInstance runs first so the activity, models and photo paths exist before the
        // component, controller and fill steps run.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        gmCustTitleModel = new GMCustTitleModel();
        fGdiscModel = new FGdiscModel();
        fGroupSalesModel = new FGroupSalesModel();
        fGrupoutModel = new FGrupoutModel();
        fGhargaModel = new FGhargaModel();
        fIndustriModel = new FIndustriModel();
        fKategoriModel = new FKategoriModel();
        fTopModel = new FTopModel();
        fTypeoutModel = new FTypeoutModel();
        gmCustTypeLevel2Model = new GMCustTypeLevel2Model();
        gmCustTypeLevel3Model = new GMCustTypeLevel3Model();
        gmCustTypeLevel4Model = new GMCustTypeLevel4Model();
        gmCustTypeLevel5Model = new GMCustTypeLevel5Model();
        fProvinsiModel = new FProvinsiModel();
        fKabupatenModel = new FKabupatenModel();
        fKecamatanModel = new FKecamatanModel();
        fKelurahanModel = new FKelurahanModel();
        fTypeBangunanModel = new FTypeBangunanModel();
        gmCustCatModel = new GMCustCatModel();

        // Setup Picture
        photoFrontRight = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTRIGHT.jpg";
        // App.getImageFolder() is joined to the name with no separator, so the folder value must
        // already end with one.
        pathFrontRight = App.getImageFolder() + photoFrontRight;
        photoFrontLeft = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTLEFT.jpg";
        pathFrontLeft = App.getImageFolder() + photoFrontLeft;
        photoLeftDisplay = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISLEFT.jpg";
        pathLeftDisplay = App.getImageFolder() + photoLeftDisplay;
        photoRightDisplay = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISRIGHT.jpg";
        pathRightDisplay = App.getImageFolder() + photoRightDisplay;
        photoBackDisplay = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_BACKDIS.jpg";
        pathBackDisplay = App.getImageFolder() + photoBackDisplay;
        // Names depend only on the distributor, salesman, customer and transaction date, so the
        // same kind of photo for the same customer on the same transaction date always maps to the
        // same path.
        photoChangeCust = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_CHANGE.jpg";
        pathChangeCust = App.getImageFolder() + photoChangeCust;
        photoSales = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SALES.jpg";
        pathSales = App.getImageFolder() + photoSales;
        photoNoStamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NOTSTAMP.jpg";
        pathNoStamp = App.getImageFolder() + photoNoStamp;
        photoStampNotSame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP2.jpg";
        pathStampNotSame = App.getImageFolder() + photoStampNotSame;

        // getContext() is used while the fragment is attached during onCreateView, so both DAOs
        // get a live context.
        mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
        // The suggest flag is read once per view creation. A later change to the mobile config is
        // only picked up when the view is created again.
        isSuggest = new MobileConfigDAOImpl(getContext()).isNOOSuggest();
    }

    @Override
    public void onComponent() {
        // Every view id in new_fragment_customeraddoutletinfo is the name of the field it fills.
        imgPhotoOutlet = (ImageView) findViewById(R.id.imgPhotoOutlet);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        imgPhotoFrontRight = (ImageView) findViewById(R.id.imgPhotoFrontRight);
        imgCameraFrontRight = (ImageView) findViewById(R.id.imgCameraFrontRight);
        imgPhotoFrontLeft = (ImageView) findViewById(R.id.imgPhotoFrontLeft);
        imgCameraFrontLeft = (ImageView) findViewById(R.id.imgCameraFrontLeft);
        imgPhotoChangeCust = (ImageView) findViewById(R.id.imgPhotoChangeCust);
        imgCameraChangeCust = (ImageView) findViewById(R.id.imgCameraChangeCust);
        imgPhotoBackDisplay = (ImageView) findViewById(R.id.imgPhotoBackDisplay);
        imgCameraBackDisplay = (ImageView) findViewById(R.id.imgCameraBackDisplay);
        imgPhotoSales = (ImageView) findViewById(R.id.imgPhotoSales);
        imgCameraSales = (ImageView) findViewById(R.id.imgCameraSales);
        imgPhotoStamp = (ImageView) findViewById(R.id.imgPhotoStamp);
        imgCameraStamp = (ImageView) findViewById(R.id.imgCameraStamp);
        imgPhotoStampNotSame = (ImageView) findViewById(R.id.imgPhotoStampNotSame);
        imgCameraStampNotSame = (ImageView) findViewById(R.id.imgCameraStampNotSame);
        imgPhotoRightDisplay = (ImageView) findViewById(R.id.imgPhotoRightDisplay);
        imgCameraRightDisplay = (ImageView) findViewById(R.id.imgCameraRightDisplay);
        imgPhotoLeftDisplay = (ImageView) findViewById(R.id.imgPhotoLeftDisplay);
        imgCameraLeftDisplay = (ImageView) findViewById(R.id.imgCameraLeftDisplay);
        imgPhotoInside = (ImageView) findViewById(R.id.imgPhotoInside);
        imgCameraInside = (ImageView) findViewById(R.id.imgCameraInside);
        imgPhotoNoStamp = (ImageView) findViewById(R.id.imgPhotoNoStamp);
        imgCameraNoStamp = (ImageView) findViewById(R.id.imgCameraNoStamp);
        btnRecordNFC = (SkyButton) findViewById(R.id.btnRecordNFC);
        linearClassId = (LinearLayoutCompat) findViewById(R.id.linearClassId);
        linearPotentialNote1 = (LinearLayoutCompat) findViewById(R.id.linearPotentialNote1);
        linearPotentialNote2 = (LinearLayoutCompat) findViewById(R.id.linearPotentialNote2);
        linearPotentialNote3 = (LinearLayoutCompat) findViewById(R.id.linearPotentialNote3);
        linearMarket = (LinearLayoutCompat) findViewById(R.id.linearMarket);
        linearKlasifikasi = (LinearLayoutCompat) findViewById(R.id.linearKlasifikasi);
        linearIndustri = (LinearLayoutCompat) findViewById(R.id.linearIndustri);
        linearWholesale = (LinearLayoutCompat) findViewById(R.id.linearWholesale);
        linearCLimit = (LinearLayoutCompat) findViewById(R.id.linearCLimit);
        linearCustName = (LinearLayoutCompat) findViewById(R.id.linearCustName);
        linearCustID = (LinearLayoutCompat) findViewById(R.id.linearCustID);
        linearMap = (LinearLayoutCompat) findViewById(R.id.linearMap);
        linearPhone = (LinearLayoutCompat) findViewById(R.id.linearPhone);
        linearCustTitle = (LinearLayoutCompat) findViewById(R.id.linearCustTitle);
        linearTypeJalan = (LinearLayoutCompat) findViewById(R.id.linearTypeJalan);
        linearTypeBangunan = (LinearLayoutCompat) findViewById(R.id.linearTypeBangunan);
        linearOutletType2 = (LinearLayoutCompat) findViewById(R.id.linearOutletType2);
        linearOutletGroup = (LinearLayoutCompat) findViewById(R.id.linearOutletGroup);
        linearOutletType3 = (LinearLayoutCompat) findViewById(R.id.linearOutletType3);
        linearOutletType4 = (LinearLayoutCompat) findViewById(R.id.linearOutletType4);
        linearOutletType5 = (LinearLayoutCompat) findViewById(R.id.linearOutletType5);
        linearCustadd1 = (LinearLayoutCompat) findViewById(R.id.linearCustadd1);
        linearCustadd2 = (LinearLayoutCompat) findViewById(R.id.linearCustadd2);
        linearCustadd3 = (LinearLayoutCompat) findViewById(R.id.linearCustadd3);
        linearCustadd4 = (LinearLayoutCompat) findViewById(R.id.linearCustadd4);
        linearProvince = (LinearLayoutCompat) findViewById(R.id.linearProvince);
        linearWholesalerName1 = (LinearLayoutCompat) findViewById(R.id.linearWholesalerName1);
        lineaWholesalerName2 = (LinearLayoutCompat) findViewById(R.id.lineaWholesalerName2);
        linearWholesalerName3 = (LinearLayoutCompat) findViewById(R.id.linearWholesalerName3);
        linearWholesalerAdd1 = (LinearLayoutCompat) findViewById(R.id.linearWholesalerAdd1);
        linearWholesalerAdd2 = (LinearLayoutCompat) findViewById(R.id.linearWholesalerAdd2);
        linearWholesalerAdd3 = (LinearLayoutCompat) findViewById(R.id.linearWholesalerAdd3);
        linearOutletTag = (LinearLayoutCompat) findViewById(R.id.linearOutletTag);
        linearDistrik = (LinearLayoutCompat) findViewById(R.id.linearDistrik);
        linearDistricts = (LinearLayoutCompat) findViewById(R.id.linearDistricts);
        linearCategory = (LinearLayoutCompat) findViewById(R.id.linearCategory);
        linearSubBeat = (LinearLayoutCompat) findViewById(R.id.linearSubBeat);
        linearStsKepemilikan = (LinearLayoutCompat) findViewById(R.id.linearStsKepemilikan);
        linearDiscGroup = (LinearLayoutCompat) findViewById(R.id.linearDiscGroup);
        linearTOP = (LinearLayoutCompat) findViewById(R.id.linearTOP);
        linearSalesGroup = (LinearLayoutCompat) findViewById(R.id.linearSalesGroup);
        linearPriceGroup = (LinearLayoutCompat) findViewById(R.id.linearPriceGroup);
        linearMasterArea = (LinearLayoutCompat) findViewById(R.id.linearMasterArea);
        relativeDomicile = (RelativeLayout) findViewById(R.id.relativeDomicile);
        relativeContact = (RelativeLayout) findViewById(R.id.relativeContact);
        relativeClassification = (RelativeLayout) findViewById(R.id.relativeClassification);
        relativeOutletNFC = (RelativeLayout) findViewById(R.id.relativeOutletNFC);
        relativePotentiality = (RelativeLayout) findViewById(R.id.relativePotentiality);
        relativeSalesTitle = (RelativeLayout) findViewById(R.id.relativeSalesTitle);
        txtTitleCustName = (SkyTextView) findViewById(R.id.txtTitleCustName);
        txtTitleCustID = (SkyTextView) findViewById(R.id.txtTitleCustID);
        txtCustomerOnMaps = (SkyTextView) findViewById(R.id.txtCustomerOnMaps);
        txtTitleOutletType = (SkyTextView) findViewById(R.id.txtTitleOutletType);
        txtTitlePhone = (SkyTextView) findViewById(R.id.txtTitlePhone);
        txtTitleCustTitle = (SkyTextView) findViewById(R.id.txtTitleCustTitle);
        txtTitleCustAdd1 = (SkyTextView) findViewById(R.id.txtTitleCustAdd1);
        txtTitleCustAdd2 = (SkyTextView) findViewById(R.id.txtTitleCustAdd2);
        txtTitleCustAdd3 = (SkyTextView) findViewById(R.id.txtTitleCustAdd3);
        txtTitleCustAdd4 = (SkyTextView) findViewById(R.id.txtTitleCustAdd4);
        txtTitleProvince = (SkyTextView) findViewById(R.id.txtTitleProvince);
        txtTitleOutletTag = (SkyTextView) findViewById(R.id.txtTitleOutletTag);
        txtTitleDistrik = (SkyTextView) findViewById(R.id.txtTitleDistrik);
        txtTitleDistricts = (SkyTextView) findViewById(R.id.txtTitleDistricts);
        txtTitleCategory = (SkyTextView) findViewById(R.id.txtTitleCategory);
        txtTitleOutletTypeHierarchy2 = (SkyTextView) findViewById(R.id.txtTitleOutletTypeHierarchy2);
        txtTitleOutletTypeHierarchy4 = (SkyTextView) findViewById(R.id.txtTitleOutletTypeHierarchy4);
        txtTitleOutletTypeHierarchy5 = (SkyTextView) findViewById(R.id.txtTitleOutletTypeHierarchy5);
        txtTitleOutletTypeGroup = (SkyTextView) findViewById(R.id.txtTitleOutletTypeGroup);
        txtTitleOutletTypeHierarchy3 = (SkyTextView) findViewById(R.id.txtTitleOutletTypeHierarchy3);
        txtTitleSubBeat = (SkyTextView) findViewById(R.id.txtTitleSubBeat);
        txtTitleStsKepemilikan = (SkyTextView) findViewById(R.id.txtTitleStsKepemilikan);
        txtTitleDiscGroup = (SkyTextView) findViewById(R.id.txtTitleDiscGroup);
        txtTitleTermOfPayment = (SkyTextView) findViewById(R.id.txtTitleTermOfPayment);
        txtTitleSalesGroup = (SkyTextView) findViewById(R.id.txtTitleSalesGroup);
        txtTitlePriceGroup = (SkyTextView) findViewById(R.id.txtTitlePriceGroup);
        rippleOutletType = (SkyRipple) findViewById(R.id.rippleOutletType);
        rippleCustLocation = (SkyRipple) findViewById(R.id.rippleCustLocation);
        rippleProvince = (SkyRipple) findViewById(R.id.rippleProvince);
        rippleRegency = (SkyRipple) findViewById(R.id.rippleRegency);
        rippleVillage = (SkyRipple) findViewById(R.id.rippleVillage);
        rippleDistrict = (SkyRipple) findViewById(R.id.rippleDistrict);
        rippleOutletType2 = (SkyRipple) findViewById(R.id.rippleOutletType2);
        rippleBeat = (SkyRipple) findViewById(R.id.rippleBeat);
        rippleDistrik = (SkyRipple) findViewById(R.id.rippleDistrik);
        rippleWholesaler = (SkyRipple) findViewById(R.id.rippleWholesaler);
        rippleClassId = (SkyRipple) findViewById(R.id.rippleClassId);
        rippleSubBeat = (SkyRipple) findViewById(R.id.rippleSubBeat);
        rippleKlasifikasi = (SkyRipple) findViewById(R.id.rippleKlasifikasi);
        rippleMarket = (SkyRipple) findViewById(R.id.rippleMarket);
        rippleOutletType3 = (SkyRipple) findViewById(R.id.rippleOutletType3);
        rippleOutletType4 = (SkyRipple) findViewById(R.id.rippleOutletType4);
        rippleOutletType5 = (SkyRipple) findViewById(R.id.rippleOutletType5);
        txtTitleCustLocation = (SkyTextView) findViewById(R.id.txtTitleCustLocation);
        txtCustLocation = (SkyTextView) findViewById(R.id.txtCustLocation);
        txtProvinceDropdown = (SkyTextView) findViewById(R.id.txtProvinceDropdown);
        txtRegencyDropdown = (SkyTextView) findViewById(R.id.txtRegencyDropdown);
        txtTitleVillageDropdown = (SkyTextView) findViewById(R.id.txtTitleVillageDropdown);
        txtTitleDistrictsDropdown = (SkyTextView) findViewById(R.id.txtTitleDistrictsDropdown);
        txtTitleWholesaler = (SkyTextView) findViewById(R.id.txtTitleWholesaler);
        txtTitleVillage = (SkyTextView) findViewById(R.id.txtTitleVillage);
        txtTitleMarket = (SkyTextView) findViewById(R.id.txtTitleMarket);
        txtTitleDomicile = (SkyTextView) findViewById(R.id.txtTitleDomicile);
        txtTitleClassId = (SkyTextView) findViewById(R.id.txtTitleClassId);
        txtIndustri = (SkyTextView) findViewById(R.id.txtIndustri);
        txtDistrik = (SkyTextView) findViewById(R.id.txtDistrik);
        txtCategory = (SkyTextView) findViewById(R.id.txtCategory);
        txtBeat = (SkyTextView) findViewById(R.id.txtBeat);
        txtSubBeat = (SkyTextView) findViewById(R.id.txtSubBeat);
        txtStsKepemilikan = (SkyTextView) findViewById(R.id.txtStsKepemilikan);
        txtDiscGroup = (SkyTextView) findViewById(R.id.txtDiscGroup);
        txtTOP = (SkyTextView) findViewById(R.id.txtTOP);
        txtSalesGroup = (SkyTextView) findViewById(R.id.txtSalesGroup);
        txtPriceGroup = (SkyTextView) findViewById(R.id.txtPriceGroup);
        txtKlasifikasi = (SkyTextView) findViewById(R.id.txtKlasifikasi);
        txtTitleIndustry = (SkyTextView) findViewById(R.id.txtTitleIndustry);
        txtDistrictsDropdown = (SkyTextView) findViewById(R.id.txtDistrictsDropdown);
        txtMarket = (SkyTextView) findViewById(R.id.txtMarket);
        txtOutletType = (SkyTextView) findViewById(R.id.txtOutletType);
        txtOutletType3 = (SkyTextView) findViewById(R.id.txtOutletType3);
        txtOutletType4 = (SkyTextView) findViewById(R.id.txtOutletType4);
        txtOutletType5 = (SkyTextView) findViewById(R.id.txtOutletType5);
        txtClassId = (SkyTextView) findViewById(R.id.txtClassId);
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
        txtTitleSales = (SkyTextView) findViewById(R.id.txtTitleSales);
        txtTitleTypeBangunan = (SkyTextView) findViewById(R.id.txtTitleTypeBangunan);
        txtTitleTypeJalan = (SkyTextView) findViewById(R.id.txtTitleTypeJalan);
        txtTakePhotoChangeCust = (SkyTextView) findViewById(R.id.txtTakePhotoChangeCust);
        txtTakePhotoFrontLeft = (SkyTextView) findViewById(R.id.txtTakePhotoFrontLeft);
        txtTakePhotoFrontRight = (SkyTextView) findViewById(R.id.txtTakePhotoFrontRight);
        txtTakePhotoBackDisplay = (SkyTextView) findViewById(R.id.txtTakePhotoBackDisplay);
        txtTakePhotoSales = (SkyTextView) findViewById(R.id.txtTakePhotoSales);
        txtTakePhotoStamp = (SkyTextView) findViewById(R.id.txtTakePhotoStamp);
        txtTakePhotoStampNotSame = (SkyTextView) findViewById(R.id.txtTakePhotoStampNotSame);
        txtTakePhotoRightDisplay = (SkyTextView) findViewById(R.id.txtTakePhotoRightDisplay);
        txtTakePhotoLeftDisplay = (SkyTextView) findViewById(R.id.txtTakePhotoLeftDisplay);
        txtTakePhotoInside = (SkyTextView) findViewById(R.id.txtTakePhotoInside);
        txtTakePhotoNoStamp = (SkyTextView) findViewById(R.id.txtTakePhotoNoStamp);
        autoCustname = (AutoCompleteTextView) findViewById(R.id.autoCustname);
        autoPhoneNumber = (AutoCompleteTextView) findViewById(R.id.autoPhoneNumber);
        relativePhotoOutlet = (RelativeLayout) findViewById(R.id.relativePhotoOutlet);
        relativePhotoRightDisplay = (RelativeLayout) findViewById(R.id.relativePhotoRightDisplay);
        relativePhotoBackDisplay = (RelativeLayout) findViewById(R.id.relativePhotoBackDisplay);
        relativePhotoStamp = (RelativeLayout) findViewById(R.id.relativePhotoStamp);
        relativePhotoLeftDisplay = (RelativeLayout) findViewById(R.id.relativePhotoLeftDisplay);
        relativePhotoFrontLeft = (RelativeLayout) findViewById(R.id.relativePhotoFrontLeft);
        relativePhotoFrontRight = (RelativeLayout) findViewById(R.id.relativePhotoFrontRight);
        relativePhotoInside = (RelativeLayout) findViewById(R.id.relativePhotoInside);
        relativePhotoChangeCust = (RelativeLayout) findViewById(R.id.relativePhotoChangeCust);
        relativePhotoSales = (RelativeLayout) findViewById(R.id.relativePhotoSales);
        relativePhotoStampNotSame = (RelativeLayout) findViewById(R.id.relativePhotoStampNotSame);
        relativePhotoNoStamp = (RelativeLayout) findViewById(R.id.relativePhotoNoStamp);
        edCustNo = (EditText) findViewById(R.id.edCustNo);
        edCustname = (EditText) findViewById(R.id.edCustname);
        edPhoneNumber = (EditText) findViewById(R.id.edPhoneNumber);
        edFaxNumber = (EditText) findViewById(R.id.edFaxNumber);
        edClimit = (EditText) findViewById(R.id.edClimit);
        edCustadd1 = (EditText) findViewById(R.id.edCustadd1);
        edCustadd2 = (EditText) findViewById(R.id.edCustadd2);
        edCustadd3 = (EditText) findViewById(R.id.edCustadd3);
        edCustadd4 = (EditText) findViewById(R.id.edCustadd4);
        edCity = (EditText) findViewById(R.id.edCity);
        edZipCode = (EditText) findViewById(R.id.edZipCode);
        edProvinsi = (EditText) findViewById(R.id.edProvinsi);
        edKelurahan = (EditText) findViewById(R.id.edKelurahan);
        edKecamatan = (EditText) findViewById(R.id.edKecamatan);
        edGrosir1 = (EditText) findViewById(R.id.edGrosir1);
        edGrosir2 = (EditText) findViewById(R.id.edGrosir2);
        edGrosir3 = (EditText) findViewById(R.id.edGrosir3);
        edAlamatGrosir1 = (EditText) findViewById(R.id.edAlamatGrosir1);
        edAlamatGrosir2 = (EditText) findViewById(R.id.edAlamatGrosir2);
        edAlamatGrosir3 = (EditText) findViewById(R.id.edAlamatGrosir3);
        edUraianPotensi1 = (EditText) findViewById(R.id.edUraianPotensi1);
        edUraianPotensi2 = (EditText) findViewById(R.id.edUraianPotensi2);
        edUraianPotensi3 = (EditText) findViewById(R.id.edUraianPotensi3);
        linearOutletType = (LinearLayoutCompat) findViewById(R.id.linearOutletType);
        linearCustLocation = (LinearLayoutCompat) findViewById(R.id.linearCustLocation);
        linearCompatProvince = (LinearLayoutCompat) findViewById(R.id.linearCompatProvince);
        linearCompatRegency = (LinearLayoutCompat) findViewById(R.id.linearCompatRegency);
        linearCompatVillage = (LinearLayoutCompat) findViewById(R.id.linearCompatVillage);
        linearCompatDistict = (LinearLayoutCompat) findViewById(R.id.linearCompatDistict);
        linearBeat = (LinearLayoutCompat) findViewById(R.id.linearBeat);
        linearCity = (LinearLayoutCompat) findViewById(R.id.linearCity);
        linearFax = (LinearLayoutCompat) findViewById(R.id.linearFax);
        linearOutletNFC = (LinearLayoutCompat) findViewById(R.id.linearOutletNFC);
        linearVillage = (LinearLayoutCompat) findViewById(R.id.linearVillage);
        linearZipCode = (LinearLayoutCompat) findViewById(R.id.linearZipCode);
        linearPhotoOutside = (LinearLayoutCompat) findViewById(R.id.linearPhotoOutside);
        linearPhotoBackDisplay = (LinearLayoutCompat) findViewById(R.id.linearPhotoBackDisplay);
        linearPhotoChangeCust = (LinearLayoutCompat) findViewById(R.id.linearPhotoChangeCust);
        linearPhotoFrontLeft = (LinearLayoutCompat) findViewById(R.id.linearPhotoFrontLeft);
        linearPhotoFrontRight = (LinearLayoutCompat) findViewById(R.id.linearPhotoFrontRight);
        linearPhotoInside = (LinearLayoutCompat) findViewById(R.id.linearPhotoInside);
        linearPhotoLeftDisplay = (LinearLayoutCompat) findViewById(R.id.linearPhotoLeftDisplay);
        linearPhotoNoStamp = (LinearLayoutCompat) findViewById(R.id.linearPhotoNoStamp);
        linearPhotoRightDisplay = (LinearLayoutCompat) findViewById(R.id.linearPhotoRightDisplay);
        linearPhotoSales = (LinearLayoutCompat) findViewById(R.id.linearPhotoSales);
        linearPhotoStampNotSame = (LinearLayoutCompat) findViewById(R.id.linearPhotoStampNotSame);
        txtCustTitle = (SkyTextView) findViewById(R.id.txtCustTitle);
        txtOutletGroup = (SkyTextView) findViewById(R.id.txtOutletGroup);
        txtPotentiality = (SkyTextView) findViewById(R.id.txtPotentiality);
        txtTitleProvinceDropdown = (SkyTextView) findViewById(R.id.txtTitleProvinceDropdown);
        txtTitleRegencyDropdown = (SkyTextView) findViewById(R.id.txtTitleRegencyDropdown);
        txtTitleBeat = (SkyTextView) findViewById(R.id.txtTitleBeat);
        txtTitleCLimit = (SkyTextView) findViewById(R.id.txtTitleCLimit);
        txtTitleCity = (SkyTextView) findViewById(R.id.txtTitleCity);
        txtTitleClassification = (SkyTextView) findViewById(R.id.txtTitleClassification);
        txtTitleContact = (SkyTextView) findViewById(R.id.txtTitleContact);
        txtTitleFax = (SkyTextView) findViewById(R.id.txtTitleFax);
        txtTitlePontentialNote1 = (SkyTextView) findViewById(R.id.txtTitlePontentialNote1);
        txtTitlePontentialNote2 = (SkyTextView) findViewById(R.id.txtTitlePontentialNote2);
        txtTitlePontentialNote3 = (SkyTextView) findViewById(R.id.txtTitlePontentialNote3);
        txtTitleKlasifikasi = (SkyTextView) findViewById(R.id.txtTitleKlasifikasi);
        txtOutletType2 = (SkyTextView) findViewById(R.id.txtOutletType2);
        txtTitleWholesalerAdd1 = (SkyTextView) findViewById(R.id.txtTitleWholesalerAdd1);
        txtTitleWholesalerAdd2 = (SkyTextView) findViewById(R.id.txtTitleWholesalerAdd2);
        txtTitleWholesalerAdd3 = (SkyTextView) findViewById(R.id.txtTitleWholesalerAdd3);
        txtOutletTag = (SkyTextView) findViewById(R.id.txtOutletTag);
        txtTitleOutletInformation = (SkyTextView) findViewById(R.id.txtTitleOutletInformation);
        txtTitleOutletNFC = (SkyTextView) findViewById(R.id.txtTitleOutletNFC);
        txtNfcData = (SkyTextView) findViewById(R.id.txtNfcData);
        txtTitlePhotoOutside = (SkyTextView) findViewById(R.id.txtTitlePhotoOutside);
        txtTitlePhotoBackDisplay = (SkyTextView) findViewById(R.id.txtTitlePhotoBackDisplay);
        txtTitlePhotoChangeCust = (SkyTextView) findViewById(R.id.txtTitlePhotoChangeCust);
        txtTitlePhotoFrontLeft = (SkyTextView) findViewById(R.id.txtTitlePhotoFrontLeft);
        txtTitlePhotoFrontRight = (SkyTextView) findViewById(R.id.txtTitlePhotoFrontRight);
        txtTitlePhotoInside = (SkyTextView) findViewById(R.id.txtTitlePhotoInside);
        txtTitlePhotoLeftDisplay = (SkyTextView) findViewById(R.id.txtTitlePhotoLeftDisplay);
        txtTitlePhotoRightDisplay = (SkyTextView) findViewById(R.id.txtTitlePhotoRightDisplay);
        txtTitlePhotoSales = (SkyTextView) findViewById(R.id.txtTitlePhotoSales);
        txtTitlePhotoStamp = (SkyTextView) findViewById(R.id.txtTitlePhotoStamp);
        txtTitlePhotoNoStamp = (SkyTextView) findViewById(R.id.txtTitlePhotoNoStamp);
        txtTitleStampNotSame = (SkyTextView) findViewById(R.id.txtTitleStampNotSame);
        edNfcData = (TextInputEditText) findViewById(R.id.edNfcData);
        txtTitleWholesalerName1 = (SkyTextView) findViewById(R.id.txtTitleWholesalerName1);
        txtTitleWholesalerName2 = (SkyTextView) findViewById(R.id.txtTitleWholesalerName2);
        txtTitleWholesalerName3 = (SkyTextView) findViewById(R.id.txtTitleWholesalerName3);
        txtTitleZipCode = (SkyTextView) findViewById(R.id.txtTitleZipCode);
        txtVillageDropdown = (SkyTextView) findViewById(R.id.txtVillageDropdown);
        txtTypeBangunan = (SkyTextView) findViewById(R.id.txtTypeBangunan);
        txtTypeJalan = (SkyTextView) findViewById(R.id.txtTypeJalan);
        txtWholesale = (SkyTextView) findViewById(R.id.txtWholesale);
        viewZipCode = findViewById(R.id.viewZipCode);
        viewTextArea = findViewById(R.id.viewTextArea);
        viewAdd1 = findViewById(R.id.viewAdd1);
        viewAdd2 = findViewById(R.id.viewAdd2);
        viewAdd3 = findViewById(R.id.viewAdd3);
        viewMasterArea = findViewById(R.id.viewMasterArea);
        viewWhsName1 = findViewById(R.id.viewWhsName1);
        viewWhsName2 = findViewById(R.id.viewWhsName2);
        viewWhsName3 = findViewById(R.id.viewWhsName3);
        viewWhsAdd1 = findViewById(R.id.viewWhsAdd1);
        viewWhsAdd2 = findViewById(R.id.viewWhsAdd2);
        viewWhsAdd3 = findViewById(R.id.viewWhsAdd3);
        viewCity = findViewById(R.id.viewCity);
        viewDistrict = findViewById(R.id.viewDistrict);
        viewVillage = findViewById(R.id.viewVillage);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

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
                            SkyToast.success(activity.getContext(), activity.getTranslation(R.string.message_nfcrecorded), Toast.LENGTH_SHORT).show();
                        } else {
                            edNfcData.setText("");
                            SkyToast.warning(activity.getContext(), "No NFC data", Toast.LENGTH_SHORT).show();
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
                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_OUTLET, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_OUTLET, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_INSIDE, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_INSIDE, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_FRONTRIGHT, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_FRONTRIGHT, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_FRONTLEFT, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_FRONTLEFT, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_DISPLAYLEFT, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_DISPLAYLEFT, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_DISPLAYRIGHT, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_DISPLAYRIGHT, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_BACKDISPLAY, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_BACKDISPLAY, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_CHANGECUST, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_CHANGECUST, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_SALES, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_SALES, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_NOSTAMP, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_NOSTAMP, newFile);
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

                        if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)).getHINT_VALUE().contentEquals("")) {
                            photosExampleDialog(TAKE_PHOTO_STAMPNOTSAME, newFile);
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

                            if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)).getHINT_VALUE().contentEquals("")) {
                                photosExampleDialog(TAKE_PHOTO_STAMPNOTSAME, newFile);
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
                    if (!App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP)).getHINT_VALUE().contentEquals("")) {
                        photosExampleDialog(TAKE_PHOTO_STAMP, newFile);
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
                            App.getfCustmstModel().setKODEPASAR(gmCustMarketModel.getPSR_PASAR_ID());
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

                                    txtSubBeat.setText(gmCustRayonModel.getRC_RAYON_DESC());
                                    App.getfCustmstModel().setSUBBEAT(gmCustRayonModel.getRC_RAYON_ID());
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
                    App.getfCustmstModel().setCLIMIT(0.0);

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

    /**
     * Fills every view from App.getfCustmstModel(). Each string getter used in a contentEquals("")
     * check must return non-null, because calling contentEquals on null throws a
     * NullPointerException. An empty string means "not set", and the matching lookup is skipped.
     */
    @Override
    public void onFillLayout() {
        onLoadImage();
        onLoadImageInside();
        onLoadImageFrontRight();
        onLoadImageFrontLeft();
        onLoadImageLeftDisplay();
        onLoadImageRightDisplay();
        onLoadImageBackDisplay();
        onLoadImageChangeCust();
        onLoadImageSales();
        onLoadImageNoStamp();
        onLoadImageStampNotSame();

        edCustNo.setText(App.getfCustmstModel().getCUSTNO());
        // A blank title code leaves the title label untouched, so no lookup runs on an empty key.
        if(!App.getfCustmstModel().getTITLE_NAME().contentEquals("")){
            GMCustTitleModel gmCustTitleModel = new GMCustTitleDAOImpl(getContext()).read(App.getfCustmstModel().getTITLE_NAME());
            txtCustTitle.setText(gmCustTitleModel.getCT_CUST_TITLE_DESC());
        }
        edCustname.setText(App.getfCustmstModel().getCUSTNAME());
        edCustadd1.setText(App.getfCustmstModel().getCUSTADD1());
        edCustadd2.setText(App.getfCustmstModel().getCUSTADD2());
        edCustadd3.setText(App.getfCustmstModel().getCUSTADD3());
        edCustadd4.setText(App.getfCustmstModel().getCUSTADD4());
        // The postal code is put into edZipCode before the region block, because the fallbacks
        // below read it back from the field, not from the model.
        edZipCode.setText(App.getfCustmstModel().getOUTLET_POS());
        //jika table provinsi, kabupaten, kecamatan, kelurahan ada
        if(new FProvinsiDAOImpl(getContext()).exist() && new FKabupatenDAOImpl(getContext()).exist() && new FKecamatanDAOImpl(getContext()).exist() && new FKelurahanDAOImpl(getContext()).exist()) {
            // Without stored IDs, the region chain is derived from the postal code
            if(!App.getfCustmstModel().getKELURAHAN_ID().contentEquals("")){
                // The village lookup is keyed by the stored district ID together with the village
                // ID, not by the village ID alone.
                FKelurahanModel fKelurahanModel = new FKelurahanDAOImpl(getContext()).read(App.getfCustmstModel().getKECAMATAN_ID(),App.getfCustmstModel().getKELURAHAN_ID());
                txtVillageDropdown.setText(fKelurahanModel.getKELURAHAN_NAME());
                // The resolved name is written back into the shared model, so the record holds
                // names that match its IDs, not just the label on screen.
                App.getfCustmstModel().setKELURAHAN(fKelurahanModel.getKELURAHAN_NAME());
            }else if(!edZipCode.getText().toString().contentEquals("")){
                List<FKelurahanModel> fKelurahanModelList = new FKelurahanDAOImpl(getContext()).existPostalCode(edZipCode.getText().toString());
                // With two or more villages sharing this postal code, the village label stays
                // blank and KELURAHAN is not written, so the user picks the village. Zero or one
                // match fills it in directly.
                if(fKelurahanModelList.size()<2){
                    FKelurahanModel fKelurahanModel = new FKelurahanDAOImpl(getContext()).readByPostalCode(edZipCode.getText().toString());
                    txtVillageDropdown.setText(fKelurahanModel.getKELURAHAN_NAME());
                    App.getfCustmstModel().setKELURAHAN(txtVillageDropdown.getText().toString());
                }

                // This runs whatever the match count above, so the district chain follows the row
                // readByPostalCode returns even when the village itself was ambiguous.
                FKelurahanModel fKelurahanModel = new FKelurahanDAOImpl(getContext()).readByPostalCode(edZipCode.getText().toString());
                // districtsID is set only here, when there is no stored village ID and the postal
                // code is not empty. The district step below depends on it.
                districtsID = fKelurahanModel.getKECAMATAN_ID();
            }
            // Village, district, regency, province must stay in this order. Each postal-code
            // fallback reads the ID that the step before it left in districtsID, regencyID or
            // provinceID.
            if(!App.getfCustmstModel().getKECAMATAN_ID().contentEquals("")){
                FKecamatanModel fKecamatanModel = new FKecamatanDAOImpl(getContext()).read(App.getfCustmstModel().getKABUPATEN_ID(),App.getfCustmstModel().getKECAMATAN_ID());
                txtDistrictsDropdown.setText(fKecamatanModel.getKECAMATAN_NAME());
                App.getfCustmstModel().setKECAMATAN(fKecamatanModel.getKECAMATAN_NAME());
            }else if(!edZipCode.getText().toString().contentEquals("")){
                // This writes the fKecamatanModel field. The stored-ID branch above uses a local
                // of the same name, so the field only holds a model derived from the postal code.
                fKecamatanModel = new FKecamatanDAOImpl(getContext()).readById(districtsID);
                txtDistrictsDropdown.setText(fKecamatanModel.getKECAMATAN_NAME());
                App.getfCustmstModel().setKECAMATAN(fKecamatanModel.getKECAMATAN_NAME());

                // regencyID feeds the regency step's postal-code fallback and is set nowhere else.
                regencyID = fKecamatanModel.getKABUPATEN_ID();
            }
            if(!App.getfCustmstModel().getKABUPATEN_ID().contentEquals("")){
                FKabupatenModel fKabupatenModel = new FKabupatenDAOImpl(getContext()).read(App.getfCustmstModel().getPROVINSI_ID(),App.getfCustmstModel().getKABUPATEN_ID());
                txtRegencyDropdown.setText(fKabupatenModel.getKABUPATEN_NAME());
                App.getfCustmstModel().setKABUPATEN(fKabupatenModel.getKABUPATEN_NAME());
            }else if(!edZipCode.getText().toString().contentEquals("")){
                fKabupatenModel = new FKabupatenDAOImpl(getContext()).readById(regencyID);
                txtRegencyDropdown.setText(fKabupatenModel.getKABUPATEN_NAME());
                App.getfCustmstModel().setKABUPATEN(fKabupatenModel.getKABUPATEN_NAME());

                // provinceID feeds the province step's postal-code fallback and is set nowhere
                // else.
                provinceID = fKabupatenModel.getPROVINSI_ID();
            }
            if(!App.getfCustmstModel().getPROVINSI_ID().contentEquals("")){
                FProvinsiModel fProvinsiModel = new FProvinsiDAOImpl(getContext()).read(App.getfCustmstModel().getPROVINSI_ID());
                txtProvinceDropdown.setText(fProvinsiModel.getPROVINSI_NAME());
                App.getfCustmstModel().setPROVINSI(fProvinsiModel.getPROVINSI_NAME());
            }else if(!edZipCode.getText().toString().contentEquals("")){
                // The province is read by the ID taken from the regency row, not from the stored
                // model.
                fProvinsiModel = new FProvinsiDAOImpl(getContext()).read(provinceID);
                txtProvinceDropdown.setText(fProvinsiModel.getPROVINSI_NAME());
                App.getfCustmstModel().setPROVINSI(fProvinsiModel.getPROVINSI_NAME());
            }
        }else{
            // Without all four region tables there are no lookups. The stored names go into plain
            // text fields instead of the dropdown labels.
            if(!App.getfCustmstModel().getKELURAHAN().contentEquals("")){
                edKelurahan.setText(App.getfCustmstModel().getKELURAHAN());
            }
            if(!App.getfCustmstModel().getKECAMATAN().contentEquals("")){
                edKecamatan.setText(App.getfCustmstModel().getKECAMATAN());
            }
            if(!App.getfCustmstModel().getCCITY().contentEquals("")){
                edCity.setText(App.getfCustmstModel().getCCITY());
            }
            if(!App.getfCustmstModel().getPROVINSI().contentEquals("")){
                edProvinsi.setText(App.getfCustmstModel().getPROVINSI());
            }
        }
        edUraianPotensi1.setText(App.getfCustmstModel().getURAIAN_PO1());
        edUraianPotensi2.setText(App.getfCustmstModel().getURAIAN_PO2());
        edUraianPotensi3.setText(App.getfCustmstModel().getURAIAN_PO3());

        edPhoneNumber.setText(App.getfCustmstModel().getCPHONE1());
        edFaxNumber.setText(App.getfCustmstModel().getCFAXNO());
        if(!App.getfCustmstModel().getNFC_CODE().contentEquals("")){
            // A stored NFC code shows only as a fixed mask. The real code is never put into the
            // field.
            edNfcData.setText("#######################");
        }
        if(!App.getfCustmstModel().getTYPEOUT().contentEquals("")){
            FTypeoutModel fTypeoutModel = new FTypeoutDAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT());
            txtOutletType.setText(fTypeoutModel.getTYPENAME());
        }
        if(!App.getfCustmstModel().getCM_CUST_TYPE_2().contentEquals("")){
            // Each outlet type level is looked up with the codes of every level above it. A lower
            // level's label therefore depends on TYPEOUT and the higher levels in the stored
            // model.
            GMCustTypeLevel2Model gmCustTypeLevel2Model = new GMCustTypeLevel2DAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT(),App.getfCustmstModel().getCM_CUST_TYPE_2());
            txtOutletType2.setText(gmCustTypeLevel2Model.getCT2_CUST_DESC());
        }
        if(!App.getfCustmstModel().getCM_CUST_TYPE_3().contentEquals("")){
            GMCustTypeLevel3Model gmCustTypeLevel3Model = new GMCustTypeLevel3DAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT(),App.getfCustmstModel().getCM_CUST_TYPE_2(),App.getfCustmstModel().getCM_CUST_TYPE_3());
            txtOutletType3.setText(gmCustTypeLevel3Model.getCT3_CUST_DESC());
        }
        if(!App.getfCustmstModel().getCM_CUST_TYPE_4().contentEquals("")){
            GMCustTypeLevel4Model gmCustTypeLevel4Model = new GMCustTypeLevel4DAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT(),App.getfCustmstModel().getCM_CUST_TYPE_2(),App.getfCustmstModel().getCM_CUST_TYPE_3(),App.getfCustmstModel().getCM_CUST_TYPE_4());
            txtOutletType4.setText(gmCustTypeLevel4Model.getCT4_CUST_DESC());
        }
        if(!App.getfCustmstModel().getCM_CUST_TYPE_5().contentEquals("")){
            GMCustTypeLevel5Model gmCustTypeLevel5Model = new GMCustTypeLevel5DAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT(),App.getfCustmstModel().getCM_CUST_TYPE_2(),App.getfCustmstModel().getCM_CUST_TYPE_3(),App.getfCustmstModel().getCM_CUST_TYPE_4(),App.getfCustmstModel().getCM_CUST_TYPE_5());
            txtOutletType5.setText(gmCustTypeLevel5Model.getCT5_CUST_DESC());
        }
        if(!App.getfCustmstModel().getGRUPOUT().contentEquals("")){
            FGrupoutModel fGrupoutModel = new FGrupoutDAOImpl(getContext()).read(App.getfCustmstModel().getGRUPOUT());
            txtOutletGroup.setText(fGrupoutModel.getGROUPNAME());
        }
        if(!App.getfCustmstModel().getGHARGA().contentEquals("")){
            FGhargaModel fGhargaModel = new FGhargaDAOImpl(getContext()).read(App.getfCustmstModel().getGHARGA());
            txtPriceGroup.setText(fGhargaModel.getKET());
        }
        if(!App.getfCustmstModel().getCTERM().contentEquals("")){
            FTopModel fTopModel = new FTopDAOImpl(getContext()).read(App.getfCustmstModel().getCTERM());
            txtTOP.setText(fTopModel.getKET());
        }
        if(!App.getfCustmstModel().getSLS_GROUP().contentEquals("")){
            FGroupSalesModel fGroupSalesModel = new FGroupSalesDAOImpl(getContext()).read(App.getfCustmstModel().getSLS_GROUP());
            txtSalesGroup.setText(fGroupSalesModel.getKET());
        }
        if(!App.getfCustmstModel().getKODEINDUSTRI().contentEquals("")){
            FIndustriModel fIndustriModel = new FIndustriDAOImpl(getContext()).read(App.getfCustmstModel().getKODEINDUSTRI());
            txtIndustri.setText(fIndustriModel.getKET());
        }
        // Each optional master table is queried only when exist() returns true. Otherwise the
        // label stays unset even if the model holds a code.
        if(new GMCustCatDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getKATEGORI().contentEquals("")){
                GMCustCatModel gmCustCatModel = new GMCustCatDAOImpl(getContext()).read(App.getfCustmstModel().getKATEGORI());
                txtCategory.setText(gmCustCatModel.getCTG_CUST_DESC());
            }
        }
        if(new GMCustMarketDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getKODEPASAR().contentEquals("")){
                GMCustMarketModel gmCustMarketModel = new GMCustMarketDAOImpl(getContext()).read(App.getfCustmstModel().getKODEPASAR());
                txtMarket.setText(gmCustMarketModel.getPSR_LONG_DESC());
            }
        }
        if(new FDistrikDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getDISTRIK().contentEquals("")){
                FDistrikModel distrikModel = new FDistrikModel();
                distrikModel = new FDistrikDAOImpl(getContext()).read(App.getfCustmstModel().getDISTRIK());
                txtDistrik.setText(distrikModel.getKET());
            }
        }
        if(new GMCustWilayahDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getBEAT().contentEquals("")){
                GMCustWilayahModel gmCustWilayahModel = new GMCustWilayahModel();
                gmCustWilayahModel = new GMCustWilayahDAOImpl(getContext()).read(App.getfCustmstModel().getBEAT());
                txtBeat.setText(gmCustWilayahModel.getWC_WILAYAH_DESC());
            }
        }
        if(new GMCustRayonDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getSUBBEAT().contentEquals("")){
                GMCustRayonModel gmCustRayonModel = new GMCustRayonModel();
                gmCustRayonModel = new GMCustRayonDAOImpl(getContext()).read(App.getfCustmstModel().getSUBBEAT());
                txtSubBeat.setText(gmCustRayonModel.getRC_RAYON_DESC());
            }
        }
        if(new FClassificationDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getCLASSID().contentEquals("")){
                FClassificationModel fClassificationModel = new FClassificationDAOImpl(getContext()).read(App.getfCustmstModel().getCLASSID());
                txtClassId.setText(fClassificationModel.getCLASSNAME());
            }
        }
        if(new FTypeBangunanDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getTYPE_BANGUNAN().contentEquals("")){
                FTypeBangunanModel fTypeBangunanModel = new FTypeBangunanDAOImpl(getContext()).read(App.getfCustmstModel().getTYPE_BANGUNAN());
                txtTypeBangunan.setText(fTypeBangunanModel.getDESCRIPTION());
            }
        }
        if(new FTypeJalanDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getTYPE_JALAN().contentEquals("")){
                FTypeJalanModel fTypeJalanModel = new FTypeJalanDAOImpl(getContext()).read(App.getfCustmstModel().getTYPE_JALAN());
                txtTypeJalan.setText(fTypeJalanModel.getDESCRIPTION());
            }
        }
        if(new FStatusKepemilikanDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getSTS_KEPEMILIKAN().contentEquals("")){
                FStatusKepemilikanModel fStatusKepemilikanModel = new FStatusKepemilikanDAOImpl(getContext()).read(App.getfCustmstModel().getSTS_KEPEMILIKAN());
                txtStsKepemilikan.setText(fStatusKepemilikanModel.getDESCRIPTION());
            }
        }
        if(new GMCustConterTypeDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getKLASIFIKASI().contentEquals("")){
                GMCustCounterTypeModel gmCustCounterTypeModel = new GMCustConterTypeDAOImpl(getContext()).read(App.getfCustmstModel().getKLASIFIKASI());
                txtKlasifikasi.setText(gmCustCounterTypeModel.getCCT_CUST_COUNTER_TYPE_DESC());
            }
        }
        if(new GMCustLocationDAOImpl(getContext()).exist()){
            if(!App.getfCustmstModel().getCUST_LOCATION().contentEquals("")){
                GMCustLocationModel gmCustLocationModel = new GMCustLocationDAOImpl(getContext()).read(App.getfCustmstModel().getCUST_LOCATION());
                txtCustLocation.setText(gmCustLocationModel.getCL_CUST_LOCATION_DESC());
            }
        }
        // The credit limit is shown only when positive, so zero or a negative value leaves the
        // field empty. The value passes through NumberTextWatcherForThousand.getSeparator, the
        // same helper family that formats typed input.
        if (App.getfCustmstModel().getCLIMIT()>0){
            edClimit.setText(NumberTextWatcherForThousand.getSeparator(String.valueOf(App.getfCustmstModel().getCLIMIT())));
        }
        edGrosir1.setText(App.getfCustmstModel().getGROSIR1());
        edAlamatGrosir1.setText(App.getfCustmstModel().getALAMAT_GROSIR1());
        edGrosir2.setText(App.getfCustmstModel().getGROSIR2());
        edAlamatGrosir2.setText(App.getfCustmstModel().getALAMAT_GROSIR2());
        edGrosir3.setText(App.getfCustmstModel().getGROSIR3());
        edAlamatGrosir3.setText(App.getfCustmstModel().getALAMAT_GROSIR3());
        // The autocomplete name and phone fields are filled only when isSuggest is set. Otherwise
        // they keep whatever they already hold.
        if(isSuggest) {
            autoCustname.setText(App.getfCustmstModel().getCUSTNAME());
            autoPhoneNumber.setText(App.getfCustmstModel().getCPHONE1());
        }

    }


    /**
     * Each watcher copies the whole field text into the model on every change, so the model always
     * mirrors the field. A programmatic setText fires these watchers too. A cleared field stores
     * an empty string, not null.
     */
    private void onSaveAreaText(){
        edKelurahan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field already holds the edited text inside onTextChanged, so reading
                // getText() here gives the new value.
                App.getfCustmstModel().setKELURAHAN(edKelurahan.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edKecamatan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setKECAMATAN(edKecamatan.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setCCITY(edCity.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edProvinsi.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                App.getfCustmstModel().setPROVINSI(edProvinsi.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * setFilters replaces the field's whole filter array, so a length filter set earlier (for
     * example a maxLength from the layout) is dropped. Put any further filter into the same array.
     * AllCaps runs before the text is stored, so the watchers above only see upper-case text. It
     * also applies to text set through setText.
     */
    private void setInputAllCaps(){
        edCustNo.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustname.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCustadd4.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edKelurahan.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edKecamatan.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edCity.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edProvinsi.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edUraianPotensi3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        // Applied to phone, fax, limit and zip fields as well. It has no effect on digits.
        edPhoneNumber.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edFaxNumber.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir1.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir2.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edGrosir3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edAlamatGrosir3.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edClimit.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
        edZipCode.setFilters(new InputFilter[]{new  InputFilter.AllCaps()});
    }





    /**
     * Only this method, onLoadImageInside and onLoadImageStamp build their own path. The other
     * loaders read a path field set elsewhere, and new File(null) throws a NullPointerException,
     * so that field must be set before they run.
     */
    private void onLoadImage() {
        // The file name joins DISTID, SLSNO, CUSTNO and TRANSDATE with "-" and adds "_T.jpg".
        // Slashes are removed from CUSTNO so it cannot add folder levels, and dashes are removed
        // from TRANSDATE. For example, CUSTNO "A/12" becomes "A12". CUSTNO and TRANSDATE must not
        // be null, or replace throws.
        photoName = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_T.jpg";
        path = App.getImageFolder() + photoName;


        if (!new File(path).exists()) {
            // When editing a customer, the stored FOTO_T value is kept even though there is no
            // local file. Otherwise it is blanked so the model never names a photo that is not on
            // disk.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_T("");

            // Clear any earlier bitmap so a deleted photo does not stay on screen.
            imgPhotoOutlet.setImageResource(android.R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            // The camera icon and prompt are hidden once a file exists, so the user sees the photo
            // instead of the capture hint.
            imgPhotoOutlet.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }

    private void onLoadImageInside() {
        // Same name pattern as the main photo, with the suffix "_INSIDE.jpg".
        photoNameInside = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_INSIDE.jpg";
        pathInside = App.getImageFolder() + photoNameInside;
        if (!new File(pathInside).exists()) {

            // Same edit rule as the main photo: the stored FOTO_INSIDE value survives a missing
            // file while editing.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_INSIDE("");

            imgPhotoInside.setImageResource(android.R.color.transparent);
            imgCameraInside.setVisibility(View.VISIBLE);
            txtTakePhotoInside.setVisibility(View.VISIBLE);
        } else {
            imgPhotoInside.setImageBitmap(ImageHelper.readFromFile(pathInside));
            imgCameraInside.setVisibility(View.GONE);
            txtTakePhotoInside.setVisibility(View.GONE);
        }
    }

    private void onLoadImageFrontRight() {
        if (!new File(pathFrontRight).exists()) {
            // Unlike the main, inside and stamp photos, this field is blanked whenever the file is
            // missing, even while editing. The same holds for every loader that reads a preset
            // path.
            App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT("");
            imgPhotoFrontRight.setImageResource(android.R.color.transparent);
            imgCameraFrontRight.setVisibility(View.VISIBLE);
            txtTakePhotoFrontRight.setVisibility(View.VISIBLE);
        } else {
            imgPhotoFrontRight.setImageBitmap(ImageHelper.readFromFile(pathFrontRight));
            imgCameraFrontRight.setVisibility(View.GONE);
            txtTakePhotoFrontRight.setVisibility(View.GONE);
        }
    }

    private void onLoadImageFrontLeft() {
        if (!new File(pathFrontLeft).exists()) {
            App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT("");
            imgPhotoFrontLeft.setImageResource(android.R.color.transparent);
            imgCameraFrontLeft.setVisibility(View.VISIBLE);
            txtTakePhotoFrontLeft.setVisibility(View.VISIBLE);
        } else {
            imgPhotoFrontLeft.setImageBitmap(ImageHelper.readFromFile(pathFrontLeft));
            imgCameraFrontLeft.setVisibility(View.GONE);
            txtTakePhotoFrontLeft.setVisibility(View.GONE);
        }
    }

    private void onLoadImageLeftDisplay() {
        if (!new File(pathLeftDisplay).exists()) {
            App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT("");
            imgPhotoLeftDisplay.setImageResource(android.R.color.transparent);
            imgCameraLeftDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoLeftDisplay.setVisibility(View.VISIBLE);
        } else {
            imgPhotoLeftDisplay.setImageBitmap(ImageHelper.readFromFile(pathLeftDisplay));
            imgCameraLeftDisplay.setVisibility(View.GONE);
            txtTakePhotoLeftDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageRightDisplay() {
        if (!new File(pathRightDisplay).exists()) {
            App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT("");
            imgPhotoRightDisplay.setImageResource(android.R.color.transparent);
            imgCameraRightDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoRightDisplay.setVisibility(View.VISIBLE);
        } else {
            // This slot and the back display decode with BitmapFactory.decodeFile, which returns
            // null when the file cannot be decoded. In that case the view is left empty while the
            // camera icon and prompt stay hidden.
            imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
            imgCameraRightDisplay.setVisibility(View.GONE);
            txtTakePhotoRightDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageBackDisplay() {
        if (!new File(pathBackDisplay).exists()) {
            App.getfCustmstModel().setFOTO_BACK_DISPLAY("");
            imgPhotoBackDisplay.setImageResource(android.R.color.transparent);
            imgCameraBackDisplay.setVisibility(View.VISIBLE);
            txtTakePhotoBackDisplay.setVisibility(View.VISIBLE);
        } else {
            imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
            imgCameraBackDisplay.setVisibility(View.GONE);
            txtTakePhotoBackDisplay.setVisibility(View.GONE);
        }
    }

    private void onLoadImageChangeCust() {
        if (!new File(pathChangeCust).exists()) {
            App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO("");
            imgPhotoChangeCust.setImageResource(android.R.color.transparent);
            imgCameraChangeCust.setVisibility(View.VISIBLE);
            txtTakePhotoChangeCust.setVisibility(View.VISIBLE);
        } else {
            imgPhotoChangeCust.setImageBitmap(ImageHelper.readFromFile(pathChangeCust));
            imgCameraChangeCust.setVisibility(View.GONE);
            txtTakePhotoChangeCust.setVisibility(View.GONE);
        }
    }

    private void onLoadImageNoStamp() {
        if (!new File(pathNoStamp).exists()) {
            App.getfCustmstModel().setFOTO_NOSTAMPPHOTO("");
            imgPhotoNoStamp.setImageResource(android.R.color.transparent);
            imgCameraNoStamp.setVisibility(View.VISIBLE);
            txtTakePhotoNoStamp.setVisibility(View.VISIBLE);
        } else {
            imgPhotoNoStamp.setImageBitmap(ImageHelper.readFromFile(pathNoStamp));
            imgCameraNoStamp.setVisibility(View.GONE);
            txtTakePhotoNoStamp.setVisibility(View.GONE);
        }
    }

    private void onLoadImageStampNotSame() {
        if (!new File(pathStampNotSame).exists()) {
            App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO("");
            imgPhotoStampNotSame.setImageResource(android.R.color.transparent);
            imgCameraStampNotSame.setVisibility(View.VISIBLE);
            txtTakePhotoStampNotSame.setVisibility(View.VISIBLE);
        } else {
            imgPhotoStampNotSame.setImageBitmap(ImageHelper.readFromFile(pathStampNotSame));
            imgCameraStampNotSame.setVisibility(View.GONE);
            txtTakePhotoStampNotSame.setVisibility(View.GONE);
        }
    }

    private void onLoadImageSales() {
        if (!new File(pathSales).exists()) {
            App.getfCustmstModel().setFOTO_SALESPHOTO("");
            imgPhotoSales.setImageResource(android.R.color.transparent);
            imgCameraSales.setVisibility(View.VISIBLE);
            txtTakePhotoSales.setVisibility(View.VISIBLE);
        } else {
            imgPhotoSales.setImageBitmap(ImageHelper.readFromFile(pathSales));
            imgCameraSales.setVisibility(View.GONE);
            txtTakePhotoSales.setVisibility(View.GONE);
        }
    }

    private void onLoadImageStamp() {
        // Same name pattern as the main photo, with the suffix "_STAMP.jpg".
        photoNameStamp = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_STAMP.jpg";
        pathStamp = App.getImageFolder() + photoNameStamp;
        if (!new File(pathStamp).exists()) {
            // Same edit rule: the stored FOTO_STAMP value survives a missing file while editing.
            if(!App.isNowEditCustomer())
            App.getfCustmstModel().setFOTO_STAMP("");

            imgPhotoStamp.setImageResource(android.R.color.transparent);
            imgCameraStamp.setVisibility(View.VISIBLE);
            txtTakePhotoStamp.setVisibility(View.VISIBLE);
        } else {
            imgPhotoStamp.setImageBitmap(ImageHelper.readFromFile(pathStamp));
            imgCameraStamp.setVisibility(View.GONE);
            txtTakePhotoStamp.setVisibility(View.GONE);
        }
    }

    /**
     * Method untuk menampilkan popup m foto example.
     *
     * @param requestCode jenis request
     * @param file berkas tujuan foto dari kamera
     */
    public void photosExampleDialog(int requestCode, final File file) {

        final Dialog MyDialog = new Dialog(getContext());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.dialog_photosexample);
        SkyButton btnCancel = (SkyButton) MyDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) MyDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) MyDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) MyDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) MyDialog.findViewById(R.id.imgPhoto);

        // If no branch below matches requestCode, config stays this newly built model rather than
        // a value from the form config map.
        MFormConfigModel config = new MFormConfigModel();

        // These request codes must match the ones in the result handler below. A code added in one
        // place but not the other either shows no example or drops the captured photo.
        if (requestCode == TAKE_PHOTO_OUTLET) {
            txtTitle.setText(activity.getTranslation(R.string.outlet_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETPHOTO));
        } else if (requestCode == TAKE_PHOTO_INSIDE) {
            txtTitle.setText(activity.getTranslation(R.string.inside_storephoto));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO));
        } else if (requestCode == TAKE_PHOTO_STAMP) {
            txtTitle.setText(activity.getTranslation(R.string.stamp_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP));
        } else if (requestCode == TAKE_PHOTO_STAMP) {
            txtTitle.setText(activity.getTranslation(R.string.stamp_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_TAKESTAMP));
        } else if (requestCode == TAKE_PHOTO_NOSTAMP) {
            txtTitle.setText(activity.getTranslation(R.string.nostamp_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_NOSTAMPPHOTO));
        } else if (requestCode == TAKE_PHOTO_STAMPNOTSAME) {
            txtTitle.setText(activity.getTranslation(R.string.nostamp_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO));
        } else if (requestCode == TAKE_PHOTO_FRONTLEFT) {
            txtTitle.setText(activity.getTranslation(R.string.front_left));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTLEFT));
        } else if (requestCode == TAKE_PHOTO_FRONTRIGHT) {
            txtTitle.setText(activity.getTranslation(R.string.front_right));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_OUTLETFRONTRIGHT));
        } else if (requestCode == TAKE_PHOTO_DISPLAYLEFT) {
            txtTitle.setText(activity.getTranslation(R.string.left_display));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_LEFT));
        } else if (requestCode == TAKE_PHOTO_DISPLAYRIGHT) {
            txtTitle.setText(activity.getTranslation(R.string.right_display));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT));
        } else if (requestCode == TAKE_PHOTO_BACKDISPLAY) {
            txtTitle.setText(activity.getTranslation(R.string.back_display));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_BACK_DISPLAY));
        } else if (requestCode == TAKE_PHOTO_SALES) {
            txtTitle.setText(activity.getTranslation(R.string.sales_photo));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_SALESPHOTO));
        } else if (requestCode == TAKE_PHOTO_CHANGECUST) {
            txtTitle.setText(activity.getTranslation(R.string.change_customerdata));
            config = App.getHashMap().get(String.valueOf(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO));
        }

        txtDesc.setText(config.getDESCRIPTION());

        // The example image is fetched from the server's noo_photo storage folder, using the
        // config's hint value as the file name.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/noo_photo/", config.getHINT_VALUE(), imgPhoto, true);

        // The value is copied into a final local so the click listener can use it.
        final String fileName = config.getHINT_VALUE();
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only names ending in .jpg, .jpeg or .png open the zoom viewer. Any other hint
                // value makes a tap do nothing.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    // The folder and file name are joined without a separator, so both folder
                    // values must already end with one.
                    File f = new File(App.getImageFolder() + fileName);
                    File g =  new File(App.getMediaFolder() + fileName);
                    // The image folder is checked first, then the media folder, and the server
                    // path is used only when neither holds the file.
                    if (f.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (g.exists()){
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/noo_photo/");
                    }

                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });


        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the camera starts, so it is not left on screen
                // behind the camera.
                MyDialog.cancel();
                Intent intent = new Intent(getContext(), CameraActivity.class);
                // File is Serializable, so it travels as a Serializable extra.
                intent.putExtra("file", file);
                startActivityForResult(intent, new BaseFragment.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // This handler reads the path and photo-name fields, not the file
                        // argument. The caller must set the matching pair to that same file before
                        // opening the dialog, or a stale or null photo is recorded.
                        try {
                            if (requestCode == TAKE_PHOTO_OUTLET) {
                                // The customer model is updated before the preview is decoded. If
                                // decoding throws, the photo name is still stored.
                                App.getfCustmstModel().setFOTO_T(photoName);
                                imgPhotoOutlet.setImageBitmap(BitmapFactory.decodeFile(path));
                                // The camera icon and hint text are hidden once a preview is
                                // shown, so the slot then shows only the photo.
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_INSIDE) {
                                App.getfCustmstModel().setFOTO_INSIDE(photoNameInside);
                                imgPhotoInside.setImageBitmap(BitmapFactory.decodeFile(pathInside));
                                imgCameraInside.setVisibility(View.GONE);
                                txtTakePhotoInside.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_STAMP) {
                                App.getfCustmstModel().setFOTO_STAMP(photoNameStamp);
                                imgPhotoStamp.setImageBitmap(BitmapFactory.decodeFile(pathStamp));
                                imgCameraStamp.setVisibility(View.GONE);
                                txtTakePhotoStamp.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_FRONTRIGHT) {
                                App.getfCustmstModel().setFOTO_OUTLETFRONTRIGHT(photoFrontRight);
                                imgPhotoFrontRight.setImageBitmap(BitmapFactory.decodeFile(pathFrontRight));
                                imgCameraFrontRight.setVisibility(View.GONE);
                                txtTakePhotoFrontRight.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_FRONTLEFT) {
                                App.getfCustmstModel().setFOTO_OUTLETFRONTLEFT(photoFrontLeft);
                                imgPhotoFrontLeft.setImageBitmap(BitmapFactory.decodeFile(pathFrontLeft));
                                imgCameraFrontLeft.setVisibility(View.GONE);
                                txtTakePhotoFrontLeft.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_DISPLAYLEFT) {
                                App.getfCustmstModel().setFOTO_DISPLAY_IN_LEFT(photoLeftDisplay);
                                imgPhotoLeftDisplay.setImageBitmap(BitmapFactory.decodeFile(pathLeftDisplay));
                                imgCameraLeftDisplay.setVisibility(View.GONE);
                                txtTakePhotoLeftDisplay.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_DISPLAYRIGHT) {
                                App.getfCustmstModel().setFOTO_DISPLAY_IN_RIGHT(photoRightDisplay);
                                imgPhotoRightDisplay.setImageBitmap(BitmapFactory.decodeFile(pathRightDisplay));
                                imgCameraRightDisplay.setVisibility(View.GONE);
                                txtTakePhotoRightDisplay.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_BACKDISPLAY) {
                                App.getfCustmstModel().setFOTO_BACK_DISPLAY(photoBackDisplay);
                                imgPhotoBackDisplay.setImageBitmap(BitmapFactory.decodeFile(pathBackDisplay));
                                imgCameraBackDisplay.setVisibility(View.GONE);
                                txtTakePhotoBackDisplay.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_CHANGECUST) {
                                App.getfCustmstModel().setFOTO_CHANGECUSTOMERDATAPHOTO(photoChangeCust);
                                imgPhotoChangeCust.setImageBitmap(BitmapFactory.decodeFile(pathChangeCust));
                                imgCameraChangeCust.setVisibility(View.GONE);
                                txtTakePhotoChangeCust.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_SALES) {
                                App.getfCustmstModel().setFOTO_SALESPHOTO(photoSales);
                                imgPhotoSales.setImageBitmap(BitmapFactory.decodeFile(pathSales));
                                imgCameraSales.setVisibility(View.GONE);
                                txtTakePhotoSales.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_NOSTAMP) {
                                App.getfCustmstModel().setFOTO_NOSTAMPPHOTO(photoNoStamp);
                                imgPhotoNoStamp.setImageBitmap(BitmapFactory.decodeFile(pathNoStamp));
                                imgCameraNoStamp.setVisibility(View.GONE);
                                txtTakePhotoNoStamp.setVisibility(View.GONE);
                            } else if (requestCode == TAKE_PHOTO_STAMPNOTSAME) {
                                App.getfCustmstModel().setFOTO_STAMPNOTESAMEPHOTO(photoStampNotSame);
                                imgPhotoStampNotSame.setImageBitmap(BitmapFactory.decodeFile(pathStampNotSame));
                                imgCameraStampNotSame.setVisibility(View.GONE);
                                txtTakePhotoStampNotSame.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            LogHelper.i("ErrorCompress 4", ex.toString());
                        }
                    }

                    // Cancelling the camera leaves the model and the slot views unchanged.
                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.cancel();
            }
        });

        MyDialog.show();
    }

    /**
     * Nothing is released on close. The dialog and its listeners are dropped only when they go out
     * of scope.
     */
    @Override
    public void onClose() {

    }
}
