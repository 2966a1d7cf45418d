/*
 * Holds fixed lookup tables that turn the codes found in a soft starter's QR data into display
 * labels or string resource keys. Four-character header codes map to field labels through headers.
 * Event-log values are decoded in steps: the event type picks a source table through
 * eventTypeSourceKey, a type-low table through eventTypeLowsKey and a type-high table through
 * eventTypeHighsKey. The class has no methods; every table is a public static HashMap filled by
 * static initializers, which the JVM runs once, before any caller can read the fields.
 */
package com.telvavex.softstarters.model;

import java.util.HashMap;

public class QRCode {

    /**
     * Four is the length of every header code declared below, for example "SN01" or "L003", and of
     * EOF_MARKER.
     */
    private static final int HEADER_LENGTH = 4;
    private static final String SCAN_DELIMITER = "/";

    /**
     * Maps each header code to the label that names its field; the static block below fills it
     * with 18 distinct codes, so no entry overwrites another.
     */
    public static final HashMap<String, String> headers = new HashMap<>();

    /**
     * Unlike the other header descriptions, QR_VER_NO_STRING is a plain phrase rather than a
     * "label_" key, so a caller resolving headers values as resource names must handle this entry
     * separately.
     */
    public static final String QR_VER_NO = "QV01";
    private static final String QR_VER_NO_STRING = "QR Version Number";

    public static final String SERIAL_NO = "SN01";
    private static final String SERIAL_NO_STRING = "label_serial_number";

    public static final String STARTER_CODE = "SID1";
    private static final String STARTER_CODE_STRING = "label_starter_details";

    public static final String START_MODEL = "SM01";
    private static final String START_MODEL_STRING = "label_starter_series";

    public static final String MODEL_NO = "MR01";
    private static final String MODEL_NO_STRING = "label_model_number";

    /**
     * The five software-version codes share the "SV" prefix and differ only in the digit: SV01
     * user interface, SV02 motor control, SV03 bootloader, SV04 remote keypad and SV05 expansion
     * card.
     */
    public static final String BOOT_VER = "SV03";
    private static final String BOOT_VER_STRING = "label_bootloader_version";

    public static final String MOTOR_CTRL_VER = "SV02";
    private static final String MOTOR_CTRL_VER_STRING = "label_motor_control_version";

    public static final String UI_VER = "SV01";
    private static final String UI_VER_STRING = "label_user_interface_version";

    public static final String PARM_VER = "PV01";
    private static final String PARM_VER_STRING = "label_parameter_version";

    public static final String REMOTE_KEY_VER = "SV04";
    private static final String REMOTE_KEY_VER_STRING = "label_remote_keypad_version";

    public static final String EXP_CARD_VER = "SV05";
    private static final String EXP_CARD_VER_STRING = "label_expansion_card_version";

    public static final String EXP_CARD_TYPE = "EC01";
    private static final String EXP_CARD_TYPE_STRING = "label_expansion_card";

    public static final String HOURS_RUN = "TH01";
    private static final String HOURS_RUN_STRING = "label_total_hours_run";

    public static final String NO_STARTS = "TS01";
    private static final String NO_STARTS_STRING = "label_total_number_of_starts";

    public static final String THERMAL_RESETS = "TM01";
    private static final String THERMAL_RESETS_STRING = "label_total_thermal_model_resets";

    /**
     * Each of the three event-log headers, L001 to L003, has its own label in headers; the values
     * of these fields are decoded with the event tables further down.
     */
    public static final String EVENT_LOG_1 = "L001";
    private static final String EVENT_LOG_1_STRING = "label_trip_log_1";

    public static final String EVENT_LOG_2 = "L002";
    private static final String EVENT_LOG_2_STRING = "label_tip_log_2";

    public static final String EVENT_LOG_3 = "L003";
    private static final String EVENT_LOG_3_STRING = "label_trip_log_3";

    /**
     * EOF_MARKER has the same four-character shape as a header but is never put into headers, so
     * headers.get("EOF0") returns null.
     */
    private static final String EOF_MARKER = "EOF0";

