/*
 * Supplies the rows, labels and data of a contact page shown in a RecyclerView for one
 * ContactType. ContactPageRows values are mapped to a header or item row type and to a string
 * resource id for the label. getCompanyDetails and getContactPersonDetails read name, phone and
 * email through DBManager.findColumn. Each picks a table from contactType and a key from stored
 * preferences, and returns only the non-empty fields, or a lone "empty" entry when none are found.
 */
package com.telvavex.softstarters.model;

import android.content.Context;

import com.telvavex.softstarters.R;
import com.telvavex.softstarters.dao.DBManager;
import com.telvavex.softstarters.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Contact {

    /**
     * Chooses which database tables are queried and which header string labels the company
     * section.
     */
    public enum ContactType {
        INSTALLER,
        LOCAL_REPRESENTATIVE,
        COMPANY_OFFICE
    }

    /**
     * Rows are grouped as a section header followed by its detail rows; ADD_CONTACT and
     * NONE_AVAILABLE are extra item rows.
     */
    public enum ContactPageRows {
        //Company Details
        SECTION_COMPANY,
        COMPANY_NAME,
        COMPANY_PHONE,
        COMPANY_EMAIL,

        //Contact Person Details
        SECTION_CONTACT_PERSON,
        CONTACT_NAME,
        CONTACT_PHONE,
        CONTACT_EMAIL,
        ADD_CONTACT,

        NONE_AVAILABLE
    }

    /**
     * Default row order for the company section; each instance gets its own mutable list, so
     * callers may reorder or trim it.
     */
    public ArrayList<Contact.ContactPageRows> companyDetailsSection = new ArrayList<Contact.ContactPageRows>(Arrays.asList(
            Contact.ContactPageRows.COMPANY_NAME,
            Contact.ContactPageRows.COMPANY_PHONE,
            Contact.ContactPageRows.COMPANY_EMAIL
    ));

    /**
     * Contact-person rows in display order; ADD_CONTACT and NONE_AVAILABLE are not included here.
     */
    public ArrayList<Contact.ContactPageRows> contactDetailsSection = new ArrayList<Contact.ContactPageRows>(Arrays.asList(
            Contact.ContactPageRows.CONTACT_NAME,
            Contact.ContactPageRows.CONTACT_PHONE,
            Contact.ContactPageRows.CONTACT_EMAIL
    ));

    public ContactType contactType;
    /**
     * Used both for reading user preferences and for obtaining the DBManager instance in the
     * lookup methods.
     */
    public Context context;

    public Contact(ContactType contactType, Context context){
        this.contactType = contactType;
        this.context = context;
    }

    /**
     * Only the two SECTION_ rows become headers; every other row, including any unlisted constant
     * through default, is an ITEM.
     */
    public RecyclerViewRowType getRowType(ContactPageRows row){
        switch (row) {
            case SECTION_COMPANY:
            case SECTION_CONTACT_PERSON:
                return RecyclerViewRowType.HEADER;

            case COMPANY_NAME:
            case COMPANY_PHONE:
            case COMPANY_EMAIL:

            case CONTACT_NAME:
            case CONTACT_PHONE:
            case CONTACT_EMAIL:
            case ADD_CONTACT:
            case NONE_AVAILABLE:
                return RecyclerViewRowType.ITEM;

            default:
                return RecyclerViewRowType.ITEM;
        }
    }

    /**
     * Returns a string resource id; company and contact rows share the phone and email labels, and
     * only SECTION_COMPANY varies with contactType. A null row throws NullPointerException at the
     * switch.
     */
    public int getRowLabel(ContactPageRows row){
        switch (row) {
            case SECTION_COMPANY:
                return getContactSectionHeader(contactType);
            case SECTION_CONTACT_PERSON:
                return R.string.contact_section_your_contact;

            case COMPANY_NAME:
                return R.string.contact_label_company;
            case COMPANY_PHONE:
                return R.string.contact_label_phone;
            case COMPANY_EMAIL:
                return R.string.contact_label_email;

            case CONTACT_NAME:
                return R.string.contact_label_name;
            case CONTACT_PHONE:
                return R.string.contact_label_phone;
            case CONTACT_EMAIL:
                return R.string.contact_label_email;


            case ADD_CONTACT:
                return R.string.contact_label_add;

            case NONE_AVAILABLE:
                return R.string.contact_label_none_available;

        }

        // Reached only by a constant not listed above; 0 is not a valid resource id.
        return 0;
    }

    /**
     * Each of the three types has its own header; 0 is returned only for a constant added without
     * a case here.
     */
    public int getContactSectionHeader(ContactType contactType){
        switch (contactType){
            case INSTALLER:
                return R.string.contact_section_installer;
            case LOCAL_REPRESENTATIVE:
                return R.string.contact_section_local_rep;
            case COMPANY_OFFICE:
                return R.string.contact_section_company_office;
        }

        return 0;
    }

    /**
     * INSTALLER and LOCAL_REPRESENTATIVE are looked up by the "user_region" preference, while
     * COMPANY_OFFICE uses AppUtils.getSalesRegionKey instead.
     */
    public HashMap<String, String> getCompanyDetails(){

        HashMap<String, String> details = new HashMap<>();

        String tableName = "";
        String key = "";
        switch (contactType) {
            case INSTALLER:
                key = AppUtils.getUserPreferenceString(context, "user_region");
                tableName = "installers";
                break;
            case LOCAL_REPRESENTATIVE:
                key = AppUtils.getUserPreferenceString(context, "user_region");
                tableName = "local_reps";
                break;
            case COMPANY_OFFICE:
                key = AppUtils.getSalesRegionKey(context);
                tableName = "company_offices";
                break;
        }

        // Each field is a separate findColumn query on the same table and key; null or empty
        // results are left out, so the map holds only the fields that were found.
        String name = DBManager.getInstance(context).findColumn(tableName, key, "name");
        if((name != null) && !name.isEmpty()) {
            details.put("name", name);
        }

        String phone = DBManager.getInstance(context).findColumn(tableName, key, "phone");
        if((phone != null) && !phone.isEmpty()) {
            details.put("phone", phone);
        }

        String email = DBManager.getInstance(context).findColumn(tableName, key, "email");
        if((email != null) && !email.isEmpty()) {
            details.put("email", email);
        }

        // Sentinel entry so callers can detect that nothing was found; e.g. a phone-only result is
        // {"phone": value} with no "empty" key, while no results gives {"empty": ""}.
        if(details.isEmpty()){
            details.put("empty", "");
        }

        return details;
    }

    /**
     * Unlike getCompanyDetails, all three types here are keyed by the "user_region" preference,
     * including COMPANY_OFFICE.
     */
    public HashMap<String, String> getContactPersonDetails(){
        HashMap<String, String> details = new HashMap<>();

        String tableName = "";
        String key = "";
        switch (contactType) {
            case INSTALLER:
                key = AppUtils.getUserPreferenceString(context, "user_region");
                tableName = "installer_contacts";
                break;
            case LOCAL_REPRESENTATIVE:
                key = AppUtils.getUserPreferenceString(context, "user_region");
                tableName = "local_rep_contacts";
                break;
            case COMPANY_OFFICE:
                key = AppUtils.getUserPreferenceString(context, "user_region");
                tableName = "company_contacts";
                break;
        }

        // Same filtering as the company lookup: only non-null, non-empty column values are stored
        // under "name", "phone" or "email".
        String name = DBManager.getInstance(context).findColumn(tableName, key, "name");
        if((name != null) && !name.isEmpty()) {
            details.put("name", name);
        }

        String phone = DBManager.getInstance(context).findColumn(tableName, key, "phone");
        if((phone != null) && !phone.isEmpty()) {
            details.put("phone", phone);
        }

        String email = DBManager.getInstance(context).findColumn(tableName, key, "email");
        if((email != null) && !email.isEmpty()) {
            details.put("email", email);
        }

        // Same sentinel as in getCompanyDetails, so both maps can be checked for "empty" in the
        // same way.
        if(details.isEmpty()){
            details.put("empty", "");
        }

        return details;
    }
}
