package drug.vokrug.video.presentation.streaming.poststreaming

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import drug.vokrug.L10n
import drug.vokrug.video.databinding.StreamRuleItemViewBinding

/**
 * A null defStyleAttr is passed to the superclass as 0.
 */
class StreamRuleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * LABEL is the heading row, shown with text only; every other constant is a rule row with an
     * emoji.
     */
    enum class Rule {
        LABEL,
        PORN, DRUGS, VIOLENCE, ABUSE, FRAUD,
        ADS, BLACK_SCREEN, SLEEPING, CHILDREN
    }

    /**
     * Inflated and attached to this view at construction, so the child views exist before
     * setupRule is called.
     */
    private val binding = StreamRuleItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Unicode code point of the emoji shown before the rule text; the label has none
    private fun getEmoji(rule: Rule): Int = when(rule) {
        // Zero still goes through Character.toChars in setupRule, yielding a one-character string;
        // the row is hidden for LABEL instead.
        Rule.LABEL -> 0
        Rule.PORN -> 0x1F51E
        Rule.DRUGS -> 0x1F377
        Rule.VIOLENCE -> 0x1F44A
        Rule.ABUSE -> 0x1F64A
        Rule.FRAUD -> 0x1F0CF
        Rule.ADS -> 0x1F4E2
        Rule.BLACK_SCREEN -> 0x1F5A5
        Rule.SLEEPING -> 0x1F634
        Rule.CHILDREN -> 0x1F476
    }

    /**
     * Resolves the text through L10n on every setupRule call rather than caching it.
     */
    private fun getRuleText(rule: Rule): String = when (rule) {
        Rule.LABEL -> L10n.localize("stream_rules_label")
        Rule.PORN -> L10n.localize("stream_rules_porn")
        Rule.DRUGS -> L10n.localize("stream_rules_drugs")
        Rule.VIOLENCE -> L10n.localize("stream_rules_violence")
        Rule.ABUSE -> L10n.localize("stream_rules_abuse")
        Rule.FRAUD -> L10n.localize("stream_rules_fraud")
        Rule.ADS -> L10n.localize("stream_rules_ads")
        Rule.BLACK_SCREEN -> L10n.localize("stream_rules_black_screen")
        Rule.SLEEPING -> L10n.localize("stream_rules_sleeping")
        Rule.CHILDREN -> L10n.localize("stream_rules_children")
    }

    /**
     * Callers set up each row by passing one Rule; calling it again replaces emoji, visibility and
     * text together.
     */
    fun setupRule(rule: Rule) = binding.run {
        ruleEmoji.text = String(Character.toChars(getEmoji(rule)))
        // Hides the emoji for LABEL, whose code point of 0 would otherwise render as a control
        // character.
        ruleEmoji.isVisible = rule != Rule.LABEL
        ruleText.text = getRuleText(rule)
    }

}
