/*
 * Handles taps on child views of a saved-company row. An invalid-company row asks for confirmation
 * and deletes the saved company through the view model, and a normal row opens
 * CompanyDetailActivity for that company. Rows are read from the shared list by the tapped
 * position.
 */
package ui.employment_collect.company

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import contants.Constants

import dialog.DeleteDialog

import model.CollectCompanyListInfo

import ui.company_detail.CompanyDetailActivity

import util.toast

/**
 * 企业
 * 列表子控件点击监听
 */
class CompanyItemChildClickListener(private val list: MutableList<CollectCompanyListInfo>, val fragment: CompanyFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.rlInvalidCompany -> {
                fragment.context?.let { ctx ->
                    DeleteDialog(ctx) {
                        it.setTitle("企业失效")
                        it.setContent("您收藏的企业已失效，是否删除该企业？")
                        it.setDeleteFun {
                            fragment.loadingDialog?.show()
                            // A row without companyInfo sends corpId 0. On success the loading and
                            // delete dialogs close and removeListData also updates the invalid
                            // count and the title row. On failure only the loading dialog closes,
                            // and the error is shown as a toast.
                            fragment.mViewModel.deleteCompany(list[position].companyInfo?.corpId ?: 0, {
                                fragment.loadingDialog?.dismiss()
                                it.dismiss()
                                fragment.mViewModel.removeListData(position)
                            }, {
                                it.toast()
                                fragment.loadingDialog?.dismiss()
                            })
                        }
                    }.show()
                }
            }
            R.id.rlCompanyContent -> {
                fragment.startActivity(Intent(fragment.context, CompanyDetailActivity::class.java).apply {
                    putExtra(Constants.Key.CROP_ID, list[position].companyInfo?.corpId ?: 0)
                })
            }
        }
    }
}
