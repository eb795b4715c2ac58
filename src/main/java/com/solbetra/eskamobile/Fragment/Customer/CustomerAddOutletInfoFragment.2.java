package com.solbetra.eskamobile.Fragment.Customer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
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
import com.solbetra.eskamobile.R;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerAddOutletInfoFragment extends BaseFragment {
    private BaseActivity activity;


    private GMCustTitleModel gmCustTitleModel;
    private MFormConfigDAOImpl mFormConfigDAOImpl;

    private FGdiscModel fGdiscModel;
    private FGroupSalesModel fGroupSalesModel;
    private FGrupoutModel fGrupoutModel;
    private FGhargaModel fGhargaModel;
    private FIndustriModel fIndustriModel;
    private FKategoriModel fKategoriModel;
    private FTopModel fTopModel;
    private FTypeoutModel fTypeoutModel;
    private GMCustTypeLevel2Model gmCustTypeLevel2Model;
    private GMCustTypeLevel3Model gmCustTypeLevel3Model;
    private GMCustTypeLevel4Model gmCustTypeLevel4Model;
    private GMCustTypeLevel5Model gmCustTypeLevel5Model;
    private FProvinsiModel fProvinsiModel;
    private FKabupatenModel fKabupatenModel;
    private FKecamatanModel fKecamatanModel;
    private FKelurahanModel fKelurahanModel;
    private FTypeBangunanModel fTypeBangunanModel;
    private GMCustCatModel gmCustCatModel;

    /**
     * Holds the mobile config's NOO suggest setting, read in onInstance.
     */
    private boolean isSuggest;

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


    // Foto Path
    private String photoFrontRight, pathFrontRight;
    private String photoFrontLeft, pathFrontLeft;
    private String photoLeftDisplay, pathLeftDisplay;
    private String photoRightDisplay, pathRightDisplay;
    private String photoBackDisplay, pathBackDisplay;
    private String photoChangeCust, pathChangeCust;
    private String photoSales, pathSales;
    private String photoNoStamp, pathNoStamp;
    private String photoStampNotSame, pathStampNotSame;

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


}
