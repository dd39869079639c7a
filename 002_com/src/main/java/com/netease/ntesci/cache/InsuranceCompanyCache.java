/*
 * Reads the insurance company list from the local database on the calling thread and writes a new
 * list on a background thread through InsuranceCompanySaver. The saver uses the db field directly,
 * which works because both classes share the package.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCompanyCache {

    /**
     * Package-visible so the saver thread can clear and write through this same database manager.
     */
    DatabaseManager db;
    private List<InsuranceCompany> companies;

    public InsuranceCompanyCache(Context context) {
        this.db = new DatabaseManager(context);
    }

    /**
     * Never returns null: a null result from the database becomes an empty list, which is also
     * kept in the companies field.
     */
    public List<InsuranceCompany> loadInsuranceCompanies() {
        this.companies = this.db.getInsuranceCompanies();
        if (this.companies == null) {
            this.companies = new ArrayList<InsuranceCompany>();
        }
        return this.companies;
    }

    public InsuranceCompany getInsuranceCompany(int id) {
        return this.db.getInsuranceCompanyById(id);
    }

    public void saveInsuranceCompanies(List<InsuranceCompany> companies){
        new Thread(new InsuranceCompanySaver(this, companies)).start();
    }
}
