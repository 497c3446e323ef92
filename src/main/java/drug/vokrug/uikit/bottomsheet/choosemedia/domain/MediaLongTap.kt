/*
 * Screen action for a long press on media within a list of items.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

import android.net.Uri

/**
 * Not a data class, so two instances are equal only if identical.
 */
class MediaLongTap(
    val items: List<Uri>,
    val currentItem: Uri,
    val title: String
) : IScreenAction()