    static {
        // Insertion order here has no effect, since HashMap does not keep order; only the
        // code-to-label pairs matter.
        headers.put(STARTER_CODE, STARTER_CODE_STRING);
        headers.put(QR_VER_NO, QR_VER_NO_STRING);
        headers.put(START_MODEL, START_MODEL_STRING);
        headers.put(SERIAL_NO, SERIAL_NO_STRING);
        headers.put(MODEL_NO, MODEL_NO_STRING);
        headers.put(PARM_VER, PARM_VER_STRING);

        headers.put(UI_VER, UI_VER_STRING);
        headers.put(MOTOR_CTRL_VER, MOTOR_CTRL_VER_STRING);
        headers.put(BOOT_VER, BOOT_VER_STRING);
        headers.put(REMOTE_KEY_VER, REMOTE_KEY_VER_STRING);
        headers.put(EXP_CARD_VER, EXP_CARD_VER_STRING);
        headers.put(EXP_CARD_TYPE, EXP_CARD_TYPE_STRING);

        headers.put(HOURS_RUN, HOURS_RUN_STRING);
        headers.put(NO_STARTS, NO_STARTS_STRING);
        headers.put(THERMAL_RESETS, THERMAL_RESETS_STRING);

        headers.put(EVENT_LOG_1, EVENT_LOG_1_STRING);
        headers.put(EVENT_LOG_2, EVENT_LOG_2_STRING);
        headers.put(EVENT_LOG_3, EVENT_LOG_3_STRING);
    }

    /**
     * Keys are zero-padded two-digit strings "00" to "06", so a card code must be looked up as
     * "05", not "5"; "00" is the entry meaning no card is fitted.
     */
    public static final HashMap<String, String> expansionCardTypes = new HashMap<>();

    static {
        expansionCardTypes.put("00", "output_not_installed");
        expansionCardTypes.put("01", "output_modbus_comms");
        expansionCardTypes.put("02", "output_devicenet_comms");
        expansionCardTypes.put("03", "output_profibus_comms");
        expansionCardTypes.put("04", "output_ethernet_comms");
        expansionCardTypes.put("05", "output_pumping_application_card");
        expansionCardTypes.put("06", "output_smart_card_8_input");
    }

    /**
     * Keys run "00" to "30", 31 entries; the pairs 10-11, 12-13, 14-15, 16-17, 18-19 and 28-29
     * share one label each, so looking a key up by its label cannot tell the two apart.
     */
    public static final HashMap<String, String> eventLogDescs = new HashMap<>();

    static {
        eventLogDescs.put("00", "label_trip_type");
        eventLogDescs.put("01", "label_trip_source");
        eventLogDescs.put("02", "label_seconds");
        eventLogDescs.put("03", "label_minutes");
        eventLogDescs.put("04", "label_hours");
        eventLogDescs.put("05", "label_day");
        eventLogDescs.put("06", "label_month");
        eventLogDescs.put("07", "label_year");
        eventLogDescs.put("08", "label_trip_config");
        eventLogDescs.put("09", "label_number_parameter_changed");
        eventLogDescs.put("10", "label_last_start");
        eventLogDescs.put("11", "label_last_start");
        eventLogDescs.put("12", "label_phase_1_current");
        eventLogDescs.put("13", "label_phase_1_current");
        eventLogDescs.put("14", "label_phase_2_current");
        eventLogDescs.put("15", "label_phase_2_current");
        eventLogDescs.put("16", "label_phase_3_current");
        eventLogDescs.put("17", "label_phase_3_current");
        eventLogDescs.put("18", "label_frequency");
        eventLogDescs.put("19", "label_frequency");
        eventLogDescs.put("20", "label_state_at_trip");
        eventLogDescs.put("21", "label_motor_thermistor");
        eventLogDescs.put("22", "label_ambient_temp");
        eventLogDescs.put("23", "label_heatsink_temp");
        eventLogDescs.put("24", "label_motor_thermal_model");
        eventLogDescs.put("25", "label_scr_temp");
        eventLogDescs.put("26", "label_bypass_contactor_temp");
        eventLogDescs.put("27", "label_rating_capacity");
        eventLogDescs.put("28", "label_voltage");
        eventLogDescs.put("29", "label_voltage");
        eventLogDescs.put("30", "label_power_factor");
    }

    /**
     * The nine event types, "00" to "08", use exactly the keys of eventTypeSourceKey and
     * eventTypeHighsKey, so every type listed here also resolves in both of those tables.
     */
    public static final HashMap<String, String> eventTypes = new HashMap<>();

