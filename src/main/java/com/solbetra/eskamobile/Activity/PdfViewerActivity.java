/*
 * Shows a PDF one page at a time in a zoomable image view, using the platform PdfRenderer. The
 * file is the "path" extra joined directly to the "filename" extra. It is opened on a background
 * task, and page 0 is rendered on the UI thread once that task ends. The previous and next buttons
 * render the neighbouring page, and renderPage sets their enabled state from the page bounds. The
 * renderer, the open page and the file descriptor are shared fields and are closed in onPause only
 * when the activity is finishing.
 */
package com.solbetra.eskamobile.Activity;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class PdfViewerActivity extends AppCompatActivity implements ActivityCore {
    private SkyAppBar skyAppBar;

    private String filename;
    private String path;
    private int page;
    private int totalpage;
    private SubsamplingScaleImageView imgzoom;
    private RecyclerView recyclerView;
    private Button btnPrevPage;
    private Button btnNextPage;
    private PdfRenderer renderer;
    private PdfRenderer.Page currentPage;
    private ParcelFileDescriptor parcelFileDescriptor;
    private Bitmap bitmap;
    private OnInitRender initTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_pdfviewer);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Both extras must be present, because a missing one makes trim() throw a
        // NullPointerException.
        filename = getIntent().getStringExtra("filename").trim();
        path = getIntent().getStringExtra("path").trim();

        page = 0;
        totalpage = 0;
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        imgzoom = (SubsamplingScaleImageView) findViewById(R.id.imgzoom);
        btnNextPage = (Button) findViewById(R.id.btnNextPage);
        btnPrevPage = (Button) findViewById(R.id.btnPrevPage);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        btnNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both checks are needed: renderer is set only after the background open succeeds,
                // and currentPage only after the first render.
                if (renderer != null && currentPage != null) {
                    // The index cannot run past the last page, because renderPage disables this
                    // button on the last page and a disabled button receives no clicks.
                    if (view == btnNextPage) renderPage(currentPage.getIndex()+1);
                }
            }
        });

        btnPrevPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (renderer != null && currentPage != null) {
                    if (view == btnPrevPage) renderPage(currentPage.getIndex()-1);
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

        // onCreate and onResume both call this on first launch, so without the check the file
        // would be opened twice.
        if (initTask != null) return;
        initTask = new OnInitRender();
        initTask.execute();
    }

    /**
     * Opens the file off the UI thread and then renders the first page on the UI thread; its
     * parameter and its result are not used.
     */
    public class OnInitRender extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... value) {

            initRenderer();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // renderer stays null when opening failed, so the viewer is left blank.
            if (renderer != null) renderPage(0);
        }
    }


    private void renderPage(final int toPage){

        // The renderer allows only one open page at a time, so the previous page has to be closed
        // before openPage.
        if (null != currentPage) currentPage.close();

        currentPage = renderer.openPage(toPage);
        // Page sizes are in points (1/72 inch), so multiplying by densityDpi and dividing by 72
        // gives pixels at screen density. For example, a 612-point-wide page at 440 dpi gives
        // 612*440/72 = 3740 px. The integer division truncates.
        Bitmap bitmap = Bitmap.createBitmap((getResources().getDisplayMetrics().densityDpi * currentPage.getWidth()) / 72,(getResources().getDisplayMetrics().densityDpi * currentPage.getHeight()) / 72, Bitmap.Config.ARGB_8888);
        // With null clip and transform, the whole page is scaled to fill the bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        page = currentPage.getIndex();
        totalpage = renderer.getPageCount();

        imgzoom.setImage(ImageSource.bitmap(bitmap));

        // With 5 pages at index 4, 4+1<5 is false and next is disabled; at index 0, previous is
        // disabled.
        btnNextPage.setEnabled((currentPage.getIndex() + 1 < renderer.getPageCount()) ? true : false);
        btnPrevPage.setEnabled((currentPage.getIndex() > 0) ? true : false);
    }

    /**
     * Both exceptions are printed and swallowed, so renderer stays null. If the descriptor opens
     * but the file is not a valid PDF, the descriptor is still kept, and onPause closes it.
     */
    private void initRenderer(){

        try {
            // Nothing is inserted between path and filename, so path must end with a separator, as
            // in "/docs/" + "a.pdf".
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(path + filename), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(parcelFileDescriptor);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Resources are released only when finishing, so a pause for any other reason keeps the
        // open page for the resume. The page is closed first, then the descriptor, then the
        // renderer.
        if (isFinishing()) {
            if (null != currentPage) currentPage.close();

            if (null != parcelFileDescriptor) {
                try { parcelFileDescriptor.close(); }
                catch (IOException e) { e.printStackTrace(); }
            }
            if (null != renderer) renderer.close();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The render task is started only once, so a resume after a pause keeps the open file and
        // the current page.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    /**
     * Camera, call, back and home presses are reported as handled and nothing more happens for
     * them, so back does not close this screen; the app-bar icon is the way out.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_CAMERA:
                return true;

            case KeyEvent.KEYCODE_CALL:
                return true;

            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return false;
    }

}
