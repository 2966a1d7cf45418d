/*
 * Tests the Quick Pick flow of MainActivity under Robolectric: picking five values through
 * dialogs, searching, reading the results list, opening a result with its summary and PDF report,
 * and emailing. Each step clicks a view and then idles the main looper, so dialogs and fragment
 * changes are in place before the next step. QuickPickSearch is a singleton, so its values are
 * cleared before and after each test to keep tests independent. Rows are found by their
 * QuickPickRows ordinal, which relies on the tall screen qualifier so every row has a laid-out
 * view. Preferences for language and power unit are set before launch, and one test changes the
 * unit mid-way.
 */
package com.telvavex.softstarters.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.model.HomeMenu;
import com.telvavex.softstarters.model.QuickPick.QuickPickRows;
import com.telvavex.softstarters.model.QuickPickSearch;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Quick Pick from the home menu: choices, results, summary, PDF report and emails. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // tall enough for every row of the lists
public class QuickPickTest {
    /**
     * Kept so a test can drive the lifecycle itself, as the pause and resume after a settings
     * change do.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    @After
    public void resetSearch() { // the search is a shared singleton
        QuickPickSearch s = QuickPickSearch.getInstance();
        // Nulls every raw value, including the hp/kW flag, so a later test starts with every row
        // back to "Required".
        s.setIndustryRawValue(null);
        s.setApplicationRawValue(null);
        s.setMotorSizeRawValue(null);
        s.setLineVoltageRawValue(null);
        s.setAmbientTemperatureRawValue(null);
        s.setMotorSizeUnitIsHp(null);
    }

    @Test
    public void choosingAllFiveValuesAndSearchingListsTheMatchesOfEachRange() {
        openQuickPick();
        View search = row(QuickPickRows.CONTINUE_BUTTON).findViewById(R.id.btn_search);
        // Application stays disabled until an industry is chosen, and tapping it then opens no
        // dialog. getLatestDialog is null because no dialog has been shown yet in this test.
        assertFalse(row(QuickPickRows.APPLICATION).isEnabled());
        click(row(QuickPickRows.APPLICATION));
        assertNull(ShadowDialog.getLatestDialog());
        choose(QuickPickRows.INDUSTRY, "Mining");
        choose(QuickPickRows.APPLICATION, "Pump, slurry");
        choose(QuickPickRows.MOTOR_SIZE, "30 kW");
        choose(QuickPickRows.LINE_VOLTAGE, "400 V");
        // With four of the five values chosen, the search button stays disabled; the ambient
        // temperature completes the set.
        assertFalse(search.isEnabled());
        assertEquals("400 V", detail(QuickPickRows.LINE_VOLTAGE));
        choose(QuickPickRows.AMBIENT_TEMPERATURE, "40 °C");
        assertTrue(search.isEnabled());

        click(search);
        // For 30 kW at 400 V and 40 °C, four models match, listed in this order.
        assertEquals(Arrays.asList("SSMi-0069B-V5", "SSMe-0069B-V5", "SSCi-075-V4", "SSCe-075-V4"), models());
    }

    @Test
    public void aSearchWithNoMatchOffersToEmailTheSearch() {
        openQuickPick();
        // A 1,200 kW motor finds no match, which brings up the no-result dialog instead of a list.
        chooseAll("Cement", "Ball mill", "1,200 kW", "400 V", "50 °C");
        click(row(QuickPickRows.CONTINUE_BUTTON).findViewById(R.id.btn_search));

        AlertDialog noResult = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_no_result_message),
                ((TextView) noResult.findViewById(android.R.id.message)).getText().toString());
        click(noResult.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent email = chooseFirstRecipient();
        assertEquals("Quick Pick search - Industry: Cement, Application: Ball mill",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body lists line voltage before motor size, which is not the order the values were
        // chosen.
        assertEquals(activity.getString(R.string.email_quickpick_enquiry_message_prefix) + "\n\n"
                + "Industry: Cement\nApplication: Ball mill\nLine voltage: 400 V\n"
                + "Motor size: 1,200 kW\nAmbient temperature: 50 °C\n", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aResultShowsItsSummaryAndPdfReportAndEmailsAQuote() throws Exception {
        openQuickPick();
        chooseAll("Mining", "Pump, slurry", "30 kW", "400 V", "40 °C");
        click(row(QuickPickRows.CONTINUE_BUTTON).findViewById(R.id.btn_search));
        click(results().getChildAt(0));

        // Collects every TextView text under the frame layout, so the summary is checked wherever
        // it is placed.
        List<String> shown = texts(activity.findViewById(R.id.frameLayout), new ArrayList<>());
        assertTrue(shown.contains("SSMi-0069B-V5"));
        assertTrue(shown.contains(activity.getString(R.string.description_quickpick_SSMi)));
        assertTrue(shown.contains(activity.getString(R.string.highlight_quickpick_SSMi_6)));

        // The report is written off the main thread; pdfium has no library here, so its error shows
        TextView alert = activity.findViewById(R.id.loadingAlertTextView);
        String error = activity.getString(R.string.quickpick_report_error);
        // Polls up to 400 times at 50 ms, at most about 20 seconds, and idles the looper each time
        // so the background work's posted update can reach the view.
        for (int i = 0; i < 400 && !alert.getText().toString().equals(error); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(error, alert.getText().toString());
        // Switches to the second tab; the error alert must still be shown there.
        click(((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertTrue(alert.isShown());
        // Even though rendering fails, the report file is named after the model in the external
        // cache, so its contents can be checked directly.
        try (PDDocument report = PDDocument.load(new File(activity.getExternalCacheDir(), "SSMi-0069B-V5.pdf"))) {
            assertEquals(3, report.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Limits text extraction to page 1, the cover, where the chosen values and the model
            // appear.
            stripper.setEndPage(1);
            String cover = stripper.getText(report);
            for (String value : new String[]{"Mining", "Pump, slurry", "400 V", "30 kW", "40 °C", "SSMi-0069B-V5"}) {
                assertTrue(value, cover.contains(value));
            }
            // Both bounds are set to 3 so that only the last page's text is compared.
            stripper.setStartPage(3);
            stripper.setEndPage(3);
            assertEquals("Pump card info sheet", stripper.getText(report).trim());
        }

        click(activity.findViewById(R.id.btn_quote_share));
        Intent email = chooseFirstRecipient();
        assertEquals("Quick Pick search - Industry: Mining, Application: Pump, slurry",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                activity.getString(R.string.email_quickpick_quote_message_prefix) + " SSMi-0069B-V5 "
                        + activity.getString(R.string.email_quickpick_quote_message_postfix) + "\n\nIndustry: Mining\n"));

        // Back from the result returns to the list, which still holds the same four models.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, models().size());
    }

    @Test
    public void choicesThatDependOnAnotherAreClearedWhenItChanges() {
        openQuickPick();
        chooseAll("Mining", "Pump, slurry", "30 kW", "400 V", "40 °C");
        // Choosing the same industry again keeps the application; only a different industry clears
        // it.
        choose(QuickPickRows.INDUSTRY, "Mining");
        assertEquals("Pump, slurry", detail(QuickPickRows.APPLICATION));
        choose(QuickPickRows.INDUSTRY, "Cement");
        assertEquals("Required", detail(QuickPickRows.APPLICATION));

        // the power unit changed in the settings: motor size and line voltage are cleared on return
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("power_units", "hp").commit();
        // Pausing and resuming stands in for returning from settings. Motor size and line voltage
        // are cleared, but ambient temperature is kept.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Required", detail(QuickPickRows.MOTOR_SIZE));
        assertEquals("Required", detail(QuickPickRows.LINE_VOLTAGE));
        assertEquals("40 °C", detail(QuickPickRows.AMBIENT_TEMPERATURE));
        // After the switch, the dialogs offer horsepower sizes and a 600 V line.
        choose(QuickPickRows.MOTOR_SIZE, "40 hp");
        choose(QuickPickRows.LINE_VOLTAGE, "600 V");
        assertEquals("40 hp", detail(QuickPickRows.MOTOR_SIZE));
    }

    @Test
    public void voltageCodesFollowTheLineVoltageAnd690VSearchesOnlySSMi() {
        openQuickPick();
        chooseAll("Mining", "Pump, slurry", "30 kW", "460 V", "40 °C");
        click(row(QuickPickRows.CONTINUE_BUTTON).findViewById(R.id.btn_search));
        // At 460 V the same choices give model numbers that differ from the 400 V search.
        assertEquals(Arrays.asList("SSMi-0064B-V5", "SSMe-0064B-V5", "SSCi-060-V6", "SSCe-060-V6"), models());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the voltage changes, so the other four choices carry over from the previous search.
        choose(QuickPickRows.LINE_VOLTAGE, "690 V");
        click(row(QuickPickRows.CONTINUE_BUTTON).findViewById(R.id.btn_search));
        assertEquals(Arrays.asList("SSMi-0052B-V7"), models());
    }

    private void openQuickPick() {
        // Fixes the language and kW unit so the labels chosen by text, such as "30 kW", and the
        // PDF text match.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pdf_output_language", "en").putString("power_units", "kW").commit();
        // setup() takes the activity through create, start and resume, so the home menu is laid
        // out before it is clicked.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        click(menu.getChildAt(HomeMenu.HomeMenuRows.QUICKPICK_STARTER_SELECTION.ordinal()));
    }

    private void chooseAll(String industry, String application, String motorSize, String voltage, String temp) {
        choose(QuickPickRows.INDUSTRY, industry);
        choose(QuickPickRows.APPLICATION, application);
        choose(QuickPickRows.MOTOR_SIZE, motorSize);
        choose(QuickPickRows.LINE_VOLTAGE, voltage);
        choose(QuickPickRows.AMBIENT_TEMPERATURE, temp);
    }

    /** Opens the row's dialog, picks the item shown with the label and confirms. */
    private void choose(QuickPickRows row, String label) {
        click(row(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        int position = 0;
        while (!items.getAdapter().getItem(position).toString().equals(label)) position++;
        // A null view still selects the item by position; the positive button then confirms the
        // choice.
        items.performItemClick(null, position, position);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private Intent chooseFirstRecipient() {
        AlertDialog recipients = (AlertDialog) ShadowDialog.getLatestDialog();
        recipients.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser wrapping the email, which is returned from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private View row(QuickPickRows row) {
        RecyclerView list = activity.findViewById(R.id.quickPickRecyclerView);
        // Relies on each row's child index matching its enum ordinal, which holds only while every
        // row is laid out.
        return list.getChildAt(row.ordinal());
    }

    private String detail(QuickPickRows row) {
        return ((TextView) row(row).findViewById(R.id.quickpick_list_detail)).getText().toString();
    }

    private RecyclerView results() {
        // The results list uses the same view id as the home menu, but is looked up after the
        // results replace the menu.
        return activity.findViewById(R.id.recyclerView);
    }

    private List<String> models() {
        List<String> models = new ArrayList<>();
        for (int i = 0; i < results().getChildCount(); i++) {
            models.add(((TextView) results().getChildAt(i).findViewById(R.id.modelNumberTextView)).getText().toString());
        }
        return models;
    }

    private static List<String> texts(View view, List<String> into) {
        // Buttons are TextViews too, so their labels are collected. The walk is depth-first, so
        // texts appear in view-tree order.
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static void click(View view) {
        // Idles after every click so dialogs, fragment changes and posted updates are applied
        // before the caller continues.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
