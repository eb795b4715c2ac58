package com.rensatia.core.seeds.exception;

/*
 * Thrown when something goes wrong writing the Barcode.
 */
public final class BarcodeWriterException extends Exception {

    /**
     * Every constructor builds a new instance; there is no shared instance here.
     */
    public BarcodeWriterException() {

    }

    public BarcodeWriterException(String message) {
        super(message);
    }

    public BarcodeWriterException(Throwable cause) {
        super(cause);
    }

}
