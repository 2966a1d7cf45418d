/*
 * Robolectric tests of the converters that turn raw scan field text into display strings with
 * units. Temperature output reads the temp_units preference on each call, so changing the
 * preference between calls changes the unit shown.
 */
package com.telvavex.softstarters.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QRScanOutputManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The second constructor argument is null; the converters tested here run without it.
     */
    private final QRScanOutputManager out = new QRScanOutputManager(app, null);

    @Test
    public void tripLogBytesBecomeReadings() {
        // high and low bytes (as decimal text) join into one 16-bit value: 0x012c = 300
        assertEquals("30.0A", out.convertAmps("01", "44"));
        // a low byte under 0x10 keeps its leading zero: 0x0101 = 257, not 0x11
        assertEquals("25.7A", out.convertAmps("01", "01"));
        // Volts use the same joined value without the tenths scaling, so 257 becomes 257.0V.
        assertEquals("257.0V", out.convertVolts("01", "01"));
        // The value 244 is 0xf4, giving 0x01f4 = 500, shown in tenths as 50.0Hz.
        assertEquals("50.0Hz", out.convertHertz("01", "244"));
        assertEquals("25.7Hz", out.convertHertz("01", "01"));
        // thermistor reading x4 against the thresholds 956 / 725 / 524
        assertEquals("output_open_circuit", out.convertMotorThermistor("240"));
        assertEquals("output_hot", out.convertMotorThermistor("239"));
        assertEquals("output_cold", out.convertMotorThermistor("132"));
        // Reading 131 gives 131 * 4 = 524, not above the lowest threshold, so it is a short
        // circuit; 132 gives 528 and stays cold.
        assertEquals("output_short_circuit", out.convertMotorThermistor("131"));
        // Four digits split into a major part, 03 shown as 3, and a minor part, 12.
        assertEquals("V3.12", out.convertVersionNumber("0312"));
        // A value that is not four digits yields the VER_NO_ERROR constant.
        assertEquals(QRScanOutputManager.VER_NO_ERROR, out.convertVersionNumber("312"));
        // A nine-digit serial gets a dash after its sixth digit, while eight digits give
        // SERIAL_NO_ERROR.
        assertEquals("123456-789", QRScanOutputManager.convertSerialNumber("123456789"));
        assertEquals(QRScanOutputManager.SERIAL_NO_ERROR, QRScanOutputManager.convertSerialNumber("12345678"));
    }

    @Test
    public void temperatureFollowsTheTempUnitsPreference() {
        // With no stored temp_units preference the output is Celsius, and 025 reads as 25.
        assertEquals("25°C", out.convertTemp("025"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("temp_units", app.getString(com.telvavex.softstarters.R.string.unit_fahrenheit)).commit();
        // The Fahrenheit figure follows 25 * 9 / 5 + 32 = 77.
        assertEquals("77°F", out.convertTemp("025"));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("temp_units", app.getString(com.telvavex.softstarters.R.string.unit_centigrade)).commit();
        assertEquals("25°C", out.convertTemp("025"));
    }
}
