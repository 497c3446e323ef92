/*
 * Shows a switch for invisible mode as two buttons, only one of them visible at a time. A click
 * first checks whether the user has the VIP ghost benefit: if not, it opens the VIP offer; if so,
 * it flips the flag, saves it to default shared preferences, sends it to the server and redraws.
 * onResume reloads the saved flag and forces it off for users who are not VIP. create() may return
 * a fragment from an experiment instead of this one.
 */
package drug.vokrug.activity.material.main

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.InvisibleSwitchSpanBinding
import drug.vokrug.experiments.ExperimentsRepository
import drug.vokrug.getAttrColor
import drug.vokrug.stats.Statistics
import drug.vokrug.system.CommandCodes
import drug.vokrug.system.command.SendSettingToServerCommand
import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.model.VipBenefit

class InvisibleSpanFragment : Fragment(R.layout.invisible_switch_span) {

    private val binding by viewBinding(InvisibleSwitchSpanBinding::bind)

    /**
     * Copy of the setting that drives the UI. It is loaded in onResume and flipped by clicks, and
     * the flipped value is what gets saved and sent to the server.
     */
    private var invisibleModeEnabled: Boolean = false

    private fun onButtonClick(v: View) {
        val userInfo = Components.getCurrentUser()
        // This is null when the use case is missing. Because the check below tests for == false, a
        // null result or a missing user falls through to the toggle.
        val ghostBenefitAvailable = Components.getVipBenefitsUseCase()?.isBenefitAvailable(
            userInfo?.vipLevel ?: UserVipLevel.NONE,
            VipBenefit.GHOST
        )

        // Users without the ghost benefit are sent to the VIP offer instead
        if (userInfo != null && ghostBenefitAvailable == false) {
            // With no fragment tag nothing is launched, but the click still returns without
            // toggling.
            tag?.let { fragmentTag ->
                Components.getVipNavigator()?.launchFromInvisibilitySpan(requireActivity(), fragmentTag)
            }
            return
        }

        invisibleModeEnabled = if (!invisibleModeEnabled) {
            Toast.makeText(activity, L10n.localize("invisibility_toast_turn_on"), Toast.LENGTH_SHORT).show()
            true
        } else {
            Toast.makeText(activity, L10n.localize("invisibility_toast_turn_off"), Toast.LENGTH_SHORT).show()
            false
        }
        // The key carries the fragment tag, e.g. "vip.invisible.context.status.guest" for
        // TAG_GUEST, or "...status.null" when the tag is null.
        Statistics.userAction("vip.invisible.context.status.$tag")
        val sharedPreferenceValue = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
        // The new value is saved locally before the server command is sent, so the next onResume
        // reads it back.
        sharedPreferenceValue.putBoolean(getString(R.string.invisibility_mode), invisibleModeEnabled).apply()
        SendSettingToServerCommand(CommandCodes.SettingsCodes.INVISIBLE, invisibleModeEnabled).send()
        setAppearanceEnabledMode(invisibleModeEnabled)
    }

    /**
     * True shows the "on" button with an orange title and icon. False shows the "off" button, a
     * primary-label title and a secondary-label icon tint.
     */
    private fun setAppearanceEnabledMode(enabledMode: Boolean) {

        val activeColor = requireContext().getAttrColor(R.attr.themeTintsOrange)
        val inactiveTextColor = requireContext().getAttrColor(R.attr.themeLabelsPrimary)
        val inactiveColor = requireContext().getAttrColor(R.attr.themeLabelsSecondary)
        binding.invisSpanButtonOn.visibility = if (enabledMode) View.VISIBLE else View.GONE
        binding.invisSpanButtonOff.visibility = if (!enabledMode) View.VISIBLE else View.GONE
        if (enabledMode) {
            binding.invisSpanTitle.setTextColor(activeColor)
            ImageViewCompat.setImageTintList(binding.invisSpanIcon, ColorStateList.valueOf(activeColor))
        } else {
            binding.invisSpanTitle.setTextColor(inactiveTextColor)
            ImageViewCompat.setImageTintList(binding.invisSpanIcon, ColorStateList.valueOf(inactiveColor))
        }
    }

    override fun onResume() {
        // Falls back to false when the setting was never saved.
        invisibleModeEnabled = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean(getString(R.string.invisibility_mode), false)
        // Non-VIP users, or no user at all, see the mode as off. The stored preference itself is
        // left unchanged here.
        if (Components.getCurrentUser()?.isVip != true) {
            invisibleModeEnabled = false
        }
        setAppearanceEnabledMode(invisibleModeEnabled)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button visible while the mode is on offers to turn it off, and the other one offers
        // to turn it on.
        binding.invisSpanButtonOn.text = L10n.localize("invisibility_span_turn_off")
        binding.invisSpanButtonOff.text = L10n.localize("invisibility_span_turn_on")

        // Both buttons share one handler. The toggle follows the stored flag, not which button was
        // pressed.
        binding.invisSpanButtonOff.setOnClickListener { onButtonClick(it) }
        binding.invisSpanButtonOn.setOnClickListener { onButtonClick(it) }
    }

    companion object {
        /**
         * When used as the fragment tag, these values end up in the statistics key and are passed
         * to the VIP navigator.
         */
        const val TAG_GUEST = "guest"
        const val TAG_SEARCH = "search"

        /**
         * Returns the experiment's fragment only when the experiment is possible and creates a
         * non-null fragment. Otherwise it returns a plain InvisibleSpanFragment.
         */
        fun create(): Fragment {
            val experimentsRepository: ExperimentsRepository? = Components.getExperimentsRepository()
            if (experimentsRepository?.experimentPossible("searchHeaderFeaturing") == true) {
                experimentsRepository.createFragment("searchHeaderFeaturing")?.let {
                    return it
                }
            }
            return InvisibleSpanFragment()
        }
    }
}
