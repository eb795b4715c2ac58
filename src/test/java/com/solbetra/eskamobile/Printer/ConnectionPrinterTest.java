package com.solbetra.eskamobile.Printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Parcel;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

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

        BluetoothPrinter printer = pairPrinter();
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

    /** The stand-in printer as the only paired device, class "imaging, printer". */
    private static BluetoothPrinter pairPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x0680);
        parcel.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));

        BluetoothPrinter printer = new BluetoothPrinter();
        ShadowBluetoothSocket socket = Shadow.extract(device.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));
        socket.setOutputStream(printer);
        return printer;
    }
}
