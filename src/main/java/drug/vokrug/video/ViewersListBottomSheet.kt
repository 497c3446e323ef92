/*
 * Opens a bottom sheet that lists users and sends a tapped row to the navigator's user-info
 * screen. The list is either a stream's viewers, fetched page by page, or a fixed list of user
 * ids. Each show overload pairs a LongUsersBottomSheet with a data provider and an L10nProvider
 * that supplies the header and empty-state keys. The paged provider keeps a server cursor between
 * requestNextData calls, appends each page to the list that getList returns, then calls onNewData.
 * The stream overload also adds item decorations that draw mirrored badges around the avatars of
 * the last super-like sender and the last gift sender.
 */
package drug.vokrug.video

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.ralvilin.util.ICollection

import drug.vokrug.activity.material.LongUsersBottomSheet
import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.command.StreamViewersListCommand
import drug.vokrug.user.User
import drug.vokrug.videostreams.IVideoStreamNavigator

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.CopyOnWriteArrayList

object ViewersListBottomSheet {

    /**
     * Paged viewer list for a stream, returned as an already shown dialog; lastSuperLikeUserId and
     * lastGiftUserId pick the rows that get the silver and golden badges.
     */
    @JvmStatic
    fun show(activity: Activity, streamId: Long, streamerId: Long, lastSuperLikeUserId: Long, lastGiftUserId: Long, navigator: IVideoStreamNavigator): Dialog {
        val context = activity as Context
        val sheet = LongUsersBottomSheet.show(context, object : MyDataProvider(streamId) {
            override fun onDataClick(user: User, bottomSheet: LongUsersBottomSheet) {
                // The !! throws if the use cases are unavailable; the tapped user is looked up
                // again and its id goes to the navigator with the streamer and stream ids.
                val userUseCases = Components.getUserUseCases()!!
                val u = userUseCases.getUser(user.userId)
                navigator.showUserInfo(activity as FragmentActivity, u.id, streamerId, streamId)
            }
        }, object : LongUsersBottomSheet.L10nProvider {
            override fun getHeaderL10nKey(): String {
                return "streaming_spectators"
            }

            override fun getEmptyStateL10nKey(): String {
                return "streaming_spectators_empty"
            }

            override fun getEmptyStateSticker(): Long {
                return 600L
            }
        })
        sheet.setStartScrollParams(9, 0.5f)
        // Decorations draw in the order they are added, so a user who is both senders gets the
        // golden badge drawn over the silver one.
        addDecorator(sheet, context, lastSuperLikeUserId, drug.vokrug.R.drawable.rating_left_silver_decor)
        addDecorator(sheet, context, lastGiftUserId, drug.vokrug.R.drawable.rating_left_golden_decor)
        return sheet
    }

    /**
     * Fixed-list overload with no paging and no badges; titleL10n serves as the header key.
     */
    @JvmStatic
    fun show(activity: Activity, streamId: Long, streamerId: Long, titleL10n: String, users: List<Long>, navigator: IVideoStreamNavigator): Dialog {
        val bottomSheet: LongUsersBottomSheet = LongUsersBottomSheet.show(activity,
                object : UsersProvider(users) {
                    override fun onDataClick(user: User, bottomSheet: LongUsersBottomSheet) {
                        val userUseCases = Components.getUserUseCases()!!
                        val u = userUseCases.getUser(user.userId)
                        navigator.showUserInfo(activity as FragmentActivity, u.id, streamerId, streamId)
                    }
                }, object : LongUsersBottomSheet.L10nProvider {
            override fun getHeaderL10nKey(): String {
                return titleL10n
            }

            override fun getEmptyStateL10nKey(): String {
                return "streaming_spectators_empty"
            }

            override fun getEmptyStateSticker(): Long {
                return 600L
            }
        })
        bottomSheet.setStartScrollParams(9, 0.5f)
        return bottomSheet
    }

