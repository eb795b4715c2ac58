/*
 * Shows a plain about screen. onCreate binds the text views, fills them with the translated
 * description, the app name and the version label, and then sets the version string from
 * ApplicationHelper.
 */
package com.solbetra.eskamobile.Activity.About;

import android.os.Bundle;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class AboutActivity extends BaseActivity {

    /** UI **/
    private SkyTextView txtAbout, txtCopyright, txtJudulAbout, txtTitleVersion, txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_about);

        /* Call functions */
        onInstance();
        // The three calls after onInstance must keep this order, because onComponentController and
        // onFillLayout set text on views that only onComponent looks up; calling either one
        // earlier would hit null fields.
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
    }

    @Override
    public void onComponent() {
        txtVersion = findViewById(R.id.txtVersion);
        txtAbout  = findViewById(R.id.txtAbout);
        txtCopyright = findViewById(R.id.txtCopyright);
        txtJudulAbout = findViewById(R.id.txtJudulAbout);
        txtTitleVersion = findViewById(R.id.txtTitleVersion);
    }

    @Override
    public void onComponentController() {
        txtAbout.setText(getTranslation(R.string.about_desc));
        txtJudulAbout.setText(getTranslation(R.string.app_name));
        txtTitleVersion.setText(getTranslation(R.string.version));
    }

    @Override
    public void onFillLayout() {
        txtVersion.setText(ApplicationHelper.getVersion(getContext()));
    }

    /**
     * Does nothing here, so calling it does not finish the screen.
     */
    @Override
    public void onClose() {

    }
}
