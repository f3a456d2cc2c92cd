/*
 * Empty view model that only gives PhotoviewActivity its typed base.
 */
package ui.photoview

import unnamed.MainBaseViewModel

class PhotoviewViewModel : MainBaseViewModel(){


}
