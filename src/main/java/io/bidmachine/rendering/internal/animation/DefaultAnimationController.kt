/*
 * Keeps a map from view id to ViewAnimation and plays, stops or releases those animations for ad
 * elements and ad phases. Every entry point launches a coroutine on the main dispatcher, so its
 * effect happens after the call returns, not during it. The element and phase methods look up
 * their view or container and return silently if it is null. They then hand off to the view-level
 * methods, which launch another coroutine of their own. Because entries are keyed by view id,
 * views that share an id share one slot, and a later registration replaces the earlier one.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.AdPhase
import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.util.awaitLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Apart from isAnimationRunning, the map is read and changed only inside coroutines on
 * coroutineDispatchers.main. isAnimationRunning reads the concurrent map directly on the caller's
 * thread.
 */
internal class DefaultAnimationController(
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
) : AnimationController {

    // Registered animations, keyed by view id
    private val animations: MutableMap<Int, ViewAnimation> = ConcurrentHashMap()

    fun registerViewAnimation(view: View, animation: ViewAnimation) {
        coroutineScope.launch(coroutineDispatchers.main) {
            animations[view.id] = animation
        }
    }

    override fun registerAdElementAnimation(adElement: AdElement, visible: Boolean) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val view = adElement.view ?: return@launch
            val animation = createAnimation(adElement.animation, visible)
            registerViewAnimation(view, animation)
        }
    }

    override fun registerAdPhaseAnimation(adPhase: AdPhase) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val container = adPhase.container ?: return@launch
            val animation = createAnimation(adPhase.animation)
            registerViewAnimation(container, animation)
        }
    }

    fun runViewAnimation(
        view: View,
        eventType: AnimationEventType,
        waitLayout: Boolean,
        action: Runnable?,
        onComplete: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val animation = animations[view.id]
            // With no registered animation, the method still runs action and then onComplete right
            // away, so callers get their callbacks even when there is nothing to animate.
            if (animation == null) {
                action?.run()
                onComplete?.run()
                return@launch
            }
            // When waitLayout is true, play is held back until awaitLayout resumes after the view
            // is laid out.
            if (waitLayout) {
                view.awaitLayout()
            }
            // With a registered animation, action and onComplete run only through this call, after
            // any layout wait.
            animation.play(view, eventType, action, onComplete)
        }
    }

    override fun runAdPhaseAnimation(adPhase: AdPhase, eventType: AnimationEventType, action: Runnable?, onComplete: Runnable?) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val rootView = adPhase.container ?: return@launch
            // A phase container always waits for layout before playing.
            runViewAnimation(rootView, eventType, true, action, onComplete)
        }
    }

    override fun runAdElementAnimation(adElement: AdElement, eventType: AnimationEventType, action: Runnable?, onComplete: Runnable?) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val view = adElement.view ?: return@launch
            // The element's visibility doubles as the waitLayout flag. A visible element waits for
            // layout, and a hidden one plays at once.
            val visibility = adElement.visible
            runViewAnimation(view, eventType, visibility, action, onComplete)
        }
    }

    /**
     * Returns false when no animation is stored under the id. A registration still queued in a
     * launched coroutine is not seen yet.
     */
    override fun isAnimationRunning(id: Int): Boolean = animations[id]?.isActive() ?: false

    fun stopViewAnimation(view: View, eventType: AnimationEventType, waitLayout: Boolean) {
        coroutineScope.launch(coroutineDispatchers.main) {
            // Unlike runViewAnimation, a missing animation here simply does nothing.
            val animation = animations[view.id] ?: return@launch
            if (waitLayout) {
                view.awaitLayout()
            }
            // Stopping is done by playing the given event type with no action or onComplete.
            animation.play(view, eventType)
        }
    }

    override fun stopAdElementAnimation(adElement: AdElement, eventType: AnimationEventType) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val view = adElement.view ?: return@launch
            val visibility = adElement.visible
            // As when running, visibility decides whether to wait for layout.
            stopViewAnimation(view, eventType, visibility)
        }
    }

    override fun stopAdPhaseAnimation(adPhase: AdPhase, eventType: AnimationEventType) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val container = adPhase.container ?: return@launch
            stopViewAnimation(container, eventType, true)
        }
    }

    fun removeViewAnimation(view: View) {
        coroutineScope.launch(coroutineDispatchers.main) {
            // Release is called only if an entry was actually removed.
            animations.remove(view.id)?.release()
        }
    }

    override fun removeAdElementAnimation(adElement: AdElement) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val view = adElement.view ?: return@launch
            removeViewAnimation(view)
        }
    }

    override fun removeAdPhaseAnimations(adPhase: AdPhase) {
        coroutineScope.launch(coroutineDispatchers.main) {
            val container = adPhase.container ?: return@launch
            removeViewAnimation(container)
        }
    }

    override fun clearAnimations() {
        coroutineScope.launch(coroutineDispatchers.main) {
            // Each stored animation is released before the map is emptied.
            animations.values.forEach { it.release() }
            animations.clear()
        }
    }

}
