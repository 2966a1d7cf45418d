/*
 * Turns one decoded soft-starter QR scan into three rendered texts: an HTML page, an email subject
 * and an email message. Each one fills a Chunk template named "scan#" plus the output kind. The
 * constructor loads four lookup maps from the database. Each build hook then loads a fresh chunk
 * into the shared template field, sets values on it and renders it. Scan-wide values reach the
 * template through one QRScanOutputDecorator and the three event logs through EventOutputDecorator
 * instances, whose getters read the scan, turn raw codes and counters into display text with the
 * convert helpers and localise labels through AppUtils. The rendered text is handed back through
 * the inherited setHtml, setEmailSubject and setEmailMessage.
 */
package com.telvavex.softstarters.utils;

import android.content.Context;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.model.Event;
import com.telvavex.softstarters.model.QRScan;
import com.x5.template.Chunk;
import com.x5.template.Theme;
import com.x5.template.providers.AndroidTemplates;
import com.x5.util.DataCapsule;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

public class QRScanOutputManager extends ScanOutputManager {

    private static final String TAG = "QRScanOutputManager";
    /**
     * Decoded scan read by every decorator getter; the getters read it only when the template
     * renders them, not when the decorators are created.
     */
    private QRScan data;
    /**
     * Created on the first template build and then reused, so later builds only swap the chunk.
     */
    private AndroidTemplates loader;
    private Theme theme;
    /**
     * Chunk currently being filled; buildTemplateOutput replaces it on every call, so values set
     * for one output do not carry into the next.
     */
    private Chunk template;
    /**
     * Header labels keyed by codes such as "SID1" or "L001", read by the scan label getters and by
     * buildScanOutput.
     */
    private HashMap<String, String> headers;
    /**
     * Event field labels keyed by two-digit strings that convertKey builds from Event's field
     * constants.
     */
    private HashMap<String, String> descs;
    /**
     * Localisation keys for starter states, keyed by the event's soft-start state code.
     */
    private HashMap<String, String> starterStates;
    /**
     * Thermistor texts keyed by numeric thresholds written as strings, plus the fallback key "n";
     * read only by convertMotorThermistor.
     */
    private HashMap<String, String> motorThermistors;

    /**
     * These error strings are returned in place of a formatted value, so bad input shows up as
     * text in the output rather than as an exception.
     */
    public static final String VER_NO_ERROR = "Version number must be 4 chars";
    public static final String SERIAL_NO_ERROR = "Serial number must be 9 chars";
    public static final String TEMPLATE_ERROR = "Unknown template";
    /**
     * The two degree symbols are also the values that convertTemp compares with the stored
     * "temp_units" preference.
     */
    public static final String DEGREES_CENTIGRADE = "\u00b0C";
    public static final String DEGREES_FAHRENHEIT = "\u00b0F";
    private final String PERCENT = "%";
    private final String AMPS = "A";
    private final String VOLTS = "V";
    private final String HERTZ = "Hz";
    private final String BLANK = "Blank";
    private static final String NA = "N/A";

    public QRScanOutputManager(Context context, QRScan qrScan){
        // The context must be set before readDatabase, because every DBManager lookup takes it.
        this.context = context;
        this.data = qrScan;
        readDatabase();
    }

    private void initialiseTemplateEngine(String templateName) {
        if(loader == null){
            loader = new AndroidTemplates(context);
            theme = new Theme(loader);
        }
        // The chunk name is "scan#" plus the enum name, so HTML loads "scan#HTML".
        template = theme.makeChunk("scan#" + templateName);
    }

    /**
     * Snapshots taken once at construction. Card type, event source and type-low lookups do not
     * use these maps; they query DBManager again on each call.
     */
    private void readDatabase(){
        headers = DBManager.getInstance(context).findAll("header");
        descs = DBManager.getInstance(context).findAll("event_log_desc");
        starterStates = DBManager.getInstance(context).findAll("starter_state");
        motorThermistors = DBManager.getInstance(context).findAll("motor_thermistor");
    }

   @Override
   public void buildHTML() {
       setHtml(buildTemplateOutput(TEMPLATES.HTML));
    }

   @Override
   public void buildEmailSubject(){
       setEmailSubject(buildTemplateOutput(TEMPLATES.EMAIL_SUBJECT));
   }

   @Override
   public void buildEmailMessage(){
       setEmailMessage(buildTemplateOutput(TEMPLATES.EMAIL_MESSAGE));
   }

