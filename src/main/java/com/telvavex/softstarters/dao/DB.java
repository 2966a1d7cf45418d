/*
 * Builds the app's SQLite tables and fills them with fixed reference data taken from static maps
 * in the model classes. initialiseDatabase is the single entry point: it runs createTables before
 * populateData because every insert needs its table to exist already. Four insert helpers each
 * walk a source map and build one row per entry, taking the other columns from parallel static
 * maps that use the same entry key. The public getters return those same static maps, so any
 * caller reads the data the tables were filled from.
 */
package com.telvavex.softstarters.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.telvavex.softstarters.model.CompanyContactPersons;
import com.telvavex.softstarters.model.CompanyOffices;
import com.telvavex.softstarters.model.LocalReps;
import com.telvavex.softstarters.model.MotorData;
import com.telvavex.softstarters.model.QRCode;
import com.telvavex.softstarters.model.SSCe;
import com.telvavex.softstarters.model.SSCi;
import com.telvavex.softstarters.model.SSMe;
import com.telvavex.softstarters.model.SSMi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
This class contains methods to manage database operations and SQL queries.
It also fills the tables with the data of all soft-starter models.
 */
public final class DB
{
    private static final String TAG = "DBData";


    //////////////////
    // TABLE NAMES //
    ////////////////
    private static final String TABLE_SCAN = "scan";
    private static final String TABLE_HEADER = "header";
    private static final String TABLE_CARD_TYPE = "card_type";
    private static final String TABLE_DATA_LOW  = "data_low";
    private static final String TABLE_DATA_HIGH = "data_high";
    private static final String TABLE_EVENT_LOG_DESC = "event_log_desc";
    private static final String TABLE_EVENT_TYPE = "event_type";      // Parent data set
    private static final String TABLE_TYPE_LOW = "type_low";          // Link table: low types keyed by event_type_low_id
    private static final String TABLE_TYPE_HIGH = "type_high";        // Link table: high types keyed by event_type_high_id
    private static final String TABLE_EVENT_SOURCE = "event_source";  // Link table: sources keyed by event_type_source_id
    private static final String TABLE_STARTER_STATE = "starter_state";
    private static final String TABLE_MOTOR_THERMISTOR = "motor_thermistor";
    private static final String TABLE_COMPANY_OFFICES = "company_offices";
    private static final String TABLE_COMPANY_OFFICE_CONTACTS = "company_contacts";
    private static final String TABLE_LOCAL_REPS = "local_reps";
    private static final String TABLE_LOCAL_REP_CONTACTS = "local_rep_contacts";
    private static final String TABLE_INSTALLERS = "installers";
    private static final String TABLE_INSTALLER_CONTACTS = "installer_contacts";
    /**
     * Both motor tables use one column layout. They differ only in which MotorData maps fill them
     * in insertMotorDataIntoDatabase.
     */
    private static final String TABLE_MOTOR_RATINGS_KW = "motor_amps_kw";
    private static final String TABLE_MOTOR_RATINGS_HP = "motor_amps_hp";

    /**
     * There are sixteen starter tables: four model families, times kW or hp, times standard or
     * heavy duty. Each constant is also a case label in insertStarterDataIntoDatabase, so a new
     * starter table needs a matching case there before any of its columns get filled.
     */
    private static final String TABLE_SSCe_RATINGS_KW_STANDARD = "ssce_amps_kw_standard";
    private static final String TABLE_SSCe_RATINGS_KW_HEAVY = "ssce_amps_kw_heavy";
    private static final String TABLE_SSCe_RATINGS_HP_STANDARD = "ssce_amps_hp_standard";
    private static final String TABLE_SSCe_RATINGS_HP_HEAVY = "ssce_amps_hp_heavy";
    private static final String TABLE_SSCi_RATINGS_KW_STANDARD = "ssci_amps_kw_standard";
    private static final String TABLE_SSCi_RATINGS_KW_HEAVY = "ssci_amps_kw_heavy";
    private static final String TABLE_SSCi_RATINGS_HP_STANDARD = "ssci_amps_hp_standard";
    private static final String TABLE_SSCi_RATINGS_HP_HEAVY = "ssci_amps_hp_heavy";
    private static final String TABLE_SSMe_RATINGS_KW_STANDARD = "ssme_amps_kw_standard";
    private static final String TABLE_SSMe_RATINGS_KW_HEAVY = "ssme_amps_kw_heavy";
    private static final String TABLE_SSMe_RATINGS_HP_STANDARD = "ssme_amps_hp_standard";
    private static final String TABLE_SSMe_RATINGS_HP_HEAVY = "ssme_amps_hp_heavy";
    private static final String TABLE_SSMi_RATINGS_KW_STANDARD = "ssmi_amps_kw_standard";
    private static final String TABLE_SSMi_RATINGS_KW_HEAVY = "ssmi_amps_kw_heavy";
    private static final String TABLE_SSMi_RATINGS_HP_STANDARD = "ssmi_amps_hp_standard";
    private static final String TABLE_SSMi_RATINGS_HP_HEAVY = "ssmi_amps_hp_heavy";





