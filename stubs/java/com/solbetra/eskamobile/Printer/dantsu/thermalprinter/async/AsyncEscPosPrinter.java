package com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;

import java.util.Arrays;

/**
 * Stand-in for the ESC/POS printing library's print job: the printer connection, its paper size
 * and the formatted texts to print, each one a ticket that ends with a cut.
 */
public class AsyncEscPosPrinter {

    private final DeviceConnection printerConnection;
    private final int printerDpi;
    private final float printerWidthMM;
    private final int printerNbrCharactersPerLine;
    private String[] textsToPrint = new String[0];

    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) {
        this.printerConnection = printerConnection;
        this.printerDpi = printerDpi;
        this.printerWidthMM = printerWidthMM;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
    }

    public DeviceConnection getPrinterConnection() {
        return printerConnection;
    }

    public int getPrinterDpi() {
        return printerDpi;
    }

    public float getPrinterWidthMM() {
        return printerWidthMM;
    }

    public int getPrinterNbrCharactersPerLine() {
        return printerNbrCharactersPerLine;
    }

    /** Printable width in dots; for example 48 mm at 203 dpi gives 384. */
    public int getPrinterWidthPx() {
        return Math.round(printerWidthMM * printerDpi / 25.4f);
    }

    public String[] getTextsToPrint() {
        return textsToPrint;
    }

    public AsyncEscPosPrinter setTextsToPrint(String[] textsToPrint) {
        this.textsToPrint = textsToPrint;
        return this;
    }

    public AsyncEscPosPrinter addTextToPrint(String textToPrint) {
        textsToPrint = Arrays.copyOf(textsToPrint, textsToPrint.length + 1);
        textsToPrint[textsToPrint.length - 1] = textToPrint;
        return this;
    }
}
