/*
 * Placeholder avatar built from a nick's first letter: while waitForRealImage is set it shows a
 * plain gray circle with no text, otherwise a circle colored by the nick with the uppercased
 * initial.
 */
package drug.vokrug.imageloader;

import android.text.TextUtils;

import drug.vokrug.uikit.ColorUtils;

public class StubDrawable extends ColoredTextShapeDrawable {
    public static final int LOADER_COLOR    = 0xffaaaaaa;

    private final boolean waitForRealImage;
    private final int color;

    public StubDrawable(String nick, boolean waitForRealImage) {
        super(getTextFromNick(nick));
        this.waitForRealImage = waitForRealImage;
        if (waitForRealImage) {
            this.color = LOADER_COLOR;
        } else {
            this.color = ColorUtils.getColorByNick(nick);
        }
        bgPaint.setColor(this.color);
    }

    private static String getTextFromNick(String nick) {
        // Null or empty nicks become a space so substring(0, 1) cannot throw; "anna" yields "A".
        if (TextUtils.isEmpty(nick)) nick = " ";
        return nick.substring(0, 1).toUpperCase();
    }

    @Override
    public boolean drawText() {
        return !waitForRealImage;
    }

    public int getColor() {
        return color;
    }
}
