// Stand-in for com.google.android.play.core.review.model.zza, Play Core's table of review error
// messages (obfuscated by the vendor; Play Review 2.x, not served): the codes of
// com.google.android.play.core.review.model.ReviewErrorCode with their names and descriptions.
package com.google.android.play.core.review.model;

import java.util.HashMap;

public class zza {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-100, "Unknown error processing the request.");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
        codeNames.put(-100, "INTERNAL_ERROR");
    }
}
