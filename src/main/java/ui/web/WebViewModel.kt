/*
 * Reads a boolean query parameter from a URL, false when absent.
 */
package ui.web

import android.net.Uri

import unnamed.MainBaseViewModel

class WebViewModel : MainBaseViewModel() {

    fun getValue(url: String, name: String): Boolean = Uri.parse(url).getBooleanQueryParameter(name, false)
}
