/*
 * Opens MeetDetailActivity for one meeting when its view is clicked, passing the meeting's meetId
 * under Constants.Key.MEET_ID.
 */
package ui.employment

import android.content.Intent
import android.view.View
import contants.Constants
import model.EmploymentMeetList
import ui.meet_detail.MeetDetailActivity

internal class MeetClickListener(
    val fragment: EmploymentFragment,
    val meetList: EmploymentMeetList, val flag: Boolean
) : View.OnClickListener {

    override fun onClick(it: View) {
        val intent = Intent(fragment.context, MeetDetailActivity::class.java)
        // A null meetId is sent as 0.
        intent.putExtra(Constants.Key.MEET_ID, meetList.meetId ?: 0)
        fragment.startActivity(intent)
    }

}
