/*
 * Fragment showing a localized casino promo banner whose visibility comes from the CASINO_ENABLED
 * argument; its close button hides it.
 */
package drug.vokrug.activity.billing

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.FragmentCasinoBigPanelBinding

class CasinoBigBanner : Fragment(R.layout.fragment_casino_big_panel) {

    private val binding: FragmentCasinoBigPanelBinding by viewBinding(FragmentCasinoBigPanelBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key both give false, keeping the banner hidden.
        val casinoEnabled: Boolean = arguments?.getBoolean(BUNDLE_CASINO_ENABLED, false) ?: false

        binding.apply {
            // The banner is shown only when casinoEnabled is set.
            root.visibility = if (casinoEnabled) View.VISIBLE else View.GONE

            infoTitle.text = L10n.localize("casino_big_banner_title")
            infoText.text = L10n.localize("casino_big_banner_info")

            // Closing only hides the root view; the fragment stays attached, and each new view
            // creation recomputes visibility from the arguments.
            btnClose.setOnClickListener { root.visibility = View.GONE }
        }
    }

    companion object {
        const val BUNDLE_CASINO_ENABLED = "CASINO_ENABLED"

        const val FRAGMENT_TAG = "CasinoPromo"
    }
}
