/*
 * Sends the card number and name through editCardnumber, with the number first, and routes the
 * result to editSuccess or editFail via AddIdCardQueryConfigurer.
 */
package ui.add_idcard

import unnamed.MainBaseViewModel

class AddIdCardViewModel : MainBaseViewModel() {

    fun editCardnumber (
        cardnumber: String,
        name: String,
        editSuccess : () -> Unit,
        editFail : ( String ) -> Unit
    )  =
            http (
                getApiStores().editCardnumber ( cardnumber , name ),
                    AddIdCardQueryConfigurer ( editSuccess , editFail )
            )



}
