/*
 * Adds no behaviour: both constructors pass the context and optional finish callback to
 * AsyncEscPosPrint, which does the printing.
 */
package com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async;

import android.content.Context;

public class AsyncTcpEscPosPrint extends AsyncEscPosPrint {


    public AsyncTcpEscPosPrint(Context context) {
        super(context);
    }

    public AsyncTcpEscPosPrint(Context context, OnPrintFinished onPrintFinished) {
        super(context, onPrintFinished);
    }

}
