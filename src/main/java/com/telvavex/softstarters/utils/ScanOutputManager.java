/*
 * Base for scan outputs that caches the HTML, email message and email subject; each getter calls
 * its build method only while the matching field is still null.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;

import com.telvavex.softstarters.model.Scan;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class ScanOutputManager implements IScanOutput{


    protected String html;

    protected Scan data;
    protected Context context;
    protected String emailSubject;
    protected String emailMessage;

    protected static Timestamp timestamp;
    /**
     * Static, so shared by every instance; the US locale keeps month names and AM/PM text in
     * English whatever the device language.
     */
    protected static SimpleDateFormat sdf = new SimpleDateFormat( "d MMM yyyy h:mm:ss aaa" , Locale.US);

    @Override
    public String getHTML() {

        // If buildHTML leaves html null, it runs again on every call.
        if(html == null)
            buildHTML();

        return html;
    }


    @Override
    public String getEmailMessage() {

        if(emailMessage == null)
            buildEmailMessage();

        return emailMessage;
    }


    @Override
    public String getEmailSubject() {

        if(emailSubject == null)
            buildEmailSubject();

        return emailSubject;
    }


    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }


    public void setEmailMessage(String emailMessage) {
        this.emailMessage = emailMessage;
    }


    public void setHtml(String html) {
        this.html = html;
    }

}
