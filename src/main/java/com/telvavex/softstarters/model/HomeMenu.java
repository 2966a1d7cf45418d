/*
 * Maps each home-menu row position to its title string resource, its row kind (section header or
 * selectable item) and its icon drawable. All three static lookups index HomeMenuRows.values() by
 * the row number. The enum's declaration order is therefore the on-screen order, and a number
 * outside 0 to 14 throws ArrayIndexOutOfBoundsException.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

public class HomeMenu {

    /**
     * Fifteen rows: five SECTION_ headers, each followed by the items in its group; inserting a
     * row here shifts the number of every later row in all three lookups.
     */
    public enum HomeMenuRows {
        SECTION_TOOLS,
        QR_TRIP_CODE_SCANNER,
        QUICKPICK_STARTER_SELECTION,
        SECTION_SUPPORT,
        CONTACT_INSTALLER,
        CONTACT_LOCAL_REP,
        CONTACT_COMPANY_OFFICE,
        MANUALS,
        SECTION_CALCULATORS,
        MOTOR_CURRENT_CALCULATOR,
        ENCLOSURE_VENTILATION_CALCULATOR,
        SECTION_SETTINGS,
        APP_SETTINGS,
        SECTION_LINKS,
        WEBSITE
    }

    /**
     * Every constant has a case, so the trailing 0 comes back only for a constant added without
     * one; row 3, for example, is SECTION_SUPPORT and yields menu_section_support.
     */
    public static int getRowTitle(int rowNumber) {
        HomeMenuRows row = HomeMenuRows.values()[rowNumber];

        switch (row) {
            case SECTION_TOOLS:
                return R.string.menu_section_tools;
            case QR_TRIP_CODE_SCANNER:
                return R.string.menu_qr_trip_code_scanner;
            case QUICKPICK_STARTER_SELECTION:
                return R.string.menu_quickpick_starter_selection;
            case SECTION_SUPPORT:
                return R.string.menu_section_support;
            case CONTACT_INSTALLER:
                return R.string.menu_contact_installer;
            case CONTACT_LOCAL_REP:
                return R.string.menu_contact_local_rep;
            case CONTACT_COMPANY_OFFICE:
                return R.string.menu_contact_company_office;
            case MANUALS:
                return R.string.menu_manuals;
            case SECTION_CALCULATORS:
                return R.string.menu_section_calculators;
            case MOTOR_CURRENT_CALCULATOR:
                return R.string.menu_calculator_motor_flc;
            case ENCLOSURE_VENTILATION_CALCULATOR:
                return R.string.menu_calculator_enclosure_ventilation;
            case SECTION_SETTINGS:
                return R.string.menu_section_settings;
            case APP_SETTINGS:
                return R.string.menu_app_settings;
            case SECTION_LINKS:
                return R.string.menu_section_links;
            case WEBSITE:
                return R.string.menu_website;
        }

        return 0;
    }

    /**
     * The headers are exactly the five SECTION_ constants and the other ten rows are items; an
     * enum constant left out of both groups would return null.
     */
    public static RecyclerViewRowType getRowType(int rowNumber) {
        HomeMenuRows row = HomeMenuRows.values()[rowNumber];

        switch (row) {
            case SECTION_TOOLS:
            case SECTION_SUPPORT:
            case SECTION_CALCULATORS:
            case SECTION_SETTINGS:
            case SECTION_LINKS:
                return RecyclerViewRowType.HEADER;

            case QR_TRIP_CODE_SCANNER:
            case QUICKPICK_STARTER_SELECTION:
            case CONTACT_INSTALLER:
            case CONTACT_LOCAL_REP:
            case CONTACT_COMPANY_OFFICE:
            case MANUALS:
            case MOTOR_CURRENT_CALCULATOR:
            case ENCLOSURE_VENTILATION_CALCULATOR:
            case APP_SETTINGS:
            case WEBSITE:
                return RecyclerViewRowType.ITEM;
        }

        return null;
    }

    /**
     * Headers have no case here and fall through to 0, so rows 0, 3, 8, 11 and 13 get 0; items
     * return their drawable, for example ic_qr_code_scanner for row 1.
     */
    public static int getIcon(int rowNumber) {
        HomeMenuRows row = HomeMenuRows.values()[rowNumber];

        switch (row) {
            case QR_TRIP_CODE_SCANNER:
                return R.drawable.ic_qr_code_scanner;
            case QUICKPICK_STARTER_SELECTION:
                return R.drawable.ic_search;
            case CONTACT_INSTALLER:
                return R.drawable.ic_installer;
            case CONTACT_LOCAL_REP:
                return R.drawable.ic_contact;
            case CONTACT_COMPANY_OFFICE:
                return R.drawable.ic_location;
            case MANUALS:
                return R.drawable.ic_document;
            case MOTOR_CURRENT_CALCULATOR:
                return R.drawable.ic_motor;
            case ENCLOSURE_VENTILATION_CALCULATOR:
                return R.drawable.ic_ventilation_fan;
            case APP_SETTINGS:
                return R.drawable.ic_settings;
            case WEBSITE:
                return R.drawable.ic_globe;
        }

        return 0;
    }
}
