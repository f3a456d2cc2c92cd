/*
 * Reads and writes per-path progress in its own SQLite database file through PathProgressDbHelper,
 * opened at version 1. Each row holds a path as primary key, an integer progress, and a save_date
 * string formatted with SqlSyntax.DATE_FORMAT at save time; reads turn that string back into epoch
 * milliseconds with parseSaveDate. save replaces any row for the same path, deleteByPath removes
 * one, and deleteOlderThan prunes by save_date. Write and delete methods catch exceptions and
 * return -1 or 0, while the query methods let exceptions propagate.
 */
package com.easefun.polyvsdk.database.pathprogress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.SqlSyntax;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Path progress data operation class
 */
public class PathProgressDao {

    /**
     * Tag for the error logged when a stored save_date fails to parse.
     */
    private static final String TAG = "PathProgressDatabaseService";

    /**
     * 数据库名称
     */
    private static final String DB_NAME = "polyv_sdk_path_progress.db";

    /**
     * SqliteOpenHelper
     */
    private PathProgressDbHelper dbHelper = null;

    public PathProgressDao(Context context) {
        // Nothing is opened yet: SQLiteOpenHelper creates or opens the file, running onCreate if
        // needed, on the first getReadableDatabase or getWritableDatabase call.
        dbHelper = new PathProgressDbHelper(context, DB_NAME, null, 1);
    }

    public PolyvPathProgressVO findByPath(String path) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] queryColumns = new String[]{SqlSyntax.PathProgressTable.PATH, SqlSyntax.PathProgressTable.PROGRESS, SqlSyntax.PathProgressTable.SAVE_DATE};
        String whereClause = SqlSyntax.PathProgressTable.PATH + " = ?";
        String[] whereArgs = new String[]{path};

        Cursor cursor = null;
        try {
            cursor = db.query(SqlSyntax.PathProgressTable.TABLE_NAME, queryColumns, whereClause, whereArgs, null, null, null);
            // No row gives null, not an empty object; since path is the primary key, at most one
            // row exists and only the first is read.
            if (cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            int progress = cursor.getInt(cursor.getColumnIndex(SqlSyntax.PathProgressTable.PROGRESS));
            String dateStr = cursor.getString(cursor.getColumnIndex(SqlSyntax.PathProgressTable.SAVE_DATE));
            return new PolyvPathProgressVO(path, progress, parseSaveDate(dateStr));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<PolyvPathProgressVO> listAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] queryColumns = new String[]{SqlSyntax.PathProgressTable.PATH, SqlSyntax.PathProgressTable.PROGRESS, SqlSyntax.PathProgressTable.SAVE_DATE};

        Cursor cursor = null;
        try {
            cursor = db.query(SqlSyntax.PathProgressTable.TABLE_NAME, queryColumns, null, null, null, null, null);
            int count = cursor.getCount();
            if (count == 0) {
                // An empty table gives an empty list, never null; a non-empty table sizes the list
                // to the row count up front.
                return new ArrayList<>(0);
            }
            cursor.moveToFirst();

            ArrayList<PolyvPathProgressVO> list = new ArrayList<>(count);
            // do-while fits because moveToFirst already sits on a row known to exist; moveToNext
            // returns false after the last row.
            do {
                String path = cursor.getString(cursor.getColumnIndex(SqlSyntax.PathProgressTable.PATH));
                int progress = cursor.getInt(cursor.getColumnIndex(SqlSyntax.PathProgressTable.PROGRESS));
                String dateStr = cursor.getString(cursor.getColumnIndex(SqlSyntax.PathProgressTable.SAVE_DATE));
                list.add(new PolyvPathProgressVO(path, progress, parseSaveDate(dateStr)));
            } while (cursor.moveToNext());

            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Insert or replace a path progress record
     */
    public long save(@NonNull PolyvPathProgressVO pathProgress) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(SqlSyntax.PathProgressTable.PATH, pathProgress.getPath());
        values.put(SqlSyntax.PathProgressTable.PROGRESS, pathProgress.getProgress());
        // save_date always comes from the current time, never from the value object, so each save
        // resets the row's age for deleteOlderThan.
        values.put(SqlSyntax.PathProgressTable.SAVE_DATE, SqlSyntax.DATE_FORMAT.format(new Date()));

        try {
            // replace removes any row with the same path and inserts this one, returning the new
            // row id or -1 on failure; a thrown exception also maps to -1.
            return db.replace(SqlSyntax.PathProgressTable.TABLE_NAME, null, values);
        } catch (Exception e) {
            return -1;
        }
    }

    public int deleteByPath(String path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String whereClause = SqlSyntax.PathProgressTable.PATH + " = ?";
        String[] whereArgs = new String[]{path};
        try {
            return db.delete(SqlSyntax.PathProgressTable.TABLE_NAME, whereClause, whereArgs);
        } catch (Exception e) {
            // The count of deleted rows, or 0 when no row matches or the delete throws.
            return 0;
        }
    }

    public int deleteOlderThan(int months, int days, int hours) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Calendar c = Calendar.getInstance();
        // Calendar is lenient, so out-of-range fields roll over. For example, March (2) minus 5
        // months gives October of the previous year. Days and hours roll over in the
        // same way.
        c.add(Calendar.MONTH, -months);
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - days);
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) - hours);

        // Rows saved before the cutoff are deleted; with months=1, days=0 and hours=0 the cutoff
        // is the current time one month back. Both sides are yyyy-MM-dd HH:mm:ss text, so the
        // comparison follows time order.
        String whereClause = SqlSyntax.PathProgressTable.SAVE_DATE + " < datetime(?)";
        String[] whereArgs = new String[]{SqlSyntax.DATE_FORMAT.format(c.getTime())};
        try {
            return db.delete(SqlSyntax.PathProgressTable.TABLE_NAME, whereClause, whereArgs);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Parse save date string to timestamp
     */
    private long parseSaveDate(@NonNull String saveDate) {
        // Null or empty text gives 0, the same result as a parse failure, so a 0 cannot tell the
        // two apart.
        if (TextUtils.isEmpty(saveDate)) {
            return 0;
        }

        Date date;
        try {
            date = SqlSyntax.DATE_FORMAT.parse(saveDate);
        } catch (ParseException e) {
            PolyvCommonLog.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return 0;
        }
        // Milliseconds since the epoch, reading the text in the default time zone.
        return date.getTime();
    }
}
