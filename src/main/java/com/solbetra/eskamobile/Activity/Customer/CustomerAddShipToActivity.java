/*
 * Adds a ship-to address for the current customer: an address and location picked on a pin-map
 * screen, a name, and a branch chosen from a deduplicated list. Form configuration decides for
 * each of the three fields whether its row is shown, and turns the title crimson when the field is
 * mandatory. Save checks the visible mandatory fields, then inserts a record built from the
 * inputs, the picked coordinates, and customer and parameter data held by App. The la and lg
 * strings start at "0" and change only when the pin screen returns OK, after which onFillLayout
 * redraws the fixed map preview. RESULT_OK is set only after a successful insert, and
 * RESULT_CANCELED only from the app bar's back icon.
 */
package com.solbetra.eskamobile.Activity.Customer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.Activity.Maps.PinMapsActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBranchMaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstNewBranchMaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Model.FBranchMaModel;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerAddShipToActivity extends BaseActivity {

    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;

    private SkyAppBar skyAppBar;
    private SkyButton btnPin;

    private LinearLayout linearCustadd;
    private SkyTextView txtTitleCustAdd;
    private EditText edCustadd;
    private SkyTextView txtCustname;
    private EditText edCustname;
    private SkyTextView txtTitleDist;
    private SkySpinner spinnerDist;

    private SkyButton btnSave;

    private ArrayList<FBranchMaModel> fBranchMaModels;
    /**
     * Coordinates are kept as text. They are parsed with DoubleHelper each time the preview is
     * drawn and stored unchanged in the saved record.
     */
    private String la;
    private String lg;

    private LinearLayout linearAddress;
    private LinearLayout linearCustname;
    private LinearLayout linearBranch;

    private MFormConfigDAOImpl mFormConfigDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeraddshipto);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Branch records are read once; they are used only to build the spinner labels.
        fBranchMaModels = new FBranchMaDAOImpl(getContext()).readAll();
        // Until a pin is chosen, the preview sits at 0,0, and a save stores "0" for both
        // coordinates.
        la = "0";
        lg = "0";

        mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        skyAppBar = findViewById(R.id.skyAppBar);
        btnPin = findViewById(R.id.btnPin);

        linearCustadd = findViewById(R.id.linearCustadd);
        txtTitleCustAdd = findViewById(R.id.txtTitleCustAdd);
        edCustadd = findViewById(R.id.edCustadd);

        txtCustname = findViewById(R.id.txtCustname);
        edCustname = findViewById(R.id.edCustname);

        txtTitleDist = findViewById(R.id.txtTitleDist);
        spinnerDist = findViewById(R.id.spinnerDist);

        btnSave = findViewById(R.id.btnSave);

        linearAddress = findViewById(R.id.linearAddress);
        linearCustname = findViewById(R.id.linearCustname);
        linearBranch = findViewById(R.id.linearBranch);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.ship_to));
        btnPin.setText(getTranslation(R.string.pin_location));
        txtTitleCustAdd.setText(getTranslation(R.string.customer_outletaddress));
        txtCustname.setText(getTranslation(R.string.customer_name));
        txtTitleDist.setText(getTranslation(R.string.branch));
        spinnerDist.setHint(getTranslation(R.string.select_branch));
        btnSave.setText(getTranslation(R.string.save));

        // onCreate calls onFillLayout right after this method, so two map callbacks are queued.
        // Each one clears the map first, which leaves a single marker at la/lg whichever runs
        // last.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap ggleMap) {
                googleMap=ggleMap;
                googleMap.clear();
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                // With gestures off, the preview can't be panned or zoomed. The shown point
                // changes only through the pin screen.
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.setTrafficEnabled(true);

                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(DoubleHelper.parseDouble(la),DoubleHelper.parseDouble(lg)))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_royalblue_48px))
                        .title("I'm Here");
                googleMap.addMarker(marker);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DoubleHelper.parseDouble(la),DoubleHelper.parseDouble(lg)), 20));

            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before onClose, because onClose only finishes the activity.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        btnPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getContext(), PinMapsActivity.class);

                // On OK, the latitude and longitude extras default to 0 when absent. They are
                // turned into strings, so -6.2 becomes "-6.2", the returned address fills the
                // address field, and the map is redrawn. On cancel, la, lg and the form stay as
                // they were.
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        double latitude = data.getDoubleExtra("latitude",0);
                        double longitude = data.getDoubleExtra("longitude",0);
                        la = String.valueOf(latitude);
                        lg = String.valueOf(longitude);
                        edCustadd.setText(data.getStringExtra("address"));

                        // Requests the map again so the marker and camera move to the new la/lg.
                        onFillLayout();

                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });

        // Each label is "DISTID_MA - DISTNAME", for example "D01 - North". onCreateFcustmstMA
        // later splits this text back into the id.
        ArrayList<String> dists = new ArrayList<>();
        for (FBranchMaModel item : fBranchMaModels)
            dists.add(item.getDISTID_MA()+" - "+item.getDISTNAME());
        // Branch rows with the same id and name would give identical labels; they collapse into
        // one entry here.
        dists = ArrayListHelper.removeDuplicates(dists);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, dists);
        spinnerDist.setAdapter(adapter);
        // The click handler is empty; the chosen branch is read from the spinner text only when
        // saving.
        spinnerDist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is inserted unless every visible mandatory field is filled.
                if (onSaveValidation())
                    onCreateFcustmstMA();
            }
        });

        // Each of the three fields follows the same rule. A hidden field removes its whole row. A
        // visible mandatory field gets a crimson title. A visible optional field is left
        // unchanged.
        if (mFormConfigDAOImpl.isVisible(MFormConfigEnum.NOO_SHIPTOADDRESS)) {
            if (mFormConfigDAOImpl.isMandatory(MFormConfigEnum.NOO_SHIPTOADDRESS))
                txtTitleCustAdd.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
        } else
            linearAddress.setVisibility(View.GONE);

        if (mFormConfigDAOImpl.isVisible(MFormConfigEnum.NOO_SHIPTOCUSTNAME)) {
            if (mFormConfigDAOImpl.isMandatory(MFormConfigEnum.NOO_SHIPTOCUSTNAME))
                txtCustname.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
        } else
            linearCustname.setVisibility(View.GONE);

        if (mFormConfigDAOImpl.isVisible(MFormConfigEnum.NOO_SHIPTOBRANCH)) {
            if (mFormConfigDAOImpl.isMandatory(MFormConfigEnum.NOO_SHIPTOBRANCH))
                txtTitleDist.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
        } else
            linearBranch.setVisibility(View.GONE);
    }

    /**
     * Checks address, then name, then branch, stopping at the first visible mandatory field that
     * is empty. It shows a warning toast for that field and returns false. Only the exact empty
     * string fails, so text of only spaces passes.
     */
    private boolean onSaveValidation(){
        if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.NOO_SHIPTOADDRESS))
            if (edCustadd.getText().toString().contentEquals("")) {
                SkyToast.warning(getContext(), getTranslation(R.string.message_emptyaddress), Toast.LENGTH_SHORT).show();
                return false;
            }

        if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.NOO_SHIPTOCUSTNAME))
            if (edCustname.getText().toString().contentEquals("")) {
                SkyToast.warning(getContext(), getTranslation(R.string.message_emptycustomername), Toast.LENGTH_SHORT).show();
                return false;
            }

        if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.NOO_SHIPTOBRANCH))
            if (spinnerDist.getText().toString().contentEquals("")) {
                SkyToast.warning(getContext(), getTranslation(R.string.message_selectdistributor), Toast.LENGTH_SHORT).show();
                return false;
            }
        return true;
    }

    private void onCreateFcustmstMA() {
        String custno = App.getfCustmstModel().getCUSTNO();
        // Keeps the id before the first " - ", so "D01 - North" gives "D01". With no branch
        // picked, "".split gives one empty element, so distid becomes "".
        String distid = spinnerDist.getText().toString().split(" - ")[0];

        FCustmstNewBranchMaModel maModel = new FCustmstNewBranchMaModel();
        maModel.setCUSTNO(custno);
        maModel.setDISTID_MA(distid);
        maModel.setADDRESS(edCustadd.getText().toString());
        maModel.setNAME(edCustname.getText().toString());
        // BID and SLSNO come from the App parameter model, not from the form.
        maModel.setBID(App.getfParamModel().getDISTID());
        maModel.setLAT(la);
        maModel.setLNG(lg);
        maModel.setSLSNO(App.getfParamModel().getSLSNO());
        // Every ship-to record is saved with FLAG_ASIGN set to "Y".
        maModel.setFLAG_ASIGN("Y");

        FCustmstNewBranchMaDAOImpl maDAOImpl = new FCustmstNewBranchMaDAOImpl(getContext());
        // If the insert returns false, no message is shown and the activity stays open with its
        // inputs.
        if (maDAOImpl.insert(maModel)) {
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            setResult(RESULT_OK);
            onClose();
        }
    }

    @Override
    public void onFillLayout() {
        // Does the same redraw as the callback in onComponentController, but titles the marker
        // "Outlet Location".
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap ggleMap) {
                googleMap = ggleMap;
                googleMap.clear();
                googleMap.getUiSettings().setZoomControlsEnabled(false);
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.setTrafficEnabled(true);

                MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(DoubleHelper.parseDouble(la), DoubleHelper.parseDouble(lg)))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker_royalblue_48px))
                        .title("Outlet Location");
                googleMap.addMarker(marker);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(DoubleHelper.parseDouble(la), DoubleHelper.parseDouble(lg)), 20));

            }
        });
    }

    /**
     * Only finishes; callers set the result first.
     */
    @Override
    public void onClose() {
        finish();
    }
}
