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

/**
 * Wraps the b.a.a ORM store named "NtesCi" at schema version 2. Version upgrades go to
 * DatabaseUpgradeHandler.
 */
public class DatabaseManager {
    private final b.a.a.a_2 database;

    public DatabaseManager(Context context) {
        b.a.a.b_2 config = new b.a.a.b_2();
        config.a(context);
        config.a("NtesCi");
        config.a(true);
        config.a(2);
        // Registered before the store is built so an upgrade from version 1 runs when it first
        // opens.
        config.a(new DatabaseUpgradeHandler(this));

        database = b.a.a.a_2.a(config);
    }

    // Doubles single quotes so a value cannot end the quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Saves each entry in a separate call; a null list is a no-op.
     */
    public synchronized void saveInsuranceCompanies(List<InsuranceCompany> list) {
        if (list != null) {
            for (InsuranceCompany company : list) {
                database.a(company);
            }
        }
    }

    public synchronized void clearInsuranceCompanies() {
        database.a(InsuranceCompany.class);
    }

    /**
     * Returns only the first match when names repeat, and null when there is none.
     */
    public InsuranceCompany getInsuranceCompanyByName(String companyName) {
        List<InsuranceCompany> list = database.b(InsuranceCompany.class, "name='" + escapeSql(companyName) + "'");
        if (list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public InsuranceCompany getInsuranceCompanyById(int insuranceId) {
        // The int is concatenated directly; only string inputs go through escapeSql.
        List<InsuranceCompany> list = database.b(InsuranceCompany.class, "id='" + insuranceId + "'");
        if (list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<InsuranceCompany> getInsuranceCompanies() {
        return database.b(InsuranceCompany.class);
    }

    public void saveCities(List<City> paramList) {
        if (paramList != null) {
            for (City city : paramList) {
                database.a(city);
            }
        }
    }

    public List<City> getCities() {
        return database.b(City.class);
    }

    public void clearCities() {
        database.a(City.class);
    }

    /**
     * Unlike saveCities, a null list throws here; the same applies to saveHotBrands, savePolicies,
     * saveOrderServices and saveViolations.
     */
    public void saveCarBrands(List<CarBrand> paramList) {
        for (CarBrand carBrand : paramList) {
            database.a(carBrand);
        }

    }

    public List<CarBrand> getCarBrands() {
        return database.b(CarBrand.class);
    }

    public void clearCarBrands() {
        database.a(CarBrand.class);
    }

    public void saveHotBrands(List<HotBrand> list) {
        for (HotBrand hotBrand : list) {
            database.a(hotBrand);
        }
    }

    public List<HotBrand> getHotBrands() {
        return database.b(HotBrand.class);
    }

    public void clearHotBrands() {
        database.a(HotBrand.class);
    }

    /**
     * Loads every matching row just to count them.
     */
    public int countCarsByLicenseNo(String licenseNo) {
        List<CarInfo> list = database.b(CarInfo.class, "licenseNo='" + escapeSql(licenseNo) + "'");
        return list.size();
    }

    public void saveCarInfos(List<CarInfo> list) {
        if (list != null) {
            for (CarInfo carInfo : list) {
                database.a(carInfo);
            }
        }
    }

    /**
     * Never returns null; an empty list stands in for no rows.
     */
    public List<CarInfo> getCarInfosByUserId(String userId) {
        List<CarInfo> list = database.b(CarInfo.class, "userid='" + escapeSql(userId) + "'");
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public CarInfo getCarInfoByLicenseNo(String licenseNo) {
        List<CarInfo> list = database.b(CarInfo.class, "licenseNo='" + escapeSql(licenseNo) + "'");
        // First match, or null when there are no rows or the result list is null.
        return list == null || list.size() == 0 ? null : list.get(0);
    }

    public CarInfo getCarInfoByCarId(String carId) {
        List<CarInfo> list = database.b(CarInfo.class, "carId='" + escapeSql(carId) + "'");
        return list == null || list.size() == 0 ? null : list.get(0);
    }

    public void deleteCarInfosByUserId(String userId) {
        database.a(CarInfo.class, "userid='" + escapeSql(userId) + "'");
    }

    /**
     * Takes the time from the first row the query returns. It is not the maximum over the user's
     * cars.
     */
    public String getLatestUpdateTimeByUserId(String userId) {
        List<CarInfo> list = database.b(CarInfo.class, "userid='" + escapeSql(userId) + "'");
        return list == null || list.size() == 0 ? null : list.get(0).getLatestUpdateTime();
    }

    public void savePolicies(List<PolicyTable> list) {
        for (PolicyTable policyTable : list) {
            database.a(policyTable);
        }
    }

    public void clearPolicies() {
        database.a(PolicyTable.class);
    }

    public List<PolicyTable> getPolicies() {
        return database.b(PolicyTable.class);
    }

    public void saveOrderServices(List<OrderServiceTable> list) {
        for (OrderServiceTable orderServiceTable : list) {
            database.a(orderServiceTable);
        }
    }

    public void clearOrderServices() {
        database.a(OrderServiceTable.class);
    }

    /**
     * Returns the raw result, with no null-to-empty conversion as the other list getters do.
     */
    public List<OrderServiceTable> getOrderServicesByPolicyId(String policyId) {
        return database.b(OrderServiceTable.class, "policyId='" + escapeSql(policyId) + "'");
    }

    public void clearVehicleInfos() {
        database.a(VehicleInfoTable.class);
    }

    public void saveApplicationInfo(ApplicationInfoTable applicationInfoTable) {
        if (applicationInfoTable != null) {
            database.a(applicationInfoTable);
        }
    }

    public void clearApplicationInfos() {
        database.a(ApplicationInfoTable.class);
    }

    public ApplicationInfoTable getApplicationInfoByPolicyId(String policyId) {
        List<ApplicationInfoTable> applicationInfoTables = database.b(ApplicationInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return applicationInfoTables == null || applicationInfoTables.size() == 0 ? null : applicationInfoTables.get(0);
    }

    public void saveInsuredInfo(InsuredInfoTable insuredInfoTable) {
        if (insuredInfoTable != null) {
            database.a(insuredInfoTable);
        }
    }

    public void clearInsuredInfos() {
        database.a(InsuredInfoTable.class);
    }

    public InsuredInfoTable getInsuredInfoByPolicyId(String policyId) {
        List<InsuredInfoTable> insuredInfoTables = database.b(InsuredInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return insuredInfoTables == null || insuredInfoTables.size() == 0 ? null : insuredInfoTables.get(0);
    }

    public void saveOwnerInfo(OwnerInfoTable ownerInfoTable) {
        if (ownerInfoTable != null) {
            database.a(ownerInfoTable);
        }
    }

    public void clearOwnerInfos() {
        database.a(OwnerInfoTable.class);
    }

    public OwnerInfoTable getOwnerInfoByPolicyId(String policyId) {
        List<OwnerInfoTable> ownerInfoTables = database.b(OwnerInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return ownerInfoTables == null || ownerInfoTables.size() == 0 ? null : ownerInfoTables.get(0);
    }

    public void saveDeliverInfo(DeliverInfoTable deliverInfoTable) {
        if (deliverInfoTable != null) {
            database.a(deliverInfoTable);
        }
    }

    public void clearDeliverInfos() {
        database.a(DeliverInfoTable.class);
    }

    public DeliverInfoTable getDeliverInfoByPolicyId(String policyId) {
        List<DeliverInfoTable> deliverInfoTables = database.b(DeliverInfoTable.class, "policyId='" + escapeSql(policyId) + "'");
        return deliverInfoTables == null || deliverInfoTables.size() == 0 ? null : deliverInfoTables.get(0);
    }

    public void saveBizInfo(BizTable biztable) {
        if (biztable != null) {
            database.a(biztable);
        }
    }

    public void clearBizInfos() {
        database.a(BizTable.class);
    }

    public BizTable getBizInfoByPolicyId(String policyId) {
        List<BizTable> biz_list = database.b(BizTable.class, "policyId='" + escapeSql(policyId) + "'");
        return biz_list == null || biz_list.size() == 0 ? null : biz_list.get(0);
    }

    public void clearForceInfos() {
        database.a(ForceTable.class);
    }

    public ForceTable getForceInfoByPolicyId(String policyId) {
        List<ForceTable> force_list = database.b(ForceTable.class, "policyId='" + escapeSql(policyId) + "'");
        return force_list == null || force_list.size() == 0 ? null : force_list.get(0);
    }

    public void saveForceInfo(ForceTable forceTable) {
        if (forceTable != null) {
            database.a(forceTable);
        }
    }

    public void saveLifeInfoCache(LifeInfoCacheTable lifeInfoCacheTable) {
        if (lifeInfoCacheTable != null) {
            database.a(lifeInfoCacheTable);
        }
    }

    /**
     * Never returns null, matching getCarInfosByUserId.
     */
    public List<LifeInfoCacheTable> getLifeInfoCacheByCityCode(String cityCode) {
        List<LifeInfoCacheTable> list = database.b(LifeInfoCacheTable.class, "cityCode='"
                + escapeSql(cityCode) + "'");
        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    public void deleteLifeInfoCacheByCityCode(String cityCode) {
        database.a(LifeInfoCacheTable.class, "cityCode='" + escapeSql(cityCode) + "'");
    }

    public void saveViolations(List<Violation> violations) {
        for (Violation violation : violations) {
            database.a(violation);
        }
    }

    public List<Violation> getViolationsByLicenseNo(String licenseNo) {
        // The spaces around '=' make no difference to SQL matching.
        return database.b(Violation.class, "licenseNo = '" + escapeSql(licenseNo)
                + "'");
    }

    public void deleteViolationsByLicenseNo(String licenseNo) {
        database.a(Violation.class, "licenseNo='" + escapeSql(licenseNo) + "'");
    }

}
