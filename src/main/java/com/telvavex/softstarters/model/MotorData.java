/*
 * Holds fourteen fixed lookup tables that map a motor's rated output to a current in amps: seven
 * keyed by kW and seven keyed by horsepower, one per supply-voltage band. Each table is a public
 * static map filled once by the static initializer when the class is first initialized, so callers
 * read the fields directly with get and need no instance or set-up call. A lookup succeeds only
 * for a rating stored exactly as a key; any other rating returns null. Moving down the bands
 * lowers the current for a rating, e.g. 30 kW maps to 102 A at 208 V but 31 A at 690 V.
 */
package com.telvavex.softstarters.model;

import java.util.HashMap;

/**
 * Has no instance state and no methods; everything is reached through the static fields, so code
 * never needs to construct it.
 */
public class MotorData {

    /**
     * Each kW table, this one and the six below, holds the same 33 keys, from 7.5 to 1200.0 kW, so
     * a rating found in one kW band is found in all of them. Keys are boxed Doubles, so the
     * argument to get must be a double. For example, get(30.0) returns 102.0 here, but get(30)
     * boxes to an Integer, which never equals a Double key, and returns null.
     */
    public final static HashMap<Double, Double> motorAmpsKwAt208V = new HashMap<Double, Double>();
    /**
     * This class has no code that picks a table from a voltage. The caller chooses the field for
     * the band its supply falls in; a 230 V supply, for instance, falls in this 220–240 V range.
     */
    public final static HashMap<Double, Double> motorAmpsKwAt220_240V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsKwAt380_415V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsKwAt440_480V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsKwAt500_525V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsKwAt550_600V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsKwAt690V = new HashMap<Double, Double>();

    /**
     * The HP tables share 31 keys, from 5.0 to 1500.0 hp, which is a wider span than the kW
     * tables' 7.5 to 1200.0. Their smallest entries carry decimals (16.7, 15.2, 5.52), while every
     * kW value is a whole number of amps.
     */
    public final static HashMap<Double, Double> motorAmpsHpAt208V = new HashMap<Double, Double>();
    /**
     * The seven HP fields mirror the seven kW fields band for band (208, 220–240, 380–415,
     * 440–480, 500–525, 550–600 and 690 V), so code that has chosen a band can take the Kw or Hp
     * field with the same suffix.
     */
    public final static HashMap<Double, Double> motorAmpsHpAt220_240V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsHpAt380_415V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsHpAt440_480V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsHpAt500_525V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsHpAt550_600V = new HashMap<Double, Double>();
    public final static HashMap<Double, Double> motorAmpsHpAt690V = new HashMap<Double, Double>();

