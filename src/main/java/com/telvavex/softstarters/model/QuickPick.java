/*
 * Holds the fixed choices of the Quick Pick starter search and maps each choice to what the screen
 * shows. The row enum gives the list order, and getRowTitle, getRowType and getRowIcon turn a row
 * into its title string, its view kind and its icon. An industry selects one of the per-industry
 * application arrays; OTHER has no array. getApplicationDuty sorts each application into standard
 * or heavy duty, which the starter matching in DBManager takes as input. The line voltage and
 * motor power tables are static arrays: the list getters hand out copies, and getMotorSizeLabel
 * formats one rating with its unit.
 */
package com.telvavex.softstarters.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.telvavex.softstarters.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The data model of the "Quick Pick" starter selection: the rows of its list, the choices of each
 * row and the labels they are shown with.
 */
public class QuickPick {

    // The rows of the Quick Pick list, in display order
    public enum QuickPickRows {
        /**
         * Three header rows split the five item rows into application, motor and environment
         * groups, and the last row is the continue button; getRowType relies on this split.
         */
        HEADER_APPLICATION,
        INDUSTRY,
        APPLICATION,
        HEADER_MOTOR,
        MOTOR_SIZE,
        LINE_VOLTAGE,
        HEADER_ENVIRONMENT,
        AMBIENT_TEMPERATURE,
        CONTINUE_BUTTON
    }

    /**
     * The tests set the search's industry raw value to an ordinal of this enum, so the order of
     * these constants decides which industry a raw value names.
     */
    public enum Industries {
        CEMENT,
        CHEMICAL_OIL_AND_GAS,
        FOOD_AND_BEVERAGE,
        HVAC,
        LUMBER_AND_MILLING,
        MACHINE_BUILDING,
        MARINE,
        METALS,
        MINING,
        POWER_GENERATION,
        PULP_AND_PAPER,
        RUBBER_AND_PLASTICS,
        WATER_AND_WASTEWATER,
        OTHER
    }

    /**
     * For the OTHER industry the application raw value is an ordinal of this enum, so the order of
     * these constants matters; for any other industry it is an index into that industry's array
     * instead.
     */
    public enum Applications {
        AGITATOR,
        BALL_MILL,
        BAND_SAW,
        BOW_THRUSTER,
        CENTRIFUGE,
        CHIPPER,
        COMPRESSOR_CENTRIFUGAL,
        COMPRESSOR_RECIPROCATING,
        COMPRESSOR_SCREW,
        CONVEYOR_BELT,
        CONVEYOR_SCREW,
        CRUSHER_CONE,
        CRUSHER_JAW,
        DEBARKER,
        EXTRUDER,
        FAN_AXIAL,
        FAN_CENTRIFUGAL_DAMPED,
        FAN_CENTRIFUGAL_UNDAMPED,
        GRINDER,
        HAMMER_MILL,
        MIXER,
        PLANER,
        PUMP_BORE,
        PUMP_CENTRIFUGAL,
        PUMP_POSITIVE_DISPLACEMENT,
        PUMP_SLURRY,
        PUMP_VACUUM,
        ROTARY_KILN,
        SHREDDER
    }

    // How hard a load is to start: high inertia or a loaded start makes it heavy duty
    public enum ApplicationDuty {
        STANDARD,
        HEAVY
    }

    /**
     * Selects the rating column a starter is matched in: for the same 62 A the tests get a larger
     * model at 50 °C than at 40 °C.
     */
    public enum AmbientTemperatures {
        DEGREES_40C,
        DEGREES_50C
    }

    /**
     * The labels for these come from getControlVoltageLabel as fixed text, not from string
     * resources.
     */
    public enum ControlVoltages {
        VAC_110_240,
        VAC_380_440,
        VAC_VDC_24
    }

