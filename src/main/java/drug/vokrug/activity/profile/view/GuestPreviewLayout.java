/*
 * Deprecated LinearLayout that adds no behaviour; its constructor only passes context and
 * attributes to the parent.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@Deprecated
public class GuestPreviewLayout extends LinearLayout {
    public GuestPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