    static {
        // The JVM runs this block once, during class initialization and before any outside read of
        // the fields completes, so a reader finds the tables already filled. The fields are final
        // only as references. Their contents are ordinary HashMaps shared by every reader in the
        // process, so a put or remove made elsewhere would change the lookup for all callers.
        motorAmpsKwAt208V.put(7.5, 27.0d);
        motorAmpsKwAt208V.put(11.0, 37.0d);
        motorAmpsKwAt208V.put(15.0, 51.0d);
        motorAmpsKwAt208V.put(18.5, 65.0d);
        motorAmpsKwAt208V.put(22.0, 75.0d);
        motorAmpsKwAt208V.put(30.0, 102.0d);
        motorAmpsKwAt208V.put(37.0, 126.0d);
        motorAmpsKwAt208V.put(45.0, 153.0d);
        motorAmpsKwAt208V.put(55.0, 187.0d);
        motorAmpsKwAt208V.put(60.0, 204.0d);
        motorAmpsKwAt208V.put(75.0, 255.0d);
        motorAmpsKwAt208V.put(90.0, 306.0d);
        motorAmpsKwAt208V.put(110.0, 374.0d);
        motorAmpsKwAt208V.put(132.0, 448.0d);
        motorAmpsKwAt208V.put(150.0, 510.0d);
        motorAmpsKwAt208V.put(160.0, 544.0d);
        motorAmpsKwAt208V.put(185.0, 629.0d);
        motorAmpsKwAt208V.put(220.0, 747.0d);
        motorAmpsKwAt208V.put(250.0, 849.0d);
        motorAmpsKwAt208V.put(280.0, 951.0d);
        motorAmpsKwAt208V.put(300.0, 1019.0d);
        motorAmpsKwAt208V.put(315.0, 1070.0d);
        motorAmpsKwAt208V.put(355.0, 1206.0d);
        motorAmpsKwAt208V.put(400.0, 1359.0d);
        motorAmpsKwAt208V.put(450.0, 1529.0d);
        motorAmpsKwAt208V.put(500.0, 1699.0d);
        motorAmpsKwAt208V.put(600.0, 2039.0d);
        motorAmpsKwAt208V.put(700.0, 2378.0d);
        motorAmpsKwAt208V.put(800.0, 2718.0d);
        motorAmpsKwAt208V.put(900.0, 3058.0d);
        motorAmpsKwAt208V.put(1000.0, 3398.0d);
        motorAmpsKwAt208V.put(1100.0, 3737.0d);
        motorAmpsKwAt208V.put(1200.0, 4077.0d);


        // Entries are put in ascending rating order, but a HashMap does not keep insertion order.
        // Code that lists a table's ratings through keySet or entrySet must sort them itself to
        // show them smallest first.
        motorAmpsKwAt220_240V.put(7.5, 25.0d);
        motorAmpsKwAt220_240V.put(11.0, 34.0d);
        motorAmpsKwAt220_240V.put(15.0, 46.0d);
        motorAmpsKwAt220_240V.put(18.5, 58.0d);
        motorAmpsKwAt220_240V.put(22.0, 68.0d);
        motorAmpsKwAt220_240V.put(30.0, 92.0d);
        motorAmpsKwAt220_240V.put(37.0, 114.0d);
        motorAmpsKwAt220_240V.put(45.0, 138.0d);
        motorAmpsKwAt220_240V.put(55.0, 169.0d);
        motorAmpsKwAt220_240V.put(60.0, 184.0d);
        motorAmpsKwAt220_240V.put(75.0, 230.0d);
        motorAmpsKwAt220_240V.put(90.0, 277.0d);
        motorAmpsKwAt220_240V.put(110.0, 338.0d);
        motorAmpsKwAt220_240V.put(132.0, 406.0d);
        motorAmpsKwAt220_240V.put(150.0, 461.0d);
        motorAmpsKwAt220_240V.put(160.0, 492.0d);
        motorAmpsKwAt220_240V.put(185.0, 568.0d);
        motorAmpsKwAt220_240V.put(220.0, 676.0d);
        motorAmpsKwAt220_240V.put(250.0, 768.0d);
        motorAmpsKwAt220_240V.put(280.0, 860.0d);
        motorAmpsKwAt220_240V.put(300.0, 922.0d);
        motorAmpsKwAt220_240V.put(315.0, 968.0d);
        motorAmpsKwAt220_240V.put(355.0, 1091.0d);
        motorAmpsKwAt220_240V.put(400.0, 1229.0d);
        motorAmpsKwAt220_240V.put(450.0, 1383.0d);
        motorAmpsKwAt220_240V.put(500.0, 1536.0d);
        motorAmpsKwAt220_240V.put(600.0, 1844.0d);
        motorAmpsKwAt220_240V.put(700.0, 2151.0d);
        motorAmpsKwAt220_240V.put(800.0, 2458.0d);
        motorAmpsKwAt220_240V.put(900.0, 2765.0d);
        motorAmpsKwAt220_240V.put(1000.0, 3073.0d);
        motorAmpsKwAt220_240V.put(1100.0, 3380.0d);
        motorAmpsKwAt220_240V.put(1200.0, 3687.0d);

        // Values are stored per key, not computed, so a rating between two keys has no entry. At
        // this band get(200.0) returns null even though 185.0 (323 A) and 220.0 (400 A) both
        // exist. A caller that wants the next size up has to search the keys itself.
        motorAmpsKwAt380_415V.put(7.5, 15.0d);
        motorAmpsKwAt380_415V.put(11.0, 19.0d);
        motorAmpsKwAt380_415V.put(15.0, 29.0d);
        motorAmpsKwAt380_415V.put(18.5, 35.0d);
        motorAmpsKwAt380_415V.put(22.0, 42.0d);
        motorAmpsKwAt380_415V.put(30.0, 56.0d);
        motorAmpsKwAt380_415V.put(37.0, 69.0d);
        motorAmpsKwAt380_415V.put(45.0, 83.0d);
        motorAmpsKwAt380_415V.put(55.0, 103.0d);
        motorAmpsKwAt380_415V.put(60.0, 120.0d);
        motorAmpsKwAt380_415V.put(75.0, 134.0d);
        motorAmpsKwAt380_415V.put(90.0, 160.0d);
        motorAmpsKwAt380_415V.put(110.0, 195.0d);
        motorAmpsKwAt380_415V.put(132.0, 231.0d);
        motorAmpsKwAt380_415V.put(150.0, 265.0d);
        motorAmpsKwAt380_415V.put(160.0, 282.0d);
        motorAmpsKwAt380_415V.put(185.0, 323.0d);
        // 400.d here and 700.d a few lines below are ordinary double literals equal to 400.0 and
        // 700.0; the missing zero changes nothing.
        motorAmpsKwAt380_415V.put(220.0, 400.d);
        motorAmpsKwAt380_415V.put(250.0, 450.0d);
        motorAmpsKwAt380_415V.put(280.0, 510.0d);
        motorAmpsKwAt380_415V.put(300.0, 526.0d);
        motorAmpsKwAt380_415V.put(315.0, 560.0d);
        motorAmpsKwAt380_415V.put(355.0, 627.0d);
        motorAmpsKwAt380_415V.put(400.0, 700.d);
        motorAmpsKwAt380_415V.put(450.0, 780.0d);
        motorAmpsKwAt380_415V.put(500.0, 870.0d);
        motorAmpsKwAt380_415V.put(600.0, 1050.0d);
        motorAmpsKwAt380_415V.put(700.0, 1220.0d);
        motorAmpsKwAt380_415V.put(800.0, 1340.0d);
        motorAmpsKwAt380_415V.put(900.0, 1590.0d);
        motorAmpsKwAt380_415V.put(1000.0, 1766.0d);
        motorAmpsKwAt380_415V.put(1100.0, 1943.0d);
        motorAmpsKwAt380_415V.put(1200.0, 2120.0d);

        // At 440–480 V, 30 kW gives 46 A, exactly half the 92 A that the 220–240 V table stores
        // for that rating. For 1000 kW the pair is 1536 A and 3073 A, which is not exactly half,
        // so one table cannot be rebuilt from another by a single factor.
        motorAmpsKwAt440_480V.put(7.5, 12.0d);
        motorAmpsKwAt440_480V.put(11.0, 17.0d);
        motorAmpsKwAt440_480V.put(15.0, 23.0d);
        motorAmpsKwAt440_480V.put(18.5, 29.0d);
        motorAmpsKwAt440_480V.put(22.0, 34.0d);
        motorAmpsKwAt440_480V.put(30.0, 46.0d);
        motorAmpsKwAt440_480V.put(37.0, 57.0d);
        motorAmpsKwAt440_480V.put(45.0, 69.0d);
        motorAmpsKwAt440_480V.put(55.0, 84.0d);
        motorAmpsKwAt440_480V.put(60.0, 92.0d);
        motorAmpsKwAt440_480V.put(75.0, 115.0d);
        motorAmpsKwAt440_480V.put(90.0, 138.0d);
        motorAmpsKwAt440_480V.put(110.0, 169.0d);
        motorAmpsKwAt440_480V.put(132.0, 203.0d);
        motorAmpsKwAt440_480V.put(150.0, 230.0d);
        motorAmpsKwAt440_480V.put(160.0, 246.0d);
        motorAmpsKwAt440_480V.put(185.0, 284.0d);
        motorAmpsKwAt440_480V.put(220.0, 338.0d);
        motorAmpsKwAt440_480V.put(250.0, 384.0d);
        motorAmpsKwAt440_480V.put(280.0, 430.0d);
        motorAmpsKwAt440_480V.put(300.0, 461.0d);
        motorAmpsKwAt440_480V.put(315.0, 484.0d);
        motorAmpsKwAt440_480V.put(355.0, 545.0d);
        motorAmpsKwAt440_480V.put(400.0, 615.0d);
        motorAmpsKwAt440_480V.put(450.0, 691.0d);
        motorAmpsKwAt440_480V.put(500.0, 768.0d);
        motorAmpsKwAt440_480V.put(600.0, 922.0d);
        motorAmpsKwAt440_480V.put(700.0, 1075.0d);
        motorAmpsKwAt440_480V.put(800.0, 1229.0d);
        motorAmpsKwAt440_480V.put(900.0, 1383.0d);
        motorAmpsKwAt440_480V.put(1000.0, 1536.0d);
        motorAmpsKwAt440_480V.put(1100.0, 1690.0d);
        motorAmpsKwAt440_480V.put(1200.0, 1844.0d);


        // At 500–525 V the largest key, 1200 kW, maps to 1696 A. A rating above it, such as
        // 1300.0, returns null rather than a value extended from the table.
        motorAmpsKwAt500_525V.put(7.5, 11.0d);
        motorAmpsKwAt500_525V.put(11.0, 16.0d);
        motorAmpsKwAt500_525V.put(15.0, 21.0d);
        motorAmpsKwAt500_525V.put(18.5, 26.0d);
        motorAmpsKwAt500_525V.put(22.0, 31.0d);
        motorAmpsKwAt500_525V.put(30.0, 43.0d);
        motorAmpsKwAt500_525V.put(37.0, 53.0d);
        motorAmpsKwAt500_525V.put(45.0, 64.0d);
        motorAmpsKwAt500_525V.put(55.0, 78.0d);
        motorAmpsKwAt500_525V.put(60.0, 85.0d);
        motorAmpsKwAt500_525V.put(75.0, 106.0d);
        motorAmpsKwAt500_525V.put(90.0, 127.0d);
        motorAmpsKwAt500_525V.put(110.0, 156.0d);
        motorAmpsKwAt500_525V.put(132.0, 187.0d);
        motorAmpsKwAt500_525V.put(150.0, 212.0d);
        motorAmpsKwAt500_525V.put(160.0, 226.0d);
        motorAmpsKwAt500_525V.put(185.0, 261.0d);
        motorAmpsKwAt500_525V.put(220.0, 310.0d);
        motorAmpsKwAt500_525V.put(250.0, 353.0d);
        motorAmpsKwAt500_525V.put(280.0, 396.0d);
        motorAmpsKwAt500_525V.put(300.0, 424.0d);
        motorAmpsKwAt500_525V.put(315.0, 445.0d);
        motorAmpsKwAt500_525V.put(355.0, 502.0d);
        motorAmpsKwAt500_525V.put(400.0, 565.0d);
        motorAmpsKwAt500_525V.put(450.0, 636.0d);
        motorAmpsKwAt500_525V.put(500.0, 707.0d);
        motorAmpsKwAt500_525V.put(600.0, 848.0d);
        motorAmpsKwAt500_525V.put(700.0, 989.0d);
        motorAmpsKwAt500_525V.put(800.0, 1131.0d);
        motorAmpsKwAt500_525V.put(900.0, 1272.0d);
        motorAmpsKwAt500_525V.put(1000.0, 1413.0d);
        motorAmpsKwAt500_525V.put(1100.0, 1554.0d);
        motorAmpsKwAt500_525V.put(1200.0, 1696.0d);

        // Keys compare with Double.equals, so a rating computed at runtime matches only if it
        // equals the stored double exactly. Here 37.0 / 2 gives 18.5 and finds 23.0, while a value
        // that differs from a key in its last bit finds nothing.
        motorAmpsKwAt550_600V.put(7.5, 10.0d);
        motorAmpsKwAt550_600V.put(11.0, 14.0d);
        motorAmpsKwAt550_600V.put(15.0, 18.0d);
        motorAmpsKwAt550_600V.put(18.5, 23.0d);
        motorAmpsKwAt550_600V.put(22.0, 27.0d);
        motorAmpsKwAt550_600V.put(30.0, 37.0d);
        motorAmpsKwAt550_600V.put(37.0, 45.0d);
        motorAmpsKwAt550_600V.put(45.0, 55.0d);
        motorAmpsKwAt550_600V.put(55.0, 68.0d);
        motorAmpsKwAt550_600V.put(60.0, 74.0d);
        motorAmpsKwAt550_600V.put(75.0, 92.0d);
        motorAmpsKwAt550_600V.put(90.0, 111.0d);
        motorAmpsKwAt550_600V.put(110.0, 135.0d);
        motorAmpsKwAt550_600V.put(132.0, 162.0d);
        motorAmpsKwAt550_600V.put(150.0, 184.0d);
        motorAmpsKwAt550_600V.put(160.0, 197.0d);
        motorAmpsKwAt550_600V.put(185.0, 227.0d);
        motorAmpsKwAt550_600V.put(220.0, 270.0d);
        motorAmpsKwAt550_600V.put(250.0, 307.0d);
        motorAmpsKwAt550_600V.put(280.0, 344.0d);
        motorAmpsKwAt550_600V.put(300.0, 369.0d);
        motorAmpsKwAt550_600V.put(315.0, 387.0d);
        motorAmpsKwAt550_600V.put(355.0, 436.0d);
        motorAmpsKwAt550_600V.put(400.0, 492.0d);
        motorAmpsKwAt550_600V.put(450.0, 553.0d);
        motorAmpsKwAt550_600V.put(500.0, 615.0d);
        motorAmpsKwAt550_600V.put(600.0, 737.0d);
        motorAmpsKwAt550_600V.put(700.0, 860.0d);
        motorAmpsKwAt550_600V.put(800.0, 983.0d);
        motorAmpsKwAt550_600V.put(900.0, 1106.0d);
        motorAmpsKwAt550_600V.put(1000.0, 1229.0d);
        motorAmpsKwAt550_600V.put(1100.0, 1352.0d);
        motorAmpsKwAt550_600V.put(1200.0, 1475.0d);

        // At 690 V each stored current is close to its kW rating, e.g. 110 kW gives 112 A and 1000
        // kW gives 1024 A. This follows only from the numbers entered here; nothing in the class
        // computes it.
        motorAmpsKwAt690V.put(7.5, 8.0d);
        motorAmpsKwAt690V.put(11.0, 11.0d);
        motorAmpsKwAt690V.put(15.0, 16.0d);
        motorAmpsKwAt690V.put(18.5, 19.0d);
        motorAmpsKwAt690V.put(22.0, 23.0d);
        motorAmpsKwAt690V.put(30.0, 31.0d);
        motorAmpsKwAt690V.put(37.0, 38.0d);
        motorAmpsKwAt690V.put(45.0, 46.0d);
        motorAmpsKwAt690V.put(55.0, 56.0d);
        motorAmpsKwAt690V.put(60.0, 62.0d);
        motorAmpsKwAt690V.put(75.0, 77.0d);
        motorAmpsKwAt690V.put(90.0, 93.0d);
        motorAmpsKwAt690V.put(110.0, 112.0d);
        motorAmpsKwAt690V.put(132.0, 135.0d);
        motorAmpsKwAt690V.put(150.0, 154.0d);
        motorAmpsKwAt690V.put(160.0, 164.0d);
        motorAmpsKwAt690V.put(185.0, 190.0d);
        motorAmpsKwAt690V.put(220.0, 225.0d);
        motorAmpsKwAt690V.put(250.0, 256.0d);
        motorAmpsKwAt690V.put(280.0, 287.0d);
        motorAmpsKwAt690V.put(300.0, 307.0d);
        motorAmpsKwAt690V.put(315.0, 323.0d);
        motorAmpsKwAt690V.put(355.0, 364.0d);
        motorAmpsKwAt690V.put(400.0, 410.0d);
        motorAmpsKwAt690V.put(450.0, 461.0d);
        motorAmpsKwAt690V.put(500.0, 512.0d);
        motorAmpsKwAt690V.put(600.0, 615.0d);
        motorAmpsKwAt690V.put(700.0, 717.0d);
        motorAmpsKwAt690V.put(800.0, 819.0d);
        motorAmpsKwAt690V.put(900.0, 922.0d);
        motorAmpsKwAt690V.put(1000.0, 1024.0d);
        motorAmpsKwAt690V.put(1100.0, 1126.0d);
        motorAmpsKwAt690V.put(1200.0, 1228.0d);


        // From here on the keys are horsepower, not kW, so the caller must pick the Hp or Kw
        // family that matches the unit of its rating. 75.0 is a key in both: it maps to 211 A here
        // but to 255 A in motorAmpsKwAt208V.
        motorAmpsHpAt208V.put(5.0, 16.7d);
        motorAmpsHpAt208V.put(7.5, 24.2d);
        motorAmpsHpAt208V.put(10.0, 30.8d);
        // The key here is 15.5, not 15.0, and all six HP tables use that same 15.5 key. On any of
        // them get(15.0) returns null, while get(15.5) returns 46.2 at this band.
        motorAmpsHpAt208V.put(15.5, 46.2d);
        motorAmpsHpAt208V.put(20.0, 59.4d);
        motorAmpsHpAt208V.put(25.0, 74.8d);
        motorAmpsHpAt208V.put(30.0, 88.0d);
        motorAmpsHpAt208V.put(40.0, 114.0d);
        motorAmpsHpAt208V.put(50.0, 143.0d);
        motorAmpsHpAt208V.put(60.0, 169.0d);
        motorAmpsHpAt208V.put(75.0, 211.0d);
        motorAmpsHpAt208V.put(100.0, 273.0d);
        motorAmpsHpAt208V.put(125.0, 343.0d);
        motorAmpsHpAt208V.put(150.0, 396.0d);
        motorAmpsHpAt208V.put(200.0, 528.0d);
        motorAmpsHpAt208V.put(250.0, 663.0d);
        motorAmpsHpAt208V.put(300.0, 796.0d);
        motorAmpsHpAt208V.put(350.0, 929.0d);
        motorAmpsHpAt208V.put(400.0, 1062.0d);
        motorAmpsHpAt208V.put(450.0, 1194.0d);
        motorAmpsHpAt208V.put(500.0, 1327.0d);
        motorAmpsHpAt208V.put(600.0, 1592.0d);
        motorAmpsHpAt208V.put(700.0, 1858.0d);
        motorAmpsHpAt208V.put(800.0, 2123.0d);
        motorAmpsHpAt208V.put(900.0, 2388.0d);
        motorAmpsHpAt208V.put(1000.0, 2654.0d);
        motorAmpsHpAt208V.put(1100.0, 2919.0d);
        motorAmpsHpAt208V.put(1200.0, 3185.0d);
        motorAmpsHpAt208V.put(1300.0, 3450.0d);
        motorAmpsHpAt208V.put(1400.0, 3715.0d);
        motorAmpsHpAt208V.put(1500.0, 3981.0d);


        motorAmpsHpAt220_240V.put(5.0, 15.2d);
        // 22d is the double 22.0. Literal styles are mixed through these tables (22d, 14d, 34d,
        // 1104d, 960d, 764d), but they do not change the stored values.
        motorAmpsHpAt220_240V.put(7.5, 22d);
        motorAmpsHpAt220_240V.put(10.0, 28.0d);
        motorAmpsHpAt220_240V.put(15.5, 42.0d);
        motorAmpsHpAt220_240V.put(20.0, 54.0d);
        motorAmpsHpAt220_240V.put(25.0, 68.0d);
        motorAmpsHpAt220_240V.put(30.0, 80.0d);
        motorAmpsHpAt220_240V.put(40.0, 104.0d);
        motorAmpsHpAt220_240V.put(50.0, 130.0d);
        motorAmpsHpAt220_240V.put(60.0, 154.0d);
        motorAmpsHpAt220_240V.put(75.0, 192.0d);
        motorAmpsHpAt220_240V.put(100.0, 248.0d);
        motorAmpsHpAt220_240V.put(125.0, 312.0d);
        motorAmpsHpAt220_240V.put(150.0, 360.0d);
        motorAmpsHpAt220_240V.put(200.0, 480.0d);
        motorAmpsHpAt220_240V.put(250.0, 604.0d);
        motorAmpsHpAt220_240V.put(300.0, 722.0d);
        motorAmpsHpAt220_240V.put(350.0, 828.0d);
        motorAmpsHpAt220_240V.put(400.0, 954.0d);
        motorAmpsHpAt220_240V.put(450.0, 1030.0d);
        motorAmpsHpAt220_240V.put(500.0, 1180.0d);
        motorAmpsHpAt220_240V.put(600.0, 1440.0d);
        motorAmpsHpAt220_240V.put(700.0, 1680.0d);
        motorAmpsHpAt220_240V.put(800.0, 1920.0d);
        motorAmpsHpAt220_240V.put(900.0, 2160.0d);
        motorAmpsHpAt220_240V.put(1000.0, 2400.0d);
        motorAmpsHpAt220_240V.put(1100.0, 2640.0d);
        motorAmpsHpAt220_240V.put(1200.0, 2880.0d);
        motorAmpsHpAt220_240V.put(1300.0, 3120.0d);
        motorAmpsHpAt220_240V.put(1400.0, 3360.0d);
        motorAmpsHpAt220_240V.put(1500.0, 3600.0d);

        // From 600 hp upward at 380–415 V, each 100 hp step adds exactly 138 A (828, 966, 1104 and
        // so on up to 2070), so those entries lie on a straight line. The smaller ratings below
        // them rise by uneven steps.
        motorAmpsHpAt380_415V.put(5.0, 9.7d);
        motorAmpsHpAt380_415V.put(7.5, 14d);
        motorAmpsHpAt380_415V.put(10.0, 18.0d);
        motorAmpsHpAt380_415V.put(15.5, 27.0d);
        motorAmpsHpAt380_415V.put(20.0, 34d);
        motorAmpsHpAt380_415V.put(25.0, 44.0d);
        motorAmpsHpAt380_415V.put(30.0, 51.0d);
        motorAmpsHpAt380_415V.put(40.0, 66.0d);
        motorAmpsHpAt380_415V.put(50.0, 83.0d);
        motorAmpsHpAt380_415V.put(60.0, 103.0d);
        motorAmpsHpAt380_415V.put(75.0, 128.0d);
        motorAmpsHpAt380_415V.put(100.0, 165.0d);
        motorAmpsHpAt380_415V.put(125.0, 208.0d);
        motorAmpsHpAt380_415V.put(150.0, 240.0d);
        motorAmpsHpAt380_415V.put(200.0, 320.0d);
        motorAmpsHpAt380_415V.put(250.0, 403.0d);
        motorAmpsHpAt380_415V.put(300.0, 482.0d);
        motorAmpsHpAt380_415V.put(350.0, 560.0d);
        motorAmpsHpAt380_415V.put(400.0, 636.0d);
        motorAmpsHpAt380_415V.put(450.0, 690.0d);
        motorAmpsHpAt380_415V.put(500.0, 786.0d);
        motorAmpsHpAt380_415V.put(600.0, 828.0d);
        motorAmpsHpAt380_415V.put(700.0, 966.0d);
        motorAmpsHpAt380_415V.put(800.0, 1104.0d);
        motorAmpsHpAt380_415V.put(900.0, 1242.0d);
        motorAmpsHpAt380_415V.put(1000.0, 1380.0d);
        motorAmpsHpAt380_415V.put(1100.0, 1518.0d);
        motorAmpsHpAt380_415V.put(1200.0, 1656.0d);
        motorAmpsHpAt380_415V.put(1300.0, 1794.0d);
        motorAmpsHpAt380_415V.put(1400.0, 1932.0d);
        motorAmpsHpAt380_415V.put(1500.0, 2070.0d);

        // At 440–480 V, from 600 hp upward the current is exactly 1.2 times the horsepower: 600
        // gives 720 and 1500 gives 1800. Below that the steps are uneven, e.g. 500 hp gives 590.
        motorAmpsHpAt440_480V.put(5.0, 7.6d);
        motorAmpsHpAt440_480V.put(7.5, 11.0d);
        motorAmpsHpAt440_480V.put(10.0, 14.0d);
        motorAmpsHpAt440_480V.put(15.5, 21.0d);
        motorAmpsHpAt440_480V.put(20.0, 27.0d);
        motorAmpsHpAt440_480V.put(25.0, 34.0d);
        motorAmpsHpAt440_480V.put(30.0, 40.0d);
        motorAmpsHpAt440_480V.put(40.0, 52.0d);
        motorAmpsHpAt440_480V.put(50.0, 65.0d);
        motorAmpsHpAt440_480V.put(60.0, 77.0d);
        motorAmpsHpAt440_480V.put(75.0, 96.0d);
        motorAmpsHpAt440_480V.put(100.0, 124.0d);
        motorAmpsHpAt440_480V.put(125.0, 156.0d);
        motorAmpsHpAt440_480V.put(150.0, 180.0d);
        motorAmpsHpAt440_480V.put(200.0, 240.0d);
        motorAmpsHpAt440_480V.put(250.0, 302.0d);
        motorAmpsHpAt440_480V.put(300.0, 361.0d);
        motorAmpsHpAt440_480V.put(350.0, 414.0d);
        motorAmpsHpAt440_480V.put(400.0, 477.0d);
        motorAmpsHpAt440_480V.put(450.0, 515.0d);
        motorAmpsHpAt440_480V.put(500.0, 590.0d);
        motorAmpsHpAt440_480V.put(600.0, 720.0d);
        motorAmpsHpAt440_480V.put(700.0, 840.0d);
        motorAmpsHpAt440_480V.put(800.0, 960.0d);
        motorAmpsHpAt440_480V.put(900.0, 1080.0d);
        motorAmpsHpAt440_480V.put(1000.0, 1200.0d);
        motorAmpsHpAt440_480V.put(1100.0, 1320.0d);
        motorAmpsHpAt440_480V.put(1200.0, 1440.0d);
        motorAmpsHpAt440_480V.put(1300.0, 1560.0d);
        motorAmpsHpAt440_480V.put(1400.0, 1680.0d);
        motorAmpsHpAt440_480V.put(1500.0, 1800.0d);

        // At 500–525 V each stored current is slightly above its horsepower figure, e.g. 5 hp
        // gives 5.52 A, 100 hp gives 110 A and 1500 hp gives 1656 A.
        motorAmpsHpAt500_525V.put(5.0, 5.52d);
        motorAmpsHpAt500_525V.put(7.5, 8.0d);
        motorAmpsHpAt500_525V.put(10.0, 11.0d);
        motorAmpsHpAt500_525V.put(15.5, 17.0d);
        motorAmpsHpAt500_525V.put(20.0, 22.0d);
        motorAmpsHpAt500_525V.put(25.0, 28.0d);
        motorAmpsHpAt500_525V.put(30.0, 33.0d);
        motorAmpsHpAt500_525V.put(40.0, 44.0d);
        motorAmpsHpAt500_525V.put(50.0, 55.0d);
        motorAmpsHpAt500_525V.put(60.0, 66.0d);
        motorAmpsHpAt500_525V.put(75.0, 83.0d);
        motorAmpsHpAt500_525V.put(100.0, 110.0d);
        motorAmpsHpAt500_525V.put(125.0, 138.0d);
        motorAmpsHpAt500_525V.put(150.0, 166.0d);
        motorAmpsHpAt500_525V.put(200.0, 221.0d);
        motorAmpsHpAt500_525V.put(250.0, 276.0d);
        motorAmpsHpAt500_525V.put(300.0, 331.0d);
        motorAmpsHpAt500_525V.put(350.0, 386.0d);
        motorAmpsHpAt500_525V.put(400.0, 442.0d);
        motorAmpsHpAt500_525V.put(450.0, 497.0d);
        motorAmpsHpAt500_525V.put(500.0, 552.0d);
        motorAmpsHpAt500_525V.put(600.0, 662.0d);
        motorAmpsHpAt500_525V.put(700.0, 773.0d);
        motorAmpsHpAt500_525V.put(800.0, 883.0d);
        motorAmpsHpAt500_525V.put(900.0, 994.0d);
        motorAmpsHpAt500_525V.put(1000.0, 1104d);
        motorAmpsHpAt500_525V.put(1100.0, 1214.0d);
        motorAmpsHpAt500_525V.put(1200.0, 1325.0d);
        motorAmpsHpAt500_525V.put(1300.0, 1435.0d);
        motorAmpsHpAt500_525V.put(1400.0, 1546.0d);
        motorAmpsHpAt500_525V.put(1500.0, 1656.0d);


        // At 550–600 V, from 600 hp upward the current is exactly 0.96 times the horsepower: 600
        // gives 576, 1000 gives 960 and 1500 gives 1440. At 125 hp the stored current equals the
        // rating, 125.0 A.
        motorAmpsHpAt550_600V.put(5.0, 6.1d);
        motorAmpsHpAt550_600V.put(7.5, 9.0d);
        motorAmpsHpAt550_600V.put(10.0, 11.0d);
        motorAmpsHpAt550_600V.put(15.5, 17.0d);
        motorAmpsHpAt550_600V.put(20.0, 22.0d);
        motorAmpsHpAt550_600V.put(25.0, 27.0d);
        motorAmpsHpAt550_600V.put(30.0, 32.0d);
        motorAmpsHpAt550_600V.put(40.0, 41.0d);
        motorAmpsHpAt550_600V.put(50.0, 52.0d);
        motorAmpsHpAt550_600V.put(60.0, 62.0d);
        motorAmpsHpAt550_600V.put(75.0, 77.0d);
        motorAmpsHpAt550_600V.put(100.0, 99.0d);
        motorAmpsHpAt550_600V.put(125.0, 125.0d);
        motorAmpsHpAt550_600V.put(150.0, 144.0d);
        motorAmpsHpAt550_600V.put(200.0, 192.0d);
        motorAmpsHpAt550_600V.put(250.0, 242.0d);
        motorAmpsHpAt550_600V.put(300.0, 289.0d);
        motorAmpsHpAt550_600V.put(350.0, 336.0d);
        motorAmpsHpAt550_600V.put(400.0, 382.0d);
        motorAmpsHpAt550_600V.put(450.0, 412.0d);
        motorAmpsHpAt550_600V.put(500.0, 472.0d);
        motorAmpsHpAt550_600V.put(600.0, 576.0d);
        motorAmpsHpAt550_600V.put(700.0, 672.0d);
        motorAmpsHpAt550_600V.put(800.0, 768.0d);
        motorAmpsHpAt550_600V.put(900.0, 864.0d);
        motorAmpsHpAt550_600V.put(1000.0, 960d);
        motorAmpsHpAt550_600V.put(1100.0, 1056.0d);
        motorAmpsHpAt550_600V.put(1200.0, 1152.0d);
        motorAmpsHpAt550_600V.put(1300.0, 1248.0d);
        motorAmpsHpAt550_600V.put(1400.0, 1344.0d);
        motorAmpsHpAt550_600V.put(1500.0, 1440.0d);


        // This is the last table filled. Its smallest entry is 4.0 A for 5 hp and its largest is
        // 1146 A for 1500 hp. Once its final put runs, the static block ends and all fourteen
        // tables are complete.
        motorAmpsHpAt690V.put(5.0, 4.0d);
        motorAmpsHpAt690V.put(7.5, 6.0d);
        motorAmpsHpAt690V.put(10.0, 8.0d);
        motorAmpsHpAt690V.put(15.5, 11.0d);
        motorAmpsHpAt690V.put(20.0, 15.0d);
        motorAmpsHpAt690V.put(25.0, 19.0d);
        motorAmpsHpAt690V.put(30.0, 23.0d);
        motorAmpsHpAt690V.put(40.0, 31.0d);
        motorAmpsHpAt690V.put(50.0, 38.0d);
        motorAmpsHpAt690V.put(60.0, 46.0d);
        motorAmpsHpAt690V.put(75.0, 57.0d);
        motorAmpsHpAt690V.put(100.0, 76.0d);
        motorAmpsHpAt690V.put(125.0, 95.0d);
        motorAmpsHpAt690V.put(150.0, 115.0d);
        motorAmpsHpAt690V.put(200.0, 153.0d);
        motorAmpsHpAt690V.put(250.0, 191.0d);
        motorAmpsHpAt690V.put(300.0, 229.0d);
        motorAmpsHpAt690V.put(350.0, 267.0d);
        motorAmpsHpAt690V.put(400.0, 305.0d);
        motorAmpsHpAt690V.put(450.0, 344.0d);
        motorAmpsHpAt690V.put(500.0, 382.0d);
        motorAmpsHpAt690V.put(600.0, 458.0d);
        motorAmpsHpAt690V.put(700.0, 535.0d);
        motorAmpsHpAt690V.put(800.0, 611.0d);
        motorAmpsHpAt690V.put(900.0, 687.0d);
        motorAmpsHpAt690V.put(1000.0, 764d);
        motorAmpsHpAt690V.put(1100.0, 840.0d);
        motorAmpsHpAt690V.put(1200.0, 916.0d);
        motorAmpsHpAt690V.put(1300.0, 993.0d);
        motorAmpsHpAt690V.put(1400.0, 1069.0d);
        motorAmpsHpAt690V.put(1500.0, 1146d);

    }
}
