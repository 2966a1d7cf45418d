/*
 * Stores scanned codes, contacts and lookup tables in one SQLite database, and answers the app's
 * queries through a shared helper that getInstance creates once. Every data method opens the
 * database from the helper, runs its statement and closes it again; all but deleteAll keep the
 * opened handle in the shared db field, which each call overwrites. The quick-pick lookups work in
 * steps: findMotorAmpRating turns an application load and a voltage label into a motor current.
 * matchStarterModel and findMaxFlc then take a rating and return the first model-table row, in
 * ascending order of the temperature column, whose value is at least that rating. A change of
 * database version, up or down, drops each table listed in TABLE_NAMES and rebuilds the schema
 * through onCreate.
 */
package com.telvavex.softstarters.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telvavex.softstarters.model.QRScan;
import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickResult;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves both as the SQLiteOpenHelper that creates and versions the database and as the
 * data-access object behind IQRScanDAO, so callers use one object for the schema and the queries.
 */
public class DBManager extends SQLiteOpenHelper implements IQRScanDAO {
    // Logcat tag
    private static final String TAG = "DBManager";

    // Database Version
    private static final int DATABASE_VERSION = 101;

    // Database Name
    public static final String DATABASE_NAME = "aucom";

    // Table names
    public static final String TABLE_HEADER = "header";
    public static final String TABLE_SCAN = "scan";
    // lookup tables
    public static final String TABLE_CARD_TYPE = "card_type";
    public static final String TABLE_EVENT_TYPE = "event_type";
    public static final String TABLE_EVENT_SOURCE = "event_source";
    public static final String TABLE_EVENT_LOG_DESC = "event_log_desc";
    public static final String TABLE_TYPE_LOW = "type_low";
    public static final String TABLE_TYPE_HIGH = "type_high";
    public static final String TABLE_DATA_LOW = "data_low";
    public static final String TABLE_DATA_HIGH = "data_high";
    public static final String TABLE_STARTER_STATE = "starter_state";
    public static final String TABLE_MOTOR_THERMISTOR = "motor_thermistor";

    /**
     * Contact tables written by addContact and removed from by delete, with rows keyed by the id
     * column.
     */
    public static final String TABLE_COMPANY_OFFICES = "company_offices";
    public static final String TABLE_COMPANY_OFFICE_CONTACTS = "company_contacts";
    public static final String TABLE_LOCAL_REPS = "local_reps";
    public static final String TABLE_LOCAL_REP_CONTACTS = "local_rep_contacts";

    // quick pick tables
    public static final String TABLE_INSTALLERS = "installers";
    public static final String TABLE_INSTALLER_CONTACTS = "installer_contacts";
    /**
     * Motor current tables, one per unit, each holding a rating column and one current column per
     * voltage band, read by findMotorAmpRating.
     */
    public static final String TABLE_MOTOR_RATINGS_KW = "motor_amps_kw";
    public static final String TABLE_MOTOR_RATINGS_HP = "motor_amps_hp";

    /**
     * Model tables named by range, unit (kW or hp) and duty; the lookups read model_no and the
     * temperature columns from them.
     */
    public static final String TABLE_SSCe_RATINGS_KW_STANDARD = "ssce_amps_kw_standard";
    public static final String TABLE_SSCe_RATINGS_KW_HEAVY = "ssce_amps_kw_heavy";
    public static final String TABLE_SSCe_RATINGS_HP_STANDARD = "ssce_amps_hp_standard";
    public static final String TABLE_SSCe_RATINGS_HP_HEAVY = "ssce_amps_hp_heavy";
    public static final String TABLE_SSCi_RATINGS_KW_STANDARD = "ssci_amps_kw_standard";
    public static final String TABLE_SSCi_RATINGS_KW_HEAVY = "ssci_amps_kw_heavy";
    public static final String TABLE_SSCi_RATINGS_HP_STANDARD = "ssci_amps_hp_standard";
    public static final String TABLE_SSCi_RATINGS_HP_HEAVY = "ssci_amps_hp_heavy";
    public static final String TABLE_SSMe_RATINGS_KW_STANDARD = "ssme_amps_kw_standard";
    public static final String TABLE_SSMe_RATINGS_KW_HEAVY = "ssme_amps_kw_heavy";
    public static final String TABLE_SSMe_RATINGS_HP_STANDARD = "ssme_amps_hp_standard";
    public static final String TABLE_SSMe_RATINGS_HP_HEAVY = "ssme_amps_hp_heavy";
    public static final String TABLE_SSMi_RATINGS_KW_STANDARD = "ssmi_amps_kw_standard";
    public static final String TABLE_SSMi_RATINGS_KW_HEAVY = "ssmi_amps_kw_heavy";
    public static final String TABLE_SSMi_RATINGS_HP_STANDARD = "ssmi_amps_hp_standard";
    public static final String TABLE_SSMi_RATINGS_HP_HEAVY = "ssmi_amps_hp_heavy";

