/*
 * Extends AdHolder as a source that reports itself unavailable and yields no ads. The availability
 * flag starts false and nothing here changes it, and loadAd returns without touching the emitter.
 * adShown is the only method with an effect: it records a statistics action keyed by the holder
 * name and the config name. The constructor keeps the context and ads config but does not keep the
 * ads context argument.
 */
package drug.vokrug.system.component.ads.pubnative;

import android.content.Context;

import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IAd;
import drug.vokrug.stats.Statistics;
import drug.vokrug.system.component.ads.config.AdsConfig;

import io.reactivex.FlowableEmitter;

public class PubNativeSDKAdHolder extends AdHolder {

    public static final String NAME = "PubNativeSDK";
    public static final String GENDER_MALE = "male";
    public static final String GENDER_FEMALE = "female";

    private final Context context;
    private final AdsConfig adsConfig;
    /**
     * This field is private and never reassigned, so isAvailable answers false for every config
     * name and promo flag.
     */
    private boolean isAvailable = false;

    public PubNativeSDKAdHolder(Context context, AdsContext adsContext, AdsConfig adsConfig) {
        this.context = context;
        this.adsConfig = adsConfig;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public Boolean isAvailable(String configName, boolean isPromo) {
        return isAvailable;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void adShown(IAd ad, String configName) {
        // The key is built by concatenation. With configName "main" it becomes
        // "ad.PubNativeSDK.adShown.main", and a null configName gives the text "null" at the end.
        Statistics.systemAction("ad." + NAME + "." + "adShown" + "." + configName);
    }

    @Override
    public void loadAd(FlowableEmitter<? super IAd> emitter, String configName) {
    }
}
