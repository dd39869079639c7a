/*
 * Runs on its own thread to replace the stored insurance companies: the old rows are cleared
 * first, so the table then holds only the given list.
 */
package com.netease.ntesci.cache;

import java.util.List;

class InsuranceCompanySaver implements Runnable {
    final InsuranceCompanyCache cache;
    final List companies;

    InsuranceCompanySaver(InsuranceCompanyCache cache, List companies) {
        this.cache = cache;
        this.companies = companies;
    }

    public void run() {
        // Clear the stored records before saving.
        cache.db.clearInsuranceCompanies();
        cache.db.saveInsuranceCompanies(companies);
    }
}
