/*
 * Holds the showcase caption, localized by default, plus an optional animator.
 */
package drug.vokrug.video.presentation.chat

import android.animation.ValueAnimator

import drug.vokrug.L10n

data class DiamondsShowcaseViewState(
    val captionText: String = L10n.localize("stream_tts_donat_showcase_caption"),
    val animator: ValueAnimator? = null,
)
