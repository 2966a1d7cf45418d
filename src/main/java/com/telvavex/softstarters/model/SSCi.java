/*
 * Holds fixed lookup data for the SSCi model range. Eight maps give each of eleven model strings,
 * from "SSCi-018" to "SSCi-200", a Double rating for one mix of standard or heavy duty, IEC or
 * NEMA, and 40 or 50 degrees. Three lists group the same models by chassis size. Static
 * initializer blocks fill everything when the class loads. getModelImage picks a drawable resource
 * from list membership alone. getStartCurrent and getStartDuration take no model and build their
 * text from the application duty held by the shared QuickPickSearch instance.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SSCi {

    /**
     * The eight maps share one key set, and every key starts with "SSCi-", so an "SSCe-" name is
     * not found. HashMap.get returns null for any name that is not a key, and unboxing that null
     * to double would throw.
     */
    public static final HashMap<String, Double> ratings_standardDuty_IEC_40degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_heavyDuty_IEC_40degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_standardDuty_IEC_50degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_heavyDuty_IEC_50degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_standardDuty_NEMA_40degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_heavyDuty_NEMA_40degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_standardDuty_NEMA_50degrees = new HashMap<>();
    public static final HashMap<String, Double> ratings_heavyDuty_NEMA_50degrees = new HashMap<>();

    /* standard duty, IEC, 40 degrees */
    static {
        // Here each value is the number written in the model name, so "SSCi-042" gives 42.0 and
        // "SSCi-170" gives 170.0. No other table holds a higher value for the same key.
        ratings_standardDuty_IEC_40degrees.put("SSCi-018", 18.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-034", 34.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-042", 42.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-048", 48.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-060", 60.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-075", 75.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-085", 85.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-100", 100.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-140", 140.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-170", 170.0);
        ratings_standardDuty_IEC_40degrees.put("SSCi-200", 200.0);
    }

    /* heavy duty, IEC, 40 degrees */
    static {
        // Heavy duty lowers every model's value against standard duty at 40 degrees. For example,
        // "SSCi-060" goes from 60.0 to 49.0 and "SSCi-170" from 170.0 to 142.0.
        ratings_heavyDuty_IEC_40degrees.put("SSCi-018", 17.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-034", 30.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-042", 36.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-048", 40.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-060", 49.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-075", 65.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-085", 73.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-100", 96.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-140", 120.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-170", 142.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCi-200", 165.0);
    }

    /* standard duty, IEC, 50 degrees */
    static {
        // At 50 degrees every standard-duty value but one drops below its 40-degree value, as
        // "SSCi-140" does from 140.0 to 133.0. "SSCi-100" stays at 100.0 in both tables.
        ratings_standardDuty_IEC_50degrees.put("SSCi-018", 17.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-034", 32.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-042", 40.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-048", 44.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-060", 55.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-075", 68.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-085", 78.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-100", 100.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-140", 133.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-170", 157.0);
        ratings_standardDuty_IEC_50degrees.put("SSCi-200", 186.0);
    }

    /* heavy duty, IEC, 50 degrees */
    static {
        // For every key this table holds the smallest of the four IEC values. For example,
        // "SSCi-018" is 15.0 here, against 17.0, 17.0 and 18.0 in the other three.
        ratings_heavyDuty_IEC_50degrees.put("SSCi-018", 15.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-034", 28.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-042", 33.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-048", 36.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-060", 45.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-075", 59.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-085", 67.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-100", 87.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-140", 110.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-170", 130.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCi-200", 152.0);
    }

    /* standard duty, NEMA, 40 degrees */
    static {
        // The four NEMA maps copy, value for value, the IEC map with the same duty and
        // temperature. They are separate HashMap objects, so keeping the two standards equal means
        // editing both.
        ratings_standardDuty_NEMA_40degrees.put("SSCi-018", 18.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-034", 34.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-042", 42.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-048", 48.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-060", 60.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-075", 75.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-085", 85.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-100", 100.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-140", 140.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-170", 170.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCi-200", 200.0);
    }

    /* heavy duty, NEMA, 40 degrees */
    static {
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-018", 17.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-034", 30.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-042", 36.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-048", 40.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-060", 49.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-075", 65.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-085", 73.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-100", 96.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-140", 120.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-170", 142.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCi-200", 165.0);
    }

    /* standard duty, NEMA, 50 degrees */
    static {
        ratings_standardDuty_NEMA_50degrees.put("SSCi-018", 17.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-034", 32.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-042", 40.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-048", 44.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-060", 55.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-075", 68.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-085", 78.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-100", 100.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-140", 133.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-170", 157.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCi-200", 186.0);
    }

    /* heavy duty, NEMA, 50 degrees */
    static {
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-018", 15.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-034", 28.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-042", 33.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-048", 36.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-060", 45.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-075", 59.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-085", 67.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-100", 87.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-140", 110.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-170", 130.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCi-200", 152.0);
    }

    /**
     * Together the lists hold the eleven rating keys once each: five small, three medium and three
     * large. They are not final, so the fields can be reassigned as well as edited.
     */
    public static ArrayList<String> smallChassisModels = new ArrayList<>();
    public static ArrayList<String> mediumChassisModels = new ArrayList<>();
    public static ArrayList<String> largeChassisModels = new ArrayList<>();

    static {
        // The lists already exist here because their declarations come before this block, and
        // static initializers run in source order.
        smallChassisModels.add("SSCi-018");
        smallChassisModels.add("SSCi-034");
        smallChassisModels.add("SSCi-042");
        smallChassisModels.add("SSCi-048");
        smallChassisModels.add("SSCi-060");

        mediumChassisModels.add("SSCi-075");
        mediumChassisModels.add("SSCi-085");
        mediumChassisModels.add("SSCi-100");

        largeChassisModels.add("SSCi-140");
        largeChassisModels.add("SSCi-170");
        largeChassisModels.add("SSCi-200");
    }

    /**
     * Turns a model string into a drawable resource id. The rating maps play no part, so a model
     * could be pictured without having any rating.
     */
    public static int getModelImage(String modelNumber) {
        // The large list is checked first, then medium, then small. "SSCi-200" stops at the first
        // check with ssc_075_110, and "SSCi-075" stops at the second with ssc_037_055.
        if (largeChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_075_110;
        } else if (mediumChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_037_055;
        } else if (smallChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_007_030;
        }
        // A null, a misspelt name or an SSCe name such as "SSCe-034" matches no list and still
        // gets the small-chassis image. Callers cannot tell an unknown model from a small one.
        return R.drawable.ssc_007_030;
    }

    /**
     * Takes no model, so the same text applies to every SSCi model. It depends only on the duty
     * stored in the QuickPickSearch singleton at the time of the call. STANDARD and HEAVY both
     * return "400%".
     */
    public static String getStartCurrent() {
        QuickPick.ApplicationDuty applicationDuty = QuickPickSearch.getInstance().getApplicationDuty();
        // Switching on a null enum throws NullPointerException in Java, so a duty that was never
        // set makes this method fail. Any constant other than STANDARD and HEAVY gives an empty
        // string.
        switch (applicationDuty) {
            case STANDARD:
                return "400%";
            case HEAVY:
                return "400%";
            default:
                return "";
        }
    }

    /**
     * Uses the same shared duty lookup as getStartCurrent, so it has the same null and default
     * behaviour. STANDARD gives "6 s" and HEAVY gives "20 s".
     */
    public static String getStartDuration() {
        QuickPick.ApplicationDuty applicationDuty = QuickPickSearch.getInstance().getApplicationDuty();
        switch (applicationDuty) {
            case STANDARD:
                return "6 s";
            case HEAVY:
                return "20 s";
            default:
                return "";
        }
    }

}
