/*
 * Backs the school and special list screen and adds nothing to MainBaseViewModel.
 */
package ui.schoole_special_list

import unnamed.MainBaseViewModel

class SchoolSpecialListViewModel : MainBaseViewModel() {


}
