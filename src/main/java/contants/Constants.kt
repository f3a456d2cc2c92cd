/*
 * Collects the string keys, integer event codes, route words and fixed texts that screens must
 * agree on, grouped into nested holders. Key and EventCode hold plain vals in companion objects,
 * while ActionValue, CommonStr and the small holders below use const vals that are copied into
 * each place that uses them. A sender and a receiver only meet when both use the same constant. It
 * is the values here, not the names, that decide whether an extra, a preference or an event is
 * found.
 */
package contants

import java.io.File

import util.extended.getApplication

/**
 * Intent/preference keys, EventBus codes, route keys and fixed texts shared by the screens.
 * Key and EventCode keep their values in companion objects, so Java reads them as
 * Constants.Key.Companion.getX().
 */
class Constants {

    /** Intent extras, bundle and preference keys. */
    class Key {
        /**
         * Each value below repeats its own name, except SELECTED_SPECIALTY_DATAIL. Because the
         * same strings serve as preference keys, changing a value leaves data saved under the old
         * string unread. An extra put under one key is never found under another.
         */
        companion object {
            val ALLOW_4G_DOWNLOAD = "ALLOW_4G_DOWNLOAD"
            val ALLOW_4G_PLAY = "ALLOW_4G_PLAY"
            val ANSWER_CARD_DATA = "ANSWER_CARD_DATA"
            val CID = "CID"
            val CID_IS_CHANGE = "CID_IS_CHANGE"
            /**
             * The CIRCLET_ and CIRCLE_ groups are separate strings, so a screen that reads one
             * must use the same constant the sending screen wrote with.
             */
            val CIRCLET_ARTICLEID = "CIRCLET_ARTICLEID"
            val CIRCLET_ARTICLE_IS_LIKE = "CIRCLET_ARTICLE_IS_LIKE"
            val CIRCLET_ARTICLE_LIKE_NUM = "CIRCLET_ARTICLE_LIKE_NUM"
            val CIRCLET_CATEGORY_ID = "CIRCLET_CATEGORY_ID"
            val CIRCLET_CATEGORY_NAME = "CIRCLET_CATEGORY_NAME"
            val CIRCLET_COMMENT_OBJECT = "CIRCLET_COMMENT_OBJECT"
            val CIRCLET_DETAIL_BUNDLE = "CIRCLET_DETAIL_BUNDLE"
            val CIRCLET_DETAIL_BUNDLE_COMMENTLIST = "CIRCLET_DETAIL_BUNDLE_COMMENTLIST"
            val CIRCLET_DETAIL_POSITION = "CIRCLET_DETAIL_POSITION"
            val CIRCLET_ITEM_POSITION = "CIRCLET_ITEM_POSITION"
            val CIRCLET_VOTEID = "CIRCLET_VOTEID"
            val CIRCLET_VOTE_DETAIL = "CIRCLET_VOTE_DETAIL"
            val CIRCLE_CATEGORY_DATA = "CIRCLE_CATEGORY_DATA"
            val CIRCLE_HOME_CATEGORY_DATA = "CIRCLE_HOME_CATEGORY_DATA"
            val CIRCLE_HOME_PAGE_DATA = "CIRCLE_HOME_PAGE_DATA"
            val CITY_ID = "CITY_ID"
            val CITY_NAME = "CITY_NAME"
            val COMPANY_VIDEO_INFO = "COMPANY_VIDEO_INFO"
            /**
             * CORP_ID and CROP_ID below are two distinct keys, so a value put under one is absent
             * under the other.
             */
            val CORP_ID = "CORP_ID"
            val COURSE_COVER = "COURSE_COVER"
            val COURSE_HOUR = "COURSE_HOUR"
            val COURSE_ID = "COURSE_ID"
            val COURSE_INTRO = "COURSE_INTRO"
            val COURSE_IS_COLLECT = "COURSE_IS_COLLECT"
            val COURSE_NAME = "COURSE_NAME"
            val COURSE_PRICE = "COURSE_PRICE"
            val COURSE_TYPE = "COURSE_TYPE"
            val CROP_ID = "CROP_ID"
            val CURRENT_PAGE_INDEX = "CURRENT_PAGE_INDEX"
            val CURRENT_VIDEO_PROGRESS = "CURRENT_VIDEO_PROGRESS"
            val DISCIPLINEID = "DISCIPLINEID"
            val DOWNLOAD_VIDEO_BITRATE = "DOWNLOAD_VIDEO_BITRATE"
            val DOWNLOAD_VIDEO_TITLE = "DOWNLOAD_VIDEO_TITLE"
            val DOWNLOAD_VIDEO_URL = "DOWNLOAD_VIDEO_URL"
            val EDIT_PHONE_IS_FROM_LOGIN_PAGE = "EDIT_PHONE_IS_FROM_LOGIN_PAGE"
            val EDIT_PHONE_OPENID = "EDIT_PHONE_OPENID"
            /**
             * This search history and HISTORY_SEARCH_RECORD below are kept under different keys,
             * so the two lists never mix.
             */
            val EMPLOYMENTT_HISTORY_SEARCH_RECORD = "EMPLOYMENTT_HISTORY_SEARCH_RECORD"
            val EMPLOYMENT_HOME_BANNER_DATA = "EMPLOYMENT_HOME_BANNER_DATA"
            val EMPLOYMENT_HOME_INDEX = "EMPLOYMENT_HOME_INDEX"
            val EMPLOYMENT_HOME_PAGE_DATA = "EMPLOYMENT_HOME_PAGE_DATA"
            val FROM_PAGE = "FROM_PAGE"
            val GETCODE_FROM_PAGE = "GETCODE_FROM_PAGE"
            val HANDLE_IN_RESULT = "HANDLE_IN_RESULT"
            val HANDLE_IN_SOURCE = "HANDLE_IN_SOURCE"
            val HISTORY_SEARCH_RECORD = "HISTORY_SEARCH_RECORD"
            /**
             * HOME_PAGE_DATA and HOME_PAGE_DATA_2_2 are separate keys, so data saved under one is
             * not read back through the other.
             */
            val HOME_PAGE_DATA = "HOME_PAGE_DATA"
            val HOME_PAGE_DATA_2_2 = "HOME_PAGE_DATA_2_2"
            val IS_AGREE_USER_AGREEMENT = "IS_AGREE_USER_AGREEMENT"
            val IS_CAN_DOWNLOAD_VIDEO = "IS_CAN_DOWNLOAD_VIDEO"
            val IS_CONTINUE_PAY = "IS_CONTINUE_PAY"
            val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
            val IS_FROM_DOWNLOAD_PAGE = "IS_FROM_DOWNLOAD_PAGE"
            val IS_FROM_HOME_PAGE = "IS_FROM_HOME_PAGE"
            val IS_FROM_POST_LIST = "IS_FROM_POST_LIST"
            val IS_SELSECT_COURSE_WARE = "IS_SELSECT_COURSE_WARE"
            val IS_SHOE_GUIDE = "IS_SHOE_GUIDE"
            val IS_SHOW_ANALYSIS = "IS_SHOW_ANALYSIS"
            val IS_SHOW_COLLECT = "IS_SHOW_COLLECT"
            val IS_SHOW_HAND_IN_BTN = "IS_SHOW_HAND_IN_BTN"
            val IS_SHOW_SHARE = "IS_SHOW_SHARE"
            val JOB_ID = "JOB_ID"
            val JUMP_URL = "JUMP_URL"
            val KEY_OTHERUID = "KEY_OTHERUID"
            val MEET_ID = "MEET_ID"
            val MESSAGE_ID = "MESSAGE_ID"
            val MODELID = "MODELID"
            val ORDER_PAY_BALANCE = "ORDER_PAY_BALANCE"
            val ORDER_PAY_STUDENT_ID = "ORDER_PAY_STUDENT_ID"
            val ORDER_PAY_VOUCHER_ID = "ORDER_PAY_VOUCHER_ID"
            val PAPER_ID = "PAPER_ID"
            val PAPER_IS_UNUSUAL = "PAPER_IS_UNUSUAL"
            val PAPER_TYPE = "PAPER_TYPE"
            val PAY_ORDER_NUM = "PAY_ORDER_NUM"
            val PDF_URL = "PDF_URL"
            val PHONE_NUM = "PHONE_NUM"
            val PHOTOVIEW_CURRENT_POSITION = "PHOTOVIEW_CURRENT_POSITION"
            val PHOTOVIEW_IMAGE_PATH = "PHOTOVIEW_IMAGE_PATH"
            val PHOTOVIEW_IS_FILE = "PHOTOVIEW_IS_FILE"
            val PROJECT_TYPE = "PROJECT_TYPE"
            val PROVINCED_ID = "PROVINCED_ID"
            val PULL_DATA = "PULL_DATA"
            val PUSH_DATA = "PUSH_DATA"
            val RECORD_ID = "RECORD_ID"
            val RESUME_ID = "RESUME_ID"
            val RESUME_INFO_IS_ADD = "RESUME_INFO_IS_ADD"
            val RESUME_PHONE = "RESUME_PHONE"
            val SELECTED_COURSE_NAME = "SELECTED_COURSE_NAME"
            val SELECTED_SCHOOL_ID = "SELECTED_SCHOOL_ID"
            /**
             * This is the only value that differs from its name, and it is in lower case, so it
             * cannot clash with the upper-case keys around it.
             */
            val SELECTED_SPECIALTY_DATAIL = "selected_specialty"  // the same preference key HyUserUtil clears on logout
            val SELECTED_SPECIALTY_MODELID = "SELECTED_SPECIALTY_MODELID"
            val SELECT_JOB_JOBCATEID = "SELECT_JOB_JOBCATEID"
            val SELECT_JOB_NAME = "SELECT_JOB_NAME"
            val SELECT_TRADE = "SELECT_TRADE"
            val SELECT_TRADE_ID = "SELECT_TRADE_ID"
            val SELECT_TRADE_NAME = "SELECT_TRADE_NAME"
            val SHARE_URL = "SHARE_URL"
            val SHOW_TITLTE = "SHOW_TITLTE"
            val SPECIALTYID = "SPECIALTYID"
            val SPECIALTY_LEVEL = "SPECIALTY_LEVEL"
            val SPECIALTY_NAME = "SPECIALTY_NAME"
            val SPECIALTY_SCHOOL = "SPECIALTY_SCHOOL"
            val SPECIALTY_SID = "SPECIALTY_SID"
            val TOTAL_SCORE = "TOTAL_SCORE"
            val URL = "URL"
            val USER_HEAD_IMAGE = "USER_HEAD_IMAGE"
            val VIDEO_DOWNLOAD_LIST_INFO = "VIDEO_DOWNLOAD_LIST_INFO"
            val VIDEO_ID = "VIDEO_ID"
            /**
             * VIDEO_IS_PLAYED and VIDEO_IS_PLAYING are different keys, so a value stored under one
             * is not visible under the other.
             */
            val VIDEO_IS_PLAYED = "VIDEO_IS_PLAYED"
            val VIDEO_IS_PLAYING = "VIDEO_IS_PLAYING"
            val VIDEO_PLAY_SPEED = "VIDEO_PLAY_SPEED"
            val VIDEO_START_PLAY_POSITION = "VIDEO_START_PLAY_POSITION"
            val VIDEO_URL = "VIDEO_URL"
            val WEB_PAGE_TYPE = "WEB_PAGE_TYPE"
            val WEB_TITLE = "WEB_TITLE"
            val WX_SHARE_DATA = "WX_SHARE_DATA"
        }
    }