    //////////////////
    // COLUMN KEYS //
    ////////////////
    private static final String KEY_TIMESTAMP = "timestamp";
    /**
     * In the key-value and link tables this column is the primary key, or part of it. In the
     * contact tables it is an ordinary column that can repeat.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_VALUE = "value";
    private static final String KEY_KEY = "key";
    private static final String KEY_DATA =  "data";
    /**
     * These three ids are stored on each event_type row. Each one is also the first half of the
     * composite key of one link table. An event_type row's low id therefore names the group of
     * type_low rows that were inserted under that same id.
     */
    private static final String KEY_EVENT_TYPE_LOW_ID = "event_type_low_id";
    private static final String KEY_EVENT_TYPE_HIGH_ID = "event_type_high_id";
    private static final String KEY_EVENT_TYPE_SOURCE_ID = "event_type_source_id";

    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_EMAIL = "email";

    private static final String KEY_RATING = "rating";
    private static final String KEY_MODEL_NO = "model_no";

    /**
     * Voltage-band column names spell their numbers out in words. Each column holds the entry for
     * that band from the matching MotorData map, looked up by rating.
     */
    private static final String KEY_208V = "two_zero_eight_volts";
    private static final String KEY_220_240V = "two_twenty_two_forty_volts";
    private static final String KEY_380_415V = "three_eighty_four_fifteen_volts";
    private static final String KEY_440_480V = "four_forty_four_eighty_volts";
    private static final String KEY_500_525V = "five_hundred_five_two_five_volts";
    private static final String KEY_550_600V = "five_fifty_six_hundred_volts";
    private static final String KEY_690V =     "six_ninety_volts";

    /**
     * Every starter table stores one model number and two REAL ratings: one from the model class's
     * 40-degree map and one from its 50-degree map.
     */
    private static final String KEY_40_DEGREES = "forty_degrees";
    private static final String KEY_50_DEGREES = "fifty_degrees";




    //////////////////////////
    // CREATE TABLE QUERIES //
    ////////////////////////
    private static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
    /**
     * This shared column list serves the plain lookup tables: a text id as primary key and one
     * text value. A second insert with the same id fails, and SQLiteDatabase.insert returns -1
     * instead of replacing the row.
     */
    private static final String SQL_KEY_VALUE_PAIR = "(" + KEY_ID + " TEXT PRIMARY KEY, "+ KEY_VALUE + " TEXT)";


    /**
     * scan is keyed by timestamp instead of id. It is created here, but populateData writes no
     * rows to it.
     */
    private static final String CREATE_TABLE_SCAN = SQL_CREATE_TABLE + TABLE_SCAN + "(" +
            KEY_TIMESTAMP + " TEXT PRIMARY KEY, " + KEY_VALUE + " TEXT)";

    private static final String CREATE_TABLE_HEADER = SQL_CREATE_TABLE + TABLE_HEADER +
            SQL_KEY_VALUE_PAIR;

    private static final String CREATE_TABLE_CARD_TYPE = SQL_CREATE_TABLE + TABLE_CARD_TYPE +
            SQL_KEY_VALUE_PAIR;

    private static final String CREATE_TABLE_EVENT_LOG_DESC = SQL_CREATE_TABLE + TABLE_EVENT_LOG_DESC +
            SQL_KEY_VALUE_PAIR;

    private static final String CREATE_TABLE_DATA_LOW = SQL_CREATE_TABLE + TABLE_DATA_LOW +
            SQL_KEY_VALUE_PAIR;

    private static final String CREATE_TABLE_DATA_HIGH = SQL_CREATE_TABLE + TABLE_DATA_HIGH +
            SQL_KEY_VALUE_PAIR;

    /**
     * Beside its value, each event_type row carries the three group ids that tie it to type_low,
     * type_high and event_source.
     */
    private static final String CREATE_TABLE_EVENT_TYPE = SQL_CREATE_TABLE + TABLE_EVENT_TYPE + "(" +
            KEY_ID + " TEXT PRIMARY KEY, " + KEY_VALUE + " TEXT, "
            + KEY_EVENT_TYPE_LOW_ID + " TEXT, " + KEY_EVENT_TYPE_HIGH_ID + " TEXT, "
            + KEY_EVENT_TYPE_SOURCE_ID +" TEXT)";

    /**
     * The composite key (group id, id) lets one id appear once per group. For example, id "1" can
     * exist under group "3" and again under group "4" without a conflict.
     */
    private static final String CREATE_TABLE_TYPE_LOW = SQL_CREATE_TABLE + TABLE_TYPE_LOW + "(" +
            KEY_EVENT_TYPE_LOW_ID + " TEXT, " + KEY_ID +
            " TEXT, " + KEY_VALUE + " TEXT, " + " PRIMARY KEY(" + KEY_EVENT_TYPE_LOW_ID + ", " +
            KEY_ID + "))";