    static {
        eventTypes.put("00", "output_start");
        eventTypes.put("01", "output_stop");
        eventTypes.put("02", "output_reset");
        eventTypes.put("03", "output_parameter_change");
        eventTypes.put("04", "output_protection");
        eventTypes.put("05", "output_operation");
        eventTypes.put("06", "output_control_supply");
        eventTypes.put("07", "output_jog_forward");
        eventTypes.put("08", "output_jog_reverse");


    }

    // Event type -> which eventSources table (1, 2 or 3) describes its source
    public static final HashMap<String, String> eventTypeSourceKey = new HashMap<>();

    static {
        // Worked example: type "04" gives "3" and its source is read from eventSources3, type "06"
        // gives "2" and eventSources2, and each other type gives "1" and eventSources1.
        eventTypeSourceKey.put("00", "1");
        eventTypeSourceKey.put("01", "1");
        eventTypeSourceKey.put("02", "1");
        eventTypeSourceKey.put("03", "1");
        eventTypeSourceKey.put("04", "3");
        eventTypeSourceKey.put("05", "1");
        eventTypeSourceKey.put("06", "2");
        eventTypeSourceKey.put("07", "1");
        eventTypeSourceKey.put("08", "1");
    }

    /**
     * Keys run "00" to "34"; entries whose value is "NOT USED" hold plain text rather than an
     * "output_" key.
     */
    public static final HashMap<String, String> eventSources1 = new HashMap<>(); // With Already String Resources

    static {

        eventSources1.put("00", "output_keypad");
        eventSources1.put("01", "output_digital");
        eventSources1.put("02", "output_serial");
        eventSources1.put("03", "output_clock");
        eventSources1.put("04", "output_digital_emergency");
        eventSources1.put("05", "output_serial_emergency");
        eventSources1.put("06", "NOT USED");
        eventSources1.put("07", "NOT USED");
        eventSources1.put("08", "output_load_defaults");
        eventSources1.put("09", "NOT USED");
        eventSources1.put("10", "output_load_user");
        eventSources1.put("11", "NOT USED");
        eventSources1.put("12", "output_save_user");
        eventSources1.put("13", "NOT USED");
        eventSources1.put("14", "output_reset_hours_run");
        eventSources1.put("15", "output_reset_starts");
        eventSources1.put("16", "NOT USED");
        eventSources1.put("17", "output_set_date_time");
        eventSources1.put("18", "output_reset_thermal_model");
        eventSources1.put("19", "NOT USED");
        eventSources1.put("20", "NOT USED");
        eventSources1.put("21", "NOT USED");
        eventSources1.put("22", "output_usb_save_params_logs");
        eventSources1.put("23", "output_usb_save_master_params");
        eventSources1.put("24", "output_usb_load_params");
        eventSources1.put("25", "output_usb_load_custom_A");
        eventSources1.put("26", "output_usb_load_custom_B");
        eventSources1.put("27", "output_themristor_reset");
        eventSources1.put("28", "output_keypad_emergency");
        eventSources1.put("29", "output_clock_emergency");
        eventSources1.put("30", "output_smartcard");
        eventSources1.put("31", "output_smartcard_clock");
        eventSources1.put("32", "output_smartcard_emergency");
        eventSources1.put("33", "output_smartcard_clock_emergency");
        eventSources1.put("34", "output_reset_input");

    }

    public static final HashMap<String, String> eventSources2 = new HashMap<>(); // With Already String Resources

    static {

        // Only two sources exist for type "06": "00" for power off and "01" for power on; any
        // other key returns null.
        eventSources2.put("00", "output_power_off");
        eventSources2.put("01", "output_power_on");
    }

    // Event option for Type 3
    public static final HashMap<String, String> eventSources3 = new HashMap<String, String>(); // With Already String Resources