    /** Event.code values sent through EventBusUtil. HyUserUtil.LOGIN_OUT (1001) stays apart. */
    class EventCode {
        /**
         * Codes run from 1 to 58 in the order of the names, each used once. As vals read through
         * getters they are not compile-time constants, so Java cannot use them as switch case
         * labels. A new code needs a number not yet taken here.
         */
        companion object {
            val ADD_ID_CARD_SUC = 1
            val BIND_PHONE_SUC = 2
            val BIND_WECHAT = 3
            val CHANGE_VIDEO_BIT = 4
            val CHILD_ITEM_CAN_CLICK = 5
            val CIRCLE_HOME_TEXT = 6
            val CLOSE_SCREEN_POP = 7
            val COMPANY_LIST_SELECT_CITY = 8
            /**
             * COURSE_PAY_SUC and COURSE_PAY_SUC_FINISH_PAGE are separate codes, 9 and 10, so a
             * listener for one does not receive the other.
             */
            val COURSE_PAY_SUC = 9
            val COURSE_PAY_SUC_FINISH_PAGE = 10
            val CREATE_EXPECT_WORK_CITY = 11
            val CREATE_NOW_LIVE_CITY = 12
            val EMPLOYMENTT_SEARCH_KEYWORD_CHANGE = 13
            val EMPLOYMENTT_SEARCH_SELECT_CITY = 14
            val EMPLOYMENTT_SELECT_CITY = 15
            val EMPLOYMENT_PAGE = 16
            val ENTER_LIVE_ROOM = 17
            val EXCELLENT_COURSE_REFRESH_FINISH = 18
            val EXPECT_WORK_CITY = 19
            val GET_CLASS_HOUR_LIST = 20
            val GET_LAND_VIDEO_LIST = 21
            val HAND_IN_PAPER_SUC = 22
            val HOME_PROVINCE_CHANGED = 23
            val HOME_REFRESH_FINISH = 24
            val HOME_SEARCH_KEYWORD_CHANGE = 25
            val IMAGE_CODE_INPUT_COMPLETE = 26
            val INIT_PULL_URL = 27
            val INPUT_PHONE_WECHAT = 28
            val JUMP_NEXT_QUESTION = 29
            val JUMP_SPECIFIC_QUESTION = 30
            val LAND_PERIOD_ID_CHANGE = 31
            val LAND_VIDEO_ID_CHANGE = 32
            /**
             * A plain login success is 33, while the WeChat login outcomes are separate codes 55
             * to 57, so a listener that wants both must check each code.
             */
            val LOGIN_SUC = 33
            val NOW_LIVE_CITY = 34
            val PERIOD_ID_CHANGE = 35
            val PHONE_LOGIN_WECHAT = 36
            val PLAY_TRY_SEE_VIDEO = 37
            val PLAY_VIDEO = 38
            val POST_LIST_SELECT_CITY = 39
            val QUESTION_PAGE_IS_FINISH_REFRESH = 40
            val REFRESH_MINE_PAGE_DATA = 41
            val REFRESH_QUESTION_PAGE_DATA = 42
            val REFRESH_STUDY_PAGE_DATA = 43
            val REMOVE_SHARE_BTN = 44
            val RETURN_ACCESS_TOKEN = 45
            val RETURN_PAY_STATUS = 46
            val SCROLL_TO_HOME_TOP = 47
            val SELECTED_CIRCLE_TOPIC = 48
            val SHOW_SHARE_BTN = 49
            val SHOW_VIDEO_STATUS = 50
            val STUDY_PAGE_IS_FINISH_REFRESH = 51
            val UPDATE_MESSAGE_COUNT = 52
            val UPDATE_YOUR_ANSWER = 53
            val VIDEO_ID_CHANGE = 54
            val WECHAT_LOGIN_BIND_PHONE_SUC = 55
            val WECHAT_LOGIN_CODE = 56
            val WECHAT_LOGIN_FAIL = 57
            val WECHAT_PAY_SUC = 58
        }
    }

