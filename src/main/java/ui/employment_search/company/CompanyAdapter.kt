/*
 * Binds one company row of the search list: the name, a description built from the scale and
 * finance names, a rounded logo and a flow of label tags. The row container is registered as a
 * child-click target, so CompanyItemChildClickListener receives its taps.
 */
package ui.employment_search.company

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

/**
 * 企业列表
 */
class CompanyAdapter(data: List<EmploymentCompanyList>) : BaseQuickAdapter<EmploymentCompanyList, BaseViewHolder>(R.layout.employment_item_company, data) {

    override fun convert(helper: BaseViewHolder?, item: EmploymentCompanyList?) {
        // Both arguments are nullable in the adapter's signature, and a null one leaves the row
        // unbound.
        helper ?: return
        item ?: return

        helper.addOnClickListener(R.id.rlCompanyContent)
        helper.setText(R.id.tvCompanyName, item.corpName ?: "")
        helper.setText(
                R.id.tvDesc, StringUtils.dealStrSplit(
                "\u00b7",
                item.scaleName,
                item.financeName
        )
        )

        //图标
        GlideUtils.loadRadiusImage(mContext, item.corpLogo, helper.getView<ImageView>(R.id.ic_cover))
        //标签
        val flowLayout = helper.getView<TagFlowLayout>(R.id.flowLayout)
        // A new TagAdapter is set on each bind because rows are recycled. A null label list
        // becomes an empty list, so the row shows no tags.
        flowLayout.adapter = object : TagAdapter<String>(item.labelList
                ?: ArrayList()) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): TextView? {
                // The flow layout is passed as parent only for layout params, not attached. The
                // cast requires the tag layout's root to be a TextView.
                val tv = LayoutInflater.from(mContext).inflate(R.layout.employment_tag_item, flowLayout, false) as TextView
                tv.text = t
                return tv
            }
        }
    }

}
