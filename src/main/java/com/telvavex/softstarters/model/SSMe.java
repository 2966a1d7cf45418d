/*
 * Holds fixed lookup data for the SSMe starter models and derives display values from the current
 * quick-pick selection. Eight public maps, filled once when the class loads, each give a numeric
 * rating for the same 17 model names. There is one map per standard (IEC or NEMA), duty (standard
 * or heavy) and temperature (40 or 50 degrees), and callers pick the map, then look up the model.
 * Two lists split the same 17 names into s1 and s2 chassis groups, which getModelImage turns into
 * a drawable resource id. getStartCurrent and getStartDuration read the motor-size unit and
 * application duty from the QuickPickSearch singleton, so both values must be set before either
 * method is called.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so callers use the class name directly, and both static blocks run once
 * when the class is first initialized, before any member is read.
 */
public class SSMe {
/*
    * 24, 42, 52, 64, 69, 105, 115, 135, 184, 200, 229, 250, 352, 397, 410, 550, 580
    * */

    public static final HashMap<String, Double> ratings_standardDuty_IEC_40degrees = new HashMap<>();
    /**
     * The heavy-duty tables have no initializer, so as static final fields each must be assigned
     * exactly once in the static block below. In every table pair the heavy-duty value for a model
     * never exceeds its standard-duty value; for example, SSMe-0024B at IEC 40 degrees is 16.0
     * heavy against 20.0 standard.
     */
    public static final HashMap<String, Double> ratings_heavyDuty_IEC_40degrees;

    /**
     * For each model, the IEC 50-degree values are lower than or equal to the matching 40-degree
     * ones. For example, SSMe-0580B standard duty drops from 579.0 to 538.0, while standard-duty
     * SSMe-0069B and SSMe-0410B stay the same.
     */
    public static final HashMap<String, Double> ratings_standardDuty_IEC_50degrees;
    public static final HashMap<String, Double> ratings_heavyDuty_IEC_50degrees;

    /**
     * The NEMA values are not all lower at 50 degrees: standard-duty SSMe-0024B goes from 14.0 to
     * 17.0. Code must therefore not assume that the higher temperature always gives the smaller
     * value.
     */
    public static final HashMap<String, Double> ratings_standardDuty_NEMA_40degrees;
    public static final HashMap<String, Double> ratings_heavyDuty_NEMA_40degrees;

    /**
     * The final keyword fixes only the reference, so a put or remove on any of these public
     * HashMaps changes the values that every caller sees.
     */
    public static final HashMap<String, Double> ratings_standardDuty_NEMA_50degrees;
    public static final HashMap<String, Double> ratings_heavyDuty_NEMA_50degrees;

    static {
        // The first map is created at its declaration, which runs before this block because static
        // initializers execute in source order. Keys are added in ascending model order, but
        // HashMap does not keep insertion order, so iterating the keys does not give them sorted.
        // Lookups are exact and case-sensitive: get("SSMe-0200B") on the IEC 50-degree heavy-duty
        // map returns 125.0, while an unlisted name returns null, which throws
        // NullPointerException if unboxed to double.
        ratings_standardDuty_IEC_40degrees.put("SSMe-0024B", 20.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0042B", 34.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0052B", 42.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0064B", 63.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0069B", 69.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0105B", 86.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0115B", 108.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0135B", 129.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0184B", 144.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0200B", 171.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0229B", 194.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0250B", 244.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0352B", 287.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0397B", 323.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0410B", 410.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0550B", 527.0);
        ratings_standardDuty_IEC_40degrees.put("SSMe-0580B", 579.0);

        ratings_heavyDuty_IEC_40degrees = new HashMap<>();
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0024B", 16.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0042B", 27.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0052B", 35.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0064B", 51.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0069B", 62.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0105B", 69.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0115B", 86.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0135B", 103.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0184B", 116.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0200B", 138.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0229B", 157.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0250B", 200.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0352B", 234.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0397B", 263.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0410B", 380.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0550B", 427.0);
        ratings_heavyDuty_IEC_40degrees.put("SSMe-0580B", 470.0);


        ratings_standardDuty_IEC_50degrees = new HashMap<>();
        ratings_standardDuty_IEC_50degrees.put("SSMe-0024B", 18.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0042B", 31.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0052B", 38.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0064B", 55.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0069B", 69.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0105B", 76.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0115B", 99.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0135B", 119.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0184B", 126.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0200B", 155.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0229B", 179.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0250B", 224.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0352B", 263.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0397B", 302.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0410B", 410.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0550B", 483.0);
        ratings_standardDuty_IEC_50degrees.put("SSMe-0580B", 538.0);

        ratings_heavyDuty_IEC_50degrees = new HashMap<>();
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0024B", 15.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0042B", 24.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0052B", 31.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0064B", 44.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0069B", 56.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0105B", 60.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0115B", 79.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0135B", 95.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0184B", 101.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0200B", 125.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0229B", 145.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0250B", 184.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0352B", 214.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0397B", 246.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0410B", 353.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0550B", 392.0);
        ratings_heavyDuty_IEC_50degrees.put("SSMe-0580B", 437.0);


        ratings_standardDuty_NEMA_40degrees = new HashMap<>();
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0024B", 14.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0042B", 30.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0052B", 38.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0064B", 54.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0069B", 68.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0105B", 70.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0115B", 88.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0135B", 105.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0184B", 125.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0200B", 144.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0229B", 164.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0250B", 212.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0352B", 248.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0397B", 278.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0410B", 404.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0550B", 448.0);
        ratings_standardDuty_NEMA_40degrees.put("SSMe-0580B", 495.0);

