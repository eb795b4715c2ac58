package eskastub.shadows;

import android.util.SparseArray;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the barcode engine that Google Play services lends play-services-vision's
 * BarcodeDetector: it reads QR codes in a frame's grey image with ZXing.
 */
@Implements(value = BarcodeDetector.class, isInAndroidSdk = false)
public class ShadowBarcodeDetector {

    @Implementation
    protected boolean isOperational() {
        return true;
    }

    @Implementation
    protected SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        ByteBuffer grey = frame.getGrayscaleImageData().duplicate();
        grey.rewind();
        byte[] data = new byte[grey.remaining()];
        grey.get(data);
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            Barcode barcode = new Barcode();
            barcode.format = Barcode.QR_CODE;
            barcode.valueFormat = Barcode.TEXT;
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcodes.append(0, barcode);
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return barcodes;
    }

    @Implementation
    protected void release() {
    }
}
