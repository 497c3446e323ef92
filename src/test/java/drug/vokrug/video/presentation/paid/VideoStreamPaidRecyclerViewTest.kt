package drug.vokrug.video.presentation.paid

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
}
