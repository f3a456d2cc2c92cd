/*
 * Tab host's ViewModel; adds nothing to MainBaseViewModel.
 */
package ui.interview_list

import unnamed.MainBaseViewModel

class InterviewListViewModel : MainBaseViewModel()
