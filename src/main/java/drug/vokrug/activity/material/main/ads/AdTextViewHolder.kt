/*
 * Binds one ad into a compact row inflated through view binding. The base class keeps the ad, bind
 * fills the text and button and registers the row with the ad, and the ads component, when
 * present, is told of the showing. onStopUsing clears the icon before the base stops the ad.
 */
package drug.vokrug.activity.material.main.ads

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import drug.vokrug.ad.IAd
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ListItemTextAdMaterialBinding

/**
 * A compact list ad: icon, description and call-to-action button. The ad network fills the icon
 * and handles the clicks through registerView.
 */
class AdTextViewHolder(
    parent: ViewGroup,
    inflater: LayoutInflater,
    private val zone: String
) : AdsViewHolder(ListItemTextAdMaterialBinding.inflate(inflater, parent, false).root) {

    /**
     * The base constructor gets only the inflated root, so the binding is recovered here from
     * itemView.
     */
    private val binding = ListItemTextAdMaterialBinding.bind(itemView)

    override fun bind(data: IAd?) {
        super.bind(data)
        val ad = data ?: return
        binding.description.text = ad.appDescription ?: ad.appName
        val callToAction = ad.callToActionTitle
        // TextUtils.isEmpty treats a null title as empty too, so either way the button is hidden.
        if (TextUtils.isEmpty(callToAction)) {
            binding.cta.visibility = View.GONE
        } else {
            binding.cta.visibility = View.VISIBLE
            binding.cta.text = callToAction
        }
        ad.registerView(itemView.context, itemView as ViewGroup, binding.icon, binding.cta, zone)
        Components.getAdsComponent()?.onAdShown(ad, zone)
    }

    override fun onStopUsing() {
        binding.icon.setImageDrawable(null)
        super.onStopUsing()
    }
}
