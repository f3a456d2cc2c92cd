/*
 * Lets the user pick up to three industries from a tag flow layout, with three removable slot
 * labels and an n/3 counter. initViews requests the list and restores any JSON selection from the
 * intent, and getIndustryListSus marks the matching tags and builds the adapter. Tag clicks reach
 * selectIndustry and slot clicks reach refreshData, and both keep industrySelect, each item's
 * isSelected flag and the tags in step.
 */
package ui.select_trade_multi

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import kotlinx.android.synthetic.main.select_trade_layout.*

import model.IndustryList

import unnamed.MainBaseActivity

import util.GsonUtil
import util.NoneDoubleClick
import util.toast
import util.extended.formatStringColor

import widget.flowlayout.FlowLayout
import widget.flowlayout.TagAdapter

class SelectTradeMultiActivity : MainBaseActivity<SelectTradeMultiViewModel>(),NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID(): Int {
       return R.layout.select_trade_layout
    }

    override fun initViews() {
        setOnClickListener(this, tvSelectedOne,tvSelectedTwo,tvSelectedThree)
        // mInflater must be set before getView runs, because when it is null getView returns the
        // previous tvRecord.
        mInflater = LayoutInflater.from(this)
        flowLayout.setOnTagClickListener(SelectTradeTagClickListener(this))
        // getIndustryListSus marks tags from industrySelect, so the restored selection below must
        // be in place by the time this callback runs.
        mViewModel.getIndustryList(IndustryListSusReference(this))
        val data = intent?.getStringExtra(Constants.Key.SELECT_TRADE)?.let {
            GsonUtil.jsonToList(it,IndustryList::class.java)
        }
        data?.apply {
            industrySelect.clear()
            industrySelect.addAll(this)
            initSelectIndustry()
        }
    }

    override fun initData() {
        titleBar.setRightBtnClickListener(SelectTradeConfirmAction(this))
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.tvSelectedOne->{
                refreshData(tvSelectedOne)
            }

            R.id.tvSelectedTwo->{
                refreshData(tvSelectedTwo)
            }

            R.id.tvSelectedThree->{
                refreshData(tvSelectedThree)
            }
        }
    }

    override fun regObserver() {
    }

    /**
     * Matches by name because restored entries are separate objects from those in industryList.
     * Only the clicked slot is hidden, so removing slot one of two leaves slot two showing.
     */
    private fun refreshData(textView: TextView){
        textView.visibility = View.GONE
        val iterator = industrySelect.iterator()
        while (iterator.hasNext()){
            val industry = iterator.next()
            if (industry.name == textView.text) {
                iterator.remove()
            }
            }

        // Only items that were selected are cleared, and the layout is redrawn once for each
        // match.
        industryList?.forEach {
             if (textView.text.toString() == it.name){
                 if (it.isSelected == true){
                     it.isSelected = false
                     flowLayout.onChanged()
                 }
             }
         }
        tvCount.text = formatStringColor("${industrySelect.size}/3",resources.getColor(R.color.main_color),0,1)
    }

    /**
     * At three picks, the item stays unselected and a toast is shown instead.
     */
    fun selectIndustry(data: IndustryList){
        if (industrySelect.size < 3) {
            data.isSelected = true
            industrySelect.add(data)
            initSelectIndustry()
            flowLayout.onChanged()
        }else {
            toast("最多可选3个")
        }
    }

    /**
     * Fills the slots in list order. With two picks, slots one and two show names 0 and 1, slot
     * three is hidden and the counter reads 2/3. A size of 0 or above 3 hides all slots and shows
     * 0/3.
     */
    private fun initSelectIndustry(){
       when(industrySelect.size){
           1-> {
               tvSelectedOne.text = industrySelect[0].name ?: ""
               tvSelectedOne.visibility = View.VISIBLE
               tvSelectedTwo.visibility = View.GONE
               tvSelectedThree.visibility = View.GONE
               tvCount.text = formatStringColor("1/3", resources.getColor(R.color.main_color), 0, 1)
           }

           2->{
               tvSelectedOne.text = industrySelect[0].name ?: ""
               tvSelectedTwo.text = industrySelect[1].name ?: ""
               tvSelectedOne.visibility = View.VISIBLE
               tvSelectedTwo.visibility = View.VISIBLE
               tvSelectedThree.visibility = View.GONE
               tvCount.text = formatStringColor("2/3", resources.getColor(R.color.main_color), 0, 1)
           }

           3->{
               tvSelectedOne.text = industrySelect[0].name ?: ""
               tvSelectedTwo.text = industrySelect[1].name ?: ""
               tvSelectedThree.text = industrySelect[2].name ?: ""
               tvSelectedOne.visibility = View.VISIBLE
               tvSelectedTwo.visibility = View.VISIBLE
               tvSelectedThree.visibility = View.VISIBLE
               tvCount.text = formatStringColor("3/3", resources.getColor(R.color.main_color), 0, 1)
           }

           else->{
               tvSelectedOne.visibility = View.GONE
               tvSelectedTwo.visibility = View.GONE
               tvSelectedThree.visibility = View.GONE
               tvCount.text = formatStringColor("0/3", resources.getColor(R.color.main_color), 0, 1)
           }
       }

    }

     /**
      * Matches on industryCateId rather than identity because the preselection was parsed from
      * JSON.
      */
     fun getIndustryListSus(data: List<IndustryList>?){
         data?.forEach {
             industrySelect.forEach { its_ ->
                 if (it.industryCateId == its_.industryCateId){
                     it.isSelected = true
                 }
             }
         }
        industryList = data
        // Each getView inflates a new TextView with an orange border when isSelected is true and
        // gray otherwise, so redrawn tags follow the current flags.
        flowLayout.adapter = object : TagAdapter<IndustryList>(industryList) {
            override fun getView(parent: FlowLayout?, position: Int, t: IndustryList?): TextView? {
                mInflater?.apply {
                    tvRecord = inflate(
                        R.layout.select_trade_item,
                        flowLayout, false
                    ) as TextView
                    tvRecord?.text = t?.name ?: ""
                    if (t?.isSelected == true){
                        tvRecord?.setBackgroundResource(R.drawable.orange_transparent_box_radius_2_bg)
                    }else {
                        tvRecord?.setBackgroundResource(R.drawable.gray_radius_2_bg)
                    }
                }
                return tvRecord
            }

        }
    }

    /**
     * 行业信息
     */
    var industryList: List<IndustryList>? = null

    /**
     * Ordered picks, where index 0 fills tvSelectedOne. selectIndustry caps it at three, but a
     * restored intent list is copied in without that limit.
     */
    var industrySelect: MutableList<IndustryList> = mutableListOf()

    private var tvRecord: TextView? = null
    private var mInflater: LayoutInflater? = null
}
