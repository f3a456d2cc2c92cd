/*
 * Shows a three-column grid that mixes title rows (currType 1) with selectable specialty cells
 * (currType 2). A tap on a cell passes its detail and modelId to itemClicked and closes the
 * dialog. The data list comes from the constructor, and setData runs in init to set itemClicked.
 */
package dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_setup_specialty.*
import model.SpecialtyItemDetail
import model.SpecialtyListData
import util.DisplayUtils

class SetupSpecialtyDialog(ctx: Context, data: List<SpecialtyListData> ,  setData: SetupSpecialtyDialog.() -> Unit) : BaseDialog(ctx) {
    var itemClicked: ((SpecialtyItemDetail ,  Int) -> Unit) ? = null
    private var dataList : List<SpecialtyListData> = data

    init {
        setData()
    }

    override fun getLayoutID(): Int = R.layout.dialog_setup_specialty

    override fun initView() {
        setCanceledOnTouchOutside(true)
    }

    override fun initData() {
        val listDialogAdapter: ListDialogAdapter = ListDialogAdapter(dataList)
        // Three spans per row, which spanSizeLookup fills as one full-width title or three cells.
        rv_list.layoutManager = GridLayoutManager(context, 3)
        listDialogAdapter.bindToRecyclerView(rv_list)
        // Child clicks fire only for views registered with addOnClickListener, and convert
        // registers llContent only for type 2.
        listDialogAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (adapter != null) {
                val listData = adapter.getItem(position) as SpecialtyListData
                // Title rows are ignored even if a click reaches them.
                if (listData.currType != 1) {
                    val bean = listData.specialtyItemDetail
                    bean?.let {
                        // A null modelId is sent as 0.
                        itemClicked?.invoke(it  ,  listData.modelId ?: 0)
                        // The dialog closes only when the item has a detail. A tap on a cell
                        // without one leaves the dialog open.
                        dismiss()
                    }
                }
            }
        }
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    class ListDialogAdapter(data: List<SpecialtyListData>) : BaseMultiItemQuickAdapter<SpecialtyListData, BaseViewHolder>(data) {
        /**
         * The cell width in px, set once in init.
         */
        private var mItemSize = 0
        override fun convert(helper: BaseViewHolder?, item: SpecialtyListData?) {
            if (helper == null || item == null) {
                return
            }
            // Any currType other than 1 or 2 binds nothing.
            when (item.currType) {
                2 -> {
                    val v = helper.itemView
                    val layoutParams = v?.layoutParams
                    // Only the width is forced, so every cell in a row gets the same size.
                    layoutParams?.width = mItemSize
                    helper.setText(R.id.tvContent, item.specialtyItemDetail?.specialtyName)
                    helper.addOnClickListener(R.id.llContent)
                }
                1 -> helper.setText(R.id.tvTitle, item.modelName)
                else -> {
                }
            }
        }

        init {
            addItemType(1, R.layout.steup_specialty_item_title)
            addItemType(2, R.layout.steup_specialty_item_content)
            val displayWidth = DisplayUtils.getScreenWidth()
            // Ten dp are subtracted before splitting into thirds. For example, at 1080 px with 10
            // dp equal to 30 px, each cell gets 350 px.
            mItemSize = (displayWidth - DisplayUtils.dp2px(10F)) / 3
            spanSizeLookup = SpanSizeLookup { _: GridLayoutManager?, position: Int ->
                when (data[position].currType) {
                    1 -> 3
                    2 -> 1
                    else -> 3
                }
            }
        }
    }

}
