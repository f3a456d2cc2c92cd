/*
 * Runs the quiz questions embedded in a video: it loads questions from the local database or the
 * network, drops those that already have a stored answer record, and keeps the rest in a shared
 * queue whose index 0 is the current question. executeQuestionOut waits on a Timer until playback
 * reaches that question's show time, then pauses the video and posts pop-up callbacks.
 * answerQuestion2 and skipQuestion2 store answer records and report through listeners without
 * changing the queue. doneQuestion then removes or keeps the head and schedules the next pop-up.
 * Every listener runs through a main-looper Handler, and release or destroy cancel the timer and
 * empty the queue.
 */
package com.easefun.polyvsdk.question;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.database.question.QuestionDatabaseService;
import com.easefun.polyvsdk.database.questionanswer.QuestionAnswerDBService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.log.PolyvLogFile;
import com.easefun.polyvsdk.net.PolyvQuestionResult;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;
import com.easefun.polyvsdk.vo.PolyvQuestionChoicesVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.easefun.polyvsdk.vo.log.PolyvStatisticsQuestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频内嵌问答
 */
public class PolyvQuestion {
    private static final String TAG = "PolyvQuestion";

    /**
     * When false, loadLocalQuestion and executeQuestionOut return early, and loadNetQuestion
     * returns true without loading anything, so no question is queued or shown.
     */
    private boolean isOpenQuestion = false; // 是否开启问答提问
    // 题目逾期时间的月、日、小时，即与读取题目时的时间差
    private int questionOverdueMonth = 0, questionOverdueDay = 1, questionOverdueHour = 0;
    // 答案逾期时间的月、日、小时，即与读取答案时的时间差
    private int questionAnswerOverdueMonth = 0, questionAnswerOverdueDay = 7, questionAnswerOverdueHour = 0;

    /**
     * May be null when the deprecated constructor is used; it is passed on to the question fetch
     * and to the answer statistics upload.
     */
    private final Context context;
    @NonNull
    private final PolyvVideoView polyvVideoView;

    /**
     * Synchronized because executeQuestionOut also runs on the Timer thread. Every answer, skip
     * and done method works on element 0, the question currently due or on screen.
     */
    private final List<PolyvQuestionVO> mQuestionList =
            Collections.synchronizedList(new ArrayList<PolyvQuestionVO>());

    /**
     * Set only when a question pops up. skipQuestion2 and doneQuestion act only when its examId
     * matches the queue head's.
     */
    private PolyvQuestionVO nowAnswerQuestion = null;
    /**
     * Created lazily by executeQuestionOut, then cancelled and nulled by release; the next
     * executeQuestionOut creates a fresh one.
     */
    private Timer questionTimer = null;
    /**
     * The single pending delayed pop-up check. It is cancelled at the start of each
     * executeQuestionOut, so repeated scheduling replaces it instead of stacking tasks.
     */
    private TimerTask questionTimerTask = null;

    /**
     * Every listener call is posted here so that it runs on the main thread, even when triggered
     * from the Timer thread. destroy sets it to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 弹题开始的监听
    private IPolyvOnQuestionOutListener onQuestionOutListener = null;
    /**
     * Unlike the first pop-up listener, which gets a copy made by copyToQuestion, this one gets
     * the queued question object itself.
     */
    private IPolyvOnQuestionOutListener2 onQuestionOutListener2 = null;
    // 问题回答文案的监听
    private IPolyvOnQuestionAnswerTipsListener onQuestionAnswerTipsListener = null;
    // 问答事件回调监听器
    private IPolyvOnQuestionListener onQuestionListener = null;
    // 播放视频遇到错误时的监听
    private IPolyvOnVideoPlayErrorListener onVideoPlayErrorListener = null;
    /**
     * Gets only the integer error code, while the first error listener gets an
     * IjkVideoView.ErrorReason built from it.
     */
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener2 = null;

    @Deprecated
    public PolyvQuestion(PolyvVideoView polyvVideoView) {
        // Delegates with a null context.
        this(polyvVideoView, null);
    }

    public PolyvQuestion(@NonNull PolyvVideoView polyvVideoView, Context context) {
        this.polyvVideoView = polyvVideoView;
        this.context = context;
    }

    public void setOpenQuestion(boolean openQuestion) {
        isOpenQuestion = openQuestion;
    }

