/*
 * Shows a modal that previews the current user's avatar wearing a given badge, in one of two
 * modes: a congratulation or an offer to apply or buy the badge. The static showCommon and
 * showCongrats build the dialog only for badges the badges component knows. Their chained setters
 * store the badge id, mode and statistics source in the dialog arguments, and onViewCreated reads
 * them back to configure three buttons. In offer mode, the first button's label depends on a
 * subscription to the user's owned badges, which is held in subscriptions and cleared in
 * onDestroy.
 */
package drug.vokrug.utils.dialog

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.payments.PaymentUIUtils

class BadgeChangedDialog : CustomDialog<BadgeChangedDialog>() {

    override val layout: Int = R.layout.dialog_badge_changed

    /**
     * btn1 is the main action in both modes, while btn2 and btn3 are shown only in offer mode.
     */
    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null

    private val badges: BadgesComponent = Components.getBadgesComponent()
    private val currentUser = Components.getCurrentUser()
    private val userUseCases = Components.getUserUseCases()
    private val paidActionNavigator = Components.getPaidActionNavigator()

    /**
     * These fields are filled from the arguments in onViewCreated, and these defaults apply to any
     * setter that was not called before showing.
     */
    private var badgeId: Long = BADGE_ID_DEFAULT
    private var isCongrats: Boolean = IS_CONGRATS_DEFAULT
    private var statSource: String = STAT_SOURCE_DEFAULT

    private var avatar: ImageView? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clearing drops the owned-badges subscription so its callback cannot update the buttons
        // of a destroyed dialog.
        subscriptions.clear()
    }

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        // The setters write only to the arguments, so this is the point where their values reach
        // the fields; code that runs earlier sees the defaults.
        badgeId = dialogArguments().getLong(BADGE_ID, BADGE_ID_DEFAULT)
        isCongrats = dialogArguments().getBoolean(IS_CONGRATS, IS_CONGRATS_DEFAULT)
        statSource = dialogArguments().getString(STAT_SOURCE, STAT_SOURCE_DEFAULT)

        btn1 = root?.findViewById<Button>(R.id.btn_1)
        btn2 = root?.findViewById<Button>(R.id.btn_2)
        btn3 = root?.findViewById<Button>(R.id.btn_3)

        TypefaceCompat.setRobotoMediumTypeface(btn1)
        TypefaceCompat.setRobotoMediumTypeface(btn2)
        TypefaceCompat.setRobotoMediumTypeface(btn3)

        avatar = root?.findViewById<ImageView>(R.id.avatar)
        // Preview the current user's avatar with the offered badge
        currentUser?.toSharedUser()?.copy(badgeId = badgeId)?.let { user ->
            avatar?.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Middle)
        }

        if (isCongrats) {
            btn1?.text = L10n.localize("badge_great")
            btn1?.setOnClickListener { dismiss() }
            btn2?.visibility = View.GONE
            btn3?.visibility = View.GONE
        } else {
            // The button stays hidden until the owned-badges flow first emits, so no label is
            // shown before ownership and price are known.
            btn1?.visibility = View.GONE
            badges.getMyBadgesFlow()
                    .subscribeOnIO()
                    .observeOnUI()
                    .subscribeDefault { myBadges ->
                        btn1?.visibility = View.VISIBLE
                        val price = badges.getPrice(badgeId)
                        // A priced buy label is used only for a badge the user does not own and
                        // whose price is not 0. For example, an unowned badge priced 50 gets the
                        // buy text, while an owned badge or a free one gets the change label.
                        btn1?.text = if (!myBadges.contains(badgeId) && price != 0) {
                            // The button's line height is passed along, with 0 used when the
                            // button is absent.
                            PaymentUIUtils.createTextWithPrice(activity, "badge_buy_the_badge", price, btn1?.lineHeight ?: 0)
                        } else {
                            L10n.localize("badge_change")
                        }
                    }.storeToComposite(subscriptions)
            btn1?.setOnClickListener {
                // The dialog is dismissed first, and then the change action runs for the same
                // badge id with the stored statistics source.
                dismiss()
                ChangeBadgeAction.create(activity, badges, badges.getBadge(badgeId), userUseCases, paidActionNavigator, false, statSource).perform()
            }
            btn2?.setText(L10n.localize("badge_badges_store"))
            btn2?.setOnClickListener {
                // The store is opened with the fixed source "modal_badges" rather than statSource.
                BadgesStoreActivity.start(it.context, "modal_badges")
                dismiss()
            }
            btn3?.setText(L10n.localize("badge_buy_the_badge_cancel"))
            btn3?.setOnClickListener { dismiss() }
        }
    }

    /**
     * The value goes into the dialog arguments instead of a field, and the method returns this so
     * calls can be chained before show.
     */
    fun setBadgeId(badgeId: Long): BadgeChangedDialog {
        dialogArguments().putLong(BADGE_ID, badgeId)
        return this
    }

    fun setIsCongrats(isCongrats: Boolean): BadgeChangedDialog {
        dialogArguments().putBoolean(IS_CONGRATS, isCongrats)
        return this
    }

    fun setStatSource(source: String): BadgeChangedDialog {
        dialogArguments().putString(STAT_SOURCE, source)
        return this
    }

    companion object {
        private const val BADGE_ID = "badgeId"
        private const val BADGE_ID_DEFAULT = 0L
        private const val IS_CONGRATS = "isCongrats"
        private const val IS_CONGRATS_DEFAULT = false
        private const val STAT_SOURCE = "statSource"
        private const val STAT_SOURCE_DEFAULT = "menu"

        @JvmStatic
        fun showCommon(activity: FragmentActivity?,
                       badgeId: Long, @UnifyStatistics.BadgeSourcesSource source: String) {
            // An unknown badge id is dropped silently, so neither a statistics event nor a dialog
            // follows.
            if (!Components.getBadgesComponent().hasBadge(badgeId)) {
                return
            }
            // The statistics event is recorded each time showCommon passes the badge check, before
            // the dialog is shown.
            UnifyStatistics.clientModalBadges(badgeId.toString(), source)
            BadgeChangedDialog()
                    .setCaption(L10n.localize("badge_want_a_badge_dialog_title"))
                    .setBadgeId(badgeId)
                    .setIsCongrats(false)
                    .setStatSource(source)
                    .show(activity)
        }

        @JvmStatic
        fun showCongrats(activity: FragmentActivity?, badgeId: Long) {
            if (!Components.getBadgesComponent().hasBadge(badgeId)) {
                return
            }
            BadgeChangedDialog()
                    .setCaption(L10n.localize("badge_congrats_dialog_title"))
                    .setBadgeId(badgeId)
                    .setIsCongrats(true)
                    .show(activity)
        }
    }
}
