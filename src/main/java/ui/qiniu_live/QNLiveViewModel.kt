/*
 * Empty view model that serves as the type parameter for QNLiveActivity's base class.
 */
package ui.qiniu_live

import unnamed.MainBaseViewModel

class QNLiveViewModel: MainBaseViewModel(){
}
