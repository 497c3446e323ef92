/*
 * Opens the blacklist screen and first records which entry point led there.
 */
package drug.vokrug.activity.blacklist

import android.content.Context
import android.content.Intent
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.blacklist.BlacklistOpenSource
import drug.vokrug.blacklist.IBlackListNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString

@UserScope
class BlackListNavigatorImpl: IBlackListNavigator {

    /**
     * The statistics event goes out before startActivity, so it is recorded even if the launch
     * later fails.
     */
    override fun openBlacklist(context: Context, source: BlacklistOpenSource) {
        UnifyStatistics.clientScreenBlacklist(source.toStatString())
        context.startActivity(Intent(context, BlackListActivity::class.java))
    }
}
