package com.telvavex.softstarters.model;

/**
 * Enum to define different types of row possible within the RecyclerView.
 */
public enum RecyclerViewRowType { HEADER, ITEM, BUTTON }
