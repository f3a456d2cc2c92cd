package widget

/**
 * A student's recorded answer of a cloze question, handed to IClozeDialogCallback.playRecord.
 */
class StuAnswer
