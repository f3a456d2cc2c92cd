/*
 * Sends taps on child views of question bank list rows to the matching screen. A tap on llIcon
 * reads the row's gridData type and starts one of three activities. A tap on llChapter opens the
 * question screen for that chapter. Row data comes from homeListInfos by adapter position, and ids
 * come from the fragment and its ViewModel.
 */
package ui.question_bank

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import model.QuestionBankHomeListInfo

import ui.mock_examination.MockExaminationActivity
import ui.question.QuestionActivity
import ui.wrong_redo.WrongRedoActivity

internal class QuestionBankItemChildClickListener(
    private val homeListInfos: List<*>,
    private val fragment: QuestionBankFragment
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Only the two listed child ids react; a click on any other child view does nothing.
        when (view.id) {
            R.id.llIcon -> {
                // Each row is cast to QuestionBankHomeListInfo, so the list must hold only that
                // type at these positions. A null gridData, or a type outside 1 to 4, matches no
                // branch and nothing opens. The ViewModel builds its cards with 1 to 4 as
                // GridData's third argument.
                when ((homeListInfos[position] as QuestionBankHomeListInfo).gridData?.type) {
                    1 -> {
                        val intent =
                            Intent(fragment.context, QuestionActivity::class.java)
                        // FROM_PAGE 1 goes with the day paper id here, while the chapter branch
                        // uses 2 with the chapter's paper id.
                        intent.putExtra(Constants.Key.FROM_PAGE, 1)
                        intent.putExtra(
                            Constants.Key.PAPER_ID,
                            (homeListInfos[position] as QuestionBankHomeListInfo).gridData?.dayPaperId
                        )
                        fragment.startActivity(intent)
                    }
                    2 -> {
                        val intent =
                            Intent(fragment.context, MockExaminationActivity::class.java)

                        // Unset model and specialty ids fall back to 0. The discipline id is
                        // whatever tab id the ViewModel last stored.
                        intent.putExtra(
                            Constants.Key.MODELID,
                            fragment.mModelId ?: 0
                        )
                        intent.putExtra(
                            Constants.Key.SPECIALTYID,
                            fragment.mSpecialtyId ?: 0
                        )
                        intent.putExtra(
                            Constants.Key.DISCIPLINEID,
                            fragment.mViewModel.disciplineIdLiveData.value
                        )

                        // Types 2 and 3 send the same extras to the same activity and differ only
                        // in PAPER_TYPE: 3 here and 4 below.
                        intent.putExtra(Constants.Key.PAPER_TYPE, 3)
                        fragment.startActivity(intent)
                    }
                    3 -> {
                        val intent =
                            Intent(fragment.context, MockExaminationActivity::class.java)

                        intent.putExtra(
                            Constants.Key.MODELID,
                            fragment.mModelId ?: 0
                        )
                        intent.putExtra(
                            Constants.Key.SPECIALTYID,
                            fragment.mSpecialtyId ?: 0
                        )
                        intent.putExtra(
                            Constants.Key.DISCIPLINEID,
                            fragment.mViewModel.disciplineIdLiveData.value
                        )

                        intent.putExtra(Constants.Key.PAPER_TYPE, 4)
                        fragment.startActivity(intent)
                    }
                    4 -> {
                        val intent = Intent(
                            fragment.context,
                            WrongRedoActivity::class.java
                        )

                        // This screen gets only the specialty and discipline ids, with no model id
                        // or paper type.
                        intent.putExtra(
                            Constants.Key.SPECIALTYID,
                            fragment.mSpecialtyId ?: 0
                        )
                        intent.putExtra(
                            Constants.Key.DISCIPLINEID,
                            fragment.mViewModel.disciplineIdLiveData.value
                        )
                        fragment.startActivity(intent)
                    }
                }
            }

            R.id.llChapter -> {
                val intent = Intent(
                    fragment.context, QuestionActivity::class.java
                )
                intent.putExtra(Constants.Key.FROM_PAGE, 2)
                intent.putExtra(
                    Constants.Key.PAPER_ID,
                    (homeListInfos[position] as QuestionBankHomeListInfo).chapter?.paperId
                )
                fragment.startActivity(intent)
            }

        }
    }
}
