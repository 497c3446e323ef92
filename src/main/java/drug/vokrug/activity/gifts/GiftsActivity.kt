/*
 * Opens the gift screen from intent extras. The start helpers pack the recipient id, the purchase
 * type as its ordinal and the statistics source; showUserGifts adds a flag instead of a purchase
 * type. onCreate injects before super.onCreate. Then, on first creation only, it reads the extras
 * back and puts either GiftsListFragment or GiftsContainerFragment into android.R.id.content. On
 * recreation the fragment manager brings back the one already there.
 */
package drug.vokrug.activity.gifts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.billing.PurchaseType
import drug.vokrug.dagger.Components
import drug.vokrug.gifts.presentation.GiftsContainerFragment
import drug.vokrug.gifts.presentation.GiftsListFragment

/**
 * The gift market: hosts GiftsContainerFragment (categories, then the gifts of a category) for a
 * recipient, 0 when none is chosen yet. Without a signed-in user it goes back to the launcher.
 */
class GiftsActivity : UpdateableActivity() {

    companion object {
        private const val EXTRA_USER_ID = "drug.vokrug.activity.gifts.USER_ID"
        private const val EXTRA_PURCHASE_TYPE = "drug.vokrug.activity.gifts.PURCHASE_TYPE"
        private const val EXTRA_STAT_SOURCE = "drug.vokrug.activity.gifts.STAT_SOURCE"
        private const val EXTRA_SHOW_USER_GIFTS = "drug.vokrug.activity.gifts.SHOW_USER_GIFTS"

        @JvmStatic
        fun start(context: Context, userId: Long, purchaseType: PurchaseType, statSource: String) {
            // The purchase type travels as its ordinal int, which onCreate maps back to a
            // PurchaseType constant.
            context.startActivity(
                Intent(context, GiftsActivity::class.java)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_PURCHASE_TYPE, purchaseType.ordinal)
                    .putExtra(EXTRA_STAT_SOURCE, statSource)
            )
        }

        /**
         * Opens the list of the gifts the user has received instead of the market.
         */
        @JvmStatic
        fun showUserGifts(context: Context, userId: Long, statSource: String) {
            // No purchase type is put here, so onCreate reads the default ordinal 0 and hands the
            // list the first PurchaseType constant.
            context.startActivity(
                Intent(context, GiftsActivity::class.java)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_STAT_SOURCE, statSource)
                    .putExtra(EXTRA_SHOW_USER_GIFTS, true)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = Components.getUserUiComponent()
        if (component == null) {
            // Passing null keeps saved fragments from being restored into a screen that is about
            // to close.
            super.onCreate(null)
            returnToLauncher(this)
            return
        }
        component.inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // An ordinal that matches no constant (for example 9, when there are fewer constants)
            // falls back to FOR_COINS.
            val purchaseType = PurchaseType.values()
                .firstOrNull { it.ordinal == intent.getIntExtra(EXTRA_PURCHASE_TYPE, 0) } ?: PurchaseType.FOR_COINS
            val userId = intent.getLongExtra(EXTRA_USER_ID, 0L)
            val statSource = intent.getStringExtra(EXTRA_STAT_SOURCE) ?: ""
            if (intent.getBooleanExtra(EXTRA_SHOW_USER_GIFTS, false)) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, GiftsListFragment.create(userId, true, statSource, purchaseType), GiftsListFragment.TAG)
                    .commit()
                // Returning here keeps the market container from also being put into the content
                // view, on top of the received-gifts list.
                return
            }
            val fragment = GiftsContainerFragment.create(
                userId,
                statSource,
                purchaseType
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, GiftsContainerFragment.TAG)
                .commit()
        }
    }
}
