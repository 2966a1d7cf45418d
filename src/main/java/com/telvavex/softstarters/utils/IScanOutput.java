package com.telvavex.softstarters.utils;

/**
 * Interface for any class which handles scan output data.
 */
public interface IScanOutput {
    /**
     * Each getter returns the result of the matching build method.
     */
    public void buildEmailSubject(); //build the optimal email subject for the output document
    public void buildHTML(); //build the HTML output document
    public void buildEmailMessage();

    public String getHTML();
    public String getEmailMessage();
    public String getEmailSubject();
}
