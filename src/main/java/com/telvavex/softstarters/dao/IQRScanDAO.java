package com.telvavex.softstarters.dao;

import com.telvavex.softstarters.model.QRScan;

public interface IQRScanDAO extends IGenericDAO {
    /**
     * Insert QRScan model into DB
     * @param scan
     */
    void saveScan(QRScan scan);

    /**
     * The timestamp is epoch milliseconds written as text. There must be a matching row.
     */
    QRScan findScanByTimestamp(String timestamp);

    /**
     * Removes every scan whose timestamp equals the given one.
     */
    void deleteScan(String timestamp);

    /**
     * Retrieve latest scanned code
     * @return the scan with the newest timestamp, or null when there is none
     */
    QRScan findLastScan();
}
