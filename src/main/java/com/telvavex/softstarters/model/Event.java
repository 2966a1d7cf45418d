/*
 * Parses one 64-character hexadecimal event-log record into 31 string fields. The constructor
 * stores the text in the inherited rawData and calls validate, which rejects anything that is not
 * 32 hex pairs. Only then does create split the text into two-character pairs, pass each one
 * through the inherited unHexString, and hand the result to the setter chosen by the pair's
 * position constant. The getters expose those fields, isBlank looks only at the raw text, and
 * equals compares the converted fields one by one.
 */
package com.telvavex.softstarters.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Event extends Scan {
    private static final String TAG = "Event";

    /**
     * Record length in characters; at two characters per pair this gives 32 pairs, at positions 0
     * to 31.
     */
    public static final int EVENT_LOG_LENGTH = 64;
    /**
     * Characters per hex pair, so the position constant p covers characters 2p and 2p+1 of
     * rawData.
     */
    public static final int EVENT_LOG_CHARS = 2;

    /**
     * Prefix for the length error; validate appends the actual length or "null", so a 62-character
     * input gives "Event Log != 64 Characters, it's 62".
     */
    public static final String INCORRECT_LENGTH = "Event Log != " + EVENT_LOG_LENGTH + " Characters, it's ";
    /**
     * Prefix for the format error, followed by the two-character pair that failed to parse.
     */
    public static final String NOT_HEX = "Event Log parameter is not HEX: ";

    /**
     * Pair positions within the record, used by create as switch labels; YEAR = 7, for example,
     * selects characters 14 and 15. The positions run from 0 to 30 without gaps, so position 31
     * has no constant and no field.
     */
    public static final int TYPE = 0;
    public static final int SOURCE = 1;
    public static final int SECONDS = 2;
    public static final int MINUTES = 3;
    public static final int HOURS = 4;
    public static final int DAY = 5;
    public static final int MONTH = 6;
    public static final int YEAR = 7;
    public static final int TYPE_LOW = 8;
    public static final int TYPE_HIGH = 9;
    public static final int DATA_LOW = 10;
    public static final int DATA_HIGH = 11;
    public static final int P1_HIGH = 12;
    public static final int P1_LOW = 13;
    public static final int P2_HIGH = 14;
    public static final int P2_LOW = 15;
    public static final int P3_HIGH = 16;
    public static final int P3_LOW = 17;
    public static final int FREQ_HIGH = 18;
    public static final int FREQ_LOW = 19;
    public static final int SOFT_START_STATE = 20;
    public static final int MOTOR_THERMISTOR = 21;
    public static final int AMB_TEMP = 22;
    public static final int HEAT_SINK_TEMP = 23;
    public static final int MOTOR_THERMAL = 24;
    public static final int SCR_TEMP = 25;
    public static final int BYPASS_MODEL = 26;
    public static final int RATING_CAP = 27;
    public static final int VOLT_HIGH = 28;
    public static final int VOLT_LOW = 29;
    public static final int POWER_FACTOR = 30;

    /**
     * Each field holds the unHexString result for the pair at the matching position constant and
     * is filled in by create during construction.
     */
    private String eventType;
    private String eventSource;
    private String seconds;
    private String minutes;
    private String hours;
    private String day;
    private String month;
    private String year;
    private String typeLow;
    private String typeHigh;
    private String dataLow;
    private String dataHigh;
    private String p1High;
    private String p1Low;
    private String p2High;
    private String p2Low;
    private String p3High;
    private String p3Low;
    private String freqHigh;
    private String freqLow;
    private String softStartState;
    private String motorThermistor;
    private String ambTemp;
    private String heatSinkTemp;
    private String motorThermalModelPercent;
    private String scrTemp;
    private String bypassModelTempInPercent;
    private String ratingCapacityInPercent;
    private String voltHigh;
    private String voltLow;
    private String powerFactor;

    /**
     * Order matters: validate must run before create, because create reads pairs up to position 30
     * and would fail with an index exception on short or null input instead of the clearer
     * IllegalArgumentException.
     */
    public Event(String rawData) {
        this.rawData = rawData;
        validate();
        create();
    }

    @Override
    public void validate() throws IllegalArgumentException {
        // Declared outside the loop so the catch block can name the pair that failed.
        String hex = "";
        // rawData size must be 64 characters, or an exception will be thrown
        if (this.rawData == null || rawData.isEmpty() || rawData.length() != EVENT_LOG_LENGTH) {
            // A null input is reported as the word "null" rather than by calling length() on it.
            throw new IllegalArgumentException(INCORRECT_LENGTH + (rawData == null ? "null" : String.valueOf(rawData.length())));
        }

        // Event Logs should be in HEX format
        else {
            // Steps one pair at a time through all EVENT_LOG_LENGTH characters; each pass checks
            // the pair starting at offset i.
            for(int i = 0; i < EVENT_LOG_LENGTH; i += EVENT_LOG_CHARS) {
                try {
                    // With the length fixed at 64, i stops at 62, so i + 2 never runs past the end
                    // of the string.
                    hex = rawData.substring(i, i + EVENT_LOG_CHARS);
                    // Logs every pair it checks, so a valid record produces 32 debug lines.
                    Log.d(TAG, "Checking: " + hex + " is HEX");
                    // NumberFormatException will be thrown and caught if the character is not HEX
                    Long.parseLong(hex, 16);
                }
                catch (NumberFormatException e) {
                    Log.e(TAG, NOT_HEX + hex);
                    // Rethrown as IllegalArgumentException, so callers catch one exception type
                    // for both length and format failures.
                    throw new IllegalArgumentException(NOT_HEX + hex);
                }
            }
        }
    }

    /**
     * Assumes validate has passed. The split yields 32 pairs for 64 characters, but the assignment
     * loop reads only positions 0 to POWER_FACTOR, so the last pair is split off and no field
     * receives it.
     */
    @Override
    public void create() {
        // Split the raw data into two-character hex pairs.

        List<String> eventData = new ArrayList<String>();
        int offset = 0;

        // A do-while always adds at least one pair, so it depends on the earlier length check
        // never to see empty or odd-length text.
        do {
            // The substring end is exclusive, so offset to offset + 2 takes exactly two
            // characters.
            eventData.add(rawData.substring(offset, offset + EVENT_LOG_CHARS));
            offset += EVENT_LOG_CHARS;
        }
        while (offset < rawData.length());

        // Convert each hex pair and assign it to its matching field.
        int index;
        String converted, element;
        // The bound includes POWER_FACTOR (30), which gives 31 passes, one per field. A new field
        // needs a constant, a case below and, if its position is past 30, a higher bound here.
        for (index = 0; index <= POWER_FACTOR; index++) {

            // The pair at this position; index 2 (SECONDS), for example, holds characters 4 and 5
            // of rawData.
            element = eventData.get(index);

            // Convert the current element out of hex
            converted = unHexString(element);

            // Each case stores the converted pair in the field named by its constant, so the
            // mapping depends only on position, never on the pair's value.
            switch (index) {

                case TYPE:
                    setEventType(converted);
                    break;
                case SOURCE:
                    setEventSource(converted);
                    break;
                case SECONDS:
                    setSeconds(converted);
                    break;
                case MINUTES:
                    setMinutes(converted);
                    break;
                case HOURS:
                    setHours(converted);
                    break;
                case DAY:
                    setDay(converted);
                    break;
                case MONTH:
                    setMonth(converted);
                    break;
                case YEAR:
                    setYear(converted);
                    break;
                case TYPE_LOW:
                    setTypeLow(converted);
                    break;
                case TYPE_HIGH:
                    setTypeHigh(converted);
                    break;
                case DATA_LOW:
                    setDataLow(converted);
                    break;
                case DATA_HIGH:
                    setDataHigh(converted);
                    break;
                case P1_HIGH:
                    setP1High(converted);
                    break;
                case P1_LOW:
                    setP1Low(converted);
                    break;
                case P2_HIGH:
                    setP2High(converted);
                    break;
                case P2_LOW:
                    setP2Low(converted);
                    break;
                case P3_HIGH:
                    setP3High(converted);
                    break;
                case P3_LOW:
                    setP3Low(converted);
                    break;
                case FREQ_HIGH:
                    setFreqHigh(converted);
                    break;
                case FREQ_LOW:
                    setFreqLow(converted);
                    break;
                case SOFT_START_STATE:
                    setSoftStartState(converted);
                    break;
                case MOTOR_THERMISTOR:
                    setMotorThermistor(converted);
                    break;
                case AMB_TEMP:
                    setAmbTemp(converted);
                    break;
                case HEAT_SINK_TEMP:
                    setHeatSinkTemp(converted);
                    break;
                case MOTOR_THERMAL:
                    setMotorThermalModelPercent(converted);
                    break;
                case SCR_TEMP:
                    setScrTemp(converted);
                    break;
                case BYPASS_MODEL:
                    setBypassModelTempInPercent(converted);
                    break;
                case RATING_CAP:
                    setRatingCapacityInPercent(converted);
                    break;
                case VOLT_HIGH:
                    setVoltHigh(converted);
                    break;
                case VOLT_LOW:
                    setVoltLow(converted);
                    break;
                case POWER_FACTOR:
                    setPowerFactor(converted);
                    break;
                default:
                    Log.d(TAG, "Can't process this occ in list: " + index + ", with data: " + converted);
            }
        }

        // Reached only after all 31 fields are set; any exception thrown during conversion ends
        // create before this line.
        Log.d(TAG, "Finished creating Event: " + this.rawData);
    }

    /**
     * True only when the raw text consists entirely of '0' characters, which for a validated
     * record means all 64 of them; one nonzero character anywhere makes it false.
     */
    public boolean isBlank() {
        return getRawData().matches("^[0]+$");
    }

    public String getEventType() { return eventType; }

    public void setEventType(String eventType) { this.eventType = eventType; }

    public String getEventSource() { return eventSource; }

    public void setEventSource(String eventSource) { this.eventSource = eventSource; }

    public String getSeconds() { return seconds; }

    public void setSeconds(String seconds) { this.seconds = seconds; }

    public String getMinutes() { return minutes; }

    public void setMinutes(String minutes) { this.minutes = minutes; }

    public String getHours() { return hours; }

    public void setHours(String hours) { this.hours = hours; }

    public String getDay() { return day; }

    public void setDay(String day) { this.day = day; }

    public String getMonth() { return month; }

    public void setMonth(String month) { this.month = month; }

    public String getYear() { return year; }

    public void setYear(String year) { this.year = year; }

    public String getTypeLow() { return typeLow; }

    public void setTypeLow(String typeLow) { this.typeLow = typeLow; }

    public String getTypeHigh() { return typeHigh; }

    public void setTypeHigh(String typeHigh) { this.typeHigh = typeHigh; }

    public String getDataLow() { return dataLow; }

    public void setDataLow(String dataLow) { this.dataLow = dataLow; }

    public String getDataHigh() { return dataHigh; }

    public void setDataHigh(String dataHigh) { this.dataHigh = dataHigh; }

    public String getP1High() { return p1High; }

    public void setP1High(String p1High) { this.p1High = p1High; }

    public String getP1Low() { return p1Low; }

    public void setP1Low(String p1Low) { this.p1Low = p1Low; }

    public String getP2High() { return p2High; }

    public void setP2High(String p2High) { this.p2High = p2High; }

    public String getP2Low() { return p2Low; }

    public void setP2Low(String p2Low) { this.p2Low = p2Low; }

    public String getP3High() { return p3High; }

    public void setP3High(String p3High) { this.p3High = p3High; }

    public String getP3Low() { return p3Low; }

    public void setP3Low(String p3Low) { this.p3Low = p3Low; }

    public String getFreqHigh() { return freqHigh; }

    public void setFreqHigh(String freqHigh) { this.freqHigh = freqHigh; }

    public String getFreqLow() { return freqLow; }

    public void setFreqLow(String freqLow) { this.freqLow = freqLow; }

    public String getSoftStartState() { return softStartState; }

    public void setSoftStartState(String softStartState) { this.softStartState = softStartState; }

    public String getMotorThermistor() { return motorThermistor; }

    public void setMotorThermistor(String motorThermistor) { this.motorThermistor = motorThermistor; }

    public String getAmbTemp() { return ambTemp; }

    public void setAmbTemp(String ambTemp) { this.ambTemp = ambTemp; }

    public String getHeatSinkTemp() { return heatSinkTemp; }

    public void setHeatSinkTemp(String heatSinkTemp) { this.heatSinkTemp = heatSinkTemp; }

    public String getMotorThermalModelPercent() { return motorThermalModelPercent; }

    public void setMotorThermalModelPercent(String motorThermalModelPercent) {this.motorThermalModelPercent = motorThermalModelPercent; }

    public String getScrTemp() { return scrTemp; }

    public void setScrTemp(String scrTemp) { this.scrTemp = scrTemp; }

    public String getBypassModelTempInPercent() { return bypassModelTempInPercent; }

    public void setBypassModelTempInPercent(String bypassModelTempInPercent) {this.bypassModelTempInPercent = bypassModelTempInPercent; }

    public String getRatingCapacityInPercent() { return ratingCapacityInPercent; }

    public void setRatingCapacityInPercent(String ratingCapacityInPercent) {this.ratingCapacityInPercent = ratingCapacityInPercent; }

    public String getVoltHigh() { return voltHigh; }

    public void setVoltHigh(String voltHigh) { this.voltHigh = voltHigh; }

    public String getVoltLow() { return voltLow; }

    public void setVoltLow(String voltLow) { this.voltLow = voltLow; }

    public String getPowerFactor() { return powerFactor; }

    public void setPowerFactor(String powerFactor) { this.powerFactor = powerFactor; }

    /**
     * Compares the 31 converted fields pairwise with String.equals and returns true only if every
     * one matches; rawData itself is not compared. The instanceof test also makes a null argument
     * return false.
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance returns at once, before any field comparison.
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Event)) {
            return false;
        }

        // The expression negates "any field differs", so evaluation stops at the first mismatch.
        return !(!eventType.equals(((Event)obj).getEventType()) || !eventSource.equals(((Event)obj).getEventSource()) ||
                !seconds.equals(((Event)obj).getSeconds()) || !minutes.equals(((Event)obj).getMinutes()) ||
                !hours.equals(((Event)obj).getHours()) || !day.equals(((Event)obj).getDay()) ||
                !month.equals(((Event)obj).getMonth()) || !year.equals(((Event)obj).getYear()) ||
                !typeLow.equals(((Event)obj).getTypeLow()) || !typeHigh.equals(((Event)obj).getTypeHigh()) ||
                !dataLow.equals(((Event)obj).getDataLow()) || !dataHigh.equals(((Event)obj).getDataHigh()) ||
                !p1High.equals(((Event)obj).getP1High()) || !p1Low.equals(((Event)obj).getP1Low()) ||
                !p2High.equals(((Event)obj).getP2High()) || !p2Low.equals(((Event)obj).getP2Low()) ||
                !p3High.equals(((Event)obj).getP3High()) || !p3Low.equals(((Event)obj).getP3Low()) ||
                !freqHigh.equals(((Event)obj).getFreqHigh()) || !freqLow.equals(((Event)obj).getFreqLow()) ||
                !softStartState.equals(((Event)obj).getSoftStartState()) || !motorThermistor.equals(((Event)obj).getMotorThermistor()) ||
                !ambTemp.equals(((Event)obj).getAmbTemp()) || !heatSinkTemp.equals(((Event)obj).getHeatSinkTemp()) ||
                !motorThermalModelPercent.equals(((Event)obj).getMotorThermalModelPercent()) ||
                !scrTemp.equals(((Event)obj).getScrTemp()) ||
                !bypassModelTempInPercent.equals(((Event)obj).getBypassModelTempInPercent()) ||
                !ratingCapacityInPercent.equals(((Event)obj).getRatingCapacityInPercent()) ||
                !voltHigh.equals(((Event)obj).getVoltHigh()) || !voltLow.equals(((Event)obj).getVoltLow()) ||
                !powerFactor.equals(((Event)obj).getPowerFactor()));
    }
}
