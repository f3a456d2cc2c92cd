/*
 * Binds each EmploymentCompanyList to the employment_item_company row. convert sets the company
 * name, null shown as empty. It passes scaleName and financeName with a "·" separator to
 * StringUtils.dealStrSplit, loads corpLogo through GlideUtils, and fills a TagFlowLayout with one
 * inflated TextView per label. The list it shows is the one CompanyListActivity passes in, so
 * changes the view model makes to that list are what the adapter renders.
 */
package ui.company_list

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.EmploymentCompanyList

import util.GlideUtils
import util.StringUtils

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout

class CompanyListAdapter(data: MutableList<EmploymentCompanyList>) :
    BaseQuickAdapter<EmploymentCompanyList, BaseViewHolder>(
        R.layout.employment_item_company,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: EmploymentCompanyList?) {
        helper?.run {
            item?.run {
                // Makes rlCompanyContent report to the item child click listener that
                // CompanyListActivity sets.
                addOnClickListener(R.id.rlCompanyContent)
                setText(R.id.tvCompanyName, corpName ?: "")
                setText(R.id.tvDesc,
                    StringUtils.dealStrSplit("·", this.scaleName, this.financeName))
                val view = helper.getView<ImageView>(R.id.ic_cover)
                GlideUtils.loadRadiusImage(mContext, corpLogo, view)
                val tagFlowLayout = helper.getView<TagFlowLayout>(R.id.flowLayout)
                // A fresh TagAdapter on every bind replaces a recycled row's old tags; a null
                // labelList shows no tags.
                tagFlowLayout.adapter = object : TagAdapter<String>(labelList ?: arrayListOf()) {
                    override fun getView(parent: FlowLayout?, position: Int, t: String?): TextView {
                        // Inflated with tagFlowLayout as parent but attachToRoot false, so the tag
                        // gets that parent's layout params without being attached here.
                        return LayoutInflater.from(mContext).inflate(
                            R.layout.employment_tag_item,
                            tagFlowLayout,
                            false
                        ).apply {
                            (this as TextView).text = t
                        }as TextView
                    }
                }
            }
        }

    }


}
