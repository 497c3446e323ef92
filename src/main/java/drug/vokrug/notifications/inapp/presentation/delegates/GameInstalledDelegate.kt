/*
 * Builds the in-app view shown after a game has been downloaded, always with a play button that
 * starts the game. When the stored casino-chip balance is exactly zero it also shows a chip icon
 * and a bonus-waiting message. For any other balance it hides both, leaving just the title and the
 * button. As in the balance delegate, the time-to-live is read from config once and getParams
 * pairs it with false.
 */
package drug.vokrug.notifications.inapp.presentation.delegates

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.R
import drug.vokrug.notifications.inapp.InAppNotificationConfig
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.domain.InAppNotificationParams
import drug.vokrug.uikit.databinding.InAppPushBinding

class GameInstalledDelegate(
    configUseCases: IConfigUseCases,
    private val kamaToken: String,
    private val balanceRepository: IBalanceRepository,
    private val gamesUseCases: IGamesUseCases
) : InAppNotificationDelegate<InAppGames> {

    private val ttl = configUseCases.getJson(
        Config.INAPP_NOTIFICATIONS,
        InAppNotificationConfig()
    ).getNotificationTtl(InAppGames::class)

    override fun getView(data: InAppGames, activity: FragmentActivity): View =
        InAppPushBinding.inflate(LayoutInflater.from(activity)).run {
            // The balance is read once, when the view is built, so the view does not change if
            // chips arrive while it is on screen.
            val chips = balanceRepository.getBalance().casinoChips
            inAppTitle.text = L10n.localize("games_downloaded")

            // Only zero counts as empty: a balance of 0 shows the bonus hint, while 1 or any other
            // nonzero value takes the else branch.
            if (chips == 0L) {
                inAppPushSmallIcon.setImageResource(R.drawable.ic_drawer_casino_chip)
                inAppPushSmallIcon.visibility = View.VISIBLE
                inAppDescription.text = L10n.localize("bonus_waiting")
            } else {
                // Both views are hidden here rather than left as inflated, so the notification
                // shows only the title and the button.
                inAppPushSmallIcon.visibility = View.GONE
                inAppDescription.visibility = View.GONE
            }

            button.visibility = View.VISIBLE
            button.text = L10n.localize("game_play")
            button.setOnClickListener {
                // The "PushDownloaded" tag marks launches from this notification, as opposed to
                // "ChipBonus" in BalanceDelegate.
                gamesUseCases.tryStartGame(kamaToken, activity, "PushDownloaded")
            }
            root
        }

    override fun getParams(): InAppNotificationParams = InAppNotificationParams(ttl, false)
}
