/*
 * Drives the QR trip code scanner screen of MainActivity under Robolectric, from the home menu
 * through scanning, viewing history, deleting and emailing a scan. openScanner stores the launched
 * activity in a static field, and the other helpers read it, so it must run first. scan encodes a
 * code as a real QR image, decodes it with ZXing and passes the result to ScannerActivity. The
 * result is then forwarded to MainActivity by hand, because Robolectric does not deliver results
 * between activities on its own. The scan table is emptied after each test, so counts and list
 * order start from an empty history.
 */
package com.telvavex.softstarters.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.telvavex.softstarters.R;
import com.telvavex.softstarters.activity.MainActivity;
import com.telvavex.softstarters.activity.ScannerActivity;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.model.HomeMenu;
import com.telvavex.softstarters.model.QRScan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRScanFragmentTest {
    // A trip log, one hex byte a field in Event's order: type 04 (protection), source 01, 10:15:30 12/03/24,
    // trip action 02, type high and data 00, P1 0x01%s, P2 0x012d, P3 0x012e, 0x01f4 (50.0 Hz), state 09,
    // thermistor 0x96, ambient 25, heatsink 40, thermal model 25 (100 %), SCR 45, bypass 10, rating 80,
    // 0x0190 (400 V), power factor 0x55 (0.85), unused 00
    public static final String EVENT = "04011E0F0A0C03180200000001%s012D012E01F409961928192D0A5001905500";
    public static final String CODE = "SID1/QV01102/SM01SSMi/MR01SSMi-0069B/SN01%s/PV010312/SV010105/SV020206/SV030101"
            + "/SV040000/SV050000/EC0100/TH0100120/TS0101500/TM0100003/L001" + String.format(EVENT, "2C")
            + "/L002" + String.format(EVENT, "01") + "/L003" + String.format(EVENT, "FF") + "/EOF0";
    // Trip log 3 of the valid scan as a parameter change: type 03, type low 05, type high 0x0C (parameter 12)
    private static final String PARAMETER_CHANGE = "03011E0F0A0C0318050C000001FF012D012E01F409961928192D0A5001905500";
    /**
     * Static so that the public static helpers text and layout can reach the activity opened by
     * openScanner; each openScanner call replaces it.
     */
    private static MainActivity activity;

    @After
    public void emptyHistory() {
        // Runs after every test so that a later findAll, count or history list never sees scans
        // saved by an earlier test.
        DBManager.getInstance(RuntimeEnvironment.getApplication()).deleteAll("scan");
    }

    @Test
    public void aValidCodeIsShownAndSaved() {
        openScanner();
        // Swaps trip log 3 (the EVENT filled with FF) for PARAMETER_CHANGE. That event has the
        // same P1 of 0x01FF, so "Phase 1 current: 51.1A" is still expected, along with the
        // parameter change lines.
        String code = String.format(CODE, "123456789").replace(String.format(EVENT, "FF"), PARAMETER_CHANGE);
        scan(code);
        assertEquals(activity.getString(R.string.barcode_success), ShadowToast.getTextOfLatestToast());
        String shown = text();
        for (String part : new String[]{"Starter series: SSMi", "Serial number: 123456-789", "Parameter version: V3.12",
                "User interface version: V1.05", "Motor control version: V2.06", "Bootloader version: V1.01",
                "Trip log 1", "Phase 1 current: 30.0A", "Trip log 2", "Phase 1 current: 25.7A", "Trip log 3",
                "Phase 1 current: 51.1A", "Excess start time", "Trip starter", "Tripped", "Voltage: 400.0V", "Power factor: 0.85",
                "Ambient temperature: 25°C", "Frequency: 50.0Hz", "Motor thermistor: Cold", "Total hours run: 120 hours",
                "Trip configuration: Parameter change type 05", "Parameter number changed: Parameter changed, number 12"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_send).getVisibility());
        // The history was emptied after the last test, so the first record found is the scan just
        // made, stored as its raw text.
        assertEquals(code, DBManager.getInstance(activity).findAll("scan").values().iterator().next());
    }

    @Test
    public void anInvalidCodeIsNotSavedAndACancelledScanFails() {
        openScanner();
        // A URL decodes as a valid QR code but is not a trip code, so it gives the incorrect-code
        // toast and is not saved.
        scan("https://example.org/");
        assertEquals(activity.getString(R.string.barcode_incorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DBManager.getInstance(activity).count("scan"));

        activity.findViewById(R.id.btn_start_scan).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, started).setup().get();
        // Backing out of the scanner without a result leaves RESULT_CANCELED, which MainActivity
        // reports as a failed scan.
        scanner.onBackPressed();
        shadowOf(activity).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        assertEquals(activity.getString(R.string.barcode_failure), ShadowToast.getTextOfLatestToast());

        // a result with no scan text leaves the history shown
        activity.findViewById(R.id.btn_start_scan).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(activity.getString(R.string.text_empty_history), text());
    }

    @Test
    public void historyListsNewestFirstOpensAScanAndDeletesAll() {
        // Saved before the activity opens, so the history list is filled when the screen first
        // shows.
        saveTwoScans();
        ListView list = openScanner().findViewById(android.R.id.list);
        assertEquals(2, list.getCount());
        // The scan with the later timestamp (1700000100000) sits at position 0, which proves
        // newest-first order.
        assertEquals("222222-222", ((TextView) list.getChildAt(0).findViewById(R.id.serial_number)).getText().toString());
        assertEquals("111111-111", ((TextView) list.getChildAt(1).findViewById(R.id.serial_number)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_send).getVisibility());

        // Opens position 1, the older 111111-111 scan. Opening a saved scan shows the send button,
        // which the history list hides.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idle();
        assertTrue(text().contains("Serial number: 111111-111"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_send).getVisibility());

        // The history menu item returns from a shown scan to the list, where the delete-all button
        // lives.
        shadowOf(activity).clickMenuItem(R.id.menu_history);
        idle();
        activity.findViewById(R.id.btn_delete_all).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.text_empty_history), text());
        assertEquals(0, DBManager.getInstance(activity).count("scan"));
    }

    @Test
    public void sendMailsTheScanThroughTheChosenRecipient() {
        saveTwoScans();
        ListView list = openScanner().findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        idle();
        activity.findViewById(R.id.btn_send).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView recipients = chooser.getListView();
        // The last recipient entry is the "other" choice checked on the next line.
        int other = recipients.getCount() - 1;
        assertEquals(activity.getString(R.string.recipient_chooser_dialog_other), recipients.getAdapter().getItem(other));
        recipients.performItemClick(null, other, other);

        // The started activity is a chooser, so the email itself is read from its EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        String subject = email.getStringExtra(Intent.EXTRA_SUBJECT);
        // The scan time in the middle of the subject depends on the clock and locale, so only its
        // fixed start and end are checked.
        assertTrue(subject, subject.startsWith("Trip code scanned on ") && subject.endsWith(" for SSMi SSMi-0069B 222222-222"));
        String message = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Serial number: 222222-222") && message.contains("Trip log 3")
                && message.contains("Raw scan data:\n" + String.format(CODE, "222222222")));
    }

    private void saveTwoScans() {
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        // Timestamps are milliseconds stored as strings; the second is 100000 ms later, and the
        // list sorts on this.
        db.saveScan(new QRScan("1700000000000", String.format(CODE, "111111111")));
        db.saveScan(new QRScan("1700000100000", String.format(CODE, "222222222")));
    }

    // Starts the app, passes the onboarding and taps the home menu's QR trip code scanner row
    public static MainActivity openScanner() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_get_started).performClick();
        idle();
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out the RecyclerView creates its row views, so getChildAt can
        // return them. The 4000 px height leaves room for every row.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        int row = 0;
        while (HomeMenu.getRowTitle(row) != R.string.menu_qr_trip_code_scanner) row++;
        menu.getChildAt(row).performClick();
        idle();
        layout();
        return activity;
    }

    // Taps Scan; the scanner decodes a QR image of the code and hands its result back
    private void scan(String code) {
        activity.findViewById(R.id.btn_start_scan).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Checks that the Scan button launched ScannerActivity before that intent is used to build
        // it.
        assertEquals(ScannerActivity.class.getName(), started.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, started).setup().get();
        try {
            // Round-trips the text through a 400 by 400 QR image, so barcodeResult gets a decoder
            // Result like one from the camera.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[400 * 400];
            // Fills the pixels row by row: i % 400 is x and i / 400 is y. For example, i = 401
            // maps to x = 1, y = 1.
            for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % 400, i / 400) ? Color.BLACK : Color.WHITE;
            scanner.barcodeResult(new BarcodeResult(new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)))), null));
        } catch (Exception e) {
            // Encoding and decoding throw checked exceptions; wrapping them fails the test with
            // the cause attached.
            throw new AssertionError(e);
        }
        // A handled scan must finish the scanner, because its result is only forwarded after this
        // point.
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        // Lays out again so that views changed by the result have sizes before they are read.
        layout();
    }

    public static String text() {
        return ((TextView) activity.findViewById(R.id.fragment_text)).getText().toString();
    }

    public static void layout() {
        View root = activity.findViewById(R.id.nav_host_fragment);
        // Measures with EXACTLY specs at a fixed 1080 by 1920 size, so child views get real bounds
        // without a window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    public static void idle() {
        // Runs every task queued on the main looper, such as fragment transactions and dialog
        // work, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
