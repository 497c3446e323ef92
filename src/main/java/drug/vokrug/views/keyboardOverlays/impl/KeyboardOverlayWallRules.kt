/*
 * Shows a keyboard overlay with a title, an attention note and a fixed list of three wall rules,
 * each pairing an icon with text localized for the given theme code. The rule list is built during
 * construction. Init then inflates the layout and hands the list to a RecyclerView, whose adapter
 * binds each rule into an item_wall_rule row. Each WallRuleViewHolder looks up its icon and text
 * views once, when it is created.
 */
package drug.vokrug.views.keyboardOverlays.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.WallLocalizationCase
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel

class KeyboardOverlayWallRules(messagePanel: MessagePanel, themeCode: String? = null) : KeyboardOverlayBase(messagePanel) {

    /**
     * One row of the rules list: a drawable resource id and the already localized text shown
     * beside it.
     */
    data class WallRule constructor(
        val icon: Int,
        val text: String
    )

    inner class WallRuleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null when the inflated row has no view with that id, and binding then skips it
         * through the safe calls.
         */
        var icon: AppCompatImageView? = null
        var text: AppCompatTextView? = null
        init {
            icon = itemView.findViewById(com.facebook.R.id.icon)
            text = itemView.findViewById(com.facebook.R.id.text)
        }
    }

    inner class WallRuleAdapter(private val itemList: List<WallRule>) : RecyclerView.Adapter<WallRuleViewHolder>() {

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: WallRuleViewHolder, listPosition: Int) {
            val item = itemList[listPosition]
            // Loads the drawable through the enclosing overlay's context each time a row is bound.
            holder.icon?.setImageDrawable(AppCompatResources.getDrawable(context, item.icon))
            holder.text?.text = item.text
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallRuleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_wall_rule, parent, false)
            return WallRuleViewHolder(view)
        }
    }

    /**
     * Must stay declared above init, because Kotlin runs property initializers and init blocks
     * from top to bottom, so this list exists before init builds the adapter from it.
     */
    private var rules: List<WallRule> = listOf(
        WallRule(R.drawable.ic_moderation_porn, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_PORN)),
        WallRule(R.drawable.ic_moderation_adv, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_AD)),
        WallRule(R.drawable.ic_moderation_violence, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_VIOL))
    )

    init {
        // Inflates and wires the whole view once, at construction. The result is stored in
        // contentView and also passed to setContentView.
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_wall_rules, null)

        view?.run {
            findViewById<TextView>(R.id.text_title)?.text = L10n.localizeHtml("moderation3_rules_for_user_trash_part")
            findViewById<TextView>(R.id.text_attention)?.text = L10n.localizeHtml("moderation3_rules_for_user_title")

            val listRules = findViewById<RecyclerView>(R.id.list_rules)
            listRules?.run {
                // Vertical scrolling is turned off, so the rule list never scrolls on its own
                // inside the overlay.
                val mLayoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                layoutManager = mLayoutManager
                adapter = WallRuleAdapter(rules)
            }
        }
        return view
    }

    /**
     * Required override. This overlay requests no permissions, so results are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {
        // nothing
    }
}
