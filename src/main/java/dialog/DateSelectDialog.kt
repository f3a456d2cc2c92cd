/*
 * Builds a bottom-styled date picker whose year wheel lists years from the current one back to
 * 1920, headed by a "至今" row when isAddNow is set. The month and day wheels are rebuilt whenever
 * the year or month changes, so their lists hold only entries valid for that choice. The three
 * stored indexes are kept in step with those lists. isAddNow is read when initDate builds the year
 * list, so it has to be set before then, as the constructor lambda allows.
 */
package dialog

import android.content.Context

import base.BaseDialog

import com.briteria.main.R

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.dialog_date_select.*

import util.DateUtil

/**
 * Three wheels pick year, month and day. Confirm passes a "year-month-day" string built from the
 * selected indexes (or "至今" when that row is chosen) to dateSelectedFun.
 */
class DateSelectDialog(ctx: Context, setData: (DateSelectDialog) -> Unit) : BaseDialog(ctx) {
    override fun getLayoutID(): Int {
        return R.layout.dialog_date_select
    }

    var dateSelectedFun:((String)->Unit)? = null
    private var mContext: Context? = null
    private val years = ArrayList<String>()
    private val months = ArrayList<String>()
    private val days = ArrayList<String>()
    /**
     * Today's date, captured once in initDate. The listeners use it to cap the months and days of
     * the current year.
     */
    private var curYear: Int? = null
    private var curMonth: Int? = null
    private var curDay: Int? = null
    /**
     * Indexes into years, months and days. getSelectDate reads the lists through them, so each
     * must stay below its list's size.
     */
    private var selectedYearIndex: Int = 0
    private var selectedMonthIndex: Int = 0
    private var selectedDayIndex: Int = 0
    /**
     * When true, index 0 of years is "至今" rather than a year, which moves every real year one slot
     * down.
     */
    var isAddNow:Boolean = false
    /**
     * to top title
     */
    var title: String = ""
    // Setter-style names the pickers call.
    var addNow: Boolean
        get() = isAddNow
        @JvmName("setAddNowFlag") set(value) { isAddNow = value }
    @JvmName("setAddNowValue") fun setAddNow(addNow: Boolean) { isAddNow = addNow }
    @JvmName("setTitleText") fun setTitle(text: String) { title = text }
    @JvmName("setDateSelectedFunction") fun setDateSelectedFun(f: (String) -> Unit) { dateSelectedFun = f }
    init {
        mContext = ctx
        selectedYearIndex = 1
        title = ""
        this.apply(setData)
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            dismiss()
        }

        tvdDetermine.setOnClickListener {
            // Only the "至今" row bypasses getSelectDate, whose year parse needs a numeric row.
            dateSelectedFun?.invoke(if (isAddNow && selectedYearIndex == 0) "至今" else getSelectDate())
            dismiss()
        }

