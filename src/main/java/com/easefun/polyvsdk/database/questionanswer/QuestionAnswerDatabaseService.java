/*
 * Caches answer statuses for in-video questions in a local SQLite table with vid, examId,
 * answerStatus and save_date columns. Callers can read all answers for one video, save one answer,
 * or purge old ones. Each method gets the database from the shared helper and reaches
 * question_answer_table through the column-name constants, so a change to one constant changes
 * every query that uses it. save_date is written on each save and is read only by
 * deleteAnswersBefore to find stale rows; getAnswers never selects it.
 */
package com.easefun.polyvsdk.database.questionanswer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.database.DateFormats;
import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 与随堂问答缓存数据库交互的SERVICE服务类
 */
public class QuestionAnswerDatabaseService {

    // <editor-fold defaultstate="collapsed" desc="变量">

    private static final String DB_NAME = "polyv_sdk_question_answer.db";

    /**
     * Built once in the constructor and reused for every read and write.
     */
    private QuestionAnswerDatabaseHelper dbHelper;

    private static final String QUESTION_ANSWER_TABLE_NAME = "question_answer_table";
    private static final String VID = "vid";
    private static final String EXAM_ID = "examId";
    private static final String ANSWER_STATUS = "answerStatus";
    private static final String SAVE_DATE = "save_date";

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">

    public QuestionAnswerDatabaseService(Context context) {
        // 构造数据库信息
        dbHelper = new QuestionAnswerDatabaseHelper(context, DB_NAME, null, 1);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="获取答案">

    /**
     * 获取视频随堂问答的答案
     */
    @NonNull
    public List<PolyvQuestionAnswerVO> getAnswers(@NonNull String vid) {
        // Every row for the vid comes back as one VO per row; a vid with no rows gives an empty
        // list, never null.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = {VID, EXAM_ID, ANSWER_STATUS};
        String selection = VID + " = ?";
        String[] selectionArgs = {vid};

        Cursor cursor = null;
        try {
            cursor = db.query(
                    QUESTION_ANSWER_TABLE_NAME,
                    columns,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
            );

            int count = cursor.getCount();
            if (count == 0)
                return new ArrayList<>(0);

            cursor.moveToFirst();
            List<PolyvQuestionAnswerVO> questionAnswerVOs = new ArrayList<>(count);
            // moveToFirst has already placed the cursor on the first row, so the loop reads before
            // advancing and stops when moveToNext returns false.
            do {
                String vidCurrent = cursor.getString(cursor.getColumnIndex(VID));
                String examId = cursor.getString(cursor.getColumnIndex(EXAM_ID));
                int answerStatus = cursor.getInt(cursor.getColumnIndex(ANSWER_STATUS));
                questionAnswerVOs.add(new PolyvQuestionAnswerVO(vidCurrent, examId, answerStatus));
            } while (cursor.moveToNext());

            return questionAnswerVOs;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="保存答案">

    /**
     * 保存答案
     *
     * @return 返回插入的行ID，失败返回-1
     */
    public long saveAnswer(@NonNull PolyvQuestionAnswerVO questionAnswerVO) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(VID, questionAnswerVO.getVid());
        contentValues.put(EXAM_ID, questionAnswerVO.getExamId());
        contentValues.put(ANSWER_STATUS, questionAnswerVO.getAnswerStatus());
        // The timestamp is the moment of saving, not a VO field; replace overwrites any row it
        // collides with on a unique key, and an exception leaves the result at -1.
        contentValues.put(SAVE_DATE, DateFormats.DATE_TIME_FORMAT.format(new Date()));

        long result = -1;
        try {
            result = db.replace(QUESTION_ANSWER_TABLE_NAME, null, contentValues);
        } catch (Exception e) {

        }

        return result;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="删除超时答案">

    /**
     * 删除超时答案
     */
    public int deleteAnswersBefore(int month, int day, int hour) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Calendar calendar = Calendar.getInstance();
        // Example: at 31 May 08:00 with month 0, day 1 and hour 10, the day step gives 30 May
        // 08:00, and the hour step goes below zero, rolling back to 29 May 22:00.
        calendar.add(Calendar.MONTH, -month);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        String outTimeDateStr = DateFormats.DATE_TIME_FORMAT.format(calendar.getTime());

        String whereClause = SAVE_DATE + " < datetime(?)";
        String[] whereArgs = {outTimeDateStr};

        // A result of 0 covers both the case of no stale rows and a failed delete.
        int result = 0;

        try {
            result = db.delete(
                    QUESTION_ANSWER_TABLE_NAME,
                    whereClause,
                    whereArgs
            );
        } catch (Exception e) {

        }

        return result;
    }

    // </editor-fold>

}
