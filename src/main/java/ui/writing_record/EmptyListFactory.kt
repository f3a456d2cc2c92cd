/*
 * Supplies a new empty mutable list, used as the view model's starting record list.
 */
package ui.writing_record

import model.WritingRecordDetail

object EmptyListFactory : (() -> MutableList<WritingRecordDetail>) {
    override fun invoke(): MutableList<WritingRecordDetail> =
        mutableListOf()
}
