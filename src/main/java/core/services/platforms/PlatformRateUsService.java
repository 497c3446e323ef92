/*
 * Declares the rate-us contract: it is initialized with the player activity and asked to request a
 * rating.
 */
package core.services.platforms;

import core.activity.CorePlayerActivity;

public interface PlatformRateUsService {
    void initialize(CorePlayerActivity activity);
    void requestRateUs();
}
