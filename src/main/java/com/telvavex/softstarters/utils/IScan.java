package com.telvavex.softstarters.utils;

/**
 * Interface for any class which handles scan data.
 */
public interface IScan {
    /**
     * Call before create so that invalid input is rejected early.
     */
    public void validate() throws IllegalArgumentException; //throw exception if scan data is invalid
    public void create(); //create the appropriate type of scan data
}
