package drug.vokrug.system.component.ads

import drug.vokrug.dagger.Components

class AdsSdkInitializer {

    companion object {

        // Runs the action only when the ads component reports the provider as available
        private fun init(adsProviderName: String, initAction: () -> Unit) {
            // A null ads component counts as unavailable, so the action is skipped.
            if (Components.getAdsComponent()?.isProviderAvailable(adsProviderName) == true) {
                initAction()
            }
        }
    }
}
