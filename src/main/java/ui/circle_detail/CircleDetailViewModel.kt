/*
 * Holds the article detail screen's state and server calls: the article detail, the paged comment
 * list, and the like, follow and comment actions. Each call passes an apiStores request to http
 * and reports back through the caller's success and failure callbacks. Comment paging shares
 * pageLiveData and dataLiveData: loadData advances the page, then getArticleComment fetches that
 * page and merges it into the list.
 */
package ui.circle_detail

import base.BaseLiveData
import model.CircleCommentList
import model.CircleDetail
import unnamed.MainBaseViewModel

class CircleDetailViewModel : MainBaseViewModel() {

    val dataLiveData  =  BaseLiveData<MutableList<CircleCommentList>>()
    val pageLiveData = BaseLiveData<Int>()

    // Comment count of the article, from its detail
    var replyNum = 0

    /**
     * Seeds an empty comment list and page 1 so the first getArticleComment starts at the first
     * page.
     */
    init {
        dataLiveData.setValue { ArrayList() }
        pageLiveData.setValue { 1 }
    }

    /*
    * 获取文章评论列表
    * */

    fun getArticleComment (articleId : Int  , isRefreshPage : Boolean , loadDataSuccess : (isComplete : Boolean)->Unit , loadDataFail : (error : String)->Unit ){

        val page = pageLiveData.value ?: 1
        val limit = 15

        http(apiStores.getArticleComment( page , limit, articleId , 0 ) ){

            setOnSuccessFun {  resp , s ->

                val temp = ArrayList<CircleCommentList>()

                val value = dataLiveData.value ?: ArrayList()

                temp.addAll(value)

                if(isRefreshPage){

                    // Drop the entries of the page being reloaded
                    val removeList = ArrayList<CircleCommentList>()

                    // Collects everything from the page's start index onward. For page 2 with
                    // limit 15 that is index 15 to the end, so the reloaded page replaces its old
                    // entries instead of duplicating them.
                    for(i in (page-1)*limit until temp.size){

                        removeList.add(temp[i])

                    }

                    temp.removeAll(removeList)
                }

                val records = resp?.records ?: ArrayList()

                temp.addAll(records)

                dataLiveData.setValueProperty {

                    // On the first page the list is emptied before temp, which already holds the
                    // merged result, is added.
                    if(page == 1){

                        it.clear()

                    }

                    it.addAll(temp)

                    // Loading counts as complete once the list size matches the total the server
                    // reports.
                    val isComplete = dataLiveData.value?.size == resp?.total

                    loadDataSuccess(isComplete)
                }
            }

            setOnFailFun { e, u -> loadDataFail(e) }

        }

    }


    fun loadData(){
        pageLiveData.setValue {
            // Advances the page; with no value it counts from 0, so the result is 1.
            val newPage = (pageLiveData.value ?: 0) + 1
            newPage
        }
    }

    /**
     * 获取文章详情
     */

    fun getArticleIdDetail(articleId : Int   , getInfoSucFun: (CircleDetail) -> Unit, getInfoFailFun: (error : String, isFinish : Boolean) -> Unit
        ){
        http(apiStores.getArticleIdDetail(articleId) ){
            setOnSuccessFun { resp , msg ->
                resp?.let {
                    // With a null resp neither callback runs; a missing or non-numeric commentNum
                    // gives 0 instead of failing.
                    replyNum = it.commentNum?.toIntOrNull() ?: 0
                    getInfoSucFun(it)
                }
            }

            // Failures are always reported with isFinish set to true.
            setOnFailFun { error, sta ->  getInfoFailFun(error, true) }

        }

    }

    /*
    * 点赞文章
    * */

    fun articleLike(articleId : Int , commentId : Int, articleLikeSucFun: (praiseStats : String) -> Unit, articleLikeFailFun: (error : String) -> Unit
    ){

        http(apiStores.articleLike(articleId , commentId) ){

            // A null praise status is passed on as "0".
            setOnSuccessFun { stats  , msg ->

                articleLikeSucFun(stats ?: "0")

            }

            setOnFailFun {
                error , sta ->

                articleLikeFailFun(error)

            }

        }

    }

    /*
    * 关注用户
    * */
    fun attention(otherFollowId : String , attentionSucFun: () -> Unit, attentionFailFun: (error : String) -> Unit){

        http(apiStores.attention(otherFollowId) ){

            setOnSuccessFun { stats  , msg ->

                attentionSucFun()

            }

            setOnFailFun {
                    error , sta ->

                attentionFailFun(error)

            }

        }

    }

    /*
    * 文章留言
    * */

    fun articleComment(articleId : Int , commentId: Int, content: String, articleCommentSucFun: (contentId : String) -> Unit, articleCommentFailFun: (error : String) -> Unit){

        http(apiStores.articleComment(articleId , commentId , content) ){
            setOnSuccessFun { contentId , msg ->

                articleCommentSucFun(contentId ?: "")

            }

            setOnFailFun { error , sta ->

                articleCommentFailFun(error)

            }

        }

    }
}
