/*
 * Root type for the rows of the media list.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * Sealed, so code can branch on CameraItem or PhotoItem exhaustively.
 */
sealed class MediaListItem
