/*
 * Merges one response page into the specialty list: page 1 replaces the current rows, and later
 * pages are added to the end.
 */
package ui.major_list

import model.SchoolSpecialtyResp
import model.SpecialtyDetail

/**
 * 专业列表更新器
 * @param parent 父元素
 * @param resp 响应数据
 */
class SpecialtyListUpdater(val parent: SpecialtyResponseHandler, val resp: SchoolSpecialtyResp?) :
    (MutableList<SpecialtyDetail>) -> Unit {

    override fun invoke(p1: MutableList<SpecialtyDetail>) {
        if (parent.request.page == 1) {
            // 第一页时清空原有数据
            p1.clear()
        }
        // A null response adds nothing. For example, page 2 with 20 items grows a 20-row list to
        // 40.
        p1.addAll(resp?.data ?: mutableListOf())
    }

}
