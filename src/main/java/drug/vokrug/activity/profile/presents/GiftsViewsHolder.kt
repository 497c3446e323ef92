/*
 * Displays a strip of a user's gift thumbnails inside a profile container. Construction subscribes
 * to the user's short gifts info on the IO scheduler, and each result reaches updateGiftsInfo on
 * the UI thread. When the count or list size changes, the old view is removed, a layout matching
 * the gift count is inflated into root, and image slots and click handlers are wired. Clicks go to
 * the gifts navigator with a statistics source string that depends on whether this is the current
 * user's profile, a friend's or a stranger's. All subscriptions share one CompositeDisposable that
 * clear() cancels.
 */
package drug.vokrug.activity.profile.presents

import io.reactivex.disposables.CompositeDisposable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.ShortUserGiftsInfo
import drug.vokrug.gift.UserGift
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases

class GiftsViewsHolder(
    private val userId: Long,
    private val hidePresentView: Boolean,
    private val root: ViewGroup,
    private val maxCount: Int,
    private var activity: FragmentActivity,
    private val giftsNavigator: IGiftsNavigator,
    private val giftsUseCases: IGiftsUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val currentUserPresents: Boolean
) {

    private var presentsView: View? = null
    /**
     * Other users' profiles insert the strip at child position 1 of root, while the current user's
     * profile appends it at the end.
     */
    private val firstViewIndex: Int = 1
    /**
     * Stays -1 until buildView runs, then holds min(giftsCount, maxCount).
     */
    private var layoutPresentsCount: Int = -1
    private val packageName: String = activity.packageName
    private val onCreateDisposable: CompositeDisposable = CompositeDisposable()

    private val newPresentClickListener = View.OnClickListener { v -> onNewPresentClick(v) }
    private val showAllClickListener = View.OnClickListener { v -> onShowAllClick(v) }
    /**
     * Starts empty with count 0, so a first emission that is also count 0 with an empty list
     * matches it and builds no view.
     */
    private var giftsInfo: ShortUserGiftsInfo = ShortUserGiftsInfo(list = listOf(), giftsCount = 0)

    init {
        // Runs after the fields above are initialised, because the init block follows them in
        // declaration order.
        updatePresents()
    }

    private fun applyGiftsInfo(giftsInfo: ShortUserGiftsInfo) {
        // Removing the previous strip stops repeated updates from stacking views. indexOfChild
        // returns -1 when presentsView is still null.
        val presentsViewIndex = root.indexOfChild(presentsView)
        if (presentsViewIndex != -1) {
            root.removeViewAt(presentsViewIndex)
        }
        buildView()

        val present_new = presentsView?.findViewById<View>(R.id.profile_present_new)

        if (present_new != null) {
            if (currentUserPresents) {
                present_new.visibility = View.GONE
            } else {
                present_new.setOnClickListener(newPresentClickListener)
            }
        }

        // With no gifts, the current user's strip is hidden. On others' profiles, every child
        // opens the gift market.
        if (layoutPresentsCount == 0) {
            if (currentUserPresents) {
                presentsView?.visibility = View.GONE
            } else {
                val group = presentsView as ViewGroup?
                for (i in 0 until (group?.childCount ?: 0)) {
                    group?.getChildAt(i)?.setOnClickListener(newPresentClickListener)
                }
            }
        } else {
            val gifts: List<UserGift> = giftsInfo.list

            // Only slots that have an entry in the list are wired. For example, with maxCount 4,
            // giftsCount 10 and a list of 3, slots 0 to 2 get images and slot 3 keeps its layout
            // defaults.
            for (i in 0 until layoutPresentsCount) {
                if (i < gifts.size) {
                    val gift = gifts.get(i)
                    val giftId = gift.giftId
                    val presentView = presentsView?.findViewById<ImageView>(getGiftViewId(i))
                    if (presentView != null) {
                        // Posting defers the image load until the view has been handled by its
                        // message queue after being added.
                        presentView.post { showGiftImage(presentView, giftId) }
                        presentView.setOnClickListener { v -> onGiftClick(gift, v) }
                    }

                    val giftsCountView = presentsView?.findViewById<TextView>(R.id.profile_present_count)
                    if (giftsCountView != null) {
                        // Shows the total giftsCount, such as "10", not the number of thumbnails.
                        giftsCountView.text = String.format("%d", giftsInfo.giftsCount)
                        giftsCountView.setOnClickListener(showAllClickListener)
                    }
                }
            }
        }
    }

    private fun showGiftImage(view: ImageView, giftId: Long) {
        view.showServerImage(ImageType.GIFT.getSmallRef(giftId), ShapeProvider.ORIGINAL)
    }

    private fun onGiftClick(gift: UserGift, v: View) {
        val source = getGiftMarketStatSource("gift")
        if (currentUserPresents) {
            // For the current user, one emission of their full gift list is searched for the
            // clicked gift's factId so that the navigator receives an ExtendedUserGift.
            giftsUseCases.getCurrentUserGifts()
                .take(1L)
                .map { info -> info.refreshedList.list.list }
                .subscribeOnIO()
                .observeOnUI()
                .subscribe( { getWrappers -> showGiftFromList(gift, source, getWrappers) }, { it -> handleThrowable(it) },)
                .storeToComposite(onCreateDisposable)
        } else {
            giftsNavigator.showUserGift(activity.supportFragmentManager, gift, source)
        }
    }

    private fun showGiftFromList(gift: UserGift, source: String, gifts: List<ExtendedUserGift>) {
        // If no entry shares the factId, nothing is opened.
        gifts.firstOrNull { it.factId == gift.factId }?.let { giftsNavigator.showUserGift(activity.supportFragmentManager, it, source) }
    }

    private fun buildView() {
        // Must be set before applyGiftsInfo reads it to decide how many slots to fill.
        layoutPresentsCount = getLayoutGiftsCount()
        val giftsCount = giftsInfo.giftsCount
        val view = LayoutInflater.from(activity).inflate(
            when (giftsCount) {
                0 -> R.layout.profile_presents_empty
                1 -> R.layout.profile_presents_one
                2 -> if (currentUserPresents) R.layout.profile_presents_mine_two else R.layout.profile_presents_two
                3 -> R.layout.profile_presents_three
                4 -> if (currentUserPresents) R.layout.profile_presents_mine_four else R.layout.profile_presents_many
                else -> if (currentUserPresents) R.layout.profile_presents_mine_many else R.layout.profile_presents_many
            }, root, false
        )
        presentsView = view
        if (currentUserPresents) {
            root.addView(view)
        } else {
            root.addView(view, firstViewIndex)
        }
        // The view is still inflated and added, only made invisible.
        if (hidePresentView) {
            presentsView?.visibility = View.GONE
        }
    }

    private fun getGiftMarketStatSource(postfix: String): String {
        return when {
            // For example, postfix "gift" on a friend's profile gives "friend.bar.gift".
            // Friendship is checked at click time, not at build time.
            currentUserPresents -> "my_profile.bar.$postfix"
            isFriend() -> "friend.bar.$postfix"
            else -> "stranger.bar.$postfix"
        }
    }

    // Gift image views are resolved by name: profile_present_1, profile_present_2, ...
    private fun getGiftViewId(i: Int): Int {
        // Slot index i maps to a resource name at runtime, so slot 0 looks up profile_present_1.
        return activity.resources.getIdentifier("profile_present_${i + 1}", "id", packageName)
    }

    private fun getLayoutGiftsCount(): Int {
        val giftsCount = giftsInfo.giftsCount
        // For example, maxCount 4 with 7 gifts gives 4, and 2 gifts gives 2.
        return if (giftsCount > maxCount) maxCount else giftsCount
    }

    private fun isFriend(): Boolean {
        return friendsUseCases.isFriend(userId)
    }

    private fun onNewPresentClick(v: View) {
        Statistics.trackAction("user.action", "profile.data.present")
        val source = getGiftMarketStatSource("empty")
        giftsNavigator.showGiftMarket(activity, userId, source)
    }

    private fun onShowAllClick(v: View) {
        // These labels differ in form from the dotted bar sources used for other clicks.
        val source = if (currentUserPresents) "CurrentUserProfile" else "Profile"
        giftsNavigator.showUserGifts(activity, userId, source)
    }

    fun updateGiftsInfo(giftsInfo: ShortUserGiftsInfo) {
        val count = this.giftsInfo.giftsCount
        val size = this.giftsInfo.list.size

        // Only the count and list size are compared, so a list of the same size with different
        // gifts does not rebuild the view.
        if (count != giftsInfo.giftsCount || size != giftsInfo.list.size) {
            this.giftsInfo = giftsInfo
            applyGiftsInfo(giftsInfo)
        }
    }

    fun clear() {
        // clear() cancels pending work but leaves the composite reusable, so updatePresents can
        // subscribe again afterwards.
        onCreateDisposable.clear()
    }

    fun updatePresents() {
        // Each call adds another subscription to the composite, and all of them feed
        // updateGiftsInfo.
        giftsUseCases.getShortGiftsInfo(userId)
            .subscribeOnIO()
            .observeOnUI()
            .subscribe( ::updateGiftsInfo, { it -> handleThrowable(it) },)
            .storeToComposite(onCreateDisposable)
    }
}
