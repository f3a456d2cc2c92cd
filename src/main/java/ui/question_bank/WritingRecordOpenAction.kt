/*
 * A function object that opens WritingRecordActivity from the fragment and passes its specialty
 * id, or 0 when none is set.
 */
package ui.question_bank

import android.content.Intent

import contants.Constants

import ui.writing_record.WritingRecordActivity

internal class WritingRecordOpenAction(private val fragment: QuestionBankFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.context, WritingRecordActivity::class.java)
        intent.putExtra(Constants.Key.SPECIALTYID, fragment.mSpecialtyId ?: 0)
        fragment.startActivity(intent)
    }
}
