package drug.vokrug.stories.presentation.storiesview

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener of OnStoriesTouchListener. It claims every gesture from its down event, so the
 * touched view keeps receiving the moves and the up that end a press-and-hold.
 */
class StoriesGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true
}
