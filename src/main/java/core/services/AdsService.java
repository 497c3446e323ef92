/*
 * Fetches the Google Play advertising ID on a background thread and reports it to a delegate.
 * requestAdvertisingId hands fetchAdvertisingInfo to a new single-thread executor. The fetch
 * stores its result, or null on failure, in advertisingInfo and then passes the derived status and
 * ID to the delegate. getAdvertisingId and getAdvertisingIdStatus read that shared field, so
 * before a fetch completes they return an empty string and, when Play services are available,
 * NOT_DETERMINED.
 */
package core.services;

import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import core.Platform;
import core.services.platforms.PlatformAdsService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdsService implements PlatformAdsService {
    private static final String TAG = "Core.AdsService";

    private final AndroidAdsServiceDelegate delegate;
    private AdvertisingIdClient.Info advertisingInfo;

    public AdsService(AndroidAdsServiceDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Runs on the executor thread; any exception leaves advertisingInfo null, so later reads fall
     * back to an empty ID and NOT_DETERMINED.
     */
    private void fetchAdvertisingInfo() {
        try {
            advertisingInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(Platform.activity().getApplicationContext());
        } catch (Exception e) {
            advertisingInfo = null;
            Log.w(TAG, "Failed to get AdvertisingIdClientInfo. Error: " + e.getMessage());
        }
        // The delegate is notified after both success and failure, so each request produces
        // exactly one callback.
        delegate.onAdvertisingIdUpdated(getAdvertisingIdStatus(), getAdvertisingId());
    }

    @Override
    public String getAdvertisingId() {
        return advertisingInfo != null ? advertisingInfo.getId() : "";
    }

    @Override
    public int getAdvertisingIdStatus() {
        int statusCode = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(Platform.activity().getApplicationContext());
        // Play services availability is checked on every call, and only SUCCESS consults the
        // fetched info: limit-ad-tracking on gives RESTRICTED, off gives AUTHORIZED.
        switch (statusCode) {
            case ConnectionResult.SERVICE_MISSING:
                return AndroidAdsService.AdIdAccessStatus.NOT_SUPPORTED;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return AndroidAdsService.AdIdAccessStatus.DENIED;
            case ConnectionResult.SERVICE_DISABLED:
                return AndroidAdsService.AdIdAccessStatus.RESTRICTED;
            case ConnectionResult.SERVICE_INVALID:
                return AndroidAdsService.AdIdAccessStatus.NOT_SUPPORTED;
            case ConnectionResult.SUCCESS:
                return advertisingInfo == null
                    ? AndroidAdsService.AdIdAccessStatus.NOT_DETERMINED
                    : advertisingInfo.isLimitAdTrackingEnabled()
                        ? AndroidAdsService.AdIdAccessStatus.RESTRICTED
                        : AndroidAdsService.AdIdAccessStatus.AUTHORIZED;
            case ConnectionResult.SERVICE_UPDATING:
            default:
                return AndroidAdsService.AdIdAccessStatus.NOT_DETERMINED;
        }
    }

    @Override
    public void requestAdvertisingId() {
        // Each request creates a new executor and starts another fetch, which overwrites the
        // shared field and triggers another delegate callback.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(this::fetchAdvertisingInfo);
    }
}
