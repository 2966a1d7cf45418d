package com.telvavex.softstarters.dao;

import com.telvavex.softstarters.model.QuickPick;
import com.telvavex.softstarters.model.QuickPickResult;

import java.util.LinkedHashMap;

/**
 * Queries over key and value lookup tables and rating tables. Table and column names are joined
 * directly into SQL, so callers must pass known table names.
 */
public interface IGenericDAO {

    /**
     * Find a single value by table ID (and value if provided)
     * @param table
     * @param id
     * @param column
     * @param matchId
     * @return
     */
    String findById(String table, String id, String column, String matchId);

    /**
     * Retrieve particular attribute using table id, and attribute
     * @param table
     * @param id
     * @param column_name
     * @return
     */
    String findColumn(String table, String id, String column_name);

    /**
     * Find whole table organised as key value pair
     * @param table
     * @return
     */
    LinkedHashMap<String, String> findAll(String table);

    /**
     * Delete all rows of a table
     * @param table
     */
    void deleteAll(String table);

    /**
     * Delete row from table by id
     * @param table
     * @param id
     */
    void delete(String table, String id);

    /**
     * Retrieve count of rows in a table
     * @param table
     * @return
     */
    int count(String table);

    /**
     * Add a contact row to the given table
     */
    void addContact(String table, String id, String name, String phone, String email);


    /**
     * Find motor rating associated with either a power rating or current rating
     * @param appLoad Application power or current load
     * @param appVoltage Application voltage
     * @param unitIsHp whether rating is measured in hp (true) or kW (false)
     * @return
     */
    Double findMotorAmpRating(Double appLoad, String appVoltage, boolean unitIsHp);

    /**
     * Finds the smallest starter model of the given range whose rating at the ambient temperature
     * covers the given rating. Returns null if none is large enough.
     */
    String matchStarterModel(QuickPickResult.StarterRange range,
                             QuickPick.ApplicationDuty duty,
                             QuickPick.AmbientTemperatures temp,
                             boolean unitIsHp, Double rating);

    /**
     * Finds the smallest full-load current of the given range at the ambient temperature that is
     * not below the given rating. Returns null if none.
     */
    Double findMaxFlc(QuickPickResult.StarterRange range,
                             QuickPick.ApplicationDuty duty,
                             QuickPick.AmbientTemperatures temp,
                             boolean unitIsHp, Double rating);
}