    static {
        // Keys are two-digit up to "99" and then three-digit from "100" to "129", with no padding
        // beyond two digits; source 5 is looked up as "05" and source 100 as "100". The only key
        // after "129" is "255", so "130" to "254" return null.
        eventSources3.put("00", "output_shorted_scr");
        eventSources3.put("01", "output_excess_start_time");
        eventSources3.put("02", "output_thermal_model_A");
        eventSources3.put("03", "output_motor_thermistor");
        eventSources3.put("04", "output_current_imbalance");
        eventSources3.put("05", "output_frequency");
        eventSources3.put("06", "output_phase_sequence");
        eventSources3.put("07", "output_overcurrent");
        eventSources3.put("08", "output_power_loss");
        eventSources3.put("09", "output_undercurrent");
        eventSources3.put("10", "output_heatsink_overtemp");
        eventSources3.put("11", "output_motor_connection");
        eventSources3.put("12", "output_aux_input_trip_A");
        eventSources3.put("13", "output_out_of_range_flc");
        eventSources3.put("14", "output_unsupported_option");
        eventSources3.put("15", "output_starter_comms");
        eventSources3.put("16", "output_network_comms");
        eventSources3.put("17", "output_internal_fault");
        eventSources3.put("18", "output_over_voltage");
        eventSources3.put("19", "output_under_voltage");
        eventSources3.put("20", "output_ground_fault");
        eventSources3.put("21", "output_rtd_trip");
        eventSources3.put("22", "output_rtd_comms_failure");
        eventSources3.put("23", "output_eeprom_failure");
        eventSources3.put("24", "output_aux_input_trip_B");
        eventSources3.put("25", "output_bypass_fail");
        eventSources3.put("26", "output_phase_1_loss");
        eventSources3.put("27", "output_phase_2_loss");
        eventSources3.put("28", "output_phase_3_loss");
        eventSources3.put("29", "output_shorted_scr_phase_1");
        eventSources3.put("30", "output_shorted_scr_phase_2");
        eventSources3.put("31", "output_shorted_scr_phase_3");
        eventSources3.put("32", "output_thermal_model_B");
        eventSources3.put("33", "output_bypass_overload");
        eventSources3.put("34", "output_scr_overtemp");
        eventSources3.put("35", "output_battery_clock");
        eventSources3.put("36", "output_motor_thermistor_circuit");
        eventSources3.put("37", "output_rtd_overtemp_A");
        eventSources3.put("38", "output_rtd_overtemp_B_pump_card");
        eventSources3.put("39", "output_rtd_overtemp_C");
        eventSources3.put("40", "output_rtd_overtemp_D");
        eventSources3.put("41", "output_rtd_overtemp_E");
        eventSources3.put("42", "output_rtd_overtemp_F");
        eventSources3.put("43", "output_rtd_overtemp_G");
        eventSources3.put("44", "output_rtd_overtemp_H");
        eventSources3.put("45", "output_rtd_fail");
        eventSources3.put("46", "output_analog_input_trip");
        eventSources3.put("47", "output_over_power");
        eventSources3.put("48", "output_under_power");
        eventSources3.put("49", "output_low_control_volts");
        eventSources3.put("50", "output_heat_pump_maintenance");
        eventSources3.put("51", "output_heat_pump_fault");
        eventSources3.put("52", "output_rtd_overtemp_I");
        eventSources3.put("53", "output_rtd_overtemp_J");
        eventSources3.put("54", "output_rtd_overtemp_K");
        eventSources3.put("55", "output_rtd_overtemp_L");
        eventSources3.put("56", "output_hmi_disconnected");
        eventSources3.put("57", "output_zero_speed_detect_fault");
        eventSources3.put("58", "output_scr_itsm");
        eventSources3.put("59", "output_inst_overcurrent");
        eventSources3.put("60", "output_rating_capacity");
        eventSources3.put("61", "output_pressure_sensor");
        eventSources3.put("62", "output_flow_sensor");
        eventSources3.put("63", "output_depth_sensor");
        eventSources3.put("64", "output_high_pressure");
        eventSources3.put("65", "output_low_pressure");
        eventSources3.put("66", "output_flow_switch");
        eventSources3.put("67", "output_high_flow");
        eventSources3.put("68", "output_low_flow");
        eventSources3.put("69", "output_low_well_depth");
        eventSources3.put("70", "output_phase_1");
        eventSources3.put("71", "output_phase_2");
        eventSources3.put("72", "output_phase_3");
        eventSources3.put("73", "output_power_on_in_sim");
        eventSources3.put("74", "output_motor_connection_T1");
        eventSources3.put("75", "output_motor_connection_T2");
        eventSources3.put("76", "output_motor_connection_T3");
        eventSources3.put("77", "output_scr_1_firing_fail");
        eventSources3.put("78", "output_scr_2_firing_fail");
        eventSources3.put("79", "output_scr_3_firing_fail");
        eventSources3.put("80", "output_vzc_fail_phase_1");
        eventSources3.put("81", "output_vzc_fail_phase_2");
        eventSources3.put("82", "output_vzc_fail_phase_3");
        eventSources3.put("83", "output_control_power_low");
        eventSources3.put("84", "output_invalid_model_ident");
        eventSources3.put("85", "output_fire_pulse_overflow");
        eventSources3.put("86", "output_half_cycle_overflow");
        eventSources3.put("87", "output_fire_pulse_over_90");
        eventSources3.put("88", "output_incorrect_code_loaded");
        eventSources3.put("89", "output_half_cycling");
        eventSources3.put("90", "output_osc_fail");
        eventSources3.put("91", "output_address_error");
        eventSources3.put("92", "output_stack_error");
        eventSources3.put("93", "output_math_error");
        eventSources3.put("94", "output_command_fail_error");
        eventSources3.put("95", "output_lrc_fail_error");
        eventSources3.put("96", "output_i2c_error");
        eventSources3.put("97", "output_repeat_retries_error");
        eventSources3.put("98", "output_write_error");
        eventSources3.put("99", "output_cond_l1_invalid");
        eventSources3.put("100", "output_cond_l2_invalid");
        eventSources3.put("101", "output_cond_l3_invalid");
        eventSources3.put("102", "output_fan_fail");
        eventSources3.put("103", "output_ups_alarm");
        eventSources3.put("104", "output_power_alarm");
        eventSources3.put("105", "output_invalid_pcb_type");
        eventSources3.put("106", "output_invalid_ct_selection");
        eventSources3.put("107", "output_volts_without_start");
        eventSources3.put("108", "output_smart_card_input_1");
        eventSources3.put("109", "output_smart_card_input_2");
        eventSources3.put("110", "output_smart_card_input_3");
        eventSources3.put("111", "output_smart_card_input_4");
        eventSources3.put("112", "output_smart_card_input_5");
        eventSources3.put("113", "output_smart_card_input_6");
        eventSources3.put("114", "output_smart_card_input_7");
        eventSources3.put("115", "output_smart_card_input_8");
        eventSources3.put("116", "output_czc_vzc_sequence_error");
        eventSources3.put("117", "output_czc_czc_sequence_error");
        eventSources3.put("118", "output_czc_czc_timing_error");
        eventSources3.put("119", "output_snubber_fault");
        eventSources3.put("120", "output_phase_A_temp_sensor_fault");
        eventSources3.put("121", "output_phase_B_temp_sensor_fault");
        eventSources3.put("122", "output_phase_C_temp_sensor_fault");
        eventSources3.put("123", "output_pfc_fault");
        eventSources3.put("124", "output_motor_power_factor");
        eventSources3.put("125", "output_auc_input_trip_C");
        eventSources3.put("126", "output_mv_fibre_comms");
        eventSources3.put("127", "output_interlock_trip");
        eventSources3.put("128", "output_overcurrent_s2");
        eventSources3.put("129", "output_current_at_stop");

        eventSources3.put("255", "output_other_error");

    }

