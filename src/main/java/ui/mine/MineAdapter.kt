/*
 * Binds the rows of the mine page list, picking a layout per item type: a profile header, a block
 * of menu entries, or a not-logged-in placeholder. Clicks on row children are registered with the
 * adapter, so the child click listener set by the owner receives them. Header visibility follows
 * the login state read at bind time, so only a rebind after login or logout refreshes it.
 */
package ui.mine

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import model.MineInfo
import user.HyUserUtil
import util.DisplayUtils
import util.GlideUtils

/**
 * 我的列表
 */
internal class MineAdapter(context: Context, list: List<MineInfo>) : BaseMultiItemQuickAdapter<MineInfo, BaseViewHolder>(list) {

    private var boy = context.resources.getDrawable(R.drawable.view_boy, null)
    private var girl = context.resources.getDrawable(R.drawable.view_girl, null)

    /**
     * Placeholder row height in pixels. For example, if dp2px(350F) is 1050 on a 2000-pixel-tall
     * screen, the row is 950 pixels tall.
     */
    private val height: Int = DisplayUtils.getScreenHeight() - util.DisplayUtils.dp2px(350F)
    private val size15 = DisplayUtils.dp2px(15F)
    private val size19 = DisplayUtils.dp2px(19F)


    /**
     * These type numbers must match the MineInfo.itemType values handled in convert.
     */
    init {
        // 1 头部  2 内容  3 未登录
        addItemType(1, R.layout.mine_item_head)
        addItemType(2, R.layout.mine_item_content)
        addItemType(3, R.layout.no_login_view)

        boy.setBounds(0, 0, size19, size19)
        girl.setBounds(0, 0, size15, size19)
    }

    override fun convert(helper: BaseViewHolder?, item: MineInfo?) {
        // A null holder or item leaves the row unbound.
        helper ?: return
        item ?: return
        when (item.itemType) {
            1 -> {
                helper.addOnClickListener(R.id.ivSetting, R.id.ivMsg, R.id.tvCount, R.id.tvName, R.id.ivImage)
                // setGone with true shows a view and with false removes it, so the settings,
                // message and count views appear only when logged in.
                if (HyUserUtil.get().isLogin()) {
                    helper.setGone(R.id.ivSetting, true)
                    helper.setGone(R.id.ivMsg, true)
                    helper.setGone(R.id.tvCount, true)
                } else {
                    helper.setGone(R.id.ivSetting, false)
                    helper.setGone(R.id.ivMsg, false)
                    helper.setGone(R.id.tvCount, false)
                }

                helper.setText(R.id.tvName, item.nickName)

                val msgNum = item.msgCount ?: 0
                // This runs after the login branch, so it sets tvCount's final visibility. A null
                // or non-positive count hides it but keeps its space, 5 shows "5", and 150 shows
                // "99+".
                if (msgNum <= 0) {
                    helper.setVisible(R.id.tvCount, false)
                } else {
                    if (1 <= msgNum && 99 >= msgNum) {
                        helper.setText(R.id.tvCount, msgNum.toString())
                        helper.setVisible(R.id.tvCount, true)
                    } else {
                        helper.setText(R.id.tvCount, "99+")
                        helper.setVisible(R.id.tvCount, true)
                    }
                }

                helper.getView<View>(R.id.tvName)
                //1男  2女
                when (item.gender) {
                    1 -> {
                        helper.setImageResource(R.id.ivSex, R.drawable.view_boy)
                        helper.setGone(R.id.ivSex, true)
                    }
                    2 -> {
                        helper.setImageResource(R.id.ivSex, R.drawable.view_girl)
                        helper.setGone(R.id.ivSex, true)
                    }
                    else -> helper.setGone(R.id.ivSex, false)
                }

                // A null or empty avatar URL falls back to the default image.
                if (item.headImage.isNullOrEmpty()) {
                    helper.setImageResource(R.id.ivImage, R.drawable.default_head_img)
                } else {
                    //头像
                    GlideUtils.loadImage(mContext, item.headImage, helper.getView(R.id.ivImage) as ImageView)
                }
            }
            2 -> {
                helper.addOnClickListener(R.id.tvOrder, R.id.tvCollect, R.id.tvDownload, R.id.mvMoney, R.id.mvHelp, R.id.mvFeedBack, R.id.mvAbout, R.id.mvStaff)
                // Null flags count as false, so the money and staff entries stay hidden unless the
                // item sets them to true.
                val showMoney = item.isShowMoney == true
                helper.setGone(R.id.mvMoney, showMoney)

                val isInner = item.isEmployee == true // 是否显示内部员工信息
                helper.setGone(R.id.mvStaff, isInner)
            }
            3 -> {
                // Stretches the placeholder row to the precomputed height. A holder without layout
                // params is left as it is.
                helper.itemView?.layoutParams?.height = height

                helper.setText(R.id.tvTip, Constants.CommonStr.NO_MINE_DATA)
                helper.setImageResource(R.id.ivImage, R.drawable.no_mine_data)
                helper.addOnClickListener(R.id.tvLogin)
            }
            else -> {
            }
        }
    }
}
