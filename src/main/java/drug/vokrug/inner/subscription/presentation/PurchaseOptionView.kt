/*
 * A card for a single purchase option. Its init reads an optional icon attribute and inflates
 * purchase_option_card into the card itself. The sign, cost and duration setters write straight
 * into the card's child TextViews. Selection is shown only by the border child's visibility.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import drug.vokrug.R

class PurchaseOptionView(val ctx: Context, val attrs: AttributeSet) : RelativeLayout(ctx, attrs) {

    /**
     * Each setter looks up its child TextView on every call, which relies on the layout having
     * been inflated in init.
     */
    var sign: String? = null
        set(value) {
            findViewById<TextView>(R.id.sign).text = value
            field = value
        }

    var cost: String? = null
        set(value) {
            findViewById<TextView>(R.id.cost).text = value
            field = value
        }

    var duration: String? = null
        set(value) {
            findViewById<TextView>(R.id.duration).text = value
            field = value
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PurchaseOptionView)
        // Reads index 0 of the PurchaseOptionView styleable. If the attribute is absent, the
        // subscription_crown drawable is used.
        val iconId: Int = ta.getResourceId(0, R.drawable.subscription_crown)
        ta.recycle()

        View.inflate(context, R.layout.purchase_option_card, this)
        findViewById<ImageView>(R.id.icon).setImageResource(iconId)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE, unlike GONE, keeps the border's space, so selecting a card does not change
        // its layout.
        findViewById<View>(R.id.border).visibility = if (selected) VISIBLE else INVISIBLE
    }
}
