/*
 * Shows the page after a course purchase. It reads the course extras, builds a two-column grid
 * from the view model's list and redraws the grid when the list changes. Leaving by the back key
 * or the toolbar back button posts COURSE_PAY_SUC_FINISH_PAGE before finishing. initData builds
 * the adapter only if the LiveData already holds a list, and the observer only refreshes an
 * adapter that exists.
 */
package ui.course_pay_suc

import android.view.KeyEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import eventbus.EventBusUtil
import model.Event
import unnamed.MainBaseActivity
import util.CoursePaySucItemDecoration
import widget.BaseToolBar

class CoursePaySucActivity : MainBaseActivity<CoursePaySucViewModel>() {
  private var courseName: String = ""
  private var courseCorver: String = ""
  /**
   * Read by PaySucItemClickListener when study is tapped; it is 0 if the extra is absent.
   */
  internal var courseId = 0
  private var courseType: String = ""
  /**
   * Stays null until initData finds a list, so the list observer does nothing before then.
   */
  internal var adapter: CoursePaySucAdapter? = null
  
  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The event is posted and the activity finished, and then super still receives the key.
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      EventBusUtil.sendEvent(Event(Constants.EventCode.COURSE_PAY_SUC_FINISH_PAGE))
      finish()
    }
    return super.onKeyDown(keyCode, event)
  }
  
  override fun getLayoutID(): Int {
    return R.layout.course_pay_suc_layout
  }
  
  override fun initViews() {
    findViewById<BaseToolBar>(R.id.titleBar).setOnBackListener(PaySucBackHandler(this))
    intent?.let {
      courseName = it.getStringExtra(Constants.Key.COURSE_NAME)
      courseCorver = it.getStringExtra(Constants.Key.COURSE_COVER)
      courseId = it.getIntExtra(Constants.Key.COURSE_ID, 0)
      courseType = it.getStringExtra(Constants.Key.COURSE_TYPE)
    }
  }
  
  override fun regObserver() {
    observe(mViewModel.contentLivaData, PaySucListObserver(this)::onListChanged)
  }
  
  override fun initData() {
    mViewModel.contentLivaData.value?.let {
      adapter = CoursePaySucAdapter(it)
      // Span count 2 matches PaySucSpanSizeLookup, which gives course items one span and every
      // other item both.
      findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(context, 2)
      findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(CoursePaySucItemDecoration())
      // The listener gets the same list instance as the adapter, so click positions index the
      // shown items.
      adapter!!.setOnItemChildClickListener(PaySucItemClickListener(it, this))
      adapter!!.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_list))
    }
  }
}
