/*
 * Runs a print job over Bluetooth in the background. It publishes progress step 1 and connects the
 * printer's existing connection. When no connection is set, it builds a new AsyncEscPosPrinter on
 * the device from BluetoothPrintersConnections.selectFirstPaired(), copying the dpi, width,
 * characters per line and texts. It then hands the array to the parent's doInBackground for the
 * printing itself.
 */
package com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async;

import android.content.Context;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {


    public AsyncBluetoothEscPosPrint(Context context) {
        super(context);
    }

    public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        super(context, onPrintFinished);
    }


    @Override
    protected PrinterStatus doInBackground(AsyncEscPosPrinter... printerData) {
        // With no printer passed, status code 0x2 is returned before any progress is published.
        if (printerData.length == 0) {
            return new PrinterStatus(null, 0x2);
        }

        AsyncEscPosPrinter printer = printerData[0];
        DeviceConnection printerConnection = printer.getPrinterConnection();

        this.publishProgress(1);

        if (printerConnection != null) {
            try {
                printerConnection.connect();
            } catch (EscPosConnectionException e) {
                e.printStackTrace();
            }
        } else {
            DeviceConnection selectedDevice = BluetoothPrintersConnections.selectFirstPaired();
            // Replacing printerData[0] in place lets the parent see the new connection, because
            // the same array is passed on.
            printerData[0] = new AsyncEscPosPrinter(
                    selectedDevice,
                    printer.getPrinterDpi(),
                    printer.getPrinterWidthMM(),
                    printer.getPrinterNbrCharactersPerLine()
            );
            printerData[0].setTextsToPrint(printer.getTextsToPrint());
        }

        return super.doInBackground(printerData);
    }
}
