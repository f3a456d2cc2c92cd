/*
 * Stores and reads the answer status of embedded questions in a dedicated SQLite file. Static
 * methods share one lazily created QuestionAnswerOpenHelper bound to the application context.
 * listQuestionAnswer returns every stored status for a video, and insertQuestionAnswer writes or
 * overwrites one status stamped with the current time. deleteOverdueQuestionAnswer removes rows
 * saved before a cutoff built from month, day and hour offsets. Save dates are written and
 * compared as text in the FeedReaderContrac.format pattern, so the insert and the cutoff must both
 * use that formatter.
 */
package com.easefun.polyv.businesssdk.vodplayer.db.questionAnswer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac;
import com.easefun.polyv.businesssdk.vodplayer.question.model.PolyvQuestionAnswerVO;
import com.easefun.polyv.foundationsdk.utils.PolyvAppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuestionAnswerDatabaseService {

    /**
     * Declared volatile so the double-checked lock in getHelperInstance hands other threads a
     * fully built helper.
     */
    private static volatile QuestionAnswerOpenHelper questionAnswerOpenHelper = null;
    private static final int VERSION = 1;

    private static final String DATEBASENAME = "polyv_sdk_question_answer.db";

    /**
     * The helper is created on first use. The second null check inside the lock stops two threads
     * that both passed the first check from creating two helpers for the same file.
     */
    private static QuestionAnswerOpenHelper getHelperInstance() {
        if (questionAnswerOpenHelper == null) {
            synchronized (QuestionAnswerDatabaseService.class) {
                if (questionAnswerOpenHelper == null) {
                    questionAnswerOpenHelper = new QuestionAnswerOpenHelper(PolyvAppUtils.getApp(), DATEBASENAME, null, VERSION);
                }
            }
        }
        return questionAnswerOpenHelper;
    }

    private QuestionAnswerDatabaseService() {
        questionAnswerOpenHelper = new QuestionAnswerOpenHelper(PolyvAppUtils.getApp(), DATEBASENAME, null, VERSION);
    }

    /**
     * 查询答题数据库的答题信息列表
     *
     * @param vid 视频id
     */
    @NonNull
    public static List<PolyvQuestionAnswerVO> listQuestionAnswer(@NonNull String vid) {
        // The first open of the database runs the helper's onCreate, or its onUpgrade after a
        // version change, before the query executes.
        SQLiteDatabase db = getHelperInstance().getReadableDatabase();
        Cursor cursor = null;
        try {
            String[] columns = {
                    FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_VID,
                    FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_EXAMID,
                    FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_ANSWER_STATUS
            };
            String whereClause = FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_VID + " = ?";
            String[] whereArgs = {
                    vid
            };
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = db.query(
                    FeedReaderContrac.FeedQuestionAnswer.TABLE_NAME,
                    columns,
                    whereClause,
                    whereArgs,
                    groupBy,
                    having,
                    orderBy
            );
            // With no matching rows the method returns an empty list rather than null, which keeps
            // the @NonNull promise. The cursor is still closed in finally.
            int size = cursor.getCount();
            if (size == 0) {
                return new ArrayList<PolyvQuestionAnswerVO>(0);
            } else {
                // A do-while is used because moveToFirst has already placed the cursor on the
                // first row, and that row must be read before moveToNext is called.
                cursor.moveToFirst();
                List<PolyvQuestionAnswerVO> result = new ArrayList<PolyvQuestionAnswerVO>(size);
                do {
                    // Columns are looked up by name, so these reads do not depend on the order of
                    // the columns array above.
                    String vidFromEntry = cursor.getString(cursor.getColumnIndex(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_VID));
                    String questionId = cursor.getString(cursor.getColumnIndex(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_EXAMID));
                    int answerStatus = cursor.getInt(cursor.getColumnIndex(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_ANSWER_STATUS));
                    result.add(new PolyvQuestionAnswerVO(vidFromEntry, questionId, answerStatus));
                } while (cursor.moveToNext());
                return result;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 插入数据库
     */
    public static long insertQuestionAnswer(@NonNull PolyvQuestionAnswerVO questionAnswerVO) {
        SQLiteDatabase db = getHelperInstance().getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_VID, questionAnswerVO.getVid());
        values.put(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_EXAMID, questionAnswerVO.getExamId());
        values.put(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_ANSWER_STATUS, questionAnswerVO.getAnswerStatus());
        values.put(FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_SAVE_DATE, FeedReaderContrac.format.format(new Date()));
        // replace runs INSERT OR REPLACE. Because examId is the primary key, answering the same
        // question again overwrites its row and refreshes save_date. The result is the new row id,
        // or -1 on error.
        long inserted = db.replace(
                FeedReaderContrac.FeedQuestionAnswer.TABLE_NAME,
                null,
                values
        );
        return inserted;
    }

    /**
     * 删除过期的答题记录
     *
     * @param month 往前推的月数
     * @param day   往前推的天数
     * @param hour  往前推的小时数
     * @return 删除的记录条数
     */

    public static int deleteOverdueQuestionAnswer(int month, int day, int hour) {
        SQLiteDatabase db = getHelperInstance().getWritableDatabase();
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so results below zero roll back. For example, MONTH 1
        // (February) minus 3 gives November of the previous year. The same roll-back
        // applies to days and hours.
        calendar.add(Calendar.MONTH, -month);
        // The get call forces Calendar to recompute its fields before each set. For example, in a
        // non-leap year with month 0, March 2 at 10:00 with day 5 sets DAY_OF_MONTH to -3, which
        // resolves to February 25. Hour 12 then sets HOUR_OF_DAY to -2, which resolves to February
        // 24 at 22:00.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - hour);
        // datetime(?) returns the cutoff in the same fixed-width "yyyy-MM-dd HH:mm:ss" form, with
        // the largest unit first. Comparing the two strings with < therefore orders them the same
        // way as the times they stand for.
        String whereClause = FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_SAVE_DATE + " < datetime(?)";
        String[] args = new String[]{
                FeedReaderContrac.format.format(calendar.getTime())
        };
        // Returns the number of rows removed, or 0 when no row is older than the cutoff.
        int deleted = db.delete(FeedReaderContrac.FeedQuestionAnswer.TABLE_NAME, whereClause, args);
        return deleted;
    }

}
