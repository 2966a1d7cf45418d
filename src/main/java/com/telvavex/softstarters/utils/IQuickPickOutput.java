package com.telvavex.softstarters.utils;

/**
 * Interface for any class which handles quick pick output data.
 * Used by, for example, QuickPickOutputManager
 */
public interface IQuickPickOutput {
    /**
     * Called lazily by the getters when no subject has been built yet.
     */
    public void buildEmailSubject(); //build the optimal email subject for the output document
    public void buildEmailMessage(); //build the email message for the output document

    /**
     * Implementations may build the text on first call.
     */
    public String getEmailMessage();
    public String getEmailSubject();
}
