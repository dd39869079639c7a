/*
 * Schema upgrade step for the store that DatabaseManager opens.
 */
package com.netease.ntesci.util;

import android.database.sqlite.SQLiteDatabase;

import net.tsz.afinal.FinalDb;

class DatabaseUpgradeHandler implements FinalDb.DbUpdateListener {
    final DatabaseManager manager;

    DatabaseUpgradeHandler(DatabaseManager m) {
        manager = m;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 is handled: it adds the TEXT columns currentInsureInfo
        // and incompleteVehicle to the vehicle table, and other old versions change nothing.
        if (oldVersion == 1) {
            String addInsureInfoSql = "ALTER TABLE vehicle ADD currentInsureInfo TEXT";
            db.execSQL(addInsureInfoSql);
            String addIncompleteSql = "ALTER TABLE vehicle ADD incompleteVehicle TEXT";
            db.execSQL(addIncompleteSql);
        }
    }

}
