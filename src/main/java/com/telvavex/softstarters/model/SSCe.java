/*
 * Holds fixed lookup data for the SSCe model range. Eight maps give each of eleven model strings,
 * such as "SSCe-018", a Double rating for one mix of standard or heavy duty, IEC or NEMA, and 40
 * or 50 degrees. Three lists sort the same models into small, medium and large chassis groups.
 * Static initializer blocks fill everything the first time the class is used. getModelImage picks
 * a drawable through the chassis lists, and the two start methods read the application duty from
 * the shared QuickPickSearch instance.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SSCe {

    /**
     * All eight tables share the same eleven keys. HashMap.get returns null for a name that is not
     * a key, such as an SSCi name, so callers must handle that before unboxing to double.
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
        // Here each value equals the number in the model name: "SSCe-085" gives 85.0 and
        // "SSCe-200" gives 200.0. The other tables hold lower or equal values for the same key.
        ratings_standardDuty_IEC_40degrees.put("SSCe-018", 18.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-034", 34.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-042", 42.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-048", 48.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-060", 60.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-075", 75.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-085", 85.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-100", 100.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-140", 140.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-170", 170.0);
        ratings_standardDuty_IEC_40degrees.put("SSCe-200", 200.0);
    }

    /* heavy duty, IEC, 40 degrees */
    static {
        // Heavy duty sits below standard duty at the same temperature for every model. For
        // example, "SSCe-018" drops from 18.0 to 17.0 and "SSCe-200" from 200.0 to 165.0.
        ratings_heavyDuty_IEC_40degrees.put("SSCe-018", 17.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-034", 30.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-042", 36.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-048", 40.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-060", 49.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-075", 65.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-085", 73.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-100", 96.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-140", 120.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-170", 142.0);
        ratings_heavyDuty_IEC_40degrees.put("SSCe-200", 165.0);
    }

    /* standard duty, IEC, 50 degrees */
    static {
        // At 50 degrees every standard-duty value but one falls, as "SSCe-200" does from 200.0 to
        // 186.0. "SSCe-100" keeps 100.0 in both tables.
        ratings_standardDuty_IEC_50degrees.put("SSCe-018", 17.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-034", 32.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-042", 40.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-048", 44.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-060", 55.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-075", 68.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-085", 78.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-100", 100.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-140", 133.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-170", 157.0);
        ratings_standardDuty_IEC_50degrees.put("SSCe-200", 186.0);
    }

    /* heavy duty, IEC, 50 degrees */
    static {
        // Heavy duty at 50 degrees gives the lowest of the four IEC values for every model. For
        // example, "SSCe-200" gets 152.0 here, against 165.0 for heavy duty at 40 and 186.0 for
        // standard duty at 50.
        ratings_heavyDuty_IEC_50degrees.put("SSCe-018", 15.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-034", 28.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-042", 33.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-048", 36.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-060", 45.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-075", 59.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-085", 67.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-100", 87.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-140", 110.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-170", 130.0);
        ratings_heavyDuty_IEC_50degrees.put("SSCe-200", 152.0);
    }

    /* standard duty, NEMA, 40 degrees */
    static {
        // Each NEMA table repeats, value for value, the IEC table with the same duty and
        // temperature. Each is its own map, so a change meant for both standards must be made in
        // both.
        ratings_standardDuty_NEMA_40degrees.put("SSCe-018", 18.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-034", 34.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-042", 42.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-048", 48.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-060", 60.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-075", 75.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-085", 85.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-100", 100.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-140", 140.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-170", 170.0);
        ratings_standardDuty_NEMA_40degrees.put("SSCe-200", 200.0);
    }

    /* heavy duty, NEMA, 40 degrees */
    static {
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-018", 17.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-034", 30.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-042", 36.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-048", 40.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-060", 49.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-075", 65.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-085", 73.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-100", 96.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-140", 120.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-170", 142.0);
        ratings_heavyDuty_NEMA_40degrees.put("SSCe-200", 165.0);
    }

    /* standard duty, NEMA, 50 degrees */
    static {
        ratings_standardDuty_NEMA_50degrees.put("SSCe-018", 17.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-034", 32.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-042", 40.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-048", 44.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-060", 55.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-075", 68.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-085", 78.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-100", 100.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-140", 133.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-170", 157.0);
        ratings_standardDuty_NEMA_50degrees.put("SSCe-200", 186.0);
    }

    /* heavy duty, NEMA, 50 degrees */
    static {
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-018", 15.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-034", 28.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-042", 33.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-048", 36.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-060", 45.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-075", 59.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-085", 67.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-100", 87.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-140", 110.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-170", 130.0);
        ratings_heavyDuty_NEMA_50degrees.put("SSCe-200", 152.0);
    }

    /**
     * The lists split the eleven rating keys by chassis, with no model in two lists: five small,
     * three medium and three large. In the code here only getModelImage reads them.
     */
    public static ArrayList<String> smallChassisModels = new ArrayList<>();
    public static ArrayList<String> mediumChassisModels = new ArrayList<>();
    public static ArrayList<String> largeChassisModels = new ArrayList<>();

    static {
        // The lists already exist here because static field initializers and static blocks run in
        // source order, and their declarations come first.
        smallChassisModels.add("SSCe-018");
        smallChassisModels.add("SSCe-034");
        smallChassisModels.add("SSCe-042");
        smallChassisModels.add("SSCe-048");
        smallChassisModels.add("SSCe-060");

        mediumChassisModels.add("SSCe-075");
        mediumChassisModels.add("SSCe-085");
        mediumChassisModels.add("SSCe-100");

        largeChassisModels.add("SSCe-140");
        largeChassisModels.add("SSCe-170");
        largeChassisModels.add("SSCe-200");
    }

    /**
     * Returns a drawable resource id chosen only by chassis-list membership. The result therefore
     * does not depend on the rating tables.
     */
    public static int getModelImage(String modelNumber) {
        // The large list is checked first, then medium, then small. "SSCe-170" matches the first
        // check and gets ssc_075_110, while "SSCe-085" fails it and gets ssc_037_055 from the
        // second.
        if (largeChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_075_110;
        } else if (mediumChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_037_055;
        } else if (smallChassisModels.contains(modelNumber)) {
            return R.drawable.ssc_007_030;
        }
        // A null, a misspelt name or an SSCi name matches no list and lands on the small-chassis
        // image. The method therefore never signals an unknown model.
        return R.drawable.ssc_007_030;
    }

    /**
     * Takes no model, so the text is the same for every SSCe model and follows only the duty held
     * by the QuickPickSearch singleton. STANDARD and HEAVY both give "400%".
     */
    public static String getStartCurrent() {
        QuickPick.ApplicationDuty applicationDuty = QuickPickSearch.getInstance().getApplicationDuty();
        // Java throws NullPointerException when it switches on a null enum, so a duty that was
        // never set makes this fail. Any constant other than STANDARD and HEAVY yields an empty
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
     * Reads the same shared duty as getStartCurrent, so it has the same null and default
     * behaviour. STANDARD gives "6 s" and HEAVY gives "20 s", so only the duration tells the two
     * duties apart.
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
