/*
 * Routes a tap on one banner view to the fragment's jump handling, turning a null URL into empty
 * and a null type into 0.
 */
package ui.new_home2_1

import android.view.View
import model.BannerBean

class BannerClickListener(private val fragment: NewHomeFragment2_1,
                          private val bean: BannerBean) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.dealJumpPage(bean.jumpUrl?:"",bean.jumpType?:0)
    }

}
