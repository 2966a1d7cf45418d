/*
 * Parses the text of a scanned QR code into named fields. The constructor stores a millisecond
 * timestamp and the raw text, then runs validate and then create. Either step can throw
 * IllegalArgumentException, so an object that is returned has passed validation. create splits the
 * text on the delimiter into blocks, reads a four-character header from each block and stores the
 * rest in the field that header names, stopping at the block that holds the end marker. Fields
 * whose header never appears stay null, and equals compares the parsed fields rather than the raw
 * text.
 */
package com.telvavex.softstarters.model;

import android.util.Log;

import com.telvavex.softstarters.dao.DBManager;

import java.sql.Timestamp;
import java.util.Objects;

/**
 * Class that represents a QR code scan and the information held in the code.
 * */
public class QRScan extends Scan {

    /**
     * Tag under which parse progress and unknown headers are written to the Android debug log.
     */
    private static final String TAG = "QRScan";
    /**
     * Passed to String.split, which treats it as a regular expression; a slash has no special
     * meaning there, so the text is split at each literal slash.
     */
    public static final String SCAN_DELIMITER = "/";
    /**
     * Matched with contains anywhere in a block, not only as its header, so any block holding
     * these four characters ends parsing.
     */
    public static final String EOF_MARKER = "EOF0";

    /**
     * Each header constant is exactly HEADER_LENGTH characters long, because create compares only
     * the first four characters of a block against them; a constant of another length would never
     * match.
     */
    public static final String STARTER_CODE = "SID1";
    public static final String QR_VER_NO = "QV01";
    public static final String PARM_VER = "PV01";
    public static final String UI_VER = "SV01";
    public static final String MOTOR_CTRL_VER = "SV02";
    public static final String BOOT_VER = "SV03";
    public static final String REMOTE_KEY_VER = "SV04";
    public static final String EXP_CARD_VER = "SV05";
    public static final String EXP_CARD_TYPE = "EC01";
    public static final String HOURS_RUN = "TH01";
    public static final String NO_STARTS = "TS01";
    public static final String THERMAL_RESETS = "TM01";
    public static final String START_MODEL = "SM01";
    public static final String SERIAL_NO = "SN01";
    public static final String MODEL_NO = "MR01";

    /**
     * Blocks with these headers become Event objects built from the block data instead of plain
     * strings.
     */
    public static final String EVENT_LOG_1 = "L001";
    public static final String EVENT_LOG_2 = "L002";
    public static final String EVENT_LOG_3 = "L003";

    /**
     * Length of the header at the start of each block (number of chars)
     */
    public static final int HEADER_LENGTH = 4;

    /**
     * Null until create meets the block with the matching log header.
     */
    private Event eventLog1;
    private Event eventLog2;
    private Event eventLog3;

    /**
     * Each field holds the block text after its header exactly as scanned, counters included, and
     * stays null when the code has no such block.
     */
    private String starterId;
    private String qrVersionNo;
    private String parameterVersion;
    private String uiVersion;
    private String motorControlVersion;
    private String bootloaderVersion;
    private String remoteKeypadVersion;
    private String expansionCardVersion;
    private String expansionCardType;
    private String totalHoursRun;
    private String totalNumberOfStarts;
    private String totalThermalModelResets;
    private String starterModel;
    private String serialNo;
    private String modelNo;

    /**
     * Message of the exception thrown for a malformed code; the whole raw text is appended to it.
     */
    public static final String INVALID_DATA = "Invalid QR code format for this AuCom device: ";
    public static final String EMPTY_DATA = "Invalid QR code: data is blank";

    /**
     * timestamp must be a decimal count of milliseconds; otherwise Long.valueOf throws
     * NumberFormatException before the raw data is stored. validate runs before create, so text
     * that fails validation is never split.
     */
    public QRScan(String timestamp, String rawData) {
        setTimestamp(new Timestamp(Long.valueOf(timestamp)));
        setRawData(rawData);
        validate();

        // create sub fields
        create();
    }


    /**
     * Accepts the raw text when it is non-empty and contains either the starter-id header or the
     * end marker anywhere in it; only text missing both is rejected here. Problems inside a block,
     * such as one that is too short, surface later in create.
     */
    @Override
    public void validate() throws IllegalArgumentException {
        if (rawData == null || rawData.isEmpty()) {
            throw new IllegalArgumentException(EMPTY_DATA);
        }
        else if (!rawData.contains(STARTER_CODE) && (!rawData.contains(EOF_MARKER))) {
            throw new IllegalArgumentException(INVALID_DATA + rawData);
        }
    }

