/*
 * Implements a DoraemonKit IKit entry that supplies its category, name string and icon drawable.
 */
package unnamed

import android.content.Context

import com.didichuxing.doraemonkit.kit.IKit
import com.briteria.education.R

class EnvSwitchKit : IKit {
    override fun getCategory(): Int {
        return 0

    }

    override fun getName(): Int {
        return R.string.db_name
    }

    override fun getIcon(): Int {
        // The icon comes from the com.briteria.main module's R class, not the R imported above.
        return com.briteria.main.R.drawable.launch_background
    }

    override fun onClick(context: Context?) {
    }

    override fun onAppInit(context: Context) {

    }
}
