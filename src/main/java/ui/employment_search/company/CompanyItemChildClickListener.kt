/*
 * Opens CompanyDetailActivity with the tapped company's id when a row's content area is clicked.
 */
package ui.employment_search.company

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import model.EmploymentCompanyList

import ui.company_detail.CompanyDetailActivity

internal class CompanyItemChildClickListener(private val list: List<EmploymentCompanyList>, private val fragment: CompanyFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        when (view.id) {
            R.id.rlCompanyContent -> {
                val intent = Intent(fragment.context, CompanyDetailActivity::class.java)
                // The position indexes the list shared with the adapter, so both must stay the
                // same object. A null corpId is sent as 0.
                intent.putExtra(Constants.Key.CROP_ID, list[position].corpId ?: 0)
                fragment.startActivity(intent)
            }
        }
    }
}
