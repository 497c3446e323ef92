package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.uikit.R

/**
 * The endless pager of compliments in the compliment keyboard: the page count is as large as an
 * Int goes and each position shows compliment `position % count`, so with 3 compliments position
 * 7 shows compliment 1. A tap on a compliment sends it through the overlay.
 */
class ComplimentPagerAdapter(
    private val overlay: KeyboardOverlayChatComplimentFragment,
    context: Context
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Int.MAX_VALUE pages make the pager look endless. The compliment is picked by modulo.
     */
    override fun getCount(): Int = Int.MAX_VALUE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val count = overlay.complimentsUseCases.getComplimentsCount()
        // With no compliments, position % 0 would throw. The page gets a null compliment instead:
        // no text, and a tap sends null.
        val compliment = if (count > 0) overlay.complimentsUseCases.getComplimentByPosition(position % count) else null
        val view = layoutInflater.inflate(R.layout.pager_compliments, container, false)
        // If the layout lacks the text view, the page is still added, just blank.
        view.findViewById<TextView>(R.id.textView_compliment)?.let { text ->
            text.text = compliment
            text.setOnClickListener { overlay.sendCompliment(compliment) }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