    /**
     * Event types with a type-low table. Type "03" gives "3", which selects typeLows3, and type
     * "04" gives "4", which selects typeLows4. The last key is six characters long, so it only
     * matches a six-character composite lookup key. Any other key returns null, meaning the type
     * has no type-low table.
     */
    public static final HashMap<String, String> eventTypeLowsKey = new HashMap<>();

    static {

        eventTypeLowsKey.put("03", "3");
        eventTypeLowsKey.put("04", "4");
        eventTypeLowsKey.put("040101", "40101");
    }

    // Type low options for event type 03
    public static final HashMap<String, String> typeLows3 = new HashMap<>();

    static {
        // Key "n" is a wildcard for "any number", as in typeHighs1: the raw number is shown with
        // this label.
        typeLows3.put("n", "output_parameter_change_type");
    }

    // Type low options for event type 04
    public static final HashMap<String, String> typeLows4 = new HashMap<>(); // With Already String Resources

    static {

        // Eight trip actions, "00" to "07", for event type "04".
        typeLows4.put("00", "output_soft_trip_and_log");
        typeLows4.put("01", "output_soft_trip_and_reset");
        typeLows4.put("02", "output_trip_starter");
        typeLows4.put("03", "output_trip_and_reset");
        typeLows4.put("04", "output_warn_and_log");
        typeLows4.put("05", "output_log_only");
        typeLows4.put("06", "output_starter_stop");
        typeLows4.put("07", "output_shunt_relay_trip");
    }

