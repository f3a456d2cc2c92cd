/*
 * Generic fragment base that ties BaseFragment to MainBaseViewModel subclasses.
 */
package unnamed

import base.BaseFragment

abstract class MainBaseFragment<T : MainBaseViewModel> : BaseFragment<T>()
