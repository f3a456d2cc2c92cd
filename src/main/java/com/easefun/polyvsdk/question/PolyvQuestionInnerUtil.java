/*
 * Package-private helpers for the question module. They keep a list of PolyvQuestionVO ordered by
 * show time in seconds, fetch a video's questions over HTTP with up to three attempts, and post
 * answer statistics on a background thread. The list helpers change the caller's list in place,
 * and addAndSort and replaceShowTimeQuestions both end in the same ascending sort. Fetching
 * collects error and response messages into caller-supplied lists.
 */
package com.easefun.polyvsdk.question;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.net.PolyvNetRequestResult;
import com.easefun.polyvsdk.net.PolyvNetWorker;
import com.easefun.polyvsdk.net.PolyvQuestionResult;
import com.easefun.polyvsdk.service.PolyvHttpDnsHelper;
import com.easefun.polyvsdk.vo.PolyvQuestionStatisticsVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Desc: 问题交互模块内部工具类
 */
class PolyvQuestionInnerUtil {
    private static final String LOG_TAG = "PolyvQuestionInnerUtil";

    /**
     * 将问题添加到list中并且排序
     *
     * @param list     问题的集合
     * @param question 新添开的问题
     */
    static void addAndSort(@NonNull List<PolyvQuestionVO> list, @NonNull PolyvQuestionVO question) {
        // Appends, then re-sorts the whole list; since Collections.sort is stable, a new question
        // with the same show time as existing ones ends up after them.
        list.add(question);
        sortByShowTime(list);
    }

    /**
     * 用新问题的集合替换就集合的所有元素
     *
     * @param list             老list
     * @param newQuestionsList 新list
     */
    static void replaceAll(@NonNull List<PolyvQuestionVO> list, @NonNull List<PolyvQuestionVO> newQuestionsList) {
        // The two arguments must be different lists: clear runs first, so passing the same list
        // twice leaves it empty.
        list.clear();
        list.addAll(newQuestionsList);
    }

    /**
     * 替换掉某个时间点的问题集合
     *
     * @param showTime     时间点
     * @param list         老list
     * @param addQuestions 新问题的集合
     */
    static void replaceShowTimeQuestions(int showTime, @NonNull List<PolyvQuestionVO> list, @Nullable List<PolyvQuestionVO> addQuestions) {
        // Matches are gathered first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<PolyvQuestionVO> removeList = new ArrayList<>();
        for (PolyvQuestionVO question : list) {
            if (question.getShowTimeTotalSeconds() == showTime) {
                removeList.add(question);
            }
        }
        list.removeAll(removeList);
        // With null or empty addQuestions the call only removes; no sort is needed because
        // removing keeps the remaining order.
        if (addQuestions != null && !addQuestions.isEmpty()) {
            for (PolyvQuestionVO question : addQuestions) {
                // Each added question is stamped with the slot's time, overriding whatever time it
                // carried before.
                question.setShowTime(showTime);
            }

            list.addAll(addQuestions);
            sortByShowTime(list);
        }
    }

