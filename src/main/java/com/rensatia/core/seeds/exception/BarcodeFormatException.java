/*
 * Supplies barcode-format failures. When the inherited isStackTrace flag is set, each call builds
 * a new exception. Otherwise the one shared instance is returned, and any given cause is dropped.
 */
package com.rensatia.core.seeds.exception;

/*
 * Thrown when a barcode's format is not supported.
 */
public final class BarcodeFormatException extends BarcodeReaderException {

    private static final BarcodeFormatException INSTANCE = new BarcodeFormatException();

    static {
        INSTANCE.setStackTrace(NO_TRACE);
    }

    private BarcodeFormatException() {

    }

    private BarcodeFormatException(Throwable cause) {
        super(cause);
    }

    public static BarcodeFormatException getFormatInstance() {
        return isStackTrace ? new BarcodeFormatException() : INSTANCE;
    }

    public static BarcodeFormatException getFormatInstance(Throwable cause) {
        return isStackTrace ? new BarcodeFormatException(cause) : INSTANCE;
    }

}
