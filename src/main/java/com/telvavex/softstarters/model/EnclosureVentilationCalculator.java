/*
 * Computes an enclosure's temperature rise and the cooling fan flow it needs from five numeric
 * inputs held in fields. It also serves those inputs and outputs to a RecyclerView as rows
 * addressed by CalculatorRows ordinal. setValue parses text into the fields, and getValue formats
 * them back. getTempRise derives the rise from dimensions and power, and getCoolingFlow builds on
 * it. measurementUnits decides whether dimensions are read as millimetres or inches and which unit
 * labels are shown.
 */
package com.telvavex.softstarters.model;

import android.text.InputType;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.utils.AppUtils;

public class EnclosureVentilationCalculator {


    /**
     * Every int index taken by the row methods is an ordinal of this enum, so the order of
     * constants defines row positions and reordering them shifts every row.
     */
    public enum CalculatorRows {
        SECTION_INPUTS,
        ENCLOSURE_WIDTH,
        ENCLOSURE_HEIGHT,
        ENCLOSURE_DEPTH,
        POWER_DISSIPATION,
        MAXIMUM_ALLOWABLE_TEMP_RISE,

        SECTION_OUTPUTS,
        TEMP_RISE,
        MINIMUM_COOLING_FAN_FLOW
    }
    public enum MeasurementUnits {
        METRIC,
        IMPERIAL
    }


    /**
     * Field initializers run before the constructor body, and getDefaultValue yields 0.0 for each,
     * so every input starts at zero.
     */
    Double enclosureWidth = getDefaultValue(CalculatorRows.ENCLOSURE_WIDTH.ordinal());
    Double enclosureHeight = getDefaultValue(CalculatorRows.ENCLOSURE_HEIGHT.ordinal());
    Double enclosureDepth = getDefaultValue(CalculatorRows.ENCLOSURE_DEPTH.ordinal());
    Double powerDissipation = getDefaultValue(CalculatorRows.POWER_DISSIPATION.ordinal());
    Double maximumAllowableTempRise = getDefaultValue(CalculatorRows.MAXIMUM_ALLOWABLE_TEMP_RISE.ordinal());
    /**
     * Compared only against METRIC, so any other value, including null, takes the imperial
     * branches.
     */
    MeasurementUnits measurementUnits;




    public EnclosureVentilationCalculator(MeasurementUnits measurementUnits) {
        this.measurementUnits = measurementUnits;
    }

    /**
     * Weighted sum of the enclosure's face areas; FormulaID 1 to 4 choose the weights, and any
     * other id returns 0.0. Example with W=H=D=1 and formula 1: 1*1.8*(1+1) + 1*1.4*1 = 3.6 + 1.4
     * = 5.0.
     */
    private Double calculateEquivArea(Double W, Double H, Double D, int FormulaID){
        Double EquivArea = 0.0;

        switch (FormulaID) {
            case 1:
                EquivArea = (H*1.8*(W+D)+(W*1.4*D));
                break;
            case 2:
                EquivArea = (W*1.4*(H+D)+D*1.8*H);
                break;
            case 3:
                EquivArea = (D*1.4*(H+W)+W*1.8*H);
                break;
            case 4:
                EquivArea =(H*1.4*(W+D)+(W*1.4*D));
                break;
        }

        return EquivArea;
    }

    public Double getTempRise() {

        Double EquivSurfaceArea;
        Double TempRise;

        // Metric millimetres are divided by 1000 to metres. Example: a 1000 mm cube gives area
        // 5.0, and 110 W gives 110/(5.0*5.5) = 4.0.
        if(measurementUnits == MeasurementUnits.METRIC) {
            EquivSurfaceArea = calculateEquivArea((enclosureWidth / 1000), (enclosureHeight / 1000),(enclosureDepth / 1000),1);
            TempRise = powerDissipation/(EquivSurfaceArea*5.5);
        } else {
            // Inches are divided by 12 to feet. The factor 25.4*25.4*12*12/1000/1000 = 0.09290304
            // turns square feet into square metres before the 5.5 coefficient is applied. Example:
            // a 12 in cube gives area 5.0 and a divisor of about 2.555, so 110 W gives about 43.1.
            EquivSurfaceArea = calculateEquivArea((enclosureWidth/12),(enclosureHeight/12),(enclosureDepth/12),1);
            TempRise =powerDissipation/((EquivSurfaceArea*5.5*25.4*25.4*12*12/1000/1000));
        }

        // With all inputs at their 0.0 defaults, 0/0 yields NaN, which is returned as 0.0.
        return TempRise.isNaN()? 0 : TempRise;
    }

    /**
     * Flow is required only when the computed rise exceeds maximumAllowableTempRise; otherwise 0.0
     * is returned. Metric example: P=110 and max=10 with a rise of 43.1 gives 110*0.01*5/10 =
     * 0.55. The imperial result is that value times 35.315, about 19.42.
     */
    public Double getCoolingFlow() {
        final Double LittleDelta = 5.0;
        Double TempRise = getTempRise();

        if (TempRise > maximumAllowableTempRise) {
            if (measurementUnits == MeasurementUnits.METRIC) {
                return powerDissipation * 0.01 * LittleDelta / maximumAllowableTempRise;
            } else {
                return powerDissipation * 0.01 * 35.315 * LittleDelta / maximumAllowableTempRise;
            }
        } else {
            return 0.0;
        }

    }

