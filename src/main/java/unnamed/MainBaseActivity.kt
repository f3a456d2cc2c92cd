/*
 * Generic activity base that ties BaseActivity to MainBaseViewModel subclasses.
 */
package unnamed

import base.BaseActivity

abstract class MainBaseActivity<T : MainBaseViewModel> : BaseActivity<T>()
