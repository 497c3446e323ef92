/*
 * Supplies the blacklist navigator by returning a new BlackListNavigatorImpl on each call.
 */
package drug.vokrug.activity.settings

import drug.vokrug.activity.blacklist.BlackListNavigatorImpl
import drug.vokrug.blacklist.IBlackListNavigator

class BlacklistNavigatorModule {
    fun provideBlacklistNavigator(): IBlackListNavigator {
        return BlackListNavigatorImpl()
    }
}
