/*
 * A MainBaseViewModel subclass that adds no members of its own.
 */
package ui.take_image

import unnamed.MainBaseViewModel

class TakeImageViewModel : MainBaseViewModel() {
}
