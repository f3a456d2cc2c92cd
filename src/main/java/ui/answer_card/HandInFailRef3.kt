/*
 * Forwards an error string unchanged to the activity's handInFail.
 */
package ui.answer_card

/** 方法引用活动的handInFail */
internal class HandInFailRef3(private val activity: AnswerCardActivity) : (String) -> Unit {
    override fun invoke(error: String) = activity.handInFail(error)
}
