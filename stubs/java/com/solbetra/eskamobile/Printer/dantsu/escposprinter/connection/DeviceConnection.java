package com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the ESC/POS printing library's printer link: a byte stream to the printer that a
 * subclass opens in connect() and closes in disconnect().
 */
public abstract class DeviceConnection {

    protected OutputStream outputStream;

    public abstract void connect() throws EscPosConnectionException;

    public abstract void disconnect();

    public boolean isConnected() {
        return outputStream != null;
    }

    /**
     * Sends the bytes to the printer at once and flushes them.
     */
    public void write(byte[] bytes) throws EscPosConnectionException {
        if (!isConnected()) {
            throw new EscPosConnectionException("Printer is not connected.");
        }
        try {
            outputStream.write(bytes);
            outputStream.flush();
        } catch (IOException e) {
            throw new EscPosConnectionException(e.toString());
        }
    }
}
