/*
 * Fills the shared no-data layout with its text and image, and serves as each tab page of both
 * video screens.
 */
package ui.qiniu.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.briteria.main.R

import contants.Constants

import unnamed.MainBaseFragment

class DetailFragment : MainBaseFragment<DetailViewModel>() {
    override fun getLayoutID() = R.layout.common_no_data_view

    override fun initViews(view: View) {
        // Relies on the root view already existing when initViews runs; getView() is asserted
        // non-null.
        getView()!!.findViewById<TextView>(R.id.tvText).text = Constants.CommonStr.COMMON_NO_DATA
        getView()!!.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.common_no_data)
    }

    override fun initData() {
    }

    override fun regObserver() {

    }
}