    /**
     * 读取本地问答记录
     *
     * @param videoVO 视频对象
     */
    public void loadLocalQuestion(PolyvVideoVO videoVO) {
        // Reads only the local database and never goes to the network. It does nothing for a null
        // video, when questions are switched off, or for a non-interactive video.
        if (videoVO == null) {
            return;
        } else if (!isOpenQuestion) {
            return;
        } else if (!videoVO.isInteractiveVideo()) {
            return;
        }

        // 读本地数据
        List<PolyvQuestionVO> questions =
                PolyvSDKClient.getInstance().getQuestionDBService().listQuestion(videoVO.getVid());
        // 删除答案逾期的答题记录
        QuestionAnswerDBService answerDBService =
                PolyvSDKClient.getInstance().getQuestionAnswerDBService();
        // Expired answer records are deleted before listing, so their questions become eligible
        // again. Unlike loadNetQuestion, this always runs, even when all three answer overdue
        // values are zero.
        answerDBService.deleteOverdueAnswers(questionAnswerOverdueMonth,
                questionAnswerOverdueDay,
                questionAnswerOverdueHour);
        List<PolyvQuestionAnswerVO> answers = answerDBService.listAnswers(videoVO.getVid());
        // mList: questions 中去除 answers 的剩余部分
        List<PolyvQuestionVO> mList = new ArrayList<>();
        // 选出没答过的问答
        for (PolyvQuestionVO questionVO : questions) {
            // Keeps a question only if no answer record has the same examId. Example: questions A,
            // B, C with a record for B leave A and C.
            boolean hasAnswer = false;
            for (PolyvQuestionAnswerVO answerVO : answers) {
                if (questionVO.getExamId().equals(answerVO.getExamId())) {
                    hasAnswer = true;
                    break;
                }
            }
            if (!hasAnswer) {
                mList.add(questionVO);
            }
        }

        // 写入没答过的问答
        PolyvQuestionInnerUtil.replaceAll(mQuestionList, mList);
    }