    private static final String CREATE_TABLE_TYPE_HIGH = SQL_CREATE_TABLE + TABLE_TYPE_HIGH + "(" +
            KEY_EVENT_TYPE_HIGH_ID + " TEXT, " + KEY_ID +
            " TEXT, " + KEY_VALUE + " TEXT, " + " PRIMARY KEY(" + KEY_EVENT_TYPE_HIGH_ID + ", " +
            KEY_ID + "))";

    private static final String CREATE_TABLE_EVENT_SOURCE = SQL_CREATE_TABLE + TABLE_EVENT_SOURCE + "(" +
            KEY_EVENT_TYPE_SOURCE_ID + " TEXT, " + KEY_ID +
            " TEXT, " + KEY_VALUE + " TEXT, " + " PRIMARY KEY(" + KEY_EVENT_TYPE_SOURCE_ID + ", " +
            KEY_ID + "))";

    private static final String CREATE_TABLE_STARTER_STATE = SQL_CREATE_TABLE + TABLE_STARTER_STATE +
            SQL_KEY_VALUE_PAIR;

    private static final String CREATE_TABLE_MOTOR_THERMISTOR = SQL_CREATE_TABLE + TABLE_MOTOR_THERMISTOR +
            SQL_KEY_VALUE_PAIR;

    /**
     * The contact tables declare no primary key, so each insert adds a row even when that id is
     * already present.
     */
    private static final String CREATE_TABLE_COMPANY_OFFICES = SQL_CREATE_TABLE + TABLE_COMPANY_OFFICES +
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    private static final String CREATE_TABLE_LOCAL_REPS = SQL_CREATE_TABLE + TABLE_LOCAL_REPS +
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    private static final String CREATE_TABLE_INSTALLERS = SQL_CREATE_TABLE + TABLE_INSTALLERS +
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    private static final String CREATE_TABLE_COMPANY_OFFICE_CONTACTS = SQL_CREATE_TABLE + TABLE_COMPANY_OFFICE_CONTACTS +
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    private static final String CREATE_TABLE_LOCAL_REP_CONTACTS = SQL_CREATE_TABLE + TABLE_LOCAL_REP_CONTACTS+
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    private static final String CREATE_TABLE_INSTALLER_CONTACTS = SQL_CREATE_TABLE + TABLE_INSTALLER_CONTACTS+
            "(" + KEY_ID + " TEXT, " + KEY_NAME + " TEXT, " + KEY_PHONE + " TEXT, "
            + KEY_EMAIL + " TEXT)";

    /**
     * The rating and all seven voltage columns are REAL. The rating comes from the source map's
     * key, and each voltage column is looked up by that key.
     */
    private static final String CREATE_TABLE_MOTOR_RATINGS_KW = SQL_CREATE_TABLE + TABLE_MOTOR_RATINGS_KW +
            "(" + KEY_RATING + " REAL, " + KEY_208V + " REAL, " + KEY_220_240V + " REAL, "
            + KEY_380_415V + " REAL, " + KEY_440_480V + " REAL, "
            + KEY_500_525V + " REAL, " + KEY_550_600V + " REAL, " + KEY_690V + " REAL" + ")";

    private static final String CREATE_TABLE_MOTOR_RATINGS_HP = SQL_CREATE_TABLE + TABLE_MOTOR_RATINGS_HP +
            "(" + KEY_RATING + " REAL, " + KEY_208V + " REAL, " + KEY_220_240V + " REAL, "
            + KEY_380_415V + " REAL, " + KEY_440_480V + " REAL, "
            + KEY_500_525V + " REAL, " + KEY_550_600V + " REAL, " + KEY_690V + " REAL" + ")";

    //SSCe
    private static final String CREATE_TABLE_SSCe_RATINGS_KW_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSCe_RATINGS_KW_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    /**
     * All sixteen starter tables share this three-column layout with no primary key; only the
     * table name changes.
     */
    private static final String CREATE_TABLE_SSCe_RATINGS_KW_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSCe_RATINGS_KW_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSCe_RATINGS_HP_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSCe_RATINGS_HP_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSCe_RATINGS_HP_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSCe_RATINGS_HP_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    //SSCi
    private static final String CREATE_TABLE_SSCi_RATINGS_KW_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSCi_RATINGS_KW_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSCi_RATINGS_KW_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSCi_RATINGS_KW_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSCi_RATINGS_HP_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSCi_RATINGS_HP_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSCi_RATINGS_HP_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSCi_RATINGS_HP_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    //SSMe
    private static final String CREATE_TABLE_SSMe_RATINGS_KW_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSMe_RATINGS_KW_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMe_RATINGS_KW_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSMe_RATINGS_KW_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMe_RATINGS_HP_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSMe_RATINGS_HP_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMe_RATINGS_HP_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSMe_RATINGS_HP_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    //SSMi
    private static final String CREATE_TABLE_SSMi_RATINGS_KW_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSMi_RATINGS_KW_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMi_RATINGS_KW_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSMi_RATINGS_KW_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMi_RATINGS_HP_STANDARD =
            SQL_CREATE_TABLE + TABLE_SSMi_RATINGS_HP_STANDARD +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";

