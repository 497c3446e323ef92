/*
 * Shows and positions the fixed action buttons of the stream viewing layout. getBaseView maps an
 * action type to its view, and only LIKE has one. hideBaseActions hides every mapped view.
 * setupLikeAction shows the views for Like items, with end margins chosen by their position.
 */
package drug.vokrug.video

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import drug.vokrug.databinding.ActivityStreamViewingBinding
import drug.vokrug.uikit.StreamActionItemView
import drug.vokrug.video.domain.actionspanel.type
import drug.vokrug.video.domain.actionspanel.StreamViewerActionType
import drug.vokrug.videostreams.StreamViewerAction

private fun ActivityStreamViewingBinding.getBaseView(actionType: StreamViewerActionType): StreamActionItemView? =
    when (actionType) {
        StreamViewerActionType.LIKE -> like
        else -> null
    }

fun ActivityStreamViewingBinding.hideBaseActions() {
    // isInvisible hides the views but keeps their space in the ConstraintLayout.
    StreamViewerActionType.entries.mapNotNull(this::getBaseView).forEach { actionItemView ->
        actionItemView.isInvisible = true
    }
}

fun ActivityStreamViewingBinding.setupLikeAction(items: List<StreamViewerAction>) {
    val density = root.context.resources.displayMetrics.density

    items.mapNotNull {
        if (it is StreamViewerAction.Like) {
            getBaseView(it.type)
        } else null
    }.forEachIndexed { index, view ->
        val marginEnd = ((when (index) {
            items.lastIndex - 1 -> 8
            items.lastIndex -> 12
            else -> 0
        }) * density).toInt()
        with(view.layoutParams as ConstraintLayout.LayoutParams) {
            this.marginEnd = marginEnd
            // Reassigning the params makes the view request a layout with the new margin.
            view.layoutParams = this
        }
        view.isVisible = true
    }
}
