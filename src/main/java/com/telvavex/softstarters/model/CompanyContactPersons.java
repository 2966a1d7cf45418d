/*
 * Holds static lookup tables of a contact person's name, phone and support email. Each is a
 * public, mutable HashMap keyed by a region code and filled once by a static initializer when the
 * class loads.
 */
package com.telvavex.softstarters.model;

import java.util.HashMap;

public class CompanyContactPersons {
    /**
     * All three maps are filled with the same single key, so a lookup by that code finds an entry
     * in each map.
     */
    public static final HashMap<String, String> contactNames = new HashMap<>();
    static {
        contactNames.put("KR", "Alex Sample");
    }

    public static final HashMap<String, String> contactPhoneNumbers = new HashMap<>();
    static {
        contactPhoneNumbers.put("KR", "");
    }


    public static final HashMap<String, String> contactSupportEmails = new HashMap<>();
    static {
        contactSupportEmails.put("KR", "alex.sample@contact.example");
    }


}
