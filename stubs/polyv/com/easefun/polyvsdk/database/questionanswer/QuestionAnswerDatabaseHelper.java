// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.database.questionanswer.QuestionAnswerDatabaseHelper,
// not in polyvPlayer 2.15.2): opens the question answer table described by the tree's SqlSyntax.QuestionAnswerTable.
package com.easefun.polyvsdk.database.questionanswer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easefun.polyvsdk.database.SqlSyntax;

class QuestionAnswerDatabaseHelper extends SQLiteOpenHelper {
    QuestionAnswerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists " + SqlSyntax.QuestionAnswerTable.TABLE_NAME + " ("
                + SqlSyntax.QuestionAnswerTable.EXAM_ID + " varchar(50),"
                + SqlSyntax.QuestionAnswerTable.VID + " varchar(50),"
                + SqlSyntax.QuestionAnswerTable.ANSWER_STATUS + " integer,"
                + SqlSyntax.QuestionAnswerTable.SAVE_DATE + " varchar(20),"
                + "primary key (" + SqlSyntax.QuestionAnswerTable.EXAM_ID + ", " + SqlSyntax.QuestionAnswerTable.VID + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + SqlSyntax.QuestionAnswerTable.TABLE_NAME);
        onCreate(db);
    }
}
