/*
 * Empty view model for the collect screen that adds nothing to MainBaseViewModel.
 */
package ui.employment_collect

import unnamed.MainBaseViewModel

class EmploymentCollectViewModel: MainBaseViewModel() {
}
