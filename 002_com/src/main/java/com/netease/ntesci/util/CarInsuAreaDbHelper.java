/*
 * Supplies a prebuilt SQLite database of insurance areas. On first use the asset file is copied
 * into the app's database path, and after that the file is opened read-only. Call prepareDatabase,
 * then openDatabase, then getDatabase; getDatabase returns null until openDatabase has run.
 * onCreate and onUpgrade are empty because the tables come from the asset, not from SQL.
 */
package com.netease.ntesci.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CarInsuAreaDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;
    private final Context context;

    public CarInsuAreaDbHelper(Context context) {
        super(context, "carinsu_area.db", null, 1);
        this.context = context;
    }

    /**
     * The asset is copied only when the file cannot be opened, and an IOException during the copy
     * is rethrown as an Error.
     */
    public void prepareDatabase() {
        boolean dbExist = isDatabaseExists();
        LogHelper.logError("DataHelper", "dbExist: " + dbExist);
        if (dbExist) {
            return;
        } else {
            // Lets the helper create the empty database file and its folder at the database path,
            // and the copy below then overwrites that file.
            getReadableDatabase();
            try {
                this.copyDatabaseFromAssets();
            } catch (IOException e) {
                e.printStackTrace();
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Any SQLiteException on the read-only open counts as the file being absent, and a successful
     * open is closed at once.
     */
    private boolean isDatabaseExists() {
        SQLiteDatabase checkDB = null;
        LogHelper.logError("DataHelper", "checkDataBase");

        try {
            String myPath = context.getDatabasePath("carinsu_area.db").getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    private void copyDatabaseFromAssets() throws IOException {
        LogHelper.logError("DataHelper", "copyDataBase");

        InputStream localInputStream = this.context.getAssets().open("carinsu_area.db");
        LogHelper.logError("DataHelper", "get assets DataBase");
        OutputStream localOutputStream = new FileOutputStream(context.getDatabasePath("carinsu_area.db"));

        byte[] buffer = new byte[1024];
        int length;
        while ((length = localInputStream.read(buffer)) > 0) {
            localOutputStream.write(buffer, 0, length);
        }
        localOutputStream.flush();
        localOutputStream.close();
        localInputStream.close();
    }

    public void openDatabase() {
        LogHelper.logError("DataHelper", "openDataBase");
        String myPath = context.getDatabasePath("carinsu_area.db").getPath();
        this.database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // The connection from openDatabase is separate from the helper's own one, so this closes
        // both.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
