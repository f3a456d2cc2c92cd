/*
 * Offers two wheels of salaries from 1K to 100K and, on confirm, passes the ordered pair of values
 * to selectedFun. Wheel indices are tracked by the listeners and turned into values only when the
 * confirm button is pressed.
 */
package dialog

import android.content.Context
import base.BaseDialog
import com.briteria.main.R
import kotlinx.android.synthetic.main.dialog_salary_select.*

class SalarySelectDialog  constructor(ctx:Context  ,  setData: SalarySelectDialog.()-> Unit) : BaseDialog(ctx){
    // This list holds the labels and salarysInt holds the matching numbers, so index i means i +
    // 1.
    private val salarys = ArrayList<String>()
    private val salarysInt = ArrayList<Int>()
    private var selectedMinIndex = 0
    private var selectedMaxIndex = 0
    // These keep the value 1 until the first confirm computes them.
    private var minSalary = 1
    private var maxSalary = 1

    var selectedFun: ((Int  ,  Int) -> Unit) ? = null

    init {
        setData()
    }

    override fun getLayoutID(): Int = R.layout.dialog_salary_select

    override fun initView() {
        setCanceledOnTouchOutside(false)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvdDetermine.setOnClickListener {
            getSelectedSalary()
            selectedFun?.invoke(minSalary  ,  maxSalary)
            dismiss()
        }
    }

    override fun initData() {
        initSalary()
    }

    override fun show() {
        setBottomStyle()
        super.show()
    }

    private fun initSalary(){
        for (i in 1..100) {
            salarys.add("${i}K")
            salarysInt.add(i)
        }
        min_wheel.setData(salarys)
        max_wheel.setData(salarys)
        // Index 5 is "6K" and index 6 is "7K", so the default range is 6 to 7.
        selectedMinIndex = 5
        selectedMaxIndex = 6
        min_wheel.setDefault(selectedMinIndex)
        max_wheel.setDefault(selectedMaxIndex)

        min_wheel.setOnSelectListener {
            selectedMinIndex = it
        }
        max_wheel.setOnSelectListener {
            selectedMaxIndex = it
        }
    }

    private fun getSelectedSalary() {
        val min = salarysInt[selectedMinIndex]
        val max = salarysInt[selectedMaxIndex]
        // The values are swapped when the wheels cross: choosing 20K as the minimum and 8K as the
        // maximum passes (8, 20).
        if (min > max) {
            minSalary = max
            maxSalary = min
        } else {
            minSalary = min
            maxSalary = max
        }
    }
}
