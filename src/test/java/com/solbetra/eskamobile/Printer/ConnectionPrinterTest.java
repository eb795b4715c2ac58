package com.solbetra.eskamobile.Printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Model.FParamModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;

import eskastub.device.BluetoothPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConnectionPrinterTest {

    @Test
    public void invoiceReportReachesThePairedPrinter() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);

        // An 80 mm printer (type 3) in the app's config table, and the salesman's day.
        VariableConfig.setDatabase(null);
        SQLiteDatabase db = VariableConfig.getDatabase(application).getWritableDatabase();
        db.execSQL("CREATE TABLE MOBILE_CONFIG (PARAMETER NVARCHAR(40) PRIMARY KEY, NILAI NVARCHAR(200))");
        ContentValues printerType = new ContentValues();
        printerType.put("PARAMETER", "PRINTER_TYPE");
        printerType.put("NILAI", "3");
        db.insert("MOBILE_CONFIG", null, printerType);
        FParamModel param = new FParamModel();
        param.setSLSNO("S001");
        param.setSLSNAME("BUDI");
        param.setDISTNM("CABANG BARAT");
        param.setTRANSDATE("2024-05-02");
        param.setNOPOL("B 1234 XY");
        App.setfParamModel(param);

        BluetoothPrinter printer = AppDriver.pairPrinter();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ConnectionPrinter().startConnect(activity, activity, TransactionTypeEnum.PRINTINVOICE);
        shadowOf(Looper.getMainLooper()).idle();

        String ticket = printer.getText();
        assertTrue(ticket, ticket.startsWith("              LAPORAN NOTA PENAGIHAN\n\n"
                + "Tanggal         : 2024-05-02\n"
                + "Unit            : CABANG BARAT\n"
                + "Nama Salesman   : BUDI\n"
                + "No. Polisi Kend.: B 1234 XY\n\n"
                + "------------------------------------------------\n"
                + "No.Nota    Nama Toko\n"));
        assertTrue(ticket, ticket.contains("\n   Salesman" + "                           " + "Admin\n"));
        // The <font size='tall'> tag reached the printer as ESC/POS double height.
        String bytes = new String(printer.getBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(bytes.contains("              \u001D!\u0001LAPORAN NOTA PENAGIHAN\u001D!\u0000\n"));
        assertEquals("\u001DV\u0001", bytes.substring(bytes.length() - 3));
    }
}