    /**
     * 读取网络问答记录
     *
     * @param playId  播放id
     * @param videoVO 视频对象
     * @return 仅作为加载问答记录是否成功的标志, true: 加载成功 false: 加载失败，请查阅日志获取失败详情
     */
    public boolean loadNetQuestion(@NonNull String playId, @NonNull PolyvVideoVO videoVO) {
        // Returns true when questions are off or the video is not interactive; true means nothing
        // failed, not that anything was loaded.
        if (!isOpenQuestion) {
            return true;
        } else if (!videoVO.isInteractiveVideo()) {
            return true;
        }

        // 读本地数据
        List<PolyvQuestionVO> questions;
        QuestionDatabaseService questionDBService = PolyvSDKClient.getInstance().getQuestionDBService();
        // The local cache is used only if at least one question overdue value is above zero;
        // expired questions are deleted first. With all three at zero the list is forced empty, so
        // every call fetches from the network.
        if (questionOverdueMonth > 0 || questionOverdueDay > 0 || questionOverdueHour > 0) {
            questionDBService.deleteOverdueQuestion(questionOverdueMonth, questionOverdueDay, questionOverdueHour);
            questions = questionDBService.listQuestion(videoVO.getVid());
        } else {
            questions = new ArrayList<>(0);
        }
        // 若没有本地数据，则读网络请求
        if (questions.isEmpty()) {
            // 读网络请求
            ArrayList<String> errors = new ArrayList<>();
            ArrayList<String> infos = new ArrayList<>();
            // fetchQuestions fills errors and infos, which are then passed to the logs and the
            // statistics log.
            PolyvQuestionResult questionResult = PolyvQuestionInnerUtil.fetchQuestions(context, videoVO.getVid(), errors, infos);
            // Result type 2 reports code 20003 without writing to PolyvCommonLog, hides the
            // buffering view and returns false. Types 3 and 4 below do the same with codes 30031
            // and 30032 after logging. Any other type falls through and uses the fetched
            // questions.
            if (questionResult.getResultType() == 2) {
                // 回调外部处理
                callOnVideoPlayErrorListener(20003,
                        playId,
                        videoVO.getVid(),
                        errors,
                        infos);

                polyvVideoView.setPlayerBufferingViewVisibility(View.GONE);
                return false;
            }
            // 读取问答失败，已判断为无法处理的异常
            else if (questionResult.getResultType() == 3) {
                PolyvCommonLog.e(TAG, "get question is failure " + questionResult.getResultType());
                for (String error : errors) {
                    PolyvCommonLog.e(TAG, error);
                }
                for (String info : infos) {
                    PolyvCommonLog.i(TAG, info);
                }

                // 回调外部处理
                callOnVideoPlayErrorListener(30031,
                        playId,
                        videoVO.getVid(),
                        errors,
                        infos);

                polyvVideoView.setPlayerBufferingViewVisibility(View.GONE);
                return false;
            }
            // 未得到异常结果的异常无响应
            else if (questionResult.getResultType() == 4) {
                PolyvCommonLog.e(TAG, "get question is failure " + questionResult.getResultType());
                for (String error : errors) {
                    PolyvCommonLog.e(TAG, error);
                }
                for (String info : infos) {
                    PolyvCommonLog.i(TAG, info);
                }

                // 回调外部处理
                callOnVideoPlayErrorListener(30032,
                        playId,
                        videoVO.getVid(),
                        errors,
                        infos);

                polyvVideoView.setPlayerBufferingViewVisibility(View.GONE);
                return false;
            }
            // The fetched list is then written to the local database, so a later load within the
            // question overdue window reads it locally.
            questions = questionResult.getQuestions();

            // 写入本地数据
            questionDBService.insertQuestionList(questions);
        }
        QuestionAnswerDBService answerDBService = PolyvSDKClient.getInstance().getQuestionAnswerDBService();


        List<PolyvQuestionAnswerVO> answers;
        // Answer records are used only if at least one answer overdue value is above zero. With
        // all three at zero, answer history is ignored and every question is queued.
        if (questionAnswerOverdueMonth > 0 || questionAnswerOverdueDay > 0 || questionAnswerOverdueHour > 0) {
            // 删除答案逾期的答题记录
            answerDBService.deleteOverdueAnswers(questionAnswerOverdueMonth, questionAnswerOverdueDay, questionAnswerOverdueHour);
            answers = answerDBService.listAnswers(videoVO.getVid());
        } else {
            answers = new ArrayList<>(0);
        }

        // 若没有答题记录，则写入全部问答
        if (answers.isEmpty()) {
            // With no answer records, every question is queued.
            PolyvQuestionInnerUtil.replaceAll(mQuestionList, questions);
            return true;
        }

        // mList: questions 中去除 answers 的剩余部分
        List<PolyvQuestionVO> mList = new ArrayList<>();
        // 选出没答过的问答
        for (PolyvQuestionVO questionVO : questions) {
            // Same examId filter as in loadLocalQuestion.
            boolean hasAnswer = false;
            for (PolyvQuestionAnswerVO answerVO : answers) {
                if (questionVO.getExamId().equals(answerVO.getExamId())) {
                    hasAnswer = true;
                    break;
                }
            }
            if (!hasAnswer) {
                mList.add(questionVO);
            }
        }

        // 写入没答过的问答
        PolyvQuestionInnerUtil.replaceAll(mQuestionList, mList);
        return true;
    }

    /**
     * 执行问答弹出控制
     */
    public synchronized void executeQuestionOut() {
        // Cancelling first means each call from insert, change or done reschedules for the current
        // head instead of leaving an older task pending. The method is synchronized because the
        // TimerTask calls it again from the Timer thread.
        if (questionTimerTask != null) {
            questionTimerTask.cancel();
        }

        // Needs at least one of the three pop-up listeners; without any, no question is ever
        // shown.
        if (!hasOnQuestionOutListener()) {
            return;
        } else if (!isOpenQuestion) {
            return;
        }
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }

        if (questionTimer == null) {
            questionTimer = new Timer();
        }
        // The head is read but not removed; it stays queued until doneQuestion, skipQuestion, the
        // deprecated answerQuestion or answerQuestionFault removes it.
        final PolyvQuestionVO questionVO = mQuestionList.get(0);
        Log.i(TAG, "out/ " + questionVO.toString());
        int questionShowSecond = questionVO.getShowTimeTotalSeconds();
        // Integer division truncates the position to whole seconds.
        int currVideoSecond = polyvVideoView.getCurrentPosition() / 1000;