    /**
     * onUpgrade drops the tables in this order; a table that does not appear in this array is not
     * dropped by that loop.
     */
    public static final String[] TABLE_NAMES = {
            TABLE_SCAN,
            TABLE_HEADER,
            TABLE_CARD_TYPE,
            TABLE_EVENT_TYPE,
            TABLE_EVENT_SOURCE,
            TABLE_EVENT_LOG_DESC,
            TABLE_TYPE_LOW,
            TABLE_TYPE_HIGH,
            TABLE_DATA_LOW,
            TABLE_DATA_HIGH,
            TABLE_STARTER_STATE,
            TABLE_MOTOR_THERMISTOR,
            TABLE_COMPANY_OFFICES,
            TABLE_COMPANY_OFFICE_CONTACTS,
            TABLE_LOCAL_REPS,
            TABLE_MOTOR_RATINGS_KW,
            TABLE_MOTOR_RATINGS_HP,
            TABLE_SSCe_RATINGS_KW_STANDARD,
            TABLE_SSCe_RATINGS_KW_HEAVY,
            TABLE_SSCe_RATINGS_HP_STANDARD,
            TABLE_SSCe_RATINGS_HP_HEAVY,
            TABLE_SSCi_RATINGS_KW_STANDARD,
            TABLE_SSCi_RATINGS_KW_HEAVY,
            TABLE_SSCi_RATINGS_HP_STANDARD,
            TABLE_SSCi_RATINGS_HP_HEAVY,
            TABLE_SSMe_RATINGS_KW_STANDARD,
            TABLE_SSMe_RATINGS_KW_HEAVY,
            TABLE_SSMe_RATINGS_HP_STANDARD,
            TABLE_SSMe_RATINGS_HP_HEAVY,
            TABLE_SSMi_RATINGS_KW_STANDARD,
            TABLE_SSMi_RATINGS_KW_HEAVY,
            TABLE_SSMi_RATINGS_HP_STANDARD,
            TABLE_SSMi_RATINGS_HP_HEAVY
    };

    // Table column Names
    private static final String KEY_ID = "id";
    /**
     * Scans are keyed and ordered by this column: saveScan stores the long from
     * getTimestamp().getTime(), findAll and findLastScan sort on it descending, and
     * findScanByTimestamp and deleteScan match it as a bound string.
     */
    private static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_VALUE = "value";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_EMAIL = "email";

    public static final String KEY_RATING = "rating";
    public static final String KEY_MODEL_NO = "model_no";

    public static final String KEY_EVENT_TYPE_SOURCE_ID = "event_type_source_id";
    public static final String KEY_EVENT_TYPE_LOW_ID = "event_type_low_id";
    public static final String KEY_EVENT_TYPE_HIGH_ID = "event_type_high_id";
    public static final String EVENT_TYPE_PARM_CHANGE = "03";

    public static final String KEY_TYPE_PARM_CHANGE = "n";
    public static final String REPLACE_VAR = "${1}";

