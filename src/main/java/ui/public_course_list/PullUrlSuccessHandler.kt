/*
 * Opens the live room for a fetched pull URL. It dismisses the loading dialog, then starts
 * QNLiveActivity with the URL as an extra under Constants.Key.PULL_DATA.
 */
package ui.public_course_list

import android.content.Intent

import contants.Constants

import ui.qiniu_live.QNLiveActivity

internal class PullUrlSuccessHandler(private val owner: CourseItemClickListener) : (String) -> Unit {

    override fun invoke(pullUrl: String) {
        openLiveRoom(pullUrl)
    }

    private fun openLiveRoom(pullUrl: String) {
        owner.activity.loadingDialog.dismiss()
        val startAct = owner.activity
        val intent = Intent(startAct, QNLiveActivity::class.java)
        intent.putExtra(Constants.Key.PULL_DATA, pullUrl)
        startAct.startActivity(intent)
    }

}
