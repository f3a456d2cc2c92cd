/*
 * Holds the post list, page number and search keyword for the post screen, and fetches categories
 * and pages of posts. Setting the page through loadData or refresh is what makes the screen
 * request data. Each response then fills the shared list and reports back through the screen's
 * callbacks.
 */
package ui.post

import api.ApiService
import base.BaseLiveData
import model.PostDetail
import model.PostSort
import unnamed.MainBaseViewModel

class PostViewModel: MainBaseViewModel() {

    val contentLivaData = BaseLiveData<MutableList<PostDetail?>>()
    val pageLiveData = BaseLiveData<Int>()
    val keyWordsLiveData = BaseLiveData<String>()

    init {
        contentLivaData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    fun getCateListInfo(success: (MutableList<PostSort>)->Unit){
        http(getApiStores<ApiService>().getCateListInfo()){
            onSuccess = { list, response ->
                if(list != null){
                    // A null category list never reaches the callback, so the drop-down is never
                    // built.
                    success(list.toMutableList())
                }
            }
        }
    }

    fun getPostListInfo(keyword:String,catid:Int,loadDataSuccess:(Boolean)->Unit,loadDataFail:(String)->Unit,refreshComplete:()->Unit){
        val page = pageLiveData.value?:1
        val limit = 15
        http(getApiStores<ApiService>().getPostListInfo(page,limit,keyword,catid)){
            onSuccess = { data, response ->
                lastPageFailed = false
                contentLivaData.setValueProperty { list ->
                    if(page == 1){
                        // Page 1 replaces the list and later pages append; for example, page 2
                        // adds its items after page 1's 15.
                        list.clear()
                    }
                    data?.data?.apply {
                        list.addAll(this)
                        // A page shorter than the limit is the last one.
                        loadDataSuccess(size < limit)
                    }
                }
            }
            // An error flags the page, so the next loadData requests that same page again.
            onError = { msg ->
                lastPageFailed = true
                loadDataFail(msg)
            }
            onFinish = refreshComplete
        }
    }

    //当前页是否加载失败
    private var lastPageFailed = false

    fun loadData(){
        // A null page counts as 1, so the next page is 2; after a failed page the same page again.
        pageLiveData.setValue { (pageLiveData.value?:1) + if (lastPageFailed) 0 else 1 }
    }

    fun refresh(){
        // Going back to page 1 makes the next fetch clear the list before adding.
        pageLiveData.setValue { 1 }
    }

}
