// Stand-in for Play Core's table of review error messages (obfuscated in Play Core): the codes of
// com.google.android.play.core.review.model.ReviewErrorCode with their names and descriptions.
package reviewerror;

import java.util.HashMap;

public class ReviewErrorMessages {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> codeNames = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-100, "Unknown error processing the request.");
        codeNames.put(-1, "PLAY_STORE_NOT_FOUND");
        codeNames.put(-100, "INTERNAL_ERROR");
    }
}
