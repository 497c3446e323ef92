/*
 * Base holder for rows in the events list. bind stores the Event and then runs the subclass hook
 * onBind, and the helper methods turn taps into navigation, dialogs or presenter callbacks. Every
 * helper except setTimeStr and isCurrentUserEvent first records a Statistics.userAction key built
 * from an action name plus sourceStatName, so stats are grouped by concrete holder class.
 * Subclasses put their Rx subscriptions into the shared subscriptions composite, which onStopUsing
 * disposes. event is lateinit, so helpers that read it, such as setTimeStr and isCurrentUserEvent,
 * may only run after bind.
 */
package drug.vokrug.activity.mian.events.holder

import android.app.Activity
import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.activity.mian.IActivityResultListener
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.UserActions
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.dialog.BadgeChangedDialog

abstract class EventViewHolder(itemView: View, val presenter: IEventViewHolderPresenter) : ViewHolder<Event>(itemView), IActivityResultListener {

    private val TAG = "EventViewHolder"

    var sourceStatName: String

    lateinit var event: Event
    var subscriptions: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * The cast throws ClassCastException if the item view was inflated with a context that is not
     * a FragmentActivity.
     */
    val activity: FragmentActivity
        get() = itemView.context as FragmentActivity

    init {
        // The value comes from the runtime subclass name, so FriendshipCardItemEventViewHolder
        // gives "FriendshipCardItemEvent", which becomes the suffix of each stat key.
        sourceStatName = javaClass.simpleName.replace("ViewHolder", "")
    }

    /**
     * Returning false reports the result as not consumed; a subclass that starts activities for a
     * result can override this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean = false

    override fun bind(data: Event) {
        // event is assigned before onBind so the subclass hook can read it.
        event = data
        onBind()
    }

    abstract fun onBind()

    override fun onStopUsing() {
        // Once disposed, an RxJava CompositeDisposable immediately disposes anything added later,
        // so reusing the holder after this call needs a fresh composite, which the var allows.
        subscriptions.dispose()
    }

    fun showProfile(userId: Long?, statKey: String?) {
        // With statKey "avatar" and sourceStatName "FriendshipCardItemEvent" the key is
        // "profile.avatar.FriendshipCardItemEvent"; with a null statKey it is
        // "profile.FriendshipCardItemEvent".
        val key = "profile" + (if (statKey == null) "" else ".$statKey") + "." + sourceStatName
        Statistics.userAction(key)
        // The stat is logged even when there is no navigator or userId is null; in those cases
        // nothing opens.
        Components.getProfileActivityNavigator()?.let { usersNavigator ->
            val activity = itemView.context as Activity
            userId?.let {
                usersNavigator.startProfile(activity, it, "Events")
            }
        }
    }

    fun startChat(userId: Long?, viaButton: Boolean = true) {
        Statistics.userAction("chat.$sourceStatName")
        // viaButton tells the chat screen whether a button or a whole-row tap opened it.
        val source = if (viaButton) OpenChatSource.Methods.Button else OpenChatSource.Methods.ListItem
        Components.getProfileActivityNavigator()?.let { navigator ->
            val context = itemView.context
            userId?.let {
                navigator.startChat(context, it, true, OpenChatSource.EventsList(source), "Events")
            }
        }
    }

    fun sendDirectPresent(presentId: Long, isPromo: Boolean) {
        Statistics.userAction("presentById.$sourceStatName")
        // The presenter does the actual sending; the holder only logs the stat.
        presenter.sendGiftClick.invoke(presentId, isPromo)
    }

    fun sendVote(userId: Long?, @UnifyStatistics.VoteSourcesSource source: String) {
        // A null userId skips both the stat and the vote.
        if (userId == null) return

        Statistics.userAction("vote.$sourceStatName")
        presenter.sendVoteClick.invoke(userId, source)
    }

    fun setBadge(badgeId: Long, withPrompt: Boolean, @UnifyStatistics.BadgeSourcesSource source: String) {
        val activity = this.activity

        Statistics.userAction("badge.$sourceStatName")

        // With a prompt, a confirmation dialog handles the change; without one, the badge action
        // is built from the presenter's dependencies and performed at once.
        if (withPrompt) {
            BadgeChangedDialog.showCommon(activity, badgeId, source)
        } else {
            ChangeBadgeAction.create(
                activity,
                presenter.badgesComponent,
                presenter.badgesComponent.getBadge(badgeId),
                presenter.userUseCases,
                presenter.paidActionNavigator,
                false,
                source
            ).perform()
        }
    }

    fun setTimeStr(txtTime: TextView) {
        val time = event.time

        // The UNKNOWN_INFO sentinel hides the time view instead of showing a bogus date.
        if(Event.UNKNOWN_INFO == time) {
            txtTime.visibility = View.GONE
        } else {
            txtTime.visibility = View.VISIBLE

            val dateStr: String
            // Events from today show the time of day; older ones show day and month.
            if (DateUtils.isToday(time)) {
                dateStr = StringUtils.getTime(time, false)
            } else {
                dateStr = StringUtils.getDayAndMonth(time, false, true)
            }
            txtTime.text = dateStr
        }
    }

    fun isCurrentUserEvent(): Boolean {
        return presenter.userUseCases.isCurrentUser(event.userId)
    }

    fun addFriend(@UnifyStatistics.AddFriendSourcesSource source: String?, userId: Long) {
        Statistics.userAction("addFriend.$sourceStatName")
        UserActions.addFriend(userId, false, activity, source)
        // The toast appears right after the request call, without waiting for any outcome.
        DialogBuilder.showToastShort("events_toast_friendship_request")
    }
}