    // The applications typical of each industry
    public static final Applications[] cementApplications = {
            Applications.BALL_MILL, Applications.CONVEYOR_BELT, Applications.CRUSHER_CONE,
            Applications.CRUSHER_JAW, Applications.FAN_CENTRIFUGAL_UNDAMPED, Applications.ROTARY_KILN,
            Applications.COMPRESSOR_SCREW};
    /**
     * The order of each industry array is what an application raw value indexes, and the search
     * test finds PUMP_SLURRY by its index in miningApplications. cementApplications ends with
     * COMPRESSOR_SCREW out of alphabetical order, so sorting any array would change which
     * application a stored index names.
     */
    public static final Applications[] chemicalOilGasApplications = {
            Applications.AGITATOR, Applications.COMPRESSOR_CENTRIFUGAL, Applications.COMPRESSOR_RECIPROCATING,
            Applications.COMPRESSOR_SCREW, Applications.CENTRIFUGE, Applications.MIXER,
            Applications.PUMP_CENTRIFUGAL, Applications.PUMP_POSITIVE_DISPLACEMENT};
    public static final Applications[] foodBeverageApplications = {
            Applications.AGITATOR, Applications.CENTRIFUGE, Applications.CONVEYOR_BELT, Applications.MIXER,
            Applications.PUMP_CENTRIFUGAL, Applications.PUMP_POSITIVE_DISPLACEMENT, Applications.COMPRESSOR_SCREW};
    public static final Applications[] hvacApplications = {
            Applications.COMPRESSOR_CENTRIFUGAL, Applications.COMPRESSOR_SCREW, Applications.FAN_AXIAL,
            Applications.FAN_CENTRIFUGAL_DAMPED, Applications.PUMP_CENTRIFUGAL};
    public static final Applications[] lumberMillingApplications = {
            Applications.BAND_SAW, Applications.CHIPPER, Applications.CONVEYOR_BELT, Applications.DEBARKER,
            Applications.FAN_CENTRIFUGAL_UNDAMPED, Applications.HAMMER_MILL, Applications.PLANER};
    public static final Applications[] machineBuildingApplications = {
            Applications.COMPRESSOR_SCREW, Applications.CONVEYOR_BELT, Applications.GRINDER,
            Applications.MIXER, Applications.PUMP_CENTRIFUGAL};
    public static final Applications[] marineApplications = {
            Applications.BOW_THRUSTER, Applications.COMPRESSOR_SCREW, Applications.FAN_AXIAL,
            Applications.PUMP_CENTRIFUGAL, Applications.PUMP_POSITIVE_DISPLACEMENT};
    public static final Applications[] metalsApplications = {
            Applications.COMPRESSOR_SCREW, Applications.CONVEYOR_BELT, Applications.FAN_CENTRIFUGAL_UNDAMPED,
            Applications.GRINDER, Applications.PUMP_CENTRIFUGAL, Applications.SHREDDER};
    public static final Applications[] miningApplications = {
            Applications.BALL_MILL, Applications.CONVEYOR_BELT, Applications.CRUSHER_CONE,
            Applications.CRUSHER_JAW, Applications.FAN_AXIAL, Applications.PUMP_BORE, Applications.PUMP_SLURRY};
    public static final Applications[] powerGenerationApplications = {
            Applications.BALL_MILL, Applications.COMPRESSOR_SCREW, Applications.CONVEYOR_BELT,
            Applications.FAN_CENTRIFUGAL_DAMPED, Applications.FAN_CENTRIFUGAL_UNDAMPED, Applications.PUMP_CENTRIFUGAL};
    public static final Applications[] pulpPaperApplications = {
            Applications.AGITATOR, Applications.CHIPPER, Applications.CONVEYOR_BELT, Applications.DEBARKER,
            Applications.PUMP_CENTRIFUGAL, Applications.PUMP_VACUUM};
    public static final Applications[] rubberPlasticsApplications = {
            Applications.EXTRUDER, Applications.GRINDER, Applications.MIXER, Applications.PUMP_CENTRIFUGAL,
            Applications.SHREDDER};
    public static final Applications[] waterWastewaterApplications = {
            Applications.AGITATOR, Applications.COMPRESSOR_SCREW, Applications.CONVEYOR_SCREW,
            Applications.PUMP_BORE, Applications.PUMP_CENTRIFUGAL, Applications.PUMP_POSITIVE_DISPLACEMENT,
            Applications.PUMP_SLURRY};

