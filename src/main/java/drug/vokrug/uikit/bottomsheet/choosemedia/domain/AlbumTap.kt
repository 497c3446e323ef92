/*
 * Screen action for tapping a single album, carrying its id and name.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * As a data class, two taps with the same id and name compare equal.
 */
data class AlbumTap(
    val id: Int,
    val name: String
) : IScreenAction()
