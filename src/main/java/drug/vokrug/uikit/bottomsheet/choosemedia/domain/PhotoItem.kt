/*
 * List entry for one photo, holding its path and selectedPosition.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * Plain class, so two entries with equal fields are still different objects.
 */
class PhotoItem(
    val path: String,
    val selectedPosition: Int
) : MediaListItem()