    private enum TEMPLATES {
        HTML,
        EMAIL_SUBJECT,
        EMAIL_MESSAGE
    }

    private String buildTemplateOutput(TEMPLATES type){
        // Must run before the switch: it replaces the template field that every branch fills.
        initialiseTemplateEngine(type.name());
        String value;
        switch (type){
            case HTML:
               value = buildScanOutput();
                break;
            case EMAIL_SUBJECT:
                // The subject uses the same timestamp format and dashed serial number as the HTML
                // page.
                template.set("email_subject_scanned_on", context.getString(R.string.email_subject_scanned_on));
                template.set("email_subject_scan_timestamp",sdf.format(data.getTimestamp()));
                template.set("email_subject_for","for");
                template.set("email_subject_starter_model",data.getStarterModel());
                template.set("email_subject_model_no",data.getModelNo());
                template.set("email_subject_serial_no",convertSerialNumber(data.getSerialNo()));
                value = template.toString();
                break;
            case EMAIL_MESSAGE:
                // Called only for its side effect of setting "scans" and "events" on the current
                // chunk. Its returned string is dropped, and the raw data is added before the
                // single render below.
                buildScanOutput();
                template.set("scan_raw_data_desc",context.getString(R.string.scan_raw_data_desc));
                template.set("scan_raw_data",data.getRawData());
                value = template.toString();
                break;
            default:
                value = "";
                Log.e(TAG, "TEMPLATE ERROR: " + type.name());
        }
        // Logs the complete rendered text at debug level.
        Log.d(TAG,"buildTemplateOutput: " + type.name() + " = " + value);
        return value;
    }

    private String buildScanOutput(){
        // A one-element array lets the template loop over "scans" the same way it loops over the
        // three events.
        QRScanOutputDecorator qrScanOutputDecorator[] = {new QRScanOutputDecorator()};
        template.set("scans",qrScanOutputDecorator);
        // The three event logs always appear in this order, each paired with its localised heading
        // L001, L002 or L003.
        EventOutputDecorator eventOutputDecorator[] = {
                new EventOutputDecorator(data.getEventLog1(), AppUtils.getLocalisedString(headers.get("L001"), context)),
                new EventOutputDecorator(data.getEventLog2(), AppUtils.getLocalisedString(headers.get("L002"), context)),
                new EventOutputDecorator(data.getEventLog3(), AppUtils.getLocalisedString(headers.get("L003"), context))
        };
        template.set("events",eventOutputDecorator);
        return template.toString();
    }

    public String convertHours(String totalHoursRun) {
        // Integer.valueOf drops leading zeros, so "00125" becomes "125" followed by the hours
        // suffix. Input that is not a decimal integer throws NumberFormatException.
        return String.format("%s " + context.getString(R.string.suffix_hours), Integer.valueOf(totalHoursRun));
    }

    public String convertExpansionCardType(String expansionCardType) {
        // Each call queries the card_type table directly instead of using a preloaded map.
        return AppUtils.getLocalisedString(DBManager.getInstance(context).findById("card_type", expansionCardType, null, null), context);
    }


    public String convertStarts(String totalNoOfStarts) {
        return String.format("%s " + context.getString(R.string.suffix_starts), Integer.valueOf(totalNoOfStarts));
    }

    public String convertResets(String totalThermalModelResets) {
        return String.format("%s " + context.getString(R.string.suffix_resets), Integer.valueOf(totalThermalModelResets));
    }

    public String convertRemoteKeypad(String remoteKeypad) {
        // "0000" is the only value treated as no keypad; any other value counts as connected.
        if(remoteKeypad.equals("0000"))
            return context.getString(R.string.output_not_connected);
        return context.getString(R.string.output_connected);
    }

    public static String convertSerialNumber(String serialNo){
        // "123456789" becomes "123456-789". Any other length returns the SERIAL_NO_ERROR text. The
        // method is static so the subject line and the decorator share it.
        if(serialNo.length() != 9)
            return SERIAL_NO_ERROR;
        else
            return String.format("%s-%s", serialNo.substring(0,6), serialNo.substring(6,9));
    }

    public String convertVersionNumber(String version) {
        // "0102" becomes "V1.02": the first two characters are parsed as an integer, which drops
        // the leading zero, while the last two are kept as they are.
        if(version.length() != 4)
            return VER_NO_ERROR;
        else
            return String.format("V%s.%s", Integer.valueOf(version.substring(0,2)), version.substring(2,4));
    }

