/*
 * Supplies a new empty mutable banner list on each call.
 */
package ui.job_training

import model.BannerBean

internal object EmptyListProvider : () -> MutableList<BannerBean> {
    override fun invoke(): MutableList<BannerBean> = ArrayList()
}
