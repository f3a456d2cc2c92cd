/*
 * Shared SQL vocabulary for the SDK's SQLite databases: column type and constraint fragments
 * joined by plain string concatenation, a date format for stored times, and one nested constants
 * class per table giving its table and column names. PathProgressDbHelper builds its create
 * statement from these fragments and PathProgressTable. PathProgressDao uses the same column names
 * in queries and ContentValues, and DATE_FORMAT for save_date, so changing a constant here changes
 * the SQL on both sides together. Each table class implements BaseColumns, which adds the _ID and
 * _COUNT names.
 */
package com.easefun.polyvsdk.database;

import android.provider.BaseColumns;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SqlSyntax {

    /**
     * Every type and constraint fragment starts with a space and COMMA has none, so "progress" +
     * COL_INTEGER_SYNTAX + NOT_NULL + COMMA reads "progress integer not null," with no separators
     * added by the caller.
     */
    public static final String COL_INTEGER_SYNTAX = " integer";
    public static final String COL_TINYINT        = " tinyint";
    public static final String COL_SMALLINT       = " smallint";
    public static final String COL_BIGINT         = " bigint";
    public static final String COL_DOUBLE         = " double";
    public static final String COL_BOOLEAN        = " boolean";

    /**
     * A String.format pattern rather than a ready fragment: it must be formatted with a length
     * first, so 120 gives " varchar(120)".
     */
    public static final String COL_VARCHAR      = " varchar(%d)";
    public static final String COL_TEXT_SYNTAX  = " text";
    public static final String COL_TIMESTAMP    = " timestamp";
    public static final String NOT_NULL         = " not null";
    public static final String PRIMARY_KEY      = " primary key";
    public static final String COMMA            = ",";
    /**
     * Zero-padded, year-first fields make these strings sort as text in time order, and SQLite's
     * datetime() accepts this layout, which lets PathProgressDao compare save_date against
     * datetime(?) with a plain less-than. Parsing and formatting use the default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * <h2>视频表</h2>
     */
    public abstract static class VideoTable implements BaseColumns {

        /**
         * Names for the video table, mixing forms such as first_image and cataId; the string, not
         * the constant name, is what reaches SQL.
         */
        public static final String TABLE_NAME = "video_table";

        public static final String VID                   = "vid";
        public static final String TITLE                 = "title";
        /**
         * The constant and the column differ here: IS_FROM_DOWNLOAD_VIDEO maps to isFromDownload,
         * the same column string as QuestionTable.IS_FROM_DOWNLOAD.
         */
        public static final String IS_FROM_DOWNLOAD_VIDEO = "isFromDownload";

        public static final String DURATION    = "duration";
        public static final String MP4         = "mp4";
        public static final String FILESIZE    = "filesize";
        public static final String MY_BR       = "my_br";
        public static final String OUT_BR      = "out_br";
        public static final String STATUS      = "status";
        public static final String FIRST_IMAGE = "first_image";
        public static final String SEED        = "seed";
        public static final String SEED_CONST  = "seed_const";
        public static final String CATA_ID     = "cataId";
        public static final String CATA_TREE   = "cataTree";
        public static final String VIDEO_SRT   = "videoSRT";
        public static final String RESOLUTION  = "resolution";
        public static final String TS_FILE_SIZE = "tsFileSize";

        /**
         * hls and hls2 each pair with an index column, hlsIndex and hlsIndex2, as hls15X does with
         * hls15XIndex below.
         */
        public static final String HLS         = "hls";
        public static final String HLS_INDEX   = "hlsIndex";
        public static final String HLS2        = "hls2";
        public static final String HLS_INDEX2  = "hlsIndex2";
        public static final String HLS_LEVEL   = "hlsLevel";
        public static final String VALID_URL   = "validUrl";
        public static final String RATIO       = "ratio";

        public static final String VIDEO_LINK  = "videolink";
        public static final String VIDEO_KEYFRAMES = "videokeyframes";
        public static final String KEEP_SOURCE = "keepsource";
        public static final String INTERACTIVE_VIDEO = "interactive_video";
        public static final String DF_NUM      = "df_num";

        public static final String TEASER_URL  = "teaser_url";
        public static final String TEASER_SHOW = "teaser_show";
        public static final String TEASER_TIME = "teaser_time";
        public static final String FULLMP4     = "fullmp4";
        public static final String PLAYER      = "player";
        public static final String OPEN_DANMU  = "openDanmu";
        public static final String OUTFLOW     = "outflow";
        public static final String SWF_LINK    = "swf_link";
        public static final String AD_MATTER   = "adMatter";
        public static final String AAC_LINK    = "aac_link";
        public static final String AAC_FILESIZE = "aac_filesize";
        public static final String PPT         = "ppt";
        public static final String CDN_TYPES   = "cdnTypes";
        public static final String SETTING_TYPE = "setting_type";
        public static final String HLS15X      = "hls15X";
        public static final String HLS15X_INDEX = "hls15XIndex";
        public static final String TS_CDNS     = "tsCdns";
        public static final String TIMESTAMP   = "timestamp";

        public static final String SOURCE_FILESIZE   = "source_filesize";
        public static final String PLAY_SOURCE_URL   = "play_source_url";
        public static final String TIMEOUT_FLOW      = "timeoutflow";
        public static final String NATIVE_IS_SECURE  = "native_is_secure";
        public static final String DISABLE_HOST      = "disable_host";
        public static final String HLS_BACKUP        = "hls_backup";
        public static final String HTTPDNS_TTL       = "httpdns_ttl";
        public static final String ENABLE_HOST       = "enable_host";
        public static final String PACKAGE_URL       = "packageUrl";
        /**
         * The column string save_date is shared with the other four tables, while the constant is
         * named SAVE_DATE_VIDEO in this class only.
         */
        public static final String SAVE_DATE_VIDEO   = "save_date";
    }

    /**
     * <h2>视频进度表</h2>
     */
    public abstract static class VideoProgressTable implements BaseColumns {

        /**
         * Pairs vid with progress and save_date; the progress and save_date strings are the same
         * as in PathProgressTable, which pairs them with path.
         */
        public static final String TABLE_NAME = "video_progress_table";

        public static final String VID        = "vid";
        public static final String PROGRESS   = "progress";
        public static final String SAVE_DATE  = "save_date";
    }

    /**
     * <h2>路径进度表</h2>
     */
    public abstract static class PathProgressTable implements BaseColumns {

        /**
         * PathProgressDbHelper makes path a varchar(120) primary key, so PathProgressDao.save can
         * use replace to overwrite an existing path's row, and findByPath reads at most one row.
         */
        public static final String TABLE_NAME = "path_progress_table";

        public static final String PATH       = "path";
        public static final String PROGRESS   = "progress";
        public static final String SAVE_DATE  = "save_date";
    }

    /**
     * <h2>问题表</h2>
     */
    public abstract static class QuestionTable implements BaseColumns {

        /**
         * Several strings here (vid, status, isFromDownload and save_date) repeat those of other
         * tables but are separate constants, so renaming one changes only this table's SQL.
         */
        public static final String TABLE_NAME = "question_table";

        public static final String EXAM_ID         = "examId";
        public static final String USER_ID         = "userId";
        public static final String VID             = "vid";
        public static final String SHOW_TIME       = "showTime";
        public static final String HOURS           = "hours";
        public static final String MINUTES         = "minutes";
        public static final String SECONDS         = "seconds";
        public static final String QUESTION        = "question";
        public static final String CHOICES         = "choices";
        public static final String ANSWER          = "answer";
        public static final String SKIP            = "skip";
        public static final String TYPE            = "type";
        public static final String MP3_URL         = "mp3Url";
        public static final String WRONG_TIME      = "wrongTime";
        public static final String WRONG_SHOW      = "wrongShow";
        public static final String STATUS          = "status";
        public static final String CREATED_TIME    = "createdTime";
        public static final String IS_FROM_DOWNLOAD = "isFromDownload";
        public static final String SAVE_DATE       = "save_date";
        public static final String WRONG_ANSWER    = "wrongAnswer";
        public static final String ILLUSTRATION    = "illustration";
    }

    /**
     * <h2>问题答案表</h2>
     */
    public abstract static class QuestionAnswerTable implements BaseColumns {

        /**
         * Uses the same examId and vid strings as QuestionTable, so rows of the two tables can be
         * matched on those columns.
         */
        public static final String TABLE_NAME = "question_answer_table";

        public static final String EXAM_ID       = "examId";
        public static final String VID           = "vid";
        public static final String ANSWER_STATUS = "answerStatus";
        public static final String SAVE_DATE     = "save_date";
    }
}
