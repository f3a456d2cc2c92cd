/*
 * View model for the home web page; it adds nothing to MainBaseViewModel.
 */
package ui.web_home

import unnamed.MainBaseViewModel

class WebHomeViewModel : MainBaseViewModel() {
}
