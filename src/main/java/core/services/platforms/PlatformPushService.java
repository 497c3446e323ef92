/*
 * Declares the push contract: check whether the service is available for a non-null Context, and
 * request a token.
 */
package core.services.platforms;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface PlatformPushService {
    boolean isServiceAvailable(@NotNull Context context);
    void requestToken();
}
