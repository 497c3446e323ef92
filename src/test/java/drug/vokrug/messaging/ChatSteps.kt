/*
 * Shared UI steps for the Robolectric chat tests, all built on StandInStart.idleUntil. Each step
 * polls a lambda that looks up the current views or fragments again until the wanted state shows,
 * then acts on it. views flattens a view tree and texts reads its TextViews. startedNext turns the
 * next intent a screen started into a built activity, which openChatFromTab and openOlgasProfile
 * use after their taps. openOlgasProfile needs a started server and registers OLGA after log-in,
 * so that the search can list her.
 */
package drug.vokrug.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.chat.presentation.ChatFragment
import drug.vokrug.saa.presentation.SingleActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The steps the chat tests share: the other user "olga" and the way to her profile. */
object ChatSteps {
    /**
     * The second user's phone, passed to register; the steps look her up by the nick olga.
     */
    const val OLGA = "79001234568"

    /**
     * Depth-first, pre-order: the view itself, then each child's subtree in index order. A view
     * that is not a ViewGroup yields just itself, and hidden views are included.
     */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps the order of views, so the texts of one row come before those of later rows.
     */
    fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /** The activity that the screen started next, asserted to be of the class and built. */
    fun <T : Activity> startedNext(from: Activity, type: Class<T>): T = startedNextController(from, type).get()

    /** The same, as its controller, which can turn (recreate) the screen. */
    fun <T : Activity> startedNextController(from: Activity, type: Class<T>): ActivityController<T> {
        // The intent is captured inside the poll because nextStartedActivity removes the intent it
        // returns; reading it again after the loop would give the next one, or null.
        var started: android.content.Intent? = null
        idleUntil { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        // Fails with both class names if the screen started another activity first.
        assertEquals(type.name, started?.component?.className)
        return Robolectric.buildActivity(type, started).setup()
    }

    /** Taps the chats tab's row of the nick: the dialog opens on the profile screen's chat page, which shows the text (or any message). */
    fun openChatFromTab(activity: SingleActivity, nick: String, text: String? = null): ProfileActivity {
        // Matches the nick exactly, so a longer text that contains it is skipped. The lookup runs
        // again on each call because the list may rebind its rows.
        val row = { views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == nick } }
        idleUntil { row() != null }
        // Walks up from the nick's TextView to the ancestor whose parent is the RecyclerView, that
        // is the whole row, and clicks it. first() throws if the text is not inside a
        // RecyclerView.
        generateSequence<View>(row()) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val profile = startedNext(activity, ProfileActivity::class.java)
        // Waits until there is exactly one ChatFragment with a view. With text null any such chat
        // is enough; otherwise its tree must hold a TextView with exactly that text.
        idleUntil { chatOf(profile)?.view?.let { text == null || texts(it).contains(text) } == true }
        return profile
    }

    /**
     * singleOrNull also gives null when two chat fragments are attached, so callers that poll on
     * it keep waiting in that case.
     */
    fun chatOf(profile: ProfileActivity): ChatFragment? = profile.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().singleOrNull()

    /** The chat panel's action of the icon (its list shows one action at a time: scrolled to each in turn), once it shows. */
    fun panelAction(activity: Activity, icon: Int): View {
        // The list is found again on each call, so a recreated view is picked up.
        val actions = { activity.findViewById<RecyclerView>(R.id.bottom_action_list) }
        // Scrolls to each adapter position in turn and idles the main looper so that item is laid
        // out. It returns the first item whose ImageView drawable was created from the icon
        // resource id, walking up from the image to the child of the list.
        val action = {
            (0 until (actions().adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                actions().scrollToPosition(position)
                // Without this idle the scrolled-to item is not yet bound, and its image would not
                // be found.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                views(actions()).filterIsInstance<ImageView>().firstOrNull { it.drawable?.let { d -> shadowOf(d).createdFromResId } == icon }
                    ?.let { image -> generateSequence<View>(image) { it.parent as? View }.first { it.parent == actions() } }
            }
        }
        idleUntil { action() != null }
        // Looked up once more after the wait, so the returned view is the one bound now; the list
        // stays scrolled to that action.
        return action()!!
    }

    /** Taps the positive button of the confirmation dialog the screen shows. */
    fun confirm(activity: FragmentActivity) {
        // Only the first DialogFragment counts, and its dialog must hold a view with the id
        // positive.
        val positive = { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.findViewById<View>(R.id.positive) }
        idleUntil { positive() != null }
        positive()!!.performClick()
        // Waits for every dialog fragment to be removed, so callers see the screen after the
        // confirmation is handled.
        idleUntil { activity.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    /** Logs in (beforeLogIn sets the server's state first), registers olga (then olgasSteps), finds her in the search tab and opens her profile. */
    fun openOlgasProfile(server: StubServer, olgasSteps: () -> Unit = {}, beforeLogIn: () -> Unit = {}): Pair<SingleActivity, ProfileActivity> {
        // Raised before log-in so that the screens created next have the localization.
        DVApplication.raiseL10n()
        val (activity, _) = StandInStart.logIn(server, beforeLogIn)
        StandInStart.register(server, OLGA)
        olgasSteps()
        // Child 4 of the tabs container is the search tab, in the order menu, chats, feed, wall,
        // search.
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(4).performClick()
        // findViewById gives the first text_base in the tree, so only the first row is checked; it
        // counts once its text contains olga.
        val row = { activity.findViewById<TextView?>(R.id.text_base)?.takeIf { "olga" in it.text } }
        idleUntil { row() != null }
        (row()!!.parent as View).findViewById<View>(R.id.image_user).performClick()
        val profile = startedNext(activity, ProfileActivity::class.java)
        // Waits for a text containing olga on the profile, which shows that her data has loaded.
        idleUntil { texts(profile.window.decorView).any { "olga" in it } }
        return activity to profile
    }
}
