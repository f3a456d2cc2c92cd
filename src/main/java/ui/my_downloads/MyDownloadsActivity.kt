/*
 * Screen listing downloaded courses, one row per course. Each resume clears the view model's list
 * and asks it to rebuild from the download recorder. The observer then hands the list to the
 * adapter and adds a no-data view when it is empty. Tapping a row refreshes that course's cached
 * info in ModelStaticData, then opens the download manager screen for that course.
 */
package ui.my_downloads

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briteria.main.R

import contants.Constants

import model.ModelStaticData

import ui.download_manager.DownloadManagerActivity

import unnamed.MainBaseActivity

import util.extended.inflate

import widget.BaseToolBar

class MyDownloadsActivity : MainBaseActivity<MyDownloadsViewModel>() {

    private var adapter: MyDownloadsAdapter? = null

    override fun getLayoutID(): Int = R.layout.title_list_layout

    override fun initViews() {
        findViewById<BaseToolBar>(R.id.titleBar).apply {
            setTitle("我的下载")
        }
    }

    override fun regObserver() {
        mViewModel.dataLiveData?.let {
            observe(it) {
                if (isEmpty())
                    setEmptyView()
                adapter?.setNewData(this)
            }
        }
    }

    override fun initData() {
        // The adapter is built only if the live data already holds a list; the view model seeds
        // one with EmptyListFactory in its init.
        mViewModel.dataLiveData.value?.let { list ->
            adapter = MyDownloadsAdapter(list).apply {
                findViewById<RecyclerView>(R.id.rv_list).apply {
                    layoutManager = LinearLayoutManager(this@MyDownloadsActivity.context).apply {
                        orientation = LinearLayoutManager.VERTICAL
                    }
                }
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.itemLayout -> {
                            // Copies name, id, cover and task list from the tapped row into the
                            // cached entry for that course id, then writes it back under the same
                            // key before starting the manager screen.
                            val temp = ModelStaticData.getDownloadsInfo(list[position].courseId.toString()).apply {
                                courseName = list[position].courseName
                                courseId = list[position].courseId
                                courseCover = list[position].courseCover
                                downData = list[position].downData
                            }
                            ModelStaticData.putDownloadsInfo(list[position].courseId.toString(), temp)

                            startActivity(Intent(this@MyDownloadsActivity, DownloadManagerActivity::class.java).apply {
                                putExtra(Constants.Key.COURSE_ID, list[position].courseId)
                            })
                        }
                    }
                }
                bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
            }
        }
    }

    /**
     * Runs on every return to the screen: getData only appends one entry per course, so clearing
     * first keeps rows from the previous load from being duplicated.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.run {
            dataLiveData.setValueProperty(ClearListAction)
            getData()
        }
    }

    /**
     * Fills the shared no-data layout's text and image and gives it to the adapter; nothing
     * happens if inflation yields null or the adapter does not exist yet.
     */
    private fun setEmptyView() {
        inflate(this, R.layout.common_no_data_view, null)?.let {
            val textView = it.findViewById<TextView>(R.id.tvText)
            val imageView = it.findViewById<ImageView>(R.id.ivImage)
            textView.text = Constants.CommonStr.COMMON_NO_DATA
            imageView.setImageResource(R.drawable.common_no_data)
            adapter?.setEmptyView(it)
        }
    }
}
