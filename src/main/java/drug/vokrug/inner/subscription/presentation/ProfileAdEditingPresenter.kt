/*
 * Drives the ad editing screen. On start it fills the view with localized labels and with the ad
 * text, phone and TTL kept by the hosting activity. Taps open an editor, save and close, or move
 * to the purchase screen. An edited value flows from a sheet's result stream into a consumer,
 * which updates the view and writes the value back to the activity through the navigator.
 * Subscriptions for newly opened sheets and for sheets still shown after recreation are all added
 * to onCreateViewSubscription.
 */
package drug.vokrug.inner.subscription.presentation

import io.reactivex.functions.Consumer
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.StringUtils
import drug.vokrug.activity.profile.ProfileConfig
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import java.util.Calendar
import java.util.Locale

class ProfileAdEditingPresenter(
    private val navigator: ProfileAdEditingNavigator
) : BaseCleanPresenter<IProfileAdEditingView>(), IProfileAdEditingPresenter {

    /**
     * Applies a text-sheet result only when its flag is true. The view shows the value and the
     * activity stores the same string, null included.
     */
    private val editAdTextDialogConsumer = Consumer<Pair<String?, Boolean>> { dialogResult ->
        val result = dialogResult.first
        val shouldBeApplied = dialogResult.second
        if (shouldBeApplied) {
            view?.setText(result)
            view?.activity?.let {
                navigator.setAdText(it, result)
            }
        }
    }

    private val editAdPhoneDialogConsumer = Consumer<Pair<String?, Boolean>> { dialogResult ->
        val result = dialogResult.first
        val shouldBeApplied = dialogResult.second
        if (shouldBeApplied) {
            // The view gets the formatted phone while the activity keeps the raw input, so the
            // stored value differs from the displayed one.
            view?.setPhone(StringUtils.getFormattedPhone(result))
            view?.activity?.let {
                navigator.setAdPhone(it, result)
            }
        }
    }

    private fun goToBuyingScreen() {
        view?.let { view ->
            view.activity?.let {
                navigator.goToScreen(it, ProfileAdActivity.Screen.PURCHASE, true)
            }
        }
    }

    /**
     * A sheet still shown after recreation would otherwise emit to nobody. Finding it by tag and
     * subscribing again reconnects it to the same consumers used for fresh taps.
     */
    override fun onCreate() {
        super.onCreate()

        // subscribe to edit dialogs that are already shown
        view?.supportFragmentManager?.let {
            (it.findFragmentByTag(ProfileAdEditingNavigator.TAG_EDIT_AD_TEXT_DIALOG) as TextEditBottomSheet?)?.let { fragment ->
                onCreateViewSubscription.add(fragment.resultFlow.subscribe(editAdTextDialogConsumer, LOG_THROWABLE))
            }
        }

        view?.supportFragmentManager?.let {
            (it.findFragmentByTag(ProfileAdEditingNavigator.TAG_EDIT_AD_PHONE_DIALOG) as TextEditBottomSheet?)?.let { fragment ->
                onCreateViewSubscription.add(fragment.resultFlow.subscribe(editAdPhoneDialogConsumer, LOG_THROWABLE))
            }
        }
    }

    override fun onStart() {
        super.onStart()

        view?.setActionBarTitle(L10n.localize("profile_ad"))
        view?.setTextLabel(L10n.localize("profile_ad_text"))
        view?.setTextHint(L10n.localize("profile_ad_hint"))
        view?.setPhoneLabel(L10n.localize("phone"))
        view?.setPhoneHint(L10n.localize("profile_ad_phone_hint"))
        view?.activity?.let {
            view?.setText(navigator.getAdText(it))
            view?.setPhone(StringUtils.getFormattedPhone(navigator.getAdPhone(it)))
            val calendar = Calendar.getInstance()
            // A null TTL falls back to 0L for the date shown in the label.
            calendar.time = Components.getIDateTimeUseCases().getLocalDate(navigator.getAdTtl(it) ?: 0L)
            val ttl = L10n.localize("profile_ad_ttl_date", drug.vokrug.utils.StringUtils.getDayAndMonth(calendar, false))
            view?.setTtl(ttl)
            // These checks compare the raw value, so a null TTL counts as different from 0L. In
            // that case the prolong UI depends only on the config flag and the finish button reads
            // action_save_changes. A TTL of exactly 0 hides the prolong UI and gives
            // action_continue.
            view?.setIsProlongUiVisible(navigator.getAdTtl(it) != 0L && ProfileConfig.parseFromConfig().adProlongEnable)
            view?.setFinishBtnText(L10n.localize(if (navigator.getAdTtl(it) != 0L) "action_save_changes" else "action_continue"))
        }
        view?.setProlongBtnText(L10n.localize("action_ad_prolong").uppercase(Locale.getDefault()))
    }

    /**
     * A null TTL does nothing. A positive TTL saves to the server and then finishes the activity,
     * in that order. Zero or a negative value (for example 0) opens the purchase screen with
     * addToBackStack true.
     */
    override fun clickOnFinishBtn() {
        view?.let { view ->
            view.activity?.let {
                val ttl = navigator.getAdTtl(it)
                if (ttl != null) {
                    if (ttl > 0) {
                        navigator.saveAdDataToServer(it)
                        navigator.finish(it)
                    } else {
                        goToBuyingScreen()
                    }
                }
            }
        }
    }

    /**
     * Each tap adds one more subscription to the newly shown sheet's stream.
     */
    override fun clickOnPhone() {
        view?.let { view ->
            view.activity?.let { activity ->
                onCreateViewSubscription.add(navigator.editAdPhone(activity).subscribe(editAdPhoneDialogConsumer, LOG_THROWABLE))
            }
        }
    }

    override fun clickOnProlongBtn() {
        goToBuyingScreen()
    }

    override fun clickOnText() {
        view?.let { view ->
            view.activity?.let { activity ->
                onCreateViewSubscription.add(navigator.editAdText(activity).subscribe(editAdTextDialogConsumer, LOG_THROWABLE))
            }
        }
    }

}
