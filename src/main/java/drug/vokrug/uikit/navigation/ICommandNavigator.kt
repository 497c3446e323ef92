/*
 * Contract for sending a navigation command to be acted on.
 */
package drug.vokrug.uikit.navigation

interface ICommandNavigator {
    fun navigate(command: NavigationCommand)
}
