/*
 * A CheckBox whose text is passed through L10n.localize and then parsed as HTML, so a localized
 * string may carry markup. Empty text keeps its value unchanged, and so does any text set during a
 * layout-editor preview.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;

import drug.vokrug.L10n;

public class LocalizedCheckBox extends CheckBox {

    public LocalizedCheckBox(Context context) {
        super(context);
    }

    public LocalizedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // isInEditMode() is true in the layout editor, and there the L10n lookup and the HTML
        // parsing are both skipped.
        text = (!TextUtils.isEmpty(text) && !isInEditMode()) ? Html.fromHtml(L10n.localize(text.toString())) : text;
        super.setText(text, type);
    }
}
