/*
 * Stores and queries the app's cached records through one FinalDb instance: insurance companies,
 * cities, car brands, cars, policies with their per-policy detail tables, the life-info cache and
 * violations. Each entity has save, lookup and clear or delete methods that pass straight to
 * FinalDb. WHERE clauses are built as quoted string literals after escapeSql. Single-row lookups
 * return the first match or null, and some list lookups replace a null result with an empty list.
 * Only the two insurance-company write methods are synchronized.
 */
package com.netease.ntesci.util;

import android.content.Context;

import com.netease.ntesci.model.CarBrand;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.HotBrand;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.LifeInfoCacheTable;
import com.netease.ntesci.model.Violation;
import com.netease.ntesci.table.ApplicationInfoTable;
import com.netease.ntesci.table.BizTable;
import com.netease.ntesci.table.DeliverInfoTable;
import com.netease.ntesci.table.ForceTable;
import com.netease.ntesci.table.InsuredInfoTable;
import com.netease.ntesci.table.OrderServiceTable;
import com.netease.ntesci.table.OwnerInfoTable;
import com.netease.ntesci.table.PolicyTable;
import com.netease.ntesci.table.VehicleInfoTable;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * Wraps the FinalDb ORM store named "NtesCi" at schema version 2. Version upgrades go to
 * DatabaseUpgradeHandler.
 */
public class DatabaseManager {
    /**
     * Created once in the constructor, and every method reads and writes through it.
     */
    private final FinalDb database;

    public DatabaseManager(Context context) {
        FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setContext(context);
        config.setDbName("NtesCi");
        config.setDebug(true);
        config.setDbVersion(2);
        // The handler receives this manager before database is assigned, and it only stores the
        // reference.
        config.setDbUpdateListener(new DatabaseUpgradeHandler(this));

        database = FinalDb.create(config);
    }

