/*
 * Wrapper that exposes advertising ID queries to the native object identified by jniId and
 * forwards fetch results back through call. It owns an AdsService and passes itself as that
 * service's delegate, so RequestAdvertisingId eventually ends in OnAdvertisingIdUpdated.
 */
package core.services;

import core.AndroidNativeObject;
import core.services.platforms.PlatformAdsService;

public class AndroidAdsService extends AndroidNativeObject implements AndroidAdsServiceDelegate {

    /**
     * Integer codes shared with native code; AdsService maps Play services availability onto them.
     */
    public static class AdIdAccessStatus {
        public static int NOT_SUPPORTED = -1;
        public static int NOT_DETERMINED = 0;
        public static int RESTRICTED = 1;
        public static int DENIED = 2;
        public static int AUTHORIZED = 3;
    }

    private final PlatformAdsService adsService;

    public AndroidAdsService(int jniId) {
        super(jniId);
        adsService = new AdsService(this);
    }

    @SuppressWarnings("unused")
    public int
    GetAdvertisingIdStatus() {
        return
        adsService.getAdvertisingIdStatus();
    }

    @SuppressWarnings("unused")
    public String
    GetAdvertisingId() {
        return
        adsService.getAdvertisingId();
    }

    @SuppressWarnings("unused")
    public void
    RequestAdvertisingId() {
        adsService.requestAdvertisingId();
    }

    @Override
    public void
    onAdvertisingIdUpdated(long status, String advertisingId) {
        call("OnAdvertisingIdUpdated", status, advertisingId, null);
    }
}
