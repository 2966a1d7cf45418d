/*
 * Holds lookup data for the SSMi model range and derives display values from the current
 * quick-pick search. Eight static maps give a rating per model number for each combination of duty
 * class, standard and ambient temperature. Three lists split the same twenty-two model numbers
 * into chassis groups, which getModelImage uses to pick a drawable. getStartCurrent and
 * getStartDuration take no arguments: they read the motor size unit and the application duty from
 * the QuickPickSearch singleton, so their result depends on what that search holds at call time.
 * All data is filled in static initializers when the class first loads.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SSMi {
	/**	Standard Duty Class rating for IEC Standard: 40 C */
	public static final HashMap<String, Double> ratings_standardDuty_IEC_40degrees = new HashMap<>();
	static {
		// Keys are full model number strings, so a lookup must match case and the "SSMi-" prefix
		// exactly. get returns null for a model that is not listed, and a caller that unboxes that
		// result into a double would throw NullPointerException. Each of the eight maps holds the
		// same twenty-two keys.
		ratings_standardDuty_IEC_40degrees.put("SSMi-0024B", 20.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0042B", 34.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0052B", 42.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0064B", 63.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0069B", 69.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0105B", 86.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0115B", 108.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0135B", 129.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0184B", 144.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0200B", 171.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0229B", 194.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0250B", 244.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0352B", 287.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0397B", 323.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0410B", 410.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0550B", 527.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0580B", 579.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0835B", 654.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-0940B", 736.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-1070B", 950.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-1230B", 1154.0);
		ratings_standardDuty_IEC_40degrees.put("SSMi-1250B", 1250.0);
	}
	
	/**	Heavy Duty Class rating for IEC Standard: 40 C */
	public static final HashMap<String, Double> ratings_heavyDuty_IEC_40degrees = new HashMap<>();
	static {
		// Every heavy duty value here is below the standard duty value for the same model at 40 C;
		// for example, SSMi-0024B gives 16.0 here against 20.0 for standard duty.
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0024B", 16.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0042B", 27.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0052B", 35.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0064B", 51.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0069B", 62.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0105B", 69.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0115B", 86.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0135B", 103.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0184B", 116.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0200B", 138.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0229B", 157.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0250B", 200.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0352B", 234.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0397B", 263.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0410B", 380.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0550B", 427.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0580B", 470.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0835B", 535.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-0940B", 603.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-1070B", 785.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-1230B", 959.0);
		ratings_heavyDuty_IEC_40degrees.put("SSMi-1250B", 1156.0);
	}
	
	/**	Standard Duty Class rating for IEC Standard: 50 C */
	public static final HashMap<String, Double> ratings_standardDuty_IEC_50degrees = new HashMap<>();
	static {
		// The 50 C values are lower than the 40 C standard duty values except for SSMi-0069B
		// (69.0) and SSMi-0410B (410.0), which stay the same.
		ratings_standardDuty_IEC_50degrees.put("SSMi-0024B", 18.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0042B", 31.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0052B", 38.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0064B", 55.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0069B", 69.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0105B", 76.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0115B", 99.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0135B", 119.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0184B", 126.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0200B", 155.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0229B", 179.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0250B", 224.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0352B", 263.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0397B", 302.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0410B", 410.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0550B", 483.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0580B", 538.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0835B", 581.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-0940B", 668.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-1070B", 886.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-1230B", 1078.0);
		ratings_standardDuty_IEC_50degrees.put("SSMi-1250B", 1130.0);
	}
	
	/**	Heavy Duty Class rating for IEC Standard: 50 C */
	public static final HashMap<String, Double> ratings_heavyDuty_IEC_50degrees = new HashMap<>();
	static {
		// Every value here is below the heavy duty 40 C value for the same model; for example,
		// SSMi-1250B drops from 1156.0 to 1075.0.
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0024B", 15.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0042B", 24.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0052B", 31.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0064B", 44.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0069B", 56.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0105B", 60.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0115B", 79.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0135B", 95.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0184B", 101.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0200B", 125.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0229B", 145.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0250B", 184.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0352B", 214.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0397B", 246.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0410B", 353.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0550B", 392.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0580B", 437.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0835B", 475.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-0940B", 546.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-1070B", 732.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-1230B", 895.0);
		ratings_heavyDuty_IEC_50degrees.put("SSMi-1250B", 1075.0);
	}
	
	/** Standard Duty Class rating for NEMA Standard: 40 C */
	public static final HashMap<String, Double> ratings_standardDuty_NEMA_40degrees = new HashMap<>();
	static {
		// NEMA values differ from the IEC ones for the same model and temperature; for example,
		// SSMi-0024B is 14.0 here against 20.0 in the IEC standard duty 40 C map.
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0024B", 14.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0042B", 30.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0052B", 38.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0064B", 54.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0069B", 68.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0105B", 70.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0115B", 88.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0135B", 105.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0184B", 125.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0200B", 144.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0229B", 164.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0250B", 212.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0352B", 248.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0397B", 278.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0410B", 404.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0550B", 448.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0580B", 495.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0835B", 565.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-0940B", 638.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-1070B", 864.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-1230B", 1055.0);
		ratings_standardDuty_NEMA_40degrees.put("SSMi-1250B", 1249.0);
	}
	
	/** Heavy Duty Class rating for NEMA Standard: 40 C */
	public static final HashMap<String, Double> ratings_heavyDuty_NEMA_40degrees = new HashMap<>();
	static {
		// Heavy and standard duty can share a value, as SSMi-0024B does with 14.0 in both NEMA 40
		// C maps.
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0024B", 14.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0042B", 24.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0052B", 29.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0064B", 42.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0069B", 50.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0105B", 54.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0115B", 68.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0135B", 82.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0184B", 96.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0200B", 112.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0229B", 130.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0250B", 164.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0352B", 192.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0397B", 216.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0410B", 314.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0550B", 348.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0580B", 385.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0835B", 440.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-0940B", 496.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-1070B", 664.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-1230B", 843.0);
		ratings_heavyDuty_NEMA_40degrees.put("SSMi-1250B", 971.0);
	}
	
	/** Standard Duty Class rating for NEMA Standard: 50 C */
	public static final HashMap<String, Double> ratings_standardDuty_NEMA_50degrees = new HashMap<>();
	static {
		// Unlike the IEC tables, these 50 C NEMA values are not all below their 40 C counterparts.
		// SSMi-0024B reads 17.0 here against 14.0 at 40 C, and SSMi-0105B reads 77.0 against 70.0,
		// so code reading these maps cannot assume the 40 C rating is always the larger one.
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0024B", 17.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0042B", 28.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0052B", 34.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0064B", 52.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0069B", 58.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0105B", 77.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0115B", 81.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0135B", 99.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0184B", 124.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0200B", 130.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0229B", 156.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0250B", 194.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0352B", 240.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0397B", 260.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0410B", 377.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0550B", 414.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0580B", 477.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0835B", 515.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-0940B", 590.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-1070B", 796.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-1230B", 984.0);
		ratings_standardDuty_NEMA_50degrees.put("SSMi-1250B", 1130.0);
	}
	
	/** Heavy Duty Class rating for NEMA Standard: 50 C */
	public static final HashMap<String, Double> ratings_heavyDuty_NEMA_50degrees = new HashMap<>();
	static {
		// SSMi-0184B keeps 96.0 in both NEMA heavy duty maps.
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0024B", 14.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0042B", 22.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0052B", 28.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0064B", 40.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0069B", 45.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0105B", 52.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0115B", 65.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0135B", 77.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0184B", 96.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0200B", 104.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0229B", 124.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0250B", 156.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0352B", 180.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0397B", 202.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0410B", 302.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0550B", 319.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0580B", 361.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0835B", 414.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-0940B", 480.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-1070B", 619.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-1230B", 768.0);
		ratings_heavyDuty_NEMA_50degrees.put("SSMi-1250B", 903.0);
	}
	
	/**
	 * Picks the chassis drawable by list membership: s3ChassisModels is checked first, then
	 * s2ChassisModels, and anything else falls back to ssm_s1, including an unknown model number
	 * or null. For example, SSMi-0940B is in the s3 list and gives ssm_s3, SSMi-0184B gives
	 * ssm_s2, and SSMi-0024B matches neither and gives ssm_s1. Membership in s1ChassisModels is
	 * not checked; the s1 result comes only from the else branch. The argument must be the full
	 * model number as stored, since contains compares with String.equals.
	 */
	public static int getModelImage(String modelNumberBase) {
		if (s3ChassisModels.contains(modelNumberBase)) {
			return R.drawable.ssm_s3;
		}
		else if (s2ChassisModels.contains(modelNumberBase)) {
			return R.drawable.ssm_s2;
		}
		else {
			return R.drawable.ssm_s1;
		}
	}
	
	/**
	 * Returns a percentage label chosen by the unit and duty held in the QuickPickSearch
	 * singleton. Standard duty gives 350% in both units, while heavy duty gives 450% when the
	 * motor size unit is hp and 400% otherwise. Any other duty value yields an empty string, and a
	 * null duty makes the switch throw NullPointerException.
	 */
	public static String getStartCurrent() {
		boolean isHp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
		QuickPick.ApplicationDuty duty = QuickPickSearch.getInstance().getApplicationDuty();
		if (isHp) {
			switch (duty) {
			case STANDARD:
				return "350%";
			case HEAVY:
				return "450%";
			default:
				return "";
			}
		}
		else {
			switch (duty) {
			case STANDARD:
				return "350%";
			case HEAVY:
				return "400%";
			default:
				return "";
			}
		}
	}
	
	/**
	 * Returns a duration label: 30 s whenever the unit is hp, whatever the duty. Otherwise it
	 * gives 15 s for standard duty, 20 s for heavy duty and an empty string for any other duty. A
	 * null duty reaches a switch, and throws, only in the non-hp branch.
	 */
	public static String getStartDuration() {
		boolean isHp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
		QuickPick.ApplicationDuty duty = QuickPickSearch.getInstance().getApplicationDuty();
		if (isHp) {
			return "30 s";
		}
		else {
			switch (duty) {
			case STANDARD:
				return "15 s";
			case HEAVY:
				return "20 s";
			default:
				return "";
			}
		}
	}
	
	/**
	 * The three chassis lists split the twenty-two rated model numbers into 8, 9 and 5 entries for
	 * s1, s2 and s3. A model added to the rating maps but placed in no list is still shown with
	 * the s1 image by getModelImage.
	 */
	public static ArrayList<String> s1ChassisModels;
	static {
		// Static initializers run in source order when the class initializes, and that finishes
		// before any static method body runs. getModelImage therefore sees filled lists even
		// though these declarations come after it.
		s1ChassisModels = new ArrayList<String>();
		s1ChassisModels.add("SSMi-0024B");
		s1ChassisModels.add("SSMi-0042B");
		s1ChassisModels.add("SSMi-0052B");
		s1ChassisModels.add("SSMi-0064B");
		s1ChassisModels.add("SSMi-0069B");
		s1ChassisModels.add("SSMi-0105B");
		s1ChassisModels.add("SSMi-0115B");
		s1ChassisModels.add("SSMi-0135B");
	}
	
	public static ArrayList<String> s2ChassisModels;
	static {
		s2ChassisModels = new ArrayList<String>();
		s2ChassisModels.add("SSMi-0184B");
		s2ChassisModels.add("SSMi-0200B");
		s2ChassisModels.add("SSMi-0229B");
		s2ChassisModels.add("SSMi-0250B");
		s2ChassisModels.add("SSMi-0352B");
		s2ChassisModels.add("SSMi-0397B");
		s2ChassisModels.add("SSMi-0410B");
		s2ChassisModels.add("SSMi-0550B");
		s2ChassisModels.add("SSMi-0580B");
	}
	
	public static ArrayList<String> s3ChassisModels;
	static {
		// getModelImage only asks for membership, so the order within a list does not affect it. A
		// model placed in both s2 and s3 would resolve to the s3 image, because that list is
		// checked first.
		s3ChassisModels = new ArrayList<String>();
		s3ChassisModels.add("SSMi-0835B");
		s3ChassisModels.add("SSMi-0940B");
		s3ChassisModels.add("SSMi-1070B");
		s3ChassisModels.add("SSMi-1230B");
		s3ChassisModels.add("SSMi-1250B");
	}
}
