/*
 * Empty view model that serves as the type parameter for PLVideoViewActivity's base class.
 */
package ui.qiniu

import unnamed.MainBaseViewModel

class PLVideoViewModel: MainBaseViewModel(){
}