    /**
     * Walks the blocks in order, so when a header appears twice the later block overwrites the
     * earlier value. Example: "SID1A7/QV012/EOF0/SN01X" gives starterId "A7" and qrVersionNo "2",
     * then stops at "EOF0", so the serial-number block after it is ignored.
     */
    @Override
    public void create() {
        // split the code into blocks, each a header followed by its data
        String[] blocks = rawData.split(SCAN_DELIMITER);

        DBManager.getInstance(context).findAll("header");

        // With no end block the loop runs over every block. String.split drops trailing empty
        // strings, so a trailing slash adds no block, but a leading slash yields an empty first
        // block that fails the length check below.
        for (int i = 0; i < blocks.length; i++) {
            if (blocks[i].contains(EOF_MARKER)) {
                // end block reached
                break;
            }
            // A block shorter than HEADER_LENGTH, such as the empty block that two adjacent
            // delimiters produce, makes the whole code invalid.
            if (blocks[i].length() < HEADER_LENGTH) {
                // When create runs from the constructor this exception leaves the constructor, so
                // the partly filled object is never returned.
                throw new IllegalArgumentException(INVALID_DATA + rawData);
            }
            // substring reads the fixed-width header; a block of exactly four characters gives
            // empty data, which is stored as an empty string rather than null.
            String header = blocks[i].substring(0, HEADER_LENGTH);
            String data = blocks[i].substring(HEADER_LENGTH, blocks[i].length());

            // The string switch matches headers exactly and case-sensitively.
            switch (header) {
                case STARTER_CODE:
                    setStarterId(data);
                    break;
                case QR_VER_NO:
                    setQrVersionNo(data);
                    break;
                case PARM_VER:
                    setParameterVersion(data);
                    break;
                case UI_VER:
                    setUiVersion(data);
                    break;
                case MOTOR_CTRL_VER:
                    setMotorControlVersion(data);
                    break;
                case BOOT_VER:
                    setBootloaderVersion(data);
                    break;
                case REMOTE_KEY_VER:
                    setRemoteKeypadVersion(data);
                    break;
                case EXP_CARD_VER:
                    setExpansionCardVersion(data);
                    break;
                case EXP_CARD_TYPE:
                    setExpansionCardType(data);
                    break;
                case HOURS_RUN:
                    setTotalHoursRun(data);
                    break;
                case NO_STARTS:
                    setTotalNumberOfStarts(data);
                    break;
                case THERMAL_RESETS:
                    setTotalThermalModelResets(data);
                    break;
                case START_MODEL:
                    setStarterModel(data);
                    break;
                case SERIAL_NO:
                    setSerialNo(data);
                    break;
                case MODEL_NO:
                    setModelNo(data);
                    break;
                case EVENT_LOG_1:
                    // A new Event is built from the block data each time the header appears,
                    // replacing any earlier one.
                    setEventLog1(new Event(data));
                    break;
                case EVENT_LOG_2:
                    setEventLog2(new Event(data));
                    break;
                case EVENT_LOG_3:
                    setEventLog3(new Event(data));
                    break;
                // Unknown headers are logged and skipped rather than rejected, so a code with
                // extra block types still parses.
                default:
                    Log.d(TAG, "Can't process this header: " + header + ", with data: " + data);
            }
        }

        Log.d(TAG, "Finished creating QRScan: " + rawData);
    }


    /**
     * Getters return the parsed value, or the value last passed to the matching setter, and null
     * for a header the code lacked.
     */
    public String getStarterId() {
        return starterId;
    }

    public String getQrVersionNo() {
        return qrVersionNo;
    }

    public String getParameterVersion() {
        return parameterVersion;
    }

    public String getUiVersion() {
        return uiVersion;
    }

    public String getMotorControlVersion() {
        return motorControlVersion;
    }

    public String getBootloaderVersion() {
        return bootloaderVersion;
    }

    public String getRemoteKeypadVersion() {
        return remoteKeypadVersion;
    }

    public String getExpansionCardVersion() {
        return expansionCardVersion;
    }

    public String getExpansionCardType() {
        return expansionCardType;
    }

    public String getTotalHoursRun() {
        return totalHoursRun;
    }

    public String getTotalNumberOfStarts() {
        return totalNumberOfStarts;
    }

