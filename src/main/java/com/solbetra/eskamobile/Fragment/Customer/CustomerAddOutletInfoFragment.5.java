package com.solbetra.eskamobile.Fragment.Customer;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FClassificationDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDistrikDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGhargaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGroupSalesDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FIndustriDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKabupatenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKecamatanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKelurahanDAOImpl;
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
import com.solbetra.eskamobile.DAOImpl.GMCustTitleDAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel3DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel4DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel5DAOImpl;
import com.solbetra.eskamobile.DAOImpl.GMCustWilayahDAOImpl;
import com.solbetra.eskamobile.Helper.NumberTextWatcherForThousand;
import com.solbetra.eskamobile.Model.FClassificationModel;
import com.solbetra.eskamobile.Model.FDistrikModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.Model.FIndustriModel;
import com.solbetra.eskamobile.Model.FKabupatenModel;
import com.solbetra.eskamobile.Model.FKecamatanModel;
import com.solbetra.eskamobile.Model.FKelurahanModel;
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
import com.google.android.material.textfield.TextInputEditText;
import java.util.List;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen for the outlet information of a customer being added. Every field is filled from the
 * shared customer model in App, and several code fields are turned into display names through the
 * local master tables.
 */
public class CustomerAddOutletInfoFragment extends BaseFragment {

    private SkyTextView txtCustTitle;
    private EditText edCustNo;
    private EditText edCustname;
    private EditText edCustadd1;
    private EditText edCustadd2;
    private EditText edCustadd3;
    private EditText edCustadd4;
    private EditText edZipCode;
    private SkyTextView txtProvinceDropdown;
    private SkyTextView txtDistrictsDropdown;
    private SkyTextView txtRegencyDropdown;
    private SkyTextView txtVillageDropdown;
    private EditText edUraianPotensi1;
    private EditText edUraianPotensi2;
    private EditText edUraianPotensi3;
    private EditText edKelurahan;
    private EditText edKecamatan;
    private EditText edCity;
    private EditText edProvinsi;
    private EditText edPhoneNumber;
    private EditText edFaxNumber;
    private TextInputEditText edNfcData;
    private SkyTextView txtOutletType;
    private SkyTextView txtOutletGroup;
    private SkyTextView txtPriceGroup;
    private SkyTextView txtTOP;
    private SkyTextView txtSalesGroup;
    private SkyTextView txtIndustri;
    private SkyTextView txtCategory;
    private SkyTextView txtMarket;
    private SkyTextView txtDistrik;
    private SkyTextView txtBeat;
    private SkyTextView txtSubBeat;
    private SkyTextView txtClassId;
    private SkyTextView txtTypeBangunan;
    private SkyTextView txtTypeJalan;
    private SkyTextView txtStsKepemilikan;
    private SkyTextView txtKlasifikasi;
    private SkyTextView txtCustLocation;
    private EditText edClimit;
    private EditText edGrosir1;
    private EditText edAlamatGrosir1;
    private EditText edGrosir2;
    private EditText edAlamatGrosir2;
    private EditText edGrosir3;
    private EditText edAlamatGrosir3;
    private SkyTextView txtOutletType3;
    private SkyTextView txtOutletType4;
    private SkyTextView txtOutletType5;
    private SkyTextView txtOutletType2;

    private String districtsID;
    private String regencyID;
    private String provinceID;
    private FKecamatanModel fKecamatanModel;
    private FKabupatenModel fKabupatenModel;
    private FProvinsiModel fProvinsiModel;

    private boolean isSuggest;

    private AutoCompleteTextView autoCustname;
    private AutoCompleteTextView autoPhoneNumber;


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

}
