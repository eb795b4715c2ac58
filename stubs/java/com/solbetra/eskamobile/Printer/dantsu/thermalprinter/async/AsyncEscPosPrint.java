package com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.EscPosPrinter;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the ESC/POS printing library's background print: prints the job's texts away from
 * the main thread, shows the steps in a progress dialog, and reports the result to OnPrintFinished
 * on the main thread.
 */
public abstract class AsyncEscPosPrint extends AsyncTask<AsyncEscPosPrinter, Integer, AsyncEscPosPrint.PrinterStatus> {

    public static final int FINISH_SUCCESS = 1;
    public static final int FINISH_NO_PRINTER = 2;
    public static final int FINISH_PRINTER_DISCONNECTED = 3;

    private static final int PROGRESS_CONNECTING = 1;
    private static final int PROGRESS_CONNECTED = 2;
    private static final int PROGRESS_PRINTING = 3;
    private static final int PROGRESS_PRINTED = 4;

    private final WeakReference<Context> weakContext;
    private final OnPrintFinished onPrintFinished;
    private ProgressDialog dialog;

    public AsyncEscPosPrint(Context context) {
        this(context, null);
    }

    public AsyncEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        this.weakContext = new WeakReference<>(context);
        this.onPrintFinished = onPrintFinished;
    }

    @Override
    protected PrinterStatus doInBackground(AsyncEscPosPrinter... printersData) {
        if (printersData.length == 0) {
            return new PrinterStatus(null, FINISH_NO_PRINTER);
        }
        AsyncEscPosPrinter printerData = printersData[0];
        DeviceConnection printerConnection = printerData.getPrinterConnection();
        if (printerConnection == null) {
            return new PrinterStatus(printerData, FINISH_NO_PRINTER);
        }

        try {
            if (!printerConnection.isConnected()) {
                publishProgress(PROGRESS_CONNECTING);
            }
            // The printer gets only the connection and the characters per line, unlike the
            // library's EscPosPrinter constructor, which also takes the dpi and the width in
            // millimetres.
            EscPosPrinter printer = new EscPosPrinter(printerConnection, printerData.getPrinterNbrCharactersPerLine());
            publishProgress(PROGRESS_CONNECTED);
            publishProgress(PROGRESS_PRINTING);
            for (String textToPrint : printerData.getTextsToPrint()) {
                printer.printFormattedTextAndCut(textToPrint);
            }
            printer.disconnectPrinter();
            publishProgress(PROGRESS_PRINTED);
        } catch (EscPosConnectionException e) {
            e.printStackTrace();
            printerConnection.disconnect();
            return new PrinterStatus(printerData, FINISH_PRINTER_DISCONNECTED);
        }
        return new PrinterStatus(printerData, FINISH_SUCCESS);
    }

    @Override
    protected void onPreExecute() {
        Context context = weakContext.get();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setTitle("Printing in progress...");
            dialog.setMessage("...");
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        if (dialog == null) {
            return;
        }
        switch (progress[0]) {
            case PROGRESS_CONNECTING:
                dialog.setMessage("Connecting printer...");
                break;
            case PROGRESS_CONNECTED:
                dialog.setMessage("Printer is connected...");
                break;
            case PROGRESS_PRINTING:
                dialog.setMessage("Printer is printing...");
                break;
            case PROGRESS_PRINTED:
                dialog.setMessage("Printer has finished...");
                break;
        }
    }

    @Override
    protected void onPostExecute(PrinterStatus result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (onPrintFinished == null) {
            return;
        }
        if (result.getPrinterAction() == FINISH_SUCCESS) {
            onPrintFinished.onSuccess(result.getAsyncEscPosPrinter());
        } else {
            onPrintFinished.onError(result.getAsyncEscPosPrinter(), result.getPrinterAction());
        }
    }

    /** The job and how it ended: one of the FINISH_ codes. */
    public static class PrinterStatus {
        private final AsyncEscPosPrinter asyncEscPosPrinter;
        private final int printerAction;

        public PrinterStatus(AsyncEscPosPrinter asyncEscPosPrinter, int printerAction) {
            this.asyncEscPosPrinter = asyncEscPosPrinter;
            this.printerAction = printerAction;
        }

        public AsyncEscPosPrinter getAsyncEscPosPrinter() {
            return asyncEscPosPrinter;
        }

        public int getPrinterAction() {
            return printerAction;
        }
    }

    public interface OnPrintFinished {
        void onError(AsyncEscPosPrinter asyncEscPosPrinter, int codeException);

        void onSuccess(AsyncEscPosPrinter asyncEscPosPrinter);
    }
}
