/*
 * A no-argument function object that opens QuestionCollectionActivity from the given fragment's
 * context, passing no extras.
 */
package ui.question_bank

import android.content.Intent

import ui.question_collection.QuestionCollectionActivity

internal class CollectionOpenAction(private val fragment: QuestionBankFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, QuestionCollectionActivity::class.java)
        )
    }
}