        // The title is copied to the view only here.
        tvTitle.text = title
    }

    override fun initData() {
        initDate()
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    private fun initDate() {
        val ca = Calendar.getInstance()
        curYear = ca.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        curMonth = ca.get(Calendar.MONTH) + 1
        curDay = ca.get(Calendar.DAY_OF_MONTH)
        // Added before the loop so that "至今" takes index 0.
        if(isAddNow){
            years.add("至今")
        }
        // Years run newest first, from curYear down to 1920, with curYear at index 0 unless "至今"
        // takes that slot.
        for (i in curYear!! downTo 1920) {
            years.add(i.toString())
        }

        // The first lists stop at today's month and day, e.g. on the 15th of March they hold 3
        // months and 15 days.
        initMonthDayList(curMonth!!, curDay!!)

        year_wheel.setData(years)

        // With "至今" leading, index 1 is the current year; without it, index 1 is the previous
        // year.
        selectedYearIndex = 1
        selectedMonthIndex = 0
        selectedDayIndex = 0

        year_wheel.setDefault(selectedYearIndex)
        month_wheel.setDefault(selectedMonthIndex)
        day_wheel.setDefault(selectedDayIndex)

        // Picking the row that is already selected returns early and leaves the month and day
        // lists as they are.
        year_wheel.setOnSelectListener { text, index ->
            if (selectedYearIndex == index) {
                return@setOnSelectListener
            }
            selectedYearIndex = index
            var maxMonth = 12
            // "至今" allows all 12 months but keeps today's day of month as the day limit.
            if(index == 0 && isAddNow){
                initMonthDayList(maxMonth, curDay!!)
            }else {
                var maxDay: Int
                // The current year limits months and days to today's month and day.
                if (years[index] == curYear.toString()) {
                    maxMonth = curMonth!!
                    maxDay = curDay!!
                    initMonthDayList(maxMonth, maxDay)
                } else {
                    // Other years offer all 12 months, and the days of the selected month: 30 for
                    // April, June, September and November, 28/29 for February, else 31.
                    maxDay = 31
                    val year = years[index].toInt()
                    val feb = if (DateUtil.isLeapYear(year)) 29 else 28
                    val monthList2 = listOf(4, 6, 9, 11)

                    // The day limit follows the month still selected, read before the month list
                    // is rebuilt. For example, April gives 30, and February gives 29 when
                    // DateUtil.isLeapYear is true for that year.
                    val selectMonth = getSelectedMonth()
                    if (selectMonth in monthList2) {
                        maxDay = 30
                    } else if (selectMonth == 2) {
                        maxDay = feb
                    }
                    initMonthDayList(maxMonth, maxDay)
                }

                // Keeps the stored month and day indexes inside the new ranges, e.g. maxDay 30
                // moves index 30 to 29.
                if (maxMonth - 1 < selectedMonthIndex) {
                    selectedMonthIndex = maxMonth - 1
                }
                if (maxDay - 1 < selectedDayIndex) {
                    selectedDayIndex = maxDay - 1
                }
                // The wheels are moved back to the stored indexes after their data has been
                // replaced.
                month_wheel.setDefault(selectedMonthIndex)
                day_wheel.setDefault(selectedDayIndex)
            }
        }

        // Recomputes the day limit for the new month and rebuilds only the day list.
        month_wheel.setOnSelectListener { text, index ->
            if (selectedMonthIndex == index) {
                return@setOnSelectListener
            }
            selectedMonthIndex = index
            var maxDay: Int
            // At year index 0, today's day is the limit whatever the month is.
            if (selectedYearIndex == 0) {
                maxDay = curDay!!
            } else if (index + 1 == 2) {
                // Index 0 was handled above, and only index 0 can be "至今", so this row always
                // parses as a year.
                val year = years[selectedYearIndex].toInt()
                val feb = if (DateUtil.isLeapYear(year)) 29 else 28
                maxDay = feb
            } else {
                val month1 = index + 1
                maxDay = 31
                val monthList1 = listOf(4, 6, 9, 11)
                if (month1 in monthList1) {
                    maxDay = 30
                } else if (selectedYearIndex == 1 && curMonth in monthList1 && curMonth!! < month1) {
                    maxDay = 30
                }
            }

            // The day index is clamped before the list shrinks, e.g. index 30 (the 31st) becomes
            // 27 when February has 28 days. A limit of zero leaves the index untouched.
            if (selectedDayIndex + 1 > maxDay && maxDay > 0) {
                selectedDayIndex = maxDay - 1
                day_wheel.setDefault(selectedDayIndex)
            }

            if (selectedYearIndex == 0) {
                initDayList(maxDay)
            } else if (selectedYearIndex == 1 && index + 1 >= curMonth!!) {
                initDayList(maxDay)
            } else {
                initDayList(maxDay)
            }
        }

        day_wheel.setOnSelectListener { text, index ->
            selectedDayIndex = index
        }
    }

    /**
     * init month and day
     */
    private fun initMonthDayList(maxMonth: Int, maxDay: Int) {
        // Clears and refills the shared lists so that the getters read the same entries the wheels
        // show. The day list is rebuilt together with the months.
        months.clear()
        for (i in 1..maxMonth) {
            months.add(DateUtil.fillZero(i))
        }
        month_wheel.setData(months)
        initDayList(maxDay)
    }

    /**
     * init day
     */
    private fun initDayList(maxDay: Int) {
        days.clear()
        for (i in 1..maxDay) {
            days.add(DateUtil.fillZero(i))
        }
        day_wheel.setData(days)
    }

    /**
     * Reads the three lists through the stored indexes, parses each entry to a number and pads the
     * month and day with DateUtil.fillZero.
     */
    private fun getSelectDate():String{
        val year = getSelectedYear()
        val month = DateUtil.fillZero(getSelectedMonth())
        val day = DateUtil.fillZero(getSelectedDay())
        return "$year-$month-$day"
    }

    private fun getSelectedYear(): Int {
        return years[selectedYearIndex].toInt()
    }

    private fun getSelectedMonth(): Int {
        return months[selectedMonthIndex].toInt()
    }

    private fun getSelectedDay(): Int {
        return days[selectedDayIndex].toInt()
    }

    /**
     * 将以0开头的数或者是整数转换成int
     */
    private fun stringToYearMonthDay(text: String): Int {
        if (text.startsWith("0")) {
            text.substring(1)
        }
        return text.toInt()
    }
}
