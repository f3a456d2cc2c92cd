/*
 * Toggles the selection of a vote option when its content row is tapped, but only until the user
 * has voted. The change is made through the option LiveData, so its observers react to it.
 */
package ui.multiple_vote

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

class MultipleVoteItemClickListener(
    private val activity: MultipleVoteActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.llContent -> {
                if (!activity.mIsVoted) {
                    activity.mViewModel.optionLiveData.setValueProperty {
                        val isSelect = it[position].isSelect

                        // A null value or any value other than 1 counts as unselected and becomes
                        // 1, while 1 becomes 0.
                        if (isSelect == null || isSelect != 1) {
                            it[position].isSelect = 1
                        } else {
                            it[position].isSelect = 0
                        }
                    }
                }
            }
        }
    }

}
