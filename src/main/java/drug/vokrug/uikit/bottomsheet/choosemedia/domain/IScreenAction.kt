/*
 * Root type for every user action on the media chooser screen.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

/**
 * Sealed, so a when over its subclasses can be exhaustive without else.
 */
sealed class IScreenAction
