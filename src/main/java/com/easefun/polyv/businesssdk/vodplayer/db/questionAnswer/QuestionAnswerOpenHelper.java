/*
 * Creates and upgrades the SQLite schema for the question-answer table, building its DDL from
 * FeedReaderContrac names and type fragments. onCreate runs the create statement. onUpgrade drops
 * the table and then calls onCreate again. As a result, every stored answer is lost whenever the
 * version passed to the constructor rises.
 */
package com.easefun.polyv.businesssdk.vodplayer.db.questionAnswer;

import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.COMMA_SEP;
import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.INTEGER_TYPE;
import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.NOT_NULL;
import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.PRIMARY_KEY;
import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.TIMESTAMP_TYPE;
import static com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac.VARCHAR_TYPE;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyv.businesssdk.vodplayer.db.FeedReaderContrac;

public class QuestionAnswerOpenHelper extends SQLiteOpenHelper {

    /**
     * This expands to "create table if not exists question_answer_table (examId varchar(20)
     * primary key not null,vid varchar(40) not null,answerStatus integer not null,save_date
     * timestamp not null)". Making examId the primary key is what lets replace overwrite a row per
     * question. The if-not-exists clause keeps the statement harmless when it runs again after a
     * drop.
     */
    private static final String SQL_CREATE_TABLE = "create table if not exists " + FeedReaderContrac.FeedQuestionAnswer.TABLE_NAME + " ("
            + FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_EXAMID + String.format(VARCHAR_TYPE, 20) + PRIMARY_KEY + NOT_NULL + COMMA_SEP
            + FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_VID + String.format(VARCHAR_TYPE, 40) + NOT_NULL + COMMA_SEP
            + FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_ANSWER_STATUS + INTEGER_TYPE + NOT_NULL + COMMA_SEP
            + FeedReaderContrac.FeedQuestionAnswer.COLUMN_NAME_SAVE_DATE + TIMESTAMP_TYPE + NOT_NULL
            + ")";

    private static final String SQL_DELETE_TABLE =
            "DROP TABLE IF EXISTS " + FeedReaderContrac.FeedQuestionAnswer.TABLE_NAME;

    /**
     * SQLiteOpenHelper opens the file lazily, so onCreate or onUpgrade run on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public QuestionAnswerOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除旧表后重建
        db.execSQL(SQL_DELETE_TABLE);
        // Reusing onCreate keeps the rebuilt table identical to the one a fresh install gets.
        onCreate(db);
    }
}
