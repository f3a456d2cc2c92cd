/*
 * One page of delivery records with paging totals; every field is nullable.
 */
package model

data class DeliveryRecordsResp(

    val total:Int? = null,//总条数
    val pages:Int? = null, //总页数
    val pageNum:Int? = null, //当前页数
    val data:List<DeliveryRecordsDetail>? = null,
)
