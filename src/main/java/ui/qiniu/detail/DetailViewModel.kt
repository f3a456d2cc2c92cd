/*
 * Empty view model that serves as the type parameter for DetailFragment's base class.
 */
package ui.qiniu.detail

import unnamed.MainBaseViewModel

class DetailViewModel : MainBaseViewModel(){

}
