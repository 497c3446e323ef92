/*
 * Shows one paid rating entry and keeps it current with the stored user. `bind` cancels any
 * earlier subscription, then listens to the user's observer, subscribing on IO and observing on
 * UI, and calls `fillData` on every emission. `fillData` reads the user from storage and fills the
 * avatar, user info, city, place and score. The subscription is disposed again in `onStopUsing`.
 * Taps on the avatar or the row open that user's profile.
 */
package drug.vokrug.activity.rating

import android.app.Activity
import android.view.View
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.PaidRatingItemLayoutBinding
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class PaidRatingItemViewHolder(view: View) : ViewHolder<PaidRatingItem>(view) {
    private val binding = PaidRatingItemLayoutBinding.bind(view)

    private val usersComponent = Components.getUserStorageComponent()
    private val userUseCases = Components.getUserUseCases()
    private val richTextInteractor = Components.getUserComponent()?.getRichTextInteractor()
    private val profileActivityNavigator = Components.getProfileActivityNavigator()
    /**
     * Starts out already disposed, so the first `dispose` call in `bind` or `onStopUsing` does
     * nothing and needs no null check.
     */
    private var userInfoUpdateSubscription: Disposable = Disposables.disposed()

    private fun fillData(item: PaidRatingItem) {
        // If the storage component is missing or has no such user, nothing is updated and the
        // views keep whatever they showed before.
        val user = usersComponent?.getUser(item.userId) ?: return
        val place = item.place.toInt()
        handleAvatars(place, user)
        // Falls back to the stored VIP level when the use cases are unavailable.
        val visibleVipLevel = userUseCases?.getVisibleVipLevel(user.userId, user.vipLevel) ?: user.vipLevel
        // If either dependency is null, this returns before city, place and score are set, so
        // those views keep their previous values.
        binding.userInfo.setUser(user.toSharedUser().copy(vipLevel = visibleVipLevel), richTextInteractor ?: return, userUseCases ?: return)
        binding.listItemMainText.text = user.city
        binding.place.text = place.toString()
        binding.score.setPlaceScore(place, item.score.toInt())
    }

    private fun handleAvatars(placeNumber: Int, userInfo: UserInfo) {
        with(binding) {
            // the first three places get their own decorated avatar views
            if (placeNumber <= 3) {
                // INVISIBLE rather than GONE, so the plain icon still keeps its layout space
                // behind the decorated view.
                listItemIcon.visibility = View.INVISIBLE
                // All three decorated views are hidden before one is shown, so a recycled holder
                // never shows two of them at once.
                listItemIconFirstPlace.visibility = View.GONE
                listItemIconSecondPlace.visibility = View.GONE
                listItemIconThirdPlace.visibility = View.GONE
                // For example, place 2 selects the second-place view, and any other value up to 3
                // falls to the third-place view.
                val fanRatingView = when (placeNumber) {
                    1 -> listItemIconFirstPlace
                    2 -> listItemIconSecondPlace
                    else -> listItemIconThirdPlace
                }
                fanRatingView.visibility = View.VISIBLE
                fanRatingView.getAvatarImage().showUserAvatar(userInfo.toSharedUser(), ShapeProvider.CIRCLE, AvatarSize.Small, false, false)
            } else {
                listItemIcon.visibility = View.VISIBLE
                listItemIconFirstPlace.visibility = View.GONE
                listItemIconSecondPlace.visibility = View.GONE
                listItemIconThirdPlace.visibility = View.GONE

                listItemIcon.getAvatarImage().showUserAvatar(
                    userInfo.toSharedUser(),
                    ShapeProvider.CIRCLE,
                    AvatarSize.Small,
                    true,
                    false
                )
                listItemIcon.disableDecor()
            }
        }
    }

    override fun onStopUsing() {
        super.onStopUsing()
        userInfoUpdateSubscription.dispose()
    }

    override fun bind(item: PaidRatingItem?) {
        item ?: return

        val userId = item.userId

        // Disposed first, so a reused holder stops receiving updates for the user it showed
        // before.
        userInfoUpdateSubscription.dispose()
        // Without a storage component nothing gets filled, and the holder keeps a disposed
        // placeholder.
        userInfoUpdateSubscription = usersComponent?.getUserObserver(userId)
                ?.subscribeOnIO()
                ?.observeOnUI()
                ?.subscribeDefault { fillData(item) }
            ?: Disposables.disposed()
        val clickListener = View.OnClickListener {
            // Casts the item view's context to `Activity` and passes "PaidRating" to the navigator
            // along with the user id.
            profileActivityNavigator?.startProfile(itemView.context as Activity, userId, "PaidRating")
        }
        binding.listItemIcon.setOnClickListener(clickListener)
        itemView.setOnClickListener(clickListener)

    }
}
