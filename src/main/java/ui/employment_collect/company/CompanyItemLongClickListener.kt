/*
 * Long-pressing a company row's content asks for confirmation. On success it deletes the saved
 * company and removes that position from dataLiveData.
 */
package ui.employment_collect.company

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.CollectCompanyListInfo

import util.toast

import widget.TipTwoDialog

/**
 * 企业
 * 删除收藏
 */
class CompanyItemLongClickListener(private val list: MutableList<CollectCompanyListInfo>, val fragment: CompanyFragment) : BaseQuickAdapter.OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        when (view.id) {
            R.id.rlCompanyContent -> {
                fragment.context?.let { ctx ->
                    TipTwoDialog(ctx) {
                        it.setContent("是否删除此企业？")
                        it.setLeftText("取消")
                        it.setRightText("删除")
                        it.setOkFun {
                            fragment.loadingDialog?.show()
                            // corpId falls back to 0 when companyInfo is null. On failure the
                            // error is shown as a toast and only the loading dialog closes, so the
                            // confirm dialog stays open.
                            fragment.mViewModel.deleteCompany(list[position].companyInfo?.corpId ?: 0, {
                                fragment.loadingDialog?.dismiss()
                                fragment.mViewModel.dataLiveData.setValueProperty { data -> data.removeAt(position) }
                            }, {
                                it.toast()
                                fragment.loadingDialog?.dismiss()
                            })
                        }
                    }.show()
                }
            }
        }
        // Returns true for every child id, so the long press counts as handled even when no dialog
        // opens.
        return true
    }
}
