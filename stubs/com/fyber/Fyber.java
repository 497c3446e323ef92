// Stand-in for the Fyber SDK's com.fyber.Fyber (not served on Maven Central): only the members
// the app calls. No offer wall stands behind it: start() keeps the settings, and requests made
// with them answer that no offers are available.
package com.fyber;

import android.app.Activity;

import java.util.EnumMap;

public final class Fyber {
    private final String appId;
    private String userId;
    private String securityToken;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        this.securityToken = securityToken;
        return this;
    }

    /**
     * Starts nothing, unlike the real SDK; the given ids are never read.
     */
    public Settings start() {
        return new Settings();
    }

    public static final class Settings {
        private final EnumMap<UIStringIdentifier, String> customUIStrings = new EnumMap<>(UIStringIdentifier.class);

        public Settings setCustomUIStrings(EnumMap<UIStringIdentifier, String> strings) {
            customUIStrings.putAll(strings);
            return this;
        }

        public enum UIStringIdentifier {
            LOADING_OFFERWALL,
            ERROR_LOADING_OFFERWALL_NO_INTERNET_CONNECTION,
            ERROR_DIALOG_TITLE,
            DISMISS_ERROR_DIALOG
        }
    }
}