    /**
     * 通过时间点对问题集合进行排序
     *
     * @param list 问题集合
     */
    private static void sortByShowTime(@NonNull List<PolyvQuestionVO> list) {
        // Sorts ascending by getShowTimeTotalSeconds: times 45, 10, 45 become 10, 45, 45, and the
        // two 45 entries keep their previous relative order.
        Collections.sort(list, new Comparator<PolyvQuestionVO>() {
            @Override
            public int compare(PolyvQuestionVO o1, PolyvQuestionVO o2) {
                return compareShowTime(o1, o2);
            }

            public int compareShowTime(PolyvQuestionVO o1, PolyvQuestionVO o2) {
                int showTime1 = o1.getShowTimeTotalSeconds();
                int showTime2 = o2.getShowTimeTotalSeconds();
                if (showTime1 < showTime2) {
                    return -1;//此实现表示只要是小的，就放到数组的前面
                } else if (showTime1 > showTime2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * 获取问题，最多请求三次
     *
     * @param context      上下文
     * @param videoId      视频的id
     * @param errorList    错误消息的集合
     * @param responseList 响应信息的集合
     * @return 请求结果
     */
    @NonNull
    static PolyvQuestionResult fetchQuestions(@Nullable Context context, @NonNull String videoId, @NonNull ArrayList<String> errorList, @NonNull ArrayList<String> responseList) {
        // The temporary lists are cleared before each attempt, so the caller's lists receive only
        // the messages of the final attempt, whether it succeeded or was the third failure.
        ArrayList<String> errorTempList = new ArrayList<>();
        ArrayList<String> responseTempList = new ArrayList<>();
        // This initial value is always replaced, since the loop runs at least once.
        PolyvQuestionResult result = new PolyvQuestionResult(4, null);
        for (int i = 0; i < 3; i++) {
            errorTempList.clear();
            responseTempList.clear();
            result = requestQuestions(context, videoId, errorTempList, responseTempList);
            // Type 1 is requestQuestions' parsed-success result; any other type triggers another
            // attempt right away, with no delay.
            if (result.getResultType() == 1) {
                errorList.addAll(errorTempList);
                responseList.addAll(responseTempList);
                return result;
            }
        }
        errorList.addAll(errorTempList);
        responseList.addAll(responseTempList);
        return result;
    }

    private static PolyvQuestionResult requestQuestions(@Nullable Context context, @NonNull String videoId, @NonNull ArrayList<String> errorList, @NonNull ArrayList<String> responseList) {
        PolyvNetRequestResult requestResult = PolyvNetWorker.getUrl2String(context, PolyvHttpDnsHelper.createQuestionRequestUrl(videoId), "", errorList, responseList);
        // A failed network result passes its own type through, with no questions.
        if (requestResult.getResultType() != 1) {
            PolyvCommonLog.e(LOG_TAG, "request question failure " + requestResult.getResultType());
            return new PolyvQuestionResult(requestResult.getResultType(), null);
        }
        // An empty or null body counts as type 3, and its message goes into the response list.
        if (TextUtils.isEmpty(requestResult.getBody())) {
            String errorString = "body[" + requestResult.getBody() + "] is empty";
            if (responseList != null) {
                responseList.add(errorString);
            }
            PolyvCommonLog.e(LOG_TAG, errorString);
            return new PolyvQuestionResult(3, null);
        } else {
            try {
                // The body must be a JSON array; a parse error becomes type 4, with the exception
                // text added to the error list.
                JSONArray jsonArray = new JSONArray(requestResult.getBody());
                List<PolyvQuestionVO> questions = PolyvQuestionVO.formatJSONObject(jsonArray, false);
                return new PolyvQuestionResult(1, questions);
            } catch (JSONException e) {
                String errorString = PolyvSDKUtil.getExceptionFullMessage(e, -1);
                PolyvCommonLog.e(LOG_TAG, errorString);
                if (errorList != null) {
                    errorList.add(errorString);
                }
                return new PolyvQuestionResult(4, null);
            }
        }
    }

    /**
     * 发送答题统计信息
     *
     * @param context        上下文
     * @param questionObject 问题对象
     * @param userId         用户id
     * @param isAnswerRight  是否回答正确
     */
    static void postAnswerStatistics(Context context, PolyvQuestionVO questionObject, String userId, boolean isAnswerRight) {
        // The statistics object and its HTTP parameters are built on the calling thread; the
        // answer flag is sent as 1 for right and 0 for wrong.
        final PolyvQuestionStatisticsVO statisticsVO = new PolyvQuestionStatisticsVO(userId, questionObject.getExamId(), questionObject.getUserId(),
                questionObject.getQuestion(), questionObject.getVid(), isAnswerRight ? 1 : 0, questionObject.formatRightChoices());
        final String params = statisticsVO.toHttpParams();
        // Each call starts its own thread and returns at once; the outcome is only logged and is
        // never reported to the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> errorList = new ArrayList<>();
                ArrayList<String> httpResponseList = new ArrayList<>();
                String url = PolyvHttpDnsHelper.createQuestionPostStatistics();
                PolyvNetRequestResult result = PolyvNetWorker.postUrl2String(context, url, url, params, errorList, httpResponseList);
                // Success requires result type 1 and a body of exactly "true"; otherwise the
                // parameters, body, errors and responses are logged.
                if (result.getResultType() == 1 &&
                        "true".equals(result.getBody())) {
                    PolyvCommonLog.d(LOG_TAG, "response=" + result.getBody() + " 发送答题统计成功");
                } else {
                    PolyvCommonLog.e(LOG_TAG, "param=" + params + " response=" + result.getBody() + " 发送答题统计失败");
                    for (String error : errorList) {
                        PolyvCommonLog.e(LOG_TAG, error);
                    }
                    for (String httpResponse : httpResponseList) {
                        PolyvCommonLog.i(LOG_TAG, httpResponse);
                    }
                }
            }
        }).start();
    }
}
