/*
 * Bottom sheet with year and month wheels that formats the chosen pair as a year-month string.
 * setData runs in init and sets title and isAddNow, which are read later. initDate fills the year
 * list and a month list capped at the current month. The wheels' select listeners receive this
 * dialog. selectedYearIndex, selectedMonthIndex and months hold the state that getSelectDate
 * reads.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import java.util.Calendar
import kotlinx.android.synthetic.main.dialog_year_month_select.*
import util.DateUtil

class YearMonthSelectDialog(ctx: Context, setData: YearMonthSelectDialog.() -> Unit) :
    BaseDialog(ctx) {
    private var mContext = ctx
    var dateSelectedFun: ((String) -> Unit)? = null

    private val years = arrayListOf<String>()
    internal var selectedYearIndex = 0 //年所在index
    internal val months = arrayListOf<String>()
    internal var selectedMonthIndex = 0//月所在index
    private var curMonth: Int? = null //当前月
    private var curYear: Int? = null//当前年
    var isAddNow = false //包含至今
    var title = ""

    init {
        setData(this)
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_year_month_select
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener(YearMonthCancelClickListener(this))
        tvdDetermine.setOnClickListener(DetermineClickListener(this))
        tvTitle.text = title
    }

    override fun initData() {

        initDate()


    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    /**
     * 初始化时间数据源
     */
    private fun initDate() {
        val calendar = Calendar.getInstance()
        curYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so in June 5 becomes 6.
        curMonth = calendar.get(Calendar.MONTH) + 1

        if (isAddNow) {
            years.add("至今")
        }
        // The year list runs in descending order from curYear down to 1920.
        for (i in curYear!! downTo 1920) {
            years.add(i.toString())
        }

        // The month list starts capped at the current month, e.g. 6 gives entries for months 1 to
        // 6, each passed through DateUtil.fillZero.
        initMonthDayList(curMonth!!)

        year_wheel.setData(years)
        month_wheel.setData(months)
        // Index 0 selects the first entry of each list: the current year, or 至今 when isAddNow
        // added it, and month 1.
        year_wheel.setDefault(selectedYearIndex)
        month_wheel.setDefault(selectedMonthIndex)

        year_wheel.setOnSelectListener(YearSelectListener(this))

        month_wheel.setOnSelectListener(MonthSelectListener(this))


    }

    /**
     * 初始化月份列表
     */
    internal fun initMonthDayList(maxMonth: Int) {
        // Cleared first so each call rebuilds the list instead of appending to it.
        months.clear()
        (1..maxMonth).mapTo(months) {
            DateUtil.fillZero(it)
        }
    }

    internal fun getSelectDate(): String {
        val year = getSelectedYear()
        // The stored month entry is parsed back to an int and run through fillZero again before
        // being joined with the year.
        val month = DateUtil.fillZero(getSelectedMonth())

        return "$year-$month"
    }

    internal fun getSelectedYear() = years[selectedYearIndex].toInt()

    private fun getSelectedMonth() = months[selectedMonthIndex].toInt()


}