    public String getTotalThermalModelResets() {
        return totalThermalModelResets;
    }

    public String getStarterModel() {
        return starterModel;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getModelNo() {
        return modelNo;
    }

    /**
     * Setters are public, so a value replaced after parsing also changes what equals compares.
     */
    public void setStarterId(String starterId) {
        this.starterId = starterId;
    }

    public void setQrVersionNo(String qrVersionNo) {
        this.qrVersionNo = qrVersionNo;
    }

    public void setTotalThermalModelResets(String totalThermalModelResets) {
        this.totalThermalModelResets = totalThermalModelResets;
    }

    public void setTotalNumberOfStarts(String totalNumberOfStarts) {
        this.totalNumberOfStarts = totalNumberOfStarts;
    }

    public void setTotalHoursRun(String totalHoursRun) {
        this.totalHoursRun = totalHoursRun;
    }

    public void setExpansionCardType(String expansionCardType) {
        this.expansionCardType = expansionCardType;
    }

    public void setExpansionCardVersion(String expansionCardVersion) {
        this.expansionCardVersion = expansionCardVersion;
    }

    public void setRemoteKeypadVersion(String remoteKeypadVersion) {
        this.remoteKeypadVersion = remoteKeypadVersion;
    }

    public void setBootloaderVersion(String bootloaderVersion) {
        this.bootloaderVersion = bootloaderVersion;
    }

    public void setMotorControlVersion(String motorControlVersion) {
        this.motorControlVersion = motorControlVersion;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }

    public void setParameterVersion(String parameterVersion) {
        this.parameterVersion = parameterVersion;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStarterModel(String starterModel) {
        this.starterModel = starterModel;
    }


    /**
     * Event getters return null when the code held no block with that log header.
     */
    public Event getEventLog1() {
        return eventLog1;
    }

    public Event getEventLog2() {
        return eventLog2;
    }

    public Event getEventLog3() {
        return eventLog3;
    }

    public void setEventLog1(Event eventLog1) {
        this.eventLog1 = eventLog1;
    }

    public void setEventLog2(Event eventLog2) {
        this.eventLog2 = eventLog2;
    }

    public void setEventLog3(Event eventLog3) {
        this.eventLog3 = eventLog3;
    }

    /**
     * Two scans are equal when every parsed field matches, a missing field matching only a missing
     * one, and event logs are compared by their raw data. No matching hashCode override is
     * declared in this class.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise only parsed fields are compared, so two
        // scans taken at different times are equal, as are scans whose raw text differs only after
        // the end marker or in unknown blocks.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so null is never equal; it is true for any subclass of
        // QRScan as well.
        if (!(obj instanceof QRScan)) {
            return false;
        }

        // downcast Object to a QRScan
        QRScan scan = (QRScan)obj;

        // compare the data members and return accordingly
        return Objects.equals(starterId, scan.getStarterId())
                && Objects.equals(qrVersionNo, scan.getQrVersionNo())
                && Objects.equals(starterModel, scan.getStarterModel())
                && Objects.equals(serialNo, scan.getSerialNo())
                && Objects.equals(modelNo, scan.getModelNo())
                && Objects.equals(parameterVersion, scan.getParameterVersion())
                && Objects.equals(uiVersion, scan.getUiVersion())
                && Objects.equals(motorControlVersion, scan.getMotorControlVersion())
                && Objects.equals(bootloaderVersion, scan.getBootloaderVersion())
                && Objects.equals(remoteKeypadVersion, scan.getRemoteKeypadVersion())
                && Objects.equals(expansionCardVersion, scan.getExpansionCardVersion())
                && Objects.equals(expansionCardType, scan.getExpansionCardType())
                && Objects.equals(totalHoursRun, scan.getTotalHoursRun())
                && Objects.equals(totalNumberOfStarts, scan.getTotalNumberOfStarts())
                && Objects.equals(totalThermalModelResets, scan.getTotalThermalModelResets())
                && Objects.equals(eventLog1 == null ? null : eventLog1.getRawData(),
                        scan.getEventLog1() == null ? null : scan.getEventLog1().getRawData())
                && Objects.equals(eventLog2 == null ? null : eventLog2.getRawData(),
                        scan.getEventLog2() == null ? null : scan.getEventLog2().getRawData())
                && Objects.equals(eventLog3 == null ? null : eventLog3.getRawData(),
                        scan.getEventLog3() == null ? null : scan.getEventLog3().getRawData());
    }

}
