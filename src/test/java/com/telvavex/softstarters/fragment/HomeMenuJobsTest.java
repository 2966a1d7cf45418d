/*
 * Runs MainActivity with preferences preset by start and opens home menu entries by row ordinal,
 * checking the screens behind them: settings and the PDF language page, the website and manuals
 * links, the motor current and enclosure ventilation calculators, and the contact pages. The
 * current screen is the child fragment of the navigation host, and list rows are reached through
 * that screen's RecyclerView. The action helpers idle the main looper after each click or back
 * press, since navigation and dialogs post work that the next read would otherwise miss. Dialogs
 * are driven through ShadowDialog's latest dialog.
 */
package com.telvavex.softstarters.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.model.HomeMenu.HomeMenuRows;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeMenuJobsTest {
    private MainActivity activity;

    /**
     * It writes the values a first start would store, so setup lands on the home menu directly. A
     * null region leaves user_region unset, which the contact test needs to get its toast.
     * commit() writes synchronously, before the activity reads the values.
     */
    private void start(String region, String powerUnits) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pdf_output_language", "en").putString("power_units", powerUnits).putString("temp_units", "°C");
        if (region != null) editor.putString("user_region", region);
        editor.commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The navigation host's child fragment manager holds the visible destination, so the lookup by
     * the same id happens twice, once per level.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private RecyclerView list() {
        View view = screen().getView();
        // Some screens use a RecyclerView as their root view, while others contain one with id
        // recyclerView.
        return view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Idling first and the h2000dp height keep every row bound.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void open(HomeMenuRows row) {
        // Home menu rows sit at the adapter position equal to their HomeMenuRows ordinal.
        row(row.ordinal()).performClick();
        idle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private void enter(int position, String value) {
        // Clicking the row first starts its entry; only then is the row's field edited.
        row(position).performClick();
        EditText field = row(position).findViewById(R.id.calculator_list_detail);
        field.setText(value);
        // leaving the field ends the entry
        screen().getView().requestFocus();
        idle();
    }

    private static List<EditText> fields(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(fields(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private void addContact(int position, String name, String phone, String email) {
        row(position).performClick();
        idle();
        // The latest dialog is the add-contact dialog, whose EditTexts come in view order: name,
        // phone, email.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = fields(dialog.getWindow().getDecorView());
        fields.get(0).setText(name);
        fields.get(1).setText(phone);
        fields.get(2).setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void choose(PreferenceFragmentCompat settings, String key, String value) {
        ListPreference preference = settings.findPreference(key);
        preference.performClick();
        idle();
        int index = preference.findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    private boolean titleShown() {
        // The title is shown only if the DISPLAY_SHOW_TITLE bit is set in the action bar's display
        // options.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0;
    }

    @Test
    public void settingsStoreRegionUnitsAndPdfLanguage() {
        start("US", "kW");
        open(HomeMenuRows.APP_SETTINGS);
        SettingsFragment settings = (SettingsFragment) screen();
        assertEquals("App settings", activity.getSupportActionBar().getTitle());
        assertTrue(titleShown());

        ListPreference region = settings.findPreference("user_region");
        CharSequence[] names = region.getEntries();
        // The region list has one entry per ISO country, sorted by display name; the next line
        // checks the order pair by pair.
        assertEquals(Locale.getISOCountries().length, names.length);
        for (int i = 1; i < names.length; i++) assertTrue(names[i - 1].toString().compareTo(names[i].toString()) <= 0);
        // Entries and entry values are parallel arrays, so one index gives both the code and its
        // name.
        assertEquals("DE", region.getEntryValues()[region.findIndexOfValue("DE")]);
        assertEquals("Germany", names[region.findIndexOfValue("DE")]);

        choose(settings, "user_region", "DE");
        choose(settings, "power_units", "hp");
        choose(settings, "temp_units", "°F");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("DE", prefs.getString("user_region", null));
        assertEquals("hp", prefs.getString("power_units", null));
        assertEquals("°F", prefs.getString("temp_units", null));
        assertEquals("1.0", settings.findPreference("version").getSummary());

        settings.findPreference("pdf_output").performClick();
        idle();
        choose((PdfOutputPreferenceFragment) screen(), "pdf_output_language", "de");
        assertEquals("de", prefs.getString("pdf_output_language", null));

        // The first back leaves the PDF page for settings and the second returns to home, where
        // the title is hidden again.
        back();
        back();
        assertTrue(screen() instanceof HomeFragment);
        assertFalse(titleShown());
    }

    @Test
    public void webLinksOpenTheWebsiteAndManuals() {
        start("US", "kW");
        open(HomeMenuRows.WEBSITE);
        // getNextStartedActivity removes the intent it returns, so the next call reads the manuals
        // intent.
        Intent website = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(activity.getString(R.string.url_website), website.getDataString());
        open(HomeMenuRows.MANUALS);
        assertEquals(activity.getString(R.string.url_manuals),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void motorCalculatorGivesTheFullLoadCurrentInThePreferredUnit() {
        start("US", "hp");
        open(HomeMenuRows.MOTOR_CURRENT_CALCULATOR);
        TabLayout tabs = screen().getView().findViewById(R.id.calculatorTabLayout);
        // The hp power unit preference opens the calculator on tab 1.
        assertEquals(1, tabs.getSelectedTabPosition());

        // Rows 1 to 4 take voltage, power, power factor and efficiency, the efficiency as a
        // percent that the formula below uses as 0.90.
        enter(1, "400");
        enter(2, "11");
        enter(3, "0.85");
        enter(4, "90");
        // 11 hp * 745.7 W / (400 V * 1.732 * 0.85 * 0.90) = 15.48 A
        assertEquals("15 A", text(6, R.id.calculator_list_detail));
        // Switching to the kW tab keeps the entered 11 and reads it as 11 kW.
        tabs.getTabAt(0).select();
        idle();
        // 11000 W / 529.99 = 20.76 A
        assertEquals("21 A", text(6, R.id.calculator_list_detail));
        assertEquals("11 kW", text(2, R.id.calculator_list_detail));

        // An empty entry leaves the previous 400 V in place, so the result does not change.
        enter(1, "");
        assertEquals("400 V", text(1, R.id.calculator_list_detail));
        assertEquals("21 A", text(6, R.id.calculator_list_detail));
        assertRecycledResultHolderCanBeEdited(6);
    }

    @Test
    public void ventilationCalculatorGivesTheFanFlowInBothUnits() {
        start("US", "kW");
        open(HomeMenuRows.ENCLOSURE_VENTILATION_CALCULATOR);
        // The millimetre entries appear in the area formula below as metres: 600, 1000 and 400
        // become 0.6, 1.0 and 0.4.
        enter(1, "600");
        enter(2, "1000");
        enter(3, "400");
        enter(4, "500");
        enter(5, "10");
        // area 1.0*1.8*(0.6+0.4) + 0.6*1.4*0.4 = 2.136 m2, rise 500 / (2.136 * 5.5) = 42.56 > 10
        assertEquals("42.56 °C", text(7, R.id.calculator_list_detail));
        // 500 W * 0.01 * 5 / 10
        assertEquals("2.5 m³/min", text(8, R.id.calculator_list_detail));
        ((TabLayout) screen().getView().findViewById(R.id.calculatorTabLayout)).getTabAt(1).select();
        idle();
        // the same numbers read as inches make a 50 x 83 x 33 ft enclosure that needs no fan
        assertEquals("600 in", text(1, R.id.calculator_list_detail));
        // An enclosure that needs no fan shows a flow of 0 rather than a negative value.
        assertEquals("0 CFM", text(8, R.id.calculator_list_detail));
        // 24, 40 and 16 inches are 2, 3.33 and 1.33 ft in the area below.
        enter(1, "24");
        enter(2, "40");
        enter(3, "16");
        // area 3.33*1.8*3.33 + 2*1.4*1.33 = 23.73 ft2 = 2.205 m2, rise 41.2 > 10: 2.5 m3/min * 35.315
        assertEquals("88.29 CFM", text(8, R.id.calculator_list_detail));
        assertRecycledResultHolderCanBeEdited(8);
    }

    // The holder of the result row, bound again to an input row as scrolling does, takes input
    private void assertRecycledResultHolderCanBeEdited(int resultRow) {
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(resultRow);
        // Binding position 1 turns the result row's holder into the voltage input row.
        list().getAdapter().bindViewHolder(holder, 1);
        // Both the row and its field must be enabled after the rebind.
        assertTrue(holder.itemView.isEnabled() && holder.itemView.findViewById(R.id.calculator_list_detail).isEnabled());
    }

    @Test
    public void contactPagesShowTheOfficeAndKeepTheUsersContacts() {
        start(null, "kW");
        // With no region stored, starting the activity shows the region-not-set toast.
        assertEquals(activity.getString(R.string.alert_region_not_set), ShadowToast.getTextOfLatestToast());

        // DE is listed in Region.Europe, so the office page opened next shows the office serving
        // that list.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("user_region", "DE").commit();
        open(HomeMenuRows.CONTACT_COMPANY_OFFICE);
        assertEquals("Company office", activity.getSupportActionBar().getTitle());
        assertEquals("Sample Company NL", text(1, R.id.contact_list_detail));
        // The phone row opens a dial intent and the email row a chooser that wraps a mailto
        // intent.
        row(2).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+1 555 010 0002", dial.getDataString());
        row(3).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:sales.nl@office.example",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        back();

        open(HomeMenuRows.CONTACT_INSTALLER);
        addContact(1, "Volt Installers", "+49 30 1234", "");
        addContact(4, "Jo Sparks", "", "jo@volt.example");
        back();
        // Reopening the page reads the contacts back from storage, so they outlive the screen.
        open(HomeMenuRows.CONTACT_INSTALLER);
        assertEquals("Volt Installers", text(1, R.id.contact_list_detail));
        assertEquals("+49 30 1234", text(2, R.id.contact_list_detail));
        assertEquals("Jo Sparks", text(4, R.id.contact_list_detail));
        assertEquals("jo@volt.example", text(5, R.id.contact_list_detail));
        // The edit menu item shows a delete button on each contact.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        idle();
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.btn_contact_delete).getVisibility());
        row(1).findViewById(R.id.btn_contact_delete).performClick();
        idle();
        // Deleting the first contact leaves an add placeholder at row 1 and moves the second
        // contact up to row 3.
        assertEquals("Tap to add a contact", text(1, R.id.contact_list_detail));
        assertEquals("Jo Sparks", text(3, R.id.contact_list_detail));
        row(3).findViewById(R.id.btn_contact_delete).performClick();
        idle();
        assertEquals("Tap to add a contact", text(3, R.id.contact_list_detail));
        back();

        open(HomeMenuRows.CONTACT_LOCAL_REP);
        assertEquals("No contact is stored for your region", text(1, R.id.contact_list_detail));
        // A contact with no name is not stored, so the row still shows the placeholder; the next
        // entry with a name is stored.
        addContact(3, "", "+49 40 0000", "");
        assertEquals("Tap to add a contact", text(3, R.id.contact_list_detail));
        addContact(3, "Ann Rep", "+49 40 5678", "");
        assertEquals("Ann Rep", text(3, R.id.contact_list_detail));
        assertEquals("+49 40 5678", text(4, R.id.contact_list_detail));
    }
}
