/*
 * Creates and versions the path progress table inside whatever database file the caller names. Any
 * version change, up or down, drops the table and recreates it empty, so stored progress does not
 * survive a version change.
 */
package com.easefun.polyvsdk.database.pathprogress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.database.SqlSyntax;

import java.util.Locale;

public class PathProgressDbHelper extends SQLiteOpenHelper {

    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + SqlSyntax.PathProgressTable.TABLE_NAME;

    /**
     * Expands to: create table if not exists path_progress_table (path varchar(120) primary key
     * not null,progress integer not null,save_date timestamp not null)
     */
    private static final String CREATE_TABLE_SQL = "create table if not exists "
            + SqlSyntax.PathProgressTable.TABLE_NAME + " ("
            + SqlSyntax.PathProgressTable.PATH
            + String.format(Locale.getDefault(), SqlSyntax.COL_VARCHAR, 120)
            + SqlSyntax.PRIMARY_KEY + SqlSyntax.NOT_NULL + SqlSyntax.COMMA
            + SqlSyntax.PathProgressTable.PROGRESS
            + SqlSyntax.COL_INTEGER_SYNTAX + SqlSyntax.NOT_NULL + SqlSyntax.COMMA
            + SqlSyntax.PathProgressTable.SAVE_DATE
            + SqlSyntax.COL_TIMESTAMP + SqlSyntax.NOT_NULL
            + ")";

    public PathProgressDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws; this override handles a downgrade the
        // same way as an upgrade.
        db.execSQL(DROP_TABLE_SQL);
        onCreate(db);
    }
}