    // Line voltage labels, written exactly as DBManager.findMotorAmpRating matches them
    public static final String[] lineVoltagesIEC = {"220 V", "230 V", "240 V", "380 V", "400 V", "415 V",
            "440 V", "460 V", "500 V", "525 V", "550 V", "690 V"};
    /**
     * Eight NEMA labels against twelve IEC ones. Because matching is by exact text, a label such
     * as "401 V" finds no rating and the lookup returns null.
     */
    public static final String[] lineVoltagesNEMA = {"208 V", "220 V", "240 V", "440 V", "460 V", "480 V",
            "575 V", "600 V"};

    // Motor power ratings, as MotorData holds them
    public static final Double[] motorPowerRatingsInKw = {7.5, 11.0, 15.0, 18.5, 22.0, 30.0, 37.0, 45.0,
            55.0, 60.0, 75.0, 90.0, 110.0, 132.0, 150.0, 160.0, 185.0, 220.0, 250.0, 280.0, 300.0, 315.0,
            355.0, 400.0, 450.0, 500.0, 600.0, 700.0, 800.0, 900.0, 1000.0, 1100.0, 1200.0};
    /**
     * There are 31 hp ratings against 33 kW ones, so indexes 31 and 32 exist only in the kW table;
     * getMotorSizeLabel would throw ArrayIndexOutOfBoundsException for them in hp.
     */
    public static final Double[] motorPowerRatingsInHp = {5.0, 7.5, 10.0, 15.5, 20.0, 25.0, 30.0, 40.0,
            50.0, 60.0, 75.0, 100.0, 125.0, 150.0, 200.0, 250.0, 300.0, 350.0, 400.0, 450.0, 500.0, 600.0,
            700.0, 800.0, 900.0, 1000.0, 1100.0, 1200.0, 1300.0, 1400.0, 1500.0};

    /**
     * CONTINUE_BUTTON has no case and falls to the default, which gives it the search label; a new
     * row constant without a case would get that label too.
     */
    public static @StringRes int getRowTitle(QuickPickRows row) {
        switch (row) {
            case HEADER_APPLICATION:
                return R.string.label_quickpick_header_application;
            case INDUSTRY:
                return R.string.label_quickpick_industry;
            case APPLICATION:
                return R.string.label_quickpick_application;
            case HEADER_MOTOR:
                return R.string.label_quickpick_header_motor;
            case MOTOR_SIZE:
                return R.string.label_quickpick_motor_size;
            case LINE_VOLTAGE:
                return R.string.label_quickpick_line_voltage;
            case HEADER_ENVIRONMENT:
                return R.string.label_quickpick_header_environment;
            case AMBIENT_TEMPERATURE:
                return R.string.label_quickpick_ambient_temp;
            default:
                return R.string.label_quickpick_search;
        }
    }

    /**
     * This gives three headers, one button and five items; a new row constant becomes an ITEM
     * unless it is added here.
     */
    public static RecyclerViewRowType getRowType(QuickPickRows row) {
        switch (row) {
            case HEADER_APPLICATION:
            case HEADER_MOTOR:
            case HEADER_ENVIRONMENT:
                return RecyclerViewRowType.HEADER;
            case CONTINUE_BUTTON:
                return RecyclerViewRowType.BUTTON;
            default:
                return RecyclerViewRowType.ITEM;
        }
    }

    /**
     * 0 is never a valid resource id, so it stands for "no icon" on the three header rows and the
     * button.
     */
    public static @DrawableRes int getRowIcon(QuickPickRows row) {
        switch (row) {
            case INDUSTRY:
                return R.drawable.ic_industry;
            case APPLICATION:
                return R.drawable.ic_application;
            case MOTOR_SIZE:
                return R.drawable.ic_motor;
            case LINE_VOLTAGE:
                return R.drawable.ic_line_voltage;
            case AMBIENT_TEMPERATURE:
                return R.drawable.ic_ambient_temp;
            default:
                return 0;
        }
    }

