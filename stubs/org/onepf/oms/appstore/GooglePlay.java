// Stand-in for OpenIAB (org.onepf:openiab, not served by Maven Central): the Google Play store entry
// the app hands to the helper's options. Only the members the app calls.
package org.onepf.oms.appstore;

import android.content.Context;

import org.onepf.oms.Appstore;

public class GooglePlay implements Appstore {
    public static final String NAME = "com.google.play";

    private final Context context;
    private final String publicKey;

    public GooglePlay(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    @Override
    public String getAppstoreName() {
        return NAME;
    }
}
