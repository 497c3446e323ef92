/*
 * Base for the ad contexts. It holds the shared ads manager and forwards each paid-revenue
 * callback from the SDK to OnAdDidPay, so every subclass registered as a revenue listener reports
 * revenue the same way.
 */
package dv.ads;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class BaseAdContext implements MaxAdRevenueListener {
    protected final AndroidAdsManager adsManager;

    public BaseAdContext(AndroidAdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onAdRevenuePaid(@NonNull final MaxAd ad) {
        this.adsManager.OnAdDidPay(ad);
    }
}
