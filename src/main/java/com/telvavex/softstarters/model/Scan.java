/*
 * Abstract IScan base keeping each scan's raw data string. The timestamp is static and shared by
 * every Scan, so setting it on one instance changes it for all.
 */
package com.telvavex.softstarters.model;

import android.content.Context;

import com.telvavex.softstarters.utils.IScan;

import java.sql.Timestamp;

public abstract class Scan implements IScan {
	private static final String TAG = "Scan";
	protected static Timestamp timestamp;
	protected String rawData;

	protected Context context;
	
	/**
	 * Parses hex and formats it as decimal with at least two digits; for example, "0A" gives "10".
	 */
	public static String unHexString(String input) {
		int hex = Integer.parseInt(input, 16);
		return String.format("%02d", hex);
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp) {
		Scan.timestamp = timestamp;
	}

	public String getRawData() {
		return rawData;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}
}