    private static final String CREATE_TABLE_SSMi_RATINGS_HP_HEAVY =
            SQL_CREATE_TABLE + TABLE_SSMi_RATINGS_HP_HEAVY +
                    "(" + KEY_MODEL_NO + " TEXT, " + KEY_40_DEGREES + " REAL, " + KEY_50_DEGREES +
                    " REAL)";






    /**
     * Creates every table and then seeds it. Each call inserts the seed rows again. Tables with a
     * primary key reject the repeats because insert returns -1 on the conflict. Tables without a
     * key (contacts, motor and starter ratings) gain another copy of every row.
     */
    public static void initialiseDatabase(SQLiteDatabase db)
    {
        createTables(db);
        populateData(db);
    }



    /**
     * Each statement is CREATE TABLE IF NOT EXISTS, so a table that already exists keeps its old
     * schema and rows. Editing a column list above does not change a table that is already on the
     * device.
     */
    private static void createTables(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_SCAN);
        db.execSQL(CREATE_TABLE_HEADER);
        db.execSQL(CREATE_TABLE_CARD_TYPE);
        db.execSQL(CREATE_TABLE_EVENT_LOG_DESC);
        db.execSQL(CREATE_TABLE_DATA_LOW);
        db.execSQL(CREATE_TABLE_DATA_HIGH);
        db.execSQL(CREATE_TABLE_EVENT_TYPE);
        db.execSQL(CREATE_TABLE_TYPE_LOW);
        db.execSQL(CREATE_TABLE_TYPE_HIGH);
        db.execSQL(CREATE_TABLE_EVENT_SOURCE);
        db.execSQL(CREATE_TABLE_STARTER_STATE);
        db.execSQL(CREATE_TABLE_MOTOR_THERMISTOR);

        db.execSQL(CREATE_TABLE_COMPANY_OFFICES);
        db.execSQL(CREATE_TABLE_LOCAL_REPS);
        db.execSQL(CREATE_TABLE_INSTALLERS);

        db.execSQL(CREATE_TABLE_COMPANY_OFFICE_CONTACTS);
        db.execSQL(CREATE_TABLE_LOCAL_REP_CONTACTS);
        db.execSQL(CREATE_TABLE_INSTALLER_CONTACTS);

        //Create Motor Tables
        db.execSQL(CREATE_TABLE_MOTOR_RATINGS_KW);
        db.execSQL(CREATE_TABLE_MOTOR_RATINGS_HP);

        //SSCe
        db.execSQL(CREATE_TABLE_SSCe_RATINGS_KW_STANDARD);
        db.execSQL(CREATE_TABLE_SSCe_RATINGS_KW_HEAVY);
        db.execSQL(CREATE_TABLE_SSCe_RATINGS_HP_STANDARD);
        db.execSQL(CREATE_TABLE_SSCe_RATINGS_HP_HEAVY);

        //SSCi
        db.execSQL(CREATE_TABLE_SSCi_RATINGS_KW_STANDARD);
        db.execSQL(CREATE_TABLE_SSCi_RATINGS_KW_HEAVY);
        db.execSQL(CREATE_TABLE_SSCi_RATINGS_HP_STANDARD);
        db.execSQL(CREATE_TABLE_SSCi_RATINGS_HP_HEAVY);

        //SSMe
        db.execSQL(CREATE_TABLE_SSMe_RATINGS_KW_STANDARD);
        db.execSQL(CREATE_TABLE_SSMe_RATINGS_KW_HEAVY);
        db.execSQL(CREATE_TABLE_SSMe_RATINGS_HP_STANDARD);
        db.execSQL(CREATE_TABLE_SSMe_RATINGS_HP_HEAVY);

