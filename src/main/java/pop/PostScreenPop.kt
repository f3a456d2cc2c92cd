/*
 * Shows a job filter popup with three tag groups, salary, education and work experience, each a
 * TagFlowLayout whose adapter draws every JobOptionDetail as a TextView: orange with the selected
 * background when isSelected is true, gray otherwise. The popup defaults to full width (-1, match
 * parent) and content height (-2, wrap content). Each update method marks one position as
 * selected, stores the chosen option in the matching selected field and makes that layout redraw.
 * The confirm, reset, outside and tag click listeners created in init all receive this popup, so
 * they can read and change that state. Because it is registered as an observer of the activity's
 * lifecycle, the popup dismisses itself when the activity pauses.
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

import com.briteria.main.R

import model.JobOptionDetail

import util.extended.inflate
import util.extended.tryCatch

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout

/*
    职位筛选
 */
class PostScreenPop(val context: AppCompatActivity, salaryList: List<JobOptionDetail>, eduList: List<JobOptionDetail>,
                    workExpList: List<JobOptionDetail>, width: Int = -1, height:Int = -2, selectFun: ((jobOptionDetail: JobOptionDetail?,jobOptionDetail2: JobOptionDetail?,jobOptionDetail3: JobOptionDetail?) -> Unit)? = null) : PopupWindow(context.inflate(R.layout.pop_post_screen_layout), width, height), LifecycleObserver {
    /**薪资数据*/
    internal var mSalaryList: List<JobOptionDetail> = salaryList
    /**学历数据*/
    internal var mEduList: List<JobOptionDetail> = eduList
    /**工作经验数据*/
    internal var mWorkExpList: List<JobOptionDetail> = workExpList
    /**标签布局加载器*/
    private var mInflater: LayoutInflater? = null
    /**薪资标签*/
    private var tvSalary: TextView? = null
    /**学历标签*/
    private var tvEdu: TextView? = null
    /**工作经验标签*/
    private var tvWorkExp: TextView? = null
    /**薪资标签容器*/
    private var flSalary: TagFlowLayout? = null
    /**学历标签容器*/
    private var flEdu: TagFlowLayout? = null
    /**工作经验标签容器*/
    private var flWorkExp: TagFlowLayout? = null
    /**最终确定的薪资*/
    internal var selectedSalary: JobOptionDetail? = null
    /**最终确定的学历*/
    internal var selectedEdu: JobOptionDetail? = null
    /**最终确定的工作经验*/
    internal var selectedWorkExp: JobOptionDetail? = null
    /**
     * Confirm, reset and backdrop views, found in init; each one receives a listener built with
     * this popup.
     */
    private var tvComplete: TextView? = null
    private var tvReset: TextView? = null
    private var v_outside: View? = null

    /**
     * 更新学历数据
     */
    internal fun updateEduData(eduList: List<JobOptionDetail>?, position: Int) {
        // Every entry of the passed list gets isSelected set, true only at position; for example,
        // position 1 in a list of three gives false, true, false. A null list changes no flags.
        eduList?.forEachIndexed {index, eduData ->
            eduData.isSelected = index == position
        }
        // The chosen option is read from mEduList, not from the passed list, so position must be a
        // valid index there or this throws IndexOutOfBoundsException.
        selectedEdu = mEduList[position]
        // The list is handed to the adapter, and onChanged makes the layout rebuild its tag views
        // so the new flags show.
        flEdu?.adapter?.setTagDatas(eduList)
        flEdu?.onChanged()
    }

    /**
     * 更新薪资数据
     */
    internal fun updateSalaryData(salaryList: List<JobOptionDetail>?, position: Int) {
        // Same steps as updateEduData for the salary group: flags first, then selectedSalary from
        // mSalaryList[position], then a redraw.
        salaryList?.forEachIndexed {index, salaryData ->
            salaryData.isSelected = index == position
        }
        selectedSalary = mSalaryList[position]
        flSalary?.adapter?.setTagDatas(salaryList)
        flSalary?.onChanged()
    }

    /**
     * 更新工作经验数据
     */
    internal fun updateWorkExpData(workExpList: List<JobOptionDetail>?, position: Int) {
        // Same steps for the work experience group, with selectedWorkExp read from
        // mWorkExpList[position].
        workExpList?.forEachIndexed {index, workExpData ->
            workExpData.isSelected = index == position
        }
        selectedWorkExp = mWorkExpList[position]
        flWorkExp?.adapter?.setTagDatas(workExpList)
        flWorkExp?.onChanged()
    }

    /**
     * Returns without showing if the activity is finishing, and a second call while the popup is
     * already visible does nothing.
     */
    override fun showAsDropDown(anchor: View?) {
        if (context.isFinishing) {
            return
        }
        if (isShowing) {
            return
        }
        super.showAsDropDown(anchor)
    }


    /**
     * Views are looked up from contentView first because every later step works on those fields;
     * if an id is missing, its field stays null and the safe calls skip that step.
     */
    init {
        // 设置点击外部不可消失
        setOutsideTouchable(false)
        mInflater = LayoutInflater.from(context)
        flSalary = contentView.findViewById(R.id.flSalary)
        flEdu = contentView.findViewById(R.id.flEdu)
        flWorkExp = contentView.findViewById(R.id.flWorkExp)
        tvComplete = contentView.findViewById(R.id.tvComplete)
        tvReset = contentView.findViewById(R.id.tvReset)
        v_outside = contentView.findViewById(R.id.v_outside)
        // 外部关闭点击事件
        v_outside?.setOnClickListener(PostScreenCloseClickListener(this))
        tvComplete?.setOnClickListener(PostScreenConfirmClickListener(this, selectFun))
        tvReset?.setOnClickListener(PostScreenResetClickListener(this))
        // 学历数据赋值
        flEdu?.adapter = object : TagAdapter<JobOptionDetail>(mEduList) {
            // Builds one tag per option; the tvEdu field is reused for each tag, so after layout
            // it refers only to the last tag built.
            override fun getView(parent: FlowLayout, position: Int, s: JobOptionDetail): TextView? {
                val inflater = this@PostScreenPop.mInflater
                if (inflater != null) {
                    tvEdu = inflater.inflate(R.layout.pop_course_sort_price_item, flEdu, false) as TextView?
                    tvEdu?.text = s.name
                    // isSelected is compared with true, so a null flag draws as unselected.
                    if (s.isSelected == true) {
                        tvEdu?.setTextColor(Color.parseColor("#ff8129"))
                        tvEdu?.setBackgroundResource(R.drawable.course_sort_price_selected_bg)
                    } else {
                        tvEdu?.setTextColor(Color.parseColor("#777777"))
                        tvEdu?.setBackgroundResource(R.drawable.course_sort_price_normal_bg)
                    }
                }
                return tvEdu
            }
        }
        // 薪资数据赋值
        flSalary?.adapter = object : TagAdapter<JobOptionDetail>(mSalaryList) {
            // Same rendering as the education tags, using the salary list and the tvSalary field.
            override fun getView(parent: FlowLayout, position: Int, s: JobOptionDetail): TextView? {
                val inflater = this@PostScreenPop.mInflater
                if (inflater != null) {
                    tvSalary = inflater.inflate(R.layout.pop_course_sort_price_item, flSalary, false) as TextView?
                    tvSalary?.text = s.name
                    if (s.isSelected == true) {
                        tvSalary?.setTextColor(Color.parseColor("#ff8129"))
                        tvSalary?.setBackgroundResource(R.drawable.course_sort_price_selected_bg)
                    } else {
                        tvSalary?.setTextColor(Color.parseColor("#777777"))
                        tvSalary?.setBackgroundResource(R.drawable.course_sort_price_normal_bg)
                    }
                }
                return tvSalary
            }
        }
        // 工作经验数据赋值
        flWorkExp?.adapter = object : TagAdapter<JobOptionDetail>(mWorkExpList) {
            // Same rendering again, using the work experience list and the tvWorkExp field.
            override fun getView(parent: FlowLayout, position: Int, s: JobOptionDetail): TextView? {
                val inflater = this@PostScreenPop.mInflater
                if (inflater != null) {
                    tvWorkExp = inflater.inflate(R.layout.pop_course_sort_price_item, flWorkExp, false) as TextView?
                    tvWorkExp?.text = s.name
                    if (s.isSelected == true) {
                        tvWorkExp?.setTextColor(Color.parseColor("#ff8129"))
                        tvWorkExp?.setBackgroundResource(R.drawable.course_sort_price_selected_bg)
                    } else {
                        tvWorkExp?.setTextColor(Color.parseColor("#777777"))
                        tvWorkExp?.setBackgroundResource(R.drawable.course_sort_price_normal_bg)
                    }
                }
                return tvWorkExp
            }
        }
        // Tag clicks go to listener objects that receive this popup, so they can reach its lists
        // and update methods.
        flEdu?.setOnTagClickListener(PostScreenEduTagClickListener(this))
        flSalary?.setOnTagClickListener(PostScreenSalaryTagClickListener(this))
        flWorkExp?.setOnTagClickListener(PostScreenWorkExpTagClickListener(this))
        // This registration is what lets the ON_PAUSE handler on dismiss run.
        context.lifecycle.addObserver(this)
    }

    /**
     * Tied to ON_PAUSE, so the popup closes whenever the activity pauses; super.dismiss runs
     * inside the tryCatch helper.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {
        tryCatch { super.dismiss() }
    }
}
