/*
 * Shows a paged, searchable list of posts, filtered by a category chosen from a drop-down. Each
 * new page value makes the observer in regObserver fetch that page with the current keyword and
 * catid. Pull-to-refresh, search, category choice and load-more therefore all act only by setting
 * the page. The three callbacks passed with each request drive the adapter's load-more footer and
 * end the pull-to-refresh animation.
 */
package ui.post

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import contants.Constants
import pop.PostSortPop
import ui.web.openWeb
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.extended.hideKeyBoard
import util.extended.inflate
import util.toast

class PostActivity: MainBaseActivity<PostViewModel>(), NoneDoubleClick.NoneDoubleClickListener {

    /**
     * Category id sent with every list request; it is 0 until a category is picked, and it is kept
     * on pull-to-refresh and search.
     */
    private var catid = 0
    private var sortPop: PostSortPop? = null
    private var adapter: PostAdapter? = null

    override fun getLayoutID(): Int {
        return R.layout.post_layout
    }

    override fun onNoDoubleClick(v: View) {
        when(v.id){
            R.id.ivBack->{//返回
                finish()
            }
            R.id.tvTop->{//分类
                // Until the categories load, sortPop is null and the chain falls back to false, so
                // the click does nothing; it also does nothing while the drop-down is open.
                if(sortPop?.isShowing?.not()?:false) {
                    sortPop?.showAsDropDown(findViewById<TextView>(R.id.tvTop))
                }
            }
        }
    }

    private fun initPop(){
        // Picking a category resets the title, catid, search text and keyword, then restarts from
        // page 1.
        getMViewModel().getCateListInfo{ data ->
            sortPop = PostSortPop(this, data) {
                findViewById<TextView>(R.id.tvTop).text = it.cateName?:""
                catid = it.catid?:0
                findViewById<EditText>(R.id.etSearch).setText("")
                getMViewModel().keyWordsLiveData.setValue { "" }
                getMViewModel().refresh()
            }
        }
    }

    override fun initData() {
        val list = getMViewModel().contentLivaData.value
        if(list != null) {
            // The adapter keeps this list object, so notifyDataSetChanged shows only changes made
            // to that same object in place. With a null list no adapter exists, and every adapter
            // call in this class is skipped.
            adapter = PostAdapter(list).apply {
                findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                setOnItemChildClickListener{ adapter, view, position ->
                    when (view?.id) {
                        R.id.rlRecommendPost -> {//跳转到该岗位详情页
                            // position indexes the shared list directly; a null item or url passes
                            // an empty string to openWeb.
                            val webUrl = list[position]?.url ?: ""
                            openWeb(webUrl)
                        }
                    }
                }
            }.also {
                it.bindToRecyclerView(findViewById(R.id.rv_list))
                // loadData only advances the page value; the page observer does the fetch.
                it.setOnLoadMoreListener({
                    getMViewModel().loadData()
                },findViewById(R.id.rv_list))
            }
        }
    }

    override fun initViews() {
        setOnClickListener(this, findViewById<ImageView>(R.id.ivBack), findViewById<TextView>(R.id.tvTop))
        initPop()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener{
            findViewById<EditText>(R.id.etSearch).setText("")
            getMViewModel().keyWordsLiveData.setValue { "" }
            getMViewModel().refresh()
        }
        findViewById<EditText>(R.id.etSearch).apply {
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN){
                    // The keyword is stored before refresh because the page observer reads it when
                    // it fetches.
                    getMViewModel().keyWordsLiveData.setValue { findViewById<EditText>(R.id.etSearch).text.toString().trim() }

                    findViewById<EditText>(R.id.etSearch).hideKeyBoard()

                    getMViewModel().refresh()
                }
                false
            }
            setOnTouchListener { view, motionEvent ->
                if(motionEvent.action == MotionEvent.ACTION_DOWN){
                    findViewById<EditText>(R.id.etSearch).isCursorVisible = true
                }
                false
            }
        }
    }

    override fun regObserver() {
        observe(getMViewModel().pageLiveData){
            getMViewModel().getPostListInfo(getMViewModel().keyWordsLiveData.value?:"",catid,::loadDataSuccess,::loadDataFail,::refreshComplete)
        }
        observe(getMViewModel().contentLivaData){
            adapter?.notifyDataSetChanged()
            // Runs on every list change, so each empty result sets the no-data view again.
            if(isEmpty()){
                setEmptyView()
            }
        }
    }

    //加载成功
    private fun loadDataSuccess(isComplete:Boolean){
        if(isComplete){
            // isComplete means the last page came back shorter than 15. loadMoreEnd hides the
            // footer when the whole list holds fewer than 15 items. For example, a first page of 8
            // gives 8 < 15, so the footer is hidden; a third page of 5 gives 35, so the end footer
            // stays.
            adapter?.loadMoreEnd(((getMViewModel().contentLivaData.value?.size?:0) < 15))
        }else{
            adapter?.loadMoreComplete()
        }

    }

    //加载失败
    private fun loadDataFail(it:String){
        // The view model has marked this page failed, so the next load-more asks for the same page
        // again.
        adapter?.loadMoreFail()
        toast(it)
    }

    //刷新完成
    private fun refreshComplete(){
        // Passed as the request's onFinish, so it also runs after load-more requests.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    private fun setEmptyView(){
        val view = inflate(R.layout.common_no_data_view, null)
        view?.apply {
            findViewById<TextView>(R.id.tvText).apply {
                text = Constants.CommonStr.COMMON_NO_DATA
            }
            findViewById<ImageView>(R.id.ivImage).apply {
                setImageResource(R.drawable.common_no_data)
            }
            adapter?.setEmptyView(this)
        }
    }
}
