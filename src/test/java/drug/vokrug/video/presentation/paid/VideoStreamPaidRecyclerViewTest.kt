package drug.vokrug.video.presentation.paid

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.paid.VideoStreamPaidAdapter.StreamPaidViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stream's paid list (gifts, likes) with its own item animator. */
@RunWith(RobolectricTestRunner::class)
class VideoStreamPaidRecyclerViewTest {

    /** A row that its adapter reports changed can be recycled again once the list has laid it out. */
    @Test
    fun aChangedRowCanBeRecycledAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = VideoStreamPaidRecyclerView(activity)
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = "gift" }
            override fun getItemCount() = 1
        }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        val layOut = {
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 360, 640)
        }
        layOut()
        adapter.notifyItemChanged(0)
        layOut()
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.isRecyclable)
    }

    /** A removed row's view goes back to the pool in place, so a row bound to it later shows. */
    @Test
    fun aRemovedRowsViewIsPutBackInPlace() {
        val list = paidList()
        val removed = list.findViewHolderForAdapterPosition(0)!!.itemView
        removeTopRow(list)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0f, removed.translationX, 0f)
    }

    /** A row removed while it still slides up after an earlier removal ends both animations. */
    @Test
    fun aRowRemovedWhileMovingEndsItsMove() {
        val list = paidList()
        removeTopRow(list)
        removeTopRow(list)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(list.isAnimating)
    }

    /** Taking the list off the screen mid-animation ends the running animations at once. */
    @Test
    fun leavingTheScreenEndsRunningAnimations() {
        val list = paidList()
        removeTopRow(list)
        (list.parent as ViewGroup).removeView(list)
        assertFalse(list.isAnimating)
    }

    private val rows = mutableListOf(1, 2, 3)

    /** A list of three rows of the paid row layout, laid out on the screen. */
    private fun paidList(): VideoStreamPaidRecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = VideoStreamPaidRecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<StreamPaidViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                StreamPaidViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.video_stream_paid_fragment_item, parent, false)) {}
            override fun onBindViewHolder(holder: StreamPaidViewHolder, position: Int) {}
            override fun getItemCount() = rows.size
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /** Drops the top row and runs a few frames, so the list's animations are under way. */
    private fun removeTopRow(list: RecyclerView) {
        rows.removeAt(0)
        list.adapter!!.notifyItemRemoved(0)
        repeat(5) { shadowOf(Looper.getMainLooper()).runOneTask() }
    }
}
