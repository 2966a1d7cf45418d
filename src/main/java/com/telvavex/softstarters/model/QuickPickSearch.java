/*
 * Keeps the user's current Quick Pick choices in one shared object that getInstance creates on
 * first use and then keeps returning. Each choice is stored as an Integer index, or null when
 * unset. The label methods turn an index into display text or a string resource id by indexing
 * enum values() arrays or QuickPick lists. The application index is read against the chosen
 * industry's list, so that index is tied to the industry. The motor-size unit decides both the
 * motor-size unit text and which line-voltage list is used.
 */
package com.telvavex.softstarters.model;

import android.content.Context;

import java.util.Locale;

/**
 * Class that represents the query for the "Quick Pick" search function in the app.
 * Each field is optional and can be null.
 */
public class QuickPickSearch {

    // Holds the index of the value selected for each option
    private Integer industryRawValue = null;
    /**
     * Null means no choice yet. Setting one field never clears or checks the others, so an
     * application index can outlive the industry it was chosen for.
     */
    private Integer applicationRawValue = null;
    private Integer lineVoltageRawValue = null;
    private Integer motorSizeRawValue = null;
    private Integer ambientTemperatureRawValue = null;
    private Integer controlVoltageRawValue = null;
    /**
     * Null until set. It picks hp or kW for the motor size and the NEMA or IEC line-voltage list.
     */
    private Boolean motorSizeUnitIsHp = null;

    // Shared instance
    private static QuickPickSearch sharedInstance = null;

    // Singleton class, meaning there's only one instance of a QuickPickSearch instance
    // in the app at any given time.
    private QuickPickSearch() {}
    /**
     * Creates the object on the first call only. Values from an earlier search stay in it until a
     * setter replaces them.
     */
    public static QuickPickSearch getInstance() {
        if(sharedInstance == null) {
            sharedInstance = new QuickPickSearch();
        }
        return sharedInstance;
    }

    // Methods that interpret the string values of the raw enum values
    public int getIndustryStringId() {
        // The raw value is an index into Industries.values(), i.e. the declaration order of the
        // enum. A null value throws NullPointerException on unboxing, and an index outside the
        // array throws ArrayIndexOutOfBoundsException.
        return QuickPick.getIndustryLabel(QuickPick.Industries.values()[industryRawValue]);
    }
    
    public Integer getIndustryRawValue() {
        return industryRawValue;
    }

    /**
     * Stored as given, without a range check; a bad index only fails when a label method uses it.
     */
    public void setIndustryRawValue(Integer industryRawValue) {
        this.industryRawValue = industryRawValue;
    }


    /**
     * Because there are numerous application enums, this method works differently to the other
     * getter methods to fetch the application value.
     *
     * The application raw value is an index into the applications of the selected industry,
     * so the industry decides which list it is looked up in.
     *
     * @return the label for the application
     */
    public int getApplicationStringId() {
        // Example: industry HVAC with application index 2 reads hvacApplications[2], while OTHER
        // indexes the full Applications enum instead. The final return of 0 is reached only for an
        // industry that has no case here.
        QuickPick.Industries selected = QuickPick.Industries.values()[industryRawValue];
        switch (selected) {
            case CEMENT:
                return QuickPick.getApplicationLabel(QuickPick.cementApplications[applicationRawValue]);
            case CHEMICAL_OIL_AND_GAS:
                return QuickPick.getApplicationLabel(QuickPick.chemicalOilGasApplications[applicationRawValue]);
            case FOOD_AND_BEVERAGE:
                return QuickPick.getApplicationLabel(QuickPick.foodBeverageApplications[applicationRawValue]);
            case HVAC:
                return QuickPick.getApplicationLabel(QuickPick.hvacApplications[applicationRawValue]);
            case LUMBER_AND_MILLING:
                return QuickPick.getApplicationLabel(QuickPick.lumberMillingApplications[applicationRawValue]);
            case MACHINE_BUILDING:
                return QuickPick.getApplicationLabel(QuickPick.machineBuildingApplications[applicationRawValue]);
            case MARINE:
                return QuickPick.getApplicationLabel(QuickPick.marineApplications[applicationRawValue]);
            case METALS:
                return QuickPick.getApplicationLabel(QuickPick.metalsApplications[applicationRawValue]);
            case MINING:
                return QuickPick.getApplicationLabel(QuickPick.miningApplications[applicationRawValue]);
            case POWER_GENERATION:
                return QuickPick.getApplicationLabel(QuickPick.powerGenerationApplications[applicationRawValue]);
            case PULP_AND_PAPER:
                return QuickPick.getApplicationLabel(QuickPick.pulpPaperApplications[applicationRawValue]);
            case RUBBER_AND_PLASTICS:
                return QuickPick.getApplicationLabel(QuickPick.rubberPlasticsApplications[applicationRawValue]);
            case WATER_AND_WASTEWATER:
                return QuickPick.getApplicationLabel(QuickPick.waterWastewaterApplications[applicationRawValue]);
            case OTHER:
                return QuickPick.getApplicationLabel(QuickPick.Applications.values()[applicationRawValue]);
        }
        return 0;
    }

