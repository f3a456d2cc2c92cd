/*
 * Each call shows the next search term in the view model and advances the shared index, cycling
 * through the list by modulo.
 */
package ui.new_home

import kotlin.jvm.internal.Ref
import model.SearchTerm

/**
 * 搜索框文字切换
 */
class SearchTextRotator(
    private val viewModel: NewHomeViewModel,
    private val subjects: List<SearchTerm>,
    private val index: Ref.IntRef // 多次调用之间共享的轮换下标
) : () -> Unit {

    override fun invoke() {
        // 文字在取值时才按当前下标计算
        viewModel.searchTextLiveData.setValue { subjects[index.element % subjects.size].subject ?: "搜索" }

        index.element++
    }
}
