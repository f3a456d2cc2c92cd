/*
 * A pull-to-refresh listener for the SmartRefreshLayout library that asks the fragment's view
 * model to refresh and ignores the RefreshLayout argument.
 */
package ui.schoole_special_list.special

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

internal class RefreshListener(private val fragment: SpecialFragment): OnRefreshListener{
    override fun onRefresh(it: RefreshLayout) {
        fragment.mViewModel.refresh()
    }
}