        // Waits only when the show time is not negative and still ahead. Example: show time 30 s,
        // position 27.8 s gives 27 and wait 3, so the check runs again in 3000 ms. At 29.x s the
        // wait is 1 and it pops now. A position past the show time, or a negative show time, pops
        // at once.
        if (questionShowSecond >= 0 && currVideoSecond < questionShowSecond) {
            // 距弹题时间超过1秒时延迟执行，否则直接弹题
            int wait = (int) (questionShowSecond - currVideoSecond);
            if (wait > 1) {
                questionTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        executeQuestionOut();
                    }
                };
                // The task does not pop the question directly; it re-runs this method, which
                // checks the position again.
                questionTimer.schedule(questionTimerTask, (long) wait * 1000);
                Log.i(TAG, "question out wait " + wait * 1000);
                return;
            }
        }

        nowAnswerQuestion = questionVO; // 防止暂停回调时，再次seek、start导致的弹题问题
        // Pausing comes before the callbacks, so the video is already stopped when listeners open
        // their UI.
        polyvVideoView.pause(true);
        questionVO.clearChoicesSelected(); // 清空提问中用户选择过的选项
        // 回调提问
        callOnQuestionListenerPopUp(questionVO);
    }

    /**
     * 回答问答
     *
     * @param selectedIdList 已被选中的选项索引列表, 与{@link PolyvQuestionVO#getChoicesList2()}的索引相对应
     */
    public void answerQuestion2(@NonNull List<Integer> selectedIdList) {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        final PolyvQuestionVO questionVO = mQuestionList.get(0);

        // A type 1 question is recorded as completed (status 2), playback resumes from its show
        // time, and it is removed at once. No result listener is called and no statistics are
        // posted in this case.
        if (questionVO.getType() == 1) {
            // 插入完成的答题记录
            QuestionAnswerDBService answerDBService =
                    PolyvSDKClient.getInstance().getQuestionAnswerDBService();
            answerDBService.insertAnswer(
                    new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 2));

            // 从队列中删除已回答的问答
            polyvVideoView.seekTo(questionVO.getShowTimeTotalMilliseconds());
            polyvVideoView.start();
            mQuestionList.remove(0);
            return;
        }

        // For other types an empty selection is ignored: nothing is recorded and no callback is
        // made.
        if (selectedIdList.isEmpty()) {
            return;
        }

        // 获取正确选项索引列表与是否正确回答了问题
        List<PolyvQuestionChoicesVO> choices = questionVO.getChoicesList2();
        // Collects the positions of the choices whose rightAnswer is 1. Example: choices A, B, C
        // with B and C right give [1, 2].
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        for (PolyvQuestionChoicesVO choice : choices) {
            if (choice.getRightAnswer() == 1) {
                indexes.add(index);
            }
            index++;
        }
        boolean isAnswerRight = false;
        // The answer is right only if the counts match and every right index is in the selection.
        // With right indexes [1, 2], a selection of [2, 1] is right and [1, 1] is wrong. A
        // question with no right choice is always wrong here, because the selection is not empty.
        if (indexes.size() == selectedIdList.size()) {
            for (int answerId : indexes) {
                boolean isSelected = false;
                for (int choiceId : selectedIdList) {
                    if (choiceId == answerId) {
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected) {
                    isAnswerRight = false;
                    break;
                }
                isAnswerRight = true;
            }
        }

        // 回答正确
        if (isAnswerRight) {
            // 插入完成的答题记录
            QuestionAnswerDBService answerDBService =
                    PolyvSDKClient.getInstance().getQuestionAnswerDBService();
            // Only right answers are stored, so a wrongly answered question is queued again on the
            // next load.
            answerDBService.insertAnswer(
                    new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 2));
        }

        // Despite the name, it holds milliseconds: the show time when right, otherwise the wrong
        // time, or the show time if the wrong time is negative.
        int seconds;
        String answer;
        if (isAnswerRight) {
            seconds = questionVO.getShowTimeTotalMilliseconds();
            answer = questionVO.getAnswer();
        } else {
            seconds = questionVO.getWrongTime() < 0 ? questionVO.getShowTimeTotalMilliseconds() : questionVO.getWrongTimeTotalMilliseconds();
            answer = questionVO.getWrongAnswer();
        }

        // The queue is left unchanged; the caller must then call doneQuestion to move on.
        callOnQuestionListenerAnswerResult(isAnswerRight, questionVO, answer, seconds);

        // 推送答题统计
        PolyvQuestionInnerUtil.postAnswerStatistics(context, questionVO, polyvVideoView.getPlayId(), isAnswerRight);
    }

    /**
     * 跳过回答
     */
    public void skipQuestion2() {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        final PolyvQuestionVO questionVO = mQuestionList.get(0);
        // A skip is accepted only for the question that actually popped up. Otherwise it is logged
        // to the statistics log with code 0 and nothing is recorded.
        if (nowAnswerQuestion == null) {
            List<String> errors = new ArrayList<>();
            errors.add("skipQuestion2 answer question is null so do not skip");
            PolyvLogFile.launcher(new PolyvStatisticsQuestion(polyvVideoView.getPlayId(), polyvVideoView.getCurrentVideoId(), "getQuestion", 0), null, errors);
            return;
        } else if (!questionVO.getExamId().equals(nowAnswerQuestion.getExamId())) {
            List<String> errors = new ArrayList<>();
            errors.add("skip question is " + questionVO.toString());
            errors.add("answer question is " + nowAnswerQuestion.toString());
            errors.add("skip question is not answer question");
            PolyvLogFile.launcher(new PolyvStatisticsQuestion(polyvVideoView.getPlayId(), polyvVideoView.getCurrentVideoId(), "getQuestion", 0), null, errors);
            return;
        }

        // 插入跳过的答题记录
        QuestionAnswerDBService answerDBService =
                PolyvSDKClient.getInstance().getQuestionAnswerDBService();
        // Status 1 marks a skip, compared with 2 for a completed answer.
        answerDBService.insertAnswer(
                new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 1));

        // Only notifies listeners; removing the question and resuming are left to doneQuestion.
        callOnQuestionListenerSkipCallback(questionVO);
    }

    /**
     * 根据处理方式，尝试完成回答事务
     *
     * @param doneAction 回答过后的处理方式，见{@link PolyvQuestionDoneAction.DoneAction}
     */
    public void doneQuestion(@PolyvQuestionDoneAction.DoneAction int doneAction) {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        final PolyvQuestionVO questionVO = mQuestionList.get(0);
        // Same guard as skipQuestion2, so done applies only to the question that popped up.
        if (nowAnswerQuestion == null) {
            List<String> errors = new ArrayList<>();
            errors.add("doneQuestion answer question is null so do not done");
            PolyvLogFile.launcher(new PolyvStatisticsQuestion(polyvVideoView.getPlayId(), polyvVideoView.getCurrentVideoId(), "getQuestion", 0), null, errors);
            return;
        } else if (!questionVO.getExamId().equals(nowAnswerQuestion.getExamId())) {
            List<String> errors = new ArrayList<>();
            errors.add("skip question is " + questionVO.toString());
            errors.add("answer question is " + nowAnswerQuestion.toString());
            errors.add("done question is not answer question");
            PolyvLogFile.launcher(new PolyvStatisticsQuestion(polyvVideoView.getPlayId(), polyvVideoView.getCurrentVideoId(), "getQuestion", 0), null, errors);
            return;
        }

        // 从队列中删除已回答的问答
        switch (doneAction) {
            // Actions 1 and 2 always drop the head. Any other value drops it only when its wrong
            // time is negative; otherwise it stays at the head and pops again when playback
            // reaches its show time.
            case 1:
                mQuestionList.remove(0);
                break;
            case 2:
                mQuestionList.remove(0);
                break;
            default:
                if (questionVO.getWrongTime() < 0) {
                    mQuestionList.remove(0);
                }
                break;
        }

        // Schedules the next pop-up for whatever is now at the head.
        executeQuestionOut();
    }

    /**
     * 插入问答
     *
     * @param questionVO 问答对象
     */
    public void insertQuestion(@NonNull PolyvQuestionVO questionVO) {
        // Null is ignored despite the NonNull annotation.
        if (questionVO == null) {
            return;
        }
        // Added questions get the SDK user id and the current video id, matching questions loaded
        // for that video.
        questionVO.setUserId(PolyvSDKClient.getInstance().getUserId());
        questionVO.setVid(polyvVideoView.getCurrentVideoId());

        PolyvQuestionInnerUtil.addAndSort(mQuestionList, questionVO);

        // Reschedules, because the new question may now be at the head.
        executeQuestionOut();
    }

    /**
     * 修改问答列表
     * 为传入的问答赋userId与videoId
     */
    public void changeQuestion(int fromShowTime, @Nullable ArrayList<PolyvQuestionVO> questions) {
        // A negative start time leaves the queue unchanged and schedules nothing.
        if (fromShowTime < 0) {
            return;
        }
        if (questions != null && !questions.isEmpty()) {
            for (PolyvQuestionVO question : questions) {
                question.setUserId(PolyvSDKClient.getInstance().getUserId());
                question.setVid(polyvVideoView.getCurrentVideoId());
            }
        }
        // A null or empty list is passed through unchanged to replaceShowTimeQuestions.
        PolyvQuestionInnerUtil.replaceShowTimeQuestions(fromShowTime, mQuestionList, questions);
        executeQuestionOut();
    }

    /**
     * 设置问答记录逾期时间
     */
    public void setQuestionOverdueTime(int questionOverdueMonth, int questionOverdueDay, int questionOverdueHour) {
        // Takes effect at the next loadNetQuestion. Setting all three to zero turns off the local
        // question cache.
        this.questionOverdueMonth = questionOverdueMonth;
        this.questionOverdueDay = questionOverdueDay;
        this.questionOverdueHour = questionOverdueHour;
    }

    /**
     * 设置问答答案记录逾期时间
     */
    public void setQuestionAnswerOverdueTime(int questionAnswerOverdueMonth, int questionAnswerOverdueDay, int questionAnswerOverdueHour) {
        // In loadNetQuestion, setting all three to zero ignores answer history. loadLocalQuestion
        // still passes them to deleteOverdueAnswers.
        this.questionAnswerOverdueMonth = questionAnswerOverdueMonth;
        this.questionAnswerOverdueDay = questionAnswerOverdueDay;
        this.questionAnswerOverdueHour = questionAnswerOverdueHour;
    }

    private boolean hasOnQuestionOutListener() {
        // Any one of these listeners is enough for executeQuestionOut to pop questions.
        return onQuestionOutListener != null ||
                onQuestionOutListener2 != null ||
                onQuestionListener != null;
    }

    /**
     * 答案结果，不再做任何处理
     *
     * @param answerRight 答错与否
     * @param answerTips  答案
     */
    @Deprecated
    public void answerQuestion(boolean answerRight, String answerTips) {
        // Only logs; it has no effect on the queue or playback.
        PolyvCommonLog.e(TAG, "answerQuestion(boolean answerRight, String tipsContent) nothing to do");
    }

    /**
     * 以空的选项列表回答问答
     */
    @Deprecated
    public void answerQuestion() {
        // With an empty selection only a type 1 question is acted on; any other type returns at
        // the empty-selection check.
        answerQuestion(new ArrayList<Integer>(0));
    }

    /**
     * 回答问答
     *
     * @param selectedIdList 已被选中的选项索引列表, 与{@link PolyvQuestionVO#getChoicesList2()}的索引相对应
     */
    @Deprecated
    public void answerQuestion(@NonNull List<Integer> selectedIdList) {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        final PolyvQuestionVO questionVO = mQuestionList.get(0);

        // Same handling of type 1 as answerQuestion2.
        if (questionVO.getType() == 1) {
            // 插入完成的答题记录
            QuestionAnswerDBService answerDBService =
                    PolyvSDKClient.getInstance().getQuestionAnswerDBService();
            answerDBService.insertAnswer(
                    new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 2));

            // 从队列中删除已回答的问答
            polyvVideoView.seekTo(questionVO.getShowTimeTotalMilliseconds());
            polyvVideoView.start();
            mQuestionList.remove(0);
            return;
        }

        if (selectedIdList.isEmpty()) {
            return;
        }

        // 获取正确选项索引列表与是否正确回答了问题
        List<PolyvQuestionChoicesVO> choices = questionVO.getChoicesList2();
        List<Integer> indexes = new ArrayList<>();
        int index = 0;
        for (PolyvQuestionChoicesVO choice : choices) {
            if (choice.getRightAnswer() == 1) {
                indexes.add(index);
            }
            index++;
        }
        boolean isAnswerRight = false;
        if (indexes.size() == selectedIdList.size()) {
            for (int answerId : indexes) {
                boolean isSelected = false;
                for (int choiceId : selectedIdList) {
                    if (choiceId == answerId) {
                        isSelected = true;
                        break;
                    }
                }
                if (!isSelected) {
                    isAnswerRight = false;
                    break;
                }
                isAnswerRight = true;
            }
        }

        // 回答正确
        if (isAnswerRight) {
            // 插入完成的答题记录
            QuestionAnswerDBService answerDBService =
                    PolyvSDKClient.getInstance().getQuestionAnswerDBService();
            answerDBService.insertAnswer(
                    new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 2));

            // 从队列中删除已回答的问答
            polyvVideoView.seekTo(questionVO.getShowTimeTotalMilliseconds());
            polyvVideoView.start();
            mQuestionList.remove(0);
            return;
        }

        // 回答错误
        if (TextUtils.isEmpty(questionVO.getAnswer())) {
            answerQuestionFault();
            return;
        }
        if (onQuestionAnswerTipsListener == null) {
            answerQuestionFault();
            return;
        }
        // Otherwise it reports the result with getAnswer and the show time, not the wrong-answer
        // text or wrong time. The queue is left unchanged.
        callOnQuestionListenerAnswerResult(isAnswerRight, questionVO, questionVO.getAnswer(), questionVO.getShowTimeTotalMilliseconds());
    }

    /**
     * 跳过回答
     */
    @Deprecated
    public void skipQuestion() {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        // Removes the head without checking that it popped up, then records status 1 and resumes
        // from its show time.
        final PolyvQuestionVO questionVO = mQuestionList.remove(0);

        // 插入跳过的答题记录
        QuestionAnswerDBService answerDBService =
                PolyvSDKClient.getInstance().getQuestionAnswerDBService();
        answerDBService.insertAnswer(
                new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 1));

        polyvVideoView.seekTo(questionVO.getShowTimeTotalMilliseconds());
        polyvVideoView.start();
    }

    /**
     * 回答问答的错误
     */
    @Deprecated
    public void answerQuestionFault() {
        // 问答队列为空，直接退出
        if (mQuestionList.isEmpty()) {
            return;
        }
        final PolyvQuestionVO questionVO = mQuestionList.get(0);

        // Holds milliseconds, despite the name.
        int waitSecond = questionVO.getShowTimeTotalMilliseconds();

        // A skippable question is recorded with status 3, playback resumes from its show time, and
        // the question is removed.
        if (questionVO.isSkip()) {
            // 插入答题记录
            QuestionAnswerDBService answerDBService =
                    PolyvSDKClient.getInstance().getQuestionAnswerDBService();
            answerDBService.insertAnswer(
                    new PolyvQuestionAnswerVO(questionVO.getVid(), questionVO.getExamId(), 3));

            // 从队列中删除已回答的问答
            polyvVideoView.seekTo(waitSecond);
            polyvVideoView.start();
            mQuestionList.remove(0);
            return;
        }

        // With a negative wrong time it only seeks to the show time and does not call start.
        // Otherwise it seeks to wrongTime in seconds times 1000 (12 gives 12000 ms) and resumes,
        // leaving the question at the head to pop again.
        if (questionVO.getWrongTime() < 0) {
            polyvVideoView.seekTo(waitSecond);
        } else {
            polyvVideoView.seekTo(questionVO.getWrongTime() * 1000);
            polyvVideoView.start();
        }
    }

    /**
     * 设置弹题开始的监听
     *
     * @param onQuestionOutListener 弹题开始的监听
     */
    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener onQuestionOutListener) {
        this.onQuestionOutListener = onQuestionOutListener;
    }

    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 onQuestionOutListener2) {
        this.onQuestionOutListener2 = onQuestionOutListener2;
    }

    /**
     * 设置问题回答文案的监听
     *
     * @param onQuestionAnswerTipsListener 问题回答文案的监听
     */
    public void setOnQuestionAnswerTipsListener(
            IPolyvOnQuestionAnswerTipsListener onQuestionAnswerTipsListener) {
        this.onQuestionAnswerTipsListener = onQuestionAnswerTipsListener;
    }

    /**
     * 问答事件回调监听器
     *
     * @param onQuestionListener 问答事件回调监听器
     */
    public void setOnQuestionListener(IPolyvOnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
    }

    /**
     * 播放视频遇到错误的监听
     *
     * @param onVideoPlayErrorListener 播放视频遇到错误的监听
     */
    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener onVideoPlayErrorListener) {
        this.onVideoPlayErrorListener = onVideoPlayErrorListener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener2) {
        this.onVideoPlayErrorListener2 = onVideoPlayErrorListener2;
    }

    /**
     * The listener is checked again inside the runnable because destroy may null it before the
     * post runs.
     */
    private void callOnQuestionOutListener(@NonNull final PolyvQuestionVO questionVO) {
        if (onQuestionOutListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionOutListener != null) {
                        onQuestionOutListener.onOut(PolyvQuestionVO.copyToQuestion(questionVO));
                    }
                }
            });
        }
    }

    private void callOnQuestionOutListener2(@NonNull final PolyvQuestionVO questionVO) {
        // Chained, so the first pop-up listener is always posted before the second.
        callOnQuestionOutListener(questionVO);
        if (onQuestionOutListener2 != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionOutListener2 != null) {
                        onQuestionOutListener2.onOut(questionVO);
                    }
                }
            });
        }
    }

    private void callOnQuestionListenerPopUp(@NonNull final PolyvQuestionVO questionVO) {
        // A pop-up posts up to three runnables, in the order out, out2 and onPopUp.
        callOnQuestionOutListener2(questionVO);
        if (onQuestionListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionListener != null) {
                        onQuestionListener.onPopUp(questionVO);
                    }
                }
            });
        }
    }

    private void callOnQuestionAnswerTipsListener(@NonNull final String answerTips) {
        if (onQuestionAnswerTipsListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionAnswerTipsListener != null) {
                        onQuestionAnswerTipsListener.onTips(answerTips);
                    }
                }
            });
        }
    }

    private void callOnQuestionAnswerTipsListenerSeek(@NonNull final String answerTips,
                                                      final int showTimeTotalMilliseconds) {
        // Passes both the tip text and a seek position in milliseconds to the listener.
        if (onQuestionAnswerTipsListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionAnswerTipsListener != null) {
                        onQuestionAnswerTipsListener.onTips(answerTips, showTimeTotalMilliseconds);
                    }
                }
            });
        }
    }

    private void callOnQuestionListenerAnswerResult(final boolean result,
                                                    @NonNull final PolyvQuestionVO questionVO,
                                                    @NonNull final String answerTips,
                                                    final int showTimeTotalMilliseconds) {
        // The tips listener is posted before onAnswerResult, with the same text and milliseconds.
        callOnQuestionAnswerTipsListenerSeek(answerTips, showTimeTotalMilliseconds);
        if (onQuestionListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionListener != null) {
                        onQuestionListener.onAnswerResult(result,
                                questionVO,
                                answerTips,
                                showTimeTotalMilliseconds);
                    }
                }
            });
        }
    }

    /**
     * Notifies only the general question listener; no tips are sent on a skip.
     */
    private void callOnQuestionListenerSkipCallback(@NonNull final PolyvQuestionVO questionVO) {
        if (onQuestionListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onQuestionListener != null) {
                        onQuestionListener.onSkipCallback(questionVO);
                    }
                }
            });
        }
    }

    private void callOnVideoPlayErrorListener(@PolyvPlayErrorReason.PlayErrorReason final int what,
                                              String playId,
                                              String vid,
                                              List<String> errors,
                                              List<String> infos) {
        // The code-only listener is posted first, then the ErrorReason listener.
        callOnVideoPlayErrorListener2(what);

        if (onVideoPlayErrorListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onVideoPlayErrorListener != null) {
                        // getErrorType maps the integer code to IjkVideoView's error type.
                        IjkVideoView.ErrorReason errorReason = new IjkVideoView.ErrorReason(
                                IjkVideoView.ErrorReason.ErrorType.getErrorType(what)
                        );
                        onVideoPlayErrorListener.onVideoPlayError(errorReason);
                    }
                }
            });
        }

        // 回调统计日志
        PolyvLogFile.launcher(new PolyvStatisticsQuestion(playId,
                vid,
                "getQuestion",
                what), errors, infos);
    }

    private void callOnVideoPlayErrorListener2(@PolyvPlayErrorReason.PlayErrorReason final int what) {
        if (onVideoPlayErrorListener2 != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onVideoPlayErrorListener2 != null) {
                        onVideoPlayErrorListener2.onVideoPlayError(what);
                    }
                }
            });
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The task is cancelled before the timer, and both fields are nulled so a later
        // executeQuestionOut starts fresh. Listeners and the handler are kept, so the instance can
        // load questions again.
        if (questionTimerTask != null) {
            questionTimerTask.cancel();
            questionTimerTask = null;
        }
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer = null;
        }

        // After this, every answer, skip and done method returns at its empty-queue check.
        mQuestionList.clear();
    }

    /**
     * 销毁记录
     */
    public void destroy() {
        // Does everything release does, then drops pending posted callbacks and all listeners.
        release();
        if (handler != null) {
            // A null token removes every callback and message still queued on this handler, so
            // already posted listener calls never run.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        onQuestionOutListener = null;
        onQuestionOutListener2 = null;
        onQuestionAnswerTipsListener = null;
        onQuestionListener = null;
        onVideoPlayErrorListener = null;
        onVideoPlayErrorListener2 = null;
    }

}
