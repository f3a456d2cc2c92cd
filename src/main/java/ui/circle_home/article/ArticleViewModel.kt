/*
 * Loads a category's article feed page by page into a shared list and sends follow, like and vote
 * requests, reporting each result through caller callbacks. The page number lives in pageLiveData:
 * refresh sets it to 1, loadData adds one, and getArticleFlow only reads it, so set the page
 * before each fetch.
 */
package ui.circle_home.article

import api.ApiService
import base.BaseLiveData
import model.CircleHomeBean
import model.ModelStaticData
import model.VoteDataList
import unnamed.MainBaseViewModel
import util.toast

class ArticleViewModel : MainBaseViewModel() {
    /**
     * Current page number, set to 1 in init.
     */
    val pageLiveData = BaseLiveData<Int>()
    val dataLiveData = BaseLiveData<MutableList<CircleHomeBean>>()


    init {
        this.dataLiveData.setValue { mutableListOf() }
        this.pageLiveData.setValue { 1 }
    }

    fun getArticleFlow(
        categoryId: Int,
        loadDataSuccess: (noMore: Boolean) -> Unit,
        loadDataFail: (reason: String) -> Unit,
    ) {
        // The page is read once here, so the clear-on-page-1 check below uses the page as it was
        // when the request was sent.
        val page = pageLiveData.value ?: 1
        val pageSize = 15
        val addressInfo = ModelStaticData.getAddressInfo()
        val latitude = addressInfo.latitude ?: ""    //纬度
        val longitude = addressInfo.longitude ?: ""    //经度
        val regionCode = addressInfo.regionCode ?: ""    //区编码
        getApiStores<ApiService>().getArticleFlow(
            page,
            pageSize,
            categoryId,
            latitude,
            longitude,
            regionCode
        ).http {
            onSuccessFun = { list, _ ->
                this@ArticleViewModel.dataLiveData.setValueProperty {
                    if (page == 1)
                        it.clear()
                    // A null response adds no records, but page 1 still clears the list.
                    it.addAll(list?.records ?: mutableListOf())
                    // Compares the accumulated count with the server total: with total 32, pages
                    // of 15, 15 and 2 give 32 >= 32, so true; a null total counts as 0 and is
                    // always true.
                    val noMore = (dataLiveData.value?.size ?: 0) >= (list?.total ?: 0)
                    loadDataSuccess(noMore)
                }
            }
            onFailFun = { msg, _ ->
                loadDataFail(msg)
            }
        }
    }

    fun loadData() {
        // A null page becomes 0 + 1 = 1; from the initial 1 the first call gives 2.
        this.pageLiveData.setValue { (pageLiveData.value ?: 0) + 1 }
    }

    fun attention(otherFollowId: String, attentionSucFun: () -> Unit, attentionFailFun: (msg: String) -> Unit) {
        getApiStores<ApiService>().attention(otherFollowId).http {
            onSuccessFun = { data, _ ->
                attentionSucFun()
            }
            onFailFun = { msg, _ ->
                attentionFailFun(msg)
            }
        }
    }

    fun articleLike(articleId: Int, articleLikeSucFun: (msg: String) -> Unit, articleLikeFailFun: (msg: String) -> Unit) {
        getApiStores<ApiService>().articleLike(articleId, 0).http {
            onSuccessFun = { msg, _ ->
                articleLikeSucFun(msg ?: "0")
            }
            onFailFun = { msg, _ ->
                articleLikeFailFun(msg)
            }
        }
    }

    fun singleVote(choiceId: String, voteId: Int, voteSuc: (dataBack: VoteDataList) -> Unit, voteFail: () -> Unit) {
        getApiStores<ApiService>().vote(choiceId, voteId).http {
            onSuccessFun = { voteBack, _ ->
                voteBack?.let {
                    voteSuc(it)
                }
            }
            onFailFun = { msg, _ ->
                msg.toast()
                voteFail()
            }
        }
    }

    fun multipleVote(choiceIdList: MutableList<String>, voteId: Int, voteSuc: (dataBack: VoteDataList) -> Unit, voteFail: () -> Unit) {
        val choiceStr: StringBuilder = StringBuilder()
        choiceIdList.forEach {
            choiceStr.append("$it,")
        }
        // Ids are joined with trailing commas, e.g. ["3","7"] gives "3,7,", and the final comma is
        // cut to send "3,7"; an empty list sends an empty string.
        val choiceId = if (choiceStr.isNotEmpty())
            choiceStr.trim().substring(0, choiceStr.length - 1)
        else
            choiceStr.toString()

        getApiStores<ApiService>().vote(choiceId, voteId).http {
            onSuccessFun = { voteBack, _ ->
                voteBack?.let {
                    voteSuc(it)
                }
            }
            onFailFun = { msg, _ ->
                msg.toast()
                voteFail()
            }
        }
    }

    fun refresh() {
        // Only resets to page 1; the caller must still call getArticleFlow to reload.
        this.pageLiveData.setValue(FirstPageProvider)
    }


}
