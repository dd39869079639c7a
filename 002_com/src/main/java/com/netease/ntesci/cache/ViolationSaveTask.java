/*
 * Background job for ViolationManager.saveViolations. It stamps each violation with the license
 * number, moneyTotal and pointTotal. It then deletes the stored violations for that license number
 * and saves the list.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.Violation;

import java.util.List;

class ViolationSaveTask implements Runnable {
    final ViolationManager manager;
    final List violations;
    final String licenseNo;
    final int moneyTotal;
    final int pointTotal;

    ViolationSaveTask(ViolationManager manager, List violations, String licenseNo, int moneyTotal, int pointTotal) {
        this.manager = manager;
        this.violations = violations;
        this.licenseNo = licenseNo;
        this.moneyTotal = moneyTotal;
        this.pointTotal = pointTotal;
    }

    @Override
    public void run() {
        // The caller's Violation objects are changed in place, before the delete runs.
        for (Violation violation : (List<Violation>) violations) {
            violation.setLicenseNo(licenseNo);
            violation.setMoneyTotal(moneyTotal);
            violation.setPointTotal(pointTotal);
        }
        manager.db.deleteViolationsByLicenseNo(licenseNo);
        manager.db.saveViolations(violations);
    }
}
