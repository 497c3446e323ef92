/*
 * System chat item for a video stream, built only through the factory methods. Each kind gets a
 * fixed negative fakeId, its own text, background, optional left icon and text color. Every info
 * message therefore shares INFO_FAKE_ID, so the id tells kinds apart but not single messages.
 */
package drug.vokrug.system.video;

import android.graphics.Color;
import androidx.annotation.DrawableRes;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.app.DVApplication;

public class VideoStreamSystemMessage extends VideoStreamMessage {

    public static final long SUBSCRIBE_FAKE_ID = -1L;
    public static final long SHARE_FAKE_ID = -2L;
    public static final long RULES_FAKE_ID = -3L;
    public static final long INFO_FAKE_ID = -4L;
    public final long fakeId;
    public final String text;
    public final int bgRes;
    public final int leftDrawableRes;
    public final int textColor;

    /**
     * Rules message: caller-supplied text on the translucent dark background, with white text and
     * no left icon.
     */
    public static VideoStreamSystemMessage rules(String text) {
        return new VideoStreamSystemMessage(RULES_FAKE_ID, text, R.drawable.rounded_corner_black_a_bit_a_bit_transparent,
                0, Color.WHITE);
    }

    /**
     * Subscription item with null text on a blue background; it has no left icon.
     */
    public static VideoStreamSystemMessage subscription() {
        return new VideoStreamSystemMessage(SUBSCRIBE_FAKE_ID, null, R.drawable.rounded_corner_blue, 0, Color.WHITE);
    }

    /**
     * Share item with fixed localized text and a share icon on the left.
     */
    public static VideoStreamSystemMessage share() {
        return new VideoStreamSystemMessage(SHARE_FAKE_ID, L10n.localize("streaming_share_stream_motivation"),
                R.drawable.rounded_corner_blue, R.drawable.ic_stream_share_no_shadow, Color.WHITE);
    }

    /**
     * The text color is resolved from application resources each time this runs, so it depends on
     * DVApplication.get() being available.
     */
    public static VideoStreamSystemMessage info(String text) {
        return new VideoStreamSystemMessage(INFO_FAKE_ID, text, R.drawable.rounded_corner_black_a_bit_a_bit_transparent,
                0, DVApplication.get().getResources().getColor(R.color.stream_info));
    }

    /**
     * Private, so only the factories above choose the fakeId and styling for each kind.
     */
    private VideoStreamSystemMessage(long fakeId, String text, @DrawableRes int bgRes,
                                     @DrawableRes int leftDrawableRes, int textColor) {
        this.fakeId = fakeId;
        this.text = text;
        this.bgRes = bgRes;
        this.leftDrawableRes = leftDrawableRes;
        this.textColor = textColor;
    }
}
