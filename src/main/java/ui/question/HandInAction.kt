/*
 * Hands in the paper on the activity reached through the owner chain back to TimerStartAction.
 */
package ui.question

internal class HandInAction(private val owner: HandInDialogSetup) : () -> Unit {
    override fun invoke() {
        owner.owner.owner.activity.handInPaper()
    }

}
