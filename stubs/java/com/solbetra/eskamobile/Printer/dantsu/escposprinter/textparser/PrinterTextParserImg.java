package com.solbetra.eskamobile.Printer.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solbetra.eskamobile.Printer.dantsu.thermalprinter.async.AsyncEscPosPrinter;

/**
 * Stand-in for the ESC/POS printing library's image tag: a picture becomes the hexadecimal text
 * of an ESC/POS raster image command (GS v 0) that an <img>...</img> tag carries to the printer.
 */
public class PrinterTextParserImg {

    /**
     * Shrinks the picture to the printer's dot width when it is wider, turns it into black and
     * white dots (dark, opaque pixels print) and returns the raster command as hexadecimal text.
     * A missing picture gives an empty text, so its tag prints nothing.
     */
    public static String bitmapToHexadecimalString(AsyncEscPosPrinter printer, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        int maxWidth = printer.getPrinterWidthPx();
        if (bitmap.getWidth() > maxWidth) {
            int height = Math.max(1, Math.round((float) bitmap.getHeight() * maxWidth / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }

        StringBuilder hexadecimal = new StringBuilder(command.length * 2);
        for (byte b : command) {
            hexadecimal.append(String.format("%02X", b & 0xFF));
        }
        return hexadecimal.toString();
    }

    /**
     * Reads back the bytes of an image tag's hexadecimal text; white space is skipped.
     */
    public static byte[] hexadecimalStringToBytes(String hexadecimal) {
        String digits = hexadecimal.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
