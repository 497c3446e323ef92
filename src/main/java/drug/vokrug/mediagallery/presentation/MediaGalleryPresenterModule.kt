/*
 * Supplies the presenter's provider info, taken from the dialog, and a new navigator.
 */
package drug.vokrug.mediagallery.presentation

class MediaGalleryPresenterModule {
    fun getMediaProvider(
            dialog: MediaGalleryDialog): MediaProviderInfo? {
        return dialog.provider
    }

    fun navigator(): MediaGalleryNavigator {
        return MediaGalleryNavigator()
    }
}
