package ui.circle_detail

/** Flips the follow state after a successful follow request. */
internal class AttentionToggleHandler(
        private val activity: CircleDetailActivity
) : () -> Unit {
    override fun invoke() = toggleFollow()

    fun toggleFollow() {
        activity.closeLoading()
        // Flipped before dealAttention runs, so it reads the new state.
        activity.mIsFollow = !activity.mIsFollow
        activity.dealAttention()
    }
}
