/*
 * Opens the key screen under Robolectric with a plain Application and checks that a key is shown.
 * It then submits an empty code and a non-matching code, and expects the screen to stay open with
 * no OK result after either.
 */
package com.solbetra.eskamobile.Activity.Keygen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.solbetra.eskamobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The key gate shows a fresh key and lets nobody through without its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeygenActivityTest {

    @Test
    public void refusesAnEmptyAndAWrongCode() {
        KeygenActivity activity = Robolectric.buildActivity(KeygenActivity.class).setup().get();
        EditText edKey = activity.findViewById(R.id.edKey);
        EditText edCode = activity.findViewById(R.id.edCode);
        assertFalse(edKey.getText().toString().isEmpty());

        edCode.setText("");
        // onSubmit is called directly with a null view, so this works only while the handler
        // ignores its view argument.
        activity.onSubmit(null);
        assertFalse(activity.isFinishing());

        // No key has this code (codes are digits).
        edCode.setText("wrong");
        activity.onSubmit(null);
        assertFalse(activity.isFinishing());
        // The result code is checked once, after both refusals: RESULT_CANCELED is the default
        // when nothing has set a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
