/*
 * Implements the platform cloud service by initializing the default Firebase app with the given
 * Android context.
 */
package core.services;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import core.services.platforms.PlatformCloudService;

public class CloudService implements PlatformCloudService {
    @Override
    public void initializeApp(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
