package me.pete.triforcelibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo to fit within a maximum width and height, keeping its proportions and turning
 * it upright as its EXIF orientation says, then writes it in the chosen format and quality.
 */
public class Triforce {
    private int maxWidth = 612;
    private int maxHeight = 816;
    private int quality = 80;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;

    public Triforce(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public Triforce setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Triforce setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * @param quality 0 to 100, as Bitmap.compress takes it
     */
    public Triforce setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public Triforce setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public Triforce setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Writes the shrunk copy of imageFile as fileName in the destination folder, replacing a file
     * there of that name, and returns it. A picture already small enough is only re-encoded.
     */
    public File compressToFile(File imageFile, String fileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        int rotation = rotation(imageFile);
        // Width and height as the picture will stand once turned upright.
        int width = rotation % 180 == 0 ? options.outWidth : options.outHeight;
        int height = rotation % 180 == 0 ? options.outHeight : options.outWidth;

        // Decode at the largest power-of-two reduction that still covers the target size.
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= maxWidth && height / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot read image " + imageFile);
        }

        float scale = Math.min(1f, Math.min((float) maxWidth / (width / options.inSampleSize),
                (float) maxHeight / (height / options.inSampleSize)));
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File destination = new File(destinationDirectoryPath, fileName);
        File folder = destination.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot make folder " + folder);
        }
        try (FileOutputStream outputStream = new FileOutputStream(destination)) {
            result.compress(compressFormat, quality, outputStream);
        } finally {
            if (result != bitmap) {
                result.recycle();
            }
            bitmap.recycle();
        }
        return destination;
    }

    private static int rotation(File imageFile) {
        try {
            int orientation = new ExifInterface(imageFile.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return 270;
        } catch (IOException e) {
            // No EXIF data: the picture is taken as it is stored.
        }
        return 0;
    }
}
