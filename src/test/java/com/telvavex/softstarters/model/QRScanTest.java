package com.telvavex.softstarters.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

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
        QRScan scan = new QRScan("1700000000000", "SID1/SM01SSMi/XX99junk/SN01123456789/EOF0/MR01late");
        assertEquals("SSMi", scan.getStarterModel());
        assertEquals("123456789", scan.getSerialNo());
        assertNull(scan.getModelNo());
        assertEquals(1700000000000L, scan.getTimestamp().getTime());

        assertEquals(QRScan.EMPTY_DATA, assertThrows(IllegalArgumentException.class, () -> new QRScan("1", "")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new QRScan("1", null));
        assertEquals(QRScan.INVALID_DATA + "hello", assertThrows(IllegalArgumentException.class, () -> new QRScan("1", "hello")).getMessage());
    }
}