    private String convertKey(int i){
        // Pads to two digits, e.g. 5 gives "05", matching the keys of descs.
        return String.format("%02d", i);
    }

    private String unHexString(String hex){
        // Parses hex and pads the decimal result to four digits: "12c" gives 300, which gives
        // "0300". Values above 9999 keep all their digits.
        return String.format("%04d", Integer.parseInt(hex, 16));
    }

    private String removeLeadingZeros(String toTrim) {
        // "0042" gives "42". Input that does not parse as an int is logged and returned unchanged.
        try {
            return Integer.valueOf(Integer.parseInt(toTrim)).toString();
        } catch (Exception e){
            Log.e(TAG, "removeLeadingZeroes: " + toTrim);
        }
        return toTrim;
    }

    public String convertAmps(String high, String low){
        String unhex;
        // Rebuilds a 16-bit value from two decimal byte strings: high in hex followed by low as
        // two hex digits. This equals high*256+low while low stays within 0 to 255. For example,
        // "1" and "44" give "12c", which is 300.
        unhex = unHexString(Integer.toHexString(Integer.valueOf(high))
                + String.format("%02x", Integer.valueOf(low)));
        unhex = removeLeadingZeros(unhex);
        // The value is in tenths of an ampere: 300 gives "30.0A".
        return String.valueOf((Double.valueOf(unhex))/10.0) + AMPS;
    }

    public String convertVolts(String high, String low){
        String unhex;
        unhex = unHexString(Integer.toHexString(Integer.valueOf(high))
                + String.format("%02x", Integer.valueOf(low)));
        unhex = removeLeadingZeros(unhex);
        // Same byte combination in whole volts: "1" and "159" give 0x19f, which is 415, so
        // "415.0V".
        return String.valueOf(Double.valueOf(unhex)) + VOLTS;
    }

    public String convertHertz(String high, String low){
        // Same byte combination in tenths of a hertz: "1" and "244" give 500, so "50.0Hz". %.1f
        // follows the default locale, so the decimal separator may be a comma.
        return String.format("%.1f",Double.valueOf(unHexString(Integer.toHexString(Integer.valueOf(high))+ String.format("%02x", Integer.valueOf(low)))) / 10.0) + HERTZ;
    }

    public String convertMotorThermal(String motorThermal){
        // The raw value counts steps of four percent: "025" gives 25*4, so "100%".
        return String.valueOf(Integer.valueOf(removeLeadingZeros(motorThermal)) * 4) + PERCENT;
    }

    // Picks the entry for the highest threshold below the scaled reading, falling back to "n"
    public String convertMotorThermistor(String motorThermistor){
        // The raw reading is scaled by 4 before comparison, e.g. "30" gives 120.
        int temp =  Integer.valueOf(motorThermistor) * 4;
        Object keys[] = motorThermistors.keySet().toArray();
        // The keys are Strings, so the descending sort uses String natural order, not numeric
        // order.
        Arrays.sort(keys, Collections.reverseOrder());
        for(Object i: keys){
            // "n" is the fallback entry and holds no number, so Integer.valueOf would throw on it.
            if(i.equals("n")){
                continue;
            }
            int comparator = Integer.valueOf((String)i);
            // The comparison is strict, so a reading exactly equal to a threshold does not select
            // that threshold.
            if(temp > comparator){
                return motorThermistors.get(String.valueOf(comparator));
            }
        }
        // Reached when no threshold is passed. If the map has no "n" entry, get returns null.
        return motorThermistors.get("n");
    }

    public static String convertTimestamp(long timestamp){
        // Formats epoch milliseconds with the inherited shared sdf formatter.
        return sdf.format(new Timestamp(timestamp));
    }

    public String convertTemp(String temperature) {
        // The preference stores the unit symbol itself. Any stored value other than the Fahrenheit
        // symbol falls through to Celsius.
        String units = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("temp_units", DEGREES_CENTIGRADE);
        if(units.equals(DEGREES_FAHRENHEIT))
            return String.valueOf((int) Math.round(((Double.valueOf(removeLeadingZeros(temperature)) * 9 / 5) + 32))) + DEGREES_FAHRENHEIT;
        else return removeLeadingZeros(temperature) + DEGREES_CENTIGRADE;
    }

    public String convertPercent(String percent) {
        return removeLeadingZeros(percent) + PERCENT;
    }