    /** Route keys: the words ActionUtil.dealJumpUrl compares and the server's jump urls carry. */
    object ActionValue {
        /**
         * Each value spells its name exactly, case included. A value that no longer matches the
         * word in the server's url no longer compares equal, so change a name freely but leave the
         * value as it is.
         */
        const val academyDetail = "academyDetail"
        const val articleIndex = "articleIndex"
        const val articleList = "articleList"
        const val autoLogout = "autoLogout"
        const val downloadCourseManager = "downloadCourseManager"
        const val employmentJobsLists = "employmentJobsLists"
        const val excellentCourse = "excellentCourse"
        const val feedback = "feedback"
        const val homeRoot = "homeRoot"
        const val homeSearch = "homeSearch"
        const val jobCorpDetail = "jobCorpDetail"
        const val jobCorpList = "jobCorpList"
        const val jobMeetDetail = "jobMeetDetail"
        const val jobMeetList = "jobMeetList"
        const val jobTraining = "jobTraining"
        const val jobTrainingQuestion = "jobTrainingQuestion"
        const val jobsLists = "jobsLists"
        const val majorList = "majorList"
        const val messageRoot = "messageRoot"
        const val nschoolDetail = "nschoolDetail"
        const val nschoolList = "nschoolList"
        const val nspecialtyList = "nspecialtyList"
        const val onlineDetails = "onlineDetails"
        const val onlineList = "onlineList"
        const val readMessageNet = "readMessageNet"
        const val schoolSpecialList = "schoolSpecialList"
        const val userInfo = "userInfo"
        const val videoPlayMp4Net = "videoPlayMp4Net"
        const val xueyeCircle = "xueyeCircle"
    }