    /**
     * OTHER takes its label from the default branch, as would any constant added without a case.
     */
    public static @StringRes int getIndustryLabel(Industries industry) {
        switch (industry) {
            case CEMENT:
                return R.string.value_quickpick_industry_cement;
            case CHEMICAL_OIL_AND_GAS:
                return R.string.value_quickpick_industry_chemical_oil_gas;
            case FOOD_AND_BEVERAGE:
                return R.string.value_quickpick_industry_food_beverage;
            case HVAC:
                return R.string.value_quickpick_industry_hvac;
            case LUMBER_AND_MILLING:
                return R.string.value_quickpick_industry_lumber_milling;
            case MACHINE_BUILDING:
                return R.string.value_quickpick_industry_machine_building;
            case MARINE:
                return R.string.value_quickpick_industry_marine;
            case METALS:
                return R.string.value_quickpick_industry_metals;
            case MINING:
                return R.string.value_quickpick_industry_mining;
            case POWER_GENERATION:
                return R.string.value_quickpick_industry_power_generation;
            case PULP_AND_PAPER:
                return R.string.value_quickpick_industry_pulp_paper;
            case RUBBER_AND_PLASTICS:
                return R.string.value_quickpick_industry_rubber_plastics;
            case WATER_AND_WASTEWATER:
                return R.string.value_quickpick_industry_water_wastewater;
            default:
                return R.string.value_quickpick_industry_other;
        }
    }

    /**
     * SHREDDER has no case of its own and gets its label from the default branch.
     */
    public static @StringRes int getApplicationLabel(Applications application) {
        switch (application) {
            case AGITATOR:
                return R.string.value_quickpick_application_agitator;
            case BALL_MILL:
                return R.string.value_quickpick_application_ball_mill;
            case BAND_SAW:
                return R.string.value_quickpick_application_band_saw;
            case BOW_THRUSTER:
                return R.string.value_quickpick_application_bow_thruster;
            case CENTRIFUGE:
                return R.string.value_quickpick_application_centrifuge;
            case CHIPPER:
                return R.string.value_quickpick_application_chipper;
            case COMPRESSOR_CENTRIFUGAL:
                return R.string.value_quickpick_application_compressor_centrifugal;
            case COMPRESSOR_RECIPROCATING:
                return R.string.value_quickpick_application_compressor_reciprocating;
            case COMPRESSOR_SCREW:
                return R.string.value_quickpick_application_compressor_screw;
            case CONVEYOR_BELT:
                return R.string.value_quickpick_application_conveyor_belt;
            case CONVEYOR_SCREW:
                return R.string.value_quickpick_application_conveyor_screw;
            case CRUSHER_CONE:
                return R.string.value_quickpick_application_crusher_cone;
            case CRUSHER_JAW:
                return R.string.value_quickpick_application_crusher_jaw;
            case DEBARKER:
                return R.string.value_quickpick_application_debarker;
            case EXTRUDER:
                return R.string.value_quickpick_application_extruder;
            case FAN_AXIAL:
                return R.string.value_quickpick_application_fan_axial;
            case FAN_CENTRIFUGAL_DAMPED:
                return R.string.value_quickpick_application_fan_centrifugal_damped;
            case FAN_CENTRIFUGAL_UNDAMPED:
                return R.string.value_quickpick_application_fan_centrifugal_undamped;
            case GRINDER:
                return R.string.value_quickpick_application_grinder;
            case HAMMER_MILL:
                return R.string.value_quickpick_application_hammer_mill;
            case MIXER:
                return R.string.value_quickpick_application_mixer;
            case PLANER:
                return R.string.value_quickpick_application_planer;
            case PUMP_BORE:
                return R.string.value_quickpick_application_pump_bore;
            case PUMP_CENTRIFUGAL:
                return R.string.value_quickpick_application_pump_centrifugal;
            case PUMP_POSITIVE_DISPLACEMENT:
                return R.string.value_quickpick_application_pump_positive_displacement;
            case PUMP_SLURRY:
                return R.string.value_quickpick_application_pump_slurry;
            case PUMP_VACUUM:
                return R.string.value_quickpick_application_pump_vacuum;
            case ROTARY_KILN:
                return R.string.value_quickpick_application_rotary_kiln;
            default:
                return R.string.value_quickpick_application_shredder;
        }
    }

