/*
 * Handles child-view clicks in a list of PaperDetail items by opening QuestionActivity for the
 * clicked paper. Only clicks on itemLayout are acted on. A paper whose isUnusual is 1 starts the
 * activity at once. Any other value first shows an ExamNotesDialog filled with the paper's quiz
 * time, its total score and the activity's exam type, and the activity starts only from that
 * dialog's start callback. Both paths pass the paper id, the activity's fromPage and isUnusual as
 * extras.
 */
package ui.mock_examination

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import dialog.ExamNotesDialog
import model.PaperDetail
import ui.question.QuestionActivity

public class ItemChildClickListener(
    val list: MutableList<PaperDetail>,
    val activity: MockExaminationActivity
) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.itemLayout -> {
                // position indexes list directly, so list must hold the same items in the same
                // order as the adapter's data.
                when (list[position].isUnusual) {
                    1 -> {
                        //特殊的
                        val intent = Intent(activity, QuestionActivity::class.java)
                        intent.putExtra(Constants.Key.PAPER_ID, list[position].paperId)
                        intent.putExtra(Constants.Key.FROM_PAGE, activity.fromPage)
                        intent.putExtra(Constants.Key.PAPER_IS_UNUSUAL, list[position].isUnusual)
                        activity.startActivity(intent)
                    }
                    else -> {
                        val dialogBuilder = ExamNotesDialog(activity) {
                            timeText = list[position].quizTime.toString()
                            gradeText = list[position].totalScore.toString()
                            typeText = activity.examType
                            // Runs later, when the dialog's start action fires, and reads
                            // list[position] at that moment, so the list's contents at that time
                            // decide which paper opens.
                            startExamFun = {
                                val intent = Intent(activity, QuestionActivity::class.java)
                                intent.putExtra(
                                    Constants.Key.PAPER_ID,
                                    list[position].paperId
                                )
                                intent.putExtra(Constants.Key.FROM_PAGE, activity.fromPage)
                                intent.putExtra(
                                    Constants.Key.PAPER_IS_UNUSUAL,
                                    list[position].isUnusual
                                )
                                activity.startActivity(intent)
                            }
                        }

                        dialogBuilder.show()
                    }
                }
            }
        }
    }
}
