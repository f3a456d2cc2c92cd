/*
 * Column type strings and a static helper that adds one column to an existing SQLite table by
 * running ALTER TABLE ... ADD.
 */
package com.easefun.polyvsdk.database;

import android.database.sqlite.SQLiteDatabase;

public class SqlColumnUtils {

    public static final String COL_TEXT          = "TEXT";
    public static final String COL_TEXT_NOT_NULL = COL_TEXT + " NOT NULL";
    public static final String COL_INTEGER       = "INTEGER";

    private static final String ALTER_TABLE = "ALTER TABLE";

    /**
     * Adds a column of the given type to an existing table
     */
    public final static void addColumn(SQLiteDatabase db, String tableName, String colName, String colType) {
        // For table t, column c and COL_TEXT_NOT_NULL this builds "ALTER TABLE t ADD c TEXT NOT
        // NULL".
        final String alterTableAddColSql = ALTER_TABLE + " " + tableName + " ADD " + colName + " " + colType;
        db.execSQL(alterTableAddColSql);
    }
}
