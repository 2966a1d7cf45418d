/*
 * Robolectric tests of QR payload parsing. The payload is a slash-separated list of fields that
 * open with a start block and are read in order until the end block. DBManager is created first in
 * each test because the parser looks up header codes through it. Bad payloads raise
 * IllegalArgumentException, and its message is built from a public prefix constant.
 */
package com.telvavex.softstarters.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.telvavex.softstarters.dao.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRScanTest {

    @Test
    public void parsingSkipsUnknownHeadersStopsAtTheEndBlockAndRejectsBlankInput() {
        // QRScan reads the header table through the app's database, opened by the app at start
        DBManager.getInstance(RuntimeEnvironment.getApplication());
        // XX99 is not a known header and is skipped, while MR01 comes after EOF0 and is never
        // read, which leaves the model number null.
        QRScan scan = new QRScan("1700000000000", "SID1/SM01SSMi/XX99junk/SN01123456789/EOF0/MR01late");
        assertEquals("SSMi", scan.getStarterModel());
        assertEquals("123456789", scan.getSerialNo());
        assertNull(scan.getModelNo());
        // The first argument is epoch milliseconds as text and becomes the scan timestamp.
        assertEquals(1700000000000L, scan.getTimestamp().getTime());

        assertEquals(QRScan.EMPTY_DATA, assertThrows(IllegalArgumentException.class, () -> new QRScan("1", "")).getMessage());
        // Null data is rejected like empty data; only the exception type is checked here.
        assertThrows(IllegalArgumentException.class, () -> new QRScan("1", null));
        assertEquals(QRScan.INVALID_DATA + "hello", assertThrows(IllegalArgumentException.class, () -> new QRScan("1", "hello")).getMessage());
        // A start block and an end block with an empty field between them is still invalid, and
        // the message carries the whole input.
        assertEquals(QRScan.INVALID_DATA + "SID1//EOF0", assertThrows(IllegalArgumentException.class, () -> new QRScan("1", "SID1//EOF0")).getMessage());
        // a trip log whose second half is not hex
        String event = "04011E0F0A0C03180200000001" + "2C012D012E01F409961928192D0A50019055ZZ";
        // The message ends with only the characters that failed, not the whole log.
        assertEquals(Event.NOT_HEX + "ZZ", assertThrows(IllegalArgumentException.class, () -> new Event(event)).getMessage());
    }

    @Test
    public void aScanWithoutAFieldOrTripLogEqualsOnlyAScanWithoutItToo() {
        DBManager.getInstance(RuntimeEnvironment.getApplication());
        // This is the same log with a valid hex tail, reused for all three log slots.
        String event = "04011E0F0A0C03180200000001" + "2C012D012E01F409961928192D0A5001905500";
        QRScan bare = new QRScan("1", "SID1/SM01SSMi/EOF0");
        QRScan full = new QRScan("1", "SID1/QV01102/SM01SSMi/MR01SSMi-0069B/SN01123456789/PV010312/SV010105/SV020206/SV030101"
                + "/SV040000/SV050000/EC0100/TH0100120/TS0101500/TM0100003/L001" + event + "/L002" + event + "/L003" + event + "/EOF0");
        // Equality is checked in both directions, so a field missing on either side must make
        // equals false.
        assertFalse(bare.equals(full));
        assertFalse(full.equals(bare));
        // The timestamps "1" and "2" differ, yet the scans are equal, so the timestamp takes no
        // part in equality.
        assertTrue(bare.equals(new QRScan("2", "SID1/SM01SSMi/EOF0")));
    }
}
