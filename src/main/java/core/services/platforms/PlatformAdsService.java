/*
 * Declares how the advertising ID is requested, and how it and its integer status are read back.
 */
package core.services.platforms;

public interface PlatformAdsService {
    String getAdvertisingId();
    int getAdvertisingIdStatus();
    void requestAdvertisingId();
}
