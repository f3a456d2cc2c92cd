// Stand-in for a POLYV VOD SDK internal (com.easefun.polyvsdk.database.questionanswer.QuestionAnswerDBService; in
// polyvPlayer 2.15.2 it is the obfuscated com.easefun.polyvsdk.database.b.a): the saved answers to in-video
// questions, kept by the tree's QuestionAnswerDatabaseService under the names PolyvQuestion calls.
package com.easefun.polyvsdk.database.questionanswer;

import android.content.Context;

import com.easefun.polyvsdk.vo.PolyvQuestionAnswerVO;

import java.util.List;

public class QuestionAnswerDBService extends QuestionAnswerDatabaseService {
    public QuestionAnswerDBService(Context context) {
        super(context);
    }

    public long insertAnswer(PolyvQuestionAnswerVO answer) {
        return saveAnswer(answer);
    }

    public List<PolyvQuestionAnswerVO> listAnswers(String vid) {
        return getAnswers(vid);
    }

    public int deleteOverdueAnswers(int month, int day, int hour) {
        return deleteAnswersBefore(month, day, hour);
    }
}
