/*
 * Holds one question or insert (type 1) shown during video playback, with its options, answer
 * text, feedback and the time it appears. formatJSONObject turns a JSON array into a list of
 * these, each built through the widest constructor, which also derives a second option list
 * (choicesList2) from the first; copyToQuestion goes the other way into a QuestionVO. The two
 * option lists hold separate objects, so clearChoicesSelected clears selection state on both,
 * while isMultiSelected and formatRightChoices read only choicesList2. The show time is kept both
 * as a string and as hour, minute and second fields, and only setShowTime updates them together.
 */
package com.easefun.polyvsdk.vo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.QuestionVO;
import com.easefun.polyvsdk.QuestionVO.ChoicesVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolyvQuestionVO {
    /**
     * Default for showTime, used by the field initializer and by the constructor that takes no
     * time; the hour, minute and second fields default to 0 to match it.
     */
    private static final String SHOW_TIME_DEFAULT = "00:00:00";
    /**
     * Values of type; formatJSONObject falls back to TYPE_QUESTION (0) when the JSON has no type
     * key.
     */
    public static final int TYPE_AUDITION = 1;
    public static final int TYPE_QUESTION = 0;
    private final String examId;
    private String userId;//用户id
    private String vid;//视频id
    private String showTime = SHOW_TIME_DEFAULT;//显示时间（00:00:00）
    private int hours = 0;//显示时间：小时
    private int minutes = 0;//显示时间：分钟
    private int seconds = 0;//显示时间：秒
    private final String question;//问题内容
    private final List<ChoicesVO> choicesList;//问题答案列表
    /**
     * Built once in the widest constructor from choicesList, as new objects carrying the same
     * answer, right-answer value and selected flag; later changes to choicesList are not copied
     * over.
     */
    private List<PolyvQuestionChoicesVO> choicesList2;//问题答案列表2
    private final String answer;//主观问题答案
    private final boolean skip;//能否跳过
    private final int type;//类型(0:问题,1:插播)
    private final String mp3url;//播放音频的url
    private final int wrongTime;//答错跳转的时间（-1：不允许返回）
    private final int wrongShow;//是否允许回答错误
    private final int status;//调查问卷的回答（0：没有回答过，1：回答过）
    private final long createdTime;//创建时间
    /**
     * Set from the caller's argument to formatJSONObject rather than from the JSON, and false for
     * questions made with the short constructor.
     */
    private final boolean isFromDownload;//是来自下载数据库的问题数据
    private final String wrongAnswer;//回答错误提示
    private final String illustration;//题目解析

    /**
     * Prints choicesList2 entries back to back with no separator and does not print choicesList;
     * the builder stays empty when choicesList2 is null or empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(choicesList2 != null && !choicesList2.isEmpty()){
            for(PolyvQuestionChoicesVO choicesVO: choicesList2){
                builder.append(choicesVO.toString());
            }
        }
        return "PolyvQuestionVO{" +
                "examId='" + examId + '\'' +
                ", userId='" + userId + '\'' +
                ", vid='" + vid + '\'' +
                ", showTime='" + showTime + '\'' +
                ", hours=" + hours +
                ", minutes=" + minutes +
                ", seconds=" + seconds +
                ", question='" + question + '\'' +
                ", choicesList2=" + builder.toString() +
                ", answer='" + answer + '\'' +
                ", skip=" + skip +
                ", type=" + type +
                ", mp3url='" + mp3url + '\'' +
                ", wrongTime=" + wrongTime +
                ", wrongShow=" + wrongShow +
                ", status=" + status +
                ", createdTime=" + createdTime +
                ", isFromDownload=" + isFromDownload +
                ", wrongAnswer='" + wrongAnswer + '\'' +
                ", illustration='" + illustration + '\'' +
                '}';
    }

    /**
     * Widest constructor, which every other constructor and formatJSONObject go through.
     * choicesList is kept as the given reference while choicesList2 is derived from it here;
     * showTime and hours, minutes and seconds are stored as given, with no check that they agree.
     */
    public PolyvQuestionVO(String examId,String userId, String vid, String showTime, int hours, int minutes, int seconds,
                           String question, List<ChoicesVO> choicesList, String answer,
                           boolean skip, int type, String mp3url, int wrongTime, int wrongShow, int status,
                           long createdTime, boolean isFromDownload,String wrongAnswer, String illustration) {
        this.examId = examId;
        this.userId = userId;
        this.vid = vid;
        this.showTime = showTime;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.question = question;
        this.choicesList = choicesList;
        this.choicesList2 = toPolyvQuestionChoicesVOList(choicesList);
        this.answer = answer;
        this.skip = skip;
        this.type = type;
        this.mp3url = mp3url;
        this.wrongTime = wrongTime;
        this.wrongShow = wrongShow;
        this.status = status;
        this.createdTime = createdTime;
        this.isFromDownload = isFromDownload;
        this.wrongAnswer = wrongAnswer;
        this.illustration = illustration;
    }

    /**
     * @param examId 题目id
     * @param question 题干内容
     * @param choicesList {@link PolyvQuestionChoicesVO}
     */
    public PolyvQuestionVO(String examId, String question, List<PolyvQuestionChoicesVO> choicesList, String answer,
                           boolean skip, int type, int wrongTime,
                           String wrongAnswer, String illustration) {
        // Defaults for the fields this constructor does not take: empty userId, vid and mp3url,
        // show time 00:00:00, wrongShow 1, status 0, createdTime set to the current time in
        // milliseconds, and not from download. The option list is first converted to ChoicesVO,
        // then turned back into choicesList2 by the widest constructor.
        this(examId, "", "", SHOW_TIME_DEFAULT, 0, 0, 0,
                 question, PolyvQuestionChoicesVO.copyToChoicesVO(choicesList),answer,
                 skip, type, "", wrongTime, 1, 0,
                System.currentTimeMillis(), false, wrongAnswer, illustration);
    }

    /**
     * Same as the widest constructor with wrongAnswer and illustration both set to the empty
     * string.
     */
    public PolyvQuestionVO(String examId, String userId, String vid, String showTime, int hours, int minutes, int seconds, String question, List<ChoicesVO> choicesList, String answer, boolean skip, int type, String mp3url, int wrongTime, int wrongShow, int status, long createdTime, boolean isFromDownload) {
        this(examId, userId, vid, showTime, hours, minutes, seconds, question, choicesList, answer, skip, type, mp3url, wrongTime, wrongShow, status, createdTime, isFromDownload, "", "");
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVid() {
        return vid;
    }

    /**
     * 设置视频id
     * @param vid
     */
    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * 设置显示时间
     * @param second 视频播放时间的秒
     */
    public void setShowTime(int second) {
        // Splits a second count into clock parts; for example 3725 gives 3725 % 60 = 5 seconds,
        // 3725 / 60 % 60 = 2 minutes and 3725 / 3600 = 1 hour, stored as "01:02:05". Hours are not
        // wrapped at 24, so 90000 gives "25:00:00".
        int seconds = second % 60;
        int minutes = second / 60 % 60;
        int hours = second / 3600;
        //格式化字符串设置
        this.showTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        //钳制设置showTime
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    /**
     * 获取{@link PolyvQuestionVO#showTime}
     * @return 显示时间字符串
     */
    public String getShowTime() {
        return showTime;
    }

    /**
     * 获取{@link PolyvQuestionVO#showTime}并转换为秒
     *
     * @return showTime(秒值)
     */
    public int getShowTimeTotalSeconds() {
        // Computed from the hours, minutes and seconds fields, not from the showTime string, so
        // for parsed data the result depends on the separate hours, minutes and seconds keys.
        return PolyvSDKUtil.formatToSecond(getHours(), getMinutes(), getSeconds());
    }

    /**
     * 获取{@link PolyvQuestionVO#showTime}并转换为毫秒
     *
     * @return showTime(毫秒值)
     */
    public int getShowTimeTotalMilliseconds() {
        return PolyvSDKUtil.formatToMillisecond(getHours(), getMinutes(), getSeconds());
    }

    /**
     * 获取{@link PolyvQuestionVO#hours}
     * @return
     */
    public int getHours() {
        return hours;
    }

    /**
     * 获取{@link PolyvQuestionVO#minutes}
     * @return
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * 获取{@link PolyvQuestionVO#seconds}
     * @return
     */
    public int getSeconds() {
        return seconds;
    }

    /**
     * 获取{@link PolyvQuestionVO#question}
     * @return
     */
    public String getQuestion() {
        return question;
    }

    /**
     * 获取{@link PolyvQuestionVO#choicesList}
     * @return
     */
    public List<QuestionVO.ChoicesVO> getChoicesList() {
        return choicesList;
    }

    /**
     * 获取{@link PolyvQuestionVO#choicesList2}
     * @return
     */
    public List<PolyvQuestionChoicesVO> getChoicesList2() {
        return choicesList2;
    }

    /**
     * 是否为多选题
     *
     * @return true:多选
     */
    public boolean isMultiSelected() {
        // Counts options in choicesList2 whose isRightAnswer is true and reports a multi-choice
        // question only when there are at least two; three options with two right ones give true,
        // with one right one false. It returns false straight away when choicesList is null or
        // empty.
        List<PolyvQuestionChoicesVO> choicesList = getChoicesList2();
        int rightAnswerCount = 0;
        if (this.choicesList != null && !this.choicesList.isEmpty()) {
            for (PolyvQuestionChoicesVO polyvQuestionChoicesVO : choicesList) {
                if (polyvQuestionChoicesVO.isRightAnswer()) {
                    rightAnswerCount++;
                }
            }
            return rightAnswerCount > 1;
        }
        return false;
    }

    /**
     * 清除所有的选项是否选中状态
     */
    public void clearChoicesSelected() {
        // The two lists hold separate option objects, so each must be cleared; clearing only one
        // would leave stale selections in the other.
        List<QuestionVO.ChoicesVO> choicesVOS = getChoicesList();
        if (choicesVOS != null && !choicesVOS.isEmpty()) {
            for (QuestionVO.ChoicesVO clearItemVO : choicesVOS) {
                clearItemVO.setSelected(false);
            }
        }
        List<PolyvQuestionChoicesVO> choicesList2 = getChoicesList2();
        if (choicesList2 != null && !choicesList2.isEmpty()) {
            for (PolyvQuestionChoicesVO choicesVO : choicesList2) {
                choicesVO.setSelected(false);
            }
        }
    }

    /**
     * 格式化输出正确选项
     *
     * @return 正确选项
     */
    public String formatRightChoices() {
        // Joins the answer text of each right option in choicesList2 inside brackets; for options
        // A, B, C with A and C right the result is "[A,C]". With no right options it is "[]", and
        // with a null or empty list the empty string.
        StringBuilder builder = new StringBuilder();
        List<PolyvQuestionChoicesVO> choicesVOList = getChoicesList2();
        if (choicesVOList != null && !choicesVOList.isEmpty()) {
            builder.append("[");
            // Guards the comma so it goes only between entries, never before the first.
            boolean isFirstRightAnswer = true;
            for (PolyvQuestionChoicesVO choicesVO : choicesVOList) {
                if (choicesVO.isRightAnswer()) {
                    if (isFirstRightAnswer) {
                        isFirstRightAnswer = false;
                    } else {
                        builder.append(",");
                    }
                    builder.append(choicesVO.getAnswer());
                }
            }
            builder.append("]");
        }
        return builder.toString();
    }

    /**
     * 获取{@link PolyvQuestionVO#answer}
     * @return
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * 获取{@link PolyvQuestionVO#skip}
     * @return
     */
    public boolean isSkip() {
        return skip;
    }
    /**
     * 获取{@link PolyvQuestionVO#type}
     * @return
     */
    public int getType() {
        return type;
    }
    /**
     * 获取{@link PolyvQuestionVO#mp3url}
     * @return
     */
    public String getMp3url() {
        return mp3url;
    }
    /**
     * 获取{@link PolyvQuestionVO#wrongTime}
     * @return
     */
    public int getWrongTime() {
        return wrongTime;
    }

    /**
     * 获取{@link PolyvQuestionVO#wrongTime}
     * @return 跳转的时间戳毫秒值
     */
    public int getWrongTimeTotalMilliseconds() {
        // Seconds to milliseconds; 15 gives 15000, and the -1 default from formatJSONObject
        // becomes -1000, so callers can still tell the negative case by its sign.
        return wrongTime * 1000;
    }

    /**
     * 获取{@link PolyvQuestionVO#wrongShow}
     * @return
     */
    public int getWrongShow() {
        return wrongShow;
    }
    /**
     * 获取{@link PolyvQuestionVO#status}
     * @return
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取{@link PolyvQuestionVO#createdTime}
     * @return
     */
    public long getCreatedTime() {
        return createdTime;
    }
    /**
     * 获取{@link PolyvQuestionVO#isFromDownload}
     * @return
     */
    public boolean isFromDownload() {
        return isFromDownload;
    }

    public String getWrongAnswer() {
        return wrongAnswer;
    }

    public String getIllustration() {
        return illustration;
    }

    /**
     * Returns true for null, empty or the literal text checked below, so callers can treat all
     * three as having no explanation to show.
     */
    public boolean illustrationIsEmpty() {
        //判断解析是否为纯"null"字符串
        return TextUtils.isEmpty(getIllustration()) || "null".equals(getIllustration());
    }

    /**
     * Returns a new list that is empty rather than null when the input is null, so choicesList2 is
     * never null after construction. Each option becomes a new PolyvQuestionChoicesVO with the
     * same answer and right-answer value, and its selected flag is copied after creation.
     */
    private List<PolyvQuestionChoicesVO> toPolyvQuestionChoicesVOList(List<ChoicesVO> choicesVOList) {
        List<PolyvQuestionChoicesVO> retList = new ArrayList<>();
        if (choicesVOList != null) {
            for (ChoicesVO choicesVO : choicesVOList) {
                PolyvQuestionChoicesVO questionChoicesVO = new PolyvQuestionChoicesVO(choicesVO.getAnswer(),choicesVO.getRightAnswer());
                questionChoicesVO.setSelected(choicesVO.isSelected());
                retList.add(questionChoicesVO);
            }
        }
        return retList;
    }

    /**
     * 格式化转换视频自动弹出的问题和问卷的json字符串
     *
     * @param data          自动弹出的问题和问卷json字符串
     * @param isFromDownload 是否是来自离线数据
     * @return 自动弹出的问题和问卷数据列表
     */
    @Deprecated
    @NonNull
    public static List<PolyvQuestionVO> formatQuestion(@NonNull String data, boolean isFromDownload) throws JSONException {
        // Throws JSONException when data is not a JSON array; otherwise the work is done by
        // formatJSONObject.
        JSONArray jsonArray = new JSONArray(data);
        return formatJSONObject(jsonArray, isFromDownload);
    }


    /**
     * 格式化转换视频自动弹出的问题和问卷
     *
     * @param jsonArray          自动弹出的问题和问卷json
     * @param isFromDownload 是否是来自离线数据
     * @return 自动弹出的问题和问卷数据列表
     */
    @NonNull
    public static List<PolyvQuestionVO> formatJSONObject(@NonNull JSONArray jsonArray, boolean isFromDownload) {
        // Returns an empty list, never null, for a null or zero-length array.
        List<PolyvQuestionVO> retList = new ArrayList<>();
        if (jsonArray == null) {
            return retList;
        }
        int length = jsonArray.length();

        if (length == 0) {
            return retList;
        }

        for (int i = 0; i < length; i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            // Each missing key falls back to a default: empty strings, 0 for the time parts, type
            // and status, true for skip, and -1 for wrongTime.
            String examId = object.optString("examId", "");
            String userId = object.optString("userid", "");
            String vid = object.optString("videoPoolId", "");//videoPoolId就是vid

            // showTime and the hours, minutes and seconds are read as separate keys and are not
            // checked against each other.
            String showTime = object.optString("showTime", "");
            int hours = object.optInt("hours", 0);
            int minutes = object.optInt("minutes", 0);
            int seconds = object.optInt("seconds", 0);

            String question = object.optString("question", "");

            // The choices value is read as a string and parsed again as a JSON array; if parsing
            // fails the error is printed and the question gets no options instead of the whole
            // list failing.
            String strChoicesList = object.optString("choices", "");
            List<ChoicesVO> choicesList = null;
            if (!TextUtils.isEmpty(strChoicesList)) {
                JSONArray choicesArray = null;
                try {
                    choicesArray = new JSONArray(strChoicesList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (choicesArray != null) {
                    int choicesLen = choicesArray.length();
                    if (choicesLen != 0) {
                        choicesList = new ArrayList<>();
                        for (int i1 = 0; i1 < choicesLen; i1++) {
                            JSONObject choicesVO = choicesArray.optJSONObject(i1);
                            String answerChoice = choicesVO.optString("answer", "");
                            // right_answer is kept as the integer from the JSON, 0 when absent.
                            int rightAnswerChoice = choicesVO.optInt("right_answer", 0);
                            ChoicesVO choice = new ChoicesVO(answerChoice, rightAnswerChoice);
                            choicesList.add(choice);
                        }
                    }
                }
            }
            // Ensures the constructor always receives a list, so a question with no or unparsable
            // choices has empty option lists rather than null ones.
            if (choicesList == null) {
                choicesList = new ArrayList<>();
            }

            String answer = object.optString("answer", "");
            String wrongAnswer = object.optString("wrongAnswer", "");
            String illustration = object.optString("illustration", "");

            boolean skip = object.optBoolean("skip", true);
            int type = object.optInt("type", 0);
            String mp3url = object.optString("mp3url", "");
            int wrongTime = object.optInt("wrongTime", -1);
            int wrongShow = object.optInt("wrongShow", 0);
            int status = object.optInt("status", 0);
            long createdTime = object.optLong("createdTime", 0);

            // Goes through the widest constructor, which also builds choicesList2 from
            // choicesList.
            PolyvQuestionVO questionVO = new PolyvQuestionVO(examId, userId, vid, showTime, hours, minutes, seconds,
                    question, choicesList, answer, skip, type, mp3url, wrongTime, wrongShow,
                    status, createdTime, isFromDownload, wrongAnswer, illustration);

            retList.add(questionVO);
        }

        return retList;
    }

    @NonNull
    public static QuestionVO copyToQuestion(PolyvQuestionVO polyvQuestionVO){
        // Copies each field through its getter into a QuestionVO; the ChoicesVO list is passed as
        // the same reference, not copied, and choicesList2 is not carried over.
        return new QuestionVO(polyvQuestionVO.getExamId(), polyvQuestionVO.getUserId(), polyvQuestionVO.getVid(),
                polyvQuestionVO.getShowTime(), polyvQuestionVO.getHours(), polyvQuestionVO.getMinutes(),
                polyvQuestionVO.getSeconds(), polyvQuestionVO.getQuestion(), polyvQuestionVO.getChoicesList(),
                polyvQuestionVO.getAnswer(), polyvQuestionVO.isSkip(), polyvQuestionVO.getType(),
                polyvQuestionVO.getMp3url(), polyvQuestionVO.getWrongTime(), polyvQuestionVO.getWrongShow(),
                polyvQuestionVO.getStatus(), polyvQuestionVO.getCreatedTime(), polyvQuestionVO.isFromDownload(),
                polyvQuestionVO.getWrongAnswer(), polyvQuestionVO.getIllustration());
    }

}
