/*
 * Closed set of navigation commands; two of them carry their target as NavDirections or as an
 * Intent.
 */
package drug.vokrug.uikit.navigation

import android.content.Intent
import androidx.navigation.NavDirections

sealed class NavigationCommand {
    object PerformBack : NavigationCommand()
    object ApproveBack : NavigationCommand()
    object Back : NavigationCommand()
    data class To(val directions: NavDirections) : NavigationCommand()
    data class ToIntent(val intent: Intent) : NavigationCommand()
    object ToRoot : NavigationCommand()
}
