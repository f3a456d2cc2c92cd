/*
 * Holds the socket event names for sign-in, lottery, test questions, questionnaires, bulletins,
 * the microphone and slices as public string constants with no behaviour. The constant's value,
 * not its field name, is the actual event text, and the two can differ.
 */
package com.easefun.polyv.cloudclass;

/**
 * socket事件的类
 *
 */
public class PolyvSocketEvent {
    /**
     * The value is SIGN_IN without the START_ prefix of the field name, and STOP_SIGN_IN below is
     * its matching stop event.
     */
    public static final String START_SIGN_IN = "SIGN_IN";
    public static final String ON_LOTTERY = "ON_LOTTERY";
    /**
     * The three lottery values are mixed case, unlike most values here, so an exact String.equals
     * comparison must keep this case.
     */
    public static final String LOTTERY_START = "LotteryStart";
    public static final String LOTTERY_END = "LotteryEnd";
    public static final String LOTTERY_WINNER = "LotteryWinner";
    public static final String STOP_SIGN_IN = "STOP_SIGN_IN";
    public static final String TEST_QUESTION = "TEST_QUESTION";
    public static final String GET_TEST_QUESTION_CONTENT = "GET_TEST_QUESTION_CONTENT";
    public static final String ANSWER_TEST_QUESTION = "ANSWER_TEST_QUESTION";
    public static final String GET_TEST_QUESTION_RESULT = "GET_TEST_QUESTION_RESULT";
    public static final String STOP_TEST_QUESTION = "STOP_TEST_QUESTION";
    public static final String START_QUESTIONNAIRE = "START_QUESTIONNAIRE";
    public static final String STOP_QUESTIONNAIRE = "STOP_QUESTIONNAIRE";
    /**
     * 显示公告
     */
    public static final String BULLETIN_SHOW = "BULLETIN";
    /**
     * 移除公告
     */
    public static final String BULLETIN_REMOVE = "REMOVE_BULLETIN";
    /**
     * 开启麦克风
     */
    public static final String OPEN_MICROPHONE = "OPEN_MICROPHONE";


    /**
     * slice 前缀
     */
    public static final String ONSLICEID = "onSliceID";
    public static final String ONSLICEOPEN = "onSliceOpen";
    public static final String ONSLICESTART = "onSliceStart";
    public static final String ONSLICEDRAW = "onSliceDraw";
    /**
     * slice 前缀
     */
    public static final String ONSLICECONTROL = "onSliceControl";
}
