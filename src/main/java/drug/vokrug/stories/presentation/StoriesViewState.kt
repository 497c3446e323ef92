/*
 * Immutable display state of a story screen: visibility flags, image id and optional path, styled
 * text, and link button target, label and colors.
 */
package drug.vokrug.stories.presentation

import android.text.Spanned

data class StoriesViewState(
        val bgVisibility: Boolean,
        val linkButtonVisibility: Boolean,
        val imageId: Long,
        val imageVisibility: Boolean,
        val text: Spanned,
        val link: String,
        val imagePath: String?,
        val linkButtonText: CharSequence?,
        val linkButtonColor: String?,
        val linkButtonTextColor: String?
)