    /**
     * The bitmap, paint and matrix are created once and reused on every redraw, which finds
     * decorUser's row and draws the badge twice beside its avatar.
     */
    private fun addDecorator(sheet: LongUsersBottomSheet, context: Context, decorUser: Long, decorRes: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bitmap = BitmapFactory.decodeResource(context.resources, decorRes)
        val matrix = Matrix()
        sheet.getRecycler().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Nothing is drawn when the position is negative (user not loaded) or when the row
                // is scrolled off screen and has no view holder.
                val superLikePosition: Int = sheet.getAdapter().findUserPosition(decorUser)
                if (superLikePosition >= 0) {
                    val holder: RecyclerView.ViewHolder? = parent.findViewHolderForAdapterPosition(superLikePosition)
                    if (holder != null) {
                        val v: View = holder.itemView
                        val avatar: View = v.findViewById(drug.vokrug.gifts.R.id.avatar)
                        // Example: a 100 px avatar and a 50 px bitmap give a 120 px target and a
                        // scale of 2.4, so the badge is 20% taller than the avatar.
                        val targetHeight = avatar.getHeight() * 1.2f
                        val scale = targetHeight / bitmap.getHeight()
                        matrix.reset()
                        matrix.setScale(scale, scale)
                        // Avatar right 200 and width 100 give 160; a 40 px bitmap scaled to 96 px
                        // gives right = 64, the badge's left edge, so its right edge sits 40% of
                        // the avatar width inside it.
                        val left = avatar.getRight() - avatar.getWidth() * 0.4f
                        val right = left - bitmap.getWidth() * scale
                        // Centres the badge vertically on the avatar: an avatar top of 10 gives 10
                        // - (120 - 100) * 0.5 = 0.
                        val top = avatar.getTop() - (bitmap.getHeight() * scale - avatar.getHeight()) * 0.5f
                        // Adds the item view's offset to move the avatar-relative position onto
                        // the list's canvas.
                        matrix.postTranslate(right + v.getLeft(), top + v.getTop())
                        c.drawBitmap(bitmap, matrix, paint)
                        // Mirror the decoration around the avatar's centre to draw it on the other side
                        matrix.postScale(-1f, 1f, v.getLeft().toFloat() + avatar.getLeft() + avatar.getWidth() * 0.5f, v.getTop().toFloat() + avatar.getTop() + avatar.getHeight() * 0.5f)
                        // postScale keeps the earlier scale and translation, so this draws the
                        // same badge on the avatar's opposite side.
                        c.drawBitmap(bitmap, matrix, paint)
                    }
                }
            }
        })
    }

    /**
     * Holds a fixed id list and reports itself full from the start, so requestNextData has nothing
     * to do.
     */
    private abstract class UsersProvider constructor(usersList: List<Long>) : LongUsersBottomSheet.DataProvider() {
        private val users: List<User>
        override var isFullList = true
        override var isRequestRunning = false
        private val userUseCases: UserUseCases? = Components.getUserUseCases()

        override fun getList(): List<User> {
            return users
        }

        override fun requestNextData() {}

        /**
         * Ids resolve once, at construction; unavailable use cases or null lookups drop entries
         * and can leave the list empty.
         */
        init {
            users = usersList
                    .mapNotNull { l -> userUseCases?.getSharedUser(l) }
        }
    }

    private abstract class MyDataProvider constructor(private val streamId: Long) : LongUsersBottomSheet.DataProvider() {
        /**
         * Null for the first request; afterwards it holds the value returned with the last page
         * and is sent back to fetch the next one.
         */
        private var cursor: String? = null
        override var isFullList = false
        override var isRequestRunning = false
        private val userUseCases: UserUseCases?
        private val users: MutableList<User>

        init {
            userUseCases = Components.getUserUseCases()
            // Copy-on-write lets the list returned by getList be iterated while a page is
            // appended.
            users = CopyOnWriteArrayList<User>()
        }

        override fun getList(): List<User> {
            return users
        }

        override fun requestNextData() {
            // Cleared on both success and error, so it marks a fetch in flight.
            isRequestRunning = true
            // Results arrive on the main thread; an error clears the flag and goes to
            // ErrorLogConsumer, leaving the cursor and the list unchanged.
            RxUtils.observableFrom(StreamViewersListCommand(streamId, 0L, cursor, 2, null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { isRequestRunning = false }
                    .subscribe({ params ->
                        val users: Array<ICollection> = params[0] as Array<ICollection>
                        // The reply holds the page of users at index 0 and the next cursor at
                        // index 1.
                        cursor = params[1] as String
                        val userInfoList: List<UserInfo> = UserInfoFactory.getInstance().parseUsers(users)
                        // Entries whose shared user comes back null are skipped, so a page may add
                        // fewer rows than it carried.
                        this@MyDataProvider.users.addAll(userInfoList
                                .mapNotNull { userInfo -> userUseCases?.getSharedUser(userInfo.id) })
                        // A cursor of "0" marks the last page; any other value keeps paging open.
                        isFullList = "0" == cursor
                        isRequestRunning = false
                        // The flags are updated before onNewData, so the sheet sees the final
                        // state when it reacts.
                        onNewData()
                    }, ErrorLogConsumer)
        }
    }
}
