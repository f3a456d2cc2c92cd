/*
 * Binds collected-company rows of three item types: active companies, a title row for invalid
 * companies, and invalid companies. Each type is registered with its own layout in init. convert
 * switches on itemType to fill in the name, a description built from scale and finance, and the
 * rounded logo. Only active rows get a tag flow of labels. Clicks on the content containers are
 * registered with the holder so the adapter's child-click callbacks report them, and active rows
 * also report long clicks.
 */
package ui.employment_collect.company

import android.view.LayoutInflater
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.CollectCompanyListInfo
import util.GlideUtils
import util.StringUtils
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout

class CompanyAdapter(list: MutableList<CollectCompanyListInfo>) :
    BaseMultiItemQuickAdapter<CollectCompanyListInfo, BaseViewHolder>(list) {
    /**
     * The numeric types must match the itemType values that CollectCompanyListInfo reports, or no
     * layout is found for a row.
     */
    init {
        // 1: collected company, 3: invalid-company title, 2: invalid company
        addItemType(1, R.layout.collect_company_item)
        addItemType(3, R.layout.invalid_company_title)
        addItemType(2, R.layout.invalid_company_item)
    }

    override fun convert(helper: BaseViewHolder?, item: CollectCompanyListInfo?) {
        // Rows whose holder or item is null are left unbound.
        if (helper == null || item == null) return
        when (item.itemType) {
            1 -> {
                helper.addOnClickListener(R.id.rlCompanyContent)
                helper.addOnLongClickListener(R.id.rlCompanyContent)
                helper.setText(R.id.tvCompanyName, item.companyInfo?.corpName ?: "")
                // A missing companyInfo gives two empty parts rather than failing.
                helper.setText(
                    R.id.tvDesc,
                    StringUtils.dealStrSplit(
                        "·",
                        item.companyInfo?.scaleName ?: "",
                        item.companyInfo?.financeName ?: ""
                    )
                )
                GlideUtils.loadRadiusImage(
                    mContext,
                    item.companyInfo?.corpLogo,
                    helper.getView(R.id.ic_cover)
                )
                val flowLayout: TagFlowLayout = helper.getView(R.id.flowLayout)
                // A new TagAdapter is built on each bind, so a recycled view shows only this
                // item's labels. A null label list gives an empty tag row.
                flowLayout.adapter = object : TagAdapter<String>(item.companyInfo?.labelList?: arrayListOf()) {
                    override fun getView(
                        parent: FlowLayout?,
                        position: Int,
                        t: String?
                    ): TextView? {
                        // Inflating with attachToRoot false returns the TextView itself, which the
                        // flow layout then adds.
                        val text = LayoutInflater.from(mContext)
                            .inflate(R.layout.employment_tag_item, flowLayout, false) as TextView
                        text.text = t
                        return text
                    }
                }
            }
            // Invalid rows repeat the name, description and logo binding but register no long
            // click and show no tags.
            2 -> {
                helper.addOnClickListener(R.id.rlInvalidCompany)
                helper.setText(R.id.tvCompanyName, item.companyInfo?.corpName ?: "")
                helper.setText(
                    R.id.tvDesc,
                    StringUtils.dealStrSplit(
                        "·",
                        item.companyInfo?.scaleName ?: "",
                        item.companyInfo?.financeName ?: ""
                    )
                )
                GlideUtils.loadRadiusImage(
                    mContext,
                    item.companyInfo?.corpLogo,
                    helper.getView(R.id.ic_cover)
                )
            }
            // The title row carries no item data, and its text is fixed.
            3 -> {
                helper.setText(R.id.tvText, "已失效企业")
            }
        }
    }
}
