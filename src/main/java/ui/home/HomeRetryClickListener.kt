/*
 * On a retry click, requests the home banner again with a finish action that does nothing and a
 * callback that calls loadNoNetView.
 */
package ui.home

import android.view.View

/**
 * 首页重试按钮点击监听器。
 *
 * 重试时重新拉取首页 banner 数据。
 */
internal class HomeRetryClickListener(
    private val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.getIndexBanner(HomeEmptyAction, HomeRetryNoNetReference(fragment))
    }
}
