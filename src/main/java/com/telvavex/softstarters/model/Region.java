package com.telvavex.softstarters.model;

/**
 * ISO country codes of the countries each sales office serves.
 */
public class Region {
    // The Americas, served by the US office
    public static final String[] Usa = {"US", "CA", "MX", "AR", "BO", "BR", "CL", "CO", "CR", "CU", "DO",
            "EC", "GT", "HN", "JM", "NI", "PA", "PE", "PR", "PY", "SV", "TT", "UY", "VE"};

    // Asia and the Pacific, served by the Korean office
    public static final String[] Korea = {"KR", "AU", "BD", "CN", "HK", "ID", "IN", "JP", "KH", "LK",
            "MM", "MN", "MY", "NZ", "PH", "PK", "SG", "TH", "TW", "VN"};

    // Europe and Africa, served by the office in the Netherlands
    public static final String[] Europe = {"NL", "AT", "BE", "BG", "CH", "CY", "CZ", "DE", "DK", "EE",
            "ES", "FI", "FR", "GB", "GR", "HR", "HU", "IE", "IS", "IT", "LT", "LU", "LV", "MT", "NO", "PL",
            "PT", "RO", "RS", "RU", "SE", "SI", "SK", "UA", "DZ", "EG", "KE", "MA", "NG", "TN", "ZA"};

    // Turkey, the Caucasus and the Middle East, served by the Turkish office
    public static final String[] Turkey = {"TR", "AE", "AZ", "BH", "GE", "IL", "IQ", "IR", "JO", "KW",
            "LB", "OM", "QA", "SA"};
}
