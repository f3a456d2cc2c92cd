/*
 * The view model for the activity adds nothing to MainBaseViewModel.
 */
package ui.delivery_records

import unnamed.MainBaseViewModel

class DeliveryRecordsViewModel : MainBaseViewModel(){
}
