/*
 * Binds each recommended school row by setting its name and English name, loading a rounded cover
 * image, and showing up to three level tags in list order.
 */
package ui.new_home1_3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import model.TopSchool
import util.GlideUtils

class RecommendSchoolAdapter(list:MutableList<TopSchool>):
        BaseQuickAdapter<TopSchool, BaseViewHolder>(R.layout.home_item_recommend_school_1_3,list){
    override fun convert(helper: BaseViewHolder?, item: TopSchool?) {
        helper?.run {
            setText(R.id.tvSchoolName,item?.name?:"")
            setText(R.id.tvEnglishName,item?.nameEn?:"")
            GlideUtils.loadRadiusImage(mContext,item?.firstCover,getView(R.id.ivCover))

            // 显示标签
            val levelNameList = item?.levelNameList
            // The tag count selects the branch, and a null list counts as 0. In this adapter
            // library, setGone(id, true) shows a view and false hides it. Each branch sets all
            // three tags because rows are reused, so a new item cannot inherit tags from the row's
            // last item.
            when(levelNameList?.size?:0){
                0 ->{
                    setGone(R.id.tvTag1,false)
                    setGone(R.id.tvTag2,false)
                    setGone(R.id.tvTag3,false)
                }

                1 ->{
                    setGone(R.id.tvTag1,true)
                    setGone(R.id.tvTag2,false)
                    setGone(R.id.tvTag3,false)
                    setText(R.id.tvTag1, levelNameList?.get(0))
                }
                
                // With two tags, tvTag1 and tvTag2 show the first two names and tvTag3 is hidden.
                2 ->{
                    setGone(R.id.tvTag1,true)
                    setGone(R.id.tvTag2,true)
                    setGone(R.id.tvTag3,false)
                    setText(R.id.tvTag1, levelNameList?.get(0))
                    setText(R.id.tvTag2,levelNameList?.get(1))
                }
                else ->{
                    // With three or more tags, only the first three are shown; for example, a
                    // fourth tag in a four-tag list is never displayed.
                    setGone(R.id.tvTag1,true)
                    setGone(R.id.tvTag2,true)
                    setGone(R.id.tvTag3,true)
                    setText(R.id.tvTag1, levelNameList?.get(0))
                    setText(R.id.tvTag2,levelNameList?.get(1))
                    setText(R.id.tvTag3,levelNameList?.get(2))
                }
            }
        }
    }
  
}
