/*
 * Builds ReturnAddQtyActivity directly on a migrated database and hand-set App state, without
 * going through a visit. It then enters one return line and checks the stored line, its price and
 * the header total. Rows go straight into FMASTER, FPRICE and FTRETUR, and header RT001 goes in
 * through its DAO. The App models must be set before buildActivity, since the screen is started
 * with no Intent extras. The line is then checked both as stored and as the model App holds.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Runs on SDK 35 only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReturnAddQtyActivityTest {

    @Test
    public void aNewLineIsStoredAndPricedForTheReturnList() {
        Application application = RuntimeEnvironment.getApplication();
        VariableConfig.setDatabase(null);
        new Migration(application);
        // Raw inserts set only the columns put below; every other column takes its table default.
        SQLiteDatabase db = VariableConfig.getDatabase(application).getWritableDatabase();

        // One box holds 12 pieces; a box sells for 120000, a piece for 10000.
        ContentValues master = new ContentValues();
        master.put("PCODE", "P01");
        master.put("PCODENAME", "SUSU COKLAT");
        master.put("UNIT1", "BOX");
        master.put("UNIT2", "PCS");
        master.put("UNIT3", "PCS");
        master.put("UNIT4", "PCS");
        master.put("UNIT5", "PCS");
        // One box is CONVUNIT5 = 12 pieces; the other conversion levels are 1, so units 2 to 4
        // count as single pieces.
        master.put("CONVUNIT5", 12);
        master.put("CONVUNIT4", 1);
        master.put("CONVUNIT3", 1);
        master.put("CONVUNIT2", 1);
        db.insert("FMASTER", null, master);
        ContentValues price = new ContentValues();
        price.put("GHARGA", "G1");
        price.put("PCODE", "P01");
        // SELPRICE5 is the box price and SELPRICE4 the piece price, both under group G1, the group
        // given to the salesman and the customer below.
        price.put("SELPRICE5", 120000d);
        price.put("SELPRICE4", 10000d);
        db.insert("FPRICE", null, price);
        ContentValues reason = new ContentValues();
        reason.put("KODE", "R1");
        reason.put("KET", "RUSAK");
        db.insert("FTRETUR", null, reason);

        FParamModel param = new FParamModel();
        param.setSLSNO("S001");
        param.setGHARGA("G1");
        App.setfParamModel(param);
        FCustmstModel customer = new FCustmstModel();
        customer.setCUSTNO("C001");
        customer.setGHARGA("G1");
        App.setfCustmstModel(customer);
        FReturHModel header = new FReturHModel();
        header.setRETURNO("RT001");
        header.setCUSTNO("C001");
        // The header is stored so the screen has a saved return to add to. App holds the same
        // object, whose SUBTOTALR is checked at the end.
        new FReturHDAOImpl(application).insert(header);
        App.setfReturHModel(header);
        ReturnProdListObject product = new ReturnProdListObject();
        product.setPCODE("P01");
        product.setPCODENAME("SUSU COKLAT");
        App.setReturnProdListObject(product);
        App.setfReturDModel(new FReturDModel());

        // setup() runs the screen through create, start and resume, so its fields and drop-downs
        // exist before they are filled.
        ReturnAddQtyActivity activity = Robolectric.buildActivity(ReturnAddQtyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edUnit1)).setText("1");
        ((EditText) activity.findViewById(R.id.edUnit2)).setText("2");
        AutoCompleteTextView status = activity.findViewById(R.id.spinnerStatus);
        // The second status entry and the first reason, which is R1, the only row inserted into
        // FTRETUR.
        status.getOnItemClickListener().onItemClick(null, null, 1, 0);
        AutoCompleteTextView reasons = activity.findViewById(R.id.spinnerReason);
        reasons.getOnItemClickListener().onItemClick(null, null, 0, 0);
        activity.findViewById(R.id.txtTglExp).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so Calendar.JANUARY with day 31 is stored as
        // 2025-01-31.
        datePicker.updateDate(2025, Calendar.JANUARY, 31);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.solbetra.eskamobile.AppDriver.tap(activity.findViewById(R.id.btnSave));

        // RESULT_OK tells the return list to re-read its lines.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The list re-reads the stored line; the edit path reads the model App holds.
        FReturDModel stored = new FReturDDAOImpl(application).read("RT001", "P01", "2", "2025-01-31", "", "");
        // Worked numbers: 1 box and 2 pieces give XQTY 1/2/0/0/0 and QTY 1×12+2 = 14. AMOUNT is
        // 1×120000 + 2×10000 = 140000.
        assertEquals("1/2/0/0/0", stored.getXQTY());
        assertEquals(14d, stored.getQTY(), 0d);
        assertEquals("R1", stored.getKDRTR());
        assertEquals(140000d, stored.getAMOUNT(), 0.001d);
        assertEquals(stored.getXQTY(), App.getfReturDModel().getXQTY());
        // It is the only line of RT001, so the header subtotal and the DAO's sum of lines both
        // equal its amount, 140000.
        assertEquals(140000d, App.getfReturHModel().getSUBTOTALR(), 0.001d);
        assertEquals(140000d, new FReturDDAOImpl(application).readTotalAmount("RT001"), 0.001d);
    }
}
