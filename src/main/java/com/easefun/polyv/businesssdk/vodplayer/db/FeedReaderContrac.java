/*
 * Defines the table names, column names and SQL type fragments used to build and query the SDK's
 * SQLite tables. It also holds a shared date formatter for the save-date columns. Each nested
 * contract covers one table: cached video metadata, question-answer status, question content and
 * playback progress. Type and constraint fragments begin with a space, so they can be appended
 * straight after a column name. QuestionAnswerOpenHelper joins such pieces with COMMA_SEP into
 * CREATE TABLE text. Every nested contract implements BaseColumns, so it also exposes the standard
 * _ID and _COUNT names.
 */
package com.easefun.polyv.businesssdk.vodplayer.db;

import android.provider.BaseColumns;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FeedReaderContrac {

    /**
     * Separator placed between column definitions when a CREATE TABLE statement is assembled from
     * these constants.
     */
    public static final String COMMA_SEP = ",";
    /**
     * The leading space lets a fragment follow a column name directly, for example "vid" +
     * TEXT_TYPE gives "vid text".
     */
    public static final String TEXT_TYPE = " text";
    public static final String INTEGER_TYPE = " integer";
    public static final String TIMESTAMP_TYPE = " timestamp";
    /**
     * Constraint fragments follow the type fragment, so "vid" + TEXT_TYPE + NOT_NULL gives "vid
     * text not null".
     */
    public static final String NOT_NULL = " not null";
    public static final String PRIMARY_KEY = " primary key";
    public static final String TINYINT_TYPE = " tinyint";
    public static final String SMALLINT_TYPE = " smallint";
    public static final String DOUBLE_TYPE = " double";
    public static final String BIGINT_TYPE = " bigint";
    public static final String BOOLEAN_TYPE = " boolean";
    /**
     * This is a format pattern rather than a ready fragment, so String.format(VARCHAR_TYPE, 20)
     * gives " varchar(20)". SQLite gives such a column text affinity and does not enforce the
     * length.
     */
    public static final String VARCHAR_TYPE = " varchar(%d)";
    /**
     * Shared formatter for save-date values. Its "yyyy-MM-dd HH:mm:ss" text has the same shape as
     * the output of SQLite's datetime(), so saved dates and cutoffs compare correctly as strings.
     * SimpleDateFormat keeps mutable internal state, so the two overrides below lock on this
     * single instance before delegating.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }

        @Override
        public synchronized Date parse(String text, ParsePosition pos) {
            return super.parse(text, pos);
        }
    };

    /**
     * Column names for cached video metadata rows in video_table. The class holds only constants
     * and inherits _ID and _COUNT from BaseColumns.
     */
    public static abstract class FeedVideo implements BaseColumns {
        public static final String TABLE_NAME = "video_table";
        public static final String COLUMN_NAME_VID = "vid";
        public static final String COLUMN_NAME_CATA_TREE = "cataTree";
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_FIRST_IMAGE = "first_image";
        public static final String COLUMN_NAME_DURATION = "duration";
        public static final String COLUMN_NAME_MP4 = "mp4";
        public static final String COLUMN_NAME_VALIDURL = "validUrl";
        public static final String COLUMN_NAME_PACKAGE_URL = "packageUrl";
        public static final String COLUMN_NAME_FILESIZE = "filesize";
        public static final String COLUMN_NAME_KEEPSOURCE = "keepsource";
        public static final String COLUMN_NAME_FULLMP4 = "fullmp4";
        public static final String COLUMN_NAME_ENABLE_HOST = "enable_host";
        public static final String COLUMN_NAME_DISABLE_HOST = "disable_host";
        public static final String COLUMN_NAME_RESOLUTION = "resolution";
        public static final String COLUMN_NAME_PLAYER = "player";
        public static final String COLUMN_NAME_OUTFLOW = "outflow";
        public static final String COLUMN_NAME_TIMEOUTFLOW = "timeoutflow";
        public static final String COLUMN_NAME_STATUS = "status";
        public static final String COLUMN_NAME_HLSlEVEL = "hlsLevel";
        public static final String COLUMN_NAME_TS_FILE_SIZE = "tsFileSize";
        public static final String COLUMN_NAME_PLAY_SOURCE_URL = "play_source_url";
        public static final String COLUMN_NAME_HLSINDEX = "hlsIndex";
        public static final String COLUMN_NAME_HLS = "hls";
        public static final String COLUMN_NAME_CATA_ID = "cataId";
        public static final String COLUMN_NAME_HLSINDEX2 = "hlsIndex2";
        public static final String COLUMN_NAME_HLS2 = "hls2";
        public static final String COLUMN_NAME_INTERACTIVE_VIDEO = "interactive_video";

        /**
         * The save_date name repeats in every table contract here, and isFromDownload is shared
         * with FeedQuestion.
         */
        public static final String COLUMN_NAME_SAVE_DATE = "save_date";
        public static final String COLUMN_NAME_IS_FROM_DOWNLOAD = "isFromDownload";

        public static final String COLUMN_NAME_HLS_15X_INDEX = "hls15XIndex";
        public static final String COLUMN_NAME_HLS_15X = "hls15X";
        public static final String COLUMN_NAME_TIMESTAMP = "timestamp";
        public static final String COLUMN_NAME_SEED = "seed";
        public static final String COLUMN_NAME_SEED_CONST = "seed_const";
        public static final String COLUMN_NAME_DF_NUM = "df_num";
        public static final String COLUMN_NAME_TEASER_URL = "teaser_url";
        public static final String COLUMN_NAME_TEASER_TIME = "teaser_time";
        public static final String COLUMN_NAME_TEASER_SHOW = "teaser_show";
        public static final String COLUMN_NAME_OUT_BR = "out_br";
        public static final String COLUMN_NAME_MY_BR = "my_br";
        public static final String COLUMN_NAME_RATIO = "ratio";
        public static final String COLUMN_NAME_OPENDANMU = "openDanmu";
        public static final String COLUMN_NAME_SETTING_TYPE = "setting_type";
        public static final String COLUMN_NAME_SOURCE_FILE_SIZE = "source_filesize";
        public static final String COLUMN_NAME_VIDEOLINK = "videolink";
        public static final String COLUMN_NAME_AAC_LINK = "aac_link";
        public static final String COLUMN_NAME_SWF_LINK = "swf_link";
        public static final String COLUMN_NAME_ADMATTER = "adMatter";
        public static final String COLUMN_NAME_VIDEOSRT = "videoSRT";
    }

    /**
     * Column names for the answer status of each embedded question. QuestionAnswerOpenHelper makes
     * examId the primary key, so a later replace with the same examId overwrites the earlier row.
     */
    public static abstract class FeedQuestionAnswer implements BaseColumns {
        public static final String TABLE_NAME = "question_answer_table";
        public static final String COLUMN_NAME_VID = "vid";
        public static final String COLUMN_NAME_EXAMID = "examId";
        /**
         * This column holds text produced by FeedReaderContrac.format, which
         * QuestionAnswerDatabaseService compares against a cutoff to delete old rows.
         */
        public static final String COLUMN_NAME_SAVE_DATE = "save_date";
        public static final String COLUMN_NAME_ANSWER_STATUS = "answerStatus";
    }

    /**
     * Column names for embedded question content. The vid and examId names match those in
     * FeedQuestionAnswer.
     */
    public static abstract class FeedQuestion implements BaseColumns {
        public static final String TABLE_NAME = "question_table";
        public static final String COLUMN_NAME_USERID = "userId";
        public static final String COLUMN_NAME_VID = "vid";
        public static final String COLUMN_NAME_EXAMID = "examId";
        public static final String COLUMN_NAME_QUESTION = "question";
        public static final String COLUMN_NAME_ANSWER = "answer";
        public static final String COLUMN_NAME_CHOICES = "choices";
        public static final String COLUMN_NAME_HOURS = "hours";
        public static final String COLUMN_NAME_MINUTES = "minutes";
        public static final String COLUMN_NAME_SECONDS = "seconds";
        public static final String COLUMN_NAME_TYPE = "type";
        public static final String COLUMN_NAME_SKIP = "skip";
        public static final String COLUMN_NAME_SHOW_TIME = "showTime";
        public static final String COLUMN_NAME_STATUS = "status";
        public static final String COLUMN_NAME_CREATED_TIME = "createdTime";
        public static final String COLUMN_NAME_MP3_URL = "mp3Url";
        public static final String COLUMN_NAME_ILLUSTRATION = "illustration";
        public static final String COLUMN_NAME_WRONG_ANSWER = "wrongAnswer";
        public static final String COLUMN_NAME_WRONG_TIME = "wrongTime";
        public static final String COLUMN_NAME_WRONG_SHOW = "wrongShow";
        public static final String COLUMN_NAME_SAVE_DATE = "save_date";
        public static final String COLUMN_NAME_IS_FROM_DOWNLOAD = "isFromDownload";
    }

    /**
     * Column names for saved playback progress, using the same vid and save_date names as the
     * other tables.
     */
    public static abstract class FeedVideoProgress implements BaseColumns {
        public static final String TABLE_NAME = "video_progress_table";
        public static final String COLUMN_NAME_VID = "vid";
        public static final String COLUMN_NAME_PROGRESS = "progress";
        public static final String COLUMN_NAME_SAVE_DATE = "save_date";
    }

}
