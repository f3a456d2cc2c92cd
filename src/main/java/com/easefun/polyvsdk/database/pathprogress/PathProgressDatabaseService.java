/*
 * Stores one playback progress value per path in a local SQLite table, and reads, lists and
 * deletes those rows. Each public method gets the database from the shared helper and runs one
 * query, insert-or-replace or delete on path_progress_table. Rows are turned into
 * PolyvPathProgressVO objects. save_date is written as text with DateFormats.DATE_TIME_FORMAT and
 * read back to milliseconds by parseSaveDate, and deleteProgressBefore compares it against a
 * cutoff in that same format. Write failures are swallowed and show up only in the return value.
 */
package com.easefun.polyvsdk.database.pathprogress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.DateFormats;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.vo.PolyvPathProgressVO;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 与路径进度缓存数据库交互的SERVICE服务类
 */
public class PathProgressDatabaseService {

    // <editor-fold defaultstate="collapsed" desc="变量">

    // 标签
    private static final String LOG_TAG = "PathProgressDatabaseService";
    // 数据库名
    private static final String DB_NAME = "polyv_sdk_path_progress.db";
    // 数据库信息
    private PathProgressDatabaseHelper dbHelper = null;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">

    public PathProgressDatabaseService(Context context) {
        // 构造数据库信息
        dbHelper = new PathProgressDatabaseHelper(context, DB_NAME, null, 1);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="获取进度">

    /**
     * 获取进度
     */
    public PolyvPathProgressVO getProgress(String path) {
        // The path is bound as a selection argument rather than spliced into the SQL, so any
        // characters in it are matched literally.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"path", "progress", "save_date"};
        String selection = "path = ?";
        String[] selectionArgs = {path};

        Cursor cursor = null;
        try {
            cursor = db.query(
                    "path_progress_table",
                    columns,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );

            // A path with no row gives null rather than an empty object; the finally block still
            // closes the cursor on this early return.
            if (cursor.getCount() == 0)
                return null;

            // Only the first matching row is read; if the table held several rows for one path,
            // the rest would be ignored.
            cursor.moveToFirst();
            int progress = cursor.getInt(cursor.getColumnIndex("progress"));
            String saveDateStr = cursor.getString(cursor.getColumnIndex("save_date"));
            // A missing or unreadable save_date yields 0 here instead of throwing, so the caller
            // gets a VO with save date 0.
            long saveDate = parseSaveDate(saveDateStr);

            return new PolyvPathProgressVO(path, progress, saveDate);
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * 获取所有进度，如果没有则返回长度为0的列表
     */
    public ArrayList<PolyvPathProgressVO> getAllProgress() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {"path", "progress", "save_date"};

        Cursor cursor = null;
        try {
            cursor = db.query(
                    "path_progress_table",
                    columns,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            int count = cursor.getCount();
            if (count == 0)
                return new ArrayList<>(0);

            cursor.moveToFirst();
            ArrayList<PolyvPathProgressVO> pathProgressVOs = new ArrayList<>(count);
            // A do-while fits here because moveToFirst has already placed the cursor on a row, and
            // moveToNext returns false after the last one.
            do {
                String path = cursor.getString(cursor.getColumnIndex("path"));
                int progress = cursor.getInt(cursor.getColumnIndex("progress"));
                String saveDateStr = cursor.getString(cursor.getColumnIndex("save_date"));
                long saveDate = parseSaveDate(saveDateStr);
                pathProgressVOs.add(new PolyvPathProgressVO(path, progress, saveDate));
            } while (cursor.moveToNext());

            return pathProgressVOs;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="保存进度">

    /**
     * 保存进度
     *
     * @return 返回插入的行ID，失败返回-1
     */
    public long saveProgress(@NonNull PolyvPathProgressVO pathProgressVO) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("path", pathProgressVO.getPath());
        contentValues.put("progress", pathProgressVO.getProgress());
        // The save time is always the current moment, taken here; nothing in the VO supplies it.
        contentValues.put("save_date", DateFormats.DATE_TIME_FORMAT.format(new Date()));

        long result = -1;
        try {
            // replace runs an insert-or-replace, so a row that collides with an existing one on a
            // unique key overwrites it instead of failing; any exception leaves result at -1.
            result = db.replace("path_progress_table", null, contentValues);
        } catch (Exception e) {

        }
        return result;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="删除进度">

    /**
     * 删除一个进度
     */
    public int deleteProgress(String path) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String whereClause = "path = ?";
        String[] whereArgs = {path};

        // Stays 0 if delete throws, so 0 means either that no row matched or that the delete
        // failed.
        int result = 0;

        try {
            result = db.delete(
                    "path_progress_table",
                    whereClause,
                    whereArgs
            );
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * 删除超时进度
     */
    public int deleteProgressBefore(int month, int day, int hour) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Example: at 15 March 10:00 with month 1, day 2 and hour 3, the cutoff becomes 15
        // February 10:00, then 13 February 10:00, then 13 February 07:00.
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient here, so going below zero rolls back a year. For example, month 2 in
        // January resolves to November of the year before. Days and hours
        // roll back the same way.
        calendar.add(Calendar.MONTH, -month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        String outTimeDateStr = DateFormats.DATE_TIME_FORMAT.format(calendar.getTime());

        // Rows whose save_date is before the cutoff are removed; if SQLite's datetime() cannot
        // read the formatted cutoff, it yields NULL and no row matches.
        String whereClause = "save_date < datetime(?)";
        String[] whereArgs = {outTimeDateStr};

        int result = 0;

        try {
            result = db.delete(
                    "path_progress_table",
                    whereClause,
                    whereArgs
            );
        } catch (Exception e) {

        }

        return result;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="工具方法">

    /**
     * 解析存储日期
     *
     * @param saveDateStr 存储日期字符串
     * @return 时间戳，如果字符串为空或解析失败，则返回0
     */
    private long parseSaveDate(@NonNull String saveDateStr) {
        if (TextUtils.isEmpty(saveDateStr))
            return 0;

        Date date;
        try {
            // Parsing uses the same formatter that writes save_date, so a row written by
            // saveProgress parses back; text in any other shape is logged as an error and gives 0.
            date = DateFormats.DATE_TIME_FORMAT.parse(saveDateStr);
        } catch (ParseException e) {
            PolyvCommonLog.e(LOG_TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return 0;
        }

        return date.getTime();
    }

    // </editor-fold>

}
