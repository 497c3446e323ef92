/*
 * Connects Fyber to the app's generic AdHolder contract. It identifies the provider through
 * getName and supplies interstitials by wrapping the given activity in a FyberInterstitial.
 */
package drug.vokrug.system.component.ads.fyber;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.ad.IInterstitialAd;
import drug.vokrug.system.component.ads.BannerConfig;

import io.reactivex.FlowableEmitter;

public class FyberAdHolder extends AdHolder {
    /**
     * Provider name returned by getName.
     */
    public static final String NAME = "Fyber";

    public FyberAdHolder(BannerConfig bannerConfig) {
    }

    @Override
    public void loadAd(FlowableEmitter<? super IAd> emitter, String pkey) {

    }

    @Override
    public IInterstitialAd createInterstitialAd(FragmentActivity activity) {
        // Each call builds a new interstitial bound to the given activity; nothing is cached
        // between calls.
        return new FyberInterstitial(activity);
    }

    @Override
    public void adShown(IAd ad, String pkey) {

    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void destroy() {

    }
}
