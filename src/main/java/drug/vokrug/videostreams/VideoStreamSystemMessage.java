/*
 * Immutable video stream message that carries display text, a text colour and two drawable
 * resource ids, tagged with a caller-chosen fakeId.
 */
package drug.vokrug.videostreams;

import androidx.annotation.DrawableRes;

public class VideoStreamSystemMessage extends VideoStreamMessage {
    /**
     * Four distinct negative constants intended as fakeId values, so each kind of system message
     * gets its own id.
     */
    public static final long SUBSCRIBE_FAKE_ID = -1;
    public static final long SHARE_FAKE_ID = -2;
    public static final long RULES_FAKE_ID = -3;
    public static final long INFO_FAKE_ID = - 4;

    public final long fakeId;
    public final String text;
    public final int textColor;
    public final @DrawableRes int bgRes;
    public final @DrawableRes int leftDrawableRes;

    /**
     * Stores every argument unchanged; textColor comes last, after the two drawable ids, not in
     * field order.
     */
    public VideoStreamSystemMessage(long fakeId, String text, @DrawableRes int bgRes, @DrawableRes int leftDrawableRes, int textColor) {
        this.fakeId = fakeId;
        this.text = text;
        this.bgRes = bgRes;
        this.leftDrawableRes = leftDrawableRes;
        this.textColor = textColor;
    }
}
