/*
 * Holds static lookup tables of office name, phone number and sales email, keyed by two-letter
 * region codes. Each is a public, mutable HashMap filled by a static initializer when the class
 * first loads. The three maps are parallel: each is filled with the same four keys, US, KR, NL and
 * TR.
 */
package com.telvavex.softstarters.model;

import java.util.HashMap;

public class CompanyOffices {
    /**
     * HashMap.get returns null for any code other than the four keys, so callers must handle a
     * missing region.
     */
    public static final HashMap<String, String> companyNames = new HashMap<>();
    static {
        companyNames.put("US", "Sample Company US");
        companyNames.put("KR", "Sample Company KR");
        companyNames.put("NL", "Sample Company NL");
        companyNames.put("TR", "Sample Company TR");
    }
    public static final HashMap<String, String> companyPhoneNumbers = new HashMap<>();
    static {
        companyPhoneNumbers.put("US", "+1 555 010 0001");
        companyPhoneNumbers.put("KR", "");
        companyPhoneNumbers.put("NL", "+1 555 010 0002 ");
        companyPhoneNumbers.put("TR", "+1 555 010 0003");
    }

    public static final HashMap<String, String> companySupportEmails = new HashMap<>();
    static {
        companySupportEmails.put("US", "sales.us@office.example");
        companySupportEmails.put("KR", "sales.kr@office.example");
        companySupportEmails.put("NL", "sales.nl@office.example");
        companySupportEmails.put("TR", "sales.tr@office.example");
    }
}
