/*
 * Empty view model that supplies the type parameter the screen's base class needs.
 */
package ui.simple_video_play

import unnamed.MainBaseViewModel

class SimpleVideoPlayViewModel: MainBaseViewModel() {
}
