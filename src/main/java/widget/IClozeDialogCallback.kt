package widget

import android.content.Context

/**
 * Callbacks of the cloze (choice fill-in) answer dialog to its question widget: the chosen
 * answer, and recording / playback of a spoken answer.
 */
interface IClozeDialogCallback {
    fun onSelectCallback(curIndex: Int, start: Int, end: Int, replaceStr: String, map: MutableMap<Int, List<Int>>)

    fun stopRecord(index: Int)

    fun playRecord(bean: StuAnswer?, index: Int)

    fun startRecord(context: Context?, index: Int, fileDir: String?, maxTime: Int)

    fun getCurPlayingFilePath(): String?
}
