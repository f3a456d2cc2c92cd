/*
 * A click on the retry button re-requests the activity's courses and routes the results through
 * the Retry callback objects.
 */
package ui.registered_major

import android.view.View

internal class RetryClickListener(private val activity: RegisteredMajorActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.getCourseBySid(activity.sid, RetryInfoRef(activity),
                RetryNoNetRef(activity), RetryDoneRef(activity)
        )
    }

}
