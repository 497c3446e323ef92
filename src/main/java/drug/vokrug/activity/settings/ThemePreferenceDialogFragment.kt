/*
 * Theme choice dialog whose three CheckedTextViews act as one radio group. inflateContent checks
 * the option matching the passed theme and wires clicks so that tapping a child checks only that
 * child; the primary action then reads whichever option is checked, logs it and wraps it as
 * ThemeSelectedAction. contentBinding links the two steps, so the action must be read after
 * inflateContent.
 */
package drug.vokrug.activity.settings

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import drug.vokrug.L10n
import drug.vokrug.databinding.SettingsThemeDialogBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.NightModeSetting
import drug.vokrug.uikit.choicedialog.ChoiceDialogData
import drug.vokrug.uikit.choicedialog.ChoiceDialogFragment
import drug.vokrug.uikit.choicedialog.PrimaryActionData
import drug.vokrug.uikit.choicedialog.SecondaryActionData

import kotlinx.parcelize.Parcelize

class ThemePreferenceDialogFragment : ChoiceDialogFragment<ThemePreferenceDialogFragment.CurrentThemeData,
        ThemePreferenceDialogFragment.ThemeSelectedAction,
        ThemePreferenceDialogFragment.DismissAction>() {

    /**
     * Stays null until inflateContent runs; until then handleThemeSelection finds nothing checked.
     */
    private var contentBinding: SettingsThemeDialogBinding? = null

    @Parcelize
    data class CurrentThemeData(
            val theme: NightModeSetting
    ) : ChoiceDialogData()

    data class ThemeSelectedAction(
            val theme: NightModeSetting
    ) : PrimaryActionData()

    object DismissAction : SecondaryActionData()

    /**
     * A getter, so the selection is read and logged again on each access.
     */
    override val primaryActionData: ThemeSelectedAction
        get() {
        val theme = handleThemeSelection()
        return ThemeSelectedAction(theme)
    }

    override val secondaryActionData: DismissAction
        get() {
        return DismissAction
    }

    override fun inflateContent(root: ViewGroup, data: CurrentThemeData?) {
        val inflater = layoutInflater
        val binding = SettingsThemeDialogBinding.inflate(inflater, root, true)
        // With null data or theme, no labels, preselection or click listeners are set, though the
        // binding is still kept.
        data?.theme?.let { theme ->
            binding.radioDay.text = L10n.localize("preference_theme_light")
            binding.radioNight.text = L10n.localize("preference_theme_dark")
            binding.radioFollow.text = L10n.localize("preference_theme_system")
            // The follow-system option is only shown on Android 10 (Q) and above.
            binding.radioFollow.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE
            when (theme) {
                NightModeSetting.ON -> {
                    binding.radioNight.isChecked = true
                }
                NightModeSetting.OFF -> {
                    binding.radioDay.isChecked = true
                }
                NightModeSetting.FOLLOW_SYSTEM -> {
                    binding.radioFollow.isChecked = true
                }
            }
            binding.darkThemeControls.let { viewGroup ->
                (0 until viewGroup.childCount)
                        .map { viewGroup.getChildAt(it) }
                        .forEach { v ->
                            v.setOnClickListener { clicked -> updateRadioViewState(clicked) }
                        }
            }
        }
        contentBinding = binding
    }

    /**
     * Checks options in day, night, follow order; if none is checked it returns FOLLOW_SYSTEM
     * without logging.
     */
    private fun handleThemeSelection(): NightModeSetting {
        if (contentBinding?.radioDay?.isChecked == true) {
            UnifyStatistics.clientChangeTheme("light")
            return NightModeSetting.OFF
        } else if (contentBinding?.radioNight?.isChecked == true) {
            UnifyStatistics.clientChangeTheme("dark")
            return NightModeSetting.ON
        } else if (contentBinding?.radioFollow?.isChecked == true) {
            UnifyStatistics.clientChangeTheme("system")
            return NightModeSetting.FOLLOW_SYSTEM
        }
        return NightModeSetting.FOLLOW_SYSTEM
    }

    private fun updateRadioViewState(clickedView: View) {
        // Assumes every child is a CheckedTextView; e.g. tapping the night option unchecks day and
        // follow, so at most one stays checked.
        contentBinding?.darkThemeControls?.let { viewGroup ->
            (0 until viewGroup.childCount)
                    .map { viewGroup.getChildAt(it) }
                    .forEach { v ->
                        (v as CheckedTextView).isChecked = (v == clickedView)
                    }
        }
    }
}
