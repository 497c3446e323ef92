package drug.vokrug.typeface;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces the app sets on text views in code.
 */
public final class TypefaceCompat {

    /** The system family that is Roboto Medium. */
    private static final String ROBOTO_MEDIUM_FAMILY = "sans-serif-medium";

    /**
     * Created on first use and shared afterwards.
     */
    private static Typeface robotoMedium;

    private TypefaceCompat() {
    }

    /**
     * Sets Roboto Medium on the view, keeping its italic style.
     */
    public static void setRobotoMediumTypeface(TextView view) {
        Typeface current = view.getTypeface();
        // Only italic is kept; the medium weight replaces any bold.
        int style = current != null && current.isItalic() ? Typeface.ITALIC : Typeface.NORMAL;
        view.setTypeface(getRobotoMedium(), style);
    }

    /**
     * Synchronized, so concurrent first calls create only one typeface.
     */
    private static synchronized Typeface getRobotoMedium() {
        if (robotoMedium == null) {
            robotoMedium = Typeface.create(ROBOTO_MEDIUM_FAMILY, Typeface.NORMAL);
        }
        return robotoMedium;
    }
}
