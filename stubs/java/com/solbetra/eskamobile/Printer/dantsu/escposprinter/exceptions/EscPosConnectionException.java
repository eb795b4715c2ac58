package com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions;

/**
 * Stand-in for the ESC/POS printing library's connection failure: the printer could not be
 * reached, or the link broke while bytes were being sent.
 */
public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