        ratings_heavyDuty_NEMA_40degrees = new HashMap<>();
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0024B", 14.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0042B", 24.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0052B", 29.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0064B", 42.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0069B", 50.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0105B", 54.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0115B", 68.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0135B", 82.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0184B", 96.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0200B", 112.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0229B", 130.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0250B", 164.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0352B", 192.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0397B", 216.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0410B", 314.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0550B", 348.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSMe-0580B", 385.0);


        ratings_standardDuty_NEMA_50degrees = new HashMap<>();
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0024B", 17.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0042B", 28.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0052B", 34.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0064B", 52.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0069B", 58.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0105B", 77.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0115B", 81.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0135B", 99.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0184B", 124.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0200B", 130.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0229B", 156.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0250B", 194.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0352B", 240.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0397B", 260.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0410B", 377.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0550B", 414.0);
        ratings_standardDuty_NEMA_50degrees.put("SSMe-0580B", 477.0);

        ratings_heavyDuty_NEMA_50degrees = new HashMap<>();
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0024B", 14.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0042B", 22.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0052B", 28.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0064B", 40.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0069B", 45.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0105B", 52.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0115B", 65.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0135B", 77.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0184B", 96.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0200B", 104.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0229B", 124.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0250B", 156.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0352B", 180.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0397B", 202.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0410B", 302.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0550B", 319.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSMe-0580B", 361.0);

    }


    //Used for distinguishing chassis image.
    public static ArrayList<String> s1ChassisModels;
    /**
     * Together the two lists hold exactly the 17 rating-map keys, with no name in both;
     * getModelImage reads only s2ChassisModels.
     */
    public static ArrayList<String> s2ChassisModels;

    static{
        //s1 chassis
        s1ChassisModels = new ArrayList<String>();
        // The s1 group is the eight smallest models, SSMe-0024B through SSMe-0135B.
        s1ChassisModels.add("SSMe-0024B");
        s1ChassisModels.add("SSMe-0042B");
        s1ChassisModels.add("SSMe-0052B");
        s1ChassisModels.add("SSMe-0064B");
        s1ChassisModels.add("SSMe-0069B");
        s1ChassisModels.add("SSMe-0105B");
        s1ChassisModels.add("SSMe-0115B");
        s1ChassisModels.add("SSMe-0135B");
        //s2 chassis
        s2ChassisModels = new ArrayList<String>();
        // The s2 group is the remaining nine, SSMe-0184B through SSMe-0580B.
        s2ChassisModels.add("SSMe-0184B");
        s2ChassisModels.add("SSMe-0200B");
        s2ChassisModels.add("SSMe-0229B");
        s2ChassisModels.add("SSMe-0250B");
        s2ChassisModels.add("SSMe-0352B");
        s2ChassisModels.add("SSMe-0397B");
        s2ChassisModels.add("SSMe-0410B");
        s2ChassisModels.add("SSMe-0550B");
        s2ChassisModels.add("SSMe-0580B");


    }

    /**
     * Returns an Android drawable resource id, not a loaded image.
     */
    public static int getModelImage(String modelName) {
        // Only membership in s2 is tested, so any other name gets the s1 image, including one in
        // neither list, a misspelled name or null (no null element is ever added). For example,
        // "SSMe-0250B" gives R.drawable.ssm_s2 and "SSMe-0135B" gives R.drawable.ssm_s1.
        if (s2ChassisModels.contains(modelName))
            return R.drawable.ssm_s2;
        return R.drawable.ssm_s1;
    }

    //Returns a start current depending on the motor size unit and application duty.
    public static String getStartCurrent() {
        // The unit is a boxed Boolean that the if below unboxes, so a null value here throws
        // NullPointerException. A null duty likewise throws when it is switched on.
        Boolean hp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
        QuickPick.ApplicationDuty duty = QuickPickSearch.getInstance().getApplicationDuty();
        // Traced: horsepower with HEAVY gives "450%", the other unit with HEAVY gives "400%", and
        // STANDARD gives "350%" under either unit, so only heavy duty depends on the unit.
        if(hp) {
            switch (duty) {
                case STANDARD:
                    return "350%";
                case HEAVY:
                    return "450%";
            }
        }
        else {
            switch (duty) {
                case STANDARD:
                    return "350%";
                case HEAVY:
                    return "400%";
            }

        }
        // Reached only when the duty matches neither case, because neither switch has a default;
        // the caller then gets an empty string rather than an exception.
        return "";
    }

    public static String getStartDuration() {
        // The duty is fetched on both paths but used only when the unit is not horsepower.
        Boolean hp = QuickPickSearch.getInstance().getMotorSizeUnitIsHp();
        QuickPick.ApplicationDuty duty = QuickPickSearch.getInstance().getApplicationDuty();
        // Any horsepower selection returns "30 s" whatever the duty, unlike getStartCurrent, where
        // horsepower heavy duty differs from standard.
        if(hp)
            return "30 s";
        else {
            // For the other unit, STANDARD gives "15 s" and HEAVY gives "20 s".
            switch (duty) {
                case STANDARD:
                    return "15 s";
                case HEAVY:
                    return "20 s";
            }
        }
        // As in getStartCurrent, an unmatched duty ends here with an empty string; the horsepower
        // path never reaches this line.
        return "";
    }
}
