/*
 * Captures a handwritten signature and saves it to the app image folder under the name from the
 * "signame" extra. A drawing helper view is added to fill a container. Clear resets the drawing,
 * and sign saves the container and returns RESULT_OK, or shows a toast when nothing is drawn. The
 * action-bar up arrow closes the screen; the hardware back key is consumed.
 */
package com.solbetra.eskamobile.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.Helper.SignatureHelper;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SignatureActivity extends AppCompatActivity implements ActivityCore {
    private SignatureHelper signatureHelper;
    private RelativeLayout relativeSignature;
    private String filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_signature);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        // The extra is required. Slashes are removed so the name stays in the image folder, for
        // example "a/b.png" becomes "ab.png".
        filepath = App.getImageFolder() + getIntent().getStringExtra("signame").replace("/", "");
    }

    @Override
    public void onComponent() {

        relativeSignature = (RelativeLayout) findViewById(R.id.relativeSignature);
    }

    @Override
    public void onComponentController() {

        // The theme may provide no action bar, so it is checked before use: no shadow, an up
        // arrow, and no home icon.
        if (getSupportActionBar() != null){
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // The helper gets the container and the target path, then is added as a child filling the
        // container on a white background.
        signatureHelper = new SignatureHelper(this, null, relativeSignature, filepath);
        signatureHelper.setBackgroundColor(Color.WHITE);
        relativeSignature.addView(signatureHelper, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onFillLayout() {

    }

    public void onClear(View view) {
        signatureHelper.clear();
    }

    public void onGetSign(View view) {

        // This is turned on before save, which is given the whole container.
        relativeSignature.setDrawingCacheEnabled(true);

        // A false result means nothing was drawn; the screen stays open for another try.
        if (signatureHelper.save(relativeSignature)) {
            setResult(RESULT_OK);
            finish();
        } else {
            SkyToast.info(this,"You haven't signed yet.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow closes the screen, and the item then still passes to the superclass.
            case android.R.id.home:
                onClose();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClose() {

        finish();
    }

    /**
     * Camera, call, back and home presses are consumed, so only the up arrow or a successful save
     * closes the screen.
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
