/*
 * An abstract source from which a MediaGalleryDialog is obtained.
 */
package drug.vokrug.mediagallery.presentation

abstract class MediaGalleryDialogModule {
    abstract fun getDialog(): MediaGalleryDialog
}
