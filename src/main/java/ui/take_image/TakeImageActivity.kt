/*
 * An activity typed to TakeImageViewModel; its layout hook returns 0 and its setup hooks do
 * nothing.
 */
package ui.take_image

import unnamed.MainBaseActivity

class TakeImageActivity : MainBaseActivity<TakeImageViewModel>() {
    override fun getLayoutID(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun initViews() {

    }

    override fun regObserver() {
    }

}
