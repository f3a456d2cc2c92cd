/*
 * Turns taps on child views of home-list rows into screen launches. A tap on the chapter area
 * opens the question screen for that chapter's paper. A tap on the icon area picks a screen by the
 * row's grid type. Extras come from the clicked row and from the fragment's model, specialty and
 * discipline ids, so the list must match the adapter's rows by position.
 */
package ui.question_bank

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.QuestionBankHomeListInfo

import ui.mock_examination.MockExaminationActivity
import ui.question.QuestionActivity
import ui.wrong_redo.WrongRedoActivity

 internal class HomeItemChildClickListener (val list: List<QuestionBankHomeListInfo>, val fragment: QuestionBankFragment): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            // FROM_PAGE is 2 here, against 1 for grid type 1, and the chapter's paper id may be
            // null.
            R.id.llChapter -> {
                fragment.startActivity(Intent(fragment.context,QuestionActivity::class.java).apply {
                    putExtra(Constants.Key.FROM_PAGE,2)
                    putExtra(Constants.Key.PAPER_ID,list[position].chapter?.paperId)
                })
            }
            R.id.llIcon -> {
                val type = list[position].gridData?.type
                // Type 1 opens the question screen with the day paper id, and 2 and 3 open the
                // mock exam screen with paper type 3 and 4 respectively. Type 4 opens the
                // wrong-redo screen, and a null or any other type does nothing.
                when (type) {
                    1 -> {
                        fragment.startActivity(Intent(fragment.context,QuestionActivity::class.java).apply {
                            putExtra(Constants.Key.FROM_PAGE,1)
                            putExtra(Constants.Key.PAPER_ID,list[position].gridData?.dayPaperId)
                        })
                    }
                    2 -> {
                        fragment.startActivity(Intent(fragment.context,MockExaminationActivity::class.java).apply {
                            // Null model or specialty ids are sent as 0, while the discipline id
                            // is read from the view model's current LiveData value and may be
                            // null.
                            putExtra(Constants.Key.MODELID,fragment.mModelId?:0)
                            putExtra(Constants.Key.SPECIALTYID,fragment.mSpecialtyId?:0)
                            putExtra(Constants.Key.DISCIPLINEID,fragment.questionBankViewModel.disciplineIdLiveData.value)
                            putExtra(Constants.Key.PAPER_TYPE,3)
                        })
                    }
                    3 -> {
                        fragment.startActivity(Intent(fragment.context,MockExaminationActivity::class.java).apply {
                            putExtra(Constants.Key.MODELID,fragment.mModelId?:0)
                            putExtra(Constants.Key.SPECIALTYID,fragment.mSpecialtyId?:0)
                            putExtra(Constants.Key.DISCIPLINEID,fragment.questionBankViewModel.disciplineIdLiveData.value)
                            putExtra(Constants.Key.PAPER_TYPE,4)
                        })
                    }
                    4 -> {
                        fragment.startActivity(Intent(fragment.context,WrongRedoActivity::class.java).apply {
                            putExtra(Constants.Key.SPECIALTYID,fragment.mSpecialtyId?:0)
                            putExtra(Constants.Key.DISCIPLINEID,fragment.questionBankViewModel.disciplineIdLiveData.value)
                        })
                    }
                }
            }
        }

    }


}
