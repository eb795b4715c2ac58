package com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the ESC/POS printing library's Bluetooth link: an RFCOMM socket on the serial port
 * profile to a paired printer.
 */
@SuppressLint("MissingPermission")
public class BluetoothConnection extends DeviceConnection {

    private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket socket;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public void connect() throws EscPosConnectionException {
        if (isConnected()) {
            return;
        }
        try {
            // A null device throws NullPointerException here and discovery is left running, unlike
            // the library, which throws EscPosConnectionException for it and cancels discovery
            // first.
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
            socket.connect();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to connect to the Bluetooth printer: " + e);
        }
    }

    @Override
    public void disconnect() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputStream = null;
        socket = null;
    }
}
