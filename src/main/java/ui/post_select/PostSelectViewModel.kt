/*
 * Holds the picker's state: first-level categories, a flat list of second-level titles and jobs,
 * current search hits, and a private pool of every leaf job for matching. Construction publishes
 * starting values and requests the category tree. initJobData then selects the first category,
 * fills the grid and builds the search pool.
 */
package ui.post_select

import base.BaseLiveData
import model.JobCateTree
import model.JobClassify
import unnamed.MainBaseViewModel
import util.RegexUtils

class PostSelectViewModel : MainBaseViewModel() {

    /**
     * 一级岗位
     */
    val aClassifyLivaData: BaseLiveData<MutableList<JobCateTree>> = BaseLiveData()

    /**
     * 选中一级岗位下的岗位分类
     */
    val bClassifyLivaData: BaseLiveData<MutableList<JobClassify>> = BaseLiveData()

    /** 搜索显示岗位 */
    val jobSearchResultLivaData: BaseLiveData<MutableList<JobCateTree>> = BaseLiveData()

    /** 所有岗位 */
    private val jobSearchData: MutableList<JobCateTree> = mutableListOf()

    init {
        aClassifyLivaData.setValue(NewCateTreeListProvider)
        bClassifyLivaData.setValue(NewClassifyListProvider)
        jobSearchResultLivaData.setValue(NewCateTreeListSupplier)
        getJobCateTree()
    }

    /**
     * 获取岗位数据
     */
    private fun getJobCateTree() {
        http(apiStores.getJobCateTree(), HttpQueryConfigurer(this))
    }

    internal fun initJobData(jobList: List<JobCateTree>?) {
        // A null or empty tree leaves every list at its starting value.
        if (jobList.isNullOrEmpty())
            return
        jobList[0].isSelected = true
        aClassifyLivaData.setValueProperty(AppendCateTreeList(jobList))
        dealBClassifyData(jobList[0].sub)
        initSearchData(jobList)
    }

    fun dealBClassifyData(jobList: List<JobCateTree>?) {
        // Flattens two levels. For example, children A (jobs x, y) and B (job z) become title A,
        // x, y, title B, z, with listIndex restarting at 0 under each title.
        val bClassify: MutableList<JobClassify> = mutableListOf()
        jobList?.forEach { jobCate ->
            bClassify.add(JobClassify().apply {
                currType = 0
                title = jobCate.name ?: ""
            })
            jobCate.sub?.forEachIndexed { i, job ->
                bClassify.add(JobClassify().apply {
                    currType = 1
                    content = job
                    listIndex = i
                })
            }
        }
        bClassifyLivaData.setValueProperty(ReplaceClassifyList(bClassify))
    }

    /**
     * Collects only third-level entries. The pool is appended to and never cleared here.
     */
    private fun initSearchData(jobList: List<JobCateTree>?) {
        jobList?.forEach { alist ->
            alist?.sub?.forEach { blist ->
                blist?.sub?.forEach { item ->
                    jobSearchData.add(item)
                }
            }
        }
    }

    fun search(keyWord: String) {
        val result: MutableList<JobCateTree> = mutableListOf()
        // Input made only of letters is lowercased before matching; anything else is used as
        // typed. An entry matches if its name or pinyin contains the word.
        val searchWord: String =
                if (RegexUtils.isOnlyLetter(keyWord))//只有字母
                    keyWord.toLowerCase()
                else
                    keyWord
        jobSearchData.forEach { item ->
            if (item.name?.contains(searchWord) == true || item.pinyin?.contains(searchWord) == true)
                result.add(item)
        }
        jobSearchResultLivaData.setValueProperty(ReplaceCateTreeList(result))
    }

}
