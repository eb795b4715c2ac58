package eskastub.device;

import java.io.ByteArrayOutputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the Bluetooth thermal printer (a device): the output stream of the printer's
 * socket. It keeps every byte it receives and reads the printed ticket back as text.
 * <p>
 * A run pairs it under Robolectric: a BluetoothDevice whose class is "imaging, printer"
 * (0x0680) among ShadowBluetoothAdapter's bonded devices, and this stream set on that device's
 * RFCOMM socket with ShadowBluetoothSocket.setOutputStream.
 */
public class BluetoothPrinter extends PipedOutputStream {

    private static final Charset CHARSET = Charset.forName("IBM437");

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    @Override
    public synchronized void write(int b) {
        received.write(b);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        received.write(b, off, len);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public synchronized byte[] getBytes() {
        return received.toByteArray();
    }

    /**
     * The printed characters and line ends, as paper would show them without the styles: the
     * ESC/POS commands are followed and left out, a paper feed of n lines gives n line ends, and
     * a raster image prints no text.
     */
    public synchronized String getText() {
        byte[] bytes = received.toByteArray();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int i = 0;
        while (i < bytes.length) {
            int b = bytes[i] & 0xFF;
            if (b == 0x1B && i + 1 < bytes.length) {
                int command = bytes[i + 1];
                if (command == 'd' && i + 2 < bytes.length) {
                    for (int n = 0; n < (bytes[i + 2] & 0xFF); n++) {
                        text.write('\n');
                    }
                }
                // ESC @ has no parameter; ESC a, E, d, t, M and - have one.
                i += command == '@' ? 2 : 3;
            } else if (b == 0x1D && i + 1 < bytes.length) {
                int command = bytes[i + 1];
                if (command == 'v' && i + 7 < bytes.length) {
                    // GS v 0 m xL xH yL yH, then xL+xH*256 bytes for each of yL+yH*256 rows.
                    int bytesPerRow = (bytes[i + 4] & 0xFF) + (bytes[i + 5] & 0xFF) * 256;
                    int rows = (bytes[i + 6] & 0xFF) + (bytes[i + 7] & 0xFF) * 256;
                    i += 8 + bytesPerRow * rows;
                } else if (command == 'V' && i + 2 < bytes.length && (bytes[i + 2] == 65 || bytes[i + 2] == 66)) {
                    i += 4;
                } else {
                    // GS ! n, GS V m
                    i += 3;
                }
            } else {
                text.write(b);
                i++;
            }
        }
        return new String(text.toByteArray(), CHARSET);
    }
}
