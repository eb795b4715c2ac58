/*
 * Gathers a date, a plan type and a salesman into the fields date, type and fSalesmanModel, then
 * turns them into the plan model the customer list works from. Each picker callback updates its
 * field and calls onFillLayout, which redraws all three rows from those fields. Changing the date
 * clears the salesman, so a salesman chosen for an earlier date is never carried over. The result
 * stays RESULT_CANCELED unless the customer list returns OK, and only then is it set to RESULT_OK
 * before the screen closes.
 */
package com.solbetra.eskamobile.Activity.SetPlanCalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Adds a set plan: a date, a plan type (SetPlanCalendarTypeActivity) and a salesman
 * (SetPlanListSalesmanActivity, which also fetches that salesman's route for the date). The plan
 * is kept in App.getfSalesmanTrxModel() for SetPlanListCustomerActivity, which writes one plan row
 * per chosen customer; RESULT_OK follows once a row exists.
 */
public class SetPlanCalendarActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtTitleDate, txtDate, txtTitleType, txtType, txtTitleSalesman, txtSalesman;
    private SkyButton btnNext;

    /**
     * type "" means no type is chosen yet; date starts at the transaction date.
     */
    private String date, type;
    /**
     * null means no salesman is chosen yet; onNext refuses to continue while it is null.
     */
    private FSalesmanModel fSalesmanModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setplancalendar);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Set first so that any exit before a plan is saved reports a cancel to the caller.
        setResult(RESULT_CANCELED);
        date = App.getfParamModel().getTRANSDATE();
        type = "";
        fSalesmanModel = null;
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtTitleDate = (SkyTextView) findViewById(R.id.txtTitleDate);
        txtDate = (SkyTextView) findViewById(R.id.txtDate);
        txtTitleType = (SkyTextView) findViewById(R.id.txtTitleType);
        txtType = (SkyTextView) findViewById(R.id.txtType);
        txtTitleSalesman = (SkyTextView) findViewById(R.id.txtTitleSalesman);
        txtSalesman = (SkyTextView) findViewById(R.id.txtSalesman);
        btnNext = (SkyButton) findViewById(R.id.btnNext);
    }

    @Override
    public void onComponentController() {
        // The title is the KET text of menu row M88.
        skyAppBar.setTitle(new FMenuDAOImpl(getContext()).read("M88").getKET());
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        txtTitleDate.setText(getTranslation(R.string.select_date));
        txtTitleType.setText(getTranslation(R.string.type));
        txtTitleSalesman.setText(getTranslation(R.string.select_salesman));
        btnNext.setText(getTranslation(R.string.next));

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(SetPlanCalendarActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String selected) {
                        // The salesman's route is fetched for the date, so a new date asks for the
                        // salesman again.
                        if (!selected.contentEquals(date)) {
                            fSalesmanModel = null;
                        }
                        // The date is stored and redrawn even when it did not change.
                        date = selected;
                        onFillLayout();
                    }
                }, false);
            }
        });

        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), SetPlanCalendarTypeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The type is the string the type screen returns as "result"; onNext
                        // compares it to "Supervision" to set FLAG.
                        type = data.getStringExtra("result");
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        txtSalesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SetPlanListSalesmanActivity.class);
                // The current date goes to the salesman list, since that screen fetches the
                // salesman's route for it.
                intent.putExtra("date", date);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The chosen salesman comes back as JSON under "result" and is rebuilt
                        // into an FSalesmanModel with Gson.
                        fSalesmanModel = new Gson().fromJson(data.getStringExtra("result"), FSalesmanModel.class);
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNext();
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtDate.setText(date);
        // Rows with nothing chosen show the translated "set" text as a prompt.
        txtType.setText(type.contentEquals("") ? getTranslation(R.string.set) : type);
        txtSalesman.setText(fSalesmanModel == null ? getTranslation(R.string.set) : fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
    }

    /**
     * FLAG keeps the type's place in the type list: "0" join visit, "1" supervision. A customer
     * planned under both types is stored as "2" by the customer list.
     */
    private void onNext() {
        // The type is checked before the salesman, so only the first missing choice is reported.
        if (type.contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.type), Toast.LENGTH_LONG).show();
        } else if (fSalesmanModel == null) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_selectsalesman), Toast.LENGTH_LONG).show();
        } else {
            FSalesmanTrxModel fSalesmanTrxModel = new FSalesmanTrxModel();
            // Both the plan date and the route date take the chosen date.
            fSalesmanTrxModel.setTGL(date);
            fSalesmanTrxModel.setTGL_RUTE(date);
            fSalesmanTrxModel.setSLSNO(fSalesmanModel.getSLSNO());
            fSalesmanTrxModel.setDISTID(App.getfParamModel().getDISTID());
            // Only the exact, case-sensitive string "Supervision" gives "1"; any other type string
            // gives "0".
            fSalesmanTrxModel.setFLAG(type.contentEquals("Supervision") ? "1" : "0");
            fSalesmanTrxModel.setFLAG_TRAINING("N");
            fSalesmanTrxModel.setACTIVITY("");
            // The model travels through App, not through intent extras, so it must be set before
            // the customer list starts.
            App.setfSalesmanTrxModel(fSalesmanTrxModel);

            startActivityWithTransitionForResult(new Intent(getContext(), SetPlanListCustomerActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // Only an OK from the customer list closes this screen with RESULT_OK; a
                    // cancel leaves it open with the choices kept.
                    setResult(RESULT_OK);
                    onClose();
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }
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
        // does not close this screen; the app bar's left icon does.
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
