/*
 * Only forwards the context and optional finish callback to AsyncEscPosPrint; the parent class
 * runs the whole print job.
 */
package com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async;

import android.content.Context;

public class AsyncUsbEscPosPrint extends AsyncEscPosPrint {

    public AsyncUsbEscPosPrint(Context context) {
        super(context);
    }

    public AsyncUsbEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        super(context, onPrintFinished);
    }

}
