/*
 * Shows a bottom sheet of users fetched page by page for an event, and opens a user's profile on
 * tap. MyDataProvider sends a server command with the event id and the number of users already
 * loaded. It handles the reply on the UI scheduler, turning it into shared user objects and
 * appending them. It then updates the running and full-list flags before telling the sheet new
 * data arrived.
 */
package drug.vokrug.activity.mian.events

import android.app.Activity
import com.ralvilin.util.ICollection
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.LongUsersBottomSheet
import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.Event
import drug.vokrug.server.data.Command
import drug.vokrug.subscribeDefault
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.user.User
import java.util.concurrent.CopyOnWriteArrayList

object EventLikersListBottomSheet {

    @JvmStatic
    fun show(activity: Activity, event: Event) {
        LongUsersBottomSheet.show(
                activity,
                object : MyDataProvider(event.serverId!!) {
                    override fun onDataClick(userInfo: User, longUsersBottomSheet: LongUsersBottomSheet) {
                        Components.getProfileActivityNavigator()?.startProfile(activity, userInfo.userId, "MainScreen")
                    }
                }, object : LongUsersBottomSheet.L10nProvider() {
            override val headerL10nKey: String get() {
                return "user_post_likes_list_title"
            }

            override val emptyStateL10nKey: String get() {
                return "user_post_likes_list_empty_cap"
            }

            override val emptyStateSticker: Long get() {
                return 600L
            }
        }).setStartScrollParams(9, 0.5f)
    }

    abstract class MyDataProvider(private val eventId: Long) : LongUsersBottomSheet.DataProvider() {
        /**
         * Setters are private, but the open setX methods below are the only writers, so a subclass
         * can override them to react to every change.
         */
        final override var isRequestRunning = false
            private set
        /**
         * A copy-on-write list means a reader iterating the exposed list never sees a half-applied
         * addAll from a response.
         */
        private val users: MutableList<User> = CopyOnWriteArrayList()
        final override var isFullList = false
            private set
        /**
         * If this is null, every parsed user maps to null and is dropped, so each page adds
         * nothing.
         */
        private val userUseCases = Components.getUserUseCases()

        override val list get() = users

        override fun requestNextData() {
            setRequestRunning(true)
            val command = Command(204, Components.getCommandQueueComponent()).apply {
                addParam(eventId)
                // The current count is sent, so after 20 users are loaded the next request carries
                // 20.
                addParam(arrayOf(Command.LIMIT, users.size.toLong()))
            }
            // On error only the running flag is cleared: isFullList stays as it was and onNewData
            // is not called.
            IOScheduler.subscribeOnIO(RxUtils.observableFrom(command))
                .observeOn(UIScheduler)
                .doOnError { setRequestRunning(false) }
                .subscribeDefault { onDataResponse(it) }
        }

        private fun onDataResponse(attrs: Array<Any?>) {
            val flags = attrs[0] as Array<Boolean>
            // A false second flag marks the list as complete.
            setFullList(!flags[1])

            val data = attrs[1] as Array<ICollection>
            // Users with no shared instance are dropped, and no check stops a user already in the
            // list being added again.
            UserInfoFactory.getInstance().parseUsers(data)
                .map { userUseCases?.getSharedUser(it.id) }
                .filterNotNull()
                .run(users::addAll)
            // The running flag is cleared before onNewData so the sheet can request the next page
            // from that callback.
            setRequestRunning(false)
            onNewData()
        }

        open fun setFullList(isFullList: Boolean) {
            this.isFullList = isFullList
        }

        open fun setRequestRunning(isRequestRunning: Boolean) {
            this.isRequestRunning = isRequestRunning
        }
    }
}