    // motor rating table columns
    public static final String KEY_208V = "two_zero_eight_volts";
    /**
     * Each voltage column covers a band of supply voltages; findMotorAmpRating maps labels such as
     * "220 V", "230 V" and "240 V" to this one column.
     */
    public static final String KEY_220_240V = "two_twenty_two_forty_volts";
    public static final String KEY_380_415V = "three_eighty_four_fifteen_volts";
    public static final String KEY_440_480V = "four_forty_four_eighty_volts";
    public static final String KEY_500_525V = "five_hundred_five_two_five_volts";
    public static final String KEY_550_600V = "five_fifty_six_hundred_volts";
    public static final String KEY_690V = "six_ninety_volts";

    // model selection table columns
    public static final String KEY_50_DEGREES = "fifty_degrees";
    /**
     * Column names for a model's rating at each ambient temperature, read by matchStarterModel and
     * findMaxFlc.
     */
    public static final String KEY_40_DEGREES = "forty_degrees";

    /**
     * Holds the handle opened by the most recent call; each method closes it before returning, so
     * it is not an open connection between calls.
     */
    private SQLiteDatabase db;
    /**
     * The shared helper returned by getInstance, built lazily on the first call and kept for the
     * life of the process.
     */
    private static DBManager sInstance;

    /**
     * Passes a null cursor factory, so the platform's default cursors are used for every query.
     */
    public DBManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The platform calls this when the database file has no schema yet, and onUpgrade calls it
     * again after dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create tables
        DB.initialiseDatabase(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Uses IF EXISTS so a table missing from the older schema does not make execSQL fail
        // part-way through the loop.
        for (int i = 0; i < TABLE_NAMES.length; i++) {
            // Drop older table if existed
            Log.d(TAG, "onUpgrade: database version " + oldVersion + " to version " + newVersion + " dropping TABLE: " + TABLE_NAMES[i]);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAMES[i]);
        }

