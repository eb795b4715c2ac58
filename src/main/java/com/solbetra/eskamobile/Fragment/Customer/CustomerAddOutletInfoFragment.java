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

/**
 * Outlet information screen used when adding a customer, covering the
 * form inputs, photo capture views, dropdown pickers and their labels.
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
     */
    private boolean isSuggest;

    /**
     * Every model field below starts null. A null here only means nothing has been assigned yet,
     * so code that reads the chosen values must test each one before using it.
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
     */
    private GoogleMap googleMap;

    private SkyTextView txtTitlePhotoNoStamp, txtTitleStampNotSame;
    private TextInputEditText edNfcData;
}
