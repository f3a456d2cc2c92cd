/*
 * Shows a drop-down filter with two tag groups, course type and price, each drawn by an inline
 * TagAdapter that styles a tag from its isSelected flag. Tag taps go to
 * CoursePriceTypeTagClickListener and CoursePricePriceTagClickListener, the complete and reset
 * buttons to their own listeners, and the outside view to a close listener, each given this popup.
 * selectedType and selectedPrice hold the current choice, and updateTypeData and updatePriceData
 * move the selection and redraw one group. The popup is dismissed on the activity's ON_PAUSE.
 */
package pop

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.CourseSortFiled
import util.extended.inflate
import util.extended.tryCatch
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout

/**
 * Filter with two tag groups, course type and price. selectFun takes the type item first and the
 * price item second.
 */
class CoursePricePop(
    val context: AppCompatActivity,
    courseTypeList: List<CourseSortFiled>,
    coursePriceList: List<CourseSortFiled>,
    width: Int = RecyclerView.LayoutParams.MATCH_PARENT,
    height: Int = RecyclerView.LayoutParams.WRAP_CONTENT,
    selectFun: ((typeItem: CourseSortFiled?, priceItem: CourseSortFiled?) -> Unit)? = null
) :
    PopupWindow(context.inflate(R.layout.pop_course_sort_price_layout), width, height),
    LifecycleObserver {
    //    课程形式
    var mCourseTypeList = courseTypeList
    //    价格筛选
    var mCoursePriceList = coursePriceList
    /**
     * Set in init before the adapters are attached, so getView has an inflater when the tags are
     * first drawn.
     */
    private var mInflater: LayoutInflater? = null
    private var flCourseForm: TagFlowLayout? = null
    private var flCoursePrice: TagFlowLayout? = null
    private var tvComplete: TextView? = null
    private var tvReset: TextView? = null
    private var v_outside: View? = null
    /**
     * Every getView call of a group overwrites these, so each one refers only to the most recently
     * inflated tag of its group.
     */
    private var tvType: TextView? = null
    private var tvPrice: TextView? = null
    /**
     * The current choice for each group; null until an update method or other code assigns it.
     */
    var selectedType: CourseSortFiled? = null
    var selectedPrice: CourseSortFiled? = null

    override fun showAsDropDown(anchor: View?) {
        if (!context.isFinishing && !isShowing)
            super.showAsDropDown(anchor)
    }

    init {
        // Touches outside the window do not close it; closing goes through the v_outside view.
        isOutsideTouchable = false
        mInflater = LayoutInflater.from(context)
        flCourseForm = contentView.findViewById(R.id.flCourseForm)
        flCoursePrice = contentView.findViewById(R.id.flCoursePrice)
        tvComplete = contentView.findViewById(R.id.tvComplete)
        tvReset = contentView.findViewById(R.id.tvReset)
        v_outside = contentView.findViewById(R.id.v_outside)
        v_outside?.setOnClickListener(CoursePriceCloseClickListener(this))
        tvComplete?.setOnClickListener(
            CoursePriceConfirmClickListener(
                this,
                selectFun
            )
        )
        tvReset?.setOnClickListener(CoursePriceResetClickListener(this))
        // Each getView inflates a fresh TextView and shows the item's name. It then takes the
        // selected or normal text color and background from s.isSelected, where a null flag counts
        // as not selected.
        flCourseForm?.adapter = object : TagAdapter<CourseSortFiled>(mCourseTypeList) {
            override fun getView(parent: FlowLayout, position: Int, s: CourseSortFiled): TextView? {
                if (mInflater != null) {
                    tvType = mInflater?.inflate(
                        R.layout.pop_course_sort_price_item,
                        flCourseForm,
                        false
                    ) as TextView
                    tvType?.text = s.name

                    if (s.isSelected == true) {
                        tvType?.setTextColor(Color.parseColor("#ff8129"))
                        tvType?.setBackgroundResource(R.drawable.course_sort_price_selected_bg)
                    } else {
                        tvType?.setTextColor(Color.parseColor("#777777"))
                        tvType?.setBackgroundResource(R.drawable.course_sort_price_normal_bg)
                    }

                }
                return tvType
            }
        }
        // Price tags are drawn the same way as type tags, from mCoursePriceList.
        flCoursePrice?.adapter = object : TagAdapter<CourseSortFiled>(mCoursePriceList) {
            override fun getView(parent: FlowLayout, position: Int, s: CourseSortFiled): TextView? {
                if (mInflater != null) {
                    tvPrice = mInflater?.inflate(
                        R.layout.pop_course_sort_price_item,
                        flCourseForm,
                        false
                    ) as TextView
                    tvPrice?.text = s.name
                    if (s.isSelected == true) {
                        tvPrice?.setTextColor(Color.parseColor("#ff8129"))
                        tvPrice?.setBackgroundResource(R.drawable.course_sort_price_selected_bg)
                    } else {
                        tvPrice?.setTextColor(Color.parseColor("#777777"))
                        tvPrice?.setBackgroundResource(R.drawable.course_sort_price_normal_bg)
                    }
                }

                return tvPrice
            }
        }
        flCourseForm?.setOnTagClickListener(CoursePriceTypeTagClickListener(this))
        flCoursePrice?.setOnTagClickListener(CoursePricePriceTagClickListener(this))
        // Registering here is what makes the annotated dismiss run on the activity's ON_PAUSE.
        context.lifecycle.addObserver(this)
    }

    /**
     * Runs both on the activity's ON_PAUSE and on ordinary dismiss calls, and calls the platform
     * dismiss through tryCatch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {

        tryCatch { super.dismiss() }
    }

    /**
     * Marks only the item at typePosition as selected in typeList, stores the matching entry of
     * mCourseTypeList as selectedType, and passes typeList to the adapter for a redraw. For
     * example, with three types and typePosition 1, the flags become false, true, false.
     * typePosition must be a valid index of mCourseTypeList or the lookup throws. A null typeList
     * skips only the flag loop.
     */
    fun updateTypeData(typeList: List<CourseSortFiled>?, typePosition: Int) {
        typeList?.forEachIndexed { index, item ->
            if (index == typePosition) {
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        // This reads from mCourseTypeList, not typeList, so it matches the flagged item only when
        // both lists line up index by index.
        selectedType = mCourseTypeList[typePosition]
        (flCourseForm?.adapter as? TagAdapter<CourseSortFiled>)?.setTagDatas(typeList)
        // Asks the layout to redraw its tags from the data just set.
        flCourseForm?.onChanged()

    }

    /**
     * Same steps as updateTypeData for the price group. For example, pricePosition 0 over two
     * prices leaves the flags true, false and stores mCoursePriceList[0] as selectedPrice.
     * pricePosition must be a valid index of mCoursePriceList or the lookup throws.
     */
    fun updatePriceData(priceList: List<CourseSortFiled>?, pricePosition: Int) {
        priceList?.forEachIndexed { index, item ->
            if (index == pricePosition) {
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        selectedPrice = mCoursePriceList[pricePosition]
        (flCoursePrice?.adapter as? TagAdapter<CourseSortFiled>)?.setTagDatas(priceList)
        flCoursePrice?.onChanged()
    }
}
