/*
 * Receives the type list from the view model, builds an adapter with a click listener over that
 * same list, and binds the adapter to the type grid set up in initData.
 */
package ui.feedback

import com.briteria.main.R

import model.FeedbackType

class FeedbackTypeListCallback(activity: FeedBackActivity) : (List<FeedbackType>) -> Unit {
    internal val activity: FeedBackActivity

    init {
        this.activity = activity
    }

    override fun invoke(list: List<FeedbackType>) {
        val adapter = FeedbackTypeAdapter(list)
        adapter.onItemClickListener =
            FeedbackTypeClickListener(
                this,
                list,
                adapter
            )
        adapter.bindToRecyclerView(activity.findViewById(R.id.rv_type))
    }
}