    /**
     * Thirteen applications are heavy and every other one, new constants included, defaults to
     * standard. In the search test a mining PUMP_SLURRY gives HEAVY and an OTHER PUMP_CENTRIFUGAL
     * gives STANDARD.
     */
    public static ApplicationDuty getApplicationDuty(Applications application) {
        switch (application) {
            // High inertia loads, or loads that start full
            case BALL_MILL:
            case BAND_SAW:
            case CENTRIFUGE:
            case CHIPPER:
            case CRUSHER_CONE:
            case CRUSHER_JAW:
            case DEBARKER:
            case EXTRUDER:
            case FAN_CENTRIFUGAL_UNDAMPED:
            case HAMMER_MILL:
            case PUMP_SLURRY:
            case ROTARY_KILN:
            case SHREDDER:
                return ApplicationDuty.HEAVY;
            default:
                return ApplicationDuty.STANDARD;
        }
    }

    /**
     * The check compares by reference and never dereferences the argument, so every value other
     * than DEGREES_50C, null included, gets the 40 °C label.
     */
    public static @StringRes int getAmbientTemperatureLabel(AmbientTemperatures temperature) {
        if (temperature == AmbientTemperatures.DEGREES_50C) {
            return R.string.value_quickpick_ambient_temp_50;
        }
        return R.string.value_quickpick_ambient_temp_40;
    }

    /**
     * The labels are literal strings and read the same in every language. A null argument throws
     * NullPointerException in the switch, unlike getAmbientTemperatureLabel.
     */
    public static String getControlVoltageLabel(ControlVoltages controlVoltage) {
        switch (controlVoltage) {
            case VAC_110_240:
                return "110-240 VAC";
            case VAC_380_440:
                return "380-440 VAC";
            default:
                return "24 VAC/VDC";
        }
    }

    /**
     * The voltage labels are digits and the SI unit V in every language; callers that need a
     * script of their own (Russian) replace the unit after this.
     */
    public static List<String> getLocalizedLineVoltagesIEC(String language) {
        // Copying into a new ArrayList gives each caller its own list. A caller that replaces the
        // unit text changes only its copy, whereas a bare Arrays.asList view would write through
        // to the shared static array.
        return new ArrayList<>(Arrays.asList(lineVoltagesIEC));
    }

    public static List<String> getLocalizedLineVoltagesNEMA(String language) {
        return new ArrayList<>(Arrays.asList(lineVoltagesNEMA));
    }

    /**
     * The motor size at index in the table of the given unit ("hp" or "kW"), its number formatted
     * for the locale, e.g. "7.5 kW" or "10 hp".
     */
    public static String getMotorSizeLabel(int index, String unit, Context context, Locale locale) {
        // The unit is compared with the localized hp string, so any other value, null included,
        // selects the kW table.
        boolean unitIsHp = context.getString(R.string.unit_hp).equals(unit);
        // The index must lie within the chosen table: 0 to 30 for hp and 0 to 32 for kW.
        Double rating = unitIsHp ? motorPowerRatingsInHp[index] : motorPowerRatingsInKw[index];
        // A plain number format with at most one fraction digit gives 11.0 as "11", 15.5 hp as
        // "15.5" ("15,5" in a German locale) and 1000.0 as "1,000" with grouping in a US locale.
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMaximumFractionDigits(1);
        // The unit text comes from the string resource, not from the unit argument.
        return format.format(rating) + " " + context.getString(unitIsHp ? R.string.unit_hp : R.string.unit_kw);
    }
}
