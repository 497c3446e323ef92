/*
 * Contract for opening the blacklist screen from a given origin.
 */
package drug.vokrug.blacklist

import android.content.Context

interface IBlackListNavigator {

    fun openBlacklist(context: Context, source: BlacklistOpenSource)
}
