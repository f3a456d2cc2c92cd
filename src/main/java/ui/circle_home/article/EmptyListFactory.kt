/*
 * Each call returns a new, empty, mutable list of circle home items.
 */
package ui.circle_home.article

import model.CircleHomeBean

internal object EmptyListFactory : () -> MutableList<CircleHomeBean> {
    override fun invoke(): MutableList<CircleHomeBean> = ArrayList()
}