    // ____ Functions specific to RecyclerView __________________________________//
    public RecyclerViewRowType getRowType(int index){
        // values()[index] throws ArrayIndexOutOfBoundsException for an index outside 0 to 8; only
        // the two section rows are headers.
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case SECTION_INPUTS:
            case SECTION_OUTPUTS:
                return RecyclerViewRowType.HEADER;
            case ENCLOSURE_WIDTH:
            case ENCLOSURE_HEIGHT:
            case ENCLOSURE_DEPTH:
            case POWER_DISSIPATION:
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
            case TEMP_RISE:
            case MINIMUM_COOLING_FAN_FLOW:
                return RecyclerViewRowType.ITEM;

            default:
                return RecyclerViewRowType.ITEM;
        }

    }

    /**
     * Maps every row, headers and outputs included, to a string resource id; the trailing 0 is
     * reached only by a constant without a case.
     */
    public int getRowLabel(int index){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case SECTION_INPUTS:
                return R.string.calculator_section_label_inputs;
            case SECTION_OUTPUTS:
                return R.string.calculator_section_label_outputs;

            case ENCLOSURE_WIDTH:
                return R.string.calculator_label_enclosure_width;
            case ENCLOSURE_HEIGHT:
                return R.string.calculator_label_enclosure_height;
            case ENCLOSURE_DEPTH:
                return R.string.calculator_label_enclosure_depth;
            case POWER_DISSIPATION:
                return R.string.calculator_label_power_dissipation;
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                return R.string.calculator_label_maximum_allowable_temp_rise;

            case TEMP_RISE:
                return R.string.calculator_label_enclosure_temp_rise;
            case MINIMUM_COOLING_FAN_FLOW:
                return R.string.calculator_label_min_cooling_fan_flow;

        }

        return 0;
    }

    /**
     * Only the five input rows have stored text; header and output rows return "", and outputs
     * must be read through getTempRise and getCoolingFlow.
     */
    public String getValue (int index){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case ENCLOSURE_WIDTH:
                return AppUtils.removeTrailingZeros(enclosureWidth);
            case ENCLOSURE_HEIGHT:
                return AppUtils.removeTrailingZeros(enclosureHeight);
            case ENCLOSURE_DEPTH:
                return AppUtils.removeTrailingZeros(enclosureDepth);
            case POWER_DISSIPATION:
                return AppUtils.removeTrailingZeros(powerDissipation);
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                return AppUtils.removeTrailingZeros(maximumAllowableTempRise);

        }

        return "";
    }

    /**
     * Double.valueOf throws NumberFormatException for empty or non-numeric text, leaving the field
     * unchanged; indexes of non-input rows are ignored.
     */
    public void setValue(int index, String value){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case ENCLOSURE_WIDTH:
                enclosureWidth = Double.valueOf(value);
                break;
            case ENCLOSURE_HEIGHT:
                enclosureHeight = Double.valueOf(value);
                break;
            case ENCLOSURE_DEPTH:
                enclosureDepth = Double.valueOf(value);
                break;
            case POWER_DISSIPATION:
                powerDissipation = Double.valueOf(value);
                break;
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                maximumAllowableTempRise = Double.valueOf(value);
                break;
        }

    }

    /**
     * Only input rows are editable; decimal number entry without a sign, and TYPE_NULL for the others.
     */
    public int  getRowInputType(int index){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case ENCLOSURE_WIDTH:
            case ENCLOSURE_HEIGHT:
            case ENCLOSURE_DEPTH:
            case POWER_DISSIPATION:
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

        }
        return InputType.TYPE_NULL;
    }


    /**
     * Every row, input or not, currently defaults to 0.0.
     */
    public Double getDefaultValue(int index){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case ENCLOSURE_WIDTH:
            case ENCLOSURE_HEIGHT:
            case ENCLOSURE_DEPTH:
            case POWER_DISSIPATION:
            case MAXIMUM_ALLOWABLE_TEMP_RISE:
                return 0.0;

        }
        return 0.0;
    }

    /**
     * Length units and the flow unit follow measurementUnits, while temperature rows are
     * centigrade in both systems. Header rows return 0.
     */
    public int getUnit(int index){
        CalculatorRows row = CalculatorRows.values()[index];
        switch (row) {
            case ENCLOSURE_WIDTH:
            case ENCLOSURE_HEIGHT:
            case ENCLOSURE_DEPTH:
                if(measurementUnits == MeasurementUnits.METRIC){
                    return R.string.unit_millimeters;
                } else{
                    return R.string.unit_inches;
                }
            case POWER_DISSIPATION:
                return R.string.unit_watts;

            case MAXIMUM_ALLOWABLE_TEMP_RISE:
            case TEMP_RISE:
                return R.string.unit_centigrade;

            case MINIMUM_COOLING_FAN_FLOW:
                if(measurementUnits == MeasurementUnits.METRIC){
                    return R.string.unit_cooling_flow_metric;
                } else{
                    return R.string.unit_cooling_flow_imperial;
                }

        }
        return 0;
    }

    /**
     * Only changes how the stored numbers are read and labelled, without converting them; e.g. a
     * width of 1000 entered in mm is treated as 1000 in after switching to IMPERIAL.
     */
    public void setMeasurementUnits(MeasurementUnits measurementUnits) {
        this.measurementUnits = measurementUnits;
    }
}
