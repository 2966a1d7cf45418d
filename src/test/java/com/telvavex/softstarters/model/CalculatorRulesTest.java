/*
 * Unit tests for the two calculators. Each test builds a calculator, feeds row values as text
 * through setValue keyed by the row enum's ordinal, and checks the derived outputs. Changing the
 * unit afterwards re-derives results from the inputs already stored, so the tests rely on the unit
 * setters keeping earlier rows.
 */
package com.telvavex.softstarters.model;

import static org.junit.Assert.assertEquals;

import com.telvavex.softstarters.model.EnclosureVentilationCalculator.CalculatorRows;
import com.telvavex.softstarters.model.EnclosureVentilationCalculator.MeasurementUnits;
import com.telvavex.softstarters.model.MotorFlcCalculator.PowerUnit;

import org.junit.Test;

public class CalculatorRulesTest {

    @Test
    public void motorCurrentFollowsThePowerUnit() {
        MotorFlcCalculator calculator = new MotorFlcCalculator(PowerUnit.KW);
        // With no voltage or power entered, the current reads as the string "0" rather than
        // failing.
        assertEquals("0", calculator.getMotorCurrent());
        calculator.setValue(MotorFlcCalculator.CalculatorRows.MOTOR_VOLTAGE.ordinal(), "400");
        calculator.setValue(MotorFlcCalculator.CalculatorRows.MOTOR_POWER_RATING.ordinal(), "11");
        // 11000 / (400 * 1.732 * 0.86 * 0.95)
        assertEquals("19", calculator.getMotorCurrent());
        // Only the unit changes, so the stored 11 is now read as horsepower; both results appear
        // as whole amps, 19.43 as "19" and 14.49 as "14".
        calculator.setPowerUnit(PowerUnit.HP);
        // 11 * 745.7 / 566.02
        assertEquals("14", calculator.getMotorCurrent());
    }

    @Test
    public void fanFlowIsNeededOnlyAboveTheAllowedRiseInEitherUnit() {
        EnclosureVentilationCalculator calculator = new EnclosureVentilationCalculator(MeasurementUnits.METRIC);
        assertEquals(0.0, calculator.getTempRise(), 0.0);
        calculator.setValue(CalculatorRows.ENCLOSURE_WIDTH.ordinal(), "1000");
        calculator.setValue(CalculatorRows.ENCLOSURE_HEIGHT.ordinal(), "1000");
        calculator.setValue(CalculatorRows.ENCLOSURE_DEPTH.ordinal(), "1000");
        calculator.setValue(CalculatorRows.POWER_DISSIPATION.ordinal(), "275");
        calculator.setValue(CalculatorRows.MAXIMUM_ALLOWABLE_TEMP_RISE.ordinal(), "10");
        // a 1 m cube has an equivalent area of 5 m2: 275 / (5 * 5.5) = 10, not above the limit
        assertEquals(10.0, calculator.getTempRise(), 1e-9);
        // A rise equal to the limit counts as not above it, so no flow is required.
        assertEquals(0.0, calculator.getCoolingFlow(), 0.0);
        calculator.setValue(CalculatorRows.POWER_DISSIPATION.ordinal(), "500");
        // At 500 the rise becomes 20, twice the limit, and the metric flow comes out at 2.5.
        assertEquals(2.5, calculator.getCoolingFlow(), 1e-9);

        // Switching units keeps the dissipation and the allowed rise but reads dimensions in
        // inches, so the sides are re-entered as 12 each.
        calculator.setMeasurementUnits(MeasurementUnits.IMPERIAL);
        calculator.setValue(CalculatorRows.ENCLOSURE_WIDTH.ordinal(), "12");
        calculator.setValue(CalculatorRows.ENCLOSURE_HEIGHT.ordinal(), "12");
        calculator.setValue(CalculatorRows.ENCLOSURE_DEPTH.ordinal(), "12");
        // a 1 ft cube: 5 ft2 = 0.4645 m2
        assertEquals(500 / (5 * 5.5 * 0.09290304), calculator.getTempRise(), 1e-6);
        // The expected flow is the metric 2.5 scaled by 35.315, even though the rise computed
        // above differs from the metric case.
        assertEquals(2.5 * 35.315, calculator.getCoolingFlow(), 1e-9);
    }
}
