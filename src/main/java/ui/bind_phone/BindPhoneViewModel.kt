/*
 * Empty view model that gives BindPhoneActivity its MainBaseViewModel type.
 */
package ui.bind_phone

import unnamed.MainBaseViewModel

class BindPhoneViewModel : MainBaseViewModel() {
}