    /** Texts of the empty views, and the user agreement page. */
    object CommonStr {
        /**
         * Texts shown in empty views; COMMON_NO_DATA, for example, reads "no data yet". As consts,
         * each use site holds its own copy of the text.
         */
        const val COMMON_NO_DATA = "暂无数据"
        const val NO_SEARCH_DATA = "暂无搜索结果"
        const val NO_STUDY_CENTER_DATA = "暂无学习内容"
        const val NO_COMMENT_DATA = "暂无评论"
        const val NO_QUESTION_DATA = "暂无题目"
        const val NO_COLLECTION_DATA = "暂无收藏"
        const val NO_MESSAGE_DATA = "暂无消息"
        const val NO_MINE_DATA = "暂无相关数据"
        // A page packed with the app, so no run leaves the machine for it.
        const val REGISTER_URL = "file:///android_asset/register.html"
    }

    /**
     * DOWNLOAD_FILE_PATH has a getter rather than a stored value, so each read returns the
     * download library's current default save path.
     */
    object Path {
        /** Folder of downloaded course videos: the one the download library saves its tasks to. */
        val DOWNLOAD_FILE_PATH: String
            get() = zlc.season.rxdownload4.DEFAULT_SAVE_PATH
    }

    /**
     * WX_APP_ID is a const, so its text is compiled into each caller, and a new value reaches only
     * code that is built again.
     */
    object WXParam {
        const val WX_APP_ID = "wx_app_id"
    }

    /** Preference keys of the Polyv user ids that the server hands out. */
    object Polyv {
        /**
         * These lower-case values differ from every Key string, so these preference entries cannot
         * overwrite a Key entry.
         */
        const val liveUserId = "polyv_live_user_id"
        const val videoUserId = "polyv_video_user_id"
    }

    /** Load results; negative so they never equal a page number. */
    object LoadStatus {
        /**
         * The two results must also stay distinct from each other; giving them the same number
         * would make a failure read as a success.
         */
        const val STATUS_SUCCESS = -1
        const val STATUS_FAIL = -2
    }

    object OneKeyLoginParam {
        const val KEY = "one_key_login_key"
    }

    /**
     * One shared route string for the web screen, so every navigation to it names the same path.
     */
    object Router {
        const val WEB_ACTIVITY = "main/web"
    }
}
