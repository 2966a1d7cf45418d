/*
 * Exercises the swipe-to-delete rows of the scan history on the scanner screen, using
 * QRScanFragmentTest's helpers to open the screen, run the looper and lay out. Three scans are
 * stored and the middle row is swiped to show its back layer. Its delete button removes that scan
 * from both the list and the database, and a tap on a remaining row opens that scan's details. The
 * @After hook empties the scan table so stored scans do not leak into other tests.
 */
package com.telvavex.softstarters.adapter;

import static com.telvavex.softstarters.fragment.QRScanFragmentTest.CODE;
import static com.telvavex.softstarters.fragment.QRScanFragmentTest.idle;
import static com.telvavex.softstarters.fragment.QRScanFragmentTest.layout;
import static com.telvavex.softstarters.fragment.QRScanFragmentTest.openScanner;
import static com.telvavex.softstarters.fragment.QRScanFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.model.QRScan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanListAdapterTest {
    private final DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void emptyHistory() {
        db.deleteAll("scan");
    }

    @Test
    public void aSwipedRowShowsItsBackLayerWhoseDeleteRemovesThatScan() {
        for (String serial : new String[]{"111111111", "222222222", "333333333"}) {
            // The first argument is the key the history sorts by, built here from the serial's
            // first five digits, so 333333333 gets the largest key and appears first.
            db.saveScan(new QRScan("17000000" + serial.substring(0, 5), String.format(CODE, serial)));
        }
        ListView list = openScanner().findViewById(android.R.id.list);
        // With newest first, child 1 of three is the 222222222 scan.
        View middle = list.getChildAt(1);
        // A 300 px drag across the row counts as a swipe and flips it to its back layer.
        touch(middle, 300);
        assertEquals(View.VISIBLE, middle.findViewById(R.id.layout_back).getVisibility());
        assertEquals(View.GONE, middle.findViewById(R.id.layout_front).getVisibility());
        // The back layer repeats the front's timestamp and shows the serial split as six digits, a
        // dash and three digits.
        assertEquals(label(middle, R.id.timestamp), label(middle, R.id.timestamp_del));
        assertEquals("222222-222", label(middle, R.id.serial_number_del));

        middle.findViewById(R.id.btn_delete).performClick();
        idle();
        // Layout is needed so the list's children reflect the deletion before they are counted.
        layout();
        assertEquals(2, list.getChildCount());
        assertEquals("333333-333", label(list.getChildAt(0), R.id.serial_number));
        assertEquals("111111-111", label(list.getChildAt(1), R.id.serial_number));
        // The remaining keys come back newest first, matching the order the list shows.
        assertEquals(Arrays.asList("1700000033333", "1700000011111"), Arrays.asList(db.findAll("scan").keySet().toArray()));

        // A move of 0 px is a tap. Child 1 is now the 111111111 scan, and the tap opens its
        // details.
        touch(list.getChildAt(1), 0);
        idle();
        assertTrue(text().contains("Serial number: 111111-111"));
    }

    private static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // A finger down on the row, moved dx pixels across it in 20 ms, then lifted: 0 is a tap
    private static void touch(View row, int dx) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The move event sits halfway through the gesture, at half the distance and 10 ms in.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20 + dx / 2, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20 + dx, 20, 0));
    }
}