        //SSMi
        db.execSQL(CREATE_TABLE_SSMi_RATINGS_KW_STANDARD);
        db.execSQL(CREATE_TABLE_SSMi_RATINGS_KW_HEAVY);
        db.execSQL(CREATE_TABLE_SSMi_RATINGS_HP_STANDARD);
        db.execSQL(CREATE_TABLE_SSMi_RATINGS_HP_HEAVY);



    }

    /**
     * Seeds each table from its source map. Plain key-value tables pass an empty column name,
     * which tells insertQrDataIntoDatabase to add no group column.
     */
    private static void populateData(SQLiteDatabase db)
    {
        insertQrDataIntoDatabase(db, TABLE_HEADER, getHeaders(), "", "");
        insertQrDataIntoDatabase(db, TABLE_CARD_TYPE, getExpansionCardTypes(), "", "");
        insertQrDataIntoDatabase(db, TABLE_EVENT_LOG_DESC, getEventLogDescs(), "", "");
        insertQrDataIntoDatabase(db, TABLE_DATA_LOW, getDataLows(), "", "");
        insertQrDataIntoDatabase(db, TABLE_DATA_HIGH, getDataHighs(), "", "");
        insertQrDataIntoDatabase(db, TABLE_EVENT_TYPE, getEventTypes(), "", "");
        // The three type_low groups share one table. Each call stamps its rows with its own group
        // id ("3", "4", "40101"), which becomes the first half of the composite key. Two groups
        // can therefore reuse the same ids.
        insertQrDataIntoDatabase(db, TABLE_TYPE_LOW, getTypeLows3(), KEY_EVENT_TYPE_LOW_ID, "3");
        insertQrDataIntoDatabase(db, TABLE_TYPE_LOW, getTypeLows4(), KEY_EVENT_TYPE_LOW_ID, "4");
        insertQrDataIntoDatabase(db, TABLE_TYPE_LOW, getTypeLows4Qr1(), KEY_EVENT_TYPE_LOW_ID, "40101");
        // type_high works like type_low, with group ids "0" and "1".
        insertQrDataIntoDatabase(db, TABLE_TYPE_HIGH, getTypeHighs0(), KEY_EVENT_TYPE_HIGH_ID, "0");
        insertQrDataIntoDatabase(db, TABLE_TYPE_HIGH, getTypeHighs1(), KEY_EVENT_TYPE_HIGH_ID, "1");
        // The event_source rows get group ids "1", "2" and "3", one per source map.
        insertQrDataIntoDatabase(db, TABLE_EVENT_SOURCE, getEventSources1(),
                KEY_EVENT_TYPE_SOURCE_ID, "1");
        insertQrDataIntoDatabase(db, TABLE_EVENT_SOURCE, getEventSources2(),
                KEY_EVENT_TYPE_SOURCE_ID, "2");
        insertQrDataIntoDatabase(db, TABLE_EVENT_SOURCE, getEventSources3(),
                KEY_EVENT_TYPE_SOURCE_ID, "3");
        insertQrDataIntoDatabase(db, TABLE_STARTER_STATE, getStarterStates(), "", "");
        insertQrDataIntoDatabase(db, TABLE_MOTOR_THERMISTOR, getMotorThermistors(), "", "");

        // Contact rows come from each class's name map. Only keys present there produce rows, and
        // phone and email are fetched from parallel maps under the same key.
        insertContactDataIntoDatabase(db, TABLE_LOCAL_REPS, getLocalReps());
        insertContactDataIntoDatabase(db, TABLE_COMPANY_OFFICES, getCompanyOffices());
        insertContactDataIntoDatabase(db, TABLE_COMPANY_OFFICE_CONTACTS, getCompanyContactPersons());

        // These maps provide only the set of ratings. Every column, the rating's own band
        // included, is looked up again by rating inside insertMotorDataIntoDatabase.
        insertMotorDataIntoDatabase(db, TABLE_MOTOR_RATINGS_KW, getMotorAmpsInKw());
        insertMotorDataIntoDatabase(db, TABLE_MOTOR_RATINGS_HP, getMotorAmpsInHp());

        //SSCe
        insertStarterDataIntoDatabase(db, TABLE_SSCe_RATINGS_KW_STANDARD, getSSCeModels());
        // One model map feeds all four tables of a family. insertStarterDataIntoDatabase picks
        // which ratings go into each table by matching the table name. Rows exist only for models
        // that are keys in the family's standard-duty IEC 40-degree map.
        insertStarterDataIntoDatabase(db, TABLE_SSCe_RATINGS_KW_HEAVY, getSSCeModels());
        insertStarterDataIntoDatabase(db, TABLE_SSCe_RATINGS_HP_STANDARD, getSSCeModels());
        insertStarterDataIntoDatabase(db, TABLE_SSCe_RATINGS_HP_HEAVY, getSSCeModels());

        //SSCi
        insertStarterDataIntoDatabase(db, TABLE_SSCi_RATINGS_KW_STANDARD, getSSCiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSCi_RATINGS_KW_HEAVY, getSSCiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSCi_RATINGS_HP_STANDARD, getSSCiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSCi_RATINGS_HP_HEAVY, getSSCiModels());

        //SSMe
        insertStarterDataIntoDatabase(db, TABLE_SSMe_RATINGS_KW_STANDARD, getSSMeModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMe_RATINGS_KW_HEAVY, getSSMeModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMe_RATINGS_HP_STANDARD, getSSMeModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMe_RATINGS_HP_HEAVY, getSSMeModels());

        //SSMi
        insertStarterDataIntoDatabase(db, TABLE_SSMi_RATINGS_KW_STANDARD, getSSMiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMi_RATINGS_KW_HEAVY, getSSMiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMi_RATINGS_HP_STANDARD, getSSMiModels());
        insertStarterDataIntoDatabase(db, TABLE_SSMi_RATINGS_HP_HEAVY, getSSMiModels());


    }



    /**
     * Writes one row per map entry: id from the key and value from the value, plus fkCol = fkVal
     * when fkCol is not empty. An empty map inserts nothing. For event_type it also adds the three
     * link ids looked up by the entry key. A key missing from one of those QRCode maps gets null
     * there, which is stored as SQL NULL.
     */
    private static void insertQrDataIntoDatabase(SQLiteDatabase db, String table,
                                                 HashMap<String, String> data, String fkCol, String fkVal)
    {
        // Iteration follows HashMap order, so rows are not inserted in key order. Code that reads
        // them must sort if order matters.
        Iterator iterator = data.entrySet().iterator();
        // One ContentValues is reused for every row. Each pass puts the same set of keys again, so
        // no column value carries over from the previous entry.
        ContentValues values = new ContentValues();

        while(iterator.hasNext())
        {
            Map.Entry pair = (Map.Entry<String, String>)iterator.next();

            // A group id is added only for link tables. For plain tables fkCol is empty and the
            // row holds just id and value.
            if(!fkCol.isEmpty())
            {
                values.put(fkCol, fkVal);
            }

            values.put(KEY_ID, (String)pair.getKey());
            values.put(KEY_VALUE, (String)pair.getValue());


            // event_type rows also get their group ids. For a key k, the low id is
            // eventTypeLowsKey.get(k). To correspond to existing type_low rows, that value must
            // equal a group id passed for type_low, such as "3".
            if(table.equals(TABLE_EVENT_TYPE))
            {
                String key = (String)pair.getKey();
                values.put(KEY_EVENT_TYPE_LOW_ID, QRCode.eventTypeLowsKey.get(key));
                values.put(KEY_EVENT_TYPE_HIGH_ID, QRCode.eventTypeHighsKey.get(key));
                values.put(KEY_EVENT_TYPE_SOURCE_ID, QRCode.eventTypeSourceKey.get(key));

            }

            // insert reports a failure, such as a duplicate id, by returning -1 instead of
            // throwing. The result is not checked, so the loop goes on with the next entry.
            db.insert(table, null, values);
        }


    }

    /**
     * Builds one contact row per key of data. Name, phone and email for that key come from the
     * static maps of the class that matches the table. The values of data are never written; only
     * its keys drive the loop. The switch covers company_offices, local_reps and company_contacts.
     */
    private static void insertContactDataIntoDatabase(SQLiteDatabase db, String table,
                                                      HashMap<String, String> data)
    {
        Iterator iterator = data.entrySet().iterator();
        ContentValues values = new ContentValues();

        while(iterator.hasNext())
        {
            Map.Entry pair = (Map.Entry<String, String>)iterator.next();
            // A switch on a String compares with equals, so the table argument must match one of
            // the TABLE_ constants' text exactly.
            switch(table)
            {
                case TABLE_COMPANY_OFFICES:
                    values.put(KEY_ID, (String)pair.getKey());
                    // A key missing from the phone or email map returns null from get, and that
                    // column is stored as NULL.
                    values.put(KEY_NAME, CompanyOffices.companyNames.get(pair.getKey()));
                    values.put(KEY_PHONE, CompanyOffices.companyPhoneNumbers.get(pair.getKey()));
                    values.put(KEY_EMAIL, CompanyOffices.companySupportEmails.get(pair.getKey()));
                    break;

                case TABLE_LOCAL_REPS:
                    values.put(KEY_ID, (String)pair.getKey());
                    values.put(KEY_NAME, LocalReps.companyNames.get(pair.getKey()));
                    values.put(KEY_PHONE, LocalReps.companyPhoneNumbers.get(pair.getKey()));
                    values.put(KEY_EMAIL, LocalReps.companySupportEmails.get(pair.getKey()));
                    break;

                case TABLE_COMPANY_OFFICE_CONTACTS:
                    values.put(KEY_ID, (String)pair.getKey());
                    values.put(KEY_NAME, CompanyContactPersons.contactNames.get(pair.getKey()));
                    values.put(KEY_PHONE, CompanyContactPersons.contactPhoneNumbers.get(pair.getKey()));
                    values.put(KEY_EMAIL, CompanyContactPersons.contactSupportEmails.get(pair.getKey()));
                    break;
            }

            db.insert(table, null, values);
        }


    }

    /**
     * Writes one row per rating key, with the seven voltage columns looked up by that same Double
     * key in the kW or hp MotorData maps. For example, a key 5.5 in the kW source map gives a row
     * with rating 5.5 and motorAmpsKwAt208V.get(5.5) in the 208 V column, and so on. Lookups need
     * exact Double equality, so a rating that differs in its last digit between two maps does not
     * match and yields NULL.
     */
    private static void insertMotorDataIntoDatabase(SQLiteDatabase db, String table,
                                                    HashMap<Double, Double> data)
    {
        Iterator iterator = data.entrySet().iterator();
        ContentValues values = new ContentValues();

        while(iterator.hasNext())
        {
            Map.Entry pair = (Map.Entry<Double, Double>)iterator.next();

            // The table name selects kW or hp maps. Both branches fill the same eight columns.
            switch(table)
            {
                case TABLE_MOTOR_RATINGS_KW:
                    // The Double cast chooses the ContentValues overload that stores the rating as
                    // a REAL.
                    values.put(KEY_RATING, (Double)pair.getKey());
                    values.put(KEY_208V, MotorData.motorAmpsKwAt208V.get(pair.getKey()));
                    values.put(KEY_220_240V, MotorData.motorAmpsKwAt220_240V.get(pair.getKey()));
                    values.put(KEY_380_415V, MotorData.motorAmpsKwAt380_415V.get(pair.getKey()));
                    values.put(KEY_440_480V, MotorData.motorAmpsKwAt440_480V.get(pair.getKey()));
                    values.put(KEY_500_525V, MotorData.motorAmpsKwAt500_525V.get(pair.getKey()));
                    values.put(KEY_550_600V, MotorData.motorAmpsKwAt550_600V.get(pair.getKey()));
                    values.put(KEY_690V, MotorData.motorAmpsKwAt690V.get(pair.getKey()));
                    break;

                case TABLE_MOTOR_RATINGS_HP:
                    values.put(KEY_RATING, (Double)pair.getKey());
                    values.put(KEY_208V, MotorData.motorAmpsHpAt208V.get(pair.getKey()));
                    values.put(KEY_220_240V, MotorData.motorAmpsHpAt220_240V.get(pair.getKey()));
                    values.put(KEY_380_415V, MotorData.motorAmpsHpAt380_415V.get(pair.getKey()));
                    values.put(KEY_440_480V, MotorData.motorAmpsHpAt440_480V.get(pair.getKey()));
                    values.put(KEY_500_525V, MotorData.motorAmpsHpAt500_525V.get(pair.getKey()));
                    values.put(KEY_550_600V, MotorData.motorAmpsHpAt550_600V.get(pair.getKey()));
                    values.put(KEY_690V, MotorData.motorAmpsHpAt690V.get(pair.getKey()));
                    break;
            }


            db.insert(table, null, values);
        }


    }

    /**
     * The switch on table selects the model class (SSCe, SSCi, SSMe or SSMi), the standard (IEC
     * maps for kW tables, NEMA maps for hp tables) and the duty. The model-number key is then
     * looked up in that class's 40-degree and 50-degree maps.
     */
    private static void insertStarterDataIntoDatabase(SQLiteDatabase db, String table,
                                                    HashMap<String, Double> data)
    {
        Iterator iterator = data.entrySet().iterator();
        ContentValues values = new ContentValues();

        while(iterator.hasNext())
        {
            Map.Entry pair = (Map.Entry<String, Double>)iterator.next();

            // Every case writes the same three columns; only the source maps change. For example,
            // for ssce_amps_hp_heavy and model key m the row is (m,
            // SSCe.ratings_heavyDuty_NEMA_40degrees.get(m),
            // SSCe.ratings_heavyDuty_NEMA_50degrees.get(m)). A model absent from either map gets
            // NULL in that column.
            switch(table)
            {
                case TABLE_SSCe_RATINGS_KW_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    // In the kW standard tables, the 40-degree column reads the same map the loop
                    // iterates, so it takes the current entry's value.
                    values.put(KEY_40_DEGREES, SSCe.ratings_standardDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCe.ratings_standardDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCe_RATINGS_KW_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCe.ratings_heavyDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCe.ratings_heavyDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCe_RATINGS_HP_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCe.ratings_standardDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCe.ratings_standardDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCe_RATINGS_HP_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCe.ratings_heavyDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCe.ratings_heavyDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCi_RATINGS_KW_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCi.ratings_standardDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCi.ratings_standardDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCi_RATINGS_KW_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCi.ratings_heavyDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCi.ratings_heavyDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCi_RATINGS_HP_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCi.ratings_standardDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCi.ratings_standardDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSCi_RATINGS_HP_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSCi.ratings_heavyDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSCi.ratings_heavyDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMe_RATINGS_KW_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMe.ratings_standardDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMe.ratings_standardDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMe_RATINGS_KW_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMe.ratings_heavyDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMe.ratings_heavyDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMe_RATINGS_HP_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMe.ratings_standardDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMe.ratings_standardDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMe_RATINGS_HP_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMe.ratings_heavyDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMe.ratings_heavyDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMi_RATINGS_KW_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMi.ratings_standardDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMi.ratings_standardDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMi_RATINGS_KW_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMi.ratings_heavyDuty_IEC_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMi.ratings_heavyDuty_IEC_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMi_RATINGS_HP_STANDARD:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMi.ratings_standardDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMi.ratings_standardDuty_NEMA_50degrees.get(pair.getKey()));
                    break;

                case TABLE_SSMi_RATINGS_HP_HEAVY:
                    values.put(KEY_MODEL_NO, (String)pair.getKey());
                    values.put(KEY_40_DEGREES, SSMi.ratings_heavyDuty_NEMA_40degrees.get(pair.getKey()));
                    values.put(KEY_50_DEGREES, SSMi.ratings_heavyDuty_NEMA_50degrees.get(pair.getKey()));
                    break;
            }


            db.insert(table, null, values);
        }


    }






    /**
     * Each getter returns the model class's static map itself, not a copy. A caller that changes
     * the returned map also changes what a later populateData call would insert.
     */
    public static HashMap<String, String> getEventTypes()
    {
        return QRCode.eventTypes;
    }

    public static HashMap<String, String> getEventSources1()
    {
        return QRCode.eventSources1;
    }

    public static HashMap<String, String> getEventSources2()
    {
        return QRCode.eventSources2;
    }

    public static HashMap<String, String> getEventSources3()
    {
        return QRCode.eventSources3;
    }

    public static HashMap<String, String> getTypeLows3()
    {
        return QRCode.typeLows3;
    }

    public static HashMap<String, String> getTypeLows4()
    {
        return QRCode.typeLows4;
    }

    public static HashMap<String, String> getTypeLows4Qr1()
    {
        return QRCode.typeLows4Qr1;
    }

    public static HashMap<String, String> getTypeHighs0()
    {
        return QRCode.typeHighs0;
    }

    public static HashMap<String, String> getTypeHighs1()
    {
        return QRCode.typeHighs1;
    }

    public static HashMap<String, String> getDataLows()
    {
        return QRCode.dataLows;
    }

    public static HashMap<String, String> getDataHighs()
    {
        return QRCode.dataHighs;
    }

    public static HashMap<String, String> getHeaders()
    {
        return QRCode.headers;
    }

    public static HashMap<String, String> getExpansionCardTypes()
    {
        return QRCode.expansionCardTypes;
    }

    public static HashMap<String, String> getEventLogDescs()
    {
        return QRCode.eventLogDescs;
    }

    public static HashMap<String, String> getStarterStates()
    {
        return QRCode.starterStates;
    }

    public static HashMap<String, String> getMotorThermistors()
    {
        return QRCode.motorThermistors;
    }

    /**
     * The keys of this name map decide which local reps get rows. Phone and email are looked up
     * separately.
     */
    public static HashMap<String, String> getLocalReps()
    {
        return LocalReps.companyNames;
    }

    public static HashMap<String, String> getCompanyOffices()
    {
        return CompanyOffices.companyNames;
    }

    public static HashMap<String, String> getCompanyContactPersons()
    {
        return CompanyContactPersons.contactNames;
    }

    /**
     * The keys of the 380-415 V map serve as the set of kW ratings that get a row. A rating
     * missing from this map gets no row, even if other voltage maps list it.
     */
    public static HashMap<Double, Double> getMotorAmpsInKw()
    {
        return MotorData.motorAmpsKwAt380_415V;
    }

    /**
     * hp ratings come from the keys of the 220-240 V map, with the same effect: ratings absent
     * there are skipped.
     */
    public static HashMap<Double, Double> getMotorAmpsInHp()
    {
        return MotorData.motorAmpsHpAt220_240V;
    }

    /**
     * The model list for all four SSCe tables is the key set of the standard-duty IEC 40-degree
     * map. A model found only in the NEMA or heavy-duty maps gets no row.
     */
    public static HashMap<String, Double> getSSCeModels()
    {
        return SSCe.ratings_standardDuty_IEC_40degrees;
    }

    /**
     * Same rule for SSCi: its standard-duty IEC 40-degree keys decide the rows of all four SSCi
     * tables.
     */
    public static HashMap<String, Double> getSSCiModels()
    {
        return SSCi.ratings_standardDuty_IEC_40degrees;
    }

    /**
     * Same rule for SSMe, taken from its standard-duty IEC 40-degree map.
     */
    public static HashMap<String, Double> getSSMeModels()
    {
        return SSMe.ratings_standardDuty_IEC_40degrees;
    }

    public static HashMap<String, Double> getSSMiModels()
    {
        // Same rule for SSMi, taken from its standard-duty IEC 40-degree map.
        return SSMi.ratings_standardDuty_IEC_40degrees;
    }

}
