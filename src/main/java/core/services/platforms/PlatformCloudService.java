/*
 * Declares one hook that initializes a cloud service from an Android Context.
 */
package core.services.platforms;

import android.content.Context;

public interface PlatformCloudService {
    void initializeApp(Context context);
}
