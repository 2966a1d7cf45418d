/*
 * Base for quick-pick output builders that caches the email subject and message. Each getter calls
 * the subclass's build method only while its field is null, so that method must set the field. A
 * setter can preset a value, or force a rebuild on the next get by passing null.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;

import com.telvavex.softstarters.model.QuickPickSearch;

public abstract class QuickPickOutputManager implements IQuickPickOutput {
    protected QuickPickSearch search;
    protected Context context;

    protected String emailMessage;
    protected String emailSubject;

    public String getEmailMessage() {
        if (emailMessage == null) {
            buildEmailMessage();
        }
        return emailMessage;
    }

    public String getEmailSubject() {
        if (emailSubject == null) {
            buildEmailSubject();
        }
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public void setEmailMessage(String emailMessage) {
        this.emailMessage = emailMessage;
    }
}
