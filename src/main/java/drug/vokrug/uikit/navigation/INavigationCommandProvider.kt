/*
 * Contract for exposing the stream of navigation commands to observe.
 */
package drug.vokrug.uikit.navigation

import io.reactivex.Flowable

interface INavigationCommandProvider {
    val commandFlow: Flowable<NavigationCommand>
}
