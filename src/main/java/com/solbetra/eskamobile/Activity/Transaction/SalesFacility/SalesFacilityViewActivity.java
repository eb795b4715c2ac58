/*
 * Shows a read-only summary of one sales facility held in the shared App model. It shows the
 * serial number, name, salesman code and name and last tagging date, plus the descriptions of the
 * facility's type, size, brand, model and properties, looked up from their codes. onCreate runs
 * the BaseActivity steps in a fixed order: onInstance reads the form configuration, onComponent
 * binds the views, onComponentController sets translated labels and hides the rows the
 * configuration turns off, and onFillLayout copies the model into the fields. onResume fills the
 * fields again, so the screen shows whatever App holds when it comes back to the front. The
 * hardware back key is consumed, so the screen closes through the app bar's left icon.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityCapacityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityMerkDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityModelDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityPropDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityMerkModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.FSalesFacilityTypeModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilityViewActivity extends BaseActivity{
    private SkyAppBar skyAppBar;
    private TextInputEditText edSF,edSerialNumber,edTypeSF,edSFBrand,edSFSize,edTaggingColor,edSlsno,edSlsName,edLastTagging,edSFModel,edSFProperties;
    private ProgressDialog dialog;
    private Bundle bundle;
    private LinearLayout linearBrand,linearSFSize,linearTypeSF,linearTagging,linearLastTagging,linearTaggingColor,linearSlsno,linearSlsName,linearSFName,linearSerialNumber;
    private SkyTextView txtSF,txtSerialNumber,txtTypeSF,txtSFBrand,txtSFSize,txtTaggingColor,txtSlsno,txtSlsName,txtLastTagging;
    private String[] wdTypes,conditionTypes;

    private FSalesFacilityMerkModel fSalesFacilityMerkModel;
    private FSalesFacilityCapacityModel fSalesFacilityCapacityModel;
    private FSalesFacilityTypeModel fSalesFacilityTypeModel;
    private FSalesFacilityModel fSalesFacilityModel;
    /**
     * Whether the brand, size and type rows are shown. They are read once in onInstance and
     * applied in onComponentController, so a configuration change takes effect only when the
     * activity is created again.
     */
    private boolean isUsingBrand=false,isUsingSize=false,isUsingType=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacilityview);
        // The order matters: onComponentController reads the flags set by onInstance and the views
        // bound by onComponent, and onFillLayout writes into those same views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle=getIntent().getExtras();
        fSalesFacilityMerkModel=new FSalesFacilityMerkModel();
        fSalesFacilityCapacityModel=new FSalesFacilityCapacityModel();
        fSalesFacilityTypeModel=new FSalesFacilityTypeModel();
        fSalesFacilityModel=new FSalesFacilityModel();
        // Each flag builds a new MFormConfigDAOImpl and asks whether one MFormConfigEnum entry is
        // visible.
        isUsingBrand=new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_BRAND);
        isUsingSize=new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_SIZE);
        isUsingType=new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SALESFACILITY_TYPE);
    }

    @Override
    public void onComponent() {
        skyAppBar=(SkyAppBar)findViewById(R.id.skyAppBar);
        linearSerialNumber=(LinearLayout)findViewById(R.id.linearSerialNumber);
        linearTypeSF=(LinearLayout)findViewById(R.id.linearTypeSF);
        linearSFSize=(LinearLayout)findViewById(R.id.linearSFSize);
        linearBrand=(LinearLayout)findViewById(R.id.linearBrand);
        linearSFName=(LinearLayout)findViewById(R.id.linearSFName);
        edSerialNumber=(TextInputEditText)findViewById(R.id.edSerialNumber);
        edTypeSF=(TextInputEditText)findViewById(R.id.edTypeSF);
        edSF=(TextInputEditText)findViewById(R.id.edSF);
        edSFSize=(TextInputEditText)findViewById(R.id.edSFSize);
        edSFBrand=(TextInputEditText)findViewById(R.id.edSFBrand);
        txtSerialNumber=(SkyTextView)findViewById(R.id.txtSerialNumber);
        txtTypeSF=(SkyTextView)findViewById(R.id.txtTypeSF);
        txtSFBrand=(SkyTextView)findViewById(R.id.txtSFBrand);
        txtSFSize=(SkyTextView)findViewById(R.id.txtSFSize);
        txtSF=(SkyTextView)findViewById(R.id.txtSF);

        edTaggingColor=(TextInputEditText)findViewById(R.id.edTaggingColor);
        linearSlsno=(LinearLayout)findViewById(R.id.linearSlsno);
        linearSlsName=(LinearLayout)findViewById(R.id.linearSlsName);
        linearTagging=(LinearLayout)findViewById(R.id.linearTagging);
        linearLastTagging=(LinearLayout)findViewById(R.id.linearLastTagging);
        linearTaggingColor=(LinearLayout)findViewById(R.id.linearTaggingColor);
        txtSlsno=(SkyTextView)findViewById(R.id.txtSlsno);
        txtSlsName=(SkyTextView)findViewById(R.id.txtSlsName);
        txtLastTagging=(SkyTextView)findViewById(R.id.txtLastTagging);
        txtTaggingColor=(SkyTextView)findViewById(R.id.txtTaggingColor);
        edSlsno=(TextInputEditText)findViewById(R.id.edSlsno);
        edSlsName=(TextInputEditText)findViewById(R.id.edSlsName);
        edLastTagging=(TextInputEditText)findViewById(R.id.edLastTagging);
        edSFModel=(TextInputEditText)findViewById(R.id.edSFModel);
        edSFProperties=(TextInputEditText)findViewById(R.id.edSFProperties);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sales_facility));
        txtSerialNumber.setText(getTranslation(R.string.serial_number));
        txtTypeSF.setText(getTranslation(R.string.salesfacility_type));
        txtSFBrand.setText(getTranslation(R.string.salesfacility_brand));
        txtSFSize.setText(getTranslation(R.string.salesfacility_size));
        txtSF.setText(getTranslation(R.string.salesfacility_name));
        txtSlsno.setText(getTranslation(R.string.sales_code));
        txtSlsName.setText(getTranslation(R.string.salesman));
        txtLastTagging.setText(getTranslation(R.string.last_tagging));
        txtTaggingColor.setText(getTranslation(R.string.taggingcolor_before));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED tells the caller that leaving this screen changed nothing before
                // the activity finishes.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        // Only visibility changes here; onFillLayout still writes text into the hidden rows.
        if(!isUsingBrand){
            linearBrand.setVisibility(View.GONE);
        }
        if(!isUsingSize){
            linearSFSize.setVisibility(View.GONE);
        }
        if(!isUsingType){
            linearTypeSF.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFillLayout() {
        // Type, size, brand, model and properties are stored on the model as codes. Each is
        // resolved through its own DAO, and the KET of the returned record is shown instead of the
        // raw code.
        edSerialNumber.setText(App.getfSalesFacilityModel().getSERIALNUMBER());
        edTypeSF.setText(new FSalesFacilityTypeDAOImpl(getContext()).read(App.getfSalesFacilityModel().getTYPE_SF()).getKET());
        edSFSize.setText(new FSalesFacilityCapacityDAOImpl(getContext()).read(App.getfSalesFacilityModel().getSIZE_SF()).getKET());
        edSFBrand.setText(new FSalesFacilityMerkDAOImpl(getContext()).read(App.getfSalesFacilityModel().getMERK_SF()).getKET());
        edSFModel.setText(new FSalesFacilityModelDAOImpl(getContext()).read(App.getfSalesFacilityModel().getMODEL()).getKET());
        edSFProperties.setText(new FSalesFacilityPropDAOImpl(getContext()).read(App.getfSalesFacilityModel().getPROPERTIES()).getKET());
        edSF.setText(App.getfSalesFacilityModel().getNAME_SF());
        edSlsno.setText(App.getfSalesFacilityModel().getSLSNO());
        edSlsName.setText(App.getfSalesFacilityModel().getSLSNAME());
        edLastTagging.setText(App.getfSalesFacilityModel().getLAST_INSPECTED_DATE());
        // TAGGING_COLOR goes to Color.parseColor, which accepts forms such as "#RRGGBB". For
        // example "#FF0000" paints the field's background red. Any exception from parsing is
        // caught and the background is left as it was, so a missing or unreadable color does not
        // stop the screen from filling.
        try{
            int argb= Color.parseColor(App.getfSalesFacilityModel().getTAGGING_COLOR());
            edTaggingColor.setBackgroundColor(argb);
        }catch(Exception cex){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so on launch the fields are filled
        // twice. A later pass picks up any change made to App's model while another screen was in
        // front.
        onFillLayout();
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so that the slide animations
        // apply to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the camera, call, back and home keys, so their default actions
        // do not run from this screen. Every other key returns false, which reports it as
        // unhandled without passing it to the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
