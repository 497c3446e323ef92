/*
 * Callback through which AdsService reports a fetched advertising ID together with its access
 * status.
 */
package core.services;

public interface
AndroidAdsServiceDelegate {
    void
    onAdvertisingIdUpdated(long status, String advertisingId);
}
