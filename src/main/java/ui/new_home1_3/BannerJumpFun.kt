/*
 * Passes each banner jump, as a URL and a type, straight to the fragment's dealJumpPage.
 */
package ui.new_home1_3

class BannerJumpFun(val searchTerms:MutableList<*>?,
                         val fragment: NewHomeFragment1_3): (String,Int) -> Unit{

    override fun invoke(jumpUrl: String, jumpType: Int) {
       fragment.dealJumpPage(jumpUrl, jumpType)
    }

}
