/*
 * Hosts the job-category picker, made of a first-level list, a two-column second-level grid and a
 * keyword search list. All three are fed from the ViewModel's three LiveData lists. initData binds
 * adapters to whatever lists are already published, and regObserver attaches observers for later
 * changes. The click listeners reach the ViewModel through this activity. Each pick from the grid,
 * from a search hit or from the whole option ends with RESULT_OK, a category id and a name, then
 * finish.
 */
package ui.post_select

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briteria.main.R
import contants.Constants
import kotlinx.android.synthetic.main.post_selece_layout.*
import unnamed.MainBaseActivity
import util.NoneDoubleClick
import util.PostSelectItemDecoration
import util.extended.inflate
import util.obj.TextWatcherObj

class PostSelectActivity : MainBaseActivity<PostSelectViewModel>()
    , NoneDoubleClick.NoneDoubleClickListener {

    override fun getLayoutID(): Int = R.layout.post_selece_layout

    /**
     * Read from the launching intent. When true, the whole option is shown in place of the blank
     * filler.
     */
    private var isFromPostList: Boolean = false

    var aClassifyAdapter: AClassifyAdapter? = null

    var bClassifyAdapter: BClassifyAdapter? = null

    var searchAdapter: SearchAdapter? = null

    /** 供点击监听器访问 ViewModel */
    internal val viewModel: PostSelectViewModel
        get() = mViewModel

    override fun initViews() {
        setOnClickListener(this, ivBack, tvWhole)
        intent?.run {
            isFromPostList = getBooleanExtra(Constants.Key.IS_FROM_POST_LIST, false)
        }
        if (isFromPostList) {
            blank.visibility = View.GONE
            tvWhole.visibility = View.VISIBLE
        } else {
            blank.visibility = View.VISIBLE
            tvWhole.visibility = View.GONE
        }
        // Every change to the search text is passed to SearchTextChangedHandler, which is built
        // around this activity.
        TextWatcherObj().run {
            _onTextChanged(SearchTextChangedHandler(this@PostSelectActivity))
            etSearch.addTextChangedListener(this)
        }
    }

    override fun onNoDoubleClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            // Choosing everything reports id 0 with the label 全部 (all). The listeners fall back to
            // the same id 0 when a job has no id.
            R.id.tvWhole -> {
                Intent().run {
                    putExtra(Constants.Key.SELECT_JOB_JOBCATEID, 0)
                    putExtra(Constants.Key.SELECT_JOB_NAME, "全部")
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
        }
    }

    override fun initData() {
        // Each block runs only if its LiveData already holds a list. The ViewModel's init sets all
        // three, and each adapter is kept in a public field.
        mViewModel.aClassifyLivaData.value?.run {
            AClassifyAdapter(this).run {
                a_class_list?.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                bindToRecyclerView(a_class_list)
                setOnItemChildClickListener(AClassifyClickListener(this@PostSelectActivity))
                aClassifyAdapter = this
            }
        }
        mViewModel.bClassifyLivaData.value?.run bList@{
            BClassifyAdapter(this).run {
                b_class_list.layoutManager = GridLayoutManager(context, 2)
                b_class_list.addItemDecoration(PostSelectItemDecoration())
                bindToRecyclerView(b_class_list)
                // The listener captures this same list instance, so its positions stay valid only
                // while the adapter keeps showing it.
                setOnItemChildClickListener(BClassifyClickListener(this@bList, this@PostSelectActivity))
                bClassifyAdapter = this
            }
        }
        mViewModel.jobSearchResultLivaData.value?.run searchList@{
            SearchAdapter(this).run {
                search_list?.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                bindToRecyclerView(search_list)
                setOnItemChildClickListener(SearchResultClickListener(this@searchList, this@PostSelectActivity))
                searchAdapter = this
            }
        }
    }

    /**
     * Each LiveData list gets one observer, and each observer is built with this activity.
     */
    override fun regObserver() {
        observe(mViewModel.aClassifyLivaData, CateTreeObserver(this))
        observe(mViewModel.bClassifyLivaData, ClassifyObserver(this))
        observe(mViewModel.jobSearchResultLivaData, SearchResultObserver(this))
    }

    /**
     * Builds the no-results placeholder with its text and image, then attaches it to the search
     * adapter. Nothing happens if inflation returns null or the search adapter was never created.
     */
    internal fun setEmptyView() {
        inflate(this@PostSelectActivity, R.layout.common_no_data_view, null)?.run {
            val tvText = findViewById<TextView>(R.id.tvText)
            val ivImage = findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.NO_SEARCH_DATA
            ivImage.setImageResource(R.drawable.no_search_data)

            searchAdapter?.setEmptyView(this)
        }
    }
}
