/*
 * Signs in through the rule's server, then opens the server settings from the Account tab ten
 * times. Each time it unlocks the fields with the right toolbar icon, types the API address, saves
 * and confirms. After that, the registry entry SETTING_SERVER must read 11, and the next unlock
 * must start the key screen instead of enabling the fields.
 */
package com.solbetra.eskamobile.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.Keygen.KeygenActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server settings from the Account tab; after more than ten saves editing needs the key. */
@RunWith(RobolectricTestRunner.class)
public class SettingServerActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void afterElevenSavesEditingOpensTheKeyGate() throws Exception {
        Activity main = AppDriver.signIn(server.get(), true);
        AppDriver.accountTab(main);
        // The first save was the set-up's; ten more from the Account tab.
        for (int save = 2; save <= 11; save++) {
            Activity settings = open(main);
            assertFalse(settings.findViewById(R.id.txtInputAPIAddress).isEnabled());
            AppDriver.tap(AppDriver.rightIcon(settings));
            // Within the limit, the unlock starts no other activity; it only enables the address
            // field.
            assertNull(shadowOf(settings).getNextStartedActivity());
            assertTrue(settings.findViewById(R.id.txtInputAPIAddress).isEnabled());
            AppDriver.type(settings, R.id.txtInputAPIAddress, server.get().webadd());
            AppDriver.tap(settings.findViewById(R.id.btnSave));
            AppDriver.positive();
        }
        // The counter is stored as text in the registry, hence the string "11".
        assertEquals("11", new RegistryDAOImpl(main).read("SETTING_SERVER").getVALUE());

        Activity settings = open(main);
        AppDriver.tap(AppDriver.rightIcon(settings));
        assertEquals(KeygenActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Until the key gate lets the user through, nothing can be typed in.
        assertFalse(settings.findViewById(R.id.txtInputAPIAddress).isEnabled());
    }

    /**
     * Taps the settings row on the main screen and returns the activity it started; the main
     * screen must already show the Account tab.
     */
    private static Activity open(Activity main) throws Exception {
        AppDriver.tap(main.findViewById(R.id.linearSetting));
        return AppDriver.follow(main);
    }
}
