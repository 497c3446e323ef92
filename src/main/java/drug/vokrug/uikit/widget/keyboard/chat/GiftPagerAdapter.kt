package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.uikit.R

/**
 * Pages of the gift keyboard, one per buyable item of the fragment. A tap on the centred page's
 * icon buys it; a tap on a side page's icon scrolls to it. Pages are tagged "i<position>" so the
 * fragment's page listener can fade the neighbours.
 */
class GiftPagerAdapter(
    private val fragment: KeyboardOverlayChatGiftFragment,
    context: Context
) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = layoutInflater.inflate(R.layout.pager_buyable_items, container, false)
        // Keep this format in step with the fragment's page listener, which finds the neighbours
        // by it.
        view.tag = "i$position"
        val icon = view.findViewById<ImageView>(R.id.imageView_icon)
        val animation = view.findViewById<LottieAnimationView>(R.id.animationView_icon)
        // position is below buyableItems.size, the count getCount gives the pager.
        val item = fragment.buyableItems[position]
        item.setIconToView(icon, animation)
        icon.setOnClickListener {
            // Compared when tapped, not when built, so it follows later page changes.
            if (position == fragment.currentPosition) {
                item.onClick()
            } else {
                (container as? ViewPager)?.currentItem = position
            }
        }
        // Only page 0 is selected when the pager first shows, so the others start dimmed.
        if (position != 0) {
            view.alpha = 0.5f
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * If buyableItems changes size, the pager must be told through notifyDataSetChanged.
     */
    override fun getCount(): Int = fragment.buyableItems.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
