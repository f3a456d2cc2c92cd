/*
 * Sends child-view clicks in the question-bank list to other screens. A chapter row opens
 * QuestionActivity for that chapter's paper. A grid icon branches on its gridData type to open a
 * video page, practice, a mock exam, exam booking, a chat or wrong-answer redo. The item is found
 * by adapter position in the shared list, so that list must match what the adapter shows.
 */
package ui.job_training_question

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.QuestionBankHomeListInfo
import ui.appointment_exam.AppointmentExamActivity
import ui.mock_examination.MockExaminationActivity
import ui.question.QuestionActivity
import ui.wrong_redo.WrongRedoActivity
import util.ActionUtil

/**
 * Every element of list must be a QuestionBankHomeListInfo, because each branch casts
 * list[position] to that type and a mismatch throws.
 */
internal class ItemChildClickListener(private val list: MutableList<*>, private val activity: JobTrainingQuestionActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.llChapter -> {
                activity.apply {
                        startActivity(Intent(this, QuestionActivity::class.java).apply {
                            // FROM_PAGE 2 marks the chapter entry, and the practice branch below
                            // sends 1.
                            putExtra(Constants.Key.FROM_PAGE, 2)
                            putExtra(Constants.Key.PAPER_ID, (list[position] as QuestionBankHomeListInfo).chapter?.paperId)
                        })
                }
            }
            R.id.llIcon -> {//功能入口
                // A null gridData gives a null type, which matches no branch, so the click does
                // nothing. The codes 1 to 7 are the same numbers passed as the third GridData
                // argument in JobTrainingQuestionViewModel.
                val type = (list[position] as QuestionBankHomeListInfo).gridData?.type
                //在线视频
                if (type == 1) {
                    // Types 1 and 2 open the same page, told apart by the boolean flag: false here
                    // and true for type 2.
                    activity.toVideoPlayPage(false)
                } else if (type == 2) {//在线课件
                    activity.toVideoPlayPage(true)
                } else if (type == 3) {//在线练习
                    activity.apply {
                        startActivity(Intent(this, QuestionActivity::class.java).apply {
                            putExtra(Constants.Key.FROM_PAGE, 1)
                            // A missing dayPaperId is sent as 0 instead of being left out.
                            putExtra(Constants.Key.PAPER_ID, (list[position] as QuestionBankHomeListInfo).gridData?.dayPaperId ?: 0)
                        })
                    }
                } else if (type == 4) {//模拟考试
                    activity.apply {
                        startActivity(Intent(this, MockExaminationActivity::class.java).apply {
                            putExtra(Constants.Key.PAPER_TYPE, 3)
                            putExtra(Constants.Key.PROJECT_TYPE, projectType)
                        })
                    }
                } else if (type == 5) {//预约考试
                    activity.apply {
                        startActivity(Intent(this, AppointmentExamActivity::class.java))
                    }
                } else if (type == 6) {//在线答疑
                    activity.apply {
                        ActionUtil.toQQChat(this, "123456789")
                    }
                } else if (type==7){//错题重做
                    activity.apply {
                        startActivity(Intent(this, WrongRedoActivity::class.java).apply {
                            putExtra(Constants.Key.PROJECT_TYPE, projectType)
                        })
                    }
                }
            }
        }
    }
}
