/*
 * Shows a full-screen, dialog-style screen where the user picks a starting point (their own
 * location or a customer) and a destination customer, then opens driving directions in the Google
 * Maps app. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order: customers are loaded, views are bound, and then the spinners are filled from the loaded
 * list. onFind turns the chosen spinner labels back into customer records, builds coordinates for
 * both ends, and asks for confirmation before launching Maps. Missing choices produce warning
 * dialogs instead.
 */
package com.solbetra.eskamobile.Activity.Direction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.Object.LocationObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DirectionActivity extends BaseActivity {

    private SkyTextView txtDirection, txtFrom, txtTo;
    private SkySpinner spinnerFrom, spinnerTo;
    private SkyButton btnFindDirection;
    /**
     * customers holds one "CUSTNO - CUSTNAME" label per loaded customer; froms is that list with
     * the my-location entry first, and tos is the plain list.
     */
    private ArrayList<String> customers, froms, tos;
    private ArrayList<CustomerListObject> customerListObjects;
    private FCustmstDAOImpl fCustmstDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_direction);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        customerListObjects = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(this);
        // Replaces the empty list from the line above with the DAO result; it must be filled
        // before onComponentController iterates it.
        customerListObjects = fCustmstDAOImpl.readCustomerDirectionList();
    }

    @Override
    public void onComponent() {

        spinnerFrom = (SkySpinner) findViewById(R.id.spinnerFrom);
        spinnerTo = (SkySpinner) findViewById(R.id.spinnerTo);

        txtDirection = (SkyTextView) findViewById(R.id.txtDirection);
        txtFrom = (SkyTextView) findViewById(R.id.txtFrom);
        txtTo = (SkyTextView) findViewById(R.id.txtTo);

        btnFindDirection = (SkyButton) findViewById(R.id.btnFindDirection);
    }

    @Override
    public void onComponentController() {
        txtDirection.setText(getTranslation(R.string.direction));
        txtFrom.setText(getTranslation(R.string.from));
        spinnerFrom.setHint(getTranslation(R.string.whereyoufrom));
        txtTo.setText(getTranslation(R.string.to));
        spinnerTo.setHint(getTranslation(R.string.whereyougo));
        btnFindDirection.setText(getTranslation(R.string.finddirection));

        // Stretches the window to full screen with a transparent background, and stops outside
        // taps from finishing the activity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        customers = new ArrayList<>();
        for(CustomerListObject c : customerListObjects){
            // Builds labels such as "C001 - Store A"; onFind later splits on " - " and takes index
            // 0 ("C001") to look the customer up again.
            customers.add(c.getCUSTNO()+" - "+c.getCUSTNAME());
        }

        froms = new ArrayList<>();
        // Prepends the upper-cased my-location text; onFind compares the spinner text to the same
        // upper-cased string to detect this choice.
        froms.add(getTranslation(R.string.mylocation).toUpperCase());
        froms.addAll(customers);

        ArrayAdapter<String> adapterFrom = new ArrayAdapter<>(this,
                R.layout.spinner_list_item_multiline, froms);

        spinnerFrom.setAdapter(adapterFrom);

        tos = new ArrayList<>();
        tos.addAll(customers);
        ArrayAdapter<String> adapterTo = new ArrayAdapter<>(this,
                R.layout.spinner_list_item_multiline, tos);
        spinnerTo.setAdapter(adapterTo);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home presses, so back does not close the
        // screen; leaving goes through onClose instead. Other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return false;
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Click handler for the find button; the view argument is not used. Empty spinner text counts
     * as no selection.
     */
    public void onFind(View view) {
        FCustmstModel fCustmstModel = new FCustmstModel();

        final LocationObject locationFromObject = new LocationObject();
        final LocationObject locationToObject = new LocationObject();

        String fromTitle = spinnerFrom.getText().toString();
        String toTitle = "";

        // An empty start choice skips all lookups and shows the begin-location warning in the
        // outer else branch.
        if(!fromTitle.contentEquals("")){
            if (!spinnerFrom.getText().toString().contentEquals(getTranslation(R.string.mylocation).toUpperCase())) {
                // Looks the customer up by the number before " - " and uses its name as the start
                // title in the confirmation text.
                fCustmstModel = fCustmstDAOImpl.read(spinnerFrom.getText().toString().split(" - ")[0]);
                fromTitle = fCustmstModel.getCUSTNAME();
                // A latitude that does not parse as a double, including a null value, falls back
                // to 0; the longitude below is handled the same way.
                try {
                    locationFromObject.setLatitude(Double.parseDouble(fCustmstModel.getLA()));
                } catch (Exception e) {
                    locationFromObject.setLatitude(Double.parseDouble("0"));
                }

                try {
                    locationFromObject.setLongitude(Double.parseDouble(fCustmstModel.getLG()));
                } catch (Exception e) {
                    locationFromObject.setLongitude(Double.parseDouble("0"));
                }
            } else {
                fromTitle = getTranslation(R.string.mylocation).toUpperCase();
                // My-location coordinates arrive through a callback that writes into the final
                // locationFromObject. The confirm handler reads that object only when tapped, so
                // it sees whatever the callback has set by then.
                App.getCoordinate(new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate location) {
                        locationFromObject.setLatitude(location.getLatitude());
                        locationFromObject.setLongitude(location.getLongitude());
                    }
                });
            }
            if(!spinnerTo.getText().toString().contentEquals("")){
                if(!spinnerTo.getText().toString().contentEquals("")){
                    // The destination is resolved the same way as the start: split off the
                    // customer number, read the record, and parse LA/LG with a 0 fallback.
                    fCustmstModel = fCustmstDAOImpl.read(spinnerTo.getText().toString().split(" - ")[0]);
                    toTitle = fCustmstModel.getCUSTNAME();
                    Log.e("LA",String.valueOf(fCustmstModel.getLA()));
                    try {
                        locationToObject.setLatitude(Double.parseDouble(fCustmstModel.getLA()));
                    } catch (Exception e) {
                        locationToObject.setLatitude(Double.parseDouble("0"));
                    }
                    try {
                        locationToObject.setLongitude(Double.parseDouble(fCustmstModel.getLG()));
                    } catch (Exception e) {
                        locationToObject.setLongitude(Double.parseDouble("0"));
                    }
                }

                // The confirmation text is built from the translated find-direction and to strings
                // around the two titles, followed by " ?".
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.finddirection)+" "+fromTitle+" "+
                                getTranslation(R.string.to)+" "+toTitle+" ?")
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Concatenates the coordinates with Double.toString; for example,
                                // a start of 1.5,103.2 and an end of 1.6,103.3 give
                                // saddr=1.5,103.2&daddr=1.6,103.3.
                                String uri =
                                        "http://maps.google.com/maps?f=d&hl=en&saddr="+locationFromObject.getLatitude()+","+
                                                locationFromObject.getLongitude()+"&daddr="+locationToObject.getLatitude()+","+
                                                locationToObject.getLongitude();
                                Log.i("Uri-GoogleMaps" , uri);

                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW, Uri.parse(uri));
                                // Limits the intent to the Google Maps package; if resolveActivity
                                // finds no handler, nothing is started and the tap does nothing.
                                intent.setPackage("com.google.android.apps.maps");
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // The negative button does nothing more than the dialog's own
                            // dismissal.
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();

            }else{
                // Shown when a start is chosen but the destination spinner is empty; it cannot be
                // cancelled, so the user must tap the positive button.
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_haventchosedestination))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        }else{
            // Shown when no start point is chosen; it is likewise non-cancelable and only informs
            // the user.
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_haventbeginloc))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        }

    }

    /**
     * View click entry point that delegates to the no-argument onClose.
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {
        // finish comes first; the slide-in-left/slide-out-right animation set right after it
        // applies to this exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
