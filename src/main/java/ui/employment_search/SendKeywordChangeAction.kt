/*
 * Posts the given query as a sticky keyword-change event through EventBusUtil.
 */
package ui.employment_search

import contants.Constants

import eventbus.EventBusUtil

import model.Event

object SendKeywordChangeAction:(String)->Unit{
    override fun invoke(query: String) {
        EventBusUtil.sendStickyEvent(Event(Constants.EventCode.EMPLOYMENTT_SEARCH_KEYWORD_CHANGE,query))
    }
}
