/*
 * Shows a just-taken photo, stamps a watermark onto the image file and returns the location to the
 * caller. onCreate runs onInstance, onComponent and onComponentController in that order. When
 * online, the map fragment's onMapReady leads to setMap, which fetches a coordinate, places a
 * marker and snapshots the loaded map into setImage. When offline, setImage gets either null or a
 * bitmap decoded from an asset. setImage calls setWatermarkMap, which overwrites the photo file in
 * place before Glide shows it. The Done button returns the address and coordinate that the
 * location watermark pass stored in fields.
 */
package com.solbetra.eskamobile.Activity.Camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

import org.apache.commons.io.IOUtils;

public class CameraResultActivity extends BaseActivity implements OnMapReadyCallback {
    //Widget
    private ImageView imgRetake, imgResult, imgDone;
    private LinearLayout linearAction;

    //Declare
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    //Variable
    private File file;
    /**
     * Stays (0, 0) on the offline path, because only setMap assigns a real coordinate; Done then
     * returns (0, 0).
     */
    private LatLng latLng;
    /**
     * Assigned only by the location overload of setWatermarkDetail, so it is null if that overload
     * never reaches its address line.
     */
    private String address;
    private boolean isWatermarkSalesFacility;
    /**
     * Set true only on the offline path when the camera watermark config is 1; setWatermarkMap
     * uses it to pick the no-connection text layout.
     */
    private boolean isWatermarkNoConnection;
    private boolean isAccurateLoc;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_cameraresult);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Clears the address shared through App so a value from an earlier capture is not reused;
        // the location watermark pass sets it again.
        App.setGoogleadress("");
        // This file is both the source image and the output, since setWatermarkMap writes the
        // watermarked PNG back to the same path.
        file = (File) getIntent().getSerializableExtra("file");
        isWatermarkSalesFacility = getIntent().getBooleanExtra("isWatermarkSf", false);
        isAccurateLoc = getIntent().getBooleanExtra("isAccurateLoc", false);
        isWatermarkNoConnection = false;

        latLng = new LatLng(0, 0);
    }

    @Override
    public void onComponent() {
        imgRetake = findViewById(R.id.imgRetake);
        imgResult = findViewById(R.id.imgResult);
        imgDone = findViewById(R.id.imgDone);
        linearAction = findViewById(R.id.linearAction);

        // Created here for every launch but attached to R.id.map only when a connection is
        // available.
        mapFragment = SupportMapFragment.newInstance();
    }

    @Override
    public void onComponentController() {
        imgRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the photo and finishes without calling setResult, so the caller gets the
                // default cancelled result.
                file.delete();
                onClose();
            }
        });

        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns whatever address and latLng hold when tapped, which may be null and (0,
                // 0) if no location was obtained.
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("coordinate", latLng);
                setResult(RESULT_OK, intent);
                onClose();
            }
        });

        if (ConnectionHelper.isConnected(getContext())) {
            // Registers the callback before the commit; onMapReady then runs asynchronously once
            // the map is ready.
            mapFragment.getMapAsync(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        } else {
            String mapDummy;
            try {
                // Config value 1 selects the plain no-connection message with no map image. Any
                // other value decodes an asset's text with ImageHelper.onBase64ToBitmap and uses
                // it as the snapshot, with the location overlay at the current latLng.
                if (new MobileConfigDAOImpl(getContext()).getCameraWatermark() == 1) {
                    isWatermarkNoConnection = true;
                    setImage(null);
                } else {
                    try (InputStream in = getAssets().open("MonasMapsBase64.txt")) {
                        mapDummy = IOUtils.toString(in, String.valueOf(StandardCharsets.UTF_8));
                    }
                    setImage(ImageHelper.onBase64ToBitmap(mapDummy));
                }
            } catch (IOException e) {
                // This is reached only when the asset read fails, and then setImage is skipped, so
                // the photo is neither watermarked nor shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Removes any existing markers before setMap adds the single location marker.
        this.googleMap.clear();
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);

        setMap();
    }

    public void setMap() {
        // All work happens in the coordinate callback, because latLng is needed both for the
        // camera and for the watermark text.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());

                Log.i("CameraActivity", "Lat : " + coordinate.getLatitude() + " Lng : " + coordinate.getLongitude());

                // Zoom 17 centres the map closely on the fetched point before the snapshot is
                // taken.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));

                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_marker_red_24px));

                googleMap.addMarker(markerOptions);

                // The snapshot is deferred until the map has loaded, so the moved camera and
                // marker appear in the image passed to setImage.
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                setImage(bitmap);
                            }
                        });
                    }
                });

                // The check applies only when the caller requested accurate location and the
                // configured threshold is above zero. For example, with a threshold of 50 an
                // accuracy of 80 shows the dialog and 30 does not. The snapshot callback is
                // already registered by this point.
                if (isAccurateLoc && coordinate.getAccuracy() > App.getfParamModel().getACCURACY() && App.getfParamModel().getACCURACY() > 0) {
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_notaccuratepleasephoto))
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Removes the photo and closes without a result when the user
                                    // acknowledges the inaccurate-location warning.
                                    FileHelper.delete(file);

                                    onClose();
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void setImage(Bitmap bitmap) {
        // Must run before Glide loads the file, because it rewrites the file on disk with the
        // watermark.
        setWatermarkMap(getContext(), file.getAbsolutePath(), bitmap, latLng, getIntent().getStringExtra("watermarkTitle"));

        // Caching is disabled because the same path is rewritten, and a cached decode would show
        // the image without its watermark.
        Glide
                .with(getContext())
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgResult);

        // The retake and done actions become visible only after a watermarked image exists.
        linearAction.setVisibility(View.VISIBLE);
    }

    /**
     * Composes the photo, a dark band, the logo, an optional map thumbnail and the text, then
     * saves the result over the original file. The text is laid out twice: a measuring pass with
     * isDraw false sizes the band, and a drawing pass paints the text over the band. Reversing the
     * order would cover the text with the band.
     */
    private void setWatermarkMap(Context context, String path, Bitmap snapShoot, LatLng latLng, String watermarkTitle) {
        Bitmap watermarkSnapshoot, bitmap_Watermark, bitmap;
        int height;
        int width;

        bitmap = ImageHelper.readFromFile(path);
        width = bitmap.getWidth();
        height = bitmap.getHeight();

        Log.i("camerawidth", Integer.toString(bitmap.getWidth()));
        Log.i("cameraheight", Integer.toString(bitmap.getHeight()));

        Bitmap resultBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        // The logo is scaled to a fixed 168×40 regardless of photo size.
        bitmap_Watermark = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_solbetra_with_background_white);
        bitmap_Watermark = Bitmap.createScaledBitmap(bitmap_Watermark, 168, 40, false);

        if (snapShoot != null) {
            // The map snapshot becomes a fixed 165×165 thumbnail.
            watermarkSnapshoot = Bitmap.createScaledBitmap(snapShoot, 165, 165, true);
        } else {
            watermarkSnapshoot = null;
        }

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(28);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setAlpha(255);
        paint.setAntiAlias(true);
        paint.setUnderlineText(false);

        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(20);
        paint1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint1.setAlpha(255);
        paint1.setAntiAlias(true);
        paint1.setUnderlineText(false);

        Paint texturePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        Paint paintRect = new Paint();
        paintRect.setStrokeWidth(0);
        paintRect.setColor(Color.BLACK);
        paintRect.setAlpha(180);

        Paint paintMaps = new Paint(Paint.FILTER_BITMAP_FLAG);
        paintMaps.setStrokeWidth(0);
        paintMaps.setAlpha(128);

        Paint paintLine = new Paint();
        paintLine.setStrokeWidth(0);
        paintLine.setColor(Color.WHITE);

        int offsetText;

        // Uses the same condition as the drawing pass, so the measured height matches the text
        // that is drawn later.
        if (new MobileConfigDAOImpl(getContext()).getCameraWatermark() == 1 && isWatermarkNoConnection) {
            offsetText = setWatermarkDetail(canvas, bitmap, false);
        } else {
            offsetText = setWatermarkDetail(canvas, latLng, bitmap, watermarkTitle, false);
        }

        if (watermarkSnapshoot != null) {
            // The band is at least as tall as the thumbnail. For example, text measuring 120 is
            // raised to 165.
            if (offsetText < watermarkSnapshoot.getHeight()) {
                offsetText = watermarkSnapshoot.getHeight();
            }
        }

        // The logo is right-aligned. Its top is at height − (40 + 20 + offsetText), so its bottom
        // lands at height − offsetText − 20, which is exactly the top edge of the band.
        canvas.drawBitmap(bitmap_Watermark, width - bitmap_Watermark.getWidth(), height - (bitmap_Watermark.getHeight() + bitmap_Watermark.getHeight() / 2 + offsetText), texturePaint);
        // Semi-transparent black band (alpha 180) from 20 pixels above the measured text height
        // down to the bottom of the image.
        canvas.drawRect(0, height - offsetText - 20, width, height, paintRect);

        if (watermarkSnapshoot != null) {
            // Thumbnail at x = 20 and 5 pixels below the band top. With offsetText 165 it reaches
            // the bottom edge.
            canvas.drawBitmap(watermarkSnapshoot, 20, height - offsetText - 5, texturePaint);
        }

        if (new MobileConfigDAOImpl(getContext()).getCameraWatermark() == 1 && isWatermarkNoConnection) {
            setWatermarkDetail(canvas, bitmap, true);
        } else {
            setWatermarkDetail(canvas, latLng, bitmap, watermarkTitle, true);
        }

        canvas.save();
        canvas.restore();

        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // Saves as PNG over the source path, so the quality argument of 100 has no effect on
            // the lossless output.
            resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("setWatermark", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Lays out a fixed connection message centred within width − 200 at text size 40. It returns
     * the layout's height, or 0 if anything throws. Drawing happens only when isDraw is true.
     */
    private int setWatermarkDetail(Canvas canvas, Bitmap bitmap, boolean isDraw) {
        StaticLayout detail;
        int width = 0;
        int height = 0;
        int offSetMultiLine;

        try {
            width = bitmap.getWidth();
            height = bitmap.getHeight();

            Point point = new Point(100, 100);

            TextPaint paint1 = new TextPaint();
            paint1.setColor(Color.WHITE);
            paint1.setTextSize(40);
            paint1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint1.setAlpha(255);
            paint1.setAntiAlias(true);
            paint1.setUnderlineText(false);

            String connectionMessage = "Koneksi internet anda tidak stabil, tidak dapat mengambil data lokasi.";
            detail = new StaticLayout(connectionMessage,
                    paint1,
                    width - 200,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0,
                    false);

            if (isDraw) {
                canvas.save();
                if (detail.getLineCount() > 1) {
                    // Shifts the layout up by all lines except one, so the last line sits in the
                    // single-line slot at height − 45. For example, 3 lines of total height 150
                    // shift up by 50 × 2 = 100.
                    offSetMultiLine = detail.getHeight() / detail.getLineCount() * (detail.getLineCount() - 1);
                    canvas.translate(point.x, height - 45 - offSetMultiLine);
                } else {
                    canvas.translate(point.x, height - 45);
                }
                detail.draw(canvas);
                canvas.restore();
            }

            // The same height is returned in both passes, so the band measured in the first pass
            // fits the text drawn in the second.
            height = detail.getHeight();

        } catch (Exception e) {
            height = 0;
            Log.e("setWatermark", e.toString());
            e.printStackTrace();
        }

        return height;
    }

    /**
     * Stacks text upward from the bottom. The order is timestamp, longitude, latitude, first
     * address line, then locality with admin area and country, then optional sales facility ID and
     * customer name, then an optional title. Each item is placed at height − 40 − offsetText, and
     * its height is added afterwards. The return value is the total stacked height.
     */
    private int setWatermarkDetail(Canvas canvas, LatLng latLng, Bitmap bitmap, String watermarkTitle, boolean isDraw) {
        StaticLayout timestamp, longitutde, latitude, address, locality, customerName, salesFacilityID, watermark;
        int width;
        int height;
        int offsetText = 0;
        int offSetMultiLine;

        try {
            width = bitmap.getWidth();
            height = bitmap.getHeight();

            Point point = new Point(200, 200);
            TextPaint paint;
            // Geocodes with a single result, once per pass, so twice per image. A thrown
            // IOException is caught below.
            List<Address> addresses = new Geocoder(getContext(), Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);

            paint = new TextPaint();
            paint.setColor(Color.WHITE);
            paint.setTextSize(24);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setAlpha(255);
            paint.setAntiAlias(true);
            paint.setUnderlineText(false);

            TextPaint paint1 = new TextPaint();
            paint1.setColor(Color.WHITE);
            paint1.setTextSize(20);
            paint1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint1.setAlpha(255);
            paint1.setAntiAlias(true);
            paint1.setUnderlineText(false);

            // Text starts at x = 200 and wraps within width − 200, so lines end at the right edge
            // of the image.
            int clipW = width - 200;

            // The clock is read separately in each pass, so the measured and drawn timestamps can
            // differ, but their heights match.
            timestamp = new StaticLayout(DateTimeHelper.getDateTimeNow(),
                    paint1,
                    clipW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0,
                    false);

            if (isDraw) {
                canvas.save();
                canvas.translate(point.x, height - 40);
                timestamp.draw(canvas);
                canvas.restore();
            }

            offsetText = timestamp.getHeight();

            longitutde = new StaticLayout("Long " + latLng.longitude + "\u00b0",
                    paint1,
                    clipW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0,
                    false);

            if (isDraw) {
                canvas.save();
                canvas.translate(point.x, height - 40 - offsetText);
                longitutde.draw(canvas);
                canvas.restore();
            }

            offsetText += longitutde.getHeight();

            latitude = new StaticLayout("Lat " + latLng.latitude + "\u00b0",
                    paint1,
                    clipW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0,
                    false);

            if (isDraw) {
                canvas.save();
                canvas.translate(point.x, height - 40 - offsetText);
                latitude.draw(canvas);
                canvas.restore();
            }

            offsetText += latitude.getHeight();

            // The layout named locality holds the first address line, while the one named address
            // holds the locality, admin area and country.
            locality = new StaticLayout(addresses.get(0).getAddressLine(0),
                    paint1,
                    clipW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0,
                    false);

            // This assignment runs in the measuring pass as well, setting the value Done returns
            // and the one shared through App.
            this.address = addresses.get(0).getAddressLine(0);
            App.setGoogleadress(this.address);

            if (isDraw) {
                canvas.save();
                if (locality.getLineCount() > 1) {
                    // Same multi-line shift as the no-connection overload, keeping a wrapped
                    // address line's last line in its slot.
                    offSetMultiLine = locality.getHeight() / locality.getLineCount() * (locality.getLineCount() - 1);
                    canvas.translate(point.x, height - 40 - offsetText - offSetMultiLine);
                } else {
                    canvas.translate(point.x, height - 40 - offsetText);
                }
                locality.draw(canvas);
                canvas.restore();
            }

            offsetText += locality.getHeight();

            address = new StaticLayout(addresses.get(0).getLocality() + ", " + addresses.get(0).getAdminArea() + ", " + addresses.get(0).getCountryName(),
                    paint,
                    clipW,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0,
                    false);

            if (isDraw) {
                canvas.save();
                if (address.getLineCount() > 1) {
                    offSetMultiLine = address.getHeight() / address.getLineCount() * (address.getLineCount() - 1);
                    canvas.translate(point.x, height - 40 - offsetText - offSetMultiLine);
                } else {
                    canvas.translate(point.x, height - 40 - offsetText);
                }
                address.draw(canvas);
                canvas.restore();
            }

            offsetText += address.getHeight();

            // Both the facility ID and the customer name from App are drawn only when the caller
            // set the sales-facility extra.
            if (isWatermarkSalesFacility) {
                salesFacilityID = new StaticLayout(App.getfSalesFacilityModel().getID_SF(),
                        paint,
                        clipW,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0,
                        false);

                if (isDraw) {
                    canvas.save();
                    if (salesFacilityID.getLineCount() > 1) {
                        offSetMultiLine = salesFacilityID.getHeight() / salesFacilityID.getLineCount() * (salesFacilityID.getLineCount() - 1);
                        canvas.translate(point.x, height - 40 - offsetText - offSetMultiLine);
                    } else {
                        canvas.translate(point.x, height - 40 - offsetText);
                    }
                    salesFacilityID.draw(canvas);
                    canvas.restore();
                }

                offsetText += salesFacilityID.getHeight();

                customerName = new StaticLayout(App.getfCustmstModel().getCUSTNAME(),
                        paint,
                        clipW,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0,
                        false);

                if (isDraw) {
                    canvas.save();
                    if (customerName.getLineCount() > 1) {
                        offSetMultiLine = customerName.getHeight() / customerName.getLineCount() * (customerName.getLineCount() - 1);
                        canvas.translate(point.x, height - 40 - offsetText - offSetMultiLine);
                    } else {
                        canvas.translate(point.x, height - 40 - offsetText);
                    }
                    customerName.draw(canvas);
                    canvas.restore();
                }

                offsetText += customerName.getHeight();
            }

            // A null, empty or whitespace-only title adds nothing to the stack.
            if (watermarkTitle != null && !watermarkTitle.trim().contentEquals("")) {
                watermark = new StaticLayout(watermarkTitle,
                        paint,
                        clipW,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0,
                        false);

                if (isDraw) {
                    canvas.save();
                    canvas.translate(point.x, height - 40 - offsetText);
                    watermark.draw(canvas);
                    canvas.restore();
                }

                offsetText += watermark.getHeight();
            }
        } catch (Exception e) {
            // An exception ends the stack early and returns the height gathered so far. For
            // example, an empty geocoder list fails at get(0), leaving only the timestamp,
            // longitude and latitude heights.
            Log.e("setWatermark", e.toString());
            e.printStackTrace();
        }

        return offsetText;
    }

    /**
     * Left empty; all setup happens in the three earlier lifecycle steps.
     */
    @Override
    public void onFillLayout() {
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back, camera, call and home presses are swallowed
        // here instead of getting their default handling. This leaves the retake and done buttons
        // as the ways out.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
