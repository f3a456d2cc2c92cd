/*
 * View model for the introduction fragment; it holds no state.
 */
package ui.meet_detail.meet_intro

import unnamed.MainBaseViewModel

class MeetIntroViewModel : MainBaseViewModel() {


}