    // Type low options for event type 04, QR version 1
    public static final HashMap<String, String> typeLows4Qr1 = new HashMap<>(); // With Already String Resources

    static {

        // This five-entry table reuses the same codes with different meanings than typeLows4; for
        // example "01" is "output_trip_starter" here but "output_soft_trip_and_reset" there, so
        // the table must match the QR version of the scanned data.
        typeLows4Qr1.put("00", "output_soft_trip_and_log");
        typeLows4Qr1.put("01", "output_trip_starter");
        typeLows4Qr1.put("02", "output_warn_and_log");
        typeLows4Qr1.put("03", "output_log_only");
        typeLows4Qr1.put("04", "output_starter_stop");
    }

    /**
     * Only event type "03" gives "1", which points to typeHighs1; all other types give "0", which
     * points to typeHighs0.
     */
    public static final HashMap<String, String> eventTypeHighsKey = new HashMap<>();

    static {

        eventTypeHighsKey.put("00", "0");
        eventTypeHighsKey.put("01", "0");
        eventTypeHighsKey.put("02", "0");
        eventTypeHighsKey.put("03", "1");
        eventTypeHighsKey.put("04", "0");
        eventTypeHighsKey.put("05", "0");
        eventTypeHighsKey.put("06", "0");
        eventTypeHighsKey.put("07", "0");
        eventTypeHighsKey.put("08", "0");
    }

    public static final HashMap<String, String> typeHighs0 = new HashMap<>();

    static {
        // The single entry means that for types using this table, only a high value of "00"
        // resolves, to "output_na"; any other value returns null.
        typeHighs0.put("00", "output_na");

    }

    public static final HashMap<String, String> typeHighs1 = new HashMap<>();

    static {
        // The key "n" is a literal letter, so a plain get with a numeric string never matches it.
        typeHighs1.put("n", "output_number_parameter_changed");
    }

    public static final HashMap<String, String> dataLows = new HashMap<>();

    static {
        // "255" is the only numeric key; any other number misses the map unless the caller
        // substitutes "n".
        dataLows.put("n", "output_started_in_seconds");
        dataLows.put("255", "output_failed");
    }

    public static final HashMap<String, String> dataHighs = new HashMap<>();

    static {
        // Keys here are unpadded, "0" rather than "00", unlike most tables in this class, so a
        // zero high value must be looked up as "0".
        dataHighs.put("0", "output_good_start");
        dataHighs.put("255", "output_failed");
    }

    public static final HashMap<String, String> starterStates = new HashMap<>();

    static {
        // Fourteen starter states, keys "00" to "13", zero-padded to two digits.
        starterStates.put("00", "output_initialising");
        starterStates.put("01", "output_ready");
        starterStates.put("02", "output_mc_close");
        starterStates.put("03", "output_starting");
        starterStates.put("04", "output_running");
        starterStates.put("05", "output_stopping");
        starterStates.put("06", "output_soft_brakingg");
        starterStates.put("07", "output_mc_open");
        starterStates.put("08", "output_not_ready");
        starterStates.put("09", "output_tripped");
        starterStates.put("10", "output_jog");
        starterStates.put("11", "output_run_sim");
        starterStates.put("12", "output_suspended");
        starterStates.put("13", "output_power_down");
    }

    public static final HashMap<String, String> motorThermistors = new HashMap<>();

    static {
        // Only the exact readings "956", "725" and "524" have entries, plus the literal key "n";
        // any other reading, such as "724", returns null from a plain get.
        motorThermistors.put("956", "output_open_circuit");
        motorThermistors.put("725", "output_hot");
        motorThermistors.put("524", "output_cold");
        motorThermistors.put("n", "output_short_circuit");
    }
}