    public String convertPowerFactor(String powerFactor) {
        // The value is in hundredths: "085" gives 85/100.0, shown as "0.85" with the locale's
        // decimal separator.
        return String.format("%.2f", (Double.valueOf(Integer.valueOf(removeLeadingZeros(powerFactor)))/100.0));
    }

    /**
     * Exposes scan-wide values and their labels under the "scan" prefix. Each getter computes its
     * text from data when called, so the decorator holds no state of its own.
     */
    public class QRScanOutputDecorator implements DataCapsule {

        public String getDateAndTimeDesc(){
            return context.getString(R.string.label_scanned_on);
        }

        public String getDateAndTime(){
            return sdf.format(data.getTimestamp());
        }

        public String getStarterModel(){
            return data.getStarterModel();
        }

        public String getModelNo(){
            return data.getModelNo();
        }

        public String getSerialNo(){
            return convertSerialNumber(data.getSerialNo());
        }

        public String getRemoteKeypad(){
          return convertRemoteKeypad(data.getRemoteKeypadVersion());
        }

        public String getExpansionCardType() {
            return convertExpansionCardType(data.getExpansionCardType());
        }

        public String getTotalHoursRun(){
            return convertHours(data.getTotalHoursRun());
        }

        public String getTotalNoOfStarts() {
            return convertStarts(data.getTotalNumberOfStarts());
        }

        public String getTotalThermalModelResets() {
            return convertResets(data.getTotalThermalModelResets());
        }

        public String getParameterVersion(){
            return convertVersionNumber(data.getParameterVersion());
        }

        public String getUiVersion(){
            return convertVersionNumber(data.getUiVersion());
        }

        public String getMotorControlVersion(){
            return convertVersionNumber(data.getMotorControlVersion());
        }

        public String getBootloaderVersion(){
            return convertVersionNumber(data.getBootloaderVersion());
        }

        public String getRemoteKeypadVersion(){
            // The "0000" value that convertRemoteKeypad reads as not connected yields null here
            // instead of a version text; the expansion card version below uses the same rule.
            return data.getRemoteKeypadVersion().equals("0000")?null: convertVersionNumber(data.getRemoteKeypadVersion());
        }

        public String getExpansionCardVersion(){
            return data.getExpansionCardVersion().equals("0000") ? null : convertVersionNumber(data.getExpansionCardVersion());
        }

        public String getStarterDetailsDesc(){
            // Label getters look up header codes in the headers map loaded at construction and
            // localise the result.
            return AppUtils.getLocalisedString(headers.get("SID1"), context);
        }

        public String getStarterModelDesc(){
            return AppUtils.getLocalisedString(headers.get("SM01"), context);
        }

        public String getModelNoDesc(){
            return AppUtils.getLocalisedString(headers.get("MR01"), context);
        }

        public String getSerialNoDesc(){
            return AppUtils.getLocalisedString(headers.get("SN01"), context);
        }

        public String getRemoteKeypadDesc(){
            return context.getString(R.string.label_remote_keypad);
        }

        public String getExpansionCardTypeDesc() {
            return AppUtils.getLocalisedString(headers.get("EC01"), context);
        }

        public String getTotalHoursRunDesc(){
            return AppUtils.getLocalisedString(headers.get("TH01"), context);
        }

        public String getTotalNoOfStartsDesc(){
            return AppUtils.getLocalisedString(headers.get("TS01"), context);
        }

        public String getTotalThermalModelResetsDesc(){
            return AppUtils.getLocalisedString(headers.get("TM01"), context);
        }

