/*
 * Shows a keyboard overlay that lists three wall rules, each an icon with localized text. create
 * puts the message panel on the new fragment and the theme code in its arguments. onAttach injects
 * dependencies. onViewCreated reads the theme code, builds the rules, fills the localized
 * headings, and feeds the list to a non-scrolling RecyclerView through WallRuleAdapter. The
 * adapter and holder are inner classes because the holder needs this fragment's context to load
 * icons.
 */
package drug.vokrug.uikit.widget.keyboard.wall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.WallLocalizationCase
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.ItemWallRuleBinding
import drug.vokrug.uikit.databinding.KeyboardOverlayWallRulesBinding
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import dagger.android.support.AndroidSupportInjection

class KeyboardOverlayWallRulesFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_wall_rules) {

    companion object {
        private const val BUNDLE_THEME_CODE = "ThemeCode"
        fun create(mp: MessagePanel, themeCode: String) = KeyboardOverlayWallRulesFragment().apply {
            messagePanel = mp
            arguments = bundleOf(
                BUNDLE_THEME_CODE to themeCode
            )
        }
    }

    private val binding: KeyboardOverlayWallRulesBinding by viewBinding(KeyboardOverlayWallRulesBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are already set when the base
        // class attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty theme code, which is passed to
        // L10n.localizeWall unchanged.
        val themeCode = arguments?.getString(BUNDLE_THEME_CODE) ?: ""

        // The order of this list is the order in which the rules appear on screen. Each text is
        // localized once here, not at bind time.
        val rulesList = listOf(
            WallRule(
                icon = R.drawable.ic_moderation_porn,
                text = L10n.localizeWall(themeCode, WallLocalizationCase.RULE_PORN)
            ),
            WallRule(
                icon = R.drawable.ic_moderation_adv,
                text = L10n.localizeWall(themeCode, WallLocalizationCase.RULE_AD)
            ),
            WallRule(
                icon = R.drawable.ic_moderation_violence,
                text = L10n.localizeWall(themeCode, WallLocalizationCase.RULE_VIOL)
            )
        )

        binding.textTitle.text = L10n.localizeHtml("moderation3_rules_for_user_trash_part")
        binding.textAttention.text = L10n.localizeHtml("moderation3_rules_for_user_title")
        // Vertical scrolling is disabled in the layout manager, so the rules list never scrolls on
        // its own.
        binding.listRules.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.listRules.adapter = WallRuleAdapter(rulesList)
    }

    /**
     * icon holds a drawable resource id. text is already localized when the rule is built.
     */
    data class WallRule(@DrawableRes val icon: Int, val text: String)

    /**
     * Declared inner because it constructs WallRuleViewHolder, which is itself an inner class of
     * the fragment.
     */
    inner class WallRuleAdapter(private val itemList: List<WallRule>) :
        RecyclerView.Adapter<WallRuleViewHolder>() {

        override fun getItemCount(): Int = itemList.size

        override fun onBindViewHolder(holder: WallRuleViewHolder, listPosition: Int) {
            holder.bind(itemList[listPosition])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallRuleViewHolder {
            return WallRuleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_wall_rule, parent, false)
            )
        }
    }

    inner class WallRuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemWallRuleBinding.bind(itemView)

        fun bind(rule: WallRule) {
            // AppCompatResources loads the drawable, vector resources included. requireContext
            // throws if the fragment is detached, so binding must happen while it is attached.
            binding.icon.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                rule.icon))
            binding.text.text = rule.text
        }
    }
}
