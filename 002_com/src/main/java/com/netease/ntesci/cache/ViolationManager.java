/*
 * Process-wide cache of violations for each license number. Queries read DatabaseManager on the
 * caller's thread. Saves hand the list and its totals to ViolationSaveTask on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.Violation;
import com.netease.ntesci.util.DatabaseManager;

import java.util.List;

public class ViolationManager {

    private static ViolationManager instance;
    DatabaseManager db;

    /**
     * The first call's context builds the instance. Later contexts matter only when db is null.
     */
    public static ViolationManager getInstance(Context context) {
        if (instance == null) {
            instance = new ViolationManager(context);
        }
        if (instance.db == null) {
            instance.db = new DatabaseManager(context);
        }
        return instance;
    }

    private ViolationManager(Context context) {
        this.db = new DatabaseManager(context);
    }

    public List<Violation> queryViolations(final String licenseNo) {
        return db.getViolationsByLicenseNo(licenseNo);
    }

    /**
     * Returns before the rows are written. The task copies licenseNo, moneyTotal and pointTotal
     * onto every violation.
     */
    public void saveViolations(final List<Violation> violations,
                               final String licenseNo,
                               final int moneyTotal,
                               final int pointTotal) {
        new Thread(new ViolationSaveTask(this, violations, licenseNo, moneyTotal, pointTotal)).start();
    }
}