    /**
     * Unlike getApplicationStringId, this returns null instead of throwing when industry or
     * application is unset. Otherwise it picks the application from the same per-industry arrays
     * and asks QuickPick for its duty.
     */
    public QuickPick.ApplicationDuty getApplicationDuty() {
        QuickPick.ApplicationDuty returnData;
        if (getIndustryRawValue() != null &&getApplicationRawValue() != null) {
            QuickPick.Industries selectedIndustry = QuickPick.Industries.values()[getIndustryRawValue()];
            switch (selectedIndustry) {
                case CEMENT:
                    returnData = QuickPick.getApplicationDuty(QuickPick.cementApplications[getApplicationRawValue()]);
                    break;
                case CHEMICAL_OIL_AND_GAS:
                    returnData = QuickPick.getApplicationDuty(QuickPick.chemicalOilGasApplications[getApplicationRawValue()]);
                    break;
                case FOOD_AND_BEVERAGE:
                    returnData = QuickPick.getApplicationDuty(QuickPick.foodBeverageApplications[getApplicationRawValue()]);
                    break;
                case HVAC:
                    returnData = QuickPick.getApplicationDuty(QuickPick.hvacApplications[getApplicationRawValue()]);
                    break;
                case LUMBER_AND_MILLING:
                    returnData = QuickPick.getApplicationDuty(QuickPick.lumberMillingApplications[getApplicationRawValue()]);
                    break;
                case MACHINE_BUILDING:
                    returnData = QuickPick.getApplicationDuty(QuickPick.machineBuildingApplications[getApplicationRawValue()]);
                    break;
                case MARINE:
                    returnData = QuickPick.getApplicationDuty(QuickPick.marineApplications[getApplicationRawValue()]);
                    break;
                case METALS:
                    returnData = QuickPick.getApplicationDuty(QuickPick.metalsApplications[getApplicationRawValue()]);
                    break;
                case MINING:
                    returnData = QuickPick.getApplicationDuty(QuickPick.miningApplications[getApplicationRawValue()]);
                    break;
                case POWER_GENERATION:
                    returnData = QuickPick.getApplicationDuty(QuickPick.powerGenerationApplications[getApplicationRawValue()]);
                    break;
                case PULP_AND_PAPER:
                    returnData = QuickPick.getApplicationDuty(QuickPick.pulpPaperApplications[getApplicationRawValue()]);
                    break;
                case RUBBER_AND_PLASTICS:
                    returnData = QuickPick.getApplicationDuty(QuickPick.rubberPlasticsApplications[getApplicationRawValue()]);
                    break;
                case WATER_AND_WASTEWATER:
                    returnData = QuickPick.getApplicationDuty(QuickPick.waterWastewaterApplications[getApplicationRawValue()]);
                    break;
                case OTHER:
                    returnData = QuickPick.getApplicationDuty(QuickPick.Applications.values()[getApplicationRawValue()]);
                    break;
                // This should be unreachable, but compiler will not compile without it.
                default:
                    returnData = QuickPick.ApplicationDuty.STANDARD;
            }
        } else {
            returnData = null;
        }

        return returnData;
    }

