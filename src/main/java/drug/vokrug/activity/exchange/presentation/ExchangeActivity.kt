/*
 * Screen that hosts the currency exchange UI. The static start method records a statistics event
 * and launches it with the chosen exchange type id as an extra. On creation it needs the user UI
 * component; without one it returns to the launcher instead of building its content. Otherwise it
 * inflates the layout, styles the toolbar and adds ExchangeMainFragment once, passing it the
 * requested position.
 */
package drug.vokrug.activity.exchange.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.UpdateableActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.styleToolbar

class ExchangeActivity: UpdateableActivity() {

    companion object {

        private const val EXTRA_POSITION = "drug.vokrug.activity.exchange.presentation.EXTRA_POSITION"

        @JvmStatic
        fun start(ctx: Context, exchangeType: ExchangeType, @UnifyStatistics.ClientScreenCurrencyExchangeSource statSource: String) {
            UnifyStatistics.clientScreenCurrencyExchange(statSource)
            val intent: Intent
            intent = Intent(ctx, ExchangeActivity::class.java)
            intent.putExtra(EXTRA_POSITION, exchangeType.id)
            // NEW_TASK lets callers start this from a non-activity Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var init = false
        // apply returns the non-null component, so the elvis branch runs only when no user UI
        // component exists.
        Components.getUserUiComponent()?.apply {
            inject(this@ExchangeActivity)
            super.onCreate(savedInstanceState)
            init = true
        } ?: try {
            // Null state is passed so nothing is restored on a screen that is about to be left.
            super.onCreate(null)
            returnToLauncher(this)
        } catch (th: Throwable) {
            CrashCollector.logException(th)
        }
        // Without injection, building the content would use dependencies that were never set.
        if (!init) return
        setContentView(R.layout.activity_exchange)

        styleToolbar(findViewById(R.id.toolbar), L10n.localize("exchange_currency"))

        // After recreation the fragment manager restores the tagged fragment, so adding it again
        // would create a duplicate.
        if (supportFragmentManager.findFragmentByTag(ExchangeMainFragment.TAG) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        ExchangeMainFragment.create(
                            this.intent.getIntExtra(EXTRA_POSITION, ExchangeType.DIAMONDS.id)
                        ),
                        ExchangeMainFragment.TAG
                    )
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
