/*
 * Presents the gift info dialog: it reads a gift from the fragment Bundle and derives the gift id,
 * granter nick, colour, age, message, date and avatar from it. onStart pushes these values to the
 * view and checks on the IO scheduler whether the gift is available, which decides if the button
 * is shown. A button click opens a user picker, and the picked user's id goes to the billing
 * navigator's coin purchase. Picker and billing results are keyed by TAG: onCreate subscribes to
 * the billing result and onStart to the picker result.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import android.text.SpannableString

import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.R
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Maybe

class GiftInfoPresenter(
    private val selectNavigator: ISelectNavigator,
    private val billingNavigator: IBillingNavigator,
    private val giftsUseCases: IGiftsUseCases,
    private val textBuilder: IRichTextInteractor,
    private val userUseCases: IUserUseCases,
    private val dateTimUseCases: IDateTimeUseCases,
    fragmentBundle: Bundle
): BaseCleanPresenter<IContract.IGiftInfoView>(), IContract.IGiftInfoPresenter {

    companion object {
        private const val TAG = "GiftInfoPresenter"
    }

    /**
     * Only userGift feeds giftId; granter data comes from extendedUserGift, so with userGift alone
     * the nick, message and date are empty.
     */
    private val userGift: UserGift? = fragmentBundle.getParcelable("drug.vokrug.gifts.presentation.BUNDLE_USER_GIFT")
    private val extendedUserGift: ExtendedUserGift? = fragmentBundle.getParcelable("drug.vokrug.gifts.presentation.BUNDLE_EXTENDED_USER_GIFT")
    /**
     * Falls back to "GiftInfo" when the key is absent; it is passed through to the billing
     * sendGift call.
     */
    private val source: String = fragmentBundle.getString("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", "GiftInfo")

    /**
     * If both gifts are present, userGift wins; with neither, the id is 0, and that 0 still
     * reaches showGift and isGiftAvailable.
     */
    private val giftId: Long
        get() = when {
            userGift != null -> userGift.giftId
            extendedUserGift != null -> extendedUserGift.giftId
            else -> 0
        }

    /**
     * Recomputed on every access by looking up the granter; it yields an empty string when there
     * is no extended gift or the builder returns null.
     */
    private val nick: SpannableString
        get() {
            if (extendedUserGift != null) {
                val user = userUseCases.getSharedUser(extendedUserGift.granterUserId)
                val str = textBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES)
                if (str != null) {
                    return str
                }
            }
            return SpannableString("")
        }

    /**
     * Also empty when the extended gift has a null description.
     */
    private val messageText: SpannableString
        get() {
            if (extendedUserGift != null) {
                val description = extendedUserGift.description
                if (description != null) {
                    val str = textBuilder.build(description, IRichTextInteractor.BuildType.SMILES)
                    if (str != null) {
                        return str
                    }
                }
            }
            return SpannableString("")
        }

    private val dateText: String
        get() {
            if (extendedUserGift != null) {
                // Both flags are passed as true; a null result becomes an empty string.
                val str = dateTimUseCases.getHumanDateTime(extendedUserGift.serverTime, true, true)
                if (str != null) {
                    return str
                }
            }

            return ""
        }

    /**
     * Returns a theme attribute id rather than a resolved colour. Without an extended gift,
     * Relations.DEFAULT maps to themeOnSurfaceHigh; a FRIEND_OFFLINE granter maps to
     * themeTintsRed.
     */
    private val nickColor: Int
        get() {
            val relations = extendedUserGift
                ?.let { gift -> userUseCases.getRelations(gift.granterUserId) }
                ?: IUserUseCases.Relations.DEFAULT

            return when (relations) {
                IUserUseCases.Relations.SELF,
                IUserUseCases.Relations.FRIEND_ONLINE -> {
                    R.attr.themeTintsBrand
                }
                IUserUseCases.Relations.FRESH_FAMILIAR,
                IUserUseCases.Relations.FAMILIAR,
                IUserUseCases.Relations.INCOME_REQUEST,
                IUserUseCases.Relations.DEFAULT -> {
                    R.attr.themeOnSurfaceHigh
                }
                IUserUseCases.Relations.FRIEND_OFFLINE -> {
                    R.attr.themeTintsRed
                }
            }
        }

    /**
     * Each access repeats the shared-user lookup, so onStart reaches it through userAge and again
     * for the avatar.
     */
    private val user: User?
        get() = extendedUserGift
            ?.let { gift -> userUseCases.getSharedUser(gift.granterUserId) }

    private val userAge: Long
        get() = user?.age ?: 0

    /**
     * Passes null when there is no extended gift, so the result then depends on how isSystemUser
     * treats null.
     */
    private val isUsualUser: Boolean
        get() = !userUseCases.isSystemUser(extendedUserGift?.granterUserId)

    override fun onCreate() {
        super.onCreate()
        // The emitted Boolean is ignored; errors are only logged, and the subscription goes into
        // onCreateViewSubscription.
        view?.activity?.let { activity ->
            billingNavigator.getSendGiftResult(activity, TAG)
                .handleBuyGift()
        }
    }

    override fun onStart() {
        super.onStart()
        view?.showGift(giftId)
        view?.setNick(nick, nickColor, userAge, isUsualUser)
        view?.setMessageText(messageText)
        view?.setDate(dateText)
        user?.let { u ->
            view?.setAvatar(u)
        }
        // Availability is queried off the UI thread, and the result is switched back to it before
        // the view is touched.
        IOScheduler.subscribeOnIO(giftsUseCases.isGiftAvailable(giftId))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { status -> view?.setButtonVisible(status) }
            .storeToComposite(onStartViewSubscription)

        view?.activity?.let { activity ->
            selectNavigator.getSelectUserResult(activity.supportFragmentManager, TAG)
                .handleSelectUser()
        }
    }

    override fun onButtonClicked() {
        view?.activity?.let { activity ->
            selectNavigator.selectUser(activity.supportFragmentManager, TAG, L10n.localize("select_destination"), false, false)
                .handleSelectUser()
        }
    }

    private fun Maybe<User>.handleSelectUser() {
        // Each emitted user triggers a coin purchase of the current gift for that user's id.
        subscribeWithLogError { user -> sendGift(user.userId) }
            .storeToComposite(onStartViewSubscription)
    }

    private fun Maybe<Boolean>.handleBuyGift() {
        subscribeWithLogError {
            // just handle error if any
        }
            .storeToComposite(onCreateViewSubscription)
    }

    private fun sendGift(userId: Long) {
        // Does nothing if the view or its activity is gone.
        val fragmentActivity = view?.activity ?: return
        val giftId = giftId

        billingNavigator
            .sendGift(fragmentActivity, TAG, userId, giftId, false, PurchaseType.FOR_COINS, source)
            .handleBuyGift()
    }
}
