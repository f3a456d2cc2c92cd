/*
 * Returns the type of the item at the captured position, read from the listener's list at each
 * call; the result may be null.
 */
package ui.feedback

class SelectedTypeSupplier(clickListener: FeedbackTypeClickListener, position: Int):()->Int?{
    private val clickListener: FeedbackTypeClickListener
    private val position: Int
    init {
        this.clickListener = clickListener
        this.position = position
    }
    override fun invoke():Int?{return clickListener.types[position].type
    }
}