    public Integer getApplicationRawValue() {
        return applicationRawValue;
    }

    /**
     * The index only has meaning together with the industry that was set when it was chosen.
     */
    public void setApplicationRawValue(Integer applicationRawValue) {
        this.applicationRawValue = applicationRawValue;
    }

    public String getLineVoltageString(String language) {
        // Reads the flag through the shared instance rather than this. The constructor is private
        // and only getInstance creates an object, so both refer to the same one. A true flag reads
        // the index from the NEMA voltages for the language and false from the IEC ones; a null
        // flag throws NullPointerException.
        if (QuickPickSearch.getInstance().getMotorSizeUnitIsHp()) {
            return QuickPick.getLocalizedLineVoltagesNEMA(language).get(lineVoltageRawValue);
        } else {
            return QuickPick.getLocalizedLineVoltagesIEC(language).get(lineVoltageRawValue);
        }
    }

    public Integer getLineVoltageRawValue() {
        return lineVoltageRawValue;
    }

    public void setLineVoltageRawValue(Integer lineVoltageRawValue) {
        this.lineVoltageRawValue = lineVoltageRawValue;
    }

    /**
     * Passes the unit text "hp" when the flag is true and "kW" when it is false; a null flag
     * throws NullPointerException on unboxing.
     */
    public String getMotorSizeString(Context c, Locale locale) {
        String unit;
        if (motorSizeUnitIsHp) {
            unit = "hp";
        } else {
            unit = "kW";
        }
        return QuickPick.getMotorSizeLabel(motorSizeRawValue, unit, c, locale);
    }

    public Integer getMotorSizeRawValue() {
        return motorSizeRawValue;
    }

    public void setMotorSizeRawValue(Integer motorSizeRawValue) {
        this.motorSizeRawValue = motorSizeRawValue;
    }

    public Boolean getMotorSizeUnitIsHp() {
        return motorSizeUnitIsHp;
    }

    /**
     * Changing the unit leaves lineVoltageRawValue and motorSizeRawValue as they are, so those
     * same indexes are then looked up for the other unit.
     */
    public void setMotorSizeUnitIsHp(Boolean motorSizeUnitIsHp) {
        this.motorSizeUnitIsHp = motorSizeUnitIsHp;
    }

    public int getAmbientTemperatureStringId() {
        // The raw value indexes AmbientTemperatures.values() in declaration order; a null value
        // throws NullPointerException.
        return QuickPick.getAmbientTemperatureLabel(QuickPick.AmbientTemperatures.values()[ambientTemperatureRawValue]);
    }

    public Integer getAmbientTemperatureRawValue() {
        return ambientTemperatureRawValue;
    }

    public void setAmbientTemperatureRawValue(Integer ambientTemperatureRawValue) {
        this.ambientTemperatureRawValue = ambientTemperatureRawValue;
    }

    public String getControlVoltageString() {
        // The raw value indexes ControlVoltages.values(). Unlike the industry and
        // ambient-temperature methods, this returns the text itself rather than a resource id.
        return QuickPick.getControlVoltageLabel(QuickPick.ControlVoltages.values()[controlVoltageRawValue]);
    }

    public Integer getControlVoltageRawValue() {
        return controlVoltageRawValue;
    }

    public void setControlVoltageRawValue(Integer controlVoltageRawValue) {
        this.controlVoltageRawValue = controlVoltageRawValue;
    }
}
