package drug.vokrug.widget.chooseimages

import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.widget.chooseimages.ui.RecentImagesAdapter

/**
 * Turns a gallery media record into the item the recent-images strip shows.
 */
object RecentMediaMapper : (Media) -> RecentImagesAdapter.MediaItem {
    /**
     * Copies id, type and uri one to one; the strip's diff tells items apart by id and type.
     */
    override fun invoke(media: Media): RecentImagesAdapter.MediaItem =
        RecentImagesAdapter.MediaItem(
            id = media.id,
            type = media.type,
            uri = media.uri
        )
}
