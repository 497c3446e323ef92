package drug.vokrug.feed.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.clean.base.presentation.BaseCleanPresenter

/**
 * Runs [block] with the activity of the presenter's view. Nothing runs while the presenter has no
 * view or the view is not attached to an activity.
 */
inline fun BaseCleanPresenter<*>.withActivity(block: (FragmentActivity) -> Unit) {
    // When either the view or its activity is null the block is skipped, and the caller gets no
    // sign of it.
    view?.activity?.let(block)
}
