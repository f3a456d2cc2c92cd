/*
 * Opens the detail screen for a tapped company row. When the clicked child is the row content, it
 * takes the company at that position from its own item list and starts CompanyDetailActivity with
 * that company's id.
 */
package ui.company_list

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.EmploymentCompanyList
import ui.company_detail.CompanyDetailActivity

/**
 * 子项click
 */
class CompanyItemChildClickListener(
    private val items: List<EmploymentCompanyList>,
    private val activity: CompanyListActivity
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.rlCompanyContent -> {
                val intent = Intent(activity, CompanyDetailActivity::class.java)
                // A missing corpId is passed as 0.
                intent.putExtra(Constants.Key.CROP_ID, items[position].corpId ?: 0)
                activity.startActivity(intent)
            }
        }
    }
}
