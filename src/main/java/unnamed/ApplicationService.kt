/*
 * Declares a hook that receives the Android Application to initialize.
 */
package unnamed

import android.app.Application

interface ApplicationService {

    fun initApplication(application: Application)
}
