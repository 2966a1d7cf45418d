/*
 * Backs a motor full-load-current calculator laid out as rows, where a row number is the ordinal
 * of CalculatorRows. The constructor seeds the four Double inputs from getDefaultValue. The screen
 * reads labels, units, input types and values row by row and writes user text back through
 * setValue, and getMotorCurrent computes the output from whatever inputs are stored. The power
 * rating is read as kW or hp according to powerUnit.
 */
package com.telvavex.softstarters.model;

import android.text.InputType;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.utils.AppUtils;

public class MotorFlcCalculator {

    public enum CalculatorRows {
        SECTION_INPUTS,
        MOTOR_VOLTAGE,
        MOTOR_POWER_RATING,
        MOTOR_POWER_FACTOR,
        MOTOR_EFFICIENCY,
        SECTION_OUTPUTS,
        MOTOR_FLC
    }

    public enum PowerUnit {
        KW,
        HP
    }

    /**
     * The constructor sets all four inputs and Double.valueOf never returns null, so the unboxing
     * in getMotorCurrent does not meet null.
     */
    Double motorVoltage;
    Double motorPowerRating;
    Double motorPowerFactor;
    Double motorEfficiency;

    PowerUnit powerUnit;

    public MotorFlcCalculator(PowerUnit powerUnit) {
        motorVoltage = getDefaultValue(CalculatorRows.MOTOR_VOLTAGE.ordinal());
        motorPowerRating = getDefaultValue(CalculatorRows.MOTOR_POWER_RATING.ordinal());
        motorPowerFactor = getDefaultValue(CalculatorRows.MOTOR_POWER_FACTOR.ordinal());
        motorEfficiency = getDefaultValue(CalculatorRows.MOTOR_EFFICIENCY.ordinal());
        this.powerUnit = powerUnit;
    }

    /**
     * Computes I = P / (V x 1.732 x PF x efficiency), with P in watts, rounded to a whole number.
     * For example, 11 kW, 400 V, 0.86 and 95% give 11000 / 566.02 = 19.43, returned as "19". With
     * the constructor defaults, power and voltage are both 0, so 0/0 gives NaN, which Math.round
     * turns into 0. A null powerUnit returns an empty string.
     */
    public String getMotorCurrent() {
        double voltage = motorVoltage;
        double powerRating = motorPowerRating;
        double powerFactor = motorPowerFactor;
        // Efficiency is stored as a percentage, so 95 becomes 0.95 here.
        double efficiency = motorEfficiency / 100;

        // Three-phase current, 1.732 approximates the square root of 3
        if (powerUnit == PowerUnit.KW) {
            return String.valueOf((int) Math.round(((powerRating * 1000) / (voltage * 1.732 * powerFactor * efficiency))));
        } else if (powerUnit == PowerUnit.HP) {
            // Uses 745.699872 watts per horsepower; 10 hp at 460 V with the defaults gives 7457 /
            // 650.92 = 11.46, returned as "11".
            return String.valueOf((int) Math.round(((powerRating * 745.699872) / (voltage * 1.732 * powerFactor * efficiency))));
        } else {
            return "";
        }
    }

    /**
     * Only the two SECTION_ rows are headers; every other row, including the output row, is an
     * item.
     */
    public RecyclerViewRowType getRowType(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case SECTION_INPUTS:
            case SECTION_OUTPUTS:
                return RecyclerViewRowType.HEADER;
            case MOTOR_VOLTAGE:
            case MOTOR_POWER_RATING:
            case MOTOR_POWER_FACTOR:
            case MOTOR_EFFICIENCY:
            case MOTOR_FLC:
                return RecyclerViewRowType.ITEM;
        }

        return RecyclerViewRowType.ITEM;
    }

    public int getRowLabel(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case SECTION_INPUTS:
                return R.string.calculator_section_label_inputs;
            case SECTION_OUTPUTS:
                return R.string.calculator_section_label_outputs;
            case MOTOR_VOLTAGE:
                return R.string.calculator_label_motor_voltage;
            case MOTOR_POWER_RATING:
                return R.string.calculator_label_motor_power_rating;
            case MOTOR_POWER_FACTOR:
                return R.string.calculator_label_motor_power_factor;
            case MOTOR_EFFICIENCY:
                return R.string.calculator_label_motor_efficiency;
            case MOTOR_FLC:
                return R.string.calculator_label_motor_flc;
        }

        return 0;
    }

    /**
     * Voltage and efficiency are shown rounded to whole numbers (95.0 shows as "95") and the power
     * factor as Double.toString ("0.86"). Headers and the output row get an empty string, since
     * the result comes from getMotorCurrent.
     */
    public String getValue(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case MOTOR_VOLTAGE:
                return String.valueOf((int) Math.round(motorVoltage));
            case MOTOR_POWER_RATING:
                return AppUtils.removeTrailingZeros(motorPowerRating);
            case MOTOR_POWER_FACTOR:
                return String.valueOf(motorPowerFactor);
            case MOTOR_EFFICIENCY:
                return String.valueOf((int) Math.round(motorEfficiency));
            default:
                return "";
        }
    }

    /**
     * Parses with Double.valueOf, so empty or non-numeric text throws NumberFormatException and
     * leaves the field unchanged; header and output rows are ignored.
     */
    public void setValue(int rowNumber, String value) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case MOTOR_VOLTAGE:
                motorVoltage = Double.valueOf(value);
                break;
            case MOTOR_POWER_RATING:
                motorPowerRating = Double.valueOf(value);
                break;
            case MOTOR_POWER_FACTOR:
                motorPowerFactor = Double.valueOf(value);
                break;
            case MOTOR_EFFICIENCY:
                motorEfficiency = Double.valueOf(value);
                break;
        }
    }

    public int getRowInputType(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case MOTOR_VOLTAGE:
            case MOTOR_POWER_FACTOR:
            case MOTOR_EFFICIENCY:
                return InputType.TYPE_CLASS_NUMBER;
            case MOTOR_POWER_RATING:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            default:
                return InputType.TYPE_NULL;
        }
    }

    /**
     * The constructor's starting inputs: 0 for voltage and power, 0.86 for power factor and 95
     * percent efficiency.
     */
    public Double getDefaultValue(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case MOTOR_VOLTAGE:
            case MOTOR_POWER_RATING:
            case MOTOR_FLC:
                return 0.00;
            case MOTOR_POWER_FACTOR:
                return 0.86;
            case MOTOR_EFFICIENCY:
                return 95.00;
        }

        return 0.00;
    }

    /**
     * The power-rating unit follows powerUnit: KW gives unit_kw and any other value, including
     * null, gives unit_hp. Headers fall through to 0.
     */
    public int getUnit(int rowNumber) {
        CalculatorRows row = CalculatorRows.values()[rowNumber];

        switch (row) {
            case MOTOR_VOLTAGE:
                return R.string.unit_voltage;
            case MOTOR_POWER_RATING:
                if (powerUnit == PowerUnit.KW) return R.string.unit_kw;
                else return R.string.unit_hp;
            case MOTOR_POWER_FACTOR:
                return R.string.unit_pf;
            case MOTOR_EFFICIENCY:
                return R.string.unit_efficiency;
            case MOTOR_FLC:
                return R.string.unit_motor_current;
        }

        return 0;
    }

    /**
     * Changes how getMotorCurrent and getUnit read the stored rating without converting it, so a
     * rating of 10 entered as kW is then treated as 10 hp.
     */
    public void setPowerUnit(PowerUnit powerUnit) {
        this.powerUnit = powerUnit;
    }
}
