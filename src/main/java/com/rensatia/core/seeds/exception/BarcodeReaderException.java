package com.rensatia.core.seeds.exception;

/**
 * Base of the barcode reading failures. Unless isStackTrace is set, instances record no stack
 * trace, so a shared instance can be thrown cheaply.
 */
public abstract class BarcodeReaderException extends Exception {

    protected static final boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;
    protected static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

    BarcodeReaderException() {
    }

    BarcodeReaderException(Throwable cause) {
        super(cause);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return isStackTrace ? super.fillInStackTrace() : this;
    }
}
