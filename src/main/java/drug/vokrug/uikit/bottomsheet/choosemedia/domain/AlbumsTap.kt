/*
 * Screen action for tapping the albums control; it carries no data.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * A single shared object, so every use is the same instance.
 */
object AlbumsTap : IScreenAction()