        public String getParameterVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("PV01"), context);
        }

        public String getUiVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("SV01"), context);
        }

        public String getMotorControlVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("SV02"), context);
        }

        public String getBootloaderVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("SV03"), context);
        }

        public String getRemoteKeypadVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("SV04"), context);
        }

        public String getExpansionCardVersionDesc(){
            return AppUtils.getLocalisedString(headers.get("SV05"), context);
        }

        @Override
        public String[] getExports() {
            // Only the methods named in this list are exported to the template, so a new getter
            // must be added here as well.
            String toReturn[] = {
                    "getDateAndTime", "getStarterModel", "getModelNo", "getSerialNo", "getRemoteKeypad", "getExpansionCardType",
                    "getTotalHoursRun", "getTotalNoOfStarts", "getTotalThermalModelResets", "getParameterVersion",
                    "getUiVersion", "getMotorControlVersion", "getBootloaderVersion", "getRemoteKeypadVersion",
                    "getExpansionCardVersion", "getDateAndTimeDesc", "getStarterDetailsDesc", "getStarterModelDesc",
                    "getModelNoDesc", "getSerialNoDesc", "getRemoteKeypadDesc", "getExpansionCardTypeDesc", "getTotalHoursRunDesc",
                    "getTotalNoOfStartsDesc", "getTotalThermalModelResetsDesc", "getParameterVersionDesc",
                    "getUiVersionDesc", "getMotorControlVersionDesc", "getBootloaderVersionDesc",
                    "getRemoteKeypadVersionDesc", "getExpansionCardVersionDesc"
            };
            return toReturn;
        }

        @Override
        public String getExportPrefix() {
            return "scan";
        }

    }

    /**
     * Wraps one event log together with its heading; buildScanOutput creates three per build.
     */
    public class EventOutputDecorator implements DataCapsule {

        private Event event;
        private String desc;

        public EventOutputDecorator(Event event, String desc){
            this.event = event;
            this.desc = desc;
        }

        public String getEvent(){
            // Gives the "Blank" marker for empty log entries and an empty string otherwise.
            return event.isBlank()?BLANK:"";
        }

        public String getDesc(){
            return desc;
        }

        public String getDateAndTime(){
            Calendar cal = Calendar.getInstance();
            // The event holds a two-digit year, so "20" is prefixed. Calendar months are
            // zero-based, hence the minus 1 below. The Calendar starts at the current time, so its
            // milliseconds come from now, and its default lenient mode rolls out-of-range fields
            // into the next unit.
            cal.set(Calendar.YEAR, Integer.valueOf("20" + event.getYear()));
            cal.set(Calendar.MONTH, Integer.valueOf(event.getMonth()) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.valueOf(event.getDay()));
            cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(event.getHours()));
            cal.set(Calendar.MINUTE, Integer.valueOf(event.getMinutes()));
            cal.set(Calendar.SECOND, Integer.valueOf(event.getSeconds()));
            return sdf.format(cal.getTimeInMillis());
        }

        public String getSoftStarterState(){
            // The event's state code selects a localisation key in the preloaded starterStates
            // map.
            return AppUtils.getLocalisedString(starterStates.get(event.getSoftStartState()), context);
        }

        public String getSource(){
            // Two queries: the event type row gives a source id, and that id together with the
            // event's source code selects the event_source entry that is then localised.
            String id = DBManager.getInstance(context).findColumn("event_type", event.getEventType(), "event_type_source_id");
            return AppUtils.getLocalisedString(DBManager.getInstance(context).findById("event_source", event.getEventSource(), "event_type_source_id", id), context);
        }

        public String getTypeLow(){
            // The event type row supplies the type-low id used by both branches below.
            String id = DBManager.getInstance(context).findColumn("event_type", event.getEventType(), "event_type_low_id");
            // For event type "03" the text is the localised "n" type_low entry followed by the raw
            // type-low code. Every other type looks up the code itself.
            if("03".equals(event.getEventType())) {
                return AppUtils.getLocalisedString(DBManager.getInstance(context).findById("type_low", "n", "event_type_low_id", id), context) + " " + event.getTypeLow();
            } else {
                // For QR version 101, "0101" is appended to the id before the type-low lookup.
                if(Integer.valueOf(data.getQrVersionNo()) == 101){
                    id += "0101";
                }
                // id is reused to hold the looked-up entry, which is localised on return.
                id = DBManager.getInstance(context).findById("type_low", event.getTypeLow(), "event_type_low_id", id);
            }
            return AppUtils.getLocalisedString(id, context);
        }

        public String getTypeHigh(){
            // Only event type "03" gets a type-high text: the localised "n" entry followed by the
            // raw type-high code.
            if("03".equals(event.getEventType())){
                String id = DBManager.getInstance(context).findColumn("event_type", event.getEventType(), "event_type_high_id");
                return AppUtils.getLocalisedString(DBManager.getInstance(context).findById("type_high", "n", "event_type_high_id", id), context) + " " + event.getTypeHigh();
            }
            // Every other event type passes null to getLocalisedString.
            return AppUtils.getLocalisedString(null, context);
        }

        public String getP1(){
            // P1, P2 and P3 are each rebuilt from a high and low byte pair and shown in amperes
            // through convertAmps.
            return convertAmps(event.getP1High(),event.getP1Low());
        }

        public String getP2(){
            return convertAmps(event.getP2High(),event.getP2Low());
        }

        public String getP3(){
            return convertAmps(event.getP3High(),event.getP3Low());
        }

        public String getFreq(){
            return convertHertz(event.getFreqHigh(),event.getFreqLow());
        }

        public String getMotorThermistor(){
            // convertMotorThermistor picks the thresholded entry, which is then localised.
            return AppUtils.getLocalisedString(convertMotorThermistor(event.getMotorThermistor()), context);
        }

        public String getAmbTemp(){
            return convertTemp(event.getAmbTemp());
        }

        public String getHeatSinkTemp(){
            return convertTemp(event.getHeatSinkTemp());
        }

        public String getMotorThermalModelInPercent(){
            return convertMotorThermal(event.getMotorThermalModelPercent());
        }

        public String getScrTemp(){
            return convertTemp(event.getScrTemp());
        }

        public String getBypassModelTempInPercent(){
            return convertPercent(event.getBypassModelTempInPercent());
        }

        public String getRatingCapacityInPercent(){
            return convertPercent(event.getRatingCapacityInPercent());
        }

        public String getVolt(){
            // Voltage and power factor are rendered only for QR version 102 or later. Earlier
            // versions get null.
            if(Integer.valueOf(data.getQrVersionNo()) >= 102){
                return convertVolts(event.getVoltHigh(), event.getVoltLow());
            }
            return null;
        }

        public String getPowerFactor() {
            if(Integer.valueOf(data.getQrVersionNo()) >= 102){
                return convertPowerFactor(event.getPowerFactor());
            }
            return null;
        }

        public String getDateAndTimeDesc(){
            return context.getString(R.string.label_date_time);
        }

        public String getSoftStarterStateDesc(){
            // Each label key is the Event field constant padded to two digits by convertKey.
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.SOFT_START_STATE)), context);
        }

        public String getSourceDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.SOURCE)), context);
        }

        public String getTypeLowDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.TYPE_LOW)), context);
        }

        public String getTypeHighDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.TYPE_HIGH)), context);
        }

        public String getP1Desc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.P1_HIGH)), context);
        }

        public String getP2Desc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.P2_HIGH)), context);
        }

        public String getP3Desc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.P3_HIGH)), context);
        }

        public String getFreqDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.FREQ_HIGH)), context);
        }

        public String getMotorThermistorDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.MOTOR_THERMISTOR)), context);
        }

        public String getAmbTempDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.AMB_TEMP)), context);
        }

        public String getHeatSinkTempDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.HEAT_SINK_TEMP)), context);
        }

        public String getMotorThermalModelInPercentDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.MOTOR_THERMAL)), context);
        }

        public String getScrTempDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.SCR_TEMP)), context);
        }

        public String getBypassModelTempInPercentDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.BYPASS_MODEL)), context);
        }

        public String getRatingCapacityInPercentDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.RATING_CAP)), context);
        }

        public String getVoltDesc(){
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.VOLT_HIGH)), context);
        }

        public String getPowerFactorDesc() {
            return AppUtils.getLocalisedString(descs.get(convertKey(Event.POWER_FACTOR)), context);
        }

        @Override
        public String[] getExports() {
            // The same export rule applies here as for the scan decorator: unlisted getters are
            // not visible to the template.
            String toReturn[] = {
                    "getEvent", "getDesc", "getDateAndTime", "getSoftStarterState", "getSource",
                    "getTypeLow", "getTypeHigh", "getP1", "getP2", "getP3", "getFreq", "getMotorThermistor",
                    "getAmbTemp", "getHeatSinkTemp", "getMotorThermalModelInPercent", "getScrTemp",
                    "getBypassModelTempInPercent", "getRatingCapacityInPercent", "getVolt", "getPowerFactor",
                    "getDateAndTimeDesc", "getSoftStarterStateDesc", "getSourceDesc", "getTypeLowDesc",
                    "getTypeHighDesc", "getP1Desc", "getP2Desc", "getP3Desc", "getFreqDesc", "getMotorThermistorDesc",
                    "getAmbTempDesc", "getHeatSinkTempDesc", "getMotorThermalModelInPercentDesc", "getScrTempDesc",
                    "getBypassModelTempInPercentDesc", "getRatingCapacityInPercentDesc", "getVoltDesc", "getPowerFactorDesc"
            };
            return toReturn;
        }

        @Override
        public String getExportPrefix() {
            // Template tags for event values use this prefix.
            return "event";
        }

    }
}
