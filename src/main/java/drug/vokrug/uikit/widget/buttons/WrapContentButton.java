package drug.vokrug.uikit.widget.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrap-content button under the name its newer callers import; it is
 * {@link drug.vokrug.uikit.widget.wrapcontentbutton.WrapContentButton}.
 */
public class WrapContentButton extends drug.vokrug.uikit.widget.wrapcontentbutton.WrapContentButton {

    /**
     * All three constructors pass their arguments unchanged to the wrapcontentbutton class.
     */
    public WrapContentButton(Context context) {
        super(context);
    }

    public WrapContentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
