package utilssupport;

import android.widget.Toast;

import drug.vokrug.utils.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The toast display action that DialogBuilder.showToastLong/showToastShort hand to the toast
 * display strategy: shows the l10n key text as a long or short toast.
 */
public final class ToastAction implements Function0<Unit> {

    private final String text;
    private final int duration;

    public ToastAction(String text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public Unit invoke() {
        // Only LENGTH_LONG gives a long toast. Any other duration, LENGTH_SHORT included, shows a
        // short one.
        if (duration == Toast.LENGTH_LONG) {
            return DialogBuilder.toastLong(text);
        }
        return DialogBuilder.toastShort(text);
    }
}
