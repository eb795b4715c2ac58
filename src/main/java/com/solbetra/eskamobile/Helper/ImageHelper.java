/*
 * Loads, stores, transforms and encodes images kept in the app's media and image folders. The
 * display methods look for a local copy first in the media folder, then in the image folder, and
 * otherwise download it through Glide; each downloaded bitmap is saved into the media folder as
 * PNG, so a later call reads it from disk. Other static methods decode bitmaps from paths, turn
 * them upright by EXIF orientation, stamp text or a map-and-address panel onto a photo file in
 * place, convert between bitmaps and Base64, report file sizes and record a sent photo through a
 * DAO. A private background task downsamples one file, rewrites it and stamps a timestamp on it
 * before calling a listener.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.StorageFileDAOImpl;
import com.solbetra.eskamobile.Listener.OnCompressingImageListener;
import com.solbetra.eskamobile.Model.FFotoModel;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ImageHelper
{

    /**
     * Picks a source in this order: download when neither local copy exists, the name is non-empty
     * and downloading is allowed; else the media-folder file; else the image-folder file; else the
     * placeholder drawable. For example, an empty fileName, or a missing file with downloading
     * disallowed, shows the placeholder. The base URL is replaced by a per-file URL from the
     * storage records only when the config enables specific media URLs and a record exists for
     * that name; fileName is then appended to whichever base was chosen.
     */
    public static void load(Context context, String oldURL, String fileName, ImageView imageView, boolean isAllowDownloadedImage)
    {
        // Paths are built by plain string concatenation, so each folder string must end with a
        // separator for the name to land inside that folder.
        File newPath = new File(App.getMediaFolder()+fileName);
        File oldPath = new File(App.getImageFolder()+fileName);

        if (!newPath.exists() && !oldPath.exists() && !fileName.contentEquals("") && isAllowDownloadedImage)
        {
            String url = oldURL;

            if (new MobileConfigDAOImpl(context).isSpecificUrlMedia())
            {
                if (new StorageFileDAOImpl(context).exist(fileName))
                {
                    url = new StorageFileDAOImpl(context).read(fileName).getFILE_URL();
                }
            }

            Log.i("ImageHelper", "Download using glide " + url + fileName);
            LogHelper.i("ImageHelper","Download using glide " + url + fileName);

            // The bitmap is delivered into a custom target rather than straight into the
            // ImageView, so it can be written to disk before it is displayed.
            Glide.with(context)
                    .asBitmap()
                    .load(url+fileName)
                    .error(R.drawable.img_no_image_available)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // to cache image
                    .into(new CustomTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                        {

                            // Once the file is in the media folder, the next call finds newPath
                            // and takes the local branch with no network request.
                            ImageHelper.save(context, App.getMediaFolder(), fileName, resource);

                            imageView.setImageBitmap(resource);

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable)
                        {
                            // errorDrawable here is the placeholder given to error(...) above.
                            imageView.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder)
                        {
                            // this is called when imageView is cleared on lifecycle call or for some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap

                        }
                    });
        }
        else
        {
            if (newPath.exists() && !fileName.contentEquals(""))
            {
                Log.i("ImageHelper", "Open From Media");

                // Memory and disk caches are skipped for local files, so a file rewritten in
                // place, as the watermark methods do, is read fresh rather than served from an
                // earlier cache entry.
                Glide.with(context)
                        .load(newPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView);

            }
            else
            {
                if (oldPath.exists() && !fileName.contentEquals(""))
                {
                    Log.i("ImageHelper", "Open From Image");

                    Glide.with(context)
                            .load(oldPath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(imageView);

                }
                else
                {
                    Glide.with(context)
                            .load(R.drawable.img_no_image_available)
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Uses the same source order as load, but for a zoomable view. It has no empty-name or
     * permission check before downloading. Because onLoadFailed is not overridden, a failed
     * download leaves the view unchanged. Local files are decoded synchronously with readFromFile
     * instead of through Glide.
     */
    public static void loadImageZoom(Context context, String oldURL, String fileName, final SubsamplingScaleImageView subsamplingScaleImageView)
    {
        File newPath = new File(App.getMediaFolder()+fileName);
        File oldPath = new File(App.getImageFolder()+fileName);

        if (!newPath.exists() && !oldPath.exists())
        {
            String url = oldURL;

            if (new MobileConfigDAOImpl(context).isSpecificUrlMedia())
            {
                if (new StorageFileDAOImpl(context).exist(fileName))
                {
                    url = new StorageFileDAOImpl(context).read(fileName).getFILE_URL();
                }
            }

            Log.i("ImageHelper", "Download using glide " + url + fileName);
            LogHelper.i("ImageHelper","Download using glide " + url + fileName);

            Glide.with(context)
                    .asBitmap()
                    .load(url+fileName)
                    .error(R.drawable.img_no_image_available)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // to cache image
                    .into(new CustomTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                        {

                            ImageHelper.save(context, App.getMediaFolder(), fileName, resource);

                            subsamplingScaleImageView.setImage(ImageSource.bitmap(resource));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder)
                        {
                            // this is called when imageView is cleared on lifecycle call or for some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap

                        }
                    });
        }
        else
        {
            if (newPath.exists())
            {
                Log.i("ImageHelper", "Open From Media");

                // The whole file is decoded at full resolution on the calling thread.
                subsamplingScaleImageView.setImage(ImageSource.bitmap(readFromFile(App.getMediaFolder()+fileName)));
            }
            else
            {
                if (oldPath.exists())
                {
                    Log.i("ImageHelper", "Open From Image");

                    subsamplingScaleImageView.setImage(ImageSource.bitmap(readFromFile(App.getImageFolder()+fileName)));
                }
            }
        }
    }

    /**
     * Re-encodes an existing file as JPEG at quality 100 under the same name and returns the
     * decoded bitmap, or null if opening or compressing throws.
     */
    public static Bitmap save(String folderName, String fileName)
    {
        File sd = new File(folderName + fileName);
        // The file is decoded before the stream below truncates it, then written back as JPEG.
        Bitmap full = readFromFile(folderName + fileName);

        FileOutputStream fOut = null;

        try
        {
            fOut = new FileOutputStream(sd);
            full.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            return full;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The null return also covers a file that could not be decoded, because compress on a
            // null bitmap throws and lands in this catch.
            return null;
        }
        finally
        {
            if (fOut != null)
            {
                try
                {
                    fOut.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Writes the bitmap as PNG to folder plus name, overwriting any existing file. A false return
     * from compress is turned into an IOException, so that case and stream errors share one catch.
     * That catch closes the stream and deletes the partial file. Errors are logged only and never
     * reach the caller.
     */
    public static void save(Context context, String folderName, String fileName, Bitmap full)
    {
        File sd = new File(folderName + fileName);

        OutputStream fOut = null;

        try
        {
            fOut = new FileOutputStream(sd);
            if (!full.compress(Bitmap.CompressFormat.PNG, 100, fOut))
            {
                throw new IOException("Bitmap could not be written to " + sd.getPath());
            }
            // Closed explicitly on success. If this close throws, the catch closes the stream
            // again and deletes the file.
            fOut.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (fOut != null)
            {
                try
                {
                    fOut.close();
                }
                catch (IOException ignored)
                {
                }
                // The delete happens only when the stream was opened; if the FileOutputStream
                // constructor failed, no partial file exists to remove.
                sd.delete();
            }
        }
    }

    /**
     * Decodes at full resolution; BitmapFactory.decodeFile returns null when the file is missing
     * or is not a decodable image.
     */
    public static Bitmap readFromFile(String file)
    {
        String filePath = new File(file).getAbsolutePath();
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * Returns the file's bitmap turned upright by its EXIF orientation tag, which defaults to 1
     * (normal) when the tag is absent. Only the three pure rotations are handled, and any other
     * value returns the bitmap as decoded. The method returns null if the EXIF data can't be read.
     */
    public static Bitmap onRotate(String file)
    {
        File imgFile = new File(file);
        ExifInterface exif;

        try
        {
            exif = new ExifInterface(imgFile.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            Matrix matrix = new Matrix();
            Bitmap bitmap = readFromFile(file);

            //rotating bitmap
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
            {
                matrix.postRotate(90);
                // createBitmap with the matrix yields a new, filtered bitmap whose sides swap for
                // 90 and 270 degrees, for example 4000x3000 becomes 3000x4000.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            else
            {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                {
                    matrix.postRotate(180);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                else
                {
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                    {
                        matrix.postRotate(270);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                }
            }

            return bitmap;
        }
        catch (IOException exception)
        {
            exception.printStackTrace();

            return null;
        }
    }

    /**
     * Scales so the longer side becomes width while keeping the aspect ratio, because the smaller
     * of the two factors belongs to the longer side. Example: 2000x1000 with width 500 gives
     * factors 0.25 and 0.5, the minimum is 0.25, and the result is 500x250. The parameter is a
     * float, so the divisions are not integer divisions.
     */
    private static Bitmap onResize(Bitmap bitmap, float width, boolean filter)
    {
        int width_spec = bitmap.getWidth();
        int height_spec = bitmap.getHeight();

        float scaleWidth = width / width_spec;
        float scaleHeight = width / height_spec;

        float scaleFactor = Math.min(scaleWidth, scaleHeight);

        return Bitmap.createScaledBitmap(bitmap, Math.round(width_spec * scaleFactor), Math.round(height_spec * scaleFactor), filter);
    }

    /**
     * Asks MediaMetadataRetriever whether the file carries an image and returns true only when it
     * reports "yes". Exceptions from setDataSource are not caught here, but the retriever is
     * released in every case.
     */
    public static boolean isValid(Context context, File file)
    {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try
        {
            metaRetriever.setDataSource(context, Uri.fromFile(file));
            String hasImage = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_IMAGE);
            return "yes".equals(hasImage);
        }
        finally
        {
            try
            {
                metaRetriever.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the file's image onto a new bitmap of the same size and config, writes the joined text
     * near the bottom-left, and overwrites the file as PNG. The text is drawn twice at the same
     * spot: first as a white stroke outline of width 10, then in the given color on top, so it
     * stays readable on light and dark backgrounds.
     */
    public static void setWatermark(String file, String[] text, int color, int size, int alpha)
    {
        Bitmap bitmap = readFromFile(file);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
        paint.setUnderlineText(false);

        String stringText = "";
        int numberOfLines = 0;

        // Joins the entries with a newline between them and none after the last; numberOfLines
        // ends equal to text.length.
        for(int i=0; i<text.length; i++)
        {
            stringText = stringText + text[i];
            numberOfLines++;
            if(i != text.length-1)
            {
                stringText = stringText + "\n";
            }
        }

        Log.i("setWatermark", stringText);

        // The x value of 10 serves as the left margin for the text below.
        Point padding = new Point(10, 150);

        Paint paintText = new Paint();
        paintText.setColor(Color.WHITE);
        paintText.setTextSize(size);
        paintText.setStrokeWidth(10);
        paintText.setStyle(Paint.Style.STROKE);
        paintText.setAlpha(alpha);
        paintText.setAntiAlias(true);
        paintText.setUnderlineText(false);

        // The baseline sits size times the line count above the bottom edge. For example, h 1000,
        // size 20 and one line give a baseline at 980.
        canvas.drawText(stringText, padding.x, h-(size*numberOfLines), paintText);
        canvas.drawText(stringText, padding.x, h-(size*numberOfLines), paint);

        // try-with-resources closes the stream; write errors are logged and not rethrown.
        try (FileOutputStream out = new FileOutputStream(new File(file))){
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("setWatermark", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Composes on a copy of the photo: the original image, a logo at the right, a translucent
     * black panel across the bottom, an optional map thumbnail at the panel's left, then the date,
     * coordinates, address and description text. The result overwrites the file as PNG.
     * setWatermarkDetail is called twice. The first call, with isDraw false, only measures the
     * text block's height, which sizes the panel and places the logo. The second call draws the
     * text over the panel.
     */
    public static void setWatermarkMap(Context context, String file, Bitmap mapBitmap, LatLng latLng, String description)
    {
        Bitmap bitmap = readFromFile(file);



        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_solbetra_with_background_white);
        // The logo is scaled to a fixed 168x40 whatever the photo's size.
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, 168, 40, false);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setAlpha(255);
        paint.setAntiAlias(true);
        paint.setUnderlineText(false);

        Paint rightTextPaint = new Paint();
        rightTextPaint.setColor(Color.WHITE);
        rightTextPaint.setTextSize(20);
        rightTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        rightTextPaint.setAlpha(255);
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setUnderlineText(false);

        Paint paintLogo = new Paint(Paint.FILTER_BITMAP_FLAG);

        Paint paintBackgroundDescription = new Paint();
        paintBackgroundDescription.setStrokeWidth(0);
        paintBackgroundDescription.setColor(Color.BLACK);
        paintBackgroundDescription.setAlpha(180);

        Paint paintBitmap = new Paint(Paint.FILTER_BITMAP_FLAG);
        paintBitmap.setStrokeWidth(0);
        paintBitmap.setAlpha(128);

        //background map
        Paint rectangleMap = new Paint();
        rectangleMap.setStrokeWidth(0);
        rectangleMap.setColor(Color.WHITE);

        // This is the measuring pass; it returns whatever height was summed before any exception,
        // so a failed geocoder lookup can leave it at 0.
        int descriptionHeight = setWatermarkDetail(canvas, latLng, bitmap, description, false);

        // The panel height is the larger of the text height and the map height, so the thumbnail
        // fits inside the panel.
        if (mapBitmap != null && descriptionHeight < mapBitmap.getHeight())
        {
            descriptionHeight = mapBitmap.getHeight();
        }

        // The logo's top is h - (1.5 x logo height + panel height). For example, h 1000, logo 40
        // and panel 150 give 1000 - (40 + 20 + 150) = 790. Its bottom is then 830, exactly the
        // panel's top edge at h - 150 - 20.
        canvas.drawBitmap(logoBitmap, w-logoBitmap.getWidth(), h-(logoBitmap.getHeight()+(logoBitmap.getHeight()/2)+descriptionHeight), paintLogo);
        canvas.drawRect(0, h-descriptionHeight-20, w, h, paintBackgroundDescription);

        // The map's top is at h - descriptionHeight - 5, which is 15 pixels below the panel's top
        // edge, and it sits 20 pixels from the left.
        if (mapBitmap != null) canvas.drawBitmap(mapBitmap, 20, h-descriptionHeight-5, paintLogo);

        // This is the drawing pass, run after the panel so the text lies on the black background;
        // it repeats the geocoder lookup.
        setWatermarkDetail(canvas, latLng, bitmap, description, true);

        canvas.save();
        canvas.restore();

        try (FileOutputStream out = new FileOutputStream(new File(file)))
        {
            newBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch (IOException e)
        {
            Log.e("setWatermark", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Stacks text blocks upward from a point 40 pixels above the bottom and 200 pixels from the
     * left, each wrapped to the image width minus 200. From the bottom up, the blocks are the
     * date, longitude, latitude, the first address line, "locality, admin area, country" in larger
     * 24-pixel type, and the optional description. height accumulates each block's layout height,
     * and each block is shifted up by the total so far, so the same arithmetic serves both
     * measuring and drawing. Any exception is logged, and the height summed so far is returned.
     */
    private static int setWatermarkDetail(Canvas canvas, LatLng latLng, Bitmap bitmap, String description, boolean isDraw)
    {
        int height = 0;

        try
        {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Point padding = new Point(200, 200);
            Geocoder geocoder = new Geocoder(App.getContext(), Locale.getDefault());
            // Geocoder.getFromLocation is a blocking lookup; an empty result makes
            // addresses.get(0) throw, which ends the method through the catch.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1 );

            TextPaint paint = new TextPaint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(24);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setAlpha(255);
            paint.setAntiAlias(true);
            paint.setUnderlineText(false);

            TextPaint rightTextPaint = new TextPaint();
            rightTextPaint.setColor(Color.WHITE);
            rightTextPaint.setTextSize(20);
            rightTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            rightTextPaint.setAlpha(255);
            rightTextPaint.setAntiAlias(true);
            rightTextPaint.setUnderlineText(false);

            // With a 200-pixel left offset, this wrap width makes the text end at the image's
            // right edge.
            int bitmapWidth = w-200;

            StaticLayout dateLayout = new StaticLayout(DateTimeHelper.getDateTimeNow(), rightTextPaint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (isDraw)
            {
                canvas.save();
                // A StaticLayout draws downward from its top, so this puts the date's top 40
                // pixels above the bottom edge.
                canvas.translate(padding.x, h - 40);
                dateLayout.draw(canvas);
                canvas.restore();
            }

            int lineOfMeasureDate = dateLayout.getHeight();

            height = lineOfMeasureDate;

            StaticLayout longitudeLayout = new StaticLayout("Long " + latLng.longitude + "°", rightTextPaint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (isDraw)
            {
                canvas.save();
                canvas.translate(padding.x, h - 40 - height);
                longitudeLayout.draw(canvas);
                canvas.restore();
            }

            height = height + longitudeLayout.getHeight();

            StaticLayout latitudeLayout = new StaticLayout("Lat " + latLng.latitude + "°", rightTextPaint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (isDraw)
            {
                canvas.save();
                canvas.translate(padding.x, h - 40 - height);
                latitudeLayout.draw(canvas);
                canvas.restore();
            }

            height = height + latitudeLayout.getHeight();

            StaticLayout addressLayout = new StaticLayout(addresses.get(0).getAddressLine(0), rightTextPaint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (isDraw)
            {
                canvas.save();

                if (addressLayout.getLineCount() > 1)
                {
                    // A block with several lines is shifted up by (lines - 1) times its average
                    // line height, so it grows upward instead of overlapping the blocks below. For
                    // example, 3 lines totalling 66 pixels are moved up an extra 44.
                    canvas.translate(padding.x, (h - 40 - height - ((addressLayout.getHeight() / addressLayout.getLineCount()) * (addressLayout.getLineCount()-1))));
                }
                else
                {
                    canvas.translate(padding.x, h - 40 - height);
                }

                addressLayout.draw(canvas);
                canvas.restore();
            }

            height = height + addressLayout.getHeight();

            StaticLayout descriptionLayout = new StaticLayout(addresses.get(0).getLocality()+", "+addresses.get(0).getAdminArea()+", "+addresses.get(0).getCountryName(), paint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            if (isDraw)
            {
                canvas.save();

                if (descriptionLayout.getLineCount() > 1)
                {
                    canvas.translate(padding.x, (h - 40 - height - ((descriptionLayout.getHeight() / descriptionLayout.getLineCount()) * (descriptionLayout.getLineCount()-1))));
                }
                else
                {
                    canvas.translate(padding.x, h - 40 - height);
                }

                descriptionLayout.draw(canvas);
                canvas.restore();
            }

            height = height + descriptionLayout.getHeight();

            // The description is added only when it is non-null and not blank.
            if (description != null && !description.trim().contentEquals(""))
            {
                StaticLayout descriptionSubLayout = new StaticLayout(description, paint, bitmapWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

                if (isDraw)
                {
                    canvas.save();
                    canvas.translate(padding.x, h - 40 - height);
                    descriptionSubLayout.draw(canvas);
                    canvas.restore();
                }

                height = height + descriptionSubLayout.getHeight();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return height;
    }

    /**
     * Decodes the file at full size, then encodes it as in the Bitmap overload.
     */
    public static String onChangeToBase64(File imagePath)
    {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath.getAbsolutePath());

        return onChangeToBase64(bitmap);
    }

    public static String onChangeToBase64(Bitmap thumbnail)
    {
        // JPEG at quality 100; Base64.DEFAULT inserts line breaks every 76 characters.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] byteArrayImage = baos.toByteArray();

        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not an image.
     */
    public static Bitmap onBase64ToBitmap(String encodedImage)
    {
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Two-pass decode. The first pass reads only the bounds, without allocating pixels. A
     * power-of-two sample size is then chosen, and the second pass decodes the reduced bitmap. The
     * result is turned upright by EXIF orientation and returned as a mutable ARGB_4444 copy, or
     * null if EXIF reading fails.
     */
    private static Bitmap compress(String file)
    {
        // check image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);

        // Calculate inSampleSize
        int width = options.outWidth;
        int height = options.outHeight;

        int finalResolution;

        // The target is a percentage of the longer side taken from the app setting, and a fixed
        // 1024 otherwise. For example, 4000x3000 at 50 gives 2000.
        if (App.getCompressImageSize() > 0)
        {
            finalResolution = (int) ((width > height ? width : height) * (App.getCompressImageSize() / 100.0));
        }
        else
        {
            finalResolution = 1024;
        }

        int scale = 1;

        // Halves both sides until both are below the target. For 4000x3000 with target 2000: 4000
        // >= 2000 gives 2000x1500 and scale 2; 2000 >= 2000 gives 1000x750 and scale 4; then the
        // loop stops. Because the test uses >=, a setting of 100 still halves the image once.
        while((width >= finalResolution) || (height >= finalResolution))
        {
            width /= 2;
            height /= 2;
            scale *= 2;
        }

        // decode bitmap with inSampleSize set
        options = new BitmapFactory.Options();
        // scale is always a power of two, which BitmapFactory uses as the subsampling step on each
        // side.
        options.inSampleSize = scale;

        Bitmap bitmapCompressed = BitmapFactory.decodeFile(file, options);

        try
        {
            ExifInterface exif = new ExifInterface(file);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;

            switch (orientation)
            {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            if (rotate != 0)
            {
                int w = bitmapCompressed.getWidth();
                int h = bitmapCompressed.getHeight();

                // Setting pre rotate
                Matrix mtx = new Matrix();
                // The rotation is about the origin; createBitmap moves the rotated result back
                // into positive bounds, so no translate is needed.
                mtx.preRotate(rotate);

                // Rotating Bitmap
                bitmapCompressed = Bitmap.createBitmap(bitmapCompressed, 0, 0, w, h, mtx, false);
            }
        }
        catch (IOException e)
        {
            return null;
        }

        // ARGB_4444 halves the per-pixel memory of ARGB_8888 at the cost of color depth; the copy
        // is mutable.
        return bitmapCompressed.copy(Bitmap.Config.ARGB_4444, true);
    }

    /**
     * Convert Bitmap to byte array.
     */
    private static byte[] toByte(Bitmap x)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        x.compress(Bitmap.CompressFormat.PNG, 100, stream);

        byte[] result = stream.toByteArray();

        // The input is recycled, so callers must not use that bitmap after this call.
        x.recycle();

        return result;
    }

    /**
     * Downloads a named file from the server's "/storage/extra/" path, or from a per-file URL when
     * configured, and saves it into the media folder without displaying it. The catch covers only
     * exceptions thrown while the request is built. Failures during the download arrive later in
     * Glide's callbacks, where onLoadFailed is not overridden, so no toast appears for them.
     */
    public static void onDownloadLogo(Context context, String fileName)
    {
        try
        {
            String oldURL = App.getfParamModel().getWEBADD()+"/storage/extra/";

            if (new MobileConfigDAOImpl(context).isSpecificUrlMedia())
            {
                if (new StorageFileDAOImpl(context).exist(fileName))
                {
                    oldURL = new StorageFileDAOImpl(context).read(fileName).getFILE_URL();
                }
            }

            Log.i("ImageHelper", "Download using glide " + oldURL + fileName);
            LogHelper.i("ImageHelper","Download using glide " + oldURL + fileName);

            Glide.with(context)
                    .asBitmap()
                    .load(oldURL+fileName)
                    .error(R.drawable.img_no_image_available)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // to cache image
                    .into(new CustomTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                        {

                            ImageHelper.save(context, App.getMediaFolder(), fileName, resource);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // this is called when imageView is cleared on lifecycle call or for some other reason.
                            // if you are referencing the bitmap somewhere else too other than this imageView
                            // clear it here as you can no longer have the bitmap

                        }
                    });

        }
        catch(Exception e)
        {
            SkyToast.error(context, "Failed download logo.",Toast.LENGTH_LONG).show();
        }
    }

    public static String getFileSizeMegaBytes(File file)
    {
        // The result is an unrounded double; for example, 1572864 bytes gives "1.5 mb".
        return (double)file.length()/(1024 * 1024) + " mb";
    }

    public static String getFileSizeKiloBytes(File file)
    {
        // Math.round returns a long, which is then widened to a double; for example, 1536 bytes
        // gives 1.5, which rounds to 2 and prints as "2.0 kb".
        return Double.toString(Math.round((double)file.length()/1024)) + " kb";
    }

    //return size of file in bytes
    public static String getFileSizeBytes(File file)
    {
        return file.length() + " bytes";
    }

    /**
     * Acts only for a non-empty name whose file exists in the image folder, not the media folder.
     * An existing record is updated through updateSend; otherwise a new record is inserted with
     * flag "K" and the kilobyte size string.
     */
    public static void insertFFotoSent(Context context, String fileName)
    {
        if (!fileName.contentEquals(""))
        {
            String path = App.getImageFolder()+fileName;
            File f = new File(path);

            if (f.exists())
            {
                if (new FFotoDAOImpl(context).isExist(fileName))
                {
                    new FFotoDAOImpl(context).updateSend(fileName);
                }
                else
                {
                    FFotoModel MODEL = new FFotoModel();
                    MODEL.setNAME(fileName);
                    MODEL.setFLAG("K");
                    MODEL.setSIZE(getFileSizeKiloBytes(f));
                    new FFotoDAOImpl(context).insert(MODEL);
                }
            }
        }
    }

    /**
     * Works on the path given to the constructor. On a background thread it runs compress, writes
     * the PNG bytes back over the same file, then stamps the current date-time in red. A progress
     * dialog is shown on the UI thread before this work and dismissed afterwards, followed by the
     * listener's onComplete.
     */
    private static class OnCompressTask extends AsyncTask<String, Void, String>
    {
        private Context context;
        private OnCompressingImageListener onCompressingImageListener;
        private String path;
        private ProgressDialog progressDialog;

        private OnCompressTask(Context context, String path, OnCompressingImageListener onCompressingImageListener)
        {
            this.context = context;
            this.path = path;
            this.onCompressingImageListener = onCompressingImageListener;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            this.progressDialog = ProgressDialog.show(context, "Please wait", "Processing image...");
        }

        @Override
        protected String doInBackground(String... filePath)
        {
            // When external storage is not mounted the file is left untouched, yet onPostExecute
            // still runs, so the listener is notified in either case.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                return null;
            }
            else
            {
                File imageFile = null;
                String fileName = path;

                imageFile = new File(fileName);

                if (imageFile.exists())
                {
                    // compress downsamples and rotates the image; toByte encodes it as PNG and
                    // recycles that intermediate bitmap.
                    byte byteArray[] = toByte(compress(path));

                    InputStream in = new ByteArrayInputStream(byteArray);

                    OutputStream fos = null;

                    try
                    {
                        fos = new FileOutputStream(path);

                        byte[] buf = new byte[1024];
                        int len;
                        // Copies the PNG bytes over the original file in 1024-byte chunks until
                        // read reports no more data.
                        while ((len = in.read(buf)) > 0)
                        {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        fos.close();
                        in.close();
                        // The watermark runs after the stream is closed, so it reads the
                        // downsampled image and rewrites the file once more as PNG.
                        setWatermark(this.path, new String[]{DateTimeHelper.getDateTimeNow()}, Color.RED, 20, 255);
                    }
                    catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (fos != null)
                        {
                            try
                            {
                                // On success the stream was already closed above, and closing a
                                // FileOutputStream again has no effect.
                                fos.close();
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String finalImagePath)
        {
            super.onPostExecute(finalImagePath);
            // onComplete fires even when nothing was processed, for example when the file did not
            // exist.
            this.progressDialog.dismiss();
            this.onCompressingImageListener.onComplete();
        }
    }
}
