package com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

/**
 * Stand-in for the ESC/POS printing library's lookup of paired Bluetooth printers.
 */
@SuppressLint("MissingPermission")
public class BluetoothPrintersConnections {

    /** The printer bit of the imaging device class ("imaging, printer" is 0x0680). */
    private static final int PRINTER = 0x80;

    /**
     * Returns a connection to the first paired device that calls itself a printer, or null when
     * Bluetooth is missing or no paired printer is found.
     */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices == null) {
            return null;
        }
        for (BluetoothDevice device : devices) {
            BluetoothClass deviceClass = device.getBluetoothClass();
            if (deviceClass != null && deviceClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                    && (deviceClass.getDeviceClass() & PRINTER) != 0) {
                return new BluetoothConnection(device);
            }
        }
        return null;
    }
}
