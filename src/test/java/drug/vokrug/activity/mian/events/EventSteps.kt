package drug.vokrug.activity.mian.events

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The steps the events tests share: Olga's post on the events tab and on the event screen. */
object EventSteps {
    /** Olga, whom the user subscribes to, posts (after the posts that olderPosts adds) and comments it, as may the user; the events tab lists the post. */
    fun listEvents(server: StubServer, myComment: String? = null, olderPosts: () -> Unit = {}): Pair<MaterialMainActivity, Long> {
        // Olga is registered and followed, so her post reaches the user's events tab.
        logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.addSubscription(PHONE, OLGA)
        olderPosts()
        // The pause keeps the picnic post at a later time than those olderPosts added.
        Thread.sleep(2)
        val postId = server.backend.addPost(OLGA, "Picnic on Sunday")
        // Olga's comment is always there; the user's only when myComment is given.
        server.requestAs(OLGA, StubBackend.EVENT_COMMENT, arrayOf<Any?>(postId, "Count me in"))
        if (myComment != null) server.requestAs(PHONE, StubBackend.EVENT_COMMENT, arrayOf<Any?>(postId, myComment))
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // The third tab is the events tab.
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(2).performClick()
        // The list loads asynchronously.
        idleUntil { "Picnic on Sunday" in texts(main.window.decorView) }
        ScreenPrinter.print("events", main)
        return main to postId
    }

    /** A tap on the listed post opens it. */
    fun openEvent(server: StubServer, myComment: String? = null): Pair<EventDetailsActivity, Long> {
        val (main, postId) = listEvents(server, myComment)
        postRow(main, "Picnic on Sunday").performClick()
        return startedNext(main, EventDetailsActivity::class.java) to postId
    }

    /** The events tab's row of the post text. */
    fun postRow(main: MaterialMainActivity, text: String): View =
        views(main.window.decorView).first { it.id == R.id.layout_root && text in texts(it) }

    /** The event screen's list rows, one by one (the screen shows a few at a time). */
    fun rowViews(event: EventDetailsActivity): Sequence<View> {
        // A missing list gives no rows instead of failing.
        val list = event.findViewById<RecyclerView>(R.id.content_list) ?: return emptySequence()
        // Lazy: each position is scrolled to so the list binds its row. Rows visible at several
        // positions are yielded again, which membership checks and first() tolerate.
        return (0 until (list.adapter?.itemCount ?: 0)).asSequence().flatMap { position ->
            list.scrollToPosition(position)
            // Lets the scroll lay out before the children are read.
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }
        }
    }

    /** The texts of the event screen's list. */
    fun rows(event: EventDetailsActivity): List<String> = rowViews(event).flatMap { texts(it) }.toList()
}
