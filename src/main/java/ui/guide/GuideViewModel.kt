/*
 * Empty view model for the guide screen that adds nothing to MainBaseViewModel.
 */
package ui.guide

import unnamed.MainBaseViewModel

class GuideViewModel : MainBaseViewModel() {


}
