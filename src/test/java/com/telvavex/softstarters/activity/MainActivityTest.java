/*
 * Checks the first-start path of MainActivity on fresh Robolectric preferences: the defaults it
 * writes, the onboarding page it shows in place of the navigation host, and the fifteen-row home
 * menu that follows the get-started tap. A second activity built in the same test must then skip
 * onboarding.
 */
package com.telvavex.softstarters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.HomeMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartStoresDefaultsAndShowsOnboardingThenTheHomeMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A first start writes English as the PDF language, kW as the power unit and °C as the
        // temperature unit.
        assertEquals("en", prefs.getString("pdf_output_language", null));
        assertEquals("kW", prefs.getString("power_units", null));
        assertEquals("°C", prefs.getString("temp_units", null));
        assertEquals(activity.getString(R.string.onboarding_title_scanner),
                ((TextView) activity.findViewById(R.id.onboarding_title)).getText().toString());
        // While onboarding is shown the navigation host is not in the layout.
        assertNull(activity.findViewById(R.id.nav_host_fragment));

        activity.findViewById(R.id.btn_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out 4000 px tall makes the RecyclerView bind all fifteen rows as
        // children, so the loop below sees every row rather than only those a small screen fits.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        assertEquals(15, menu.getAdapter().getItemCount());
        int headers = 0;
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.home_menu_label);
            // Child i is adapter position i only because all rows are laid out from the top, which
            // is why HomeMenu.getRowTitle can be called with i.
            assertEquals(activity.getString(HomeMenu.getRowTitle(i)), label.getText().toString());
            // Header rows are the rows without an icon view; five of the fifteen rows are headers.
            if (menu.getChildAt(i).findViewById(R.id.home_menu_icon) == null) headers++;
        }
        assertEquals(15, menu.getChildCount());
        assertEquals(5, headers);

        // a later start goes straight to the home menu
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This start follows the get-started tap of the first activity above; that earlier state
        // is what makes it skip onboarding.
        assertNotNull(again.findViewById(R.id.nav_host_fragment));
        assertNull(again.findViewById(R.id.onboarding_title));
    }
}
