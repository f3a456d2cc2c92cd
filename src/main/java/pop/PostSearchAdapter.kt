/*
 * Binds the job search popup's grid list: item type 1 is a section title row and type 2 is one
 * selectable option. The span size lookup set in init receives this adapter.
 */
package pop

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R

import model.PostSearchListInfo

/**
 * 职位搜索弹出层的adapter
 */
class PostSearchAdapter(data: List<PostSearchListInfo>) : BaseMultiItemQuickAdapter<PostSearchListInfo, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.post_search_item_title)
        addItemType(2, R.layout.post_search_item_content)
        setSpanSizeLookup(PostSearchSpanSizeLookup(this))
    }

    override fun convert(helper: BaseViewHolder?, item: PostSearchListInfo?) {
        helper?.run {
            item?.run {
                when (itemType) {
                    1 -> {
                        // 根据类型构建item的标题,以及展示的数据
                        setText(R.id.tvTitle, title)
                    }
                    2 -> {
                        // Registers flContent for child clicks, which PostSearchPop handles
                        // through the listener it sets on this adapter.
                        addOnClickListener(R.id.flContent)
                        // A null detail shows empty text and, because the check below compares
                        // with true, the unselected colors.
                        setText(R.id.tvContent, detail?.name ?: "")
                        if (detail?.isSelected == true) {
                            setTextColor(R.id.tvContent, mContext.resources.getColor(R.color.main_color))
                            setBackgroundRes(R.id.tvContent, R.drawable.post_search_item_selected)
                        } else {
                            setTextColor(R.id.tvContent, mContext.resources.getColor(R.color.color_333333))
                            setBackgroundRes(R.id.tvContent, R.drawable.gray_radius_5_f7_bg)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