        // Create tables again
        onCreate(db);
    }

    /**
     * Handles a downgrade like an upgrade, rebuilding the schema instead of letting the helper's
     * default onDowngrade throw.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Synchronized on the class so that two first calls cannot each construct a helper.
     */
    public static synchronized DBManager getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DBManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns the value column of the row with the given id. column and match add a second filter
     * only when both are non-null. column is joined into the SQL text, so it must be a real column
     * name, while id and match are bound arguments.
     */
    public String findById(String table, String id, String column, String match) {
        db = this.getReadableDatabase();

        Cursor cursor;
        if (column != null && match != null) {
            cursor = db.query(table, new String[]{KEY_VALUE}, column + "=? AND " + KEY_ID + "=?", new String[]{match, id}, null, null, null, null);
        } else {
            cursor = db.query(table, new String[]{KEY_VALUE}, KEY_ID + "=?", new String[]{id}, null, null, null, null);
        }

        // Only the first row is read; when no row matches, the result is null.
        String result = (cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null);
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Reads one named column from the row with the given id. It first fetches the table's column
     * names, so an unknown column name gives null instead of a query error.
     */
    public String findColumn(String table, String id, String column) {
        db = this.getReadableDatabase();

        Cursor cursor;
        // Query for required field list of provided table and return null if field not in table
        List<String> cursor_cols = Arrays.asList(db.query(table, null, null,
                null, null, null, null).getColumnNames());

        if (cursor_cols.contains(column)) {
            // Query table for provided column where ID match provided and return result
            cursor = db.query(table, new String[]{column}, KEY_ID
                            + "=?", new String[]{id}, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        }
        else {
            cursor = null;
        }

        db.close();
        // The column is read as text whatever its stored type; an id with no row also gives null.
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(0);
        }
        else {
            return null;
        }
    }

    /**
     * Builds the map by position, not by name: column 0 becomes the key and column 1 the value, in
     * row order. A repeated key keeps its first position but takes the later row's value.
     */
    public LinkedHashMap<String,String> findAll(String table) {
        LinkedHashMap<String, String> idValueMap = new LinkedHashMap<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + table;

        // Only the scan table gets an ORDER BY, newest timestamp first; every other table is read
        // with no ordering clause.
        if (table.equals(TABLE_SCAN)) {
            selectQuery += " ORDER BY " + KEY_TIMESTAMP + " DESC";
        }

        db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                idValueMap.put(cursor.getString(0), cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        return idValueMap;
    }

    /**
     * Removes every row but keeps the table. table is joined into the SQL text, so it must be a
     * known table name.
     */
    public void deleteAll(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + table);
        db.close();
    }

    /**
     * Counts by fetching every row and taking the cursor's size, so the cost grows with the table.
     */
    public int count(String table) {
        String countQuery = "SELECT * FROM " + table;
        db = getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    @Override
    public void saveScan(QRScan scan) {

        db = this.getWritableDatabase();
        if (db.isOpen()) {
            Log.d(TAG, "DB open");
        }

        ContentValues values = new ContentValues();
        // Stores the timestamp as a long; later lookups pass it back as text, and the timestamp
        // column's type decides how SQLite compares them.
        values.put(KEY_TIMESTAMP, scan.getTimestamp().getTime());
        values.put(KEY_VALUE, scan.getRawData());

        // Insert Row
        db.insert(TABLE_SCAN, null, values);

        String selectQuery = "SELECT * FROM " + TABLE_SCAN;
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        db.close();
    }

    @Override
    public void addContact(String table, String id, String name, String phone, String email) {
        db = this.getWritableDatabase();
        if (db.isOpen()) {
            Log.d(TAG, "DB open");
        }

        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        // A null or empty name, phone or email is left out of the row, so that column gets the
        // table's default value.
        if (name != null && !name.isEmpty())
            values.put(KEY_NAME, name);
        if (phone != null && !phone.isEmpty())
            values.put(KEY_PHONE, phone);
        if (email != null && !email.isEmpty())
            values.put(KEY_EMAIL, email);

        // Add contact to table
        db.insert(table, null, values);

        String selectQuery = "SELECT * FROM " + table;
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        db.close();
    }

    @Override
    public QRScan findScanByTimestamp(String timestamp) {
        // Query table for row matching timestamp
        db = this.getReadableDatabase();
        // Matches the timestamp column against the given text, moves to the first row, and builds
        // a QRScan from that row's timestamp and value strings.
        Cursor cursor = db.query(TABLE_SCAN, new String[]{KEY_TIMESTAMP,
                        KEY_VALUE}, KEY_TIMESTAMP
                        + "=?", new String[]{timestamp}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        db.close();
        return new QRScan(cursor.getString(0), cursor.getString(1));
    }

    @Override
    public void deleteScan(String timestamp) {
        db = this.getWritableDatabase();
        // Deletes every row whose timestamp equals the argument, so duplicate scans with the same
        // timestamp are all removed.
        db.delete(TABLE_SCAN, KEY_TIMESTAMP + " = ?",
                new String[]{timestamp});
        db.close();
    }

    @Override
    public void delete(String table, String id) {
        db = this.getWritableDatabase();
        // Works like deleteScan but matches the id column of any table; an id with no row deletes
        // nothing.
        db.delete(table, KEY_ID + " = ?",
                new String[]{id});
        db.close();
    }

    @Override
    public QRScan findLastScan() {
        // Query the scans newest first and take the first row; an empty table gives null
        db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_SCAN, new String[]{KEY_TIMESTAMP, KEY_VALUE}, null, null, null, null, KEY_TIMESTAMP + " DESC", "1");
        QRScan scan = cursor.moveToFirst() ? new QRScan(cursor.getString(0), cursor.getString(1)) : null;
        cursor.close();
        db.close();
        return scan;
    }

    // motor rating according to application voltage
    @Override
    public Double findMotorAmpRating(Double appLoad, String appVoltage, boolean unitIsHp) {
        // filter rating by voltage column field
        String volt_column;
        // The hp and kW branches map the voltage labels identically; only the table chosen below
        // depends on the unit. A label missing from the cases, such as "120 V", returns null
        // before the database is opened.
        if (unitIsHp) {
            switch (appVoltage) {
                case "208 V":
                    volt_column = KEY_208V;
                    break;
                case "220 V":
                case "230 V":
                case "240 V":
                    volt_column = KEY_220_240V;
                    break;
                case "380 V":
                case "400 V":
                case "415 V":
                    volt_column = KEY_380_415V;
                    break;
                case "440 V":
                case "460 V":
                case "480 V":
                    volt_column = KEY_440_480V;
                    break;
                case "500 V":
                case "525 V":
                    volt_column = KEY_500_525V;
                    break;
                case "550 V":
                case "575 V":
                case "600 V":
                    volt_column = KEY_550_600V;
                    break;
                case "690 V":
                    volt_column = KEY_690V;
                    break;
                default:
                    return null;
            }
        } else {
            switch (appVoltage) {
                case "208 V":
                    volt_column = KEY_208V;
                    break;
                case "220 V":
                case "230 V":
                case "240 V":
                    volt_column = KEY_220_240V;
                    break;
                case "380 V":
                case "400 V":
                case "415 V":
                    volt_column = KEY_380_415V;
                    break;
                case "440 V":
                case "460 V":
                case "480 V":
                    volt_column = KEY_440_480V;
                    break;
                case "500 V":
                case "525 V":
                    volt_column = KEY_500_525V;
                    break;
                case "550 V":
                case "575 V":
                case "600 V":
                    volt_column = KEY_550_600V;
                    break;
                case "690 V":
                    volt_column = KEY_690V;
                    break;
                default:
                    return null;
            }
        }

        // get appropriate rating: the flag is true for an hp search, as in matchStarterModel
        String tableName = unitIsHp ? TABLE_MOTOR_RATINGS_HP : TABLE_MOTOR_RATINGS_KW;
        if (tableName.isEmpty()) {
            Log.d(TAG, "null");
        }
        Cursor cursor;
        // check that voltage column is valid for rating table
        db = this.getReadableDatabase();
        List<String> cursor_cols = Arrays.asList(db.query(tableName, null, null,
                null, null, null, null).getColumnNames());
        // A voltage column that the chosen table lacks also gives null.
        if (cursor_cols.contains(volt_column)) {
            // Query voltage column for the first row whose rating is equal or greater than application load
            // i.e. get motor rating just above application load for the specified voltage
            cursor = db.query(tableName, new String[]{volt_column}, KEY_RATING
                            + ">=?", new String[]{Double.toString(appLoad)}, null, null,
                    KEY_RATING + " ASC", "1");

            if (cursor != null) {
                cursor.moveToFirst();
            }
        }
        else {
            cursor = null;
        }

        db.close();
        // Example: with ratings 5.5, 7.5 and 11 and a load of 6.0, the query keeps the rows with
        // rating >= 6.0, sorts them ascending and takes the 7.5 row, returning its current for the
        // chosen voltage column. A load above the largest rating gives no row and returns null.
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getDouble(0);
        }
        else {
            return null;
        }
    }

    /**
     * Returns the model number of the first row, in ascending order of the chosen temperature
     * column, whose value is at least rating. The row comes from the heavy table for the given
     * range and unit.
     */
    public String matchStarterModel(QuickPickResult.StarterRange range,
                                    QuickPick.ApplicationDuty duty,
                                    QuickPick.AmbientTemperatures temp,
                                    boolean unitIsHp,
                                    Double rating) {
        // filter rating by model column field depending on temperature of application
        String tempColumn;
        // Only DEGREES_50C selects the 50-degree column; every other temperature uses the
        // 40-degree column.
        if (temp == QuickPick.AmbientTemperatures.DEGREES_50C) {
            tempColumn = KEY_50_DEGREES;
        } else {
            tempColumn = KEY_40_DEGREES;
        }

        // get appropriate rating (heavy duty tables are used for both duties)
        String tableName = "";
        switch (range) {
            case SSCe:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        // In every range, unitIsHp selects the HP table and its absence selects
                        // the KW table. Both duties use the heavy table.
                        tableName = unitIsHp ? TABLE_SSCe_RATINGS_HP_HEAVY : TABLE_SSCe_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSCi:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSCi_RATINGS_HP_HEAVY : TABLE_SSCi_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSMe:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSMe_RATINGS_HP_HEAVY : TABLE_SSMe_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSMi:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSMi_RATINGS_HP_HEAVY : TABLE_SSMi_RATINGS_KW_HEAVY;
                        break;
                }
                break;
        }

        Cursor cursor;
        // check that temp column is valid for model table
        db = this.getReadableDatabase();
        List<String> cursor_cols = Arrays.asList(db.query(tableName, null, null,
                null, null, null, null).getColumnNames());
        // The column-name check means a table without the chosen temperature column returns null
        // instead of failing the query.
        if (cursor_cols.contains(tempColumn)) {
            // Query table for required model
            cursor = db.query(tableName, new String[]{KEY_MODEL_NO}, tempColumn + ">=?", new String[]{Double.toString(rating)}, null, null,
                    tempColumn + " ASC", "1");

            if (cursor != null) {
                cursor.moveToFirst();
            }
        }
        else {
            cursor = null;
        }

        db.close();
        // Example: with 40-degree values 23, 43 and 53 and a rating of 30.0, the rows with values
        // >= 30.0 are sorted ascending and the model number of the 43 row is returned. A rating
        // above every row returns null.
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(0);
        }
        else {
            return null;
        }
    }

    /**
     * Uses the same table and temperature column as matchStarterModel, but returns the matched
     * temperature value itself: the smallest entry that is at least rating.
     */
    @Override
    public Double findMaxFlc(QuickPickResult.StarterRange range, QuickPick.ApplicationDuty duty, QuickPick.AmbientTemperatures temp, boolean unitIsHp, Double rating) {
        // filter rating by flc column field (matches temperature of application)
        String flcColumn;
        if (temp == QuickPick.AmbientTemperatures.DEGREES_50C) {
            flcColumn = KEY_50_DEGREES;
        } else {
            flcColumn = KEY_40_DEGREES;
        }

        // get appropriate rating (heavy duty tables are used for both duties)
        String tableName = "";
        switch (range) {
            case SSCe:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSCe_RATINGS_HP_HEAVY : TABLE_SSCe_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSCi:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSCi_RATINGS_HP_HEAVY : TABLE_SSCi_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSMe:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSMe_RATINGS_HP_HEAVY : TABLE_SSMe_RATINGS_KW_HEAVY;
                        break;
                }
                break;
            case SSMi:
                switch (duty) {
                    case STANDARD:
                    case HEAVY:
                        tableName = unitIsHp ? TABLE_SSMi_RATINGS_HP_HEAVY : TABLE_SSMi_RATINGS_KW_HEAVY;
                        break;
                }
                break;
        }

        Cursor cursor;
        // check that temp column is valid for model table
        db = this.getReadableDatabase();
        List<String> cursor_cols = Arrays.asList(db.query(tableName, null, null,
                null, null, null, null).getColumnNames());
        if (cursor_cols.contains(flcColumn)) {
            // Query table for required value
            cursor = db.query(tableName, new String[]{flcColumn}, flcColumn + ">=?", new String[]{Double.toString(rating)}, null, null,
                    flcColumn + " ASC", "1");

            if (cursor != null) {
                cursor.moveToFirst();
            }
        }
        else {
            cursor = null;
        }

        db.close();
        if (cursor != null && cursor.moveToFirst()) {
            // Example: with values 23, 43 and 53 and a rating of 30.0, this returns 43.0. The
            // value is read as text and parsed, so a stored value that is not a number makes
            // Double.valueOf throw NumberFormatException.
            return Double.valueOf(cursor.getString(0));
        }
        else {
            return null;
        }
    }
}
