/*
 * Lets a user pick a salesman and a date, refresh the card visit report tables from the server
 * when online, and show the stored year, month and day rows as plain text. The fields slsno and
 * date are shared by the spinner and date picker, which write them, and by onView and
 * onFillLayout, which read them. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the salesman list and date exist before the views are wired and
 * first filled. The first fill runs with slsno still empty, so it reads rows for an empty salesman
 * code.
 */
package com.solbetra.eskamobile.Activity.CardVisitSpv;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvDailyDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvMtdDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptCardVisitSpvYtdDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvDailyModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvMtdModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvYtdModel;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.GetCardVisitSPVService;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Card visit of a salesman as the supervisor sees it (menu M118): pick a salesman and a date, fetch
 * the report from the server (getCardVisitSPV) into the local tables, and show its year, month
 * and daily rows (quantity against target, and value).
 */
public class CardVisitSpvActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkySpinner spinnerSalesman;
    private SkyTextView txtTitleSalesman, txtTitleDate, txtDate, txtYtd, txtMtd, txtDaily;
    private SkyButton btnView;

    /**
     * Spinner positions index this list directly, because the labels are built from it in the same
     * order.
     */
    private ArrayList<FSalesmanModel> fSalesmanModels;
    /**
     * slsno stays "" until a spinner item is picked, and onView refuses to fetch while it is
     * empty. date starts at the transaction date and changes only through the picker.
     */
    private String slsno, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cardvisitspv);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Read once per screen; a salesman added later shows only after the screen is reopened.
        fSalesmanModels = new FSalesmanDAOImpl(getContext()).readAll();
        slsno = "";
        date = App.getfParamModel().getTRANSDATE();
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        spinnerSalesman = (SkySpinner) findViewById(R.id.spinnerSalesman);
        txtTitleSalesman = (SkyTextView) findViewById(R.id.txtTitleSalesman);
        txtTitleDate = (SkyTextView) findViewById(R.id.txtTitleDate);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        txtYtd = (SkyTextView) findViewById(R.id.txtYtd);
        txtMtd = (SkyTextView) findViewById(R.id.txtMtd);
        txtDaily = (SkyTextView) findViewById(R.id.txtDaily);
        btnView = (SkyButton) findViewById(R.id.btnView);
    }

    @Override
    public void onComponentController() {
        // The title is the KET text of menu row M118.
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read("M118").getKET());
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        txtTitleSalesman.setText(getTranslation(R.string.salesman));
        txtTitleDate.setText(getTranslation(R.string.select_date));
        spinnerSalesman.setHint(getTranslation(R.string.select_salesman));
        btnView.setText(getTranslation(R.string.view));

        // Each label is "SLSNO - SLSNAME", in the same order as fSalesmanModels, so a picked
        // position maps back to the right model.
        List<String> labels = new ArrayList<>();
        for (FSalesmanModel fSalesmanModel : fSalesmanModels) {
            labels.add(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
        }
        spinnerSalesman.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, labels));
        spinnerSalesman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the code is kept; the name is not needed to query the report tables.
                slsno = fSalesmanModels.get(position).getSLSNO();
            }
        });

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's string is stored as is, and onFillLayout later slices it by
                // character position, so the year must come first in it.
                DateTimeHelper.dialogDatePickerLight(CardVisitSpvActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String selected) {
                        // Picking a date only updates the shown text; nothing is fetched until
                        // View is pressed.
                        date = selected;
                        txtDate.setText(date);
                    }
                }, false);
            }
        });

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onView();
            }
        });
    }

    /**
     * Without a connection the rows already stored are shown.
     */
    private void onView() {
        if (slsno.contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_selectsalesman), Toast.LENGTH_LONG).show();
        } else if (!ConnectionHelper.isConnected(getActivity())) {
            SkyToast.info(getContext(), getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
            // Offline, the screen refills from whatever rows the tables already hold, so older
            // data may be shown for the chosen salesman and date.
            onFillLayout();
        } else {
            // The dialog blocks input while the service runs and is dismissed only in the finish
            // callback.
            final ProgressDialog dialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.loading) + "...");
            new GetCardVisitSPVService().onStart(getContext(), slsno, date, new OnFinishListener() {
                @Override
                public void onFinish() {
                    // Dismissing the dialog and setting the text views must happen on the UI
                    // thread, so the finish callback posts both there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            onFillLayout();
                        }
                    });
                }
            });
        }
    }

    /**
     * Rows are read for the chosen salesman; the date gives the year ("yyyy") and month ("MM").
     */
    @Override
    public void onFillLayout() {
        txtDate.setText(date);
        // With a ten-character date the year is characters 0 to 3 and the month characters 5 and
        // 6. A date shorter than 7 characters gives an empty month, and one shorter than 4 gives
        // an empty year too; the reads below then use those empty strings.
        String years = date.length() >= 4 ? date.substring(0, 4) : "";
        String month = date.length() >= 7 ? date.substring(5, 7) : "";

        StringBuilder ytd = new StringBuilder();
        // Each YTD row is shown as "YEARS  QTY / TARGET  VALUE", with the value formatted as
        // currency and one row per line.
        for (RptCardVisitSpvYtdModel model : new RptCardVisitSpvYtdDAOImpl(getContext()).readAll(slsno)) {
            ytd.append(model.getYEARS()).append("  ").append(model.getQTY()).append(" / ").append(model.getTARGET())
                    .append("  ").append(CurrencyHelper.doubleToCurrency(model.getVALUE())).append("\n");
        }
        StringBuilder mtd = new StringBuilder();
        // Month rows are limited to the chosen salesman and the year taken from the date.
        for (RptCardVisitSpvMtdModel model : new RptCardVisitSpvMtdDAOImpl(getContext()).readAll(slsno, years)) {
            mtd.append(model.getYEARS()).append("-").append(model.getMONTH()).append("  ").append(model.getQTY()).append(" / ")
                    .append(model.getTARGET()).append("  ").append(CurrencyHelper.doubleToCurrency(model.getVALUE())).append("\n");
        }
        StringBuilder daily = new StringBuilder();
        // Daily rows are limited to the chosen salesman, year and month, so only the days of the
        // chosen month show.
        for (RptCardVisitSpvDailyModel model : new RptCardVisitSpvDailyDAOImpl(getContext()).readAll(slsno, years, month)) {
            daily.append(model.getYEARS()).append("-").append(model.getMONTH()).append("-").append(model.getDATE()).append("  ")
                    .append(model.getQTY()).append(" / ").append(model.getTARGET()).append("  ")
                    .append(CurrencyHelper.doubleToCurrency(model.getVALUE())).append("\n");
        }

        // trim drops the trailing newline left by the last row; with no rows the view becomes
        // empty.
        txtYtd.setText(ytd.toString().trim());
        txtMtd.setText(mtd.toString().trim());
        txtDaily.setText(daily.toString().trim());
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation makes the screen leave to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks camera, call, back and home key presses as handled, so the back key
        // does not close this screen; the app bar's left icon is the way out through onClose.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
