/*
 * Lets the user pick at most one industry from a tag cloud and returns it to the caller. The
 * preselected id and name arrive through the intent. The list arrives through the view model
 * callback, which marks the matching tag. Tapping a tag or the shown chip updates
 * selectIndustryCateId, selectIndustryCateName, the chip and the 0/1 or 1/1 counter. The toolbar's
 * right button sends both values back as RESULT_OK and finishes.
 */
package ui.select_trade_single

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.select_trade_single_layout.*

import model.IndustryList

import unnamed.MainBaseActivity

import util.NoneDoubleClick
import util.toast
import util.extended.formatStringColor

import widget.BaseToolBar
import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter
import widget.flowlayout.TagFlowLayout

class SelectTradeSingleActivity : MainBaseActivity<SelectTradeSingleViewModel>(),
    NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Set in initViews; while it is null, the adapter's getView inflates nothing and returns
     * whatever tvRecord last held.
     */
    private var mInflater: LayoutInflater? = null

    var industryList: List<IndustryList>? = null
    /**
     * Shared across getView calls, so it holds only the most recently inflated tag view.
     */
    private var tvRecord: TextView? = null


    /**
     * An id of 0 and an empty name mean nothing is chosen; selectIndustry tests only the name.
     */
    var selectIndustryCateId: Int = 0
    var selectIndustryCateName: String = ""

    override fun initData() {
        (titleBar as BaseToolBar).setRightBtnClickListener {
            val intent = Intent()
            intent.putExtra(Constants.Key.SELECT_TRADE_ID, selectIndustryCateId)
            intent.putExtra(Constants.Key.SELECT_TRADE_NAME, selectIndustryCateName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onNoDoubleClick(v: View) {
        if (v.id == R.id.tvSelectedOne) {
            refreshData(tvSelectedOne)
        }
    }

    override fun initViews() {

        setOnClickListener(this, tvSelectedOne)
        mInflater = LayoutInflater.from(this)
        (flowLayout as TagFlowLayout).setOnTagClickListener { _, position, _ ->

            val item = industryList?.get(position)?:IndustryList()
            item.isSelected = true
            selectIndustry(item)
            true

        }
        // The callback compares items with selectIndustryCateId, so the intent values read below
        // must be set before it runs.
        mViewModel.getIndustryList(::getIndustryListSus)
        val intent = intent
        if (intent != null) {
            selectIndustryCateId = intent.getIntExtra(Constants.Key.SELECT_TRADE_ID, 0)
            selectIndustryCateName = intent.getStringExtra(Constants.Key.SELECT_TRADE_NAME)
            // An empty name shows no chip and a 0/1 counter; any other name is shown on the chip
            // with 1/1.
            if (selectIndustryCateName.isEmpty()) {
                tvSelectedOne.visibility = View.GONE
                tvCount.text = formatStringColor("0/1",
                    resources.getColor(R.color.main_color),
                    0, 1
                )
            } else {
                tvSelectedOne.text = selectIndustryCateName
                tvSelectedOne.visibility = View.VISIBLE
                tvCount.text = formatStringColor("1/1",
                    resources.getColor(R.color.main_color),
                    0, 1
                )
            }
        }
    }

    override fun regObserver() {
    }

    override fun getLayoutID(): Int {
        return R.layout.select_trade_single_layout
    }

    /**
     * Clears the choice: hides the chip, resets both fields, unmarks the selected tag and redraws,
     * so the next tag tap is accepted.
     */
    private fun refreshData(textView: TextView) {
        textView.visibility = View.GONE
        selectIndustryCateName = ""
        selectIndustryCateId = 0
        industryList?.forEach {
            if (it.isSelected == true) {
                it.isSelected = false
                flowLayout.adapter.tagDatas = industryList
                flowLayout.onChanged()
            }
        }
        tvCount.text = formatStringColor("0/1",
            resources.getColor(R.color.main_color),
            0, 1
        )
    }


    // Only one trade may be selected at a time
    fun selectIndustry(data: IndustryList) {
        // A tap while a name is already held is refused with a toast saying at most one may be
        // chosen.
        if(selectIndustryCateName.isEmpty()){
            selectIndustryCateName = data.name?:""
            selectIndustryCateId = data.industryCateId?:0

            tvSelectedOne.visibility = View.VISIBLE
            tvSelectedOne.text = selectIndustryCateName
            tvCount.text =  formatStringColor("1/1",
                resources.getColor(R.color.main_color),
                0, 1
            )
            flowLayout.onChanged()
        }else{
            toast("最多可选1个")
        }

    }


    fun getIndustryListSus(data: List<IndustryList>?) {

        data?.forEach {

            // For example, with selectIndustryCateId 5, the item whose industryCateId is 5 is
            // marked and drawn with the orange background.
            if (selectIndustryCateId == it.industryCateId) {
                it.isSelected = true
            }
        }
        industryList = data
        // The tag cloud indexes this same list, so tag click positions map to industryList
        // entries.
        flowLayout.adapter = object : TagAdapter<IndustryList>(industryList) {
            override fun getView(parent: FlowLayout?, position: Int, t: IndustryList?): TextView? {
                if (mInflater != null) {
                    tvRecord = mInflater!!.inflate(
                        R.layout.select_trade_item,
                        flowLayout, false
                    ) as TextView
                    tvRecord?.apply {


                        this!!.text = t?.name ?: ""
                        if (t?.isSelected == true) {
                            tvRecord?.setBackgroundResource(R.drawable.orange_transparent_box_radius_2_bg)
                        } else {
                            tvRecord?.setBackgroundResource(R.drawable.gray_radius_2_bg)
                        }
                    }
                }
                return tvRecord
            }
        }
    }
}
