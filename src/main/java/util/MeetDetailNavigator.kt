/*
 * Opens MeetDetailActivity with the given id stored under the MEET_ID extra key, using the Context
 * supplied at construction.
 */
package util

import android.content.Context
import android.content.Intent

import contants.Constants

import ui.meet_detail.MeetDetailActivity

class MeetDetailNavigator(private val context: Context?) : (Int) -> Unit {
    override fun invoke(id: Int) {
        openMeetDetail(id)
    }

    private fun openMeetDetail(id: Int) {
        val meetDetail = Intent(context, MeetDetailActivity::class.java)
        meetDetail.putExtra(Constants.Key.MEET_ID, id)
        context?.startActivity(meetDetail)
    }
}
