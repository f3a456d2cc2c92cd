/*
 * Opens the tapped specialty's h5Url through the fragment's openWeb.
 */
package ui.new_home

import android.view.View
import model.TopSpecialty
import ui.web.openWeb

/**
 * 点击特色专业事件
 */
class TopSpecialtyClickListener(
    private val fragment: NewHomeFragment,
    private val specialty: TopSpecialty?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 如果对象为空或者 url 为空，默认传入空字符串
        val url = specialty?.h5Url ?: ""

        fragment.openWeb(url)
    }
}
