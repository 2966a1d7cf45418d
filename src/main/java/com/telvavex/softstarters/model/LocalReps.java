/*
 * Holds three static String-to-String maps that are final only as references, so any caller may
 * read or change their contents.
 */
package com.telvavex.softstarters.model;

import java.util.HashMap;

public class LocalReps {

    public final static HashMap<String, String> companyNames =
            new HashMap<String, String>();

    public final static HashMap<String, String> companyPhoneNumbers =
            new HashMap<String, String>();

    public final static HashMap<String, String> companySupportEmails =
            new HashMap<String, String>();
}
