/*
 * Robolectric tests of region-dependent contact data. Each test writes the user_region preference
 * and then reads either Contact detail maps or AppUtils.getSalesRegionKey, both of which pick
 * their values from that stored region.
 */
package com.telvavex.softstarters.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.telvavex.softstarters.utils.AppUtils;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void setRegion(String region) {
        // commit() writes synchronously, so the next read in the same test already sees the new
        // region.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_region", region).commit();
    }

    @Test
    public void detailMapsLeaveOutEmptyColumnsAndMarkNothingStored() {
        setRegion("KR");
        Contact office = new Contact(Contact.ContactType.COMPANY_OFFICE, context);
        HashMap<String, String> company = office.getCompanyDetails();
        assertEquals("Sample Company KR", company.get("name"));
        assertEquals("sales.kr@office.example", company.get("email"));
        // A size of 2 shows that columns with no value are left out of the map rather than stored
        // as empty strings.
        assertEquals(2, company.size());
        assertEquals("Alex Sample", office.getContactPersonDetails().get("name"));

        // A contact with nothing stored yields a one-entry map keyed "empty" instead of an empty
        // map.
        assertEquals(Collections.singletonMap("empty", ""),
                new Contact(Contact.ContactType.LOCAL_REPRESENTATIVE, context).getCompanyDetails());
        assertEquals(Collections.singletonMap("empty", ""),
                new Contact(Contact.ContactType.INSTALLER, context).getContactPersonDetails());
    }

    @Test
    public void salesRegionKeyMapsEachRegionToItsOfficeAndFallsBackToKorea() {
        // Each pair is a region code and its expected office key; an unknown code and the empty
        // string both fall back to KR.
        String[][] cases = {{"CA", "US"}, {"JP", "KR"}, {"DE", "NL"}, {"SA", "TR"}, {"AQ", "KR"}, {"", "KR"}};
        for (String[] c : cases) {
            setRegion(c[0]);
            // The region is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], AppUtils.getSalesRegionKey(context));
        }
    }
}
