/*
 * Sends the text of every setText call through L10n.localize before the AppCompat button shows it,
 * so the button displays the lookup result rather than the key.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.L10n;

/**
 * Its text is a localization key: what is set is shown localized.
 */
public class LocalizedButton extends AppCompatButton {

    public LocalizedButton(Context context) {
        super(context);
    }

    public LocalizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text, and the layout editor's preview, skip the lookup. toString drops any
        // styling spans from the key first.
        text = (!TextUtils.isEmpty(text) && !isInEditMode()) ? L10n.localize(text.toString()) : text;
        super.setText(text, type);
    }
}
