/*
 * Checks DBManager lookups through the singleton built on the Robolectric application. It covers
 * motor currents by power, voltage text and unit table, and the starter model and maximum
 * full-load current for a range, duty, temperature and unit flag. It also covers the newest stored
 * scan, and how QuickPickSearch turns raw industry and application values into an application
 * label and duty. The scan test empties the scan table at its start and at its end, so no scan
 * history reaches other tests.
 */
package com.telvavex.softstarters.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.model.QRScan;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPick.AmbientTemperatures;
import com.telvavex.softstarters.model.QuickPick.ApplicationDuty;
import com.telvavex.softstarters.model.QuickPickResult.StarterRange;
import com.telvavex.softstarters.model.QuickPickSearch;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private final DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void motorAmpRatingReadsTheTableOfTheSearchUnit() {
        // 30 kW and 30 hp at 400 V: 56 A in the kW table, 51 A in the hp table
        assertEquals(56.0, db.findMotorAmpRating(30.0, "400 V", false), 0.0);
        // The third argument switches to the hp table, which gives a different current for the
        // same number.
        assertEquals(51.0, db.findMotorAmpRating(30.0, "400 V", true), 0.0);
        // The voltage is matched as exact text, so an unlisted "401 V" returns null rather than
        // the nearest value.
        assertNull(db.findMotorAmpRating(30.0, "401 V", false));
    }

    @Test
    public void starterMatchTakesTheSmallestModelOfEachRangeInTheTemperatureColumn() {
        // Both duties must give the same models at 62 A, so at this current only the range,
        // temperature column and unit flag change the result.
        for (ApplicationDuty duty : ApplicationDuty.values()) {
            assertEquals("SSCe-075", db.matchStarterModel(StarterRange.SSCe, duty, AmbientTemperatures.DEGREES_40C, false, 62.0));
            assertEquals("SSCe-085", db.matchStarterModel(StarterRange.SSCe, duty, AmbientTemperatures.DEGREES_50C, false, 62.0));
            assertEquals("SSCi-075", db.matchStarterModel(StarterRange.SSCi, duty, AmbientTemperatures.DEGREES_40C, true, 62.0));
            assertEquals("SSCi-085", db.matchStarterModel(StarterRange.SSCi, duty, AmbientTemperatures.DEGREES_50C, true, 62.0));
            assertEquals("SSMe-0069B", db.matchStarterModel(StarterRange.SSMe, duty, AmbientTemperatures.DEGREES_40C, false, 62.0));
            assertEquals("SSMe-0115B", db.matchStarterModel(StarterRange.SSMe, duty, AmbientTemperatures.DEGREES_50C, false, 62.0));
            assertEquals("SSMi-0069B", db.matchStarterModel(StarterRange.SSMi, duty, AmbientTemperatures.DEGREES_40C, false, 62.0));
            assertEquals("SSMi-0115B", db.matchStarterModel(StarterRange.SSMi, duty, AmbientTemperatures.DEGREES_50C, false, 62.0));
            // the hp search reads the NEMA table, rated lower: 68 A for SSMi-0115B
            assertEquals("SSMi-0115B", db.matchStarterModel(StarterRange.SSMi, duty, AmbientTemperatures.DEGREES_40C, true, 62.0));
        }
        // For the heavy, 50 °C, kW SSMi case at 62 A, the maximum full-load current is 79 A, which
        // is above the 62 A asked for.
        assertEquals(79.0, db.findMaxFlc(StarterRange.SSMi, ApplicationDuty.HEAVY, AmbientTemperatures.DEGREES_50C, false, 62.0), 0.0);
    }

    @Test
    public void aRatingAboveEveryModelMatchesNothing() {
        // A 5000 A demand is above every model, so both lookups return null instead of throwing.
        assertNull(db.matchStarterModel(StarterRange.SSMi, ApplicationDuty.HEAVY, AmbientTemperatures.DEGREES_40C, false, 5000.0));
        assertNull(db.findMaxFlc(StarterRange.SSCe, ApplicationDuty.STANDARD, AmbientTemperatures.DEGREES_40C, false, 5000.0));
    }

    @Test
    public void theLastScanIsTheNewestSavedOrNoneWhenThereIsNone() {
        db.deleteAll("scan");
        assertNull(db.findLastScan());
        db.saveScan(new QRScan("1700000100000", "SID1/SN01222222222/EOF0"));
        // This scan is saved last but has the smaller key, so findLastScan must return the
        // earlier-saved 222222222 scan: it goes by key, not by save order.
        db.saveScan(new QRScan("1700000000000", "SID1/SN01111111111/EOF0"));
        assertEquals("222222222", db.findLastScan().getSerialNo());
        db.deleteAll("scan");
    }

    @Test
    public void searchLooksTheApplicationUpInTheIndustryArrayOrInAllApplicationsForOther() {
        // QuickPickSearch is a singleton, so the values set here persist for any later use in the
        // same process.
        QuickPickSearch search = QuickPickSearch.getInstance();
        search.setIndustryRawValue(QuickPick.Industries.MINING.ordinal());
        // For MINING the application raw value is an index into miningApplications; PUMP_SLURRY
        // sits at index 6 there.
        search.setApplicationRawValue(Arrays.asList(QuickPick.miningApplications).indexOf(QuickPick.Applications.PUMP_SLURRY));
        assertEquals(R.string.value_quickpick_application_pump_slurry, search.getApplicationStringId());
        assertEquals(ApplicationDuty.HEAVY, search.getApplicationDuty());

        search.setIndustryRawValue(QuickPick.Industries.OTHER.ordinal());
        // For OTHER the raw value is an ordinal of Applications; PUMP_CENTRIFUGAL is ordinal 23.
        search.setApplicationRawValue(QuickPick.Applications.PUMP_CENTRIFUGAL.ordinal());
        assertEquals(R.string.value_quickpick_application_pump_centrifugal, search.getApplicationStringId());
        assertEquals(ApplicationDuty.STANDARD, search.getApplicationDuty());

        // With no application chosen, the duty is null.
        search.setApplicationRawValue(null);
        assertNull(search.getApplicationDuty());
    }
}
