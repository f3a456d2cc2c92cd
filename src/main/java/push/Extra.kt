/*
 * Parcelable push extras, carried in the notification intent; every field defaults to null.
 */
package push

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class  Extra (val msgId : Int? = null ,
                   val type : Int? =null,
                   val url : String? = null): Parcelable
