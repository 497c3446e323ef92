/*
 * List entry for the camera slot, kept apart from photo entries.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * A singleton, so one instance stands for the camera slot wherever it appears.
 */
object CameraItem: MediaListItem()