    // Doubles single quotes so a value cannot end the quoted SQL literal
    private static String escapeSql(String value) {
        // For example a'b becomes a''b. A null value stays null, and the callers' concatenation
        // turns it into the text null, so a null key matches only rows holding that text.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Synchronized with clearInsuranceCompanies on this manager, so a save and a clear do not
     * interleave; a null list does nothing.
     */
    public synchronized void saveInsuranceCompanies(List<InsuranceCompany> list) {
        if (list != null) {
            for (InsuranceCompany company : list) {
                database.save(company);
            }
        }
    }

    public synchronized void clearInsuranceCompanies() {
        database.deleteAll(InsuranceCompany.class);
    }

    /**
     * Returns the first matching row in the order FinalDb gives them, or null when none match.
     */
    public InsuranceCompany getInsuranceCompanyByName(String companyName) {
        List<InsuranceCompany> list = database.findAllByWhere(InsuranceCompany.class, "name='" + escapeSql(companyName) + "'");
        if (list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public InsuranceCompany getInsuranceCompanyById(int insuranceId) {
        // The int id is compared as a quoted literal, so 7 gives id='7'.
        List<InsuranceCompany> list = database.findAllByWhere(InsuranceCompany.class, "id='" + insuranceId + "'");
        if (list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<InsuranceCompany> getInsuranceCompanies() {
        return database.findAll(InsuranceCompany.class);
    }

    /**
     * A null list is ignored, and each city is saved in its own call.
     */
    public void saveCities(List<City> paramList) {
        if (paramList != null) {
            for (City city : paramList) {
                database.save(city);
            }
        }
    }

    public List<City> getCities() {
        return database.findAll(City.class);
    }

    public void clearCities() {
        database.deleteAll(City.class);
    }

    public void saveCarBrands(List<CarBrand> paramList) {
        // The list must not be null, because the loop would throw NullPointerException. The same
        // holds for saveHotBrands, savePolicies, saveOrderServices and saveViolations.
        for (CarBrand carBrand : paramList) {
            database.save(carBrand);
        }

    }

    public List<CarBrand> getCarBrands() {
        return database.findAll(CarBrand.class);
    }

    public void clearCarBrands() {
        database.deleteAll(CarBrand.class);
    }

    public void saveHotBrands(List<HotBrand> list) {
        for (HotBrand hotBrand : list) {
            database.save(hotBrand);
        }
    }

    public List<HotBrand> getHotBrands() {
        return database.findAll(HotBrand.class);
    }

    public void clearHotBrands() {
        database.deleteAll(HotBrand.class);
    }

    public int countCarsByLicenseNo(String licenseNo) {
        // Loads every matching CarInfo and returns how many there are, so 0 means the licence
        // number is not stored.
        List<CarInfo> list = database.findAllByWhere(CarInfo.class, "licenseNo='" + escapeSql(licenseNo) + "'");
        return list.size();
    }

    public void saveCarInfos(List<CarInfo> list) {
        if (list != null) {
            for (CarInfo carInfo : list) {
                database.save(carInfo);
            }
        }
    }

    public List<CarInfo> getCarInfosByUserId(String userId) {
        List<CarInfo> list = database.findAllByWhere(CarInfo.class, "userid='" + escapeSql(userId) + "'");
        // Never returns null, because a null result becomes an empty list.
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public CarInfo getCarInfoByLicenseNo(String licenseNo) {
        List<CarInfo> list = database.findAllByWhere(CarInfo.class, "licenseNo='" + escapeSql(licenseNo) + "'");
        // Returns the first car with that licence number, and any later rows with the same number
        // are not seen.
        return list == null || list.size() == 0 ? null : list.get(0);
    }

    public CarInfo getCarInfoByCarId(String carId) {
        List<CarInfo> list = database.findAllByWhere(CarInfo.class, "carId='" + escapeSql(carId) + "'");
        return list == null || list.size() == 0 ? null : list.get(0);
    }

    public void deleteCarInfosByUserId(String userId) {
        // Removes every car row whose userid matches.
        database.deleteByWhere(CarInfo.class, "userid='" + escapeSql(userId) + "'");
    }

    public String getLatestUpdateTimeByUserId(String userId) {
        List<CarInfo> list = database.findAllByWhere(CarInfo.class, "userid='" + escapeSql(userId) + "'");
        // Reads the time from the user's first car only, not the newest time across all of that
        // user's cars.
        return list == null || list.size() == 0 ? null : list.get(0).getLatestUpdateTime();
    }

    public void savePolicies(List<PolicyTable> list) {
        for (PolicyTable policyTable : list) {
            database.save(policyTable);
        }
    }

    public void clearPolicies() {
        database.deleteAll(PolicyTable.class);
    }

    public List<PolicyTable> getPolicies() {
        return database.findAll(PolicyTable.class);
    }

    public void saveOrderServices(List<OrderServiceTable> list) {
        for (OrderServiceTable orderServiceTable : list) {
            database.save(orderServiceTable);
        }
    }

    public void clearOrderServices() {
        database.deleteAll(OrderServiceTable.class);
    }

    public List<OrderServiceTable> getOrderServicesByPolicyId(String policyId) {
        // FinalDb's list is returned as is, with no replacement for null.
        return database.findAllByWhere(OrderServiceTable.class, "policyId='" + escapeSql(policyId) + "'");
    }

    public void clearVehicleInfos() {
        database.deleteAll(VehicleInfoTable.class);
    }

    public void saveApplicationInfo(ApplicationInfoTable applicationInfoTable) {
        // A null argument is ignored. The application, insured, owner, deliver, biz and force
        // tables all use this save and the first-row-by-policyId lookup.
        if (applicationInfoTable != null) {
            database.save(applicationInfoTable);
        }
    }

    public void clearApplicationInfos() {
        database.deleteAll(ApplicationInfoTable.class);
    }

    public ApplicationInfoTable getApplicationInfoByPolicyId(String policyId) {
        List<ApplicationInfoTable> applicationInfoTables = database.findAllByWhere(ApplicationInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        // Only the first row for the policy is returned, and null when the policy has none.
        return applicationInfoTables == null || applicationInfoTables.size() == 0 ? null : applicationInfoTables.get(0);
    }

    public void saveInsuredInfo(InsuredInfoTable insuredInfoTable) {
        if (insuredInfoTable != null) {
            database.save(insuredInfoTable);
        }
    }

    public void clearInsuredInfos() {
        database.deleteAll(InsuredInfoTable.class);
    }

    public InsuredInfoTable getInsuredInfoByPolicyId(String policyId) {
        List<InsuredInfoTable> insuredInfoTables = database.findAllByWhere(InsuredInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return insuredInfoTables == null || insuredInfoTables.size() == 0 ? null : insuredInfoTables.get(0);
    }

    public void saveOwnerInfo(OwnerInfoTable ownerInfoTable) {
        if (ownerInfoTable != null) {
            database.save(ownerInfoTable);
        }
    }

    public void clearOwnerInfos() {
        database.deleteAll(OwnerInfoTable.class);
    }

    public OwnerInfoTable getOwnerInfoByPolicyId(String policyId) {
        List<OwnerInfoTable> ownerInfoTables = database.findAllByWhere(OwnerInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return ownerInfoTables == null || ownerInfoTables.size() == 0 ? null : ownerInfoTables.get(0);
    }

    public void saveDeliverInfo(DeliverInfoTable deliverInfoTable) {
        if (deliverInfoTable != null) {
            database.save(deliverInfoTable);
        }
    }

    public void clearDeliverInfos() {
        database.deleteAll(DeliverInfoTable.class);
    }

    public DeliverInfoTable getDeliverInfoByPolicyId(String policyId) {
        List<DeliverInfoTable> deliverInfoTables = database.findAllByWhere(DeliverInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return deliverInfoTables == null || deliverInfoTables.size() == 0 ? null : deliverInfoTables.get(0);
    }

    public void saveBizInfo(BizTable biztable) {
        if (biztable != null) {
            database.save(biztable);
        }
    }

    public void clearBizInfos() {
        database.deleteAll(BizTable.class);
    }

    public BizTable getBizInfoByPolicyId(String policyId) {
        List<BizTable> biz_list = database.findAllByWhere(BizTable.class, "policyId='" + escapeSql(policyId) + "'");
        return biz_list == null || biz_list.size() == 0 ? null : biz_list.get(0);
    }

    /**
     * Clears every ForceTable row, whatever its policy.
     */
    public void clearForceInfos() {
        database.deleteAll(ForceTable.class);
    }

    /**
     * Same first-row-or-null rule as the other policy lookups.
     */
    public ForceTable getForceInfoByPolicyId(String policyId) {
        List<ForceTable> force_list = database.findAllByWhere(ForceTable.class, "policyId='" + escapeSql(policyId) + "'");
        return force_list == null || force_list.size() == 0 ? null : force_list.get(0);
    }

    public void saveForceInfo(ForceTable forceTable) {
        if (forceTable != null) {
            database.save(forceTable);
        }
    }

    public void saveLifeInfoCache(LifeInfoCacheTable lifeInfoCacheTable) {
        if (lifeInfoCacheTable != null) {
            database.save(lifeInfoCacheTable);
        }
    }

    public List<LifeInfoCacheTable> getLifeInfoCacheByCityCode(String cityCode) {
        List<LifeInfoCacheTable> list = database.findAllByWhere(LifeInfoCacheTable.class, "cityCode='"
                + escapeSql(cityCode) + "'");
        // Never null, so an unknown city code gives an empty list.
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public void deleteLifeInfoCacheByCityCode(String cityCode) {
        // Removes every cached entry for that city code.
        database.deleteByWhere(LifeInfoCacheTable.class, "cityCode='" + escapeSql(cityCode) + "'");
    }

    public void saveViolations(List<Violation> violations) {
        for (Violation violation : violations) {
            database.save(violation);
        }
    }

    public List<Violation> getViolationsByLicenseNo(String licenseNo) {
        // Passed through without a null check, unlike getCarInfosByUserId.
        return database.findAllByWhere(Violation.class, "licenseNo = '" + escapeSql(licenseNo)
                + "'");
    }

    public void deleteViolationsByLicenseNo(String licenseNo) {
        // Removes all violations stored for the licence number.
        database.deleteByWhere(Violation.class, "licenseNo='" + escapeSql(licenseNo) + "'");
    }

}
