/*
 * Starts the about-us version request and hands the parsed info to getInfoSuc through
 * AboutUsQueryConfigurer.
 */
package ui.about_us

import model.AboutUsInfo
import unnamed.MainBaseViewModel

class AboutUsViewModel : MainBaseViewModel() {

    fun aboutVersion (
        getInfoSuc : ( AboutUsInfo ) -> Unit
    )  =
            http (
                getApiStores().aboutVersion (),
                AboutUsQueryConfigurer ( getInfoSuc ),
            )

}
