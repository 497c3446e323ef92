/*
 * Builds the in-app view shown after a balance top-up, choosing title, icon and pluralized amount
 * text by currency. Diamonds and casino chips each get their own strings and icon, and every other
 * currency falls into one shared branch. Only the casino-chip case adds a visible play button that
 * starts a game. The time-to-live is read from config once, when the delegate is constructed, and
 * getParams pairs it with false for every notification.
 */
package drug.vokrug.notifications.inapp.presentation.delegates

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.R
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.uikit.databinding.InAppPushBinding

class BalanceDelegate(
    configUseCases: IConfigUseCases,
    private val kamaToken: String,
    private val gamesUseCases: IGamesUseCases
) : InAppNotificationDelegate<InAppBalance> {

    /**
     * Computed once, keyed by the InAppBalance class, so this instance does not pick up later
     * changes to the INAPP_NOTIFICATIONS config.
     */
    private val ttl = configUseCases.getJson(
        Config.INAPP_NOTIFICATIONS,
        InAppNotificationConfig()
    ).getNotificationTtl(InAppBalance::class)

    /**
     * Each call inflates a fresh binding without a parent and returns its root, leaving attachment
     * to the caller.
     */
    override fun getView(data: InAppBalance, activity: FragmentActivity): View =
        InAppPushBinding.inflate(LayoutInflater.from(activity)).run {
            val currency = data.currency
            when (currency) {
                DvCurrency.DIAMOND -> {
                    inAppTitle.text = L10n.localize("in_app_balance_replenishment_success_title")
                    inAppPushSmallIcon.setImageResource(R.drawable.ic_diamond_colored)
                    // The plural form is chosen from data.value converted to Int, so the amount
                    // shown follows that Int, not the raw value.
                    inAppDescription.text = L10n.localizePlural("billing_charged_diamonds", data.value.toInt())
                }
                DvCurrency.CASINO_CHIPS -> {
                    inAppTitle.text = L10n.localize("bonus_coins_successfully_credited_title")
                    inAppPushSmallIcon.setImageResource(R.drawable.ic_drawer_casino_chip)
                    inAppDescription.text = L10n.localizePlural("billing_charged_chips", data.value.toInt())
                    // Only this branch sets the button's text and visibility; the other branches
                    // leave the button as the layout inflated it.
                    button.text = L10n.localize("game_play")
                    button.visibility = View.VISIBLE
                    button.setOnClickListener {
                        // The "ChipBonus" argument tags this launch, separating it from other
                        // tryStartGame callers such as "PushDownloaded".
                        gamesUseCases.tryStartGame(kamaToken, activity, "ChipBonus")
                    }

                }
                else -> {
                    // Every currency other than DIAMOND and CASINO_CHIPS lands here, sharing the
                    // diamond title but with its own icon and plural key.
                    inAppTitle.text = L10n.localize("in_app_balance_replenishment_success_title")
                    inAppPushSmallIcon.setImageResource(R.drawable.ic_drugles_colored)
                    inAppDescription.text = L10n.localizePlural("badge_change_buy", data.value.toInt())
                }
            }
            root
        }

    override fun getParams(): InAppNotificationParams = InAppNotificationParams(ttl, false)
}
