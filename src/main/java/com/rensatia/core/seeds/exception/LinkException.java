/*
 * Link failures handed out through getFormatInstance, which returns either a new exception or one
 * shared instance.
 */
package com.rensatia.core.seeds.exception;

public final class LinkException extends Exception {

    // New instances with stack traces only when running under Surefire tests; otherwise a shared instance.
    protected static boolean isStackTrace = System.getProperty("surefire.test.class.path") != null;
    private static final LinkException INSTANCE = new LinkException();

    static {
        // The shared instance gets an empty stack trace and keeps no cause, so a cause passed to
        // getFormatInstance is dropped outside tests.
        INSTANCE.setStackTrace(new StackTraceElement[0]);
    }

    private LinkException() {

    }

    private LinkException(Throwable cause) {
        super(cause);
    }

    public static LinkException getFormatInstance() {
        return isStackTrace ? new LinkException() : INSTANCE;
    }

    public static LinkException getFormatInstance(Throwable cause) {
        return isStackTrace ? new LinkException(cause) : INSTANCE;
    }

}
