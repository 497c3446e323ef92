/*
 * Screen action for tapping the camera; it carries no data.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

object CameraTap : IScreenAction()
