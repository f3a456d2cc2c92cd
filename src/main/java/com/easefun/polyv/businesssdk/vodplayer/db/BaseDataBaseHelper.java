/*
 * Holds SQLite column type strings and a helper that adds a column to an existing table.
 */
package com.easefun.polyv.businesssdk.vodplayer.db;

import android.database.sqlite.SQLiteDatabase;

public class BaseDataBaseHelper {
    public static final String INT = "INTEGER";
    public static final String TEXT_NOT_NULL = "TEXT NOT NULL";
    public static final String TEXT = "TEXT";

    private static final String ALTER_TABLE = "ALTER TABLE";

    public static final void addTableColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        // Builds the statement by plain concatenation, so all three arguments must already be
        // valid SQL text.
        db.execSQL(ALTER_TABLE + " " + tableName + " ADD " + columnName + " " + columnType);
    }
}
